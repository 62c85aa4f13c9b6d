/*
 * Compound LinearLayout that inflates the black-gold container layout into itself, binds its child
 * views through ButterKnife, and fills them from a fly-screen bean: circular avatars for sender
 * and receiver with a default head placeholder, and the two names joined by "&". Every constructor
 * runs initView, so the bound fields exist before setPrictureData is called.
 */
package com.tellalor.sing.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.common.data.JMFlyScreenBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.dravivo.common.R;

import app.log.Logger;

import app.service.ServiceLocator;

public class JMBlackGoldContainerLayout extends LinearLayout {
    @BindView(R.id.root_view)
    public FrameLayout mRootView;
    @BindView(R.id.fl_black_gold)
    public FrameLayout mFlBlackGold;
    @BindView(R.id.iv_giver)
    public ImageView mIvGiver;
    @BindView(R.id.iv_recipient)
    public ImageView mIvRecipient;
    @BindView(R.id.tv_youandme)
    public TextView mTvYouandme;
    @BindView(R.id.giver_name)
    public TextView mGiverName;
    @BindView(R.id.recipient_name)
    public TextView mRecipientName;
    @BindView(R.id.ll_black_gold_picture)
    public RelativeLayout mLlBlackGoldPicture;

    public JMBlackGoldContainerLayout(Context context) {
        super(context);
        initView(context);
    }

    public JMBlackGoldContainerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JMBlackGoldContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // Passing this as root attaches the inflated views under this layout, which is where
        // ButterKnife then looks the ids up.
        LayoutInflater.from(context).inflate(R.layout.gift_black_gold_container_layout,this);
        ButterKnife.bind(JMBlackGoldContainerLayout.this);
    }
    /**
     * A null bean is logged and leaves every view unchanged.
     */
    public void setPrictureData(JMFlyScreenBean flyScreenBean){
        if (flyScreenBean == null){
            Logger.warn("BlackGoldContainerLayout", " flyScreenBean is null");
            return;
        }

        // A room with exactly 60 seats gets a transparent root background; any other seat count
        // keeps the layout's own background. The lookup chain is read on every call.
        if(ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getSeatCount() ==60){
            mRootView.setBackground(getResources().getDrawable(R.color.transparent));
        }
        Logger.infoFormatted("BlackGoldContainerLayout","FlyScreenBean =%s", flyScreenBean.toString());
        // The picture row is made visible on every call, even if it was hidden before.
        mLlBlackGoldPicture.setVisibility(VISIBLE);
        GlideLoader.loadCircleAvatar(mIvGiver, flyScreenBean.getSenderIconUrl(), R.mipmap.skin_ic_default_round_dark_head);
        GlideLoader.loadCircleAvatar(mIvRecipient, flyScreenBean.getReceive_icon(), R.mipmap.skin_ic_default_round_dark_head);
        mGiverName.setText(flyScreenBean.getFromName());
        mTvYouandme.setText("&");
        mRecipientName.setText(flyScreenBean.getToName());
    }
}
