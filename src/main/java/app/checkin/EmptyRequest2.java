/*
 * Encodes a message with no fields of its own: mergeFrom skips every field it finds until the
 * input ends, and sizing and writing are inherited from the base class.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest2 extends MessageNano {

  public EmptyRequest2() {
    reset();
  }

  @Override
  public EmptyRequest2 mergeFrom(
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
   * With no fields to clear, reset only marks the cached size stale.
   */
  public EmptyRequest2 reset() {
    cachedSize = -1;
    return this;
  }
}
