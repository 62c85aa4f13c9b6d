package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface JmNobilityExt {

    /**
     * Nano-protobuf message. Each field goes on the wire only when it differs from its default
     * (null, false, 0, "" or a zero-length array). A value set to its default therefore reads back
     * the same as an unset one after a round trip.
     */
    final class JmNobilityPrivilege extends MessageNano {
        /**
         * Shared zero-length array, created on first use by emptyArray(). It is volatile so the
         * double-checked lock publishes it fully to other threads.
         */
        private static volatile JmNobilityPrivilege[] _emptyArray;
        public JmNobilityPrivilegeConf privilege;
        public boolean isCustomSet;
        public int setType;
        public boolean status;
        public String tips;
        public int dataType;
        public byte[] extraData;
        public boolean showArrow;
        public String img;

        public JmNobilityPrivilege() {
            clear();
        }

        /**
         * Returns the same zero-length instance on every call, never a fresh array.
         */
        public static JmNobilityPrivilege[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrivilege[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses into a fresh instance. Malformed input throws InvalidProtocolBufferNanoException
         * rather than returning a partly filled message.
         */
        public static JmNobilityPrivilege parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilege(), data);
        }

        /**
         * Resets every field to its wire default. tips and img must stay non-null afterwards,
         * because the size and write paths call equals on them and would throw
         * NullPointerException. cachedSize -1 marks the serialized size as not yet computed.
         */
        public JmNobilityPrivilege clear() {
            privilege = null;
            isCustomSet = false;
            setType = 0;
            status = false;
            tips = "";
            dataType = 0;
            extraData = WireFormatNano.EMPTY_BYTES;
            showArrow = false;
            img = "";
            cachedSize = -1;
            return this;
        }

        /**
         * This must test the same conditions as writeTo, field for field. The size computed here
         * is cached and used as the length prefix when this message is nested, so any mismatch
         * corrupts the encoding. Example: setType = 3 costs 2 bytes, one tag byte (3 << 3 | 0 =
         * 24) and one varint byte.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.privilege != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.privilege);
            }
            if (this.isCustomSet) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isCustomSet);
            }
            if (this.setType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.setType);
            }
            if (this.status) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.status);
            }
            if (!this.tips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.tips);
            }
            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.dataType);
            }
            // Arrays.equals compares contents, so any zero-length array is omitted, not only the
            // shared EMPTY_BYTES instance.
            if (!java.util.Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.extraData);
            }
            if (this.showArrow) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.showArrow);
            }
            if (!this.img.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.img);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.privilege != null) {
                output.writeMessage(1, this.privilege);
            }
            if (this.isCustomSet) {
                output.writeBool(2, this.isCustomSet);
            }
            if (this.setType != 0) {
                output.writeInt32(3, this.setType);
            }
            if (this.status) {
                output.writeBool(4, this.status);
            }
            if (!this.tips.equals("")) {
                output.writeString(5, this.tips);
            }
            if (this.dataType != 0) {
                output.writeInt32(6, this.dataType);
            }
            if (!java.util.Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.extraData);
            }
            if (this.showArrow) {
                output.writeBool(8, this.showArrow);
            }
            if (!this.img.equals("")) {
                output.writeString(9, this.img);
            }
            super.writeTo(output);
        }

        public static JmNobilityPrivilege parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityPrivilege().mergeFrom(input);
        }

        /**
         * Merges into this instance. Scalars and strings are overwritten by the last occurrence on
         * the wire, while the nested privilege message is merged into the existing object rather
         * than replaced. A tag of 0 means end of input.
         */
        @Override
        public JmNobilityPrivilege mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    // A tag is the field number shifted left by 3, ORed with the wire type. So 10
                    // is field 1 with wire type 2 (length-delimited), and 16 is field 2 with wire
                    // type 0 (varint).
                    case 10:
                        if (this.privilege == null) {
                            this.privilege = new JmNobilityPrivilegeConf();
                        }
                        input.readMessage(this.privilege);
                        continue;
                    case 16:
                        this.isCustomSet = input.readBool();
                        continue;
                    case 24:
                        int setType = input.readInt32();
                        // Only 0 to 3 are accepted. Any other number is consumed and dropped,
                        // leaving the previous setType in place.
                        switch (setType) {
                            case 0: case 1: case 2: case 3:
                                this.setType = setType;
                                continue;
                        }
                        continue;
                    case 32:
                        this.status = input.readBool();
                        continue;
                    case 42:
                        this.tips = input.readString();
                        continue;
                    case 48:
                        int dataType = input.readInt32();
                        // Same rule as setType, but the accepted range is 0 to 4.
                        switch (dataType) {
                            case 0: case 1: case 2: case 3: case 4:
                                this.dataType = dataType;
                                continue;
                        }
                        continue;
                    case 58:
                        this.extraData = input.readBytes();
                        continue;
                    case 64:
                        this.showArrow = input.readBool();
                        continue;
                    case 74:
                        this.img = input.readString();
                        continue;
                    default:
                        // Skips a field this message does not know. The skipped data is not kept,
                        // so it is not written back out. A false return means an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    final class JmPlayerNobilityInfoListRes extends MessageNano {
        private static volatile JmPlayerNobilityInfoListRes[] _emptyArray;
        public JmPlayerNobilityInfo[] list;

        public JmPlayerNobilityInfoListRes() {
            clear();
        }

        public static JmPlayerNobilityInfoListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoListRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoListRes(), data);
        }

        /**
         * Starts from the shared zero-length array, not null, so mergeFrom can append without a
         * null check on the first run.
         */
        public JmPlayerNobilityInfoListRes clear() {
            list = JmPlayerNobilityInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries in list are skipped. They vanish on the wire, so a parsed list can be
            // shorter than the one written.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    JmPlayerNobilityInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Must skip the same null entries as computeSerializedSize, or the cached size would
            // not match the bytes written.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    JmPlayerNobilityInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfoListRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoListRes().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfoListRes mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                // Repeated field 1. getRepeatedFieldArrayLength counts how many tag-10 entries
                // follow back to back and leaves the position at the first one, so the array grows
                // once per run rather than once per element.
                if (tag == 10) {
                    int repeated = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New entries are appended after any already present, so merging never drops
                    // existing elements. Example: 2 existing plus a run of 3 gives an array of 5,
                    // with indexes 2 to 4 filled here.
                    int offset = this.list == null ? 0 : this.list.length;
                    JmPlayerNobilityInfo[] array = new JmPlayerNobilityInfo[offset + repeated];
                    if (offset != 0) {
                        System.arraycopy(this.list, 0, array, 0, offset);
                    }
                    // Every element but the last is followed by reading the next tag, which the
                    // count guarantees is 10. The tag after the last element is left for the outer
                    // loop, because it may belong to a different field or be the end of input.
                    for (int i = offset; i < array.length - 1; ++i) {
                        array[i] = new JmPlayerNobilityInfo();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    array[array.length - 1] = new JmPlayerNobilityInfo();
                    input.readMessage(array[array.length - 1]);
                    this.list = array;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class JmPlayerNobilityInfoListReq extends MessageNano {
        private static volatile JmPlayerNobilityInfoListReq[] _emptyArray;

        public JmPlayerNobilityInfoListReq() {
            clear();
        }

        public static JmPlayerNobilityInfoListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoListReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoListReq(), data);
        }

        public JmPlayerNobilityInfoListReq clear() {
            cachedSize = -1;
            return this;
        }

        public static JmPlayerNobilityInfoListReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoListReq().mergeFrom(input);
        }

        /**
         * This request has no fields. Every tag is skipped until end of input or an end-group tag,
         * and nothing read is kept.
         */
        @Override
        public JmPlayerNobilityInfoListReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    final class JmPlayerNobilityInfoRes extends MessageNano {
        private static volatile JmPlayerNobilityInfoRes[] _emptyArray;
        public JmPlayerNobilityInfo nobilityInfo;
        public JmCommonExt.JmMaskInfo maskInfo;

        public JmPlayerNobilityInfoRes() {
            clear();
        }

        public static JmPlayerNobilityInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoRes(), data);
        }

        public JmPlayerNobilityInfoRes clear() {
            nobilityInfo = null;
            maskInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nobilityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.nobilityInfo);
            }
            if (this.maskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.maskInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.nobilityInfo != null) {
                output.writeMessage(1, this.nobilityInfo);
            }
            if (this.maskInfo != null) {
                output.writeMessage(2, this.maskInfo);
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfoRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoRes().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfoRes mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                // Repeated occurrences of field 1 or field 2 merge into the same nested object
                // instead of replacing it.
                if (tag == 10) {
                    if (this.nobilityInfo == null) {
                        this.nobilityInfo = new JmPlayerNobilityInfo();
                    }
                    input.readMessage(this.nobilityInfo);
                } else if (tag == 18) {
                    if (this.maskInfo == null) {
                        this.maskInfo = new JmCommonExt.JmMaskInfo();
                    }
                    input.readMessage(this.maskInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class JmPlayerNobilityInfoReq extends MessageNano {
        private static volatile JmPlayerNobilityInfoReq[] _emptyArray;
        public long playerId;

        public JmPlayerNobilityInfoReq() {
            clear();
        }

        public static JmPlayerNobilityInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoReq(), data);
        }

        public JmPlayerNobilityInfoReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Encoded as an int64 varint, so negative ids take 10 bytes. Example: playerId = 1
            // costs 2 bytes in total, while -1 costs 11.
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfoReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoReq().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 8) {
                    this.playerId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Only status is range-checked when parsed (0 to 4). nobilityId, openDays and the long fields
     * are stored exactly as sent.
     */
    final class JmPlayerNobilityInfo extends MessageNano {
        private static volatile JmPlayerNobilityInfo[] _emptyArray;
        public int nobilityId;
        public long createAt;
        public int status;
        public long endAt;
        public long protectAt;
        public int openDays;
        public String showEndAt;

        public JmPlayerNobilityInfo() {
            clear();
        }

        public static JmPlayerNobilityInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfo(), data);
        }

        public JmPlayerNobilityInfo clear() {
            nobilityId = 0;
            createAt = 0L;
            status = 0;
            endAt = 0L;
            protectAt = 0L;
            openDays = 0;
            showEndAt = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative int32 is sign-extended to a 10-byte varint, so negative nobilityId,
            // status or openDays values cost 11 bytes with the tag.
            if (this.nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nobilityId);
            }
            if (this.createAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.createAt);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.endAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.endAt);
            }
            if (this.protectAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.protectAt);
            }
            if (this.openDays != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.openDays);
            }
            // showEndAt must stay non-null; equals on null throws NullPointerException here and in
            // writeTo.
            if (!this.showEndAt.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.showEndAt);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.nobilityId != 0) {
                output.writeInt32(1, this.nobilityId);
            }
            if (this.createAt != 0L) {
                output.writeInt64(2, this.createAt);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            if (this.endAt != 0L) {
                output.writeInt64(4, this.endAt);
            }
            if (this.protectAt != 0L) {
                output.writeInt64(5, this.protectAt);
            }
            if (this.openDays != 0) {
                output.writeInt32(6, this.openDays);
            }
            if (!this.showEndAt.equals("")) {
                output.writeString(7, this.showEndAt);
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfo().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfo mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 8:
                        this.nobilityId = input.readInt32();
                        continue;
                    case 16:
                        this.createAt = input.readInt64();
                        continue;
                    case 24:
                        int status = input.readInt32();
                        // Only 0 to 4 are stored. Other values are read and dropped, and the
                        // previous status stays.
                        switch (status) {
                            case 0: case 1: case 2: case 3: case 4:
                                this.status = status;
                                continue;
                        }
                        continue;
                    case 32:
                        this.endAt = input.readInt64();
                        continue;
                    case 40:
                        this.protectAt = input.readInt64();
                        continue;
                    case 48:
                        this.openDays = input.readInt32();
                        continue;
                    case 58:
                        this.showEndAt = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
