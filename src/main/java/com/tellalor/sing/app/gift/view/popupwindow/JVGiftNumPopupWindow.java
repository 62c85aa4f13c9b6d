/*
 * A popup window that lists gift quantities in a RecyclerView and reports the chosen one. The
 * constructor inflates the layout, binds the recycler view and attaches the adapter. Callers then
 * fill it with setNumbers and size it with updateSize. Tapping a row, or calling selectNum, posts
 * the number on the EventBus as an IntPositionHolder. Only a tap also dismisses the window.
 */
package com.tellalor.sing.app.gift.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.dravivo.common.R;

import app.display2.DensityUtil;
import app.log.Logger;
import app.player.model.IntPositionHolder;
import event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 礼物数量选择列表
 */
public class JVGiftNumPopupWindow extends RelativePopupWindow {

    @BindView(R.id.gift_num_recycler)
    public RecyclerView mGiftNumRecycler;

    public JMGiftNumRecyclerAdapter adapter;

    public JVGiftNumPopupWindow(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Copies the array into a list and reverses it, so the last entry is shown first: {1, 10, 99}
     * is listed as 99, 10, 1.
     */
    public void setNumbers(int[] numbers) {
        List<Integer> araryList = new ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            araryList.add(numbers[i]);
        }
        Collections.reverse(araryList);
        adapter.setItems(araryList);
    }


    /**
     * Width is fixed at 68dp and height grows by 40.5dp per row; for example, 4 rows gives 162dp.
     */
    public void updateSize(int rows) {
        int width = DensityUtil.dp2px(68f);
        int height = DensityUtil.dp2px((float) (rows * 40.5));
        setWidth(width);
        setHeight(height);
    }

    /**
     * Posts the same event as a row tap but leaves the popup open, then refreshes the list.
     */
    public void selectNum(int num) {

        Logger.info("GiftSendView", "setSelectNum-->" + num);
        EventBus.post(new IntPositionHolder(num));
        adapter.notifyDataSetChanged();
    }

    public final void initView(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View messageView = inflater.inflate(R.layout.gift_num_list_layout, null);
        // The binding must come before anything below reads mGiftNumRecycler, because that is
        // where the field gets filled.
        ButterKnife.bind(this, messageView);
        setContentView(messageView);
        setFocusable(true);
        // Alpha byte e6 makes the background slightly translucent.
        setBackgroundDrawable(new ColorDrawable(0xe6232126)); // 设置背景色

        //设置List布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context);
        mGiftNumRecycler.setLayoutManager(layoutManager);
        adapter = new JMGiftNumRecyclerAdapter(context);

        mGiftNumRecycler.setAdapter(adapter);

        //List Item点击事件
        adapter.setOnItemClickListener(new JMBaseRecyclerAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position, View view) {

                // Only a non-null item posts the event and closes the popup; a null item does
                // nothing.
                Integer num = adapter.getItem(position);

                if (num != null) {
                    adapter.notifyDataSetChanged();
                    Logger.info("GiftSendView", "initView-->" + num);
                    EventBus.post(new IntPositionHolder(num));
                    dismiss();
                }
            }
        });
        mGiftNumRecycler.setFocusable(true);
    }
}
