/*
 * Wraps a received policy request so it can be posted as an event.
 */
package com.tellalor.sing.jdnuwa;

import app.policy.AdPolicyRequest;

public class PushMessage {
    public AdPolicyRequest message;

    public PushMessage(AdPolicyRequest message) {
        this.message = message;
    }

    public AdPolicyRequest getMessage() {
        return message;
    }
}
