// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the groups, created and joined in memory, with their members; reports to the group listeners that
// V2TIMManager keeps. A group joined that was not created here (the app's server made it) is recorded as it
// is joined.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private static final int ROLE_MEMBER = 200;
    private static final int ROLE_OWNER = 400;
    private final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    // group id -> member id -> time of joining
    private final Map<String, Map<String, Long>> members = new HashMap<>();
    private long created;

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        V2TIMManager.post(() -> {
            String self = V2TIMManager.getInstance().getLoginUser();
            if (TextUtils.isEmpty(self)) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // Without a given ID, one is made from a local counter (the first is @local#1), where
            // the SDK has the IM server assign it.
            String groupID = TextUtils.isEmpty(info.getGroupID()) ? "@local#" + (++created) : info.getGroupID();
            if (groups.containsKey(groupID)) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "group " + groupID + " already exists");
                return;
            }
            info.setGroupID(groupID);
            info.setOwner(self);
            groups.put(groupID, info);
            join(groupID, self);
            for (V2TIMCreateGroupMemberInfo m : memberList) {
                join(groupID, m.getUserID());
            }
            for (V2TIMGroupListener l : V2TIMManager.getInstance().groupListeners) {
                l.onGroupCreated(groupID);
            }
            callback.onSuccess(groupID);
        });
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager.post(() -> {
            List<V2TIMGroupInfoResult> results = new ArrayList<>();
            for (String groupID : groupIDList) {
                V2TIMGroupInfo info = groups.get(groupID);
                results.add(new V2TIMGroupInfoResult(info != null ? 0 : V2TIMManager.ERR_INVALID_PARAMETERS, info));
            }
            callback.onSuccess(results);
        });
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            V2TIMGroupInfo group = groups.get(info.getGroupID());
            if (group == null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no group " + info.getGroupID());
                return;
            }
            if (info.getGroupName() != null) {
                group.setGroupName(info.getGroupName());
            }
            if (info.getFaceUrl() != null) {
                group.setFaceUrl(info.getFaceUrl());
            }
            // Unlike name and face, the join option is copied even when the request never set it,
            // so it becomes 0 then; the SDK changes only the fields set on the request.
            group.setGroupAddOpt(info.getGroupAddOpt());
            callback.onSuccess();
        });
    }

    // All members in one page.
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager.post(() -> {
            V2TIMGroupInfo group = groups.get(groupID);
            if (group == null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no group " + groupID);
                return;
            }
            List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
            for (Map.Entry<String, Long> m : members.get(groupID).entrySet()) {
                int role = m.getKey().equals(group.getOwner()) ? ROLE_OWNER : ROLE_MEMBER;
                list.add(new V2TIMGroupMemberFullInfo(m.getKey(), role, m.getValue()));
            }
            callback.onSuccess(new V2TIMGroupMemberInfoResult(0, list));
        });
    }

    /**
     * No role of the caller is checked and reason is ignored, so anyone may kick here; the SDK
     * lets only the owner or an admin kick.
     */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        V2TIMManager.post(() -> {
            if (!groups.containsKey(groupID)) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no group " + groupID);
                return;
            }
            List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
            List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
            for (String userID : memberList) {
                boolean removed = leave(groupID, userID);
                results.add(new V2TIMGroupMemberOperationResult(userID, removed ? 1 : 0));
                if (removed) {
                    kicked.add(new V2TIMGroupMemberInfo(userID));
                }
            }
            V2TIMGroupMemberInfo opUser = new V2TIMGroupMemberInfo(V2TIMManager.getInstance().getLoginUser());
            for (V2TIMGroupListener l : V2TIMManager.getInstance().groupListeners) {
                l.onMemberKicked(groupID, opUser, kicked);
            }
            callback.onSuccess(results);
        });
    }

    V2TIMGroupInfo find(String groupID) {
        return groups.get(groupID);
    }

    void join(String groupID, String userID) {
        V2TIMGroupInfo group = groups.get(groupID);
        if (group == null) {
            group = new V2TIMGroupInfo();
            group.setGroupID(groupID);
            groups.put(groupID, group);
        }
        Map<String, Long> m = members.get(groupID);
        if (m == null) {
            m = new LinkedHashMap<>();
            members.put(groupID, m);
        }
        if (!m.containsKey(userID)) {
            m.put(userID, V2TIMManager.now());
        }
        group.setMemberCount(m.size());
    }

    boolean leave(String groupID, String userID) {
        Map<String, Long> m = members.get(groupID);
        if (m == null || m.remove(userID) == null) {
            return false;
        }
        groups.get(groupID).setMemberCount(m.size());
        return true;
    }

    boolean dismiss(String groupID) {
        members.remove(groupID);
        return groups.remove(groupID) != null;
    }
}
