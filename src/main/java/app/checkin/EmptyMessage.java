/*
 * Message with no fields: mergeFrom reads and skips each tag until input ends or parseUnknownField
 * reports false, and reset only clears the cached size.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage extends MessageNano {
    public EmptyMessage() {
        this.reset();
    }

    @Override
    public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

        return this;
    }

    public EmptyMessage reset() {
        this.cachedSize = -1;
        return this;
    }
}
