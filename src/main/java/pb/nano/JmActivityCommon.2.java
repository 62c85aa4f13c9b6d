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
}
