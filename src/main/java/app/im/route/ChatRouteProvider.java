/*
 * Routes chat links either to a chat dialog, when the top activity's class is named RoomActivity,
 * or to the chat activity. In both cases the friend built from the link's playerid extra is
 * attached. parseAction decides the path and stores its choice in inRoom, and onTransformParams
 * reads that field to decide whether to show the dialog itself.
 */
package app.im.route;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tellalor.sing.service.im.bean.JMFriendBean;

import router.Router;
import com.alibaba.android.arouter.facade.Postcard;
import router.RouterAction;

public class ChatRouteProvider extends RouterAction{

    /**
     * Only parseAction writes this field, so onTransformParams follows the result of the most
     * recent parseAction call.
     */
    public boolean inRoom;

    @Override
    public void onTransformParams(Postcard info, Uri uri) {
        // The player id is the only value taken from the extras; the other two arguments are empty
        // strings.
        JMFriendBean.SimpleBean friendBean = JMFriendBean.createSimpleBean(info.getExtras().getString("playerid"), "", "");
        info.withSerializable("FriendBean", friendBean);
        if (inRoom) {
            Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if (topActivity == null) {
                return;
            }
            // The cast requires the top activity to be a FragmentActivity.
            FragmentManager fm = ((FragmentActivity) topActivity).getSupportFragmentManager();
            DialogFragment chatDialog = (DialogFragment) Router.getInstance()
                    .build("/im/ui/ChatDialog")
                    .withSerializable("FriendBean", friendBean)
                    .navigation();
            chatDialog.show(fm, "ImDialogFragment");
        }
    }

    @Override
    public String parseAction(String url) {
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity != null) {
            // The match is on the simple class name, so any activity class named RoomActivity
            // counts as being in a room.
            if (TextUtils.equals(topActivity.getClass().getSimpleName(), "RoomActivity")) {
                inRoom = true;
                return "/im/ui/ChatDialog";
            } else {
                inRoom = false;
            }
        }
        return "/im/ui/ChatActivity";
    }
}
