/*
 * Lets a caller read the card's gift id and receive a save result with a message.
 */
package com.tellalor.sing.app.gift.notice.card;

import org.jetbrains.annotations.NotNull;

public interface IJMNoticeCardView {

    public int getGiftId();

    public void onSaveResult(boolean result, @NotNull String resultMsg);
}
