package support;

import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An activity that Fragmentation drives (SupportActivity): its delegate SupportActivityDelegate asks it for the fragment
 * animator and hands it the back press that no fragment took.
 */
public interface FragmentSupport {

    SupportActivityDelegate getSupportDelegate();

    void onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();

    FragmentAnimator getFragmentAnimator();
}
