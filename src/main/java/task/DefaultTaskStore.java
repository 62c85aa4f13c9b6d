// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// The engine's default task store for the app's context; it keeps the infos in memory.
package task;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import download.task.DownloadTaskStore;

public class DefaultTaskStore extends DownloadTaskStore {
    public final Context context;

    public DefaultTaskStore(Context context) {
        super(new SparseArray<>(), new ArrayList<>(), new HashMap<>());
        this.context = context;
    }
}
