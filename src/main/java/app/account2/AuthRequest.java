/*
 * Holds four scalar fields of a protobuf nano message and converts them to and from the wire
 * format. clear resets every field to its default, computeSerializedSize predicts the byte count,
 * writeTo emits the bytes and mergeFrom reads them back. The write and size methods skip exactly
 * the same default-valued fields, so the two must be kept in step or the length computed
 * beforehand will not match what is written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AuthRequest extends MessageNano {
    public String password;
    public String sign;
    public String value;
    public int country;

    public AuthRequest() {
        this.clear();
    }

    public AuthRequest clear() {
        this.password = "";
        this.country = 0;
        this.value = "";
        this.sign = "";
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.country != 0) {
            output.writeInt32(1, this.country);
        }

        // Fields are emitted in field-number order, not declaration order; an empty string is left
        // out entirely and reads back as "" because the constructor runs clear.
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }

        if (!this.password.equals("")) {
            output.writeString(3, this.password);
        }

        if (!this.sign.equals("")) {
            output.writeString(4, this.sign);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.country != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.country);
        }

        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }

        if (!this.password.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.password);
        }

        if (!this.sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.sign);
        }

        return size;
    }

    public AuthRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Each case is a wire tag, field number times 8 plus wire type: 8 is field 1 as a
                // varint, while 18, 26 and 34 are fields 2, 3 and 4 as length-delimited strings.
                case 8:
                    this.country = input.readInt32();
                    break;
                case 18:
                    this.value = input.readString();
                    break;
                case 26:
                    this.password = input.readString();
                    break;
                case 34:
                    this.sign = input.readString();
                    break;
                default:
                    // Unrecognised tags are skipped; a false result stops the loop and returns the
                    // message with whatever fields were read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
