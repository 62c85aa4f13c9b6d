/*
 * Wraps a list of DailyGoldRecord messages as repeated embedded field 1 (tag 10) of a protobuf
 * nano message. mergeFrom appends each run of entries to datas rather than replacing it, so
 * merging two inputs joins their lists, and it skips unknown fields. computeSerializedSize and
 * writeTo walk datas in the same order and both skip null elements, which keeps the computed
 * length equal to the bytes written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DailyGoldRecordList extends MessageNano {
    public DailyGoldRecord[] datas;

    public DailyGoldRecordList() {
        reset();
    }

    public DailyGoldRecordList reset() {
        // Starts from the shared empty array rather than null, so datas.length can be read right
        // after construction.
        datas = DailyGoldRecord.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public DailyGoldRecordList mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    // Looks ahead for consecutive tag-10 entries and counts them without consuming
                    // them; e.g. an empty list followed by two entries gives newLength 2, and the
                    // loop below reads index 0 while index 1 is read after it.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldLength = datas == null
                            ? 0
                            : datas.length;
                    int newLength = oldLength + i;
                    DailyGoldRecord[] newArray = new DailyGoldRecord[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(datas, 0, newArray, 0, oldLength);
                    }
                    if (newLength - 1 > oldLength) {
                        for (int ii = oldLength; ii < newLength - 1; ii++) {
                            newArray[ii] = new DailyGoldRecord();
                            input.readMessage(newArray[ii]);
                            // Consumes the tag of the next entry in the run; the last entry skips
                            // this step, so the outer loop reads whatever tag follows the run.
                            input.readTag();
                        }
                    }
                    newArray[newLength - 1] = new DailyGoldRecord();
                    input.readMessage(newArray[newLength - 1]);
                    datas = newArray;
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
        if (datas != null && datas.length > 0) {
            for (int i = 0; i < datas.length; i++) {
                DailyGoldRecord element = datas[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (datas != null && datas.length > 0) {
            for (int i = 0; i < datas.length; i++) {
                DailyGoldRecord element = datas[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

}
