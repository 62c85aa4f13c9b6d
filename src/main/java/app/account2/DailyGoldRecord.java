/*
 * Pairs a date and a gold total with a list of PayOrder messages as a protobuf nano message: date
 * and goldTotal are varint int64 fields 1 and 2, and items is repeated embedded field 3. The
 * constructor relies on reset, which puts every field back to its default and marks the size cache
 * stale. mergeFrom reads fields until end of input, overwriting the scalar fields and appending to
 * items. computeSerializedSize and writeTo walk the same fields in the same order, skipping zeros
 * and null elements, so the computed size matches the bytes written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DailyGoldRecord extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so that, once the double-checked
     * lazy set has written it, every thread sees it.
     */
    public static volatile DailyGoldRecord[] _emptyArray;
    public static DailyGoldRecord[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DailyGoldRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public long date;
    public long goldTotal;
    public PayOrder[] items;

    public DailyGoldRecord() {
        reset();
    }

    public DailyGoldRecord reset() {
        date = 0;
        goldTotal = 0;
        items = PayOrder.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so a size cached before the
        // reset is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public DailyGoldRecord mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8: {
                    date = input.readInt64();
                    break;
                }
                case 16: {
                    goldTotal = input.readInt64();
                    break;
                }
                case 26: {
                    // Counts the run of consecutive tag-26 entries ahead, so the array grows once
                    // per run instead of once per element; e.g. 2 existing items and a run of 3
                    // give newLength 5.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int oldLength = items == null ? 0 : items.length;
                    int newLength = oldLength + i;
                    PayOrder[] newArray = new PayOrder[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(items, 0, newArray, 0, oldLength);
                    }
                    // Every element but the last is followed by readTag, which consumes the next
                    // tag 26 of the run; the tag after the last element is left for the outer
                    // loop. With oldLength 2 and newLength 5, indexes 2 and 3 are read here and
                    // index 4 below.
                    if (newLength - 1 > oldLength) {
                        for (int ii = oldLength; ii < newLength - 1; ii++) {
                            newArray[ii] = new PayOrder();
                            input.readMessage(newArray[ii]);
                            input.readTag();
                        }
                    }
                    newArray[newLength - 1] = new PayOrder();
                    input.readMessage(newArray[newLength - 1]);
                    items = newArray;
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
        if (date != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(1, date);
        }
        if (goldTotal != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(2, goldTotal);
        }
        // Null entries are skipped here and in writeTo alike, which keeps the size and the output
        // in step.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                PayOrder element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (date != 0) {
            output.writeInt64(1, date);
        }
        if (goldTotal != 0) {
            output.writeInt64(2, goldTotal);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                PayOrder element = items[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

}
