/*
 * Static counterparts of the remote-input callback events, taking the callback and a keyboard type
 * or text; both bodies are empty, so calls do nothing.
 */
package telribex.callback;

import androidx.annotation.NonNull;

import com.volcengine.cloudcore.common.mode.KeyboardType;
import com.volcengine.cloudphone.apiservice.LocalInputManager;

public final class RemoteInputHelper {
  public static void setKeyboardType(LocalInputManager.RemoteInputCallBack callback,@KeyboardType int value) {}
  public static void sendText(LocalInputManager.RemoteInputCallBack callback,int from,@KeyboardType int value,@NonNull String data) {}
}
