/*
 * Protobuf nano message reporting a match outcome: match id (string field 1), result (int32 field
 * 2, one of the MatchResultType_* values), room id (int64 field 3) and source (int32 field 4).
 * Both int32 fields accept only 0, 1 or 2 when parsed. Each field is left out of the size and the
 * output while it holds its default, so writeTo and computeSerializedSize must skip the same
 * cases.
 */
package app.match.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class MatchResult extends MessageNano {
   //无
   public static final int MatchResultType_None = 0;
   //失败
   public static final int MatchResultType_Fail = 1;
   //成功
   public static final int MatchResultType_Success = 2;

   public String matchId;
   public int result;
   public long roomId;
   public int source;

   public MatchResult() {
      reset();
   }

   public MatchResult reset() {
      this.matchId = "";
      this.result = 0;
      this.roomId = 0;
      this.source = 0;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public MatchResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }
         if (tag == 10) {
            this.matchId = input.readString();
         } else if (tag == 16) {
            // Values outside 0..2 are read and discarded, so result keeps its previous value, for
            // example MatchResultType_None after reset.
            int value = input.readInt32();
            switch (value) {
               case 0:
               case 1:
               case 2:
                  this.result = value;
                  break;
            }
         } else if (tag == 24) {
            this.roomId = input.readInt64();
         } else if (tag != 32) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         } else {
            // Source uses the same 0..2 range as the MatchRequest.MatchSource_* values, and any
            // other number is dropped.
            int value2 = input.readInt32();
            switch (value2) {
               case 0:
               case 1:
               case 2:
                  this.source = value2;
                  break;
            }
         }
      }
   }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.matchId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.matchId);
        }
        int resultValue = this.result;
        if (resultValue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, resultValue);
        }
        long roomIdValue = this.roomId;
        if (roomIdValue != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, roomIdValue);
        }
        int sourceValue = this.source;
        // A zero source adds nothing, matching writeTo.
        return sourceValue != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, sourceValue) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.matchId.equals("")) {
            output.writeString(1, this.matchId);
        }
        int resultValue = this.result;
        if (resultValue != 0) {
            output.writeInt32(2, resultValue);
        }
        long roomIdValue = this.roomId;
        if (roomIdValue != 0) {
            output.writeInt64(3, roomIdValue);
        }
        int sourceValue = this.source;
        if (sourceValue != 0) {
            output.writeInt32(4, sourceValue);
        }
        // Unknown-field handling in MessageNano runs after the four known fields are written.
        super.writeTo(output);
    }
}
