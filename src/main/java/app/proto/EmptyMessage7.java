package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This message declares no fields. Parsing reads and skips every field until end of input or an
 * end-group tag.
 */
public final class EmptyMessage7 extends MessageNano {

    public EmptyMessage7() {
        reset();
    }

    public EmptyMessage7 reset() {
        cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage7 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
