/*
 * Base adapter for a RecyclerView of square avatars, showing at most eight items. Subclasses
 * report the data count and fill each ImageView. This class creates the item views and a
 * GridLayoutManager whose span sizes come from spanSizes. The fields context, spanCount and
 * spanSizes must be set before createLayoutManager or view creation runs.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget.rvHomeAvatar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RvHomeAvatarAdapter extends RecyclerView.Adapter<RvHomeAvatarAdapter.RvHomeAvatarHolder> {

    public Context context;
    public int spanCount; // 布局列数
    public int spanSizes[]; // 每个item占的span

    // 最多显示8个
    public final int getVisibleCount() {
        // With 12 data entries only 8 are shown; with 3, all 3 are shown.
        return Math.min(getDataCount(), 8);
    }

    // 获取数据数量
    public abstract int getDataCount();

    // 创建按spanSizes分配宽度的layoutManager
    public GridLayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // spanSizes needs at least getVisibleCount entries, each no larger than spanCount,
                // because position indexes it directly; e.g. spanCount 4 with {2,2,1,1,1,1} gives
                // two wide avatars, then four single ones.
                return spanSizes[position];
            }
        });

        return layoutManager;
    }

    @Override
    public void onBindViewHolder(@NonNull RvHomeAvatarHolder holder, int position) {
        ImageView avatar = holder.avatar;
        bindAvatar(avatar, position);
    }

    // 子类实现定制的ImageView
    public abstract void bindAvatar(ImageView imageView, int position);

    @NonNull
    @Override
    public RvHomeAvatarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvHomeAvatarViewItem avatarViewItem = new RvHomeAvatarViewItem(context);
        return new RvHomeAvatarHolder(avatarViewItem);
    }

    @Override
    public int getItemCount() {
        return getVisibleCount();
    }

    public class RvHomeAvatarHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;

        public RvHomeAvatarHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes an RvHomeAvatarViewItem,
            // which is an ImageView.
            avatar = (ImageView) itemView;
        }
    }
}
