/*
 * Page helper bound to an Activity: the PageView given must itself be that Activity, which
 * getActivity returns, and any other PageView throws at construction.
 */
package ui.page;

import android.app.Activity;

public class ActivityPage extends BasePage{

    public Activity activity;

    public ActivityPage(PageView instance) {
        super(instance);
        if(instance instanceof Activity){
            activity = (Activity) instance;
        }else{
            throw  new RuntimeException("instance must Activity");
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
