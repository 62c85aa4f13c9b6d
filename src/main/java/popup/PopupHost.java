package popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bridge.BaseJsApi;

/**
 * The screen side of the page APIs (app.jsbridge): the context their dialogs and toasts use, and
 * the container that holds the loading overlay (spinner, title, touch mask), whose views the APIs
 * create on first use.
 */
public class PopupHost implements BaseJsApi.UiHandler {
    public final Context context;
    public final FrameLayout container;

    /** The toast on screen, kept so that it can be cancelled. */
    public Toast toast;
    public ProgressBar progressBar;
    public TextView titleView;
    public Button maskButton;

    public PopupHost(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Hides the loading overlay and its views; they stay for the next use.
     */
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (maskButton != null) {
            maskButton.setVisibility(View.GONE);
        }
        container.setVisibility(View.GONE);
    }
}
