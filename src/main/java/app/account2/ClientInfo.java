/*
 * Holds client identity details (name, device id, device type and channel) and converts them to
 * and from the protobuf nano wire format. The field numbers are 1, 3, 4 and 5. No field 2 is
 * defined, so a field-2 entry in the input is skipped as unknown. Size computation and writing
 * both omit fields at their defaults and visit fields in the same order.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClientInfo extends MessageNano {
    public int channel;
    public String deviceId;
    public int deviceType;
    public String name;

    public ClientInfo() {
        clear();
    }

    /**
     * Sets defaults and invalidates the cached size, so a later size query is recomputed.
     */
    public ClientInfo clear() {
        this.deviceType = 0;
        this.name = "";
        this.deviceId = "";
        this.channel = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ClientInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                this.name = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.deviceId = codedInputByteBufferNano.readString();
            } else if (readTag == 32) {
                this.deviceType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 40) {
                this.channel = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.deviceId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
        }
        if (this.deviceType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.deviceType);
        }
        // Channel is counted only when nonzero, the same test writeTo uses.
        return this.channel != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, this.channel) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.name.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.name);
        }
        if (!this.deviceId.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.deviceId);
        }
        if (this.deviceType != 0) {
            codedOutputByteBufferNano.writeInt32(4, this.deviceType);
        }
        if (this.channel != 0) {
            codedOutputByteBufferNano.writeInt32(5, this.channel);
        }
        // Called after the declared fields, so any base-class output follows them.
        super.writeTo(codedOutputByteBufferNano);
    }
}
