/*
 * Protobuf nano reply carrying a match id (field 1), a heartbeat in seconds (int32 field 2) and a
 * repeated list of icon strings (field 3). mergeFrom appends incoming icons to those already held
 * instead of replacing them. computeSerializedSize and writeTo both skip an empty id, a zero
 * heartbeat and null icon elements, so the size they report matches the bytes they write.
 */
package app.match.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class MatchReply extends MessageNano {
   public String matchId;
   public int heartbeatSeconds;

   public String[] icons;

   public MatchReply() {
      this.reset();
   }

   public MatchReply reset() {
      this.matchId = "";
      this.heartbeatSeconds = 0;
      // Uses the shared empty array instead of null, so a reset message reports no icons without a
      // null check.
      this.icons = WireFormatNano.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public MatchReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }
         // Tags are 10 for field 1 (string), 16 for field 2 (varint, 2 << 3 | 0) and 26 for field
         // 3 (string, 3 << 3 | 2).
         if (tag == 10) {
            this.matchId = input.readString();
         } else if (tag != 16) {
            if (tag != 26) {
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            } else {
               // Counts the run of consecutive tag-26 entries starting at the current one, so the
               // array grows once per run. For example, with 2 icons held and 3 adjacent icon
               // fields, newCount is 5, the 2 old icons are copied, and 3 new ones are read.
               int repeatCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
               String[] oldIcons = this.icons;
               int oldCount = oldIcons == null ? 0 : oldIcons.length;
               int newCount = repeatCount + oldCount;
               String[] newRepeatArr = new String[newCount];
               if (oldCount != 0) {
                  System.arraycopy(oldIcons, 0, newRepeatArr, 0, oldCount);
               }
               // every element but the last is followed by the next element's tag
               while (oldCount < newCount - 1) {
                  newRepeatArr[oldCount] = input.readString();
                  input.readTag();
                  oldCount++;
               }
               // The last element of the run is read without consuming a following tag, so the
               // next pass of the outer loop reads whatever field comes next.
               newRepeatArr[oldCount] = input.readString();
               this.icons = newRepeatArr;
            }
         } else {
            this.heartbeatSeconds = input.readInt32();
         }
      }
   }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.matchId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.matchId);
        }
        int heartbeat = this.heartbeatSeconds;
        if (heartbeat != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, heartbeat);
        }
        String[] currentIcons = this.icons;
        if (currentIcons == null || currentIcons.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        int index = 0;
        while (true) {
            String[] iconArray = this.icons;
            if (index >= iconArray.length) {
                // Each non-null icon costs one tag byte, because tag 26 fits in a single varint
                // byte, plus its length-prefixed bytes. For example, {"ab", null} gives dataCount
                // 1 and dataSize 3, adding 4.
                return size + dataSize + (dataCount * 1);
            }
            String element = iconArray[index];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
            index++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.matchId.equals("")) {
            output.writeString(1, this.matchId);
        }
        int heartbeat = this.heartbeatSeconds;
        if (heartbeat != 0) {
            output.writeInt32(2, heartbeat);
        }
        // Icons are written in array order with null elements skipped, matching the count in
        // computeSerializedSize. super.writeTo runs last in both branches.
        if (this.icons != null && this.icons.length > 0) {
            int index = 0;
            while (true) {
                String[] iconArray = this.icons;
                if (index < iconArray.length) {
                    String element = iconArray[index];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                    index++;
                } else {
                    super.writeTo(output);
                    return;
                }
            }
        } else {
            super.writeTo(output);
        }
    }

}
