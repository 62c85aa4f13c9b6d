/*
 * Keeps lists of JmNovice entries per user, keyed by the id of the user signed in through
 * IJMUserService, in an instance shared through getInstance. updateNovices adds a non-empty batch
 * to the current user's list. That same list object is stored in both pendingNovices and
 * friendNovices. A null or empty batch drops both maps and the group keys instead. Readers call
 * ensureMaps first, so collections released by a clear come back empty, and getFriendNovices
 * returns at most eight distinct entries.
 */
package app.friend;

import com.tellalor.sing.service.user.IJMUserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmFriendExt;

import app.service.ServiceLocator;

public class FriendNoviceCache {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed cache.
     */
    public static volatile FriendNoviceCache instance;
    public Map<Long, List<JmFriendExt.JmNovice>> friendNovices;/* key -> userId value -> List<JmNovice>*/
    public Map<Long, List<JmFriendExt.JmNovice>> pendingNovices;/* key- > userId value -> List<JmNovice>*/
    /**
     * The empty-batch clear in updateNovices leaves this map untouched, unlike noviceGroupKeys.
     */
    public Map<Integer, List<JmFriendExt.JmNovice>> noviceGroups;
    public List<Integer> noviceGroupKeys;

    public FriendNoviceCache() {
        ensureMaps();
        friendNovices.clear();
        pendingNovices.clear();
        noviceGroupKeys.clear();
        noviceGroups.clear();
    }

    public static FriendNoviceCache getInstance() {
        // The unlocked check skips the lock once the cache exists. The check inside the lock stops
        // two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (FriendNoviceCache.class) {
                if (null == instance) {
                    instance = new FriendNoviceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Creates an empty collection for each field that is null and keeps existing ones with their
     * contents, so callers can use all four fields after it returns.
     */
    public final void ensureMaps() {
        if (null == pendingNovices) {
            pendingNovices = new HashMap<>();
        }

        if (null == friendNovices) {
            friendNovices = new HashMap<>();
        }

        if (null == noviceGroupKeys) {
            noviceGroupKeys = new ArrayList<>();
        }

        if (null == noviceGroups) {
            noviceGroups = new HashMap<>();
        }
    }

    /***
     * 去掉重复的项
     */
    public static List<JmFriendExt.JmNovice> limitNovices(List<JmFriendExt.JmNovice> novices) {
        // A null or empty argument comes back as is, so null passes through unchanged.
        if (null == novices || novices.size() == 0) {
            return novices;
        }
        List<JmFriendExt.JmNovice> limitNovices = new ArrayList<>();
        for (JmFriendExt.JmNovice novice : novices) {
            // contains relies on JmNovice equality and keeps the first occurrence in input order.
            // Each check scans the kept list, so the work grows with the square of the input size.
            if (!limitNovices.contains(novice)) {
                limitNovices.add(novice);
            }
        }
        // Caps the result at eight: for example, 11 distinct entries give the first 8, as a
        // subList view of the new list rather than of the cached one.
        if (limitNovices.size() > 8) {
            return limitNovices.subList(0, 8);
        } else {
            return limitNovices;
        }
    }

    public List<JmFriendExt.JmNovice> getFriendNovices() {
        ensureMaps();
        long userId = getCurrentUserId();
        // With no entry for the current user, the caller gets a fresh empty list, never null.
        if (friendNovices.containsKey(userId)) {
            return limitNovices(friendNovices.get(userId));
        } else {
            return new ArrayList<>(0);
        }
    }

    public Map<Integer, List<JmFriendExt.JmNovice>> getNoviceGroups() {
        ensureMaps();
        return noviceGroups;
    }

    public List<Integer> getNoviceGroupKeys() {
        ensureMaps();
        return noviceGroupKeys;
    }

    /***
     * 如果novices为null,为清空操作,需要按照useID清理对应的
     */
    public void updateNovices(List<JmFriendExt.JmNovice> novices) {
        // Null or empty input means clear. When both maps exist they are emptied and set to null,
        // which drops the entries of every user, not only the current one.
        if (null == novices || novices.size() == 0) {
            long userId = getCurrentUserId();
            if (friendNovices != null && pendingNovices != null) {
                if (friendNovices.containsKey(userId)) {
                    friendNovices.remove(userId);
                }
                if (pendingNovices.containsKey(userId)) {
                    pendingNovices.remove(userId);
                }
                friendNovices.clear();
                friendNovices = null;
                pendingNovices.clear();
                pendingNovices = null;
            }
            // Group keys are released on their own check, so they go even if the maps were already
            // null.
            if (null != noviceGroupKeys) {
                noviceGroupKeys.clear();
                noviceGroupKeys = null;
            }
            return;
        }
        // the maps may have been released by an earlier clear
        ensureMaps();
        long userId = getCurrentUserId();
        List<JmFriendExt.JmNovice> allNovices = pendingNovices.get(userId);
        if (allNovices == null) {
            allNovices = new ArrayList<>();
        }
        allNovices.addAll(novices);
        pendingNovices.put(userId, allNovices);
        // Both maps hold the same list object, so a later append through pendingNovices also shows
        // in friendNovices.
        friendNovices.put(userId, allNovices);
    }

    public final long getCurrentUserId() {
        IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
        // Needs the user service to have a session with user info; the id is read afresh on each
        // call.
        return userService.getUserSession().getUserInfo().getId();
    }
}
