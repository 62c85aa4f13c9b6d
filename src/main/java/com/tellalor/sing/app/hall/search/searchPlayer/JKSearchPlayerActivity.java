/*
 * Searches players by keyword and lists the results, with each row offering an add-admin or
 * remove-admin action depending on mode. A search starts from the keyboard search or Enter key, or
 * from the button whose label the text watcher switches between cancel and search. Both paths are
 * throttled to once per 2 seconds. loadPlayers clears the lists and asks the presenter for page 1
 * of 20. The presenter answers through showSearchResult, which appends to searchResults, toggles
 * the empty-result view and feeds the list adapter. Tapping an avatar posts a TimedEntry on the
 * event bus.
 */
package com.tellalor.sing.app.hall.search.searchPlayer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.avatar.AvatarLoader;
import app.hall.search.SearchPlayerPresenter;
import app.hall.search.SearchPlayerView;
import app.init.AppEnv;
import app.log.Logger;
import app.room.TimedEntry;
import app.service.ServiceLocator;
import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.util.ClickLimiter;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;

import pb.nano.JmCommonExt.JmSearchPlayerEntry;

import proto.client.nano.JmCommon.JmRecommendPlayerEntry;

/**
 * 搜索玩家界面
 */
public class JKSearchPlayerActivity extends MVPBaseActivity<SearchPlayerView, SearchPlayerPresenter> implements SearchPlayerView {

    public TextView gloryPlayText, voicePlayText;
    public TextView cancelText;                                    //搜索 取消 按钮
    /**
     * Holds the EditText that findView looks up.
     */
    public TextView searchEdit;                                    //搜索输入框
    public ListView playerList;                                    //玩家列表
    public ImageView headImage1, levelIcon1, wealthIcon1, recordIcon1;                        //第一个榜单的头像、等级徽标、富豪徽标、战绩标
    public ImageView headImage2, levelIcon2, wealthIcon2, recordIcon2;                   //第二个榜单的头像、等级徽标、富豪徽标、战绩标
    public TextView nameText1, statusText1;        //第一个榜单的名字和状态文字
    public TextView nameText2, statusText2;                          //第二个榜单的名字和状态文字
    public View voiceLine, gloryLine;

    /**
     * Created on the first result and reused afterwards.
     */
    public PlayerAdapter adapter;

    //由路由按 "state" 注入
    public int mode;

    /**
     * Visible only when the current result list is empty.
     */
    public FrameLayout noResultLayout;                             //暂无结果
    /**
     * Raw, untrimmed text from the text watcher, used as the query by the search button.
     */
    public String keyword;

    //由路由按 "mAdminNumber" 注入
    public int adminNumber;

    /**
     * The list the adapter is built on, so it is cleared before each search and refilled in place.
     */
    public List<JmSearchPlayerEntry> searchResults = new ArrayList<>();
    public List<JmRecommendPlayerEntry> recommendedPlayers = new ArrayList<>();
    public List<JmRecommendPlayerEntry> cachedRecommends = new ArrayList<>();

    /**
     * One limiter shared by the keyboard and button search paths, each calling it with a 2000 ms
     * window.
     */
    public ClickLimiter clickThrottle = new ClickLimiter();

    @Override
    public void showSearchResult(List<JmSearchPlayerEntry> list) {
        Logger.info("HallService_", "SearchPlayerActivity loadPlayerDataCallBack");
        // Appends rather than replaces, which relies on loadPlayers having cleared the list before
        // the request.
        searchResults.addAll(list);

        // Example: a search returns 3 players, so the empty view hides and 3 rows show. If the
        // next search returns none, the cleared list stays empty and the empty view shows again.
        if (searchResults.size() > 0) {
            noResultLayout.setVisibility(View.GONE);
        } else {
            noResultLayout.setVisibility(View.VISIBLE);
        }

        // The first result builds the adapter over searchResults, and later results call
        // replaceAll with that same list.
        if (adapter == null) {
            adapter = new PlayerAdapter(JKSearchPlayerActivity.this, R.layout.hall_search_list_item,
                    searchResults);
            playerList.setAdapter(adapter);

        } else {
            adapter.replaceAll(searchResults);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_player;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
    }

    @Override
    public void findView() {

        playerList = ((ListView) findViewById(R.id.lv_playerlist));
        cancelText = (TextView) findViewById(R.id.tv_search_cancel);
        searchEdit = (EditText) findViewById(R.id.edt_search_text);
        noResultLayout = (FrameLayout) findViewById(R.id.search_none);

        headImage1 = (ImageView) findViewById(R.id.civ_search_head1);
        nameText1 = (TextView) findViewById(R.id.tv_search_name1);
        levelIcon1 = (ImageView) findViewById(R.id.iv_search_level1);
        wealthIcon1 = (ImageView) findViewById(R.id.iv_search_wealth1);
        statusText1 = (TextView) findViewById(R.id.tv_search_status1);
        recordIcon1 = (ImageView) findViewById(R.id.iv_search_record1);

        headImage2 = (ImageView) findViewById(R.id.civ_search_head2);
        nameText2 = (TextView) findViewById(R.id.tv_search_name2);
        levelIcon2 = (ImageView) findViewById(R.id.iv_search_level2);
        wealthIcon2 = (ImageView) findViewById(R.id.iv_search_wealth2);
        statusText2 = (TextView) findViewById(R.id.tv_search_status2);
        recordIcon2 = (ImageView) findViewById(R.id.iv_search_record2);

        gloryPlayText = (TextView) findViewById(R.id.tv_search_gloryplay);
        voicePlayText = (TextView) findViewById(R.id.tv_search_voiceplay);

        gloryLine = findViewById(R.id.glory_line);
        voiceLine = findViewById(R.id.voice_line);
    }

    @Override
    public void setListener() {
        // Both back controls close the screen.
        findViewById(R.id.tvBack).setOnClickListener(this::onTitleBackClick);
        findViewById(R.id.btnBack).setOnClickListener(this::onBtnBackClick);

        gloryPlayText.setOnClickListener(this::onGloryListClick);

        voicePlayText.setOnClickListener(this::onVoiceListClick);

        /**
         * 点击软键盘的“搜索”按钮
         * edit textview actionid == 3
         */
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘搜索键或回车键，2秒内只响应一次
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Inside the throttle window it returns false, leaving the key to default
                    // handling.
                    if (clickThrottle.checkThrottle(this, 2 * 1000)) {
                        return false;
                    }
                    String text = searchEdit.getText().toString().trim();
                    // Trimmed blank text is consumed without starting a search.
                    if (!TextUtils.isEmpty(text)) {
                        loadPlayers(1, 20, text);
                    }
                    return true;
                }
                return false;
            }
        });

        /**
         * 搜索按钮的输入监听
         */
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // Empty text clears any list filter and labels the button cancel, and any text
                // labels it search. The background is the same in both cases.
                if (TextUtils.isEmpty(keyword)) {
                    playerList.clearTextFilter();
                    cancelText.setText(ResourceUtils.getAppString(R.string.cancel));
                    cancelText.setBackground(getResources().getDrawable(R.drawable.search_shape));
                } else {
                    cancelText.setText(getString(R.string.text_search));
                    cancelText.setBackground(getResources().getDrawable(R.drawable.search_shape));
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = cancelText.getText().toString().trim();
                // The button's current label decides the action, so the watcher's last update
                // controls whether it searches or closes.
                if (getString(R.string.text_search).equals(text)) {
                    //搜索
                    if (clickThrottle.checkThrottle(this, 2 * 1000)) {
                        return;
                    }
                    // Passes keyword untrimmed, unlike the keyboard path, which trims.
                    loadPlayers(1, 20, keyword);

                } else {
                    //取消
                    finish();
                }
            }
        });
    }

    /**
     * 清空列表后加载玩家数据
     *
     * @param page
     * @param count
     * @param keyword
     */
    public final void loadPlayers(int page, int count, String keyword) {

        Logger.info("HallService_", "SearchPlayerActivity loadPlayerData");

        // Clears all three lists before the request, so the next showSearchResult starts from
        // empty.
        searchResults.clear();
        cachedRecommends.clear();
        recommendedPlayers.clear();

        presenter.loadPlayerData(page, count, keyword);
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void setView() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Sets the screen title.
        tvTitle.setText(R.string.search_user);
    }

    /**
     * Binds one search result per row, showing name, ID and avatar plus the admin action for the
     * current mode.
     */
    public class PlayerAdapter extends SingleLayoutListAdapter<JmSearchPlayerEntry> {

        public PlayerAdapter(Context context, int resourceId, List<JmSearchPlayerEntry> list) {
            super(context, resourceId, list);
        }


        @Override
        public void onUpdate(ViewHolder viewHolder, final JmSearchPlayerEntry entry, int position) {
            viewHolder.setText(R.id.tv_search_item_name, entry.nickname);

            // Prefers id2 when it is non-zero. Example: id2 = 0 and id = 123 show "ID 123", while
            // id2 = 456 shows "ID 456".
            if (entry.id2 != 0) {
                viewHolder.setText(R.id.tv_search_item_glory, "ID " + entry.id2);
            } else {
                viewHolder.setText(R.id.tv_search_item_glory, "ID " + entry.id);
            }
            // The hot marker is always hidden in search rows.
            viewHolder.findView(R.id.tv_search_hot).setVisibility(View.GONE);

            ImageView headImage = (ImageView) viewHolder.findView(R.id.civ_search_item_head);
            TextView tv_playId = (TextView) viewHolder.findView(R.id.tv_search_item_glory);

            TextView addManager = (TextView)viewHolder.findView(R.id.tv_add_manager);

            /**
             * mode = 1; 添加管理员
             * mode = 2; 删除管理员
             */

            switch (mode) {
                case 1:
                    addManager.setVisibility(View.VISIBLE);
                    addManager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passed to the presenter with the player id when adding an admin.
                            int maxAdmin = 20;

                            presenter.addAdmin(entry.id, maxAdmin);
                        }
                    });

                    break;
                case 2:
                    addManager.setVisibility(View.VISIBLE);
                    addManager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.removeAdmin(entry.id);
                        }
                    });

                    break;
            }

            // Every avatar tap posts an event for that row's entry.
            headImage.setOnClickListener((View view) -> {
                postPlayerEvent(entry, view);
            });

            String icon = entry.icon;
            // Loads the avatar as a circle using the application context from AppEnv.
            AvatarLoader.loadCircleAvatarDefault(AppEnv.getContext(), icon, headImage, false);
        }
    }

    private void onTitleBackClick(View view) {
        finish();
    }

    private void onBtnBackClick(View view) {
        finish();
    }


    /**
     * 点击头像时发送玩家事件，并标明玩家是否在当前房间
     *
     * @param entry
     */
    private static void postPlayerEvent(JmSearchPlayerEntry entry, View view) {
        // The flag is true when the player's roomId equals the room id of the current room
        // session.
        TimedEntry timedEntry =
                new TimedEntry(entry.id, entry.roomId ==
                        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId());
        EventBus.post(timedEntry);
    }

    @NonNull
    @Override
    public SearchPlayerPresenter createPresenter() {
        // mode is read once here, so the presenter keeps whatever value the field holds when it is
        // created.
        return new SearchPlayerPresenter(mode);
    }

    private void onGloryListClick(View view) {
        showGloryList();
    }

    private void onVoiceListClick(View view) {
        showVoiceList();
    }


    public final void showGloryList() {
    }


    public final void showVoiceList() {
    }
}
