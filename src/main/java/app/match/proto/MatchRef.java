/*
 * Protobuf nano message carrying one match id as string field 2, the same shape as MatchQuery but
 * on a different field number. Bytes written by a MatchQuery therefore parse here with matchId
 * left empty, because their field 1 is skipped as unknown. The empty string is never written.
 */
package app.match.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class MatchRef extends MessageNano {
   public String matchId;

   public MatchRef() {
      reset();
   }

   public MatchRef reset() {
      this.matchId = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public MatchRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag == 0) {
            break;
         } else if (tag != 18) {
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
        // An empty id adds nothing, matching writeTo, which also skips it.
        return !this.matchId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.matchId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.matchId.equals("")) {
            output.writeString(2, this.matchId);
        }
        super.writeTo(output);
    }
}
