/*
 * Data exception for network failures whose message is replaced by a localized connection-error
 * string when the error code is -1; for any other code it behaves as DataException.
 */
package com.dalvenix.core.data.exception;

import androidx.annotation.Nullable;

import com.renvovia.app.BaseApplication;
import com.dravivo.common.R;

/**
 * 网络异常类
 *
 */
public class DataNetworkException extends DataException {

    public DataNetworkException() {
        super();
    }

    public DataNetworkException(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    public DataNetworkException(String detailMessage) {
        super(detailMessage);
    }

    public DataNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DataNetworkException(Throwable throwable) {
        super(throwable);
    }

    @Override
    @Nullable
    public String getMessage() {
        // -1 表示网络连接错误
        if (getErrorCode() == -1) {
            // The text is read from the application resources on each call, so a stored
            // detailMessage is not returned for code -1; constructors without a code leave it at 0
            // and keep their own message.
            return BaseApplication.getApplication().getString(R.string.network_connection_error);
        }
        return super.getMessage();
    }
}
