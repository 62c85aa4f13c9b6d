/*
 * Keeps friend data in memory for one IM session. All maps and the LRU cache live inside one
 * CacheData object, and every getter reads through the current data field. reset swaps that whole
 * object at once, while the visit red point and the greet survive it. updateFriend stores a bean
 * and reports through its return value whether it differed from the cached one.
 */
package app.im;

import android.util.LruCache;

import com.google.gson.Gson;
import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.service.im.bean.JMFriendItem;
import com.tellalor.sing.service.im.bean.JMImVisitRedPoint;
import com.tellalor.sing.service.im.imElem.JMBroadcastGreet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FriendCacheImpl implements FriendCache {
    /**
     * reset replaces this object wholesale. A caller that kept a map or cache reference from an
     * earlier getter still holds the old one.
     */
    public CacheData data = new CacheData();
    public JMImVisitRedPoint visitRedPoint = new JMImVisitRedPoint();

    public JMBroadcastGreet greet;

    /**
     * Returns true when the cached data changed. When both beans are JMFriendItem, their Gson JSON
     * is compared and the new bean is stored either way, so identical items give false but still
     * replace the entry. Otherwise, a bean that is equal per equalsFriendBean gives false. A
     * cached item only gets the new name and icon copied in. A plain cached bean is replaced only
     * if its name or icon path differs. A missing entry is stored and gives true.
     */
    @Override
    public boolean updateFriend(JMFriendBean bean) {

        // bean must not be null here, unlike in addFriend.
        long key = bean.getId();
        JMFriendBean lruCacheBean = getLruCache().get(key);

        if (lruCacheBean != null) {
            if (bean instanceof JMFriendItem && lruCacheBean instanceof JMFriendItem) {
                Gson gson = new Gson();
                String beanjson = gson.toJson(bean, JMFriendItem.class);
                String cacheJson = gson.toJson(lruCacheBean, JMFriendItem.class);
                boolean update = !beanjson.equals(cacheJson);
                getLruCache().put(bean.getId(), bean);
                return update;
            }

            if (lruCacheBean.equalsFriendBean(bean)) {
                return false;
            }

            if (lruCacheBean instanceof JMFriendItem) {
                //缓存中是好友项，只更新名字和头像
                JMFriendItem friendItem = (JMFriendItem) lruCacheBean;
                friendItem.setName(bean.getName());
                friendItem.setIcon(bean.getIconPath());
            } else {
                //只有名字或头像变化时才替换缓存
                if (lruCacheBean.getName().equals(bean.getName()) && lruCacheBean.getIconPath().equals(bean.getIconPath())) {
                    return false;
                } else {
                    getLruCache().put(bean.getId(), bean);
                }
            }
        } else {
            getLruCache().put(bean.getId(), bean);
        }
        return true;
    }

    @Override
    public void addBroadcastGreet(JMBroadcastGreet greet) {
        this.greet = greet;
    }


    @Override
    public Map<Long, JMFriendItem> getFriendList() {
        return data.friends;
    }

    @Override
    public Map<Long, JMFriendItem> getFocusList() {
        return data.onlineFriends;
    }


    @Override
    public LruCache<Long, JMFriendBean> getLruCache() {
        return data.lruCache;
    }

    @Override
    public void addFriend(JMFriendBean bean) {
        if (bean == null) {
            return;
        }
        getLruCache().put(bean.getId(), bean);
    }

    @Override
    public Map<Long, JMFriendItem> getStrangers() {
        return data.strangers;
    }

    @Override
    public JMImVisitRedPoint getVisitRedPoint() {
        return visitRedPoint;
    }

    @Override
    public Map<Long, JMFriendItem> getBlackList() {
        return data.blacklist;
    }


    @Override
    public void reset() {
        data = new CacheData();
    }


    /**
     * The maps are ConcurrentHashMap, so they take concurrent reads and writes but reject null
     * keys and values.
     */
    public class CacheData {
        public Map<Long, JMFriendItem> onlineFriends = new ConcurrentHashMap<>();
        public Map<Long, JMFriendItem> friends = new ConcurrentHashMap<>();
        public Map<Long, JMFriendItem> blacklist = new ConcurrentHashMap<>();
        public Map<Long, JMFriendItem> strangers = new ConcurrentHashMap<>();
        public LruCache<Long, JMFriendBean> lruCache;
        public boolean initialized = false;

        public CacheData() {
            // LruCache counts each entry as 1 by default, so this caps the number of entries. For
            // example, a 64 MB heap limit gives 65536 / 8 = 8192 entries.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;
            lruCache = new LruCache<>(cacheSize);
        }
    }
}
