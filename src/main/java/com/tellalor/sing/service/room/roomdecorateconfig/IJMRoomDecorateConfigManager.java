/*
 * Declares a store of room decoration config items: a lookup by id that may return null, a call
 * that replaces the whole list at once, and a non-null config digest string.
 */
package com.tellalor.sing.service.room.roomdecorateconfig;

import androidx.annotation.NonNull;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmRoomExt;

public interface IJMRoomDecorateConfigManager {
    @Nullable
    JmRoomExt.JmBaseDecorateConfItem getDecorateConfigById(@NonNull long _id);

    void setAllDecorateConfigs(@NonNull @NotNull List<JmRoomExt.JmBaseDecorateConfItem> decorateConfigs);

    @NotNull
    String getConfigMd5();
}
