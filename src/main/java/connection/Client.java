// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// The connection of a download to its server; the factory makes them.
package connection;

public interface Client {

    interface ClientFactoryApi {
    }
}
