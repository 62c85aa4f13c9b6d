// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): the SDK's internal callback, which hands results on to a V2TIM callback.
package com.tencent.imsdk.common;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class IMCallback<T> {
    private final V2TIMValueCallback<T> valueCallback;
    private final V2TIMCallback callback;

    public IMCallback(V2TIMValueCallback<T> callback) {
        this.valueCallback = callback;
        this.callback = null;
    }

    public IMCallback(V2TIMCallback callback) {
        this.valueCallback = null;
        this.callback = callback;
    }

    public void success(T data) {
        if (valueCallback != null) {
            valueCallback.onSuccess(data);
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    public void fail(int errCode, String errMsg) {
        if (valueCallback != null) {
            valueCallback.onError(errCode, errMsg);
        } else if (callback != null) {
            callback.onError(errCode, errMsg);
        }
    }
}
