/*
 * Pairs a payTime value with a page size in a protobuf nano message, as int64 field 1 and int32
 * field 2. mergeFrom reads them until end of input and skips unknown fields. computeSerializedSize
 * and writeTo emit only nonzero values, so a zero in either field cannot be told apart from an
 * absent one.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PayTimePageInfo extends MessageNano {
    public long payTime;
    public int pageSize;

    public PayTimePageInfo() {
        reset();
    }

    public PayTimePageInfo reset() {
        payTime = 0;
        pageSize = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public PayTimePageInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at end of input, which ends parsing with whatever fields have been
            // seen.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    payTime = input.readInt64();
                    break;
                }
                case 16: {
                    pageSize = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero field adds no bytes; e.g. payTime 0 with pageSize 20 sizes to just two bytes, tag
        // 16 and varint 20.
        if (payTime != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(1, payTime);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, pageSize);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payTime != 0) {
            output.writeInt64(1, payTime);
        }
        if (pageSize != 0) {
            output.writeInt32(2, pageSize);
        }
        super.writeTo(output);
    }

}
