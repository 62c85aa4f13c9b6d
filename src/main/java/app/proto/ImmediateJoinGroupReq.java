/*
 * Wraps one 64-bit group id as field 1 of a nano protobuf message. A zero id counts as unset and
 * produces an empty encoding, and mergeFrom() restores the id from tag 8 while skipping unknown
 * fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ImmediateJoinGroupReq extends MessageNano {

  public long groupId;

  public ImmediateJoinGroupReq() {
    clear();
  }

  public ImmediateJoinGroupReq clear() {
    groupId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.groupId != 0L) {
      output.writeInt64(1, this.groupId);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.groupId != 0L) {
      // For example, id 1 adds 2 bytes and any negative id adds 11, because int64 is not zigzag
      // encoded.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
    }
    return size;
  }

  @Override
  public ImmediateJoinGroupReq mergeFrom(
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
          // A later tag 8 in the same input overwrites an earlier one.
          this.groupId = input.readInt64();
          break;
        }
      }
    }
  }
}
