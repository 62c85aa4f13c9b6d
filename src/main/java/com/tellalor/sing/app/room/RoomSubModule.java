/*
 * Lifecycle hook that creates a RoomEffectManager on the given container and destroys it when the
 * sub-module is destroyed.
 */
package com.tellalor.sing.app.room;

import android.view.ViewGroup;

import app.lifecycle2.LifecycleCallback;

import org.jetbrains.annotations.Nullable;

public final class RoomSubModule implements LifecycleCallback {
    @Nullable
    private RoomEffectManager mRoomEffectManager;

    @Override
    public void onCreate(@Nullable ViewGroup viewGroup) {
        // A null container leaves the manager null, and onDestroy then returns without doing
        // anything.
        mRoomEffectManager = viewGroup != null ? new RoomEffectManager(viewGroup) : null;
    }

    /**
     * Resume and pause need no work for the room effects.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onDestroy() {
        RoomEffectManager roomEffectManager = mRoomEffectManager;
        if (roomEffectManager == null) {
            return;
        }
        if (roomEffectManager != null) {
            roomEffectManager.destroy();
        }
    }
}
