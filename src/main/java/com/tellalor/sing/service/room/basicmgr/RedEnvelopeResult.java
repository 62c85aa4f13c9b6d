/*
 * Pairs a GetRedEnvelopeInfoRes with a success flag, both set once in the constructor and exposed
 * through public fields and getters.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.RedEnvelopeExt;

public class RedEnvelopeResult {
    public RedEnvelopeExt.GetRedEnvelopeInfoRes info;
    public boolean success;

    public RedEnvelopeExt.GetRedEnvelopeInfoRes getInfo() {
        return info;
    }

    public RedEnvelopeResult(RedEnvelopeExt.GetRedEnvelopeInfoRes info, boolean success) {
        this.info = info;
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
