/*
 * Carries one int interval as field 1 of a protobuf nano message, read by mergeFrom and sized and
 * written the same way by the two overrides.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntervalConfig extends MessageNano {
  public int interval;

  public IntervalConfig() {
    clear();
  }

  public IntervalConfig clear() {
    interval = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public IntervalConfig mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint. A repeated occurrence overwrites, so the last value in the
        // input wins.
        case 8: {
          interval = input.readInt32();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zero is the default and is left out of both size and output, so an interval of 0 produces no
    // bytes for this field.
    if (interval != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, interval);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (interval != 0) {
      output.writeInt32(1, interval);
    }
    super.writeTo(output);
  }
}
