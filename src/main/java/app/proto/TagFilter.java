/*
 * Carries a 64-bit id, a classification, an index and a flag as fields 1 to 4 of a nano protobuf
 * message, and omits zero and false values when writing and sizing. mergeFrom() reads each field
 * by tag. Field 2 keeps only the values 0 to 3 and drops any other after consuming it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TagFilter extends MessageNano {

  public long tagId;

  public int filterClassify;

  public int index;

  public boolean isHot;

  public TagFilter() {
    clear();
  }

  public TagFilter clear() {
    tagId = 0L;
    filterClassify = 0;
    index = 0;
    isHot = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // A tagId of 0 cannot be told apart from unset: it is not written, and it decodes back to 0.
    if (this.tagId != 0L) {
      output.writeInt64(1, this.tagId);
    }
    if (this.filterClassify != 0) {
      output.writeInt32(2, this.filterClassify);
    }
    if (this.index != 0) {
      output.writeInt32(3, this.index);
    }
    if (this.isHot != false) {
      output.writeBool(4, this.isHot);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: a tagId of 1000 adds 3 bytes, one for tag 8 and two for the varint.
    if (this.tagId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
    }
    if (this.filterClassify != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.filterClassify);
    }
    if (this.index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
    }
    if (this.isHot != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.isHot);
    }
    return size;
  }

  @Override
  public TagFilter mergeFrom(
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
        case 8: {
          this.tagId = input.readInt64();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // A value such as 4 is read but not stored, so filterClassify keeps its previous value
          // and the out-of-range number is not retained.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.filterClassify = value;
              break;
          }
          break;
        }
        case 24: {
          // index is stored as read, including negative values.
          this.index = input.readInt32();
          break;
        }
        case 32: {
          this.isHot = input.readBool();
          break;
        }
      }
    }
  }
}
