/*
 * Small popup that shows a network-quality message and opens with a circular reveal from its
 * anchor. The constructor builds a centred TextView whose text and colour come from a status code
 * via getStatusText and getStatusColor. showOnAnchor shows the window through RelativePopupWindow,
 * then schedules the reveal. The reveal is centred on the anchor's midpoint and grows until it
 * covers the whole content view.
 */
package roomview;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import app.display2.DensityUtil;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.dravivo.common.R;

public class NetworkTipPopup extends RelativePopupWindow {

    public NetworkTipPopup(Context context, int status) {

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.room_network_tip_shape);
        textView.setText(getStatusText(status));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // The colour is resolved through the application's resources, not the passed context.
        textView.setTextColor(BaseApplication.getApplication().getResources().getColor(getStatusColor(status)));
        // Only horizontal padding is added; height comes from WRAP_CONTENT and the text itself.
        textView.setPadding(DensityUtil.dp2px(5.0F), 0, DensityUtil.dp2px(5.0F), 0);

        setContentView(textView);

        // Set content width and height
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Closes the popup window when touch outside of it - when looses focus
        setFocusable(true);
        setOutsideTouchable(true);

        // Removes default black background
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An animation style of 0 turns off the window's own enter and exit animation, so only the
        // circular reveal is seen.
        setAnimationStyle(0);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void playRevealAnimation(@NonNull final View anchor) {

        final View contentView = getContentView();
        // Posting defers the work until after the popup has been shown and laid out, so on-screen
        // locations and attachment are known.
        contentView.post(new Runnable() {

            @Override
            public void run() {

                // A circular reveal cannot start on a detached view, so the animation is skipped
                // if the popup was dismissed before the post ran.
                if (contentView == null || !contentView.isAttachedToWindow()) {
                    return;
                }

                final int locations[] = new int[2], anchorLocations[] = new int[2];
                contentView.getLocationOnScreen(locations);
                anchor.getLocationOnScreen(anchorLocations);

                // x and y1 are the anchor's centre in the content view's own coordinates. They can
                // be negative or exceed the content size when the anchor lies outside the popup.
                final int x  = anchorLocations[0] - locations[0] + anchor.getWidth() / 2;
                final int y1 = anchorLocations[1] - locations[1] + anchor.getHeight() / 2;

                // UNSPECIFIED measure specs let the text take its natural size, which is then used
                // as the area the circle must cover.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // The radius is the distance from the centre to the farthest corner. For a 200x40
                // content with the centre at x=50 and y1=20, it is hypot(max(50,150), max(20,20))
                // = hypot(150,20), about 151.3.
                float finalRadius = (float)Math.hypot(Math.max(x, contentView.getMeasuredWidth() - x), Math.max(y1, contentView.getMeasuredHeight() - y1));

                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, x, y1, 0, finalRadius);
                animator.setDuration(500);
                animator.start();

            }

        });

    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {

        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        // The reveal is requested after the window is shown; it runs only once the posted runnable
        // executes.
        playRevealAnimation(anchor);

    }

    public final String getStatusText(int status) {
        // Any status other than 0, 1 or 2 keeps this default text.
        String statusTxt = "未连接网络";
        switch (status) {
            case 0:
                statusTxt = "网络状况极佳";
                break;
            case 1:
                statusTxt = "网络状况一般，建议改善网络环境";
                break;
            case 2:
                statusTxt = "网络延迟极高，建议改善网络环境";
                break;

        }
        return statusTxt;
    }

    @ColorRes
    public final int getStatusColor(int status) {
        // As with the text, any status outside 0–2 falls back to color_979797.
        int colorResId = R.color.color_979797;
        switch (status) {
            case 0:
                colorResId = R.color.color_a5a5a5;
                break;
            case 1:
                colorResId = R.color.color_d38f62;
                break;
            case 2:
                colorResId = R.color.color_bd4848;
                break;
        }
        return colorResId;
    }
}
