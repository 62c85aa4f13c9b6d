// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// A task known by its id, comparable to a task by what it downloads.
package ym;

public interface a {

    /** Whether it downloads the same as the task, ids aside. */
    boolean b(xm.c_2 task);

    /** Its id. */
    int d();
}
