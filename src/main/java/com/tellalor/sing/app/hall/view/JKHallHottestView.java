/*
 * Inflates hall_hottest_view into this FrameLayout, exposes its child views as public fields for
 * callers to fill, and sizes the item frame from the screen width. All constructors reach the
 * three-argument one, which inflates and then calls initViews, so the lookups and the sizing
 * happen once per instance.
 */
package com.tellalor.sing.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsarel.core.ResourceTool;
import com.dalsarel.core.SysEnv;
import com.dravivo.common.R;

/**
 * Function: 最热房间的布局
 */
public class JKHallHottestView extends FrameLayout{
    public TextView highQualityText;
    public LinearLayout headLayout;
    public FrameLayout hottestItemFrame;
    public ImageView recommandImage;
    public ImageView weekStarImage;
    public TextView roomNumberText;
    public TextView roomInvitingDescText;
    public View guardAngelView;
    public View angelView;

    public JKHallHottestView(@NonNull Context context) {
        this(context,null);
    }

    public JKHallHottestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JKHallHottestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.hall_hottest_view,this,true);

        initViews();

    }

    /**
     * The lookups use generic findViewById, so each field's declared type decides the cast. They
     * must run after inflation, or every field is null.
     */
    public final void initViews() {
        highQualityText=findViewById(R.id.tv_hight_quality);
        headLayout=findViewById(R.id.ll_head);
        hottestItemFrame=findViewById(R.id.fl_hotest_item);
        recommandImage=findViewById(R.id.iv_recommand);
        roomNumberText=findViewById(R.id.tv_room_number);
        roomInvitingDescText=findViewById(R.id.tv_room_inviting_desc);
        guardAngelView=findViewById(R.id.guard_angel);
        angelView=findViewById(R.id.angel);
        weekStarImage=findViewById(R.id.imageview_weekstar);
        // The cast to LinearLayout.LayoutParams holds only while fl_hotest_item sits directly
        // inside a LinearLayout in the layout.
        ViewGroup.LayoutParams params = hottestItemFrame.getLayoutParams();
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) params;
        // The height is a third of the screen width minus the dp2px(48) value, truncated by
        // integer division. With a 1080 px screen and 144 from dp2px, it is (1080-144)/3 = 312.
        layoutParams.height=(SysEnv.SCREEN_WIDTH-ResourceTool.dp2px(48.0F))/3;
        hottestItemFrame.setLayoutParams(layoutParams);
    }
}
