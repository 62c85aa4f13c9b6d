/*
 * Hosts the IM screen as a full activity: it inflates its layout, binds views and places a single
 * JXImFragment in fragment_layout.
 */
package com.tellalor.sing.app.im.ui.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.app.im.ui.main.fragment.JXImFragment;
import com.dravivo.common.R;

public class JXImActivity extends SupportActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.im_activity);
        ButterKnife.bind(this);

        // Fragment根容器
        JXImFragment imFragment = findFragment(JXImFragment.class);
        // Adding only when no instance is found stops a recreated activity from stacking a second
        // copy over the restored one.
        if (null == imFragment) {
            imFragment = new JXImFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, imFragment)
                    .commitAllowingStateLoss();
        }
    }
}
