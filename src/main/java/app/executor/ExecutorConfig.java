package app.executor;

public class ExecutorConfig {

    /**
     * Read once at class load; later core changes are not reflected.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * Handed to ExecutorCenter.init by the app's start.
     */
    public interface Callback {
    }
}
