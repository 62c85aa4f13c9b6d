/*
 * Protobuf nano message carrying one match id as string field 1. mergeFrom stores it and skips any
 * other field. computeSerializedSize and writeTo both leave the field out while it is the empty
 * string, so those two methods must stay in step for the cached size to match the bytes written.
 */
package app.match.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class MatchQuery extends MessageNano {
   public String matchId;

   public MatchQuery() {
      reset();
   }

   public MatchQuery reset() {
      // Resetting to "" rather than null lets the equals checks in computeSerializedSize and
      // writeTo run without a null guard.
      this.matchId = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public MatchQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         } else if (tag != 10) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               break;
            }
         } else {
            this.matchId = input.readString();
         }
      }
      return this;
   }

   @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return !this.matchId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(1, this.matchId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.matchId.equals("")) {
            output.writeString(1, this.matchId);
        }
        super.writeTo(output);
    }
}
