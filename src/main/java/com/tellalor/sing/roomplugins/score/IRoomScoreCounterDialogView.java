/*
 * View contract for a score-counter dialog: chair indicator state, per-chair charm status and
 * value, and time-config updates.
 */
package com.tellalor.sing.roomplugins.score;

import org.jetbrains.annotations.NotNull;

public interface IRoomScoreCounterDialogView {

    void onChairIndicatorSet(boolean isPrepare, int playerID);

    void onChairCharmStatusChanged(int chairID, int status, int charmValue);

    void onUpdateScoreCounterTimeConfig(@NotNull int[] timeConfig);

}
