/*
 * Shows a chat as a bottom dialog that spans the full width and 65% of the screen height. Its
 * frame holds a ChatFragment for type 1 and a GroupChatFragment for any other type. Arguments are
 * read in onCreate, before setView builds the child fragment. On every start it marks the IM
 * service as showing an IM dialog, and it clears that mark only when the view is destroyed.
 */
package com.tellalor.sing.app.im.ui.chat.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.log.Logger;
import app.service.ServiceLocator;

import com.dalsarel.core.SysEnv;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.tellalor.sing.app.im.ui.chat.groupchat.GroupChatFragment;
import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.serviceapi.im.api.IJXImSvr;
import com.dravivo.common.R;

import java.util.ArrayList;

/**
 * 聊天消息弹窗
 */
public class JTChatFragmentDialog extends BaseDialogFragment {

    /**
     * Stored in onAttach and read in onStart to resolve the transparent color, so onStart depends
     * on onAttach having run first.
     */
    public Context context;
    public JMFriendBean friend;
    public int conversationType = 1; // 单聊
    public String groupId = "";

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_dialog_imfragment;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Dialog传递的参数值
        if (getArguments() != null) {
            Bundle mBundle = getArguments();
            friend = (JMFriendBean) mBundle.getSerializable("FriendBean");
            conversationType = mBundle.getInt("CONVERSATION_TYPE", 1);
            // Without arguments the defaults stay in place: type 1, a null friend and an empty
            // group id.
            groupId = mBundle.getString("GROUP_ID", "");

        }
    }

    @Override
    public void onDestroyView() {
        ServiceLocator.getService(IJXImSvr.class).setShowingImDialog(false);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置对话框所在中的位置、大小、颜色等外观样式
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is truncated to an int. For example, a 2000 px screen gives 1300 px.
            params.height = (int) (SysEnv.getScreenHeight(BaseApplication.getApplication()) * 0.65);
            window.setAttributes(params);
            //设置背景透明 需注意此处颜色值
            int mask = ContextCompat.getColor(context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(mask));
        }
        ServiceLocator.getService(IJXImSvr.class).setShowingImDialog(true);
    }

    @Override
    public void setView() {
        if (conversationType == 1) {
            // Passes position 0 and true for the last parameter, where JMChatActivity passes
            // false.
            ChatFragment fragment = ChatFragment.newInstance(friend, 1, 0, true);
            // commitAllowingStateLoss lets the add go through even after state has been saved. The
            // cost is that the change is not kept on restore.
            getChildFragmentManager().beginTransaction().add(R.id.frame, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            // The group fragment gets an empty avatar, an empty name and an empty at-sequence list
            // instead of real group details.
            GroupChatFragment fragment = GroupChatFragment.newInstance(groupId, "", "", true, new ArrayList<>());
            getChildFragmentManager().beginTransaction().add(R.id.frame, fragment).show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // show can throw, for example after the host's state has been saved. The exception is
        // logged and swallowed, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("WOOHOO_IM", "ChatFragmentDialog has exception in show :" + e.getMessage());
        }
    }
}
