/*
 * Presenter for reporting a song: loadReasons passes the shared reason list to the view, and
 * reportSong asks the music service to report the song by its id. The outcome arrives later as a
 * ReportResult event on the main thread and is turned into a toast.
 */
package app.music.report;

import android.text.TextUtils;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.service.music.JXPlayerEvent;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.service.ServiceLocator;
import music.MusicService;
import mvp.BasePresenter;

public class SongReportPresenter extends BasePresenter<SongReportView> {
    public void loadReasons() {
        if (this.getView() != null) {
            this.getView().showReportReasons(ReportReasons.reportReasons);
        }
    }

    /**
     * Success shows a fixed localized string. Failure shows the result's message only when it is
     * non-empty, so an empty failure shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSongCallback(JXPlayerEvent.ReportResult result) {
        if (this.getView() == null) return;
        if (result.isSuccess()) {
            this.getView().showToast(BaseApplication.getApplication().getResources().getString(R.string.music_song_report_replay));
        } else {
            if (!TextUtils.isEmpty(result.getMessage())) {
                this.getView().showToast(result.getMessage());
            }
        }
    }

    public void reportSong(int songId, String replay) {
        ServiceLocator.getService(MusicService.class).reportMusic(songId);
    }
}
