/*
 * Single-method contract for objects whose ongoing work can be cancelled.
 */
package com.tellalor.base.kt;

public interface Cancelable {
    public void cancel();
}
