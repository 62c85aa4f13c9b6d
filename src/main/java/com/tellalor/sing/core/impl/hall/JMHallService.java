/*
 * Builds the hall, rank, search, make-friend, location and main-tab managers when the service
 * starts, and listens for five server push ids. Each matching push is turned into an event through
 * `dispatchEvent`. A login flag decides when location updates start and stop across login, logout,
 * foreground and background. The service also keeps a newest-first list of at most eight broadcast
 * entries: it is seeded with placeholders, merged with each received broadcast list, and followed
 * by a `BroadcastUpdatedEvent` after every merge. EventBus handlers open a friend dialog on the
 * top activity and report the outcome of a follow.
 */
package com.tellalor.sing.core.impl.hall;

import hall.HallService;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.service.JKHallLocationMgr;
import com.tellalor.sing.app.hall.service.JKMainTabManager;
import com.tellalor.sing.service.room.basicmgr.SearchPlayersHolder;
import com.tellalor.sing.serviceapi.hall.basicmgr.IJMHallLocationMgr;
import com.tellalor.sing.serviceapi.hall.basicmgr.IJMMainTabManager;
import com.tellalor.sing.serviceapi.hall.bean.JMBroadcastmakeFriendBean;
import com.tellalor.sing.serviceapi.hall.bean.JMGetBroadcastListBean;
import com.tellalor.sing.serviceapi.hall.bean.JMHallItemBean;
import com.dravivo.common.R;

import app.init.AppEnv;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import event.EventBus;

import hallmgr.HallManager;
import hallmgr.MakeFriendManager;
import hallmgr.RankManager;
import hallmgr.SearchManager;

import hallevent.BroadcastListEvent;
import hallevent.BroadcastUpdatedEvent;
import app.event.DelRecordsEvent;
import hallevent.SearchRoomEvent;
import hallevent.TabsUpdatedEvent;

import app.im.payload.ImPayloads;

import app.log.Logger;

import toast.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCommonExt;
import pb.nano.JmIndexExt;
import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;

import roomevent.RoomBottomViewEvent;

import router.Router;

import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;

import app.model2.YoungModelHolder;

public class JMHallService extends BaseService implements HallService, ProtoPushListener {

    private HallManager mHallManager;
    private RankManager mRankManager;
    private boolean isLogin;
    private MakeFriendManager mMakeFriendManager;
    private SearchManager mSearchManager;
    /**
     * Newest entry first; it holds at most eight entries after `initBroadcastData` or any merge.
     */
    private List<JMBroadcastmakeFriendBean> mBroadCastList = new ArrayList<>();
    private IJMMainTabManager mMainTabManager;
    private IJMHallLocationMgr mHallLocationMgr;

    /**
     * 将首页条目转换为大厅 item
     *
     * @param indexTags 首页条目列表
     * @return 大厅 item 列表
     */
    public final List<JMHallItemBean> convertEntries(JmCommonExt.JmIndexEntry[] indexTags) {
        // A null input gives a new empty list rather than null, so callers can iterate over the
        // result directly.
        List<JMHallItemBean> tags = new ArrayList<>();
        if (indexTags == null) {
            return tags;
        }
        for (JmCommonExt.JmIndexEntry indexTag : indexTags) {
            JMHallItemBean bean = new JMHallItemBean();
            // Every converted entry gets view type 0, and the other fields are copied one to one
            // from the proto entry.
            bean.setViewType(0);
            bean.setId(indexTag.id);
            bean.setId2(indexTag.id2);
            bean.setName(indexTag.name);
            bean.setIconUrl(indexTag.icon);
            bean.setOnline(indexTag.online);
            bean.setHot(indexTag.heat);
            bean.setInRoomId(indexTag.roomId);
            bean.setHasPsw(indexTag.hasPasswd);
            bean.setIsShow(indexTag.isShow);
            bean.setCategory(indexTag.category);
            bean.setFlag(indexTag.flags);
            bean.setRecomWord(indexTag.tjWord);
            bean.setFansNum(indexTag.fans);
            bean.setHighQualityOnline(indexTag.highQualityOnline);
            tags.add(bean);
        }
        return tags;
    }

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        mHallManager = new com.tellalor.sing.app.hall.service.HallService();
        mRankManager = new com.tellalor.sing.app.hall.service.RankService();
        mSearchManager = new com.tellalor.sing.app.hall.service.HotSearchService();
        mMakeFriendManager = new com.tellalor.sing.app.hall.service.HallNoOpService();
        mHallLocationMgr = new JKHallLocationMgr();
        mMainTabManager = new JKMainTabManager();
        // add 服务器push的监听
        TransmitService.getInstance().removePushListener(this);
        TransmitService.getInstance().addPushListener(this, 101009, JmSystemExt.JmUpdateTabs.class);
        TransmitService.getInstance().addPushListener(this, 500013, JmUserExt.JmSearchPlayers.class);
        TransmitService.getInstance().addPushListener(this, 203002, JmIndexExt.JmSearchRoom.class);
        TransmitService.getInstance().addPushListener(this, 203003, JmIndexExt.JmYoungModel.class);
        TransmitService.getInstance().addPushListener(this, 101030, JmSystemExt.JmDelBFRecords.class);

        // Fills the broadcast list with placeholder entries so the hall has content before any
        // broadcast list arrives.
        initBroadcastData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBroadCastHomePageList(BroadcastListEvent event) {
        JMGetBroadcastListBean broadcastPush = event.getListBean();

        // The current list is reversed to oldest-first so that new items can be appended and the
        // oldest dropped from index 0. For example, with A1..A8 and incoming N1,N2,N3, A8, A7 and
        // A6 are dropped, and the final list is N1,N2,N3,A1..A5.
        Collections.reverse(mBroadCastList);
        List<JMBroadcastmakeFriendBean> broadcastBeanList = broadcastPush.getBroadcastMakeFriend();
        // This reverses the event's own list in place, so the incoming list's first item is
        // appended last and ends up first.
        Collections.reverse(broadcastBeanList);
        Logger.info("hall_log", "HallActivity requestBroadCastList friend.size" + broadcastBeanList.size());
        for (int i = 0; i < broadcastBeanList.size(); i++) {
            mBroadCastList.add(broadcastBeanList.get(i));
            // The check runs after every append, so the size never goes above nine and settles
            // back at eight.
            if (mBroadCastList.size() > 8) {
                // 最多保留 8 条，超出时删除最早的一条
                mBroadCastList.remove(0);
            }
        }
        // 恢复原顺序
        Collections.reverse(mBroadCastList);
        EventBus.post(new BroadcastUpdatedEvent());
    }

    /**
     * 初始化大厅广播数据
     */
    public void initBroadcastData() {
        mBroadCastList.clear();
        JMBroadcastmakeFriendBean bean = new JMBroadcastmakeFriendBean();
        bean.setBroadcast_content(AppEnv.getString(R.string.skin_welcome));
        bean.setName("小咪");
        bean.setIcon("");

        JMBroadcastmakeFriendBean bean1 = new JMBroadcastmakeFriendBean();
        bean1.setBroadcast_content("寻找你感兴趣的房间吧~");
        bean1.setName("小爪");
        bean1.setIcon("");
        // Adds the same two objects four times each in alternating order, which gives exactly
        // eight entries but only two distinct instances.
        for (int i = 0; i < 4; i++) {
            mBroadCastList.add(bean);
            mBroadCastList.add(bean1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters from pushes and releases the location manager; `onStart` has to run again
        // before pushes are handled.
        TransmitService.getInstance().removePushListener(this);
        mHallLocationMgr.destroy();
    }

    @Override
    public void onLogin() {
        super.onLogin();
        isLogin = true;
        // Location starts at login only if permission is already granted; the main tabs are
        // requested either way.
        if (mHallLocationMgr.hasPermissions(BaseApplication.getApplication())) {
            mHallLocationMgr.startLocation();
        }
        Logger.info("hall_log", "JMHallService onLogin()");
        mMainTabManager.reqMainTabs();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        isLogin = false;
        mHallLocationMgr.stopLocation();
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // Resumes location only for a logged-in user, matching the stop in `onLogout`.
        if (isLogin) {
            mHallLocationMgr.startLocation();
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
        if (isLogin) {
            mHallLocationMgr.stopLocation();
        }
    }

    @Override
    public void onPush(int msgId, MessageNano message, Map<String, String> attrs) {
        // Each branch checks both the id and the message type, so a push with a known id but an
        // unexpected type is ignored.
        if (msgId == 101009 && message instanceof JmSystemExt.JmUpdateTabs) {
            dispatchEvent(new TabsUpdatedEvent());
        } else if (msgId == 500013 && message instanceof JmUserExt.JmSearchPlayers) {
            Logger.info("hall_log", "get message by id:\n" + message.toString());
            dispatchEvent(new SearchPlayersHolder((JmUserExt.JmSearchPlayers) message));
        } else if (msgId == 203002 && message instanceof JmIndexExt.JmSearchRoom) {
            Logger.info("hall_log", "get message by room:\n" + message.toString());
            JmIndexExt.JmSearchRoom rooms = (JmIndexExt.JmSearchRoom) message;
            // `convertEntries` turns a null room list into an empty list, so the event always
            // carries a list.
            dispatchEvent(new SearchRoomEvent(convertEntries(rooms.list), rooms.name, rooms.page));
        } else if (msgId == 203003 && message instanceof JmIndexExt.JmYoungModel) {
            dispatchEvent(new YoungModelHolder((JmIndexExt.JmYoungModel) message));
        } else if (msgId == 101030 && message instanceof JmSystemExt.JmDelBFRecords) {
            JmSystemExt.JmDelBFRecords records = (JmSystemExt.JmDelBFRecords) message;
            dispatchEvent(new DelRecordsEvent(records.ids));
        }
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    public List<JMBroadcastmakeFriendBean> getHallBroadcastData() {
        // Returns the live field rather than a copy, so callers see later merges and resets.
        return mBroadCastList;
    }

    @Override
    public HallManager getHallManager() {
        return mHallManager;
    }

    public MakeFriendManager getMakeFriendManager() {
        return mMakeFriendManager;
    }

    @Override
    public RankManager getRankManager() {
        return mRankManager;
    }

    @Override
    public SearchManager getSearchManager() {
        return mSearchManager;
    }

    @Override
    public IJMMainTabManager getMainTabManager() {
        return mMainTabManager;
    }

    @Override
    public IJMHallLocationMgr getHallLocationMgr() {
        return mHallLocationMgr;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomBottomViewEvent(RoomBottomViewEvent event) {
        // The top activity must be a `FragmentActivity` so its fragment manager can host the
        // dialog; any other activity gets no dialog.
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity instanceof FragmentActivity) {
            // The route result is cast straight to `DialogFragment`, so this route has to resolve
            // to one.
            DialogFragment fragment = (DialogFragment) Router.getInstance().build("/hall/friendDialog").navigation();
            fragment.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "friendDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatchFollowEvent(ImPayloads.CodeMessageInfo event) {
        // Code 1 shows the followed prompt and asks the hall service to refresh its collection;
        // any other code shows the event's message as a toast.
        if (event.getCode() == 1) {
            Prompt.showDefault(AppEnv.getString(R.string.followed));
            ServiceLocator.getService(IJMHallSvr.class).requestRefreshCollection();
        } else {
            ToastUtil.show(event.getMessage());
        }
    }
}
