/*
 * Hosts the people management fragment in the common IM layout, passing the launch intent's type
 * settings to it.
 */
package com.tellalor.sing.app.im.ui.people;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.app.im.ui.friend.JXFriendFragment;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

public final class JGPeopleManagerActivity extends SupportActivity {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_common_activity);
		ButterKnife.bind(this);
		StatusBarHelper.setTransparentStatusBar(this);
		JGPeopleManageFragment fragment = this.findFragment(JGPeopleManageFragment.class);
		// The type defaults to 1 and manageType to 8 when the intent lacks them; both are read
		// even if a fragment already exists.
		int type = this.getIntent().getIntExtra("type", 1);
		int imManageType = this.getIntent().getIntExtra("manageType", 8);
		if (fragment == null) {
			// The same keys are copied into the bundle for newInstance, and only when no fragment
			// is attached, so a restored fragment keeps its own arguments.
			Bundle bundle = new Bundle();
			bundle.putInt("type", type);
			bundle.putInt("manageType", imManageType);

			this.loadRootFragment(R.id.frameLayout, JGPeopleManageFragment.Companion.newInstance(bundle));
		}

	}
}
