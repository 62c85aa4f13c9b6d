/*
 * RecyclerView that accepts only an RvHomeAvatarAdapter and, on setAdapter, also installs the grid
 * layout manager built by that adapter.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget.rvHomeAvatar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RvHomeAvatarView extends RecyclerView {

    public RvHomeAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(@Nullable RvHomeAvatarAdapter adapter) {
        super.setAdapter(adapter);

        // spanCount must already be set here, and spanSizes before layout, since span lookups read
        // it.
        setLayoutManager(adapter.createLayoutManager());
    }
}
