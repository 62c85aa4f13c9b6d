// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): told once an operation is done, with its result code and value.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
