/*
 * Describes one block of a download as a fixed start offset and length, plus an atomic progress
 * counter that several threads can advance.
 */
package download.task;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadRange {
  public final long start;
  public final long length;
  public final AtomicLong current;
  
  public long getPosition() {
    // Absolute offset reached so far; for example, start 100 with 40 bytes done gives 140.
    return this.start + this.current.get();
  }

  @Override
  public String toString() {
    return "[" + this.start + ", " + (this.start + this.length - 1) + ")-current:" + this.current;
  }

  public DownloadRange(long start, long length, long caught) {
    // Length may be -1 as well as zero or more; any other negative argument throws
    // IllegalArgumentException.
    if (start >= 0 && (length >= 0 || length == -1) && caught >= 0) {
      this.start = start;
      this.length = length;
      this.current = new AtomicLong(caught);
      return;
    }
    throw new IllegalArgumentException();
  }
}
