// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// friends and the black list. Friends are made through the IM server, which this machine doesn't have: the
// friend list is empty and every user asked about is no relation; the black list is kept in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    private static final int RELATION_NONE = 0;
    private final Set<String> blackList = new LinkedHashSet<>();

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.post(() -> callback.onSuccess(new ArrayList<>()));
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        V2TIMManager.post(() -> {
            List<V2TIMFriendInfoResult> results = new ArrayList<>();
            for (String userID : userIDList) {
                results.add(new V2TIMFriendInfoResult(0, RELATION_NONE, new V2TIMFriendInfo(userID)));
            }
            callback.onSuccess(results);
        });
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.post(() -> {
            List<V2TIMFriendOperationResult> results = new ArrayList<>();
            for (String userID : userIDList) {
                blackList.add(userID);
                results.add(new V2TIMFriendOperationResult(userID, 0, ""));
            }
            callback.onSuccess(results);
        });
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.post(() -> {
            List<V2TIMFriendOperationResult> results = new ArrayList<>();
            for (String userID : userIDList) {
                blackList.remove(userID);
                results.add(new V2TIMFriendOperationResult(userID, 0, ""));
            }
            callback.onSuccess(results);
        });
    }
}
