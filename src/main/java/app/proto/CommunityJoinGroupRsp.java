/*
 * A protobuf nano message with no fields of its own: mergeFrom skips every field until input ends,
 * so any payload decodes to an empty object that serializes to nothing beyond the base class
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommunityJoinGroupRsp extends MessageNano {

    public CommunityJoinGroupRsp() {
        reset();
    }

    public CommunityJoinGroupRsp reset() {
        cachedSize = -1;
        return this;
    }

    @Override
    public CommunityJoinGroupRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
