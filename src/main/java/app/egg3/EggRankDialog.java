/*
 * Shows a bottom-sheet rank list with two tabs, each backed by its own cache; it asks the egg
 * manager for data and fills the caches from EventBus events. showRankDialog registers the
 * instance once, builds a fresh dialog on each call, and binds the tab layout and list view only
 * while those fields are null. The dismiss listener clears both caches, nulls those views and
 * unregisters, so the next show starts from scratch. Requests carry the selected tab index, and
 * responses are routed by opType 0 or 1 into the matching cache.
 */
package app.egg3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import app.avatar.AvatarLoader;
import app.egg.contract.EggManagerHost;
import app.egg.contract.EggRankHolder;
import event.EventBus;
import org.greenrobot.eventbus.Subscribe;
import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;
import app.event.UserState;
import app.init.AppEnv;
import app.service.ServiceLocator;

import com.google.android.material.tabs.TabLayout;
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCrackEggExt;

/**
 * Bottom sheet with today and this-week rank tabs. Rank data arrives through EventBus, so the
 * instance registers while its dialog is shown.
 */
public class EggRankDialog {

    /**
     * 0 for the first tab and 1 for the second; requestRanks also sends this value as its
     * argument.
     */
    private int selectedTab = 0;
    private Context context;
    public SingleLayoutListAdapter<JmCrackEggExt.JmCrackEggRank> rankAdapter;
    private HelperBottomDialog rankDialog;
    private ListView rankListView;
    private TabLayout tabLayout;
    private List<JmCrackEggExt.JmCrackEggRank> todayRanks;
    private List<JmCrackEggExt.JmCrackEggRank> weekRanks;
    /**
     * Prevents registering twice on EventBus; the dismiss listener clears it.
     */
    private boolean registered;

    public EggRankDialog(Context context) {
        this.context = context;
        initAdapters();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEggRankData(EggRankHolder event) {
        // Null or empty lists are ignored. Responses are appended to the cache rather than
        // replacing it, and the adapter switches to that cache whichever tab is selected.
        JmCrackEggExt.JmCrackEggRank[] rankList = event.getRankRes().list;
        if (rankList != null && rankList.length > 0) {
            if (event.getRankRes().opType == 0) {
                todayRanks.addAll(Arrays.asList(rankList));
                rankAdapter.replaceAll(todayRanks);
            } else if (event.getRankRes().opType == 1) {
                weekRanks.addAll(Arrays.asList(rankList));
                rankAdapter.replaceAll(weekRanks);
            }
        }
    }

    private void initAdapters() {
        rankAdapter = new SingleLayoutListAdapter<JmCrackEggExt.JmCrackEggRank>(context, R.layout.egg_rank_item) {
            @Override
            public void onUpdate(ViewHolder holder, JmCrackEggExt.JmCrackEggRank item, int position) {
                ImageView iconImg = (ImageView) holder.findView(R.id.egg_head);
                holder.setText(R.id.name_text, item.name);
                holder.setText(R.id.price_text, item.gapVal + "");
                AvatarLoader.loadCircleAvatarDefault(EggRankDialog.this.context, item.icon, iconImg, false);
            }
        };
        todayRanks = new ArrayList<>();
        weekRanks = new ArrayList<>();
    }


    @SuppressLint("ValidFragment")
    public void showRankDialog() {
        if (!registered) {
            EventBus.register(this);
            registered = true;
        }
        // A new dialog is built on every call, while the view fields below persist between calls
        // until dismiss nulls them.
        rankDialog = new HelperBottomDialog(context) {
            @Override
            public int getLayoutResId() {
                return R.layout.egg_rank;
            }

            @Override
            public void onUpdate(ViewHelper helper) {
                if (rankListView == null) {
                    rankListView = (ListView) helper.getView(R.id.listview);
                }
                // Setup runs once per binding because tabLayout stays set until dismiss. Without
                // this check, each update would add two more tabs and another listener.
                if (tabLayout == null) {
                    tabLayout = (TabLayout) helper.getView(R.id.rank_tablayout);

                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    tabLayout.addTab(tabLayout.newTab().setText(AppEnv.getString(R.string.egg_today)));
                    tabLayout.addTab(tabLayout.newTab().setText(AppEnv.getString(R.string.egg_this_week)));

                    // The listener is attached after the tabs are added. Adding the first tab to
                    // an empty TabLayout selects it before this listener exists, so the first load
                    // comes from the requestRanks call below.
                    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            selectedTab = tab.getPosition();
                            if (selectedTab == 0) {
                                // Switching tabs shows the cached list at once and only sends a
                                // request when that cache is empty.
                                rankAdapter.replaceAll(todayRanks);
                                if (todayRanks.size() == 0) {
                                    requestRanks();
                                }
                            } else if (selectedTab == 1) {
                                rankAdapter.replaceAll(weekRanks);
                                if (weekRanks.size() == 0) {
                                    requestRanks();
                                }
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                    rankListView.setAdapter(rankAdapter);
                    requestRanks();
                    rankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (rankAdapter != null && rankAdapter.getItem(position) != null) {
                                // Posts the row's id in a UserState event with false as its flag.
                                long uid = rankAdapter.getItem(position).id;
                                EventBus.post(new UserState(uid, false));
                            }
                        }
                    });
                }
            }
        };
        // This is non-null only while a previous dialog's views are still bound. Selecting tab 0
        // when it is already selected fires onTabReselected, not onTabSelected, so the request is
        // made here explicitly. Otherwise select() fires onTabSelected, which requests if the
        // cache is empty.
        if (tabLayout != null) {
            if (tabLayout.getSelectedTabPosition() == 0) {
                requestRanks();
            }
            tabLayout.getTabAt(0).select();
            selectedTab = 0;
        }
        rankDialog.dimEnabled(false);
        rankDialog.show();
        // Clearing the caches and nulling the views here is what lets the next showRankDialog
        // rebind and rebuild the tabs.
        rankDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                todayRanks.clear();
                weekRanks.clear();
                rankAdapter.replaceAll(todayRanks);
                rankListView = null;
                tabLayout = null;
                selectedTab = 0;
                if (registered) {
                    EventBus.unregister(EggRankDialog.this);
                    registered = false;
                }
            }
        });
    }

    /**
     * Sends the selected tab index, 0 or 1, which matches the opType values that getEggRankData
     * handles.
     */
    private void requestRanks() {
        ServiceLocator.getService(EggManagerHost.class).getEggMgr().onEggProgress(selectedTab);
    }
}
