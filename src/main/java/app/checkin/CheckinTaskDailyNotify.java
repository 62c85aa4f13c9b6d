/*
 * Protobuf nano message holding one optional CheckinState as field 1. mergeFrom reads it from the
 * wire, and computeSerializedSize and writeTo count and emit it only when it is non-null, so a
 * null field costs zero bytes.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckinTaskDailyNotify extends MessageNano {

  public CheckinState data;

  public CheckinTaskDailyNotify() {
    reset();
  }
  public CheckinTaskDailyNotify reset() {
    // null means absent; a present but empty CheckinState is still written, as tag plus a zero
    // length.
    data = null;
    // -1 marks the cached size as stale, so the next size query recomputes it instead of using an
    // old value.
    cachedSize = -1;
    return this;
  }

  @Override
  public CheckinTaskDailyNotify mergeFrom(
        CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result means an end-group tag was read, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2, a length-delimited embedded
        // message.
        case 10: {
          // A second field-1 occurrence merges into the existing CheckinState instead of replacing
          // it.
          if (data == null) {
            data = new CheckinState();
          }
          input.readMessage(data);
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (data != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, data);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (data != null) {
      output.writeMessage(1, data);
    }
    super.writeTo(output);
  }
}
