package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with no fields. Parsing skips every field until the input ends or an end-group tag
 * appears, and nothing is kept.
 */
public final class EmptyMessage6
        extends MessageNano {
    public EmptyMessage6() {
        reset();
    }

    public EmptyMessage6 reset() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage6 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        for (; ; ) {
            int num = input.readTag();
            if (num != 0) {
                if (!WireFormatNano.parseUnknownField(input, num)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
