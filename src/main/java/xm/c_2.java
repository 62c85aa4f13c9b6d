// A class of the download engine (a renamed, minified copy of OkDownload inside the Sud game SDK) that the
// tree lacks, written from its callers (download.task.DownloadTaskStore, net.zendezo.task.DownloadManager).
// One download task: id (b_3), url (c), directory (w) and file name (u.a).
package xm;

import java.io.File;

public class c_2 {

    /** A file name that may be learned later (from the server). */
    public static class FilenameHolder {
        public String a;

        public FilenameHolder(String filename) {
            this.a = filename;
        }
    }

    /** Stands for a task whose id was reserved before its info is stored. */
    public static class c_3 implements ym.a {
        private final int id;
        private final c_2 task;

        public c_3(int id, c_2 task) {
            this.id = id;
            this.task = task;
        }

        @Override
        public boolean b(c_2 other) {
            return task.c.equals(other.c) && task.w.equals(other.w)
                    && (task.u.a == null ? other.u.a == null : task.u.a.equals(other.u.a));
        }

        @Override
        public int d() {
            return id;
        }
    }

    public final int b_3;
    public final String c;
    public final File w;
    public final FilenameHolder u;

    public c_2(int id, String url, File parentFile, String filename) {
        this.b_3 = id;
        this.c = url;
        this.w = parentFile;
        this.u = new FilenameHolder(filename);
    }
}
