/*
 * Holds a single boolean as protobuf field 1 and converts it to and from the nano wire format.
 * mergeFrom reads tags until the input ends, while computeSerializedSize and writeTo both skip the
 * field when it is false, so the reported size and the written bytes agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FlagMessage extends MessageNano {
    public boolean flag;

    public FlagMessage() {
        clear();
    }

    public FlagMessage clear() {
        flag = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public FlagMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // Tag 8 is field number 1 shifted left three bits with varint wire type 0, that is 1
            // << 3 | 0 = 8.
            if (tag == 8) {
                flag = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (flag) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (flag) {
            output.writeBool(1, flag);
        }
        super.writeTo(output);
    }
}
