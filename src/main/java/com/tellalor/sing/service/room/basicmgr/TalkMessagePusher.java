/*
 * Batches chat messages for the event bus on a given looper. sendMessage posts a message at once
 * as a TalkMessageHolder when more than FLUSH_DELAY ms have passed since the last flush and no
 * flush is pending. Otherwise it queues the message on the handler, which adds it to
 * pendingMessages. Each call makes sure a flush is scheduled 300 ms later, and the flush posts all
 * pending messages as one ChatMessagesEvent and records the time.
 */
package com.tellalor.sing.service.room.basicmgr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.Logger;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TalkMessagePusher {

    public static class PusherHandler extends Handler {

        /**
         * Held weakly so the handler does not keep the pusher alive; once the pusher is collected,
         * adds and flushes are skipped without error.
         */
        public WeakReference<TalkMessagePusher> ownerRef;

        public PusherHandler(Looper looper, TalkMessagePusher talkMessagePusher) {
            super(looper);
            this.ownerRef = new WeakReference<>(talkMessagePusher);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ADD:
                    dispatchMessage((JMTalkMessage) msg.obj);
                    break;
                case MSG_FLUSH:
                    flushPending();
                    break;
            }
        }

        public final void dispatchMessage(JMTalkMessage obj) {
            TalkMessagePusher pusher = ownerRef.get();
            if (pusher != null) pusher.addToPending(obj);
        }

        public final void flushPending() {
            TalkMessagePusher pusher = ownerRef.get();
            if (pusher != null) pusher.flushSendMessages();
        }
    }

    private static final int MSG_ADD = 1;
    private static final int MSG_FLUSH = 0;
    private static final int FLUSH_DELAY = 300;
    public String TAG = "TalkMessagePusher";

    public List<JMTalkMessage> pendingMessages = new ArrayList<>();

    public PusherHandler handler;
    /**
     * Static, so every pusher instance shares it. It stays 0 until the first flush, so every
     * message sent before then goes through the queue.
     */
    public static long lastFlushTime;

    public TalkMessagePusher(Looper looper) {
        handler = new PusherHandler(looper, this);
    }

    public void sendMessage(JMTalkMessage ms) {
        long current = System.currentTimeMillis();
        // For example, with the last flush at 1000, a message at 1400 (400 > 300) is posted
        // directly, while one at 1200 is queued. While a flush is pending, messages are queued
        // behind the ones it will post.
        if (lastFlushTime > 0 && (current - lastFlushTime) > FLUSH_DELAY && !handler.hasMessages(MSG_FLUSH)) {
            Logger.infoFormatted(TAG, " more than  %d ms direct send  %d", FLUSH_DELAY, (current - lastFlushTime));
            EventBus.post(new TalkMessageHolder(ms));
        } else {
            Logger.infoFormatted(TAG, " less than %d ms delay fush  %d", FLUSH_DELAY, (current - lastFlushTime));
            Message msg = Message.obtain();
            msg.what = MSG_ADD;
            msg.obj = ms;
            handler.sendMessage(msg);
        }
        // A flush is scheduled even after a direct post, so lastFlushTime is refreshed 300 ms
        // later and quick follow-up messages are batched.
        if (!handler.hasMessages(MSG_FLUSH)) {
            Logger.info(TAG, " handler send delay message");
            handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY);
        }

    }

    public final void addToPending(JMTalkMessage ms) {
        if (ms != null) pendingMessages.add(ms);
    }


    public final void flushSendMessages() {
        lastFlushTime = System.currentTimeMillis();
        Logger.debugFormatted(TAG, " flushSendMessages  %d", pendingMessages.size());
        if (pendingMessages.size() > 0) {
            // A copy is posted so that clearing pendingMessages does not empty the list the
            // subscribers received.
            EventBus.post(new ChatMessagesEvent(new ArrayList<>(pendingMessages)));
            pendingMessages.clear();
        }
    }

}
