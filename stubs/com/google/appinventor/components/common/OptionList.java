// Stand-in for App Inventor's common types: a dropdown block whose options stand for values.
package com.google.appinventor.components.common;

public interface OptionList<T> {
    T toUnderlyingValue();
}
