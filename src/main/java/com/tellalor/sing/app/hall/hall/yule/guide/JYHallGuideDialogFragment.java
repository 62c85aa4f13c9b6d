/*
 * Shows a centred dialog that invites the user into a room described by a JmReceiveWindow, with
 * the chair's picture, name, badges and guide text. Callers create it with newInstance and pass
 * the data through showGuide, which stores it. The dialog is then shown only on a top
 * FragmentActivity that is not the room screen, and setView later reads the same stored window to
 * fill the views. The go button resets the room user list, enters the window's room and dismisses;
 * cancel only dismisses.
 */
package com.tellalor.sing.app.hall.hall.yule.guide;

import app.checker.RoutePostcardChecker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.ui.mvp.EmptyPresenter;
import app.room.RoomNavigator;
import app.service.ServiceLocator;

import com.alibaba.android.arouter.facade.Postcard;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.tellalor.sing.app.widgets.button.GradientButton;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import router.Router;

import pb.nano.JmRoomExt;

public class JYHallGuideDialogFragment extends MVPBaseDialogFragment<Object, EmptyPresenter<Object>> {
    @BindView(R.id.hall_guide_cancel_tv)
    GradientButton mCancelTv;
    @BindView(R.id.hall_guide_go_tv)
    GradientButton mLookTv;
    @BindView(R.id.hall_guide_user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.hall_guide_tv)
    TextView mUserGuideTv;
    @BindView(R.id.hall_guide_user_sexy_iv)
    ImageView mSexyIv;
    @BindView(R.id.hall_guide_user_song_iv)
    ImageView mIvSinger;
    @BindView(R.id.hall_guide_user_good_iv)
    ImageView mHightQualityIv;
    @BindView(R.id.hall_guide_room_iv)
    ImageView mRoomIv;
    @BindView(R.id.hall_guide_icon_ll)
    LinearLayout mIconLinearLayout;

    /**
     * Set by showGuide before show, and read by setView and the go button; both assume it has been
     * set.
     */
    private JmRoomExt.JmReceiveWindow receiveWindow;
    private Context context;

    @Override
    public EmptyPresenter<Object> createPresenter() {
        return new EmptyPresenter<>();
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
        mLookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getUserListCtrl().resetUserList();
                ServiceLocator.getService(RoomNavigator.class).enterRoom(receiveWindow.roomId);
                dismiss();
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static JYHallGuideDialogFragment newInstance() {
        return new JYHallGuideDialogFragment();
    }

    /**
     * When chair is null no view is touched, so even the guide text from receiveContent keeps its
     * layout default.
     */
    @Override
    public void setView() {
        // 服务器可能会出现 chair 为空的情况，需要进行空处理
        if (receiveWindow.chair != null) {
            // The picture URL is built from chair.image with size 800 and loaded with rounded
            // corners of radius 5, with the placeholder drawable shown until the image arrives.
            GlideLoader.loadRoundImage(mRoomIv, JMPathData.getHeadImgUrl(receiveWindow.chair.image, 800), 5, R.drawable.skin_ic_rectangle_dark_placeholder);
            mUserNameTv.setText(receiveWindow.chair.chairName);
            mUserGuideTv.setText(receiveWindow.receiveContent);
            // Both badges test bits of chair.flags through the session's flag helper: bit 35
            // drives mHightQualityIv and bit 36 drives mIvSinger. The icon row is shown when
            // either is set. For example, bit 35 set and bit 36 clear shows the row with only the
            // quality icon.
            boolean isGood = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(receiveWindow.chair.flags, 35L);
            mHightQualityIv.setVisibility(isGood ? View.VISIBLE : View.GONE);
            boolean isSing = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(receiveWindow.chair.flags, 36L);
            mIvSinger.setVisibility(isSing ? View.VISIBLE : View.GONE);
            mIconLinearLayout.setVisibility((isGood || isSing) ? View.VISIBLE : View.GONE);
            // A sex value of 2 selects the girl icon; any other value selects the boy icon.
            mSexyIv.setImageResource(receiveWindow.chair.sex == 2 ? R.drawable.skin_ic_dark_girl : R.drawable.skin_ic_dark_boy);

        }

    }

    @Override
    public void findView() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_dialog_room_guide;
    }

    public void showGuide(JmRoomExt.JmReceiveWindow receiveWindow) {
        this.receiveWindow = receiveWindow;
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // If the top activity is not a FragmentActivity, or is the room activity, the window is
        // stored but nothing is shown.
        if (activity instanceof FragmentActivity && !isRoomActivityShowing(activity)) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), "");
        }
    }

    /**
     * Resolves the route for the room screen and compares its destination class with the given
     * activity's class. getDestination is read only after RoutePostcardChecker has processed the
     * postcard, and a null postcard counts as not showing.
     */
    private boolean isRoomActivityShowing(Activity activity) {
        boolean showing = false;
        Postcard postcard = Router.getInstance().build("/room/RoomView/RoomActivity");
        if (postcard != null) {
            RoutePostcardChecker.check(postcard);
            showing = (postcard.getDestination().equals(activity.getClass()));
        }

        return showing;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are changed in onStart, once the dialog exists; a null window is
        // skipped.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER_VERTICAL;
            window.setAttributes(windowParams);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.hall_guide_customer_dialog_bg));
        }
    }
}
