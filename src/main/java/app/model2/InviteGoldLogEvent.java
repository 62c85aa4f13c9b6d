package app.model2;

import app.account2.FriendGoldInfo;

/**
 * The gold earned from invited friends, as loaded from the server; empty on failure.
 */
public class InviteGoldLogEvent {
    private final FriendGoldInfo[] bills;
    private final boolean success;

    public InviteGoldLogEvent(FriendGoldInfo[] bills, boolean success) {
        this.bills = bills;
        this.success = success;
    }

    public FriendGoldInfo[] getBills() {
        return bills;
    }

    public boolean isSuccess() {
        return success;
    }
}
