package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmBillExt {

    /**
     * Message with a single int64 field, number 1. It is emitted only when non-zero.
     */
    public static final class JmBillOrderRedMsg extends MessageNano {
        private static volatile JmBillOrderRedMsg[] _emptyArray;
        public long unreadedNums;

        public static JmBillOrderRedMsg[] emptyArray() {
            // Double-checked locking. The field is volatile, so a thread that sees it non-null
            // also sees the finished zero-length array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderRedMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the whole array into a fresh instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static JmBillOrderRedMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderRedMsg(), data);
        }

        public JmBillOrderRedMsg() {
            clear();
        }

        public JmBillOrderRedMsg clear() {
            this.unreadedNums = 0L;
            // -1 marks the cached size as stale, so the next size request recomputes it after the
            // fields change.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long unreadedNums = this.unreadedNums;
            // Zero is the default and is not written, so a reader sees 0 either way.
            if (unreadedNums != 0) {
                output.writeInt64(1, unreadedNums);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long unreadedNums = this.unreadedNums;
            if (unreadedNums != 0) {
                // Negative values are encoded as ten-byte varints. computeInt64Size(1, -1) is 11,
                // while a value of 300 costs 3: one tag byte and two value bytes.
                return size + CodedOutputByteBufferNano.computeInt64Size(1, unreadedNums);
            }
            return size;
        }

        public JmBillOrderRedMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is used up, so parsing stops with every field read so far
                // kept.
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type, (1 << 3) | 0. A later occurrence
                // overwrites an earlier one.
                if (tag != 8) {
                    // parseUnknownField skips a field with no known number. It returns false on an
                    // end-group tag, and that ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.unreadedNums = input.readInt64();
                }
            }
        }

        public static JmBillOrderRedMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillOrderRedMsg().mergeFrom(input);
        }
    }

    /**
     * Message with a single bool field, number 1. It is emitted only when true.
     */
    public static final class JmBillOrderAcceptNewSetReq extends MessageNano {
        private static volatile JmBillOrderAcceptNewSetReq[] _emptyArray;
        public boolean onOff;

        public static JmBillOrderAcceptNewSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderAcceptNewSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderAcceptNewSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderAcceptNewSetReq(), data);
        }

        public JmBillOrderAcceptNewSetReq() {
            clear();
        }

        public JmBillOrderAcceptNewSetReq clear() {
            this.onOff = false;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            boolean onOff = this.onOff;
            if (onOff) {
                output.writeBool(1, onOff);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            boolean onOff = this.onOff;
            if (onOff) {
                // A true bool costs 2 bytes: one tag byte and one value byte.
                return size + CodedOutputByteBufferNano.computeBoolSize(1, onOff);
            }
            return size;
        }

        public JmBillOrderAcceptNewSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.onOff = input.readBool();
                }
            }
        }

        public static JmBillOrderAcceptNewSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillOrderAcceptNewSetReq().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 playerId as field 1 and an embedded JmBillPlayerCard as field 2. The
     * card is omitted when null.
     */
    public static final class JmBroadcastBillCheckStatus extends MessageNano {
        private static volatile JmBroadcastBillCheckStatus[] _emptyArray;
        public JmBillPlayerCard card;
        public long playerId;

        public static JmBroadcastBillCheckStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastBillCheckStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBroadcastBillCheckStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastBillCheckStatus(), data);
        }

        public JmBroadcastBillCheckStatus() {
            clear();
        }

        public JmBroadcastBillCheckStatus clear() {
            this.playerId = 0L;
            this.card = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(1, playerId);
            }
            // The card is written whole, prefixed with its own length. A null card writes nothing.
            JmBillPlayerCard card = this.card;
            if (card != null) {
                output.writeMessage(2, card);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long playerId = this.playerId;
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            JmBillPlayerCard card = this.card;
            if (card != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, card);
            }
            return size;
        }

        public JmBroadcastBillCheckStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    // Tag 18 is field 2 with length-delimited wire type, (2 << 3) | 2, which is
                    // the form an embedded message takes.
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A card already present is reused, so a second field-2 occurrence merges
                        // into the same instance. It does not replace it.
                        if (this.card == null) {
                            this.card = new JmBillPlayerCard();
                        }
                        input.readMessage(this.card);
                    }
                } else {
                    this.playerId = input.readInt64();
                }
            }
        }

        public static JmBroadcastBillCheckStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastBillCheckStatus().mergeFrom(input);
        }
    }

    /**
     * Message with a single string field, number 1. An empty string is not written.
     */
    public static final class JmBillPictureReq extends MessageNano {
        private static volatile JmBillPictureReq[] _emptyArray;
        public String url;

        public static JmBillPictureReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPictureReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillPictureReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPictureReq(), data);
        }

        public JmBillPictureReq() {
            clear();
        }

        public JmBillPictureReq clear() {
            this.url = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // url must be non-null when writing, since equals is called on it. clear sets it to an
            // empty string, never null.
            if (!this.url.equals("")) {
                output.writeString(1, this.url);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.url.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            return size;
        }

        public JmBillPictureReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.url = input.readString();
                }
            }
        }

        public static JmBillPictureReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPictureReq().mergeFrom(input);
        }
    }

    /**
     * Message with no known fields. Parsing reads and discards every field until the input ends or
     * an end-group tag appears.
     */
    public static final class JmBillPictureRes extends MessageNano {
        private static volatile JmBillPictureRes[] _emptyArray;

        public static JmBillPictureRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPictureRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillPictureRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPictureRes(), data);
        }

        public JmBillPictureRes() {
            clear();
        }

        public JmBillPictureRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every tag is passed to parseUnknownField. The loop ends on tag 0 or when that call
         * returns false.
         */
        public JmBillPictureRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillPictureRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPictureRes().mergeFrom(input);
        }
    }

    public static final class JmBillVoiceRes extends MessageNano {
        private static volatile JmBillVoiceRes[] _emptyArray;

        public static JmBillVoiceRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillVoiceRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillVoiceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillVoiceRes(), data);
        }

        public JmBillVoiceRes() {
            clear();
        }

        public JmBillVoiceRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmBillVoiceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillVoiceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillVoiceRes().mergeFrom(input);
        }
    }

    /**
     * Message with a single string field, number 1. It is laid out the same way as
     * JmBillPictureReq.
     */
    public static final class JmBillVoiceReq extends MessageNano {
        private static volatile JmBillVoiceReq[] _emptyArray;
        public String url;

        public static JmBillVoiceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillVoiceReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillVoiceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillVoiceReq(), data);
        }

        public JmBillVoiceReq() {
            clear();
        }

        public JmBillVoiceReq clear() {
            this.url = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // url must be non-null here, as in JmBillPictureReq.
            if (!this.url.equals("")) {
                output.writeString(1, this.url);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.url.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            return size;
        }

        public JmBillVoiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.url = input.readString();
                }
            }
        }

        public static JmBillVoiceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillVoiceReq().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 id (field 1), a string content (field 2) and a repeated string imgsUrl
     * (field 3). Each URL is written as its own tag-26 field.
     */
    public static final class JmBillFeedbackReq extends MessageNano {
        private static volatile JmBillFeedbackReq[] _emptyArray;
        public String content;
        public long id;
        public String[] imgsUrl;

        public static JmBillFeedbackReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillFeedbackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillFeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillFeedbackReq(), data);
        }

        public JmBillFeedbackReq() {
            clear();
        }

        public JmBillFeedbackReq clear() {
            this.id = 0L;
            this.content = "";
            // The shared empty array stands for "no URLs". writeTo and computeSerializedSize also
            // accept null.
            this.imgsUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long id = this.id;
            if (id != 0) {
                output.writeInt64(1, id);
            }
            // content must be non-null when writing.
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            String[] urls = this.imgsUrl;
            if (urls != null && urls.length > 0) {
                int i = 0;
                while (true) {
                    String[] currentUrls = this.imgsUrl;
                    if (i >= currentUrls.length) {
                        break;
                    }
                    String element = currentUrls[i];
                    // Null elements are skipped here and in computeSerializedSize alike. Both
                    // methods must skip the same elements, or the size written for an enclosing
                    // message would not match its bytes.
                    if (element != null) {
                        output.writeString(3, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            String[] urls = this.imgsUrl;
            if (urls == null || urls.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                String[] currentUrls = this.imgsUrl;
                if (i >= currentUrls.length) {
                    // Each non-null element costs one tag byte, because tag 26 fits in a single
                    // varint byte. Two URLs "a" and "bc" give dataSize 2 + 3 = 5 (length prefix
                    // plus bytes) and dataCount 2, so the field adds 7.
                    return size + dataSize + (dataCount * 1);
                }
                String element = currentUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
        }

        public JmBillFeedbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        // Tag 26 is field 3 with length-delimited wire type, (3 << 3) | 2.
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // getRepeatedFieldArrayLength counts how many tag-26 fields follow
                            // back to back, starting with the current one, and leaves the input
                            // where it was. Three URLs in a row give 3 here, so all three land in
                            // one array grown once.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            String[] urls = this.imgsUrl;
                            // Merging appends and never replaces. With 2 URLs already held and 3
                            // read, the new array has 5 slots, and slots 0 and 1 keep the old
                            // strings.
                            int i = urls == null ? 0 : urls.length;
                            String[] newArray = new String[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.imgsUrl, 0, newArray, 0, i);
                            }
                            // Append the new elements after the existing ones.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                // This consumes the tag of the next element. The count above
                                // promised that this tag is 26, so it needs no check.
                                input.readTag();
                            }
                            // The last element is read outside the loop, with no readTag after it.
                            // The outer loop's readTag must be the one to see the tag that follows
                            // the run of URLs, or that tag would be lost.
                            newArray[i] = input.readString();
                            this.imgsUrl = newArray;
                        }
                    } else {
                        this.content = input.readString();
                    }
                } else {
                    this.id = input.readInt64();
                }
            }
        }

        public static JmBillFeedbackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillFeedbackReq().mergeFrom(input);
        }
    }

    /**
     * Message with no known fields. Every field is skipped on parse.
     */
    public static final class JmBillFeedbackRes extends MessageNano {
        private static volatile JmBillFeedbackRes[] _emptyArray;

        public static JmBillFeedbackRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillFeedbackRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillFeedbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillFeedbackRes(), data);
        }

        public JmBillFeedbackRes() {
            clear();
        }

        public JmBillFeedbackRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmBillFeedbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillFeedbackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillFeedbackRes().mergeFrom(input);
        }
    }

    /**
     * Message with no known fields. Every field is skipped on parse.
     */
    public static final class JmBillDelFileRes extends MessageNano {
        private static volatile JmBillDelFileRes[] _emptyArray;

        public static JmBillDelFileRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDelFileRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillDelFileRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillDelFileRes(), data);
        }

        public JmBillDelFileRes() {
            clear();
        }

        public JmBillDelFileRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmBillDelFileRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillDelFileRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillDelFileRes().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 id as field 1 and an int32 fileType as field 2. Parsing accepts only 0
     * and 1 for fileType.
     */
    public static final class JmBillDelFileReq extends MessageNano {
        private static volatile JmBillDelFileReq[] _emptyArray;
        public int fileType;
        public long id;

        public static JmBillDelFileReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDelFileReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillDelFileReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillDelFileReq(), data);
        }

        public JmBillDelFileReq() {
            clear();
        }

        public JmBillDelFileReq clear() {
            this.id = 0L;
            this.fileType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long id = this.id;
            if (id != 0) {
                output.writeInt64(1, id);
            }
            int fileType = this.fileType;
            // 0 is the default and is not written, so only a fileType of 1 reaches the output from
            // parsed input.
            if (fileType != 0) {
                output.writeInt32(2, fileType);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            int fileType = this.fileType;
            if (fileType != 0) {
                // computeInt32Size follows the same rule as writeTo: a zero fileType adds nothing.
                return size + CodedOutputByteBufferNano.computeInt32Size(2, fileType);
            }
            return size;
        }

        public JmBillDelFileReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Only the known enum values are accepted.
                        int value = input.readInt32();
                        // Any other number leaves fileType as it was. A 2 on the wire is read and
                        // dropped, and an earlier 1 stays in place.
                        if (value == 0 || value == 1) {
                            this.fileType = value;
                        }
                    }
                } else {
                    this.id = input.readInt64();
                }
            }
        }

        public static JmBillDelFileReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillDelFileReq().mergeFrom(input);
        }
    }
}
