/*
 * Rewraps a DataException with the same error code and the original as its cause; code -1 swaps in
 * the app's network-connection error string, and any other code keeps the original message.
 */
package app.error;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.data.exception.DataException;
import com.dravivo.common.R;

public class NetworkErrorTranslator implements ExceptionTranslatorHolder.ExceptionTranslator {

    @Override
    public DataException translate(DataException e) {
        return new DataException(e.getErrorCode(), resolveMessage(e.getErrorCode(),e.getMessage()), e);
    }

    public String resolveMessage(int errorCode,String message) {
        switch (errorCode) {
            case -1:
                return BaseApplication.getApplication().getString(R.string.network_connection_error);
        }
        return message;
    }
}
