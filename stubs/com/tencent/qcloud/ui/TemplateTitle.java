// Stand-in for the title bar view of Tencent's TIMChat demo app (com.tencent.qcloud.ui, never published),
// written from its caller (JXImagePreviewActivity): a bar whose "more" text at the end takes a click action.
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TemplateTitle extends FrameLayout {
    private final TextView moreText;

    public TemplateTitle(Context context) {
        this(context, null);
    }

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        moreText = new TextView(context);
        addView(moreText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setMoreTextAction(View.OnClickListener listener) {
        moreText.setOnClickListener(listener);
    }
}
