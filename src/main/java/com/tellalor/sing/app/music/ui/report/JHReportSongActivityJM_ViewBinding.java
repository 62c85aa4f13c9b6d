package com.tellalor.sing.app.music.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravivo.common.R;

import i.b;
import i.c_2;

/**
 * Binds the report screen's views and its commit click handler; unbind releases them.
 */
public class JHReportSongActivityJM_ViewBinding implements Unbinder {
  public JHReportSongActivityJM target;

  public View musicReportSongCommitView;

  @UiThread
  public JHReportSongActivityJM_ViewBinding(final JHReportSongActivityJM target, View source) {
    this.target = target;

    View view;
    target.mRvReportContentList = c_2.d(source, R.id.rv_report_content_list, "field 'mRvReportContentList'", RecyclerView.class);
    // The commit view is fetched once, used for both the field and the click listener, and kept
    // for unbind.
    view = c_2.c(source, R.id.music_report_song_commit, "field 'mMusicReportSongCommit' and method 'onViewClicked'");
    target.mMusicReportSongCommit = c_2.a(view, R.id.music_report_song_commit, "field 'mMusicReportSongCommit'", TextView.class);
    musicReportSongCommitView = view;
    view.setOnClickListener(new b() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMusicBg = c_2.d(source, R.id.img_report_bg, "field 'mMusicBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JHReportSongActivityJM target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReportContentList = null;
    target.mMusicReportSongCommit = null;
    target.mMusicBg = null;

    // Removing the listener drops the last reference from the view back to the activity.
    musicReportSongCommitView.setOnClickListener(null);
    musicReportSongCommitView = null;
  }
}
