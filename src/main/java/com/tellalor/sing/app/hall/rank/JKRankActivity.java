/*
 * Shows the rank screen. It reads the tab index from the launching intent, gets the rank fragment
 * through the router path and passes it that index in its arguments. It then places the fragment
 * in the container view. No presenter is created.
 */
package com.tellalor.sing.app.hall.rank;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

import mvp.BasePresenter;

import router.Router;

public class JKRankActivity extends MVPBaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_rank;
    }

    @Override
    public void findView() {
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

        Intent i = getIntent();

        // Stays at the first tab when there is no intent or the extra is absent.
        int position = 0;
        if (i != null) {
           position = i.getIntExtra("RANK_ACTIVITY_SELECTED_TAB", 0);
        }

        // The cast throws ClassCastException if the route yields anything other than a
        // JKRankFragment.
        JKRankFragment rankFragment = (JKRankFragment) Router.getInstance()
                .build("/hall/RankFragment")
                .navigation();

        Bundle bundle = new Bundle();
        bundle.putInt("RANK_ACTIVITY_SELECTED_TAB", position);
        rankFragment.setArguments(bundle);

        loadRootFragment(R.id.fl_container, rankFragment);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
