/*
 * A message with no fields. mergeFrom skips every field it finds until the input ends or the
 * unknown-field skip reports a stop, so nothing is ever set.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyReply extends MessageNano {
  public EmptyReply() {
    reset();
  }

  public EmptyReply reset() {
    cachedSize = -1;
    return this;
  }

  @Override
  public EmptyReply mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      } else {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }
}
