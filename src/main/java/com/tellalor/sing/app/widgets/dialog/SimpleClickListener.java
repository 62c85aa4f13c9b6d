/*
 * Click callback that takes no arguments and returns nothing.
 */
package com.tellalor.sing.app.widgets.dialog;

public interface SimpleClickListener {
    public abstract void onClick();
}
