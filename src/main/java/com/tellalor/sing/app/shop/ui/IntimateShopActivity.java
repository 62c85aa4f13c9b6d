/*
 * Fetches the friend's store once in setView, then builds one row per background item by hand into
 * a LinearLayout rather than a list adapter. intimateId ties both shop calls to the same friend.
 * Store results are moved to the UI thread before any row is built. Each row's button starts its
 * own purchase, whose outcome is only prompted, and the rows are not reloaded afterwards.
 */
package com.tellalor.sing.app.shop.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvenix.core.ui.Prompt;
import com.dravivo.common.R;
import com.tellalor.sing.app.JMCommonBaseActivity;
import com.tellalor.sing.app.shop.service.JMShopService;
import com.tellalor.sing.app.shop.ui.view.JMLabelImageView;
import com.tellalor.sing.service.user.IJMUserService;

import app.service.ServiceLocator;
import callback.ResultCallback;
import mvp.BasePresenter;
import pb.nano.JmFriendExt;
import shop.ShopService;

/**
 * The best friends' shop (the best-friend view's exchange button): the backgrounds on sale for the
 * friend of intimate_id, each bought with gold for that friend through the shop service; the
 * friend's name and intimacy value head the page.
 */
public class IntimateShopActivity extends JMCommonBaseActivity<Object, BasePresenter<Object>> {
    private TextView titleView;
    private LinearLayout goodsList;
    /**
     * Read once in setView and used for the store query and every purchase; it is 0 when the extra
     * is missing.
     */
    private long intimateId;

    @Override
    public BasePresenter<Object> createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_intimate_shop;
    }

    @Override
    public void findView() {
        titleView = findViewById(R.id.intimateShopTitleTV);
        goodsList = findViewById(R.id.intimateShopGoodsLL);
    }

    @Override
    public void setView() {
        intimateId = getIntent().getLongExtra("intimate_id", 0);
        // A missing name or value extra is written as the text "null", because Java string
        // concatenation renders null that way.
        titleView.setText(getIntent().getStringExtra("intimate_name") + " " + getIntent().getStringExtra("intimate_value"));
        shop().queryStoreData(myId(), intimateId, new ResultCallback<JmFriendExt.JmIntimateStoreRes>() {
            @Override
            public void deliver(int code, JmFriendExt.JmIntimateStoreRes data, Throwable exception) {
                // The callback thread is not fixed here, so row building and the error prompt are
                // posted to the UI thread, where views may be changed.
                runOnUiThread(() -> {
                    if (data != null) {
                        showGoods(data);
                    } else {
                        Prompt.showDefault(exception.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void setListener() {
    }

    private void showGoods(JmFriendExt.JmIntimateStoreRes store) {
        // Clearing first means a second store result replaces the rows instead of adding a
        // duplicate set.
        goodsList.removeAllViews();
        for (JmFriendExt.JmIntimateStoreGoods goods : store.background) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_intimate_shop_goods, goodsList, false);
            JMLabelImageView image = row.findViewById(R.id.intimateGoodsIV);
            // The image's label shows the bare goods id, so goods 501 is labelled "501".
            image.setTextTitle(String.valueOf(goods.goodsId));
            // Each lambda captures its own row's goods, so a tap buys the item in that row.
            row.findViewById(R.id.intimateBuyBtn).setOnClickListener(v -> buy(goods.goodsId));
            // Each row spans the full width of the list and takes its own content height.
            goodsList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void buy(long goodsId) {
        // The goods id fills two argument slots and the next two are 0. The friend's id stands
        // next to the buyer's id, so the purchase goes to that friend.
        shop().buyGoods(myId(), intimateId, goodsId, goodsId, 0, 0, new ResultCallback<Object>() {
            @Override
            public void deliver(int code, Object data, Throwable exception) {
                // 32001: not enough gold, told in words as the mall tells it
                Prompt.showDefault(exception == null ? getString(R.string.buy_successed)
                        : code == 32001 ? getString(R.string.ToastPrompt_CoinNotEnough) : exception.getMessage());
            }
        });
    }

    /**
     * The registered ShopService is cast to JMShopService for queryStoreData and buyGoods, so any
     * other implementation fails with a ClassCastException.
     */
    private static JMShopService shop() {
        return (JMShopService) ServiceLocator.getService(ShopService.class);
    }

    private static long myId() {
        // The signed-in user's id is read again on each call rather than being kept in a field.
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
    }
}
