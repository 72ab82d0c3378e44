// Stand-in for App Inventor's runtime: an arrangement, a LinearLayout added to its screen.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class HVArrangement extends AndroidViewComponent {
    private final LinearLayout layout;

    public HVArrangement(ComponentContainer container) {
        layout = new LinearLayout(container.$context());
        // Unlike App Inventor, this stub adds to the screen rather than to the container.
        container.$form().$add(this);
    }

    @Override
    public View getView() {
        return layout;
    }
}
