/*
 * Inflates the fragment_latest_list_item layout into this FrameLayout and keeps its room name,
 * number and id texts, lock and head images, quality label, guard view and root layout in public
 * fields for callers to fill. Every constructor chains to the three-argument one, which inflates
 * before calling initViews, so the fields are set by the time construction returns.
 */
package com.tellalor.sing.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivo.common.R;

public class JKHallCustomLabelView extends FrameLayout {
    public TextView highQualityText;
    public TextView latestRoomNumberText;
    public ImageView latestLockImage;
    public ImageView latestHeadImage;
    public TextView latestRoomNameText;
    public TextView latestRoomIdText;
    public RelativeLayout latestRootLayout;
    public View guardAngelView;

    public JKHallCustomLabelView(@NonNull Context context) {
        this(context, null);
    }

    public JKHallCustomLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JKHallCustomLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_latest_list_item,this,true);
        initViews();
    }

    /**
     * Each cast must match the element type in the layout, or construction fails with
     * ClassCastException; an id that is absent from the layout leaves its field null.
     */
    public final void initViews() {
        latestRoomNameText= (TextView) findViewById(R.id.tv_latest_room_name);
        latestRoomNumberText= (TextView) findViewById(R.id.tv_latest_room_number);
        latestRootLayout= (RelativeLayout) findViewById(R.id.rlt_rootview_latest);
        guardAngelView=findViewById(R.id.guard_angel);
        latestRoomIdText= (TextView) findViewById(R.id.tv_latest_room_id);
        latestLockImage= (ImageView) findViewById(R.id.iv_latest_is_lock);
        latestHeadImage= (ImageView) findViewById(R.id.iv_latest_item_head_image);
        highQualityText= (TextView) findViewById(R.id.tv_hight_quality);
    }
}
