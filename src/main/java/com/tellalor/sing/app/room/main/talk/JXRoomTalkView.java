/*
 * Shows a room's chat list as an MVP view whose presenter pushes messages in through showMessage,
 * showHistory and showNewestMessages. findView builds a RecyclerView and a RoomChatView with one
 * factory per registered number, and setView then sizes that list, so setView needs findView to
 * have run first. enterRoomSuccess shows the container and, except on a rejoin, loads the
 * presenter's cached messages and moves the session's pending talk history in, then sets
 * enteredRoom, which later decides whether showNewestMessages flushes pending history. It also
 * opens an image banner dialog and a VoiceGamesDialog, which reaches back through static helpers
 * for the activity and for the presenter's voice banner load.
 */
package com.tellalor.sing.app.room.main.talk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.chat.FollowEnterViewFactory;
import app.gift.chat.GiftNoticeChatAdapter;
import app.gift.chat.NullChatViewFactory;
import app.gift.chat.TreasureBoxChatAdapter;
import app.log.Logger;
import app.room.talk.RoomChatView;
import app.room.talk.RoomTalkPresenter;
import app.room.talk.RoomTalkView;
import app.service.ServiceLocator;

import com.dalsarel.core.SysEnv;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout;
import com.tellalor.sing.app.room.main.talk.factorys.JHGameTicketFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JLIntimateFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXBlackGoldAllNoticeFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXBlackGoldPhotoFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXBlankFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXDatingPhotoFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXEggFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXEnterEffectFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXFollowEnterFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXIntimateUpLevelFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXMagicWandFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXOnWheatFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXOrderFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXPhotoFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXVoteFactory;
import com.tellalor.sing.app.room.main.talk.factorys.JXWeekNoticeFactory;
import com.tellalor.sing.app.room.main.talk.factorys.TalkFactory;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.recyclerview.JMSpacesItemDecoration;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import com.tellalor.sing.service.im.bean.JXMessage;

import java.util.ArrayList;
import java.util.List;

public class JXRoomTalkView extends MVPBaseFrameLayout<RoomTalkView, RoomTalkPresenter> implements RoomTalkView {


    /**
     * Built anew on each showActivityBanner call, replacing any earlier dialog in this field.
     */
    public BaseDialog taillightDialog;
    public RecyclerView recyclerView;
    /**
     * Created in findView; insertHistoryMessages, appendMessages, setTalkViewVisibility and
     * onDestroyView use it without a null check, so they need findView to have run first.
     */
    public RoomChatView talkAdapter;
    public HelperBottomDialog voiceDialog;
    public FrameLayout layoutContainer;
    /**
     * Stays false until a non-rejoin enterRoomSuccess finishes loading history; showNewestMessages
     * flushes pending history only once it is true.
     */
    public boolean enteredRoom;

    public JXRoomTalkView(@NonNull Context context) {
        super(context);
    }

    public JXRoomTalkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JXRoomTalkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_view_talk_view;
    }

    @Override
    public void setListener() {

    }

    @NonNull
    @Override
    public RoomTalkPresenter createPresenter() {
        return new RoomTalkPresenter();
    }

    @Override
    public void setView() {
        // The cast needs the list's parent to be a FrameLayout; on a 1080 px wide screen the width
        // becomes (int) (1080 * 0.85f) = 918, and requestLayout applies the changed params.
        LayoutParams lp = (LayoutParams) recyclerView.getLayoutParams();
        lp.width = (int) (SysEnv.SCREEN_WIDTH * 0.85f);
        lp.height = LayoutParams.MATCH_PARENT;
        recyclerView.requestLayout();
    }

    @Override
    public void setTalkViewVisibility(boolean isFollow) {
        talkAdapter.setVisible(isFollow);
    }

    @Override
    public void showActivityBanner(String pic) {
        // No dialog is built once the activity is finishing, because its window is going away.
        if (getActivity().isFinishing()) {
            return;
        }
        taillightDialog = new BaseDialog(getActivity()) {

            @Override
            public void onUpdate(ViewHelper holder) {
                String imageUrl;
                if (URLUtil.isNetworkUrl(pic)) {
                    imageUrl = pic;
                } else {
                    imageUrl = JMPathData.getVoiceGamesUrl(pic);
                }

                Logger.debugFormatted("RoomTalkView", "showTaillightDialog imageUrl=%s", imageUrl);
                GlideLoader.loadBg((ImageView) holder.getView(R.id.taillight_image), imageUrl);
            }

            @Override
            public int getLayoutResId() {
                return R.layout.room_talk_taillight_layout;
            }
        };
        // With no dim, the room stays fully visible behind the banner.
        taillightDialog.dimEnabled(false);
        taillightDialog.show();
    }

    @Override
    public void showReceptionSet() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/roomSettings/SetGreetActivity").navigation(getContext());
    }

    @Override
    public void showMessage(JMTalkMessage message) {
        // A message that arrives before findView has created the adapter is logged and dropped.
        Logger.infoMessage("WOOHOO---mRecordView == null:" + (talkAdapter == null));
        if (talkAdapter != null) {
            talkAdapter.addMessage(message);
        }
    }

    @Override
    public void onSelfSent() {
        if (talkAdapter != null) {
            talkAdapter.resetShouldScroll();
        }
    }

    @Override
    public void enterRoomSuccess() {

        // The container is shown even on a rejoin, since this step comes before the rejoin return.
        layoutContainer.setVisibility(VISIBLE);

        // On a rejoin the history is not reloaded and enteredRoom keeps its value.
        if (mPresenter.isReJoin()) {
            return;
        }
        Logger.info("RoomService_historyMessage", "WOOHOO---roomTalkView enterRoomSuccess");

        // With cached messages, the talk history is marked loaded and its pending messages moved
        // in before they are appended. Otherwise the cached list goes in as history first and the
        // pending messages follow.
        if (mPresenter.hasCachedMessages()) {
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getTalkHistory().setLoaded(true);
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getTalkHistory().flushPendingToHistory();
            appendMessages(mPresenter.getCachedMessages());
        } else {
            insertHistoryMessages(mPresenter.getCachedMessages());
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getTalkHistory().flushPendingToHistory();
        }

        // This is set only after history is in place, so later showNewestMessages calls flush
        // pending messages.
        enteredRoom = true;
    }

    public final void insertHistoryMessages(List<JMTalkMessage> messages) {
        // The copy into an ArrayList of JXMessage changes only the element type the adapter takes;
        // this path passes true, where showHistory passes false.
        talkAdapter.addMessages(new ArrayList<JXMessage>(messages), true);
    }

    public final void appendMessages(List<JMTalkMessage> messages) {
        talkAdapter.showRecentMessages(new ArrayList<JXMessage>(messages));
    }

    @Override
    public void showHistory(List<JMTalkMessage> list) {
        if (talkAdapter != null) {
            talkAdapter.addMessages(new ArrayList<JXMessage>(list), false);
        }
    }

    @Override
    public void findView() {
        layoutContainer = (FrameLayout) findViewById(R.id.fl_layout);
        // 房间消息
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A change duration of zero makes item updates redraw without a change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.addItemDecoration(new JMSpacesItemDecoration(0, 0, 0, 24));
        talkAdapter = new RoomChatView(getContext(), recyclerView);
        talkAdapter.setUnreadHint((LinearLayout) findViewById(R.id.llt_msg_tips));
        // Each number keys one factory in the adapter; numbers 2, 5, 8, 9, 11 and 15 get no
        // factory here, so a new row kind needs its own registerFactory call with its number.
        talkAdapter.registerFactory(0, new TalkFactory());
        talkAdapter.registerFactory(1, new JXBlankFactory());
        talkAdapter.registerFactory(3, new JHGameTicketFactory());
        talkAdapter.registerFactory(4, new JXPhotoFactory());
        talkAdapter.registerFactory(6, new JXOrderFactory());
        talkAdapter.registerFactory(7, new JXEggFactory());
        talkAdapter.registerFactory(10, new JXEnterEffectFactory());
        talkAdapter.registerFactory(12, new JLIntimateFactory());
        talkAdapter.registerFactory(13, new JXOnWheatFactory());
        talkAdapter.registerFactory(14, new JXWeekNoticeFactory());
        talkAdapter.registerFactory(16, new JXBlackGoldPhotoFactory());
        talkAdapter.registerFactory(17, new JXBlackGoldAllNoticeFactory());
        talkAdapter.registerFactory(18, new JXDatingPhotoFactory());
        talkAdapter.registerFactory(19, new JXVoteFactory());
        talkAdapter.registerFactory(20, new JXFollowEnterFactory());
        talkAdapter.registerFactory(21, new JXMagicWandFactory());
        talkAdapter.registerFactory(22, new JXIntimateUpLevelFactory());
        talkAdapter.registerFactory(23, new TreasureBoxChatAdapter());
        talkAdapter.registerFactory(24, new NullChatViewFactory());
        talkAdapter.registerFactory(25, new FollowEnterViewFactory());
        talkAdapter.registerFactory(26, new GiftNoticeChatAdapter());
    }

    @Override
    public void showGoldEffect() {

        if (getActivity().isFinishing()) {
            return;
        }

        // The dialog gets this view so it can reach its activity and start the voice banner load.
        voiceDialog = new VoiceGamesDialog(this, getActivity());
        voiceDialog.heightScale(0.7f);
        voiceDialog.dimEnabled(false);
        voiceDialog.show();
    }

    /**
     * VoiceGamesDialog uses this accessor and VoiceIconTarget uses activityOf; both return the
     * same activity.
     */
    public static SupportActivity activityOfView(JXRoomTalkView view) {
        return view.getActivity();
    }

    public static SupportActivity activityOf(JXRoomTalkView view) {
        return view.getActivity();
    }

    /**
     * VoiceGamesDialog calls this when JMPathData has neither a voice name nor a voice path; it
     * goes through getVoicePath to the presenter's loadVoiceBanner.
     */
    public static void refreshVoicePath(JXRoomTalkView view){
        view.getVoicePath();
    }

    private void getVoicePath(){
        mPresenter.loadVoiceBanner();
    }

    @Override
    public void showGameTicket(String gameUrl) {
        // The URL is parsed as given and handed to the system as a view action, started from the
        // view's activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(gameUrl));
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        talkAdapter.onAttach();
        talkAdapter.release();
        talkAdapter.onAttach();
    }

    @Override
    public void showNewestMessages(List<JMTalkMessage> messages) {
        if (talkAdapter != null) {
            // Before the first room entry the pending messages stay pending, and the messages are
            // still inserted.
            if (enteredRoom) {
                ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getTalkHistory().flushPendingToHistory();
            }
            Logger.info("RoomService_historyMessage", "WOOHOO---roomTalkView insertNewestRecord");
            // This insert runs whether or not the room has been entered; only the flush above
            // waits for enteredRoom.
            talkAdapter.insertHistory(new ArrayList<JXMessage>(messages));
        }
    }

    @Override
    public void refreshSettings() {
        if (talkAdapter != null) {
            talkAdapter.refreshMessages();
        }
    }

}
