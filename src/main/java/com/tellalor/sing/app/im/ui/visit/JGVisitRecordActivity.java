/*
 * Hosts the visit record screen in a single-container layout with a transparent status bar. A new
 * visit record fragment is attached as root unless one already exists.
 */
package com.tellalor.sing.app.im.ui.visit;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

public final class JGVisitRecordActivity extends SupportActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.common_activity_layout);
        StatusBarHelper.setTransparentStatusBar(this);
        // The bind comes after setContentView because it looks views up in the content that was
        // just set.
        ButterKnife.bind(this);
        if (findFragment(JGVisitRecordFragment.class) == null) {
            loadRootFragment(R.id.frameLayout, new JGVisitRecordFragment());
        }
    }
}
