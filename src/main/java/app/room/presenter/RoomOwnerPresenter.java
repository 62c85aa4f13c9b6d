/*
 * Drives the room owner's seat area. Most public methods forward to the attached RoomView and do
 * nothing when no view is attached. EventBus handlers run on the main thread and mostly ask the
 * inherited mRoomViewPatternStrategy to redraw the owner's head info, name, sound, emoji or
 * effects. Room data is read from the room session, either through ServiceLocator or through the
 * inherited mRoomSession. init selects the strategy from the room pattern, so handlers that call
 * the strategy without a null check rely on init having run first, as enterRoomSuccess and
 * onRoomSettingBack do.
 */
package app.room.presenter;

import android.view.View;
import android.widget.FrameLayout;

import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.ChairAccompanyChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairSoundEvent;
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairStatusChangeEvent;
import com.tellalor.sing.service.room.basicmgr.DragonBallEvent;
import com.tellalor.sing.service.room.basicmgr.EmojiShowEvent;
import com.tellalor.sing.service.room.basicmgr.EmptyGiftStub;
import com.tellalor.sing.service.room.basicmgr.EmptyMateNotice;
import com.tellalor.sing.service.room.basicmgr.IntBoolPair;
import com.tellalor.sing.service.room.basicmgr.IntimateUpdateEvent;
import com.tellalor.sing.service.room.basicmgr.LongIntPair;
import com.tellalor.sing.service.room.basicmgr.RoomOwnerCharmChangeEvent;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.basicmgr.SpeakOnOffEvent;
import com.tellalor.sing.service.room.basicmgr.UserNameChangeEvent;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.room.session.JMRoomOwnerInfo;
import com.dalsarel.data.SharedData;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

import app.log.Logger;
import app.service.ServiceLocator;
import player.effect.PlayerEffects;

public class RoomOwnerPresenter extends RoomBasePresenter<RoomView> {

    /**
     * 展示表情
     */
    public void showEmoji(JXEmojiConfigData.EmojiBean bean, int type) {
        // Each view forwarder in this class uses the same guard, so a call made while no view is
        // attached is dropped rather than failing.
        if (getView() != null) {
            getView().showEmojiBean(bean, type);
        }
    }

    /**
     * 设置麦位状态
     */
    public void setMicStatus(int type) {
        if (getView() != null) {
            getView().setMicStatus(type);
        }
    }

    /**
     * 点击房主头像
     */
    public void onHeaderClick() {
        // A room id of zero or less means no room is loaded, so clicks are ignored. The strategy
        // is null-checked here, unlike in the event handlers.
        if (getRoomId() > 0) {
            if (mRoomViewPatternStrategy != null) {
                mRoomViewPatternStrategy.uiRoomOwnerHeaderClickAction(this);
            }
        }
    }

    /**
     * 隐藏房主相关图标
     */
    public void hideOwnerIcons() {
        // Sets five owner decorations to GONE. The ban-mic, intimate-friend, star and owner-flag
        // views keep their current visibility.
        setLoveIconVisibility(View.GONE);
        setWeekStarIconVisibility(View.GONE);
        setAngelIconVisibility(View.GONE);
        setWeekWinnerBgVisibility(View.GONE);
        setOwnerEffectVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assitModeChange(EmptyGiftStub event) {

        if (getView() != null && mRoomSession.getChairsInfo().getChairIndex(getMyUserId()) == 0) {
            RoomView view = getView();
            throw null;
        }

    }

    public JmRoomExt.JmScenePlayer getOwnerPlayer() {
        // Reads the chair list from the session obtained through ServiceLocator, not from
        // mRoomSession.
        List<JMChairBean> roomOWnerChairLists = ServiceLocator.get(RoomComponentProvider.class).getRoomSession().getChairsInfo().getChairs();

        // The owner occupies chair index 0. An empty list returns null, so callers must handle a
        // missing owner player.
        if (roomOWnerChairLists.size() <= 0) {
            return null;
        }

        return roomOWnerChairLists.get(0).getChair().player;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairStatusChange(final ChairStatusChangeEvent event) {
        // Only type 1 counts, and then only when the pattern value is 20. Every other combination
        // leaves the owner head unchanged.
        if (event.getType() == 1) {
            if (getRoomPattern() == 20)
                mRoomViewPatternStrategy.setRoomOwnerHeadInfo(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlayerEffect(final PlayerEffects event) {
        // Returns early for a null event, a null effect list or a missing view. An empty list also
        // falls through without any update.
        if (event == null || event.getEffects() == null || getView() == null) {
            return;
        }
        if (event.getEffects().size() > 0) {
            Logger.info("effect_event","changePlayerEffect is owner update effect--");
            // Passes the event's player id and the config built from its effects, leaving it to
            // the strategy to apply them to the owner seat.
            mRoomViewPatternStrategy.updateOwnerPositionEffect(this, event.getPlayerId(), buildEffectConfig(event.getEffects()));
        }
    }

    @Override
    public void enterRoomSuccess() {

        // init must run first, because it selects the strategy that refreshOwnerOnline calls. The
        // view is told of the entry only after both steps.
        init();
        refreshOwnerOnline();
        if (getView() != null) {
            getView().enterRoomSuccess();
        }
    }

    /**
     * 显示房名
     */
    public void showRoomName() {
        if (getView() != null) {
            // The text shown as the room name is the owner name from the room's base info.
            getView().setRoomName(getRoomName2());
        }
    }

    /**
     * 显示麦位信息
     */
    public void showChair(JmRoomExt.JmChair chair) {
        if (getView() != null) {
            getView().onChairUpdated(chair);
        }
    }

    /**
     * 初始化
     */
    public final void init() {
        // Chooses the strategy from getRoomPattern, which is the session's seat count. The next
        // line depends on this choice.
        setRoomViewPatternStrategy(getRoomPattern());

        mRoomViewPatternStrategy.setRoomOwnerHeadInfo(this);

        if (getView() != null) {
            // The greeting is the room info description, the same value getRoomGreeting returns.
            getView().setGreeting(getRoomGreeting());
            getView().refreshRoom();
        }

    }

    /**
     * 520
     */
    public void setLoveIconVisibility(int visibility) {
        if (getView() != null) {
            getView().set520LoveIconVisibility(visibility);
        }
    }

    public void setAngelLayoutParams(FrameLayout.LayoutParams layoutParams) {
        if (getView() != null) {
            getView().setAngelIconLayoutParams(layoutParams);
        }
    }

    /**
     * 天使
     */
    public void setAngelIconVisibility(int visibility) {
        if (getView() != null) {
            getView().setAngelIconVisibility(visibility);
        }
    }

    /**
     * 禁言
     */
    public void setBanMicVisibility(int visibility) {
        if (getView() != null) {
            getView().setBanMicVisibility(visibility);
        }

    }

    /**
     * 挚友
     */
    public void setIntimateFriendVisibility(int visibility) {
        if (getView() != null) {
            getView().setIntimateFriendVisibility(visibility);
        }
    }

    /**
     * 房主在线
     */
    public void setOwnerOnline(boolean isOnline) {
        if (getView() != null) {
            getView().setRoomOwnerOnline(isOnline);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBanSpeakEvent(ChairSpeakChangeEvent event) {
        // Only types 0 and 1 count, and again only when the pattern value is 20.
        if (event.getType() == 0 || event.getType() == 1) {
            if (getRoomPattern() == 20)
                mRoomViewPatternStrategy.setRoomOwnerHeadInfo(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairAccompanyChangeEvent(ChairAccompanyChangeEvent event) {
        // Unlike the speak handler, this one refreshes for types 0 or 1 in any pattern.
        if (event.getType() == 0 || event.getType() == 1) {
            mRoomViewPatternStrategy.setRoomOwnerHeadInfo(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayDiceShowEvent(LongIntPair event) {
        // The event's timestamp field is read as the requesting user's id and its index as the gem
        // type.
        long requestUserId = event.getTimestamp();
        int gemstype = event.getIndex();
        // Gem types 0 through 8 are shown. For example, user 42 with type 3 builds the string
        // "13#42#3", while type 9 or -1 shows nothing.
        if (gemstype >= 0 && gemstype < 9) {
            mRoomViewPatternStrategy.showRoomOwnerEmojiView("13#" + requestUserId + "#" + gemstype, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChange(UserNameChangeEvent event) {
        if (event.getType() == 0 || event.getType() == 1) {
            mRoomViewPatternStrategy.setRoomOwnerHeadInfo(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSoundEvent(ChairSoundEvent event) {
        // Every sound event is forwarded without filtering by chair or user.
        mRoomViewPatternStrategy.roomOwnerSoundUpate(event.getSound(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDragonBollShowEvent(DragonBallEvent event) {
        mRoomViewPatternStrategy.showRoomOwnerDragonBoll(event, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiShowEvent(EmojiShowEvent event) {
        mRoomViewPatternStrategy.showRoomOwnerEmojiView(event.getName(), this);
    }

    /**
     * 亲友团／挚友变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdateEvent(IntimateUpdateEvent event) {
        // Any intimate update, whatever its contents, triggers a full owner head refresh.
        mRoomViewPatternStrategy.setRoomOwnerHeadInfo(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOwnerOnlineEvent(EmptyMateNotice event) {
        //房主离线状态
        refreshOwnerOnline();
    }

    /**
     * 房间设置返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomSettingBackEvent event) {
        // Re-running init picks the strategy again, so a changed seat count takes effect after
        // settings close.
        init();
    }

    /**
     * Called from enterRoomSuccess and on every owner-online notice, so it needs the strategy that
     * init sets.
     */
    public final void refreshOwnerOnline() {
        // Passes the owner's online state, which isOwnerOnline() reads from owner info.
        mRoomViewPatternStrategy.setRoomOwnerOnline(this, isOwnerOnline());
    }


    public String getRoomName2() {
        // Despite the method's name, this returns the owner name from the room base info.
        return ServiceLocator.get(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getOwnerName();
    }

    public String getRoomDesc() {
        return ServiceLocator.get(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getDescription();
    }

    public boolean isOwnerOnline() {
        // Reads through the inherited mRoomSession rather than through ServiceLocator.
        return mRoomSession.getOwnerInfo().isOnline();
    }

    public boolean isRoomActive() {
        // True only when the room info status equals 1. Any other status counts as inactive.
        return ServiceLocator.get(RoomComponentProvider.class).getRoomSession().getRoomInfo().getStatus() == 1;
    }

    public String getRoomGreeting() {
        // 房间欢迎语
        return ServiceLocator.get(RoomComponentProvider.class).getRoomSession().getRoomInfo().getDescription();
    }

    @Override
    public long getRoomId() {
        return ServiceLocator.get(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId();
    }

    @Override
    public int getRoomPattern() {
        // The room pattern used to choose strategies is the session's seat count.
        return ServiceLocator.get(RoomComponentProvider.class).getRoomSession().getRoomInfo().getSeatCount();
    }

    public void showEffect(JmCommonExt.JmEffectConfig jmEffectConfig, boolean mIsHidden, boolean isFake) {
        if (getView() != null) {
            getView().showEffectConfig(jmEffectConfig, mIsHidden, isFake);
        }
    }

    public void setStarIconVisibility(int visibility) {
        if (getView() != null) {
            getView().setStarIconVisibility(visibility);
        }
    }

    public void setOwnerFlagVisibility(int visibility) {
        if (getView() != null) {
            getView().setRoomOWnerFlagVisibility(visibility);
        }
    }

    /**
     * 房间host状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomOnOffChangeEvent(IntBoolPair event) {
        // Only a count of exactly 1 triggers a room refresh.
        if (getView() != null && event.getCount() == 1) {
            getView().refreshRoom();
        }
    }

    /**
     * 房主魅力值变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomOwnerChairCharmChangeEvent(RoomOwnerCharmChangeEvent event) {
        // Any charm change redraws the whole room view, not just the owner seat.
        if (getView() != null) {
            getView().refreshRoom();
        }
    }

    public JmCommonExt.JmEffectConfig buildEffectConfig(List<JmCommonExt.JmEffect> effects) {
        return null;
    }

    /**
     * 设置专属底
     */
    public void setSoundBgVisibility(int visibility) {
        if (getView() != null) {
            getView().setSoundBgVisibility(visibility);
        }
    }

    /**
     * 特效
     */
    public void setOwnerEffectVisibility(int visibility) {
        if (getView() != null) {
            getView().setRoomOwnerEffectVisibility(visibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speakOnOffEvent(SpeakOnOffEvent event) {
        //扬声器
        if (event.getType() == 0 || event.getType() == 1) {
            mRoomViewPatternStrategy.setRoomOwnerHeadInfo(this);
        }
    }

    public void setOwnerName(String ownerName) {
        if (getView() != null) {
            getView().setRoomOwnerName(ownerName);
        }
    }

    public void setOwnerViewVisibility(int visibility) {
        if (getView() != null) {
            getView().setRoomOwnerViewVisibility(visibility);
        }
    }

    public void onOwnerSeatUpdate(long id, int[] voice_type, int scenarios) {
        if (getView() != null) {
            // Tells the view whether the seat holder is the current user by comparing the id with
            // getMyUserId.
            getView().updateOwnerSeat(id == getMyUserId(), voice_type, scenarios);
        }
    }

    /**
     * 周星
     */
    public void setWeekStarIconVisibility(int visibility) {
        if (getView() != null) {
            getView().setWeekStarIconBackVisibility(visibility);
        }
    }

    /**
     * 周冠
     */
    public void setWeekWinnerBgVisibility(int visibility) {
        if (getView() != null) {
            getView().setWeekWinnerBgVisivility(visibility);
        }
    }

    public JMRoomOwnerInfo getOwnerInfo() {
        return mRoomSession.getOwnerInfo();
    }

    public void setOwnerInfo(JMRoomOwnerInfo ownerInfo) {
        // Only the nickname is used, and ownerInfo must not be null.
        setOwnerName(ownerInfo.getNickname());
    }

    /**
     * Redraws the owner seat from the owner chair, which carries the owner's head.
     */
    public void updateOwnerHead() {
        // A null owner chair means there is nothing to draw, so the view is left as it is.
        JMChairBean ownerChair = getRoomOwnerChairInfo();
        if (ownerChair != null) {
            showChair(ownerChair.getChair());
        }
    }

    /**
     * Effects play unless the room's clear-screen switch is on.
     */
    public boolean isEffectAnimEnabled() {
        // Negates the stored switch, so effects stay enabled whenever the switch reads false.
        return !SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON");
    }

    public boolean isAssistMode() {
        return mRoomSession.getMasterInfo().isAssistMode();
    }
}
