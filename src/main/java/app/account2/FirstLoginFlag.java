/*
 * Wraps one boolean flag as a protobuf nano message; clear sets it false, and the size, write and
 * merge methods all treat it as field 1.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FirstLoginFlag extends MessageNano {
    public boolean isFirst;

    public FirstLoginFlag() {
        this.clear();
    }

    public FirstLoginFlag clear() {
        this.isFirst = false;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // false is the default and is never written, so a cleared message serializes to zero
        // bytes; true costs two bytes, one tag byte and one value byte.
        if (this.isFirst) {
            output.writeBool(1, this.isFirst);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isFirst) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isFirst);
        }

        return size;
    }

    public FirstLoginFlag mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type; if it appears more than once, each read
                // overwrites the previous one, so the last value wins.
                case 8:
                    this.isFirst = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
