// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// The ids of tasks by their key (url, directory and file name), both ways.
package download.task;

import android.util.SparseArray;

import com.liulishuo.okdownload.DownloadTask;

import java.util.HashMap;

public class KeyResolver {
    public final HashMap<String, Integer> keyToIdMap = new HashMap<>();
    public final SparseArray<String> idToKeyMap = new SparseArray<>();

    /** The task's key. */
    public String generateKey(DownloadTask task) {
        return task.getUrl() + task.getParentFile() + task.getFilename();
    }
}
