/*
 * Serves as the base for MVP screens. onCreate builds the page in a fixed order: immersion
 * features, content layout, presenter creation, bus registration, floating case view, then the
 * findView, setView and setListener hooks, and only after those does it attach the presenter,
 * which is detached in onWillDestroy. While not paused, it turns bus events into marquees,
 * animations and dialogs on ordinary pages, and overridable boolean hooks let subclasses opt out
 * or take over. It also watches the clipboard for an invite link, hands it to a user service, and
 * shows a confirm dialog when a channel query event arrives. mPaused and the pending VIP level-up
 * fields are the main shared state.
 */
package com.dalvenix.core.ui.mvp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import mvp.BasePresenter;

import com.blankj.utilcode.util.FileUtils;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.CommonPageMarqueeManager;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.app.activitys.RechargeRewardDialog;
import com.tellalor.sing.app.gift.gifteffect.CommonPageEffectManager;
import com.tellalor.sing.app.hall.task.GHDailyTaskRewardDialog;
import com.tellalor.sing.app.newbie.DialogDismissListener;
import com.tellalor.sing.app.newbie.DialogManager;
import com.tellalor.sing.app.room.report.NewCaseView;
import com.tellalor.sing.app.room.track.MarqueeBean;
import com.tellalor.sing.app.user.ui.InfoViewModel;
import com.tellalor.sing.app.vip.VipLevelDownPreNotifyDialog;
import com.tellalor.sing.app.widgets.dialog.CancelListener;
import com.tellalor.sing.app.widgets.dialog.SureListener;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.service.gift.OperationResult;
import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.dialog.BindBDChannelConfirmDialog;
import com.tellalor.sing.util.ClipboardUtils;
import com.tellalor.sing.util.RouteHelper;
import com.tellalor.viewmodel.ViewModelHelper;
import com.dravivo.common.R;

import event.QueryPlayerBDChannelEvent;

import app.immersion.ActivityPresenter;
import app.immersion.ActivityFeature;

import org.greenrobot.eventbus.Subscribe;

import app.display2.MmkvPrefs;

import app.gift.GiftManager;

import app.log.Logger;

import app.init.AppEnv;

import app.web.config.WebUrlProvider;

import app.checkin.PlayerIcons;

import app.service.ServiceLocator;

import toast.ToastUtil;

import event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmActivityExt;
import pb.nano.JmRoomExt;
import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;

/**
 * 使用MVP的Activity基类<br/>
 * @param <UIInterface> UI界面对应的接口。
 * @param <Presenter> 该{@code Activity}对应的{@code Precenter}
 */
public abstract class MVPBaseActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends  SupportActivity implements ClipboardManager.OnPrimaryClipChangedListener {

    private static final String TAG = MVPBaseActivity.class.getSimpleName();

    /**
     * presenter对象
     */
    public Presenter presenter;

    /**
     * Kept so that a newer activity-change event, or onDestroy, can dismiss the recharge reward
     * dialog that is currently shown.
     */
    private RechargeRewardDialog mRechargeRewardDialog;
    /**
     * Holds at most one level-down dialog. Its dismiss listener and onDestroy both null it, so a
     * non-null value means one was shown and not yet dismissed.
     */
    private VipLevelDownPreNotifyDialog mVipLevelDownPreNotifyDialog;

    /**
     * Floating view placed over the page by addNewCaseView. It stays null until onCreate has run,
     * which is why onNewVerdictEvent checks it for null.
     */
    private NewCaseView mNewCaseView;

    /**
     * True between onPause and onResume. The VIP, marquee and activity-change handlers return
     * early while it is set, so events that arrive in the background are dropped, not queued.
     */
    public boolean mPaused;
    /**
     * Features registered through addFeature. onCreate starts the ones present when the immersion
     * branch runs, and onDestroy stops all of them.
     */
    private List<ActivityFeature> mFeatures = new ArrayList<ActivityFeature>();
    public ActivityPresenter immersionFeature;

    /** 普通页面礼物动画管理器  */
    public CommonPageEffectManager mCommonPageEffectManager;
    /** 普通页面跑马灯管理器  */
    public CommonPageMarqueeManager mCommonPageMarqueeManager;

    /**
     * The one level-up event waiting for its animation to download. While it is set, further
     * level-up events whose resources are missing are ignored rather than queued.
     */
    private JmRoomExt.BroadcastRoomVipLevelUp mPendingBroadcastRoomVipLevelUp = null;
    /**
     * Bean whose download was requested for the pending event. onGiftResReadyEvent matches the
     * ready event against it by object identity.
     */
    private JMGiftAnimBean mGiftAnimBean;
    /**
     * Stops invite confirm dialogs from stacking. Either dialog button resets it.
     */
    private boolean mShowingInviteConfirmDialog = false;

    /**
     * Inflates with attachToRoot false and then adds the view itself, so it becomes the last child
     * of android.R.id.content. Because onCreate calls this after setContentView, it sits above the
     * page layout.
     */
    private void addNewCaseView() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_floating_new_case_view, contentView,
                false);
        mNewCaseView = view.findViewById(R.id.newCaseView);
        contentView.addView(view);
        mNewCaseView.setNewCaseViewListener(new NewCaseView.NewCaseViewListener() {
            @Override
            public void onClick(@NonNull String route) {
                isRoomPage();

                InfoViewModel infoViewModel = ViewModelHelper.getActivityModel(MVPBaseActivity.this, InfoViewModel.class);
                // An empty route from the view falls back to the route in the activity's verdict
                // status LiveData. If that is empty too, the report page URL is opened instead.
                if (TextUtils.isEmpty(route) && null != infoViewModel && null != infoViewModel.getVerdictStatusLiveData().getValue()) {
                    route = infoViewModel.getVerdictStatusLiveData().getValue().route;
                }
                Logger.info(TAG, "route=" + route);
                if (!TextUtils.isEmpty(route)) {
                    RouteHelper.go(route);
                } else {
                    RouteHelper.go(WebUrlProvider.getReportUrl());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (addImmersionFeature()) {
            immersionFeature = new ActivityPresenter(this);
            addFeature(immersionFeature);
            immersionFeature.showLoading();
            for (ActivityFeature in : mFeatures) {
                in.start();
            }
        }
        // A zero id means no layout is set here.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }

        // The presenter is created before the view hooks but attached only after setListener, so
        // findView, setView and setListener run while the presenter is not yet attached to this
        // view.
        presenter = createPresenter();
        EventBus.register(this);
        addNewCaseView();

        findView();
        setView();
        setListener();

        // createPresenter is marked NonNull, but a null result is tolerated: no presenter
        // callbacks are then made for the activity's lifetime.
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
            presenter.onCreate();
        }
        // Registered with the application context and removed in onDestroy. Clip changes arrive in
        // onPrimaryClipChanged.
        ClipboardUtils.INSTANCE.addChangedListener(this, BaseApplication.getApplication());
        Logger.info("tag", "onCreare>>>" + getClass().getSimpleName());
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();

        if (presenter != null) {
            presenter.detachView();
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        ClipboardUtils.INSTANCE.removeChangedListener(this, BaseApplication.getApplication());
        // Dropping the pending level-up means a download that finishes later finds nothing to
        // replay.
        mPendingBroadcastRoomVipLevelUp = null;
        mGiftAnimBean = null;

        if (null != mRechargeRewardDialog) {
            mRechargeRewardDialog.dismissAllowingStateLoss();
            mRechargeRewardDialog = null;
        }
        if (null != mVipLevelDownPreNotifyDialog) {
            mVipLevelDownPreNotifyDialog.dismissAllowingStateLoss();
            mVipLevelDownPreNotifyDialog = null;
        }

        // The global DialogManager is dismissed only when this activity is the top one, so
        // destroying a background activity leaves the foreground dialog alone.
        if (performDismissDialogOnDestroy()) {
            DialogManager.dismissDialog();
        }

        super.onDestroy();
        for (ActivityFeature in : mFeatures) {
            in.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set after super.onPause, so the event handlers begin ignoring broadcasts from here on.
        mPaused = true;
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPaused = false;
        if (presenter != null) {
            presenter.onResume();
        }
        // Runtime tracking restarts on each resume and is ended in onStop.
        AnalyticsHelper.INSTANCE.trackStartTimeStart();
        AnalyticsHelper.INSTANCE.trackRunTimeStart();

        // The clipboard check is posted to the handler, then DialogManager is asked to show its
        // dialog.
        checkClipboardAndQueryChannel();
        DialogManager.showDialog();
    }

    @Override
    public void onStop() {
        super.onStop();

        AnalyticsHelper.INSTANCE.trackStartTimeEnd();
        // Start-time tracking always ends here. Runtime tracking ends only on non-room pages, so a
        // room page keeps that timer running.
        if (!isRoomPage()) {
            AnalyticsHelper.INSTANCE.trackRunTimeEnd();
        }
    }

    public boolean performDismissDialogOnDestroy() {
        // Compares this activity with the top activity by identity.
        return this == com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 500 together with RESULT_OK triggers the coin toast and the recharge
        // dialog. Any other result goes only to super.
        if (500 == requestCode && Activity.RESULT_OK == resultCode) {
            //钱包余额不足，提示“金币不足”并打开充值弹窗
            insufficientCoinsAndRecharge();
        }
    }

    private void insufficientCoinsAndRecharge() {
        ToastUtil.show(getString(R.string.Video_CallOver_CoinNotEnough));
        RouterManager.chargeDialog(MVPBaseActivity.this, true, 12);
    }

    /**
     * vip等级升级事件
     * 不在房间页时播放vip等级升级跑马灯和动画，资源不存在时先下载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipLevelUpEvent(final JmRoomExt.BroadcastRoomVipLevelUp event) {
        // Returns early on room pages or while paused. The replay from onGiftResReadyEvent passes
        // through this same check, so a download that finishes while paused loses the event.
        if (isRoomPage() || mPaused) {
            Logger.info(TAG, "vip升级通知==========isRoomPage=" + isRoomPage() + ", mPaused=" + mPaused);
            return;
        }

        if (checkResExists(event.url)) {
            Logger.info(TAG, "vip" + event.vipLevel + "升级动画资源存在。");
            // User and room ids come from services. A roomId of zero or less counts as being
            // outside a room.
            long userId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
            long roomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();

            int bsVisibilityType = event.upBsVisibility;
            // && binds tighter than ||, so the marquee shows in three cases: type 1 and the
            // level-up is the user's own; outside a room with type 2 or 3 and the user's own
            // level-up; or type 4 for anyone. Example: type 2, own event, roomId 0 shows; the same
            // event with roomId 7 does not.
            if (bsVisibilityType == 1 && userId == event.playerId || (roomId <= 0 && userId == event.playerId && (bsVisibilityType == 2 || bsVisibilityType == 3) || bsVisibilityType == 4)) {
                Logger.info(TAG, "vip升级通知(房间外)==========");

                MarqueeBean marqueeBean = new MarqueeBean(4);
                marqueeBean.setVipLevelUpgradeEvent(event);
                getMarqueeManager().showAward(marqueeBean);
            }

            int amVisibilityType = event.upAmVisibility;
            // Same visibility rule as the marquee, but applied to the separate animation type, so
            // the marquee and the animation are decided independently.
            if (amVisibilityType == 1 && userId == event.playerId || (roomId <= 0 && userId == event.playerId && (amVisibilityType == 2 || amVisibilityType == 3) || amVisibilityType == 4)) {
                Logger.info(TAG, "vip升级动画(房间外)==========");
                getCommonPageEffectManager().onVipLevelUpEvent(event);
            }
        } else {
            Logger.error(TAG, "vip" + event.vipLevel + "升级动画资源不存在,需要先下载。");
            // Only one download is tracked at a time. The pending field is cleared only after the
            // replay, so a replay that still finds no file does not request another download.
            if (null == mPendingBroadcastRoomVipLevelUp) {
                mPendingBroadcastRoomVipLevelUp = event;
                mGiftAnimBean = new JMGiftAnimBean();
                mGiftAnimBean.setMutAnimationPath(JMPathData.getOssCdnResourceUrl(event.url));
                ServiceLocator.getService(GiftManager.class).requestDownloadGiftWhenShow(mGiftAnimBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftResReadyEvent(final OperationResult.GiftAnimReadyEvent event) {
        // needUpgradeVipLevel is used only in the log; zero means nothing is pending.
        int needUpgradeVipLevel = 0;
        if (null != mPendingBroadcastRoomVipLevelUp) {
            needUpgradeVipLevel = mPendingBroadcastRoomVipLevelUp.vipLevel;
        }

        Logger.info(TAG, "onGiftResReadyEvent---vip" + needUpgradeVipLevel + "动画资源加载完毕");

        // Replays only when the ready bean is the very object requested here, so readiness of
        // other gifts is ignored. The replay runs the full level-up checks again.
        if (null != event.getAnimBean() && null != mGiftAnimBean && event.getAnimBean() == mGiftAnimBean && null != mPendingBroadcastRoomVipLevelUp) {
            onVipLevelUpEvent(mPendingBroadcastRoomVipLevelUp);
            mPendingBroadcastRoomVipLevelUp = null;
        }
    }

    /**
     * vip上线事件
     * 不在房间页时显示vip上线跑马灯
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipOnlineEvent(final JmRoomExt.BroadcastRoomVipOnline event) {
        if (isRoomPage() || mPaused) {
            return;
        }

        Logger.info(TAG, "vip上线全服通知(房间外)==========");
        MarqueeBean marqueeBean = new MarqueeBean(5);
        marqueeBean.setVipOnlineEvent(event);
        getMarqueeManager().showAward(marqueeBean);
    }

    /**
     * 活动跑马灯事件
     * 不在房间页且handleTreasureBoxOpenEvent返回true时显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastAcMarquee(final JmActivityExt.BroadcastAcMarquee event) {
        if (isRoomPage() || mPaused) {
            return;
        }

        // The hook returns true by default, so the base activity shows activity marquees outside
        // rooms.
        if (!handleTreasureBoxOpenEvent(event)) return;

        Logger.info(TAG, "活动专用跑马灯(房间外)==========");
        MarqueeBean marqueeBean = new MarqueeBean(6);
        marqueeBean.setAcMarquee(event);
        getMarqueeManager().showAward(marqueeBean);
    }

    /**
     * 系统跑马灯
     * 不在房间页且handleLuckyGiftMarqueeEvent返回true时显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJMSystemNotice(final JmSystemExt.JMSystemNotice event) {
        if (isRoomPage() || mPaused) {
            return;
        }

        // The hook returns false by default, so system notices are shown only by subclasses that
        // override it.
        if (!handleLuckyGiftMarqueeEvent()) return;

        MarqueeBean marqueeBean = new MarqueeBean(7);
        marqueeBean.setSystemNotice(event);
        getMarqueeManager().showAward(marqueeBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewVerdictEvent(final JmUserExt.NewVerdictEvent event) {
        Logger.info(TAG, "onNewVerdictEvent");
        // Unlike the marquee handlers, this one also runs while paused or on a room page. The
        // default hook returns true.
        if (!handleNewVerdictEvent(event)) return;

        if (null != mNewCaseView) {
            mNewCaseView.updateNewCaseViewInfo();
        }
    }

    /**
     * 该页面是否是房间页
     */
    public boolean isRoomPage() {
        // Returns false by default. An override that returns true suppresses the out-of-room
        // marquees and animations, and keeps the runtime timer running through onStop.
        return false;
    }

    public boolean showChatIncomeView() {
        return false;
    }

    /**
     * 是否在房间外显示系统跑马灯
     */
    public boolean handleLuckyGiftMarqueeEvent() {
        return false;
    }

    public boolean handleNewVerdictEvent(JmUserExt.NewVerdictEvent event) {
        return true;
    }

    /**
     * 是否在房间外显示活动跑马灯
     */
    public boolean handleTreasureBoxOpenEvent(JmActivityExt.BroadcastAcMarquee event) {
        return true;
    }

    /**
     * 子类自行处理vip降级提醒时返回true
     */
    public boolean handlePendingVipLevelDownTipsEvent(PlayerIcons event) {
        return false;
    }

    @Deprecated
    public boolean isCanBackDrawView() {
        return false;
    }

    /**
     * VIP等级下降提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipLevelDownTipsEvent(PlayerIcons event) {
        if (mPaused) {
            return;
        }
        // Only the current user's own level-down is handled. A subclass that returns true from
        // handlePendingVipLevelDownTipsEvent takes over the display.
        if (ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId() != event.playerId) {
            return;
        }

        if (!handlePendingVipLevelDownTipsEvent(event)) {
            showVipLevelDownPreNotifyDialog(event.icons);
        }
    }

    public void showVipLevelDownPreNotifyDialog(String[] icons) {
        // Any previous dialog is dismissed first, so at most one is on screen. The listener, added
        // after show, nulls the field on dismiss.
        if (null != mVipLevelDownPreNotifyDialog) {
            mVipLevelDownPreNotifyDialog.dismissAllowingStateLoss();
        }
        mVipLevelDownPreNotifyDialog = VipLevelDownPreNotifyDialog.newInstance(icons);
        mVipLevelDownPreNotifyDialog.show(getSupportFragmentManager(), "VipLevelDownPreNotifyDialog");

        mVipLevelDownPreNotifyDialog.setDialogDismissListener(new DialogDismissListener() {
            @Override
            public void onDialogDismiss() {
                Logger.debug(TAG, "VipLevelDownPreNotifyDialog onDismiss()");
                mVipLevelDownPreNotifyDialog = null;
            }
        });
    }

    //================================模板方法区================================

    /**
     * 创建presenter的放方法
     */
    @NonNull
    public abstract Presenter createPresenter();

    /**
     * 返回用于创建的xml(view)编号
     */
    public abstract int getContentViewId();

    /**
     * 查找控件
     */
    public abstract void findView();

    /**
     * 绑定界面数据
     */
    public abstract void setView();

    /**
     * 控件对应的事件监听器
     */
    public abstract void setListener();

    public void addFeature(ActivityFeature in) {
        mFeatures.add(in);
    }

    /**
     * 是否添加沉浸式功能，默认返回true，不需要时由子类改返回
     */
    public boolean addImmersionFeature() {
        return true;
    }

    /**
     * 复制文案后查询查询BD渠道
     */
    private void tryQueryPlayerBDChannel(String clipboardText) {
        // Skips the query once a channel is stored under the install-referrer key, and also skips
        // empty text.
        if (!TextUtils.isEmpty(MmkvPrefs.getString3("KEY_INSTALL_REFERRER_CHANNEL_INFO", ""))) return;
        if (TextUtils.isEmpty(clipboardText)) return;
        Pattern pattern = Pattern.compile("^https://[A-Za-z0-9]+.onelink.me/[A-Za-z0-9]{4}/[A-Za-z0-9]{8}$");
        Matcher matcher = pattern.matcher(clipboardText);
        // Any text containing this host substring is passed as a message to the room listener
        // obtained from the user service.
        if (clipboardText.contains("onelink.me")) {
            ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getRoomListener().onMessage(clipboardText);
        }
    }

    /**
     * 页面显示时是否自动检查剪贴板并查询BD渠道
     */
    public boolean autoCheckClipboard() {
        return true;
    }

    public void checkClipboardAndQueryChannel() {
        // Subclasses can turn off the resume-time check by returning false from
        // autoCheckClipboard.
        if (!autoCheckClipboard()) {
            return;
        }
        // Reading is deferred through mHandler and skipped once the submitted flag is set. If
        // getText returns null, toString throws, and the catch only logs it.
        mHandler.post(() -> {
            try {
                CharSequence charSequence = ClipboardUtils.INSTANCE.getText(BaseApplication.getApplication());
                boolean submitted = MmkvPrefs.getBoolean2("INSTALL_REFERRER_CHANNEL_INFO_SUBMITTED", false);
                if (!submitted) {
                    String text = charSequence.toString();
                    tryQueryPlayerBDChannel(text);
                }
            } catch (Exception e) {
                Logger.errorMessage(e.getMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindQueryPlayerBDChannelRes(JmActivityExt.BindQueryPlayerBDChannelRes res) {
        // Clearing the clipboard after the bind reply stops the same link from being queried again
        // on the next resume or clip change.
        ClipboardUtils.INSTANCE.clear(BaseApplication.getApplication());
    }

    @Override
    public void onPrimaryClipChanged() {
        // Runs directly on each clip change, without the handler post, behind the same
        // submitted-flag check.
        String text = ClipboardUtils.INSTANCE.getText(getApplicationContext()).toString();
        boolean submitted = MmkvPrefs.getBoolean2("INSTALL_REFERRER_CHANNEL_INFO_SUBMITTED", false);
        if (!submitted) {
            tryQueryPlayerBDChannel(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryPlayerBDChannelEvent(QueryPlayerBDChannelEvent event) {
        // Both the inviter nickname and the channel info must be non-empty before a dialog is
        // offered.
        if (TextUtils.isEmpty(event.getInviteNickname()) || TextUtils.isEmpty(event.getChannelInfo())) {
            return;
        }
        showInviteConfirmDialog(event.getInviteNickname(), event.getChannelInfo());
    }

    /**
     * BD渠道ID确认弹窗
     */
    private void showInviteConfirmDialog(String inviteNickname, String clipboardText) {
        // A second event while the dialog is open is ignored.
        if (mShowingInviteConfirmDialog) {
            return;
        }
        mShowingInviteConfirmDialog = true;
        BindBDChannelConfirmDialog confirmDialog = new BindBDChannelConfirmDialog(this, inviteNickname);
        confirmDialog.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                // clipboardText here holds the event's channel info. It is saved only when nothing
                // is stored yet, so the first confirmed channel wins.
                String channelInfo = MmkvPrefs.getString3("KEY_INSTALL_REFERRER_CHANNEL_INFO", "");
                if (TextUtils.isEmpty(channelInfo)) {
                    MmkvPrefs.putString("KEY_INSTALL_REFERRER_CHANNEL_INFO", clipboardText);
                }
                ClipboardUtils.INSTANCE.clear(BaseApplication.getApplication());
                mShowingInviteConfirmDialog = false;
                ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getRoomListener().onClear();
            }

        });
        confirmDialog.setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                mShowingInviteConfirmDialog = false;
                // “No”不做处理,并清除剪贴板
                ClipboardUtils.INSTANCE.clear(BaseApplication.getApplication());
            }
        });
        confirmDialog.setTextSure(AppEnv.getString(R.string.Bd_Invitation_Yes));
        confirmDialog.setTextCancel(AppEnv.getString(R.string.Bd_Invitation_No));
        confirmDialog.show();
    }

    /**
     * 普通页面的礼物动画
     */
    public CommonPageEffectManager getCommonPageEffectManager() {
        // Created on first use and reused afterwards. The animations are drawn inside
        // android.R.id.content.
        if (null == mCommonPageEffectManager) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            ViewGroup contentView = decorView.findViewById(android.R.id.content);
            mCommonPageEffectManager = new CommonPageEffectManager(contentView);
        }
        return mCommonPageEffectManager;
    }

    /**
     * 普通页面的跑马灯
     */
    public CommonPageMarqueeManager getMarqueeManager() {
        // Created lazily like the effect manager; every marquee type shares this one instance.
        if (null == mCommonPageMarqueeManager) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            ViewGroup contentView = decorView.findViewById(android.R.id.content);
            mCommonPageMarqueeManager = new CommonPageMarqueeManager(contentView);
        }
        return mCommonPageMarqueeManager;
    }

    private boolean checkResExists(String sourceUrl) {
        // An empty URL counts as missing. Otherwise the CDN URL is mapped to the downloader's
        // local gift path, and that path is checked on disk.
        if (TextUtils.isEmpty(sourceUrl)) {
            return false;
        }
        return FileUtils.isFileExists(GiftResourceDownloader.buildLocalPath(JMPathData.getOssCdnResourceUrl(sourceUrl), GiftResourceDownloader.giftPath));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJMActivityChange(JmActivityExt.JMActivityChange event) {
        if (mPaused) {
            return;
        }

        // A reward dialog that is showing is dismissed first, even when the new event carries no
        // gifts.
        if (null != mRechargeRewardDialog && mRechargeRewardDialog.isShowing()) {
            mRechargeRewardDialog.dismissAllowingStateLoss();
        }
        // A new dialog is built only from the first activity's gift array, copied into an
        // ArrayList. Other activities in the event are not shown.
        if (null != event.myActivity && event.myActivity.length > 0 && null != event.myActivity[0].jmActGift && event.myActivity[0].jmActGift.length > 0) {
            mRechargeRewardDialog = RechargeRewardDialog.newInstance(new ArrayList<>(
                    Arrays.asList(event.myActivity[0].jmActGift)));
            mRechargeRewardDialog.show(getSupportFragmentManager(), "RechargeRewardDialog");
        }
    }

    private void showDailyTaskRewardDialog() {
        GHDailyTaskRewardDialog rewardDialog = GHDailyTaskRewardDialog.newInstance(false);
        rewardDialog.show(getSupportFragmentManager(), "GHDailyTaskRewardDialog");
        AnalyticsHelper.INSTANCE.trackTaskAwardPopupExpose();
    }
}
