/*
 * Finds the SupportActivity behind a view and installs a LayoutInflater factory that registers
 * lifecycle-aware custom views with a LifecycleManager as they are inflated. LifecycleViewDelegate
 * reaches its activity through getSupportActivity. installLifecycleFactory affects only layouts
 * inflated after it has been installed on that inflater.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;

import com.dalvenix.core.ui.baseview.SupportActivity;

public class SupportActivityUtil {

    /**
     * @return 获取绑定view的 Activity实例
     */
    public static SupportActivity getSupportActivity(View view) {
        Context context = view.getContext();

        // The lookup tries the view's own context first, then unwraps one ContextThemeWrapper
        // level, then falls back to the top activity from ActivityUtils. A view whose context is
        // neither therefore resolves to whichever SupportActivity is on top, or to null.
        if (context instanceof SupportActivity) {
            return (SupportActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext != null && baseContext instanceof SupportActivity) {
                return (SupportActivity) baseContext;
            }
        }
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity instanceof SupportActivity) {
            return (SupportActivity) activity;
        }
        return null;
    }

    public static void installLifecycleFactory(final LayoutInflater inflater, LifecycleManager manager) {
        final LifecycleManager lifecycleManager = manager;
        // Android lets a LayoutInflater take a factory only once, so this call throws if the
        // inflater already has one.
        LayoutInflaterCompat.setFactory(inflater, new LayoutInflaterFactory() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                Context baseContext = context;
                if (context instanceof ContextThemeWrapper) {
                    baseContext = ((ContextThemeWrapper) context).getBaseContext();
                }
                if (baseContext instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity)baseContext;
                    //优先采用AppCompatActivity提供的创建方式
                    View view = activity.getDelegate().createView(parent, name, context, attrs);
                    //带包名的控件由LayoutInflater创建，并注册其生命周期
                    if (view == null && -1 != name.indexOf('.')) {
                        // Only dotted tag names reach this point, after AppCompat has returned
                        // null; for example "com.x.MyView" does, but "TextView" does not. The null
                        // prefix makes createView use the name as it is, and any failure leaves
                        // view null.
                        try {
                            view = inflater.createView(name, null, attrs);
                        } catch (Exception e) {
                            view = null;
                        }

                        // The delegate from getLifecycleDelegate is registered rather than the
                        // view itself. Views created by the AppCompat delegate above are never
                        // registered here.
                        if(view != null && view instanceof LifecycleView) {
                            LifecycleView lifecycleView = (LifecycleView) view;
                            lifecycleManager.registerLifecycleView(lifecycleView.getLifecycleDelegate());
                        }
                    }

                    return view;
                }
                // For non-AppCompat contexts this returns null, which leaves creation to the
                // inflater's default path.
                return null;
            }
        });
    }
}
