/*
 * Pairs a friend item with a mutable invited flag. Both values are set at construction and can be
 * replaced through the setters, and the class has no logic beyond holding them.
 */
package com.tellalor.sing.app.data;

import com.tellalor.sing.service.im.bean.JMFriendItem;

public class JMShareInviteBean {

    private JMFriendItem mFriendItem;
    private boolean mIsInvited;

    public JMShareInviteBean(JMFriendItem friendItem, boolean isInvited) {
        mFriendItem = friendItem;
        mIsInvited = isInvited;
    }

    public JMFriendItem getFriendItem() {
        return mFriendItem;
    }

    public boolean isInvited() {
        return mIsInvited;
    }

    public void setFriendItem(JMFriendItem friendItem) {
        mFriendItem = friendItem;
    }

    public void setInvited(boolean invited) {
        mIsInvited = invited;
    }
}
