/*
 * Binds gift rank entries to avatar items for the row in JARankViewGroup. Each item inflates
 * hall_card_rank_top_imageview. Binding picks a ring background for the first three positions,
 * shows the top icon on the last position only, and loads the entry's avatar URL as a circle image
 * with no placeholder.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.GiftRankItem;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

public class JWRankHeadViewAdapter extends JMBaseRecyclerAdapter<GiftRankItem, JWRankHeadViewAdapter.ItemviewHolder> {

    public JWRankHeadViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemviewHolder customViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_rank_top_imageview, null);
        return new ItemviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemviewHolder holder, int position) {
        GiftRankItem data = getItem(position);

        // The icon goes on the last position, not the first: with three items, position 2 shows it
        // and positions 0 and 1 hide it. Both branches set visibility because holders are reused
        // between positions.
        if (position == getItemCount() - 1) {
            holder.topIcon.setVisibility(View.VISIBLE);
        } else {
            holder.topIcon.setVisibility(View.GONE);
        }
        // Positions 0, 1 and 2 get the three, second and plain backgrounds in that order. Later
        // positions get no background from this method.
        if (position == 0) {
            holder.headImage.setBackgroundResource(R.drawable.hall_rank_image_three_bg);
        } else if (position == 1) {
            holder.headImage.setBackgroundResource(R.drawable.hall_rank_image_second_bg);
        } else if (position == 2) {
            holder.headImage.setBackgroundResource(R.drawable.hall_rank_image_bg);
        }
        GlideLoader.loadCircleImage(holder.headImage, JMPathData.getHeadImgUrl(data.icon), 0);
    }


    public class ItemviewHolder extends RecyclerView.ViewHolder {

        public ImageView topIcon;
        public ImageView headImage;
        public RelativeLayout headContainer;
        public ItemviewHolder(View itemView) {
            super(itemView);
            topIcon = itemView.findViewById(R.id.hall_rank_top_iv);
            headImage = itemView.findViewById(R.id.rank_head_iv);
            headContainer = itemView.findViewById(R.id.rank_head_container);
        }
    }
}
