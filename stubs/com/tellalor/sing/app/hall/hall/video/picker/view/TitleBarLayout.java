// Stand-in for UGCKit's title bar (Tencent UGCKit, not served by Maven Central): a bar with a back
// button whose click goes to the listener.
package com.tellalor.sing.app.hall.hall.video.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravivo.common.R;

public class TitleBarLayout extends FrameLayout {

    private ImageView mBackView;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackView = new ImageView(context);
        mBackView.setImageResource(R.drawable.back_icon);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        int padding = size / 4;
        mBackView.setPadding(padding, padding, padding, padding);
        addView(mBackView, new LayoutParams(size, size));
    }

    public void setOnBackClickListener(OnClickListener listener) {
        mBackView.setOnClickListener(listener);
    }
}
