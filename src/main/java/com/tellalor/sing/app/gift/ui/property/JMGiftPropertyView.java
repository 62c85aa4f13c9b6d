package com.tellalor.sing.app.gift.ui.property;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.dravivo.common.R;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.user.IJMUserService;

import app.gift.GiftManager;
import app.service.ServiceLocator;
import ui.gift.top.GalleVioTopPresenter;
import ui.gift.top.GiftTopView;

/**
 * The selected gift's properties in the gift panel's send bar: its name, description and price; and
 * the user's gold and diamonds, with the recharge offered when a gift costs more gold than he has.
 */
public class JMGiftPropertyView extends MVPBaseLinearLayout<GiftTopView, GalleVioTopPresenter> implements GiftTopView {

    private final TextView mNameView;
    private final TextView mDescriptionView;
    private final TextView mPriceView;
    private final TextView mGoldView;
    private final TextView mDiamondView;

    public JMGiftPropertyView(Context context) {
        this(context, null);
    }

    public JMGiftPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mNameView = new TextView(context);
        mDescriptionView = new TextView(context);
        mPriceView = new TextView(context);
        mGoldView = new TextView(context);
        mDiamondView = new TextView(context);
        addView(mNameView);
        addView(mDescriptionView);
        addView(mPriceView);
        addView(mGoldView);
        addView(mDiamondView);
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        // the presenter tells changes; the panel opens with the gold and diamonds the user has
        setGoldCount(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getGold());
        setDiamondCount(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getTicket());
    }

    @Override
    public void setListener() {
    }

    @Override
    public GalleVioTopPresenter createPresenter() {
        return new GalleVioTopPresenter();
    }

    @Override
    public void setGoldCount(long gold) {
        mGoldView.setText(getContext().getString(R.string.label_coins) + " " + gold);
    }

    @Override
    public void setDiamondCount(int diamonds) {
        mDiamondView.setText(getContext().getString(R.string.label_diamonds) + " " + diamonds);
    }

    /**
     * The recharge dialog, unless the screen opened it for the same event (a room's tools, a call):
     * posted, so that one is in the fragment manager by then and RouterManager opens no second.
     */
    @Override
    public void showQuickReChargeView(long gold) {
        mHandler.post(() -> RouterManager.chargeDialog(getActivity(), false, 8));
    }

    /** The panel has nothing that depends on the withdraw password. */
    @Override
    public void onWithdrawPasswordSet() {
    }

    /** The panel's first-recharge tip is the panel's own (GalleVioPresenter sets it). */
    @Override
    public void setIsFirstCharge(boolean isFirst) {
    }

    /**
     * Shows the gift with this id; an unknown id clears the view.
     */
    public void showGift(int giftId) {
        JMGiftsBean gift = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(giftId);
        if (gift == null) {
            mNameView.setText("");
            mDescriptionView.setText("");
            mPriceView.setText("");
            return;
        }
        mNameView.setText(gift.getName());
        mDescriptionView.setText(gift.getGiftDescription());
        mPriceView.setText(getContext().getString(R.string.label_price) + " " + gift.getPrice());
    }
}
