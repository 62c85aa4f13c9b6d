// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// How the engine decides about files already downloaded.
package core;

public class DownloadCache {
}
