/*
 * Event reporting whether quitting a group succeeded, stored as a mutable flag set by the
 * constructor.
 */
package com.tellalor.sing.app.im.bean;

public final class QuitGroupResultEvent {
    private boolean isSuccess;

    public QuitGroupResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setSuccess(boolean success) {
        this.isSuccess = success;
    }
}
