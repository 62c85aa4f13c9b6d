/*
 * Shows the emoji panel as a full-width dialog pinned to the bottom. setView asks EmojiManager for
 * the filtered pages and gives each page a grid whose cells bind one entry into a JKEmojiItemView.
 * The pages go into a ViewPager with one indicator dot per page, and the dot row follows the pager
 * through a page-change listener added in setupDots. When the view is destroyed an
 * EmojiPanelClosedEvent is posted on the EventBus.
 */
package com.tellalor.sing.app.room.plugin.emoji;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import event.EmojiPanelClosedEvent;
import event.EventBus;
import app.log.Logger;
import mvp.BasePresenter;

import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;

import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.tellalor.sing.app.common.LineGridView;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.app.widgets.adapter.JMViewPagerAdapter;
import com.dravivo.common.R;

import java.util.List;

public class JKRoomEmojiDialogFragment extends MVPBaseDialogFragment {
    public LinearLayout dotsLayout;
    public ViewPager viewPager;
    public JMViewPagerAdapter pagerAdapter;

    public static JKRoomEmojiDialogFragment newInstance() {
        return new JKRoomEmojiDialogFragment();
    }

    /**
     * Returns no presenter; the panel's data comes straight from EmojiManager.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_emoji_view;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        dotsLayout = (LinearLayout) findViewById(R.id.llt_gv_one_dots);
        viewPager = (ViewPager) findViewById(R.id.emoji_viewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted from view teardown rather than from onDismiss, so listeners hear of the close
        // whenever the view goes away.
        EventBus.post(new EmojiPanelClosedEvent());
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Errors thrown while the base class dismisses are logged and swallowed, so they never
        // reach the caller.
        try {
            super.onDismiss(dialog);
        } catch (Exception e) {
            Logger.error("RoomEmojiDialogFragment", "dismiss emojieDialog error " + e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is pinned to the bottom at full width with no dimming behind it. It
        // also gets a transparent background, so only the layout's own drawing shows.
        Window dialogWindow = getDialog().getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.windowAnimations = R.style.visitingAnim;
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setAttributes(lp);
            Context ctx = getContext();
            if (null != ctx) {
                int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
                Drawable drawable = new ColorDrawable(color);
                dialogWindow.setBackgroundDrawable(drawable);
            }

        }

    }

    @Override
    public void setView() {

        // Pages are rebuilt from the cached catalogue each time setView runs, and each page holds
        // up to pageSize entries. Needs viewPager and dotsLayout already found by findView.
        pagerAdapter = new JMViewPagerAdapter<List<JXEmojiConfigData.EmojiBean>>(EmojiManager.getInstance().getEmojiPages()) {

            @Override
            public View getLayoutResId(List<JXEmojiConfigData.EmojiBean> data, int position, ViewGroup container) {
                View pageView = View.inflate(getContext(), R.layout.room_gift_grid_view, null);
                LineGridView gridview = (LineGridView) pageView
                        .findViewById(R.id.gridview);
                SingleLayoutListAdapter<JXEmojiConfigData.EmojiBean> adapter = new SingleLayoutListAdapter<JXEmojiConfigData.EmojiBean>(getContext(), R.layout.room_emoji_grid_item, data) {
                    @Override
                    public void onUpdate(ViewHolder holder, JXEmojiConfigData.EmojiBean data, int position) {
                        // The item layout's root must be a JKEmojiItemView, or this cast throws
                        // ClassCastException.
                        JKEmojiItemView itemView = (JKEmojiItemView) holder.getItemView();
                        if (itemView != null) {
                            itemView.setData(data);
                        }
                    }

                };
                gridview.setAdapter(adapter);
                return pageView;
            }
        };
        // The adapter must be on the pager before setupDots, which reads the page count from it.
        viewPager.setAdapter(pagerAdapter);
        setupDots(dotsLayout, viewPager);
    }

    /**
     * Rebuilds the dot row to one dot per page and marks the first. With no adapter or no pages it
     * returns without adding a listener. Each call that gets past those checks adds another
     * page-change listener to the pager.
     */
    public final void setupDots(final LinearLayout dots, ViewPager pager) {

        PagerAdapter adapter = pager.getAdapter();

        if (adapter == null) {
            return;
        }

        int count = adapter.getCount();
        // Clearing first keeps the dot count equal to the page count when this runs more than
        // once.
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dotView = View.inflate(dots.getContext(), R.layout.dot, null);
            dots.addView(dotView);
        }

        if (dots.getChildCount() <= 0) {
            return;
        }

        dots.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dot i stands for page i, so the selected page's dot gets the selected drawable
                // and the rest are reset. For 3 pages and position 1, the dots read normal,
                // selected, normal.
                int childCount = dots.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (i == position) {
                        dots.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                    } else {
                        dots.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
