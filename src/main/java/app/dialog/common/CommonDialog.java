/*
 * Configurable alert dialog drawn from the common_dialog layout. Callers fill public fields or
 * chained setters with texts, colors, an icon and a listener, and the onUpdate override writes
 * them into the views. The mode field picks the buttons: 0 hides the whole button group, 1 and 2
 * keep one gray button, and any other value keeps both. onUpdate sets texts and buttons first,
 * then the icon, text colors and panel fill, and last the icon-versus-text arrangement.
 */
package app.dialog.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.init.AppEnv;
import com.dalsarel.core.ResourceTool;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

public class CommonDialog extends BaseDialog {

    public interface Listener {
        void confirm();
        void cancel();
    }

    /**
     * The default 3 falls into the two-button branch of onUpdate; only 0, 1 and 2 have their own
     * branches.
     */
    public int mode = 3;

    public Listener listener;
    public CharSequence content;
    public CharSequence title = ResourceUtils.getAppString(R.string.tips);
    public CharSequence confirmText = AppEnv.getString(R.string.confirm);
    public CharSequence cancelText = ResourceUtils.getAppString(R.string.cancel);
    /**
     * Zero means unset for these four fields. titleRes and contentRes go to setTextColor, iconRes
     * to the ivContent background, and bkgColor to the panel fill.
     */
    public int titleRes;
    public int contentRes;
    public int bkgColor;
    public int iconRes;

    /**
     * Keeps mode 3 with no listener, so both buttons show and a click only dismisses.
     */
    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * A null listener switches mode to 0 and hides all buttons; setListener never changes mode, so
     * a listener set later leaves them hidden.
     */
    public CommonDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        if (listener == null) {
            mode = 0;
        }
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CommonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    //应用背景
    public final void applyBackground(final ViewHelper helper) {
        // Color.TRANSPARENT is 0, so this is the unset test, and a fully transparent fill cannot
        // be requested; the layout's own background then stays.
        if (bkgColor == Color.TRANSPARENT){
            return;
        }

        final int radius = ResourceTool.dp2px(6);
        // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners round by 6dp and the bottom edge stays square.
        float[] outerRadii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(bkgColor);
        drawable.getPaint().setStyle(Paint.Style.FILL);

        helper.setBackground(R.id.llBkg, drawable);
    }

    //应用图标或文字
    public final void updateContent(){
        // helper here is the inherited field, not a parameter; an icon counts as present when
        // iconRes is non-zero, and text when content is non-empty.
        boolean hasIcon = (iconRes != Color.TRANSPARENT);
        boolean hasText = !TextUtils.isEmpty(content);

        ImageView ivContent = (ImageView) helper.getView(R.id.ivContent);
        TextView tvContent = (TextView) helper.getView(R.id.tvContent);

        // At most one branch runs; with neither icon nor text, both views keep whatever visibility
        // they had.
        if (hasIcon && hasText){
            // The cast requires tvContent to sit in a FrameLayout; bottom gravity lays the text
            // over the lower edge of the icon.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvContent.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM;
            tvContent.setLayoutParams(layoutParams);
            tvContent.setBackgroundColor(Color.BLACK);
            // 0.16 * 255 = 40.8, cast to 40, so the black strip behind the overlaid text is faint.
            tvContent.getBackground().setAlpha((int)(0.16f*255));
            tvContent.setVisibility(View.VISIBLE);
            ivContent.setVisibility(View.VISIBLE);
        } else if (hasText){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvContent.getLayoutParams();
            // Clears a bottom gravity left by an earlier call made while an icon was present.
            layoutParams.gravity = Gravity.NO_GRAVITY;
            tvContent.setLayoutParams(layoutParams);

            ivContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
        } else if (hasIcon){
            tvContent.setVisibility(View.GONE);
            ivContent.setVisibility(View.VISIBLE);
        }
    }

    //设置字色id
    public final void updateResIds(){
        // Each color is applied only when non-zero, otherwise the layout's text color stays.
        if (titleRes != Color.TRANSPARENT) {
            helper.setTextColor (R.id.tvTitle, titleRes);
        }

        if (contentRes != Color.TRANSPARENT) {
            helper.setTextColor(R.id.tvContent, contentRes);
        }
    }

    @Override
    public void onUpdate(final ViewHelper helper) {
        helper.setText(R.id.tvTitle, title);
        helper.setText(R.id.tvContent, content);
        helper.setText(R.id.btnPositive, cancelText);
        helper.setText(R.id.btnNegative, confirmText);

        if (mode == 0) {
            helper.setVisibility(R.id.llBtnGroup, View.GONE);
        } else if (mode == 1) {
            // Mode 1 keeps only btnNegative, restyled with the gray selector; its click reports
            // cancel and dismisses.
            helper.setVisibility(R.id.divider, View.GONE);
            helper.setVisibility(R.id.btnPositive, View.GONE);
            helper.setBackground(R.id.btnNegative, getContext().getResources().getDrawable(R.drawable.sel_def_gray));
            helper.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cancel();
                    }
                    dismiss();
                }
            });
        } else if (mode == 2) {
            // Mode 2 keeps only btnPositive in the same way; its click reports confirm and
            // dismisses.
            helper.setVisibility(R.id.divider, View.GONE);
            helper.setVisibility(R.id.btnNegative, View.GONE);
            helper.setBackground(R.id.btnPositive, getContext().getResources().getDrawable(R.drawable.sel_def_gray));
            helper.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.confirm();
                    }
                    dismiss();
                }
            });
        } else {
            helper.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.confirm();
                    }
                    dismiss();
                }
            });

            helper.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cancel();
                    }
                    dismiss();
                }
            });
        }

        // The icon goes in as the view's background, not its image, before updateContent decides
        // its visibility.
        if (iconRes != Color.TRANSPARENT){
            helper.setBackgroundRes(R.id.ivContent, iconRes);
        }

        updateResIds();     //设置字色
        applyBackground(helper);
        updateContent();    //应用图标或文字
    }

    @Override
    public int getLayoutResId() {
        // This layout must hold every id used above, including llBkg, ivContent, llBtnGroup and
        // divider.
        return R.layout.common_dialog;
    }
}
