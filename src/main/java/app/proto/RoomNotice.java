/*
 * Holds a room notice (a numeric id, color, URL, message text and a display flag) and converts it
 * to and from protobuf wire format. mergeFrom maps tags 8, 18, 26, 34 and 40 to fields 1 to 5,
 * with the last occurrence winning, and skips and drops unknown fields. computeSerializedSize and
 * writeTo check the fields in the same order and under the same conditions, which keeps the
 * computed size equal to the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomNotice extends MessageNano {
    public String color;
    public int id;
    public String msg;
    public boolean roomDisplay;
    public String url;

    public RoomNotice() {
        clear();
    }

    public RoomNotice clear() {
        this.id = 0;
        // Strings are reset to empty, not null, because the size and write methods call equals on
        // them and would throw on null.
        this.color = "";
        this.url = "";
        this.msg = "";
        this.roomDisplay = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RoomNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // Tag 40 is field 5 as a varint (5 << 3 | 0), read as a boolean.
                            if (tag != 40) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.roomDisplay = input.readBool();
                            }
                        } else {
                            this.msg = input.readString();
                        }
                    } else {
                        this.url = input.readString();
                    }
                } else {
                    this.color = input.readString();
                }
            } else {
                this.id = input.readInt32();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative id is sign-extended, so computeInt32Size counts ten varint bytes plus the
        // tag.
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
        }
        if (!this.color.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.color);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
        }
        // roomDisplay adds two bytes only when true; false is never written.
        if (this.roomDisplay) {
            return size + CodedOutputByteBufferNano.computeBoolSize(5, this.roomDisplay);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        if (!this.color.equals("")) {
            output.writeString(2, this.color);
        }
        if (!this.url.equals("")) {
            output.writeString(3, this.url);
        }
        if (!this.msg.equals("")) {
            output.writeString(4, this.msg);
        }
        if (this.roomDisplay) {
            output.writeBool(5, this.roomDisplay);
        }
        super.writeTo(output);
    }
}
