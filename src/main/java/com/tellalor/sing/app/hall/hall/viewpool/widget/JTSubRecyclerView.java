/*
 * RecyclerView that freezes its layout when built with attributes, as during XML inflation, so
 * layout and scroll requests are held off; the other two constructors leave it unfrozen.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class JTSubRecyclerView extends RecyclerView {


    public JTSubRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutFrozen(true);

    }
    public JTSubRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    public JTSubRecyclerView(Context context) {
        super(context);
    }
}
