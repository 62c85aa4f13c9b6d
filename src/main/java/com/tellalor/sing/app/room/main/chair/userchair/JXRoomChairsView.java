/*
 * Draws the room's chair grid and routes each chair update either to a RecyclerView grid or, for
 * the room patterns listed in usesModeView, to a mode-specific chair view placed in
 * mGameContainer. Most per-chair methods turn a 1-based chair id into a 0-based index, then fetch
 * the item view from the mode view's item list or from the grid's children before handing it to
 * the presenter. findView must run before the grid adapter can be bound, so setupChairAdapter
 * parks the binding step in mWaitLoadViewRunnable until findView runs it. Once enterRoomSuccess
 * has run, each layout change schedules a delayed pass that posts a fixed screen point and every
 * seat's head position on the EventBus. Chair menus built with ChairAdminOperationDialog turn the
 * picked row into presenter calls such as sitting, locking or opening chairs.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsarel.core.ResourceTool;
import com.dalsarel.core.SysEnv;
import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.app.room.main.chair.CPConnectedView;
import com.tellalor.sing.app.room.main.chair.JXHoldUserSitChairDialog;
import com.tellalor.sing.app.room.plugin.emoji.JKEmojiView;
import com.tellalor.sing.app.widgets.dialog.CertificationDialog;
import com.tellalor.sing.app.widgets.dialog.SureListener;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;
import com.tellalor.sing.service.room.bean.PKChairRank;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ClickLimiter;
import com.tellalor.sing.util.PermissionUtil;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

import app.log.Logger;
import app.seat.SeatCoordinateWrapper;
import app.seat.SeatPosition;
import app.service.ServiceLocator;
import app.init.AppEnv;
import app.event.UserState;
import event.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import pub.devrel.easypermissions.AfterPermissionGranted;

public class JXRoomChairsView extends MVPBaseLinearLayout<ChairViewCallback, JXRoomChairViewPresent> implements ChairViewCallback {
    /**
     * Used as the log tag in showEffects.
     */
    public String mLogTag = "RoomProcessLog"; // [房间流程日志]
    public RecyclerView mPlayerListView; // 麦位列表
    public BaseQuickAdapter<JMChairBean, BaseViewHolder> mGvAdapter;
    /**
     * Mirrors the window focus reported to onWindowFocusChanged and is set back to false in
     * onDestroyView.
     */
    public boolean mHasWindowFocus;
    /**
     * Holds the adapter-binding step when setupChairAdapter runs before findView has assigned
     * mPlayerListView; findView runs it and bindAdapterToRecycler clears it again.
     */
    public Runnable mWaitLoadViewRunnable;
    /**
     * Run once by findView after the views are looked up, if it has been set.
     */
    public Runnable mInitViewDelayRunnable;
    public TextView mTvDatingCount;
    public View mMatePositionDialogPlaceHolder;
    /**
     * Filled with the placeholder view's on-screen x and y, 500 ms after enterRoomSuccess.
     */
    public int[] mScreenLocation = new int[2];
    /**
     * Set by enterRoomSuccess; onLayout reports seat coordinates only once it is true.
     */
    public boolean mIsEnterRoomSuccess = false;
    /**
     * Dropped, together with the flag below, by resetHoldSitDialog when the view is destroyed.
     */
    public JXHoldUserSitChairDialog mJKHoldUserSitChairDialog;
    public CPConnectedView mCPConnectC;
    public boolean mIsShowHoldUserSitChairDialog;
    //刷新麦位声波间隔
    public ClickLimiter mSoundUpdateThrottle = new ClickLimiter();
    public FrameLayout mGameContainer;
    /**
     * The mode-specific chair view created by showChairOperation; null while the plain grid is in
     * use, and several methods skip their grid work while it is set.
     */
    public IRoomModeChairView mGameChairView;
    // 当前View模式
    public int mChairViewMode = 1;
    /**
     * Created in setView; the grid's item click listener uses it to drop clicks that come within
     * 600 ms of the previous one.
     */
    public ClickLimiter mClickThrottle;
    /**
     * Created lazily by showToast and reused for later messages.
     */
    public CertificationDialog mSureDialog;

    public JXRoomChairsView(Context context) {
        super(context);
    }

    public JXRoomChairsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JXRoomChairsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public JXRoomChairViewPresent createPresenter() {
        return new JXRoomChairViewPresent();
    }

    @Override
    public SupportActivity getActivityI() {
        return getActivity();
    }

    @Override
    public int getContentViewId() {
        return com.dravivo.common.R.layout.room_view_chairs_view;
    }

    @Override
    public void onEnterRoomDone() {
        // Pattern 21 pushes the stored PK session to a PK mode view, but only when both rank
        // arrays are present. Pattern 22 pushes auction state instead. bindRoomModeView also calls
        // this method, so a newly created mode view receives the current state.
        if (this.mPresenter.getRoomPattern() == 21) {
            if (this.mGameChairView != null && (this.mGameChairView instanceof PKModeChairView)) {
                PKModeChairView mPKModeChairView = (PKModeChairView) this.mGameChairView;
                JMRoomBaseInfo mRoomBaseInfo = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo();
                if (mRoomBaseInfo.pkChairRanks != null && mRoomBaseInfo.pkChairRanksAlt != null) {
                    mPKModeChairView.updatePKInfo(mRoomBaseInfo.getCurrentSessionId(), mRoomBaseInfo.topic, mRoomBaseInfo.tag, mRoomBaseInfo.startTime, mRoomBaseInfo.endTime, mRoomBaseInfo.pkChairRanks, mRoomBaseInfo.pkChairRanksAlt);
                }
            }
        } else if (this.mPresenter.getRoomPattern() == 22) {
            Logger.infoMessage("WOOHOO_Auction---updaterRoomModeViews()");
            if (this.mGameChairView != null && (this.mGameChairView instanceof AuctionModeChairView)) {
                AuctionModeChairView mAuctionModeChairView = (AuctionModeChairView) this.mGameChairView;
                JMRoomBaseInfo mRoomBaseInfo = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo();
                // Without room base info there is nothing to show, so the auction view is left
                // untouched.
                if (mRoomBaseInfo == null) return;
                // The first argument is true when the local user is either a room admin or the
                // room owner.
                mAuctionModeChairView.updateAuctionInfo(this.mPresenter.isRoomAdmin() || this.mPresenter.isMeRoomOwner(), mRoomBaseInfo.ppChange);
            }
        }
    }

    @Override
    public void updateChair(JmRoomExt.JmChair userChair, int chairPosition) {
        JmRoomExt.JmScenePlayer mChairPlayer = userChair.player;
        // Logging is skipped while the limiter reports a call within 3000 ms. The third argument
        // passed below is what updateChairMicStatus scales as the mic level.
        if (!mSoundUpdateThrottle.isThrottledForCaller(3000) && mChairPlayer != null) {
            Logger.infoFormatted("RoomService_RoomSoundTag", "RoomChairsView--chairSoundUpdate userId: %d, chairBanSpeak: %b , chairSpeakOnoff: %b , soundOnoff: %b , accompanyOnoff: %b , chairPosition:  %d", mChairPlayer.id, mChairPlayer.chairBanSpeak, mChairPlayer.chairSpeakOnoff, mChairPlayer.soundOnoff, mChairPlayer.accompanyOnoff, userChair.id - 1);
        }
        updateChairMicStatus(mChairPlayer, userChair.id, chairPosition);
    }

    /**
     * Picks one chair's item view and sets its mic icon, VIP mic block, ripples, sound background
     * and speaking ring from the player's flags. The order of checks is: empty chair, banned from
     * speaking, chair speak on, accompaniment on, and finally both off. micLevel is read on a
     * 0–255 scale.
     */
    public final void updateChairMicStatus(JmRoomExt.JmScenePlayer itemPlayer, int chairId, int micLevel) {
        List<? extends View> mGameChairItemViewlist = null;
        if (this.usesModeView() && this.mGameChairView != null) {
            mGameChairItemViewlist = this.mGameChairView.getChairsItemViews();
        }
        // Continues only if there is a grid, or a mode view with at least one item view.
        if (this.mPlayerListView != null || ((mGameChairItemViewlist != null && mGameChairItemViewlist.size() > 0))) {
            int chairIndex = chairId - 1;
            JXRoomChairItemView view = null;
            // The mode view's list is used only when the index falls inside it; otherwise the grid
            // child is used, and getChildAt returns null for an index out of range, which the null
            // check below absorbs.
            if (this.usesModeView() && mGameChairItemViewlist != null && mGameChairItemViewlist.size() > 0 && chairIndex < mGameChairItemViewlist.size()) {
                view = (JXRoomChairItemView) mGameChairItemViewlist.get(chairIndex);
            } else {
                view = (JXRoomChairItemView) this.mPlayerListView.getChildAt(chairIndex);
            }
            if (view != null) {
                if (itemPlayer != null) {
                    long vipIconConfId = 0;
                    int i = 0;
                    // Takes the conf id from the first privilege whose type code is "21". Zero
                    // means no VIP mic icon.
                    while (i < itemPlayer.userPrivilege.length) {
                        if ("21".equals(itemPlayer.userPrivilege[i].privilegeTypeCode)) {
                            vipIconConfId = itemPlayer.userPrivilege[i].userPrivilegeConfId;
                            break;
                        }
                        i++;
                    }
                    // With a VIP conf id, the VIP block replaces the standard mic status view.
                    if (vipIconConfId > 0) {
                        JmUserExt.PrivilegeConf privilegeConf = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPrivilegeConf(vipIconConfId);
                        view.vipMicBlock.setVisibility(VISIBLE);
                        // If no privilege conf is found, the VIP block stays visible but no icon
                        // image is loaded.
                        if (privilegeConf != null)
                            GlideLoader.load(view.vipMicIcon, JMPathData.getOssCdnPrivilegeUrl(privilegeConf.privilegePict));
                        view.mMicStatusView.setVisibility(GONE);
                    } else {
                        view.vipMicBlock.setVisibility(GONE);
                        view.mMicStatusView.setVisibility(VISIBLE);
                    }
                    // A speaking ban overrides every other flag. The early return keeps the
                    // branches below from showing the ripple or the speaking ring again.
                    if (itemPlayer.chairBanSpeak == true) {
                        view.mMicStatusView.setVisibility(VISIBLE);
                        view.mMicStatusView.setEnableMic(false);
                        view.vipMicBlock.setVisibility(GONE);
                        view.vipMicRipple.stopRipple();
                        view.mSoundBg.delayStop();
                        view.mSoundBg.setVisibility(GONE);
                        view.mSpeakingRing.setVisibility(GONE);
                        return;
                    }
                    boolean soundOnOff = itemPlayer.soundOnoff;
                    // Chair speak on: the mic is shown as enabled at the given level whether or
                    // not sound is flowing. The ripple and speaking ring appear only when
                    // soundOnoff is also true.
                    if (itemPlayer.chairSpeakOnoff == true) {
                        view.mMicStatusView.setEnableMic(true);
                        // Scales the level to 0–1; for example, 128 gives 128 / 255 ≈ 0.502.
                        view.mMicStatusView.setLevel(((float) micLevel) * 1.0f / 255.0f);
                        if (soundOnOff) {
                            if (vipIconConfId > 0) {
                                view.vipMicBlock.setVisibility(VISIBLE);
                                view.mMicStatusView.setVisibility(GONE);
                                view.vipMicRipple.startRipple(5000);
                            } else {
                                view.vipMicBlock.setVisibility(GONE);
                                view.mMicStatusView.setVisibility(VISIBLE);
                            }
                            view.mSoundBg.startRipple();
                            view.mSoundBg.setVisibility(VISIBLE);
                            view.mSpeakingRing.setVisibility(VISIBLE);
                        } else {
                            // Speak is on but no sound is flowing, so every indicator is hidden,
                            // the standard mic icon included.
                            view.mMicStatusView.setVisibility(GONE);
                            view.vipMicBlock.setVisibility(GONE);
                            view.vipMicRipple.stopRipple();
                            view.mSoundBg.delayStop();
                            view.mSoundBg.setVisibility(GONE);
                            view.mSpeakingRing.setVisibility(GONE);
                        }
                    } else if (itemPlayer.accompanyOnoff) {
                        if (soundOnOff) {
                            view.mMicStatusView.setLevel(((float) micLevel) * 1.0f / 255.0f);
                            view.mMicStatusView.setEnableMic(true);
                            if (vipIconConfId > 0) {
                                view.vipMicBlock.setVisibility(VISIBLE);
                                view.mMicStatusView.setVisibility(GONE);
                                view.vipMicRipple.startRipple(5000);
                            } else {
                                view.vipMicBlock.setVisibility(GONE);
                                view.vipMicRipple.stopRipple();
                                view.mMicStatusView.setVisibility(VISIBLE);
                            }
                            view.mSoundBg.startRipple();
                            view.mSoundBg.setVisibility(VISIBLE);
                            view.mSpeakingRing.setVisibility(VISIBLE);
                        } else {
                            view.mMicStatusView.setEnableMic(false);
                            view.mMicStatusView.setVisibility(GONE);
                            view.vipMicBlock.setVisibility(GONE);
                            view.vipMicRipple.stopRipple();
                            view.mSoundBg.delayStop();
                            view.mSoundBg.setVisibility(INVISIBLE);
                            view.mSpeakingRing.setVisibility(GONE);
                        }
                    } else {
                        view.mMicStatusView.setEnableMic(false);
                        view.mMicStatusView.setVisibility(VISIBLE);
                        view.vipMicBlock.setVisibility(GONE);
                        view.vipMicRipple.stopRipple();
                        view.mSoundBg.delayStop();
                        view.mSoundBg.setVisibility(INVISIBLE);
                        view.mSpeakingRing.setVisibility(GONE);
                    }
                } else {
                    // No player on the chair: every mic indicator is hidden and the ripples are
                    // stopped.
                    view.mSoundBg.delayStop();
                    view.mSoundBg.setVisibility(INVISIBLE);
                    view.mSpeakingRing.setVisibility(GONE);
                    view.mMicStatusView.setVisibility(GONE);
                    view.vipMicBlock.setVisibility(GONE);
                    view.vipMicRipple.stopRipple();
                }
            }
        }
    }

    @Override
    public void onUserLeave(long remainingSeconds) {
        // Shows the remaining seconds as a clickable countdown; onRefresh hides it again and makes
        // it unclickable.
        this.mTvDatingCount.setVisibility(VISIBLE);
        this.mTvDatingCount.setClickable(true);
        this.mTvDatingCount.setText(String.valueOf(remainingSeconds));
    }

    @Override
    public void mateMatchNotice(JmRoomExt.JmMateRoomMatch match) {
    }

    @Override
    public void onChairChanging(int selectNumber) {
        // The chairs show who picked whom, so a new pick count redraws them.
        this.refreshChairs();
    }

    @Override
    public void onChairChanged(long value1) {
        String.valueOf(mPresenter.getMateCountSecond());
    }

    @Override
    public void initCPConnect() {
        mCPConnectC.clear();
        if (this.mGameChairView != null) {
            this.mGameChairView.initCPConnect();
            return;
        }
        List<JMChairBean> mJMChairBeans = mPresenter.getOnlyChairList();
        for (JMChairBean jmChairBean : mJMChairBeans) {
            onChairCountChanged(jmChairBean.getChair().id);
        }
    }

    @Override
    public void updateEmojiState(boolean isScreenCenter, int fromEffect, int chairId) {
        // The context is cast to Activity. No menu is shown while that activity is finishing.
        Activity activity = (Activity) this.getContext();
        if (activity.isFinishing()) {
            return;
        }

        if (isScreenCenter) {
            this.showOwnerChairMenu(fromEffect, activity);
        } else {
            this.showGuestChairMenu(fromEffect, chairId, activity);
        }
    }

    /**
     * Rows 0–4 are: sit the local user on the chair, setChairStatus with 0, openAllChair, open the
     * online-user list for this chair, and cancel. Any row, cancel included, dismisses the dialog
     * after its action.
     */
    public final void showOwnerChairMenu(int chairPosition, Activity activity) {
        ChairAdminOperationDialog dialog = new ChairAdminOperationDialog(activity, new String[]{ResourceUtils.getAppString(com.dravivo.common.R.string.on_mic),
                BaseApplication.getApplication().getString(com.dravivo.common.R.string.unlock_this_mic),
                BaseApplication.getApplication().getString(com.dravivo.common.R.string.unlock_all_mic),
                BaseApplication.getApplication().getString(com.dravivo.common.R.string.take_on_mic),
                BaseApplication.getApplication().getString(com.dravivo.common.R.string.cancel)}, "");
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {
                        JXRoomChairsView.this.mPresenter.sitChair(chairPosition, JXRoomChairsView.this.mPresenter.getMyUserId());
                        break;
                    }
                    case 1: {
                        JXRoomChairsView.this.mPresenter.setChairStatus(chairPosition, 0);
                        break;
                    }
                    case 2: {
                        JXRoomChairsView.this.mPresenter.openAllChair();
                        break;
                    }
                    case 3: {
                        openOnlineUserList(chairPosition);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same layout as the owner menu, but row 1 sends status 1 and row 2 calls lockAllChair. Row 0
     * moves the local user when fromEffect is 1 and sits them otherwise.
     */
    public final void showGuestChairMenu(int chairPosition, int fromEffect, Activity activity) {
        ChairAdminOperationDialog dialog = new ChairAdminOperationDialog(activity, new String[]{ResourceUtils.getAppString(com.dravivo.common.R.string.on_mic),
                ResourceUtils.getAppString(com.dravivo.common.R.string.lock_this_mic),
                ResourceUtils.getAppString(com.dravivo.common.R.string.lock_all_mic),
                ResourceUtils.getAppString(com.dravivo.common.R.string.take_mic),
                ResourceUtils.getAppString(com.dravivo.common.R.string.cancel)}, "");
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0: {
                        if (fromEffect == 1) {
                            JXRoomChairsView.this.mPresenter.moveChair(chairPosition);
                        } else {
                            JXRoomChairsView.this.mPresenter.sitChair(chairPosition, JXRoomChairsView.this.mPresenter.getMyUserId());
                        }
                        break;
                    }
                    case 1: {
                        JXRoomChairsView.this.mPresenter.setChairStatus(chairPosition, 1);
                        break;
                    }
                    case 2: {
                        JXRoomChairsView.this.mPresenter.lockAllChair();
                        break;
                    }
                    case 3: {
                        openOnlineUserList(chairPosition);
                    }
                }

                dialog.dismiss();
            }

        });
        dialog.show();
    }

    @Override
    public void setView() {
        // Builds the grid adapter from the presenter's current chair list. Clicks are dispatched
        // later, so the click throttle can be created after the adapter.
        this.setupChairAdapter(mPresenter.getOnlyChairList(), R.layout.room_chair_gridview_item);
        mClickThrottle = new ClickLimiter();
    }

    @Override
    public void findView() {
        // The views are assigned before the pending runnables run, because the deferred adapter
        // binding reads mPlayerListView.
        this.mPlayerListView = ((RecyclerView) this.findViewById(R.id.gv_player_list));
        this.mMatePositionDialogPlaceHolder = this.findViewById(R.id.mate_dialog_position_placehoder);
        this.mTvDatingCount = ((TextView) this.findViewById(R.id.tv_dating_large_countdown));
        this.mGameContainer = ((FrameLayout) this.findViewById(R.id.fl_game_container));
        this.mCPConnectC = findViewById(R.id.cp_connect_view);
        if (this.mInitViewDelayRunnable != null) {
            this.mInitViewDelayRunnable.run();
        }
        if (this.mWaitLoadViewRunnable != null) {
            this.mWaitLoadViewRunnable.run();
        }
        // The audio permission is requested every time findView runs.
        applyAudioPermission();
    }

    /**
     * EasyPermissions calls a method carrying this annotation again once a request with the
     * annotation's code is granted.
     */
    @AfterPermissionGranted(448)
    public void applyAudioPermission() {
        PermissionUtil.INSTANCE.requestAudioPermission(getActivity());
    }

    public final void openOnlineUserList(int chairId) {
        Bundle bundle = new Bundle();
        // The target dialog reads the chair id under the key "EXTRA_CHAIR_ID".
        bundle.putInt("EXTRA_CHAIR_ID", chairId);
        RouterManager.roomPKModeOnlineUserListDialog(getActivity(), bundle);
    }

    public void setDatingStartIconBackground(int state) {
    }

    @Override
    public void setTvDatingCountVisibility(int visibility) {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onRefresh() {
        // Undoes onUserLeave: hides the countdown and stops it taking clicks.
        this.mTvDatingCount.setClickable(false);
        this.mTvDatingCount.setVisibility(GONE);
        this.checkActivityFinishing();
    }

    public void checkActivityFinishing() {
        getActivity().isFinishing();
    }

    @Override
    public void refreshChairs() {
        // Goes through setChairs, so the data reaches whichever view, mode or grid, the room
        // pattern selects.
        this.setChairs(this.mPresenter.getOnlyChairList());
    }

    @Override
    public void onRoomExit() {
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        // For example, eight chairs fill two rows of four in mode 1 and a single row of eight
        // otherwise.
        return new GridLayoutManager(getContext(), this.mChairViewMode == 1 ? 4 : 8);
    }

    private void setRoomChairViewMode(int mode) {
        // Nothing happens when the mode is unchanged. Only mode 1 rebuilds the adapter; every
        // change re-reports seat coordinates after the delay in scheduleChairRefresh.
        if (this.mChairViewMode == mode) {
            return;
        }
        this.mChairViewMode = mode;
        if (mode == 1) {
            this.setupChairAdapter(mPresenter.getOnlyChairList(), R.layout.room_chair_gridview_item);
        }
        this.scheduleChairRefresh();
    }

    /**
     * Creates a new adapter over chairBeans with the given item layout, wires item clicks through
     * the 600 ms throttle to the presenter, and binds it to the grid now or as soon as findView
     * runs.
     */
    public final void setupChairAdapter(List<JMChairBean> chairBeans, int chairLayoutId) {
        this.mGvAdapter = new BaseQuickAdapter<JMChairBean, BaseViewHolder>(chairLayoutId, chairBeans) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, JMChairBean itemBean) {
                Logger.infoMessage("mGvAdapter convert");
                // 岗位序号
                int chairId = getItemPosition(itemBean);

                JXRoomChairItemView gvItem = holder.getView(R.id.roomChairItemView);

                // 刷新魅力值
                JXRoomChairsView.this.updateChairCharm(gvItem, chairId);

                // 设置Item基本信息
                JXRoomChairsView.this.mPresenter.showChairInfo(gvItem, itemBean, chairId);
            }
        };
        mGvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A true result means this list was clicked less than 600 ms ago, so the click is
                // dropped before any presenter call.
                if(mClickThrottle.checkThrottle(R.id.gv_player_list, 600)){
                    return;
                }
                JXRoomChairsView.this.mPresenter.UIGvItemClickAction(position);
                JXRoomChairsView.this.mPresenter.saveLoadRoomClick();
            }
        });
        // If findView has not yet assigned the grid, binding is deferred to it through
        // mWaitLoadViewRunnable.
        Runnable callback = () -> bindAdapterToRecycler();
        if (this.mPlayerListView != null) {
            callback.run();
        } else {
            this.mWaitLoadViewRunnable = callback;
        }
    }

    private void bindAdapterToRecycler() {
        // Clearing the pending step keeps a later findView from binding the same adapter a second
        // time.
        this.mWaitLoadViewRunnable = null;
        this.mPlayerListView.setAdapter(this.mGvAdapter);
        this.mPlayerListView.setLayoutManager(this.getLayoutManager());
    }

    @Override
    public void setChairs(List<JMChairBean> chairBeans) {
        // Mode rooms send the list to the mode view. Grid rooms replace the adapter data, and
        // nothing happens if no adapter has been built yet.
        if (this.usesModeView()) {
            this.updateModeChairs(chairBeans);
        } else if (this.mGvAdapter != null) {
            this.mGvAdapter.setNewInstance(chairBeans);
        }
    }

    public final void updateModeChairs(List<JMChairBean> chairBeans) {
        if (this.usesModeView() == true && this.mGameChairView != null) {
            this.mGameChairView.updateChairsWithData(chairBeans);
        }
    }

    @Override
    public void setRoomMode(int roomMode) {
        // Only a star-mode chair view takes the room mode; other views ignore the call.
        if (this.mGameChairView != null && this.mGameChairView instanceof StarModeChairView) {
            StarModeChairView starModeChairView = (StarModeChairView) this.mGameChairView;
            starModeChairView.setRoomMode(roomMode);
        }
    }

    @Override
    public void onDestroyView() {
        // The hold-sit dialog reference is dropped before the base class tears the view down.
        this.mHasWindowFocus = false;
        resetHoldSitDialog();
        super.onDestroyView();
    }

    public final void resetHoldSitDialog() {
        // Only the reference and the flag are reset; the dialog object itself is not dismissed
        // here.
        if (this.mJKHoldUserSitChairDialog != null) {
            this.mIsShowHoldUserSitChairDialog = false;
            this.mJKHoldUserSitChairDialog = null;
        }
    }

    @Override
    public void setDatingContainerVisibility(int visibility) {
    }

    @Override
    public void setDatingStartIconVisibility(int visibility) {
    }

    @Override
    public void setDatingStartIconClickble(boolean isSet) {
    }

    @Override
    public void enterRoomSuccess() {
        // The measurement is delayed by 500 ms so it is taken after layout, while the flag below
        // is set at once so that later layout changes start reporting seat coordinates.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                JXRoomChairsView.this.mMatePositionDialogPlaceHolder.getLocationOnScreen(JXRoomChairsView.this.mScreenLocation);
            }
        }, 500);
        this.mIsEnterRoomSuccess = true;
    }

    @Override
    public void showHoldInvite(int chairId, long userId) {
        // Nothing is shown while the activity is finishing. The dialog cannot be cancelled by the
        // user; the negative button and the cancel listener both call refuseHoldMic, and the
        // positive button calls agreeHlodMic.
        if (!this.getActivity().isFinishing()) {
            AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.getActivity()).setTitle(ResourceUtils.getAppString(R.string.tips))
                    .setMessage(AppEnv.getString(R.string.invited_on_mic)).setNegativeButton(R.string.take_off_mic, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JXRoomChairsView.this.mPresenter.refuseHoldMic(chairId, userId);
                            dialog.dismiss();
                        }
                    }).setPositiveButton(AppEnv.getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JXRoomChairsView.this.mPresenter.agreeHlodMic(userId);
                            dialog.dismiss();
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    JXRoomChairsView.this.mPresenter.refuseHoldMic(chairId, userId);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void setChairLocked(int chairId) {
        // Only mode rooms react here: the mode view gets the chair id and the full chair list.
        // Grid rooms ignore the call.
        if (this.usesModeView() && this.mGameChairView != null) {
            this.mGameChairView.switchWithRoomMode(chairId, this.mPresenter.getOnlyChairList());
        }
    }

    @Override
    public void setGvPlayersVisibility(boolean visible) {
        // Visibility is changed only when it differs from the current state, and hiding uses GONE
        // so the grid gives up its space.
        if (visible) {
            if (mPlayerListView.getVisibility() != VISIBLE) {
                mPlayerListView.setVisibility(VISIBLE);
            }
        } else {
            if (mPlayerListView.getVisibility() == VISIBLE) {
                mPlayerListView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setChairSpeaking(int chairPosition) {
        JMChairBean chairData = mPresenter.getChairInfo(chairPosition);
        // chairPosition is 1-based, so chair 1 becomes index 0. Mode rooms accept indices 0–8
        // (nine seats) and grid rooms 0–7 (eight children).
        int chairId = chairPosition - 1;
        Logger.infoMessage("WOOHOO---updateChairBanSpeakStatus");
        List<? extends View> mGameChairItemViewlist = null;
        if (this.usesModeView()) {
            // In a mode room without a mode view there is nothing to update, so the grid is not
            // used as a fallback.
            if (this.mGameChairView == null) {
                return;
            }
            mGameChairItemViewlist = this.mGameChairView.getChairsItemViews();
        }
        if (usesModeView()) {
            if (mGameChairItemViewlist != null && mGameChairItemViewlist.size() > 0 && (chairId >= 0 && chairId <= 8)) {
                View item = mGameChairItemViewlist.get(chairId);
                if (item instanceof JXRoomChairItemView) {
                    JXRoomChairItemView itemView = (JXRoomChairItemView) item;
                    mPresenter.updateChairBanSpeakStatus(itemView, chairData, chairId);
                }
            }
        } else {
            if (this.mPlayerListView == null || chairId < 0 || chairId > 7) {
                return;
            }

            View item = this.mPlayerListView.getChildAt(chairId);
            if (item instanceof JXRoomChairItemView) {
                JXRoomChairItemView itemView = (JXRoomChairItemView) item;
                mPresenter.updateChairBanSpeakStatus(itemView, chairData, chairId);
            }
        }
    }

    @Override
    public void showPkRank(long sessionId,
                           String topic,
                           String tag,
                           long startTime,
                           long endTime,
                           JmRoomExt.pk_chair_rank[] chairRanks,
                           JmRoomExt.pk_chair_rank[] chairRanksAlt) {
        if (this.mGameChairView != null && this.mGameChairView instanceof PKModeChairView) {
            PKModeChairView mPKModeChairView = (PKModeChairView) this.mGameChairView;
            ArrayList<PKChairRank> chairRanks_temp = new ArrayList<>();
            ArrayList<PKChairRank> chairRanksAlt_temp = new ArrayList<>();

            if (chairRanks != null && chairRanks.length > 0) {
                for (JmRoomExt.pk_chair_rank temp : chairRanks) {
                    chairRanks_temp.add(new PKChairRank(temp.playerId, temp.headerIcon));
                }
            }

            if (chairRanksAlt != null && chairRanksAlt.length > 0) {
                for (JmRoomExt.pk_chair_rank temp : chairRanksAlt) {
                    chairRanksAlt_temp.add(new PKChairRank(temp.playerId, temp.headerIcon));
                }
            }

            mPKModeChairView.updatePKInfo(sessionId, topic, tag, startTime, endTime, chairRanks_temp, chairRanksAlt_temp);
        }
    }

    @Override
    public void setChairMicState(int chairId, boolean enable) {
        JMChairBean data = this.mPresenter.getChairInfo(chairId);
        int chairIdx = chairId - 1;
        List<? extends View> list = null;
        Logger.infoMessage("WOOHOO---refreshSingleChairItem");
        if (this.usesModeView()) {
            if (this.mGameChairView == null) {
                return;
            }

            list = this.mGameChairView.getChairsItemViews();
        }

        if (this.usesModeView()) {
            if (list != null && list.size() > 0 && chairIdx >= 0 && chairIdx < list.size()) {
                View item = list.get(chairIdx);
                if (item instanceof JXRoomChairItemView) {
                    JXRoomChairItemView gvItem = (JXRoomChairItemView) item;
                    mPresenter.showChairInfo(gvItem, data, chairIdx);
                }
            }
        } else if (this.mPlayerListView != null && chairIdx >= 0 && chairIdx <= 7) {
            View item = this.mPlayerListView.getChildAt(chairIdx);
            if (item instanceof JXRoomChairItemView) {
                JXRoomChairItemView gvItem = (JXRoomChairItemView) item;
                this.mPresenter.showChairInfo(gvItem, data, chairIdx);
            }
        }
    }

    @Override
    public void showChairOperation(int toggleMode) {
        if (toggleMode != 1) {
            // 模式发生变更
            if (this.mGameChairView == null || toggleMode != this.mGameChairView.getRoomPattern()) {
                if (this.mGameChairView != null) {
                    this.mGameContainer.removeView(this.mGameChairView.getView());
                }

                this.mGameChairView = IRoomModeChairView.Factory.Companion.create(this.getContext(), toggleMode);
                if (this.mGameChairView != null) {
                    this.mGameContainer.addView(this.mGameChairView.getView());
                }
            }

            this.bindRoomModeView();
        } else if (this.mGameChairView != null) {
            this.mGameContainer.removeView(this.mGameChairView.getView());
            this.mGameChairView = null;
        }

    }

    /**
     * Gives the mode view the presenter and a charm callback that reuses updateChairCharm, then
     * replays the entered-room state through onEnterRoomDone. The chair click callback is left
     * empty.
     */
    public final void bindRoomModeView() {
        if (this.mGameChairView == null) {
            return;
        }

        this.mGameChairView.setRoomChairViewPresenter(mPresenter);
        this.mGameChairView.setClickChairItemListener(new IRoomModeChairView.OnClickChairItemListener() {
            @Override
            public void onClickChairItem(int chairId) {
            }

            @Override
            public void updateCharmViewByPosition(@NonNull JXRoomChairItemView view, int position) {
                updateChairCharm(view, position);
            }
        });
        this.onEnterRoomDone();
    }

    @Override
    public void showMicFace(JmRoomExt.MicFaceMessage micFaceMessage, String micTypeCode, int chairId) {
        JKEmojiView emojiView;
        Logger.infoMessage("WOOHOO_EMOJI---startEmojiShowV2");
        if (this.usesModeView()) {
            if (this.mGameChairView == null) {
                return;
            }
            List<? extends View> list = this.mGameChairView.getChairsItemViews();
            if (list != null && list.size() > 0 && (chairId >= 0 && chairId <= 8)) {
                View item = list.get(chairId);
                if (item != null) {
                    emojiView = (JKEmojiView) item.findViewById(R.id.emojiImage);
                    emojiView.onStartV2(micFaceMessage, micTypeCode);
                }
            }
        } else if (this.mPlayerListView != null && chairId >= 0 && chairId <= 7) {
            View item2 = this.mPlayerListView.getChildAt(chairId);
            if (item2 != null) {
                emojiView = (JKEmojiView) item2.findViewById(R.id.emojiImage);
                emojiView.onStartV2(micFaceMessage, micTypeCode);
            }
        }
    }

    /**
     * Posts one fixed point: half the screen width minus 60 px, and two thirds of the screen
     * height. For example, a 1080 × 2340 screen gives x = 480 and y ≈ 1560.
     */
    public final void sendScreenCoordinate() {
        JMChairCoordinateBean coordinateBean = new JMChairCoordinateBean();
        coordinateBean.setX(SysEnv.getScreenWidth(this.getContext()) / 2 - 60);
        coordinateBean.setY(SysEnv.getScreenHeight(this.getContext()) * 0.6666667f);
        Logger.debug("gift_event", "send ScreenCoordinateAction, x=" + coordinateBean.getX() + ", y=" + coordinateBean.getY());
        EventBus.post(new SeatCoordinateWrapper(coordinateBean));
    }

    /**
     * Posts a SeatPosition for each seat index below maxCount, skipping items that are missing or
     * are not chair item views.
     */
    public final void reportChairCoordinates() {
        List<? extends View> list = null;
        if (this.usesModeView() && this.mGameChairView != null) {
            list = this.mGameChairView.getChairsItemViews();
        }
        if (this.mPlayerListView == null && (list == null || list.size() <= 0)) {
            return;
        }
        // Eight seats by default, nine for patterns 20 and 21, and seven for pattern 24.
        int maxCount = 8;
        if (mPresenter.getRoomPattern() == 20 || mPresenter.getRoomPattern() == 21) {
            maxCount = 9;
        } else if (mPresenter.getRoomPattern() == 24) {
            maxCount = 7;
        }
        int index = 0;
        while (index < maxCount) {
            View item = null;
            if (this.usesModeView() && list != null && list.size() > 0 && index < list.size()) {
                item = list.get(index);
            } else {
                item = mPlayerListView.getChildAt(index);
            }
            if (item == null || (item instanceof JXRoomChairItemView) == false) {
                ++index;
                continue;
            }
            JXRoomChairItemView gvItem = (JXRoomChairItemView) item;
            View mChairHeadContainer = gvItem.mChairHeadContainer;
            Rect rect = new Rect();
            mChairHeadContainer.getGlobalVisibleRect(rect);
            JMChairCoordinateBean coordinateBean = new JMChairCoordinateBean();
            // Offset that centres a 60 dp square inside the head container. For example, a 240 px
            // wide container at density 3 gives (240 − 180) / 2 = 30, so a rect starting at (100,
            // 400) posts (130, 430). The same offset is added to the top edge.
            int headWidth = (mChairHeadContainer.getMeasuredWidth() - ResourceTool.dp2px(60f)) / 2;
            int x = rect.left + headWidth;
            int y = rect.top + headWidth;
            // Points with x or y of zero or less are not posted.
            if (x > 0 && y > 0) {
                coordinateBean.setX(x);
                coordinateBean.setY(y);
                SeatPosition seatPosition = new SeatPosition(index, coordinateBean);
                EventBus.post(seatPosition);
            }
            ++index;
        }
    }

    public final void scheduleChairRefresh() {
        // The 200 ms delay lets layout finish before positions are read. The centre point is
        // posted first, then each seat.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendScreenCoordinate();
                reportChairCoordinates();
            }
        }, 200L);
    }


    @Override
    public void updateChairEffect(long userId, int chairId, boolean effectOnOff) {
        Logger.infoMessage("WOOHOO---updateChairSpeakStatus():targetId=" + userId +
                ", chairId=" + chairId + ", chairSpeakOnOff=" + effectOnOff);
        // Looks up the player by user id and redraws that chair with mic level 0. Nothing happens
        // if the player is not found; effectOnOff only appears in the log.
        JmRoomExt.JmScenePlayer mChairPlayer = mPresenter.getChairPlayerById(userId);
        if (mChairPlayer != null) {
            updateChairMicStatus(mChairPlayer, chairId, 0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.mHasWindowFocus = hasWindowFocus;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.debugFormatted("RoomChairsView", "onLayout changed=%b, mIsEnterRoomSuccess=%b", changed, mIsEnterRoomSuccess);
        // Coordinates are re-reported only after entering the room and only when the bounds
        // actually changed.
        if (mIsEnterRoomSuccess && changed) {
            scheduleChairRefresh();
        }
    }

    @Override
    public void roomSettingBack(boolean isChanged) {
    }

    public final boolean usesModeView() {
        // Patterns 10, 20–22, 24–31 excluding 23 use a mode view; every other pattern uses the
        // grid. A true result does not guarantee mGameChairView exists, so callers check it.
        return this.mPresenter.getRoomPattern() == 20 || this.mPresenter.getRoomPattern() == 21 || this.mPresenter.getRoomPattern() == 10 || this.mPresenter.getRoomPattern() == 22 || this.mPresenter.getRoomPattern() == 24 || this.mPresenter.getRoomPattern() == 25 || this.mPresenter.getRoomPattern() == 26 || this.mPresenter.getRoomPattern() == 27 || this.mPresenter.getRoomPattern() == 29 || this.mPresenter.getRoomPattern() == 28 || this.mPresenter.getRoomPattern() == 30 || this.mPresenter.getRoomPattern() == 31;
    }

    /**
     * chairId is 0-based and the presenter lookup is 1-based. Pattern 10 shows this player's
     * battle score for the current room, falling back to 0 when the round, the room entry, the
     * score map or the player's score is missing. Other patterns show the chair's own charm. A
     * crown appears when the seat's player is the presenter's top-charm player with a value above
     * 0, except in patterns 21 and 22.
     */
    public final void updateChairCharm(JXRoomChairItemView itemView, int chairId) {
        if (this.mPresenter.isOpenChairCharm()) {
            // Keeps this initial id when the chair has no player, so the crown check compares the
            // top-charm id against it.
            long currentPlayerId = -100L;
            JMChairBean jmRoomChairOpt = mPresenter.getChairInfo(chairId + 1);
            int charmValue;
            if (mPresenter.getRoomPattern() == 10) {
                // The battle round comes from the PK provider obtained through Koin.
                JmRoomExt.RoomBattleRound roomBattleRound = ((IRoomPKBizProvider) KoinJavaComponent.get(IRoomPKBizProvider.class)).getBattleRoundInfo();
                if (jmRoomChairOpt != null && jmRoomChairOpt.getChair() != null && jmRoomChairOpt.getChair().player != null) {
                    itemView.mChairCharmView.setVisibility(VISIBLE);
                    if (roomBattleRound != null) {
                        JMRoomBaseInfo mRoomBaseInfo = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo();
                        if (roomBattleRound.data.get(mRoomBaseInfo.getRoomId()) != null) {
                            Map<Long, Integer> bsMap = roomBattleRound.data.get(mRoomBaseInfo.getRoomId()).playerScores;
                            if (jmRoomChairOpt.getChair() != null && jmRoomChairOpt.getChair().player != null) {
                                currentPlayerId = jmRoomChairOpt.getChair().player.id;
                            }
                            if (bsMap != null) {
                                Integer tempScore = bsMap.get(currentPlayerId);
                                if (tempScore != null) {
                                    itemView.mChairCharmView.setVisibility(VISIBLE);
                                    itemView.mChairCharmView.setCharmValue(tempScore);
                                    charmValue = tempScore;
                                } else {
                                    itemView.mChairCharmView.setCharmValue(0);
                                    charmValue = 0;
                                }
                            } else {
                                // 数据Map不存在
                                itemView.mChairCharmView.setCharmValue(0);
                                charmValue = 0;
                            }
                        } else {
                            // roomId对应的数据不存在
                            itemView.mChairCharmView.setCharmValue(0);
                            charmValue = 0;
                        }
                    } else {
                        // roundInfo（pk数据）还没有拿到
                        itemView.mChairCharmView.setCharmValue(0);
                        charmValue = 0;
                    }
                } else {
                    // In pattern 10 an empty seat hides the charm and returns before the crown
                    // step, so the crown's visibility stays as it was.
                    itemView.mChairCharmView.setVisibility(INVISIBLE);
                    return;
                }
            } else if (jmRoomChairOpt != null
                    && jmRoomChairOpt.getChair() != null
                    && jmRoomChairOpt.getChair().player != null) {
                if (jmRoomChairOpt.getChair() != null && jmRoomChairOpt.getChair().player != null) {
                    currentPlayerId = jmRoomChairOpt.getChair().player.id;
                }
                itemView.mChairCharmView.setVisibility(VISIBLE);
                itemView.mChairCharmView.setCharmValue(jmRoomChairOpt.getChair().chairCharm);
                charmValue = jmRoomChairOpt.getChair().chairCharm;
            } else {
                // Outside pattern 10 an empty seat hides the charm with INVISIBLE, keeping its
                // space, and the crown step still runs with a value of 0.
                itemView.mChairCharmView.setVisibility(INVISIBLE);
                charmValue = 0;
            }
            if ((((((mPresenter.getNo1ChairCharmPlayerId() == currentPlayerId) && (charmValue > 0)) && (mPresenter.getRoomPattern() != 21)))
                    && (mPresenter.getRoomPattern() != 22))) {
                itemView.mScoreCounterWinnerCrownIV.setVisibility(VISIBLE);
            } else {
                itemView.mScoreCounterWinnerCrownIV.setVisibility(GONE);
            }
        } else {
            itemView.mScoreCounterWinnerCrownIV.setVisibility(GONE);
            itemView.mChairCharmView.setVisibility(GONE);
        }
    }

    @Override
    public void updatePp(JmRoomExt.RoomPPChange roomPPChange) {
        Logger.infoMessage("WOOHOO_Auction---JXRoomChairsView#updateAuctionInfo()");
        // Only pattern 22 with an auction view takes the change, together with whether the local
        // user is admin or owner.
        if (this.mPresenter.getRoomPattern() == 22 && this.mGameChairView != null && (this.mGameChairView instanceof AuctionModeChairView)) {
            AuctionModeChairView mAuctionModeChairView = (AuctionModeChairView) this.mGameChairView;
            mAuctionModeChairView.updateAuctionInfo(this.mPresenter.isRoomAdmin() || this.mPresenter.isMeRoomOwner(), roomPPChange);
        }
    }

    @Override
    public void playEmojiOnChair(JXEmojiConfigData.EmojiBean bean, int fromEffect, int chairId) {
        JKEmojiView emojiView;
        if (this.usesModeView() == true) {
            if (this.mGameChairView == null) {
                return;
            }
            List<? extends View> list = this.mGameChairView.getChairsItemViews();
            if (list != null && list.size() > 0 && (chairId >= 0 && chairId <= 8)) {
                View item = list.get(chairId);
                if (item != null) {
                    emojiView = (JKEmojiView) item.findViewById(R.id.emojiImage);
                    emojiView.play(bean, fromEffect);
                }
            }
        } else if (this.mPlayerListView != null && chairId >= 0 && chairId <= 7) {
            View item2 = this.mPlayerListView.getChildAt(chairId);
            if (item2 != null) {
                emojiView = (JKEmojiView) item2.findViewById(R.id.emojiImage);
                emojiView.play(bean, fromEffect);
            }
        }
    }

    @Override
    public void clearChairs() {
        Logger.infoMessage("WOOHOO_Auction---JXRoomChairsView#updateAuctionAdminStatus()");
        // Only acts in pattern 22 with an auction view, where it refreshes the auction's admin
        // state from the admin-or-owner check.
        if (this.mPresenter.getRoomPattern() == 22 && this.mGameChairView != null && (this.mGameChairView instanceof AuctionModeChairView)) {
            AuctionModeChairView mAuctionModeChairView = (AuctionModeChairView) this.mGameChairView;
            mAuctionModeChairView.updateAuctionAdminStatus(this.mPresenter.isRoomAdmin() || this.mPresenter.isMeRoomOwner());
        }
    }

    @Override
    public void updateGiftAnim(boolean isDirectlySend, int[] emojiConfId, int expressId, int effectId) {
        if (this.mPlayerListView != null && effectId >= 0 && effectId <= 7) {
            View item = this.mPlayerListView.getChildAt(effectId);
            if (item != null) {
                JKEmojiView emojiView = (JKEmojiView) item.findViewById(R.id.emojiImage);
            }
        }
    }

    @Override
    public void hideEmojiPanel() {
        // With charm display on, refreshes the charm and crown of every chair. Mode rooms cast
        // each listed item directly to JXRoomChairItemView. Grid rooms walk up to the adapter's
        // item count and skip children that are missing or of another type.
        if (this.mPresenter.isOpenChairCharm()) {
            List<? extends View> list = null;
            if (this.usesModeView()) {
                if (this.mGameChairView == null) {
                    return;
                }

                list = this.mGameChairView.getChairsItemViews();
            }

            if (this.usesModeView()) {
                if (list != null && list.size() > 0) {
                    int index = 0;
                    while (index < list.size()) {
                        if (this.mPresenter.isOpenChairCharm()) {
                            View item = list.get(index);
                            this.updateChairCharm((JXRoomChairItemView) item, index);
                        }

                        ++index;
                    }
                }
            } else if (this.mPlayerListView != null && this.mGvAdapter != null) {
                int index = 0;
                while (index < this.mGvAdapter.getItemCount()) {
                    View item = this.mPlayerListView.getChildAt(index);
                    if (this.mPresenter.isOpenChairCharm()) {
                        if (item instanceof JXRoomChairItemView) {
                            this.updateChairCharm((JXRoomChairItemView) item, index);
                        }
                    }

                    ++index;
                }
            }
        }
    }

    @Override
    public void onChairCountChanged(int toNumber) {
        if (this.mGameChairView != null) {
            return;
        }

        int chairNo = toNumber;
        int chairIndex = chairNo - 1;
        JMChairBean itemBean = this.mPresenter.getChairInfo(chairIndex + 1);
        JmRoomExt.JmChair userChair = itemBean.getChair();
        long[] cpId = userChair.cpId;
        // A chair with no cpId entries draws nothing.
        if (cpId != null && cpId.length > 0) {
            List<JMChairBean> list = this.mPresenter.getOnlyChairList();
            for (JMChairBean chairInfo : list) {
                // Skips the chair itself so a player is never linked to their own seat.
                if (chairInfo.getChair().id == toNumber) {
                    continue;
                }

                for (int c = 0; c < userChair.cpId.length; ++c) {
                    JmRoomExt.JmScenePlayer cpPlayer = chairInfo.getChair().player;
                    if (cpPlayer != null && cpPlayer.id == userChair.cpId[c] &&
                            itemBean.getChair().player != null &&
                            this.mPresenter.checkIfCPConnect(toNumber, chairInfo.getChair().id) &&
                            !mCPConnectC.checkIfHasConnect(itemBean.getChair().player.id, chairInfo.getChair().player.id)) {
                        int chairToId = chairInfo.getChair().id - 1;
                        // Both indices must be existing grid children. After one link is drawn,
                        // the chair's remaining cp ids are not checked against this other chair.
                        if (this.mPlayerListView != null && chairIndex < this.mPlayerListView.getChildCount() && chairIndex >= 0 && chairToId < this.mPlayerListView.getChildCount() && chairToId >= 0) {
                            View toCPWave = this.mPlayerListView.getChildAt(chairIndex);
                            View fromCPWave = this.mPlayerListView.getChildAt(chairToId);
                            this.mCPConnectC.showCPEffect(itemBean.getChair().player.id, chairInfo.getChair().player.id, toCPWave, fromCPWave, true);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showEffects(long playerId, List<JmCommonExt.JmEffect> effects, int chairId) {
        Logger.info(this.mLogTag, "svg\u5237\u65b0 updateChairEffect playerId " + playerId + " chairPosition = " + chairId);
        JXRoomChairItemView itemView;
        List<? extends View> list = null;
        if (this.usesModeView()) {
            if (this.mGameChairView == null) {
                return;
            }
            list = this.mGameChairView.getChairsItemViews();
        }

        if (this.usesModeView()) {
            if (list != null && list.size() > 0 && (chairId >= 0 && chairId <= 8)) {
                View item = list.get(chairId);
                if (item != null) {
                    itemView = (JXRoomChairItemView) item;
                    itemView.updateEffect(effects, true);
                }
            }
        } else if (this.mPlayerListView != null && chairId >= 0 && chairId <= 7) {
            View item = this.mPlayerListView.getChildAt(chairId);
            if (item instanceof JXRoomChairItemView) {
                itemView = (JXRoomChairItemView) item;
                itemView.updateEffect(effects, true);
            }
        }
    }

    @Override
    public void setHostSeatEnabled(boolean isPause) {
        if (this.mGameChairView != null && this.mGameChairView instanceof StarModeChairView) {
            StarModeChairView starModeChairView = (StarModeChairView) this.mGameChairView;
            starModeChairView.showGoldMicContainer(isPause);
        }
    }

    @Override
    public void setDatingState(int chairId) {
        int chairNo = chairId;
        int i = chairNo - 1;
        List<? extends View> list = null;
        if (this.usesModeView()) {
            if (this.mGameChairView == null) {
                return;
            }

            list = this.mGameChairView.getChairsItemViews();
        }

        if (this.usesModeView()) {
            if (list != null && list.size() > 0 && (i >= 0 && i < list.size())) {
                View item = list.get(i);
                if (this.mPresenter.isOpenChairCharm()) {
                    if (item instanceof JXRoomChairItemView) {
                        this.updateChairCharm((JXRoomChairItemView) item, i);
                    }
                }
            }
        } else if (this.mPlayerListView != null && i < this.mPlayerListView.getChildCount() && i >= 0) {
            View item = this.mPlayerListView.getChildAt(i);
            if (this.mPresenter.isOpenChairCharm()) {
                if (item instanceof JXRoomChairItemView) {
                    this.updateChairCharm((JXRoomChairItemView) item, i);
                }
            }
        }
    }

    @Override
    public void setChairMuted(boolean isMuted, int chairId) {
        Activity activity = (Activity) this.getContext();
        if (activity.isFinishing()) {
            return;
        }

        String[] options;
        if (isMuted) {
            options = new String[]{ResourceUtils.getAppString(R.string.on_mic),
                    ResourceUtils.getAppString(R.string.unlock_this_mic),
                    ResourceUtils.getAppString(R.string.unlock_all_mic),
                    ResourceUtils.getAppString(R.string.take_on_mic),
                    ResourceUtils.getAppString(R.string.cancel)};
        } else {
            options = new String[]{ResourceUtils.getAppString(R.string.on_mic),
                    ResourceUtils.getAppString(R.string.lock_this_mic),
                    ResourceUtils.getAppString(R.string.lock_all_mic),
                    ResourceUtils.getAppString(R.string.take_on_mic),
                    ResourceUtils.getAppString(R.string.cancel)};
        }
        ChairAdminOperationDialog dialog = new ChairAdminOperationDialog(activity, options);

        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {
                        JXRoomChairsView.this.mPresenter.sitChair(chairId, JXRoomChairsView.this.mPresenter.getMyUserId());
                        break;
                    }
                    case 1: {
                        JXRoomChairsView.this.mPresenter.setChairStatus(chairId, !isMuted ? 1 : 0);
                        break;
                    }
                    case 2: {
                        if (isMuted) {
                            mPresenter.openAllChair();
                        } else {
                            mPresenter.lockAllChair();
                        }
                        break;
                    }
                    case 3: {
                        openOnlineUserList(chairId);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setChairCharm(int chairId, long targetId) {
        Activity activity = (Activity) this.getContext();
        if (!activity.isFinishing()) {
            String[] options = new String[]{ResourceUtils.getAppString(R.string.leave_this_mic),
                    ResourceUtils.getAppString(R.string.my_card),
                    ResourceUtils.getAppString(R.string.cancel)};
            // Inserts the clear-charm entry at index 2, which moves cancel to index 3.
            if ((mPresenter.isMeAdmin() || mPresenter.isMeRoomOwner()) && mPresenter.isOpenChairCharm()) {
                options = new String[]{options[0], options[1], ResourceUtils.getAppString(R.string.clear_charm), options[2]};
            }
            ChairAdminOperationDialog dialog = new ChairAdminOperationDialog(activity, options);

            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Entries: 0 leaves the mic, 1 opens the user's card, and 2 clears charm for
                    // admins or the owner while charm display is on (listed before cancel only then).
                    switch (position) {
                        case 0: {
                            JXRoomChairsView.this.mPresenter.leaveMike(chairId, targetId);
                            break;
                        }
                        case 1: {
                            // 打开个人卡片Dialog
                            EventBus.post(new UserState(targetId, true));
                            break;
                        }
                        case 2: {
                            // The role and charm checks are repeated because without the extra
                            // entry row 2 is cancel, and this keeps that pick from clearing charm.
                            if (JXRoomChairsView.this.mPresenter.isMeAdmin() || JXRoomChairsView.this.mPresenter.isMeRoomOwner()) {
                                if (JXRoomChairsView.this.mPresenter.isOpenChairCharm()) {
                                    JXRoomChairsView.this.mPresenter.clearCharm(targetId);
                                }
                            }
                            break;
                        }
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void showToast(String msg) {

        // The dialog is set up once and reused; its message is set on every call.
        if (mSureDialog == null) {
            mSureDialog = new CertificationDialog(getContext());
            mSureDialog.setTextSure(ResourceUtils.getAppString(R.string.label_ok));
            mSureDialog.setHideCancel(true);
            mSureDialog.setSureListener(new SureListener() {
                @Override
                public void onSure() {
                    mSureDialog.dismiss();
                }
            });
        }
        mSureDialog.setContent(msg);

        // Nothing is shown once the activity is destroyed. A dialog already on screen is not shown
        // again, but it picks up the new text set above.
        boolean destroyed = getActivity().isActivityDestroyed();
        if (!destroyed) {
            if (!mSureDialog.isShowing()) {
                mSureDialog.show();
            }
        }
    }

    @Override
    public void setDatingStartIconState(int state) {
    }

    @Override
    public void updateCharmValue(long userId, long value) {
        // Only grid rooms act: the user id and value are forwarded to removeCPEffect on the link
        // view.
        if (this.mGameChairView != null) {
            return;
        }
        this.mCPConnectC.removeCPEffect(userId, value);
    }
}
