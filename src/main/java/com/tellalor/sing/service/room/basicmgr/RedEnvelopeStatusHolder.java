/*
 * Wraps one BroadcastRedEnvelopeStatus message, and since there is no getter, callers read the
 * public status field directly.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.RedEnvelopeExt;

public class RedEnvelopeStatusHolder {
    public RedEnvelopeExt.BroadcastRedEnvelopeStatus status;

    public RedEnvelopeStatusHolder(RedEnvelopeExt.BroadcastRedEnvelopeStatus status) {
        this.status = status;
    }
}
