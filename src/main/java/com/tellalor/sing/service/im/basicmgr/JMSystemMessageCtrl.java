package com.tellalor.sing.service.im.basicmgr;

import app.im.FriendCache;

/**
 * The IM system messages, over the friend cache that ImServiceImpl shares with its other managers.
 */
public class JMSystemMessageCtrl implements IJMSystemMessageCtrl {
    public FriendCache friendCache;

    public JMSystemMessageCtrl(FriendCache friendCache) {
        this.friendCache = friendCache;
    }
}
