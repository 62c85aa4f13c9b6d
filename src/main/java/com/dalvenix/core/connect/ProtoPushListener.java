/*
 * Callback for a nano protobuf push body with its app id and extras.
 */
package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

import org.json.JSONException;

public interface ProtoPushListener {
  void onPush(int appId, MessageNano body, Map<String, String> extras)
      throws JSONException;
}
