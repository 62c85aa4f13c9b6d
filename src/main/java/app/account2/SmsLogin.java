/*
 * Carries an SMS login request as a protobuf-nano message: country and channel ints, a device type
 * code, a long account id, and phone, SMS token, device id and SMS code strings. mergeFrom loops
 * over tags until end of input, filters deviceType to seven accepted values and skips unknown
 * fields. computeSerializedSize and writeTo walk fields 1 to 8 in number order with the same zero
 * and empty checks, so the size matches the written bytes and default values are never sent.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SmsLogin extends MessageNano {
    public int country;

    public String phone;

    public String smsToken;

    public String deviceId;

    public int deviceType;

    public int channel;

    public String smsCode;

    public long accountId;

    public SmsLogin() {
        reset();
    }

    /**
     * Restores the defaults that computeSerializedSize and writeTo treat as absent: 0 for numbers
     * and "" for strings. Setting cachedSize to -1 clears the cached size.
     */
    public SmsLogin reset() {
        this.deviceId = "";
        this.country = 0;
        this.deviceType = 0;
        this.phone = "";
        this.smsToken = "";
        this.channel = 0;
        this.smsCode = "";
        this.accountId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public SmsLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        this.country = input.readInt32();
                        break;
                    case 18:
                        this.phone = input.readString();
                        break;
                    case 26:
                        this.smsToken = input.readString();
                        break;
                    case 34:
                        this.deviceId = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint (5 << 3 | 0). The accepted values match those
                    // in DeviceInfo; an unaccepted one, e.g. 2, is consumed but keeps the previous
                    // deviceType.
                    case 40:
                        // Values outside the known enum range are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100:
                                this.deviceType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 48:
                        this.channel = input.readInt32();
                        break;
                    // Tag 58 is field 7, length-delimited, and tag 64 is field 8, a varint. Fields
                    // need not arrive in number order, because the switch handles any order.
                    case 58:
                        this.smsCode = input.readString();
                        break;
                    case 64:
                        this.accountId = input.readInt64();
                        break;
                    default:
                        // Skipped unknown fields are not kept, so writeTo cannot re-emit them.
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
        if (this.country != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.country);
        }
        if (!this.phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
        }
        if (!this.smsToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.smsToken);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.deviceId);
        }
        if (this.deviceType != 0) {
            // deviceType takes 1 tag byte and 1 or 2 value bytes. 100 fits in one varint byte, so
            // it costs 2 bytes in total.
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.deviceType);
        }
        if (this.channel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.channel);
        }
        if (!this.smsCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.smsCode);
        }
        if (this.accountId != 0) {
            // accountId is a signed int64 varint: 1 tag byte plus 1 to 10 bytes. E.g. 150 takes 1
            // + 2 = 3 bytes.
            return size + CodedOutputByteBufferNano.computeInt64Size(8, this.accountId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.country != 0) {
            output.writeInt32(1, this.country);
        }
        if (!this.phone.equals("")) {
            output.writeString(2, this.phone);
        }
        if (!this.smsToken.equals("")) {
            output.writeString(3, this.smsToken);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(4, this.deviceId);
        }
        if (this.deviceType != 0) {
            output.writeInt32(5, this.deviceType);
        }
        if (this.channel != 0) {
            output.writeInt32(6, this.channel);
        }
        if (!this.smsCode.equals("")) {
            output.writeString(7, this.smsCode);
        }
        if (this.accountId != 0) {
            output.writeInt64(8, this.accountId);
        }
        super.writeTo(output);
    }

}
