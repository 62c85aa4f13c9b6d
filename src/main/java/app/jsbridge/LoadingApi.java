/*
 * Shows a loading overlay inside the host's container: a centred progress bar, an optional title
 * below it and an optional full-screen transparent mask. The views are created on first use,
 * stored on the host and reused on later calls. parseParams must run first, because execute reads
 * title and mask. Success is reported once the views are visible; when no UI handler is set, the
 * base class's execute runs instead.
 */
package app.jsbridge;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import popup.PopupHost;
import bridge.BaseJsApi;

public final class LoadingApi extends BaseJsApi {
    public String title;
    public boolean mask;

    @Override
    public void execute() {

        final UiHandler handler = BaseJsApi.uiHandler;
        if (handler != null) {
            PopupHost popupHost = ((PopupHost) handler);

            popupHost.hideLoading();

            FrameLayout parent = popupHost.container;
            {
                // Raises the container above its siblings so the overlay draws over other content.
                parent.bringToFront();
                // The sizes are read at call time. If the container has not been laid out yet they
                // are 0, and the progress bar gets 0-by-0 params. With a 1080-by-1920 container
                // the bar is 108 by 192. Because views are created only once, the sizes from the
                // first call remain.
                int w = parent.getWidth();
                int h = parent.getHeight();
                if (popupHost.progressBar == null) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            w / 10,
                            h / 10,
                            Gravity.CENTER);
                    popupHost.progressBar = new ProgressBar(popupHost.context);
                    parent.addView(popupHost.progressBar, lp);
                }
                popupHost.progressBar.setVisibility(View.VISIBLE);

                // title comes from getString, so it is non-null after parsing. An empty title
                // leaves the title view in whatever state an earlier call left it.
                if (!title.isEmpty()) {
                    if (popupHost.titleView == null) {
                        popupHost.titleView = new TextView(popupHost.context);
                        {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            {
                                lp.gravity = Gravity.CENTER_HORIZONTAL;
                                // Places the title 55% of the way down the container, just below
                                // the centred bar; for a height of 1920 the margin is 1056 pixels.
                                lp.topMargin = h * 55 / 100;
                            }
                            parent.addView(popupHost.titleView, lp);
                        }
                    }
                    popupHost.titleView.setText(title);
                    popupHost.titleView.setVisibility(View.VISIBLE);
                }

                // When mask is false, a mask button created by an earlier call keeps its previous
                // visibility.
                if (mask) {
                    if (popupHost.maskButton == null) {
                        popupHost.maskButton = new Button(popupHost.context);
                        {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT);
                            // Index -1 adds the mask after the other children, so it is drawn on
                            // top and, being a clickable full-size button, receives the touches
                            // meant for views beneath it.
                            parent.addView(popupHost.maskButton, -1, lp);
                            popupHost.maskButton.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                    popupHost.maskButton.setVisibility(View.VISIBLE);
                }
                parent.setVisibility(View.VISIBLE);
            }

            invokeCallback("success", null);

            return;
        }

        super.execute();
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        // getString throws JSONException when title is missing, so parsing fails. optBoolean gives
        // false when mask is absent.
        title = params.getString("title");
        mask = params.optBoolean("mask");
    }
}
