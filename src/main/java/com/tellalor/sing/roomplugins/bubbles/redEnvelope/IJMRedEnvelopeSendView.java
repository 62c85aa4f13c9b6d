/*
 * View callback that shows an int array of effective times.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import org.jetbrains.annotations.NotNull;

public interface IJMRedEnvelopeSendView {
    void updateEffectiveTimesView(@NotNull int[] list);
}
