package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds protobuf nano message types. Each field's tag on the wire is (field number << 3) | wire
 * type, so 8, 16, 32 and 56 are varint fields 1, 2, 4 and 7, and 18, 26, 42 and 50 are
 * length-delimited fields 2, 3, 5 and 6.
 */
public interface JmIndexExt {


    /**
     * Seven scalar fields. A field equal to its default (0 or "") is never written, so a sender
     * cannot tell "absent" apart from "zero" or "empty".
     */
    final class JmWeekStarData extends MessageNano {
        private static volatile JmWeekStarData[] _emptyArray;
        public long id;
        public long id2;
        public String name;
        public long charm;
        public String icon;
        public String remark;
        public int sex;

        /**
         * Double-checked lazy init: the volatile read skips the lock once set, and the second null
         * check stops two threads from each making an array. Every caller shares the same
         * zero-length instance.
         */
        public static JmWeekStarData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmWeekStarData() {
            clear();
        }

        /**
         * Resets every field to its default so an instance can be reused. The string fields must
         * stay non-null, because serialization calls equals on them.
         */
        public JmWeekStarData clear() {
            id = 0L;
            id2 = 0L;
            name = "";
            charm = 0L;
            icon = "";
            remark = "";
            sex = 0;
            // -1 means "size not computed yet". Changing a public field later does not reset it,
            // so call clear or recompute before reusing a cached size.
            cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the same fields as writeTo does. Otherwise the precomputed size and
         * the bytes actually written disagree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sint64 uses zigzag encoding, so small negative ids stay short. For example, -1
            // becomes 1 and 1 becomes 2, and each takes one value byte plus one tag byte.
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.id2);
            }
            // Throws NullPointerException if name was set to null. The same holds for icon and
            // remark here and in writeTo.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            // charm is plain int64, not zigzag. A negative charm, such as -1, takes 10 value bytes
            // plus 1 tag byte, which is 11 in total.
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.charm);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.remark);
            }
            // sex is written as int32. A negative value set directly is sign-extended to 10 value
            // bytes.
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
            }
            return size;
        }

        /**
         * Fields are written in ascending field number, and each one is written only under the
         * same condition used by computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeSInt64(1, this.id);
            }
            if (this.id2 != 0L) {
                output.writeSInt64(2, this.id2);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.charm != 0L) {
                output.writeInt64(4, this.charm);
            }
            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }
            if (!this.remark.equals("")) {
                output.writeString(6, this.remark);
            }
            if (this.sex != 0) {
                output.writeInt32(7, this.sex);
            }
            // Runs after this class's own fields, so whatever the base class writes follows them.
            super.writeTo(output);
        }

        /**
         * Merges into the current values rather than replacing them. A field missing from the
         * input keeps its previous value, and a field that repeats keeps its last occurrence.
         */
        @Override
        public JmWeekStarData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readSInt64();
                        break;
                    case 16:
                        this.id2 = input.readSInt64();
                        break;
                    // 26 = (3 << 3) | 2, which is field 3 with a length-delimited wire type.
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32:
                        this.charm = input.readInt64();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    case 50:
                        this.remark = input.readString();
                        break;
                    // 56 = (7 << 3) | 0, which is field 7 as a varint.
                    case 56:
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are accepted. Any other value is read and then dropped,
                        // so sex keeps its earlier value (0 on a fresh instance) and is not kept
                        // as an unknown field.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.sex = value;
                                break;
                        }
                        break;
                    // Unrecognised tags are skipped and not stored, so re-serializing loses them.
                    // A false result, for example on an end-group tag, stops parsing and returns
                    // what has been read so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed or truncated bytes. An empty
         * array yields an instance with every field at its default.
         */
        public static JmWeekStarData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarData(), data);
        }

        /**
         * Reads until the end of the input or an end-group tag. It does not stop at a length limit
         * unless the caller has set one on the input.
         */
        public static JmWeekStarData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarData().mergeFrom(input);
        }
    }


    /**
     * Same field numbers as JmWeekStarData for fields 1 to 6, with no field 7. Here charm is an
     * int sent as uint32, while in JmWeekStarData it is a long sent as int64.
     */
    final class JmWeekStarChampion extends MessageNano {
        private static volatile JmWeekStarChampion[] _emptyArray;
        public long id;
        public long id2;
        public String name;
        /**
         * Copying charm from JmWeekStarData narrows long to int. Values outside the int range wrap
         * around.
         */
        public int charm;
        public String icon;
        public String remark;

        public static JmWeekStarChampion[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarChampion[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmWeekStarChampion() {
            clear();
        }

        public JmWeekStarChampion clear() {
            id = 0L;
            id2 = 0L;
            name = "";
            charm = 0;
            icon = "";
            remark = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            // uint32 treats the int as unsigned. A negative charm costs 5 value bytes, and small
            // non-negative values cost 1 to 4.
            if (this.charm != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.charm);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.remark);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeSInt64(1, this.id);
            }
            if (this.id2 != 0L) {
                output.writeSInt64(2, this.id2);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.charm != 0) {
                output.writeUInt32(4, this.charm);
            }
            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }
            if (!this.remark.equals("")) {
                output.writeString(6, this.remark);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarChampion mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readSInt64();
                        break;
                    case 16:
                        this.id2 = input.readSInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    // readUInt32 stores the raw 32 bits in an int. Wire values above
                    // Integer.MAX_VALUE therefore read back as negative numbers.
                    case 32:
                        this.charm = input.readUInt32();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    case 50:
                        this.remark = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static JmWeekStarChampion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarChampion(), data);
        }

        public static JmWeekStarChampion parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarChampion().mergeFrom(input);
        }
    }

    /**
     * One enum-like field, type. Only values accepted by mergeFrom (0 to 2) survive a parse.
     */
    final class JmYoungModelStatusRes extends MessageNano {
        private static volatile JmYoungModelStatusRes[] _emptyArray;
        public int type;

        public static JmYoungModelStatusRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmYoungModelStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmYoungModelStatusRes() {
            clear();
        }

        public JmYoungModelStatusRes clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }

        @Override
        public JmYoungModelStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 varint. Values outside 0 to 2 are dropped, and type keeps its
                    // prior value.
                    case 8:
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static JmYoungModelStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmYoungModelStatusRes(), data);
        }

        public static JmYoungModelStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmYoungModelStatusRes().mergeFrom(input);
        }
    }


    /**
     * Has no fields. It serializes to zero bytes, and parsing only skips whatever tags arrive.
     */
    final class JmYoungModelStatusReq extends MessageNano {
        private static volatile JmYoungModelStatusReq[] _emptyArray;

        public static JmYoungModelStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmYoungModelStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmYoungModelStatusReq() {
            clear();
        }

        public JmYoungModelStatusReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is unknown here, so all input is read and discarded until the end or an
         * end-group tag.
         */
        @Override
        public JmYoungModelStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static JmYoungModelStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmYoungModelStatusReq(), data);
        }

        public static JmYoungModelStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmYoungModelStatusReq().mergeFrom(input);
        }
    }

    /**
     * type accepts 0 to 3 on parse. phone is field 2, length-delimited.
     */
    final class JmYoungModelPhoneRes extends MessageNano {
        private static volatile JmYoungModelPhoneRes[] _emptyArray;
        public int type;
        public String phone;

        public static JmYoungModelPhoneRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmYoungModelPhoneRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmYoungModelPhoneRes() {
            clear();
        }

        public JmYoungModelPhoneRes clear() {
            type = 0;
            phone = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.phone.equals("")) {
                output.writeString(2, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        public JmYoungModelPhoneRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Accepted range is 0 to 3. Anything else is read but leaves type
                        // unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.type = value;
                                break;
                        }
                        break;
                    case 18:
                        this.phone = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static JmYoungModelPhoneRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmYoungModelPhoneRes(), data);
        }

        public static JmYoungModelPhoneRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmYoungModelPhoneRes().mergeFrom(input);
        }
    }


    /**
     * Same layout as JmYoungModelPhoneRes, except that field 2 is code instead of phone. Both use
     * tag 18.
     */
    final class JmYoungModelPhoneReq extends MessageNano {
        private static volatile JmYoungModelPhoneReq[] _emptyArray;
        public int type;
        public String code;

        public static JmYoungModelPhoneReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmYoungModelPhoneReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmYoungModelPhoneReq() {
            clear();
        }

        public JmYoungModelPhoneReq clear() {
            type = 0;
            code = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            // Throws NullPointerException if code is null. An empty code is omitted from the
            // output.
            if (!this.code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.code.equals("")) {
                output.writeString(2, this.code);
            }
            super.writeTo(output);
        }

        @Override
        public JmYoungModelPhoneReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.type = value;
                                break;
                        }
                        break;
                    case 18:
                        this.code = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static JmYoungModelPhoneReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmYoungModelPhoneReq(), data);
        }

        public static JmYoungModelPhoneReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmYoungModelPhoneReq().mergeFrom(input);
        }
    }

    /**
     * type accepts 0 to 7 on parse. That is a wider range than the other type fields in this file.
     */
    final class JmYoungModelPwdRes extends MessageNano {
        private static volatile JmYoungModelPwdRes[] _emptyArray;
        public int type;

        public static JmYoungModelPwdRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmYoungModelPwdRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmYoungModelPwdRes() {
            clear();
        }

        public JmYoungModelPwdRes clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }

        @Override
        public JmYoungModelPwdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Accepted range is 0 to 7. Values outside it are discarded without error.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.type = value;
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static JmYoungModelPwdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmYoungModelPwdRes(), data);
        }

        public static JmYoungModelPwdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmYoungModelPwdRes().mergeFrom(input);
        }
    }

    /**
     * type uses the same 0 to 7 range as JmYoungModelPwdRes. pwd is field 2 and originalPwd is
     * field 3, and an empty string in either is not sent.
     */
    final class JmYoungModelPwdReq extends MessageNano {
        private static volatile JmYoungModelPwdReq[] _emptyArray;
        public int type;
        public String pwd;
        public String originalPwd;

        public static JmYoungModelPwdReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmYoungModelPwdReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmYoungModelPwdReq() {
            clear();
        }

        public JmYoungModelPwdReq clear() {
            type = 0;
            pwd = "";
            originalPwd = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.pwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.pwd);
            }
            // Both string fields must be non-null before calling this or writeTo.
            if (!this.originalPwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.originalPwd);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.pwd.equals("")) {
                output.writeString(2, this.pwd);
            }
            if (!this.originalPwd.equals("")) {
                output.writeString(3, this.originalPwd);
            }
            super.writeTo(output);
        }

        @Override
        public JmYoungModelPwdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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
                                this.type = value;
                                break;
                        }
                        break;
                    case 18:
                        this.pwd = input.readString();
                        break;
                    // 26 = (3 << 3) | 2, which is field 3 (originalPwd), length-delimited.
                    case 26:
                        this.originalPwd = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static JmYoungModelPwdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmYoungModelPwdReq(), data);
        }

        public static JmYoungModelPwdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmYoungModelPwdReq().mergeFrom(input);
        }
    }



}
