/*
 * Carries an operation type, an area code, a phone number and a code string as a protobuf-nano
 * message. mergeFrom fills the fields from tags 8, 16, 26 and 34 and drops opType values other
 * than 0, 1 or 2. computeSerializedSize and writeTo skip each zero or empty field in the same
 * order, so the size they report matches what is written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhoneCodeLogin extends MessageNano {
    public int opType;

    public int areaCode;

    public String phone;

    public String code;

    public PhoneCodeLogin() {
        reset();
    }

    public PhoneCodeLogin reset() {
        this.opType = 0;
        this.areaCode = 0;
        this.phone = "";
        this.code = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PhoneCodeLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    // A rejected opType such as 3 is consumed from the stream but leaves the
                    // current opType unchanged.
                    case 8:
                        // Values outside the known enum range are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.opType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). A negative area code reads back
                    // intact, since int32 varints are sign-extended.
                    case 16:
                        this.areaCode = input.readInt32();
                        break;
                    case 26:
                        this.phone = input.readString();
                        break;
                    case 34:
                        this.code = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.opType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
        }
        if (this.areaCode != 0) {
            // E.g. areaCode 50 needs 1 tag byte plus 1 varint byte, 2 in total. 300 needs 3 bytes,
            // because a varint carries 7 bits per byte.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.areaCode);
        }
        if (!this.phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
        }
        if (!this.code.equals("")) {
            // The last field returns directly instead of adding to size; the result is the same.
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.code);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.opType != 0) {
            output.writeInt32(1, this.opType);
        }
        if (this.areaCode != 0) {
            output.writeInt32(2, this.areaCode);
        }
        if (!this.phone.equals("")) {
            output.writeString(3, this.phone);
        }
        if (!this.code.equals("")) {
            output.writeString(4, this.code);
        }
        super.writeTo(output);
    }

}
