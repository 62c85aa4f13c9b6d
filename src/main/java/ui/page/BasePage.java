/*
 * Shared helper behind pages. It holds a PageView, builds the page's root view from that view's
 * layout and optional title bar, and offers shortcuts for finding views, wiring clicks, setting
 * visibility, showing toasts and starting activities. Subclasses supply getActivity. buildView
 * only returns the tree it builds; initRootView is what stores it in rootView. findView and the
 * id-based setClickListeners need initRootView to have run first, because rootView is null until
 * then.
 */
package ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.tellalor.sing.base.R;

public abstract class BasePage {
    /**
     * Set only by initRootView; findView searches this tree.
     */
    public ViewGroup rootView;

    /**
     * Inflates the page layout; when a title bar is present, the title bar and the
     * content are stacked in a vertical container.
     *
     * @return the container, or the inflated layout when there is no title bar
     */

    public final ViewGroup buildView() {
        // The layout is inflated without a parent, so its root's layout params are dropped.
        // Without a title bar, the layout root must itself be a ViewGroup or the cast below throws
        // ClassCastException.
        View contentView = getInflater().inflate(pageView.getLayout(), null);
        // The title bar view must not already have a parent, since addView throws
        // IllegalStateException for a child that already has one.
        if (getTitleBar() != null) {
            LinearLayout topContainer = new LinearLayout(getActivity());
            // Fixed ids on the top, title and content containers let them be found by id in the
            // built tree.
            topContainer.setId(R.id.salton_id_top_layout);
            topContainer.setOrientation(LinearLayout.VERTICAL);
            topContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 1. title container
            LinearLayout titleContainer = new LinearLayout(getActivity());
            titleContainer.setId(R.id.salton_id_title_layout);
            titleContainer.setOrientation(LinearLayout.VERTICAL);
            titleContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleContainer.addView(getTitleBar());
            topContainer.addView(titleContainer);
            // 2. content container
            FrameLayout contentContainer = new FrameLayout(getActivity());
            contentContainer.setId(R.id.salton_id_content_layout);
            contentContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentContainer.addView(contentView);
            topContainer.addView(contentContainer);
            return topContainer;
        } else {
            return (ViewGroup) contentView;
        }
    }

    /**
     * Works like buildView(), but inflates against parent without attaching, so the layout root
     * gets layout params generated by parent; the caller attaches the result.
     */
    public final ViewGroup buildView(ViewGroup parent) {
        View contentView = getInflater().inflate(pageView.getLayout(), parent, false);
        if (getTitleBar() != null) {
            LinearLayout topContainer = new LinearLayout(getActivity());
            topContainer.setId(R.id.salton_id_top_layout);
            topContainer.setOrientation(LinearLayout.VERTICAL);
            topContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 1. title container
            LinearLayout titleContainer = new LinearLayout(getActivity());
            titleContainer.setId(R.id.salton_id_title_layout);
            titleContainer.setOrientation(LinearLayout.VERTICAL);
            titleContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleContainer.addView(getTitleBar());
            topContainer.addView(titleContainer);
            // 2. content container
            FrameLayout contentContainer = new FrameLayout(getActivity());
            contentContainer.setId(R.id.salton_id_content_layout);
            contentContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentContainer.addView(contentView);
            topContainer.addView(contentContainer);
            return topContainer;
        } else {
            return (ViewGroup) contentView;
        }
    }

    public void onMessage(String msg) {

    }

    /**
     * initViewAndData runs before initListener, so listeners are set on views that are already set
     * up.
     */
    public void initData() {
        pageView.initViewAndData();
        pageView.initListener();
    }


    /**
     * Does nothing when getActivity is null, for example in a FragmentPage whose fragment was not
     * attached when the page was constructed.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            // A null bundle starts the activity without extras.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            getActivity().startActivity(intent);
        }
    }

    /**
     * The call goes through the Activity, so the result comes back to the Activity's
     * onActivityResult with this requestCode, even for a fragment page.
     */
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 快速设置onclickListenr
     */
    public void setClickListeners(int... resIds) {
        // Each id must exist under rootView; otherwise findView returns null and this throws
        // NullPointerException. The PageView is the listener for every view.
        for (int resId : resIds) {
            findView(resId).setOnClickListener(pageView);
        }
    }

    /**
     * 快速设置onclickListenr
     */
    public void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(pageView);
        }
    }

    /**
     * 设置View显示
     */
    public void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏视图
     */
    public void hideViews(View... views) {
        // GONE also removes the views from layout, unlike INVISIBLE.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public abstract Activity getActivity();

    /**
     * Supplies the layout, title bar, init hooks and click handling; it is set once in the
     * constructor.
     */
    public PageView pageView;


    public BasePage(PageView i) {
        pageView = i;
    }
    
    /**
     * The generic return lets callers assign without a cast; a wrong target type fails with
     * ClassCastException at the assignment.
     */
    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public View getRootView(){
        return rootView;
    }
    public View getTitleBar(){
        return pageView.getTitleBar();
    }

    /**
     * The inflater and the toasts use pageView.activity(), not this page's getActivity().
     */
    public LayoutInflater getInflater() {
        return LayoutInflater.from(pageView.activity());
    }

    public void showLongToast(String msg) {
        Toast.makeText(pageView.activity(), msg, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String msg) {
        Toast.makeText(pageView.activity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void initVariables(@Nullable Bundle savedInstanceState) {
        pageView.initVariable(savedInstanceState);
    }

    /**
     * Builds the tree and keeps it in rootView; call this before findView.
     */
    public View initRootView() {
        rootView = buildView();
        return rootView;
    }

    /**
     * Same as initRootView(), but the tree is built for parent without being attached to it.
     */
    public View initRootView(ViewGroup parent) {
        rootView = buildView(parent);
        return rootView;
    }

}
