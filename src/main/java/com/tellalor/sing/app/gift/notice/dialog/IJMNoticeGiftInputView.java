/*
 * Lets a caller set the notice text and close the dialog.
 */
package com.tellalor.sing.app.gift.notice.dialog;

import org.jetbrains.annotations.NotNull;

public interface IJMNoticeGiftInputView {

    public void setNoticeContent(@NotNull String title);

    public void closeDialog();
}
