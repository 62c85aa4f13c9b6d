package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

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

    /**
     * Picture entry of an activity page. It holds name, picture, link and video strings, a sort
     * value, a start and end time as int64, and a status, with field numbers 1 to 8.
     */
    final class JmActPicture extends MessageNano {
        private static volatile JmActPicture[] _emptyArray;
        public long endTime;
        public String link;
        public String name;
        public String picture;
        public int sort;
        public long startTime;
        public int status;
        public String video;

        /**
         * Double-checked locking. The volatile field ensures other threads see the array only once
         * it is fully assigned. One zero-length instance is shared, since it has no elements to
         * change.
         */
        public static JmActPicture[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActPicture[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmActPicture() {
            clear();
        }

        /**
         * Resets every field to its protobuf default. A cachedSize of -1 marks the size as not yet
         * computed, so it is counted again after any change.
         */
        public JmActPicture clear() {
            this.name = "";
            this.picture = "";
            this.link = "";
            this.sort = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.status = 0;
            this.video = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // A field equal to its default (0 or "") is not written, so a reader leaves it at its
            // default; a field set to the default cannot be told apart from an absent one. String
            // fields must be non-null, because equals is called on them and a null makes writeTo
            // throw NullPointerException.
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            if (!this.picture.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.picture);
            }
            if (!this.link.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.link);
            }
            if (this.sort != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.sort);
            }
            if (this.startTime != 0) {
                codedOutputByteBufferNano.writeInt64(5, this.startTime);
            }
            if (this.endTime != 0) {
                codedOutputByteBufferNano.writeInt64(6, this.endTime);
            }
            if (this.status != 0) {
                codedOutputByteBufferNano.writeInt32(7, this.status);
            }
            if (!this.video.equals("")) {
                codedOutputByteBufferNano.writeString(8, this.video);
            }
            // The base class writes after the declared fields, keeping field order the same as in
            // computeSerializedSize.
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * This must test exactly the same conditions as writeTo. When this message is nested, the
         * length prefix written before it comes from this size, so any mismatch corrupts the
         * enclosing message.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.picture.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.picture);
            }
            if (!this.link.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.link);
            }
            if (this.sort != 0) {
                // A negative int32 is sign-extended to 10 varint bytes, so sort = -1 costs 1 tag
                // byte plus 10 value bytes, 11 in all.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.sort);
            }
            if (this.startTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
            }
            if (this.endTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            }
            if (this.status != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.status);
            }
            return !this.video.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(8, this.video) : computeSerializedSize;
        }

        public JmActPicture mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // readTag returns 0 at the end of input, which ends the merge normally.
                if (readTag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by 3, ORed with the wire type: 10 =
                // 1<<3|2 (length-delimited, field 1) and 32 = 4<<3|0 (varint, field 4). These must
                // stay in step with the field numbers used in writeTo.
                if (readTag == 10) {
                    this.name = codedInputByteBufferNano.readString();
                } else if (readTag == 18) {
                    this.picture = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    this.link = codedInputByteBufferNano.readString();
                } else if (readTag == 32) {
                    this.sort = codedInputByteBufferNano.readInt32();
                } else if (readTag == 40) {
                    this.startTime = codedInputByteBufferNano.readInt64();
                } else if (readTag == 48) {
                    this.endTime = codedInputByteBufferNano.readInt64();
                } else if (readTag == 56) {
                    this.status = codedInputByteBufferNano.readInt32();
                } else if (readTag == 66) {
                    this.video = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Parses into a fresh instance. Malformed or truncated data raises
         * InvalidProtocolBufferNanoException.
         */
        public static JmActPicture parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmActPicture) MessageNano.mergeFrom(new JmActPicture(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears. A stream holding more than one
         * message must be length-delimited by the caller.
         */
        public static JmActPicture parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmActPicture().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Draw-card log record. It uses field numbers 1, 2 and 5 to 9; gold and created are int64, the
     * rest int32 or string.
     */
    final class JmLogDrawCard extends MessageNano {
        private static volatile JmLogDrawCard[] _emptyArray;
        public int awardNum;
        public int awardStatus;
        public int confDrawCardId;
        public long created;
        public long gold;
        public int relId;
        public String selectNums;

        public static JmLogDrawCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLogDrawCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLogDrawCard() {
            clear();
        }

        public JmLogDrawCard clear() {
            this.relId = 0;
            this.confDrawCardId = 0;
            this.selectNums = "";
            this.awardNum = 0;
            this.awardStatus = 0;
            this.gold = 0;
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.relId != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.relId);
            }
            if (this.confDrawCardId != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.confDrawCardId);
            }
            if (!this.selectNums.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.selectNums);
            }
            if (this.awardNum != 0) {
                codedOutputByteBufferNano.writeInt32(6, this.awardNum);
            }
            if (this.awardStatus != 0) {
                codedOutputByteBufferNano.writeInt32(7, this.awardStatus);
            }
            if (this.gold != 0) {
                codedOutputByteBufferNano.writeInt64(8, this.gold);
            }
            if (this.created != 0) {
                codedOutputByteBufferNano.writeInt64(9, this.created);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.relId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.relId);
            }
            if (this.confDrawCardId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.confDrawCardId);
            }
            if (!this.selectNums.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.selectNums);
            }
            if (this.awardNum != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.awardNum);
            }
            if (this.awardStatus != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.awardStatus);
            }
            if (this.gold != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(8, this.gold);
            }
            // The size of field 9 is added only when it is non-zero, matching the last check in
            // writeTo.
            return this.created != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(9, this.created) : computeSerializedSize;
        }

        public JmLogDrawCard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Field numbers 3 and 4 have no case here, so their tags fall through to
                // parseUnknownField and are dropped. 42 = 5<<3|2 and 72 = 9<<3|0.
                if (readTag == 8) {
                    this.relId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.confDrawCardId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 42) {
                    this.selectNums = codedInputByteBufferNano.readString();
                } else if (readTag == 48) {
                    this.awardNum = codedInputByteBufferNano.readInt32();
                } else if (readTag == 56) {
                    this.awardStatus = codedInputByteBufferNano.readInt32();
                } else if (readTag == 64) {
                    this.gold = codedInputByteBufferNano.readInt64();
                } else if (readTag == 72) {
                    this.created = codedInputByteBufferNano.readInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static JmLogDrawCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmLogDrawCard) MessageNano.mergeFrom(new JmLogDrawCard(), data);
        }

        public static JmLogDrawCard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmLogDrawCard().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Activity page configuration. It holds share settings, a rule text, and a repeated list of
     * JmActPicture under field 4.
     */
    final class JmConfActPage extends MessageNano {
        private static volatile JmConfActPage[] _emptyArray;
        public JmActPicture[] actPicture;
        public String actRule;
        public int isShare;
        public String sharePicture;

        public static JmConfActPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfActPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfActPage() {
            clear();
        }

        public JmConfActPage clear() {
            this.isShare = 0;
            this.actRule = "";
            this.sharePicture = "";
            // Starts from the shared empty array rather than null. mergeFrom always builds a new
            // array and never writes into this one.
            this.actPicture = JmActPicture.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.isShare != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.isShare);
            }
            if (!this.actRule.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.actRule);
            }
            if (!this.sharePicture.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.sharePicture);
            }
            JmActPicture[] pictures = this.actPicture;
            // A null array and null elements are both skipped. Each non-null picture is written as
            // its own length-prefixed field 4 entry.
            if (pictures != null && pictures.length > 0) {
                int i = 0;
                while (true) {
                    JmActPicture[] currentPictures = this.actPicture;
                    if (i >= currentPictures.length) {
                        break;
                    }
                    JmActPicture picture = currentPictures[i];
                    if (picture != null) {
                        codedOutputByteBufferNano.writeMessage(4, picture);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.isShare != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.isShare);
            }
            if (!this.actRule.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.actRule);
            }
            if (!this.sharePicture.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.sharePicture);
            }
            // Mirrors the loop in writeTo. Null elements add no size, just as they write no bytes.
            JmActPicture[] pictures = this.actPicture;
            if (pictures != null && pictures.length > 0) {
                int i = 0;
                while (true) {
                    JmActPicture[] currentPictures = this.actPicture;
                    if (i >= currentPictures.length) {
                        break;
                    }
                    JmActPicture picture = currentPictures[i];
                    if (picture != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, picture);
                    }
                    i++;
                }
            }
            return computeSerializedSize;
        }

        public JmConfActPage mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.isShare = codedInputByteBufferNano.readInt32();
                } else if (readTag == 18) {
                    this.actRule = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    this.sharePicture = codedInputByteBufferNano.readString();
                } else if (readTag == 34) {
                    // Counts how many tag-34 entries follow back to back, so the array is grown
                    // once for the whole run; the input is left at the first entry's payload.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                    JmActPicture[] pictures = this.actPicture;
                    // A null array counts as empty, so merging into a cleared or hand-built
                    // instance works the same way.
                    int length = pictures == null ? 0 : pictures.length;
                    // New entries are appended after the ones already held, so merging twice adds
                    // pictures instead of replacing them; 2 held plus a run of 3 on the wire gives
                    // an array of 5.
                    JmActPicture[] merged = new JmActPicture[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(pictures, 0, merged, 0, length);
                    }
                    // Every entry but the last is followed by readTag, which consumes the repeated
                    // tag-34 of the next entry in the run.
                    while (length < merged.length - 1) {
                        merged[length] = new JmActPicture();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    // The last entry is read without a following readTag, so the outer loop reads
                    // the next tag itself; reading it here would lose that field.
                    merged[length] = new JmActPicture();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.actPicture = merged;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static JmConfActPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmConfActPage) MessageNano.mergeFrom(new JmConfActPage(), data);
        }

        public static JmConfActPage parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmConfActPage().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Card configuration with field numbers 1 to 8. rate and type are plain int32 values with no
     * range check here.
     */
    final class JmConfCard extends MessageNano {
        private static volatile JmConfCard[] _emptyArray;
        public int confDrawCardId;
        public int id;
        public String name;
        public String picture;
        public int rate;
        public int relId;
        public String tips;
        public int type;

        public static JmConfCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfCard() {
            clear();
        }

        public JmConfCard clear() {
            this.id = 0;
            this.name = "";
            this.relId = 0;
            this.confDrawCardId = 0;
            this.type = 0;
            this.rate = 0;
            this.picture = "";
            this.tips = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.id != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.name);
            }
            if (this.relId != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.relId);
            }
            if (this.confDrawCardId != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.confDrawCardId);
            }
            if (this.type != 0) {
                codedOutputByteBufferNano.writeInt32(5, this.type);
            }
            if (this.rate != 0) {
                codedOutputByteBufferNano.writeInt32(6, this.rate);
            }
            if (!this.picture.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.picture);
            }
            if (!this.tips.equals("")) {
                codedOutputByteBufferNano.writeString(8, this.tips);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.id != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.relId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.relId);
            }
            if (this.confDrawCardId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.confDrawCardId);
            }
            if (this.type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            if (this.rate != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.rate);
            }
            if (!this.picture.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.picture);
            }
            return !this.tips.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(8, this.tips) : computeSerializedSize;
        }

        public JmConfCard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.id = codedInputByteBufferNano.readInt32();
                } else if (readTag == 18) {
                    this.name = codedInputByteBufferNano.readString();
                } else if (readTag == 24) {
                    this.relId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 32) {
                    this.confDrawCardId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 40) {
                    this.type = codedInputByteBufferNano.readInt32();
                } else if (readTag == 48) {
                    this.rate = codedInputByteBufferNano.readInt32();
                } else if (readTag == 58) {
                    this.picture = codedInputByteBufferNano.readString();
                } else if (readTag == 66) {
                    this.tips = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public static JmConfCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmConfCard) MessageNano.mergeFrom(new JmConfCard(), data);
        }

        public static JmConfCard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmConfCard().mergeFrom(codedInputByteBufferNano);
        }
    }

/**
 * Holds protobuf nano messages. Each class encodes a field as tag = (field number << 3) | wire
 * type. For example, tag 74 is field 9 (9 << 3 = 72) with wire type 2, a length-delimited message.
 */
    /** 一套卡牌池子 **/
    public static final class JmConfDrawCard extends MessageNano {		
		/**
		 * A single zero-length array shared by every caller. Volatile plus the second null check
		 * under the lock means only one is ever published, and other threads see it fully built.
		 */
		private static volatile JmConfDrawCard[] _emptyArray;		
		public static JmConfDrawCard[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmConfDrawCard[0];
					}
				}
			}
			return _emptyArray;
		}
		
		public int id;			//卡牌池ID
		public String name;		//卡牌池名称
		public int relId; 		//关联活动id
		public int consumeType;	//消耗类型 
		public int consumeNum;	//消耗数量
		public int gainNum;		//获得数量
		public int total;		//总卡牌数量
		public int usable;		//可抽卡牌数量	
		public JmConfCard[] cards;	//卡牌信息
		public int sumCardRate;
		public JmConfDrawCard() {
			clear();
		}

		public JmConfDrawCard clear() {
			id = 0;
			name = "";
			relId = 0;
			consumeType = 0;
			consumeNum = 0;
			gainNum = 0;
			total = 0;
			usable = 0;
			// Repeated fields start as the shared empty array rather than null, so their length
			// can be read without a null check.
			cards = JmConfCard.emptyArray();
			sumCardRate = 0;
			// Setting -1 marks the cached size as stale, so getSerializedSize recomputes it after
			// fields change.
			cachedSize = -1;
			return this;
		}

		/**
		 * This must skip exactly the same fields as writeTo, under the same conditions. Otherwise
		 * the cached size disagrees with the bytes written. A negative int32 costs 10 bytes
		 * because it is sign-extended to 64 bits.
		 */
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Fields equal to zero are never written. A reader cannot tell zero apart from absent,
			// and a freshly cleared message encodes to zero bytes.
			if (this.id != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
			}
			if (!this.name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
			}
			if (this.relId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, this.relId);
			}
			if (this.consumeType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, this.consumeType);
			}
			if (this.consumeNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5, this.consumeNum);
			}
			if (this.gainNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6, this.gainNum);
			}
			if (this.total != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7, this.total);
			}
			if (this.usable != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8, this.usable);
			}
			// Null entries in cards are skipped both here and in writeTo. After a round trip the
			// array comes back shorter, without the nulls.
			if (this.cards != null && this.cards.length > 0) {
				for (int i = 0; i < this.cards.length; i++) {
					JmConfCard element = this.cards[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(9, element);
					}
				}
			}
			if (this.sumCardRate != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(10, this.sumCardRate);
			}
			return size;
		}
		
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.id != 0) {
				output.writeInt32(1, this.id);
			}
			if (!this.name.equals("")) {
				output.writeString(2, this.name);
			}
			if (this.relId != 0) {
				output.writeInt32(3, this.relId);
			}
			if (this.consumeType != 0) {
				output.writeInt32(4, this.consumeType);
			}
			if (this.consumeNum != 0) {
				output.writeInt32(5, this.consumeNum);
			}
			if (this.gainNum != 0) {
				output.writeInt32(6, this.gainNum);
			}
			if (this.total != 0) {
				output.writeInt32(7, this.total);
			}
			if (this.usable != 0) {
				output.writeInt32(8, this.usable);
			}
			if (this.cards != null && this.cards.length > 0) {
				for (int i = 0; i < this.cards.length; i++) {
					JmConfCard element = this.cards[i];
					if (element != null) {
						output.writeMessage(9, element);
					}
				}
			}
			if (this.sumCardRate != 0) {
				output.writeInt32(10, this.sumCardRate);
			}
			// The superclass write comes after all known fields. It matches the super call at the
			// start of computeSerializedSize.
			super.writeTo(output);
		}
		
		@Override
		public JmConfDrawCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// Tags not listed here fall to the default branch, so new fields must add their
				// own case. Case order does not matter to a switch.
				switch (tag) {
				// readTag returns 0 at the end of input, which ends the merge.
				case 0:
					return this;
				default: {
					// Unknown fields are skipped so newer senders can add fields. A false result
					// means an end-group tag, which also stops this message.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					this.id = input.readInt32();
					break;
				}
				case 18: {
					this.name = input.readString();
					break;
				}
				case 24: {
					this.relId = input.readInt32();
					break;
				}
				case 32: {
					this.consumeType = input.readInt32();
					break;
				}
				case 40: {
					this.consumeNum = input.readInt32();
					break;
				}
				case 48: {
					this.gainNum = input.readInt32();
					break;
				}
				case 56: {
					this.total = input.readInt32();
					break;
				}
				case 64: {
					this.usable = input.readInt32();
					break;
				}
				case 74: {
					// This counts how many consecutive tag-74 records follow, starting with the
					// one just read. It then rewinds, so the loop below reads exactly that many
					// cards.
					int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
					// New cards are appended after any already present. Merging twice concatenates
					// the two lists rather than replacing one with the other.
					int i = this.cards == null ? 0 : this.cards.length;
					JmConfCard[] newArray = new JmConfCard[i + arraySize];
					if (i != 0) {
						System.arraycopy(this.cards, 0, newArray, 0, i);
					}
					// Each card except the last is followed by a readTag that consumes the next
					// identical tag 74. The count above guarantees that tag is there.
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmConfCard();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// The last card is read without readTag. The outer loop's readTag must see the
					// following field's tag, or the end of input.
					newArray[i] = new JmConfCard();
					input.readMessage(newArray[i]);
					this.cards = newArray;
					break;
				}
				case 80: {
					this.sumCardRate = input.readInt32();
					break;
				}
				}
			}
		}

		/**
		 * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
		 * returning a partly filled message.
		 */
		public static JmConfDrawCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmConfDrawCard(), data);
		}

		/**
		 * This reads until the end of the input's current limit, so the caller must bound the
		 * input to this one message.
		 */
		public static JmConfDrawCard parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JmConfDrawCard().mergeFrom(
					input);
		}
		
	}
    
   
    /** 合成日志 **/
    public static final class JmLogCompound extends MessageNano {

		private static volatile JmLogCompound[] _emptyArray;

		public static JmLogCompound[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmLogCompound[0];
					}
				}
			}
			return _emptyArray;
		}
		
		
		public int relId;
		public int compoundId;
		public long playerId;
		public JmCompoundAsset[] usedAsset;
		public JmCompoundAsset[] compoundAsset;
		public JmCompoundAsset[] consumeAsset;
		public boolean status;
		public int rate;
		public long created;
		public JmLogCompound() {
			clear();
		}

		public JmLogCompound clear() {
			relId = 0;
			compoundId = 0;
			playerId = 0L;
			usedAsset = JmCompoundAsset.emptyArray();
			compoundAsset = JmCompoundAsset.emptyArray();
			consumeAsset = JmCompoundAsset.emptyArray();
			status = false;
			rate = 0;
			created = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.relId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1,
						this.relId);
			}
			if (this.compoundId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2,
						this.compoundId);
			}
			// playerId and created use int64 encoding. Tags 24 and 72 are fields 3 and 9 with wire
			// type 0; for example, 9 << 3 = 72.
			if (this.playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(3,
						this.playerId);
			}
			if (this.usedAsset != null && this.usedAsset.length > 0) {
				for (int i = 0; i < this.usedAsset.length; i++) {
					JmCompoundAsset element = this.usedAsset[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(4, element);
					}
				}
			}
			if (this.compoundAsset != null && this.compoundAsset.length > 0) {
				for (int i = 0; i < this.compoundAsset.length; i++) {
					JmCompoundAsset element = this.compoundAsset[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(5, element);
					}
				}
			}
			if (this.consumeAsset != null && this.consumeAsset.length > 0) {
				for (int i = 0; i < this.consumeAsset.length; i++) {
					JmCompoundAsset element = this.consumeAsset[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(6, element);
					}
				}
			}
			// A false status is never written, so it cannot be told apart from a status that is
			// absent.
			if (this.status != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(7,
						this.status);
			}
			if (this.rate != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8,
						this.rate);
			}
			if (this.created != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(9,
						this.created);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.relId != 0) {
				output.writeInt32(1, this.relId);
			}
			if (this.compoundId != 0) {
				output.writeInt32(2, this.compoundId);
			}
			if (this.playerId != 0L) {
				output.writeInt64(3, this.playerId);
			}
			if (this.usedAsset != null && this.usedAsset.length > 0) {
				for (int i = 0; i < this.usedAsset.length; i++) {
					JmCompoundAsset element = this.usedAsset[i];
					if (element != null) {
						output.writeMessage(4, element);
					}
				}
			}
			if (this.compoundAsset != null && this.compoundAsset.length > 0) {
				for (int i = 0; i < this.compoundAsset.length; i++) {
					JmCompoundAsset element = this.compoundAsset[i];
					if (element != null) {
						output.writeMessage(5, element);
					}
				}
			}
			if (this.consumeAsset != null && this.consumeAsset.length > 0) {
				for (int i = 0; i < this.consumeAsset.length; i++) {
					JmCompoundAsset element = this.consumeAsset[i];
					if (element != null) {
						output.writeMessage(6, element);
					}
				}
			}
			if (this.status != false) {
				output.writeBool(7, this.status);
			}
			if (this.rate != 0) {
				output.writeInt32(8, this.rate);
			}
			if (this.created != 0L) {
				output.writeInt64(9, this.created);
			}
			super.writeTo(output);
		}

		@Override
		public JmLogCompound mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					this.relId = input.readInt32();
					break;
				}
				case 16: {
					this.compoundId = input.readInt32();
					break;
				}
				case 24: {
					this.playerId = input.readInt64();
					break;
				}
				// Tags 34, 42 and 50 are fields 4, 5 and 6, all length-delimited. Each of the
				// three lists is read in the same way as the cards list above.
				case 34: {
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 34);
					int i = this.usedAsset == null ? 0 : this.usedAsset.length;
					JmCompoundAsset[] newArray = new JmCompoundAsset[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(this.usedAsset, 0, newArray, 0, i);
					}
					// This loop consumes the repeated tag between elements. The final element,
					// below it, leaves the next tag for the outer readTag.
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmCompoundAsset();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new JmCompoundAsset();
					input.readMessage(newArray[i]);
					this.usedAsset = newArray;
					break;
				}
				case 42: {
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 42);
					int i = this.compoundAsset == null ? 0
							: this.compoundAsset.length;
					JmCompoundAsset[] newArray = new JmCompoundAsset[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(this.compoundAsset, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmCompoundAsset();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new JmCompoundAsset();
					input.readMessage(newArray[i]);
					this.compoundAsset = newArray;
					break;
				}
				case 50: {
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 50);
					int i = this.consumeAsset == null ? 0
							: this.consumeAsset.length;
					JmCompoundAsset[] newArray = new JmCompoundAsset[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(this.consumeAsset, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmCompoundAsset();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new JmCompoundAsset();
					input.readMessage(newArray[i]);
					this.consumeAsset = newArray;
					break;
				}
				case 56: {
					this.status = input.readBool();
					break;
				}
				case 64: {
					this.rate = input.readInt32();
					break;
				}
				case 72: {
					this.created = input.readInt64();
					break;
				}
				}
			}
		}

		public static JmLogCompound parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmLogCompound(), data);
		}

		public static JmLogCompound parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JmLogCompound().mergeFrom(
					input);
		}
		
	}
    
   
    /** 金币返还 **/
    public static final class JmGoldBackData extends MessageNano {

		private static volatile JmGoldBackData[] _emptyArray;

		public static JmGoldBackData[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGoldBackData[0];
					}
				}
			}
			return _emptyArray;
		}
		
		
		public int cate;
		public long playerId;
		public long count;
		public long useNum;
		public long rate;
		public long gold;
		public int sort;
		public JmGoldBackData() {
			clear();
		}

		public JmGoldBackData clear() {
			cate = 0;
			playerId = 0L;
			count = 0L;
			useNum = 0L;
			rate = 0L;
			gold = 0L;
			sort = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.cate != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1,
						this.cate);
			}
			// All long fields here are int64 varints. Field 2 gives tag 16 (2 << 3) and field 6
			// gives tag 48 (6 << 3).
			if (this.playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(2,
						this.playerId);
			}
			if (this.count != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(3,
						this.count);
			}
			if (this.useNum != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(4,
						this.useNum);
			}
			if (this.rate != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5,
						this.rate);
			}
			if (this.gold != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(6,
						this.gold);
			}
			if (this.sort != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7,
						this.sort);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.cate != 0) {
				output.writeInt32(1, this.cate);
			}
			if (this.playerId != 0L) {
				output.writeInt64(2, this.playerId);
			}
			if (this.count != 0L) {
				output.writeInt64(3, this.count);
			}
			if (this.useNum != 0L) {
				output.writeInt64(4, this.useNum);
			}
			if (this.rate != 0L) {
				output.writeInt64(5, this.rate);
			}
			if (this.gold != 0L) {
				output.writeInt64(6, this.gold);
			}
			if (this.sort != 0) {
				output.writeInt32(7, this.sort);
			}
			super.writeTo(output);
		}

		/**
		 * Repeated merges overwrite each scalar field that is present. Fields missing from the
		 * input keep their current values, because clear is not called first.
		 */
		@Override
		public JmGoldBackData mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					this.cate = input.readInt32();
					break;
				}
				case 16: {
					this.playerId = input.readInt64();
					break;
				}
				case 24: {
					this.count = input.readInt64();
					break;
				}
				case 32: {
					this.useNum = input.readInt64();
					break;
				}
				case 40: {
					this.rate = input.readInt64();
					break;
				}
				case 48: {
					this.gold = input.readInt64();
					break;
				}
				case 56: {
					this.sort = input.readInt32();
					break;
				}
				}
			}
		}

		public static JmGoldBackData parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGoldBackData(), data);
		}

		public static JmGoldBackData parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JmGoldBackData().mergeFrom(
					input);
		}
		
	}

    public final static class JmConfGoldBack extends
            MessageNano {

        private static volatile JmConfGoldBack[] _emptyArray;

        /**
         * Shared zero-length array used as the cleared value of repeated fields. The
         * double-checked lock on a volatile field creates it once, and every caller gets the same
         * instance.
         */
        public static JmConfGoldBack[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfGoldBack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;

        public String name;

        public int relId;

        public JmGoldBackRanking[] rank;

        public long maxGold;

        /**
         * Starts from the cleared state, so no field is null after construction.
         */
        public JmConfGoldBack() {
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can chain. Repeated fields
         * get the shared empty array, never null.
         */
        public JmConfGoldBack clear() {
            id = 0;
            name = "";
            relId = 0;
            rank = JmGoldBackRanking.emptyArray();
            maxGold = 0L;
            // -1 marks the cached size as stale, so the next size query after a reset computes it
            // again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A field equal to its cleared value (0, the empty string, an empty array) is not
            // written, so a reader cannot tell zero from absent. Fields go out in ascending number
            // order. name must not be null, because equals is called on it.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.relId != 0) {
                output.writeInt32(3, this.relId);
            }
            // Null entries are skipped here and in computeSerializedSize. Both must apply the same
            // tests or the computed size will not match the bytes written.
            if (this.rank != null && this.rank.length > 0) {
                for (int i = 0; i < this.rank.length; i++) {
                    JmGoldBackRanking element = this.rank[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // maxGold is 64-bit and written as int64 under field 5; a negative value takes ten
            // bytes on the wire.
            if (this.maxGold != 0L) {
                output.writeInt64(5, this.maxGold);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // This must mirror writeTo condition for condition, so the result is the exact byte
            // count writeTo produces for the current values.
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.name);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.relId);
            }
            if (this.rank != null && this.rank.length > 0) {
                for (int i = 0; i < this.rank.length; i++) {
                    JmGoldBackRanking element = this.rank[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                4, element);
                    }
                }
            }
            if (this.maxGold != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.maxGold);
            }
            return size;
        }

        @Override
        public JmConfGoldBack mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A tag packs the field number and wire type as number << 3 | type. Here 8 is
                // field 1 varint, 18 is field 2 length-delimited, 24 is field 3, 34 is field 4 and
                // 40 is field 5 varint. Tag 0 means the input has ended. A scalar field seen twice
                // keeps the last value read.
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown fields are skipped rather than rejected. A false result ends this
                    // message, which happens on an end-group tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.relId = input.readInt32();
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 with wire type 2 (4 << 3 | 2). The helper counts how
                        // many entries in a row carry this same tag, so the array grows once per
                        // run instead of once per element. New entries go after any ranks already
                        // held, so merging never drops earlier ranks.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.rank == null ? 0 : this.rank.length;
                        JmGoldBackRanking[] newArray = new JmGoldBackRanking[i
                                + arrayLength];
                        if (i != 0) {
                            System
                                    .arraycopy(this.rank, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a readTag call that uses up
                        // the repeated tag counted above. The last one skips it because the outer
                        // loop reads the next tag itself; reading it here would swallow the
                        // following field. With two ranks held and a run of three, the array
                        // becomes five long, slots 2 and 3 read a trailing tag, and slot 4 does
                        // not.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGoldBackRanking();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmGoldBackRanking();
                        input.readMessage(newArray[i]);
                        this.rank = newArray;
                        break;
                    }
                    case 40: {
                        this.maxGold = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer. Malformed input raises InvalidProtocolBufferNanoException
         * instead of returning a partial message.
         */
        public static JmConfGoldBack parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfGoldBack(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, so any fields that follow in the
         * same stream are merged into this message.
         */
        public static JmConfGoldBack parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmConfGoldBack().mergeFrom(input);
        }
    }

    /**
     * One entry of JmConfGoldBack.rank, made of the int32 fields 1 to 3. No check ties minRank to
     * maxRank.
     */
    public final static class JmGoldBackRanking extends
            MessageNano {

        private static volatile JmGoldBackRanking[] _emptyArray;

        public static JmGoldBackRanking[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGoldBackRanking[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int minRank;

        public int maxRank;

        public int num;

        public JmGoldBackRanking() {
            clear();
        }

        public JmGoldBackRanking clear() {
            minRank = 0;
            maxRank = 0;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.minRank != 0) {
                output.writeInt32(1, this.minRank);
            }
            if (this.maxRank != 0) {
                output.writeInt32(2, this.maxRank);
            }
            if (this.num != 0) {
                output.writeInt32(3, this.num);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.minRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, this.minRank);
            }
            if (this.maxRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, this.maxRank);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        this.num);
            }
            return size;
        }

        @Override
        public JmGoldBackRanking mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints (n << 3 | 0).
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.minRank = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.maxRank = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.num = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmGoldBackRanking parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGoldBackRanking(), data);
        }

        public static JmGoldBackRanking parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmGoldBackRanking().mergeFrom(input);
        }
    }

    /**
     * Holds four repeated message fields, numbered 4 to 7. Each keeps its own array and is
     * appended to on its own during a merge.
     */
    public final static class JmConfCompound extends
            MessageNano {

        private static volatile JmConfCompound[] _emptyArray;

        public static JmConfCompound[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfCompound[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;

        public String name;

        public int relId;

        public JmCompoundAsset[] successAsset;

        public JmCompoundFormula[] compoundFormula;

        public JmFailAsset[] failAsset;

        public JmLimitActData[] limits;

        public JmConfCompound() {
            clear();
        }

        public JmConfCompound clear() {
            id = 0;
            name = "";
            relId = 0;
            successAsset = JmCompoundAsset.emptyArray();
            compoundFormula = JmCompoundFormula.emptyArray();
            failAsset = JmFailAsset.emptyArray();
            limits = JmLimitActData.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.relId != 0) {
                output.writeInt32(3, this.relId);
            }
            // Each array is written in array order under one field number, and the reader appends
            // in stream order, so element order survives a round trip.
            if (this.successAsset != null && this.successAsset.length > 0) {
                for (int i = 0; i < this.successAsset.length; i++) {
                    JmCompoundAsset element = this.successAsset[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.compoundFormula != null && this.compoundFormula.length > 0) {
                for (int i = 0; i < this.compoundFormula.length; i++) {
                    JmCompoundFormula element = this.compoundFormula[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.failAsset != null && this.failAsset.length > 0) {
                for (int i = 0; i < this.failAsset.length; i++) {
                    JmFailAsset element = this.failAsset[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.limits != null && this.limits.length > 0) {
                for (int i = 0; i < this.limits.length; i++) {
                    JmLimitActData element = this.limits[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.name);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.relId);
            }
            if (this.successAsset != null && this.successAsset.length > 0) {
                for (int i = 0; i < this.successAsset.length; i++) {
                    JmCompoundAsset element = this.successAsset[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                4, element);
                    }
                }
            }
            if (this.compoundFormula != null && this.compoundFormula.length > 0) {
                for (int i = 0; i < this.compoundFormula.length; i++) {
                    JmCompoundFormula element = this.compoundFormula[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                5, element);
                    }
                }
            }
            if (this.failAsset != null && this.failAsset.length > 0) {
                for (int i = 0; i < this.failAsset.length; i++) {
                    JmFailAsset element = this.failAsset[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                6, element);
                    }
                }
            }
            if (this.limits != null && this.limits.length > 0) {
                for (int i = 0; i < this.limits.length; i++) {
                    JmLimitActData element = this.limits[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmConfCompound mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.relId = input.readInt32();
                        break;
                    }
                    // successAsset is field 4, tag 34. It uses the same run-based append as rank,
                    // so entries already held are kept ahead of new ones.
                    case 34: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.successAsset == null ? 0
                                : this.successAsset.length;
                        JmCompoundAsset[] newArray = new JmCompoundAsset[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.successAsset, 0,
                                    newArray, 0, i);
                        }
                        // Every element but the last uses up the repeated tag that follows it; the
                        // outer loop reads the tag after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCompoundAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCompoundAsset();
                        input.readMessage(newArray[i]);
                        this.successAsset = newArray;
                        break;
                    }
                    // compoundFormula is field 5, tag 42 (5 << 3 | 2).
                    case 42: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = this.compoundFormula == null ? 0
                                : this.compoundFormula.length;
                        JmCompoundFormula[] newArray = new JmCompoundFormula[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.compoundFormula, 0,
                                    newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCompoundFormula();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCompoundFormula();
                        input.readMessage(newArray[i]);
                        this.compoundFormula = newArray;
                        break;
                    }
                    // failAsset is field 6, tag 50 (6 << 3 | 2).
                    case 50: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int i = this.failAsset == null ? 0
                                : this.failAsset.length;
                        JmFailAsset[] newArray = new JmFailAsset[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.failAsset, 0,
                                    newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmFailAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmFailAsset();
                        input.readMessage(newArray[i]);
                        this.failAsset = newArray;
                        break;
                    }
                    // limits is field 7, tag 58 (7 << 3 | 2).
                    case 58: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 58);
                        int i = this.limits == null ? 0 : this.limits.length;
                        JmLimitActData[] newArray = new JmLimitActData[i
                                + arrayLength];
                        if (i != 0) {
                            System
                                    .arraycopy(this.limits, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmLimitActData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmLimitActData();
                        input.readMessage(newArray[i]);
                        this.limits = newArray;
                        break;
                    }
                }
            }
        }

        public static JmConfCompound parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfCompound(), data);
        }

        public static JmConfCompound parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmConfCompound().mergeFrom(input);
        }
    }

    /**
     * Five int32 fields numbered 1 to 5. A zero in any of them is not written, so zero and unset
     * read back the same.
     */
    public final static class JmCompoundFormula extends
            MessageNano {

        private static volatile JmCompoundFormula[] _emptyArray;

        public static JmCompoundFormula[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCompoundFormula[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int assetId;

        public int compoundRate;

        public int minNum;

        public int maxNum;

        public int failDeductNum;

        public JmCompoundFormula() {
            clear();
        }

        public JmCompoundFormula clear() {
            assetId = 0;
            compoundRate = 0;
            minNum = 0;
            maxNum = 0;
            failDeductNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.assetId != 0) {
                output.writeInt32(1, this.assetId);
            }
            if (this.compoundRate != 0) {
                output.writeInt32(2, this.compoundRate);
            }
            if (this.minNum != 0) {
                output.writeInt32(3, this.minNum);
            }
            if (this.maxNum != 0) {
                output.writeInt32(4, this.maxNum);
            }
            if (this.failDeductNum != 0) {
                output.writeInt32(5, this.failDeductNum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, this.assetId);
            }
            if (this.compoundRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, this.compoundRate);
            }
            if (this.minNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        3, this.minNum);
            }
            if (this.maxNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        4, this.maxNum);
            }
            if (this.failDeductNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        5, this.failDeductNum);
            }
            return size;
        }

        @Override
        public JmCompoundFormula mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 32 is field 4 (4 << 3) and tag 40 is field 5. All five fields are varints,
                // so a value with another wire type falls to the unknown-field branch.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.assetId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.compoundRate = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.minNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.maxNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.failDeductNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmCompoundFormula parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCompoundFormula(), data);
        }

        public static JmCompoundFormula parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmCompoundFormula().mergeFrom(input);
        }
    }

    final class JmFailAsset extends MessageNano {
        private static volatile JmFailAsset[] _emptyArray;
        public int id;
        public int assetId;
        public int assetNum;
        public int cycle;
        public int minRate;
        public int group;

        public JmFailAsset() {
            clear();
        }

        /**
         * Double-checked lazy init. The field is volatile, so a thread that sees a non-null
         * reference also sees the finished array. Every call returns the same shared zero-length
         * instance.
         */
        public static JmFailAsset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFailAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmFailAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFailAsset(), data);
        }

        public JmFailAsset clear() {
            this.id = 0;
            this.assetId = 0;
            this.assetNum = 0;
            this.cycle = 0;
            this.minRate = 0;
            this.group = 0;
            // -1 marks the serialized size as not yet computed, so it is worked out again after
            // the fields are reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must mirror writeTo exactly, with the same fields and the same zero checks. If
            // they differ, the reported size will not match the bytes written. A negative int32
            // takes 10 bytes because it is sign-extended to 64 bits.
            int size = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            int assetId = this.assetId;
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, assetNum);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, cycle);
            }
            int minRate = this.minRate;
            if (minRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, minRate);
            }
            int group = this.group;
            return group != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(6, group) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order. Zero values are left out, so the reader
            // sees them as the 0 that clear() sets.
            int id = this.id;
            if (id != 0) {
                output.writeInt32(1, id);
            }
            int assetId = this.assetId;
            if (assetId != 0) {
                output.writeInt32(2, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                output.writeInt32(3, assetNum);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                output.writeInt32(4, cycle);
            }
            int minRate = this.minRate;
            if (minRate != 0) {
                output.writeInt32(5, minRate);
            }
            int group = this.group;
            if (group != 0) {
                output.writeInt32(6, group);
            }
            super.writeTo(output);
        }

        public static JmFailAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmFailAsset().mergeFrom(input);
        }

        @Override
        public JmFailAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is (field number << 3) | wire type, so 8, 16, 24, 32, 40 and 48 are
                // fields 1 to 6 as varints. A tag of 0 means the input has ended.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.id = input.readInt32();
                    } else if (tag == 16) {
                        this.assetId = input.readInt32();
                    } else if (tag == 24) {
                        this.assetNum = input.readInt32();
                    } else if (tag == 32) {
                        this.cycle = input.readInt32();
                    } else if (tag == 40) {
                        this.minRate = input.readInt32();
                    } else if (tag != 48) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.group = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    final class JmCompoundAsset extends MessageNano {
        private static volatile JmCompoundAsset[] _emptyArray;
        public int assetId;
        public int assetNum;
        public int rate;

        public JmCompoundAsset() {
            clear();
        }

        public static JmCompoundAsset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCompoundAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmCompoundAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCompoundAsset(), data);
        }

        public JmCompoundAsset clear() {
            this.assetId = 0;
            this.assetNum = 0;
            this.rate = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int assetId = this.assetId;
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, assetNum);
            }
            int rate = this.rate;
            return rate != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, rate) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int assetId = this.assetId;
            if (assetId != 0) {
                output.writeInt32(1, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                output.writeInt32(2, assetNum);
            }
            int rate = this.rate;
            if (rate != 0) {
                output.writeInt32(3, rate);
            }
            super.writeTo(output);
        }

        public static JmCompoundAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmCompoundAsset().mergeFrom(input);
        }

        @Override
        public JmCompoundAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.assetId = input.readInt32();
                    } else if (tag == 16) {
                        this.assetNum = input.readInt32();
                    } else if (tag != 24) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.rate = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    final class JmLogCultivate extends MessageNano {
        private static volatile JmLogCultivate[] _emptyArray;
        public long created;
        public int cycleLevel;
        public int giftId;
        public int giftNum;
        public int level;
        public int num;
        public long playerId;
        public int relId;
        public int upgradeType;

        public JmLogCultivate() {
            clear();
        }

        public static JmLogCultivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLogCultivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmLogCultivate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLogCultivate(), data);
        }

        /**
         * Field numbers run from relId = 1 to created = 9, which is not the order the fields are
         * declared in. The wire format follows the numbering.
         */
        public JmLogCultivate clear() {
            this.relId = 0;
            this.playerId = 0;
            this.upgradeType = 0;
            this.giftId = 0;
            this.giftNum = 0;
            this.num = 0;
            this.level = 0;
            this.cycleLevel = 0;
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int relId = this.relId;
            if (relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, relId);
            }
            // playerId (field 2) and created (field 9) are int64 on the wire. They need the Int64
            // size, write and read calls, because int32 calls would truncate them.
            long playerId = this.playerId;
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            int upgradeType = this.upgradeType;
            if (upgradeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, upgradeType);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, giftId);
            }
            int giftNum = this.giftNum;
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, giftNum);
            }
            int num = this.num;
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, num);
            }
            int level = this.level;
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, cycleLevel);
            }
            long created = this.created;
            return created != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(9, created) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int relId = this.relId;
            if (relId != 0) {
                output.writeInt32(1, relId);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(2, playerId);
            }
            int upgradeType = this.upgradeType;
            if (upgradeType != 0) {
                output.writeInt32(3, upgradeType);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                output.writeInt32(4, giftId);
            }
            int giftNum = this.giftNum;
            if (giftNum != 0) {
                output.writeInt32(5, giftNum);
            }
            int num = this.num;
            if (num != 0) {
                output.writeInt32(6, num);
            }
            int level = this.level;
            if (level != 0) {
                output.writeInt32(7, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                output.writeInt32(8, cycleLevel);
            }
            long created = this.created;
            if (created != 0) {
                output.writeInt64(9, created);
            }
            super.writeTo(output);
        }

        public static JmLogCultivate parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLogCultivate().mergeFrom(input);
        }

        @Override
        public JmLogCultivate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 8 through 72 are fields 1 to 9 as varints. Field 9 (created, tag 72) is handled
            // in the final else branch.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.relId = input.readInt32();
                    } else if (tag == 16) {
                        this.playerId = input.readInt64();
                    } else if (tag == 24) {
                        this.upgradeType = input.readInt32();
                    } else if (tag == 32) {
                        this.giftId = input.readInt32();
                    } else if (tag == 40) {
                        this.giftNum = input.readInt32();
                    } else if (tag == 48) {
                        this.num = input.readInt32();
                    } else if (tag == 56) {
                        this.level = input.readInt32();
                    } else if (tag == 64) {
                        this.cycleLevel = input.readInt32();
                    } else if (tag != 72) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.created = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * hasAwardId is always written unpacked, one tag per element. mergeFrom accepts both the
     * unpacked form (tag 32) and the packed form (tag 34).
     */
    final class JmCultivate extends MessageNano {
        private static volatile JmCultivate[] _emptyArray;
        public int cycleLevel;
        public int[] hasAwardId;
        public int level;
        public String name;

        public JmCultivate() {
            clear();
        }

        public static JmCultivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCultivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmCultivate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCultivate(), data);
        }

        public JmCultivate clear() {
            this.name = "";
            this.level = 0;
            this.cycleLevel = 0;
            this.hasAwardId = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty name is not written, and it reads back as the "" set by clear().
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            int level = this.level;
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, cycleLevel);
            }
            int[] hasAwardId = this.hasAwardId;
            // A null or empty array adds nothing, and writeTo emits no field 4 entries for it.
            if (hasAwardId == null || hasAwardId.length <= 0) {
                return size;
            }
            int dataSize = 0;
            int index = 0;
            while (true) {
                int[] awardIds = this.hasAwardId;
                if (index >= awardIds.length) {
                    // one tag byte per unpacked element
                    return size + dataSize + (awardIds.length * 1);
                }
                // Example: ids {5, 300} give 1 + 2 = 3 data bytes plus 2 tag bytes, so 5 bytes are
                // added.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(awardIds[index]);
                index++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            int level = this.level;
            if (level != 0) {
                output.writeInt32(2, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                output.writeInt32(3, cycleLevel);
            }
            int[] hasAwardId = this.hasAwardId;
            if (hasAwardId != null && hasAwardId.length > 0) {
                int index = 0;
                while (true) {
                    int[] awardIds = this.hasAwardId;
                    if (index >= awardIds.length) {
                        break;
                    }
                    // Each element gets its own tag 32, which matches the one tag byte per element
                    // counted in computeSerializedSize.
                    output.writeInt32(4, awardIds[index]);
                    index++;
                }
            }
            super.writeTo(output);
        }

        public static JmCultivate parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmCultivate().mergeFrom(input);
        }

        @Override
        public JmCultivate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2, a length-delimited string.
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 16) {
                    this.level = input.readInt32();
                } else if (tag == 24) {
                    this.cycleLevel = input.readInt32();
                } else if (tag == 32) {
                    // unpacked repeated hasAwardId
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int[] current = this.hasAwardId;
                    // A null array is treated as empty, as it is in writeTo.
                    int index = current == null ? 0 : current.length;
                    // Repeated values are appended, so the existing ids stay first. With 2
                    // existing ids and a run of 3 consecutive tag-32 entries, the new array has 5
                    // slots and indexes 2 to 4 are filled here.
                    int[] newArray = new int[(index + arrayLength)];
                    if (index != 0) {
                        System.arraycopy(current, 0, newArray, 0, index);
                    }
                    // Every element except the last is followed by its own tag 32, and readTag
                    // consumes it so the next readInt32 lands on a value. The loop stops one short
                    // because the tag after the last element may belong to another field.
                    while (index < newArray.length - 1) {
                        newArray[index] = input.readInt32();
                        input.readTag();
                        index++;
                    }
                    // The last value is read without consuming the tag that follows it. The outer
                    // loop's readTag handles that tag.
                    newArray[index] = input.readInt32();
                    this.hasAwardId = newArray;
                } else if (tag == 34) {
                    // packed repeated hasAwardId: count the elements first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength2++;
                    }
                    // The counting pass consumed the bytes, so rewinding lets the second pass read
                    // the same values into the sized array.
                    input.rewindToPosition(startPos);
                    int[] current = this.hasAwardId;
                    int index = current == null ? 0 : current.length;
                    int[] newArray2 = new int[(index + arrayLength2)];
                    if (index != 0) {
                        System.arraycopy(current, 0, newArray2, 0, index);
                    }
                    while (index < newArray2.length) {
                        newArray2[index] = input.readInt32();
                        index++;
                    }
                    this.hasAwardId = newArray2;
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Zero, the empty string and the empty array are defaults and are never written, so after
     * parsing they cannot be told apart from fields that were never sent.
     */
    public static final class JmConfCultivateAward extends MessageNano {
        private static volatile JmConfCultivateAward[] _emptyArray;
        public int cycle;
        public long endDot;
        public int[] giftList;
        public int id;
        public String name;
        public int relId;
        public long startDot;

        public static JmConfCultivateAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // This is double-checked locking on a volatile field. The zero-length
                        // array is built once and shared by every caller, since it has no elements
                        // that could change.
                        _emptyArray = new JmConfCultivateAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfCultivateAward() {
            clear();
        }

        public JmConfCultivateAward clear() {
            this.id = 0;
            this.name = "";
            this.relId = 0;
            this.cycle = 0;
            this.startDot = 0L;
            this.endDot = 0L;
            // This is empty rather than null, so the length checks in size and write treat the
            // list as absent.
            this.giftList = WireFormatNano.EMPTY_INT_ARRAY;
            // -1 marks the cached serialized size as stale, so it is recomputed after the fields
            // change.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            // writeTo must emit exactly the bytes counted here, because an enclosing message
            // writes this count as the length prefix. Both methods therefore skip the same
            // default-valued fields.
            int computeSerializedSize = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                // For example, id 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all. A
                // negative int32 is sign-extended and costs 10 bytes plus the tag.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            // name must not be null here. clear() sets it to "", and the empty string counts as
            // unset, so it is neither counted nor written.
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            int relId = this.relId;
            if (relId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, relId);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, cycle);
            }
            long startDot = this.startDot;
            if (startDot != 0) {
                // startDot and endDot are int64 varints, so any negative value takes 10 bytes plus
                // the tag.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, startDot);
            }
            long endDot = this.endDot;
            if (endDot != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(6, endDot);
            }
            int[] giftList = this.giftList;
            if (giftList == null || giftList.length <= 0) {
                return computeSerializedSize;
            }
            int index = 0;
            int dataSize = 0;
            while (true) {
                int[] gifts = this.giftList;
                if (index >= gifts.length) {
                    // unpacked: one tag byte per element
                    return computeSerializedSize + dataSize + (gifts.length * 1);
                }
                // Only the varint bytes are summed here, and the tag bytes are added once at the
                // end. For example, gifts {1, 200} give 1 + 2 data bytes plus 2 tag bytes, 5 in
                // total.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(gifts[index]);
                index++;
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int id = this.id;
            if (id != 0) {
                codedOutputByteBufferNano.writeInt32(1, id);
            }
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.name);
            }
            int relId = this.relId;
            if (relId != 0) {
                codedOutputByteBufferNano.writeInt32(3, relId);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                codedOutputByteBufferNano.writeInt32(4, cycle);
            }
            long startDot = this.startDot;
            if (startDot != 0) {
                codedOutputByteBufferNano.writeInt64(5, startDot);
            }
            long endDot = this.endDot;
            if (endDot != 0) {
                codedOutputByteBufferNano.writeInt64(6, endDot);
            }
            int[] giftList = this.giftList;
            if (giftList != null && giftList.length > 0) {
                int index = 0;
                while (true) {
                    int[] gifts = this.giftList;
                    if (index >= gifts.length) {
                        break;
                    }
                    // Each gift is written as its own tag-56 entry (unpacked), which matches the
                    // one tag byte per element counted in computeSerializedSize.
                    codedOutputByteBufferNano.writeInt32(7, gifts[index]);
                    index++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmConfCultivateAward mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // A tag of 0 means the input is exhausted. Fields absent from the input keep their
                // current values, so merging into an object that was not cleared keeps its old
                // data.
                if (readTag == 0) {
                    return this;
                }
                // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is
                // field 2 length-delimited, and 24, 32, 40 and 48 are fields 3 to 6 as varints.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 56) {
                                            // Tag 58 is field 7 with wire type 2, the packed form
                                            // of giftList, while 56 is the same field as single
                                            // varints. A protobuf parser has to accept both forms
                                            // of a repeated scalar.
                                            if (readTag != 58) {
                                                // parseUnknownField skips fields this class does not
                                                // know. It returns false only on an end-group tag,
                                                // which closes this message, so parsing stops here.
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                // packed giftList: count the values first, then read them
                                                int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                                                // The position is saved so the values can be read a
                                                // second time. The first pass only counts how many
                                                // varints fit inside the length prefix, and the
                                                // array is allocated from that count.
                                                int position = codedInputByteBufferNano.getPosition();
                                                int count = 0;
                                                while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                                                    codedInputByteBufferNano.readInt32();
                                                    count++;
                                                }
                                                codedInputByteBufferNano.rewindToPosition(position);
                                                int[] oldGifts = this.giftList;
                                                int length = oldGifts == null ? 0 : oldGifts.length;
                                                // Repeated fields merge by appending, so two
                                                // existing gifts plus a packed block of three give
                                                // five. A packed block of length 0 adds nothing and
                                                // keeps the old contents.
                                                int[] newGifts = new int[length + count];
                                                if (length != 0) {
                                                    System.arraycopy(oldGifts, 0, newGifts, 0, length);
                                                }
                                                while (length < newGifts.length) {
                                                    newGifts[length] = codedInputByteBufferNano.readInt32();
                                                    length++;
                                                }
                                                this.giftList = newGifts;
                                                // Restores the enclosing limit so the following
                                                // fields are read past the end of the packed block.
                                                codedInputByteBufferNano.popLimit(pushLimit);
                                            }
                                        } else {
                                            // getRepeatedFieldArrayLength looks ahead over the run
                                            // of back-to-back tag-56 entries, including the one
                                            // just read, and then rewinds. The count is therefore
                                            // at least 1 and the array is sized once. For example,
                                            // three unpacked gifts arriving after two already held
                                            // give a new array of 5.
                                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 56);
                                            int[] oldGifts = this.giftList;
                                            int index = oldGifts == null ? 0 : oldGifts.length;
                                            int[] newGifts = new int[index + repeatedFieldArrayLength];
                                            if (index != 0) {
                                                System.arraycopy(oldGifts, 0, newGifts, 0, index);
                                            }
                                            while (true) {
                                                // Each element but the last is followed by a tag
                                                // already known to be 56, so readTag here only steps
                                                // past it. The last value is read after the loop
                                                // without consuming a tag, which leaves the next
                                                // field's tag for the outer readTag.
                                                if (index >= newGifts.length - 1) {
                                                    break;
                                                }
                                                newGifts[index] = codedInputByteBufferNano.readInt32();
                                                codedInputByteBufferNano.readTag();
                                                index++;
                                            }
                                            newGifts[index] = codedInputByteBufferNano.readInt32();
                                            this.giftList = newGifts;
                                        }
                                    } else {
                                        this.endDot = codedInputByteBufferNano.readInt64();
                                    }
                                } else {
                                    this.startDot = codedInputByteBufferNano.readInt64();
                                }
                            } else {
                                this.cycle = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.relId = codedInputByteBufferNano.readInt32();
                        }
                    } else {
                        this.name = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.id = codedInputByteBufferNano.readInt32();
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes. Fields absent from the
         * input keep the defaults set by clear().
         */
        public static JmConfCultivateAward parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfCultivateAward(), bytes);
        }

        public static JmConfCultivateAward parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmConfCultivateAward().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Holds a list of JmConfCultivateAward, each written as an embedded length-delimited message
     * under field 7.
     */
    public static final class JmConfCultivate extends MessageNano {
        private static volatile JmConfCultivate[] _emptyArray;
        public JmConfCultivateAward[] awards;
        public String cultivateName;
        public int cycle;
        public int cycleLevel;
        public int cycleLevelType;
        public int mostLevel;
        public int relId;

        public static JmConfCultivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfCultivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfCultivate() {
            clear();
        }

        public JmConfCultivate clear() {
            this.relId = 0;
            this.cultivateName = "";
            this.mostLevel = 0;
            this.cycle = 0;
            this.cycleLevel = 0;
            this.cycleLevelType = 0;
            this.awards = JmConfCultivateAward.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int relId = this.relId;
            if (relId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, relId);
            }
            if (!this.cultivateName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.cultivateName);
            }
            int mostLevel = this.mostLevel;
            if (mostLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, mostLevel);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, cycle);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, cycleLevel);
            }
            int cycleLevelType = this.cycleLevelType;
            if (cycleLevelType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, cycleLevelType);
            }
            JmConfCultivateAward[] awards = this.awards;
            if (awards == null || awards.length <= 0) {
                return computeSerializedSize;
            }
            int index = 0;
            while (true) {
                JmConfCultivateAward[] currentAwards = this.awards;
                if (index >= currentAwards.length) {
                    return computeSerializedSize;
                }
                JmConfCultivateAward award = currentAwards[index];
                // Null entries are skipped in both size and write, which keeps the two counts
                // equal. Such entries are lost on a round trip.
                if (award != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, award);
                }
                index++;
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int relId = this.relId;
            if (relId != 0) {
                codedOutputByteBufferNano.writeInt32(1, relId);
            }
            if (!this.cultivateName.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.cultivateName);
            }
            int mostLevel = this.mostLevel;
            if (mostLevel != 0) {
                codedOutputByteBufferNano.writeInt32(3, mostLevel);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                codedOutputByteBufferNano.writeInt32(4, cycle);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                codedOutputByteBufferNano.writeInt32(5, cycleLevel);
            }
            int cycleLevelType = this.cycleLevelType;
            if (cycleLevelType != 0) {
                codedOutputByteBufferNano.writeInt32(6, cycleLevelType);
            }
            JmConfCultivateAward[] awards = this.awards;
            if (awards != null && awards.length > 0) {
                int index = 0;
                while (true) {
                    JmConfCultivateAward[] currentAwards = this.awards;
                    if (index >= currentAwards.length) {
                        break;
                    }
                    JmConfCultivateAward award = currentAwards[index];
                    if (award != null) {
                        codedOutputByteBufferNano.writeMessage(7, award);
                    }
                    index++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmConfCultivate mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 58) {
                                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                return this;
                                            }
                                        } else {
                                            // This uses the same look-ahead as giftList. The run
                                            // of consecutive tag-58 awards is counted first, and
                                            // the new awards are appended after any already held.
                                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
                                            JmConfCultivateAward[] oldAwards = this.awards;
                                            int index = oldAwards == null ? 0 : oldAwards.length;
                                            JmConfCultivateAward[] newAwards = new JmConfCultivateAward[index + repeatedFieldArrayLength];
                                            if (index != 0) {
                                                System.arraycopy(oldAwards, 0, newAwards, 0, index);
                                            }
                                            while (true) {
                                                if (index >= newAwards.length - 1) {
                                                    break;
                                                }
                                                // Each element is a fresh message. readMessage reads
                                                // its length prefix and merges only within that
                                                // limit.
                                                newAwards[index] = new JmConfCultivateAward();
                                                codedInputByteBufferNano.readMessage(newAwards[index]);
                                                codedInputByteBufferNano.readTag();
                                                index++;
                                            }
                                            newAwards[index] = new JmConfCultivateAward();
                                            codedInputByteBufferNano.readMessage(newAwards[index]);
                                            this.awards = newAwards;
                                        }
                                    } else {
                                        this.cycleLevelType = codedInputByteBufferNano.readInt32();
                                    }
                                } else {
                                    this.cycleLevel = codedInputByteBufferNano.readInt32();
                                }
                            } else {
                                this.cycle = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.mostLevel = codedInputByteBufferNano.readInt32();
                        }
                    } else {
                        this.cultivateName = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.relId = codedInputByteBufferNano.readInt32();
                }
            }
        }

        public static JmConfCultivate parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfCultivate(), bytes);
        }

        public static JmConfCultivate parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmConfCultivate().mergeFrom(codedInputByteBufferNano);
        }
    }

    public static final class JmNewAward extends MessageNano {
        private static volatile JmNewAward[] _emptyArray;
        public int awardId;
        public int num;
        public int prizeId;
        public int relateId;
        public int relateState;
        public int type;

        public static JmNewAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNewAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNewAward() {
            clear();
        }

        public JmNewAward clear() {
            this.awardId = 0;
            this.type = 0;
            this.prizeId = 0;
            this.num = 0;
            this.relateId = 0;
            this.relateState = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int awardId = this.awardId;
            if (awardId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, awardId);
            }
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            int prizeId = this.prizeId;
            if (prizeId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, prizeId);
            }
            int num = this.num;
            if (num != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, num);
            }
            int relateId = this.relateId;
            if (relateId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, relateId);
            }
            int relateState = this.relateState;
            // A relateState of 0 is the default and is not written, so it adds no bytes.
            return relateState != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(6, relateState) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int awardId = this.awardId;
            if (awardId != 0) {
                codedOutputByteBufferNano.writeInt32(1, awardId);
            }
            int type = this.type;
            if (type != 0) {
                codedOutputByteBufferNano.writeInt32(2, type);
            }
            int prizeId = this.prizeId;
            if (prizeId != 0) {
                codedOutputByteBufferNano.writeInt32(3, prizeId);
            }
            int num = this.num;
            if (num != 0) {
                codedOutputByteBufferNano.writeInt32(4, num);
            }
            int relateId = this.relateId;
            if (relateId != 0) {
                codedOutputByteBufferNano.writeInt32(5, relateId);
            }
            int relateState = this.relateState;
            if (relateState != 0) {
                codedOutputByteBufferNano.writeInt32(6, relateState);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmNewAward mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // All six fields are varints, with tags 8 to 48 in steps of 8 (field number times
                // 8).
                if (readTag == 8) {
                    this.awardId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.type = codedInputByteBufferNano.readInt32();
                } else if (readTag == 24) {
                    this.prizeId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 32) {
                    this.num = codedInputByteBufferNano.readInt32();
                } else if (readTag == 40) {
                    this.relateId = codedInputByteBufferNano.readInt32();
                } else if (readTag != 48) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.relateState = codedInputByteBufferNano.readInt32();
                }
            }
        }

        public static JmNewAward parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNewAward(), bytes);
        }

        public static JmNewAward parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmNewAward().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * A wrapper for a repeated JmNewAward under field 1. An empty or null list serializes to zero
     * bytes.
     */
    public static final class JmNewAwards extends MessageNano {
        private static volatile JmNewAwards[] _emptyArray;
        public JmNewAward[] list;

        public static JmNewAwards[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNewAwards[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNewAwards() {
            clear();
        }

        public JmNewAwards clear() {
            this.list = JmNewAward.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmNewAward[] list = this.list;
            if (list == null || list.length <= 0) {
                return computeSerializedSize;
            }
            int index = 0;
            while (true) {
                JmNewAward[] currentList = this.list;
                if (index >= currentList.length) {
                    return computeSerializedSize;
                }
                JmNewAward award = currentList[index];
                if (award != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, award);
                }
                index++;
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmNewAward[] list = this.list;
            if (list != null && list.length > 0) {
                int index = 0;
                while (true) {
                    JmNewAward[] currentList = this.list;
                    if (index >= currentList.length) {
                        break;
                    }
                    JmNewAward award = currentList[index];
                    if (award != null) {
                        codedOutputByteBufferNano.writeMessage(1, award);
                    }
                    index++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmNewAwards mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Appends the run of consecutive tag-10 entries to the existing list. The loop
                    // consumes the tags between entries and leaves the tag after the last entry
                    // for the outer readTag.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    JmNewAward[] oldList = this.list;
                    int index = oldList == null ? 0 : oldList.length;
                    JmNewAward[] newList = new JmNewAward[index + repeatedFieldArrayLength];
                    if (index != 0) {
                        System.arraycopy(oldList, 0, newList, 0, index);
                    }
                    while (true) {
                        if (index >= newList.length - 1) {
                            break;
                        }
                        newList[index] = new JmNewAward();
                        codedInputByteBufferNano.readMessage(newList[index]);
                        codedInputByteBufferNano.readTag();
                        index++;
                    }
                    newList[index] = new JmNewAward();
                    codedInputByteBufferNano.readMessage(newList[index]);
                    this.list = newList;
                }
            }
        }

        public static JmNewAwards parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNewAwards(), bytes);
        }

        public static JmNewAwards parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmNewAwards().mergeFrom(codedInputByteBufferNano);
        }
    }

// Nested protobuf message classes for activity voting, assignment and lottery data.
    /**
     * As a member of an interface this class is implicitly public and static. A field at 0 or ""
     * is never written, so a reader cannot tell it from one never set.
     */
    final class JmVoteResult extends MessageNano {

        /**
         * volatile lets the double-checked init below publish the array fully to other threads.
         */
        private static volatile JmVoteResult[] _emptyArray;

        /**
         * Returns one shared zero-length array. It has no slots to write into, so holders can
         * reuse it in clear() instead of allocating.
         */
        public static JmVoteResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVoteResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 relId = 1;
        public int relId;

        // 投票用户id
        // optional int64 playerId = 2;
        public long playerId;

        // optional int64 id2 = 3;
        public long id2;

        // optional string playerName = 4;
        public String playerName;

        // optional string playerIcon = 5;
        public String playerIcon;

        // 投票票数
        // optional int32 num = 6;
        public int num;

        // 排名
        // optional int32 ranking = 7;
        public int ranking;

        // optional int64 created = 8;
        public long created;

        public JmVoteResult() {
            clear();
        }

        /**
         * Resets every field to its wire default and sets cachedSize to -1 so the next size
         * request recounts. Returns this for chaining.
         */
        public JmVoteResult clear() {
            relId = 0;
            playerId = 0L;
            id2 = 0L;
            playerName = "";
            playerIcon = "";
            num = 0;
            ranking = 0;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Every condition here must stay in step with computeSerializedSize. An enclosing message
         * writes its length prefix from that count, so a mismatch corrupts the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (relId != 0) {
                output.writeInt32(1, relId);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (id2 != 0L) {
                output.writeInt64(3, id2);
            }
            // playerName and playerIcon must be non-null because equals is called on them; clear()
            // starts them as "".
            if (!playerName.equals("")) {
                output.writeString(4, playerName);
            }
            if (!playerIcon.equals("")) {
                output.writeString(5, playerIcon);
            }
            if (num != 0) {
                output.writeInt32(6, num);
            }
            if (ranking != 0) {
                output.writeInt32(7, ranking);
            }
            if (created != 0L) {
                output.writeInt64(8, created);
            }
            super.writeTo(output);
        }

        /**
         * For relId = 300 this adds 1 tag byte plus 2 varint bytes, 3 in total. A negative int32
         * is sign-extended and costs 10 varint bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, relId);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, id2);
            }
            // Strings count UTF-8 bytes, not chars. "abc" adds 1 tag byte, 1 length byte and 3
            // data bytes, 5 in total.
            if (!playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, playerName);
            }
            if (!playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, playerIcon);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, num);
            }
            if (ranking != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, ranking);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, created);
            }
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type. 8 is field 1 as a varint (1 << 3 | 0), and
         * 34 is field 4 length-delimited (4 << 3 | 2). Fields present in the input overwrite
         * current values; fields absent keep what they had.
         */
        @Override
        public JmVoteResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the input was reached.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result comes on an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        relId = input.readInt32();
                        break;
                    }
                    case 16: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 24: {
                        id2 = input.readInt64();
                        break;
                    }
                    case 34: {
                        playerName = input.readString();
                        break;
                    }
                    case 42: {
                        playerIcon = input.readString();
                        break;
                    }
                    case 48: {
                        num = input.readInt32();
                        break;
                    }
                    case 56: {
                        ranking = input.readInt32();
                        break;
                    }
                    case 64: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
         */
        public static JmVoteResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVoteResult(), data);
        }

        /**
         * Reads until the input ends, so input should be limited to this message's bytes.
         */
        public static JmVoteResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmVoteResult().mergeFrom(input);
        }


    }

    /**
     * Follows the same rules as JmVoteResult: zero and "" fields are left off the wire. Here tag
     * 26 is field 3 length-delimited and 80 is field 10 as a varint.
     */
    final class JmVoteRecord extends MessageNano {

        private static volatile JmVoteRecord[] _emptyArray;

        public static JmVoteRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVoteRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 投票用户id
        // optional int64 voterId = 1;
        public long voterId;

        // optional int64 voterId2 = 2;
        public long voterId2;

        // optional string voterName = 3;
        public String voterName;

        // optional string voterIcon = 4;
        public String voterIcon;

        // 被投票对象id
        // optional int64 byVoterId = 5;
        public long byVoterId;

        // optional int64 byVoterId2 = 6;
        public long byVoterId2;

        // optional string byVoterName = 7;
        public String byVoterName;

        // optional string byVoterIcon = 8;
        public String byVoterIcon;

        // 投票数
        // optional int32 num = 9;
        public int num;

        // 创建时间
        // optional int64 created = 10;
        public long created;

        public JmVoteRecord() {
            clear();
        }

        public JmVoteRecord clear() {
            voterId = 0L;
            voterId2 = 0L;
            voterName = "";
            voterIcon = "";
            byVoterId = 0L;
            byVoterId2 = 0L;
            byVoterName = "";
            byVoterIcon = "";
            num = 0;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Conditions must match computeSerializedSize one for one, because the length prefix of an
         * enclosing message comes from that count.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (voterId != 0L) {
                output.writeInt64(1, voterId);
            }
            if (voterId2 != 0L) {
                output.writeInt64(2, voterId2);
            }
            // All four string fields must be non-null since equals is called on them; clear() sets
            // them to "".
            if (!voterName.equals("")) {
                output.writeString(3, voterName);
            }
            if (!voterIcon.equals("")) {
                output.writeString(4, voterIcon);
            }
            if (byVoterId != 0L) {
                output.writeInt64(5, byVoterId);
            }
            if (byVoterId2 != 0L) {
                output.writeInt64(6, byVoterId2);
            }
            if (!byVoterName.equals("")) {
                output.writeString(7, byVoterName);
            }
            if (!byVoterIcon.equals("")) {
                output.writeString(8, byVoterIcon);
            }
            if (num != 0) {
                output.writeInt32(9, num);
            }
            if (created != 0L) {
                output.writeInt64(10, created);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (voterId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, voterId);
            }
            if (voterId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, voterId2);
            }
            if (!voterName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, voterName);
            }
            if (!voterIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, voterIcon);
            }
            if (byVoterId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, byVoterId);
            }
            if (byVoterId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, byVoterId2);
            }
            if (!byVoterName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, byVoterName);
            }
            if (!byVoterIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, byVoterIcon);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, num);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, created);
            }
            return size;
        }

        @Override
        public JmVoteRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        voterId = input.readInt64();
                        break;
                    }
                    case 16: {
                        voterId2 = input.readInt64();
                        break;
                    }
                    case 26: {
                        voterName = input.readString();
                        break;
                    }
                    case 34: {
                        voterIcon = input.readString();
                        break;
                    }
                    case 40: {
                        byVoterId = input.readInt64();
                        break;
                    }
                    case 48: {
                        byVoterId2 = input.readInt64();
                        break;
                    }
                    case 58: {
                        byVoterName = input.readString();
                        break;
                    }
                    case 66: {
                        byVoterIcon = input.readString();
                        break;
                    }
                    case 72: {
                        num = input.readInt32();
                        break;
                    }
                    case 80: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmVoteRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVoteRecord(), data);
        }

        /**
         * Consumes input to its end or to an end-group tag.
         */
        public static JmVoteRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmVoteRecord().mergeFrom(input);
        }


    }

    /**
     * With id and num both 0 the message serializes to zero bytes, but as an element of a repeated
     * field it is still written with its tag and a zero length.
     */
    final class JmAssignItem extends MessageNano {

        private static volatile JmAssignItem[] _emptyArray;

        public static JmAssignItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssignItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 id = 1;
        public int id;

        // optional int32 num = 2;
        public int num;

        public JmAssignItem() {
            clear();
        }

        public JmAssignItem clear() {
            id = 0;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (num != 0) {
                output.writeInt32(2, num);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, num);
            }
            return size;
        }

        @Override
        public JmAssignItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        num = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmAssignItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAssignItem(), data);
        }

        public static JmAssignItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmAssignItem().mergeFrom(input);
        }


    }

    /**
     * Holds three repeated message fields, 7, 8 and 9. They are written once per element in array
     * order, and parsing appends to what is already held rather than replacing it.
     */
    final class JmConfLottery extends MessageNano {

        private static volatile JmConfLottery[] _emptyArray;

        public static JmConfLottery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfLottery[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 confId = 1;
        public int confId;

        // optional string name = 2;
        public String name;

        // optional int32 relId = 3;
        public int relId;

        // optional int32 getNumType = 4;
        public int getNumType;

        // optional int32 assignId = 5;
        public int assignId;

        // optional int32 assignNum = 6;
        public int assignNum;

        // repeated JmConfLotteryPoint pointList = 7;
        public JmConfLotteryPoint[] pointList;

        // repeated JmLotteryAward awardPool = 8;
        public JmLotteryAward[] awardPool;

        // repeated JmAssignItem assignItems = 9;
        public JmAssignItem[] assignItems;

        // optional int32 luckyLimit = 10;
        public int luckyLimit;

        // optional int32 luckyReset = 11;
        public int luckyReset;

        public JmConfLottery() {
            clear();
        }

        /**
         * Repeated fields go back to the shared empty arrays, not null, so a cleared instance
         * serializes none of them.
         */
        public JmConfLottery clear() {
            confId = 0;
            name = "";
            relId = 0;
            getNumType = 0;
            assignId = 0;
            assignNum = 0;
            pointList = JmConfLotteryPoint.emptyArray();
            awardPool = JmLotteryAward.emptyArray();
            assignItems = JmAssignItem.emptyArray();
            luckyLimit = 0;
            luckyReset = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (confId != 0) {
                output.writeInt32(1, confId);
            }
            // name must be non-null since equals is called on it; clear() sets it to "".
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (relId != 0) {
                output.writeInt32(3, relId);
            }
            if (getNumType != 0) {
                output.writeInt32(4, getNumType);
            }
            if (assignId != 0) {
                output.writeInt32(5, assignId);
            }
            if (assignNum != 0) {
                output.writeInt32(6, assignNum);
            }
            // A null array or a null element is skipped. Such elements are not written, so a
            // parsed copy can hold fewer elements than this array.
            if (pointList != null && pointList.length > 0) {
                for (int i = 0; i < pointList.length; ++i) {
                    JmConfLotteryPoint element = pointList[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (awardPool != null && awardPool.length > 0) {
                for (int i = 0; i < awardPool.length; ++i) {
                    JmLotteryAward element = awardPool[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (assignItems != null && assignItems.length > 0) {
                for (int i = 0; i < assignItems.length; ++i) {
                    JmAssignItem element = assignItems[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (luckyLimit != 0) {
                output.writeInt32(10, luckyLimit);
            }
            if (luckyReset != 0) {
                output.writeInt32(11, luckyReset);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (confId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, confId);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, relId);
            }
            if (getNumType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, getNumType);
            }
            if (assignId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, assignId);
            }
            if (assignNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, assignNum);
            }
            // Must skip exactly the nulls writeTo skips, or the counted size and the written bytes
            // differ.
            if (pointList != null && pointList.length > 0) {
                for (int i = 0; i < pointList.length; ++i) {
                    JmConfLotteryPoint element = pointList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (awardPool != null && awardPool.length > 0) {
                for (int i = 0; i < awardPool.length; ++i) {
                    JmLotteryAward element = awardPool[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (assignItems != null && assignItems.length > 0) {
                for (int i = 0; i < assignItems.length; ++i) {
                    JmAssignItem element = assignItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (luckyLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, luckyLimit);
            }
            if (luckyReset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, luckyReset);
            }
            return size;
        }

        @Override
        public JmConfLottery mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        confId = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        relId = input.readInt32();
                        break;
                    }
                    case 32: {
                        getNumType = input.readInt32();
                        break;
                    }
                    case 40: {
                        assignId = input.readInt32();
                        break;
                    }
                    case 48: {
                        assignNum = input.readInt32();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts how many tag-58 entries follow back to
                    // back and leaves the input at the first one's payload. New elements are
                    // appended after the ones already held. For example, with 2 held and 3 in a
                    // row on the wire, the array grows to 5 and slots 2 to 4 are filled. Entries
                    // split apart by other fields take another pass and another grow.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // A null array counts as empty, so nothing is copied and filling starts at
                        // 0.
                        int i = pointList == null ? 0 : pointList.length;
                        JmConfLotteryPoint[] newArray = new JmConfLotteryPoint[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pointList, 0, newArray, 0, i);
                        }
                        // readTag after each element but the last consumes the repeated tag 58 so
                        // the next readMessage starts on its payload. The last element must not be
                        // followed by readTag, so the outer loop reads the next field's tag
                        // itself.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmConfLotteryPoint();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmConfLotteryPoint();
                        input.readMessage(newArray[i]);
                        pointList = newArray;
                        break;
                    }
                    // Same append logic as field 7, for field 8 (8 << 3 | 2 = 66).
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = awardPool == null ? 0 : awardPool.length;
                        JmLotteryAward[] newArray = new JmLotteryAward[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(awardPool, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmLotteryAward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmLotteryAward();
                        input.readMessage(newArray[i]);
                        awardPool = newArray;
                        break;
                    }
                    // Same append logic as field 7, for field 9 (9 << 3 | 2 = 74).
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = assignItems == null ? 0 : assignItems.length;
                        JmAssignItem[] newArray = new JmAssignItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(assignItems, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmAssignItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmAssignItem();
                        input.readMessage(newArray[i]);
                        assignItems = newArray;
                        break;
                    }
                    case 80: {
                        luckyLimit = input.readInt32();
                        break;
                    }
                    case 88: {
                        luckyReset = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmConfLottery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfLottery(), data);
        }

        /**
         * Consumes input to its end or to an end-group tag.
         */
        public static JmConfLottery parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfLottery().mergeFrom(input);
        }


    }

    /**
     * Nano protocol buffer message with fields 1 to 8; awards holds the nested messages of
     * repeated field 7.
     */
    final class JmLotteryAward extends MessageNano {
        private static volatile JmLotteryAward[] _emptyArray;
        public JmConfNewAwardCustomAward[] awards;
        public long endTime;
        public int lotteryAwardId;
        public String lotteryAwardName;
        public int showRate;
        public long startTime;
        public String tips;
        public int weight;

        /**
         * Double-checked lazy creation; volatile makes the array written under the lock visible to
         * other threads. One zero-length array is shared by all callers, and being empty it cannot
         * be altered.
         */
        public static JmLotteryAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLotteryAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLotteryAward() {
            clear();
        }

        /**
         * Resets every field to its default. Strings become "" rather than null because writeTo
         * calls equals on them, and awards gets the shared empty array.
         */
        public JmLotteryAward clear() {
            this.lotteryAwardId = 0;
            this.lotteryAwardName = "";
            this.showRate = 0;
            this.weight = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.awards = JmConfNewAwardCustomAward.emptyArray();
            this.tips = "";
            // -1 marks the cached serialized size as unknown, so it is computed again on next use.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields equal to 0 or "" are not written, so a reader cannot tell them apart from unset
         * ones. Fields go out in ascending number order, then any unknown fields kept by the base
         * class.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.lotteryAwardId != 0) {
                output.writeInt32(1, this.lotteryAwardId);
            }
            if (!this.lotteryAwardName.equals("")) {
                output.writeString(2, this.lotteryAwardName);
            }
            if (this.showRate != 0) {
                output.writeInt32(3, this.showRate);
            }
            if (this.weight != 0) {
                output.writeInt32(4, this.weight);
            }
            if (this.startTime != 0) {
                output.writeInt64(5, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(6, this.endTime);
            }
            // Null elements are skipped here and in computeSerializedSize alike, so a parsed copy
            // can hold fewer awards than the array that was written.
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (!this.tips.equals("")) {
                output.writeString(8, this.tips);
            }
            super.writeTo(output);
        }

        /**
         * This must test exactly the same conditions as writeTo, because the library takes length
         * prefixes of nested messages from this value; a mismatch corrupts the output. For
         * example, lotteryAwardId = 150 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative
         * int32 is sign-extended to 10 varint bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.lotteryAwardId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.lotteryAwardId);
            }
            if (!this.lotteryAwardName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.lotteryAwardName);
            }
            if (this.showRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.showRate);
            }
            if (this.weight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.weight);
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            }
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            // An empty tips ends the sum early; this gives the same result as the conditional
            // additions above.
            if (this.tips.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(8, this.tips);
        }

        /**
         * Reads until tag 0 (end of input) or a tag that parseUnknownField refuses, such as an
         * end-group tag. Unrecognized fields are skipped. A scalar field seen twice keeps the last
         * value read.
         */
        public JmLotteryAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8, 24 and 32 are varint fields 1, 3 and 4; 40 and 48 are int64 fields 5 and 6;
                // 18 and 66 are the string fields 2 and 8.
                if (tag == 8) {
                    this.lotteryAwardId = input.readInt32();
                } else if (tag == 18) {
                    this.lotteryAwardName = input.readString();
                } else if (tag == 24) {
                    this.showRate = input.readInt32();
                } else if (tag == 32) {
                    this.weight = input.readInt32();
                } else if (tag == 40) {
                    this.startTime = input.readInt64();
                } else if (tag == 48) {
                    this.endTime = input.readInt64();
                } else if (tag == 58) {
                    // Counts how many field-7 entries follow back to back, starting with the one
                    // whose tag was just read, then rewinds so they can be read below. A tag is
                    // (field number << 3) | wire type, so 58 is field 7 with the length-delimited
                    // wire type 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    // New entries are appended after any already present, so merging twice keeps
                    // both sets. For example, 2 existing awards and 3 incoming entries give an
                    // array of 5, with the old ones at indexes 0 and 1.
                    int i = this.awards == null ? 0 : this.awards.length;
                    JmConfNewAwardCustomAward[] newArray = new JmConfNewAwardCustomAward[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.awards, 0, newArray, 0, i);
                    }
                    // Every entry except the last is followed by readTag to consume the next
                    // field-7 tag. The last one is read without it because the outer loop reads
                    // the tag that follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new JmConfNewAwardCustomAward();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The count includes the tag already read, so it is at least 1 and index i is
                    // in bounds here.
                    newArray[i] = new JmConfNewAwardCustomAward();
                    input.readMessage(newArray[i]);
                    this.awards = newArray;
                } else if (tag == 66) {
                    this.tips = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException.
         */
        public static JmLotteryAward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmLotteryAward) MessageNano.mergeFrom(new JmLotteryAward(), data);
        }

        /**
         * Reads from the current position until end of input or an end-group tag, so any bytes
         * after this message in the same stream are consumed as well.
         */
        public static JmLotteryAward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLotteryAward().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message with an int32 point (field 1) and an int32-to-int32 map (field
     * 2).
     */
    final class JmConfLotteryPoint extends MessageNano {
        private static volatile JmConfLotteryPoint[] _emptyArray;
        public int point;
        public Map<Integer, Integer> rate;

        public static JmConfLotteryPoint[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfLotteryPoint[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfLotteryPoint() {
            clear();
        }

        public JmConfLotteryPoint clear() {
            this.point = 0;
            // The default is null, not an empty map, so every use below checks for null first.
            this.rate = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.point != 0) {
                output.writeInt32(1, this.point);
            }
            if (this.rate != null) {
                // 5 is the library's int32 type code, used for both key and value. A null map
                // writes nothing, and so does an empty one.
                InternalNano.serializeMapField(output, this.rate, 2, 5, 5);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.point != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.point);
            }
            if (this.rate != null) {
                return size + InternalNano.computeMapFieldSize(this.rate, 2, 5, 5);
            }
            return size;
        }

        public JmConfLotteryPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Fetched once per call, so every entry merged in this call goes into a map from the
            // same factory.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.point = input.readInt32();
                } else if (tag == 18) {
                    // Each map entry arrives as its own field-2 record. The map is created through
                    // the factory on the first entry, so rate stays null when the input has none.
                    // Inside an entry the key has tag 8 (field 1) and the value has tag 16 (field
                    // 2), both varints. A repeated key replaces the earlier value.
                    this.rate = InternalNano.mergeMapEntry(input, this.rate, mapFactory, 5, 5, null, 8, 16);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmConfLotteryPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmConfLotteryPoint) MessageNano.mergeFrom(new JmConfLotteryPoint(), data);
        }

        public static JmConfLotteryPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfLotteryPoint().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message with eleven fields numbered 1 to 11; created is the only int64
     * among the numbers.
     */
    final class JmLotteryRecord extends MessageNano {
        private static volatile JmLotteryRecord[] _emptyArray;
        public int awardPoolId;
        public int confId;
        public int consumeId;
        public int consumeNum;
        public long created;
        public String giftName;
        public int playerId;
        public int playerId2;
        public String playerName;
        public int point;
        public int relId;

        public static JmLotteryRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLotteryRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLotteryRecord() {
            clear();
        }

        public JmLotteryRecord clear() {
            this.relId = 0;
            this.playerId = 0;
            this.playerId2 = 0;
            this.playerName = "";
            this.awardPoolId = 0;
            this.giftName = "";
            this.created = 0;
            this.consumeId = 0;
            this.consumeNum = 0;
            this.point = 0;
            this.confId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.relId != 0) {
                output.writeInt32(1, this.relId);
            }
            if (this.playerId != 0) {
                output.writeInt32(2, this.playerId);
            }
            if (this.playerId2 != 0) {
                output.writeInt32(3, this.playerId2);
            }
            if (!this.playerName.equals("")) {
                output.writeString(4, this.playerName);
            }
            if (this.awardPoolId != 0) {
                output.writeInt32(5, this.awardPoolId);
            }
            if (!this.giftName.equals("")) {
                output.writeString(6, this.giftName);
            }
            if (this.created != 0) {
                output.writeInt64(7, this.created);
            }
            if (this.consumeId != 0) {
                output.writeInt32(8, this.consumeId);
            }
            if (this.consumeNum != 0) {
                output.writeInt32(9, this.consumeNum);
            }
            if (this.point != 0) {
                output.writeInt32(10, this.point);
            }
            if (this.confId != 0) {
                output.writeInt32(11, this.confId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.relId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.playerId);
            }
            if (this.playerId2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.playerId2);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
            }
            if (this.awardPoolId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.awardPoolId);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.giftName);
            }
            if (this.created != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.created);
            }
            if (this.consumeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.consumeId);
            }
            if (this.consumeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.consumeNum);
            }
            if (this.point != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.point);
            }
            // A zero confId ends the sum early; this matches writeTo, which skips field 11 when it
            // is 0.
            if (this.confId == 0) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeInt32Size(11, this.confId);
        }

        public JmLotteryRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number times 8 for varints and times 8 plus 2 for strings;
                // for example 88 is field 11 and 50 is the string field 6.
                if (tag == 8) {
                    this.relId = input.readInt32();
                } else if (tag == 16) {
                    this.playerId = input.readInt32();
                } else if (tag == 24) {
                    this.playerId2 = input.readInt32();
                } else if (tag == 34) {
                    this.playerName = input.readString();
                } else if (tag == 40) {
                    this.awardPoolId = input.readInt32();
                } else if (tag == 50) {
                    this.giftName = input.readString();
                } else if (tag == 56) {
                    this.created = input.readInt64();
                } else if (tag == 64) {
                    this.consumeId = input.readInt32();
                } else if (tag == 72) {
                    this.consumeNum = input.readInt32();
                } else if (tag == 80) {
                    this.point = input.readInt32();
                } else if (tag == 88) {
                    this.confId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmLotteryRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmLotteryRecord) MessageNano.mergeFrom(new JmLotteryRecord(), data);
        }

        public static JmLotteryRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLotteryRecord().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message with giftId (field 1), giftName (field 2) and weight (field 3).
     */
    final class JmConfGift extends MessageNano {
        private static volatile JmConfGift[] _emptyArray;
        public int giftId;
        public String giftName;
        public int weight;

        public static JmConfGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfGift() {
            clear();
        }

        public JmConfGift clear() {
            this.giftId = 0;
            this.giftName = "";
            this.weight = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftId != 0) {
                output.writeInt32(1, this.giftId);
            }
            if (!this.giftName.equals("")) {
                output.writeString(2, this.giftName);
            }
            if (this.weight != 0) {
                output.writeInt32(3, this.weight);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.giftName);
            }
            if (this.weight == 0) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.weight);
        }

        public JmConfGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.giftId = input.readInt32();
                } else if (tag == 18) {
                    this.giftName = input.readString();
                } else if (tag == 24) {
                    this.weight = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmConfGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmConfGift) MessageNano.mergeFrom(new JmConfGift(), data);
        }

        public static JmConfGift parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfGift().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message; field number 6 is not used, so playerName, roomId and roomName
     * are fields 7, 8 and 9.
     */
    final class JmNoticeRecord extends MessageNano {
        private static volatile JmNoticeRecord[] _emptyArray;
        public long created;
        public String msg;
        public int msgId;
        public int playerId;
        public String playerName;
        public int relId;
        public long roomId;
        public String roomName;

        public static JmNoticeRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNoticeRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNoticeRecord() {
            clear();
        }

        public JmNoticeRecord clear() {
            this.msgId = 0;
            this.relId = 0;
            this.playerId = 0;
            this.msg = "";
            this.created = 0;
            this.playerName = "";
            this.roomId = 0;
            this.roomName = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.msgId != 0) {
                output.writeInt32(1, this.msgId);
            }
            if (this.relId != 0) {
                output.writeInt32(2, this.relId);
            }
            if (this.playerId != 0) {
                output.writeInt32(3, this.playerId);
            }
            if (!this.msg.equals("")) {
                output.writeString(4, this.msg);
            }
            if (this.created != 0) {
                output.writeInt64(5, this.created);
            }
            // playerName is written as field 7, which mergeFrom reads back under tag 58 (7 << 3 |
            // 2).
            if (!this.playerName.equals("")) {
                output.writeString(7, this.playerName);
            }
            if (this.roomId != 0) {
                output.writeInt64(8, this.roomId);
            }
            if (!this.roomName.equals("")) {
                output.writeString(9, this.roomName);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.msgId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.msgId);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.relId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.playerId);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
            }
            if (this.created != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.created);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.playerName);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            if (this.roomName.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(9, this.roomName);
        }

        public JmNoticeRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.msgId = input.readInt32();
                } else if (tag == 16) {
                    this.relId = input.readInt32();
                } else if (tag == 24) {
                    this.playerId = input.readInt32();
                } else if (tag == 34) {
                    this.msg = input.readString();
                } else if (tag == 40) {
                    this.created = input.readInt64();
                } else if (tag == 58) {
                    this.playerName = input.readString();
                } else if (tag == 64) {
                    this.roomId = input.readInt64();
                } else if (tag == 74) {
                    this.roomName = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmNoticeRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmNoticeRecord) MessageNano.mergeFrom(new JmNoticeRecord(), data);
        }

        public static JmNoticeRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNoticeRecord().mergeFrom(input);
        }
    }

    /**
     * Message with puzzleId (field 1), repeated lines (field 2, each a JmConfRelPuzzle) and
     * finished (field 3).
     */
    final class JmPuzzle extends MessageNano {
        private static volatile JmPuzzle[] _emptyArray;
        public int puzzleId;
        public JmConfRelPuzzle[] lines;
        public boolean finished;

        /**
         * One zero-length array is shared by all callers. It is created lazily under the library
         * lock, and volatile makes the double check see a fully built array.
         */
        public static JmPuzzle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPuzzle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPuzzle() {
            clear();
        }

        /**
         * This starts from a freshly cleared message. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static JmPuzzle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPuzzle(), data);
        }

        public JmPuzzle clear() {
            puzzleId = 0;
            lines = JmConfRelPuzzle.emptyArray();
            finished = false;
            // -1 marks the cached size as not yet computed, so it is recomputed after the fields
            // change.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            // Fields equal to their clear() default are not written, so a zero value reads back
            // the same as an absent one.
            if (this.puzzleId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.puzzleId);
            if (this.lines != null && this.lines.length > 0) {
                for (int i = 0; i < this.lines.length; i++) {
                    final JmConfRelPuzzle element = this.lines[i];
                    // computeSerializedSize and writeTo must skip exactly the same entries (null
                    // ones here). The length prefix written for an enclosing message comes from
                    // this size.
                    if (element != null)
                        cachedSize += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            if (this.finished)
                cachedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.finished);
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.puzzleId != 0)
                output.writeInt32(1, this.puzzleId);
            if (this.lines != null && this.lines.length > 0) {
                for (int i = 0; i < this.lines.length; i++) {
                    final JmConfRelPuzzle element = this.lines[i];
                    if (element != null)
                        output.writeMessage(2, element);
                }
            }
            if (this.finished)
                output.writeBool(3, this.finished);
            // The superclass part is written last, matching its size being counted first in
            // computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * Reads until the end of input or until parseUnknownField stops, so the caller's stream
         * limit decides how much is consumed.
         */
        public static JmPuzzle parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmPuzzle().mergeFrom(input);
        }

        @Override
        public JmPuzzle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag is the field number shifted left 3, OR the wire type. 8 is field 1 varint,
                // 18 is field 2 length-delimited, and 24 is field 3 varint.
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Any other tag is skipped. The merge stops early when parseUnknownField
                        // reports it cannot continue, such as at an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.puzzleId = input.readInt32();
                        break;
                    }
                    case 18: {
                        // arrayLength counts this entry plus the run of consecutive tag-18 entries
                        // after it, then rewinds to the same position. Existing entries are copied
                        // first, so each mergeFrom appends to lines rather than replacing it.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.lines == null ? 0 : this.lines.length;
                        final JmConfRelPuzzle[] newArray = new JmConfRelPuzzle[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.lines, 0, newArray, 0, i);
                        // Each pass reads one element and then the next tag.
                        // getRepeatedFieldArrayLength has already checked that the next
                        // arrayLength - 1 tags are all 18, so the tag value is not re-checked. The
                        // last element is read after the loop with no trailing readTag, so the
                        // outer loop's readTag sees whatever field follows.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmConfRelPuzzle();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmConfRelPuzzle();
                        input.readMessage(newArray[i]);
                        this.lines = newArray;
                        break;
                    }
                    case 24: {
                        this.finished = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with relPuzzleId (field 1), line (field 2) and repeated int32 nums (field 3).
     */
    final class JmConfRelPuzzle extends MessageNano {
        private static volatile JmConfRelPuzzle[] _emptyArray;
        public int relPuzzleId;
        public int line;
        /**
         * nums is written unpacked, one tag per value, but it may be read in either packed or
         * unpacked form.
         */
        public int[] nums;

        public static JmConfRelPuzzle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfRelPuzzle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfRelPuzzle() {
            clear();
        }

        public static JmConfRelPuzzle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfRelPuzzle(), data);
        }

        public JmConfRelPuzzle clear() {
            relPuzzleId = 0;
            line = 0;
            // The library's shared empty int array stands in for no values. Decoding always builds
            // a new array before appending, so the shared one is not written into.
            nums = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            if (this.relPuzzleId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.relPuzzleId);
            if (this.line != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.line);
            if (this.nums != null && this.nums.length > 0) {
                int i = 0;
                for (int j = 0; j < this.nums.length; j++) {
                    final int element = this.nums[j];
                    i += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                cachedSize += i;
                // Tag 24 fits in one byte, so each unpacked element adds exactly one tag byte. For
                // example, nums {1, 300} is 1 + 2 value bytes plus 2 tag bytes, 5 bytes in all. A
                // negative int32 takes 10 value bytes.
                cachedSize += 1 * this.nums.length;
            }
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.relPuzzleId != 0)
                output.writeInt32(1, this.relPuzzleId);
            if (this.line != 0)
                output.writeInt32(2, this.line);
            if (this.nums != null && this.nums.length > 0) {
                for (int i = 0; i < this.nums.length; i++) {
                    final int element = this.nums[i];
                    output.writeInt32(3, element);
                }
            }
            super.writeTo(output);
        }

        public static JmConfRelPuzzle parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfRelPuzzle().mergeFrom(input);
        }

        @Override
        public JmConfRelPuzzle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.relPuzzleId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.line = input.readInt32();
                        break;
                    }
                    case 24: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.nums == null ? 0 : this.nums.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.nums, 0, newArray, 0, i);
                        // Same pattern as the message arrays: the tags between values are consumed
                        // here, and the last value leaves the following tag for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.nums = newArray;
                        break;
                    }
                    // Tag 26 is field 3 in packed form (wire type 2): a byte length followed by
                    // bare varints. writeTo always emits the unpacked tag 24, but both forms are
                    // read and both append to the same nums array.
                    case 26: {
                        final int length = input.readRawVarint32();
                        // pushLimit makes getBytesUntilLimit reach zero at the end of the packed
                        // block, so counting stops there and not at the end of the whole input.
                        final int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        final int startPos = input.getPosition();
                        // The first pass only counts values so the array is sized once.
                        // rewindToPosition then reads the same bytes again for real.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.nums == null ? 0 : this.nums.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.nums, 0, newArray, 0, i);
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        this.nums = newArray;
                        // This restores the enclosing limit and must come after every packed value
                        // is read. Otherwise the following fields would appear to be out of data.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with fields 1 to 7. confRelPuzzle (field 6) uses the same append-on-merge rule as
     * JmPuzzle.lines.
     */
    final class JmConfPuzzle extends MessageNano {
        private static volatile JmConfPuzzle[] _emptyArray;
        public int puzzleId;
        public String name;
        public int relId;
        public long startTime;
        public long endTime;
        public JmConfRelPuzzle[] confRelPuzzle;
        public int giftId;

        public static JmConfPuzzle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfPuzzle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfPuzzle() {
            clear();
        }

        public static JmConfPuzzle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfPuzzle(), data);
        }

        public JmConfPuzzle clear() {
            puzzleId = 0;
            name = "";
            relId = 0;
            startTime = 0L;
            endTime = 0L;
            confRelPuzzle = JmConfRelPuzzle.emptyArray();
            giftId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            if (this.puzzleId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.puzzleId);
            // An empty name is not written, so it reads back as the cleared default.
            if (!this.name.equals(""))
                cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            if (this.relId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.relId);
            // startTime and endTime are int64 varints. A value of 0 is left out entirely.
            if (this.startTime != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.startTime);
            if (this.endTime != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.endTime);
            if (this.confRelPuzzle != null && this.confRelPuzzle.length > 0) {
                for (int i = 0; i < this.confRelPuzzle.length; i++) {
                    final JmConfRelPuzzle element = this.confRelPuzzle[i];
                    if (element != null)
                        cachedSize += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
            if (this.giftId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.giftId);
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.puzzleId != 0)
                output.writeInt32(1, this.puzzleId);
            if (!this.name.equals(""))
                output.writeString(2, this.name);
            if (this.relId != 0)
                output.writeInt32(3, this.relId);
            if (this.startTime != 0L)
                output.writeInt64(4, this.startTime);
            if (this.endTime != 0L)
                output.writeInt64(5, this.endTime);
            if (this.confRelPuzzle != null && this.confRelPuzzle.length > 0) {
                for (int i = 0; i < this.confRelPuzzle.length; i++) {
                    final JmConfRelPuzzle element = this.confRelPuzzle[i];
                    if (element != null)
                        output.writeMessage(6, element);
                }
            }
            if (this.giftId != 0)
                output.writeInt32(7, this.giftId);
            super.writeTo(output);
        }

        public static JmConfPuzzle parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfPuzzle().mergeFrom(input);
        }

        @Override
        public JmConfPuzzle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.puzzleId = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    // Field numbers belong to each message: here tag 24 is relId, while in
                    // JmConfRelPuzzle the same tag is a nums element.
                    case 24: {
                        this.relId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    // Tag 50 is field 6, length-delimited. Each element is a nested message read
                    // with its own length limit.
                    case 50: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.confRelPuzzle == null ? 0 : this.confRelPuzzle.length;
                        final JmConfRelPuzzle[] newArray = new JmConfRelPuzzle[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.confRelPuzzle, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmConfRelPuzzle();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmConfRelPuzzle();
                        input.readMessage(newArray[i]);
                        this.confRelPuzzle = newArray;
                        break;
                    }
                    case 56: {
                        this.giftId = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Flat message with fields 1 to 8. Their tags are 8, 16, 26, 34, 40, 48, 56 and 64, the two
     * strings using wire type 2.
     */
    final class JmPlayerTime extends MessageNano {
        private static volatile JmPlayerTime[] _emptyArray;
        public long playerId;
        public long id2;
        public String playerName;
        public String playerIcon;
        public int time;
        public int rate;
        public int cate;
        public int companyTime;

        public static JmPlayerTime[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerTime[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPlayerTime() {
            clear();
        }

        public static JmPlayerTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerTime(), data);
        }

        public JmPlayerTime clear() {
            playerId = 0L;
            id2 = 0L;
            playerName = "";
            playerIcon = "";
            time = 0;
            rate = 0;
            cate = 0;
            companyTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            // Each field is written only when it differs from its default, so a message with every
            // field at its default serializes to nothing from this class.
            if (this.playerId != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            if (this.id2 != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
            if (!this.playerName.equals(""))
                cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            if (!this.playerIcon.equals(""))
                cachedSize += CodedOutputByteBufferNano.computeStringSize(4, this.playerIcon);
            if (this.time != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.time);
            if (this.rate != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.rate);
            if (this.cate != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.cate);
            if (this.companyTime != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.companyTime);
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L)
                output.writeInt64(1, this.playerId);
            if (this.id2 != 0L)
                output.writeInt64(2, this.id2);
            if (!this.playerName.equals(""))
                output.writeString(3, this.playerName);
            if (!this.playerIcon.equals(""))
                output.writeString(4, this.playerIcon);
            if (this.time != 0)
                output.writeInt32(5, this.time);
            if (this.rate != 0)
                output.writeInt32(6, this.rate);
            if (this.cate != 0)
                output.writeInt32(7, this.cate);
            if (this.companyTime != 0)
                output.writeInt32(8, this.companyTime);
            super.writeTo(output);
        }

        public static JmPlayerTime parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerTime().mergeFrom(input);
        }

        @Override
        public JmPlayerTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.id2 = input.readInt64();
                        break;
                    }
                    // A string tag keeps the last value read. A repeated occurrence replaces the
                    // earlier one instead of appending.
                    case 26: {
                        this.playerName = input.readString();
                        break;
                    }
                    case 34: {
                        this.playerIcon = input.readString();
                        break;
                    }
                    case 40: {
                        this.time = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.rate = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.cate = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.companyTime = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

/**
 * Namespace for the message classes below; each class handles its own wire encoding and decoding.
 */
    /**
     * Message with three int32 fields numbered 1 to 3. A field holding 0 is never written, so on
     * the wire an explicit 0 cannot be told apart from an absent field.
     */
    final class JmSpecialAward extends MessageNano {
        private static volatile JmSpecialAward[] _emptyArray;
        public int type;
        public int num;
        public int count;

        /**
         * Shared zero-length array, created once under the library's lazy-init lock. The field is
         * volatile so the unlocked first check sees a fully built array.
         */
        public static JmSpecialAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSpecialAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSpecialAward() {
            clear();
        }

        /**
         * Resets every field to its default. Setting cachedSize to -1 marks the cached size as
         * stale so it is computed again. Returns this so calls can be chained.
         */
        public JmSpecialAward clear() {
            type = 0;
            num = 0;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is skipped at its default. These conditions must match
            // computeSerializedSize exactly, or the computed size and the bytes written will
            // disagree.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (num != 0) {
                output.writeInt32(2, num);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            // The base class write runs after all declared fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, num);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }

        /**
         * Reads tags until the input ends. A scalar field seen twice keeps the last value; fields
         * not present keep whatever this instance already held.
         */
        @Override
        public JmSpecialAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips a field this class does not declare. It returns
                        // false on an end-group tag, which ends this message and leaves the rest
                        // of the input unread.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left 3 bits, ORed with the wire type. For
                    // example, 8 = 1<<3|0 is field 1 as a varint, 16 is field 2 and 24 is field 3.
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 16: {
                        num = input.readInt32();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes the whole array into a fresh instance; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static JmSpecialAward parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSpecialAward(), data);
        }

        /**
         * Decodes from the current position until end of input or an end-group tag.
         */
        public static JmSpecialAward parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSpecialAward().mergeFrom(input);
        }
    }

    /**
     * Six fields: two int64, two strings, two int32. Zeros and empty strings are omitted on write.
     */
    final class JmNumberAwardPlayer extends MessageNano {
        private static volatile JmNumberAwardPlayer[] _emptyArray;
        public long playerId;
        public long id2;
        public String playerName;
        public String playerIcon;
        public int number;
        public int level;

        public static JmNumberAwardPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNumberAwardPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNumberAwardPlayer() {
            clear();
        }

        /**
         * The strings start as "" rather than null; writeTo and computeSerializedSize call equals
         * on them, so they must stay non-null.
         */
        public JmNumberAwardPlayer clear() {
            playerId = 0L;
            id2 = 0L;
            playerName = "";
            playerIcon = "";
            number = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (id2 != 0L) {
                output.writeInt64(2, id2);
            }
            // An empty string is treated as absent and is not written.
            if (!playerName.equals("")) {
                output.writeString(3, playerName);
            }
            if (!playerIcon.equals("")) {
                output.writeString(4, playerIcon);
            }
            if (number != 0) {
                output.writeInt32(5, number);
            }
            if (level != 0) {
                output.writeInt32(6, level);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, id2);
            }
            if (!playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, playerName);
            }
            if (!playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, playerIcon);
            }
            if (number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, number);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, level);
            }
            return size;
        }

        @Override
        public JmNumberAwardPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        id2 = input.readInt64();
                        break;
                    }
                    // 26 = 3<<3|2, so field 3 is length-delimited; 34 is field 4 in the same way.
                    case 26: {
                        playerName = input.readString();
                        break;
                    }
                    case 34: {
                        playerIcon = input.readString();
                        break;
                    }
                    case 40: {
                        number = input.readInt32();
                        break;
                    }
                    case 48: {
                        level = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmNumberAwardPlayer parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNumberAwardPlayer(), data);
        }

        public static JmNumberAwardPlayer parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNumberAwardPlayer().mergeFrom(input);
        }
    }

    /**
     * Two int32 fields and one int64 field, each omitted at zero.
     */
    final class JmNumber extends MessageNano {
        private static volatile JmNumber[] _emptyArray;
        public int number;
        public int cate;
        public long created;

        public static JmNumber[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNumber[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNumber() {
            clear();
        }

        public JmNumber clear() {
            number = 0;
            cate = 0;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (number != 0) {
                output.writeInt32(1, number);
            }
            if (cate != 0) {
                output.writeInt32(2, cate);
            }
            if (created != 0L) {
                output.writeInt64(3, created);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, number);
            }
            if (cate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, cate);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, created);
            }
            return size;
        }

        @Override
        public JmNumber mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        number = input.readInt32();
                        break;
                    }
                    case 16: {
                        cate = input.readInt32();
                        break;
                    }
                    case 24: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmNumber parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNumber(), data);
        }

        public static JmNumber parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNumber().mergeFrom(input);
        }
    }

    /**
     * A string at field 2 (tag 18 = 2<<3|2) sits between int32 fields 1, 3 and 4.
     */
    final class JmListGiftShow extends MessageNano {
        private static volatile JmListGiftShow[] _emptyArray;
        public int giftId;
        public String giftName;
        public int giftCategory;
        public int canBuy;

        public static JmListGiftShow[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListGiftShow[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmListGiftShow() {
            clear();
        }

        public JmListGiftShow clear() {
            giftId = 0;
            giftName = "";
            giftCategory = 0;
            canBuy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) {
                output.writeInt32(1, giftId);
            }
            if (!giftName.equals("")) {
                output.writeString(2, giftName);
            }
            if (giftCategory != 0) {
                output.writeInt32(3, giftCategory);
            }
            if (canBuy != 0) {
                output.writeInt32(4, canBuy);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            }
            if (!giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, giftName);
            }
            if (giftCategory != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, giftCategory);
            }
            if (canBuy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, canBuy);
            }
            return size;
        }

        @Override
        public JmListGiftShow mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        giftId = input.readInt32();
                        break;
                    }
                    case 18: {
                        giftName = input.readString();
                        break;
                    }
                    case 24: {
                        giftCategory = input.readInt32();
                        break;
                    }
                    case 32: {
                        canBuy = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmListGiftShow parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListGiftShow(), data);
        }

        public static JmListGiftShow parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmListGiftShow().mergeFrom(input);
        }
    }

    /**
     * Two int64 fields, each omitted at zero.
     */
    final class JmSignInfo extends MessageNano {
        private static volatile JmSignInfo[] _emptyArray;
        public long day;
        public long created;

        public static JmSignInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSignInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSignInfo() {
            clear();
        }

        public JmSignInfo clear() {
            day = 0L;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (day != 0L) {
                output.writeInt64(1, day);
            }
            if (created != 0L) {
                output.writeInt64(2, created);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (day != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, day);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, created);
            }
            return size;
        }

        @Override
        public JmSignInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        day = input.readInt64();
                        break;
                    }
                    case 16: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmSignInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSignInfo(), data);
        }

        public static JmSignInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSignInfo().mergeFrom(input);
        }
    }

    /**
     * giftId is a repeated int32 at field 2. It is written one tag per element, but read in both
     * the unpacked and the packed form.
     */
    final class JmCardGift extends MessageNano {
        private static volatile JmCardGift[] _emptyArray;
        public int taskId;
        public int[] giftId;
        public long giftNum;
        public long point;

        public static JmCardGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCardGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCardGift() {
            clear();
        }

        public JmCardGift clear() {
            taskId = 0;
            // The shared empty array from WireFormatNano; assign a new array instead of writing
            // into it.
            giftId = WireFormatNano.EMPTY_INT_ARRAY;
            giftNum = 0L;
            point = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (taskId != 0) {
                output.writeInt32(1, taskId);
            }
            // A null or empty array writes nothing.
            if (giftId != null && giftId.length > 0) {
                for (int i = 0; i < giftId.length; i++) {
                    output.writeInt32(2, giftId[i]);
                }
            }
            if (giftNum != 0L) {
                output.writeInt64(3, giftNum);
            }
            if (point != 0L) {
                output.writeInt64(4, point);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (taskId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            }
            if (giftId != null && giftId.length > 0) {
                int dataSize = 0;
                for (int value : giftId) {
                    // Varint length of each value; a negative int32 is sign-extended to 64 bits
                    // and takes 10 bytes.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
                }
                size += dataSize;
                // Adds one tag byte per element, because the tag 16 is below 128 and fits one
                // varint byte. For example, {1, 300} gives data 1 + 2 = 3, plus 2 tag bytes, for 5
                // bytes.
                size += 1 * giftId.length;
            }
            if (giftNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, giftNum);
            }
            if (point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, point);
            }
            return size;
        }

        @Override
        public JmCardGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        taskId = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Counts this tag and any directly following tags of 16 without consuming
                        // them. That gives the length of the run about to be read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int newArrayLength = (giftId == null) ? 0 : giftId.length;
                        // Merging appends to any existing elements rather than replacing them. For
                        // example, 2 held plus a run of 3 gives 5.
                        int[] temp = new int[arrayLength + newArrayLength];
                        if (newArrayLength != 0) {
                            System.arraycopy(giftId, 0, temp, 0, newArrayLength);
                        }
                        // Each step reads a value and then consumes the next tag, which the count
                        // has already shown to be 16.
                        while (newArrayLength < temp.length - 1) {
                            temp[newArrayLength] = input.readInt32();
                            tag = input.readTag();
                            newArrayLength++;
                        }
                        // The last value is read without taking a tag, so the outer loop's readTag
                        // sees whatever field follows the run.
                        temp[newArrayLength] = input.readInt32();
                        giftId = temp;
                        break;
                    }
                    case 18: {
                        // Packed form: a byte length, then varints. pushLimit confines reads to
                        // that payload, and popLimit at the end restores the outer limit.
                        int limitVal = input.pushLimit(input.readRawVarint32());
                        int i = input.getPosition();
                        int length = 0;
                        // First pass only counts the varints so the array can be sized exactly.
                        // The stream is then rewound and read again to store the values.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            length++;
                        }
                        input.rewindToPosition(i);
                        int newArrayLength = (giftId == null) ? 0 : giftId.length;
                        int[] temp = new int[length + newArrayLength];
                        if (newArrayLength != 0) {
                            System.arraycopy(giftId, 0, temp, 0, newArrayLength);
                        }
                        // Second pass appends the packed values after any elements already held.
                        while (newArrayLength < temp.length) {
                            temp[newArrayLength] = input.readInt32();
                            newArrayLength++;
                        }
                        giftId = temp;
                        input.popLimit(limitVal);
                        break;
                    }
                    case 24: {
                        giftNum = input.readInt64();
                        break;
                    }
                    case 32: {
                        point = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmCardGift parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCardGift(), data);
        }

        public static JmCardGift parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCardGift().mergeFrom(input);
        }
    }

	//<editor-fold desc="福利信息" defaultstate="collapsed">
	final class JmWelfareInfo extends MessageNano {
		private static volatile JmWelfareInfo[] _emptyArray;
		public int welfareId;
		public int type;
		public int status;
		public long created;
		public long triggerNum;
		public int completeNum;
		public int[] billType;
		public int countNum;

		/**
		 * Double-checked lazy init; the volatile field makes the finished array visible to other
		 * threads before they skip the lock.
		 */
		public static JmWelfareInfo[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmWelfareInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmWelfareInfo() {
			clear();
		}

		public JmWelfareInfo clear() {
			welfareId = 0;
			type = 0;
			status = 0;
			created = 0L;
			triggerNum = 0L;
			completeNum = 0;
			billType = WireFormatNano.EMPTY_INT_ARRAY;
			countNum = 0;
			// -1 marks the cached serialized size as stale, so the next size query recomputes it.
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Fields equal to their default (0, 0L, empty array) are never written, so a reader
			// cannot tell them from unset ones. computeSerializedSize and writeTo must skip
			// exactly the same fields or the cached size will not match the bytes written.
			if (welfareId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, welfareId);
			}
			if (type != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, type);
			}
			if (status != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, status);
			}
			if (created != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(4, created);
			}
			if (triggerNum != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5, triggerNum);
			}
			if (completeNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6, completeNum);
			}
			if (billType != null && billType.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < billType.length; i++) {
					dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(billType[i]);
				}
				size += dataSize;
				// Each element carries its own one-byte tag, because writeTo emits billType
				// unpacked and tag 56 fits in one byte. For {1, 300}: 3 data bytes plus 2 tag
				// bytes gives 5.
				size += 1 * billType.length;
			}
			if (countNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8, countNum);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (welfareId != 0) {
				output.writeInt32(1, welfareId);
			}
			if (type != 0) {
				output.writeInt32(2, type);
			}
			if (status != 0) {
				output.writeInt32(3, status);
			}
			if (created != 0L) {
				output.writeInt64(4, created);
			}
			if (triggerNum != 0L) {
				output.writeInt64(5, triggerNum);
			}
			if (completeNum != 0) {
				output.writeInt32(6, completeNum);
			}
			// Written unpacked, one tag per value, to match the size counted in
			// computeSerializedSize.
			if (billType != null && billType.length > 0) {
				for (int i = 0; i < billType.length; i++) {
					output.writeInt32(7, billType[i]);
				}
			}
			if (countNum != 0) {
				output.writeInt32(8, countNum);
			}
			super.writeTo(output);
		}

		@Override
		public JmWelfareInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				// Tags are field number << 3 | wire type, e.g. 8 is field 1 as a varint and 16 is
				// field 2 as a varint.
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 means the input is exhausted.
					case 0:
						return this;
					default: {
						// Unknown fields are skipped so unrecognised tags do not stop parsing; a
						// false result, on an end-group tag, ends this message.
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						welfareId = input.readInt32();
						break;
					}
					case 16: {
						type = input.readInt32();
						break;
					}
					case 24: {
						// Only 0 to 5 are kept for status. Any other value is read and dropped, so
						// status keeps whatever it held before.
						int value = input.readInt32();
						switch (value) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
								status = value;
								break;
						}
						break;
					}
					case 32: {
						created = input.readInt64();
						break;
					}
					case 40: {
						triggerNum = input.readInt64();
						break;
					}
					case 48: {
						completeNum = input.readInt32();
						break;
					}
					case 56: {
						// Unpacked form of billType (tag 56 = field 7 << 3 | varint). The count
						// covers this tag and the tags 56 that directly follow, so consecutive
						// entries are read into one grown array.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
						int i = billType == null ? 0 : billType.length;
						int[] newArray = new int[i + arrayLength];
						if (i != 0) {
							System.arraycopy(billType, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = input.readInt32();
							// Consumes the tag of the next element; the count above guarantees it
							// is another 56.
							tag = input.readTag();
						}
						// The last element is read without reading a tag, so the outer loop reads
						// the next field's tag itself.
						newArray[i] = input.readInt32();
						billType = newArray;
						break;
					}
					// Packed form of billType (tag 58 = field 7 << 3 | wire type 2): a byte
					// length, then raw varints. A first pass counts the values so the array is
					// sized once. For example, a length of 3 holding 1 and 300 gives arrayLength
					// 2, since 300 takes two bytes.
					case 58: {
						int length = input.readRawVarint32();
						int limit = input.pushLimit(length);
						int arrayLength = 0;
						int startPos = input.getPosition();
						while (input.getBytesUntilLimit() > 0) {
							input.readInt32();
							arrayLength++;
						}
						// Rewind to the first value so the second pass reads the same bytes that
						// were counted.
						input.rewindToPosition(startPos);
						int i = billType == null ? 0 : billType.length;
						// New values go after any already merged, so repeated or mixed packed and
						// unpacked occurrences add up rather than replace.
						int[] newArray = new int[i + arrayLength];
						if (i != 0) {
							System.arraycopy(billType, 0, newArray, 0, i);
						}
						for (; i < newArray.length; ++i) {
							newArray[i] = input.readInt32();
						}
						billType = newArray;
						// The outer limit is restored only after every value is consumed; popping
						// earlier would let the loop read past this field.
						input.popLimit(limit);
						break;
					}
					case 64: {
						countNum = input.readInt32();
						break;
					}
				}
			}
		}

		/**
		 * A new instance is used, so no earlier state is merged into the result.
		 */
		public static JmWelfareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmWelfareInfo(), data);
		}

		/**
		 * Reads until the input ends or an end-group tag is met.
		 */
		public static JmWelfareInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmWelfareInfo().mergeFrom(input);
		}
	}

	/**
	 * Holds a name and a repeated list of JmNameList messages in field 2.
	 */
	final class JmNameListResult extends MessageNano {
		private static volatile JmNameListResult[] _emptyArray;
		public String name;
		public JmNameList[] list;

		public static JmNameListResult[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmNameListResult[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmNameListResult() {
			clear();
		}

		public JmNameListResult clear() {
			name = "";
			list = JmNameList.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// name must not be null: equals would throw NullPointerException here and in writeTo.
			// clear sets every string to "", so a fresh object passes.
			if (!name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, name);
			}
			// Null entries in list are skipped here and in writeTo alike, so they vanish on a
			// round trip.
			if (list != null && list.length > 0) {
				for (int i = 0; i < list.length; i++) {
					JmNameList element = list[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (!name.equals("")) {
				output.writeString(1, name);
			}
			if (list != null && list.length > 0) {
				for (int i = 0; i < list.length; i++) {
					JmNameList element = list[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public JmNameListResult mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 10: {
						name = input.readString();
						break;
					}
					case 18: {
						// Each nested message is parsed into a fresh JmNameList and appended after
						// existing entries; consecutive tag 18 entries share one grown array.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						int i = list == null ? 0 : list.length;
						JmNameList[] newArray = new JmNameList[i + arrayLength];
						if (i != 0) {
							System.arraycopy(list, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = new JmNameList();
							input.readMessage(newArray[i]);
							tag = input.readTag();
						}
						newArray[i] = new JmNameList();
						input.readMessage(newArray[i]);
						list = newArray;
						break;
					}
				}
			}
		}

		public static JmNameListResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmNameListResult(), data);
		}

		public static JmNameListResult parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmNameListResult().mergeFrom(input);
		}
	}

	final class JmNameList extends MessageNano {
		private static volatile JmNameList[] _emptyArray;
		public long playerId;
		public String playerName;
		public String playerIcon;
		public String union;
		public int groupType;
		public int group;
		public long point;
		public String remark;

		/**
		 * One shared zero-length array; JmNameListResult.clear uses it as the default list, so it
		 * must never be written into.
		 */
		public static JmNameList[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmNameList[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmNameList() {
			clear();
		}

		public JmNameList clear() {
			playerId = 0L;
			playerName = "";
			playerIcon = "";
			union = "";
			groupType = 0;
			group = 0;
			point = 0L;
			remark = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
			}
			if (!playerName.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, playerName);
			}
			if (!playerIcon.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, playerIcon);
			}
			if (!union.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4, union);
			}
			if (groupType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5, groupType);
			}
			if (group != 0) {
				// group is encoded as uint32, so a negative value takes 5 bytes instead of the 10
				// a negative int32 varint needs. mergeFrom reads it back with readUInt32, giving
				// the same bits.
				size += CodedOutputByteBufferNano.computeUInt32Size(6, group);
			}
			if (point != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(7, point);
			}
			if (!remark.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8, remark);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (playerId != 0L) {
				output.writeInt64(1, playerId);
			}
			if (!playerName.equals("")) {
				output.writeString(2, playerName);
			}
			if (!playerIcon.equals("")) {
				output.writeString(3, playerIcon);
			}
			if (!union.equals("")) {
				output.writeString(4, union);
			}
			if (groupType != 0) {
				output.writeInt32(5, groupType);
			}
			if (group != 0) {
				output.writeUInt32(6, group);
			}
			if (point != 0L) {
				output.writeInt64(7, point);
			}
			if (!remark.equals("")) {
				output.writeString(8, remark);
			}
			super.writeTo(output);
		}

		@Override
		public JmNameList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						playerId = input.readInt64();
						break;
					}
					case 18: {
						playerName = input.readString();
						break;
					}
					case 26: {
						playerIcon = input.readString();
						break;
					}
					case 34: {
						union = input.readString();
						break;
					}
					case 40: {
						groupType = input.readInt32();
						break;
					}
					case 48: {
						group = input.readUInt32();
						break;
					}
					case 56: {
						point = input.readInt64();
						break;
					}
					case 66: {
						remark = input.readString();
						break;
					}
				}
			}
		}

		public static JmNameList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmNameList(), data);
		}

		public static JmNameList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmNameList().mergeFrom(input);
		}
	}

	final class JmComment extends MessageNano {
		private static volatile JmComment[] _emptyArray;
		public long playerId;
		public String playerName;
		public String playerIcon;
		public String content;
		public long created;

		public static JmComment[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmComment[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmComment() {
			clear();
		}

		public JmComment clear() {
			playerId = 0L;
			playerName = "";
			playerIcon = "";
			content = "";
			created = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
			}
			if (!playerName.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, playerName);
			}
			if (!playerIcon.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, playerIcon);
			}
			if (!content.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4, content);
			}
			if (created != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5, created);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (playerId != 0L) {
				output.writeInt64(1, playerId);
			}
			if (!playerName.equals("")) {
				output.writeString(2, playerName);
			}
			if (!playerIcon.equals("")) {
				output.writeString(3, playerIcon);
			}
			if (!content.equals("")) {
				output.writeString(4, content);
			}
			if (created != 0L) {
				output.writeInt64(5, created);
			}
			super.writeTo(output);
		}

		@Override
		public JmComment mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						playerId = input.readInt64();
						break;
					}
					case 18: {
						playerName = input.readString();
						break;
					}
					case 26: {
						playerIcon = input.readString();
						break;
					}
					case 34: {
						content = input.readString();
						break;
					}
					case 40: {
						created = input.readInt64();
						break;
					}
				}
			}
		}

		public static JmComment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmComment(), data);
		}

		public static JmComment parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmComment().mergeFrom(input);
		}
	}

	/**
	 * All eight fields are scalars or strings; none is checked on read, so any int32 value is kept
	 * for type.
	 */
	final class JmTheme extends MessageNano {
		private static volatile JmTheme[] _emptyArray;
		public int id;
		public String name;
		public int type;
		public boolean status;
		public long startTime;
		public long endTime;
		public String extend;
		public String key;

		public static JmTheme[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmTheme[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmTheme() {
			clear();
		}

		public JmTheme clear() {
			id = 0;
			name = "";
			type = 0;
			status = false;
			startTime = 0L;
			endTime = 0L;
			extend = "";
			key = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (id != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, id);
			}
			if (!name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, name);
			}
			if (type != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, type);
			}
			// false is the default and is not written; true costs 2 bytes, one tag and one value.
			if (status) {
				size += CodedOutputByteBufferNano.computeBoolSize(4, status);
			}
			if (startTime != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5, startTime);
			}
			if (endTime != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(6, endTime);
			}
			if (!extend.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(7, extend);
			}
			if (!key.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8, key);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (id != 0) {
				output.writeInt32(1, id);
			}
			if (!name.equals("")) {
				output.writeString(2, name);
			}
			if (type != 0) {
				output.writeInt32(3, type);
			}
			if (status) {
				output.writeBool(4, status);
			}
			if (startTime != 0L) {
				output.writeInt64(5, startTime);
			}
			if (endTime != 0L) {
				output.writeInt64(6, endTime);
			}
			if (!extend.equals("")) {
				output.writeString(7, extend);
			}
			if (!key.equals("")) {
				output.writeString(8, key);
			}
			super.writeTo(output);
		}

		@Override
		public JmTheme mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						id = input.readInt32();
						break;
					}
					case 18: {
						name = input.readString();
						break;
					}
					case 24: {
						type = input.readInt32();
						break;
					}
					case 32: {
						status = input.readBool();
						break;
					}
					case 40: {
						startTime = input.readInt64();
						break;
					}
					case 48: {
						endTime = input.readInt64();
						break;
					}
					case 58: {
						extend = input.readString();
						break;
					}
					case 66: {
						key = input.readString();
						break;
					}
				}
			}
		}

		public static JmTheme parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmTheme(), data);
		}

		public static JmTheme parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmTheme().mergeFrom(input);
		}
	}

    /**
     * A result message holding a list of JmPlayerSortMsg entries in field 1 and scalar fields in
     * fields 2 to 11.
     */
    final class JmManySortResult extends MessageNano {
        private static volatile JmManySortResult[] _emptyArray;
        public String msg;
        public String resource;
        public long roomId;
        public String roomName;
        public long sort;
        public long gold;
        public long point;
        public long num;
        public int likeNum;
        public boolean isLike;

        public JmPlayerSortMsg[] list;

        public JmManySortResult() {
            this.clear();
        }

        /**
         * Lazily creates one shared zero-length array. The field is volatile and is checked again
         * under the library lock, so concurrent callers all see the same instance.
         */
        public static JmManySortResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmManySortResult[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Parses a complete message from the bytes and throws InvalidProtocolBufferNanoException
         * on malformed input.
         */
        public static JmManySortResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmManySortResult(), data);
        }

        public JmManySortResult clear() {
            // Uses the shared zero-length array, so a cleared message allocates no list and never
            // holds a null list.
            this.list = JmPlayerSortMsg.emptyArray();
            this.sort = 0L;
            this.gold = 0L;
            this.point = 0L;
            this.num = 0L;
            this.roomId = 0L;
            this.roomName = "";
            this.likeNum = 0;
            this.isLike = false;
            this.msg = "";
            this.resource = "";
            // -1 marks the cached serialized size as not yet computed, so the next size query
            // recomputes it after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // computeSerializedSize and writeTo must test the same conditions for the same fields.
            // The output is sized from this method, so any mismatch produces a truncated or
            // misframed message.
            int size = super.computeSerializedSize();
            // Null entries are skipped both here and in writeTo, so they never reach the wire and
            // do not survive a round trip.
            if (this.list != null && this.list.length > 0) {
                for(int i = 0; i < this.list.length; ++i) {
                    JmPlayerSortMsg element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            if (this.sort != 0L) {
                // Zero values are never written, so a zero and an absent field parse identically.
                // As a worked size, sort = 300 costs 1 tag byte plus 2 varint bytes, which is 3.
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sort);
            }

            if (this.gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.gold);
            }

            if (this.point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.point);
            }

            if (this.num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.num);
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.roomId);
            }

            // String fields must be non-null. clear() sets them to "", and a null here throws
            // NullPointerException during size computation or writing.
            if (!this.roomName.equals("")) {
                // For a worked size, roomName = "abc" costs 1 tag byte, 1 length byte and 3 UTF-8
                // bytes, which is 5.
                size += CodedOutputByteBufferNano.computeStringSize(7, this.roomName);
            }

            // A negative likeNum is sign-extended as an int32 varint and always takes 10 bytes on
            // the wire.
            if (this.likeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.likeNum);
            }

            // false is the default and is not written, so only true adds a field, and that field
            // takes 2 bytes.
            if (this.isLike) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isLike);
            }

            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.msg);
            }

            if (!this.resource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.resource);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for(int i = 0; i < this.list.length; ++i) {
                    JmPlayerSortMsg element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            if (this.sort != 0L) {
                output.writeInt64(2, this.sort);
            }

            if (this.gold != 0L) {
                output.writeInt64(3, this.gold);
            }

            if (this.point != 0L) {
                output.writeInt64(4, this.point);
            }

            if (this.num != 0L) {
                output.writeInt64(5, this.num);
            }

            if (this.roomId != 0L) {
                output.writeInt64(6, this.roomId);
            }

            if (!this.roomName.equals("")) {
                output.writeString(7, this.roomName);
            }

            if (this.likeNum != 0) {
                output.writeInt32(8, this.likeNum);
            }

            if (this.isLike) {
                output.writeBool(9, this.isLike);
            }

            if (!this.msg.equals("")) {
                output.writeString(10, this.msg);
            }

            if (!this.resource.equals("")) {
                output.writeString(11, this.resource);
            }

            // The base class contributes its own bytes last. For a plain MessageNano this adds
            // nothing.
            super.writeTo(output);
        }

        public static JmManySortResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmManySortResult()).mergeFrom(input);
        }

        /**
         * Merges into the current values. A scalar or string field takes the last value seen on
         * the wire, while list is appended to. Call clear() first to parse into a fresh state.
         */
        @Override
        public JmManySortResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag is (field
                    // << 3) | wire type: (1 << 3) | 2 = 10. Every case value below follows the
                    // same rule, so renumbering a field means changing the case, the size call and
                    // the write call together.
                    case 10:
                        // Appends all consecutive entries of the repeated field to the existing array.
                        int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries are kept and new ones go after them, so merging twice
                        // accumulates list entries instead of replacing them.
                        int i = this.list == null ? 0 : this.list.length;
                        JmPlayerSortMsg[] newArray = new JmPlayerSortMsg[i + len];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }

                        // Each entry except the last is followed by readTag, which consumes the
                        // next tag 10 that getRepeatedFieldArrayLength has already counted. For
                        // example, with 2 existing entries and 3 incoming, newArray has 5 slots:
                        // slots 2 and 3 are read here and slot 4 below.
                        while(i < newArray.length - 1) {
                            newArray[i] = new JmPlayerSortMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        // The last entry is read without a following readTag, so the outer loop's
                        // readTag sees the tag that comes after the run.
                        newArray[i] = new JmPlayerSortMsg();
                        input.readMessage(newArray[i]);
                        // The array is published only after every entry has been read. If
                        // readMessage throws partway through, list keeps its previous contents.
                        this.list = newArray;
                        break;
                    case 16:
                        this.sort = input.readInt64();
                        break;
                    case 24:
                        this.gold = input.readInt64();
                        break;
                    case 32:
                        this.point = input.readInt64();
                        break;
                    case 40:
                        this.num = input.readInt64();
                        break;
                    case 48:
                        this.roomId = input.readInt64();
                        break;
                    case 58:
                        this.roomName = input.readString();
                        break;
                    case 64:
                        this.likeNum = input.readInt32();
                        break;
                    case 72:
                        this.isLike = input.readBool();
                        break;
                    case 82:
                        this.msg = input.readString();
                        break;
                    case 90:
                        this.resource = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped so that newer senders stay readable. A false
                        // result ends the merge at that point and returns what has been read so
                        // far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A single list entry inside JmManySortResult. Its fields are numbered 1 to 6 and do not
     * follow the numbering of the outer message.
     */
    final class JmPlayerSortMsg extends MessageNano {
        private static volatile JmPlayerSortMsg[] _emptyArray;

        public long id;
        public long id2;

        public String name;

        public String icon;

        public int gender;

        public long point;

        public JmPlayerSortMsg() {
            this.clear();
        }

        public static JmPlayerSortMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerSortMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmPlayerSortMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerSortMsg(), data);
        }

        public JmPlayerSortMsg clear() {
            this.id = 0L;
            this.id2 = 0L;
            this.name = "";
            this.icon = "";
            this.gender = 0;
            this.point = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }

            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
            }

            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }

            if (this.gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.gender);
            }

            if (this.point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.point);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }

            if (this.id2 != 0L) {
                output.writeInt64(2, this.id2);
            }

            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }

            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }

            if (this.gender != 0) {
                output.writeInt32(5, this.gender);
            }

            if (this.point != 0L) {
                output.writeInt64(6, this.point);
            }

            super.writeTo(output);
        }

        public static JmPlayerSortMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmPlayerSortMsg()).mergeFrom(input);
        }

        @Override
        public JmPlayerSortMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 48 are varint fields 1, 2 and 6. Tags 26 and 34 are the
                    // length-delimited string fields 3 and 4.
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 16:
                        this.id2 = input.readInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.icon = input.readString();
                        break;
                    case 40:
                        this.gender = input.readInt32();
                        break;
                    case 48:
                        this.point = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A result message with fields 1 to 15. Its field numbers differ from those of
     * JmManySortResult, for example sort is field 1 here but field 2 there, so these messages do
     * not share an encoding.
     */
    final class JmSortResult extends MessageNano {
        private static volatile JmSortResult[] _emptyArray;
        public long gold;
        public long point;
        public long num;
        public long id;
        public long id2;
        public String name;
        public String icon;
        public long roomId;
        public String roomName;
        public int likeNum;
        public boolean isLike;
        public long lastPlayerId;

        public String msg;
        public String resource;
        public long sort;

        public JmSortResult() {
            this.clear();
        }

        public static JmSortResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSortResult[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmSortResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSortResult(), data);
        }

        public JmSortResult clear() {
            this.sort = 0L;
            this.id = 0L;
            this.id2 = 0L;
            this.name = "";
            this.icon = "";
            this.gold = 0L;
            this.point = 0L;
            this.num = 0L;
            this.roomId = 0L;
            this.roomName = "";
            this.likeNum = 0;
            this.isLike = false;
            this.msg = "";
            this.lastPlayerId = 0L;
            this.resource = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields are written in ascending field-number order, not in declaration order, and
            // writeTo follows the same order.
            if (this.sort != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sort);
            }

            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }

            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id2);
            }

            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }

            if (this.gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.gold);
            }

            if (this.point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.point);
            }

            if (this.num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.num);
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.roomId);
            }

            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.roomName);
            }

            if (this.likeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.likeNum);
            }

            if (this.isLike) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.isLike);
            }

            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.msg);
            }

            if (this.lastPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.lastPlayerId);
            }

            if (!this.resource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.resource);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sort != 0L) {
                output.writeInt64(1, this.sort);
            }

            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }

            if (this.id2 != 0L) {
                output.writeInt64(3, this.id2);
            }

            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }

            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }

            if (this.gold != 0L) {
                output.writeInt64(6, this.gold);
            }

            if (this.point != 0L) {
                output.writeInt64(7, this.point);
            }

            if (this.num != 0L) {
                output.writeInt64(8, this.num);
            }

            if (this.roomId != 0L) {
                output.writeInt64(9, this.roomId);
            }

            if (!this.roomName.equals("")) {
                output.writeString(10, this.roomName);
            }

            if (this.likeNum != 0) {
                output.writeInt32(11, this.likeNum);
            }

            if (this.isLike) {
                output.writeBool(12, this.isLike);
            }

            if (!this.msg.equals("")) {
                output.writeString(13, this.msg);
            }

            if (this.lastPlayerId != 0L) {
                output.writeInt64(14, this.lastPlayerId);
            }

            if (!this.resource.equals("")) {
                output.writeString(15, this.resource);
            }

            super.writeTo(output);
        }

        public static JmSortResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmSortResult()).mergeFrom(input);
        }

        @Override
        public JmSortResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sort = input.readInt64();
                        break;
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 24:
                        this.id2 = input.readInt64();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    case 48:
                        this.gold = input.readInt64();
                        break;
                    case 56:
                        this.point = input.readInt64();
                        break;
                    case 64:
                        this.num = input.readInt64();
                        break;
                    case 72:
                        this.roomId = input.readInt64();
                        break;
                    case 82:
                        this.roomName = input.readString();
                        break;
                    case 88:
                        this.likeNum = input.readInt32();
                        break;
                    case 96:
                        this.isLike = input.readBool();
                        break;
                    case 106:
                        this.msg = input.readString();
                        break;
                    case 112:
                        this.lastPlayerId = input.readInt64();
                        break;
                    case 122:
                        this.resource = input.readString();
                        break;
                    default:
                        // Works the same as the other messages: known-but-skipped data continues
                        // the loop, and a false result stops parsing with the fields read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * A request message with fields 1 to 5, all varints, so every tag has wire type 0 (8, 16, 24,
     * 32, 40).
     */
    final class JmSortParam extends MessageNano {
        private static volatile JmSortParam[] _emptyArray;
        public long playerId;
        public int activityId;
        public int relActivityId;
        public int page;
        public long pageSize;

        public JmSortParam() {
            this.clear();
        }

        public static JmSortParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSortParam[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmSortParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSortParam(), data);
        }

        public JmSortParam clear() {
            this.playerId = 0L;
            this.activityId = 0;
            this.relActivityId = 0;
            this.page = 0;
            this.pageSize = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }

            if (this.activityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.activityId);
            }

            if (this.relActivityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.relActivityId);
            }

            // page is encoded as an int32 while pageSize is an int64. Changing either type changes
            // the varint range that readers accept.
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.page);
            }

            if (this.pageSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.pageSize);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }

            if (this.activityId != 0) {
                output.writeInt32(2, this.activityId);
            }

            if (this.relActivityId != 0) {
                output.writeInt32(3, this.relActivityId);
            }

            if (this.page != 0) {
                output.writeInt32(4, this.page);
            }

            if (this.pageSize != 0L) {
                output.writeInt64(5, this.pageSize);
            }

            super.writeTo(output);
        }

        @Override
        public JmSortParam mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.activityId = input.readInt32();
                        break;
                    case 24:
                        this.relActivityId = input.readInt32();
                        break;
                    case 32:
                        this.page = input.readInt32();
                        break;
                    case 40:
                        this.pageSize = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                }
            }
        }

        /**
         * Parses from an open stream until the end or a terminating tag, and merges into a new
         * instance.
         */
        public static JmSortParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new JmSortParam()).mergeFrom(input);
        }
    }

/*
 * Nested protobuf nano message types. Vote configuration messages:
 * vote awards, vote lists, and the vote container that groups them.
 */
  public static final class JmConfVoteAward extends
      MessageNano {
    private static volatile JmConfVoteAward[] _emptyArray;
    /**
     * A single zero-length array is shared by all callers, since it holds nothing that can change.
     * The volatile field and second null check keep two threads from each publishing one.
     */
    public static JmConfVoteAward[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmConfVoteAward[0];
          }
        }
      }
      return _emptyArray;
    }

    public int id;

    public int actId;

    public String name;

    public int[] relId;

    public int num;

    public JmConfVoteAward() {
      clear();
    }

    public JmConfVoteAward clear() {
      id = 0;
      actId = 0;
      name = "";
      relId = WireFormatNano.EMPTY_INT_ARRAY;
      num = 0;
      // -1 marks the cached size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero, empty string and empty array are not written. A reader cannot tell a field set to
      // its default from one that was never set.
      if (id != 0) {
        output.writeInt32(1, id);
      }
      if (actId != 0) {
        output.writeInt32(2, actId);
      }
      // name must not be null here, or equals throws NullPointerException. clear() sets it to "".
      if (!name.equals("")) {
        output.writeString(3, name);
      }
      if (relId != null && relId.length > 0) {
        for (int i = 0; i < relId.length; i++) {
          output.writeInt32(4, relId[i]);
        }
      }
      if (num != 0) {
        output.writeInt32(5, num);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Every condition must match writeTo exactly. Otherwise the size used for a length prefix
      // disagrees with the bytes written.
      if (id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, id);
      }
      if (actId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, actId);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, name);
      }
      if (relId != null && relId.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < relId.length; i++) {
          // A negative int32 is sign-extended and takes 10 bytes here.
          dataSize += CodedOutputByteBufferNano
            .computeInt32SizeNoTag(relId[i]);
        }
        size += dataSize;
        // One tag byte per element, because tag 32 fits in a single varint byte. Example: relId
        // {1, 300} gives data 1 + 2 = 3 plus 2 tag bytes, 5 bytes in all.
        size += 1 * relId.length;
      }
      if (num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, num);
      }
      return size;
    }

    @Override
    public JmConfVoteAward mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped. parseUnknownField returns false on an end-group tag, which
            // ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag = (field << 3) | wire type. 8 is field 1 varint, and 26 is field 3
          // length-delimited.
          case 8: {
            id = input.readInt32();
            break;
          }
          case 16: {
            actId = input.readInt32();
            break;
          }
          case 26: {
            name = input.readString();
            break;
          }
          case 32: {
            // Field 4 unpacked: tag 32 is (4 << 3) | 0. The look-ahead counts how many consecutive
            // tag-32 entries follow, so the array grows once rather than per element.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 32);
            // Values are appended after any relId already present, so merging into a filled
            // message extends the array instead of replacing it.
            int i = relId == null ? 0 : relId.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(relId, 0, newArray, 0, i);
            }
            // Each element but the last reads its value and then the next tag, which the
            // look-ahead already showed to be 32. The last element leaves the following tag for
            // the outer readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            relId = newArray;
            break;
          }
          // Field 4 packed: tag 34 is (4 << 3) | 2. It is accepted on input, although writeTo
          // always emits the unpacked form.
          case 34: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            // Varints have no fixed width, so the values are counted in a first pass up to the
            // limit. The reader then rewinds and reads them a second time into the sized array.
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = relId == null ? 0 : relId.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(relId, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            relId = newArray;
            // Restores the outer limit. Without it the rest of the message would be cut off at the
            // end of the packed block.
            input.popLimit(limit);
            break;
          }
          case 40: {
            num = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmConfVoteAward parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Reads a whole byte array into a fresh message. Fields missing from the data keep the
      // defaults set by clear().
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmConfVoteAward(), data);
    }

    public static JmConfVoteAward parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmConfVoteAward().mergeFrom(input);
    }
  }

  public static final class JmConfVoteList extends
      MessageNano {
    private static volatile JmConfVoteList[] _emptyArray;
    public static JmConfVoteList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmConfVoteList[0];
          }
        }
      }
      return _emptyArray;
    }

    public int id;

    public int relId;

    public String name;

    public int type;

    public int voteCate;

    public int byVoterNum;

    public int rateEachNum;

    public int voteNum;

    public long startTime;

    public long endTime;

    public JmConfVoteList() {
      clear();
    }

    public JmConfVoteList clear() {
      id = 0;
      relId = 0;
      name = "";
      type = 0;
      voteCate = 0;
      byVoterNum = 0;
      rateEachNum = 0;
      voteNum = 0;
      startTime = 0L;
      endTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (id != 0) {
        output.writeInt32(1, id);
      }
      if (relId != 0) {
        output.writeInt32(2, relId);
      }
      if (!name.equals("")) {
        output.writeString(3, name);
      }
      if (type != 0) {
        output.writeInt32(4, type);
      }
      if (voteCate != 0) {
        output.writeInt32(5, voteCate);
      }
      if (byVoterNum != 0) {
        output.writeInt32(6, byVoterNum);
      }
      // Field number 7 is not used. A tag 56 on input falls to the default branch and is skipped.
      if (rateEachNum != 0) {
        output.writeInt32(8, rateEachNum);
      }
      if (voteNum != 0) {
        output.writeInt32(9, voteNum);
      }
      if (startTime != 0L) {
        output.writeInt64(10, startTime);
      }
      if (endTime != 0L) {
        output.writeInt64(11, endTime);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, id);
      }
      if (relId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, relId);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, name);
      }
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, type);
      }
      if (voteCate != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, voteCate);
      }
      if (byVoterNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, byVoterNum);
      }
      if (rateEachNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, rateEachNum);
      }
      if (voteNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, voteNum);
      }
      if (startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, startTime);
      }
      if (endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, endTime);
      }
      return size;
    }

    @Override
    public JmConfVoteList mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            id = input.readInt32();
            break;
          }
          case 16: {
            relId = input.readInt32();
            break;
          }
          case 26: {
            name = input.readString();
            break;
          }
          case 32: {
            type = input.readInt32();
            break;
          }
          case 40: {
            voteCate = input.readInt32();
            break;
          }
          case 48: {
            byVoterNum = input.readInt32();
            break;
          }
          case 64: {
            rateEachNum = input.readInt32();
            break;
          }
          case 72: {
            voteNum = input.readInt32();
            break;
          }
          // Fields 10 and 11 are int64: tags 80 and 88, read with readInt64.
          case 80: {
            startTime = input.readInt64();
            break;
          }
          case 88: {
            endTime = input.readInt64();
            break;
          }
        }
      }
    }

    public static JmConfVoteList parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmConfVoteList(), data);
    }

    public static JmConfVoteList parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmConfVoteList().mergeFrom(input);
    }
  }

  /**
   * Groups vote lists (field 1) and awards (field 2), each a repeated embedded message.
   */
  public static final class JmConfVote extends
      MessageNano {
    private static volatile JmConfVote[] _emptyArray;
    public static JmConfVote[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmConfVote[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmConfVoteList[] list;

    public JmConfVoteAward[] awards;

    public JmConfVote() {
      clear();
    }

    public JmConfVote clear() {
      // Starts from the shared empty arrays, not null. mergeFrom replaces them with new arrays and
      // never writes into them.
      list = JmConfVoteList.emptyArray();
      awards = JmConfVoteAward.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null entries in either array are left out of the output. computeSerializedSize skips them
      // the same way.
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmConfVoteList element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (awards != null && awards.length > 0) {
        for (int i = 0; i < awards.length; i++) {
          JmConfVoteAward element = awards[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmConfVoteList element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (awards != null && awards.length > 0) {
        for (int i = 0; i < awards.length; i++) {
          JmConfVoteAward element = awards[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public JmConfVote mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 length-delimited. Each entry is a new JmConfVoteList appended after
          // the existing ones, and every message but the last also consumes the next tag 10.
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            JmConfVoteList[] newArray =
                new JmConfVoteList[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmConfVoteList();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new JmConfVoteList();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
          // Same scheme for awards under tag 18, field 2 length-delimited.
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = awards == null ? 0 : awards.length;
            JmConfVoteAward[] newArray =
                new JmConfVoteAward[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(awards, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmConfVoteAward();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new JmConfVoteAward();
            input.readMessage(newArray[i]);
            awards = newArray;
            break;
          }
        }
      }
    }

    public static JmConfVote parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmConfVote(), data);
    }

    public static JmConfVote parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmConfVote().mergeFrom(input);
    }
  }

// Nano protobuf messages for welfare and award-display configuration,
// with their serialization, size computation and parsing code.
    /**
     * Welfare configuration entry. Scalars equal to zero, empty strings and empty arrays are never
     * written, so they read back the same as absent fields.
     */
    public static final class JmConfWelfare extends MessageNano {

        /**
         * Volatile so that a thread seeing a non-null value also sees the finished array under the
         * double-checked locking below.
         */
        private static volatile JmConfWelfare[] _emptyArray;

        /**
         * Returns one shared zero-length array, for use as the empty value of a repeated field of
         * this type without allocating each time.
         */
        public static JmConfWelfare[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have set it between
                    // the first check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfWelfare[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 id = 1;
        public int id;

        // int32 group = 2;
        public int group;

        // int32 relativeId = 3;
        public int relativeId;

        // int32 status = 4;
        public int status;

        // int64 triggerNum = 5;
        public long triggerNum;

        // int32 trigger_type = 6;
        public int triggerType;

        // int32 trigger_rate = 7;
        public int triggerRate;

        // int64 num_limit = 8;
        public long numLimit;

        // repeated int32 prepose = 9;
        public int[] prepose;

        // repeated int32 bill_type = 10;
        public int[] billType;

        // int64 skip_id = 11;
        public long skipId;

        // string welfare_name = 12;
        public String welfareName;

        // int32 count_num = 13;
        public int countNum;

        // repeated JmConfNewAwardCustomAward awards = 14;
        public JmConfNewAwardCustomAward[] awards;

        // int32 gift_id = 15;
        public int giftId;

        // int32 gift_num = 16;
        public int giftNum;

        // int32 lottery_id = 17;
        public int lotteryId;

        // int32 redirect = 18;
        public int redirect;

        // string redirect_url = 19;
        public String redirectUrl;

        // string remark = 20;
        public String remark;

        public JmConfWelfare() {
            clear();
        }

        /**
         * Resets every field to its default and sets the cached size to -1 (unknown), so the next
         * size query recomputes it. Strings must stay non-null, because writeTo and
         * computeSerializedSize call equals on them.
         */
        public JmConfWelfare clear() {
            id = 0;
            group = 0;
            relativeId = 0;
            status = 0;
            triggerNum = 0L;
            triggerType = 0;
            triggerRate = 0;
            numLimit = 0L;
            prepose = WireFormatNano.EMPTY_INT_ARRAY;
            billType = WireFormatNano.EMPTY_INT_ARRAY;
            skipId = 0L;
            welfareName = "";
            countNum = 0;
            awards = JmConfNewAwardCustomAward.emptyArray();
            giftId = 0;
            giftNum = 0;
            lotteryId = 0;
            redirect = 0;
            redirectUrl = "";
            remark = "";
            cachedSize = -1;
            return this;
        }

        /**
         * The fields written and the conditions for skipping them must match computeSerializedSize
         * exactly, or the byte count reported there will differ from what is written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.group != 0) {
                output.writeInt32(2, this.group);
            }
            if (this.relativeId != 0) {
                output.writeInt32(3, this.relativeId);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            if (this.triggerNum != 0L) {
                output.writeInt64(5, this.triggerNum);
            }
            if (this.triggerType != 0) {
                output.writeInt32(6, this.triggerType);
            }
            if (this.triggerRate != 0) {
                output.writeInt32(7, this.triggerRate);
            }
            if (this.numLimit != 0L) {
                output.writeInt64(8, this.numLimit);
            }
            // Repeated ints are written unpacked, one tag per element. mergeFrom accepts this form
            // and the packed form.
            if (this.prepose != null && this.prepose.length > 0) {
                for (int i = 0; i < this.prepose.length; i++) {
                    output.writeInt32(9, this.prepose[i]);
                }
            }
            if (this.billType != null && this.billType.length > 0) {
                for (int i = 0; i < this.billType.length; i++) {
                    output.writeInt32(10, this.billType[i]);
                }
            }
            if (this.skipId != 0L) {
                output.writeInt64(11, this.skipId);
            }
            if (!this.welfareName.equals("")) {
                output.writeString(12, this.welfareName);
            }
            if (this.countNum != 0) {
                output.writeInt32(13, this.countNum);
            }
            // Null entries are skipped here and in computeSerializedSize, so they are dropped on a
            // round trip.
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            if (this.giftId != 0) {
                output.writeInt32(15, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(16, this.giftNum);
            }
            if (this.lotteryId != 0) {
                output.writeInt32(17, this.lotteryId);
            }
            if (this.redirect != 0) {
                output.writeInt32(18, this.redirect);
            }
            if (!this.redirectUrl.equals("")) {
                output.writeString(19, this.redirectUrl);
            }
            if (!this.remark.equals("")) {
                output.writeString(20, this.remark);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: id = 1 adds 2 bytes, one tag byte and one value byte. A negative int32
            // takes 10 value bytes because it is sign-extended to 64 bits.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.group != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.group);
            }
            if (this.relativeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.relativeId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            if (this.triggerNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.triggerNum);
            }
            if (this.triggerType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.triggerType);
            }
            if (this.triggerRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.triggerRate);
            }
            if (this.numLimit != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.numLimit);
            }
            if (this.prepose != null && this.prepose.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.prepose.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.prepose[i]);
                }
                size += dataSize;
                // Field 9's tag (72) fits in one byte, so each unpacked element costs one tag byte
                // plus its varint. Example: prepose = {5, 300} gives dataSize 1 + 2 = 3, plus 2
                // tag bytes, 5 in all.
                size += 1 * this.prepose.length;
            }
            if (this.billType != null && this.billType.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.billType.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.billType[i]);
                }
                size += dataSize;
                // Field 10's tag (80) is also a single byte, matching the per-element tags written
                // by writeTo.
                size += 1 * this.billType.length;
            }
            if (this.skipId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.skipId);
            }
            if (!this.welfareName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.welfareName);
            }
            if (this.countNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.countNum);
            }
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.giftNum);
            }
            if (this.lotteryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.lotteryId);
            }
            if (this.redirect != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.redirect);
            }
            if (!this.redirectUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.redirectUrl);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.remark);
            }
            return size;
        }

        /**
         * Reads fields until the end of input (tag 0) or an end-group tag. Scalars and strings
         * overwrite the current value, so the last occurrence wins. Repeated fields append to what
         * is already there. Each tag is the field number shifted left 3 bits ORed with the wire
         * type, e.g. 72 = 9<<3 | 0 and 74 = 9<<3 | 2.
         */
        @Override
        public JmConfWelfare mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result means an end-group tag, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.group = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.relativeId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.triggerNum = input.readInt64();
                        break;
                    }
                    case 48: {
                        this.triggerType = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.triggerRate = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.numLimit = input.readInt64();
                        break;
                    }
                    case 72: {
                        // Counts this value and the run of tags equal to 72 directly after it,
                        // then rewinds to the first value, so the array grows once per run instead
                        // of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int i = this.prepose == null ? 0 : this.prepose.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prepose, 0, newArray, 0, i);
                        }
                        // Between values, readTag consumes the next tag 72, which the count has
                        // shown is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.prepose = newArray;
                        break;
                    }
                    // Packed form of field 9: a length prefix followed by varints without tags.
                    case 74: {
                        int length = input.readRawVarint32();
                        // The limit keeps the reads inside this field's bytes. popLimit restores
                        // the outer limit once they are done.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values so the array is allocated once. The
                        // rewind lets the second pass read them again.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.prepose == null ? 0 : this.prepose.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prepose, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i++] = input.readInt32();
                        }
                        this.prepose = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Unpacked field 10, gathered in runs the same way as field 9.
                    case 80: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                        int i = this.billType == null ? 0 : this.billType.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.billType, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.billType = newArray;
                        break;
                    }
                    // Packed form of field 10, handled the same way as field 9.
                    case 82: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.billType == null ? 0 : this.billType.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.billType, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i++] = input.readInt32();
                        }
                        this.billType = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 88: {
                        this.skipId = input.readInt64();
                        break;
                    }
                    case 98: {
                        this.welfareName = input.readString();
                        break;
                    }
                    case 104: {
                        this.countNum = input.readInt32();
                        break;
                    }
                    // Each award is length-delimited and parsed into a new message. Consecutive
                    // tag-114 entries are gathered in one resize, as for field 9.
                    case 114: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = this.awards == null ? 0 : this.awards.length;
                        JmConfNewAwardCustomAward[] newArray = new JmConfNewAwardCustomAward[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.awards, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmConfNewAwardCustomAward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmConfNewAwardCustomAward();
                        input.readMessage(newArray[i]);
                        this.awards = newArray;
                        break;
                    }
                    case 120: {
                        this.giftId = input.readInt32();
                        break;
                    }
                    // Field numbers from 16 on need a two-byte tag: 128 = 16<<3.
                    case 128: {
                        this.giftNum = input.readInt32();
                        break;
                    }
                    case 136: {
                        this.lotteryId = input.readInt32();
                        break;
                    }
                    case 144: {
                        this.redirect = input.readInt32();
                        break;
                    }
                    case 154: {
                        this.redirectUrl = input.readString();
                        break;
                    }
                    case 162: {
                        this.remark = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a freshly cleared message. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static JmConfWelfare parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfWelfare(), data);
        }

        /**
         * Starts from a fresh message and reads until the end of input or an end-group tag.
         */
        public static JmConfWelfare parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmConfWelfare().mergeFrom(input);
        }
    }

    /**
     * Award display entry, with the same default-skipping encoding as JmConfWelfare.
     */
    public static final class JmConfActAwardShow extends MessageNano {

        private static volatile JmConfActAwardShow[] _emptyArray;

        public static JmConfActAwardShow[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfActAwardShow[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 id = 1;
        public int id;

        // string name = 2;
        public String name;

        // int32 act_id = 3;
        public int actId;

        // int32 rel_id = 4;
        public int relId;

        // int32 giftId = 5;
        public int giftId;

        // int32 giftNum = 6;
        public int giftNum;

        // string picture = 7;
        public String picture;

        // string thumbnail = 8;
        public String thumbnail;

        // int32 sort = 9;
        public int sort;

        // string msg = 10;
        public String msg;

        // string remark = 11;
        public String remark;

        public JmConfActAwardShow() {
            clear();
        }

        /**
         * Resets fields to zero or "" and marks the cached size unknown. Strings must stay
         * non-null for writeTo and computeSerializedSize.
         */
        public JmConfActAwardShow clear() {
            id = 0;
            name = "";
            actId = 0;
            relId = 0;
            giftId = 0;
            giftNum = 0;
            picture = "";
            thumbnail = "";
            sort = 0;
            msg = "";
            remark = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Must write exactly the fields that computeSerializedSize counts, under the same
         * conditions.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.actId != 0) {
                output.writeInt32(3, this.actId);
            }
            if (this.relId != 0) {
                output.writeInt32(4, this.relId);
            }
            if (this.giftId != 0) {
                output.writeInt32(5, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(6, this.giftNum);
            }
            if (!this.picture.equals("")) {
                output.writeString(7, this.picture);
            }
            if (!this.thumbnail.equals("")) {
                output.writeString(8, this.thumbnail);
            }
            if (this.sort != 0) {
                output.writeInt32(9, this.sort);
            }
            if (!this.msg.equals("")) {
                output.writeString(10, this.msg);
            }
            if (!this.remark.equals("")) {
                output.writeString(11, this.remark);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.actId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.actId);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.relId);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.giftNum);
            }
            if (!this.picture.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.picture);
            }
            if (!this.thumbnail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.thumbnail);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.sort);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.msg);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.remark);
            }
            return size;
        }

        /**
         * Tag numbers here belong to this message only. 72 is sort (field 9, varint) and 82 is msg
         * (field 10, length-delimited), unlike the repeated fields with those tags in
         * JmConfWelfare.
         */
        @Override
        public JmConfActAwardShow mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result means an end-group tag, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.actId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.relId = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.giftId = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.giftNum = input.readInt32();
                        break;
                    }
                    case 58: {
                        this.picture = input.readString();
                        break;
                    }
                    case 66: {
                        this.thumbnail = input.readString();
                        break;
                    }
                    case 72: {
                        this.sort = input.readInt32();
                        break;
                    }
                    case 82: {
                        this.msg = input.readString();
                        break;
                    }
                    case 90: {
                        this.remark = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a freshly cleared message. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static JmConfActAwardShow parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfActAwardShow(), data);
        }

        public static JmConfActAwardShow parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmConfActAwardShow().mergeFrom(input);
        }
    }

    /**
     * Message with scalar fields 1 to 6 and 10, embedded messages 7 and 9, and repeated message
     * field 8.
     */
    public static final class JmActivity extends MessageNano {
        private static volatile JmActivity[] _emptyArray;
        public JmConfActPage actPage;
        public long endTime;
        public int id;
        public int isLimit;
        public String name;
        public JmRelActivity[] rel;
        public JmActivityResource resource;
        public long startTime;
        public boolean status;
        public int type;

        public JmActivity() {
            clear();
        }
        
        /**
         * All callers share the same zero-length array. The volatile field plus the second null
         * check under the lock make sure only one instance is created.
         */
        public static JmActivity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActivity[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException rather than returning a partial
         * message.
         */
        public static JmActivity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmActivity(), data);
        }
        
        /**
         * clear resets every field to the value that is not serialized and sets cachedSize to -1,
         * which marks the size as not yet computed. rel gets the shared empty array rather than
         * null.
         */
        public JmActivity clear() {
            this.id = 0;
            this.name = "";
            this.status = false;
            this.type = 0;
            this.startTime = 0L;
            this.endTime = 0L;
            this.resource = null;
            this.rel = JmRelActivity.emptyArray();
            this.actPage = null;
            this.isLimit = 0;
            this.cachedSize = -1;
            return this;
        }
        
        /**
         * This must count exactly what writeTo emits, field by field under the same conditions.
         * Otherwise the cached size and the written bytes disagree. For example, id = 150 adds 1
         * tag byte plus 2 varint bytes, 3 in all.
         */
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            // Fields at their default (0, false, empty string, null) are left out of the output,
            // and a reader sees the default.
            if (this.id != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            // name must be non-null here and in writeTo, because equals is called on it.
            if (!this.name.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            if (this.status)
                i += CodedOutputByteBufferNano.computeBoolSize(3, this.status);
            if (this.type != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            // startTime and endTime are int64 varints. Values near zero take few bytes, and a
            // negative value always takes 10.
            if (this.startTime != 0L)
                i += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
            if (this.endTime != 0L)
                i += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            if (this.resource != null)
                i += CodedOutputByteBufferNano.computeMessageSize(7, this.resource);
            // Null entries in rel are skipped, so the encoded count can be smaller than
            // rel.length.
            if (this.rel != null && this.rel.length > 0) {
                for (int i2 = 0; i2 < this.rel.length; i2++) {
                    JmRelActivity jmRelActivity = this.rel[i2];
                    if (jmRelActivity != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(8, jmRelActivity);
                }
            }
            if (this.actPage != null)
                i += CodedOutputByteBufferNano.computeMessageSize(9, this.actPage);
            if (this.isLimit != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(10, this.isLimit);
            return i;
        }
        
        /**
         * Fields are written in ascending field number, and the base class output goes last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.id != 0)
                codedOutputByteBufferNano.writeInt32(1, this.id);
            if (!this.name.equals(""))
                codedOutputByteBufferNano.writeString(2, this.name);
            if (this.status)
                codedOutputByteBufferNano.writeBool(3, this.status);
            if (this.type != 0)
                codedOutputByteBufferNano.writeInt32(4, this.type);
            if (this.startTime != 0L)
                codedOutputByteBufferNano.writeInt64(5, this.startTime);
            if (this.endTime != 0L)
                codedOutputByteBufferNano.writeInt64(6, this.endTime);
            if (this.resource != null)
                codedOutputByteBufferNano.writeMessage(7, this.resource);
            if (this.rel != null && this.rel.length > 0) {
                for (int i = 0; i < this.rel.length; i++) {
                    JmRelActivity jmRelActivity = this.rel[i];
                    if (jmRelActivity != null)
                        codedOutputByteBufferNano.writeMessage(8, jmRelActivity);
                }
            }
            if (this.actPage != null)
                codedOutputByteBufferNano.writeMessage(9, this.actPage);
            if (this.isLimit != 0)
                codedOutputByteBufferNano.writeInt32(10, this.isLimit);
            super.writeTo(codedOutputByteBufferNano);
        }
        
        public static JmActivity parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return (new JmActivity()).mergeFrom(codedInputByteBufferNano);
        }
        
        @Override
        public JmActivity mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is
                // field 2 length-delimited, and 58, 66 and 74 are message fields 7, 8 and 9.
                int i = codedInputByteBufferNano.readTag();
                switch (i) {
                    // parseUnknownField skips a field this class does not know and returns true.
                    // On false, parsing stops and returns what has been merged so far.
                    default:
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, i)) {
                            continue;
                        }
                        return this;
                    // readTag returns 0 at the end of input, which ends the message normally.
                    case 0:
                        return this;
                    // Scalar fields take the last value seen when a tag repeats.
                    case 8:
                        this.id = codedInputByteBufferNano.readInt32();
                        continue;
                    case 18:
                        this.name = codedInputByteBufferNano.readString();
                        continue;
                    case 24:
                        this.status = codedInputByteBufferNano.readBool();
                        continue;
                    // Tag 32 is field 4 as a varint. Only 0, 1 and 2 are stored. Any other value
                    // is read and dropped without being kept as an unknown field, so type keeps
                    // its previous value.
                    case 32:
                        i = codedInputByteBufferNano.readInt32();
                        switch (i) {
                            default:
                                continue;
                            case 0:
                            case 1:
                            case 2:
                                this.type = i;
                                continue;
                        }
                    case 40:
                        this.startTime = codedInputByteBufferNano.readInt64();
                        continue;
                    case 48:
                        this.endTime = codedInputByteBufferNano.readInt64();
                        continue;
                    // When resource is already set, the incoming bytes are merged into it rather
                    // than replacing it. The same holds for actPage.
                    case 58:
                        if (this.resource == null)
                            this.resource = new JmActivityResource();
                        codedInputByteBufferNano.readMessage(this.resource);
                        continue;
                    case 66: {
                        // This counts how many tag-66 entries follow in an unbroken run, then
                        // rewinds to the first payload. Later runs of the same field append to
                        // what earlier runs already stored.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 66);
                        JmRelActivity[] arrayOfJmRelActivity = this.rel;
                        if (arrayOfJmRelActivity == null) {
                            i = 0;
                        } else {
                            i = arrayOfJmRelActivity.length;
                        }
                        // The new array holds the old elements plus the new ones. For example, 2
                        // elements already stored and 3 more on the wire give a length of 5, and
                        // the new elements fill indices 2 to 4.
                        JmRelActivity[] arrayOfJmRelActivity2 = new JmRelActivity[arrayLength + i];
                        if (i != 0)
                            System.arraycopy(arrayOfJmRelActivity, 0, arrayOfJmRelActivity2, 0, i);
                        // Every element but the last is read here. The readTag call after each one
                        // consumes the repeated tag that getRepeatedFieldArrayLength already
                        // counted, so the next element's payload comes next.
                        while (i < arrayOfJmRelActivity2.length - 1) {
                            arrayOfJmRelActivity2[i] = new JmRelActivity();
                            codedInputByteBufferNano.readMessage(arrayOfJmRelActivity2[i]);
                            codedInputByteBufferNano.readTag();
                            i++;
                        }
                        // The last element is read without calling readTag, so the tag after the
                        // run is left for the outer loop. Calling readTag here would drop whatever
                        // field follows.
                        arrayOfJmRelActivity2[i] = new JmRelActivity();
                        codedInputByteBufferNano.readMessage(arrayOfJmRelActivity2[i]);
                        this.rel = arrayOfJmRelActivity2;
                        continue;
                    }
                    case 74:
                        if (this.actPage == null)
                            this.actPage = new JmConfActPage();
                        codedInputByteBufferNano.readMessage(this.actPage);
                        continue;
                    // The break here only leaves the switch, so the while loop reads the next tag,
                    // just as continue would.
                    case 80:
                        this.isLimit = codedInputByteBufferNano.readInt32();
                        break;
                }
            }
        }
    }
    /**
     * Message holding two repeated message fields: awards (field 1, tag 10) and awardShows (field
     * 2, tag 18).
     */
    public static final class JmConfNewAward extends MessageNano {
        private static volatile JmConfNewAward[] _emptyArray;
        public JmConfActAwardShow[] awardShows;
        public JmConfNewAwardCustomAward[] awards;

        public JmConfNewAward() {
            clear();
        }
        
        public static JmConfNewAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfNewAward[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static JmConfNewAward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfNewAward(), data);
        }
        
        public JmConfNewAward clear() {
            this.awards = JmConfNewAwardCustomAward.emptyArray();
            this.awardShows = JmConfActAwardShow.emptyArray();
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.awards != null && this.awards.length > 0) {
                for (int i2 = 0; i2 < this.awards.length; i2++) {
                    JmConfNewAwardCustomAward jmConfNewAwardCustomAward = this.awards[i2];
                    if (jmConfNewAwardCustomAward != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(1, jmConfNewAwardCustomAward);
                }
            }
            // i2 is first set to the running total and is then reused as the loop counter. It is
            // reset to i after the loop, so the value returned is always the full total, including
            // when awardShows is null or empty.
            int i2 = i;
            if (this.awardShows != null) {
                i2 = i;
                if (this.awardShows.length > 0) {
                    for (i2 = 0; i2 < this.awardShows.length; i2++) {
                        JmConfActAwardShow jmConfActAwardShow = this.awardShows[i2];
                        if (jmConfActAwardShow != null)
                            i += CodedOutputByteBufferNano.computeMessageSize(2, jmConfActAwardShow);
                    }
                    i2 = i;
                }
            }
            return i2;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward jmConfNewAwardCustomAward = this.awards[i];
                    if (jmConfNewAwardCustomAward != null)
                        codedOutputByteBufferNano.writeMessage(1, jmConfNewAwardCustomAward);
                }
            }
            // Field 1 entries are all written before field 2 entries, matching the order summed in
            // computeSerializedSize.
            if (this.awardShows != null && this.awardShows.length > 0) {
                for (int i = 0; i < this.awardShows.length; i++) {
                    JmConfActAwardShow jmConfActAwardShow = this.awardShows[i];
                    if (jmConfActAwardShow != null)
                        codedOutputByteBufferNano.writeMessage(2, jmConfActAwardShow);
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
        
        public static JmConfNewAward parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return (new JmConfNewAward()).mergeFrom(codedInputByteBufferNano);
        }
        
        /**
         * Runs of tag 10 or tag 18 are appended to the existing awards or awardShows arrays. Any
         * other nonzero tag is skipped as unknown.
         */
        @Override
        public JmConfNewAward mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int i = codedInputByteBufferNano.readTag();
                if (i == 0)
                    return this;
                if (i != 10) {
                    if (i != 18) {
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, i))
                            continue;
                        return this;
                    }
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                    JmConfActAwardShow[] arrayOfJmConfActAwardShow = this.awardShows;
                    if (arrayOfJmConfActAwardShow == null) {
                        i = 0;
                    } else {
                        i = arrayOfJmConfActAwardShow.length;
                    }
                    JmConfActAwardShow[] arrayOfJmConfActAwardShow2 = new JmConfActAwardShow[arrayLength + i];
                    if (i != 0)
                        System.arraycopy(arrayOfJmConfActAwardShow, 0, arrayOfJmConfActAwardShow2, 0, i);
                    // As in JmActivity, readTag after each element except the last consumes the
                    // counted repeated tag. The final element leaves the following tag for the
                    // outer loop.
                    while (i < arrayOfJmConfActAwardShow2.length - 1) {
                        arrayOfJmConfActAwardShow2[i] = new JmConfActAwardShow();
                        codedInputByteBufferNano.readMessage(arrayOfJmConfActAwardShow2[i]);
                        codedInputByteBufferNano.readTag();
                        i++;
                    }
                    arrayOfJmConfActAwardShow2[i] = new JmConfActAwardShow();
                    codedInputByteBufferNano.readMessage(arrayOfJmConfActAwardShow2[i]);
                    this.awardShows = arrayOfJmConfActAwardShow2;
                    continue;
                }
                // This is reached only for tag 10 (field 1). The same count, grow, copy and read
                // steps are applied to awards.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                JmConfNewAwardCustomAward[] arrayOfJmConfNewAwardCustomAward = this.awards;
                if (arrayOfJmConfNewAwardCustomAward == null) {
                    i = 0;
                } else {
                    i = arrayOfJmConfNewAwardCustomAward.length;
                }
                JmConfNewAwardCustomAward[] arrayOfJmConfNewAwardCustomAward2 = new JmConfNewAwardCustomAward[arrayLength + i];
                if (i != 0)
                    System.arraycopy(arrayOfJmConfNewAwardCustomAward, 0, arrayOfJmConfNewAwardCustomAward2, 0, i);
                while (i < arrayOfJmConfNewAwardCustomAward2.length - 1) {
                    arrayOfJmConfNewAwardCustomAward2[i] = new JmConfNewAwardCustomAward();
                    codedInputByteBufferNano.readMessage(arrayOfJmConfNewAwardCustomAward2[i]);
                    codedInputByteBufferNano.readTag();
                    i++;
                }
                arrayOfJmConfNewAwardCustomAward2[i] = new JmConfNewAwardCustomAward();
                codedInputByteBufferNano.readMessage(arrayOfJmConfNewAwardCustomAward2[i]);
                this.awards = arrayOfJmConfNewAwardCustomAward2;
            }
        }
    }
    /**
     * Flat message with fields 1 to 8: int32 ids, int64 price and num, and four string fields.
     */
    public static final class JmConfNewAwardCustomAward extends MessageNano {
        private static volatile JmConfNewAwardCustomAward[] _emptyArray;
        public int awardId;
        
        public String awardName;
        
        public long num;
        
        public String picture;
        
        public long price;
        
        public int prizeId;
        
        public String remark;
        
        public String unit;

        public JmConfNewAwardCustomAward() {
            clear();
        }
        
        public static JmConfNewAwardCustomAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfNewAwardCustomAward[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static JmConfNewAwardCustomAward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfNewAwardCustomAward(), data);
        }
        
        public JmConfNewAwardCustomAward clear() {
            this.awardId = 0;
            this.awardName = "";
            this.prizeId = 0;
            this.picture = "";
            this.remark = "";
            this.price = 0L;
            this.num = 0L;
            this.unit = "";
            this.cachedSize = -1;
            return this;
        }
        
        /**
         * Strings are compared with equals, so awardName, picture, remark and unit must all be
         * non-null before the size is computed or the message is written.
         */
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.awardId != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(1, this.awardId);
            if (!this.awardName.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(2, this.awardName);
            if (this.prizeId != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(3, this.prizeId);
            if (!this.picture.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(4, this.picture);
            if (!this.remark.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(5, this.remark);
            if (this.price != 0L)
                i += CodedOutputByteBufferNano.computeInt64Size(6, this.price);
            if (this.num != 0L)
                i += CodedOutputByteBufferNano.computeInt64Size(7, this.num);
            // j equals i unless unit is non-empty, in which case it adds unit's encoded size as
            // field 8.
            int j = i;
            if (!this.unit.equals(""))
                j = i + CodedOutputByteBufferNano.computeStringSize(8, this.unit);
            return j;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.awardId != 0)
                codedOutputByteBufferNano.writeInt32(1, this.awardId);
            if (!this.awardName.equals(""))
                codedOutputByteBufferNano.writeString(2, this.awardName);
            if (this.prizeId != 0)
                codedOutputByteBufferNano.writeInt32(3, this.prizeId);
            if (!this.picture.equals(""))
                codedOutputByteBufferNano.writeString(4, this.picture);
            if (!this.remark.equals(""))
                codedOutputByteBufferNano.writeString(5, this.remark);
            if (this.price != 0L)
                codedOutputByteBufferNano.writeInt64(6, this.price);
            if (this.num != 0L)
                codedOutputByteBufferNano.writeInt64(7, this.num);
            if (!this.unit.equals(""))
                codedOutputByteBufferNano.writeString(8, this.unit);
            super.writeTo(codedOutputByteBufferNano);
        }
        
        public static JmConfNewAwardCustomAward parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return (new JmConfNewAwardCustomAward()).mergeFrom(codedInputByteBufferNano);
        }
        
        @Override
        public JmConfNewAwardCustomAward mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int i = codedInputByteBufferNano.readTag();
                if (i == 0)
                    return this;
                // Tags checked in order: 8 awardId, 18 awardName, 24 prizeId, 34 picture, 42
                // remark, 48 price, 56 num, 66 unit. Each value overwrites the previous one.
                if (i == 8) {
                    this.awardId = codedInputByteBufferNano.readInt32();
                    continue;
                }
                // The final readString for awardName runs only when the tag is 18, since every
                // other tag has already continued or returned.
                if (i != 18) {
                    if (i != 24) {
                        if (i != 34) {
                            if (i != 42) {
                                if (i != 48) {
                                    if (i != 56) {
                                        if (i != 66) {
                                            if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, i))
                                                continue;
                                            return this;
                                        }
                                        this.unit = codedInputByteBufferNano.readString();
                                        continue;
                                    }
                                    this.num = codedInputByteBufferNano.readInt64();
                                    continue;
                                }
                                this.price = codedInputByteBufferNano.readInt64();
                                continue;
                            }
                            this.remark = codedInputByteBufferNano.readString();
                            continue;
                        }
                        this.picture = codedInputByteBufferNano.readString();
                        continue;
                    }
                    this.prizeId = codedInputByteBufferNano.readInt32();
                    continue;
                }
                this.awardName = codedInputByteBufferNano.readString();
            }
        }
    }

// Protobuf-nano message types for activities and their tasks.
    /**
     * Message with field numbers 1 to 9. Fields equal to their defaults are not written, so after
     * parsing a zero or empty value looks the same as an absent field.
     */
    public static final class JmRelActivity extends MessageNano {
        public int id;  // 活动ID
        public String name;  // 活动名称
        public int type;  // 活动类型
        public int[] giftId;
        public JmActivityTask[] tasks;  // 任务
        public long startTime;  // 活动开始时间
        public long endTime;  // 活动结束时间
        public long guaranteedTimes;
        public int gender;  // 性别

        /**
         * Starts every new message at the defaults, with its cached size marked as not yet
         * computed.
         */
        public JmRelActivity() {
            clear();
        }

        /**
         * Shared zero-length array used as the default for tasks fields. Its length is zero, so
         * sharing it between messages cannot mix up elements.
         */
        public static JmRelActivity[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {  // Double-checked locking to avoid allocating arrays when not needed.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRelActivity[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile JmRelActivity[] _emptyArray;

        /**
         * Parses a whole buffer into a fresh message. Malformed or truncated data throws instead
         * of returning a partly filled message.
         */
        public static JmRelActivity parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRelActivity(), data);
        }

        /**
         * Clears the message.
         */
        public JmRelActivity clear() {
            // Every field is set back to the exact value that writeTo skips.
            id = 0;
            name = "";
            type = 0;
            giftId = WireFormatNano.EMPTY_INT_ARRAY;
            tasks = JmActivityTask.emptyArray();
            startTime = 0L;
            endTime = 0L;
            guaranteedTimes = 0L;
            gender = 0;
            // -1 marks the cached size as stale, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo field by field. If a condition changes in one method, it must change
            // in the other. Otherwise the length prefix an enclosing message writes will not match
            // the bytes that follow.
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            // name must be non-null here and in writeTo, because equals is called on it.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            // Each unpacked element carries its own tag. Tag 32 is below 128, so every tag takes
            // one byte.
            if (giftId != null && giftId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < giftId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(giftId[i]);
                }
                size += dataSize;
                // Example: {1, 300} takes 1 + 2 data bytes plus 2 tag bytes, 5 in all. A negative
                // element takes 10 data bytes.
                size += 1 * giftId.length;
            }
            // Null elements are skipped here and in writeTo, so both methods count the same
            // messages.
            if (tasks != null && tasks.length > 0) {
                for (int i = 0; i < tasks.length; i++) {
                    JmActivityTask element = tasks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, endTime);
            }
            if (guaranteedTimes != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, guaranteedTimes);
            }
            if (gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, gender);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending field-number order.
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // giftId is always written unpacked, one tag 32 per element. mergeFrom also accepts
            // the packed form under tag 34.
            if (giftId != null && giftId.length > 0) {
                for (int i = 0; i < giftId.length; i++) {
                    output.writeInt32(4, giftId[i]);
                }
            }
            if (tasks != null && tasks.length > 0) {
                for (int i = 0; i < tasks.length; i++) {
                    JmActivityTask element = tasks[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (startTime != 0L) {
                output.writeInt64(6, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(7, endTime);
            }
            if (guaranteedTimes != 0L) {
                output.writeInt64(8, guaranteedTimes);
            }
            if (gender != 0) {
                output.writeInt32(9, gender);
            }
            // The base class contribution is written last, just as its size is counted first in
            // computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public JmRelActivity mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tags until the input ends (tag 0) or an end-group tag is found. Scalar fields
            // are overwritten, while repeated fields are appended to their current contents. A tag
            // is the field number shifted left 3 bits, OR the wire type. For example, 18 = 2 << 3
            // | 2 is the length-delimited name.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped. The call returns false only for an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        // Values outside 0 to 7 are dropped, and type keeps its previous value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        // Counts the run of consecutive tag-32 entries starting here, so the array
                        // grows once per run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = giftId == null ? 0 : giftId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftId, 0, newArray, 0, i);
                        }
                        // readTag between elements consumes the next tag 32 of the run. After the
                        // last element, the tag that follows is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        giftId = newArray;
                        break;
                    }
                    // 34 = 4 << 3 | 2 is giftId in packed form. A first pass within the length
                    // limit counts the varints, then the reader rewinds and a second pass stores
                    // them into an array of exact size.
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = giftId == null ? 0 : giftId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        giftId = newArray;
                        // Restores the enclosing limit so that parsing continues after the packed
                        // block.
                        input.popLimit(limit);
                        break;
                    }
                    case 42: {
                        // 42 = 5 << 3 | 2. Each element is read into a new JmActivityTask, so
                        // earlier elements are never overwritten.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = tasks == null ? 0 : tasks.length;
                        JmActivityTask[] newArray = new JmActivityTask[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tasks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmActivityTask();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmActivityTask();
                        input.readMessage(newArray[i]);
                        tasks = newArray;
                        break;
                    }
                    case 48: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 56: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 64: {
                        guaranteedTimes = input.readInt64();
                        break;
                    }
                    case 72: {
                        gender = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Reads until the input ends, so the input must hold exactly this one message.
         */
        public static JmRelActivity parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmRelActivity().mergeFrom(input);
        }
    }

    /**
     * Task inside an activity, with field numbers 1 to 11. As in JmRelActivity, default values are
     * omitted on write.
     */
    public static final class JmActivityTask extends MessageNano {
        public int id;  // ID
        public String name;  // 名称
        public int type;  // 类型
        public int[] triggerId;
        public int triggerType;  // 触发类型
        public long triggerPoint;  // 触发点
        public int triggerPointType;  // 触发点类型
        public JmInt32s[] reward;
        public JmInt32s[] roomReward;  // 房间奖励
        public long playerAwardPoint;  // 玩家积分
        public long roomAwardPoint;  // 房间积分

        public JmActivityTask() {
            clear();
        }

        /**
         * Shared zero-length default for tasks arrays. Sharing is harmless because it has no
         * elements.
         */
        public static JmActivityTask[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {  // Double-checked locking to avoid allocating arrays when not needed.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActivityTask[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile JmActivityTask[] _emptyArray;

        public static JmActivityTask parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmActivityTask(), data);
        }

        /**
         * Clears the message.
         */
        public JmActivityTask clear() {
            id = 0;
            name = "";
            type = 0;
            triggerId = WireFormatNano.EMPTY_INT_ARRAY;
            triggerType = 0;
            triggerPoint = 0L;
            triggerPointType = 0;
            reward = JmInt32s.emptyArray();
            roomReward = JmInt32s.emptyArray();
            playerAwardPoint = 0L;
            roomAwardPoint = 0L;
            // -1 forces the size to be recomputed before the next write.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must stay in step with writeTo, including the null-element skips for reward and
            // roomReward.
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            // Same sizing as giftId. Tag 32 takes one byte per element, and each negative value
            // adds 10 data bytes.
            if (triggerId != null && triggerId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < triggerId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(triggerId[i]);
                }
                size += dataSize;
                size += 1 * triggerId.length;
            }
            if (triggerType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, triggerType);
            }
            if (triggerPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, triggerPoint);
            }
            if (triggerPointType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, triggerPointType);
            }
            if (reward != null && reward.length > 0) {
                for (int i = 0; i < reward.length; i++) {
                    JmInt32s element = reward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (roomReward != null && roomReward.length > 0) {
                for (int i = 0; i < roomReward.length; i++) {
                    JmInt32s element = roomReward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (playerAwardPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, playerAwardPoint);
            }
            if (roomAwardPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, roomAwardPoint);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // Written unpacked, one tag 32 per element, even if the array was read from packed
            // input.
            if (triggerId != null && triggerId.length > 0) {
                for (int i = 0; i < triggerId.length; i++) {
                    output.writeInt32(4, triggerId[i]);
                }
            }
            if (triggerType != 0) {
                output.writeInt32(5, triggerType);
            }
            if (triggerPoint != 0L) {
                output.writeInt64(6, triggerPoint);
            }
            if (triggerPointType != 0) {
                output.writeInt32(7, triggerPointType);
            }
            if (reward != null && reward.length > 0) {
                for (int i = 0; i < reward.length; i++) {
                    JmInt32s element = reward[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (roomReward != null && roomReward.length > 0) {
                for (int i = 0; i < roomReward.length; i++) {
                    JmInt32s element = roomReward[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (playerAwardPoint != 0L) {
                output.writeInt64(10, playerAwardPoint);
            }
            if (roomAwardPoint != 0L) {
                output.writeInt64(11, roomAwardPoint);
            }
            // The base class contribution is written last, matching computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public JmActivityTask mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Same tag loop as JmRelActivity. Repeated fields append across merges instead of
            // replacing.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        // Accepts 0 to 4, 6 and 7. The value 5 and anything else are dropped, and
                        // type is left unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 6:
                            case 7:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        // The run length is counted up front. The loop below consumes the tag
                        // between elements but not after the last one.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = triggerId == null ? 0 : triggerId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(triggerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        triggerId = newArray;
                        break;
                    }
                    // Packed triggerId: elements are counted in one pass, the reader rewinds, then
                    // they are read into an array of exact size.
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = triggerId == null ? 0 : triggerId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(triggerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        triggerId = newArray;
                        // Must follow the reads, or the fields after the packed block would still
                        // be bounded by its limit.
                        input.popLimit(limit);
                        break;
                    }
                    // 40 = 5 << 3 | 0. Only 0 to 3 are kept. Other values are dropped and
                    // triggerType is left unchanged.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                triggerType = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        triggerPoint = input.readInt64();
                        break;
                    }
                    // 56 = 7 << 3 | 0. Only 0 to 2 are kept for triggerPointType.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                triggerPointType = value;
                                break;
                        }
                        break;
                    }
                    // 66 = 8 << 3 | 2, the reward entries. Each element is a new JmInt32s read
                    // within its own length prefix.
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = reward == null ? 0 : reward.length;
                        JmInt32s[] newArray = new JmInt32s[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reward, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmInt32s();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmInt32s();
                        input.readMessage(newArray[i]);
                        reward = newArray;
                        break;
                    }
                    // 74 = 9 << 3 | 2, the roomReward entries. These are appended after any
                    // already present.
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = roomReward == null ? 0 : roomReward.length;
                        JmInt32s[] newArray = new JmInt32s[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomReward, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmInt32s();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmInt32s();
                        input.readMessage(newArray[i]);
                        roomReward = newArray;
                        break;
                    }
                    // 80 = 10 << 3 | 0. Tags for fields up to 15 still fit in one byte, which the
                    // one-byte-per-tag count above relies on.
                    case 80: {
                        playerAwardPoint = input.readInt64();
                        break;
                    }
                    case 88: {
                        roomAwardPoint = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Reads until the input ends, so a caller must bound the input to a single message.
         */
        public static JmActivityTask parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmActivityTask().mergeFrom(input);
        }
    }

    /**
     * Zero, false and "" count as unset. They are never written, so a receiver can't tell an
     * explicit default from an absent field.
     */
    public static final class JmActivityResource extends MessageNano {
        /**
         * volatile plus the second null check under the lock means all callers see the one array
         * once it has been created.
         */
        private static volatile JmActivityResource[] _emptyArray;
        public String activityUrl;
        public String cardBackground;
        public String enterBackground;
        public String enterSmallBackground;
        public int location;
        public String pcEnterBackground;
        public boolean playerPageStatus;
        public int playerPageType;
        public String playerPageUrl;
        public String progressColor;
        public int roomsubinfoShow;
        public int weight;

        public static JmActivityResource[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActivityResource[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmActivityResource() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. A cachedSize of -1
         * marks the stored size as stale, so it is computed again on next use.
         */
        public JmActivityResource clear() {
            this.location = 0;
            this.activityUrl = "";
            this.progressColor = "";
            this.enterBackground = "";
            this.enterSmallBackground = "";
            this.cardBackground = "";
            this.playerPageStatus = false;
            this.playerPageType = 0;
            this.playerPageUrl = "";
            this.roomsubinfoShow = 0;
            this.pcEnterBackground = "";
            this.weight = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.location != 0) {
                output.writeInt32(1, this.location);
            }
            if (!this.activityUrl.equals("")) {
                output.writeString(2, this.activityUrl);
            }
            if (!this.progressColor.equals("")) {
                output.writeString(3, this.progressColor);
            }
            if (!this.enterBackground.equals("")) {
                output.writeString(4, this.enterBackground);
            }
            if (!this.enterSmallBackground.equals("")) {
                output.writeString(5, this.enterSmallBackground);
            }
            if (!this.cardBackground.equals("")) {
                output.writeString(6, this.cardBackground);
            }
            if (this.playerPageStatus) {
                output.writeBool(7, this.playerPageStatus);
            }
            if (this.playerPageType != 0) {
                output.writeInt32(8, this.playerPageType);
            }
            if (!this.playerPageUrl.equals("")) {
                output.writeString(9, this.playerPageUrl);
            }
            if (this.roomsubinfoShow != 0) {
                output.writeInt32(10, this.roomsubinfoShow);
            }
            if (!this.pcEnterBackground.equals("")) {
                output.writeString(11, this.pcEnterBackground);
            }
            if (this.weight != 0) {
                output.writeInt32(12, this.weight);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.location != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.location);
            }
            if (!this.activityUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.activityUrl);
            }
            if (!this.progressColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.progressColor);
            }
            if (!this.enterBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.enterBackground);
            }
            if (!this.enterSmallBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.enterSmallBackground);
            }
            if (!this.cardBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.cardBackground);
            }
            if (this.playerPageStatus) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.playerPageStatus);
            }
            if (this.playerPageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.playerPageType);
            }
            if (!this.playerPageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.playerPageUrl);
            }
            if (this.roomsubinfoShow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.roomsubinfoShow);
            }
            if (!this.pcEnterBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.pcEnterBackground);
            }
            if (this.weight != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(12, this.weight);
            }
            return size;
        }

        @Override
        public JmActivityResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Only 0 to 4 are accepted for location. Any other value is read and
                        // dropped, which leaves the previous location in place rather than
                        // resetting it.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.location = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.activityUrl = input.readString();
                        break;
                    case 26:
                        this.progressColor = input.readString();
                        break;
                    case 34:
                        this.enterBackground = input.readString();
                        break;
                    case 42:
                        this.enterSmallBackground = input.readString();
                        break;
                    case 50:
                        this.cardBackground = input.readString();
                        break;
                    case 56:
                        this.playerPageStatus = input.readBool();
                        break;
                    case 64:
                        int value2 = input.readInt32();
                        // playerPageType accepts only 0 to 6; other values are read and discarded
                        // the same way.
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.playerPageType = value2;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 74:
                        this.playerPageUrl = input.readString();
                        break;
                    case 80:
                        int value3 = input.readInt32();
                        // roomsubinfoShow accepts only 0 to 2; other values are read and
                        // discarded.
                        switch (value3) {
                            case 0:
                            case 1:
                            case 2:
                                this.roomsubinfoShow = value3;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 90:
                        this.pcEnterBackground = input.readString();
                        break;
                    case 96:
                        // weight is stored as read, with no range check, so negative values are
                        // kept.
                        this.weight = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped and not retained, so serializing again drops
                        // them. Parsing stops early at a tag the library won't skip, such as an
                        // end-group tag.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Reads from the stream's current position until a 0 tag or a tag that cannot be skipped.
         */
        public static JmActivityResource parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmActivityResource().mergeFrom(input);
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException rather than a plain
         * IOException.
         */
        public static JmActivityResource parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmActivityResource(), data);
        }
    }

    /**
     * Holds one repeated int32 as field 1. It is written unpacked, one tag per element, but
     * mergeFrom reads both unpacked (tag 8) and packed (tag 10) input.
     */
    public static final class JmInt32s extends MessageNano {
        private static volatile JmInt32s[] _emptyArray;
        public int[] arr;

        public static JmInt32s[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmInt32s[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmInt32s() {
            clear();
        }

        public JmInt32s clear() {
            this.arr = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty array writes nothing, so an empty list and an unset one look the
            // same on the wire.
            if (this.arr != null && this.arr.length > 0) {
                for (int writeInt32 : this.arr) {
                    output.writeInt32(1, writeInt32);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.arr == null || this.arr.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (int element : this.arr) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Each element carries its own one-byte tag (8 fits in one byte), hence length * 1.
            // Example: {1, 300} takes 1 + 2 data bytes plus 2 tag bytes, 5 in all.
            return (size + dataSize) + (this.arr.length * 1);
        }

        @Override
        public JmInt32s mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Counts this element and the ones right after it that share tag 8, without
                    // consuming them, so the array is grown only once per run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // New elements go after any already present, so merging into a used object
                    // extends the array instead of replacing it.
                    int i = this.arr == null ? 0 : this.arr.length;
                    int[] newArr = new int[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.arr, 0, newArr, 0, i);
                    }
                    // Between consecutive elements the repeated tag 8 has to be consumed. The last
                    // value is read outside the loop, so the tag after it is left for the outer
                    // readTag.
                    while (i < newArr.length - 1) {
                        newArr[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArr[i] = input.readInt32();
                    this.arr = newArr;
                } else if (tag == 10) {
                    // Packed form: a length prefix bounds the run. The first pass only counts
                    // varints. The position is then rewound so the second pass can fill an array
                    // of exact size.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.arr == null ? 0 : this.arr.length;
                    int[] newArr2 = new int[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.arr, 0, newArr2, 0, i2);
                    }
                    while (i2 < newArr2.length) {
                        newArr2[i2] = input.readInt32();
                        i2++;
                    }
                    this.arr = newArr2;
                    // Restores the enclosing limit; without it, later fields would be read against
                    // the end of the packed run.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmInt32s parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmInt32s().mergeFrom(input);
        }

        public static JmInt32s parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmInt32s(), data);
        }
    }

    /**
     * type is field 1 and actId is a repeated int32 as field 2. actId is written unpacked but read
     * in either form: tag 16 unpacked, tag 18 packed.
     */
    public static final class JmNoticeActivity extends MessageNano {
        private static volatile JmNoticeActivity[] _emptyArray;
        public int[] actId;
        public int type;

        public static JmNoticeActivity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNoticeActivity[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNoticeActivity() {
            clear();
        }

        public JmNoticeActivity clear() {
            this.type = 0;
            this.actId = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.actId != null && this.actId.length > 0) {
                for (int writeInt32 : this.actId) {
                    output.writeInt32(2, writeInt32);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.actId == null || this.actId.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (int element : this.actId) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Tag 16 for field 2 also fits in one byte, so each element adds exactly 1 tag byte.
            return (size + dataSize) + (this.actId.length * 1);
        }

        @Override
        public JmNoticeActivity mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // type is stored as read, with no range filter.
                    this.type = input.readInt32();
                } else if (tag == 16) {
                    // Same one-pass unpacked read as in JmInt32s, appending to any existing
                    // elements.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.actId == null ? 0 : this.actId.length;
                    int[] newArr = new int[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.actId, 0, newArr, 0, i);
                    }
                    while (i < newArr.length - 1) {
                        newArr[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArr[i] = input.readInt32();
                    this.actId = newArr;
                } else if (tag == 18) {
                    // Same two-pass packed read as in JmInt32s: count, rewind, then fill.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.actId == null ? 0 : this.actId.length;
                    int[] newArr2 = new int[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.actId, 0, newArr2, 0, i2);
                    }
                    while (i2 < newArr2.length) {
                        newArr2[i2] = input.readInt32();
                        i2++;
                    }
                    this.actId = newArr2;
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmNoticeActivity parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNoticeActivity().mergeFrom(input);
        }

        public static JmNoticeActivity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNoticeActivity(), data);
        }
    }

    /**
     * limitNum, limitRange, useNum and limitCycle are fields 1 to 4 in that order. None is
     * range-checked, and any left at 0 is omitted on write.
     */
    public static final class JmLimitActData extends MessageNano {
        private static volatile JmLimitActData[] _emptyArray;
        public int limitCycle;
        public int limitNum;
        public int limitRange;
        public int useNum;

        public static JmLimitActData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLimitActData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLimitActData() {
            clear();
        }

        public JmLimitActData clear() {
            this.limitNum = 0;
            this.limitRange = 0;
            this.useNum = 0;
            this.limitCycle = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.limitNum != 0) {
                output.writeInt32(1, this.limitNum);
            }
            if (this.limitRange != 0) {
                output.writeInt32(2, this.limitRange);
            }
            if (this.useNum != 0) {
                output.writeInt32(3, this.useNum);
            }
            if (this.limitCycle != 0) {
                output.writeInt32(4, this.limitCycle);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.limitNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.limitNum);
            }
            if (this.limitRange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limitRange);
            }
            if (this.useNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.useNum);
            }
            if (this.limitCycle != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.limitCycle);
            }
            return size;
        }

        @Override
        public JmLimitActData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.limitNum = input.readInt32();
                } else if (tag == 16) {
                    this.limitRange = input.readInt32();
                } else if (tag == 24) {
                    this.useNum = input.readInt32();
                } else if (tag == 32) {
                    this.limitCycle = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmLimitActData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLimitActData().mergeFrom(input);
        }

        public static JmLimitActData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLimitActData(), data);
        }
    }
}
