/*
 * Binds JMRoomUserView's list: the constructor finds lv_room_userlist_listview in source as a
 * ListView and stores it on the target, and unbind clears both the target's list field and this
 * binding's target.
 */
package com.tellalor.sing.app.room.user;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

/**
 * @name 用户列表
 */
public class JMRoomUserView_ViewBinding implements Unbinder {
    public JMRoomUserView target;

    @UiThread
    public JMRoomUserView_ViewBinding(JMRoomUserView target, View source) {
        this.target = target;


        target.mUserListview = Utils.findRequiredViewAsType(source, R.id.lv_room_userlist_listview, "field 'mUserListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JMRoomUserView target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mUserListview = null;
    }
}
