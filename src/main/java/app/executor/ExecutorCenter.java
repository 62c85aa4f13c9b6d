/*
 * Runs Task objects on one lazily created shared pool. Each task is wrapped so that it is timed
 * and any Exception is reported instead of thrown. Tasks whose isKeep is false are logged when a
 * run goes past 2 seconds and reported past 10. The constructor assigns the static pool, and
 * getInstance or init creates it.
 */
package app.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import app.report.ErrorReporter;
import app.thread.TaskScheduler;
import app.thread.ThreadPool;
import app.thread.ThreadPools;

public class ExecutorCenter {

    public static ExecutorCenter instance;
    public static ThreadPool executor;
    public ExecutorCenter() {
        // Passes cpuCount + 1 as the pool size argument, for example 9 on an 8-core device.
        executor = ThreadPools.newPool("self-executor", ExecutorConfig.cpuCount+1);
    }


    /**
     * Creates the shared pool at the app's start.
     */
    public static void init(ExecutorConfig.Callback callback) {
        // Forces the singleton, and with it the pool, to be built up front.
        getInstance();
    }

    public static ExecutorCenter getInstance() {
        if(instance == null) {
            synchronized (ExecutorCenter.class) {
                if(instance == null) {
                    instance = new ExecutorCenter();
                }
            }
        }
        return instance;
    }

    public void execute(Task task) {
        // A null task is logged and dropped rather than handed to the pool.
        if(rejectNull(task)) return;
        executor.execute(wrapTask(task));
    }


    public static void cancelTask(TaskScheduler.ScheduledTask task) {
        TaskScheduler.cancel(task);
    }

    public final boolean rejectNull(@Nullable Runnable runnable) {
        if (runnable == null) {
            Logger.info("ExecutorCenter","runnable null!!!!");
            return true;
        }
        return false;
    }

    @NonNull
    public final Runnable wrapTask(final Task task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Timing covers only task.run; time the task spent queued is not included.
                    long startTime = System.currentTimeMillis();
                    task.run();
                    long useTime =  System.currentTimeMillis() - startTime;
                    // Tasks whose isKeep returns true skip both duration checks.
                    if (!task.isKeep()) {
                        // The 10-second check comes first, so a long run is reported once and not
                        // also logged: 3500 ms is logged, 12000 ms is reported.
                        if (useTime > 10 * 1000L) {
                            ErrorReporter.report("[ExecutorCenter] 耗时：run = %s, useTime = %d", task.getTag(), useTime);
                        } else if (useTime > 2 * 1000L) {
                            Logger.errorFormatted("ExecutorCenter", "耗时：run = %s, useTime = %d", task.getTag(), useTime);
                        }
                    }
                } catch (Exception e) {
                    // Only Exception is caught; an Error still propagates out of run.
                    ErrorReporter.reportException(e, "Executor(%s) Exception", task.getTag());
                }
            }
        };
    }
}
