/*
 * Hosts the help fragment in the common IM layout, with a transparent status bar and ButterKnife
 * binding.
 */
package com.tellalor.sing.app.im.ui.message.stranger;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

public final class JXMessageHelpActivity extends SupportActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_common_activity);
		StatusBarHelper.setTransparentStatusBar(this);
		ButterKnife.bind(this);

		JXMessageHelpFragment fragment = this.findFragment(JXMessageHelpFragment.class);
		// A new fragment is loaded only when none is already attached, for example after
		// recreation, so no second root is added.
		if (fragment == null) {
			fragment = new JXMessageHelpFragment();
			this.loadRootFragment(R.id.frameLayout, fragment);
		}
	}

}
