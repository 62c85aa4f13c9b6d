package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * Result of loading the president's welcome settings: success, the settings (null on failure)
 * and the error message (null on success).
 */
public class PresidentWelcomeInfoEvent {
    private final boolean success;
    private final JmRoomExt.JmPresenterWelcomeInfoRes welcomeInfo;
    private final String message;

    public PresidentWelcomeInfoEvent(boolean success, JmRoomExt.JmPresenterWelcomeInfoRes welcomeInfo, String message) {
        this.success = success;
        this.welcomeInfo = welcomeInfo;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public JmRoomExt.JmPresenterWelcomeInfoRes getWelcomeInfo() {
        return welcomeInfo;
    }

    public String getMessage() {
        return message;
    }
}
