/*
 * Carries a single int64 field, number 1, omitted when zero, and reads it back from tag 8; any
 * other field is skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerIdMessage extends MessageNano {
  public long playerId;

  public PlayerIdMessage() {
    reset();
  }

  public PlayerIdMessage reset() {
    this.playerId = 0;
    // Marks the cached size stale.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.playerId != 0) {
      // Plain int64 varint encoding: a negative id takes ten bytes, while a small positive one
      // takes as few as one.
      output.writeInt64(1, this.playerId);
    }
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.playerId != 0) {
      return size + CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    return size;
  }

  public PlayerIdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.playerId = input.readInt64();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        // Ends parsing when the skipper refuses a tag, such as an end-group tag.
        return this;
      }
    }
  }
}
