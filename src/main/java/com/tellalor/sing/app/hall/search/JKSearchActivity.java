/*
 * Hosts a two-tab search screen that switches between two JKFindByHouseFragment instances, created
 * with argument 1 for the room tab and 2 for the id tab. findView caches the tab views, and
 * setView then opens the room tab and attaches the tab listeners. showFragment looks a fragment up
 * by tag, creates it only when absent, shows it and hides the previous one, so switching tabs
 * keeps each fragment alive. currentFragment holds the visible fragment across calls.
 */
package com.tellalor.sing.app.hall.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.hall.search.fragment.JKFindByHouseFragment;
import com.dravivo.common.R;

import hall.SearchPresenter;

/**
 * 搜索房间或者好友的界面
 */
public class JKSearchActivity extends MVPBaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.hall_activity_search_room_or_friend;
    }

    public LinearLayout idTab;
    public TextView idTabText;
    public View idIndicator;

    public LinearLayout roomTab;
    public TextView roomTabText;
    public View roomIndicator;
    public ImageView backButton;
    public Fragment  currentFragment;

    @Override
    public void findView() {
        idTab = (LinearLayout) findViewById(R.id.ll_id_item);
        idTabText = (TextView) findViewById(R.id.tab_id_item_text);
        idIndicator = findViewById(R.id.tab_id_item_indicator);

        roomTab = (LinearLayout) findViewById(R.id.ll_room_item);
        roomTabText = (TextView) findViewById(R.id.tab_room_item_text);
        roomIndicator = findViewById(R.id.tab_room_item_indicator);

        backButton = (ImageView) findViewById(R.id.search_back);
    }

    @Override
    public void setListener() {
        // Back closes the activity.
        backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public void setView() {
        //默认选择了房间Tab
        showFragment("search_room");
        // Listeners are attached after the default room tab is shown, so the first fragment is in
        // place before any tab click.
        idTab.setOnClickListener(this::selectIdTab);
        roomTab.setOnClickListener(this::selectRoomTab);
    }


    private void onBackClick(View v) {
        finish();
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        return null;
    }

    private void selectIdTab(View view) {
        showFragment("search_id");
        // The selected tab gets the dark text color and a visible indicator, and the other tab
        // gets the grey color and a hidden indicator.
        idTabText.setTextColor(getResources().getColor(R.color.color_575757));
        idIndicator.setVisibility(View.VISIBLE);

        roomTabText.setTextColor(getResources().getColor(R.color.color_FF8A8A8A));
        roomIndicator.setVisibility(View.INVISIBLE);

    }

    private void selectRoomTab(View view) {
        showFragment("search_room");
        idTabText.setTextColor(getResources().getColor(R.color.color_FF8A8A8A));
        idIndicator.setVisibility(View.INVISIBLE);

        roomTabText.setTextColor(getResources().getColor(R.color.color_575757));
        roomIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Callers pass only "search_id" or "search_room". For any other tag that is not already
     * registered, fragment stays null when the transaction uses it.
     */
    public final void showFragment(String tag) {
        //采用如下的一段代码去展示fragment能够防止重新切换时fragment重新创建
        //避免了用replace这个方法去频繁的添加和移除这种操作
        Fragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag(tag);
        //fragment为null时创建相对应的fragment
        if ("search_id".equals(tag)) {
            if (fragment == null) {
                fragment = JKFindByHouseFragment.newInstance(2);
            }
        } else if ("search_room".equals(tag)) {
            if (fragment == null) {
                fragment = JKFindByHouseFragment.newInstance(1);
            }
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A fragment that is already added is only shown again, while a new one is added under its
        // tag so that later findFragmentByTag calls return it.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.flRootView, fragment, tag);
        }
        //此时再去判断currentFragment是否为Null，不为null就是先hide当前的Fragment再去show新的Fragment
        if (currentFragment != null && currentFragment != fragment) {
            ft.hide(currentFragment);
        }
        //别忘了将currentFragment记录！
        currentFragment = fragment;
        //提交事务并允许状态丢失
        ft.commitAllowingStateLoss();
    }


}
