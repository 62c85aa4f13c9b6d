// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// The task store as the dispatcher reads it.
package source;

import task.TaskStoreApi;

public class DataSource {
    public final TaskStoreApi store;

    public DataSource(TaskStoreApi store) {
        this.store = store;
    }

    public static DataSource wrap(TaskStoreApi store) {
        return new DataSource(store);
    }
}
