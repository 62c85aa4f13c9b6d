/*
 * View callback that receives red envelope log records; the array may be null.
 */
package com.tellalor.sing.app.room.bubbles.details;

import org.jetbrains.annotations.Nullable;

import pb.nano.RedEnvelopeExt;

public interface IJMBubbleRecordView {
    void updateRecordView(RedEnvelopeExt.RedEnvelopeLog @Nullable [] records);
}
