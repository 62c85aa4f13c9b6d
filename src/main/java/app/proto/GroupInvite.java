/*
 * Carries two int64 ids, invitedId as field 1 and groupId as field 2, in a nano protobuf message.
 * mergeFrom assigns each one by tag, and a later repeat overwrites an earlier one.
 * computeSerializedSize and writeTo include a field only when it is non-zero, so a reset message
 * adds no field bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupInvite extends MessageNano {
  public long groupId;
  public long invitedId;

  public GroupInvite() {
    this.reset();
  }

  public GroupInvite reset() {
    this.invitedId = 0L;
    this.groupId = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public GroupInvite mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while(true) {
      // Tag 8 is field 1 and tag 16 is field 2, both varints. Tag 0 ends input, and other tags are
      // skipped until parseUnknownField returns false.
      int i = codedInputByteBufferNano.readTag();
      if(i != 0) {
        if(i != 8) {
          if(i != 16) {
            if(!WireFormatNano.parseUnknownField(codedInputByteBufferNano, i)) {
              break;
            }
            continue;
          }

          this.groupId = codedInputByteBufferNano.readInt64();
          continue;
        }

        this.invitedId = codedInputByteBufferNano.readInt64();
        continue;
      }

      return this;
    }

    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public int computeSerializedSize() {
    int i = super.computeSerializedSize();
    long v1 = this.invitedId;
    int j = i;
    // Zero ids are left out, matching writeTo, so the size stays equal to the written bytes.
    if(v1 != 0L) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(1, v1);
    }

    v1 = this.groupId;
    i = j;
    if(v1 != 0L) {
      i = j + CodedOutputByteBufferNano.computeInt64Size(2, v1);
    }

    return i;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    long v0 = this.invitedId;
    if(v0 != 0L) {
      codedOutputByteBufferNano.writeInt64(1, v0);
    }

    v0 = this.groupId;
    if(v0 != 0L) {
      codedOutputByteBufferNano.writeInt64(2, v0);
    }

    super.writeTo(codedOutputByteBufferNano);
  }
}
