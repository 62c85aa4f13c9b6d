/*
 * Exposes the one shared RtcProxyImpl instance to callers as a RtcProxy.
 */
package com.volcengine.proxy;

import androidx.annotation.Keep;

import com.volcengine.proxy.api.RtcProxy;

@Keep
public class ProxyContainer {
    public static RtcProxy getRtcProxy() {
        return RtcProxyImpl.getInstance();
    }
}
