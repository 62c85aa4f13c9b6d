package support;

import me.yokeyword.fragmentation.b;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An activity that Fragmentation drives (SupportActivity): its delegate b asks it for the fragment
 * animator and hands it the back press that no fragment took.
 */
public interface FragmentSupport {

    b getSupportDelegate();

    void onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();

    FragmentAnimator getFragmentAnimator();
}
