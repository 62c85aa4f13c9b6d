/*
 * Callback that receives a command id and its raw byte data.
 */
package mars.remote;

public interface MarsPushListener {
    void onPush(int cmdId, byte[] data);
}
