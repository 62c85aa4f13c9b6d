/*
 * Shows one player's profile card and the actions that can be taken on that player: follow, chat,
 * enter their room, send a gift, report or block, and room moderation. The caller sets playerId,
 * isInRoom, isInChat and the dismiss callback, then setView asks the presenter to load the player.
 * The presenter answers through the VisitingView callbacks: setPlayerView fills the card,
 * showEntrance and setCardHeight drive the optional web card, and setFollowed, updateGoodAccount
 * and others refresh parts of it. Clicks go through one shared listener that switches on view id.
 * Most actions call the presenter and then fire dismissListener to close the card.
 */
package com.tellalor.sing.app.user.ui.cynodex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gift.ShowGiftPanelEvent;

import com.lansabex.bridge.ArgList;
import com.lansabex.bridge.JSBridge;
import com.lansabex.widget.CornersWebView;
import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.activitys.webview.JMLiveApi;
import com.tellalor.sing.app.common.JMLevelData;
import com.tellalor.sing.app.common.uitls.StringWidthUtil;
import com.tellalor.sing.app.room.report.ReportUtil;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.CertificationDialog;
import com.tellalor.sing.app.widgets.dialog.CancelListener;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.app.widgets.dialog.EditTextDialog;
import com.tellalor.sing.app.widgets.dialog.SureListener;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;
import com.tellalor.sing.app.widgets.view.JMCircleImageView;
import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.TextUtil;
import com.dravivo.common.R;

import session.AppSessionProvider;

import app.avatar.AvatarLoader;

import app.dialog.HighQualityDialog;

import app.display2.DensityUtil;

import event.EventBus;

import app.im.ImContext;

import kotlin.collections.ArraysKt;

import app.log.Logger;

import pb.nano.JmBillExt;
import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

import app.account.IUserProfile;

import app.room.RoomListItem;
import app.room.RoomNavigator;

import router.Router;

import app.service.ServiceLocator;

import cynodex.DoneCallback;
import cynodex.VisitingPresenter;
import cynodex.VisitingView;

/**
 * Acts as the presenter's VisitingView and as the item listener of the UserOperDialog opened by
 * showReportMenu, so menu choices come back into this class.
 */
public class JMVisitingLayout extends MVPBaseLinearLayout<VisitingView, VisitingPresenter> implements VisitingView, UserOperDialog.OperListener {
    /**
     * Called through onDone after most actions so the host can close the card. Every call site
     * checks it for null, so if it is never set, actions still run but nothing closes.
     */
    public DoneCallback dismissListener;
    public int pendingCount = 0;
    public CornersWebView cardWebView;

    /**
     * The player being shown. It must be set before setView, because loading, follow checks,
     * moderation calls and the self-check in updateIdText all read it.
     */
    public long playerId;
    /**
     * Starts at the loaded fan count and is then changed only here, by setFollowed, which adds or
     * subtracts one without reloading.
     */
    public int fansNum = 0;
    /**
     * Web card height in dp as reported to setCardHeight. Zero means no height has arrived yet;
     * updateCardHeight converts it to pixels.
     */
    public int cardHeight;
    /**
     * Set true after the first non-empty URL is loaded, so any later showEntrance call does
     * nothing.
     */
    public boolean cardLoaded;
    /**
     * True only while showEntrance has a non-empty URL. Together with a positive cardHeight it
     * gates resizing the web view.
     */
    public boolean hasCardUrl;
    /**
     * When true, openChatWindow only closes the card and opens no second chat.
     */
    public boolean isInChat;
    /**
     * Read by refreshOwnerState: the moderation row can show only when this is true and the
     * presenter also allows it.
     */
    public boolean isInRoom;

    public JMCircleImageView avatarView;
    public ImageView sexIcon;
    public TextView followText;
    public TextView fansText;
    public FrameLayout clanLayout;
    public TextView clanNameText;
    public TextView nameText;
    public TextView idText;
    public TextView richText;
    public TextView starText;
    public LinearLayout weathLayout;
    public LinearLayout starLayout;
    public LinearLayout richLayout;
    public ImageView levelIcon;
    public ImageView starIcon;
    public ImageView changeNameIcon;
    public ImageView certificationIcon;
    public ImageView highQualityIcon;
    public ImageView singerIcon;
    public LinearLayout iconMeaningLayout;
    public TextView enterRoomText;
    public ImageView niceIdArrow;
    public LinearLayout ownerPermission0Layout;
    public LinearLayout ownerPermission1Layout;
    public LinearLayout moreReportLayout;
    public TextView holdMicText;
    public TextView noMicText;
    public TextView noChatText;
    public TextView outText;
    public View lineView;
    public TextView orderStateText;
    public JMSwitchButton switchOrderButton;
    public RelativeLayout skillContainerLayout;
    public LinearLayout skillContainerWrapLayout;
    public View skillLineView;
    public ImageView orderLevelIcon;
    public View spaceView;
    public TextView clearDataText;
    public LinearLayout chatLayout;
    public LinearLayout catHomeLayout;
    public LinearLayout rewardLayout;
    public RecyclerView giftRankRecycler;
    public RelativeLayout giftRankLayout;
    public LinearLayout switchOrderLayout;
    /**
     * Null until setPlayerView runs. The click listener ignores every click until then, because
     * most handlers read this profile.
     */
    public IUserProfile playerInfo;
    public TextView orderSwitchTipsText;
    /**
     * Local copy of the target's seat mic-ban state. It is read from the room seat data in
     * refreshOwnerState and flipped before each toggle is sent.
     */
    public boolean banMicState;

    /**
     * Created on the first showMeaningPanel call and reused afterwards. Its onUpdate reads
     * playerInfo when it runs, not when it was built.
     */
    public BaseDialog meaningDialog;
    /**
     * Created by the first showGiftRank call. Its presence tells later calls to replace the items
     * without setting up the list again.
     */
    public JMGiftRankAdapter giftRankAdapter;

    /**
     * Wraps updateCardHeight as a Runnable, so a height from setCardHeight can be posted to
     * uiHandler and removed again in onDestroyView.
     */
    public class CardHeightUpdater implements Runnable {
        public CardHeightUpdater() {
        }

        @Override
        public void run() {
            JMVisitingLayout.this.updateCardHeight();
        }
    }
    public CardHeightUpdater cardHeightTask = new CardHeightUpdater();
    /**
     * Bound to the main looper, so posted layout changes run on the UI thread whatever thread
     * setCardHeight was called on.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * One listener shared by every clickable view that setListener wires up. It picks the action
     * by view id, and each matched branch returns at once.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The empty branch drops clicks made before the profile is loaded.
            if (JMVisitingLayout.this.playerInfo == null) {
            } else {
                int id = v.getId();
                if (id == R.id.playerAvatar) {
                    JMVisitingLayout.this.openAvatarProfile();
                    return;
                }

                if (id == R.id.out_txt) {
                    JMVisitingLayout.this.kickOutPlayer();
                    return;
                }

                if (id == R.id.nochat_txt) {
                    JMVisitingLayout.this.toggleChatBan();
                    return;
                }

                if (id == R.id.nomic_txt) {
                    JMVisitingLayout.this.toggleMicBan();
                    return;
                }

                if (id == R.id.holdmic_txt) {
                    JMVisitingLayout.this.toggleHoldMic();
                    return;
                }

                if (id == R.id.linear_reward) {
                    JMVisitingLayout.this.rewardPlayer();
                    return;
                }

                if (id == R.id.linear_cat_home) {
                    JMVisitingLayout.this.openZoneProfile();
                    return;
                }

                if (id == R.id.llt_chat) {
                    JMVisitingLayout.this.openChatWindow();
                    return;
                }

                if (id == R.id.tv_follow) {
                    JMVisitingLayout.this.toggleFollow();
                    return;
                }

                // A click on player_name matches no branch and does nothing. All remaining ids are
                // tested only inside this guard.
                if (id != R.id.player_name) {
                    if (id == R.id.tv_enter_room) {
                        JMVisitingLayout.this.enterCurrentRoom();
                        return;
                    }

                    if (id == R.id.change_name) {
                        JMVisitingLayout.this.showRemarkDialog();
                        return;
                    }

                    // The wealth-level icon, the charm icon and the order-level icon all open the
                    // same level-meaning popup.
                    if (id == R.id.level_img) {
                        JMVisitingLayout.this.showMeaningPopup();
                        return;
                    }

                    if (id == R.id.star_img) {
                        JMVisitingLayout.this.showMeaningPopup();
                        return;
                    }

                    if (id == R.id.ll_more_report) {
                        JMVisitingLayout.this.showReportMenu();
                        return;
                    }

                    if (id == R.id.nice_id_arrow) {
                        JMVisitingLayout.this.onNiceIdArrowClicked();
                        return;
                    }

                    // Tapping the ID text does the same as tapping the arrow beside it.
                    if (id == R.id.player_id) {
                        JMVisitingLayout.this.onNiceIdArrowClicked();
                        return;
                    }

                    // Each badge icon passes its own integer to HighQualityDialog. The singer,
                    // high-quality and certification icons pass 2, 1 and 3.
                    if (id == R.id.iv_singer) {
                        JMVisitingLayout.this.showMeaningDialog(2);
                        return;
                    }

                    if (id == R.id.iv_hight_quality) {
                        JMVisitingLayout.this.showMeaningDialog(1);
                        return;
                    }

                    if (id == R.id.iv_certification) {
                        JMVisitingLayout.this.showMeaningDialog(3);
                        return;
                    }

                    // Opens a chat and then closes the card, whatever isInChat is.
                    if (id == R.id.order_state_tv) {
                        JMVisitingLayout.this.openChatFromMenu();
                        return;
                    }

                    if (id == R.id.tv_clear_data) {
                        JMVisitingLayout.this.clearUserData();
                        return;
                    }

                    if (id == R.id.img_user_visiting_card2_order_level) {
                        JMVisitingLayout.this.showMeaningPopup();

                    }

                }
            }
        }
    };

    public JMVisitingLayout(@NonNull Context context) {
        super(context);
    }

    public JMVisitingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMVisitingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_view_visiting_card3;
    }

    @Override
    @NonNull
    public VisitingPresenter createPresenter() {
        return new VisitingPresenter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(TAG, "onCreate()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop()");
    }

    /**
     * The pending resize task is removed first, then every other queued message or callback, so
     * nothing posted earlier runs against the web view after teardown. The task reference is then
     * dropped.
     */
    @Override
    public void onDestroyView() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(cardHeightTask);
            uiHandler.removeCallbacksAndMessages(null);

            cardHeightTask = null;
        }

        super.onDestroyView();
        Logger.info(TAG, "onDestroyView()");
    }

    /**
     * Converts dp to pixels with round-half-up. For example, 15dp at density 2.75 gives 41.25 +
     * 0.5 = 41.75, which truncates to 41.
     */
    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }


    private void setFansNumText(int num) {
        fansText.setText(String.valueOf(num));
    }


    /**
     * Stores the profile before anything else, because updateIdText, showGiftRank, showCharmRank,
     * showClanInfo and refreshOwnerState all read playerInfo. The view is then split into a
     * self-view and a view of another player.
     */
    @Override
    public void setPlayerView(IUserProfile info) {
        playerInfo = info;
        fansNum = info.getFansNum();
        setFansNumText(fansNum);
        updateIdText();
        AvatarLoader.loadAvatarImage(BaseApplication.getApplication(), info.getIcon(), avatarView, true);
        // A sex value of 2 gets the girl icon; any other value, including unknown, gets the boy
        // icon.
        sexIcon.setImageResource(info.getSex() == 2 ? R.drawable.skin_ic_dark_girl : R.drawable.skin_ic_dark_boy);
        GlideLoader.loadImage(levelIcon, JMPathData.getWealthLevel(info.getWealthLevel()));
        GlideLoader.loadImage(starIcon, JMPathData.getCharmLevel(info.getCharmLevel()));
        // Each of the three badge icons is shown only when its own bit is set in the profile
        // flags, tested through the session's flag helper.
        if (ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(info.getFlag(), 35L)) {
            highQualityIcon.setVisibility(View.VISIBLE);
        } else {
            highQualityIcon.setVisibility(View.GONE);
        }

        if (ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(info.getFlag(), 36L)) {
            singerIcon.setVisibility(View.VISIBLE);
        } else {
            singerIcon.setVisibility(View.GONE);
        }

        if (ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(info.getFlag(), 38L)) {
            certificationIcon.setVisibility(View.VISIBLE);
        } else {
            certificationIcon.setVisibility(View.GONE);
        }

        // The gift-rank block shows only for a non-null, non-empty array. Otherwise it is hidden
        // so no rows from an earlier player remain.
        if (info.getGiftRanks() != null && info.getGiftRanks().length > 0) {
            showGiftRank();
        } else {
            giftRankLayout.setVisibility(GONE);
        }

        showCharmRank();
        showClanInfo();
        // Hiding this icon also hides the order row in the meaning popup, because that popup
        // checks whether the icon is GONE.
        orderLevelIcon.setVisibility(GONE);

        // Looking at yourself hides rename, enter-room and both permission rows. The report menu
        // is set INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (mPresenter.isSelfPlayer()) {
            changeNameIcon.setVisibility(View.GONE);
            moreReportLayout.setVisibility(View.INVISIBLE);
            enterRoomText.setVisibility(View.GONE);
            String name = info.getName();
            // A name wider than 10 display units is cut to width 10 by StringWidthUtil. The same
            // rule is used for names and aliases in refreshOwnerState.
            if (StringWidthUtil.getDisplayWidth(name) > 10 ) {
                nameText.setText(StringWidthUtil.truncate(name, 10));
            } else {
                nameText.setText(name);
            }
            ownerPermission0Layout.setVisibility(View.GONE);
            ownerPermission1Layout.setVisibility(View.GONE);
        } else {
            refreshOwnerState();
        }
    }

    public final void showMeaningDialog(int userFlag) {
        HighQualityDialog dialog = new HighQualityDialog(getContext(), userFlag);
        // Asks the dialog to size itself to 0.6 of the height scale before it is shown.
        dialog.heightScale(0.6f);
        dialog.show();
    }

    /**
     * Asks for confirmation before kicking. Confirming kicks the id passed in, which may differ
     * from playerId. The dialog is attached to the top activity, not this view's context.
     */
    @Override
    public void showSeatPlayer(long id) {
        CertificationDialog dialog = new CertificationDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        dialog.setTitle(BaseApplication.getApplication().getString(R.string.tips));
        dialog.setContent(BaseApplication.getApplication().getString(R.string.kick_out_people));
        dialog.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                mPresenter.kickOutRoom(id);
            }
        });
        dialog.setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts both loads for playerId. Results come back through setPlayerView and showEntrance, so
     * playerId must already be set.
     */
    @Override
    public void setView() {
        mPresenter.loadPlayer(playerId);
        mPresenter.showEntrance(playerId);
    }

    /**
     * Fills the card for a player other than yourself. Rename is offered only to IM friends. A
     * non-empty friend alias replaces the name. Enter-room shows only when the player's room id is
     * positive. The follow label comes from the friendship controller.
     */
    public final void refreshOwnerState() {
        ownerPermission0Layout.setVisibility(View.VISIBLE);
        followText.setVisibility(View.VISIBLE);
        if (ServiceLocator.getService(ImContext.class).getImSession().getFriendMap().containsKey(playerInfo.getId())) {
            changeNameIcon.setVisibility(View.VISIBLE);
        } else {
            changeNameIcon.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(playerInfo.getFriendAlias())) {
            String name = playerInfo.getName();
            if (StringWidthUtil.getDisplayWidth(name) > 10 ) {
                nameText.setText(StringWidthUtil.truncate(name, 10));
            } else {
                nameText.setText(name);
            }
        } else {
            String alias = playerInfo.getFriendAlias();
            if (StringWidthUtil.getDisplayWidth(alias) > 10 ) {
                nameText.setText(StringWidthUtil.truncate(alias, 10));
            } else {
                nameText.setText(alias);
            }
        }

        if (playerInfo.getRoomId() > 0) {
            enterRoomText.setVisibility(View.VISIBLE);
        } else {
            enterRoomText.setVisibility(View.GONE);
        }

        if (ServiceLocator.getService(ImContext.class).getIImBasicMgr().getFriendShipCtrl().isFollowing(playerId)) {
            setFollowText(true);
        } else {
            setFollowText(false);
        }

        // Moderation needs both isInRoom and presenter permission. If the player is not found in
        // any chair, the mic-ban state falls back to false.
        if (isInRoom && mPresenter.canOperateOnPlayer()) {
            ownerPermission1Layout.setVisibility(VISIBLE);
            JmRoomExt.JmScenePlayer sp = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairsInfo().findPlayerInChair(playerId);
            if (sp == null ){
                banMicState = false;
            }else{
                banMicState = sp.chairBanSpeak;
            }

            setBanMicText(banMicState);
            // The hold-mic label depends on whether the target is seated. toggleHoldMic flips the
            // same two labels.
            if (mPresenter.isSeated(playerId)) {
                holdMicText.setText("移麦");
            } else {
                holdMicText.setText("抱麦");
            }

            // When the presenter reports the peer as an admin, the chat-ban, mic-ban and kick
            // buttons are greyed out and made unclickable.
            if (mPresenter.isPeerAdmin()) {
                banMicState = false;
                noChatText.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                noChatText.setClickable(false);
                noMicText.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                noMicText.setClickable(false);
                outText.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                outText.setClickable(false);
            }
            // The clear-data button depends on the presenter's own seated check, which takes no
            // player id, unlike isSeated(playerId) above.
            if ( mPresenter.isPlayerSeated()) {
                clearDataText.setVisibility(View.VISIBLE);
            } else {
                clearDataText.setVisibility(View.GONE);
            }
        } else {
            ownerPermission1Layout.setVisibility(GONE);
        }

    }


    /**
     * Only the first argument is read. An Integer is used as it is; a Long is narrowed with
     * intValue. Any other type leaves cardHeight unchanged. The resize is posted only when a card
     * URL exists and the height is positive. If the height arrives before the URL, showEntrance
     * applies it itself.
     */
    @Override
    public void setCardHeight(ArgList args) {
        if (args.size() > 0) {
            Object obj = args.get(0).getValue();
            if (obj instanceof Integer) {
                cardHeight = (Integer)obj;
            }
            if (obj instanceof Long) {
                cardHeight = ((Long)obj).intValue();
            }
            if (hasCardUrl && cardHeight > 0) {
                uiHandler.post(cardHeightTask);
            }
        }
    }

    /**
     * Assumes the web view sits in a LinearLayout. Example: cardHeight 200 at density 3 becomes
     * 600 pixels.
     */
    public final void updateCardHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)cardWebView.getLayoutParams();
        lp.height = dpToPx(BaseApplication.getApplication(), (float)cardHeight);
        cardWebView.setLayoutParams(lp);
    }

    @Override
    public void dismissCard() {
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    public final void openChatFromMenu() {
        openChatDialog();
        dismissCard();
    }

    /**
     * Uses this view's activity, or the top activity if there is none, and does nothing if both
     * are null. Inside a host whose simple class name is RoomActivity, the chat opens as a
     * DialogFragment over the room, which needs the host to be a FragmentActivity. Anywhere else,
     * ChatActivity is started.
     */
    public final void openChatDialog() {
        JMFriendBean.SimpleBean bean = JMFriendBean.createSimpleBean(this.playerId, this.playerInfo.getIcon(), this.playerInfo.getName());
        final Activity activity = this.getActivity();
        Activity activity1 = activity;
        if (activity == null) {
            activity1 = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        }

        if (activity1 != null) {
            if (activity1.getClass().getSimpleName().equals("RoomActivity")) {
                ((DialogFragment)Router.getInstance().build("/im/ui/ChatDialog").withSerializable("FriendBean", bean).navigation()).show(((FragmentActivity)activity1).getSupportFragmentManager(), "ImDialogFragment");
            } else {
                Router.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", bean).navigation(activity1);
            }
        }
    }

    /**
     * Kicks at once and closes the card. Unlike showSeatPlayer, there is no confirmation.
     */
    public void kickOutPlayer() {
        mPresenter.kickOutRoom(playerId);
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    /**
     * Works only on a seated target. The local state is flipped first, then the new value is sent
     * and the label updated. So banned true becomes false and sends an unban. When the target is
     * not seated, a prompt is shown and the card stays open.
     */
    public void toggleMicBan() {
        if (mPresenter.isSeated(playerId)) {
            banMicState = !banMicState;
            mPresenter.banMic(playerId, banMicState);
            setBanMicText(banMicState);
            if (dismissListener != null) {
                dismissListener.onDone();
            }
        } else {
            Prompt.showDefault("只能在坑位上操作");
        }
    }

    /**
     * Closes the card even when enterRoomById only shows the same-room prompt.
     */
    public void enterCurrentRoom() {
        long roomId = playerInfo.getRoomId();
        enterRoomById(roomId);
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    /**
     * Compares the target with the room id of the current room session. An equal id shows a
     * prompt; any other id enters that room with a bundle whose source key is 2.
     */
    public void enterRoomById(long id) {
        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId() == id) {
            Prompt.showDefault("已在同一个房间");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("source", 2);
            ServiceLocator.getService(RoomNavigator.class).enterRoom(id, false, bundle);
        }
    }

    @Override
    public void setPlayerEffect(JmCommonExt.JmEffectConfig replyData) {
        Logger.debugFormatted("VisitingLayout", "setPlayerEffect %S", replyData.toString());

    }

    /**
     * Opens the profile page using the playerId field. openAvatarProfile builds the same route
     * from playerInfo.getId(). Both always pass room_type 0.
     */
    public void openZoneProfile() {
        Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", playerId)
                .withLong("room_id", this.playerInfo.getRoomId())
                .withLong("room_type", 0L)
                .navigation();
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    public void openAvatarProfile() {
        Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", playerInfo.getId())
                .withLong("room_id", playerInfo.getRoomId())
                .withLong("room_type", 0L)
                .navigation();
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    /**
     * Already inside a chat, the card is only closed so no second chat window opens on top.
     */
    public void openChatWindow() {
        if (isInChat) {
            if (dismissListener != null) {
                dismissListener.onDone();
            }
            return;
        }

        openChatDialog();
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    @Override
    public void onFriendAdded() {
        setFollowText(true);
    }

    @Override
    public void setBlocked(boolean removed) {
        setFollowText(false);
    }

    /**
     * Adjusts the displayed count without a reload. For example, 10 becomes 11 after a follow and
     * 9 after an unfollow.
     */
    @Override
    public void setFollowed(boolean followed) {
        if (followed) {
            fansNum++;
        } else {
            fansNum--;
        }
        setFansNumText(fansNum);
        setFollowText(followed);
    }

    @Override
    public void onSuperManagerClicked(){
        mPresenter.postCardEvent();
    }
    /**
     * Type 2 (already following) asks for confirmation before unfollowing. Type 1 follows at once.
     * Either way the change goes through applyFriendShip, which also closes the card.
     */
    public void toggleFollow() {
        int type = ServiceLocator.getService(ImContext.class).getIImBasicMgr().getFriendShipCtrl().isFollowing(playerId) ? 2 : 1;
        if (type == 2) {
            final int applyType = type;
            CertificationDialog dialog = new CertificationDialog(getContext());
            dialog.setContent(getContext().getString(R.string.user_unfollow_tip));
            dialog.setSureListener(new SureListener() {
                @Override
                public void onSure() {
                    applyFriendShip(playerId, applyType);
                }
            });
            dialog.show();
        } else {
            applyFriendShip(playerId, type);
        }
    }



    /**
     * The label is switched right away, before any server result. A seated target is freed and
     * shows the take-seat label; otherwise the target is seated and shows the free-seat label.
     */
    public void toggleHoldMic() {
        if (mPresenter.isSeated(playerId)) {
            mPresenter.freeSeat(playerId);
            holdMicText.setText("抱麦");
        } else {
            mPresenter.takeSeat(playerId);
            holdMicText.setText("移麦");
        }

        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    /**
     * No local state is kept. The presenter decides whether this is a ban or an unban.
     */
    public void toggleChatBan() {
        mPresenter.banTalk(playerId);
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    /**
     * Works only when the presenter reports being in the player's room. It then posts the player
     * as a RoomListItem and after that the gift-panel event, then closes the card.
     */
    public void rewardPlayer() {
        if (mPresenter.isInRoomOfPlayer()) {
            EventBus.post(new RoomListItem(playerInfo));
            EventBus.post(new ShowGiftPanelEvent());
            if (dismissListener != null) {
                dismissListener.onDone();
            }
        } else {
            Prompt.showDefault("在同一房间内才能打赏");
        }
    }

    /**
     * Runs without confirmation and leaves the card open.
     */
    public void clearUserData() {
        mPresenter.clearCharm(playerId);
    }

    /**
     * Must be set before clicks are handled, because openChatWindow reads it.
     */
    public void setIsInChat(boolean isChat) {
        isInChat = isChat;
    }

    /**
     * Must be set before setPlayerView, because refreshOwnerState reads it to decide whether
     * moderation shows.
     */
    public void setIsInRoom(boolean isRoom) {
        isInRoom = isRoom;
    }

    @Override
    public void setFollowState(boolean isFollow) {
        updateIdText();
    }
    /**
     * A player already blocked is offered removal, which sends type 4. Otherwise blocking is
     * offered, which sends type 3. Both choices ask for confirmation, and cancel only dismisses.
     */
    @Override
    public void onBlacklistTxtClicked() {
        final CertificationDialog dialog = new CertificationDialog(getContext());
        if (ServiceLocator.getService(ImContext.class).getIImBasicMgr().getFriendShipCtrl().isBlocked(playerId)) {
            dialog.setContent("确定从黑名单中删除" + playerInfo.getName() + "吗？");
            dialog.setSureListener(() -> mPresenter.modifyFriendShip(playerId, 4));
        } else {
            dialog.setContent("拉黑后对方不能与你私聊、进你房间\n可在房间-黑名单功能中取消拉黑");
            dialog.setSureListener(() -> mPresenter.modifyFriendShip(playerId, 3));
        }
        dialog.setCancelListener(() -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Reports through the resolved activity. The card is closed only when an activity was found.
     */
    @Override
    public void onReportClicked(){
        Activity activity = this.getActivity();
        Activity activity1 = activity;
        if (activity == null) {
            activity1 = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        }

        if (activity1 != null) {
            ReportUtil.reportUser(playerInfo.getId(), playerInfo.getName(), playerInfo.getIcon(), activity1, 1);
            if (dismissListener != null) {
                dismissListener.onDone();
            }
        }
    }

    /**
     * Runs once per card. After a non-empty URL loads, cardLoaded stays true and later calls do
     * nothing. An empty URL hides the web view but leaves cardLoaded false, so a later call can
     * still load. For URL U and id 42 the loaded address is U&uid=42#/card, so U is expected to
     * already contain a query string.
     */
    @Override
    public void showEntrance(String url, long id) {
        if (cardLoaded) {
        } else {
            if (!(TextUtils.isEmpty(url))) {
                String webUrl = url + "&uid=" + id + "#/card";
                hasCardUrl = true;
                cardLoaded = true;
                cardWebView.setVisibility(View.VISIBLE);
                cardWebView.loadUrlExt(webUrl);
            } else {
                hasCardUrl = false;
                cardWebView.setVisibility(View.GONE);
            }

            if (hasCardUrl) {
                // Applies a height that setCardHeight stored before the URL arrived; at that time
                // hasCardUrl was still false, so nothing was posted.
                if (cardHeight > 0) {
                    updateCardHeight();
                }
                // On your own card the last two radius arguments get 15dp and the first two stay
                // zero. On other cards all four are zero.
                if (mPresenter.isSelfPlayer()) {
                    cardWebView.setRadius(0,0,dpToPx(BaseApplication.getApplication(),15),dpToPx(BaseApplication.getApplication(),15));
                } else {
                    cardWebView.setRadius(0,0,0,0);
                }
            }
        }
    }


    /**
     * Acts only when the change concerns the displayed player. The divider margin follows the
     * arrow's current visibility. A new positive id that differs from the old one is shown as a
     * nice id; any other case falls back to the plain id.
     */
    @Override
    public void updateGoodAccount(long newId, long oldId) {
        if (playerInfo.getId() == oldId) {
            if (niceIdArrow.getVisibility() == View.VISIBLE) {
                setLineLayout(1);
            } else {
                setLineLayout(0);
            }

            if (newId != oldId) {
                if (newId > 0) {
                    setNiceId(newId);
                } else {
                    setNormalId(playerInfo.getId());
                }
            } else {
                setNormalId(playerInfo.getId());
            }
        }

    }

    public void setBanMicText(boolean isBan) {
        if (isBan) {
            noMicText.setText(BaseApplication.getApplication().getResources().getString(R.string.un_ban_mic));
        } else {
            noMicText.setText(BaseApplication.getApplication().getResources().getString(R.string.ban_mic));
        }
    }
    /**
     * Type 1 removes the divider's start margin. Any other value sets a 12dp start margin.
     */
    private void setLineLayout(int type) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)lineView.getLayoutParams();
        if (1 == type) {
            params.setMarginStart(0);
        } else {
            params.setMarginStart(DensityUtil.dp2px(12));
        }

        lineView.setLayoutParams(params);
    }

    public final void applyFriendShip(long id, int type) {
        mPresenter.modifyFriendShip(id, type);
        if (dismissListener != null) {
            dismissListener.onDone();
        }
    }

    public void showMeaningPopup() {
        showMeaningPanel();
    }

    /**
     * Does nothing when the profile has no clan. A positive clan id makes the badge tappable to
     * enter that room, reading the id again at click time. An empty icon word then hides the badge
     * again, so a badge needs both values to show.
     */
    public final void showClanInfo() {
        JmCommonExt.JmClanInfo clanInfo = playerInfo.getClanInfo();
        if (clanInfo == null) {
            return;
        }

        if (clanInfo.id > 0L) {
            clanLayout.setVisibility(View.VISIBLE);
            clanLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceLocator.getService(RoomNavigator.class).enterRoom(playerInfo.getClanInfo().id);
                }
            });
            if (TextUtils.isEmpty(clanInfo.iconWord)) {
                clanLayout.setVisibility(GONE);
            } else {
                String word = clanInfo.iconWord;
                clanNameText.setText(word);
            }
        }
    }

    /**
     * A rank counts only from 1 to 100. If neither rank is in range, the method returns without
     * touching the layouts. Example: charm rank 5 and wealth rank 0 show the block with Top5 on
     * the charm side and the wealth side hidden.
     */
    public final void showCharmRank() {
        int recommendRank = playerInfo.getCharmWeekRank();
        int weathRank = playerInfo.getWeathWeekRank();
        if ((recommendRank <= 0 || recommendRank > 100) && (weathRank <= 0 || weathRank > 100)) {
            return;
        }

        weathLayout.setVisibility(VISIBLE);

        if (recommendRank > 0 && recommendRank <= 100) {
            starLayout.setVisibility(VISIBLE);
            starText.setText("Top" + recommendRank);
        } else {
            starLayout.setVisibility(GONE);
        }

        if (weathRank > 0 && weathRank <= 100) {
            richLayout.setVisibility(VISIBLE);
            richText.setText("Top" + weathRank);
        } else {
            richLayout.setVisibility(GONE);
        }
    }

    /**
     * The first call adds an 8dp grid spacing, a 4-column grid and the adapter. Later calls only
     * replace the items, so the spacing decoration is not stacked again.
     */
    public final void showGiftRank() {
        giftRankLayout.setVisibility(VISIBLE);
        if (giftRankAdapter != null) {
            giftRankAdapter.setItems(ArraysKt.toList(playerInfo.getGiftRanks()));
        } else {
            giftRankRecycler.addItemDecoration(new JMGridSpacingItemDecoration(DensityUtil.dp2px(8), false));
            giftRankRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            giftRankAdapter = new JMGiftRankAdapter(getContext());
            giftRankRecycler.setAdapter(giftRankAdapter);
            giftRankAdapter.setItems(ArraysKt.toList(playerInfo.getGiftRanks()));
        }
    }
    /**
     * Fills the editor with the name as shown, which may be the truncated form. A submitted remark
     * is sent to the presenter and shown in full at once.
     */
    public void showRemarkDialog() {
        EditTextDialog dialog = new EditTextDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        dialog.setTitle(getContext().getString(R.string.user_modify_remark));
        String content = nameText.getText().toString();
        if (!TextUtils.isEmpty(content.trim())) {
            dialog.setContent(content.trim());
        }
        dialog.setListener(new EditTextDialog.OnInputListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmit(String content) {
                mPresenter.setFriendRemark(playerId, content);
                nameText.setText(content);
            }
        });
        dialog.show();
    }

    /**
     * Places the popup relative to this view's on-screen position: centred at the top, at y = view
     * top minus 274. The dialog is built once. Each update reloads the wealth and charm icons. The
     * order row shows only when the order icon is not GONE, a bill card exists and its level maps
     * to a non-empty icon URL.
     */
    public final void showMeaningPanel() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        Logger.infoFormatted(TAG, " view.w  = %d ,view.h = %d", location[0], location[1]);
        if (meaningDialog == null) {
            meaningDialog = new BaseDialog(getContext()) {
                @Override
                public int getLayoutResId() {
                    return R.layout.user_cynodex_showmeaning_dialog;
                }

                @Override
                public void onUpdate(ViewHelper holder) {
                    ImageView ivWealthlevel = (ImageView) holder.getView(R.id.show_mean_iv_wealthlevel);
                    ImageView ivCharmlevel = (ImageView) holder.getView(R.id.show_mean_iv_charmlevel);
                    ImageView ivOrderLevel = (ImageView) holder.getView(R.id.show_mean_iv_orderlevel);
                    View ORderLayout = holder.getView(R.id.show_mean_ll_order);

                    GlideLoader.loadImage(ivWealthlevel, JMPathData.getWealthLevel(playerInfo.getWealthLevel()));
                    GlideLoader.loadImage(ivCharmlevel, JMPathData.getCharmLevel(playerInfo.getCharmLevel()));
                    JmBillExt.JmBillPlayerCard card = playerInfo.getBillPlayerCard();
                    if (orderLevelIcon != null
                            && orderLevelIcon.getVisibility() != GONE
                            && card != null){
                        String levelUrl = JMLevelData.getOrderIcon(card.level);
                        if (TextUtil.isNotEmpty(levelUrl)) {
                            ORderLayout.setVisibility(VISIBLE);
                            GlideLoader.loadImage(ivOrderLevel, JMPathData.getOssCdnUrl(levelUrl));
                        } else {
                            ORderLayout.setVisibility(GONE);
                        }
                    } else {
                        ORderLayout.setVisibility(GONE);
                    }
                }
            };
        }

        meaningDialog.setmIsPopupStyle(true);
        meaningDialog.dimEnabled(false);
        meaningDialog.widthScale(3.0F / 4);
        meaningDialog.showAtLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] - 274);
    }

    /**
     * Opens the more/report menu for this player from the top activity. The menu's item callbacks
     * come back to this layout.
     */
    public final void showReportMenu() {
        UserOperDialog menuDialog = new UserOperDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        menuDialog.setTargetId(playerId);
        menuDialog.setTargetName(playerInfo.getName());
        menuDialog.setOnItemClickListener(this);
        menuDialog.setmIsPopupStyle(true);
        menuDialog.show();
    }

    /**
     * Registers the JS bridge API class before looking up views. Every id below must exist in the
     * inflated layout with the cast type shown, or the lookup or cast fails.
     */
    @Override
    public void findView() {
        JSBridge.registJSBridgeClient(JMLiveApi.class);
        enterRoomText = (TextView) findViewById(R.id.tv_enter_room);
        nameText = (TextView) findViewById(R.id.player_name);
        changeNameIcon = (ImageView) findViewById(R.id.change_name);
        highQualityIcon = (ImageView) findViewById(R.id.iv_hight_quality);
        certificationIcon = (ImageView) findViewById(R.id.iv_certification);
        spaceView = findViewById(R.id.space_view);
        singerIcon = (ImageView) findViewById(R.id.iv_singer);
        idText = (TextView) findViewById(R.id.player_id);
        levelIcon = (ImageView) findViewById(R.id.level_img);
        starIcon = (ImageView) findViewById(R.id.star_img);
        fansText = (TextView) findViewById(R.id.follownum_txt);
        iconMeaningLayout = (LinearLayout) findViewById(R.id.llt_icon_meaning);
        followText = (TextView) findViewById(R.id.tv_follow);
        chatLayout = (LinearLayout) findViewById(R.id.llt_chat);
        catHomeLayout = (LinearLayout) findViewById(R.id.linear_cat_home);
        rewardLayout = (LinearLayout) findViewById(R.id.linear_reward);
        ownerPermission0Layout = (LinearLayout) findViewById(R.id.llt_owner_permission0);
        holdMicText = (TextView) findViewById(R.id.holdmic_txt);
        noMicText = (TextView) findViewById(R.id.nomic_txt);
        noChatText = (TextView) findViewById(R.id.nochat_txt);
        outText = (TextView) findViewById(R.id.out_txt);
        ownerPermission1Layout = (LinearLayout) findViewById(R.id.llt_owner_permission1);
        avatarView = (JMCircleImageView) findViewById(R.id.playerAvatar);
        sexIcon = (ImageView) findViewById(R.id.sex_img);
        cardWebView = (CornersWebView) findViewById(R.id.web_progress);
        clanLayout = (FrameLayout) findViewById(R.id.clan_layout);
        weathLayout = (LinearLayout) findViewById(R.id.weath_layout);
        cardWebView.scrollTo(0, 0);
        starLayout = (LinearLayout) findViewById(R.id.start_layout);
        richLayout = (LinearLayout) findViewById(R.id.rich_layout);
        starText = (TextView) findViewById(R.id.star_text);
        richText = (TextView) findViewById(R.id.rich_text);
        // The card web view consumes all touches
        cardWebView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        moreReportLayout = (LinearLayout) findViewById(R.id.ll_more_report);
        niceIdArrow = (ImageView) findViewById(R.id.nice_id_arrow);
        lineView = findViewById(R.id.line);
        clanNameText = (TextView) findViewById(R.id.clan_name);
        orderStateText = (TextView) findViewById(R.id.order_state_tv);
        switchOrderButton = (JMSwitchButton) findViewById(R.id.switch_order);
        skillContainerLayout = (RelativeLayout) findViewById(R.id.skill_container_rl);
        skillContainerWrapLayout = (LinearLayout) findViewById(R.id.skill_container_warp_ll);
        orderLevelIcon = (ImageView) findViewById(R.id.img_user_visiting_card2_order_level);
        switchOrderLayout = (LinearLayout) findViewById(R.id.switch_order_ll);
        orderSwitchTipsText = (TextView) findViewById(R.id.order_switch_tips_tv);
        skillLineView = findViewById(R.id.view_line_under_skill_layout);
        clearDataText = (TextView) findViewById(R.id.tv_clear_data);
        giftRankRecycler = (RecyclerView) findViewById(R.id.user_gift_rank_rv);
        giftRankLayout = (RelativeLayout) findViewById(R.id.user_gift_rank_ll);

    }
    public void setVisitDialog(DoneCallback listener) {
        dismissListener = listener;
    }
    /**
     * Shows the nice id when id2 is positive, otherwise the prefixed plain id. The arrow and the
     * zero divider margin appear only when the shown player is the signed-in user and app-session
     * feature 28 is enabled.
     */
    public final void updateIdText() {
        boolean isOpen = ServiceLocator.getService(AppSessionProvider.class).getAppSession().isFeatureEnabled(28);
        if (playerInfo.getId2() > 0) {
            setNiceId(playerInfo.getId2());
        } else {
            setNormalId(playerInfo.getId());
        }

        if (playerId == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId() && isOpen) {
            this.niceIdArrow.setVisibility(View.VISIBLE);
            setLineLayout(1);
        } else {
            setLineLayout(0);
            this.niceIdArrow.setVisibility(View.GONE);
        }
    }

    public final void onNiceIdArrowClicked() {
        if (niceIdArrow.getVisibility() == View.VISIBLE) {
            ServiceLocator.getService(AppSessionProvider.class).getAppSession().isFeatureEnabled(28);
        }
    }

    /**
     * A nice id is shown as the bare number in its own colour with a 2dp margin. Unlike
     * setNormalId, it does not reset the background or padding.
     */
    private void setNiceId(long id) {
        idText.setText(id + "");
        idText.setTextColor(getResources().getColor(R.color.color_fff897));
        setMarginTop(2);
    }

    /**
     * Despite its name, this sets the bottom margin. It replaces idText's layout params with new
     * wrap-content params, dropping any other params set on the view.
     */
    private void setMarginTop(float margin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtil.dp2px(margin);
        idText.setLayoutParams(params);
    }

    /**
     * Clears the background and padding and shows the plain id with an "ID: " prefix in grey,
     * centred, with no margin.
     */
    private void setNormalId(long id) {
        idText.setBackground(null);
        idText.setText("ID: " + id);
        idText.setTextColor(getResources().getColor(R.color.color_878282));
        idText.setGravity(Gravity.CENTER);
        setMarginTop((float)0);
        idText.setPadding(0, 0, 0, 0);
    }

    /**
     * Every view here uses the shared clickListener. Views with no matching branch, such as the
     * name text and the icon-meaning row, do nothing when clicked.
     */
    @Override
    public void setListener() {
        avatarView.setOnClickListener(clickListener);
        outText.setOnClickListener(clickListener);
        noChatText.setOnClickListener(clickListener);
        noMicText.setOnClickListener(clickListener);
        holdMicText.setOnClickListener(clickListener);
        rewardLayout.setOnClickListener(clickListener);
        catHomeLayout.setOnClickListener(clickListener);
        chatLayout.setOnClickListener(clickListener);
        followText.setOnClickListener(clickListener);
        changeNameIcon.setOnClickListener(clickListener);
        nameText.setOnClickListener(clickListener);
        enterRoomText.setOnClickListener(clickListener);
        iconMeaningLayout.setOnClickListener(clickListener);
        moreReportLayout.setOnClickListener(clickListener);
        niceIdArrow.setOnClickListener(clickListener);
        idText.setOnClickListener(clickListener);
        highQualityIcon.setOnClickListener(clickListener);
        singerIcon.setOnClickListener(clickListener);
        starIcon.setOnClickListener(clickListener);
        levelIcon.setOnClickListener(clickListener);
        orderLevelIcon.setOnClickListener(clickListener);
        certificationIcon.setOnClickListener(clickListener);
        orderStateText.setOnClickListener(clickListener);
        clearDataText.setOnClickListener(clickListener);
    }

    /**
     * Changes only the label text. The follow state itself is read from the friendship controller
     * when needed.
     */
    private void setFollowText(boolean isFollowed) {
        if (isFollowed) {
            followText.setText("已关注");
        } else {
            followText.setText("关注");
        }
    }
    @Override
    public long getPlayerId() {
        return playerId;
    }
}
