/*
 * Callback for an undecoded push: info bytes, type code and payload.
 */
package com.dalvenix.core.connect;

import java.util.Map;

public interface RawPushListener {
  void onRawPush(int appId, byte[] info, int type, byte[] payload,
      Map<String, String> extras);
}
