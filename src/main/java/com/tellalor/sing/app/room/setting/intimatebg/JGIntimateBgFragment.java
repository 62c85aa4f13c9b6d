/*
 * Dialog fragment that shows the room's background images in a vertical list and hands the user's
 * choices to a RoomImageHelper presenter. findView locates the list, the empty label and the close
 * control, and sets the layout manager. setListener wires those controls. setView builds the
 * adapter from the presenter's images, sends row clicks to apply the image, and sends preview
 * clicks to a routed screen. onStart sizes the dialog to 90% of the screen width with a
 * transparent background, and onDismiss notifies an optional DismissListener.
 */
package com.tellalor.sing.app.room.setting.intimatebg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display2.DensityUtil;

import app.room.image.RoomImageHelper;

import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.dravivo.common.R;

import router.Router;

import pb.nano.JmRoomExt.JmRoomImage;

public class JGIntimateBgFragment extends MVPBaseDialogFragment<Object, RoomImageHelper> {
    /**
     * Public and optional; when set, it is notified each time the dialog is dismissed.
     */
    public DismissListener dismissListener;
    public RecyclerView recyclerView;
    public JGIntimateBgAdapter adapter;

    public TextView emptyView;

    public View closeView;


    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.room_rv_intimate_bg);
        emptyView = (TextView) findViewById(R.id.tv_no_user_bg);
        closeView = findViewById(R.id.v_close);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (null != dismissListener) {
            // The listener runs before the superclass handles the dismissal.
            dismissListener.onDismiss();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_setting_intimate_bg_dialog;
    }

    @Override
    public RoomImageHelper createPresenter() {
        return new RoomImageHelper();
    }

    @Override
    public void setListener() {
        // Uses emptyView and closeView, so findView must have run before this method.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearChairPlayer();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setView() {
        // The presenter's room id is passed as the adapter's in-use id. The in-use marker
        // therefore shows on the image whose id equals it, and on no image when it is 0 or less.
        adapter = new JGIntimateBgAdapter(mPresenter.getRoomImages(),mPresenter.getRoomId());
        recyclerView.setAdapter(adapter);
        adapter.setOnIntimateClickListener(new JGIntimateBgAdapter.OnIntimateClickListener() {
            @Override
            public void onUseClick(JmRoomImage bgInfo) {
                mPresenter.applyRoomImage(bgInfo);
            }

            @Override
            public void onPreviewClick(JmRoomImage bgInfo) {
                //跳转预览界面
                Router
                        .getInstance()
                        .build("/room/setting/preview/RoomIntimatePreViewActivity")
                        .navigation();
            }
        });
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            // The window can only be adjusted once the dialog exists, so a missing dialog, window
            // or context leaves it at its defaults.
            return;
        }
        Window window = dialog.getWindow();
        if (null == window || getContext() == null) {
            return;
        }
        // Clearing the decor padding lets the 0.9 width fraction apply to the visible content. A
        // 1080px screen gives a 972px wide dialog, and the adapter subtracts 36dp from that same
        // width for its pictures.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //小于1的数可以实现宽度占屏幕的百分比
        lp.width = (int) (0.9f * DensityUtil.getScreenWidth());

        lp.windowAnimations = R.style.visitingAnim;
        window.setAttributes(lp);
        int transparentColor = ContextCompat.getColor(getContext(), android.R.color.transparent);
        // Replaces the default window background with a transparent one, so only the content's own
        // drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(transparentColor));
    }
}
