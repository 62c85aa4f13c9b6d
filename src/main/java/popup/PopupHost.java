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
 * The web page's popups: the context their dialogs and toasts use, and the overlay container the
 * loading spinner, its title and its touch-blocking mask are added to. The views are created by the
 * apis on first use and kept here for reuse.
 */
public class PopupHost implements BaseJsApi.UiHandler {

    public final Context context;
    public final FrameLayout container;

    /** The toast on screen, so HideToastApi can cancel it. */
    public Toast toast;
    public ProgressBar progressBar;
    public TextView titleView;
    public Button maskButton;

    public PopupHost(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    /** Hides the spinner, its title and the mask, and the overlay container with them. */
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
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
