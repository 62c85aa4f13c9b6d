// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// The store of the breakpoint infos (DownloadInfo) of download tasks by id.
package download.task;

import java.io.IOException;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import task.TaskStoreApi;

public interface DownloadInfoStore extends TaskStoreApi {

    /** Whether the store keeps infos in memory only. */
    boolean isOnlyMemoryCache();

    /** Marks the task's file clean again; true when it was dirty. */
    boolean markFileClear(int id);

    /** Creates and stores the info of the task. */
    DownloadInfo createAndInsert(DownloadTask task) throws IOException;

    /** Replaces the stored info of the same id; false when none is stored. */
    boolean update(DownloadInfo info) throws IOException;

    DownloadInfo get(int id);

    /** The info kept after the task completed. */
    DownloadInfo getAfterCompleted(int id);

    void remove(int id);

    /** The task's id: a known one, or a newly reserved one. */
    int findOrCreateId(DownloadTask task);

    void onTaskStart(int id);

    /** Adds progress bytes to a block of the info. */
    void onSyncToFilesystemSuccess(DownloadInfo info, int blockIndex, long increaseLength) throws IOException;

    void onTaskEnd(int id, EndCause cause, Exception realCause);

    boolean isFileDirty(int id);

    /** Another stored info for the same file as the task, other than the one given. */
    DownloadInfo findAnotherInfoFromCompare(DownloadTask task, DownloadInfo ignored);

    /** Marks the task's file dirty; true for the caller that marked it. */
    boolean markFileDirty(int id);

    /** The file name the server gave for the url. */
    String getResponseFilename(String url);
}
