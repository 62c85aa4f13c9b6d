/*
 * Dialog that shows one intimate friend's details in a detail view, plus an edit icon when the
 * session passes the check with permission code 100. Tapping the icon hands the friend to a
 * listener. Callers set the friend and view type before showing. onUpdate then looks up the detail
 * view and calls refresh, which pushes both values into it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tellalor.sing.app.user.ui.mewo.view.JMBestFriendDetailView;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

import session.AppSessionProvider;
import app.service.ServiceLocator;
import pb.nano.JmFriendExt;

public class BestFriendDetailDialog extends BaseDialog{

    public JMBestFriendDetailView view;

    public int viewType;

    public OnClickEditListener listener;

    public JmFriendExt.JmIntimateFriend friend;

    public interface  OnClickEditListener {
        void onEditClick(JmFriendExt.JmIntimateFriend friend);
    }

    public BestFriendDetailDialog(Context context) {
        super(context);
    }

    public void setFriend(JmFriendExt.JmIntimateFriend friend) {
        this.friend = friend;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_dialog_best_friend_detail;
    }


    @Override
    public void onUpdate(ViewHelper helper) {
        view = (JMBestFriendDetailView) helper.getView(R.id.view_best_friend_detail);
        refresh();
    }

    /**
     * Returns early until onUpdate has found the view, so calls made before the dialog is laid out
     * do nothing. Call it again after changing friend or viewType.
     */
    public final void refresh() {
        if (view == null) {
            return;
        }
        ((ImageView) view.findViewById(R.id.iv_edit)).setVisibility(canEdit() ? View.VISIBLE : View.GONE);
        view.setViewType(viewType);
        view.setView(friend);
        // Without permission the icon is hidden and gets no click handler. With permission, the
        // handler reads listener and friend at tap time, so a listener set after refresh still
        // receives the current friend.
        if (canEdit()) {
            view.findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditClick(friend);
                    }
                }
            });
        }
    }

    public final boolean canEdit() {
        return ServiceLocator.getService(AppSessionProvider.class).getAppSession().hasPermission(100);
    }


    public void setOnClickEditListener(OnClickEditListener listener) {
        this.listener = listener;
    }
}
