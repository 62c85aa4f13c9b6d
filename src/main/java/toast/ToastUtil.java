/*
 * Every String method passes its text to show(String), and every int method passes its id to
 * show(int), which looks the string up through CoreValue.application and then calls show(String).
 * So all paths meet at one emptiness check and one ToastUtils.showCustom call with a short
 * duration.
 */
package toast;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.ToastUtils;

/**
 * Short app-styled toasts from any thread (ToastUtils posts them to the main thread). A text is
 * given as a String or as a string resource id.
 */
public class ToastUtil {

    public static void show(String msg) {
        // A null or empty text shows nothing, and so does a resource that resolves to an empty
        // string.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showCustom(CoreValue.application, msg, Toast.LENGTH_SHORT, -1);
    }

    public static void show(int resId) {
        // CoreValue.application must already be set, and an unknown id makes getString throw.
        show(CoreValue.application.getString(resId));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void showTip(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void e(String msg) {
        show(msg);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showResId(int resId) {
        show(resId);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }
}
