/*
 * Holds a start and an end as longs, and the constructor accepts any pair, including a start after
 * the end.
 */
package app.egg.contract;

public class TimeRange {
    public long start;
    public long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }
}
