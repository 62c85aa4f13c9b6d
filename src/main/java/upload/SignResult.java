/*
 * Wraps a single signBase64 string as a protobuf nano message. mergeFrom fills it from tag 10,
 * which is field 1 with wire type 2. computeSerializedSize and writeTo include the field only when
 * it no longer holds the default that clear gives it.
 */
package upload;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 签名结果
 */

public final class SignResult extends
        MessageNano {
    //签名base64
    public String signBase64;

    public SignResult() {
        clear();
    }

    public SignResult clear() {
        signBase64 = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public SignResult mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags other than 0 and 10 are skipped by parseUnknownField. A false return ends
            // parsing early and keeps whatever was read so far.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    signBase64 = input.readString();
                    break;
                }

            }
        }
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sizing and writing test the same condition, so the size reported matches the bytes
        // written.
        if (!this.signBase64.equals("")
                ) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.signBase64);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.signBase64.equals("")
                ) {
            output.writeString(1, this.signBase64);
        }
        super.writeTo(output);
    }
}
