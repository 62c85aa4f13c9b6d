/*
 * Callback that AnimationTicker invokes once per animation frame.
 */
package com.tellalor.sing.app.room;

public interface FrameListener {

    void onFrame();
}
