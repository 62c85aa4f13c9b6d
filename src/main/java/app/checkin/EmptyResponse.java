/*
 * A field-less protocol buffer message. mergeFrom consumes and drops each incoming field until it
 * reaches tag 0 or an end-group tag, while sizing and writing are inherited unchanged from the
 * base class.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse extends MessageNano {
    public EmptyResponse() {
        clear();
    }

    @Override
    public EmptyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public EmptyResponse clear() {
        cachedSize = -1;
        return this;
    }
}
