/*
 * Popup with two text options inflated from a layout. One click listener serves both views: it
 * calls the matching SelectAllListener method when a listener is set, then dismisses the popup.
 * initView runs from the constructor, so the views exist before any click, while the listener may
 * be set at any time.
 */
package popup2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.dravivo.common.R;

public class SelectAllReceiverPopupWindow extends RelativePopupWindow {
    public TextView allGuestOnSeatView;
    public TextView allGuestOnlineView;
    public SelectAllListener itemClickListener;

    public interface SelectAllListener {
        void onSelectAllUsersOnMic();
        void onSelectAllOnlineUsers();
    }

    public SelectAllReceiverPopupWindow(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Declared final, so a subclass override cannot run from this constructor before the
     * subclass's fields are set.
     */
    public final void initView(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the popup hosts the view through setContentView.
        View view = inflater.inflate(R.layout.layout_select_all_receiver_popup_window, null);
        setContentView(view);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_select_all_receiver_popup_window_bg));

        allGuestOnSeatView = view.findViewById(R.id.allGuestOnSeatTV);
        allGuestOnlineView = view.findViewById(R.id.allGuestOnlineTV);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.allGuestOnSeatTV) {
                    if (itemClickListener != null) {
                        itemClickListener.onSelectAllUsersOnMic();
                    }
                } else if (view.getId() == R.id.allGuestOnlineTV) {
                    if (itemClickListener != null) {
                        itemClickListener.onSelectAllOnlineUsers();
                    }

                }

                // Runs for every click, even with no listener set, so either option always closes
                // the popup.
                SelectAllReceiverPopupWindow.this.dismiss();
            }
        };
        allGuestOnSeatView.setOnClickListener(listener);
        allGuestOnlineView.setOnClickListener(listener);
    }

    public void setItemOnClickedListener(SelectAllListener listener) {
        itemClickListener = listener;
    }
}
