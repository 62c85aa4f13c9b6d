package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Constant groups share numbers: 1 is Award_Type_Gold, CountType_Get, Status_Doing and
 * Rel_Type_GoodNum at once, so a value only means something next to the field that carries it. The
 * zero members are the defaults that the writers below never put on the wire.
 */
public interface JmActivityCommon {
    int Activity_Notice = 202101;
    int Award_Type_BONUS_POOL = 4;
    int Award_Type_Background = 7;
    int Award_Type_Effect = 6;
    int Award_Type_Gift = 3;
    int Award_Type_Gold = 1;
    int Award_Type_None = 0;
    int Award_Type_Special = 8;
    int Award_Type_Tick = 2;
    int CountType_Get = 1;
    int CountType_None = 0;
    int CountType_Send = 2;
    int IC_Activity_None = 0;
    int Location_Bottom = 3;
    int Location_Center = 4;
    int Location_Left_Top = 1;
    int Location_None = 0;
    int Location_Right_Top = 2;
    int One_Num_Num = 3;
    int One_Num_Point = 5;
    int One_Point_Point = 1;
    int PlayerPageType_None = 0;
    int Rel_Type_Common = 7;
    int Rel_Type_GoodNum = 1;
    int Rel_Type_Mine = 4;
    int Rel_Type_None = 0;
    int Rel_Type_Sort_Consume = 6;
    int Rel_Type_Sort_Get = 3;
    int Rel_Type_Sort_Pay = 5;
    int Rel_Type_Sort_Send = 2;
    int RoomSubInfoShow_None = 0;
    int Show_People = 2;
    int Show_Point = 1;
    int Status_Completed = 3;
    int Status_Doing = 1;
    int Status_No_Start = 0;
    int Status_Over = 5;
    int Status_Past = 4;
    int Status_Wait_Receive = 2;
    int Task_Trigger_Point_Type_None = 0;
    int Task_Trigger_Point_Type_Num = 1;
    int Task_Trigger_Point_Type_Point = 2;
    int Task_Trigger_Type_Day = 3;
    int Task_Trigger_Type_None = 0;
    int Task_Trigger_Type_Once = 2;
    int Task_Trigger_Type_Repeated = 1;
    int Task_Type_Buy = 4;
    int Task_Type_Completed_Task = 7;
    int Task_Type_Gift_Get = 2;
    int Task_Type_Gift_Send = 6;
    int Task_Type_None = 0;
    int Task_Type_Pay = 1;
    int Task_Type_Room_Gift_Get = 3;
    int Two_Num_NUm = 4;
    int Two_Point_Point = 2;
    int Two_Point_Point_Count = 6;
    int Type_None = 0;
    int Type_Normal = 1;
    int Type_Task = 2;

    /**
     * Field numbers: billId 1, point 2, created 3, status 4.
     */
    final class JmTemPointRecord extends MessageNano {
        private static volatile JmTemPointRecord[] _emptyArray;
        public String billId;
        public long created;
        public long point;
        public int status;

        /**
         * Lazily creates one shared zero-length array with double-checked locking. The field is
         * volatile so other threads see it fully built. Sharing is harmless because a zero-length
         * array has no slots to change.
         */
        public static JmTemPointRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTemPointRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmTemPointRecord() {
            clear();
        }

        /**
         * Resets every field to its wire default and marks the cached size as not yet computed
         * (-1). Called by the constructor, so a new instance serialises to no bytes.
         */
        public JmTemPointRecord clear() {
            this.billId = "";
            this.point = 0;
            this.created = 0;
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the fields that writeTo skips and agree with it on field numbers.
         * Otherwise the length prefix written for a nested message will not match its bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // billId must not be null. equals is called on it here and in writeTo, so a null
            // throws NullPointerException.
            if (!this.billId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.billId);
            }
            if (this.point != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.point);
            }
            if (this.created != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.created);
            }
            // int32 is a signed varint, so a negative status costs 10 bytes plus the tag.
            if (this.status != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            return size;
        }

        /**
         * Fields are written in ascending field-number order, and zero or empty values are left
         * out entirely. A reader cannot tell a zero that was sent from one that was never set.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.billId.equals("")) {
                output.writeString(1, this.billId);
            }
            if (this.point != 0) {
                output.writeInt64(2, this.point);
            }
            if (this.created != 0) {
                output.writeInt64(3, this.created);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Tags are (fieldNumber << 3) | wireType. 10 is field 1 as a length-delimited string, and
         * 16, 24 and 32 are fields 2 to 4 as varints. Fields absent from the input keep their
         * current values, because this merges rather than resets.
         */
        public JmTemPointRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 once the input is exhausted, which is the normal way out of
                // the loop.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.billId = input.readString();
                } else if (tag == 16) {
                    this.point = input.readInt64();
                } else if (tag == 24) {
                    this.created = input.readInt64();
                } else if (tag == 32) {
                    this.status = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses into a fresh instance, so no earlier state is merged in. Malformed bytes surface
         * as InvalidProtocolBufferNanoException.
         */
        public static JmTemPointRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmTemPointRecord) MessageNano.mergeFrom(new JmTemPointRecord(), data);
        }

        public static JmTemPointRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTemPointRecord().mergeFrom(input);
        }
    }

    /**
     * Field numbers: takeGoldGiftList 1 (repeated message), limitCycle 2, repeatedNum 3.
     */
    final class JmTakeGoldGiftConf extends MessageNano {
        private static volatile JmTakeGoldGiftConf[] _emptyArray;
        public int limitCycle;
        public int repeatedNum;
        public JmTakeGoldGift[] takeGoldGiftList;

        public static JmTakeGoldGiftConf[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTakeGoldGiftConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmTakeGoldGiftConf() {
            clear();
        }

        public JmTakeGoldGiftConf clear() {
            // Starts as the shared empty array rather than null, so mergeFrom can append to it
            // directly.
            this.takeGoldGiftList = JmTakeGoldGift.emptyArray();
            this.limitCycle = 0;
            this.repeatedNum = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            JmTakeGoldGift[] list = this.takeGoldGiftList;
            int i = 0;
            // Each element is sized as its own length-delimited entry under field 1. Null slots
            // are skipped here and in writeTo, so they shrink the list on the next parse.
            if (list != null && list.length > 0) {
                while (true) {
                    JmTakeGoldGift[] current = this.takeGoldGiftList;
                    if (i >= current.length) {
                        break;
                    }
                    JmTakeGoldGift element = current[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            if (this.limitCycle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limitCycle);
            }
            if (this.repeatedNum != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.repeatedNum);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            JmTakeGoldGift[] list = this.takeGoldGiftList;
            int i = 0;
            if (list != null && list.length > 0) {
                while (true) {
                    JmTakeGoldGift[] current = this.takeGoldGiftList;
                    if (i >= current.length) {
                        break;
                    }
                    JmTakeGoldGift element = current[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            if (this.limitCycle != 0) {
                output.writeInt32(2, this.limitCycle);
            }
            if (this.repeatedNum != 0) {
                output.writeInt32(3, this.repeatedNum);
            }
            super.writeTo(output);
        }

        public JmTakeGoldGiftConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts how many entries with this same tag follow in a row, then rewinds, so
                    // one array can be sized for the whole run. Entries are appended to any
                    // existing list: 2 held plus a run of 3 gives newSize 5, filled at indices 2
                    // to 4.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    JmTakeGoldGift[] oldArray = this.takeGoldGiftList;
                    int i = oldArray == null ? 0 : oldArray.length;
                    int newSize = length + i;
                    JmTakeGoldGift[] newArray = new JmTakeGoldGift[newSize];
                    if (i != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by readTag, which consumes the next
                    // copy of tag 10 in the run. The last element leaves the following tag for the
                    // outer loop to read.
                    while (i < newSize - 1) {
                        newArray[i] = new JmTakeGoldGift();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // newSize is at least 1 here, because this branch is only entered after a tag
                    // 10 has been read.
                    newArray[i] = new JmTakeGoldGift();
                    input.readMessage(newArray[i]);
                    this.takeGoldGiftList = newArray;
                } else if (tag == 16) {
                    this.limitCycle = input.readInt32();
                } else if (tag == 24) {
                    this.repeatedNum = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmTakeGoldGiftConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmTakeGoldGiftConf) MessageNano.mergeFrom(new JmTakeGoldGiftConf(), data);
        }

        public static JmTakeGoldGiftConf parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTakeGoldGiftConf().mergeFrom(input);
        }
    }

    /**
     * Field numbers: id 1 (tag 8), name 2 (tag 18), num 3 (tag 24). Used as the element type both
     * of JmTakeGoldGiftConf field 1 and of JmTakeGoldLog field 2.
     */
    final class JmTakeGoldGift extends MessageNano {
        private static volatile JmTakeGoldGift[] _emptyArray;
        public int id;
        public String name;
        public int num;

        public static JmTakeGoldGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTakeGoldGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmTakeGoldGift() {
            clear();
        }

        public JmTakeGoldGift clear() {
            this.id = 0;
            this.name = "";
            this.num = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            // name must not be null for the same reason as billId.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.num != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.num);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.num != 0) {
                output.writeInt32(3, this.num);
            }
            super.writeTo(output);
        }

        public JmTakeGoldGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.id = input.readInt32();
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (tag == 24) {
                    this.num = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmTakeGoldGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmTakeGoldGift) MessageNano.mergeFrom(new JmTakeGoldGift(), data);
        }

        public static JmTakeGoldGift parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTakeGoldGift().mergeFrom(input);
        }
    }

    /**
     * Field numbers do not follow declaration order: payGold 1, backGold 2, status 3, created 4.
     * The tags in mergeFrom are 8, 16, 24 and 32 to match.
     */
    final class JmGoldBackLog extends MessageNano {
        private static volatile JmGoldBackLog[] _emptyArray;
        public long backGold;
        public long created;
        public long payGold;
        public int status;

        public static JmGoldBackLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGoldBackLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGoldBackLog() {
            clear();
        }

        public JmGoldBackLog clear() {
            this.payGold = 0;
            this.backGold = 0;
            this.status = 0;
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.payGold != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.payGold);
            }
            if (this.backGold != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.backGold);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.created != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.created);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payGold != 0) {
                output.writeInt64(1, this.payGold);
            }
            if (this.backGold != 0) {
                output.writeInt64(2, this.backGold);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            if (this.created != 0) {
                output.writeInt64(4, this.created);
            }
            super.writeTo(output);
        }

        public JmGoldBackLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.payGold = input.readInt64();
                } else if (tag == 16) {
                    this.backGold = input.readInt64();
                } else if (tag == 24) {
                    this.status = input.readInt32();
                } else if (tag == 32) {
                    this.created = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmGoldBackLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmGoldBackLog) MessageNano.mergeFrom(new JmGoldBackLog(), data);
        }

        public static JmGoldBackLog parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGoldBackLog().mergeFrom(input);
        }
    }

    /**
     * Field numbers: takeNum 1, gifts 2 (repeated message), status 3, created 4.
     */
    final class JmTakeGoldLog extends MessageNano {
        private static volatile JmTakeGoldLog[] _emptyArray;
        public long created;
        public JmTakeGoldGift[] gifts;
        public int status;
        public int takeNum;

        public static JmTakeGoldLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTakeGoldLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmTakeGoldLog() {
            clear();
        }

        public JmTakeGoldLog clear() {
            this.takeNum = 0;
            this.gifts = JmTakeGoldGift.emptyArray();
            this.status = 0;
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.takeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.takeNum);
            }
            // Null array or null entries contribute nothing, which keeps this in step with
            // writeTo.
            JmTakeGoldGift[] list = this.gifts;
            int i = 0;
            if (list != null && list.length > 0) {
                while (true) {
                    JmTakeGoldGift[] current = this.gifts;
                    if (i >= current.length) {
                        break;
                    }
                    JmTakeGoldGift element = current[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.created != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.created);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.takeNum != 0) {
                output.writeInt32(1, this.takeNum);
            }
            JmTakeGoldGift[] list = this.gifts;
            int i = 0;
            if (list != null && list.length > 0) {
                while (true) {
                    JmTakeGoldGift[] current = this.gifts;
                    if (i >= current.length) {
                        break;
                    }
                    JmTakeGoldGift element = current[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            if (this.created != 0) {
                output.writeInt64(4, this.created);
            }
            super.writeTo(output);
        }

        public JmTakeGoldLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.takeNum = input.readInt32();
                } else if (tag == 18) {
                    // Same append-on-merge pattern as the repeated field in JmTakeGoldGiftConf,
                    // but keyed on tag 18 (field 2, length-delimited). A second run of gifts later
                    // in the input extends the array rather than replacing it.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    JmTakeGoldGift[] oldArray = this.gifts;
                    int i = oldArray == null ? 0 : oldArray.length;
                    int newSize = length + i;
                    JmTakeGoldGift[] newArray = new JmTakeGoldGift[newSize];
                    if (i != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, i);
                    }
                    while (i < newSize - 1) {
                        newArray[i] = new JmTakeGoldGift();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new JmTakeGoldGift();
                    input.readMessage(newArray[i]);
                    this.gifts = newArray;
                } else if (tag == 24) {
                    this.status = input.readInt32();
                } else if (tag == 32) {
                    this.created = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmTakeGoldLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmTakeGoldLog) MessageNano.mergeFrom(new JmTakeGoldLog(), data);
        }

        public static JmTakeGoldLog parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTakeGoldLog().mergeFrom(input);
        }
    }
}
