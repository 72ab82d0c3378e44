// Stand-in for App Inventor's common types: the designer's palette groups.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    EXTENSION
}
