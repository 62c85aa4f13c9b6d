// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// How a download task ended.
package do_.if_.do_.goto_.case_;

public enum do__2 {
    COMPLETED, ERROR, CANCELED
}
