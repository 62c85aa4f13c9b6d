/*
 * Holds one entry of a calendar's task list: four int fields, two string fields and a boolean. It
 * reads and writes that entry in protobuf wire format. CheckinCalendar.reset installs the shared
 * array from emptyArray, and CheckinCalendar's parser creates instances and merges each one from
 * its length-delimited slice. Zero, empty and false values are skipped on output, so the size
 * computation and writeTo must test the same conditions in the same field order.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DailyTask extends MessageNano {
    /**
     * A zero-length array created lazily and then returned to every caller. Being volatile means a
     * thread that sees it non-null also sees the finished array.
     */
    public static volatile DailyTask[] _emptyArray;
    public int dayNum;
    public int rewardType;
    public String rewardIcon;
    public int rewardCount;
    public String rewardDesc;
    public int status;
    public boolean isTodayTask;

    /**
     * Double-checked creation: the unlocked test avoids taking the lock after the first call, and
     * the second test under the lock keeps racing threads from each installing their own array.
     */
    public static DailyTask[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DailyTask[0];
                }
            }
        }

        return _emptyArray;
    }

    public DailyTask() {
        this.reset();
    }

    public DailyTask reset() {
        this.dayNum = 0;
        this.rewardType = 0;
        this.rewardIcon = "";
        this.rewardCount = 0;
        this.rewardDesc = "";
        this.status = 0;
        this.isTodayTask = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public DailyTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags 8, 16, 32, 48 and 56 are varint fields 1, 2, 4, 6 and 7, while 26 and 42 are the
        // length-delimited strings 3 and 5. The loop continues for known tags and for unknown ones
        // that parseUnknownField skips. It returns at tag 0 or when a skip reports false.
        while(true) {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag == 8) {
                    this.dayNum = input.readInt32();
                } else if (tag == 16) {
                    this.rewardType = input.readInt32();
                } else if (tag == 26) {
                    this.rewardIcon = input.readString();
                } else if (tag == 32) {
                    this.rewardCount = input.readInt32();
                } else if (tag == 42) {
                    this.rewardDesc = input.readString();
                } else if (tag == 48) {
                    this.status = input.readInt32();
                } else if (tag == 56) {
                    // A nonzero varint reads as true.
                    this.isTodayTask = input.readBool();
                }
            } while(tag == 8 || tag == 16 || tag == 26 || tag == 32 || tag == 42 || tag == 48 || tag == 56 || WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int value = this.dayNum;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
        }

        value = this.rewardType;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, value);
        }

        if (!this.rewardIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.rewardIcon);
        }

        value = this.rewardCount;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, value);
        }

        if (!this.rewardDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.rewardDesc);
        }

        value = this.status;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, value);
        }

        // The boolean is emitted only when true, since false is its default.
        boolean todayTask = this.isTodayTask;
        if (todayTask) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, todayTask);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int value = this.dayNum;
        if (value != 0) {
            output.writeInt32(1, value);
        }

        value = this.rewardType;
        if (value != 0) {
            output.writeInt32(2, value);
        }

        if (!this.rewardIcon.equals("")) {
            output.writeString(3, this.rewardIcon);
        }

        value = this.rewardCount;
        if (value != 0) {
            output.writeInt32(4, value);
        }

        if (!this.rewardDesc.equals("")) {
            output.writeString(5, this.rewardDesc);
        }

        value = this.status;
        if (value != 0) {
            output.writeInt32(6, value);
        }

        boolean todayTask = this.isTodayTask;
        if (todayTask) {
            output.writeBool(7, todayTask);
        }

        super.writeTo(output);
    }
}
