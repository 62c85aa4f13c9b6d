/*
 * Send-screen callbacks for a gold balance, effective times, and a send result with its message.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import org.jetbrains.annotations.NotNull;

public interface IRoomSendFortuneBagView {
    void updateGoldBalance(long balance);
    void updateEffectiveTimesView(@NotNull int[] list);
    void onSendFortuneBagResult(boolean result, @NotNull String msg);
}
