/*
 * Nano protobuf message with no fields. The constructor calls clear, which only sets cachedSize to
 * -1, and serialization is left entirely to MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Message with no fields. Parsing skips every field until end of input or an end-group tag.
 */
public final class CommunityPublishPermissionReq extends MessageNano {

  public CommunityPublishPermissionReq() {
    clear();
  }

  public CommunityPublishPermissionReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public CommunityPublishPermissionReq mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Case 0 covers end of input, and a false result here marks an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
