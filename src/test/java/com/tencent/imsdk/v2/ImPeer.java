package com.tencent.imsdk.v2;

/**
 * Another user's app on the IM stand-in, whose users all live in this one process: what his IM does
 * on his phone, which the app under test doesn't run.
 */
public final class ImPeer {

    private ImPeer() {
    }

    /** He joins the group (as his app does when he takes an invitation to it). */
    public static void join(String groupID, long userID) {
        V2TIMManager.getGroupManager().join(groupID, String.valueOf(userID));
    }
}
