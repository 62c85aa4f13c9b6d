/*
 * Protobuf nano request naming a game (string field 1), a match source (int32 field 2, one of the
 * MatchSource_* values) and a room id (int64 field 3). Parsing accepts only known source values,
 * and serializing omits each field while it holds its default, so a default value and an absent
 * field read back the same.
 */
package app.match.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class MatchRequest extends MessageNano {
   //比赛类型
   public static final int MatchSource_None = 0;
   //快速比赛
   public static final int MatchSource_FastMatch = 1;
   //换房间
   public static final int MatchSource_ChangeRoomMatch = 2;

   public String game;
   public int source;
   public long roomId;

   public MatchRequest() {
      reset();
   }

   public MatchRequest reset() {
      this.game = "";
      this.source = 0;
      this.roomId = 0;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public MatchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }
         if (tag == 10) {
            this.game = input.readString();
         } else if (tag == 16) {
            // Only 0, 1 and 2 are kept. Any other value, such as 5, is read and dropped, leaving
            // source as it was (0 after reset).
            int value = input.readInt32();
            switch (value) {
               case 0:
               case 1:
               case 2:
                  this.source = value;
                  break;
            }
         } else if (tag != 24) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         } else {
            this.roomId = input.readInt64();
         }
      }
   }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.game.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.game);
        }
        int sourceValue = this.source;
        // MatchSource_None is 0, so a None source never appears on the wire.
        if (sourceValue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, sourceValue);
        }
        long roomIdValue = this.roomId;
        return roomIdValue != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(3, roomIdValue) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.game.equals("")) {
            output.writeString(1, this.game);
        }
        int sourceValue = this.source;
        if (sourceValue != 0) {
            output.writeInt32(2, sourceValue);
        }
        long roomIdValue = this.roomId;
        // A zero room id is omitted, matching computeSerializedSize.
        if (roomIdValue != 0) {
            output.writeInt64(3, roomIdValue);
        }
        super.writeTo(output);
    }
}
