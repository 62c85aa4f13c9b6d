/*
 * Holds a user's id with muted and locked flags, all public and mutable. The two-argument
 * constructor leaves locked at its default of false, so callers that pass only uid and muted
 * always get an unlocked state.
 */
package app.event;

public class UserState {
    public long uid;
    public boolean muted;
    public boolean locked = false;

    public UserState(long uid, boolean muted, boolean locked) {
        this.uid = uid;

        this.muted = muted;

        this.locked = locked;
    }

    public UserState(long uid, boolean muted) {
        this.uid = uid;

        this.muted = muted;
    }

    public long getUid() {
        return this.uid;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMuted() {
        return this.muted;
    }

}
