/*
 * Holds one 64-bit friend id as field 1 of a nano protobuf message. clear() resets it to zero,
 * writeTo() and computeSerializedSize() emit it only when it is non-zero, and mergeFrom() reads it
 * back from tag 8 while skipping any other field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class FriendRef extends MessageNano {

  public long friendId;

  public FriendRef() {
    clear();
  }

  public FriendRef clear() {
    friendId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.friendId != 0L) {
      output.writeInt64(1, this.friendId);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.friendId != 0L) {
      // A friendId of 300 adds 3 bytes: one for tag 8 and two for the varint.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
    }
    return size;
  }

  @Override
  public FriendRef mergeFrom(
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
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A repeat of the tag overwrites the
        // earlier value.
        case 8: {
          this.friendId = input.readInt64();
          break;
        }
      }
    }
  }
}
