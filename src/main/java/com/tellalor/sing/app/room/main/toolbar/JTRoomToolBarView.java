/*
 * Shows a room's header bar: name, display ID, mode label, viewer count, lock and label icons,
 * follow, share and menu buttons, and a network delay indicator. It is the RoomView for a
 * RoomPresenter it creates, and most updates read room state back from that presenter rather than
 * from their arguments. Plain fields are looked up in findView, while mNetArea, mBtnShare and
 * mMenuSetting are filled by ButterKnife.bind in setView, so setListener depends on both having
 * run. enterRoomSuccess and roomSettingBack both lead into setUiAfterRoomPattern, which redraws
 * the whole bar, and setNetWorkStatus keeps netLevel for the long-press network popup.
 */
package com.tellalor.sing.app.room.main.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.share.ShareManager;
import com.tellalor.sing.util.NetworkUtils;
import com.dravivo.common.R;

import app.web.config.HostConfig;
import app.display2.DensityUtil;
import app.init.AppEnv;
import app.im.ImContext;
import app.log.Logger;
import router.Router;
import app.service.ServiceLocator;
import session.AppSessionProvider;

import roomview.NetworkTipPopup;
import roomview.RoomPresenter;
import roomview.RoomView;

public class JTRoomToolBarView extends MVPBaseFrameLayout<RoomView, RoomPresenter>
        implements RoomView {

    public TextView roomNameText;

    public TextView roomModeText;

    public TextView roomIdText;

    public TextView onlineNumText;

    public ImageButton followButton;

    public ImageView lockImage;

    public ImageView tabImage;

    public TextView netStatusText;

    public ImageView netStatusImage;

    @BindView(R.id.ibt_share)
    public ImageButton mBtnShare;

    @BindView(R.id.ibt_menu)
    public ImageButton mMenuSetting;

    /**
     * Network quality bucket written by setNetWorkStatus: 0 for 0 to 120 ms, 1 up to 260 ms, 2
     * above that, and 3 when no network is connected. It is passed to the popup on long press.
     */
    public int netLevel;

    /**
     * Created on the first share request and reused afterwards; onDestroyView dismisses it if it
     * exists.
     */
    public ShareManager shareDialog;

    public ConstraintLayout contentLayout;

    @BindView(R.id.llt_network_area)
    public View mNetArea;

    public static final String TAG = JTRoomToolBarView.class.getSimpleName();

    @Override
    public int getContentViewId() {
        return R.layout.room_tool_bar_view;
    }

    public JTRoomToolBarView(Context context) {
        super(context);
    }

    public JTRoomToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JTRoomToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each toolbar gets its own RoomPresenter, and every mPresenter read below goes through it.
     */
    @Override
    public RoomPresenter createPresenter() {
        return new RoomPresenter();
    }

    /**
     * Looks up the views that ButterKnife does not bind. Later updates dereference these fields,
     * so this has to run before any presenter callback reaches the view.
     */
    @Override
    public void findView() {
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_layoyt);
        roomNameText = (TextView) findViewById(R.id.tv_name_room);
        roomIdText = (TextView) findViewById(R.id.tv_id_num_room);
        onlineNumText = (TextView) findViewById(R.id.tv_online_num_room);
        roomModeText = (TextView) findViewById(R.id.room_mode);
        followButton = (ImageButton) findViewById(R.id.ibt_follow);
        lockImage = (ImageView) findViewById(R.id.iv_room_lock);
        tabImage = (ImageView) findViewById(R.id.iv_room_tab);
        netStatusText = (TextView) findViewById(R.id.tv_room_audio_net_status);
        netStatusImage = (ImageView) findViewById(R.id.iv_room_audio_net_status);
    }

    @Override
    public void setListener() {
        // These three views are bound in setView, so calling this before setView would hit null
        // fields.
        mNetArea.setOnLongClickListener(this::showNetInfoPopup);
        followButton.setOnClickListener(this::followRoom);
        mBtnShare.setOnClickListener(this::onShareClick);
    }

    /**
     * Builds a fresh popup on each long press from the current netLevel and anchors it to the
     * delay text. Returning false leaves the long click unconsumed.
     */
    private boolean showNetInfoPopup(View v) {
        NetworkTipPopup popup = new NetworkTipPopup(getContext(), netLevel);
        popup.showOnAnchor(netStatusText, 2, 2, -DensityUtil.dp2px(30f), 0);
        return false;
    }

    @Override
    public void initUserList() {

    }

    @Override
    public void updateViewerCount(int count) {
        onlineNumText.setText(String.valueOf(count));
    }

    /**
     * The password flag is ignored; the whole bar is redrawn from the presenter's current pattern
     * and voice mode.
     */
    @Override
    public void roomSettingBack(boolean isPwdVaild) {
        setUiAfterRoomPattern(mPresenter.getRoomPattern(), mPresenter.getRoomVoiceMode());
    }

    public void setLock(boolean isLock) {
        setLockVisible(isLock);
    }

    public void setRoomName(String name) {
        roomNameText.setText(name);
    }

    public void setTextColor(int color) {
        roomModeText.setTextColor(color);
    }

    @Override
    public void setView() {
        ButterKnife.bind(this);
    }

    /**
     * Acts only when the update is for the room the presenter is in. A positive account replaces
     * the shown ID, so 8888 shows "ID 8888"; zero or a negative value falls back to currentRoomId.
     */
    @Override
    public void updateGoodAccount(long newGoodAccount, long currentRoomId) {
        if (mPresenter.getRoomId() == currentRoomId) {
            if (newGoodAccount > 0) {
                roomIdText.setText("ID " + newGoodAccount);
            } else {
               roomIdText.setText("ID " + currentRoomId);
            }
        }

    }

    public void setViewNum(long viewNum) {
        onlineNumText.setText("" + String.valueOf(viewNum));
    }

    public void setLockVisible(boolean isLock) {
        if (isLock) {
            lockImage.setVisibility(View.VISIBLE);
        } else {
            lockImage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the follow button and shows the followed prompt once following succeeds.
     */
    @Override
    public void onBeFriend() {
        Logger.infoFormatted(TAG, "beFriend   focus-->hidden  roomid:%d", mPresenter.getRoomId());
        followButton.setVisibility(GONE);
        Prompt.showDefault(AppEnv.getString(R.string.followed));
    }

    @Override
    public void setFollowed(boolean isFollowed) {
        if (isFollowed) {
            Logger.infoFormatted( TAG, "followed   focus-->hidden  roomid:%d", mPresenter.getRoomId());
            followButton.setVisibility(GONE);
        } else {
            Logger.infoFormatted( TAG, "followed  not focus-->show  roomid:%d", mPresenter.getRoomId());
            followButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 关注房间
     */
    private void followRoom(View view) {
        // Only sends the follow request; the button is hidden later by onBeFriend or setFollowed,
        // not here.
        ServiceLocator.getService(ImContext.class).getIImBasicMgr().getFollowCtrl().modifyFriendShip(
                mPresenter.getRoomId(), 1);
    }

    /**
     * 分享
     */
    private void onShareClick(View view) {
        onInviteShared();
    }

    /**
     * Creates the share manager from the host activity on first use and reuses it on later taps.
     */
    @Override
    public void onInviteShared() {
        if (shareDialog == null) {
            shareDialog = new ShareManager(getActivity());
        }
        shareDialog.showRoomShareDialog();
    }

    /**
     * Shows the label image only when the session has feature 0x1a enabled and the presenter has a
     * non-empty label path, which is appended to the resource base URL. In every other case the
     * image's visibility is left as it was.
     */
    private void loadLabImage() {

        if (ServiceLocator.getService(AppSessionProvider.class).getAppSession().isEnabled(0x1a)
                && !TextUtils.isEmpty(mPresenter.getLabUrl())) {
            tabImage.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(tabImage, HostConfig.getResBaseUrl() + mPresenter.getLabUrl());
        }
    }

    /**
     * The menu button is shown to the room owner or an admin and hidden for everyone else. It is
     * recomputed on admin changes and on each full redraw.
     */
    private void updateMenuSettingVisibility() {
        if (mPresenter.isMeRoomOwner() || mPresenter.isMeAdmin()) {
            mMenuSetting.setVisibility(VISIBLE);
        } else {
            mMenuSetting.setVisibility(GONE);
        }
    }

    @Override
    public void onAdminChanged() {
        updateMenuSettingVisibility();
    }

    /**
     * Redraws the whole bar from presenter state. type matters only for patterns 0 and 1, where 2
     * selects the voice label and any other value the play label. Patterns 20, 59 and 60 get fixed
     * labels, 80 gets the dispatch string, and any other pattern keeps the previous mode text.
     */
    public void setUiAfterRoomPattern(int nRoomPattern, int type) {
        Logger.infoFormatted( TAG, " -------setUIAfterRoomPattern---roomPattern: %d", nRoomPattern);
        contentLayout.setVisibility(View.VISIBLE);
        loadLabImage();
        setRoomName(mPresenter.getRoomName());
        setLockVisible(mPresenter.isRoomHasPswd());
        // A nonzero secondary room ID is preferred for display; when it is 0 the label falls back
        // to getRoomId().
        long roomId2 = mPresenter.getRoomId2();
        if(roomId2 != 0) {
            roomIdText.setText("ID "+roomId2);
        }else {
            roomIdText.setText("ID "+mPresenter.getRoomId());
        }

        switch (nRoomPattern) {

            case 0:
            case 1:
                if (2 == type) {
                    roomModeText.setText(AppEnv.getString(R.string.room_mode_voice));
                } else {
                    roomModeText.setText( AppEnv.getString(R.string.room_mode_play));
                }
                break;
            case 20://个人房间
                roomModeText.setText("\u4E2A\u4EBA\u6A21\u5F0F");
                break;

            case 59: //陪伴房间
                roomModeText.setText("\u966A\u4F34\u6A21\u5F0F");
                break;

            case 60: //交友房间
                roomModeText.setText("\u4ea4\u53cb\u6a21\u5f0f");
                break;

            case 80://调度
                roomModeText.setText( getResources().getString(R.string.room_mode_dispatch));
                break;

            default:
                break;
        }
        updateMenuSettingVisibility();
        // The follow button is hidden for the owner, also hidden when the user already follows the
        // room, and shown otherwise.
        if (mPresenter.isMeRoomOwner()) {
            Logger.infoFormatted( TAG, "setUIAfterRoomPattern  focus-->hidden  roomid:%d", mPresenter.getRoomId());
            followButton.setVisibility(GONE);
        } else if (ServiceLocator.getService(ImContext.class).getIImBasicMgr().getFollowCtrl().isFollowing(mPresenter.getRoomId())) {
            Logger.infoFormatted( TAG, "setUIAfterRoomPattern focused-->hidden roomid:%d", mPresenter.getRoomId());
            followButton.setVisibility(GONE);
        } else {
            Logger.infoFormatted( TAG, "setUIAfterRoomPattern not focus-->show  roomid:%d",mPresenter.getRoomId());
            followButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void enterRoomSuccess() {
        // Resets the indicator to 0 ms, the best bucket when connected, before the first full
        // redraw of the bar.
        setNetWorkStatus(0);
        setUiAfterRoomPattern(mPresenter.getRoomPattern(), mPresenter.getRoomVoiceMode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The share dialog exists only if sharing was used, hence the null check.
        if (shareDialog != null) {
            shareDialog.dismiss2();
        }
    }

    /**
     * Carries no ids; the click on the report icon is wired to this method in
     * JTRoomToolBarView_ViewBinding. It opens the report screen with the room ID and room name
     * under the player keys and report type 0.
     */
    @OnClick
    public void onReportRoom() {
        Router.getInstance().build("/user/ui/cynodex/ReportActivity")
                .withLong("playerid", mPresenter.getRoomId())
                .withString("playerName", mPresenter.getRoomName())
                .withInt("reportType", 0)
                .navigation();
    }

    /**
     * Always writes the delay text first, then classifies it only if a network is connected,
     * picking a wifi or mobile icon by the network type name. For example, 80 ms gives level 0
     * with the green color, 200 ms gives level 1 and 300 ms gives level 2.
     */
    @Override
    public void setNetWorkStatus(int delay) {
        netStatusText.setText(delay + "ms");
        boolean isNetConnected = NetworkUtils.isNetworkConnected(getContext());
        String netType = NetworkUtils.getNetworkTypeName(getContext());
        if (isNetConnected) {
            netStatusImage.setVisibility(VISIBLE);
            if (delay >= 0 && delay <= 120) {
                netLevel = 0;
                netStatusText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_36C840));
                netStatusImage.setBackgroundResource("wifi".equals(netType) ? R.drawable.room_wifi_network_nice : R.drawable.room_mobile_network_nice);
            } else if (delay <= 260) {
                netLevel = 1;
                netStatusText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_d38f62));
                netStatusImage.setBackgroundResource("wifi".equals(netType) ? R.drawable.room_wifi_network_good : R.drawable.room_mobile_network_good);
            } else {
                netLevel = 2;
                netStatusText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.COLOR_DT7));
                netStatusImage.setBackgroundResource("wifi".equals(netType) ? R.drawable.room_wifi_network_poor : R.drawable.room_mobile_network_poor);
            }
        } else {
            // Without a connection, netLevel becomes 3 whatever the delay, the icon is hidden and
            // the delay text is replaced by a fixed label.
            netLevel = 3;
            netStatusImage.setVisibility(GONE);
            netStatusText.setText("未连接");
            netStatusText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.COLOR_DT7));
            netStatusImage.setBackgroundResource("wifi".equals(netType) ? R.drawable.room_wifi_network_none : R.drawable.room_mobile_network_none);
        }
    }
}
