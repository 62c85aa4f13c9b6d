// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// Where a download's bytes are written; the factory makes one per task.
package core;

public interface Callback {

    interface CallbackFactoryApi {
    }
}
