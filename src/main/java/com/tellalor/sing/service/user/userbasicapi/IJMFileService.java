/*
 * Declares a single operation that saves a non-null Bitmap at a given quality.
 */
package com.tellalor.sing.service.user.userbasicapi;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface IJMFileService {

    public void saveBitmap(@NotNull Bitmap b, int quality);

}
