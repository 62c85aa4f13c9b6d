// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// Where the download engine keeps what it knows of each task.
package task;

public interface TaskStoreApi {
}
