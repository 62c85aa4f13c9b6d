/*
 * Wraps one int64 player id as protobuf field 1, parsed in mergeFrom and written by writeTo only
 * when nonzero. An id of 0 is never written, so the encoded message is then empty and decodes back
 * to 0.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PlayerRequest extends MessageNano {
  public long playerId;

  public PlayerRequest() {
    reset();
  }

  public PlayerRequest reset() {
    playerId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public PlayerRequest mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          {
            // A later field 1 on the wire overwrites an earlier one.
            playerId = input.readInt64();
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
    if (this.playerId != 0L) {
      // For example, a playerId of 1000 needs one tag byte and two varint bytes, so the size is 3.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.playerId != 0L) {
      output.writeInt64(1, this.playerId);
    }
    super.writeTo(output);
  }
}
