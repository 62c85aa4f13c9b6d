/*
 * A pager title view that adds nothing to the base title view's centered text that changes size on
 * selection.
 */
package com.tellalor.sing.app.im.weight;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public final class JGFollowTitleView extends JGImPagerTitleView {
    public JGFollowTitleView(@Nullable Context context) {
        super(context);
    }
}
