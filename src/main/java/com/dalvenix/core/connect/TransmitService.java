/*
 * Receives raw pushes from the Mars service and dispatches them one at a time on a dedicated
 * handler thread to three registries keyed by command id. Each push first fills a single reused
 * context and may pass through an optional interceptor that can rewrite the command id and
 * payload. It then goes to raw listeners and, unless the id became -1, is decoded into the
 * MessageNano class registered for that id and handed to proto listeners and class watchers.
 * Exceptions thrown during dispatch are reported rather than propagated.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.protobuf.nano.MessageNano;

import app.log.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import mars.remote.MarsPushListener;
import app.report.ErrorReporter;

import org.json.JSONException;

public class TransmitService implements MarsPushListener {

    /**
     * Listeners keyed by cmdId that receive decoded messages; the class stored as the registry
     * extra is what dispatch decodes into.
     */
    DispatchRegistry<ProtoPushListener, Integer, Class<? extends MessageNano>> pushHandlers;
    /**
     * 原始消息注册表
     */
    DispatchRegistry<RawPushListener, Integer, byte[]> responseHandlers;
    /**
     * A second decoded-message registry, consulted for the message class only when pushHandlers
     * has none for the id; its watchers also receive that class.
     */
    DispatchRegistry<ClassPushListener, Integer, Class<? extends MessageNano>> pushWatchers;

    HandlerThread handlerThread = null;

    Handler handler;

    PushContext context;

    PushListener pushListener;

    boolean interceptEnabled;

    private TransmitService() {
        pushHandlers = new DispatchRegistry<>();
        responseHandlers = new DispatchRegistry<>();
        pushWatchers = new DispatchRegistry<>();
        context = new PushContext();

        handlerThread = new HandlerThread("TransmitThread");
        handlerThread.start();
        // The handler runs on TransmitThread's looper, so dispatches run one after another there
        // and the shared context is never used by two pushes at once.
        handler = new Handler(handlerThread.getLooper());
    }

    public static TransmitService getInstance() {
        return TransmitServiceHolder.getInstance();
    }

    private MessageNano decodeMessage(Class<? extends MessageNano> clazz, byte[] data) {
        MessageNano response;
        try {
            // newInstance needs an accessible no-arg constructor; any reflection failure yields
            // null and the push does not reach the decoded-message listeners.
            response = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (response == null) {
            return null;
        }
        try {
            // mergeFrom fills the new instance from the bytes; malformed data is logged and also
            // yields null.
            MessageNano.mergeFrom(response, data);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "decode error %s", e.getMessage());
            return null;
        }
        return response;
    }

    /**
     * MARS中转一下
     */
    private void dispatch(int cmdId, byte[] data) throws JSONException {
        // The context is reused for every push, so it is cleared first to drop the previous push's
        // id, payload, message and extras.
        context.clearContext(context);
        context.cmdId = cmdId;
        context.payload = data;

        // The interceptor may change cmdId, payload and extras; later steps read the context, and
        // the payload it leaves replaces data.
        if (interceptEnabled) {
            // 交给拦截器处理
            pushListener.onContext(context);
            data = context.payload;
        }

        // 通知所有相关的数据通知者
        Set<RawPushListener> rawPushListeners = responseHandlers.getDispatchers(cmdId);
        // Raw listeners get both the incoming cmdId and the context's view, and they run even when
        // the push is stopped below.
        for (RawPushListener listener : rawPushListeners) {
            listener.onRawPush(cmdId, data, context.cmdId, context.payload, context.extras);
        }

        // 需要中断分发
        if (context.cmdId == -1) {
            // An interceptor sets cmdId to -1 to stop dispatch after the raw listeners; with
            // interception off this happens only if the push itself carried -1.
            return;
        }

        // The class lookup and both listener lookups use the possibly rewritten context.cmdId, so
        // an interceptor can redirect a push to another id's listeners.
        Class<? extends MessageNano> clazz = pushHandlers.getExtra(context.cmdId);
        if (clazz == null) {
            clazz = pushWatchers.getExtra(context.cmdId);
        }
        if (clazz == null) {
            return;
        }

        MessageNano message = decodeMessage(clazz, data);

        Logger.debugFormatted("TransmitService", "process %s(%d) %d", clazz.getSimpleName(), context.cmdId, data.length);
        if (message == null) {
            return;
        } else {
            Logger.debugFormatted("TransmitService", "process %d %s", context.cmdId, message.toString());
        }

        Set<ProtoPushListener> objects = pushHandlers.getDispatchers(context.cmdId);
        for (ProtoPushListener object : objects) {
            object.onPush(context.cmdId, message, context.extras);
        }

        Set<ClassPushListener> watchers = pushWatchers.getDispatchers(context.cmdId);
        for (ClassPushListener watcher : watchers) {
            watcher.onPush(context.cmdId, clazz, message, context.extras);
        }
    }

    /**
     * 由于在中转过程中需要进行解析，以保证key-value键值对，此处可以采用cmdId作为key
     */
    public void addPushListener(ProtoPushListener listener, int cmdId, Class<? extends MessageNano> clazz) {
        pushHandlers.onItemRemoved(cmdId);
        // 注册listener及cmdId,并将class作为extra传入
        pushHandlers.register(listener, cmdId, clazz);
    }


    public void addPushWatcher(ClassPushListener watcher, int cmdId, Class<? extends MessageNano> clazz) {
        pushWatchers.onItemRemoved(cmdId);
        pushWatchers.register(watcher, cmdId, clazz);
    }

    public void removePushListener(ProtoPushListener listener) {
        // The ids are copied into a new set first, so the loop never iterates a collection that
        // remove changes.
        HashSet<Integer> cmdIds = new HashSet<>(pushHandlers.getItems(listener));
        Iterator<Integer> cmdIdIterator = cmdIds.iterator();
        while (cmdIdIterator.hasNext()) {
            int cmdId = cmdIdIterator.next();
            pushHandlers.remove(listener, cmdId);
        }
    }

    public void removePushWatcher(ClassPushListener watcher) {
        Set<Integer> cmdIds = new HashSet<>(pushWatchers.getItems(watcher));
        Iterator<Integer> cmdIdIterator = cmdIds.iterator();
        while (cmdIdIterator.hasNext()) {
            Integer cmdId = cmdIdIterator.next();
            pushWatchers.remove(watcher, cmdId);
        }
    }

    /**
     * When true, dispatch calls the interceptor set through setInterceptor for every push.
     */
    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public void setInterceptor(PushListener pushListener) {
        this.pushListener = pushListener;
    }


    @Override
    public void onPush(final int cmdId, final byte[] data) {
        // Posting returns at once; the array is used later on the handler thread and is not copied
        // here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    dispatch(cmdId, data);
                } catch (Exception e) {
                    // Any exception, including the checked JSONException, is reported instead of
                    // ending the handler thread.
                    ErrorReporter.report(e, "process exception");
                }
            }
        });
    }


    /**
     * 推送拦截器
     */
    public interface PushListener {
        void onContext(PushContext context);
    }

    /**
     * 消息链路传递时的上下文，可用于在链路传递时修改内容。
     */
    public static class PushContext {
        /**
         * -1 marks an empty context, and an interceptor sets it to stop dispatch.
         */
        public int cmdId = -1;
        public byte[] payload;
        /**
         * dispatch clears this field but never fills it.
         */
        public MessageNano message;
        public Map<String, String> extras;

        final void clear() {
            cmdId = -1;
            payload = null;
            message = null;
            extras = null;
        }

        static void clearContext(PushContext context) {
            context.clear();
        }

    }

    private static class TransmitServiceHolder {
        /**
         * Created on the first getInstance call, which also starts TransmitThread.
         */
        private static final TransmitService INSTANCE = new TransmitService();

        private static TransmitService getInstance() {
            return TransmitServiceHolder.INSTANCE;
        }
    }

}
