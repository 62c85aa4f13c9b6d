/*
 * Unchecked share failure that carries a numeric code beside its message; the code defaults to
 * ERROR_UNKNOWN when only a message is given.
 */
package com.tellalor.sing.share.api.callback;

import androidx.annotation.Nullable;

public class JMShareException extends RuntimeException {

    public static final int ERROR_UNKNOWN = -1;

    public static final int ERROR_APP_UNINSTALLED = -2;

    /**
     * 异常码
     */
    private int mCode;

    /**
     * 信息
     */
    private String mMsg;

    public JMShareException(String message) {
        this(ERROR_UNKNOWN, message);
    }

    public JMShareException(int code, String message) {
        mCode = code;
        mMsg = message;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * The superclass never receives the message, so this override is what makes getMessage return
     * it.
     */
    @Nullable
    @Override
    public String getMessage() {
        return mMsg;
    }
}
