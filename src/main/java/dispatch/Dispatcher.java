// A class of the download engine (a renamed copy of OkDownload inside the Sud game SDK) that the tree
// lacks, written from its caller net.zendezo.task.DownloadManager.
// Runs the download calls: the ones waiting, running async, running sync and finishing.
package dispatch;

import java.util.List;

import source.DataSource;

public class Dispatcher {
    public final List<Object> readyCalls;
    public final List<Object> runningAsyncCalls;
    public final List<Object> runningSyncCalls;
    public final List<Object> finishingCalls;
    public DataSource dataSource;

    public Dispatcher(List<Object> readyCalls, List<Object> runningAsyncCalls, List<Object> runningSyncCalls, List<Object> finishingCalls) {
        this.readyCalls = readyCalls;
        this.runningAsyncCalls = runningAsyncCalls;
        this.runningSyncCalls = runningSyncCalls;
        this.finishingCalls = finishingCalls;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
