/*
 * Renders one latest-gift record on a profile as a single vlayout row. It shows sender and
 * receiver avatars, names and sex icons, the gift count and the gift icon. Tapping an avatar posts
 * a TimedEntry event for that user, with taps throttled. The "more" link opens the record screen
 * for the profile's player. The row reads giftRecord, playerName and clickLimiter from public
 * fields that must be set before binding.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter;

import event.EventBus;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.util.ClickLimiter;
import com.dravivo.common.R;

import app.room.TimedEntry;

import app.gift.GiftManager;

import app.avatar.AvatarLoader;

import app.service.ServiceLocator;

import pb.nano.JmRoomExt;

public class JMUserLatestGiftRecordAdapter extends JMBaseDelegateAdapter<String> {

    public String playerName;
    protected JMUserLatestGiftRecordAdapter() {
        // Passes null context and layout helper and zero ids, so mContext, mPlayerId and the
        // layout helper come only from what sets them later.
        super(null, null, 0, 0, 0);
    }
    public JmRoomExt.JmGiveGift giftRecord;
    public ClickLimiter clickLimiter;

    @Override
    public int getItemCount() {
        // Always one row, whatever mDataList holds, so the item methods of the base class do not
        // change the count.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_latest_gift_record, parent, false);
        return new GiftRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no record the row keeps whatever it last showed, including its old listeners.
        if (giftRecord == null)
            return;
        GiftRecordHolder recordHolder = (GiftRecordHolder) holder;

        // Like the avatar listeners below, this reads playerName and mPlayerId when clicked, not
        // when bound.
        recordHolder.mTvRecordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/MyRecordActivity")
                        .withString("playerName",playerName)
                        .withLong("playerid",mPlayerId)
                        .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            }
        });
        recordHolder.mTvSendName.setText(giftRecord.sendName);
        recordHolder.mTvGetName.setText(giftRecord.recvName);
        // Only 1 gives the boy icon; any other value, for example 0 or 2, shows the girl icon.
        recordHolder.mIvSendSex.setImageResource(giftRecord.sendSex == 1 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
        recordHolder.mIvGetSex.setImageResource(giftRecord.recvSex == 1 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
        GlideLoader.loadCircleImage(recordHolder.mIvSendAvatar, JMPathData.getHeadImgUrl(giftRecord.sendIcon), R.mipmap.skin_ic_default_round_dark_head);
        GlideLoader.loadCircleImage(recordHolder.mIvGetAvatar, JMPathData.getHeadImgUrl(giftRecord.recvIcon), R.mipmap.skin_ic_default_round_dark_head);
        recordHolder.mTvNumber.setText(mContext.getString(R.string.user_zone_gift_send, giftRecord.giftNum));

        // The gift may be unknown to the local gift data. Then mIvGift is cleared.
        JMGiftsBean gift = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) giftRecord.giftId);
        if (gift != null) {
            AvatarLoader.loadCircleImageFromUrl(mContext, gift.getGiftIcon(), recordHolder.mIvGift, false);
        } else {
            recordHolder.mIvGift.setImageDrawable(null);
        }

        //点击头像
        recordHolder.mIvSendAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is this listener object, so sender and receiver taps throttle
                // separately, each with a window of 1000.
                if (clickLimiter.checkThrottle(this, 1000)) return;
                EventBus.post(new TimedEntry(giftRecord.sendId,false));
            }
        });
        recordHolder.mIvGetAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLimiter.checkThrottle(this, 1000)) return;
                EventBus.post(new TimedEntry(giftRecord.recvId,false));
            }
        });
    }

    /**
     * Inner class of the generic base, so the inherited constructor's ButterKnife.bind fills the
     * fields below.
     */
    public class GiftRecordHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_send_avatar)
        public ImageView mIvSendAvatar;
        @BindView(R.id.tv_send_name)
        public TextView mTvSendName;
        @BindView(R.id.iv_send_sex)
        public ImageView mIvSendSex;
        @BindView(R.id.tv_send)
        public TextView mTvSend;
        @BindView(R.id.iv_get_avatar)
        public ImageView mIvGetAvatar;
        @BindView(R.id.iv_get_sex)
        public ImageView mIvGetSex;
        @BindView(R.id.tv_get_name)
        public TextView mTvGetName;
        @BindView(R.id.tv_number)
        public TextView mTvNumber;
        @BindView(R.id.iv_gift)
        public ImageView mIvGift;
        @BindView(R.id.tv_record_more)
        public TextView mTvRecordMore;

        public GiftRecordHolder(View itemView) {
            super(itemView);
        }
    }
}
