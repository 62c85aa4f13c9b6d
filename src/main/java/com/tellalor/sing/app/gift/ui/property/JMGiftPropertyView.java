package com.tellalor.sing.app.gift.ui.property;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellalor.sing.service.gift.data.JMGiftsBean;

import app.gift.GiftManager;
import app.service.ServiceLocator;

/**
 * The selected gift's properties in the gift panel's send bar: its name, description and price.
 */
public class JMGiftPropertyView extends LinearLayout {

    private final TextView mNameView;
    private final TextView mDescriptionView;
    private final TextView mPriceView;

    public JMGiftPropertyView(Context context) {
        this(context, null);
    }

    public JMGiftPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mNameView = new TextView(context);
        mDescriptionView = new TextView(context);
        mPriceView = new TextView(context);
        addView(mNameView);
        addView(mDescriptionView);
        addView(mPriceView);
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
        mPriceView.setText(String.valueOf(gift.getPrice()));
    }
}
