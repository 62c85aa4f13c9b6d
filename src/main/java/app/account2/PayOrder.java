/*
 * Holds one payment record as a protobuf nano message: payType and orderId are strings in fields 1
 * and 3, payTime and coin are int64 fields 2 and 4, and payStatus is int32 field 5. It is the
 * element type of DailyGoldRecord.items, where each element is read through readMessage into a
 * fresh instance. mergeFrom reads fields until end of input, and a field number that repeats
 * overwrites the earlier value. computeSerializedSize and writeTo emit fields in number order and
 * omit defaults, so a size computed first matches what is written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PayOrder extends MessageNano {
    /**
     * Shared zero-length array that DailyGoldRecord.reset uses for items; it is created once under
     * the library lock, and volatile makes that write visible to other threads.
     */
    public static volatile PayOrder[] _emptyArray;
    public static PayOrder[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PayOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public String payType;
    public long payTime;
    public String orderId;
    public long coin;
    /**
     * Holds any int32 that is read, with no range check, unlike an enum-style field.
     */
    public int payStatus;

    public PayOrder() {
        reset();
    }

    public PayOrder reset() {
        payType = "";
        payTime = 0;
        orderId = "";
        coin = 0;
        payStatus = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public PayOrder mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    payType = input.readString();
                    break;
                }
                case 16: {
                    payTime = input.readInt64();
                    break;
                }
                case 26: {
                    orderId = input.readString();
                    break;
                }
                case 32: {
                    coin = input.readInt64();
                    break;
                }
                case 40: {
                    // The value is read as a varint, so a negative status takes ten bytes on the
                    // wire, and computeInt32Size counts those ten bytes.
                    payStatus = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // payType and orderId must be non-null, since equals is called on them here and in
        // writeTo.
        if (!payType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, payType);
        }
        if (payTime != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(2, payTime);
        }
        if (!orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, orderId);
        }
        if (coin != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(4, coin);
        }
        if (payStatus != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, payStatus);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!payType.equals("")) {
            output.writeString(1, payType);
        }
        if (payTime != 0) {
            output.writeInt64(2, payTime);
        }
        if (!orderId.equals("")) {
            output.writeString(3, orderId);
        }
        if (coin != 0) {
            output.writeInt64(4, coin);
        }
        if (payStatus != 0) {
            output.writeInt32(5, payStatus);
        }
        super.writeTo(output);
    }

}
