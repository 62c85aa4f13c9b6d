/*
 * Activity where a user picks a reason to report a song. It reads the song id from its intent,
 * asks the presenter for the reasons each time it resumes, lists them in a RecyclerView and sends
 * the selected one with the id on commit. The presenter reports back through showToast, which also
 * closes the screen.
 */
package com.tellalor.sing.app.music.ui.report;

import toolbar.ToolbarOptions;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.activitys.JMBaseServiceActivity;
import app.music.report.SongReportPresenter;
import app.music.report.SongReportView;
import com.tellalor.sing.app.music.ui.base.JHMusicReportAdapter;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import java.util.List;

public class JHReportSongActivityJM extends JMBaseServiceActivity<SongReportView, SongReportPresenter> implements SongReportView {


    @BindView(R.id.rv_report_content_list)
    public RecyclerView mRvReportContentList;
    @BindView(R.id.music_report_song_commit)
    public TextView mMusicReportSongCommit;
    @BindView(R.id.img_report_bg)
    public ImageView mMusicBg;

    /**
     * Set from the launching intent; -1 when the extra is missing and 0 when there is no intent at
     * all.
     */
    public int songId;

    public JHMusicReportAdapter adapter;

    @Override
    public
    @NonNull
    SongReportPresenter createPresenter() {
        return new SongReportPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.music_activity_report_song;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);

        ToolbarOptions options = new ToolbarOptions();
        options.title = getString(R.string.music_song_report_reason);
        options.titleColor = R.color.color_4D0E0E0B;
        options.leftIcon = R.drawable.back_icon;
        setToolBar(R.id.toolbar, options);

        StatusBarHelper.setBlackStatusBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reasons reload on every resume; the adapter must already exist, since showReportReasons
        // uses it.
        presenter.loadReasons();
    }

    @Override
    public void setListener() {
    }

    @OnClick(R.id.music_report_song_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.music_report_song_commit:
                // Any exception from reading the selection or reporting is shown as a message, and
                // the screen stays open.
                try{
                    presenter.reportSong(songId, adapter.getSelectedContent());
                } catch (Exception e) {
                    Prompt.showDefault(e.getMessage());
                }
                break;
        }
    }

    @Override
    public void showReportReasons(List<String> reasons) {
        adapter.clearItems();
        adapter.setItems(reasons);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        if (intent != null) {
            songId = intent.getIntExtra("musisc_player_song_id", -1);
        }
        // The adapter and layout manager use the application context, not the activity.
        adapter = new JHMusicReportAdapter(BaseApplication.getApplication());
        mRvReportContentList.setAdapter(adapter);
        mRvReportContentList.setLayoutManager(new LinearLayoutManager(BaseApplication.getApplication()));
    }

    @Override
    public void showToast(String message) {
        Prompt.showDefault(message);
        // Showing any message also finishes the activity.
        finish();
    }
}
