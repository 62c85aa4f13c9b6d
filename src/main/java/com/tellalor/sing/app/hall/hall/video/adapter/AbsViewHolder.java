/*
 * Common holder base required by the adapter's type bound; it only wraps the row view.
 */
package com.tellalor.sing.app.hall.hall.video.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsViewHolder extends RecyclerView.ViewHolder {
    public AbsViewHolder(View itemView) {
        super(itemView);
    }
}
