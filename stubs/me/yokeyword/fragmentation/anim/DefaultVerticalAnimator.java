// Stand-in for Fragmentation's DefaultVerticalAnimator (me.yokeyword:fragmentationx, JCenter only), written
// from its caller (the in-tree activity delegate SupportActivityDelegate, whose default animator it is): fragments slide in
// and out vertically, with the library's v_fragment_* animations.
package me.yokeyword.fragmentation.anim;

import me.yokeyword.fragmentation.R;

public class DefaultVerticalAnimator extends FragmentAnimator {

    public DefaultVerticalAnimator() {
        super(R.anim.v_fragment_enter, R.anim.v_fragment_exit, R.anim.v_fragment_pop_enter, R.anim.v_fragment_pop_exit);
    }
}
