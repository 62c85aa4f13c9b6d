/*
 * Carries a single join flag that is fixed at construction and can be changed later through
 * setJoin. There is no no-argument constructor.
 */
package com.tellalor.sing.service.im.imElem;

public final class GroupChatInviteCloudCustomData {
    private boolean isJoin;

    public GroupChatInviteCloudCustomData(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public final boolean isJoin() {
        return this.isJoin;
    }

    public final void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }
}
