/*
 * A view contract with two callbacks: one takes the URL of an uploaded picture and one closes the
 * upload progress dialog.
 */
package com.tellalor.sing.app.user.ui.setting;

import org.jetbrains.annotations.NotNull;

public interface IFeedbackView {

    void onUploadPicSuccess(@NotNull String url);

    void dismissUploadProgressDialog();
}
