/*
 * Pairs a player id with one boolean as a protobuf nano message, field 1 an int64 and field 2 a
 * bool, both omitted from the output when at their defaults.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerDayStatus extends MessageNano {
    public long playerId;
    public boolean day;

    public PlayerDayStatus() {
        this.clear();
    }

    public PlayerDayStatus clear() {
        this.playerId = 0L;
        this.day = false;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0L) {
            output.writeInt64(1, this.playerId);
        }

        // A false day is not written and reads back as false after clear; when true it adds tag 16
        // and one value byte.
        if (this.day) {
            output.writeBool(2, this.day);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }

        if (this.day) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.day);
        }

        return size;
    }

    public PlayerDayStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 8 reads field 1 and tag 16 reads field 2; a tag of 0 means the input ended,
                // and the message is returned as filled so far.
                case 8:
                    this.playerId = input.readInt64();
                    break;
                case 16:
                    this.day = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
