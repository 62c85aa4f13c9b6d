/*
 * Groups player event types posted on the event bus. Only ReportResult carries data: the outcome
 * of a song report.
 */
package com.tellalor.sing.service.music;

/**
 * 播放事件
 *
 */
public class JXPlayerEvent {

    public static class PlayerControlEvent {

    }

    public static class PlayerStateEvent {

    }

    public static class PlayerSyncEvent {

    }

    public static class PlayerMessageEvent {

    }
    /**
     * Code 0 means success, and the message constructor forces -1, so a failure never counts as
     * success.
     */
    public static class ReportResult {
        public int code;
        public String message;

        public ReportResult(int code) {
            this.code = code;
        }

        public ReportResult(String message) {
            this.code = -1;
            this.message = message;
        }

        public boolean isSuccess() {
            return code == 0;
        }

        public String getMessage() {
            return message;
        }
    }
}
