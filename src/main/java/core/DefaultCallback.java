// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// The default writer of a download's bytes, and its factory.
package core;

public class DefaultCallback implements Callback {

    public static class CallbackFactory implements Callback.CallbackFactoryApi {
    }
}
