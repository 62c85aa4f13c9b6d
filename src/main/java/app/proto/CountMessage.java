/*
 * Wraps a single int32 count as a nano protobuf message under field 1. The count is omitted from
 * the output when zero, read back from tag 8 (field 1 as a varint), and unknown tags are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountMessage extends MessageNano {
    public int num;

    public CountMessage() {
        reset();
    }

    public CountMessage reset() {
        this.num = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: num 300 costs one tag byte plus a two-byte varint, 3 bytes; a negative num
        // costs 11.
        return this.num != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.num) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.num != 0) {
            output.writeInt32(1, this.num);
        }
        super.writeTo(output);
    }

    @Override
    public CountMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.num = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
