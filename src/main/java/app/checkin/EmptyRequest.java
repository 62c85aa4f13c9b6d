/*
 * A protocol buffer message with no fields: mergeFrom reads and discards every field until the end
 * of input or an end-group tag, and sizing and writing come from the base class. Reading a
 * non-empty request still yields an empty object.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyRequest extends MessageNano {
    public EmptyRequest() {
        clear();
    }

    @Override
    public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public EmptyRequest clear() {
        cachedSize = -1;
        return this;
    }
}
