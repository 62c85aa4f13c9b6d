/*
 * Reads an encoded message and discards every field, stopping at end of input (tag 0) or when
 * parseUnknownField reports an end-group tag, so nothing from the input is kept.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommunityPlayerMsgRedPointReq extends MessageNano {
    // Has no known fields; every tag is skipped.
    @Override
    public CommunityPlayerMsgRedPointReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
