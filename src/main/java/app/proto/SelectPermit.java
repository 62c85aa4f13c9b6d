/*
 * Carries a boolean flag and three int limits as fields 1 to 4 of a nano protobuf message. Each
 * field defaults to false or zero, and those defaults are neither written nor counted in the size,
 * so an all-default instance encodes to zero bytes. mergeFrom() assigns each field from its varint
 * tag and skips anything else.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class SelectPermit extends MessageNano {

  public boolean isPermit;

  public int maxSelectLabelNum;

  public int maxSelectGroupNum;

  public int maxSelectMediaNum;

  public SelectPermit() {
    clear();
  }

  public SelectPermit clear() {
    isPermit = false;
    maxSelectLabelNum = 0;
    maxSelectGroupNum = 0;
    maxSelectMediaNum = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // A true flag costs 2 bytes: tag 8 and a single value byte.
    if (this.isPermit != false) {
      output.writeBool(1, this.isPermit);
    }
    if (this.maxSelectLabelNum != 0) {
      output.writeInt32(2, this.maxSelectLabelNum);
    }
    if (this.maxSelectGroupNum != 0) {
      output.writeInt32(3, this.maxSelectGroupNum);
    }
    if (this.maxSelectMediaNum != 0) {
      output.writeInt32(4, this.maxSelectMediaNum);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.isPermit != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPermit);
    }
    if (this.maxSelectLabelNum != 0) {
      // Limits from 1 to 127 add 2 bytes each. For example, a maxSelectLabelNum of 200 adds 3
      // bytes, because 200 needs two varint bytes.
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxSelectLabelNum);
    }
    if (this.maxSelectGroupNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxSelectGroupNum);
    }
    if (this.maxSelectMediaNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxSelectMediaNum);
    }
    return size;
  }

  @Override
  public SelectPermit mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped and parsing continues. A false return, caused by an end-group
          // tag, ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.isPermit = input.readBool();
          break;
        }
        case 16: {
          this.maxSelectLabelNum = input.readInt32();
          break;
        }
        case 24: {
          this.maxSelectGroupNum = input.readInt32();
          break;
        }
        // Tag 32 is field 4 with varint wire type (4 << 3).
        case 32: {
          this.maxSelectMediaNum = input.readInt32();
          break;
        }
      }
    }
  }
}
