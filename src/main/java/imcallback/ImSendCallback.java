package imcallback;

import com.tellalor.sdk.im.interfaces.beans.IMMessage;

/**
 * Told how sending one IM message goes: onSendBefore with the message about to go out, then
 * onSuccess with the sent message or onError with the IM error code and text.
 */
public interface ImSendCallback {

    default void onSendBefore(IMMessage message) {
    }

    void onSuccess(IMMessage message);

    void onError(int code, String msg);
}
