/*
 * Result callback: onSuccess, or onFailed with an int code and a non-null message.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import org.jetbrains.annotations.NotNull;

public interface RoomMicCallback {
    void onSuccess();
    void onFailed(int code, @NotNull String msg);
}
