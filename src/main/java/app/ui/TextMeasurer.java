/*
 * Estimates how much space a TextView's text needs, capped by the view's current size minus the
 * given paddings and margins. It is used through a lazily created shared instance.
 */
package app.ui;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class TextMeasurer {
    public static TextMeasurer instance;

    public static TextMeasurer getInstance(){
        // The null check runs twice, once outside and once inside the class lock, so only the
        // first caller creates the instance.
        if (instance == null) {
            synchronized (TextMeasurer.class) {
                if (instance == null) {
                    instance = new TextMeasurer();
                }
            }
        }

        return instance;
    }

    /**
     * 获取textView控件绘制高度，最大值为控件支持的高度
     */
    public float clampedTextHeight(TextView textView, int topPadding, int bottomPadding, int marginTop, int marginBottom) {
        if(textView == null) return 0;
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float height = Math.abs(metrics.bottom - metrics.top);
        // Line height is bottom minus top from the font metrics, multiplied by the line count. For
        // example, 3 lines of 20 px give 60; with a view height of 50 and insets summing to 10,
        // the cap is 40, so 40 is returned.
        float componentHeight = textView.getLineCount() * height;
        // The four vertical insets are subtracted from the view height. Before layout, getHeight is
        // 0, so the limit can be negative.
        float maxComponentHeight = textView.getHeight() - (topPadding + bottomPadding + marginTop + marginBottom);
        return componentHeight > maxComponentHeight ?  maxComponentHeight : componentHeight;
    }

    /**
     * 获取textView控件绘制宽度，最大值为控件支持的宽度
     */
    public float clampedTextWidth(TextView textView, int leftPadding, int rightPadding, int marginLeft, int marginRight) {
        if(textView == null) return 0;
        String text = textView.getText().toString();
        float componentWidth;
        if(text.contains("\n")) {
            // split drops trailing empty pieces, so text that is only "\n" gives an empty array,
            // and the isEmpty check turns that into 0. For "ab\nabcd", the wider piece "abcd"
            // wins.
            String[] split = text.split("\n");
            ArrayList<Float> list = new ArrayList<Float>(split.length);
            for (int i = 0; i < split.length; i++) {
                float width = textView.getPaint().measureText(split[i]);
                list.add(width);
            }
            componentWidth = list.isEmpty() ? 0 : Collections.max(list);
        } else {
            componentWidth = textView.getPaint().measureText(text);
        }

        // This is the same cap as for height: the view width minus the four horizontal insets.
        float maxComponentWidth = textView.getWidth() - (leftPadding + rightPadding + marginLeft + marginRight);
        return componentWidth > maxComponentWidth ? maxComponentWidth : componentWidth;
    }


}
