/*
 * A protobuf-nano message with no fields. mergeFrom reads and throws away each incoming field
 * until end of input or until parseUnknownField returns false, and nothing of its own is
 * serialized.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyNotice extends MessageNano {
    public EmptyNotice() {
        reset();
    }

    public EmptyNotice reset() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public EmptyNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
