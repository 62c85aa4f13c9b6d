/*
 * Shows one gift category as a four-column grid, filters its list, and keeps selection, VIP gating
 * and a countdown on one gift slot in step with a presenter. onAttach reads the category id, the
 * name and the IM flag from the arguments. The presenter pushes lists through showGifts or
 * updateGifts, which filter them into the gifts field and the adapter, and updateGifts also picks
 * a default selection. Clicks go through onGiftItemClick, which shows a dialog for gifts above the
 * user's VIP level and otherwise moves the adapter selection and posts a GiftSelectedEvent. The
 * first grid child with flag 8 shows a count and a progress value, which a WeakCountDownTimer
 * advances and refreshes through GiftManager when it finishes.
 */
package com.tellalor.sing.app.gift.ui.normal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.core.SysEnv;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel;
import com.tellalor.sing.app.gift.ui.JMGiftItemView;
import com.tellalor.sing.app.vip.VipPrivilegeTipsDialog;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;
import com.tellalor.sing.app.widgets.view.WeakCountDownTimer;
import com.tellalor.sing.service.gift.GiftCleanupEvent;
import com.tellalor.sing.service.gift.OperationResult;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.BizHelper;
import com.tellalor.sing.util.IntArrayUtils;
import com.tellalor.viewmodel.ViewModelHelper;
import com.dravivo.common.R;

import bag.BagService;
import app.init.AppEnv;
import event.EventBus;
import app.gift.GiftManager;
import app.player.model.GiftSelectedEvent;
import gallevio.GiftNormalDisplayPresenter;
import gallevio.GiftPanelView;
import app.log.Logger;
import app.service.ServiceLocator;

import pb.nano.JmActivityExt;
import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JMGiftNormalDisplayFragment extends MVPBaseFragment<GiftPanelView, GiftNormalDisplayPresenter>
        implements GiftPanelView, WeakCountDownTimer.TimerCallback {

    private static final String TAG = "GiftNormalDisplayFragment";
    /**
     * These are the Bundle keys that newInstance writes and onAttach reads back.
     */
    private static final String ARG_CLASSIFY_ID = "ARG_CLASSIFY_ID";
    private static final String ARG_CLASSIFY_NAME = "ARG_CLASSIFY_NAME";
    private static final String ARG_OPEN_IN_IM = "ARG_OPEN_IN_IM";


    /**
     * Holds the filtered list on screen; click positions, the default selection and bag cleanup
     * all index into it, so it has to match the adapter's items.
     */
    public List<JMGiftsBean> gifts = new ArrayList<>();
    /**
     * Holds the gift id kept across list updates so selectDefaultGift can pick the same gift
     * again; it stays 0 until the user clicks a gift.
     */
    public long selectedGiftId = 0L;

    public JMGiftNormalAdapter adapter;
    public int classifyId;
    public String classifyName;
    public boolean openInIm;
    public GiftSelectListener selectListener;
    public VipPrivilegeTipsDialog vipTipsDialog;
    /**
     * Set by the first updateGifts call, so the flower query there runs only once; showGifts never
     * sets it.
     */
    public boolean hasLoadedGifts;
    /**
     * At most one timer is kept, because showFlowerCountdown cancels the previous one through
     * hideFlower before starting a new one.
     */
    public WeakCountDownTimer countDownTimer;
    public GiftManager giftController;

    public RecyclerView recyclerView;


    public TextView noDataText;


    public LinearLayout noDataLayout;
    public ActivityViewModel activityViewModel;

    public JMGiftNormalDisplayFragment() {
        super();
        // The view model is fetched at construction, before attach, because filterGifts reads the
        // user's activity gifts from it.
        activityViewModel = ViewModelHelper.getApplicationModel(ActivityViewModel.class);
    }


    /**
     * Arguments go into a Bundle so they survive the fragment being re-created; onAttach reads
     * them back.
     */
    public static JMGiftNormalDisplayFragment newInstance(int classifyId, String classifyName, boolean openInIm) {
        Bundle args = new Bundle();
        args.putInt(ARG_CLASSIFY_ID, classifyId);
        args.putString(ARG_CLASSIFY_NAME, classifyName);
        args.putBoolean(ARG_OPEN_IN_IM, openInIm);
        JMGiftNormalDisplayFragment fragment = new JMGiftNormalDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showBagEmpty() {
        // Does nothing while gifts still holds items, so a filled grid is not covered.
        if (gifts.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_display_view;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initBefore() {
        // Runs before the views are set up, so giftController is ready when showGifts or
        // updateGifts query the flower.
        giftController = ServiceLocator.getService(GiftManager.class);
    }

    @Override
    public void setListener() {
        // The adapter is created in setView, so this must run after it.
        adapter.setOnItemClickListener(new JMBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position, View view) {
                onGiftItemClick(position);
            }
        });
        noDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-state text asks GiftManager to request the gift config again.
                ServiceLocator.getService(GiftManager.class).reqGiftConfig();
            }
        });
    }

    @Override
    public void setView() {

        GridLayoutManager girdLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(girdLayoutManager);
        JMGridSpacingItemDecoration gridSpacingItemDecoration = new JMGridSpacingItemDecoration(SysEnv.dip2px(0), false);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        adapter = new JMGiftNormalAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged redraws the selection marker at once, without
        // the default change animation.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void findView() {
        // These views must be found before setView, which configures recyclerView.
        recyclerView = (RecyclerView) findViewById(R.id.git_display_recycler_view);
        noDataText = (TextView) findViewById(R.id.tv_no_data);
        noDataLayout = (LinearLayout)findViewById(R.id.ll_no_data);
    }

    /**
     * 是否在IM中打开
     */
    @Override
    public boolean isBagMode() {
        return openInIm;
    }

    @Override
    public GiftNormalDisplayPresenter createPresenter() {
        return new GiftNormalDisplayPresenter();
    }

    @Override
    public int getCurrentClassifyId() {
        return classifyId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // With no arguments, classifyId stays 0, classifyName stays null and openInIm stays false;
        // a missing key in a present Bundle gives 0, "" or false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            classifyId = arguments.getInt(ARG_CLASSIFY_ID, 0);
            classifyName = arguments.getString(ARG_CLASSIFY_NAME, "");
            openInIm = arguments.getBoolean(ARG_OPEN_IN_IM, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Creates the presenter if the base class left it null, and attaches this view once,
        // before the base class inflates the layout.
        if (mPresenter == null){
            Logger.info(TAG, "the mPresenter is null,maybe not!");
            mPresenter = createPresenter();
        }

        if (mPresenter.getView() == null) {
            mPresenter.attachView(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown so its ticks stop writing into the grid after the view is gone.
        hideFlower();
    }

    public void setSelectListener(GiftSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface GiftSelectListener {

    }

    @Override
    public void showGifts(List<JMGiftsBean> gifts) {

        showGifts2(gifts);
    }

    public final void showGifts2(List<JMGiftsBean> gifts) {
        // A null or empty list switches to the empty state without clearing the adapter, so the
        // old items stay in the hidden grid.
        if (gifts != null && gifts.size() != 0) {
            setNoDataVisibility(false);
            recyclerView.setVisibility(View.VISIBLE);
            this.gifts.clear();
            this.gifts.addAll(filterGifts(gifts));
            adapter.setItems(filterGifts(gifts));

            // The flower is queried only when the adapter's first item has gift id 8.
            if(isFlowerShowing()){
                giftController.queryFlower();
            }
        } else {
            setNoDataVisibility(true);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Removes entries from the passed list in place and returns that same list, so the caller's
     * list shrinks too.
     */
    public final List<JMGiftsBean> filterGifts(List<JMGiftsBean> giftsBeans) {
        int[] rankIds;
        JMRoomBaseInfo roomInfo;
        // Rank gift ids are collected only in room pattern 24 when room info and its rank ids
        // exist; otherwise rankIds stays null and the rank check is skipped.
        if (BizHelper.getCurRoomPattern() == 24
                && (roomInfo = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo()) != null
                && roomInfo.getRankIds() != null) {
            rankIds = roomInfo.getRankIds();
        } else {
            rankIds = null;
        }

        Iterator<JMGiftsBean> iterator = giftsBeans.iterator();
        while (iterator.hasNext()) {
            JMGiftsBean item = iterator.next();

            // IM中打开时去掉礼物100001及房间排行榜礼物
            if (openInIm && (item.getGiftId() == 100001
                    || rankIds != null && IntArrayUtils.indexOf(rankIds, item.getGiftId()) >= 0)) {
                iterator.remove();
                continue;
            }

            // An activity gift takes its state from the user's activity record with the same gift
            // id: step 2 makes it available and sets acStepOver as its due time, other steps make
            // it unavailable, and step 3 also removes it. A gift with no matching record keeps its
            // current state.
            if (item.getGiftActId() > 0) {
                ArrayList<JmActivityExt.MyAcGift> tempMyAcGifts = activityViewModel.getMyAcGiftsByActId(item.getGiftActId());

                if (tempMyAcGifts.size() > 0) {
                    int i;
                    for (i = 0; i < tempMyAcGifts.size(); i++) {
                        if (item.getGiftId() == tempMyAcGifts.get(i).giftId) {
                            item.setAvailable(tempMyAcGifts.get(i).acStep == 2);
                            if (tempMyAcGifts.get(i).acStep == 2) {
                                item.setDueTime(tempMyAcGifts.get(i).acStepOver);
                            }

                            if (tempMyAcGifts.get(i).acStep == 3) {
                                iterator.remove();
                            }
                            break;
                        }
                    }
                }
            }
        }
        return giftsBeans;
    }

    /**
     * Example: with gifts [100001, 200, 300] and selectedGiftId 0, no id matches, so sel stays 0,
     * then moves to 1 because of id 100001, and gift 200 is selected unless the user's VIP level
     * is below its requirement, in which case sel becomes -1 and no event is posted.
     */
    public final void selectDefaultGift() {
        Logger.info(TAG, "_initSelectGift");
        int sel = 0;
        if (gifts.size() > 0) {
            for (JMGiftsBean gift : gifts) {
                if (gift.getGiftId() == selectedGiftId) {
                    sel = gifts.indexOf(gift);
                    break;
                }
            }
        }

        if (gifts.size() > 0 && sel >= 0) {
            JMGiftsBean leftActivite = gifts.get(sel);
            if (sel == 0 && leftActivite.getGiftId() == 100001 && gifts.size() > 1) {
                sel = 1;
                leftActivite = gifts.get(sel);
            }

            // This is the user's VIP level, which falls back to 0 when there is no session or user
            // info.
            int i = ServiceLocator.getService(IJMUserService.class).getUserSession() != null
                    && ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo() != null
                    ? ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getVipLevel() : 0;
            //判断当前用户vip等级和当前进来时选中的礼物的vip等级之间的关系
            if (i < leftActivite.getGiftUserVip()) {
                //如果小于，就让所有的礼物item都不选中
                sel = -1;
            }

            adapter.setSelectedPosition(sel);
            adapter.notifyItemChanged(sel);

            if (sel >= 0 && gifts.size() > 0) {
                // The false flag marks an automatic selection, while onGiftItemClick posts true.
                EventBus.post(new GiftSelectedEvent(classifyId, gifts.get(sel), false));
            }
        }
    }

    /**
     * Returns the bag flag of the classify whose id equals classifyId, or false when the view is
     * gone, the list is null or no id matches.
     */
    public boolean isBagClassify() {
        if (getView() != null) {
            List<JmGiftExt.JmGiftClassify> classifies = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getClassifies();

            if (classifies != null) {
                for (JmGiftExt.JmGiftClassify jmGiftClassify : classifies) {
                    if (jmGiftClassify.id == classifyId) {
                        return jmGiftClassify.isBag;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 礼物点击事件
     *
     * @param position 索引
     */
    public final void onGiftItemClick(int position) {
        Logger.debugFormatted(TAG, "onItemClick position=%d", position);
        // Positions outside gifts and null entries are ignored.
        if (position < gifts.size() && gifts.get(position) != null) {
            JMGiftsBean gift = gifts.get(position);

            int i = ServiceLocator.getService(IJMUserService.class).getUserSession() != null
                    && ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo() != null
                    ? ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getVipLevel() : 0;
            //判断当前用户vip等级和当前进来时选中的礼物的vip等级之间的关系
            if (i < gift.getGiftUserVip()) {
                // A locked gift only opens the VIP tips dialog and leaves the current selection
                // unchanged.
                showVipTips(gift.getGiftUserVip());
                return;
            }

            int prevPosition = adapter.getSelectedPosition();
            adapter.setSelectedPosition(position);
            // Both rows are notified so the old marker hides and the new one shows.
            adapter.notifyItemChanged(prevPosition);
            adapter.notifyItemChanged(position);
            // Stored so that later updateGifts calls select this gift again.
            selectedGiftId = gift.getGiftId();
            EventBus.post(new GiftSelectedEvent(classifyId, gift, true));

            // The report carries the category name and the clicked grid position.
            mPresenter.reportGiftClick(gift, classifyName, position);
        }
    }

    @Override
    public void updateGifts(List<JMGiftsBean> gifts) {
        if (gifts != null && gifts.size() != 0) {
            setNoDataVisibility(false);
            recyclerView.setVisibility(View.VISIBLE);
            this.gifts.clear();
            this.gifts.addAll(filterGifts(gifts));
            adapter.setItems(filterGifts(gifts));
            // Unlike showGifts, each non-empty update also restores the default selection.
            selectDefaultGift();
        } else {
            setNoDataVisibility(true);
            recyclerView.setVisibility(View.GONE);
        }

        // Only the first call queries the flower, and hasLoadedGifts is set whether or not that
        // list had items.
        if(!hasLoadedGifts){
            if(isFlowerShowing()){
                giftController.queryFlower();
            }
        }
        hasLoadedGifts = true;
    }

    /**
     * 礼物为0
     *
     * @param isShow
     */
    public final void setNoDataVisibility(boolean isShow) {
        if (isShow) {
            // Bag categories show the empty layout and other categories show the tappable retry
            // text; hiding clears both views.
            boolean isBagClassify = mPresenter.isBagClassify();

            if (isBagClassify) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataText.setVisibility(View.VISIBLE);
            }
        } else {
            noDataText.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    public final void showVipTips(int vipLevel) {
        // Dismisses any earlier dialog first, so vipTipsDialog refers only to the latest one.
        if (vipTipsDialog != null) {
            vipTipsDialog.dismissAllowingStateLoss();
        }

        // The required VIP level is formatted into the UnableToSend text.
        vipTipsDialog = VipPrivilegeTipsDialog.newInstance(AppEnv.getFormattedString(R.string.UnableToSend, vipLevel + ""), AppEnv.getString(R.string.ViewVipPrivileges));
        vipTipsDialog.show(getChildFragmentManager(), "VipPrivilegeTipsDialog");
    }

    /**
     * 在线礼物数量变化
     *
     * @param flower
     */
    @Override
    public void showOnlineFlower(JmRoomExt.JmOnlineFlower flower) {
        if (adapter == null) {
            return;
        }

        // Only the grid's first child is updated, and only when its flag is 8.
        JMGiftItemView itemView = (JMGiftItemView) recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }

        if (itemView.getFlag() == 8) {
            itemView.setGiftAmountNum(flower.currCount);
        }

        // The count is set whenever the flag is 8, but the progress is set only while currCount is
        // below maxCount, so a full count leaves it untouched.
        if (itemView.getFlag() == 8 && flower.currCount < flower.maxCount) {
            itemView.setProgress(flower.nextTime);
        }
    }

    @Override
    public void showFlowerCountdown(long remainTime) {
        hideFlower();
        // remainTime is multiplied by 1000 and passed with a step of 1000, so a value of 30
        // becomes 30000.
        countDownTimer = new WeakCountDownTimer<>(remainTime * 1000L, 1000L, this);
        countDownTimer.start();
    }

    @Override
    public void hideFlower() {
        if (countDownTimer != null) {
            // Cancelling and clearing the field make repeated calls do nothing.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean isFlowerShowing() {
        boolean itemVisible = false;
        if (recyclerView != null) {
            // Returns true only when the adapter's first item has gift id 8, and false before the
            // views exist.
            JMGiftsBean item = adapter.getItem(0);
            if (item != null && item.getGiftId() == 8) {
                itemVisible = true;
            }
        }
        return itemVisible;
    }

    @Override
    public void updateGift(JMGiftsBean gift) {
        if (adapter == null || gift == null) {
            return;
        }
        ArrayList<JMGiftsBean> doDeleteGifts = new ArrayList<>();
        // Collects each listed gift whose bag entry has amount 0, but only when this category is a
        // bag.
        for (int i = 0; i < gifts.size(); i++) {
            JmCommonExt.JmBagItem item = ServiceLocator.getService(BagService.class).getBagItem(gifts.get(i).getGiftId());
            if (item != null && item.amount == 0 && isBagClassify()) {
                doDeleteGifts.add(gifts.get(i));
            }
        }
        if (doDeleteGifts.size() > 0) {
            // Picks the gift right after the first removed one before removing anything; for
            // example, removing index 2 of five posts the gift at index 3, and nothing is posted
            // when the removed gift was last.
            int index = gifts.indexOf(doDeleteGifts.get(0)) + 1;
            if (index < gifts.size()) {
                EventBus.post(new GiftSelectedEvent(classifyId, gifts.get(index), false));
            }
            gifts.removeAll(doDeleteGifts);
            if (gifts.isEmpty()) {
                // An emptied list posts GiftCleanupEvent so listeners can react.
                EventBus.post(new GiftCleanupEvent());
            }
        }
        // The adapter is refilled from the filtered gifts list and fully redrawn.
        adapter.setItems(filterGifts(gifts));
        adapter.notifyDataSetChanged();
    }

    /**
     * 在线礼物倒计时回调
     *
     * @param timerID 计时器ID
     * @param curTick 当前时间
     */
    @Override
    public void onTickSecond(int timerID, int curTick) {
        if (recyclerView != null) {
            JMGiftItemView itemView = (JMGiftItemView) recyclerView.getChildAt(0);
            // Each tick writes curTick as the progress of the first grid child when its flag is 8.
            if (itemView != null && itemView.getFlag() == 8) {
                itemView.setProgress(curTick);
            }
        }
    }

    @Override
    public void onTimerFinish(int timerID) {
        Logger.debug(TAG, "onTimerFinish");
        hideFlower();
        // After the timer is released, GiftManager is asked for the flower state again.
        ServiceLocator.getService(GiftManager.class).queryFlower();
    }

    @Override
    public void setPanelVisible(int visibility) {
        Logger.debugFormatted(TAG, "onVisibilityChanged visibility=%d", visibility);
        // Only becoming visible refreshes the gifts; other values are only logged, and nothing
        // happens before the adapter and presenter exist.
        if (adapter != null && mPresenter != null) {
            if (visibility == View.VISIBLE) {
                mPresenter.refreshGifts();
            }
        }
    }


}
