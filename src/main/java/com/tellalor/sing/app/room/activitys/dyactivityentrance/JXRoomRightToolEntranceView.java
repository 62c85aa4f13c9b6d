/*
 * Runs the right-hand tool column of a room screen: it binds its views with ButterKnife and
 * updates them from presenter callbacks and service results for voting, the egg entrance,
 * fortune-bag (red envelope) countdowns, the dispatch timer, a flower countdown, the emoji dialog
 * and the activity icon list. onCreate gets the gift service and registers with EventBus, setView
 * builds the EggShiftView, and onDestroyView cancels both timers, releases the egg view and
 * unregisters. The fortune-bag countdowns form a chain over shared state: overTimeList holds the
 * queued durations and fortuneBagCount the count shown. Each finished countdown decrements the
 * count, drops the head and starts the next through refreshBubble, until the count reaches zero.
 */
package com.tellalor.sing.app.room.activitys.dyactivityentrance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import event.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.reflect.TypeToken;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.activitys.viewmodel.ActivityBean;
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.data.JXVoteResultBean;
import com.tellalor.sing.app.room.plugin.emoji.JKRoomEmojiDialogFragment;
import com.tellalor.sing.app.room.plugin.vote.VotePanel;
import com.tellalor.sing.app.widgets.view.WeakCountDownTimer;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RedEnvelopeResult;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.TimeFormatUtils;
import com.tellalor.viewmodel.ViewModelHelper;
import com.dravivo.common.R;

import egg.EggAwards;

import app.egg.contract.EggViewProvider;

import app.egg.EggShiftView;
import app.egg.EggStatusListener;

import org.greenrobot.eventbus.Subscribe;

import app.gift.GiftManager;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import app.log.Logger;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmActivityCommon;
import pb.nano.JmActivityExt;
import pb.nano.JmRoomExt;
import pb.nano.RedEnvelopeExt;

import router.Router;

import app.service.ServiceLocator;

import app.vote.VoteApi;

import app.web.config.WebUrlProvider;

/**
 * Implements TimerCallback so the WeakCountDownTimer made in showFlowerCountdown reports back
 * through onTimerFinish, and EggStatusListener so egg status changes reach updateEggStatus.
 */
public class JXRoomRightToolEntranceView extends MVPBaseLinearLayout<RoomRightEntranceView, RoomRightEntrancePresenter> implements EggStatusListener, RoomRightEntranceView, WeakCountDownTimer.TimerCallback {


    /**
     * Log tag for the egg status traces written by refreshEggUi.
     */
    private static final String EGG_TAG = "RoomRightEntranceView_EggStatus";
    @BindView(R.id.ibt_room_dispatch)
    public ImageButton mDispatchIb;
    @BindView(R.id.chro_room_dispatch_time)
    public Chronometer mDispatchingTimeTv;
    @BindView(R.id.ll_room_dispatch_time)
    public LinearLayout mDispatchingContainerLl;
    @BindView(R.id.clear_player_iv)
    public ImageView mClearPlayerBtn;
    @BindView(R.id.iv_activity_egg)
    public ImageView mIvEggOrigin;
    @BindView(R.id.room_dispatch_ll)
    public ConstraintLayout mBubbleLl;
    @BindView(R.id.room_bubble_counting_down_time_tv)
    public TextView mBubbleTimeTv;
    @BindView(R.id.room_dispatch_count_tv)
    public TextView mFortuneBagCountTV;
    @BindView(R.id.img_activity_egg_hit)
    public TextView mEggHitting;
    @BindView(R.id.img_activity_entrance)
    public ImageView mImgEntrance;
    @BindView(R.id.player_animation_view)
    public LottieAnimationView eggAnimationView;
    @BindView(R.id.jktoolEntranceRoomActivityView)
    public RoomActivityIconListView mRoomActivityIconListView;
    @BindView(R.id.rl_activity_entrance)
    public FrameLayout mRlEntrance;
    @BindView(R.id.ibt_room_emoji)
    public ImageButton mIbtEmoji;
    @BindView(R.id.vote_image)
    public ImageView vote_image;
    /**
     * Fragment tag used by showEmojiDialog to find and replace an emoji dialog that is already
     * showing.
     */
    public String emojiDialogTag = "emojDialog";

    /**
     * Holds the flower countdown rather than the fortune-bag one; showFlowerCountdown sets it, and
     * hideFlowerTip and onDestroyView cancel it.
     */
    public CountDownTimer bubbleTimer;
    /**
     * Set by setActivityEntranceData and read when the entrance is clicked; while it or its
     * resource is null, the click does nothing.
     */
    public JmActivityCommon.JmActivity activity;

    @BindView(R.id.llt_egg_anim)
    public LinearLayout lltEggAnim;
    /**
     * Created in setView; refreshMinimizedEgg and openEggPanel use it without a null check, so
     * they depend on setView having run first.
     */
    public EggShiftView eggPresenter;

    public JXRoomRightToolEntranceView(@NonNull Context context) {
        super(context);
    }

    public JXRoomRightToolEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JXRoomRightToolEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @NonNull
    public RoomRightEntrancePresenter createPresenter() {
        return new RoomRightEntrancePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_view_right_tools_view;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        eggPresenter = new EggShiftView(this, eggAnimationView);
        // refreshEggUi returns at once when the presenter reports the egg switch off, so at that
        // point the icons keep their layout state.
        refreshEggUi(mPresenter.getCurrentStatus());
        mEggHitting.setText("扭蛋中");
        eggPresenter.initTheme();

        // A single empty state set matches every state, so this list has one colour: COLOR_T6 with
        // alpha 0xE5 (229 of 255, about 90% opaque); only that default colour is applied.
        ColorStateList colorStateList = (new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{ContextCompat.getColor(getContext(), R.color.COLOR_T6)}).withAlpha(0xE5)
        );
        mBubbleTimeTv.setTextColor(colorStateList.getDefaultColor());
    }

    @Override
    public void setListener() {
        vote_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is shown before the info request goes out; initVoteInfo hands the
                // reply only to a panel whose dialogVisible flag is set.
                startVote();

                ServiceLocator.getService(VoteApi.class).getVoteInfo();
            }
        });
        mIvEggOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEggPanel();
            }
        });
        lltEggAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEggPanel();
            }
        });
        mDispatchingTimeTv.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Reformats the chronometer text on every tick, so the display stays in the
                // TimeFormatUtils format rather than the default one.
                TimeFormatUtils.updateChronometerFormat(chronometer);
            }
        });
        mIbtEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmojiDialog();
                // Casts the host to JMRoomActivity; any other host activity throws
                // ClassCastException here.
                mPresenter.onRoomActivityAttached((JMRoomActivity) getActivity());
            }
        });
    }

    @Override
    public void enterRoomSuccess() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onTimerFinish calls queryFlower on this service, so the flower timer must not finish
        // before onCreate has run.
        flowerService = ServiceLocator.getService(GiftManager.class);
        // Paired with the unregister in onDestroyView; while registered, onActivityChangeEvent
        // receives activity changes.
        EventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both countdowns are cancelled so their ticks and finishes stop updating views after the
        // view is destroyed.
        if (mVotePanel != null) {
            mVotePanel.unregisterEvents();
        }
        if (redEnvelopeTimer != null) {
            redEnvelopeTimer.cancel();
        }
        mPresenter.setEggSessionActive(false);
        if (eggPresenter != null)
            eggPresenter.release();
        if (bubbleTimer != null) {
            bubbleTimer.cancel();
        }
        EventBus.unregister(this);
    }

    /**
     * When show is true, the count text is set to a fixed "99" and a countdown of times seconds
     * starts; false hides the bubble and resets the text to "0". Any running fortune-bag countdown
     * is cancelled first, in both cases.
     */
    public void showFortuneBag(boolean show, int times) {
        if (redEnvelopeTimer != null)
            redEnvelopeTimer.cancel();
        if (show) {
            mBubbleLl.setVisibility(View.VISIBLE);
            mFortuneBagCountTV.setText("99");
            startBubbleCountdown(times);
        } else {
            mBubbleLl.setVisibility(View.GONE);
            mFortuneBagCountTV.setText("0");
        }
    }

    @OnClick(R.id.bubble_iv)
    public void onBubbleClick() {
        // Asks the bubble manager to poke the bubble, passing the arguments 1 and "" as given.
        ServiceLocator.getService(IJMRoomPluginsSvr.class).getBubbleMgr().pokeBubble(1, "");
    }

    @OnClick(R.id.clear_player_iv)
    public void onClearPlayerInSite() {
        mPresenter.changeChair();

    }

    @OnClick(R.id.ibt_room_dispatch)
    public void onShowDispatchDialog() {

    }

    @OnClick(R.id.ll_room_dispatch_time)
    public void onShowDispatchingDialog() {
        // The presenter decides what follows from the dispatch admin check.
        mPresenter.isDispatchAdmin();
    }

    /**
     * Durations in seconds of the queued fortune bags; index 0 belongs to the countdown now
     * running.
     */
    public ArrayList<Integer> overTimeList = new ArrayList<>();
    /**
     * The bag count shown in mFortuneBagCountTV; it comes from sendUserCount, separately from the
     * size of overTimeList.
     */
    public int fortuneBagCount;
    public CountDownTimer redEnvelopeTimer;
    public GiftManager flowerService;
    public RedEnvelopeExt.GetRedEnvelopeInfoRes redEnvelopeInfo;
    /**
     * Application-scoped view model that setRoomIconList reads to add the position-103 activity.
     */
    public ActivityViewModel activityViewModel = ViewModelHelper.getApplicationModel(ActivityViewModel.class);
    public VotePanel mVotePanel;

    /**
     * Takes seconds; a negative value is ignored, while zero still starts a countdown. Any earlier
     * fortune-bag timer is cancelled, so only one runs. Example: 75 gives 75000 ms with a tick
     * every 1000 ms, and integer division turns a remaining time of 74500 ms into 74 shown
     * seconds.
     */
    public final void startBubbleCountdown(long overTime) {
        if (overTime < 0) {
            return;
        }
        if (redEnvelopeTimer != null) {
            redEnvelopeTimer.cancel();
        }
        redEnvelopeTimer = new CountDownTimer(overTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mBubbleTimeTv.setText(TimeFormatUtils.formatDurationHms(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Example: with a count of 2 and a list of [30, 60], this finish leaves a count of
                // 1 and a list of [60], and refreshBubble starts 60 seconds. When that ends, the
                // count is 0, so the bubble is hidden and the manager is told it is finished.
                JXRoomRightToolEntranceView.this.fortuneBagCount--;
                // The int literal selects remove-by-index, so this drops the head entry, not an
                // element equal to 0.
                overTimeList.remove(0);
                if (JXRoomRightToolEntranceView.this.fortuneBagCount > 0) {
                    refreshBubble();
                } else {
                    // Goes through showFortuneBag(false, 0), which hides the bubble and resets the
                    // count text to "0".
                    setRedEnvelopeVisibility(false);
                    ServiceLocator.getService(IJMRoomPluginsSvr.class).getBubbleMgr().finishBubble();
                }
            }
        };
        redEnvelopeTimer.start();
    }

    @Override
    public void refreshLevelIcon() {

    }

    @Override
    public void refreshEggView() {
        // refreshEggUi repeats this switch check itself; here it only skips the status lookup.
        if (mPresenter.isEggSwitchOn())
            refreshEggUi(mPresenter.getCurrentStatus());
    }


    /**
     * Shows the count only while it is positive, and starts the head duration of overTimeList, if
     * there is one, as the next countdown.
     */
    public final void refreshBubble() {
        if (fortuneBagCount > 0) {
            mFortuneBagCountTV.setVisibility(VISIBLE);
        } else {
            mFortuneBagCountTV.setVisibility(GONE);
        }
        mFortuneBagCountTV.setText("" + fortuneBagCount);
        if (overTimeList.size() > 0) {
            mBubbleLl.setVisibility(View.VISIBLE);
            startBubbleCountdown(overTimeList.get(0));
        } else {
            mBubbleLl.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only items with at least one icon and wraps each with code -1; items without icons are
     * left out. If the view model has an activity at position 103, a one-icon item built from it
     * goes to the front with its acCode, so the list passed on can hold that item alone or be
     * empty.
     */
    @Override
    public void setRoomIconList(ArrayList<JmRoomExt.PRoomIconItem> roomIconItems) {
        if (mRoomActivityIconListView != null) {
            ArrayList<RoomActivityBean> list = new ArrayList<>();
            for (JmRoomExt.PRoomIconItem item : roomIconItems) {
                JmRoomExt.PRoomIconInfo[] icons = item.icons;
                if (icons != null && icons.length > 0) {
                    for (JmRoomExt.PRoomIconInfo icon : icons) {
                        // Rewrites the URL on the caller's icon objects in place to its CDN form.
                        icon.iconUrl = JMPathData.getOssCdnUrl(icon.iconUrl);
                    }
                    list.add(new RoomActivityBean(-1, item));
                }
            }
            ActivityViewModel activityViewModel = this.activityViewModel;
            if (activityViewModel != null) {
                ActivityBean activityByPos = activityViewModel.getActivityByPos(103);
                if (activityByPos != null) {
                    JmRoomExt.PRoomIconItem to = new JmRoomExt.PRoomIconItem();
                    ArrayList<JmRoomExt.PRoomIconInfo> pRoomIconInfos = new ArrayList<>();
                    JmRoomExt.PRoomIconInfo roomIconInfo = new JmRoomExt.PRoomIconInfo();
                    roomIconInfo.iconUrl = JMPathData.getOssCdnResourceUrl(activityByPos.getIcon());
                    String url = activityByPos.getRouteUrl();
                    roomIconInfo.url = url;
                    pRoomIconInfos.add(roomIconInfo);
                    to.icons = pRoomIconInfos.toArray(new JmRoomExt.PRoomIconInfo[0]);
                    // Inserted at index 0 so the activity icon comes before the room icons.
                    list.add(0, new RoomActivityBean(activityByPos.getAcCode(), to));
                }
            }
            mRoomActivityIconListView.setRoomActivityIconList(list);
        }
    }


    @Override
    public void startVote(JmRoomExt.JmVote jmVote) {
        Logger.info(TAG, "receive vote message");
        if (jmVote.ret == 1) {
            vote_image.setVisibility(VISIBLE);
            long userId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
            if (userId == jmVote.playerId) {
                Prompt.showDefault("已发起了投票");
            }
            if (!TextUtils.isEmpty(jmVote.playerName)) {
                List<JXVoteResultBean> jxVoteResultBeans = new ArrayList<>();
                jxVoteResultBeans.add(new JXVoteResultBean(jmVote.playerId, jmVote.playerName, "发起了投票，点击右边投票按钮即可参与", 0));
                // The TypeToken supplies the generic List<JXVoteResultBean> type to Gson, so the
                // single bean is serialized as a JSON array that becomes the chat message text.
                sendVoteTalkMessage(GsonUtils.toJson(jxVoteResultBeans, new TypeToken<List<JXVoteResultBean>>() {
                }.getType()));
            }
            Logger.info(TAG, "ready open vote");
            startVote();
            ServiceLocator.getService(VoteApi.class).getVoteInfo();
        } else {
            long userId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
            if (userId == jmVote.playerId) {
                Prompt.showDefault("未发起投票，请重试");

            }
            vote_image.setVisibility(GONE);
        }
    }

    @Override
    public void initVoteInfo(JmRoomExt.JmGetVoteInfoRes voteInfo) {
        // A held vote shows its button (to one who enters the room while it runs) and fills the
        // panel while it is shown.
        if (voteInfo.players.length > 0) {
            vote_image.setVisibility(VISIBLE);
        }
        if (mVotePanel != null && mVotePanel.dialogVisible) {
            mVotePanel.initVoteInfo(voteInfo);
        }
    }

    /**
     * Creates the VotePanel once and reuses it afterwards; onDestroyView unregisters its events.
     */
    public void startVote() {
        if (mVotePanel == null) {
            mVotePanel = new VotePanel(getActivity());
        }
        mVotePanel.showDialog();
    }

    /**
     * Wraps the text in a type-19 talk message with id 0 and an empty JMTalkBean, and hands it to
     * the room's talk controller to send.
     */
    public void sendVoteTalkMessage(String msgText) {
        JMTalkMessage message = new JMTalkMessage(0L);
        JMTalkBean talkBottomBean = new JMTalkBean();
        message.setType(19);
        message.setContent(msgText);
        message.setData(talkBottomBean);
        ((ServiceLocator.getService(RoomComponentProvider.class))).getRoomBasicMgr().getTalkCtrl().onSendMessage(message);
    }

    @Override
    public void showVotePlayers(JmRoomExt.JmVotePlayer[] votePlayerList1s) {
        vote_image.setVisibility(GONE);
        if (votePlayerList1s == null || votePlayerList1s.length <= 0) {
            return;
        }
        List<JXVoteResultBean> jxVoteResultBeans = new ArrayList<>();
        for (int i = 0; i < votePlayerList1s.length; i++) {
            JmRoomExt.JmVotePlayer jmVotePlayer = votePlayerList1s[i];
            JXVoteResultBean jxVoteResultBean = new JXVoteResultBean();
            jxVoteResultBean.setPlayerId(jmVotePlayer.playerId);
            jxVoteResultBean.setName(jmVotePlayer.nickName);
            long vote = jmVotePlayer.vote;
            jxVoteResultBean.setType(1);
            // Narrowing cast: a vote count above Integer.MAX_VALUE wraps around in voteNum, while
            // the content text keeps the full long value.
            jxVoteResultBean.setVoteNum((int) vote);
            jxVoteResultBean.setContent("得" + vote + "票");
            jxVoteResultBeans.add(jxVoteResultBean);
        }

        sendVoteTalkMessage(GsonUtils.toJson(jxVoteResultBeans, new TypeToken<List<JXVoteResultBean>>() {
        }.getType()));

    }

    /**
     * Does nothing while the egg switch is off. Statuses 0 and 1 call their hooks only while the
     * egg is active. The animation and the "hitting" label replace the static icon only when the
     * egg is active and the panel is hidden. The label becomes INVISIBLE rather than GONE, so it
     * keeps its layout space.
     */
    public final void refreshEggUi(int eggStatus) {
        if (!mPresenter.isEggSwitchOn())
            return;
        Logger.infoFormatted(EGG_TAG, "EggStatus init  status: %d , isAutoHitting:%b",
                eggStatus,
                mPresenter.isEggActive());
        if (eggStatus == 0 && mPresenter.isEggActive()) {
            Logger.info(EGG_TAG, "showNormalUi   ");
            showNormalEggUi();
        } else if (eggStatus == 1 && mPresenter.isEggActive()) {
            Logger.info(EGG_TAG, "showSpecialUi   ");
            showSpecialEggUi();
        }
        if (mPresenter.isEggActive() && !mPresenter.isPanelVisible()) {
            mIvEggOrigin.setVisibility(GONE);
            eggAnimationView.setVisibility(VISIBLE);
            mEggHitting.setVisibility(VISIBLE);
        } else {
            mIvEggOrigin.setVisibility(VISIBLE);
            eggAnimationView.setVisibility(GONE);
            mEggHitting.setVisibility(INVISIBLE);
        }
    }


    public final void showNormalEggUi() {
    }

    public final void showSpecialEggUi() {
    }


    @Override
    public void updateEggStatus(int eggStatus) {
        refreshEggUi(eggStatus);
    }

    @Override
    public void refreshMinimizedEgg() {
        // Uses eggPresenter without a null check, so it needs setView to have run.
        eggPresenter.playLottieShift();
    }

    public final void showEggPanel() {
        ServiceLocator.getService(EggViewProvider.class).showEggPanel();
    }

    @Override
    public void setPanelVisible(boolean visible) {
        if (visible) {
            mEggHitting.setVisibility(INVISIBLE);
            mIvEggOrigin.setVisibility(VISIBLE);
            eggAnimationView.setVisibility(GONE);
        } else {
            refreshEggUi(mPresenter.getCurrentStatus());
            if (mPresenter.isEggActive()) {
                mIvEggOrigin.setVisibility(GONE);
                mEggHitting.setVisibility(VISIBLE);
                eggAnimationView.setVisibility(VISIBLE);
            } else {
                mEggHitting.setVisibility(INVISIBLE);
                mIvEggOrigin.setVisibility(VISIBLE);
                eggAnimationView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void hideFlowerTip() {
        // Nulls the field after cancelling, so a later showFlowerCountdown finds nothing left to
        // cancel.
        if (bubbleTimer != null) {
            bubbleTimer.cancel();
            bubbleTimer = null;
        }
    }


    @Override
    public void setEmojiVisibility(boolean visible) {
    }

    @Override
    public boolean hasFlower() {
        return true;
    }

    @Override
    public void onTimerFinish(int timerId) {
        hideFlowerTip();
        flowerService.queryFlower();
    }

    @Override
    public void showDispatchCountdown(int dispatchSeconds) {
        mDispatchIb.setVisibility(View.GONE);
        mClearPlayerBtn.setVisibility(View.GONE);
        mDispatchingContainerLl.setVisibility(View.VISIBLE);
        mDispatchingTimeTv.setBase(SystemClock.elapsedRealtime() - dispatchSeconds * 1000);
        mDispatchingTimeTv.start();
    }

    @Override
    public void showWeekStar() {
        Router.getInstance().build("/common/webview/XWebViewActivity").withString("title", "周星榜").withString("url", WebUrlProvider.getWeekStarUrl()).navigation(getContext());
    }

    @Override
    public void setEggVisibility(boolean visible) {
        if (visible) {
            if (!mPresenter.isEggActive()) {
                mIvEggOrigin.setVisibility(VISIBLE);
            }
        } else {
            mIvEggOrigin.setVisibility(GONE);
        }
    }

    @Override
    public void setDispatchViewVisibility(boolean show) {
        if (mDispatchingContainerLl.getVisibility() != View.VISIBLE && show) {
            mDispatchIb.setVisibility(View.VISIBLE);
        } else {
            mDispatchIb.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClearPlayersVisibility(boolean show) {
        mClearPlayerBtn.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void resetDispatchView() {
        // Besides stopping the chronometer, hideDispatchCountdown also hides the clear-players
        // button.
        hideDispatchCountdown();
        mDispatchIb.setVisibility(View.GONE);
    }

    @Override
    public void playEggAnim() {
    }

    @Override
    public void openEggPanel() {
        eggPresenter.startShiftAnim();
    }

    @Override
    public void roomSettingBack(boolean isHoused) {
    }

    @Override
    public void showFlowerCountdown(int flowerCountDown) {
        if (bubbleTimer != null) {
            bubbleTimer.cancel();
        }
        bubbleTimer = new WeakCountDownTimer<JXRoomRightToolEntranceView>(flowerCountDown * 1000, 1000L, this);
        bubbleTimer.start();
    }

    @Override
    public void hideDispatchCountdown() {
        mDispatchingContainerLl.setVisibility(View.GONE);
        mDispatchingTimeTv.stop();
        setClearPlayersVisibility(false);
    }

    @Override
    public void showHitEggResult(EggAwards result) {
    }

    public void setWeekStarVisibility(boolean visible) {
    }

    @Override
    public void showOnlineFlower(JmRoomExt.JmOnlineFlower jmOnlineFlower) {

    }

    @Override
    public void showRechargeDialog() {
        // Passes false and 8 to the router's charge dialog as given.
        RouterManager.chargeDialog(getActivity(), false, 8);
    }

    @Override
    public void onTickSecond(int fortuneCountDown, int thousandSeconds) {

    }

    @Override
    public void setRedEnvelopeVisibility(boolean enabled) {
        showFortuneBag(enabled, 0);
    }

    @Override
    public void setRedEnvelopeVisibility(RedEnvelopeResult redEnvelopeResult) {

        // Cancels the running countdown before the queue is replaced, so its finish cannot pop an
        // entry from the new list.
        if (redEnvelopeTimer != null)
            redEnvelopeTimer.cancel();
        RedEnvelopeExt.GetRedEnvelopeInfoRes redEnvelopeInfoRes = redEnvelopeResult.getInfo();
        redEnvelopeInfo = redEnvelopeInfoRes;
        if (redEnvelopeInfoRes.overTime != null && redEnvelopeInfoRes.overTime.length > 0) {
            fortuneBagCount = redEnvelopeInfoRes.sendUserCount;
            overTimeList.clear();
            for (int i = 0; i < redEnvelopeInfoRes.overTime.length; i++) {
                overTimeList.add(redEnvelopeInfoRes.overTime[i]);
            }
            refreshBubble();
        } else {
            mBubbleLl.setVisibility(View.GONE);
            mFortuneBagCountTV.setText("0");
        }
    }

    @OnClick(R.id.rl_activity_entrance)
    public void onMRlEntranceClicked() {
        if (activity != null && activity.resource != null) {
            Router.getInstance().build("/common/webview/XWebViewActivity").withString("title", activity.name).withString("url", activity.resource.activityUrl).navigation();
        }
    }

    public void setActivityEntranceVisible(boolean visible) {
        mRlEntrance.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setActivityEntranceData(JmActivityCommon.JmActivity pActivity) {
        // Stores the activity even when it is null, which turns entrance clicks into no-ops; the
        // image loads only when a resource is present.
        activity = pActivity;
        if (activity != null && activity.resource != null) {
            Logger.infoFormatted("activity_entrance", " ActivityResource is =%s", activity.resource.toString());
            GlideLoader.loadImage(mImgEntrance, activity.resource.enterBackground);
        }
    }

    @Override
    public void setEggEntranceEnabled(boolean enabled) {
    }

    public void showEmojiDialog() {
        // Any dialog already registered under the tag is removed in the same transaction that
        // shows the new one, so at most one copy stays under that tag. The transaction goes on the
        // back stack, and exceptions from creating or showing the dialog are logged instead of
        // thrown.
        FragmentTransaction fragmentTransaction;
        FragmentManager support = getActivity().getSupportFragmentManager();
        fragmentTransaction = support.beginTransaction();
        Fragment fragment = support.findFragmentByTag(emojiDialogTag);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.addToBackStack(null);
        try {
            JKRoomEmojiDialogFragment emojieDialog = JKRoomEmojiDialogFragment.newInstance();
            if (emojieDialog.isAdded()) {
                emojieDialog.dismiss();
            } else {
                emojieDialog.show(fragmentTransaction, emojiDialogTag);
            }
        } catch (Exception e) {
            Logger.error(TAG, "show emojieDialog error " + e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityChangeEvent(JmActivityExt.JMActivityChange changeEvent) {
        if ((changeEvent != null) && (changeEvent.myActivity != null && changeEvent.myActivity.length > 0)) {
            ArrayList<Integer> codeList = new ArrayList<>();
            for (JmActivityExt.MyActActive myActActive : changeEvent.myActivity) {
                codeList.add(myActActive.acCode);
            }
            if (mRoomActivityIconListView != null) {
                mRoomActivityIconListView.removeItemByActivityCode(codeList);
            }
        }
    }
}
