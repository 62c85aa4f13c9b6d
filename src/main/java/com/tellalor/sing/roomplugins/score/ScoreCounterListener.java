/*
 * Callbacks for a score counter: per-player countdown ticks and finish, chair indicator replies,
 * the chosen time, and chair charm status changes with timing values.
 */
package com.tellalor.sing.roomplugins.score;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmRoomExt;

public interface ScoreCounterListener {

    void onCountDownTimerTick(long playerID, long pTimeLeft);

    void onCountDownTimerFinish();

    void onChairIndicatorInfoSuccess(@NotNull JmRoomExt.ChairIndicatorInfoRes chairInfo);

    void onSelectScoreCounterTime(int time);

    void onDispatchChairCharmStatusChanged(int timeLeft, int status, int pChairID, int stayTime);

}
