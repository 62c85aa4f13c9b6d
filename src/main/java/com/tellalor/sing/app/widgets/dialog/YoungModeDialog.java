/*
 * Notice dialog that cannot be cancelled, driven by an array of buttons whose type, style, text
 * and colours come from JmDialogButton entries. Callers set title, content and buttons before
 * showing. onUpdate binds the views, locks the window against cancel and back, and then paints the
 * two buttons from the array. A tap maps the open view to index 0 and the known view to index 1.
 * onButtonClick either routes to the button's route or sends its callback data to the backend, and
 * onClick then dismisses the dialog whatever the button did.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dravivo.common.R;

import pb.nano.JmSystemExt;

import session.AppSessionProvider;
import app.log.Logger;
import route.RouteRequest;
import router.Router;
import app.service.ServiceLocator;
import com.tellalor.sing.service.app.basicmgr.UserRequestApi;

public class YoungModeDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = YoungModeDialog.class.getSimpleName();
    public String title;
    public String content;
    public TextView titleView;
    public TextView contentView;
    public TextView openButton;
    public TextView knownButton;
    /**
     * Expected to hold exactly two entries: renderButtons styles nothing otherwise, though
     * onButtonClick still acts on any index within range.
     */
    public JmSystemExt.JmDialogButton[] buttons;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setButtons(JmSystemExt.JmDialogButton[] buttons) {
        this.buttons = buttons;
    }

    public YoungModeDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.young_mode_dialog_layout;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        widthScale(0.74f);
        bindViews();
        setupWindow();
        renderButtons();
    }

    /**
     * Views are looked up through the dialog's own findViewById rather than the helper passed to
     * onUpdate. This dialog is the click listener for both buttons.
     */
    public final void bindViews() {
        titleView = findViewById(R.id.tv_young_mode_title);
        contentView = findViewById(R.id.tv_young_mode_content);
        openButton = findViewById(R.id.tv_young_mode_open);
        knownButton = findViewById(R.id.tv_user_known);
        openButton.setOnClickListener(this);
        knownButton.setOnClickListener(this);
    }


    /**
     * Index 0 or 1 is checked; a null or shorter buttons array returns here. Type 4 returns
     * before the style check, but onClick still dismisses afterwards.
     */
    public final void onButtonClick(int index) {
        if (buttons == null || index < 0 || index >= buttons.length) {
            return;
        }
        // 4: route jump, 3: callback to backend
        if (buttons[index].buttonType == 4) {
            Router.navigate(new RouteRequest(getContext(), Uri.parse(this.buttons[index].route), null));
            return;
        }
        // Type 3 does not return, so a type-3 button with style 1 both sends its callback and
        // dismisses below.
        if (buttons[index].buttonType == 3) {
            Logger.info("devAstroTeenagerModeManager","checkToShow()    =====  回调按钮");
            UserRequestApi requestApi = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getUserRequestApi();
            requestApi.sendDialogCallback(buttons[index].callbackData, buttons[index].buttonType);

        }

        // 1: normal button style
        if (buttons[index].buttonStyle == 1)
        {
            Logger.info("devAstroTeenagerModeManager","checkToShow()    ===== 普通按钮");
            // onClick dismisses again right after this, and dismissIfShowing's isShowing check
            // turns that second call into a no-op.
            dismissIfShowing();
        }
    }

    public final void renderButtons() {
        titleView.setText(this.title);
        contentView.setText(this.content);
        // Only an array of exactly two entries is rendered. Otherwise the title and content still
        // appear, but the buttons keep the layout's defaults.
        if (this.buttons != null && this.buttons.length == 2) {
            // Runs after bindViews has set the click listener, which marks the view clickable, so
            // a false canPress here does take effect.
            openButton.setClickable(this.buttons[0].canPress);
            openButton.setText(this.buttons[0].text);

            // Empty colour strings fall back to fixed hex defaults. Any non-empty value must be a
            // format Color.parseColor accepts, or it throws IllegalArgumentException.
            openButton.setBackgroundColor(Color.parseColor(this.buttons[0].backgroundColor.isEmpty() ? "#FFFFFF" : this.buttons[0].backgroundColor));
            openButton.setTextColor(Color.parseColor(this.buttons[0].textColor.isEmpty() ? "#999999" : this.buttons[0].textColor));

            knownButton.setClickable(this.buttons[1].canPress);
            knownButton.setText(this.buttons[1].text);
            knownButton.setTextColor(Color.parseColor(this.buttons[1].textColor.isEmpty() ? "#FFFFFF" : this.buttons[1].textColor));
            GradientDrawable bg = new GradientDrawable();
            // GradientDrawable takes the radius in pixels, not dp, so the corner looks smaller on
            // denser screens.
            bg.setCornerRadius(5);
            bg.setColor(Color.parseColor(!this.buttons[1].backgroundColor.isEmpty() ? this.buttons[1].backgroundColor : "#FFFFFF"));
            knownButton.setBackground(bg);
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Together with the key listener below, this leaves the buttons as the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for every back-key event, both down and up, consumes it, so back
                // never reaches the dialog's cancel handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }


    public final void dismissIfShowing() {
        // The check makes a second call within the same click do nothing.
        if (YoungModeDialog.this.isShowing()) {
            YoungModeDialog.this.dismiss();
        }
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_young_mode_open) {
            onButtonClick(0);
        } else if (v.getId() == R.id.tv_user_known) {
            onButtonClick(1);
        }
        // Runs after either button, and even for a route jump or an unmatched view id, so every
        // click closes the dialog.
        dismissIfShowing();
    }
}
