/*
 * View contract that can close its dialog and show a lucky-list receive result.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import org.jetbrains.annotations.NotNull;

import pb.nano.RedEnvelopeExt;

public interface IJMRedEnvelopeView {
    void closeDialog();
    void displayReceiveResultView(@NotNull RedEnvelopeExt.RedEnvelopeLuckyListRes  info);
}
