/*
 * Feeds a RecyclerView from a list of JmRoomImage protobuf items, picking one of two row layouts
 * per item and forwarding row taps to a single registered listener. getItemViewType maps each item
 * to type 0 or 1 from its imageId, and onCreateViewHolder inflates the matching layout and holder.
 * Both holders look up the tapped item by adapter position in the shared images list. replaceAll
 * swaps the whole list and reports it as a removal followed by an insertion. The listener is
 * optional, and taps are dropped while it is null.
 */
package com.tellalor.sing.app.room.main.chair.intimatechair.bgadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmRoomExt;

public class JXIntimateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list used by binding, view-type lookup and both click handlers. It is public, so
     * edits made to it directly without a notify call leave the RecyclerView out of step with its
     * contents.
     */
    public List<JmRoomExt.JmRoomImage> images = new ArrayList<>();


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JmRoomExt.JmRoomImage item = images.get(position);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            GlideLoader.loadBg(imageHolder.image, "");
        } else if (holder instanceof TextViewHolder) {
            TextViewHolder textHolder = (TextViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so the null return below is not reached through it.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_intimate_image_item, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_intimate_image_item_noe, parent, false);
            return new TextViewHolder(view);
        }
        return null;
    }

    public void replaceAll(List<JmRoomExt.JmRoomImage> itemList) {
        // The size is read before clear so the removal notice covers the old rows; an empty old
        // list gives a zero-length range. The new items are added into the existing list object,
        // so the field's reference never changes.
        final int previousSize = this.images.size();
        this.images.clear();
        this.notifyItemRangeRemoved(0, previousSize);
        this.images.addAll(itemList);
        this.notifyItemRangeInserted(0, this.images.size());
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {

        JmRoomExt.JmRoomImage item = images.get(position);
        // For example, imageId 7 gives type 0 (image layout, ImageViewHolder), while imageId 0 or
        // any negative value gives type 1 (TextViewHolder).
        if (item.imageId > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.room_iv_intimate_item_image);
            // Only the image view is clickable in this holder, whereas TextViewHolder listens on
            // the whole row.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to an adapter item, for
                    // example while it is being removed, so the tap is ignored rather than
                    // indexing images with -1.
                    int position1 = getAdapterPosition();
                    if (position1 == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(images.get(position1));
                    }
                }
            });
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public TextViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.room_iv_intimate_item_textview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(images.get(position));
                    }
                }
            });

        }
    }
    public JXIntimateImageAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(JmRoomExt.JmRoomImage item);
    }

    public void setOnItemClickListener(JXIntimateImageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }



}
