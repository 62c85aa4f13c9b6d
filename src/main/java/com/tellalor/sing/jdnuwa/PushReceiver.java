/*
 * Casts each pushed payload to a policy request and posts it, wrapped in a push message, to the
 * event bus.
 */
package com.tellalor.sing.jdnuwa;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ClassPushListener;

import app.policy.AdPolicyRequest;

import event.EventBus;

import java.util.Map;

public class PushReceiver implements ClassPushListener {

    /**
     * 将收到的push消息包装后分发出去
     */
    @Override
    public void onPush(int cmd, Class clz, MessageNano msg, Map<String, String> extra){
        // A payload of any other type makes this cast throw.
        AdPolicyRequest resp = (AdPolicyRequest) msg;
        EventBus.post(new PushMessage(resp));
    }

}
