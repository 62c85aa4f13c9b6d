package task;

/**
 * The state of one download task, as a DownloadApi progress callback reports it.
 */
public class DownloadTaskInfo {
}
