/*
 * Shows a full-screen, paged preview of the room's intimate-relationship images. findView
 * registers on the EventBus and binds the views, so the view fields are null until it runs.
 * setView takes the image list from the room session's seat manager, builds the adapter, and shows
 * or hides the use button as pages are selected. setListener wires the arrows to move one page at
 * a time, clamped at both ends, sends the use button to show a user card for the current item, and
 * lets exit finish the screen. Any RoomImageChangedEvent also closes the screen, and onDestroy
 * unregisters from the bus.
 */
package com.tellalor.sing.app.room.setting.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.service.ServiceLocator;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomImageChangedEvent;
import com.dravivo.common.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import event.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

/**
 * 亲密关系图片预览
 */

public class JGRoomIntimatePreViewActivity extends MVPBaseActivity {


    /**
     * All five view fields are filled by ButterKnife.bind in findView.
     */
    @BindView(R.id.room_vp_preview)
    public ViewPager mViewPager;
    @BindView(R.id.room_flt_iintimate_preview_left)
    public View mLeftArrow;
    @BindView(R.id.room_flt_iintimate_preview_right)
    public View mRightArrow;
    @BindView(R.id.room_iv_iintimate_preview_use)
    public TextView mUsed;
    @BindView(R.id.room_iv_iintimate_preview_exit)
    public TextView mExit;

    /**
     * Null until setView runs, which is why the listeners check it before use.
     */
    public JGIntimatePreviewAdapter previewAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.room_intimate_pre_view_activity;
    }

    @Override
    public void findView() {
        // Paired with the unregister in onDestroy; the two must stay balanced.
        EventBus.register(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void setView() {
        List<JmRoomExt.JmRoomImage> roomImages = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getSeatManager().getImages();
        previewAdapter = new JGIntimatePreviewAdapter(roomImages);
        mViewPager.setAdapter(previewAdapter);

        // ViewPager does not call onPageSelected for the first page shown, so the use button keeps
        // its layout visibility there until the user changes page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (previewAdapter!=null){
                    // The button is hidden when the selected image's id equals the room's
                    // create-time value and shown otherwise.
                    if (previewAdapter.getItem(position).imageId == ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getCreateTime()){
                        mUsed.setVisibility(View.GONE);
                    }else {
                        mUsed.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void setListener() {
        mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamped at zero, so pressing left on the first page stays on it.
                int index = mViewPager.getCurrentItem() - 1;
                if (index < 0) {
                    index = 0;
                }
                mViewPager.setCurrentItem(index);
            }
        });

        mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = mViewPager.getCurrentItem() + 1;
                PagerAdapter adapter = mViewPager.getAdapter();
                // With 3 pages, pressing right on index 2 gives 3, which is clamped back to 2.
                if (adapter != null && index >= adapter.getCount()) {
                    index = adapter.getCount() - 1;
                }
                mViewPager.setCurrentItem(index);
            }
        });

        mUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (previewAdapter!=null){
                    // Acts on whichever page is current, using that item's friend id and image id.
                    JmRoomExt.JmRoomImage item = previewAdapter.getItem(mViewPager.getCurrentItem());
                    ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl()
                            .showUserCard(item.friendId, item.imageId);
                }
            }
        });
        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * Runs on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomImageSuccess(final RoomImageChangedEvent event) {
        finish();
    }


    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
