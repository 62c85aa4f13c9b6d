/*
 * Parses a message while storing no fields, skipping each tag until end of input or an end-group
 * tag, so nothing read from the input remains on the object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SkipUnknownMessage extends MessageNano {
    public SkipUnknownMessage() {
        clear();
    }

    @Override
    public SkipUnknownMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Only resets the cached size, since there are no fields to clear.
     */
    public SkipUnknownMessage clear() {
        this.cachedSize = -1;
        return this;
    }
}
