/*
 * RecyclerView adapter that lists room background images shared with a friend. Each row shows a
 * shortened name pair, the remaining time, and a marker if the image is currently in use. The
 * adapter copies the given list once at construction and binds rows from that copy. A click on a
 * row or on its preview label looks up that row's image by adapter position and passes it to the
 * registered listener. Each holder sizes its picture from the screen width when it is created.
 */
package com.tellalor.sing.app.room.setting.intimatebg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmRoomExt.JmRoomImage;

public class JGIntimateBgAdapter extends RecyclerView.Adapter<JGIntimateBgAdapter.BgViewHolder> {

    public interface OnIntimateClickListener {
        void onUseClick(JmRoomImage bgInfo);

        void onPreviewClick(JmRoomImage bgInfo);
    }

    /**
     * Filled only in the constructor; later changes to the caller's list do not appear here.
     */
    public List<JmRoomImage> items = new ArrayList<>();
    public OnIntimateClickListener listener;

    //使用中的roomImageId
    public long selectRoomImageId;


    public JGIntimateBgAdapter(List<JmRoomImage> data, long selectRoomImage) {
        selectRoomImageId = selectRoomImage;
        items.clear();
        items.addAll(data);
    }

    @NonNull
    @Override
    public BgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_intimate_bg_item, parent, false);
        return new BgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BgViewHolder holder, int position) {
        JmRoomImage item = items.get(position);
        // 取前6个字符
        String name = item.imageName;
        // Names longer than five characters are cut to their first six characters plus an
        // ellipsis, e.g. "abcdefgh" becomes "abcdef...".
        if (name.length() > 5) {
            name = name.substring(0, 6) + "...";
        }

        String friendName = item.friendName;
        // Friend names longer than four characters keep their first five, so "abcdefg" becomes
        // "abcde...", and the result reads name(与friend共有).
        if (friendName.length() > 4) {
            friendName = friendName.substring(0, 5) + "...";
        }
        String finalNameDesc = name + "(与" + friendName + "共有)";
        holder.descView.setText(finalNameDesc);
        //设置剩余时间

        String leftTimeText = formatExpireTime(item.expireAt);
        holder.leftTimeView.setText("剩余时间" + leftTimeText);
        // The in-use marker needs a positive id, so an id of 0 leaves every row unmarked even if
        // an image also has id 0.
        if (selectRoomImageId > 0 && selectRoomImageId == item.imageId) {
            holder.usingView.setVisibility(View.VISIBLE);
        } else {
            holder.usingView.setVisibility(View.GONE);
        }

        // 加载图片
        GlideLoader.loadBg(holder.pictureView, "");
    }

    /**
     * 转换成天，小时，分钟
     */
    public final String formatExpireTime(int expireTime) {
        // expireTime is read as seconds, and any value at or above 155520000 is shown as permanent
        // before the unit checks run.
        if (expireTime >= 155520000) {
            return "永久";
        }
        // Comparisons are strict and division truncates: 90000 gives "1天", exactly 86400 falls
        // through to "24小时", 7200 gives "2小时", and 3600 gives "60分钟".
        if (expireTime > 86400) {
            return expireTime / (86400) + "天";
        } else if (expireTime > 3600) {
            return expireTime / (3600) + "小时";
        } else {
            return expireTime / 60 + "分钟";
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnIntimateClickListener(OnIntimateClickListener listener) {
        this.listener = listener;
    }

    public class BgViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;
        public TextView leftTimeView;
        public TextView previewView;
        public TextView usingView;

        public ImageView pictureView;

        public BgViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.room_tv_intimate_item_desc);
            leftTimeView = itemView.findViewById(R.id.room_tv_intimate_item_left_time);
            previewView = itemView.findViewById(R.id.room_tv_intimate_item_preview);
            pictureView = itemView.findViewById(R.id.room_iv_intimate_item_picture);
            usingView = itemView.findViewById(R.id.room_tv_intimate_item_using);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Rows work without a listener; clicks are simply ignored until
                    // setOnIntimateClickListener is called.
                    if (listener != null) {
                        listener.onUseClick(items.get(position));
                    }
                }
            });
            previewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null) {
                        listener.onPreviewClick(items.get(position));
                    }
                }
            });
            // 图片宽度为屏幕宽度的0.9减去36dp，高度为宽度的0.47
            int width = (int) (0.9f * (DensityUtil.getScreenWidth()) - DensityUtil.dip2px(36));
            // The cast requires the layout to place the picture inside a FrameLayout. On a 1080px
            // screen where 36dp is 108px, the width is 972 - 108 = 864px and the height is
            // (int)(864 * 0.47) = 406px.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pictureView.getLayoutParams();
            params.width = width;
            params.height = (int) (width * 0.47f);
            // requestLayout makes the new size take effect on the next layout pass.
            pictureView.requestLayout();
        }
    }
}
