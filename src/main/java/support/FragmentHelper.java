package support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentationMagician;

import java.util.List;

/**
 * Lookups on a FragmentManager's fragment stack. The stack holds the SupportFragments placed in a
 * container (dialog fragments have none), in the order they were added.
 */
public class FragmentHelper {

    /**
     * The last stack fragment added, hidden or not; null when there is none.
     */
    public static SupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = FragmentationMagician.getActiveFragments(fragmentManager);
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.getId() != 0) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The stack fragment the user sees: the last one that is resumed, shown and visible to the user,
     * or the active one among its own children when it has one.
     */
    public static SupportFragment getActiveFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = FragmentationMagician.getActiveFragments(fragmentManager);
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.getId() != 0 && fragment.isResumed()
                    && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                SupportFragment child = getActiveFragment(fragment.getChildFragmentManager());
                return child != null ? child : (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The added fragment of exactly this class; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends SupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        for (Fragment fragment : FragmentationMagician.getActiveFragments(fragmentManager)) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }
}
