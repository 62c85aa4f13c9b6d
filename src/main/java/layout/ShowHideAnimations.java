package layout;

import android.animation.Animator;
import android.view.View;

/**
 * Supplies the animators played when a view is shown and when it is hidden.
 */
public interface ShowHideAnimations {

    /**
     * Creates show animator for given view.
     *
     * @param view View which will be animated.
     * @return Animator used in show event.
     */
    Animator createShowAnimator(View view);

    /**
     * Creates hide animator for given view.
     *
     * @param view View which will be animated.
     * @return Animator used in hide event.
     */
    Animator createHideAnimator(View view);

}
