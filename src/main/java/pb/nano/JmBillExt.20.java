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

public interface JmBillExt {

    /**
     * Response holding two int-keyed maps of configuration messages plus limits and flags, fields
     * 1 to 7. Parsing merges into existing values: map entries are added, scalars take the last
     * value read.
     */
    final class JmBillConfRes extends MessageNano {
        private static volatile JmBillConfRes[] _emptyArray;
        public Map<Integer, JmBillSkillConf> skills;
        public Map<Integer, JmBillLevelConf> levels;
        public int maxSkillNum;
        public int maxSummaryNum;
        public int bannerModId;
        public boolean skillCertify;
        public boolean skillBindPhone;

        public JmBillConfRes() {
            clear();
        }

        public static JmBillConfRes[] emptyArray() {
            // Double-checked lazy initialisation; the volatile field makes the array visible to
            // other threads once assigned. Every caller receives the same zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillConfRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException if data is truncated or malformed.
            return MessageNano.mergeFrom(new JmBillConfRes(), data);
        }

        public static JmBillConfRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillConfRes().mergeFrom(input);
        }

        public JmBillConfRes clear() {
            skills = null;
            levels = null;
            maxSkillNum = 0;
            maxSummaryNum = 0;
            bannerModId = 0;
            skillCertify = false;
            skillBindPhone = false;
            // -1 marks the size as not yet computed, so the next size request recomputes it
            // instead of using a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The conditions below must match writeTo exactly, or the length prefix written for an
            // enclosing message will disagree with the bytes that follow.
            int size = super.computeSerializedSize();
            if (this.skills != null) {
                size += InternalNano.computeMapFieldSize(this.skills, 1, 5, 11);
            }
            if (this.levels != null) {
                size += InternalNano.computeMapFieldSize(this.levels, 2, 5, 11);
            }
            // Zero, false and null are defaults and are never written, so after a round trip a
            // field set to 0 cannot be told apart from one never set.
            if (this.maxSkillNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxSkillNum);
            }
            if (this.maxSummaryNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxSummaryNum);
            }
            if (this.bannerModId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.bannerModId);
            }
            if (this.skillCertify != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.skillCertify);
            }
            if (this.skillBindPhone != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.skillBindPhone);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.skills != null) {
                InternalNano.serializeMapField(output, this.skills, 1, 5, 11);
            }
            if (this.levels != null) {
                InternalNano.serializeMapField(output, this.levels, 2, 5, 11);
            }
            if (this.maxSkillNum != 0) {
                output.writeInt32(3, this.maxSkillNum);
            }
            if (this.maxSummaryNum != 0) {
                output.writeInt32(4, this.maxSummaryNum);
            }
            if (this.bannerModId != 0) {
                output.writeInt32(5, this.bannerModId);
            }
            if (this.skillCertify != false) {
                output.writeBool(6, this.skillCertify);
            }
            if (this.skillBindPhone != false) {
                output.writeBool(7, this.skillBindPhone);
            }
            // Written last; every field above is emitted in field-number order before it.
            super.writeTo(output);
        }

        @Override
        public JmBillConfRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // The factory decides which Map implementation is created the first time a map field
            // is seen; skills and levels stay null until then.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted. Each tag is field number times 8 plus
                    // wire type: 56 is field 7 as a varint, 10 is field 1 length-delimited.
                    case 0:
                        return this;
                    case 10: {
                        // Each tag-10 record is one map entry: the key in entry field 1 (tag 8,
                        // int32, type code 5) and the value in entry field 2 (tag 18, embedded
                        // message, type code 11). A fresh value object is passed on every entry so
                        // parsed values are never shared between keys.
                        this.skills = InternalNano.mergeMapEntry(input, this.skills, mapFactory, 5, 11, new JmBillSkillConf(), 8, 18);
                        break;
                    }
                    case 18: {
                        this.levels = InternalNano.mergeMapEntry(input, this.levels, mapFactory, 5, 11, new JmBillLevelConf(), 8, 18);
                        break;
                    }
                    case 24: {
                        this.maxSkillNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.maxSummaryNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.bannerModId = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.skillCertify = input.readBool();
                        break;
                    }
                    case 56: {
                        this.skillBindPhone = input.readBool();
                        break;
                    }
                    default: {
                        // Skips a field this class does not declare; it returns false only for an
                        // end-group tag, which ends this message. Skipped fields are not kept, so
                        // writing the message again drops them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Declares no fields; any bytes received are read and discarded.
     */
    final class JmBillConfReq extends MessageNano {
        private static volatile JmBillConfReq[] _emptyArray;

        public JmBillConfReq() {
            clear();
        }

        public static JmBillConfReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillConfReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillConfReq(), data);
        }

        public static JmBillConfReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillConfReq().mergeFrom(input);
        }

        @Override
        public JmBillConfReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Nothing is declared in this message, so every field is skipped until end of
                // input (tag 0) or an end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public JmBillConfReq clear() {
            cachedSize = -1;
            return this;
        }
    }

    /**
     * One list of orders (repeated field 1) plus three counters. Parsing appends to list rather
     * than replacing it.
     */
    final class JmBillOrderListRes extends MessageNano {
        private static volatile JmBillOrderListRes[] _emptyArray;
        public JmBillOrder[] list;
        public int countNum;
        public int countTick;
        public int processingNum;

        public JmBillOrderListRes() {
            clear();
        }

        public static JmBillOrderListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderListRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderListRes(), data);
        }

        public JmBillOrderListRes clear() {
            // Cleared to the shared zero-length array rather than null, so readers can use
            // list.length directly; a caller may still assign null, which size and write both
            // tolerate.
            list = JmBillOrder.emptyArray();
            countNum = 0;
            countTick = 0;
            processingNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so they vanish on a round trip
            // and the parsed array can be shorter than the one written.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmBillOrder element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.countNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.countNum);
            }
            if (this.countTick != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.countTick);
            }
            if (this.processingNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.processingNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmBillOrder element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.countNum != 0) {
                output.writeInt32(2, this.countNum);
            }
            if (this.countTick != 0) {
                output.writeInt32(3, this.countTick);
            }
            if (this.processingNum != 0) {
                output.writeInt32(4, this.processingNum);
            }
            super.writeTo(output);
        }

        public static JmBillOrderListRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderListRes().mergeFrom(input);
        }

        @Override
        public JmBillOrderListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many tag-10 records follow back to back, starting with the
                        // one whose tag was just read, and leaves the input where it was, so the
                        // whole run fits one array of the right size.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Parsed orders are appended after any already in list rather than
                        // replacing them, so merging two messages concatenates their lists.
                        int i = this.list == null ? 0 : this.list.length;
                        JmBillOrder[] newArray =
                                new JmBillOrder[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next tag, which
                        // the count above guarantees is another 10. The last one is not, so the
                        // outer loop reads the tag after the run itself. Example: three
                        // consecutive orders on an empty list give arrayLength 3; this loop fills
                        // indexes 0 and 1 and index 2 is filled below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillOrder();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmBillOrder();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                    case 16: {
                        this.countNum = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.countTick = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.processingNum = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Request whose opType and timeType accept only fixed sets of values when read; out-of-range
     * numbers received are dropped.
     */
    final class JmBillOrderListReq extends MessageNano {
        private static volatile JmBillOrderListReq[] _emptyArray;
        public int opType;
        public int timeType;
        public int page;

        public JmBillOrderListReq() {
            clear();
        }

        public static JmBillOrderListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderListReq(), data);
        }

        public JmBillOrderListReq clear() {
            opType = 0;
            timeType = 0;
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            if (this.timeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.timeType);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            if (this.timeType != 0) {
                output.writeInt32(2, this.timeType);
            }
            if (this.page != 0) {
                output.writeInt32(3, this.page);
            }
            super.writeTo(output);
        }

        public static JmBillOrderListReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderListReq().mergeFrom(input);
        }

        @Override
        public JmBillOrderListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 to 6 are accepted. Any other number is read and dropped, leaving
                        // opType at whatever it held before, so an unlisted value never reaches
                        // the field.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.opType = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only 0 to 5 are kept for timeType; other values are consumed and ignored
                        // without error.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.timeType = value;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        this.page = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Declares no fields; any bytes received are read and discarded.
     */
    final class JmBillOrderIntOperRes extends MessageNano {
        private static volatile JmBillOrderIntOperRes[] _emptyArray;

        public JmBillOrderIntOperRes() {
            clear();
        }

        public static JmBillOrderIntOperRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderIntOperRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderIntOperRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderIntOperRes(), data);
        }

        public static JmBillOrderIntOperRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderIntOperRes().mergeFrom(input);
        }

        @Override
        public JmBillOrderIntOperRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public JmBillOrderIntOperRes clear() {
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Request naming an order by string id and a player by int64, with opType and nextStatus
     * limited to fixed sets on read.
     */
    final class JmBillOrderIntOperReq extends MessageNano {
        private static volatile JmBillOrderIntOperReq[] _emptyArray;
        public int opType;
        public String orderId;
        public int nextStatus;
        public long playerId;

        public JmBillOrderIntOperReq() {
            clear();
        }

        public static JmBillOrderIntOperReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderIntOperReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderIntOperReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderIntOperReq(), data);
        }

        public JmBillOrderIntOperReq clear() {
            opType = 0;
            orderId = "";
            nextStatus = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            // orderId must not be null, since equals is called on it; clear sets it to "". An
            // empty id is not written and reads back as "".
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.orderId);
            }
            if (this.nextStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.nextStatus);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            if (!this.orderId.equals("")) {
                output.writeString(2, this.orderId);
            }
            if (this.nextStatus != 0) {
                output.writeInt32(3, this.nextStatus);
            }
            if (this.playerId != 0L) {
                output.writeInt64(4, this.playerId);
            }
            super.writeTo(output);
        }

        public static JmBillOrderIntOperReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderIntOperReq().mergeFrom(input);
        }

        @Override
        public JmBillOrderIntOperReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Accepted opType values here are 0 to 8; anything else is skipped without
                        // error.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.opType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.orderId = input.readString();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // The accepted set has a gap: 0 to 15 and 21 to 38 are kept, while 16 to
                        // 20 and anything above 38 are consumed and dropped, so nextStatus keeps
                        // its prior value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                                this.nextStatus = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        this.playerId = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response pairing an opType with one embedded order; order stays null until field 2 is read.
     */
    final class JmBillOrderOperRes extends MessageNano {
        private static volatile JmBillOrderOperRes[] _emptyArray;
        public int opType;
        public JmBillOrder order;

        public JmBillOrderOperRes() {
            clear();
        }

        public static JmBillOrderOperRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderOperRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderOperRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderOperRes(), data);
        }

        public JmBillOrderOperRes clear() {
            opType = 0;
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            if (this.order != null) {
                output.writeMessage(2, this.order);
            }
            super.writeTo(output);
        }

        public static JmBillOrderOperRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderOperRes().mergeFrom(input);
        }

        @Override
        public JmBillOrderOperRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Unlike the request types, 1 is not accepted here; only 0 and 2 to 8 are
                        // kept.
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.opType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        // A second order record merges into the existing order instead of
                        // replacing it, so fields set by an earlier record survive unless the
                        // later one overwrites them.
                        if (this.order == null) {
                            this.order = new JmBillOrder();
                        }
                        input.readMessage(this.order);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}
