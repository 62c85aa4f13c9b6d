/*
 * Square, center-cropped image used as each avatar cell; its height always follows its width.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget.rvHomeAvatar;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class RvHomeAvatarViewItem extends AppCompatImageView {

    public RvHomeAvatarViewItem(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    // 高度取宽度,保持正方形
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, e.g. a 120px-wide cell becomes 120 by 120.
        setMeasuredDimension(width, width);
    }
}
