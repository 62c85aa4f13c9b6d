/*
 * A protobuf-nano message without fields. mergeFrom skips every tag it meets until end of input or
 * until parseUnknownField returns false, and no fields of its own are ever written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyPayload extends MessageNano {
    public EmptyPayload() {
        reset();
    }

    public EmptyPayload reset() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public EmptyPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                continue;
            } else {
                return this;
            }
        }
    }

}
