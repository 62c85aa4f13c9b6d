/*
 * Models a response carrying an integer code and three strings, and converts it to and from the
 * protobuf nano wire format. clear sets every field to its default and marks the cached size
 * unknown. mergeFrom reads tagged fields from a buffer into the instance. computeSerializedSize
 * and writeTo share one rule, omitting any field still at its default, so the size reported
 * matches the bytes written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ApiResponse extends MessageNano {
    public int code;
    public String data;
    public String detail;
    public String redirectUrl;

    public ApiResponse() {
        clear();
    }

    /**
     * Resets the fields to defaults and sets cachedSize to -1, so the next size query recomputes
     * instead of reusing a stale value; returns this for chaining.
     */
    public ApiResponse clear() {
        this.code = 0;
        this.detail = "";
        this.data = "";
        this.redirectUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ApiResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A zero tag marks the end of input.
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.code = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                this.detail = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.data = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.redirectUrl = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.code != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }
        if (!this.detail.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.detail);
        }
        if (!this.data.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.data);
        }
        // The redirect URL adds its size only when non-empty, matching the test in writeTo.
        return !this.redirectUrl.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.redirectUrl) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.code != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.code);
        }
        if (!this.detail.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.detail);
        }
        if (!this.data.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.data);
        }
        if (!this.redirectUrl.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.redirectUrl);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
