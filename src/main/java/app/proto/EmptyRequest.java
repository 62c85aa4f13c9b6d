/*
 * A message with no fields: mergeFrom skips every tag until the input ends, and sizing and writing
 * use MessageNano's inherited behaviour.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest extends MessageNano {

  public EmptyRequest() {
    clear();
  }

  @Override
  public EmptyRequest mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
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

  public EmptyRequest clear() {
    // Marks the size as not yet computed.
    cachedSize = -1;
    return this;
  }
}
