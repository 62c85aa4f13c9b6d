/*
 * Represents a message with no fields. mergeFrom consumes and skips every field until the end of
 * input or an end-group tag, and size and output come entirely from the base class.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetUserZoneReq extends MessageNano {

    public GetUserZoneReq() {
        clear();
    }

    public GetUserZoneReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GetUserZoneReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
        } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }
}
