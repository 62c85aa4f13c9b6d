/*
 * Carries two nested messages and three int counts as fields 1 to 5 of a nano protobuf message.
 * writeTo() and computeSerializedSize() walk the fields in the same order and skip the same
 * defaults (null sub-messages and zero counts), so the computed size matches the bytes written.
 * mergeFrom() reads tags until the end of input, fills fields by tag and creates each sub-message
 * the first time it is seen.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GroupSummary extends MessageNano {

  public GroupBaseDetail baseDetail;

  public int memberNum;

  public int trendNum;

  public PlayerInfo2 ownerInfo;

  public int applyNum;

  public GroupSummary() {
    clear();
  }

  public GroupSummary clear() {
    baseDetail = null;
    memberNum = 0;
    trendNum = 0;
    ownerInfo = null;
    applyNum = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.baseDetail != null) {
      // Nested messages are written length-prefixed as tag 1 with wire type 2, which is why
      // mergeFrom matches this field as tag 10.
      output.writeMessage(1, this.baseDetail);
    }
    if (this.memberNum != 0) {
      output.writeInt32(2, this.memberNum);
    }
    if (this.trendNum != 0) {
      output.writeInt32(3, this.trendNum);
    }
    if (this.ownerInfo != null) {
      output.writeMessage(4, this.ownerInfo);
    }
    if (this.applyNum != 0) {
      output.writeInt32(5, this.applyNum);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.baseDetail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseDetail);
    }
    // A count of 5 adds 2 bytes (tag 16 plus one varint byte). Any negative count is sign-extended
    // and adds 11.
    if (this.memberNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.memberNum);
    }
    if (this.trendNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.trendNum);
    }
    if (this.ownerInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.ownerInfo);
    }
    if (this.applyNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.applyNum);
    }
    return size;
  }

  @Override
  public GroupSummary mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // parseUnknownField skips any field this class does not know. It returns false only on
          // an end-group tag, and that ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // A repeated occurrence of field 1 merges into the existing object instead of replacing
          // it, which follows protobuf merge rules for nested messages.
          if (this.baseDetail == null) {
            this.baseDetail = new GroupBaseDetail();
          }
          input.readMessage(this.baseDetail);
          break;
        }
        case 16: {
          this.memberNum = input.readInt32();
          break;
        }
        case 24: {
          this.trendNum = input.readInt32();
          break;
        }
        case 34: {
          if (this.ownerInfo == null) {
            this.ownerInfo = new PlayerInfo2();
          }
          input.readMessage(this.ownerInfo);
          break;
        }
        case 40: {
          this.applyNum = input.readInt32();
          break;
        }
      }
    }
  }
}
