/*
 * Shows a small popup whose whole layout is a single tap target. A tap dismisses it and, if a
 * friend has been set, posts an IntimateRecord event with the friend's uid and name and the source
 * type given at construction. The click reads the fields when the tap happens, so setFriend has to
 * run before the user taps.
 */
package ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsarel.core.ResourceTool;
import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.tellalor.sing.service.intimate.IntimateStatus;
import com.tellalor.sing.util.CharSequenceUtils;
import com.dravivo.common.R;

import event.EventBus;

public class DeleteFriendPopup extends RelativePopupWindow {

    public long friendUid;
    public String friendName;
    public int sourceType;

    public DeleteFriendPopup(Context context, int sourceType) {
        super(context);
        this.sourceType = sourceType;
        initView(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFriend(long friendUid, String friendName) {
        this.friendUid = friendUid;
        this.friendName = friendName;
    }

    public final void initView(Context context) {
        // The inflater is fetched by its service name string, the value of
        // Context.LAYOUT_INFLATER_SERVICE.
        View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.user_dialog_delete_friend, null);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismissal comes first, so with no friend set (uid 0 or an empty name) the popup
                // still closes but nothing is posted.
                if (friendUid == 0 || CharSequenceUtils.isEmpty(friendName)) return;
                EventBus.post(new IntimateStatus.IntimateRecord(friendUid, friendName, sourceType));
            }
        });
        setContentView(layout);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_miwo_delete_friend_bg));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Moves the popup 116 dp to the left and 8 dp down from the requested point, after
        // converting both to pixels for the current screen.
        super.showAtLocation(parent, gravity, x - ResourceTool.dp2px(116f), y + ResourceTool.dp2px(8f));
    }
}
