// Stand-in for App Inventor's annotations: a block that calls a method.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
    String description();
}
