package mars.remote;

import com.dalvenix.core.connect.RequestTask;
import com.dalvenix.core.connect.TaskHolder;
import com.dalvenix.core.data.exception.DataException;

import java.util.Map;
import java.util.WeakHashMap;

import network.mars.MarsProfileManager;
import protocol.TransmitRequest;

/**
 * A queued task as the Mars service takes it: address and options read from its request when
 * wrapped, the body encoded when Mars asks for it, the answer and the end handed back to the task.
 * One task keeps one wrapper, so a cancel finds the wrapper that was sent.
 */
public class MarsTaskWrapper extends IMarsTaskWrapper.Stub {

    private static final Map<RequestTask, MarsTaskWrapper> wrappers = new WeakHashMap<>();

    private final RequestTask task;
    private final String host;
    private final String path;
    private final int cmdId;
    private final int timeout;
    private final int retryCount;
    private final boolean shortLink;
    private final boolean longLink;
    private final boolean needAuthed;

    private MarsTaskWrapper(RequestTask task) {
        this.task = task;
        TransmitRequest request = (TransmitRequest) task.getSendPolicy();
        this.host = MarsProfileManager.getProfile().getShortHost();
        this.path = request.getCGIPath();
        this.cmdId = request.getCmdId();
        this.timeout = request.getTimeout();
        this.retryCount = request.getMaxRetryTimes();
        this.shortLink = request.shortLinkSupport();
        this.longLink = request.longLinkSupport();
        this.needAuthed = request.needAuthed();
    }

    public static IMarsTaskWrapper wrap(TaskHolder holder) {
        synchronized (wrappers) {
            MarsTaskWrapper wrapper = wrappers.get(holder.getTask());
            if (wrapper == null) {
                wrapper = new MarsTaskWrapper(holder.getTask());
                wrappers.put(holder.getTask(), wrapper);
            }
            return wrapper;
        }
    }

    /**
     * The end of the task: errType 0 is success (the answer went to sendData before).
     */
    @Override
    public void setLinkParams(int errType, int errCode) {
        synchronized (wrappers) {
            wrappers.remove(task);
        }
        if (errType != 0) {
            task.onError(new DataException(errCode, "mars task failed, type " + errType + " code " + errCode));
        }
    }

    /**
     * The answer; 0 tells Mars it is handled.
     */
    @Override
    public int sendData(byte[] data) {
        task.onSuccess(data);
        return 0;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getCmdId() {
        return cmdId;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public byte[] getPayload() {
        try {
            byte[] payload = task.encode();
            return payload == null ? new byte[0] : payload;
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Override
    public boolean longLinkSupport() {
        return longLink;
    }

    @Override
    public boolean needAuthed() {
        return needAuthed;
    }

    @Override
    public boolean shortLinkSupport() {
        return shortLink;
    }

    /**
     * Read by the Mars service as the task's retry count.
     */
    @Override
    public int getStatus() {
        return retryCount;
    }

    @Override
    public String toString() {
        return "MarsTaskWrapper{" + path + ", cmd " + cmdId + ", long " + longLink + "}";
    }
}
