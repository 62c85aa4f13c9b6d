/*
 * Hosts the search screen by inflating its layout, making the status bar transparent and attaching
 * the search result fragment, built with argument 1, as the root fragment.
 */
package com.tellalor.sing.app.im.ui.search;

import android.os.Bundle;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

public final class JGImSearchActivity extends SupportActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.im_activity);
        StatusBarHelper.setTransparentStatusBar(this);
        // Adding the fragment is skipped when one already exists, so a recreated activity reuses
        // the restored fragment instead of stacking a second copy.
        if (findFragment(JGImSearchResultFragment.class) == null) {
            loadRootFragment(R.id.fragment_layout, JGImSearchResultFragment.Companion.newInstance(1));
        }
    }
}
