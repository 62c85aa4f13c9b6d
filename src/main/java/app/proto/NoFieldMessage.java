/*
 * Parses a message with no known fields by skipping each field until the end of input or an
 * end-group tag, so any payload is accepted and discarded.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * 空消息体
 */
public final class NoFieldMessage extends MessageNano {

  @Override
  public NoFieldMessage mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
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
}
