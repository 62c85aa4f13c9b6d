/*
 * Receives notice that an IJMElement has completed or has been cancelled.
 */
package com.tellalor.sing.roomplugins.bubbles.anim;

import org.jetbrains.annotations.NotNull;

public interface ISurfaceCallback {
    void onElemComplete(@NotNull IJMElement elem);
    void onElemCancel(@NotNull IJMElement elem);
}
