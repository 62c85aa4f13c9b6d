/*
 * Receives either a picked image path, which may be null, or a rejected permission name.
 */
package com.tellalor.sing.util.picker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOnPickImageCallback {
    void onImagePicked(@Nullable String path);

    void onPermissionRejected(@NotNull String permission);
}
