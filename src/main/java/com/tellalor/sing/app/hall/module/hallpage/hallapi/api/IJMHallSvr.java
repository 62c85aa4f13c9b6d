/*
 * Declares the service behind the hall home page: loading navigation, tracking the selected tabs,
 * fetching module data for a navigation position, and side requests for nearby users, videos and
 * room recommendations. Most methods return void, so their results reach callers outside the call
 * itself. requestHomeSpotList and queryUserRoomRecommend instead hand a response and an Integer to
 * a Function2 callback. getVideoList follows the Kotlin coroutine convention: the returned Object
 * is either the result or the suspension marker. The current page id and the room recommend config
 * each have a paired setter and getter.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api;

import app.proto.PagedListResponse;

import com.renvovia.basic.Ret;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.flag.EmptyMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

/**
 * 功能介绍：交友首页功能业务接口
 */
public interface IJMHallSvr {
    /*********************************************************************************************
     * 首页一级，二级，三级导航
     ********************************************************************************************/
    /**
     * 请求交友首页导航数据
     *
     * @param refreshCache
     */
    void requestHallNavigation(boolean refreshCache);
    /**
     * 请求交友首页导航数据
     *
     * @param refreshCache
     * @param fromType
     */
    void requestHallNavigation(boolean refreshCache,int fromType);
    /**
     * 隐藏首页标签栏,及当前页内容
     */
    void hiddenHomeViewPager();

    /**
     * 显示首页标签栏
     */
    void showHomeViewPager();

    /**
     * 获取当前正在展示的一级标签Tab
     *
     * @return
     */
    @Nullable
    JMHallBean getHallNavigation();

    /**
     * 根据一级标签Tab的position位置获取其对应的实体对象
     *
     * @return
     */
    @Nullable
    JMHallBean getHallNavigation(int position);

    /**
     * 记录指定的一级导航当前选中的二级Tab
     *
     * @param navPosition
     */
    void setHallSubNavigationDefaultPos(int navPosition);

    /**
     * 获取当前首页一级导航选中的二级Tab
     *
     * @return
     */

    int getHallSubNavigationDefaultId();
    /**
     * 记录指定的一级导航当前选中的二级Tab
     *
     * @param navPosition
     * @param subNavPosition
     */
    void setHallNavigationDefaultPos(int navPosition, int subNavPosition);
    /**
     * Takes one int and returns one int; the interface fixes neither the range of the argument nor
     * the value returned for a position that was never recorded, so callers should not assume a
     * default.
     */
    int getHallNavigationDefaultPos(int pos);
    /**
     * 请求首页一级导航数据下相应二级页面的数据
     *
     * @param navPosition    一级导航的position
     * @param subNavPosition 相应的一级导航下得到的二级导航数据
     */
    void requestHallMods(int navPosition, int subNavPosition);

    /**
     * 请求首页一级导航数据下相应二级导航下的模块数据
     *
     * @param navPosition    一级导航的position
     * @param subNavPosition 相应的一级导航下得到的二级导航数据
     * @param from           请求来源
     * @param needCache      是否开启缓存
     */
    void requestHallMods(int navPosition, int subNavPosition, int from, boolean needCache);

    /**
     * 刷新当前模块
     */
    void requestRefresh(int navPosition, int subNavPosition);

    /**
     * 刷新当前模块
     *
     * @param position
     */
    void requestRefresh(int navPosition, int subNavPosition, int position);

    /**
     * 刷新当前模块
     *
     * @param position
     * @param jmModBean
     */
    void requestRefresh(int navPosition, int subNavPosition, int position, int jmModBean);

    /**
     * 获取首页模块
     *
     * @param bean
     */
    void requestHallModData(@NotNull JMHallModBean bean);

    /**
     * 获取首页更多模块
     *
     * @param bean
     */
    void requestHallModMoreData(@NotNull JMHallModBean bean);

    /**
     * 获取首页模块,并传递模块id
     *
     * @param bean
     */
    void requestHallModData2(@NotNull JMHallModBean bean);

    /**
     * 获取首页更多模块,并传递模块id
     *
     * @param bean
     */
    void requestHallModMoreData2(@NotNull JMHallModBean bean);

    /**
     * 获取精选模块数据
     */
    void requestHallModsNew();

    /**
     * 获取当前请求数据的pageId
     *
     * @return
     */
    int getCurrentPageId();

    /**
     * 根据指定pageId,from 设置当前pageId
     *
     * @param pageId
     * @param from
     */
    void setCurrentPageId(int pageId, int from);

    /**
     * 移除指定页面的缓存
     *
     * @param pageId
     * @param from
     */
    void removeCache(int pageId, int from);

    /**
     * 获取精彩tab对应的整个视图集合数据
     *
     * @param tabBean
     */
    void requestHallMoreMods(@Nullable JMHallTabBean tabBean);

    /*********************************************************************************************
     * 其他
     ********************************************************************************************/
    /**
     * 获取首页我种收藏的 RefreshTime
     */
    void requestRefreshCollection();

    /**
     * 清除足迹
     */
    void requestCleanMyFootPrint();

    /**
     * 刷新距离
     *
     * @param uid
     */
    void requestFriendDistance(long uid);

    /**
     * Takes no argument and returns nothing, so any outcome comes back through the
     * implementation's own state or callbacks rather than to the caller.
     */
    void requestLocationOff();

    /**
     * 请求附近列表
     */
    void requestPeopleNearby(@NotNull EmptyMarker nearbyPresenter);

    /**
     * @param from
     * @param function2 结果回调
     */
    void requestHomeSpotList(int from, @NotNull Function2<? super PagedListResponse, ? super Integer, Unit> function2);

    /**
     * 更新视频观看记录
     *
     * @param position
     */
    void updateVideoViewed(long position);

    /**
     * 获取视频列表
     *
     * @return
     */
    @Nullable
    Object getVideoList(@NotNull Continuation<? super Ret<ArrayList<JmUserExt.RecommendVideo>>> continuation);

    /*********************************************************************************************
     * 房间推荐页
     ********************************************************************************************/
    /**
     * 查询房间推荐页
     */
    void queryUserRoomRecommend(@NotNull Function2<? super JmRoomExt.UserRoomRecommendRes, ? super Integer, Unit> targetMethod);

    /**
     * 请求房间推荐页配置
     */
    void reqRoomRecommendConfig();

    /**
     * 获取房间推荐页配置
     */
    @Nullable
    JmUserExt.UserRoomRecommendConfRes getRoomRecommendConfig();

    /**
     * 设置房间推荐页配置
     */
    void setRoomRecommendConfig(@Nullable JmUserExt.UserRoomRecommendConfRes conf);

    /**
     * 开始进入房间推荐的倒计时
     */
    void startRoomRecommendCount();

    /*********************************************************************************************
     * 更多页面返回时响应区域
     ********************************************************************************************/
    /**
     * 从更多返回
     */
    void pathFollowBack();

}
