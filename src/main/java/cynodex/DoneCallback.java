/*
 * Single-method callback that signals some work has finished.
 */
package cynodex;

public interface DoneCallback {
    void onDone();
}
