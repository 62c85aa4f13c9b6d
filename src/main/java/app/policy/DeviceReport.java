/*
 * Encodes a device identifier, a policy number and a report type as a protobuf nano message.
 * mergeFrom reads them, and computeSerializedSize and writeTo write each one only when it differs
 * from its default; those two methods must stay in step.
 */
package app.policy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// 设备上报
public final class DeviceReport extends MessageNano  {
    public // 设备id
    String deviceId;

    public // 广告策略ID
    long policyId;

    public // 上报类型，取值 0-4
    int reportType;
    
    public DeviceReport() {
        reset();
    }
    /**
     * Returns the object to empty defaults and invalidates the cached size so the next size query
     * recomputes it.
     */
    public DeviceReport reset() {
        deviceId= "";
        policyId= 0l;
        reportType= 0;
        cachedSize= -1;
        return this;
    }
    @Override
    public DeviceReport mergeFrom(CodedInputByteBufferNano input) throws IOException{
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10: {
                    deviceId= input.readString();
                    break;
                }
                // Tag 16 is field 2, varint wire type.
                case 16: {
                    policyId= input.readInt64();
                    break;
                }
                case 24: {
                    // Only 0 to 4 are accepted. A value such as 7 is consumed but discarded, so
                    // reportType keeps its prior value, which is 0 after reset.
                    int temp = input.readInt32();
                    switch (temp) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            reportType= temp;
                            break;
                    }
                    break;
                }
                default: {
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
        // A deviceId of "abc" adds 5 bytes: tag, length byte and three characters.
        if (!deviceId.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(1, deviceId); }
        if (policyId != 0) { size += CodedOutputByteBufferNano.computeInt64Size(2, policyId); }
        // reportType 0 is never written, so a report of type 0 and one with no type parse
        // identically.
        if (reportType != 0) { size += CodedOutputByteBufferNano.computeInt32Size(3, reportType); }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!deviceId.equals("")) { output.writeString(1, deviceId); }
        if (policyId != 0) { output.writeInt64(2, policyId); }
        if (reportType != 0) { output.writeInt32(3, reportType); }
        super.writeTo(output);
    }
}
