/*
 * Carries a device type code and three device and identity strings as a protobuf-nano message.
 * mergeFrom reads tags until end of input and keeps deviceType only when it is one of seven
 * accepted values. computeSerializedSize and writeTo apply the same skip-if-default checks, so the
 * computed size matches the bytes written. Empty strings and a zero type are never written, so
 * they read back as the reset defaults.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceInfo extends MessageNano {
    public int deviceType;

    public String afDeviceID;

    public String appsFlyerUID;

    public String afStatus;

    public DeviceInfo() {
        reset();
    }

    public DeviceInfo reset() {
        this.deviceType = 0;
        this.afDeviceID = "";
        this.appsFlyerUID = "";
        this.afStatus = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    // An unaccepted value, such as 5, leaves deviceType at whatever it held
                    // before, not at 0, because the field is only assigned inside the matching
                    // cases.
                    case 8:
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
                    // Tags 18, 26 and 34 are fields 2, 3 and 4 with length-delimited wire type,
                    // e.g. 2 << 3 | 2 = 18.
                    case 18:
                        this.afDeviceID = input.readString();
                        break;
                    case 26:
                        this.appsFlyerUID = input.readString();
                        break;
                    case 34:
                        this.afStatus = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped rather than stored. A false return ends parsing
                        // early and returns what has been read so far.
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
        if (this.deviceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.deviceType);
        }
        // Each check here must mirror the one in writeTo; if they differ, the precomputed size
        // would not match the bytes written.
        if (!this.afDeviceID.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.afDeviceID);
        }
        if (!this.appsFlyerUID.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.appsFlyerUID);
        }
        if (!this.afStatus.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.afStatus);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.deviceType != 0) {
            output.writeInt32(1, this.deviceType);
        }
        if (!this.afDeviceID.equals("")) {
            output.writeString(2, this.afDeviceID);
        }
        if (!this.appsFlyerUID.equals("")) {
            output.writeString(3, this.appsFlyerUID);
        }
        if (!this.afStatus.equals("")) {
            output.writeString(4, this.afStatus);
        }
        super.writeTo(output);
    }

}
