/*
 * MVP LinearLayout that shows the room owner's seat: avatar head, name, greeting, leave marker,
 * intimate-friend icon or animation, and charm value. The RoomOwnerPresenter from createPresenter
 * drives it through RoomView callbacks, and most setters delegate to the RoomOwnerHeadView bound
 * in findView. The view fields stay null until findView assigns them, and most setters use them
 * without checks. Once enterRoomSuccess sets roomEntered, each layout pass posts the avatar's
 * on-screen position and a fixed screen point to EventBus as seat coordinate events.
 */
package com.tellalor.sing.app.room.main.chair.ownerchair;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsarel.core.SysEnv;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.app.room.main.chair.JXChairCharmView;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;
import com.tellalor.sing.util.FrequencyLimiter;
import com.dravivo.common.R;

import java.net.MalformedURLException;
import java.net.URL;

import event.EventBus;
import app.util.ImageUtils;
import intimate.IntimateService;
import app.log.Logger;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmCommonExt;
import pb.nano.JmFriendExt;
import pb.nano.JmRoomExt;

import app.init.AppEnv;
import app.room.presenter.RoomOwnerPresenter;
import app.room.presenter.RoomView;
import app.seat.SeatCoordinateHolder;
import app.seat.SeatCoordinateWrapper;
import app.service.ServiceLocator;

public class JXRoomOwnerView extends MVPBaseLinearLayout<RoomView, RoomOwnerPresenter> implements RoomView {
    /**
     * Hub for most owner-seat sub-views. Only releaseAnimator, postCoordinates, showEffectConfig,
     * setRoomOwnerEffectVisibility and setStarIconVisibility check it for null; the other setters
     * need findView to have run.
     */
    public RoomOwnerHeadView headView;
    public TextView ownerName;
    public TextView greetingView;
    public View leaveStatusView;
    public ImageView intimateFriendIcon;
    public SVGAImageView intimateFriendSvga;
    public JXChairCharmView charmView;

    public RelativeLayout layout;
    /**
     * Used only in onChairUpdated, with a 3000 argument, to decide whether the sound-state log
     * line is written.
     */
    public FrequencyLimiter throttle = new FrequencyLimiter();
    /**
     * Set to true only in onEnterRoom and never cleared here; onLayout publishes coordinates only
     * while it is true.
     */
    public boolean roomEntered = false;


    public JXRoomOwnerView(@NonNull Context context) {
        super(context);
    }


    public JXRoomOwnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JXRoomOwnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void releaseAnimator() {
        if (headView != null) {
            headView.cancleSVGAAnimator();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_view_room_owner_view;
    }

    @Override
    public void setView() {

    }

    /**
     * micStatus is passed to IntimateService as the intimate type key. The animation view is shown
     * and the static icon hidden before the lookup. If no config is found or its URL is empty, the
     * animation is hidden too, leaving both hidden. Otherwise the animation view stays visible and
     * empty until the asynchronous decode finishes.
     */
    @Override
    public void setMicStatus(int micStatus) {
        intimateFriendSvga.setVisibility(VISIBLE);
        intimateFriendIcon.setVisibility(GONE);

        JmFriendExt.JmIntimateConfExt conf = ServiceLocator.getService(IntimateService.class).getIntimateByType(micStatus);
        if (conf != null && !conf.animationSourceUrl.isEmpty()) {
            loadSvgaAnimation(intimateFriendSvga, conf.animationSourceUrl);
        } else {
            intimateFriendSvga.setVisibility(GONE);
        }
    }

    @NonNull
    @Override
    public RoomOwnerPresenter createPresenter() {
        return new RoomOwnerPresenter();
    }

    @Override
    public void findView() {
        layout = (RelativeLayout) findViewById(R.id.ll_layout);//房主
        headView = (RoomOwnerHeadView) findViewById(R.id.mhv_bg);//房主
        leaveStatusView = findViewById(R.id.room_owner_leave_status);//房主
        ownerName = (TextView) findViewById(R.id.tv_owner_name);//房主
        greetingView = (TextView) findViewById(R.id.tv_room_greeting);//房主
        intimateFriendIcon = (ImageView) findViewById(R.id.iv_intimate_friend);//房主
        intimateFriendSvga = (SVGAImageView) findViewById(R.id.svga_intimate_friend);//房主
        charmView = (JXChairCharmView) findViewById(R.id.view_owner_chair_charm);
    }

    /**
     * Ban icon shown exactly when the player is chair-banned. The speaking ripple is on only when
     * the player is not banned, soundOnoff is true, and either chairSpeakOnoff or accompanyOnoff
     * is true. For example, chairSpeakOnoff false, accompanyOnoff true and soundOnoff true shows
     * it. With no player on the chair, both the ripple and the ban icon are hidden.
     */
    @Override
    public void onChairUpdated(JmRoomExt.JmChair chair) {
        JmRoomExt.JmScenePlayer player = chair.player;
        if (player != null) {
            // Only the log is gated; the visibility updates below run on every call. The chair
            // position in the message is always 0 for the owner seat.
            if (!throttle.isThrottledForCaller(3000)) {
                Logger.infoFormatted("RoomService_RoomSoundTag",
                        "RoomOwnerView--ownerSoundUpdate userId: %d, chairBanSpeak: %b , chairSpeakOnoff: %b , soundOnoff: %b , accompanyOnoff: %b , chairPosition:  %d",
                        player.id, chair.player.chairBanSpeak, chair.player.chairSpeakOnoff,
                        chair.player.soundOnoff, chair.player.accompanyOnoff, 0);
            }
            setBanMicVisibility(player.chairBanSpeak ? View.VISIBLE : View.GONE);
            if (player.chairBanSpeak) {
                setSoundBgVisibility(View.GONE);
            } else {
                boolean isPublish = player.soundOnoff;
                if (player.chairSpeakOnoff) {
                    if (isPublish) {
                        setSoundBgVisibility(View.VISIBLE);
                    } else {
                        setSoundBgVisibility(View.GONE);
                    }
                } else if (player.accompanyOnoff) {
                    if (isPublish) {
                        setSoundBgVisibility(View.VISIBLE);
                    } else {
                        setSoundBgVisibility(View.GONE);
                    }
                } else {
                    setSoundBgVisibility(View.GONE);
                }
            }
        } else {
            setSoundBgVisibility(View.GONE);
            setBanMicVisibility(View.GONE);
        }
    }

    /**
     * Charm is shown only when the presenter reports charm enabled and the room active;
     * setRoomOwnerOnline also calls this, so the charm is rechecked on every online change.
     */
    @Override
    public void refreshRoom() {
        if (mPresenter.isOpenChairCharm() && mPresenter.isRoomActive()) {
            charmView.setCharmValue(mPresenter.getRoomOwnerCharm());
            charmView.setVisibility(VISIBLE);
        } else {
            charmView.setVisibility(GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseAnimator();
    }

    /**
     * Every layout pass after room entry republishes the coordinates, so a moved or resized avatar
     * updates listeners. Before entry, layout passes publish nothing.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Logger.debugFormatted("RoomOwnerView", "onLayout changed=%b", changed);
        if (roomEntered) {
            postCoordinates();
        }
    }

    /**
     * Posting to the avatar image defers the work until after the current layout pass, so
     * getGlobalVisibleRect reads final positions. Nothing is sent if the head view or its image is
     * missing.
     */
    public final void postCoordinates() {
        if (headView != null && headView.mHeadImag != null) {
            headView.mHeadImag.post(new Runnable() {
                @Override
                public void run() {
                    sendOwnerCoordinate();
                    sendScreenCoordinate();
                }
            });
        }
    }

    /**
     * Publishes the top-left corner of the avatar's visible area in global (root view) pixel
     * coordinates, wrapped in a SeatCoordinateHolder event.
     */
    public final void sendOwnerCoordinate() {
        Rect rect = new Rect();
        headView.mHeadImag.getGlobalVisibleRect(rect);
        JMChairCoordinateBean data = new JMChairCoordinateBean();
        data.setX(rect.left);
        data.setY(rect.top);
        Logger.debugFormatted("gift_event", "send RoomOwerCoordinateAction x = %d, y= %d", rect.left, rect.top);
        EventBus.post(new SeatCoordinateHolder(data));
    }

    /**
     * Fixed target point: x is half the screen width minus 60, using integer division, and y is
     * two-thirds of the screen height as a float. For example, a 1080x2340 screen gives x = 480
     * and y = 1560.0.
     */
    public final void sendScreenCoordinate() {
        JMChairCoordinateBean data = new JMChairCoordinateBean();
        data.setX(SysEnv.getScreenWidth(getContext()) / 2 - 60);
        data.setY(SysEnv.getScreenHeight(getContext()) * 0.6666667f);
        Logger.debug("gift_event", "send ScreenCoordinateAction");
        EventBus.post(new SeatCoordinateWrapper(data));
    }

    /**
     * A null or empty greeting falls back to the default room greeting string. Text is white when
     * the presenter's room pattern is 60 and uses the chat-name colour otherwise, the same rule
     * setRoomOwnerName uses.
     */
    @Override
    public void setGreeting(String greeting) {
        greetingView.setText(TextUtils.isEmpty(greeting) ? AppEnv.getString(R.string.room_greeting) :
                greeting);
        if (mPresenter.getRoomPattern() != 60) {
            greetingView.setTextColor(AppEnv.getColor(R.color.color_chat_name));
        } else {
            greetingView.setTextColor(AppEnv.getColor(R.color.white));
        }
    }

    @Override
    public void setRoomName(String roomName) {
        headView.loadRoomOwnerIcon(roomName);
    }

    @Override
    public void setRoomOwnerName(String name) {
        ownerName.setText(name);
        if (mPresenter.getRoomPattern() != 60) {
            ownerName.setTextColor(AppEnv.getColor(R.color.color_chat_name));
        } else {
            ownerName.setTextColor(AppEnv.getColor(R.color.white));
        }
    }

    @Override
    public void setRoomOwnerViewVisibility(int roomOwnerViewVisibility) {
        setVisibility(roomOwnerViewVisibility);
    }

    @Override
    public void setRoomOWnerFlagVisibility(int roomOWnerFlagVisibility) {

    }

    @Override
    public void updateOwnerSeat(boolean left, int[] horizontal, int marginBottom) {

    }

    public RoomOwnerHeadView getRoomOwnerHeadView() {

        return headView;
    }

    /**
     * 显示effectconfig
     */
    @Override
    public void showEffectConfig(JmCommonExt.JmEffectConfig effectConfig, boolean isHost, boolean isRotate) {
        if (headView != null) {
            headView.updateEffect(effectConfig, isHost, isRotate);
        }
    }

    /**
     * 设置显示/隐藏用户形象
     *
     * @param visibility 可见性
     */
    @Override
    public void setRoomOwnerEffectVisibility(int visibility) {
        // The image effect and both animation layers always change visibility together. Hiding
        // them also cancels the head view's animator, so hidden animations do not keep running.
        if (headView != null) {

            headView.mImagUserEffect.setVisibility(visibility);
            headView.mSVGABg.setVisibility(visibility);
            headView.mSVGAShow.setVisibility(visibility);
            if (visibility == GONE) {
                headView.cancleSVGAAnimator();
            }
        }
    }

    /**
     * 设置动画
     */
    public void loadSvgaAnimation(SVGAImageView svgaImageView, String urlString) {
        SVGAParser parser = new SVGAParser(svgaImageView.getContext());
        try {
            parser.decodeFromURL(new URL(JMPathData.getOssCdnUrl(urlString)), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {

                    svgaImageView.setVideoItem(svgaVideoEntity);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Makes the layout visible and enables coordinate publishing. It sends nothing itself;
     * coordinates go out from the next onLayout.
     */
    public final void onEnterRoom() {
        roomEntered = true;
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmojiBean(JXEmojiConfigData.EmojiBean emojiBean, int position) {
        headView.mEmojiView.play(emojiBean, position);
    }

    @Override
    public void setIntimateFriendVisibility(int visibility) {
        intimateFriendIcon.setVisibility(visibility);
        intimateFriendSvga.setVisibility(visibility);
    }

    @Override
    public void enterRoomSuccess() {
        onEnterRoom();
    }


    public void setAngelIconBackgroundRes(int backgroundRes) {
        headView.mAngelView.setBackgroundResource(backgroundRes);
    }

    @Override
    public void setAngelIconLayoutParams(FrameLayout.LayoutParams layoutParams) {
        headView.mAngelView.setLayoutParams(layoutParams);
    }

    @Override
    public void setAngelIconVisibility(int visibility) {
        headView.mAngelView.setVisibility(visibility);
    }

    public void set520LoveIconBackgroundRes(int resId) {
        headView.mLoveIconView.setBackgroundResource(resId);
    }

    @Override
    public void set520LoveIconVisibility(int visibility) {
        headView.mLoveIconView.setVisibility(visibility);
    }

    @Override
    public void setBanMicVisibility(int visibility) {
        headView.setBanMicVisibility(visibility);
    }


    /**
     * VISIBLE starts the ripple before showing it. Any other value, INVISIBLE included, calls
     * delayStop and never sets visibility here, so hiding is left to delayStop.
     */
    @Override
    public void setSoundBgVisibility(int soundBgVisibility) {
        if (soundBgVisibility == View.VISIBLE) {
            headView.mSoundBg.startRipple();
            headView.mSoundBg.setVisibility(soundBgVisibility);
        } else {
            headView.mSoundBg.delayStop();
        }
    }

    public void setTextColor(int color) {
        greetingView.setTextColor(color);
    }

    public void setHeaderBgVisibility(int headBgVisibility) {
        headView.mHeadBg.setVisibility(headBgVisibility);
    }

    @Override
    public void setWeekStarIconBackVisibility(int backVisibility) {
        headView.mWeekStar.setVisibility(backVisibility);
    }

    public void setWeekStarIconBackgroundRes(int backgroundRes) {
        headView.mWeekStar.setBackgroundResource(backgroundRes);
    }

    @Override
    public void setWeekWinnerBgVisivility(int visibility) {
        headView.mWeekWinner.setVisibility(visibility);
    }

    @Override
    public void setStarIconVisibility(int starIconVisibility) {
        if (headView != null) {
            headView.mAssistModeFlag.setVisibility(starIconVisibility);
        }
    }

    /**
     * Going offline shows the leave marker and desaturates the avatar; coming online reverses
     * both. The charm view is then rechecked through refreshRoom.
     */
    @Override
    public void setRoomOwnerOnline(boolean isOnline) {
        Logger.debugMessage("房主 离线测试 isonline:" + isOnline);
        setLeaveStatus(isOnline);
        setHeadAlpha(isOnline);
        refreshRoom();
    }

    private void setLeaveStatus(boolean isOnline) {
        leaveStatusView.setVisibility(isOnline ? View.GONE : View.VISIBLE);
    }

    /**
     * A saturation of 1 keeps full colour when online, and 0.2 mutes the avatar when offline.
     */
    public void setHeadAlpha(boolean isOnline) {
        ImageUtils.applySaturation(headView.mHeadImag, isOnline ? 1 : 0.2f);
    }

    /**
     * All header taps go to the presenter, which decides what a tap does.
     */
    @Override
    public void setListener() {
        headView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onHeaderClick();
            }
        });
    }


}
