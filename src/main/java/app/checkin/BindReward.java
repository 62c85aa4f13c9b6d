/*
 * Holds two int32 counts as protobuf fields 1 and 2. mergeFrom reads them in, and
 * computeSerializedSize then writeTo write them out. Zero is both the default and the value left
 * off the wire, so a field set to 0 and a field never sent read back the same way.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class BindReward extends MessageNano {
  public int bindEmailGold;

  public int bindPhoneGold;

  public BindReward() {
    reset();
  }

  public BindReward reset() {
    bindEmailGold = 0;
    bindPhoneGold = 0;
    // Marks the cached serialized size as not yet computed, so a later size lookup recomputes it
    // instead of reusing a stale value.
    cachedSize = -1;
    return this;
  }

  @Override
  public BindReward mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). A repeated tag overwrites the
        // earlier value.
        case 8:
          {
            bindEmailGold = input.readInt32();
            break;
          }
        case 16:
          {
            bindPhoneGold = input.readInt32();
            break;
          }
        default:
          {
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
    if (this.bindEmailGold != 0) {
      // For example, a bindEmailGold of 300 costs one tag byte plus two varint bytes, 3 in all. A
      // negative value takes ten varint bytes.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.bindEmailGold);
    }
    if (this.bindPhoneGold != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.bindPhoneGold);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.bindEmailGold != 0) {
      output.writeInt32(1, this.bindEmailGold);
    }
    if (this.bindPhoneGold != 0) {
      output.writeInt32(2, this.bindPhoneGold);
    }
    super.writeTo(output);
  }
}
