/*
 * Event reporting whether removing a member from a group succeeded, as a flag set at construction
 * and mutable afterwards.
 */
package com.tellalor.sing.app.im.bean;

public final class KickGroupMemberResultEvent {
    private boolean isSuccess;

    public KickGroupMemberResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
