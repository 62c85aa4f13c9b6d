/*
 * Returns a view's start and end padding through a delegate fixed once in a static field. The only
 * implementation reads View.getPaddingStart and getPaddingEnd from API 17. These resolve to left
 * or right padding according to the view's layout direction.
 */
package view.compat;

import android.annotation.TargetApi;
import android.view.View;

public class ViewCompat2 {

    /**
     * Chosen when the class loads, with no runtime version check.
     */
    public static final PaddingDelegate impl = new Api17PaddingDelegate();

    public static int getPaddingStart(View view)
    {
        return impl.getPaddingStart(view);
    }
    public static int getPaddingEnd(View view)
    {
        return impl.getPaddingEnd(view);
    }
    public interface PaddingDelegate
    {
        int getPaddingStart(View view);
        int getPaddingEnd(View view);
    }
    public static abstract class BasePaddingDelegate implements ViewCompat2.PaddingDelegate {
    }

    @TargetApi(17)
    public static class Api17PaddingDelegate extends ViewCompat2.BasePaddingDelegate {

        @Override
        public int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        @Override
        public int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }
    }

}
