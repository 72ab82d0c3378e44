// Stand-in for App Inventor's runtime: hands a component's event to its screen.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatchEvent(Component component, String eventName, Object... args) {
        Form.getActiveForm().dispatchEvent(component, eventName, args);
    }
}
