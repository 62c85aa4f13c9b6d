/*
 * Carries ten request fields as a protobuf nano message. mergeFrom reads tagged fields until the
 * input ends and assigns each one by field number. computeSerializedSize sums the encoded length
 * of each field not at its default, and writeTo emits those same fields in field-number order. The
 * two must test the same conditions, or the declared length will not match the bytes written.
 * Three int fields accept only listed values when parsed.
 */
package app.policy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// 广告策略请求
public final class AdPolicyRequest extends MessageNano  {
    public // 策略id
    long policyId;

    public // 设备类型
    int deviceType;

    public // 端版本号
    String clientVersion;

    public // 内部版本号
    int buildNo;

    public // 网络
    int network;

    public // 广告渠道号
    int adChannel;

    public int appId;

    public // API版本号
    int apiLevel;

    public // 手机品牌
    String phoneBrand;

    public String filterKey;
    
    public AdPolicyRequest() {
        reset();
    }
    /**
     * Sets every field to its zero or empty default and clears the cached size. mergeFrom does not
     * call this, so parsing into a used instance keeps any field the input omits.
     */
    public AdPolicyRequest reset() {
        policyId= 0l;
        deviceType= 0;
        clientVersion= "";
        buildNo= 0;
        network= 0;
        adChannel= 0;
        appId= 0;
        apiLevel= 0;
        phoneBrand= "";
        filterKey= "";
        cachedSize= -1;
        return this;
    }
    @Override
    public AdPolicyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException{
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, so 8 is
            // field 1 as a varint and 26 is field 3 length-delimited.
            int tag = input.readTag();
            switch(tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                case 8: {
                    policyId= input.readInt64();
                    break;
                }
                case 16: {
                    // Only 0, 20 and 40 are kept. Any other value, such as 30, is read and
                    // dropped, leaving deviceType at its previous value.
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
                case 26: {
                    clientVersion= input.readString();
                    break;
                }
                case 32: {
                    buildNo= input.readInt32();
                    break;
                }
                case 40: {
                    // Values outside 0 to 3 are discarded the same way, so network keeps what it
                    // had.
                    int temp = input.readInt32();
                    switch (temp) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            network= temp;
                            break;
                    }
                    break;
                }
                case 48: {
                    adChannel= input.readInt32();
                    break;
                }
                case 56: {
                    // appId accepts 0, 1 or 2; other values are consumed from the input but
                    // ignored.
                    int temp = input.readInt32();
                    switch (temp) {
                        case 0:
                        case 1:
                        case 2:
                            appId= temp;
                            break;
                    }
                    break;
                }
                case 64: {
                    apiLevel= input.readInt32();
                    break;
                }
                case 74: {
                    phoneBrand= input.readString();
                    break;
                }
                case 82: {
                    filterKey= input.readString();
                    break;
                }
                default: {
                    // Unrecognised tags are skipped. A false result, returned for an end-group
                    // tag, stops parsing and returns what has been read so far.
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
        // A field equal to its default adds nothing. For example, policyId 300 adds 3 bytes: one
        // for the tag and two for the varint.
        if (policyId != 0) { size += CodedOutputByteBufferNano.computeInt64Size(1, policyId); }
        if (deviceType != 0) { size += CodedOutputByteBufferNano.computeInt32Size(2, deviceType); }
        if (!clientVersion.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(3, clientVersion); }
        if (buildNo != 0) { size += CodedOutputByteBufferNano.computeInt32Size(4, buildNo); }
        if (network != 0) { size += CodedOutputByteBufferNano.computeInt32Size(5, network); }
        if (adChannel != 0) { size += CodedOutputByteBufferNano.computeInt32Size(6, adChannel); }
        if (appId != 0) { size += CodedOutputByteBufferNano.computeInt32Size(7, appId); }
        if (apiLevel != 0) { size += CodedOutputByteBufferNano.computeInt32Size(8, apiLevel); }
        if (!phoneBrand.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(9, phoneBrand); }
        if (!filterKey.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(10, filterKey); }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes in the same order and under the same conditions as computeSerializedSize, then
        // lets the base class append its own output.
        if (policyId != 0) { output.writeInt64(1, policyId); }
        if (deviceType != 0) { output.writeInt32(2, deviceType); }
        if (!clientVersion.equals("")) { output.writeString(3, clientVersion); }
        if (buildNo != 0) { output.writeInt32(4, buildNo); }
        if (network != 0) { output.writeInt32(5, network); }
        if (adChannel != 0) { output.writeInt32(6, adChannel); }
        if (appId != 0) { output.writeInt32(7, appId); }
        if (apiLevel != 0) { output.writeInt32(8, apiLevel); }
        if (!phoneBrand.equals("")) { output.writeString(9, phoneBrand); }
        if (!filterKey.equals("")) { output.writeString(10, filterKey); }
        super.writeTo(output);
    }
}
