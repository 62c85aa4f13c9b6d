/*
 * Feeds a RecyclerView with video thumbnails kept in memory as bitmaps. Callers append frames one
 * at a time with addBitmap or drop them all with clearBitmaps, and each change sends the matching
 * RecyclerView notification. Every item is a square, center-cropped ImageView built in code, so no
 * item layout file is involved.
 */
package com.tellalor.sing.app.hall.hall.video.editer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;

import java.util.ArrayList;

/**
 * Module:   TCVideoEditerAdapter
 * <p>
 * Function: 用于展示缩略图
 */
public class TCVideoEditerAdapter extends RecyclerView.Adapter<TCVideoEditerAdapter.ViewHolder> {
    public final Context context;
    /**
     * Backing list; its size is the item count, and index i is shown at adapter position i.
     */
    @NonNull public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * The item view is the ImageView itself, so the cast in the constructor relies on
     * onCreateViewHolder always passing an ImageView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }

    public TCVideoEditerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The bitmap is always appended at the end, while position only goes to the insert
     * notification, so callers should pass the current size for the view to stay in step with the
     * list.
     */
    public void addBitmap(int position, Bitmap bitmap) {
        bitmaps.add(bitmap);
        notifyItemInserted(position);
    }

    public void clearBitmaps() {
        bitmaps.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Width and height both use the thumb height dimension, giving square cells; for example a
        // 60px dimension yields 60x60 thumbnails cropped to fill.
        final int itemHeight =
                context.getResources().getDimensionPixelOffset(R.dimen.ugckit_item_thumb_height);

        ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(itemHeight, itemHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.imageView.setImageBitmap(bitmaps.get(i));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }
}
