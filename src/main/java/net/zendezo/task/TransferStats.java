/*
 * Sums transferred bytes under a lock, recording the uptime of the first addition as start.
 */
package net.zendezo.task;

import android.os.SystemClock;

public class TransferStats {

  public long startTime;

  public long totalBytes;

  public long currentBytes;

  public synchronized void addBytes(long bytes) {
    if (startTime == 0) startTime = SystemClock.uptimeMillis();
    totalBytes += bytes;
    currentBytes += bytes;
  }
}
