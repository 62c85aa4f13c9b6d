/*
 * Holds one int32 result code as a protobuf-nano message. It is read from tag 8 and written as
 * field 1 only when nonzero, so a zero result round-trips as an absent field.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BindResult extends MessageNano {
    public int bindResult;

    public BindResult() {
        reset();
    }

    public BindResult reset() {
        this.bindResult = 0;
        // -1 tells the library that no size has been computed yet, so the next size query calls
        // computeSerializedSize.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public BindResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    case 8:
                        this.bindResult = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bindResult != 0) {
            // E.g. bindResult 5 costs 2 bytes: one tag byte and one varint byte. A negative value
            // is sign-extended to a 10-byte varint, giving 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bindResult);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.bindResult != 0) {
            output.writeInt32(1, this.bindResult);
        }
        super.writeTo(output);
    }

}
