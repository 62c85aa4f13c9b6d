/*
 * Keeps the app's gift catalogue and handles gift actions. It fetches the gift config, per-room
 * gift lists, effect thresholds and flower counts over the network. It builds beans from config
 * items into id-keyed maps and helper stores, and it sends, buys and transfers gifts. onStart must
 * run first: it creates the stores and download manager that later callbacks write into, and it
 * registers for the four push commands that onPush routes to the handle methods. Login, room-join
 * and config-update events trigger the refresh requests, and results reach listeners through
 * dispatchEvent or EventBus.post.
 */
package com.tellalor.sing.service.gift;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.http.v2.CacheType;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.gift.data.JMGiftWallBean;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomSize;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.IntArrayUtils;

import session.AppSessionProvider;
import config.ConfigUpdateEvent;
import config.RoomGiftListEvent;
import event.EventBus;
import event.BindPhoneStatusEvent;
import event.BindPhoneSuccessEvent;
import event.InsufficientBalanceEvent;
import event.NoMoneyEvent;
import app.model2.ToastEvent;
import app.service.BaseService;
import app.service.DependsOn;
import app.service.IService;
import app.service.ServiceLocator;
import app.gift.BindPhoneListStore;
import app.gift.GiftAnimFactory;
import app.gift.GiftDataManager;
import app.gift.GiftDataStore;
import app.gift.GiftFilter;
import app.gift.GiftListStore;
import app.gift.GiftManager;
import app.gift.NewUserGiftManager;
import app.gift.RoomGiftStore;
import app.web.config.HostConfig;
import app.im.payload.ImPayloads;
import app.log.Logger;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import app.net.request.GiftLongLinkCall.BatchPresentCall;
import app.net.request.GiftLongLinkCall.BuyGiftCall;
import app.net.request.GiftLongLinkCall.GetGiftWallCall;
import app.net.request.GiftLongLinkCall.GiftDynamicCall;
import app.net.request.GiftLongLinkCall.GrayGiftWallCall;
import app.net.request.GiftLongLinkCall.PresentCall;
import app.net.request.GiftLongLinkCall.RoomGiftCall;
import app.net.request.GiftLongLinkCall.TransferGiftCall;
import app.net.request.GiftExtCall.GiftConfigCall;
import app.net.request.RoomRequest2.GetFlowerInfoRequest;
import app.net.request.RoomRequest2.GiftEffectsThresholdRequest;
import app.net.request.RoomRequest2.PresentFlowerRequest;
import app.net.request.UserExtRequest.GetBindPhoneItemRequest;
import org.greenrobot.eventbus.Subscribe;
import task.PrioritizedTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

/**
 * The service is declared to depend on AppSessionProvider, which arrives in onStart's
 * dependencies. It implements GiftManager for callers and the push-listener interface so
 * TransmitService can deliver pushes to onPush.
 */
@DependsOn(depend = AppSessionProvider.class)
public class JMGiftService extends BaseService implements GiftManager, com.dalvenix.core.connect.ProtoPushListener {

    private static final String TAG = "GiftService";

    /**
     * Every configured gift from the latest config response. It stays null until reqGiftConfig
     * succeeds, and each response replaces it wholesale. Arrays.asList makes it a fixed-size view
     * over the response array, so items cannot be added to it.
     */
    private List<JmGiftExt.JmGiftConfigItem> mGiftList; //（所有礼物）
    private BindPhoneListStore mBindPhoneGiftManager;
    /**
     * Room id mapped to that room's gift ids, filled by queryRoomGift. A response with a null or
     * empty list leaves any earlier entry for that room unchanged.
     */
    private Map<Long, List<Integer>> mRoomGiftListMap = new HashMap<>(); //房间礼物数据Map
    /**
     * Gift id mapped to its list of linked ids taken from item.giftNumber. updateGiftNumLists
     * rebuilds it from scratch and passes this same map instance to mGiftDataManager.
     */
    private Map<Integer, List<Integer>> mGiftNumListMap = new HashMap<>(); //关联礼物数据Map
    /**
     * Gift id mapped to the bean built from config, filled by putGiftBeanMap. Only onStart clears
     * it, so ids missing from a later config stay readable through getIdGiftBean.
     */
    private Map<Integer, JMGiftsBean> mGiftBeanMap = new HashMap<>(); //整理好的礼物数据Map
    private NewUserGiftManager mNewUserGiftManager;
    /**
     * Level key mapped to its required value. The threshold response replaces the whole map by
     * reference, and each entry is also written to SharedData so lookups have a persisted
     * fallback.
     */
    private Map<String, Long> mGiftEffectsThreshold = new HashMap<>(); //礼物所需要达到的爵位等级
    /**
     * Declared as the concrete GiftDataStore so this class can call setKeyword, setDynamicGifts,
     * setLinkedGiftIds and setClassifies, while getGiftDataManager exposes it as the
     * GiftDataManager interface.
     */
    private GiftDataStore mGiftDataManager;
    /**
     * onStart assigns it a RoomGiftStore. updateBijouGifts fills it only with beans whose category
     * id is 1.
     */
    private GiftListStore mBijouDataManager;
    private GiftDownloadManager mGiftDownloadManager;
    /**
     * Starts as an empty message so getOnlineFlower returns a non-null object before any broadcast
     * or query arrives. setOnlineFlower later swaps in the received instance itself.
     */
    private JmRoomExt.JmOnlineFlower mOnlineFlower = new JmRoomExt.JmOnlineFlower();

    /**
     * Both no-money codes are checked together in buyGift, sendGift and sendBatchGift. sendGift
     * answers them with InsufficientBalanceEvent plus a toast, while the other two answer with
     * NoMoneyEvent.
     */
    private static final int ERROR_CODE_NO_MONEY_1 = 32002;
    private static final int ERROR_CODE_NO_MONEY_2 = 32001;
    private static final int ERROR_CODE_IM_GIFT_NOT_FRIENDS = 31010;
    /**
     * For this code the server message may hold a "#@@#" separator, which dispatchSplitMessage
     * splits into a toast and a path event.
     */
    private static final int ERROR_CODE_SENSITIVE_WORD = 31073;//敏感词

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        Logger.info(TAG, "GiftService onStart");
        // The download manager is a shared singleton. Pointing its listener at the store just
        // created here sends download callbacks to the same object that broadcast handlers later
        // read beans from.
        mGiftDownloadManager = GiftDownloadManager.getInstance();
        mGiftDataManager = new GiftDataStore();
        mBindPhoneGiftManager = new BindPhoneListStore();
        mGiftDownloadManager.setListener(mGiftDataManager);
        mNewUserGiftManager = new NewUserGiftManager();
        mBijouDataManager = new RoomGiftStore();//促销礼物列表管理实例
        // All four maps are emptied so a repeated onStart does not keep data from an earlier run.
        // mGiftList and mOnlineFlower are not reset here.
        mRoomGiftListMap.clear();
        mGiftNumListMap.clear();
        mGiftBeanMap.clear();
        mGiftEffectsThreshold.clear();
        // Removing this listener first stops a repeated onStart from leaving an older registration
        // in place. Each addPushListener pairs a command number with the nano message class used
        // to parse its payload, and onPush switches on the same four numbers.
        com.dalvenix.core.connect.TransmitService.getInstance().removePushListener(this);
        com.dalvenix.core.connect.TransmitService.getInstance().addPushListener(this, 400101, JmGiftExt.JmGiftBroadcastBatch.class);
        com.dalvenix.core.connect.TransmitService.getInstance().addPushListener(this, 100120, JmRoomExt.JmOnlineFlower.class);
        com.dalvenix.core.connect.TransmitService.getInstance().addPushListener(this, 100121, JmRoomExt.JmBroadcastPresentFlower.class);
        com.dalvenix.core.connect.TransmitService.getInstance().addPushListener(this, 400102, JmGiftExt.JmMagicGiftBroadcast.class);
    }

    @Override
    public void onLogin() {
        // Runs after onStart has created mGiftDataManager. Calling clearKeyword before that would
        // throw.
        super.onLogin();
        Logger.info(TAG, "GiftService onLogin");
        // The two requests are independent and their responses may arrive in any order. Neither
        // one depends on the gift config being loaded.
        getGiftEffectsThreshold();
        queryGiftDynamicIds();
        mGiftDataManager.clearKeyword();//用户登录成功后才清空
    }

    /**
     * 接收礼物广播
     */
    @Override
    public void onPush(int command, MessageNano data, Map<String, String> extras) throws JSONException {
        // Each registered command goes to its own handler. A command outside the four cases is
        // only logged and then dropped.
        Logger.info(TAG, "GiftBroadcast success id = " + command);
        switch (command) {
            case 100120:
                //接收鲜花在线人数数广播
                handleOnlineFlowerBroadcast(data);
                break;
            case 400101:
                //接收礼物广播,查看是否有可展示的礼物.
                handleGiftBroadcastBatch(data);
                break;
            case 400102://魔法表情
                handleMagicGiftBroadcast(data);
                break;
            case 100121:
                handlePresentFlowerBroadcast(data);
                break;
        }
    }

    /**
     * 用户进房成功，重新请求一些基础数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomSize event) {
        // The RoomSize event only serves as a trigger, and its contents are not read. The handler
        // runs on a background thread, and the three requests below do not wait for each other.
        Logger.info(TAG, "onRoomJoinSuccess");

        // 获取礼物列表
        reqGiftConfig();
        // 获取礼物爵位需求
        getGiftEffectsThreshold();
        // 请求鲜花在线人数
        queryFlower();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(ConfigUpdateEvent event) {
        Logger.info(TAG, "onSystemConfigUpdate");
        // A null event or null config is ignored. Config type 1 triggers the full refresh, type 3
        // only the room gift list, and any other type does nothing.
        if (event != null && event.getConfig() != null) {
            if (event.getConfig().type == 1) {
                // 获取礼物列表
                reqGiftConfig();
                // 获取礼物爵位需求
                getGiftEffectsThreshold();
                // 获取当前服务器的房间礼物列表
                queryCurrentRoomGift();
            } else if (event.getConfig().type == 3) {
                // 获取当前服务器的房间礼物列表
                queryCurrentRoomGift();
            }
        }
    }

    /**
     * 获取礼物列表，以及相关配置
     */
    @Override
    public void reqGiftConfig() {
        Logger.info(TAG, "getGiftConfig");
        // The request is sent with no fields set. Every success runs the whole rebuild pipeline
        // below from the new response.
        JmGiftExt.JmGiftConfigReq req = new JmGiftExt.JmGiftConfigReq();
        GiftConfigCall call = new GiftConfigCall(req) {
            @Override
            public void onResponse(JmGiftExt.JmGiftConfigRes response, boolean isFromNet) {
                super.onResponse(response, isFromNet);
                Logger.info(TAG, "GetGiftConfig response success " + (response == null ? " response is null" : " gift size is " + response.gifts.length));
                if (response != null) {
                    // This flag is written to SharedData on every non-null response, so other code
                    // can tell that the config has been fetched at least once.
                    SharedData.getInstance().putBoolean("REQ_GIFT_CONFIG_STATE", true);
                    mGiftList = Arrays.asList(response.gifts); //礼物配置列表(所有礼物)
                    mGiftDataManager.setClassifies(Arrays.asList(response.classifyList));//礼物分组配置
                    // The order matters here. Beans are built from the fresh mGiftList, indexed
                    // into mGiftBeanMap, queued for download and filtered into the hot-sale store,
                    // all from the same list. The success result is dispatched before
                    // updateGiftNumLists refreshes the linked-id map.
                    List<JMGiftsBean> giftsBeanList = JMGiftService.this.buildGiftBeans(mGiftList);
                    JMGiftService.this.putGiftBeanMap(giftsBeanList);
                    JMGiftService.this.downloadGifts(giftsBeanList); //下载礼物资源
                    JMGiftService.this.updateBijouGifts(giftsBeanList);//过滤出热卖礼物包并刷新
                    mNewUserGiftManager.loadConfig(response);//首充礼物
                    // FailedGiftResult doubles as the success signal: the flag true means the
                    // config loaded, and onError sends false with the error message.
                    JMGiftService.this.dispatchEvent(new OperationResult.FailedGiftResult(true, "下载成功"));
                    JMGiftService.this.updateGiftNumLists(mGiftList);//更新整理关联礼物ID列表
                }
            }

            @Override
            public void onError(DataException error, boolean isFromNet) {
                super.onError(error, isFromNet);
                Logger.error(TAG, "GetGiftConfig response error = " + error.getMessage());
                JMGiftService.this.dispatchEvent(new OperationResult.FailedGiftResult(false, error.getMessage()));
            }
        };
        call.execute();
    }

    /**
     * 请求绑手机赠送的礼物
     * 如果是绑手机之后，请求到礼物后，发送通知。
     */
    public void queryBindPhoneGift(final int type) {
        Logger.info(TAG, "queryBindPhoneGift");
        // A response with a null body or null list updates nothing and posts no event. type 1 adds
        // BindPhoneSuccessEvent ahead of the status event, for callers reacting to a finished
        // phone binding.
        JmUserExt.JmGetBindPhoneItemReq request = new JmUserExt.JmGetBindPhoneItemReq();
        GetBindPhoneItemRequest getBindPhoneItemRequest = new GetBindPhoneItemRequest(request) {
            @Override
            public void onResponse(JmUserExt.JmGetBindPhoneItemRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "queryBindPhoneGift success");
                if (response != null && response.list != null) {
                    mBindPhoneGiftManager.updateBindPhoneItems(response);
                    //绑手机获取礼物后的通知事件
                    if (type == 1) {
                        EventBus.post(new BindPhoneSuccessEvent());
                    }
                    // The status event carries 1 on a usable response and 0 on error, so
                    // subscribers can tell whether the bind-phone item list is current.
                    EventBus.post(new BindPhoneStatusEvent(1));
                }
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> who) {
                Logger.info(TAG, "queryBindPhoneGift onError");
                super.onError(error, who);
                EventBus.post(new BindPhoneStatusEvent(0));
            }
        };
        getBindPhoneItemRequest.execute();
    }

    /**
     * 接收礼物广播
     */
    public final void handleGiftBroadcastBatch(MessageNano data) throws JSONException {
        Logger.info(TAG, "礼物广播--handleGiftBroad()");
        // Payloads of any other message type are ignored, which also guards the cast below.
        if (data == null || !(data instanceof JmGiftExt.JmGiftBroadcastBatch)) {
            return;
        }
        // 调取创建礼物动画model的方法
        JmGiftExt.JmGiftBroadcastBatch msg = (JmGiftExt.JmGiftBroadcastBatch) data;
        JmGiftExt.JmGiftBroadcast[] giftBroadcasts = msg.giftBroadcast;

        // Each broadcast is first matched to a local bean by giftEntry. The bean may be null if
        // the config has not loaded, and GiftAnimFactory decides whether an animation model can
        // still be built.
        if (giftBroadcasts != null && giftBroadcasts.length > 0) {
            // 获取广播信息的礼物  并且初始化
            for (JmGiftExt.JmGiftBroadcast giftBroad : giftBroadcasts) {
                // sendType 1 and 3 only show the animation, and both run the same steps apart from
                // their log text. Every other sendType also emits room-display events, medal
                // events and receive analytics.
                if (giftBroad.sendType == 1) {
                    JMGiftsBean giftsBean = mGiftDataManager.getGiftById(giftBroad.giftEntry);
                    Logger.error(TAG, "giftsBean == null:" + (giftsBean == null));
                    JMGiftAnimBean animBean = GiftAnimFactory.createBroadcastAnim(giftBroad, giftsBean);
                    // 礼物model检测是否需要显示礼物动画
                    if (animBean == null) {
                        Logger.error(TAG, "GiftBroad is error,  gift id is " + giftBroad.giftEntry);
                        return;
                    }
                    //视频通话发送礼物
                    Logger.info(TAG, "视频通话礼物广播");
                    dispatchEvent(new OperationResult.GiftAnimShowEvent(animBean));
                } else if (giftBroad.sendType == 3) {
                    JMGiftsBean giftsBean = mGiftDataManager.getGiftById(giftBroad.giftEntry);
                    //语音连线送礼物动画
                    Logger.error(TAG, "giftsBean == null:" + (giftsBean == null));
                    JMGiftAnimBean animBean = GiftAnimFactory.createBroadcastAnim(giftBroad, giftsBean);
                    // 礼物model检测是否需要显示礼物动画
                    if (animBean == null) {
                        Logger.error(TAG, "GiftBroad is error,  gift id is " + giftBroad.giftEntry);
                        return;
                    }
                    Logger.info(TAG, "语音通话礼物广播");
                    dispatchEvent(new OperationResult.GiftAnimShowEvent(animBean));
                } else {
                    JMGiftsBean giftsBean = mGiftDataManager.getGiftById(giftBroad.giftEntry);
                    JMGiftAnimBean animBean = GiftAnimFactory.createBroadcastAnim(giftBroad, giftsBean);
                    // 礼物model检测是否需要显示礼物动画
                    if (animBean == null) {
                        Logger.error(TAG, "GiftBroad is error,  gift id is " + giftBroad.giftEntry);
                        return;
                    }
                    Logger.info(TAG, "giftBroadcast is all room show " + giftBroad.type);
                    // giftBroad.type selects a full broadcast event, which carries the broadcast
                    // id, receiver and extra data, or a nameplate-only event. Both wrap the same
                    // animation bean.
                    if (giftBroad.type) {
                        dispatchEvent(new OperationResult.GiftBroadcastEvent(animBean, giftBroad.id, giftBroad.receiveId, giftBroad.guildNameplate, giftBroad.extraData));
                    } else {
                        dispatchEvent(new OperationResult.GiftNameplateEvent(animBean, giftBroad.guildNameplate));
                    }
                    // Only gifts of type 11 get an extra medals event. Its medal list is set only
                    // when the broadcast carries at least one medal.
                    if (giftsBean.getType() == 11) {
                        OperationResult.GiftAnimMedalsEvent event = new OperationResult.GiftAnimMedalsEvent(animBean, giftBroad.type);
                        JmRoomExt.JmBroadcastChat.Medal[] medals = giftBroad.medals;
                        if (medals != null && medals.length > 0) {
                            event.setMedals(Arrays.asList(medals));
                        }
                        dispatchEvent(event);
                    }
                    // 收到礼物时进行打点
                    long roomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();
                    if (roomId > 0 && giftBroad.receiveId == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
                        // The coins argument is 0 here, and trackReceivedGift replaces it with the
                        // bean's price when the gift id is known.
                        trackReceivedGift(String.valueOf(giftBroad.roomId), giftBroad.giftEntry, giftBroad.giftNum, 0, String.valueOf(giftBroad.id));
                    }
                }
            }
        }
    }

    /**
     * 魔法表情
     */
    public final void handleMagicGiftBroadcast(MessageNano data) {
        if (data == null || !(data instanceof JmGiftExt.JmMagicGiftBroadcast)) {
            return;
        }
        // 调取创建礼物动画model的方法
        JmGiftExt.JmMagicGiftBroadcast msg = (JmGiftExt.JmMagicGiftBroadcast) data;
        Logger.info(TAG, "handleMagicGift");
        // The broadcast is turned into a chat line rather than an animation. The bean holds the
        // receiver, count and sender, the message holds the sender name and effect name with type
        // 21, and it is appended to the room's talk controller.
        JMTalkBean MagicGift = new JMTalkBean();
        MagicGift.setToId(msg.receiveId);
        MagicGift.setValue(msg.giftNum);
        MagicGift.setToName(msg.receiveName);
        MagicGift.setName(msg.name);
        JMTalkMessage hiMsg = new JMTalkMessage(msg.id);
        hiMsg.setName(msg.name);
        hiMsg.setContent(msg.effectName);
        hiMsg.setType(21);
        hiMsg.setData(MagicGift);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().addMessage(hiMsg);
    }

    /**
     * 鲜花在线广播
     */
    public final void handleOnlineFlowerBroadcast(MessageNano data) {
        if (data == null || !(data instanceof JmRoomExt.JmOnlineFlower)) {
            return;
        }
        // The push instance itself becomes the stored value that getOnlineFlower returns, and
        // listeners receive the same object.
        JmRoomExt.JmOnlineFlower flowerBroadcast = (JmRoomExt.JmOnlineFlower) data;
        Logger.debugFormatted(TAG, "send online flower broadcast event", flowerBroadcast.toString());
        setOnlineFlower(flowerBroadcast);
        dispatchEvent(new OperationResult.OnlineFlowerUpdateEvent(flowerBroadcast));
    }

    /**
     * 赠送鲜花礼物广播
     */
    public final void handlePresentFlowerBroadcast(MessageNano data) {
        if (data == null || !(data instanceof JmRoomExt.JmBroadcastPresentFlower)) {
            return;
        }
        JmRoomExt.JmBroadcastPresentFlower presentFlower = (JmRoomExt.JmBroadcastPresentFlower) data;
        // The flower animation is always built from the bean stored under gift id 8, whatever gift
        // the push names. A missing bean is passed through to the factory.
        JMGiftsBean flowerBean = mGiftDataManager.getGiftById(8);
        // 调取创建礼物动画model的方法
        JMGiftAnimBean animBean = GiftAnimFactory.createFlowerAnim(presentFlower, flowerBean);
        // 礼物model检测是否需要显示礼物动画
        if (animBean == null) {
            Logger.error(TAG, "Flower is error,  gift id is " + presentFlower.id);
            return;
        }
        Logger.debugFormatted(TAG, "send flower broadcast event", animBean.toString());
        // The result is wrapped in GiftAnimHolder, not in the GiftAnimShowEvent used for gift
        // batches, so it reaches a different set of listeners.
        dispatchEvent(new OperationResult.GiftAnimHolder(animBean));
    }

    /**
     * 获取房间礼物列表
     */
    @Override
    public void queryRoomGift(final long roomId) {
        // The roomId is captured by the callback, so the response is stored under the room that
        // was requested, even if the session has since changed rooms.
        JmGiftExt.JmGiftRoomGiftReq request = new JmGiftExt.JmGiftRoomGiftReq();
        request.roomId = roomId;

        RoomGiftCall call = new RoomGiftCall(request) {
            @Override
            public void onResponse(JmGiftExt.JmGiftRoomGiftRes response, boolean isFromNet) {
                super.onResponse(response, isFromNet);
                Logger.info(TAG, "queryRoomGift success ");
                // If the converted list is null or empty, nothing is stored and no
                // RoomGiftListEvent fires. Listeners then keep whatever list they last received.
                Integer[] currentRoomGiftList = IntArrayUtils.toIntegerArray(response.list);
                if (currentRoomGiftList != null && currentRoomGiftList.length > 0) {
                    // The ids are copied into a new ArrayList, so the stored list is growable and
                    // separate from the response array.
                    List<Integer> cachedGiftIdList = new ArrayList<>();
                    cachedGiftIdList.clear();
                    cachedGiftIdList.addAll(Arrays.asList(currentRoomGiftList));
                    if (cachedGiftIdList.size() > 0) {
                        mRoomGiftListMap.put(roomId, cachedGiftIdList);
                        //房间礼物数据加载完毕
                        JMGiftService.this.dispatchEvent(new RoomGiftListEvent(cachedGiftIdList));
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isFromNet) {
                super.onError(error, isFromNet);
                Logger.errorFormatted(TAG, "queryRoomGift error %s", error.getMessage());
            }
        };
        // NetFirst is passed as the cache mode here and in getGiftWall, while the other calls use
        // the default execute.
        call.execute(CacheType.NetFirst);
    }

    /**
     * 请求鲜花在线人数
     */
    @Override
    public void queryFlower() {
        Logger.info(TAG, "queryFlower");
        JmRoomExt.JmFlowerInfoReq request = new JmRoomExt.JmFlowerInfoReq();
        GetFlowerInfoRequest queryFlowerRequest = new GetFlowerInfoRequest(request) {
            @Override
            public void onResponse(JmRoomExt.JmFlowerInfoRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "queryFlower success " + (response == null ? " is null" : String.valueOf(response.info)));
                // A missing body or info leaves the stored flower data unchanged and notifies
                // nobody.
                if (response == null || response.info == null) {
                    return;
                }
                // The same info is sent through two channels: dispatchEvent and EventBus.
                JMGiftService.this.setOnlineFlower(response.info);
                JMGiftService.this.dispatchEvent(new OperationResult.OnlineFlowerUpdateEvent(response.info));
                EventBus.post(new OperationResult.OnlineFlowerEvent(response.info));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "queryFlower error = " + error.getMessage());
            }
        };
        queryFlowerRequest.execute();
    }

    @Override
    public void sendFlower(long[] receiverIds) {
        Logger.info(TAG, "sendFlower receiverIds " + receiverIds.length);
        // An empty array returns before any request, so no SimpleGiftResult is dispatched for it.
        if (receiverIds.length <= 0) {
            return;
        }

        JmRoomExt.JmPresentFlowerReq request = new JmRoomExt.JmPresentFlowerReq();
        request.targetIds = receiverIds;
        PresentFlowerRequest presentFlowerRequest = new PresentFlowerRequest(request) {
            @Override
            public void onResponse(JmRoomExt.JmPresentFlowerRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "sendFlower success " + response.toString());
                JMGiftService.this.dispatchEvent(new OperationResult.SimpleGiftResult(true, "发送鲜花成功"));
                // After a successful send the flower info is fetched again, so both event channels
                // receive the updated count.
                JMGiftService.this.queryFlower();
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "sendFlower error " + error.getMessage());
                JMGiftService.this.dispatchEvent(new OperationResult.SimpleGiftResult(false, error.getMessage()));
            }
        };
        presentFlowerRequest.execute();
    }

    // ---------------------------------------send gift --------------------------------

    /**
     * 购买礼物
     */
    @Override
    public void buyGift(final int giftId, int num) {
        Logger.infoFormatted(TAG, "buyGift giftId = %d,number = %d", giftId, num);
        JmGiftExt.JmBuyGiftReq request = new JmGiftExt.JmBuyGiftReq();
        // The server receives the gift id and quantity. A success only produces a fixed toast, and
        // the response body is not read.
        request.giftId = giftId;
        request.amount = num;

        BuyGiftCall call = new BuyGiftCall(request) {
            @Override
            public void onResponse(JmGiftExt.JmBuyGiftRes response, boolean isFromNet) {
                super.onResponse(response, isFromNet);
                Logger.info(TAG, "buyGift success gift ");
                JMGiftService.this.dispatchEvent(new ToastEvent("购买成功~"));
            }

            @Override
            public void onError(DataException error, boolean isFromNet) {
                super.onError(error, isFromNet);
                Logger.error(TAG, "buyGift error gift id = " + giftId + " msg= " + error.getMessage());
                if (error.getErrorCode() == ERROR_CODE_NO_MONEY_1 || error.getErrorCode() == ERROR_CODE_NO_MONEY_2) {
                    JMGiftService.this.dispatchEvent(new NoMoneyEvent());
                } else {
                    JMGiftService.this.dispatchEvent(new ToastEvent(error.getMessage()));
                }
            }
        };
        call.execute();
    }

    @Override
    public void sendGift(int sendType, long receiverId, int giftId, int giftNum, int costCoins, String msg, int micTotal, int selectedCount) {
        // Fills in action 0 and isCombo false for callers that do not use those options.
        sendGift(sendType, receiverId, giftId, giftNum, costCoins, msg, micTotal, selectedCount, 0, false);
    }

    public void sendGift(long receiverId, int giftId, int giftNum, int costCoins, String msg, int micTotal, int selectedCount) {
        // Uses sendType 0 and the same defaults as the overload above.
        sendGift(0, receiverId, giftId, giftNum, costCoins, msg, micTotal, selectedCount);
    }

    /**
     * 送礼
     */
    @Override
    public void sendGift(int sendType, long receiverId, int giftId, int giftNum, int costCoins, String msg, int micTotal, int selectedCount, int action, boolean isCombo) {
        Logger.info(TAG, "sendGift receiverId= " + receiverId + " giftId= " + giftId + " giftNum= " + giftNum);
        // Every argument except costCoins, micTotal and selectedCount goes into the request. Those
        // three only feed trackSendGift after a success.
        JmGiftExt.JmGiftPresentReq request = new JmGiftExt.JmGiftPresentReq();
        request.toId = receiverId;
        request.giftEntry = giftId;
        request.giftNum = giftNum;
        request.msg = msg;
        request.sendType = sendType;
        request.action = action;
        request.isCombo = isCombo;
        PresentCall call = new PresentCall(request) {
            @Override
            public void onResponse(JmGiftExt.JmGiftPresentRes response, boolean isFromNet) {
                super.onResponse(response, isFromNet);
                Logger.info(TAG, "sendGift success gift " + (response == null ? "is null" : response.id));
                // With a non-null response, the present result is dispatched with the combo flag
                // and sendType. Type 2 sends also get a GiftSendResult echoing the request, and
                // updateGiftByType saves the message as the keyword for type 11 gifts.
                if (response != null) {
                    JMGiftService.this.dispatchEvent(new OperationResult.GiftPresentResult(true, isCombo, "发送成功", response, sendType));
                    if (sendType == 2) {
                        JMGiftService.this.dispatchEvent(new OperationResult.GiftSendResult(true, receiverId, giftId, giftNum, msg, action));
                    }
                    updateGiftByType(giftId, msg);
                }
                // The action 1 tracking and the send tracking below run on every success, even
                // when the response body is null.
                if (1 == action) {//通话限制送礼成功
                    AnalyticsHelper.INSTANCE.trackPaymentLimitSendGiftSuccess(receiverId);
                }
                trackSendGift(giftId, giftNum, costCoins, String.valueOf(receiverId), micTotal, selectedCount, true, "");
            }

            @Override
            public void onError(DataException error, boolean isFromNet) {
                super.onError(error, isFromNet);
                Logger.error(TAG, "sendGift error gift id = " + giftId + " msg= " + error.getMessage());
                // The error codes are checked in order. No money gives a balance event plus a
                // toast. A sensitive word goes through dispatchSplitMessage. The not-friends code
                // gives a GiftRecordList payload with the original send details. Anything else is
                // shown as a toast.
                if (error.getErrorCode() == ERROR_CODE_NO_MONEY_1 || error.getErrorCode() == ERROR_CODE_NO_MONEY_2) {
                    JMGiftService.this.dispatchEvent(new InsufficientBalanceEvent());
                    JMGiftService.this.dispatchEvent(new ToastEvent(error.getMessage()));
                } else if (error.getErrorCode() == ERROR_CODE_SENSITIVE_WORD) {//敏感词
                    dispatchSplitMessage(error.getMessage());
                } else if (error.getErrorCode() == ERROR_CODE_IM_GIFT_NOT_FRIENDS) {//发送通聊礼物的时候，判断对方是否是好友
                    JMGiftService.this.dispatchEvent(new ImPayloads.GiftRecordList(receiverId, giftId, giftNum, error.getMessage(), action));
                } else {
                    JMGiftService.this.dispatchEvent(new ToastEvent(error.getMessage()));
                }
            }
        };
        call.execute();
    }

    public void sendBatchGift(List<Long> receiverIds, int giftId, int giftNum, int costCoins, String msg, int micTotal, int selectedCount) {
        // Defaults to sendType 0, a non-IM gift and no combo.
        sendBatchGift(0, false, receiverIds, giftId, giftNum, costCoins, msg, micTotal, selectedCount, false);
    }

    //批量送礼
    @Override
    public void sendBatchGift(int sendType, boolean isIMGift, List<Long> receiverIds, int giftId, int giftNum, int costCoins, String msg, int micTotal, int selectedCount, boolean isCombo) {
        Logger.info(TAG, "sendGift isIMGift = " + isIMGift + ", receiverId= " + receiverIds.toString() + ", receiverSize=" + receiverIds.size() + " giftId= " + giftId + " giftNum= " + giftNum);
        // An empty list returns before any request, so no result or tracking event fires.
        if (receiverIds.size() == 0) {
            return;
        }
        JmGiftExt.JmGiftBatchPresentReq request = new JmGiftExt.JmGiftBatchPresentReq();
        request.toIds = toLongArray(receiverIds);//批量id数组
        request.giftEntry = giftId;//礼物Id
        request.giftNum = giftNum;//礼物数量
        request.msg = msg;//消息文本
        request.isCombo = isCombo;//是否连击

        BatchPresentCall call = new BatchPresentCall(request) {
            @Override
            public void onResponse(JmGiftExt.JmGiftPresentRes response, boolean isFromNet) {
                super.onResponse(response, isFromNet);
                Logger.info(TAG, "sendBatchGift success gift " + (response == null ? "is null" : response.name));
                if (response != null) {
                    JMGiftService.this.dispatchEvent(new OperationResult.GiftPresentResult(true, isCombo, "发送成功", response, sendType));
                    updateGiftByType(giftId, msg);
                }
                // Receivers are recorded as one comma-joined string; for example the ids 5 and 9
                // give "5,9". isSingle is true here as well.
                trackSendGift(giftId, giftNum, costCoins, joinIds(receiverIds).toString(), micTotal, selectedCount, true, "");
            }

            @Override
            public void onError(DataException error, boolean isFromNet) {
                super.onError(error, isFromNet);
                Logger.error(TAG, "sendGift error gift id = " + giftId + " msg= " + error.getMessage());
                if (error.getErrorCode() == ERROR_CODE_NO_MONEY_1 || error.getErrorCode() == ERROR_CODE_NO_MONEY_2) {
                    JMGiftService.this.dispatchEvent(new NoMoneyEvent());
                } else {
                    JMGiftService.this.dispatchEvent(new ToastEvent(error.getMessage()));
                }
            }
        };
        call.execute();
    }

    /**
     * 礼物转赠
     */
    public void transferGift(int giftId, long receiverId, int number) {
        Logger.infoFormatted(TAG, "transferGift giftId=%d, receiverId=%d, num=%d", giftId, receiverId, number);
        // The request carries the gift id, target and count. Success is signalled only when
        // response.flag is true, and a false flag dispatches no event at all.
        JmGiftExt.JmTransferGiftReq request = new JmGiftExt.JmTransferGiftReq();
        request.giftEntry = giftId;
        request.toId = receiverId;
        request.giftNum = number;
        TransferGiftCall call = new TransferGiftCall(request) {
            @Override
            public void onResponse(JmGiftExt.JmTransferGiftRes response, boolean isFromNet) {
                super.onResponse(response, isFromNet);
                Logger.infoFormatted(TAG, "transferGift success %b", response.flag);
                if (response.flag) {
                    JMGiftService.this.dispatchEvent(new OperationResult.TransferGiftResult(true, "转赠成功", response));
                }
            }

            @Override
            public void onError(DataException error, boolean isFromNet) {
                super.onError(error, isFromNet);
                Logger.errorFormatted(TAG, "transferGift error %s ", error.getMessage());
                // The failure result carries the error message and a null response.
                JMGiftService.this.dispatchEvent(new OperationResult.TransferGiftResult(false, error.getMessage(), null));
            }
        };
        call.execute();
    }

    /**
     * 获取礼物爵位需求
     */
    public void getGiftEffectsThreshold() {
        Logger.info(TAG, "getGiftEffectsThreshold start");
        JmRoomExt.GiftEffectsThresholdReq request = new JmRoomExt.GiftEffectsThresholdReq();
        GiftEffectsThresholdRequest giftEffectsThresholdRequest = new GiftEffectsThresholdRequest(request) {
            @Override
            public void onResponse(JmRoomExt.GiftEffectsThresholdRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "GiftEffectsThresholdFunc response success " + (response == null ? " response is null" : " giftEffectsThreshold size is " + response.giftEffectsThreshold.size()));
                if (response != null) {
                    // The in-memory map becomes the response's own map. Each entry is also stored
                    // in SharedData under its own key, so a later getGiftEffectsThresholdByLevel
                    // can answer from storage.
                    mGiftEffectsThreshold = response.giftEffectsThreshold;
                    for (Map.Entry<String, Long> entry : response.giftEffectsThreshold.entrySet()) {
                        SharedData.getInstance().putLong(entry.getKey(), entry.getValue());
                    }

                    //礼物爵位需求更新
                    JMGiftService.this.dispatchEvent(new OperationResult.GiftRefreshEvent());
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "GetGiftConfig response error = " + error.getMessage());
                // Failure uses the same FailedGiftResult type as reqGiftConfig, so a listener
                // receives the same result type from either request.
                JMGiftService.this.dispatchEvent(new OperationResult.FailedGiftResult(false, error.getMessage()));
            }
        };
        giftEffectsThresholdRequest.execute();
    }

    public void queryGiftDynamicIds() {
        Logger.info(TAG, "queryGiftDynamicIds");
        JmGiftExt.JmGiftDynamicReq req = new JmGiftExt.JmGiftDynamicReq();
        GiftDynamicCall call = new GiftDynamicCall(req) {
            @Override
            public void onResponse(JmGiftExt.JmGiftDynamicRes response, boolean isFromNet) {
                super.onResponse(response, isFromNet);
                Logger.info(TAG, "queryGiftDynamicIds success " + (response == null ? " is null" : " " + response.toString()));
                if (response != null && response.list != null) {
                    // The dynamic gift ids go straight to the data store. A missing list leaves
                    // the earlier ones in place, and errors are only logged.
                    mGiftDataManager.setDynamicGifts(Arrays.asList(response.list));
                }
            }

            @Override
            public void onError(DataException error, boolean isFromNet) {
                super.onError(error, isFromNet);
                Logger.errorFormatted(TAG, "queryGiftDynamicIds error %s", error.getMessage());
            }
        };
        call.execute();
    }

    public void queryNewUserGiftConfig() {
    }

    /**
     * 获取礼物爵位达成情况
     */
    @Override
    public long getGiftEffectsThresholdByLevel(String level) {
        // The in-memory map is checked first, then the value persisted in SharedData, and 0 is
        // returned when both are missing. For example, after a restart with an empty map and a
        // stored value of 300 for the key, the result is 300.
        Long num = mGiftEffectsThreshold.get(level);
        if (num == null) {
            num = SharedData.getInstance().getLong(level);
        }

        return num == null ? 0 : num;
    }

    /**
     * This getter and those below return the live stores and maps, not copies, so callers see
     * later updates and can change shared state.
     */
    public BindPhoneListStore getBindPhoneGiftManager() {
        return mBindPhoneGiftManager;
    }

    @Override
    public GiftListStore getBijouDataManager() {
        return mBijouDataManager;//热卖礼物列表管理实例
    }

    public Map<String, Long> getGiftEffectsThresholdMap() {
        return mGiftEffectsThreshold;
    }

    @Override
    public List<Integer> getGiftListFromRoomId(long roomId) {
        // The map field is set when the object is created and never reassigned, so a null return
        // means the room was never loaded or its response list was empty.
        if (mRoomGiftListMap != null) {
            return mRoomGiftListMap.get(roomId);
        }
        return null;
    }

    @Override
    public JMGiftsBean getIdGiftBean(int giftId) {
        // Unknown ids give null, and callers such as updateGiftByType and trackReceivedGift check
        // for that.
        if (mGiftBeanMap != null && mGiftBeanMap.containsKey(giftId)) {
            return mGiftBeanMap.get(giftId);
        }
        return null;
    }

    @Override
    public JmRoomExt.JmOnlineFlower getOnlineFlower() {
        return mOnlineFlower;
    }

    @Override
    public void requestDownloadGiftWhenShow(JMGiftAnimBean giftAnimBean) {
        // Lets a caller start downloading one animation's assets on demand, separate from the bulk
        // download started after the config loads.
        mGiftDownloadManager.downloadGiftAnim(giftAnimBean);
    }

    @Override
    public void getGiftWall(long toId) {
        JmGiftExt.JmGetGiftWallReq req = new JmGiftExt.JmGetGiftWallReq();
        req.playerId = toId;
        GetGiftWallCall call = new GetGiftWallCall(req) {
            @Override
            public void onResponse(JmGiftExt.JmGetGiftWallRes rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                Logger.info(TAG, "[咪窝] - 礼物墙getGiftWall - onSuccess");
                // Each wall item keeps only its gift id and amount. The event carries toId, so
                // subscribers can match the result to the player they asked about.
                List<JMGiftWallBean> data = new ArrayList<>();
                for (JmGiftExt.JmGiftWallItem item : rsp.giftWall) {
                    JMGiftWallBean bean = new JMGiftWallBean();
                    bean.setGiftId(item.giftId);
                    bean.setAmount(item.amount);
                    data.add(bean);
                }
                EventBus.post(new OperationResult.GiftWallEvent(data, true, toId));
            }

            @Override
            public void onError(DataException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.info(TAG, "[咪窝] - 礼物墙getGiftWall - onError()=" + exception.getMessage());
                // The error event carries null data and false, with the same player id.
                EventBus.post(new OperationResult.GiftWallEvent(null, false, toId));
            }
        };
        call.execute(CacheType.NetFirst);
    }

    @Override
    public GiftDataManager getGiftDataManager() {
        return mGiftDataManager;
    }

    @Override
    public void getGrayGiftWall(long targetId) {
        Logger.info(TAG, "getGrayGiftWall");
        JmGiftExt.JmGrayGiftWallReq req = new JmGiftExt.JmGrayGiftWallReq();
        req.playerId = targetId;
        GrayGiftWallCall call = new GrayGiftWallCall(req) {
            @Override
            public void onResponse(JmGiftExt.JmGrayGiftWallRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "getGrayGiftWall success");
                // The raw gift array is posted without conversion. Both outcomes go through
                // EventBus, and the error becomes a toast.
                List data = Arrays.asList(response.gifts);
                EventBus.post(new OperationResult.GrayGiftListEvent(data));
            }

            @Override
            public void onError(DataException error, boolean local) {
                super.onError(error, local);
                Logger.info(TAG, "getGrayGiftWall error:" + error.getMessage());
                EventBus.post(new ToastEvent(error.getMessage()));
            }
        };
        call.execute();
    }

    @Override
    public GiftFilter getNewUserGiftManager() {
        return mNewUserGiftManager;
    }

    //-----------------------------------methods---------------------------------------------
    public final List<JMGiftsBean> buildGiftBeans(List<JmGiftExt.JmGiftConfigItem> releaseGoodsList) {
        List<JMGiftsBean> giftsBeanList = new ArrayList<>();
        for (JmGiftExt.JmGiftConfigItem item : releaseGoodsList) {
            JMGiftsBean giftBean = new JMGiftsBean(item);
            giftBean.setGetWay(item.getWay);
            giftBean.setGiftIcon(HostConfig.getResBaseUrl() + "/" + item.imageUrl + "?v=" + item.version);//礼物图标
            giftBean.setSmallAnimUrl(HostConfig.getResBaseUrl() + "/" + item.imgSmallAnim + "?v=" + item.version);
            // Activity mark URLs are built only when the path is non-empty. They use
            // File.separator, which is "/" on Android.
            if (!TextUtils.isEmpty(item.getActivitMark)) {
                giftBean.setActivtMarkUrl(HostConfig.getResBaseUrl() + File.separator + item.getActivitMark + "?v=" + item.version);
            }
            if (!TextUtils.isEmpty(item.getActivitMark2)) {
                giftBean.setActivtMarkTwoUrl(HostConfig.getResBaseUrl() + File.separator + item.getActivitMark2 + "?v=" + item.version);
            }
            // Only items with giftType 1 get the multi-row animation URL.
            if (item.giftType == 1) {
                giftBean.setMutAnimationUrl(HostConfig.getResBaseUrl() + File.separator + item.mutAnimationUrl + "?v=" + item.version);//多排礼物动画地址
            }
            giftsBeanList.add(giftBean);
        }
        return giftsBeanList;
    }

    public final long[] toLongArray(List<Long> userIds) {
        // Unboxes the ids in list order into an array of the same length for the request field.
        long[] toIDs = new long[userIds.size()];
        for (int i = 0; i < userIds.size(); i++) {
            toIDs[i] = userIds.get(i);
        }
        return toIDs;
    }

    public final void putGiftBeanMap(List<JMGiftsBean> giftsBeanList) {
        for (JMGiftsBean giftsBean : giftsBeanList) {
            // Beans are keyed by their config gift id. If two beans share an id, the later one in
            // the list replaces the earlier.
            mGiftBeanMap.put(giftsBean.getGiftConfigItem().giftId, giftsBean);
        }
        Logger.info(TAG, "mGiftBeanMap size =" + mGiftBeanMap.size());
    }

    public final void trackSendGift(int giftId, int num, int costCoins, String receiverId, int micTotal, int selectedCount, boolean isSingle, String requestIndex) {
        String micType;
        // micType is "Mic" for 0 or 1 selected seats. It is "AllMic" only when several seats are
        // selected and all micTotal seats are chosen. For example, micTotal 8 with 8 selected
        // gives "AllMic", and 3 selected gives "Mic".
        if (selectedCount == 1 || selectedCount == 0) {
            micType = "Mic";
        } else {
            if (selectedCount == micTotal) {
                micType = "AllMic";
            } else {
                micType = "Mic";
            }
        }
        // The room id comes from the current session at tracking time. isSingle is sent as 1 for
        // true and 2 for false.
        AnalyticsHelper.INSTANCE.trackSendGift(String.valueOf(ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId()),
                micType,
                String.valueOf(giftId),
                num, costCoins, receiverId, selectedCount, isSingle ? 1 : 2, requestIndex);
    }

    public final void trackReceivedGift(String trackRoomId, int giftId, int giftNum, int coins, String requestIndex) throws JSONException {
        // The coins argument is only a fallback. When the gift id resolves to a bean, its price
        // replaces it.
        JMGiftsBean gift = ServiceLocator.getService(GiftManager.class).getIdGiftBean(giftId);
        if (gift != null) {
            coins = gift.getPrice();
        }
        AnalyticsHelper.INSTANCE.trackReceivedGift(trackRoomId, String.valueOf(giftId), giftNum, coins, requestIndex);
    }

    public final void queryCurrentRoomGift() {
        // Uses whichever room the session holds when called. A room id of 0 or less is still sent
        // as is.
        queryRoomGift(ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId());
    }

    public final void downloadGifts(List<JMGiftsBean> giftsBeanList) {
        // A null list is skipped. Otherwise every bean is handed to the shared download manager.
        if (giftsBeanList != null) {
            mGiftDownloadManager.startDownload(giftsBeanList);
        }
    }

    public final void updateGiftByType(int giftId, String sendMsg) {
        JMGiftsBean giftBean = getIdGiftBean(giftId);
        // Only type 11 gifts keep the sent text, stored as the data store's keyword. onLogin
        // clears that keyword again.
        if (giftBean != null && giftBean.getType() == 11) {
            mGiftDataManager.setKeyword(sendMsg);
        }
    }

    public final void updateGiftNumLists(List<JmGiftExt.JmGiftConfigItem> releaseGoodsList) {
        // Cleared first so ids removed from the config lose their entries. Items with a null or
        // empty giftNumber get no entry.
        mGiftNumListMap.clear();
        for (JmGiftExt.JmGiftConfigItem item : releaseGoodsList) {
            Integer[] giftNums = IntArrayUtils.toIntegerArray(item.giftNumber);
            if (giftNums != null && giftNums.length > 0) {
                List<Integer> giftNumList = new ArrayList<Integer>();
                giftNumList.clear();
                giftNumList.addAll(Arrays.asList(giftNums));
                mGiftNumListMap.put(item.giftId, giftNumList);
            }
        }
        // The store receives this same map instance, so it sees the contents of the next rebuild
        // as well.
        mGiftDataManager.setLinkedGiftIds(mGiftNumListMap);//关联礼物赋值
    }

    public final void updateBijouGifts(List<JMGiftsBean> releaseGoodsList) {
        // A null or empty input returns early and leaves the store's earlier list in place.
        // Otherwise the store is replaced with the category 1 beans, which may be an empty list.
        if (releaseGoodsList != null && releaseGoodsList.size() > 0) {
            List<JMGiftsBean> cachedGifts = new ArrayList<>();
            for (JMGiftsBean giftBean : releaseGoodsList) {//过滤出促销礼物
                if (giftBean.getCategoryId() == 1) {
                    cachedGifts.add(giftBean);
                }
            }
            mBijouDataManager.setGifts(cachedGifts);//刷新热卖礼物包
        }
    }

    public final void setOnlineFlower(JmRoomExt.JmOnlineFlower onlineFlower) {
        mOnlineFlower = onlineFlower;
    }

    /**
     * 按 "#@@#" 拆分为提示文本和路径
     */
    public final void dispatchSplitMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        int index = message.indexOf("#@@#");
        if (index != -1) {
            String first = message.substring(0, index);
            dispatchEvent(new ToastEvent(first));
            index += 4;
            String second = message.substring(index, message.length());
            dispatchEvent(new OperationResult.GiftPathEvent(second));
        } else {
            dispatchEvent(new ToastEvent(message));
        }
    }

    public final String joinIds(List<Long> ids) {
        // Joins the ids in order with commas and no trailing comma. For example [5, 9, 12] gives
        // "5,9,12", and an empty list gives "".
        StringBuilder targetIds = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            targetIds.append(String.valueOf(ids.get(i)));
            if (i < ids.size() - 1) {
                targetIds.append(",");
            }
        }
        return targetIds.toString();
    }

}
