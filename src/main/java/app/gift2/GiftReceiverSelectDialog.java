/*
 * Dialog, anchored at the bottom left, that lets the sender of a gift pick which players receive
 * it. The caller must call setData and setTotalCount before onCreate, since initView reads the
 * list, the count and the gift's allSend flag there. When the gift allows sending to all, the
 * dialog shows a select-all checkbox; otherwise it shows a single-choice label. A row tap toggles
 * one player and posts a holder type on the event bus that tells selection apart from deselection
 * and multi-choice from single-choice mode. The select-all box sets every player and posts the
 * whole list, and a BooleanFlagHolder event received while attached sets that box.
 */
package app.gift2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellalor.sing.app.gift.view.MyJMCheckbox;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.bean.JMPlayerBean;
import com.tellalor.sing.util.ClickLimiter;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import app.gift.GiftDataManager;
import app.gift.GiftManager;

import app.display2.DensityUtil;
import app.log.Logger;
import app.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import event.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import app.player.model.BooleanFlagHolder;
import app.player.model.PlayerBeanHolder;
import app.player.model.PlayerInfoHolder;
import app.player.model.PlayerListHolder;
import app.player.model.PlayerSelectionHolder;
import app.player.model.TargetPlayerHolder;

/**
 * 发送礼物时选择接收人的弹窗
 */
public class GiftReceiverSelectDialog extends Dialog {

    public GiftDataManager giftDataManager;
    /**
     * Starts empty; setData replaces this reference and initView hands it to the adapter, so the
     * rows and selectItem work on the same list.
     */
    public List<JMPlayerBean> players = new ArrayList<>();

    public MyJMCheckbox allCheckBox;
    public GiftNameAdapter adapter;
    public Context context;

    /**
     * 程序默认true
     */
    public boolean allSend = true;

    public TextView singleChooseText;

    public JMGiftsBean gift;

    /**
     * 与列表人数相等时默认全选
     */
    public int totalCount;

    /**
     * Row taps that this limiter reports as too soon are dropped before selectItem runs.
     */
    public ClickLimiter clickGuard;

    public GiftReceiverSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Runs from the constructor, so the gift data manager and click limiter exist before onCreate
     * builds the view.
     */
    public final void init(Context context) {
        this.context = context;
        GiftManager manager = ServiceLocator.getService(GiftManager.class);
        giftDataManager = manager.getGiftDataManager();
        clickGuard = new ClickLimiter();
    }

    public final void initView() {
        View popView = View.inflate(context, R.layout.gift_name_pop_custom, null);
        setContentView(popView);
        setupWindow();
        setCanceledOnTouchOutside(true);

        ListView listView = popView.findViewById(R.id.name_listview);
        allCheckBox = popView.findViewById(R.id.all_checkbox);
        singleChooseText = popView.findViewById(R.id.single_choose);

        adapter = new GiftNameAdapter();
        adapter.setItems(players);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A true result means the tap is throttled; returning here leaves selection and
                // events untouched.
                if(clickGuard.checkThrottle(view, 500)){
                    return;
                }
                selectItem(position);
            }
        });

        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With allSend false the box is hidden, and this guard also keeps a click from
                // selecting everyone in single-choice mode.
                if (!allSend) {
                    return;
                }
                final boolean checked = allCheckBox.isChecked();
                for (JMPlayerBean player : players) {
                    player.setSelected(checked);
                }
                adapter.setItems(players);
                // Posts the full list once after changing all flags, instead of one event per
                // player.
                EventBus.post(new PlayerListHolder(players));
            }
        });

        // With totalCount left at its default 0, an empty player list also starts with the
        // select-all box checked.
        if (players.size() == totalCount) {
            // 如果发送的人数等于总人数，就全选
            setAllChecked(true);
        }

        // 如果某个礼物允许所有人选择才进行全选
        if (allSend) {
            allCheckBox.setVisibility(View.VISIBLE);
            singleChooseText.setVisibility(View.GONE);
        } else {
            allCheckBox.setVisibility(View.GONE);
            singleChooseText.setVisibility(View.VISIBLE);
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        int height = window.getDecorView().getHeight();

        // The cap is 80 percent of screen height, e.g. 1600 px on a 2000 px screen; the height is
        // overridden only when the decor view already reaches the cap.
        int maxHeight = (int) (dm.heightPixels * 0.8);
        if (height >= maxHeight) {
            wl.height = (int) (dm.heightPixels * 0.8);
        }

        //距底部64dp
        wl.x = 10;
        // Because gravity is LEFT and BOTTOM, x and y are offsets from the left and bottom edges;
        // y is converted from dp to pixels while x stays in raw pixels.
        wl.y = DensityUtil.dpToPx(64F);
        window.setAttributes(wl);
    }

    public final void selectItem(int position) {
        // Positions past the end of the list are ignored, so a stale tap after the list shrinks
        // does nothing.
        if (position >= players.size()) {
            return;
        }

        JMPlayerBean player = players.get(position);

        final boolean selected = !player.isSelected();
        player.setSelected(selected);

        // Multi-choice only touches the tapped player, and any deselection unchecks select-all,
        // since not everyone is chosen any more.
        if (allSend) {
            if (selected) {
                EventBus.post(new PlayerBeanHolder(player));
            } else {
                EventBus.post(new PlayerSelectionHolder(player));
                allCheckBox.setChecked(false);
            }
        } else {
            // Single-choice clears every other player by id, e.g. with B selected, tapping A
            // selects A and clears B and C; tapping the selected A again leaves nobody chosen.
            for (ListIterator<JMPlayerBean> it = players.listIterator(); it.hasNext(); ) {
                JMPlayerBean next = it.next();
                if (player.getId() != next.getId()) {
                    next.setSelected(false);
                }
            }
            if (selected) {
                EventBus.post(new PlayerInfoHolder(player));
            } else {
                EventBus.post(new TargetPlayerHolder(player));
            }
        }

        // Redraws the rows so the checkboxes show the changed flags, including those cleared in
        // single-choice mode.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void setData(List<JMPlayerBean> players, JMGiftsBean gift) {
        this.players = players;
        this.gift = gift;
        // With a null gift, allSend keeps its previous value, true unless an earlier gift set it
        // otherwise.
        if (gift != null) {
            allSend = gift.getGiftConfigItem().allSend;
        }
    }


    /**
     * Delivered on the main thread, so it can touch the checkbox directly; a null holder is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAllCheckBoxStatus(BooleanFlagHolder holder) {
        Logger.debug("GiftReceiverSelectDialog", "onChangeAllCheckBoxStatus");
        if (holder != null) {
            setAllChecked(holder.getEnabled());
        }
    }

    public final void setAllChecked(boolean checked) {
        // Depends on initView having set allCheckBox, so it may only run after onCreate.
        allCheckBox.setChecked(checked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the view here rather than in the constructor, which lets setData and
        // setTotalCount take effect first.
        initView();
    }

    /**
     * Registered on every attach, after initView, so no event arrives before allCheckBox exists;
     * unregistered in onDetachedFromWindow.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    public void setTotalCount(int count) {
        // Compared with the player count in initView, so it only matters if set before onCreate.
        totalCount = count;
    }
}
