/*
 * Payload types that ConnectService posts on EventBus, each carrying the new value of one piece of
 * connection state; ConnectService reuses single LongLinkError and NetworkQuality objects and
 * updates them in place.
 */
package com.dalvenix.core.connect.service;

public class ConnectEvent {

    public static class ConnectedEvent extends ConnectEvent {
        public boolean connected;

        public ConnectedEvent(boolean connected) {
            this.connected = connected;
        }
    }

    public static class StatusEvent extends ConnectEvent {
        public int status;

        public StatusEvent(int status) {
            this.status = status;
        }
    }

    public static class LongAuthedEvent extends ConnectEvent {
        public boolean authed;

        public LongAuthedEvent(boolean authed) {
            this.authed = authed;
        }
    }

    public static class LongLinkStatusEvent extends ConnectEvent {
        public int status;

        public LongLinkStatusEvent(int status) {
            this.status = status;
        }

        /**
         * Every other code, including the -1 posted by measureLongConnect, counts as not
         * connected.
         */
        public boolean isConnected() {
            // 4：长连接已连接
            return status == 4;
        }
    }

    public static class LongLinkError {
        public int errorType = 0;
        public int errorCode = 0;
        public int rtt = 0;
        public int recv = 0;
        public String errorMessage = "";
    }

    public static class NetworkQuality {
        /**
         * Level 0 also covers the no-data case: ConnectService sets it when the averaged rtt is 0
         * or less, or above 20000.
         */
        public int level = 0; // 0-5
    }

    public static class SetAuthedEvent {
        public boolean authed;

        public SetAuthedEvent(boolean authed) {
            this.authed = authed;
        }
    }

}
