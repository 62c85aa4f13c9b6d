/*
 * References a trend by id and index as a two-field protobuf nano message. mergeFrom reads both
 * varints by tag, and the size and write methods emit only non-zero values, in field order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendsRef extends MessageNano {
  public long trendsId;
  public int index;

  public TrendsRef() {
    clear();
  }

  public TrendsRef clear() {
    trendsId = 0L;
    index = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public TrendsRef mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint and 16 is field 2. Unknown tags fall to the default branch
        // and are skipped.
        case 8: {
          trendsId = input.readInt64();
          break;
        }
        case 16: {
          index = input.readInt32();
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
    // A zero id or index is left out. The reader then keeps the zero set by clear(), so both sides
    // see the same value.
    if (trendsId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, trendsId);
    }
    if (index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, index);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (trendsId != 0L) {
      output.writeInt64(1, trendsId);
    }
    if (index != 0) {
      output.writeInt32(2, index);
    }
    super.writeTo(output);
  }
}
