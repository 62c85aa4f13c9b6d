/*
 * Page helper bound to a Fragment. The PageView must be a Fragment, or construction throws. The
 * Activity the fragment is attached to at construction is stored once and returned by getActivity,
 * and it is null if the fragment was not yet attached.
 */
package ui.page;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class FragmentPage extends BasePage{

    public Activity activity;

    public FragmentPage(PageView instance) {
        super(instance);
        if(instance instanceof Fragment){
            activity = ((Fragment) instance).getActivity();
        }else{
            throw  new RuntimeException("instance must Fragment");
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
