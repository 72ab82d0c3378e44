/*
 * Records each dispatched event in arrival order as its name followed by Arrays.toString of its
 * arguments, for example AdLoaded[] or AdError[Placement id is empty].
 */
package com.rentenor.facebookads;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A screen whose blocks note each event as Name[arguments].
 */
public class RecordingScreen extends Form {
    public final List<String> events = new ArrayList<>();

    @Override
    public void dispatchEvent(Component component, String eventName, Object... args) {
        events.add(eventName + Arrays.toString(args));
    }
}
