// Stand-in for App Inventor's annotations: a property block.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
    String description();
}
