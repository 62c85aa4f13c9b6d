// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// The default connection, and its factory.
package connection;

public class DefaultClient implements Client {

    public static class ClientFactory implements Client.ClientFactoryApi {
    }
}
