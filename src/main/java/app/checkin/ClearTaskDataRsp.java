/*
 * Defines a message with no fields: mergeFrom consumes and discards every field until the input
 * ends, and sizing and writing fall back to the base class.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClearTaskDataRsp extends MessageNano {

  public ClearTaskDataRsp() {
    reset();
  }

  @Override
  public ClearTaskDataRsp mergeFrom(
        CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Only clears the cached size, since there are no fields to reset.
   */
  public ClearTaskDataRsp reset() {
    cachedSize = -1;
    return this;
  }
}
