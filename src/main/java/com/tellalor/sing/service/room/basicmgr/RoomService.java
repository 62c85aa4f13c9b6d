/*
 * Drives room management against the server: the RoomViewCallback methods each build a request
 * (room settings, reception text, presenter welcome info, admins, presidents, room images, room
 * config, player search) and send it, and the request callbacks report the outcome by posting
 * holder events on EventBus. Most of them queue the work on getHandler() first; updateRoomSetting,
 * showMessage and sendTalkMessage run on the calling thread. The @Subscribe methods take server
 * broadcasts and update the inherited mRoomSession (seat manager, room info) before posting their
 * own events. The seat manager's player list is shared state: dismissDialog replaces it and
 * adminChangeEvent adds or removes single players.
 */
package com.tellalor.sing.service.room.basicmgr;

import android.os.Handler;
import android.os.Message;

import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.bean.JMPresenterWelcomInfoBean;
import com.tellalor.sing.service.room.bean.JMRoomSettingBean;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import event.EventBus;
import app.log.Logger;
import app.model2.ToastEvent;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;
import app.net.request.RoomRequest2;
import app.net.request.UserExtRequest;
import search.ShowNoResultEvent;
import task.PrioritizedTask;

public class RoomService extends BaseRoomCtrl implements RoomViewCallback {

    /**
     * Receives the talk messages built by sendTalkMessage; set once in the constructor and never
     * checked for null, so it must be non-null before a reception broadcast arrives.
     */
    public ChatMessageListener roomCallback;

    public RoomService(ChatMessageListener baseRoomCtrl) {
        this.roomCallback = baseRoomCtrl;
    }

    /**
     * Copies every field of the settings bean into a JmSetRoomReq and sends it at once on the
     * calling thread, unlike showRoomSetting. On success it posts SetRoomResultHolder and then
     * calls callback with what=1; on failure it posts SeatNameHolder with the error code and
     * message and calls callback with what=233 and obj set to the error message. A null callback
     * is allowed, and then only the events report the result.
     */
    @Override
    public void updateRoomSetting(JMRoomSettingBean settingBean, final Handler.Callback callback) {
        /**
         * 更新房间状态
         */
        JmRoomExt.JmSetRoomReq req = new JmRoomExt.JmSetRoomReq();
        req.name = settingBean.getRoomName();
        req.password = settingBean.getRoomPsw();
        req.category = settingBean.getRoomCategory();
        req.greeting = settingBean.getRoomGreeting();
        req.voice = settingBean.getRoomVoiceMode();
        // Both newPattern and pattern are filled from the same getRoomPattern value.
        req.newPattern = settingBean.getRoomPattern();
        req.pattern = settingBean.getRoomPattern();
        req.chairCharmStatus = settingBean.getRoomCharmStatus();
        req.clanChairLimitStatus = settingBean.isShowChairLimit();
        Logger.info("RoomService_settingLog", " setRoom ------ ");
        new RoomRequest2.SetRoomRequest(req) {
            @Override
            public void onResponse(JmRoomExt.JmSetRoomRes jmSetRoomRes, boolean isFromCache) {
                super.onResponse(jmSetRoomRes, isFromCache);
                Logger.infoFormatted("RoomService_settingLog", " setRoom success newname->", jmSetRoomRes.newName);
                // The event is posted before the optional callback is invoked.
                EventBus.post(new SetRoomResultHolder(jmSetRoomRes));
                if (callback != null) {
                    Message message = new Message();
                    message.what = 1;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                Logger.infoFormatted("RoomService_settingLog", " setRoom   --error: %s", e.toString());
                EventBus.post(new SeatNameHolder(e.getErrorCode(), e.getMessage()));
                if (callback != null) {
                    Message message = new Message();
                    message.what = 233;
                    message.obj = e.getMessage();
                    callback.handleMessage(message);
                }
            }
        }.execute();
    }

    /**
     * For adminType 20 the player is looked up in the mic manager and added to the seat manager if
     * missing; any other adminType removes playerId from the seat manager. Example: adminType 20
     * for a player the mic manager does not know changes nothing, while adminType 10 removes that
     * id.
     */
    @Subscribe
    public void adminChangeEvent(JmRoomExt.JmBroadcastSetRoomAdmin bsra) {
        int adminType = bsra.adminType;
        if (20 == adminType) {
            JmRoomExt.JmScenePlayer p = mRoomSession.getMicManager().getPlayerById(bsra.playerId);
            // Without a player object there is nothing to add, so an adminType 20 broadcast for an
            // unknown player is dropped.
            if (p == null) {
                return;
            }
            // The containsPlayer check keeps a repeated broadcast from adding the same player
            // twice.
            if (!mRoomSession.getSeatManager().containsPlayer(p)) {
                mRoomSession.getSeatManager().addPlayer(p);
            }
            return;
        }
        mRoomSession.getSeatManager().removePlayer(bsra.playerId);
    }

    @Subscribe
    public void broadcastRoomChairMode(JmRoomExt.JmBroadcastRoomChairMode bcrc) {
        Logger.infoFormatted("RoomService_settingLog", "BroadcastRoomChairMode --chairMode:%d", bcrc.chairMode);
        // The chair mode is kept in room info through setHotValue before the event goes out.
        mRoomSession.getRoomInfo().setHotValue(bcrc.chairMode);
        EventBus.post(new ChairModeEvent(bcrc.chairMode));
    }

    @Subscribe
    public void broadcastRoomImage(JmRoomExt.JmBroadcastRoomImage bcri) {
        // The new image id is stored through setCreateTime; RoomImageChangedEvent carries no data,
        // so room info is the only place the id is kept.
        mRoomSession.getRoomInfo().setCreateTime(bcri.imageId);
        Logger.infoFormatted("RoomService_settingLog", "broadcastRoomImage --imageid:%d", bcri.imageId);
        EventBus.post(new RoomImageChangedEvent());
    }

    /**
     * Runs a player search on the calling thread: currentPage becomes the request's page, page
     * becomes pageSize. Success posts the results in a SearchEntryListHolder; failure posts
     * ShowNoResultEvent(1).
     */
    @Override
    public void showMessage(int currentPage, int page, String keyWord) {
        JmUserExt.JmSearchPlayersReq req = new JmUserExt.JmSearchPlayersReq();
        req.page = currentPage;
        req.pageSize = page;
        req.keyWord = keyWord;
        new UserExtRequest.SearchPlayersRequest(req) {
            @Override
            public void onResponse(JmUserExt.JmSearchPlayersRes res, boolean fromCache) {
                super.onResponse(res, fromCache);
                Logger.infoMessage("searchPlayerData response  size->" + res.list.length);
                // Collections.addAll copies the response array into a new list; an empty result
                // still posts an empty list.
                ArrayList list = new ArrayList<>();
                Collections.addAll(list , res.list);
                EventBus.post(new SearchEntryListHolder(list));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                EventBus.post(new ShowNoResultEvent(1));
            }
        }.execute();
    }

    /**
     * Fetches the admin list on the handler and replaces the seat manager's players with it.
     * Errors are only logged and no event is posted.
     */
    @Override
    public void dismissDialog() {
        Logger.info("RoomService_settingLog", "start get adminList-");
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmRoomPlayerListReq req = new JmRoomExt.JmRoomPlayerListReq();
                new RoomRequest2.GetAdminListRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmPlayerListRes playerListRes, boolean fromCache) {
                        mRoomSession.getSeatManager().setPlayers(playerListRes.value);
                        // The event gets the list read back from the seat manager after
                        // setPlayers, not the raw response array.
                        EventBus.post(new ScenePlayerListHolder(mRoomSession.getSeatManager().getPlayers()));
                        Logger.infoFormatted("RoomService_settingLog", " net's adminList return success-----size: %d ", playerListRes.value.length);
                    }

                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        Logger.infoFormatted("RoomService_settingLog", " net's adminList return error- code: %d, errorInfo: %s", e.getErrorCode(), e.getMessage());
                    }
                }.execute();
            }
        });
    }

    /**
     * Builds a type-1 talk message from the master user's id with freeFlag stored in a JMTalkBean,
     * and hands it to roomCallback; no request is sent here.
     */
    public void sendTalkMessage(String content, int freeFlag) {
        JMTalkMessage msg = new JMTalkMessage(mRoomSession.getMasterInfo().getId());
        JMTalkBean data = new JMTalkBean();
        data.setFreeFlag(freeFlag);
        msg.setData(data);
        msg.setContent(content);
        msg.setType(1);
        roomCallback.onSendMessage(msg);
    }

    /**
     * Stores the broadcast reception text through setThemeName, posts it with the sender's
     * playerId as a NamedIdPair, then echoes the same text as a talk message with freeFlag 3.
     */
    @Subscribe
    public void receptionSetBack(JmRoomExt.JmBroadcastReception receptionBroadcast){
        mRoomSession.getRoomInfo().setThemeName(receptionBroadcast.value);
        EventBus.post(new NamedIdPair(receptionBroadcast.value,receptionBroadcast.playerId));
        sendTalkMessage(receptionBroadcast.value,3);
    }

    /**
     * Static forwarders let the anonymous request callbacks reach the instance methods through
     * RoomService.this.
     */
    public static void dispatchPresidentList(RoomService presenter, JmRoomExt.JmScenePlayer[] presenterList) {
        presenter.notifyPresidentList(presenterList);
    }

    public static void dispatchPresidentPlayers(RoomService presenter, JmRoomExt.JmScenePlayer[] presenterPlayers) {
        presenter.notifyPresidentPlayers(presenterPlayers);
    }

    /**
     * Sends the same JmSetRoomReq as updateRoomSetting, but queued on the handler, with no
     * callback, and with success posted as SetRoomPayload instead of SetRoomResultHolder; failure
     * posts the same SeatNameHolder.
     */
    @Override
    public void showRoomSetting(final JMRoomSettingBean settingBean) {
        /**
         * 更新房间状态
         */
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmSetRoomReq req = new JmRoomExt.JmSetRoomReq();
                req.name = settingBean.getRoomName();
                req.password = settingBean.getRoomPsw();
                req.category = settingBean.getRoomCategory();
                req.greeting = settingBean.getRoomGreeting();
                req.voice = settingBean.getRoomVoiceMode();
                req.newPattern = settingBean.getRoomPattern();
                req.pattern = settingBean.getRoomPattern();
                req.chairCharmStatus = settingBean.getRoomCharmStatus();
                req.clanChairLimitStatus = settingBean.isShowChairLimit();
                Logger.info("RoomService_settingLog", " setRoom ------ ");
                new RoomRequest2.SetRoomRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmSetRoomRes jmSetRoomRes, boolean isFromCache) {
                        super.onResponse(jmSetRoomRes, isFromCache);
                        Logger.infoFormatted("RoomService_settingLog", " setRoom success newname->", jmSetRoomRes.newName);
                        EventBus.post(new SetRoomPayload(jmSetRoomRes));
                    }

                    @Override
                    public void onError(DataException e, boolean isFromCache) {
                        super.onError(e, isFromCache);
                        Logger.infoFormatted("RoomService_settingLog", " setRoom   --error: %s", e.toString());
                        EventBus.post(new SeatNameHolder(e.getErrorCode(), e.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * Fetches the room password, stores it through setRoomTitle and posts it in a TextHolder.
     * Failures go only to the superclass onError and post nothing.
     */
    @Override
    public void hideRoomSetting() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 获取房间密码
                 */
                JmRoomExt.JmRoomPasswordReq passwordReq = new JmRoomExt.JmRoomPasswordReq();
                new RoomRequest2.GetRoomPasswordRequest(passwordReq) {
                    @Override
                    public void onResponse(JmRoomExt.JmRoomPasswordRes jmRoomPasswordRes, boolean isFromCache) {
                        super.onResponse(jmRoomPasswordRes, isFromCache);
                        mRoomSession.getRoomInfo().setRoomTitle(jmRoomPasswordRes.password);
                        EventBus.post(new TextHolder(jmRoomPasswordRes.password));
                    }

                    @Override
                    public void onError(DataException e, boolean isFromCache) {
                        super.onError(e, isFromCache);
                    }
                }.execute();
            }
        });
    }

    /**
     * The request is queued from inside an already queued task, so it starts only after that outer
     * task has run. It fetches the president players; success goes through
     * dispatchPresidentPlayers to notifyPresidentPlayers, which posts ScenePlayerResult(players,
     * true, null), and failure posts ScenePlayerResult(null, false, message).
     */
    @Override
    public void showLoading() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.info("RoomService_settingLog", "getPresidentPlayers");
                        JmRoomExt.JmRoomPlayerListReq req = new JmRoomExt.JmRoomPlayerListReq();
                        new RoomRequest2.GetPlayerListRequest(req) {
                            @Override
                            public void onError(DataException e, boolean isFromCache) {
                                Logger.infoFormatted("RoomService_settingLog", "getPresidentPlayers-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
                                EventBus.post(new ScenePlayerResult(null, false, e.getMessage()));
                            }

                            @Override
                            public void onResponse(JmRoomExt.JmPlayerListRes playerListRes, boolean fromCache) {
                                Logger.info("RoomService_settingLog", "getPresidentPlayers-success");
                                dispatchPresidentPlayers(RoomService.this, playerListRes.value);
                            }
                        }.execute();
                    }
                });
            }
        });
    }

    /**
     * Fetches the presenter welcome info and posts PresidentWelcomeInfoEvent as (true, response,
     * null) on success or (false, null, message) on failure.
     */
    @Override
    public void hideLoading() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmPresenterWelcomeInfoReq req = new JmRoomExt.JmPresenterWelcomeInfoReq();
                Logger.info("RoomService_settingLog", "getPresidentWelcomeInfo");
                new RoomRequest2.PresenterWelcomeInfoRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmPresenterWelcomeInfoRes jmPresenterWelcomeInfoRes, boolean fromCache) {
                        super.onResponse(jmPresenterWelcomeInfoRes, fromCache);
                        Logger.info("RoomService_settingLog", "getPresidentWelcomeInfo-success");
                        EventBus.post(new PresidentWelcomeInfoEvent(true, jmPresenterWelcomeInfoRes, null));
                    }

                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        Logger.infoFormatted("RoomService_settingLog", "getPresidentWelcomeInfo-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
                        EventBus.post(new PresidentWelcomeInfoEvent(false, null, e.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * Queues a SetPresidentTask that sends friendId as the presenter playerId together with opt;
     * the outcome is reported by SetPresidentCallback.
     */
    @Override
    public void showSeat(long friendId, int opt) {
        getHandler().post(new SetPresidentTask(this, friendId, opt));
    }

    /**
     * Fetches the presenter list; success goes through dispatchPresidentList to
     * notifyPresidentList, which posts ScenePlayerBundle(players, true, null), and failure posts
     * ScenePlayerBundle(null, false, message). ScenePlayerBundle belongs to this list, while
     * ScenePlayerResult belongs to showLoading.
     */
    @Override
    public void refreshView() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.info("RoomService_settingLog", "getPresidentList");
                JmRoomExt.JmRoomPlayerListReq req = new JmRoomExt.JmRoomPlayerListReq();
                new RoomRequest2.PresenterListRequest(req) {
                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        Logger.infoFormatted("RoomService_settingLog", "getPresidentList-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
                        EventBus.post(new ScenePlayerBundle(null, false, e.getMessage()));
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmPlayerListRes message, boolean fromCache) {
                        super.onResponse(message, fromCache);
                        Logger.info("RoomService_settingLog", "getPresidentList-success");
                        dispatchPresidentList(RoomService.this, message.value);
                    }
                }.execute();
            }
        });
    }

    /**
     * Sets the room reception text to str. Success posts the server reply in a ReceptionSetEvent;
     * failure posts the error message as a ToastEvent.
     */
    @Override
    public void showToast(final String str) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 设置房间接待语
                 */
                JmRoomExt.JmSetReceptionReq req = new JmRoomExt.JmSetReceptionReq();
                req.value = str;
                Logger.info("RoomService_settingLog", " setReception---start");
                new RoomRequest2.SetReceptionRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmSetReceptionRes jmSetReceptionRes, boolean fromCache) {
                        Logger.info("RoomService_settingLog", " setReception---success");
                        EventBus.post(new ReceptionSetEvent(jmSetReceptionRes));
                    }

                    // Overrides the onError variant that receives the task instead of a cache
                    // flag.
                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        Logger.info("RoomService_settingLog", " setReception---fail");
                        EventBus.post(new ToastEvent(e.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * Sends the male and female pet names, the welcome text and the auto-welcome flag from the
     * bean. The result is posted as ConfirmTextHolder(true, null) or ConfirmTextHolder(false,
     * message).
     */
    @Override
    public void showWelcome(final JMPresenterWelcomInfoBean presenterWelcomInfoBean) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmSetPresenterWelcomeInfoReq req = new JmRoomExt.JmSetPresenterWelcomeInfoReq();
                req.male = presenterWelcomInfoBean.getMalePetName();
                req.female = presenterWelcomInfoBean.getFemalePetName();
                req.welcomeText = presenterWelcomInfoBean.getWelcomeText();
                req.autoWelcome = presenterWelcomInfoBean.isAutoWelcome();
                Logger.info("RoomService_settingLog", "setPresidentWelcomeInfo");
                new RoomRequest2.SetPresenterWelcomeInfoRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmSetPresenterWelcomeInfoRes jmSetPresenterWelcomeInfoRes, boolean fromCache) {
                        super.onResponse(jmSetPresenterWelcomeInfoRes, fromCache);
                        Logger.info("RoomService_settingLog", "setPresidentWelcomeInfo-success");
                        EventBus.post(new ConfirmTextHolder(true, null));
                    }

                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        Logger.infoFormatted("RoomService_settingLog", "setPresidentWelcomeInfo-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
                        EventBus.post(new ConfirmTextHolder(false, e.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * Asks the server to switch the room image to imageId for friendId. Success is only logged;
     * room info changes only when broadcastRoomImage handles the matching broadcast. Failure posts
     * IndexNameHolder with the error code and message.
     */
    @Override
    public void showUserCard(final long friendId, final long imageId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.infoFormatted("RoomService_settingLog", "start changeRoomImages-imageId:%d", imageId);
                JmRoomExt.JmChangeRoomImageReq req = new JmRoomExt.JmChangeRoomImageReq();
                req.imageId = imageId;
                req.friendId = friendId;
                new RoomRequest2.ChangeRoomImageRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmChangeRoomImageRes jmChangeRoomImageRes, boolean fromCache) {
                        Logger.info("RoomService_settingLog", " changeRoomImages-success ");
                    }

                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        Logger.infoFormatted("RoomService_settingLog", " changeRoomImages-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
                        EventBus.post(new IndexNameHolder(e.getErrorCode(), e.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * Fetches the room image list for friendId, stores it through the seat manager's setImages and
     * posts it in RoomImagesHolder. Failure posts the same IndexNameHolder as showUserCard.
     */
    @Override
    public void showGiftEffect(final long friendId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 获取室形象列表
                 */
                Logger.infoFormatted("RoomService_settingLog", "start queryRoomImages-friendId:%d", friendId);
                JmRoomExt.JmRoomImageListReq req = new JmRoomExt.JmRoomImageListReq();
                req.friendId = friendId;

                new RoomRequest2.RoomImageListRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmRoomImageListRes jmRoomImageListRes, boolean fromCache) {
                        Logger.info("RoomService_settingLog", " queryRoomImages-success " + jmRoomImageListRes.images.length);
                        JmRoomExt.JmRoomImage[] images = jmRoomImageListRes.images;
                        int length = images.length;
                        int i = 0;

                        // Logs each image at debug level; nothing is filtered, and the full array
                        // is stored below.
                        while (i < length) {
                            JmRoomExt.JmRoomImage image = images[i];
                            Logger.debug("RoomService_settingLog", " roomImage:" + image);
                            ++i;
                        }
                        mRoomSession.getSeatManager().setImages(jmRoomImageListRes.images);
                        EventBus.post(new RoomImagesHolder(jmRoomImageListRes.images));
                    }

                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        Logger.infoFormatted("RoomService_settingLog", " queryRoomImages-errorcode:%d,errorMsg:%s", e.getErrorCode(), e.getMessage());
                        EventBus.post(new IndexNameHolder(e.getErrorCode(), e.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * Fetches the room config, stores its images through setRawImages and posts the whole response
     * in RoomConfHolder. Failures go only to the superclass onError.
     */
    @Override
    public void release() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 获取房间配置
                 */
                JmRoomExt.JmGetRoomConfReq req = new JmRoomExt.JmGetRoomConfReq();
                new RoomRequest2.GetRoomConfRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmGetRoomConfRes jmGetRoomConfRes, boolean fromCache) {
                        super.onResponse(jmGetRoomConfRes, fromCache);
                        mRoomSession.getSeatManager().setRawImages(jmGetRoomConfRes.images);
                        EventBus.post(new RoomConfHolder(jmGetRoomConfRes));
                    }

                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        super.onError(e, fromCache);
                    }
                }.execute();
            }
        });
    }


    /**
     * Queues a handler task that loads the array into a new ScenePlayerList through setPlayers and
     * posts that list's players as a successful ScenePlayerBundle.
     */
    public final void notifyPresidentList(final JmRoomExt.JmScenePlayer[] pres) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ScenePlayerList presenterList1 = new ScenePlayerList();
                presenterList1.setPlayers(pres);
                EventBus.post(new ScenePlayerBundle(presenterList1.getPlayers(), true, null));
            }
        });

    }

    /**
     * Like notifyPresidentList, but it fills the new list through refreshPlayers and posts a
     * successful ScenePlayerResult.
     */
    public final void notifyPresidentPlayers(final JmRoomExt.JmScenePlayer[] presenterPlayers) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ScenePlayerList presenterList = new ScenePlayerList();
                presenterList.refreshPlayers(presenterPlayers);
                EventBus.post(new ScenePlayerResult(presenterList.getPlayers(), true, null));
            }
        });
    }

    /**
     * Sets friendId's admin type to newAdminType. Success posts AdminChangedEvent, which has no
     * fields; failure posts the message in a TitleHolder. The local seat list changes only in
     * adminChangeEvent, not here.
     */
    @Override
    public void updateSeat(final long friendId, final int newAdminType) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmSetRoomAdminReq adminReq = new JmRoomExt.JmSetRoomAdminReq();
                adminReq.adminType = newAdminType;
                adminReq.toPlayerId = friendId;

                Logger.infoFormatted("RoomService_settingLog", "setRoomAdmin-------playerId: %d, admintype: %d", friendId, newAdminType);
                new RoomRequest2.SetRoomAdminRequest(adminReq) {
                    @Override
                    public void onResponse(JmRoomExt.JmSetRoomAdminRes jmSetRoomAdminRes, boolean fromCache) {
                        Logger.info("RoomService_settingLog", "setRoomAdmin-------success");
                        EventBus.post(new AdminChangedEvent());


                    }

                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        Logger.info("RoomService_settingLog", "setRoomAdmin-------onError");
                        EventBus.post(new TitleHolder(e.getMessage()));
                    }
                }.execute();
            }
        });
    }
}
