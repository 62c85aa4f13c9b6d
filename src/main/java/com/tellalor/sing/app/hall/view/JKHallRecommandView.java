/*
 * Inflates hall_recommand_item into this FrameLayout and keeps its room description, number,
 * quality label, head layout, images and angel views in public fields. It also gives the item
 * frame a height derived from the screen width. Constructors lead into the three-argument one,
 * which inflates and then calls initViews once per instance.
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

public class JKHallRecommandView extends FrameLayout {
    public TextView roomDescText;
    public TextView highQualityText;
    public LinearLayout headLayout;
    public FrameLayout itemFrame;
    public ImageView recommandImage;
    public ImageView weekStarImage;
    public TextView roomNumberText;
    public View angelView;
    public View guardAngelView;

    public JKHallRecommandView(@NonNull Context context) {
        this(context, null);
    }

    public JKHallRecommandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JKHallRecommandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.hall_recommand_item, this, true);
        initViews();
    }

    public final void initViews() {
        headLayout = (LinearLayout) findViewById(R.id.ll_head);
        itemFrame = (FrameLayout) findViewById(R.id.fl_item);
        recommandImage = (ImageView) findViewById(R.id.iv_recommand);
        roomNumberText = (TextView) findViewById(R.id.tv_room_number);
        highQualityText= (TextView) findViewById(R.id.tv_hight_quality);
        roomDescText = (TextView) findViewById(R.id.tv_room_desc);
        guardAngelView = findViewById(R.id.guard_angel);
        angelView = findViewById(R.id.angel);
        weekStarImage = findViewById(R.id.imageview_weekstar);
        // The frame's params are treated as LinearLayout.LayoutParams, which holds only while
        // fl_item's parent in the layout is a LinearLayout.
        ViewGroup.LayoutParams layoutParams = itemFrame.getLayoutParams();
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) layoutParams;
        int pP=ResourceTool.dp2px(48.0F);
        // pP is the result of ResourceTool.dp2px(48), and the height is (SCREEN_WIDTH - pP) / 3
        // with integer truncation. So 1080 and 144 give 312, and 1000 and 150 give 283.
        params.height=(SysEnv.SCREEN_WIDTH-pP)/3;
        itemFrame.setLayoutParams(params);
    }
}
