/*
 * Event-bus driven user module that reacts to user events and holds a little user state.
 * Main-thread handlers open a visit card, an intimate-apply dialog or a recharge prompt on the
 * current top activity. Background-thread handlers store loaded level data and keep or clear the
 * latest room-leave ban tip in mBanTip, which getBanTip returns. onStart registers a
 * UserBanListener and creates the callback and the TeenagerModeManager, and onStartInBackground
 * loads level JSON. onLogout drops the manager, and the next dialog notice creates it again.
 */
package com.tellalor.sing.app.user.service;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.account.UserServiceConstants;
import event.EventBus;
import app.callback2.NoOpCallback;
import app.dialog.ApplyIntimateDialog;
import app.event.ClearBanTipEvent;
import app.event.MicEvent;
import app.event.NiceIdEvent;
import app.event.EventCallback;
import app.event.UserModule;
import app.event.UserState;
import app.log.Logger;
import app.model2.MarkerFive;
import app.model2.UserEvents;
import pay.PayModule;
import app.room.TimedEntry;
import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;
import app.user.ban.UserBanListener;
import app.userevent.DialogNoticeEvent;
import app.userevent.LevelLoadedEvent;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.TeenagerModeManager;
import com.tellalor.sing.app.common.JMLevelData;
import com.tellalor.sing.app.user.ui.cynodex.JMVisitBean;
import com.tellalor.sing.app.widgets.dialog.CertificationDialog;
import com.tellalor.sing.app.widgets.dialog.SureListener;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.util.FrequencyLimiter;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import level.config.LevelJsonLoader;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmUserExt;

public class JMUserModuleSvr extends BaseService implements UserModule {
    private static final String TAG = "UserModuleSvr";
    private FrequencyLimiter mLimitClickUtils = new FrequencyLimiter();
    //用户被ban提示
    private JmUserExt.JmBroadcastBan mBanTip;
    //手机号一键登录服务
    private EventCallback mLPQService;
    //青少年模式管理器
    private TeenagerModeManager mTeenagerModeManager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNiceId(NiceIdEvent niceIdEvent) {
    }

    /**
     * Uses the entry's timestamp value as the player id and rejects zero or negative values. The
     * enabled flag, name and pending flag fill the bean's in-room, avatar and other-room fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVisitCard(TimedEntry mTimedEntry) {
        long uid = mTimedEntry.getTimestamp();
        if (uid <= 0) {
            Logger.info(UserServiceConstants.SERVICE_NAME, " showVisitCard uid illegal uid=" + uid);
            return;
        }

        JMVisitBean visitBean = new JMVisitBean();
        visitBean.setPlayerId(uid);
        visitBean.setInRoom(mTimedEntry.isEnabled());
        visitBean.setAvatar(mTimedEntry.getName());
        visitBean.setOtherRoom(mTimedEntry.pending);
        // The card dialog needs a FragmentActivity. If the top activity is another type or null,
        // instanceof is false and nothing is shown.
        final Activity mActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (mActivity instanceof FragmentActivity) {
            RouterManager.INSTANCE.userInfoCardDialog((FragmentActivity) mActivity, visitBean);
        }
    }

    /**
     * Follows the same flow as the TimedEntry overload. Here the uid comes from the UserState, and
     * its muted and locked flags fill in-room and in-chat. Avatar and other-room are not set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVisitCard(UserState userState) {
        long uid = userState.getUid();
        if (uid <= 0) {
            Logger.info(UserServiceConstants.SERVICE_NAME, " showVisitCard uid illegal uid=" + uid);
            return;
        }

        JMVisitBean visitBean = new JMVisitBean();
        visitBean.setPlayerId(uid);
        visitBean.setInRoom(userState.isMuted());
        visitBean.setInChat(userState.isLocked());
        final Activity mActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (mActivity instanceof FragmentActivity) {
            RouterManager.INSTANCE.userInfoCardDialog((FragmentActivity) mActivity, visitBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIntimateAgreeMent(MicEvent mEvent) {
        ApplyIntimateDialog applyIntimateDialog = new ApplyIntimateDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), R.style.Visiting_Bottom_Theme, mEvent);
        applyIntimateDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNoMoneyDialog(MarkerFive mEvent) {
        // All dialog text comes from application string resources.
        CertificationDialog dialog = new CertificationDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        dialog.setTitle(BaseApplication.getApplication().getString(R.string.bind_phone_title));
        dialog.setContent(BaseApplication.getApplication().getString(R.string.charge_tips));
        dialog.setTextSure(BaseApplication.getApplication().getString(R.string.go_chage));
        dialog.setFallbackHideCancel(Boolean.FALSE);
        dialog.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                // The top activity is looked up again when the button is pressed, so recharge
                // opens on whatever screen is on top at that moment.
                ServiceLocator.getService(PayModule.class).getPayManager().recharge(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            }
        });
        dialog.setTextCancel(BaseApplication.getApplication().getString(R.string.dialog_cancel));
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void downLevelBeanRsp(LevelLoadedEvent event) {
        // Runs on a background thread. Only a non-null bean replaces the one stored in
        // JMLevelData, so an empty result keeps the previous level data.
        Logger.infoFormatted(UserServiceConstants.SERVICE_NAME, " levelBean = null %b", event.getBean() == null);
        if (event.getBean() != null) {
            JMLevelData.setBean(event.getBean());
        }
    }

    @Override
    public void onStart(IService... services) {
        super.onStart(services);
        Logger.info(TAG, "UserModuleSvr Start");
        // A new listener instance is registered on every onStart call.
        EventBus.register(new UserBanListener());
        mLPQService = new NoOpCallback();
        mTeenagerModeManager = new TeenagerModeManager();
    }

    @Override
    public void onStartInBackground() {
        super.onStartInBackground();
        LevelJsonLoader.loadLevelJson();
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceed(UserEvents.LoginSucceedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserBanRsp(UserEvents.BanRspEvent event) {
        // Only room-leave ban types are kept as the tip. Any other ban type leaves an earlier tip
        // as it is; a clear-ban event clears it.
        if (UserBanListener.isRoomLeaveBan(event.getBan().banType)) {
            mBanTip = event.getBan();
        }
    }

    /**
     * With sticky = true, a DialogNoticeEvent posted before this subscriber registered is still
     * delivered when it registers. Events with no notice are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDialogNoticeEvent(DialogNoticeEvent event) {
        Logger.info(TAG, "UserModuleSvr onDialogNoticeEvent");
        if (event != null && event.getNotice() != null) {
            // The manager is null after onLogout, or if this runs before onStart, so it is created
            // on demand here.
            if (mTeenagerModeManager == null) {
                mTeenagerModeManager = new TeenagerModeManager();
            }
            mTeenagerModeManager.checkToShow(event.getNotice().dialogStyle, event.getNotice());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onClearBanTip(ClearBanTipEvent clearBanTipEvent) {
        // Runs on a background thread, so the tip may still be visible to getBanTip until this
        // event is handled.
        mBanTip = null;
    }

    @Override
    public void onLogout() {
        Logger.info(TAG, "UserModuleSvr onLogout");
        // Only the teenager manager is reset; the ban tip and the callback survive logout.
        mTeenagerModeManager = null;
    }

    /**
     * Returns null until a room-leave ban arrives and again after a ClearBanTipEvent.
     */
    public JmUserExt.JmBroadcastBan getBanTip() {
        return mBanTip;
    }

    /**
     * Returns the NoOpCallback set in onStart, or null if onStart has not run.
     */
    public EventCallback getPhoneQuickLoginService() {
        return mLPQService;
    }
}
