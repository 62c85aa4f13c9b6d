/*
 * Callbacks a short-video player screen provides: a lifecycle owner, a refresh from a user
 * profile, and video-deletion results.
 */
package com.tellalor.sing.app.hall.hall.video;

import androidx.lifecycle.LifecycleOwner;

import app.account.IUserProfile;

import org.jetbrains.annotations.NotNull;

public interface IShortVideoPlayerView {
    @NotNull
    LifecycleOwner getActivityLifecycleOwner();

    void updateView(@NotNull IUserProfile user);

    void onDeleteVideoSuccess(long videoId, @NotNull String ownerId);
    void onDeleteVideoFailed(@NotNull String msg);
}
