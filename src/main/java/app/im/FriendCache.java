/*
 * Describes a per-session friend store: four maps of friend items keyed by user id (friends,
 * focus, strangers, blacklist), one bounded LRU cache of friend beans, the last broadcast greet
 * and a visit red-point object. Callers add or update beans through the cache methods and read the
 * maps directly.
 */
package app.im;

import android.util.LruCache;

import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.service.im.bean.JMFriendItem;
import com.tellalor.sing.service.im.bean.JMImVisitRedPoint;
import com.tellalor.sing.service.im.imElem.JMBroadcastGreet;

import java.util.Map;

public interface FriendCache {
    void addFriend(JMFriendBean bean);

    boolean updateFriend(JMFriendBean bean);

    Map<Long, JMFriendItem> getFriendList();

    Map<Long, JMFriendItem> getFocusList();

    Map<Long, JMFriendItem> getStrangers();

    Map<Long, JMFriendItem> getBlackList();

    /**
     * Every default getter below returns getLruCache or getFriendList, so all of those names reach
     * the same cache or map, and a write through one name is seen through the others.
     */
    LruCache<Long, JMFriendBean> getLruCache();

    default LruCache<Long, JMFriendBean> getFriendBeanCache() {
        return getLruCache();
    }

    default LruCache<Long, JMFriendBean> getFriendCache() {
        return getLruCache();
    }

    default LruCache<Long, JMFriendBean> getFriendBeanMap() {
        return getLruCache();
    }

    default LruCache<Long, JMFriendBean> getProfileCache() {
        return getLruCache();
    }

    default LruCache<Long, JMFriendBean> getUserProfileCache() {
        return getLruCache();
    }

    default Map<Long, JMFriendItem> getFriendItemMap() {
        return getFriendList();
    }

    default Map<Long, JMFriendItem> getFriendMap() {
        return getFriendList();
    }

    void addBroadcastGreet(JMBroadcastGreet greet);

    JMImVisitRedPoint getVisitRedPoint();

    void reset();
}
