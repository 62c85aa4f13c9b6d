/*
 * Popup that shows one centered white text label with a background resource chosen by the caller.
 * Padding is given in dp and text size in sp, and the window wraps its content.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.display2.DensityUtil;

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.dravivo.common.R;

public class TextPopupWindow extends RelativePopupWindow {
    public TextPopupWindow(Context context, String text, int textSize, int left, int right, int top, int bottom, int bg) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundResource(bg);
        label.setText(text);
        label.setTextColor(context.getResources().getColor(R.color.white));
        // The constructor takes left, right, top, bottom, but the values are passed here in
        // setPadding's left, top, right, bottom order, each converted from dp to pixels.
        label.setPadding(DensityUtil.dp2px(left), DensityUtil.dp2px(top), DensityUtil.dp2px(right), DensityUtil.dp2px(bottom));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setContentView(label);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the label's own background visible. An
        // animation style of 0 makes the popup show and hide without animation.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(0);
    }


    @Override
    public void showOnAnchor(@NonNull View anchor, int vertDir, int horizDir) {
        super.showOnAnchor(anchor, vertDir, horizDir);

    }
}
