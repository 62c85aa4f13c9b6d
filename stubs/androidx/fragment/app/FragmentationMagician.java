// Stand-in for Fragmentation's FragmentationMagician (me.yokeyword:fragmentationx-core, JCenter only),
// written from its callers (SupportActivity, the in-tree delegate me.yokeyword.fragmentation.SupportActivityDelegate): the
// fragments a FragmentManager holds.
package androidx.fragment.app;

import java.util.List;

public class FragmentationMagician {

    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }
}
