/*
 * Wraps a single int32 field, type (field 1), in protobuf nano form. Parsing accepts only 0 or 1,
 * and nothing is written for the default 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TypeInfo extends MessageNano {

    public int type;

    public TypeInfo() {
        reset();
    }

    public TypeInfo reset() {
        type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public TypeInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int value = input.readInt32();
                // A value other than 0 or 1 is discarded, so type keeps its prior value.
                switch (value) {
                    case 0:
                    case 1:
                        type = value;
                        break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        int value = type;
        // A type of 1 adds 2 bytes: one for tag 8 and one for the varint.
        return value != 0 ? computeSize + CodedOutputByteBufferNano.computeInt32Size(1, value) : computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        int value = type;
        if (value != 0) {
            output.writeInt32(1, value);
        }
        super.writeTo(output);
    }
}
