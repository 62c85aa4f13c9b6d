/*
 * Contract for a privilege animation: it attaches to a container or content group, starts with or
 * without a byte payload, ends or is destroyed, and exposes its duration and view.
 */
package com.tellalor.sing.app.room.privilege.animation;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface PrivilegeAnimation {

    void attachToContainer(@NotNull ViewGroup container);

    void attachToContent(@NotNull ViewGroup content);

    void start();

    void start(@NotNull byte[] bytes);

    void destroy();

    long getDuration();

    void end();

    @NotNull
    View getView();
}
