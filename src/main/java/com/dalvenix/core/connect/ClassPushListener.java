/*
 * Callback for a pushed nano protobuf message along with its class.
 */
package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

public interface ClassPushListener {
  void onPush(int appId, Class cls, MessageNano msg,
      Map<String, String> extras);
}
