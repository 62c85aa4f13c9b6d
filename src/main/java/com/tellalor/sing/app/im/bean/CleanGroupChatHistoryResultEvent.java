/*
 * Event carrying whether clearing a group chat's history succeeded, as a flag set at construction
 * and changeable later.
 */
package com.tellalor.sing.app.im.bean;

public final class CleanGroupChatHistoryResultEvent {
    private boolean isSuccess;

    public CleanGroupChatHistoryResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
