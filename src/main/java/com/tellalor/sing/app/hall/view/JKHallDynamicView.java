/*
 * Inflates hall_dynamic_view into this FrameLayout and exposes its quality label, head frame,
 * recommendation image, room number and invite text as public fields. Every constructor ends in
 * the three-argument one, which inflates before initViews runs, so callers can use the fields
 * right after construction.
 */
package com.tellalor.sing.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivo.common.R;

public class JKHallDynamicView extends FrameLayout {
    public TextView highQualityText;
    public FrameLayout headImageFrame;
    public ImageView recomandImage;
    public TextView roomNumberText;
    public TextView roomInvitingDescText;

    public JKHallDynamicView(@NonNull Context context) {
        this(context,null);
    }

    public JKHallDynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JKHallDynamicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.hall_dynamic_view,this,true);
        initViews();
    }

    /**
     * Runs once per instance from the constructor; each cast must match the view type declared in
     * the layout, or a ClassCastException ends construction.
     */
    public final void initViews() {
        highQualityText= (TextView) findViewById(R.id.tv_hight_quality);
        headImageFrame= (FrameLayout) findViewById(R.id.flt_head);
        recomandImage= (ImageView) findViewById(R.id.iv_recommand);
        roomNumberText= (TextView) findViewById(R.id.tv_room_number);
        roomInvitingDescText= (TextView) findViewById(R.id.tv_room_inviting_desc);
    }
}
