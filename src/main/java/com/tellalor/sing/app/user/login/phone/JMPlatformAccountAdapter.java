/*
 * Shows a list of phone-bound player accounts as rows with a circular avatar and an account
 * number, and tracks one selected row. selectedPosition starts at 0 and is shared by binding,
 * which gives only that row the highlight background, and by getSelectedId and getSelectedItem,
 * which read the item at that position. Changing the selection through setSelectedPosition rebinds
 * every row so the old highlight is cleared.
 */
package com.tellalor.sing.app.user.login.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import pb.nano.JmUserExt;

public class JMPlatformAccountAdapter extends JMBaseRecyclerAdapter<JmUserExt.JmBindPhonePlayer , JMPlatformAccountAdapter.PlatformAccountViewHolder> {
    /**
     * Index into the adapter's items; writing it directly instead of through setSelectedPosition
     * does not refresh the rows.
     */
    public int selectedPosition = 0;
    public JMPlatformAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatformAccountViewHolder customViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_item_platform_account, parent, false);
        return new PlatformAccountViewHolder(view);
    }


    /**
     * Returns the id of the selected player, or 0 when getItem gives null for the current
     * position.
     */
    public long getSelectedId() {
        JmUserExt.JmBindPhonePlayer player = getItem(selectedPosition);
        if (player != null) {
            return player.id;
        }
        return 0L;
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformAccountViewHolder holder, int position) {
        if (position == selectedPosition) {
            holder.background.setBackgroundResource(R.drawable.user_plat_account_bg);
        } else {
            // Resource 0 removes the background, so a recycled row that was once highlighted loses
            // it.
            holder.background.setBackgroundResource(0);
        }
        JmUserExt.JmBindPhonePlayer item = getItem(position);
        GlideLoader.loadCircleImage(holder.avatar, JMPathData.getHeadImgUrl(item.icon), 0);
        // Prefers id2 when it is set: id2 = 0 with id = 123 shows "123", while any nonzero id2 is
        // shown in place of id.
        if (item.id2 != 0L) {
            holder.accountText.setText(item.id2 + "");
        } else {
            holder.accountText.setText(item.id + "");
        }
    }

    public static class PlatformAccountViewHolder extends RecyclerView.ViewHolder {
        public TextView accountText;
        public ImageView avatar;
        public LinearLayout background;
        public PlatformAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            accountText = itemView.findViewById(R.id.platform_account_tv);
            avatar = itemView.findViewById(R.id.platform_account_iv);
            background = itemView.findViewById(R.id.plat_account_bg);
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows rather than just two, since both the old and the new row change
        // background.
        notifyDataSetChanged();
    }

    public JmUserExt.JmBindPhonePlayer getSelectedItem() {
        return getItem(selectedPosition);
    }
}
