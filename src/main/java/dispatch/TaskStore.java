// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// Hands the tasks' events to their listeners.
package dispatch;

public class TaskStore {
}
