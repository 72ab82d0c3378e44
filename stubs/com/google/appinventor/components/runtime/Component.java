// Stand-in for App Inventor's runtime (the host that loads the extensions): a component.
package com.google.appinventor.components.runtime;

public interface Component {
}
