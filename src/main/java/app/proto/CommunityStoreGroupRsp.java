/*
 * Protobuf-nano message with no fields of its own: mergeFrom skips every field it meets and stops
 * at the end of input or when the library reports a field it cannot skip, such as an end-group
 * tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommunityStoreGroupRsp
        extends MessageNano {
    public CommunityStoreGroupRsp() {
        reset();
    }

    public CommunityStoreGroupRsp reset() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public CommunityStoreGroupRsp mergeFrom(CodedInputByteBufferNano input)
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
