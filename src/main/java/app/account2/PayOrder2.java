/*
 * Models a payment order (order id, account id, pay type, gold amount, remark, two
 * string-to-string maps, a configuration id and a string code) and converts it to and from the
 * protobuf nano wire format. mergeFrom reads tags in any order into the instance; it filters the
 * pay type against a fixed set of accepted values and merges map entries one at a time.
 * computeSerializedSize and writeTo walk fields 1 to 9 in the same order with the same skip rules,
 * so the reported size matches the written bytes.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class PayOrder2 extends MessageNano {
    public long accountId;
    public Map<String, String> extends_;
    public Map<String, String> extraData;
    public long gold;
    public String orderId;
    public long payConfId;
    public int payType;
    public String remark;
    public String wxCode;

    public PayOrder2() {
        clear();
    }

    /**
     * Both maps start as null rather than empty. Parsing creates a map on its first entry, and
     * serialization skips a map while it is null.
     */
    public PayOrder2 clear() {
        this.remark = "";
        this.payType = 0;
        this.orderId = "";
        this.gold = 0;
        this.accountId = 0;
        this.extends_ = null;
        this.payConfId = 0;
        this.extraData = null;
        this.wxCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PayOrder2 mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Supplies the map implementation used when a map field first needs creating during this
        // parse.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                this.orderId = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                this.accountId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 24) {
                // The value is always consumed from the stream but stored only if it is one of the
                // listed numbers. Any other value is dropped and payType keeps what it held
                // before; for example, reading 1 or 9 leaves it unchanged.
                int readInt32 = codedInputByteBufferNano.readInt32();
                switch (readInt32) {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 253:
                    case 254:
                    case 255:
                        this.payType = readInt32;
                        break;
                    default:
                        break;
                }
            } else if (readTag == 32) {
                this.gold = codedInputByteBufferNano.readInt64();
            } else if (readTag == 42) {
                this.remark = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                // Each field-6 entry is a nested message with the key at inner tag 10 and the
                // value at inner tag 18, both of string type (9). The entry is put into the map,
                // which is created through mapFactory if null, so a repeated key replaces the
                // earlier value.
                this.extends_ = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.extends_, mapFactory, 9, 9, null, 10, 18);
            } else if (readTag == 58) {
                // Uses the same entry layout as field 6, but stores into the second map.
                this.extraData = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.extraData, mapFactory, 9, 9, null, 10, 18);
            } else if (readTag == 64) {
                this.payConfId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 74) {
                this.wxCode = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.orderId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
        }
        if (this.accountId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.accountId);
        }
        if (this.payType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.payType);
        }
        if (this.gold != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.gold);
        }
        if (!this.remark.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.remark);
        }
        Map<String, String> map = this.extends_;
        if (map != null) {
            // Counts each entry as its own field-6 message with a string key and a string value.
            computeSerializedSize += InternalNano.computeMapFieldSize(map, 6, 9, 9);
        }
        Map<String, String> map2 = this.extraData;
        if (map2 != null) {
            computeSerializedSize += InternalNano.computeMapFieldSize(map2, 7, 9, 9);
        }
        // The configuration id is 64-bit and is counted only when nonzero.
        if (this.payConfId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(8, this.payConfId);
        }
        return !this.wxCode.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(9, this.wxCode) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.orderId.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.orderId);
        }
        if (this.accountId != 0) {
            codedOutputByteBufferNano.writeInt64(2, this.accountId);
        }
        if (this.payType != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.payType);
        }
        if (this.gold != 0) {
            codedOutputByteBufferNano.writeInt64(4, this.gold);
        }
        if (!this.remark.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.remark);
        }
        Map<String, String> map = this.extends_;
        if (map != null) {
            // Writes each map entry as a separate field-6 message; a null map writes nothing.
            InternalNano.serializeMapField(codedOutputByteBufferNano, map, 6, 9, 9);
        }
        Map<String, String> map2 = this.extraData;
        if (map2 != null) {
            InternalNano.serializeMapField(codedOutputByteBufferNano, map2, 7, 9, 9);
        }
        if (this.payConfId != 0) {
            codedOutputByteBufferNano.writeInt64(8, this.payConfId);
        }
        if (!this.wxCode.equals("")) {
            codedOutputByteBufferNano.writeString(9, this.wxCode);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
