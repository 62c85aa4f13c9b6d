/*
 * Turns a tap on a hall card into navigation and builds card image URLs. enterRoom reads the
 * module bean held by the parent adapter. Router type 1 opens the module's router URI with the id
 * filled in. Router type 0 either enters a room directly or has the player's current room looked
 * up, depending on dataType. Image URLs are sized by module type through getWidthImageByType.
 */
package com.tellalor.sing.app.hall.hall.yule.commonbase;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.service.ServiceLocator;
import app.log.Logger;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.Postcard;
import app.room.RoomNavigator;
import app.router.RouterHelper;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.util.TextUtil;

public abstract class JYCommonBaseCardAdapter<VH extends JMBaseCardItemViewHolder, T> extends JMBaseCardItemAdapter<VH, T> {
    public JYCommonBaseCardAdapter(Context context) {
        super(context);
    }

    public JYCommonBaseCardAdapter(Context context, int mode) {
        super(context, mode);
    }

    public void enterRoom(final long playId, long moId, String idField, final int dataType) {
        // Returns early when the click limiter reports a fast click within its 1200 ms window, so
        // a double tap does not start two navigations.
        if (mLimitClickUtils.isFastClick(this, 1200)) {
            return;
        }
        if (mHallModBean.getRouterType() == 1) {// 按跳转路由跳转
            // Every _playid_ in the router string becomes playId, e.g. a router ending in
            // id=_playid_ with playId 42 yields id=42; the callback does nothing on arrival.
            RouterHelper.openUriWithoutTitle(Uri.parse(mHallModBean.getRouter().replace("_playid_", playId + "")), mContext, new NavCallback() {
                @Override public void onArrival(Postcard postcard) {}});
        } else if (mHallModBean.getRouterType() == 0) {
            if (dataType == 1) {// TYPE_ROOM
                // An empty follow message means a plain room entry tagged with source 1. Otherwise
                // the hall entry passes playId as both room ids, plus idField, the module title,
                // the value 3 and the follow message.
                if(TextUtils.isEmpty(mHallModBean.getFollowMsg())) {
                    Logger.warnMessage("========ENTER_ROOM========点击首页列表item, dataType == TYPE_ROOM, 跟随进房=false,调IJXRoomModuleService#_enterRoom(id, false, bundle)");
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", 1);
                    ServiceLocator.getService(RoomNavigator.class).enterRoom(playId, false, bundle);
                }else{
                    Logger.warnMessage("========ENTER_ROOM========点击首页列表item, dataType == TYPE_ROOM, 跟随进房=true,调IJXRoomModuleService#_enterHallRoom()");
                    ServiceLocator.getService(RoomNavigator.class).enterHallRoom(playId, playId, idField,mHallModBean.getTitle(), 3, mHallModBean.getFollowMsg());
                }
            } else if (dataType == 2) {// TYPE_PLAYER
                Logger.warnMessage("点击首页列表item, dataType == TYPE_PLAYER, 是用户类型，则需要去问一下服务器该用户所在的最新的房间id");
                // Player cards carry a user id rather than a room id, so the user list controller
                // resolves the room, given the module id, title and follow message.
                ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getUserListCtrl().enterUserRoom(playId, idField , mHallModBean.getModId(),  mHallModBean.getTitle(),  mHallModBean.getFollowMsg());
            }
        }
    }

    /**
     * A non-empty imageUrl is resized to the module's width. Otherwise a head image is built from
     * id, e.g. module type 2 with no URL requests a 240-wide head image.
     */
    public String getDefalutImageUrl(String imageUrl, String id, int moduleType) {
        if(!TextUtil.isEmpty(imageUrl)){
            int widthImage = getWidthImageByType(moduleType);
            return JMPathData.getBigPagerImgUrl(imageUrl, widthImage);
        }
        return JMPathData.getBigHeadImgUrl(id, moduleType, getWidthImageByType(moduleType));
    }


    // 按ModBean的模块类型取图片宽度
    private static int getWidthImageByType(int moduleType) {
        // Types 0, 2 and 5 map to 150, 240 and 300; every other type, including 1, falls back to
        // 400.
        switch (moduleType) {
            case 0:
                return 150;
            case 2:
                return 240;
            case 5:
                return 300;
            default:
                return 400;
        }
    }
}
