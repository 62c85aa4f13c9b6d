/*
 * Chat message subclass of JXMessage that carries one JMTalkBean payload and keeps up to 50
 * recycled instances in a static linked list guarded by sPoolSync. obtain takes the pool's head or
 * creates a new message, recycle returns one to the pool unless it is marked in use, and toBuild
 * fills the payload from JSON text.
 */
package com.tellalor.sing.service.room.bean;

import androidx.annotation.NonNull;

import com.tellalor.sing.service.im.bean.JXMessage;

import java.io.Serializable;

import app.log.Logger;

import com.blankj.utilcode.util.GsonUtils;

public class JMTalkMessage extends JXMessage implements Serializable {

    private static final int MAX_POOL_SIZE = 50;
    public static final int FLAG_IN_USE = 1;
    /**
     * 从池中检索JMTalkMessage。
     */
    public static JMTalkMessage obtain(long h) {
        synchronized (sPoolSync) {
            // A pooled message is returned without using h: it keeps its earlier id, its null
            // payload and flags equal to FLAG_IN_USE from recycleUnchecked. Only an empty pool
            // yields a new message with id h.
            if (sPool != null) {
                JMTalkMessage m = sPool;
                sPool = sPool.next;
                m.next = null;
                sPoolSize--;
                return m;
            }
        }
        return new JMTalkMessage(h);
    }

    private static JMTalkMessage sPool;
    private static int sPoolSize;

    public static final Object sPoolSync = new Object();

    //对象池链表指针
    public JMTalkMessage next;

    /**是否被复用了*/
    public int flags;

    public long quickReplyId;

    private JMTalkBean data;

    public JMTalkMessage(long id) {
        super(id);
    }

    public JMTalkMessage(long id, long fromId) {
        super(id, fromId);
    }

    public JMTalkBean getData() {
        return data;
    }

    /**
     * Encodes data.toJson() with the platform default charset; setData or a successful toBuild
     * must have left data non-null first.
     */
    public byte[] getOptions() {
        return data.toJson().getBytes();
    }

    public boolean isInUse() {
        // Tests only the FLAG_IN_USE bit, so other bits set in flags do not change the result.
        return ((flags & FLAG_IN_USE) == FLAG_IN_USE);
    }
    public void markInUse() {
        flags |= FLAG_IN_USE;
    }

    public void recycle() {
        if (isInUse()) {
            Logger.infoMessage("This message cannot be recycled because it "
                    + "is still in use.");
            return;
        }
        recycleUnchecked();
    }

    public void recycleUnchecked() {
        // Mark the message as in use while it remains in the recycled object (标记使用)
        // pool.  Clear out all other details.
        flags = FLAG_IN_USE;
        // Dropping the payload lets the bean be garbage-collected while this message waits in the
        // pool.
        data = null;

        synchronized (sPoolSync) { //放入对象池
            // Once 50 messages are pooled this one is not linked in and is simply left for garbage
            // collection.
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize += 1;
            }
        }
    }

    public void setData(JMTalkBean data) {
        this.data = data;
    }

    public void toBuild(String content) {
        try {
            JMTalkBean gson = GsonUtils.fromJson(content, JMTalkBean.class);
            data = gson;
        } catch (Exception e) {
            data = null;
        }
    }

    @NonNull
    @Override
    public String toString() {
        if (data != null) {
            return data + " content====" + getContent() + " send id===" + getId();
        }
        return super.toString();
    }
}
