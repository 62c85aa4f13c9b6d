/*
 * Checked exception for the data layer that carries an integer error code beside the usual message
 * and cause. Zero means no code: every constructor without an errorCode argument stores 0, and
 * hasError counts only non-zero codes as errors.
 */
package com.dalvenix.core.data.exception;

public class DataException extends Exception {

    /**
     * 错误码
     */
    private int mErrorCode;

    public DataException() {
        super();
        mErrorCode = 0;
    }

    public DataException(int errorCode, String detailMessage) {
        this(errorCode, detailMessage, null);
    }

    public DataException(int errorCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mErrorCode = errorCode;
    }

    public DataException(String detailMessage) {
        super(detailMessage);
        mErrorCode = 0;
    }

    public DataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mErrorCode = 0;
    }

    public DataException(Throwable throwable) {
        super(throwable);
        mErrorCode = 0;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public boolean hasError() {
        return mErrorCode != 0;
    }

    public void setErrorCode(int code) {
        mErrorCode = code;
    }

    @Override
    public String toString() {
        // Appends the code to the standard Throwable text, e.g. message "timeout" with code 500
        // gives "com.dalvenix.core.data.exception.DataException: timeout,errorCode:500".
        return super.toString() + ",errorCode:" + mErrorCode;
    }
}
