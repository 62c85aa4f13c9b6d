/*
 * Callbacks the song-report presenter uses to show the reason list and toast messages.
 */
package app.music.report;

import java.util.List;

public interface SongReportView {
    void showToast(String msg);

    void showReportReasons(List<String> reportReasons);
}
