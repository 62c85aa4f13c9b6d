// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// The breakpoint info of one task: id (a), url (b), the directory (parentFile), the file name (f), the
// blocks downloaded so far (g), and whether the task named only the directory (h).
package download.task;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.download.DownloadStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class d {
    public final int a;
    public final String b;
    public final File parentFile;
    public final DownloadStrategy.FilenameHolder f;
    public final List<DownloadRange> g = new ArrayList<>();
    public final boolean h;

    public d(int id, String url, File parentFile, String filename) {
        this.a = id;
        this.b = url;
        this.parentFile = parentFile;
        this.f = new DownloadStrategy.FilenameHolder(filename);
        this.h = filename == null;
    }

    /** A copy, blocks included. */
    public d b() {
        d copy = new d(a, b, parentFile, f.get());
        for (DownloadRange block : g) {
            copy.g.add(new DownloadRange(block.start, block.length, block.current.get()));
        }
        return copy;
    }

    /** Whether the info is for the same file as the task: same url and directory, same name. */
    public boolean c(DownloadTask task) {
        if (!parentFile.equals(task.getParentFile()) || !b.equals(task.getUrl())) {
            return false;
        }
        String name = task.getFilename();
        if (name != null && name.equals(f.get())) {
            return true;
        }
        return h && name == null;
    }
}
