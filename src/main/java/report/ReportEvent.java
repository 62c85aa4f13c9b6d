package report;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One report entry for ReportService.reportEntry: an event name and its parameters (k1, k2, ...).
 * A timed event calls start() and later success() or fail(), then finish() adds how long it took.
 */
public class ReportEvent {

    private final String name;
    private final Map<String, String> params = new LinkedHashMap<>();
    private long startTime;

    public ReportEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public ReportEvent putParam(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public ReportEvent putString(String key, String value) {
        return putParam(key, value);
    }

    public ReportEvent put(String key, Object value) {
        return putParam(key, value);
    }

    public ReportEvent putInt(String key, int value) {
        return putParam(key, value);
    }

    public ReportEvent putNumber(String key, long value) {
        return putParam(key, value);
    }

    public ReportEvent start() {
        startTime = System.currentTimeMillis();
        return this;
    }

    public ReportEvent success() {
        return putParam("result", "1");
    }

    public ReportEvent fail() {
        return putParam("result", "0");
    }

    /** Adds the milliseconds since start(). */
    public ReportEvent finish() {
        return putParam("cost", String.valueOf(System.currentTimeMillis() - startTime));
    }

    public ReportEvent markNow() {
        return putParam("time", String.valueOf(System.currentTimeMillis()));
    }

    public ReportEvent withCode(int code) {
        return putParam("code", String.valueOf(code));
    }

    /** Timed events (started with start()) also carry the network quality. */
    public boolean shouldReportNetQuality() {
        return startTime != 0;
    }
}
