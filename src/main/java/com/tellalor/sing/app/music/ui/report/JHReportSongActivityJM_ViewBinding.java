/*
 * Binds the report activity's views by id and routes commit clicks to onViewClicked; unbind clears
 * those fields and the click listener, and may run only once.
 */
package com.tellalor.sing.app.music.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JHReportSongActivityJM_ViewBinding implements Unbinder {
  public JHReportSongActivityJM target;

  public View musicReportSongCommitView;

  @UiThread
  public JHReportSongActivityJM_ViewBinding(final JHReportSongActivityJM target, View source) {
    this.target = target;

    View view;
    target.mRvReportContentList = Utils.findRequiredViewAsType(source, R.id.rv_report_content_list, "field 'mRvReportContentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.music_report_song_commit, "field 'mMusicReportSongCommit' and method 'onViewClicked'");
    target.mMusicReportSongCommit = Utils.castView(view, R.id.music_report_song_commit, "field 'mMusicReportSongCommit'", TextView.class);
    // Kept so unbind can detach the click listener after the target reference is cleared.
    musicReportSongCommitView = view;
    // Butter Knife's debouncing listener ignores clicks arriving right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMusicBg = Utils.findRequiredViewAsType(source, R.id.img_report_bg, "field 'mMusicBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JHReportSongActivityJM target = this.target;
    // A second unbind throws because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReportContentList = null;
    target.mMusicReportSongCommit = null;
    target.mMusicBg = null;

    musicReportSongCommitView.setOnClickListener(null);
    musicReportSongCommitView = null;
  }
}
