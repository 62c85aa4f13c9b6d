/*
 * View callback that refreshes the result screen from a RedEnvelopeLuckyListRes response.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import org.jetbrains.annotations.NotNull;

import pb.nano.RedEnvelopeExt;

public interface IJMRedEnvelopeResultView {
    void updateResultView(@NotNull RedEnvelopeExt.RedEnvelopeLuckyListRes info);
}
