package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmActivityCommon {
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
}
