/*
 * Models a protobuf nano message with no fields: mergeFrom reads and skips every field until end
 * of input or an end-group tag, and serialization falls to the base class, so the message carries
 * nothing.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage extends MessageNano {

    public EmptyMessage() {
        reset();
    }

    @Override
    public EmptyMessage mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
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

    public EmptyMessage reset() {
        cachedSize = -1;
        return this;
    }

}
