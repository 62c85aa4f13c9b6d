/*
 * Lists the bijou gifts in a four-column grid and shows a tappable empty view when there are none.
 * The presenter delivers gifts through showGifts or refreshGifts, which copy them into giftList,
 * hand them to the adapter and select the first one. A tap moves the selection and posts a
 * GiftSelectedEvent carrying the tapped bean. The order of setup matters: setView needs the
 * recycler view found in findView, and setListener and showGifts need the adapter created in
 * setView. onIntimateApplied shows a non-cancelable dialog whose confirm action opens the user's
 * own page with the store flag set.
 */
package com.tellalor.sing.app.gift.ui.bijou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.core.SysEnv;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import event.EventBus;
import app.dialog.common.CommonDialog;
import app.init.AppEnv;
import app.gift.GiftManager;
import app.gift.bijou.GiftBijouPresenter;
import app.gift.bijou.GiftBijouView;
import app.player.model.GiftSelectedEvent;
import app.log.Logger;
import router.Router;
import app.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class JMGiftBijouDisplayFragment extends MVPBaseFragment<GiftBijouView, GiftBijouPresenter> implements GiftBijouView {

    private static final String TAG = "GiftBijouDisplayView";
    public RecyclerView giftRecyclerView;
    public TextView noDataView;
    /**
     * Click handling and showBijouGift index into giftList as if it matched the adapter's
     * positions, so it must keep the same order as the adapter's items; showGifts fills both from
     * the same list.
     */
    public List<JMGiftsBean> giftList = new ArrayList<>();
    public JMGiftBijouAdapter adapter;
    public CommonDialog confirmDialog;

    @Override
    public void showBijouGift(JMGiftsBean bean) {
        if (adapter == null || bean == null) {
            return;
        }
        // Only the first cell whose gift id matches is refreshed, and it is rebound from the
        // adapter's current data rather than from the bean passed in.
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).getGiftId() == bean.getGiftId()) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public final void dismissDialog() {
        // The reference is cleared only after a showing dialog is dismissed; a dialog that is no
        // longer showing keeps its reference until the next showConfirmDialog.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    public final void selectFirstGift() {
        // The selection and the refresh of cell 0 happen even for an empty list, but the event is
        // posted only when a first gift exists. Its last argument is false here, while a tap posts
        // true.
        adapter.setSelectedPosition(0);
        adapter.notifyItemChanged(0);
        if (giftList.size() > 0) {
            JMGiftsBean bean = giftList.get(0);
            EventBus.post(new GiftSelectedEvent(1,
                    bean, false));
        }
    }

    public final void openMyUserInfo() {
        // Passes the logged-in user's id as playerid and the current room's id as room_id, both
        // read from their sessions at the moment of the call.
        Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId())
                .withLong("room_id", ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId())
                .withBoolean("is_open_store", true)
                .navigation();
    }

    public final void showConfirmDialog(String cancelStr, String commitStr, CharSequence content, CommonDialog.Listener listener) {
        // Dismissing first keeps at most one dialog referenced. The new dialog ignores back
        // presses and outside touches, so only the listener's buttons close it.
        dismissDialog();
        confirmDialog = new CommonDialog(getContext());
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.setCancelText(cancelStr);
        confirmDialog.setConfirmText(commitStr);
        confirmDialog.setContent(content);
        confirmDialog.setListener(listener);
        confirmDialog.show();
    }

    @Override
    public void findView() {
        giftRecyclerView = (RecyclerView) findViewById(R.id.git_display_recycler_view);
        noDataView = (TextView) findViewById(R.id.tv_no_data);
    }

    @Override
    public void showGifts(List<JMGiftsBean> gifts) {
        // Null or empty input only swaps visibility; giftList and the adapter keep their previous
        // items.
        if (gifts == null || gifts.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            giftRecyclerView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            giftRecyclerView.setVisibility(View.VISIBLE);
            // giftList holds its own copy of the elements, so later changes to the caller's list
            // do not alter it.
            giftList.clear();
            giftList.addAll(gifts);
            adapter.setItems(gifts);
            selectFirstGift();
        }
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new JMBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position, View view) {
                Logger.debugFormatted(TAG, "onItemClick position=%d", position);
                // Both the old and new positions are refreshed so one cell loses the mark and the
                // other gains it. For example, with 2 selected, tapping 5 rebinds cells 2 and 5,
                // and only 5 shows the selection.
                if (position < giftList.size()) {
                    if (giftList.get(position) != null) {
                        int prePosition = adapter.getSelectedPosition();
                        adapter.setSelectedPosition(position);
                        adapter.notifyItemChanged(prePosition);
                        adapter.notifyItemChanged(position);
                        JMGiftsBean brandVoucherBean = giftList.get(position);
                        EventBus.post(new GiftSelectedEvent(1, brandVoucherBean, true));
                    }
                }
            }
        });
        // Tapping the empty view requests the gift configuration again
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocator.getService(GiftManager.class).reqGiftConfig();
            }
        });
    }

    @Override
    public void setView() {
        Logger.debug(TAG, "setView");
        // Four columns per row, with zero spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        giftRecyclerView.setLayoutManager(gridLayoutManager);
        JMGridSpacingItemDecoration decoration = new JMGridSpacingItemDecoration(SysEnv.dip2px(0), false);
        giftRecyclerView.addItemDecoration(decoration);
        adapter = new JMGiftBijouAdapter(getContext());
        giftRecyclerView.setAdapter(adapter);
        // Without an item animator, the notifyItemChanged calls used for selection rebind the
        // cells with no change animation.
        giftRecyclerView.setItemAnimator(null);
    }

    @Override
    @NonNull
    public GiftBijouPresenter createPresenter() {
        return new GiftBijouPresenter();
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_display_view;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void onIntimateApplied() {
        showConfirmDialog(getContext().getString(R.string.go_to_bugy), ResourceUtils.getAppString(R.string.cancel), AppEnv.getString(R.string.buy_emg_text), new CommonDialog.Listener() {
            @Override
            public void confirm() {
                openMyUserInfo();
                dismissDialog();
            }

            @Override
            public void cancel() {
                dismissDialog();
            }
        });
    }

    @Override
    public void refreshGifts(List<JMGiftsBean> data) {
        // Takes the same path as showGifts, so a refresh also resets the selection to the first
        // gift.
        showGifts(data);
    }
}
