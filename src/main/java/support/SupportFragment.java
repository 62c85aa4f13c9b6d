package support;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment that Fragmentation drives (the library's fragment interface, as the in-tree copy of the
 * library and SupportActivity name it): its delegate calls back the visibility, lazy-init, back-press,
 * result and new-bundle callbacks. me.yokeyword.fragmentation.ISupportFragment, which BaseFragmentation
 * and BaseDialogFragment implement, is this interface under another name.
 */
public interface SupportFragment {

    SupportFragmentDelegate getSupportDelegate();

    /**
     * True when the fragment handled the back press; false hands it to its parent, then the activity.
     */
    boolean onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();

    void onEnterAnimationEnd(@Nullable Bundle savedInstanceState);

    /**
     * Called once, the first time the fragment becomes visible.
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);
}
