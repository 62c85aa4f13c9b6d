/*
 * Opens a chat screen from intent extras and picks its fragment by conversation type. Type 1 loads
 * a one-to-one ChatFragment and attaches a RoomSubModule to the chat root view. Type 2 loads a
 * GroupChatFragment with the group id, avatar, name and at-sequence list. Sub-modules are kept in
 * a list so onWillDestroy can destroy them in one pass. An EventBus handler closes the screen when
 * a visible event's time equals the current friend's id.
 */
package com.tellalor.sing.app.im.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.lifecycle2.LifecycleCallback;
import app.log.Logger;
import app.im.payload.ImPayloads;
import report.CrashReporter;
import com.tellalor.sing.app.room.RoomSubModule;

import com.tellalor.sing.app.JMCommonBaseActivity;
import com.tellalor.sing.app.im.ui.chat.fragment.ChatFragment;
import com.tellalor.sing.app.im.ui.chat.groupchat.GroupChatFragment;
import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天界面
 */
public class JMChatActivity extends JMCommonBaseActivity {

    public JMFriendBean friend;

    /**
     * No code here sets this from the intent, so it stays 0 when it is passed to ChatFragment.
     */
    public int startPosition;
    /**
     * 1 is one-to-one chat and 2 is group chat. Any other value loads no fragment.
     */
    public int conversationType = 1;
    public String conversationId = "";
    public String groupName = "";
    public String groupAvatarUrl = "";
    public ArrayList<String> atSeqList;
    public List<LifecycleCallback> subModules = new ArrayList<>();

    public final void destroySubModule() {
        for (LifecycleCallback callback : subModules) {
            callback.onDestroy();
        }
        subModules.clear();
    }

    /**
     * Failures while building the room sub-module are logged and reported instead of thrown, so
     * the chat still opens. A module that failed is never added to the list.
     */
    public final void initSubModule() {
        try {
            RoomSubModule controller = new RoomSubModule();
            controller.onCreate((ViewGroup) findViewById(R.id.chat_rootview));
            subModules.add(controller);
        } catch (Exception e) {
            Logger.errorException("RoomController", e);
            CrashReporter.post("RoomController", e);
        }
    }

    /**
     * Returns early on a visible event when no friend is set, which avoids dereferencing a null
     * friend. A non-visible event never finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(ImPayloads.VisibleTimeInfo event) {
        // block用户
        if (event.isVisible() && friend == null) return;
        // For example, an event time of 42 and a friend id of 42 closes this chat.
        if (event.isVisible() && event.getTime() == friend.getId()) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity);
        StatusBarUtils.setTranslucent(this);
        // Missing extras become empty strings or an empty list, so the group fragment never
        // receives nulls. conversationId has no such default and can stay null.
        if (getIntent() != null) {
            Intent intent = getIntent();
            friend = (JMFriendBean) intent.getSerializableExtra("FriendBean");
            conversationType = getIntent().getIntExtra("CONVERSATION_TYPE", 1);
            conversationId = intent.getStringExtra("CONVERSATION_ID");
            groupAvatarUrl = intent.getStringExtra("GROUP_INFO_AVATAR_URL");
            groupName = intent.getStringExtra("GROUP_INFO_NAME");
            atSeqList = intent.getStringArrayListExtra("GROUP_AT_INFO_SEQ_LIST");
            if (atSeqList == null) {
                atSeqList = new ArrayList<>();
            }
            if (groupAvatarUrl == null) {
                groupAvatarUrl = "";
            }
            if (groupName == null) {
                groupName = "";
            }
        }


        if (conversationType == 1) {
            if (findFragment(ChatFragment.class) == null) {
                loadRootFragment(R.id.fragment_layout, ChatFragment.newInstance(friend, conversationType, startPosition, false));
            }
            // The room sub-module is attached only for one-to-one chats. This runs on every
            // create, even when the fragment was restored.
            initSubModule();
        } else if (conversationType == 2) {
            if (findFragment(GroupChatFragment.class) == null) {
                loadRootFragment(R.id.fragment_layout, GroupChatFragment.newInstance(conversationId, groupAvatarUrl, groupName, false, atSeqList));
            }
        }
    }

    @Override
    public boolean showChatIncomeView() {
        return super.showChatIncomeView();
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        destroySubModule();
    }
}
