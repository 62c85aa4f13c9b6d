/*
 * Represents a push registration as a protobuf nano message with a device type and two strings.
 * mergeFrom reads fields 1 to 3 by tag. computeSerializedSize and writeTo skip any field still at
 * its default, using identical tests so the length matches the bytes written.
 */
package app.policy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// 推送注册
public final class PushRegistration extends MessageNano  {
    public // 设备类型
    int deviceType;

    public // 设备id
    String deviceId;

    public // 设备推送token
    String pushToken;

    
    public PushRegistration() {
        reset();
    }
    /**
     * Clears all three fields and the cached size; the constructor relies on it to start from
     * defaults.
     */
    public PushRegistration reset() {
        deviceType= 0;
        deviceId= "";
        pushToken= "";
        cachedSize= -1;
        return this;
    }
    @Override
    public PushRegistration mergeFrom(CodedInputByteBufferNano input) throws IOException{
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8: {
                    // Tag 8 is field 1 as a varint. Only 0, 20 and 40 are stored, and any other
                    // number is read and dropped.
                    int temp = input.readInt32();
                    switch (temp) {
                        case 0:
                        case 20:
                        case 40:
                            deviceType= temp;
                            break;
                    }
                    break;
                }
                // Tags 18 and 26 are fields 2 and 3, both length-delimited; a repeated tag
                // overwrites the earlier string.
                case 18: {
                    deviceId= input.readString();
                    break;
                }
                case 26: {
                    pushToken= input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped without error; parsing ends early only on an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (deviceType != 0) { size += CodedOutputByteBufferNano.computeInt32Size(1, deviceType); }
        if (!deviceId.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(2, deviceId); }
        if (!pushToken.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(3, pushToken); }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (deviceType != 0) { output.writeInt32(1, deviceType); }
        if (!deviceId.equals("")) { output.writeString(2, deviceId); }
        if (!pushToken.equals("")) { output.writeString(3, pushToken); }
        super.writeTo(output);
    }
}
