/*
 * Event reporting whether dismissing a group succeeded, held as a mutable flag set by the
 * constructor.
 */
package com.tellalor.sing.app.im.bean;

public final class DismissGroupResultEvent {
    private boolean isSuccess;

    public DismissGroupResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
