/*
 * Carries one int32 field, number 1, as a protobuf nano message: writeTo and computeSerializedSize
 * both skip it when it is zero, and mergeFrom reads it back from tag 8, so a zero id and an absent
 * one look the same after a round trip.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommentRequest extends MessageNano {
  public int commentId;

  public CommentRequest() {
    reset();
  }

  public CommentRequest reset() {
    this.commentId = 0;
    // -1 marks the cached serialized size as stale, so the base class recomputes it on the next
    // request.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.commentId != 0) {
      output.writeInt32(1, this.commentId);
    }
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.commentId != 0) {
      return size + CodedOutputByteBufferNano.computeInt32Size(1, this.commentId);
    }
    return size;
  }

  public CommentRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.commentId = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
