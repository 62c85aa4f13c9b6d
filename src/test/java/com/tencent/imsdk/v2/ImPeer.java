package com.tencent.imsdk.v2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Another user's app on the IM stand-in, whose users all live in this one process: what his IM does
 * on his phone, which the app under test doesn't run.
 */
public final class ImPeer {

    private ImPeer() {
    }

    /** The picture of the last message the app's user sent him, as his IM fetches it (null if none). */
    public static byte[] lastPicture(String userID) throws IOException {
        List<V2TIMMessage> sent = V2TIMManager.getConversationManager().messages(V2TIMMessageManager.conversationID(userID, null));
        V2TIMImageElem image = sent.isEmpty() ? null : sent.get(sent.size() - 1).getImageElem();
        if (image == null) {
            return null;
        }
        try (InputStream in = new URL(image.getImageList().get(0).getUrl()).openStream()) {
            return in.readAllBytes();
        }
    }

    /** He joins the group (as his app does when he takes an invitation to it). */
    public static void join(String groupID, long userID) {
        V2TIMManager.getGroupManager().join(groupID, String.valueOf(userID));
    }
}
