/*
 * Consumes an encoded message without storing anything, skipping each field in turn and stopping
 * at end of input or when parseUnknownField meets an end-group tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UnknownOnlyMessage extends MessageNano {
    public UnknownOnlyMessage() {
        clear();
    }

    @Override
    public UnknownOnlyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Only the cached size needs resetting here, because no fields are declared.
     */
    public UnknownOnlyMessage clear() {
        this.cachedSize = -1;
        return this;
    }
}
