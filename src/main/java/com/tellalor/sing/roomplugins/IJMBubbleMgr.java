/*
 * Defines the operations a room's bubble manager offers. It starts and stops the bubble animation
 * inside a given FrameLayout, and it sends, pokes, opens, cancels and finishes red-envelope
 * bubbles. It also queries their config, logs and receive results and shows the related dialogs.
 */
package com.tellalor.sing.roomplugins;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.RedEnvelopeExt;

/**
 * 气泡部分交互
 */
public interface IJMBubbleMgr {

    void startBubbleAnim(@NotNull FrameLayout container, @Nullable Object bubbleData);
    void stopBubbleAnim();
    void showBubbleDetailsDialog();
    void showBubbleDetailsDialogV2();
    // 气泡红包记录
    void queryRedEnvelopeLog(int logType);
    void showEffectiveTimeDialog(@NotNull Bundle bundle);
    // 放气泡
    void sendRedEnvelope(int rCount, int sGold,
                         @NotNull String memo,  int redType, int dGold, int matchLevel,
                         int speed);
    void showSendEnvelopeDialog();
    // 查询气泡配置信息
    void queryRedEnvelopeConfig();
    void queryBubbleReceiveDetails();
    /**
     * Takes the rid of one bubble; pokeBubble takes the same kind of id plus an optional room id.
     */
    void queryBubbleReceiveResult(int rid);
    // 点气泡
    void pokeBubble(int rid, @Nullable String roomId);

    void showRedEnvelopeReceiveDialog(@NotNull RedEnvelopeExt.RedEnvelopeLuckyListRes info);
    /**
     * The V2 variant takes a BreakRedEnvelopeRes instead of the lucky-list response used by the
     * first variant.
     */
    void showRedEnvelopeReceiveDialogV2(@NotNull RedEnvelopeExt.BreakRedEnvelopeRes info);
    void openBubble(@NotNull String msg);
    // 取消气泡
    void cancelRedEnvelope();
    // 关闭气泡
    void finishBubble();

    void addFortuneBagKey(@NotNull String key);
    boolean getIsLevelLimitOpen();
}
