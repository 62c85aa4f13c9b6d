/*
 * Shows a hall friend-broadcast card with an optional head broadcast above a vertical list of
 * friend rows on a looping scroll view. initContentView wires the views, the list and its adapter.
 * bindContentData then installs a hide listener, picks the head entry, fills friendList from
 * limitList, and sizes the list to a computed number of 32 dp rows. The head layout and the normal
 * layout below it change together: a shown head pushes the normal layout down, and hiding it or
 * having no head pulls it back. Pushes and DelRecordsEvent updates share headFriend and friendList
 * with the bind path.
 */
package app.hall.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.display2.DensityUtil;
import app.event.DelRecordsEvent;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.bean.JMHallBroadCastFriend;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemBCScrollAdapter;
import com.tellalor.sing.app.hall.hall.viewpool.widget.JWLoopScrollRecyclerView;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent;
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HallBroadcastScrollCard extends BroadCastCard {

    public LinearLayout broadcastLayout;
    public LinearLayout normalBroadcastLayout;
    public TextView nameText;
    public TextView contentText;
    public ImageView headImage;
    public LinearLayout containerLayout;

    public JWLoopScrollRecyclerView scrollRecycler;
    public TextView makeFriendText;
    public JSCardItemBCScrollAdapter scrollAdapter;
    public WrapContentLinearLayoutManager layoutManager;

    public JMHallBroadCastFriend headFriend;
    public List<JMHallBroadCastFriend> friendList;

    /**
     * Converted once when the class is initialised, and used as the height of one row in the size
     * and scroll-step arithmetic.
     */
    public static final int itemHeightPx = DensityUtil.dp2px(32.0F);


    @Override
    public void bindContentData(JMHallModBean hallModBean, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {

        // When the head layout is hidden, the normal layout returns to a zero top margin and 8 dp
        // padding top and bottom, undoing the 43 dp margin and 18 dp top padding set by
        // showBroadcastContent.
        setHideListener(new OnHideListener() {
            @Override
            public void onHidden() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBroadcastLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dp2px(0.0F);
                normalBroadcastLayout.setPadding(0, DensityUtil.dp2px(8.0F), 0, DensityUtil.dp2px(8.0F));
                normalBroadcastLayout.setLayoutParams(layoutParams);
            }
        });

        headFriend = JMHallBroadCastFriend.getHeadBcFriend(JMHallBroadCastFriend.toList(hallModBean.getList()));

        refreshBroadcast();

        friendList = JMHallBroadCastFriend.toList(limitList(hallModBean));

        // An empty module list skips replaceAll, so the adapter keeps whatever rows it already
        // had.
        if (hallModBean.getList().size() > 0)
            scrollAdapter.replaceAll(friendList);

        // The list is exactly as tall as the rows to show, and each scroll step moves by that same
        // height, so one step brings in a full new page. With showNum 0 this is 2 * 32 dp = 64 dp,
        // which matches the step set in initContentView.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollRecycler.getLayoutParams();
        layoutParams.height = itemHeightPx * computeShowNum(hallModBean);
        scrollRecycler.setLayoutParams(layoutParams);

        scrollRecycler.setIntervalScrollDistance(itemHeightPx * computeShowNum(hallModBean));
    }

    @Override
    public void doBroadcastPushRefresh(JMHallEvent.OnHallFriendBroadcast event) {
        if (!(com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof JYHallActivity)) {
            return;
        }

        // A type 1 push replaces the head entry here and in the bound module list, then shows the
        // head layout, animating it in if it was collapsed.
        if (event.getHallFriendBroadcast().type == 1) {
            headFriend = JMHallBroadCastFriend.convert(event.getHallFriendBroadcast());
            JMHallBroadCastFriend.setHeadBcFriend(mHallModBean.getList(), event.getHallFriendBroadcast());
            showBroadcastLayout();
        } else if (friendList != null && !friendList.isEmpty()) {
            // Only a bound, non-empty friendList has a first row to overwrite; otherwise the push
            // is skipped.
            friendList.set(0, JMHallBroadCastFriend.convert(event.getHallFriendBroadcast()));
            scrollAdapter.replaceAll(friendList);
        }
    }

    /**
     * A showNum of 0 falls back to 2 rows; any other value, including a negative one, is used as
     * given.
     */
    public final int computeShowNum(JMHallModBean hallModBean) {
        return hallModBean.getShowNum() == 0 ? 2 : hallModBean.getShowNum();
    }

    /**
     * Requires headFriend to be non-null. Moves the normal layout 43 dp down with 18 dp top
     * padding to make room for the head, fills the head views, and schedules the hide from the
     * entry's end time only while isAlive passes.
     */
    public final void showBroadcastContent() {
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBroadcastLayout.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(43.0F);
            normalBroadcastLayout.setLayoutParams(layoutParams);
            normalBroadcastLayout.setPadding(0, DensityUtil.dp2px(18.0F), 0, DensityUtil.dp2px(8.0F));
        }
        contentText.setText(headFriend.getContent());
        nameText.setText(headFriend.getName());
        GlideLoader.loadCircleImage(headImage, JMPathData.getHeadImgUrl(headFriend.getIcon()), R.mipmap.skin_ic_default_round_dark_head);
        broadcastLayout.setVisibility(View.VISIBLE);
        if (isAlive(headFriend)) {
            scheduleHide(broadcastLayout, headFriend.getEndTime());
        }
    }

    @Override
    public void initContentView(View contentView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        broadcastLayout = contentView.findViewById(R.id.hall_card_broadcast_ll);
        normalBroadcastLayout = contentView.findViewById(R.id.hall_normal_broadcast_ll);
        headImage = contentView.findViewById(R.id.hall_card_broadcast_iv);
        contentText = contentView.findViewById(R.id.hall_card_broadcast_content_tv);
        nameText = contentView.findViewById(R.id.hall_card_broadcast_name_tv);
        makeFriendText = contentView.findViewById(R.id.hall_card_make_friend_tv);
        containerLayout = contentView.findViewById(R.id.hall_card_broadcast_contanier);
        scrollRecycler = contentView.findViewById(R.id.hall_card_make_friend_rv);

        layoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        scrollRecycler.setLayoutManager(layoutManager);
        scrollRecycler.setEnabled(false);

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMakeFriend();
            }
        });

        // Direction 1 and an interval of 5_000 are handed to the looping widget as they are; the
        // 64 dp step is replaced on each bind by the computed page height.
        scrollAdapter = new JSCardItemBCScrollAdapter(mContext);
        scrollRecycler.setAdapter(scrollAdapter);
        scrollRecycler.setDirection(1);
        scrollRecycler.setAutoScrollTimeInterval(5_000);
        scrollRecycler.setIntervalScrollDistance(DensityUtil.dp2px(64.0F));
    }

    /**
     * With no head entry, or one that fails isAlive, the head layout is removed and the normal
     * layout's top margin is cleared; its padding is left as it was.
     */
    public final void refreshBroadcast() {
        if (headFriend != null && isAlive(headFriend)) {
            showBroadcastContent();
        } else {

            RelativeLayout.LayoutParams normalBroadcastLayoutParams = (RelativeLayout.LayoutParams) normalBroadcastLayout.getLayoutParams();
            normalBroadcastLayoutParams.topMargin = 0;
            normalBroadcastLayout.setLayoutParams(normalBroadcastLayoutParams);
            broadcastLayout.setVisibility(View.GONE);
        }
    }


    public final void showBroadcastLayout() {

        if (broadcastLayout.getVisibility() == View.GONE) {
            showWithScale(broadcastLayout);
        }
        showBroadcastContent();
    }


    /**
     * Delivered on the main thread. Drops every row whose record id appears in the event's ids and
     * refreshes the adapter; friendList must already be bound, and an event with no ids changes
     * nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelRecordsEvent event) {
        if (event.getRecordIds().length > 0) {
            List<?> temp = Arrays.asList(event.getRecordIds());
            Iterator<JMHallBroadCastFriend> iterator = friendList.iterator();
            while (iterator.hasNext()) {
                if (temp.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            scrollAdapter.replaceAll(friendList);
        }
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_scroll;
    }
}
