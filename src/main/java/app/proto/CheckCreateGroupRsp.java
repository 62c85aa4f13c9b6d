/*
 * Empty reply message: it declares no fields, and mergeFrom reads and discards fields until the
 * end of input or an end-group tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A message with no fields; it serializes to zero bytes.
 */
public final class CheckCreateGroupRsp extends MessageNano {
    public CheckCreateGroupRsp() {
        this.reset();
    }

    @Override
    public CheckCreateGroupRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

        return this;
    }

    public CheckCreateGroupRsp reset() {
        // -1 forces the serialized size to be recomputed.
        this.cachedSize = -1;
        return this;
    }
}
