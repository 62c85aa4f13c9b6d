// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// The breakpoint info of one task: its id, url, directory (parentFile), file name, the blocks downloaded so
// far, and whether the task named only the directory.
package download.task;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.download.DownloadStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadInfo {
    public final int id;
    public final String url;
    public final File parentFile;
    public final DownloadStrategy.FilenameHolder filenameHolder;
    public final List<DownloadRange> blocks = new ArrayList<>();
    public final boolean taskOnlyProvidedParentPath;

    public DownloadInfo(int id, String url, File parentFile, String filename) {
        this.id = id;
        this.url = url;
        this.parentFile = parentFile;
        this.filenameHolder = new DownloadStrategy.FilenameHolder(filename);
        this.taskOnlyProvidedParentPath = filename == null;
    }

    /** A copy, blocks included. */
    public DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo(id, url, parentFile, filenameHolder.get());
        for (DownloadRange block : blocks) {
            copy.blocks.add(new DownloadRange(block.start, block.length, block.current.get()));
        }
        return copy;
    }

    /** Whether the info is for the same file as the task: same url and directory, same name. */
    public boolean isSameFrom(DownloadTask task) {
        if (!parentFile.equals(task.getParentFile()) || !url.equals(task.getUrl())) {
            return false;
        }
        String name = task.getFilename();
        if (name != null && name.equals(filenameHolder.get())) {
            return true;
        }
        return taskOnlyProvidedParentPath && name == null;
    }
}
