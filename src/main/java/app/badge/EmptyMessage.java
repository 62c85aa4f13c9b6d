/*
 * A protobuf-nano message with no fields. mergeFrom discards each field it reads until end of
 * input or until parseUnknownField returns false, and the class writes no fields of its own.
 */
package app.badge;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage extends MessageNano {
    public EmptyMessage() {
        reset();
    }

    public EmptyMessage reset() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
