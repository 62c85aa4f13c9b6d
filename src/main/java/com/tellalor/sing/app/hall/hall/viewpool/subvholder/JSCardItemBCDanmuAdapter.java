/*
 * Binds JMHallBroadCastFriend items to small danmu chips through the card adapter base.
 * getViewHolder wraps the base's item view in a BroadcastHolder. That holder finds the avatar and
 * text views once in initView and fills them for each position in bindData.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.bean.JMHallBroadCastFriend;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.List;

/**
 * Chip of the sideways danmu broadcast list: the sender's round avatar and message.
 */
public class JSCardItemBCDanmuAdapter extends JYCommonBaseCardAdapter<JSCardItemBCDanmuAdapter.BroadcastHolder, JMHallBroadCastFriend> {

    public JSCardItemBCDanmuAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_danmu);
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new BroadcastHolder(getItemView());
    }

    public class BroadcastHolder extends JMBaseCardItemViewHolder<JMHallBroadCastFriend> {
        public ImageView headImage;
        public TextView contentText;

        public BroadcastHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            headImage = itemView.findViewById(R.id.hall_card_broadcast_iv);
            contentText = itemView.findViewById(R.id.hall_card_broadcast_content_tv);
        }

        @Override
        public void bindData(List<JMHallBroadCastFriend> list, int pos) {
            JMHallBroadCastFriend friend = list.get(pos);
            // JMPathData turns the icon into a head image address, which is loaded as a circle,
            // with the round dark default head passed along as the third argument.
            GlideLoader.loadCircleImage(headImage, JMPathData.getHeadImgUrl(friend.getIcon()), R.mipmap.skin_ic_default_round_dark_head);
            // The chip shows only the message; unlike the scroll list's row, it has no name view.
            contentText.setText(friend.getContent());
        }
    }
}
