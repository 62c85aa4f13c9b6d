package app.im2;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMUserMessage;

import java.util.ArrayList;
import java.util.List;

import app.error.code.ErrorCode;

/**
 * The IM service's binder over one IM engine. The engine's implementation (im.convert.TencentIMStub)
 * answers the requests; this class starts it with the cache directory, keeps whether it is up and
 * turns the calls made before that into NOT_INITIALIZED errors.
 */
public abstract class AbstractImController extends ImListenerStub {
    public Context context;
    /**
     * Set by startImpl once the engine is initialised.
     */
    public volatile boolean active = false;

    public AbstractImController(Context context) {
        this.context = context;
    }

    /**
     * Initialises the engine with the app id; the cache path is where downloads are kept.
     */
    public abstract boolean startImpl(Context context, int appId, String cachePath);

    public abstract boolean stopImpl();

    public abstract String getLoginUser() throws RemoteException;

    /** markAllMessageAsRead. */
    public abstract boolean registerListener(ExecuteWatcher callback) throws RemoteException;

    /** setSelfInfo from IMUserInfo bytes. */
    public abstract boolean updateSender(byte[] userInfo, ExecuteWatcher callback) throws RemoteException;

    /** deleteFromBlackList. */
    public abstract boolean deleteSender(byte[] userIdList, ExecuteWatcher callback) throws RemoteException;

    /** clearC2CHistoryMessage. */
    public abstract boolean queryGroup(String userId, ExecuteWatcher callback) throws RemoteException;

    /** joinGroup. */
    public abstract boolean sendTyping(String groupId, String message, ExecuteWatcher callback) throws RemoteException;

    /** dismissGroup. */
    public abstract boolean subscribe(String groupId, ExecuteWatcher callback) throws RemoteException;

    public abstract boolean sendHeartbeat(byte[] parcel, ExecuteWatcher callback) throws RemoteException;

    /**
     * Opens the download cache in cachePath and starts the engine. An empty path fails, since
     * downloads would have nowhere to go.
     */
    @Override
    public boolean setAccount(int appId, String cachePath) throws RemoteException {
        if (TextUtils.isEmpty(cachePath)) {
            return false;
        }
        // The caller gives no size limit for the cache.
        CacheStore.init(context, 0, cachePath);
        return startImpl(context, appId, cachePath);
    }

    @Override
    public String getAccount() throws RemoteException {
        return getLoginUser();
    }

    @Override
    public boolean sendBroadcast(byte[] userInfo, ExecuteWatcher callback) throws RemoteException {
        return updateSender(userInfo, callback);
    }

    @Override
    public boolean sendSecure(byte[] userIdList, ExecuteWatcher callback) throws RemoteException {
        return deleteSender(userIdList, callback);
    }

    /**
     * One page of the C2C messages with userId, newest first: the count messages after the first
     * seq ones, read from the history. The answer's timestamp is the seq of the next page, and read
     * is true once the history has no more messages.
     */
    @Override
    public boolean scheduleMessage(final String userId, final long seq, final int count, final ExecuteWatcher callback) throws RemoteException {
        return sendToChannel(userId, (int) seq + count, null, new ExecuteWatcher.ExecuteWatcherStub() {
            @Override
            public void onBegin(byte[] bytes) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(byte[] bytes) throws RemoteException {
                List<IMMessage> history = new ArrayList<>();
                if (bytes != null && bytes.length > 0) {
                    Parcel p = Parcel.obtain();
                    try {
                        p.unmarshall(bytes, 0, bytes.length);
                        p.setDataPosition(0);
                        p.readTypedList(history, IMMessage.CREATOR);
                    } finally {
                        p.recycle();
                    }
                }
                IMUserMessage page = new IMUserMessage();
                page.senderId = userId;
                page.messages = new ArrayList<>(history.subList((int) Math.min(seq, history.size()), history.size()));
                page.timestamp = seq + page.messages.size();
                page.read = history.size() < seq + count;
                if (callback != null) {
                    callback.onSuccess(page.toBytes());
                }
            }

            @Override
            public void onError(int errorCode, String message) throws RemoteException {
                if (callback != null) {
                    callback.onError(errorCode, message);
                }
            }
        });
    }

    /**
     * False when the engine is not up; the callback is then told NOT_INITIALIZED.
     */
    public boolean reportError(ExecuteWatcher callback) {
        if (active) {
            return true;
        }
        ErrorCode errorCode = ErrorCode.NOT_INITIALIZED;
        notifyError(errorCode.code, errorCode.message, callback);
        return false;
    }

    public void notifyError(int code, String message, ExecuteWatcher callback) {
        if (callback == null) {
            return;
        }
        try {
            callback.onError(code, message);
        } catch (RemoteException e) {
        }
    }
}
