package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/*
 * Nested protobuf nano message types for index banners, app ad configuration,
 * and user-defined and recommended lists.
 */
public interface JmIndexExt {
    /**
     * Request for the app ad configuration. Field 1 is version and field 2 is system, both
     * strings.
     */
    final class JmGetAppAdConfigReq extends MessageNano {
        private static volatile JmGetAppAdConfigReq[] _emptyArray;
        public String version;
        public String system;

        public JmGetAppAdConfigReq() {
            this.clear();
        }

        public static JmGetAppAdConfigReq[] emptyArray() {
            // This is double-checked lazy creation under the library-wide lock. The volatile field
            // makes the array visible to other threads once it is assigned.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetAppAdConfigReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetAppAdConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // The array must hold exactly one encoded message. A malformed message raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new JmGetAppAdConfigReq(), data);
        }

        public JmGetAppAdConfigReq clear() {
            this.version = "";
            this.system = "";
            // Setting cachedSize to -1 marks any previously cached serialized size as stale, so it
            // is recomputed after a reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field holding its default value is not written: an empty string here, and 0 for
            // the numeric fields. A reader therefore cannot tell the default apart from a field
            // that was absent. Strings must be non-null, because calling equals on a null field
            // throws NullPointerException.
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.version);
            }

            if (!this.system.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.system);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The conditions and field order here must match computeSerializedSize exactly. The
            // size computed there is used for the buffer this method fills.
            if (!this.version.equals("")) {
                output.writeString(1, this.version);
            }

            if (!this.system.equals("")) {
                output.writeString(2, this.system);
            }

            super.writeTo(output);
        }

        public static JmGetAppAdConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetAppAdConfigReq()).mergeFrom(input);
        }

        @Override
        public JmGetAppAdConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, and the message built so far is
                    // returned.
                    case 0:
                        return this;
                    // Each tag is the field number shifted left 3 bits, combined with the wire
                    // type. 10 = 1 << 3 | 2, meaning field 1, length-delimited. 18 is field 2,
                    // also length-delimited.
                    case 10:
                        this.version = input.readString();
                        break;
                    case 18:
                        this.system = input.readString();
                        break;
                    default:
                        // parseUnknownField skips a field this class does not know and returns
                        // false on an end-group tag. An unknown field therefore does not stop
                        // parsing, and a single occurrence of a known field is enough to set it.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Banner request with a single int32 field, language, as field 1.
     */
    final class JmIndexBannerReq extends MessageNano {
        private static volatile JmIndexBannerReq[] _emptyArray;
        public int language;

        public JmIndexBannerReq() {
            this.clear();
        }

        public static JmIndexBannerReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIndexBannerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIndexBannerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIndexBannerReq(), data);
        }

        public JmIndexBannerReq clear() {
            this.language = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.language != 0) {
                // This is plain int32, not sint32. A negative value is sign-extended and costs 10
                // bytes on the wire.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.language);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.language != 0) {
                output.writeInt32(1, this.language);
            }

            super.writeTo(output);
        }

        public static JmIndexBannerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmIndexBannerReq()).mergeFrom(input);
        }

        @Override
        public JmIndexBannerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.language = input.readInt32();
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
     * Ad configuration reply. Fields 1, 3, 4 and 5 are strings, and duration is a zigzag-encoded
     * sint32 as field 2.
     */
    final class JmGetAppAdConfigRes extends MessageNano {
        private static volatile JmGetAppAdConfigRes[] _emptyArray;
        public String name;
        public int duration;
        public String url;
        public String image;
        public String title;

        public JmGetAppAdConfigRes() {
            this.clear();
        }

        public static JmGetAppAdConfigRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetAppAdConfigRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetAppAdConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetAppAdConfigRes(), data);
        }

        public JmGetAppAdConfigRes clear() {
            this.name = "";
            this.duration = 0;
            this.url = "";
            this.image = "";
            this.title = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }

            if (this.duration != 0) {
                // sint32 uses zigzag encoding, so small negative numbers stay short. -1 encodes as
                // 1 and 1 encodes as 2, each taking one byte.
                size += CodedOutputByteBufferNano.computeSInt32Size(2, this.duration);
            }

            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }

            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
            }

            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }

            if (this.duration != 0) {
                output.writeSInt32(2, this.duration);
            }

            if (!this.url.equals("")) {
                output.writeString(3, this.url);
            }

            if (!this.image.equals("")) {
                output.writeString(4, this.image);
            }

            if (!this.title.equals("")) {
                output.writeString(5, this.title);
            }

            super.writeTo(output);
        }

        public static JmGetAppAdConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetAppAdConfigRes()).mergeFrom(input);
        }

        @Override
        public JmGetAppAdConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    // 16 = 2 << 3 | 0, meaning field 2 as a varint. The value is read with
                    // readSInt32 to match writeSInt32, because mixing it with plain int32 decoding
                    // would change the sign and magnitude.
                    case 16:
                        this.duration = input.readSInt32();
                        break;
                    case 26:
                        this.url = input.readString();
                        break;
                    case 34:
                        this.image = input.readString();
                        break;
                    case 42:
                        this.title = input.readString();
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
     * Holds mid and sex, both as sint32 fields 1 and 2.
     */
    final class JmRecommend extends MessageNano {
        private static volatile JmRecommend[] _emptyArray;
        public int mid;
        public int sex;

        public JmRecommend() {
            this.clear();
        }

        public static JmRecommend[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRecommend[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRecommend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRecommend(), data);
        }

        public JmRecommend clear() {
            this.mid = 0;
            this.sex = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mid != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(1, this.mid);
            }

            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(2, this.sex);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mid != 0) {
                output.writeSInt32(1, this.mid);
            }

            if (this.sex != 0) {
                output.writeSInt32(2, this.sex);
            }

            super.writeTo(output);
        }

        public static JmRecommend parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmRecommend()).mergeFrom(input);
        }

        @Override
        public JmRecommend mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.mid = input.readSInt32();
                        break;
                    case 16:
                        this.sex = input.readSInt32();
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
     * Holds mid, name and sex, plus a repeated list of JmCommonExt.JmIndexEntry messages as field
     * 3.
     */
    final class JmUserDefined extends MessageNano {
        private static volatile JmUserDefined[] _emptyArray;
        public int mid;
        public String name;
        public JmCommonExt.JmIndexEntry[] list;
        public int sex;

        public JmUserDefined() {
            this.clear();
        }

        public static JmUserDefined[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserDefined[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUserDefined parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserDefined(), data);
        }

        public JmUserDefined clear() {
            this.mid = 0;
            this.name = "";
            // The default list is the shared zero-length array. It can be shared safely because a
            // zero-length array has no slots to modify.
            this.list = JmCommonExt.JmIndexEntry.emptyArray();
            this.sex = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mid != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(1, this.mid);
            }

            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }

            // A null or empty list writes nothing, so on read it comes back as the shared empty
            // array from clear().
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    JmCommonExt.JmIndexEntry element = this.list[i];
                    // Null elements are skipped here and in writeTo alike, so the computed size
                    // matches the bytes written. A null element is simply not serialized.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(4, this.sex);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mid != 0) {
                output.writeSInt32(1, this.mid);
            }

            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }

            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    JmCommonExt.JmIndexEntry element = this.list[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            if (this.sex != 0) {
                output.writeSInt32(4, this.sex);
            }

            super.writeTo(output);
        }

        public static JmUserDefined parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmUserDefined()).mergeFrom(input);
        }

        @Override
        public JmUserDefined mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.mid = input.readSInt32();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 26:
                        // Counts how many field-3 entries sit back to back in the input, starting
                        // with the one just tagged. All of them are then read in one pass into an
                        // array sized for the old entries plus the new ones, so a run of 4
                        // elements grows the array once rather than four times.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Merging appends. Entries already in the list, from an earlier mergeFrom
                        // or an earlier run of tag 26, are kept ahead of the new ones.
                        int i = this.list == null ? 0 : this.list.length;
                        JmCommonExt.JmIndexEntry[] newArray = new JmCommonExt.JmIndexEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }

                        // Every element except the last is followed by a readTag that consumes the
                        // next element's tag. The last element is read outside the loop, so the
                        // tag after it is left for the outer loop's readTag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new JmCommonExt.JmIndexEntry();
                            // Each element is a length-delimited message, and readMessage limits
                            // the read to that element's length.
                            input.readMessage(newArray[i]);
                            // The tag read here is not checked. The length from
                            // getRepeatedFieldArrayLength already guarantees it is 26 again.
                            input.readTag();
                            ++i;
                        }

                        // There is always at least one element to read here, because the tag that
                        // reached this case belongs to it.
                        newArray[i] = new JmCommonExt.JmIndexEntry();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    case 32:
                        this.sex = input.readSInt32();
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
     * Request carrying tab as int32 field 1 and a repeated JmRecommend as field 2.
     */
    final class JmUserDefineReq extends MessageNano {
        private static volatile JmUserDefineReq[] _emptyArray;
        public int tab;
        public JmRecommend[] recommends;

        public JmUserDefineReq() {
            this.clear();
        }

        public static JmUserDefineReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserDefineReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUserDefineReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserDefineReq(), data);
        }

        public JmUserDefineReq clear() {
            this.tab = 0;
            this.recommends = JmRecommend.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tab != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.tab);
            }

            if (this.recommends != null && this.recommends.length > 0) {
                for (int i = 0; i < this.recommends.length; ++i) {
                    JmRecommend element = this.recommends[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tab != 0) {
                output.writeInt32(1, this.tab);
            }

            if (this.recommends != null && this.recommends.length > 0) {
                for (int i = 0; i < this.recommends.length; ++i) {
                    JmRecommend element = this.recommends[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public static JmUserDefineReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmUserDefineReq()).mergeFrom(input);
        }

        @Override
        public JmUserDefineReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Read into a local first so that only an accepted value reaches this.tab.
                        int tab = input.readInt32();
                        // Only values 0 to 10 are accepted on read. Any other value is dropped and
                        // this.tab keeps what it held before. writeTo applies no such range, so a
                        // value outside 0 to 10 can be written but not read back.
                        switch (tab) {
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
                                // Case 10 falls through into the empty default, which only breaks.
                                this.tab = tab;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Same append-and-batch read as the list field in JmUserDefined, here for
                        // field 2 (tag 18 = 2 << 3 | 2).
                        int i = this.recommends == null ? 0 : this.recommends.length;
                        JmRecommend[] newArray = new JmRecommend[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.recommends, 0, newArray, 0, i);
                        }

                        while (i < newArray.length - 1) {
                            newArray[i] = new JmRecommend();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = new JmRecommend();
                        input.readMessage(newArray[i]);
                        this.recommends = newArray;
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
     * Reply holding a repeated JmUserDefined as field 1.
     */
    final class JmUserDefineRes extends MessageNano {
        private static volatile JmUserDefineRes[] _emptyArray;
        public JmUserDefined[] userDefine;

        public JmUserDefineRes() {
            this.clear();
        }

        public static JmUserDefineRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserDefineRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUserDefineRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserDefineRes(), data);
        }

        public JmUserDefineRes clear() {
            this.userDefine = JmUserDefined.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.userDefine != null && this.userDefine.length > 0) {
                for (int i = 0; i < this.userDefine.length; ++i) {
                    JmUserDefined element = this.userDefine[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.userDefine != null && this.userDefine.length > 0) {
                for (int i = 0; i < this.userDefine.length; ++i) {
                    JmUserDefined element = this.userDefine[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public static JmUserDefineRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmUserDefineRes()).mergeFrom(input);
        }

        @Override
        public JmUserDefineRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Same append-and-batch read, here for field 1 (tag 10 = 1 << 3 | 2).
                        int i = this.userDefine == null ? 0 : this.userDefine.length;
                        JmUserDefined[] newArray = new JmUserDefined[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.userDefine, 0, newArray, 0, i);
                        }

                        while (i < newArray.length - 1) {
                            newArray[i] = new JmUserDefined();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = new JmUserDefined();
                        input.readMessage(newArray[i]);
                        this.userDefine = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

}
