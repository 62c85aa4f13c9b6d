/*
 * Models a phone-binding request (country code, phone string and boolean flag) for the protobuf
 * nano wire format. mergeFrom fills fields from their tags. computeSerializedSize and writeTo
 * follow one rule, skipping values at their defaults (0, empty string, false), so a request with
 * isBind false carries no field 3 at all.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BindPhoneRequest extends MessageNano {
    public int country;
    public boolean isBind;
    public String phone;

    public BindPhoneRequest() {
        clear();
    }

    public BindPhoneRequest clear() {
        this.phone = "";
        this.country = 0;
        this.isBind = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public BindPhoneRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 8) {
                    this.country = codedInputByteBufferNano.readInt32();
                } else if (readTag == 18) {
                    this.phone = codedInputByteBufferNano.readString();
                } else if (readTag != 24) {
                    // Returns false only for a tag that ends a group, which stops the loop.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.isBind = codedInputByteBufferNano.readBool();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.country != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.country);
        }
        if (!this.phone.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
        }
        boolean isBind = this.isBind;
        // The boolean costs bytes only when true; false is the wire default and is left out.
        return isBind ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, isBind) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.country != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.country);
        }
        if (!this.phone.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.phone);
        }
        boolean isBind = this.isBind;
        // Mirrors the size rule, so the written length matches computeSerializedSize.
        if (isBind) {
            codedOutputByteBufferNano.writeBool(3, isBind);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
