/*
 * Carries a game string and a cursor string as fields 1 and 2. writeTo omits empty strings, and
 * computeSerializedSize counts only what writeTo emits. mergeFrom overwrites a field each time its
 * tag appears, so when a tag repeats the last value wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCursor extends MessageNano {
    public String game;
    public String cursor;

    public GameCursor() {
        this.reset();
    }

    public GameCursor reset() {
        this.game = "";
        this.cursor = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.game.equals("")) {
            output.writeString(1, this.game);
        }

        if (!this.cursor.equals("")) {
            output.writeString(2, this.cursor);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each present string costs a one-byte tag, a varint length and its UTF-8 bytes, so a game
        // of "abc" adds 1+1+3=5.
        if (!this.game.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.game);
        }

        if (!this.cursor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.cursor);
        }

        return size;
    }

    @Override
    public GameCursor mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            // A tag of 0 means the input has ended. Tags 10 and 18 are fields 1 and 2 with the
            // length-delimited wire type.
            if (tag == 0) {
                return this;
            }

            switch(tag) {
                case 10:
                    this.game = input.readString();
                    break;
                case 18:
                    this.cursor = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
