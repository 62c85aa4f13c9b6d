/*
 * Pairs a user id with that user's profile. Both fields are public and mutable, and getInfo
 * returns the stored profile.
 */
package app.event;

import app.account.IUserProfile;

public class TimedValue {
    public long userId;
    public IUserProfile info;

    public TimedValue(long value, IUserProfile info) {
        this.userId = value;
        this.info = info;
    }

    public IUserProfile getInfo() {
        return this.info;
    }
}
