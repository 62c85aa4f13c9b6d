/*
 * Event reporting whether creating a group succeeded, held as a mutable flag set by the
 * constructor.
 */
package com.tellalor.sing.app.im.bean;

public final class CreateGroupResultEvent {
    private boolean isSuccess;

    public CreateGroupResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
