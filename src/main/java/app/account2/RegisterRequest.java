/*
 * Models a registration request of eleven fields (contact, device, credential and profile data)
 * for the protobuf nano wire format. mergeFrom dispatches on each tag with a switch and returns
 * from inside it at the end of input. Two integer fields, device type and sex, are accepted only
 * from fixed value sets; any other value is dropped and the field keeps its earlier value.
 * computeSerializedSize and writeTo visit fields 1 to 11 in number order and omit each one still
 * at its default, so a freshly cleared request encodes to nothing.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RegisterRequest extends MessageNano {
    public int channel;
    public String clanCode;
    public int country;
    public String deviceId;
    public int deviceType;
    public String nickname;
    public String packageId;
    public String password;
    public String phone;
    public int sex;
    public String smsCode;

    public RegisterRequest() {
        clear();
    }

    /**
     * Resets all eleven fields and marks the cached size stale. mergeFrom does not call this, so
     * reusing an instance for a new parse without clearing keeps any field the new input omits.
     */
    public RegisterRequest clear() {
        this.deviceId = "";
        this.country = 0;
        this.channel = 0;
        this.phone = "";
        this.password = "";
        this.smsCode = "";
        this.deviceType = 0;
        this.clanCode = "";
        this.nickname = "";
        this.sex = 0;
        this.packageId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RegisterRequest mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // The switch keys on the whole tag, which is the field number times eight plus the
            // wire type. Tags 8, 40, 48 and 72 are varint fields 1, 5, 6 and 9; the rest are
            // length-delimited strings.
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    this.country = codedInputByteBufferNano.readInt32();
                    // continue goes back to read the next tag, while return leaves the loop and
                    // the method together.
                    continue;
                case 18:
                    this.phone = codedInputByteBufferNano.readString();
                    continue;
                case 26:
                    this.smsCode = codedInputByteBufferNano.readString();
                    continue;
                case 34:
                    this.deviceId = codedInputByteBufferNano.readString();
                    continue;
                case 40: {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // Only the listed values are stored; for example, a wire value of 2 is read
                    // and discarded, leaving deviceType as it was.
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 20:
                        case 40:
                        case 80:
                        case 90:
                        case 100:
                            this.deviceType = readInt32;
                            break;
                        default:
                            break;
                    }
                    continue;
                }
                case 48:
                    this.channel = codedInputByteBufferNano.readInt32();
                    continue;
                case 58:
                    this.password = codedInputByteBufferNano.readString();
                    continue;
                case 66:
                    this.nickname = codedInputByteBufferNano.readString();
                    continue;
                // Field 9 is a varint checked against the values 0, 1 and 2.
                case 72: {
                    int readInt322 = codedInputByteBufferNano.readInt32();
                    // Out-of-range values such as 3 are consumed but ignored, so the earlier sex
                    // value remains.
                    switch (readInt322) {
                        case 0:
                        case 1:
                        case 2:
                            this.sex = readInt322;
                            break;
                        default:
                            break;
                    }
                    continue;
                }
                case 82:
                    this.clanCode = codedInputByteBufferNano.readString();
                    continue;
                // Here 90 is the tag for field 11, unrelated to the device-type value 90 above.
                case 90:
                    this.packageId = codedInputByteBufferNano.readString();
                    continue;
                default:
                    // Unknown fields are skipped; an end-group tag makes the skipper return false
                    // and ends parsing.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    continue;
            }
        }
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
        if (!this.smsCode.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.smsCode);
        }
        if (!this.deviceId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.deviceId);
        }
        if (this.deviceType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.deviceType);
        }
        if (this.channel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.channel);
        }
        if (!this.password.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.password);
        }
        if (!this.nickname.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.nickname);
        }
        if (this.sex != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, this.sex);
        }
        if (!this.clanCode.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.clanCode);
        }
        // packageId adds its size only when non-empty, as writeTo does below.
        return !this.packageId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(11, this.packageId) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.country != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.country);
        }
        if (!this.phone.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.phone);
        }
        if (!this.smsCode.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.smsCode);
        }
        if (!this.deviceId.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.deviceId);
        }
        // A deviceType set through mergeFrom is always from the accepted set, but a value assigned
        // directly to the field is written as it is.
        if (this.deviceType != 0) {
            codedOutputByteBufferNano.writeInt32(5, this.deviceType);
        }
        if (this.channel != 0) {
            codedOutputByteBufferNano.writeInt32(6, this.channel);
        }
        if (!this.password.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.password);
        }
        if (!this.nickname.equals("")) {
            codedOutputByteBufferNano.writeString(8, this.nickname);
        }
        if (this.sex != 0) {
            codedOutputByteBufferNano.writeInt32(9, this.sex);
        }
        if (!this.clanCode.equals("")) {
            codedOutputByteBufferNano.writeString(10, this.clanCode);
        }
        if (!this.packageId.equals("")) {
            codedOutputByteBufferNano.writeString(11, this.packageId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
