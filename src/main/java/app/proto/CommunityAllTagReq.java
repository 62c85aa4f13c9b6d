/*
 * A field-less request: mergeFrom reads and skips each tag until tag 0 ends the input or
 * parseUnknownField returns false, and reset only clears the cached size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommunityAllTagReq extends MessageNano {
    public CommunityAllTagReq() { reset(); }

    public CommunityAllTagReq reset() {
        cachedSize = -1;
        return this;
    }

    @Override
    public CommunityAllTagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
