/*
 * Static entry points that match the multi-stream listener events. Each one takes the listener, a
 * string argument and the event's payload, such as an audio frame, a resolution, a status type or
 * statistics. Every method body is empty, so a call has no effect and the listener is never
 * invoked.
 */
package telribex.callback;

import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudphone.apiservice.MultiMediaStreamService;
import com.volcengine.cloudphone.base.VeAudioFrame;

public final class MultiStreamHelper {
  public static void onStreamOpened(MultiMediaStreamService.MultiStreamListener callback,String data) {}
  public static void onStreamClosed(MultiMediaStreamService.MultiStreamListener callback,String data) {}
  public static void onStreamStatus(MultiMediaStreamService.MultiStreamListener callback,String data,int type) {}
  public static void onAudioFrame(MultiMediaStreamService.MultiStreamListener callback,String data,VeAudioFrame frame) {}
  public static void onStreamState(MultiMediaStreamService.MultiStreamListener callback,String streamState,int data) {}
  public static void onStreamResolution(MultiMediaStreamService.MultiStreamListener callback,String data,int height,int width) {}
  public static void onStreamStats(MultiMediaStreamService.MultiStreamListener callback,String data,StreamStats stats) {}
}
