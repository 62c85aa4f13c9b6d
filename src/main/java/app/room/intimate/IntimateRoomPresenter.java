/*
 * Presenter for a two-chair room view. It subscribes to room events on the main thread and, mostly
 * only when getRoomPattern() returns 59, forwards them to the view or re-runs the pattern
 * strategy's updateIntimateChairDatas. Chair 0 is passed as isMe true and chair 1 as false, and
 * chair events for ids above 1 are dropped. init must run first because it installs
 * mRoomViewPatternStrategy, which updateChairData and updateOwnerOnline both call. Chair data is
 * read from the RoomComponentProvider session through ServiceLocator.
 */
package app.room.intimate;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.app.room.main.chair.intimatechair.JXRoomIntimateView;
import com.tellalor.sing.app.room.plugin.emoji.EmojiManager;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.ChairAccompanyChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairPlayerChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairSoundEvent;
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairStatusChangeEvent;
import com.tellalor.sing.service.room.basicmgr.DragonBallEvent;
import com.tellalor.sing.service.room.basicmgr.EmojiShowEvent;
import com.tellalor.sing.service.room.basicmgr.EmptyMateNotice;
import com.tellalor.sing.service.room.basicmgr.IndexNameHolder;
import com.tellalor.sing.service.room.basicmgr.IntimateHeartConfigEvent;
import com.tellalor.sing.service.room.basicmgr.IntimateUpdateEvent;
import com.tellalor.sing.service.room.basicmgr.LongIntPair;
import com.tellalor.sing.service.room.basicmgr.RoomImageChangeEvent;
import com.tellalor.sing.service.room.basicmgr.RoomImagesHolder;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.basicmgr.UserNameChangeEvent;
import com.tellalor.sing.service.room.bean.JMChairBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.log.Logger;

import org.greenrobot.eventbus.ThreadMode;

import config.ConfigUpdateEvent;

import player.effect.PlayerEffects;

import intimate.IntimateService;

import pb.nano.JmRoomExt;

import app.service.ServiceLocator;

public class IntimateRoomPresenter extends RoomBasePresenter<IntimateRoomView>
{
    /**
     * Empty hook reached from init, from a settings return in pattern 59 and from a type-6 config
     * update; it is not final, so subclasses can override it.
     */
    public void onPatternReady()
    {
    }

    /**
     * Any EmptyMateNotice re-evaluates owner presence; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOwnerOnlineEvent(EmptyMateNotice event)
    {
        updateOwnerOnline();
    }

    public final void updateOwnerOnline()
    {
        // Passes the session owner's online flag to the current strategy, so
        // mRoomViewPatternStrategy must already be set by init or onRoomSettingBack.
        mRoomViewPatternStrategy.setRoomOwnerOnline(this, isOwnerOnline());
    }

    public void refreshView()
    {
        if (getView() != null) {
            getView().refreshChairs();
        }
    }

    @Override
    public void enterRoomSuccess()
    {
        // init runs before the view is told, so chair data and owner state have already gone
        // through the strategy when the view reacts.
        init();
        if (getView() != null) {
            getView().enterRoomSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdateEvent(IntimateUpdateEvent event)
    {
        // Any intimate update refreshes with isMe true; nothing is read from the event.
        if (getRoomPattern() == 59) {
            updateChairData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChangeEvent(ChairPlayerChangeEvent event)
    {
        Logger.infoFormatted("RoomIntimateViewPresenter", "chairPlayerChangeEvent -- roomChair chairId:%d", event.getChairId());
        if (getView() != null && getRoomPattern() == 59) {
            // Only chairs 0 and 1 belong to this view; chair 0 maps to isMe true and chair 1 to
            // false.
            if (event.getChairId() <= 1) {
                boolean isMe = event.getChairId() == 0;
                updateChairData(isMe);
                if (getView() != null) {
                    getView().updateChairPlayer(event.getPlayer());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairStatusChange(ChairStatusChangeEvent event)
    {
        if (getView() != null && getRoomPattern() == 59) {
            if (event.getChairId() <= 1) {
                boolean isMe = event.getChairId() == 0;
                updateChairData(isMe);
            }
        }
    }

    public void applyViewVisibility(int visibility)
    {
        if (getView() != null) {
            getView().setIntimateViewVisibility(visibility);
        }
    }

    public final void init()
    {
        // The strategy is chosen from the current pattern first, because the two calls after it go
        // through mRoomViewPatternStrategy.
        setRoomViewPatternStrategy(getRoomPattern());
        // 立刻初始化需要用到的座位
        updateChairData(true);
        updateOwnerOnline();
        onPatternReady();
    }

    public void updateChairData(boolean isMe)
    {
        // The view is cast to JXRoomIntimateView, so an attached view of another type throws
        // ClassCastException; a null view passes through the cast as null.
        mRoomViewPatternStrategy.updateIntimateChairDatas(isMe, (JXRoomIntimateView) getView(),this);
    }

    /**
     * 踢出第二个座位上的玩家
     */
    public void kickChairPlayer()
    {
        JMChairBean chairBean = getSecondChair();
        JmRoomExt.JmChair jmChair = chairBean != null ? chairBean.getChair() : null;
        if (jmChair != null) {
            // Acts only when chair index 1 holds a player with a positive id, and then opens that
            // player's user card through the setting controller with 0 as the second argument.
            if (jmChair.player != null && jmChair.player.id > 0) {
                ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr()
                        .getSettingCtrl().showUserCard(jmChair.player.id, 0);
            }
        }
    }

    /**
     * 显示emoji表情
     *
     * @param emoji emojiId#playerId[#times]
     */
    public final void handleEmojiMessage(String emoji)
    {
        // Expects at least emojiId#playerId: "13#42#5" gives emojiId 13, playerId 42 and times 5,
        // while "7#42" leaves times at -1. Fewer than two parts throw
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] emojiProp = emoji.split("#");

        int emojiId = Integer.parseInt(emojiProp[0]);
        long playerId = Long.parseLong(emojiProp[1]);
        int times = -1;
        if (emojiProp.length > 2) {
            times = Integer.parseInt(emojiProp[2]);
        }
        JXEmojiConfigData.EmojiBean emojiBean = EmojiManager.getInstance().getEmojiById(emojiId);
        // Unknown emoji ids are ignored, and the chair position is looked up only for a known
        // emoji.
        if (emojiBean != null) {
            int pos = findChairPositionByPlayerId(playerId);
            if (getView() != null) {
                getView().showEmoji(emojiBean, times, pos);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlayerEffect(PlayerEffects playerEffects)
    {

        if (getRoomPattern() == 59) {
            Logger.debug("RoomIntimateItemView", "setbg changePlayerEffect-");
            if (playerEffects != null && playerEffects.getEffects() != null && getView() != null) {
                if (playerEffects.getEffects().size() > 0) {
                    // The chair index comes from the session for the effect's player. Only indexes
                    // 0 and 1 reach the view, and empty effect lists are skipped above.
                    int pos = mRoomSession.getChairsInfo().getChairIndex(playerEffects.getPlayerId());
                    if (pos <= 1) {
                        getView().updatePlayerEffect(pos, playerEffects.getEffects());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiShowEvent(EmojiShowEvent event)
    {
        if (getRoomPattern() == 59) {
            handleEmojiMessage(event.getEmoji());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDragonBollShowEvent(DragonBallEvent event)
    {

        if (getRoomPattern() == 59) {
            int pos = findChairPositionByPlayerId(event.getId());

            if (getView() != null) {
                // isMe is true when the event's player id equals the local user id; pos is that
                // player's chair position.
                getView().showDragonBoll(event.getId() == getMyUserId(), event.getDragonBall(), event.getType(), pos);
            }
        }
    }

    /**
     * 骰子以表情 13#playerId#点数 显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayDiceShowEvent(LongIntPair event)
    {

        if (getRoomPattern() == 59) {
            // The pair carries the player id in its timestamp field and the dice points in its
            // index. Only points 0 to 8 are shown, so player 42 with index 3 becomes "13#42#3",
            // while index 9 is dropped.
            long playerId = event.getTimestamp();
            int times = event.getIndex();
            if (times >= 0 && times < 9) {
                handleEmojiMessage("13#" + playerId + "#" + times);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairAccompanyChangeEvent(ChairAccompanyChangeEvent event)
    {

        if (getRoomPattern() == 59) {
            int chairId = event.getChairId();
            if (getView() != null) {
                // Accompany changes for chair 0 or 1 rebuild that chair's data.
                if (chairId <= 1) {
                    updateChairData(chairId == 0);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSoundEvent(ChairSoundEvent event)
    {
        if (getRoomPattern() == 59) {
            if (getView() != null) {
                JmRoomExt.JmChair chair = event.getChair();
                // Unlike the other chair handlers, this reads the id from the chair itself and
                // passes the whole chair to the view.
                if (chair.id <= 1) {
                    getView().playChairSound(chair);
                }
            }
        }
    }

    public void onChairClick()
    {
        // Every click targets chair index 1. Nothing happens when the session has fewer than two
        // chairs or that entry holds no chair.
        JMChairBean chairBean = getSecondChair();
        if (chairBean != null && chairBean.getChair() != null) {
            JmRoomExt.JmChair clickChair = chairBean.getChair();
            JmRoomExt.JmScenePlayer player = clickChair.player;
            if (isMeRoomOwner()) {
                if (player != null) { // 用户信息
                    showUserProfile(clickChair);
                } else {
                    // The owner toggles an empty chair 1 between statuses: status 1 becomes 0, and
                    // any other status becomes 1.
                    int targetStatus = clickChair.status == 1 ? 0 : 1;
                    setChairStatus(1, targetStatus);
                }
            } else {
                if (isLogin()) {
                    if (player != null) {
                        if (isMe(player.id)) { // 点击的是自己
                            if (getView() != null) {
                                getView().showPlayerMenu(1, player.id);
                            }
                        } else {
                            showUserProfile(clickChair);
                        }
                    } else {
                        // For a non-owner on an empty chair, status 1 can only be cleared to 0 by
                        // an admin, and other users get no response. With any other status, admins
                        // get the chair menu and everyone else sits on chair 1 as themselves.
                        if (clickChair.status == 1) {
                            if (isMeAdmin()) {
                                setChairStatus(1, 0);
                            }
                        } else {
                            if (isMeAdmin()) {
                                if (getView() != null) {
                                    getView().showChairMenu(1);
                                }
                            } else {
                                sitChair(1, getMyUserId());
                            }
                        }
                    }
                } else {
                    // Logged-out non-owners are sent to login whatever the chair holds.
                    goLogin();
                }
            }
        }
    }

    public void showFirstChairProfile()
    {
        JMChairBean firstChair = this.getFirstChair();
        if (firstChair == null) {
            return;
        }
        JmRoomExt.JmScenePlayer player = firstChair.getChair().player;
        // The profile opens only when chair 0 exists and holds a player.
        if (player != null) {
            // 显示个人信息
            showUserProfile(player.id);
        }
    }

    public JMChairBean getSecondChair()
    {
        // Reads the session chair list on each call and returns index 1, or null when the list has
        // fewer than two chairs.
        List<JMChairBean> chairs = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairsInfo().getChairs();
        if (chairs.size() > 1) {
            return chairs.get(1);
        }
        return null;
    }

    public JMChairBean getFirstChair()
    {
        List<JMChairBean> chairs = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairsInfo().getChairs();
        if (chairs.size() > 0) {
            return chairs.get(0);
        }
        return null;
    }

    public boolean isOwnerOnline()
    {
        return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getOwnerInfo().isOnline();
    }

    public boolean isIntimateFriend()
    {
        // True when IntimateService returns an intimate-friend record for the room owner's id.
        return ServiceLocator.getService(IntimateService.class).getIntimateFriend(getRoomOwnerId()) != null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateHeartConfig(IntimateHeartConfigEvent event)
    {
        if (getRoomPattern() == 59) {
            Logger.debug("RoomIntimateItemView", "setbg changePlayerEffect-");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomSettingBackEvent event)
    {
        // The pattern may have changed in settings, so the strategy is reselected before any chair
        // refresh; chair data is rebuilt only when the event asks for it.
        setRoomViewPatternStrategy(getRoomPattern());
        if (event.isRefreshChairs()) {
            updateChairData(true);
        }
        if (getView() != null) {
            getView().roomSettingBack(event.isShowInteractionTip());
        }

        // The view is always notified, but onPatternReady runs only for pattern 59.
        if (getRoomPattern() == 59) {
            onPatternReady();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBanSpeakEvent(ChairSpeakChangeEvent event)
    {
        if (getRoomPattern() == 59) {
            // Only status-1 events are handled, and the refresh runs with isMe false.
            if (event.getStatus() == 1) {
                JmRoomExt.JmBroadcastChairSpeak jmBroadcastChairSpeak = event.getChairSpeak();
                Logger.info("RoomIntimateViewPresenter", "更新禁麦状态  updateMicStatus  playerId = " + jmBroadcastChairSpeak.targetId
                        + ", chairBanSpeak = " + jmBroadcastChairSpeak.chairBanSpeak);
                // 更新麦克风状态
                if (getView() != null) {
                    updateChairData(false);
                }
            }
        }
    }

    /**
     * 系统配置更新时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemConfigUpdate(ConfigUpdateEvent event)
    {
        Logger.info("RoomIntimateViewPresenter", "onSystemConfigUpdate");
        // Only configs of type 6 re-run onPatternReady; a null event or config is ignored.
        if (event != null && event.getConfig() != null && event.getConfig().type
                == 6) {
            onPatternReady();
        }
    }

    /**
     * 修改昵称接受系统广播时候更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChange(UserNameChangeEvent event)
    {
        if (getRoomPattern() == 59) {
            int chairId = event.getChairId();
            if (getView() != null) {
                if (chairId <= 1) {
                    updateChairData(chairId == 0);
                }
            }
        }
    }

    /**
     * 查询房间背景图成功时回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRoomImageSuccess(RoomImagesHolder event)
    {
        // The event payload is not read; the images come from the seat manager's store, which
        // clearRoomImages and getRoomImages also use.
        if (getView() != null) {
            getView().showRoomImages(getRoomImages());
        }
    }

    /**
     * 房间背景图修改成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomImageSuccess(RoomImageChangeEvent event)
    {
        if (getView() != null) {
            getView().onRoomImageChanged();
        }
    }

    /**
     * 显示提示信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRoomImageSuccess(IndexNameHolder event)
    {
        // Shares its name with the RoomImagesHolder handler, but EventBus routes by parameter
        // type, so this one receives IndexNameHolder events and shows their name as a default
        // prompt.
        Prompt.showDefault(event.getName());
    }

    /**
     * 清空缓存的房间背景
     */
    public void clearRoomImages()
    {
        // Clears by setting null on the same seat-manager store that getRoomImages reads back.
        ServiceLocator.getService(RoomComponentProvider.class)
                .getRoomSession()
                .getSeatManager()
                .setImages(null);
    }

    public final List<JmRoomExt.JmRoomImage> getRoomImages()
    {
        return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getSeatManager().getImages();
    }

    public void setPlayerMuted(long muteTargetPlayerId)
    {
        // Passes the target id to the setting controller's showGiftEffect; this presenter keeps no
        // state for it.
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl().showGiftEffect(muteTargetPlayerId);
    }
}
