/*
 * Shows a hall friend-broadcast card made of a pinned head broadcast above a three-row horizontal
 * danmu list on a looping scroll view. initContentView wires the views, the staggered grid with
 * its adapter, and click handlers that open the make-friend flow. bindContentData must run next:
 * it picks the head entry from the module list and fills friendList from limitList. Live pushes
 * then either replace the head entry or overwrite the first danmu row, and a DelRecordsEvent
 * removes deleted records. headFriend and friendList are the state that all these paths read and
 * write.
 */
package app.hall.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.display2.DensityUtil;
import app.event.DelRecordsEvent;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.bean.JMHallBroadCastFriend;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemBCDanmuAdapter;
import com.tellalor.sing.app.hall.hall.viewpool.widget.JWLoopScrollRecyclerView;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HallBroadcastDanmuCard extends BroadCastCard {

    public RelativeLayout broadcastTopLayout;
    public LinearLayout topLayout;
    public TextView nameText;
    public TextView contentText;
    public ImageView headImage;
    public LinearLayout containerLayout;

    public JWLoopScrollRecyclerView danmuRecycler;
    public JSCardItemBCDanmuAdapter adapter;

    public JMHallBroadCastFriend headFriend;
    public List<JMHallBroadCastFriend> friendList;

    @Override
    public void bindContentData(JMHallModBean hallModBean, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        // The head entry is taken from the whole module list, while the danmu rows below come from
        // limitList's result.
        headFriend = JMHallBroadCastFriend.getHeadBcFriend(JMHallBroadCastFriend.toList(hallModBean.getList()));

        refreshVisibility();

        friendList = JMHallBroadCastFriend.toList(limitList(hallModBean));

        adapter.replaceAll(friendList);
    }

    @Override
    public void doBroadcastPushRefresh(JMHallEvent.OnHallFriendBroadcast event) {
        // Pushes are ignored unless JYHallActivity is the top activity, so the card does not
        // change while another screen is in front.
        if (!(com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof JYHallActivity)) {
            return;
        }

        if (event.getHallFriendBroadcast().type == 1) {
            // A type 1 push replaces the head entry both here and in the bound module list, so a
            // later rebind from mHallModBean keeps it.
            headFriend = JMHallBroadCastFriend.convert(event.getHallFriendBroadcast());
            JMHallBroadCastFriend.setHeadBcFriend(mHallModBean.getList(), event.getHallFriendBroadcast());
            updateBroadcast();
        } else {
            // friendList must already be bound; an empty list has no first row to overwrite.
            if (!friendList.isEmpty()) {
                friendList.set(0, JMHallBroadCastFriend.convert(event.getHallFriendBroadcast()));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requires headFriend to be non-null. The hide is scheduled only while isAlive passes, and it
     * uses the entry's end time.
     */
    public final void showBroadcast() {

        topLayout.setVisibility(View.VISIBLE);
        contentText.setText(headFriend.getContent());
        nameText.setText(headFriend.getName());
        GlideLoader.loadCircleImage(headImage, JMPathData.getHeadImgUrl(headFriend.getIcon()), R.mipmap.skin_ic_default_round_dark_head);
        if (isAlive(headFriend)) {
            scheduleHide(topLayout, headFriend.getEndTime());
        }

        // Re-applies VISIBLE on a later main-loop pass, after any work already queued on the view
        // has run.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                topLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initContentView(View contentView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        topLayout = contentView.findViewById(R.id.hall_card_top_ll);
        broadcastTopLayout = (RelativeLayout) contentView.findViewById(R.id.hall_card_broadcast_top_rl);
        headImage = contentView.findViewById(R.id.hall_card_broadcast_iv);
        contentText = contentView.findViewById(R.id.hall_card_broadcast_content_tv);
        containerLayout = contentView.findViewById(R.id.hall_card_broadcast_contanier);
        nameText = contentView.findViewById(R.id.hall_card_broadcast_name_tv);
        danmuRecycler = contentView.findViewById(R.id.hall_card_danmu_rv);

        // Three horizontal rows; the decoration gets 4 dp and 40 dp of spacing, converted to
        // pixels once here.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        JMGridSpacingItemDecoration itemDecoration = new JMGridSpacingItemDecoration(DensityUtil.dp2px(4.0F), DensityUtil.dp2px(40.0F), false);
        danmuRecycler.addItemDecoration(itemDecoration);
        danmuRecycler.setLayoutManager(mLayoutManager);
        adapter = new JSCardItemBCDanmuAdapter(mContext);
        danmuRecycler.setAdapter(adapter);
        // The interval, direction and 0.5 dp step are handed to the looping view as they are;
        // their units are that widget's.
        danmuRecycler.setAutoScrollTimeInterval(14);
        danmuRecycler.setDirection(0);
        danmuRecycler.setIntervalScrollDistance(DensityUtil.dp2px(0.5f));

        broadcastTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMakeFriend();
            }
        });

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMakeFriend();
            }
        });
    }

    /**
     * Called on every bind: a null head entry, or one that fails isAlive, collapses the top
     * layout; otherwise the layout is shown and refilled.
     */
    public final void refreshVisibility() {
        if (headFriend != null && isAlive(headFriend)) {
            topLayout.setVisibility(View.VISIBLE);
            showBroadcast();
        } else {
            topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only a collapsed top layout gets the scale-in animation; a visible one just has its content
     * replaced.
     */
    public final void updateBroadcast() {

        if (topLayout.getVisibility() == View.GONE) {
            showWithScale(topLayout);
        }
        showBroadcast();
    }

    /**
     * Delivered on the main thread, so it can touch friendList and the adapter directly. Removes
     * every danmu row whose record id is among the event's ids, then hands the list back to the
     * adapter; an event with no ids changes nothing.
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

            adapter.replaceAll(friendList);
        }

    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_danmu;
    }
}
