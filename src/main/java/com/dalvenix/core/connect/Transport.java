/*
 * Abstract transport contract: subclasses supply sending, queueing, service start-up and the
 * connection and long-link state, while the base class only keeps a list of status listeners.
 * TransmitCenter extends it by delegating each call to another Transport.
 */
package com.dalvenix.core.connect;

import java.util.ArrayList;
import java.util.List;

public abstract class Transport {

    /**
     * A plain ArrayList with no locking, so adding the same listener twice registers it twice and
     * remove takes out one copy.
     */
    protected List<StatusListener> listeners = new ArrayList();

    /**
     * 增加状态监听器
     */
    public void addStatusListener(StatusListener listener) {
        listeners.add(listener);
    }

    /**
     * 把任务发送到队列里
     */
    public abstract void queueTask(TaskHolder taskHolder);

    /**
     * 检测并启动服务
     */
    public abstract boolean checkAndStartService();

    /**
     * 获取当前状态
     */
    public abstract int getStatus();

    /**
     * 长链接状态
     */
    public abstract int getLongLinkStatus();

    /**
     * 长链接是否鉴权
     */
    public abstract boolean isLongAuthed();

    /**
     * 是否已连接
     */
    public abstract boolean isConnected();

    /**
     * 删除状态监听器
     */
    public void removeStatusListener(StatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * 发送消息
     */
    public abstract void send(TaskHolder taskHolder);

    /**
     * 状态监听器
     */
    public interface StatusListener {

        /**
         * 状态更新
         */
        void onStatus(int status);

        /**
         * 连接状态更新
         */
        void onConnected(boolean status);

        /**
         * 长链接状态更新
         */
        void onLongLinkStatus(int status);

        /**
         * 长链接是否已经鉴权
         */
        void onLongAuthed(boolean status);

    }
}
