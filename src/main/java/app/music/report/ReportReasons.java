/*
 * Builds, once when the class first loads, one shared list of four localized report-reason strings
 * taken from the application's resources, in a fixed order that SongReportPresenter hands to its
 * view.
 */
package app.music.report;

import com.renvovia.app.BaseApplication;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

public class ReportReasons {
    /**
     * Static and public, so every caller shares this one list and any change to it changes the
     * reasons shown everywhere.
     */
    public static List<String> reportReasons = new ArrayList<>();

    static {
        reportReasons.add(BaseApplication.getApplication().getResources().getString(R.string.music_song_report_sexy));
        reportReasons.add(BaseApplication.getApplication().getResources().getString(R.string.music_song_report_name_not_match_content));
        reportReasons.add(BaseApplication.getApplication().getResources().getString(R.string.music_song_report_bad_information));
        reportReasons.add(BaseApplication.getApplication().getResources().getString(R.string.music_song_report_ad));
    }
}
