/*
 * Protocol buffer nano message classes that convert groups of fields to and from the binary wire
 * format. Each class follows the same cycle. clear() sets the defaults and marks the cached size
 * stale. computeSerializedSize() and writeTo() walk the fields in ascending field number under
 * identical presence tests. mergeFrom() reads tags until it reaches tag 0, stores each known field
 * and skips every other tag. JmPlayerInfo nests most of the other classes, either singly or as
 * arrays, so it depends on their sizes and parsers. Because each nested length prefix comes from a
 * cached size, the whole tree must be sized before writeTo() runs.
 */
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
 * Messages shared by several services: players, effects, bag items, ranks, privileges and visitor
 * entries. Zero numbers, false and empty strings are never written.
 */
public interface JmCommonExt {

    /**
     * Holds nine fields numbered 1 to 9: seven strings and two int32 values. Every field number is
     * below 16, so each tag fits in one byte. A set string costs one tag byte, a length varint and
     * its UTF-8 bytes.
     */
    public static final class GuildNameplate extends MessageNano {
        /**
         * Holds the one zero-length array that emptyArray() hands out. It is volatile so that a
         * thread that reads it as non-null also sees the array fully built.
         */
        private static volatile GuildNameplate[] _emptyArray;

        /**
         * Checks without the lock first, so calls after the first one take no lock. It then checks
         * again under InternalNano.LAZY_INIT_LOCK, so two threads racing on the first call still
         * create only one array. A zero-length array has no slots to change, so one instance
         * serves every caller.
         */
        public static GuildNameplate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GuildNameplate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String bgColor;
        public String bgColorEnd;
        public String bgColorStart;
        public String borderColor;
        public String name;
        /**
         * int32 values are written as varints. The value 300 takes two bytes after the tag, while
         * a negative height is sign-extended to ten bytes.
         */
        public int svgaHeight;
        public String svgaUrl;
        public int svgaWidth;
        public String url;

        /**
         * Calls clear(), so a new instance and a cleared one start from identical defaults and
         * both serialize to zero bytes.
         */
        public GuildNameplate() {
            clear();
        }

        /**
         * Returns this so that calls can be chained. Setting cachedSize to -1 tells MessageNano
         * that the stored byte count is stale, so getCachedSize() recomputes it instead of
         * reporting the size from before the reset.
         */
        public GuildNameplate clear() {
            bgColor = "";
            bgColorEnd = "";
            bgColorStart = "";
            borderColor = "";
            name = "";
            svgaHeight = 0;
            svgaUrl = "";
            svgaWidth = 0;
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base MessageNano size is zero, so the result is just the sum of the present
            // fields. This method must test exactly the conditions that writeTo tests. An
            // enclosing message uses this count as the length prefix, and any mismatch shifts
            // every byte that follows.
            int _size = super.computeSerializedSize();
            // String fields must be non-null whenever sizing or writing runs, because equals is
            // called on them. clear() and readString() only ever store non-null values.
            if (!bgColor.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, bgColor);
            }
            if (!bgColorEnd.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, bgColorEnd);
            }
            if (!bgColorStart.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, bgColorStart);
            }
            if (!borderColor.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, borderColor);
            }
            if (!name.equals("")) {
                // For name = "ab" this adds 4 bytes: tag 42, the length 2 and two UTF-8 bytes.
                _size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }
            // For svgaHeight = 300 this adds 3 bytes: tag 48 and a two-byte varint. For -1 it adds
            // 11 bytes.
            if (svgaHeight != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, svgaHeight);
            }
            if (!svgaUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, svgaUrl);
            }
            if (svgaWidth != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, svgaWidth);
            }
            if (!url.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(9, url);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the fields in ascending field-number order. The parser below accepts fields
            // in any order. The byte total equals computeSerializedSize() only while the two
            // methods test the same conditions field by field.
            if (!bgColor.equals("")) {
                output.writeString(1, bgColor);
            }
            if (!bgColorEnd.equals("")) {
                output.writeString(2, bgColorEnd);
            }
            if (!bgColorStart.equals("")) {
                output.writeString(3, bgColorStart);
            }
            if (!borderColor.equals("")) {
                output.writeString(4, borderColor);
            }
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (svgaHeight != 0) {
                output.writeInt32(6, svgaHeight);
            }
            if (!svgaUrl.equals("")) {
                output.writeString(7, svgaUrl);
            }
            if (svgaWidth != 0) {
                output.writeInt32(8, svgaWidth);
            }
            if (!url.equals("")) {
                output.writeString(9, url);
            }
            // The base class writes nothing, so any tag skipped as unknown during parsing is lost
            // when the message is serialized again.
            super.writeTo(output);
        }

        @Override
        public GuildNameplate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges into the current values rather than starting fresh. A field seen twice keeps
            // the later value, and a field missing from the input keeps what it held before the
            // call. readTag() returns 0 at the end of the data or of an enclosing length limit,
            // which ends the loop.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown fields are skipped and dropped. parseUnknownField returns false on
                    // an end-group tag, which stops parsing and leaves that tag as the last one
                    // read.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number times eight plus the wire type. So 10 = 1 * 8 + 2,
                    // which is field 1 as a length-delimited string.
                    case 10: {
                        bgColor = input.readString();
                        break;
                    }
                    case 18: {
                        bgColorEnd = input.readString();
                        break;
                    }
                    case 26: {
                        bgColorStart = input.readString();
                        break;
                    }
                    case 34: {
                        borderColor = input.readString();
                        break;
                    }
                    case 42: {
                        name = input.readString();
                        break;
                    }
                    // 48 = 6 * 8 + 0, field 6 as a varint.
                    case 48: {
                        svgaHeight = input.readInt32();
                        break;
                    }
                    case 58: {
                        svgaUrl = input.readString();
                        break;
                    }
                    // 64 = 8 * 8 + 0, field 8 as a varint.
                    case 64: {
                        svgaWidth = input.readInt32();
                        break;
                    }
                    // 74 = 9 * 8 + 2, the highest tag this message recognises.
                    case 74: {
                        url = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array into a new instance. MessageNano.mergeFrom also checks that
         * parsing ended on tag 0. It throws InvalidProtocolBufferNanoException if parsing stopped
         * on an end-group tag or the data is malformed. An empty array yields an instance with
         * every default.
         */
        public static GuildNameplate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GuildNameplate(), data);
        }

        /**
         * Reads from the stream's current position until it meets tag 0 or an end-group tag.
         * Unlike the byte-array form, it does not report which of the two ended the loop.
         */
        public static GuildNameplate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GuildNameplate().mergeFrom(input);
        }
    }

    /**
     * Holds two int32 fields, numbers 1 and 2, which are parsed from varint tags 8 and 16.
     */
    public static final class JmBagItem extends MessageNano {
        private static volatile JmBagItem[] _emptyArray;

        /**
         * Uses the same double-checked pattern as the other emptyArray methods, with its own
         * static slot for this class.
         */
        public static JmBagItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBagItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int giftId;
        public int amount;

        /**
         * Both numbers start at zero through clear(), so a new item serializes to nothing.
         */
        public JmBagItem() {
            clear();
        }

        /**
         * Zeroes both numbers and marks the cached size stale. A cleared item writes zero bytes,
         * and parsing those zero bytes gives the same item back.
         */
        public JmBagItem clear() {
            giftId = 0;
            amount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base size is zero, so the total depends only on which of the two fields are
            // nonzero.
            int _size = super.computeSerializedSize();
            // With giftId = 5 and amount = 300 the total is 5 bytes. That is a tag byte plus one
            // varint byte for 5, and a tag byte plus two varint bytes for 300.
            if (giftId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            }
            if (amount != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, amount);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tests the same conditions as the size method, field by field and in the same order.
            if (giftId != 0) {
                output.writeInt32(1, giftId);
            }
            if (amount != 0) {
                output.writeInt32(2, amount);
            }
            super.writeTo(output);
        }

        @Override
        public JmBagItem mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each pass reads one tag. A repeated tag overwrites the field, so the last giftId or
            // amount in the input wins.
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
                    // 8 = 1 * 8 + 0, field 1 as a varint.
                    case 8: {
                        giftId = input.readInt32();
                        break;
                    }
                    // 16 = 2 * 8 + 0, field 2 as a varint.
                    case 16: {
                        amount = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the whole array, with MessageNano.mergeFrom checking that the
         * data ended on tag 0.
         */
        public static JmBagItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBagItem(), data);
        }

        /**
         * The stream form makes no end check. Parsing stops at the stream's current limit or at
         * the first end-group tag.
         */
        public static JmBagItem parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBagItem().mergeFrom(input);
        }
    }

    /**
     * A message with no fields. Its parser skips every tag it meets, and it always serializes to
     * zero bytes. As an element of a repeated field it therefore costs only the tag and a zero
     * length byte.
     */
    public static final class JmCertif extends MessageNano {
        private static volatile JmCertif[] _emptyArray;

        public static JmCertif[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCertif[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * There is nothing to set up except the cached size.
         */
        public JmCertif() {
            clear();
        }

        /**
         * With no fields, clearing only marks the cached size as stale.
         */
        public JmCertif clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Always returns the base size of zero.
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only calls the base method, so no bytes are produced.
            super.writeTo(output);
        }

        @Override
        public JmCertif mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Every nonzero tag falls into the default branch, so any content is read past and
            // discarded. The skip still has to decode each field's wire type and length to find
            // the next tag.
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
                }
            }
        }

        /**
         * Any well-formed input parses to an instance equal to a new one, because no field is
         * kept.
         */
        public static JmCertif parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCertif(), data);
        }

        /**
         * Consumes the nested bytes up to the current limit and returns an instance with nothing
         * stored.
         */
        public static JmCertif parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCertif().mergeFrom(input);
        }
    }

    /**
     * Holds an int64 in field 1 and a string in field 2.
     */
    public static final class JmClanInfo extends MessageNano {
        private static volatile JmClanInfo[] _emptyArray;

        public static JmClanInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmClanInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * An int64 costs a tag byte plus 1 to 10 varint bytes. id = 1 totals 2 bytes, while a
         * negative id totals 11.
         */
        public long id;
        public String iconWord;

        public JmClanInfo() {
            clear();
        }

        /**
         * Resets both fields and marks the cached size stale.
         */
        public JmClanInfo clear() {
            id = 0L;
            iconWord = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The result is the base size of zero plus each present field.
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!iconWord.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, iconWord);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tests the same conditions as the size method, in the same field order.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!iconWord.equals("")) {
                output.writeString(2, iconWord);
            }
            super.writeTo(output);
        }

        @Override
        public JmClanInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // The loop ends on tag 0 and skips unknown tags. A repeated id or string keeps the
            // later value.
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
                    // 8 = 1 * 8 + 0, read as a 64-bit varint.
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    // 18 = 2 * 8 + 2, a length-delimited string.
                    case 18: {
                        iconWord = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point, with the tag-0 end check applied by MessageNano.mergeFrom.
         */
        public static JmClanInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmClanInfo(), data);
        }

        public static JmClanInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmClanInfo().mergeFrom(input);
        }
    }

    /**
     * Holds an int64 in field 1 and two strings in fields 2 and 3.
     */
    public static final class JmEffect extends MessageNano {
        private static volatile JmEffect[] _emptyArray;

        public static JmEffect[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmEffect[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long confId;
        public String typeCode;
        public String effData;

        public JmEffect() {
            clear();
        }

        /**
         * Resets the three fields and marks the cached size stale.
         */
        public JmEffect clear() {
            confId = 0L;
            typeCode = "";
            effData = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // confId = 300 adds 3 bytes: tag 8 and a two-byte varint.
            if (confId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, confId);
            }
            if (!typeCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, typeCode);
            }
            // effData is sized as length varint plus UTF-8 bytes. A 200-byte string takes two
            // length bytes, so it adds 203 bytes with its tag.
            if (!effData.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, effData);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tests the same conditions as the size method above, in the same order.
            if (confId != 0L) {
                output.writeInt64(1, confId);
            }
            if (!typeCode.equals("")) {
                output.writeString(2, typeCode);
            }
            if (!effData.equals("")) {
                output.writeString(3, effData);
            }
            super.writeTo(output);
        }

        @Override
        public JmEffect mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Stores fields in whatever order the tags arrive. Each known tag sets one field and
            // the loop continues until tag 0.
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
                    // 8 = 1 * 8 + 0.
                    case 8: {
                        confId = input.readInt64();
                        break;
                    }
                    // 18 = 2 * 8 + 2.
                    case 18: {
                        typeCode = input.readString();
                        break;
                    }
                    // 26 = 3 * 8 + 2.
                    case 26: {
                        effData = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array and fails with
         * InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmEffect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmEffect(), data);
        }

        public static JmEffect parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmEffect().mergeFrom(input);
        }
    }

    /**
     * Holds an int32 in field 1 and four strings in fields 2 to 5, all with single-byte tags.
     */
    public static final class JmEffectConfig extends MessageNano {
        private static volatile JmEffectConfig[] _emptyArray;

        public static JmEffectConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmEffectConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        public String url;
        public String ver;
        public String bgUrl;
        public String showUrl;

        public JmEffectConfig() {
            clear();
        }

        /**
         * Resets all five fields and marks the cached size stale.
         */
        public JmEffectConfig clear() {
            type = 0;
            url = "";
            ver = "";
            bgUrl = "";
            showUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // A type of 0 is left off the wire, so a reader cannot tell it from an absent field.
            // Both parse as 0.
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!url.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, url);
            }
            if (!ver.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, ver);
            }
            if (!bgUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, bgUrl);
            }
            if (!showUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, showUrl);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in the same order and under the same tests as the size method.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!url.equals("")) {
                output.writeString(2, url);
            }
            if (!ver.equals("")) {
                output.writeString(3, ver);
            }
            if (!bgUrl.equals("")) {
                output.writeString(4, bgUrl);
            }
            if (!showUrl.equals("")) {
                output.writeString(5, showUrl);
            }
            super.writeTo(output);
        }

        @Override
        public JmEffectConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges tags into the existing values until tag 0, skipping any tag not listed.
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
                    // 8 = 1 * 8 + 0.
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 18: {
                        url = input.readString();
                        break;
                    }
                    case 26: {
                        ver = input.readString();
                        break;
                    }
                    // 34 = 4 * 8 + 2.
                    case 34: {
                        bgUrl = input.readString();
                        break;
                    }
                    // 42 = 5 * 8 + 2, the last field of this message.
                    case 42: {
                        showUrl = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point. An empty array gives type 0 and four empty strings.
         */
        public static JmEffectConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmEffectConfig(), data);
        }

        public static JmEffectConfig parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmEffectConfig().mergeFrom(input);
        }
    }

    /**
     * Holds fourteen scalar fields, numbers 1 to 14: int64 numbers, strings, one bool and int32
     * values. Every number is below 16, so each tag is a single byte.
     */
    public static final class JmIndexEntry extends MessageNano {
        private static volatile JmIndexEntry[] _emptyArray;

        public static JmIndexEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIndexEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public long id2;
        public String name;
        public String icon;
        public long online;
        public long heat;
        public long roomId;
        /**
         * Read with readBool, which treats any nonzero varint as true.
         */
        public boolean hasPasswd;
        public int isShow;
        public int category;
        public int flags;
        public String tjWord;
        public long fans;
        public int highQualityOnline;

        public JmIndexEntry() {
            clear();
        }

        /**
         * Resets all fourteen fields and the cached size, so a reused instance carries nothing
         * over.
         */
        public JmIndexEntry clear() {
            id = 0L;
            id2 = 0L;
            name = "";
            icon = "";
            online = 0L;
            heat = 0L;
            roomId = 0L;
            hasPasswd = false;
            isShow = 0;
            category = 0;
            flags = 0;
            tjWord = "";
            fans = 0L;
            highQualityOnline = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base size of zero plus each present field. A string adds a tag, a length and its
            // bytes, and a number adds a tag and its varint.
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (id2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, id2);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            if (online != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, online);
            }
            if (heat != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(6, heat);
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(7, roomId);
            }
            // A true hasPasswd adds 2 bytes: tag 64 and the value 1.
            if (hasPasswd) {
                _size += CodedOutputByteBufferNano.computeBoolSize(8, hasPasswd);
            }
            if (isShow != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, isShow);
            }
            if (category != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(10, category);
            }
            if (flags != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(11, flags);
            }
            if (!tjWord.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(12, tjWord);
            }
            if (fans != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(13, fans);
            }
            // Field 14 uses tag 112, the largest single-byte tag in this message.
            if (highQualityOnline != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(14, highQualityOnline);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same order and tests as the size method. A change to one method needs the same
            // change to the other, or an enclosing length prefix goes wrong.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (id2 != 0L) {
                output.writeInt64(2, id2);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            if (online != 0L) {
                output.writeInt64(5, online);
            }
            if (heat != 0L) {
                output.writeInt64(6, heat);
            }
            if (roomId != 0L) {
                output.writeInt64(7, roomId);
            }
            if (hasPasswd) {
                output.writeBool(8, hasPasswd);
            }
            if (isShow != 0) {
                output.writeInt32(9, isShow);
            }
            if (category != 0) {
                output.writeInt32(10, category);
            }
            if (flags != 0) {
                output.writeInt32(11, flags);
            }
            if (!tjWord.equals("")) {
                output.writeString(12, tjWord);
            }
            if (fans != 0L) {
                output.writeInt64(13, fans);
            }
            if (highQualityOnline != 0) {
                output.writeInt32(14, highQualityOnline);
            }
            super.writeTo(output);
        }

        @Override
        public JmIndexEntry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tag order in the input does not matter. Each recognised tag sets one field, and the
            // loop runs until tag 0.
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
                    // 8 = 1 * 8 + 0.
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        id2 = input.readInt64();
                        break;
                    }
                    // 26 = 3 * 8 + 2.
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                    case 40: {
                        online = input.readInt64();
                        break;
                    }
                    case 48: {
                        heat = input.readInt64();
                        break;
                    }
                    case 56: {
                        roomId = input.readInt64();
                        break;
                    }
                    // 64 = 8 * 8 + 0, read with readBool.
                    case 64: {
                        hasPasswd = input.readBool();
                        break;
                    }
                    case 72: {
                        isShow = input.readInt32();
                        break;
                    }
                    case 80: {
                        category = input.readInt32();
                        break;
                    }
                    case 88: {
                        flags = input.readInt32();
                        break;
                    }
                    // 98 = 12 * 8 + 2.
                    case 98: {
                        tjWord = input.readString();
                        break;
                    }
                    case 104: {
                        fans = input.readInt64();
                        break;
                    }
                    // 112 = 14 * 8 + 0.
                    case 112: {
                        highQualityOnline = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array, with the tag-0 end check.
         */
        public static JmIndexEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIndexEntry(), data);
        }

        public static JmIndexEntry parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIndexEntry().mergeFrom(input);
        }
    }

    /**
     * Another message with no fields. It writes nothing and drops whatever its input holds.
     */
    public static final class JmMaskInfo extends MessageNano {
        private static volatile JmMaskInfo[] _emptyArray;

        public static JmMaskInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMaskInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmMaskInfo() {
            clear();
        }

        /**
         * Only marks the cached size stale, since there is nothing else to reset.
         */
        public JmMaskInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Always zero, because there are no fields.
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmMaskInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Consumes the input up to tag 0, skipping each field it meets.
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
                }
            }
        }

        /**
         * Any well-formed input yields an instance identical to a new one.
         */
        public static JmMaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMaskInfo(), data);
        }

        public static JmMaskInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmMaskInfo().mergeFrom(input);
        }
    }

    /**
     * Holds seventeen fields: int64 and int32 numbers, strings, three bools and one map from int32
     * to int32 in field 14. Fields 16 and 17 need two-byte tags, so each costs one byte more than
     * a field below 16 would.
     */
    public static final class JmPlayer extends MessageNano {
        private static volatile JmPlayer[] _emptyArray;

        public static JmPlayer[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public String nickname;
        public long wealth;
        public int wealthLevel;
        public long charm;
        public int charmLevel;
        public int sex;
        public long id2;
        public String icon;
        public int createAt;
        public int onlineExp;
        public boolean hasPasswd;
        public boolean isPhone;
        /**
         * Stays null until a map entry is parsed or a map is assigned. clear() sets it back to
         * null instead of emptying it, so a map that a caller still holds is not altered.
         */
        public Map<Integer, Integer> flagsKv;
        public long flags;
        public long flags2;
        public boolean isOnline;

        public JmPlayer() {
            clear();
        }

        /**
         * Resets all seventeen fields, drops the map reference and marks the cached size stale.
         */
        public JmPlayer clear() {
            id = 0L;
            nickname = "";
            wealth = 0L;
            wealthLevel = 0;
            charm = 0L;
            charmLevel = 0;
            sex = 0;
            id2 = 0L;
            icon = "";
            createAt = 0;
            onlineExp = 0;
            hasPasswd = false;
            isPhone = false;
            flagsKv = null;
            flags = 0L;
            flags2 = 0L;
            isOnline = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base size of zero plus each present field. The map field is sized by
            // InternalNano, and the rest are sized by CodedOutputByteBufferNano.
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!nickname.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, nickname);
            }
            if (wealth != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, wealth);
            }
            if (wealthLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, wealthLevel);
            }
            if (charm != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, charm);
            }
            if (charmLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, charmLevel);
            }
            if (sex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(7, sex);
            }
            if (id2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(8, id2);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(9, icon);
            }
            if (createAt != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(10, createAt);
            }
            if (onlineExp != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(11, onlineExp);
            }
            // A true hasPasswd adds 2 bytes: tag 96 and the value 1.
            if (hasPasswd) {
                _size += CodedOutputByteBufferNano.computeBoolSize(12, hasPasswd);
            }
            if (isPhone) {
                _size += CodedOutputByteBufferNano.computeBoolSize(13, isPhone);
            }
            // Sizes field 14 with key and value types both given as 5, the int32 type code,
            // matching the Integer keys and values. Each pair is written as a separate
            // length-delimited field 14 whose entry holds the key as field 1 and the value as
            // field 2.
            if (flagsKv != null) {
                _size += InternalNano.computeMapFieldSize(flagsKv, 14, 5, 5);
            }
            if (flags != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(15, flags);
            }
            // Field 16 is the first field with a two-byte tag, 128, so flags2 = 1 adds 3 bytes.
            if (flags2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(16, flags2);
            }
            // Tag 136 for field 17 also takes two bytes, so a true isOnline adds 3 bytes.
            if (isOnline) {
                _size += CodedOutputByteBufferNano.computeBoolSize(17, isOnline);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tests the same conditions as the size method. The map block below must use the same
            // field number and types as the size call.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!nickname.equals("")) {
                output.writeString(2, nickname);
            }
            if (wealth != 0L) {
                output.writeInt64(3, wealth);
            }
            if (wealthLevel != 0) {
                output.writeInt32(4, wealthLevel);
            }
            if (charm != 0L) {
                output.writeInt64(5, charm);
            }
            if (charmLevel != 0) {
                output.writeInt32(6, charmLevel);
            }
            if (sex != 0) {
                output.writeInt32(7, sex);
            }
            if (id2 != 0L) {
                output.writeInt64(8, id2);
            }
            if (!icon.equals("")) {
                output.writeString(9, icon);
            }
            if (createAt != 0) {
                output.writeInt32(10, createAt);
            }
            if (onlineExp != 0) {
                output.writeInt32(11, onlineExp);
            }
            if (hasPasswd) {
                output.writeBool(12, hasPasswd);
            }
            if (isPhone) {
                output.writeBool(13, isPhone);
            }
            // Writes one entry per map pair under tag 114, using the same field number and types
            // as computeMapFieldSize above. A change in one call must be made in the other.
            if (flagsKv != null) {
                InternalNano.serializeMapField(output, flagsKv, 14, 5, 5);
            }
            if (flags != 0L) {
                output.writeInt64(15, flags);
            }
            if (flags2 != 0L) {
                output.writeInt64(16, flags2);
            }
            if (isOnline) {
                output.writeBool(17, isOnline);
            }
            super.writeTo(output);
        }

        @Override
        public JmPlayer mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Fetched once per call and passed to each map-entry merge below.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        nickname = input.readString();
                        break;
                    }
                    case 24: {
                        wealth = input.readInt64();
                        break;
                    }
                    case 32: {
                        wealthLevel = input.readInt32();
                        break;
                    }
                    case 40: {
                        charm = input.readInt64();
                        break;
                    }
                    case 48: {
                        charmLevel = input.readInt32();
                        break;
                    }
                    case 56: {
                        sex = input.readInt32();
                        break;
                    }
                    case 64: {
                        id2 = input.readInt64();
                        break;
                    }
                    case 74: {
                        icon = input.readString();
                        break;
                    }
                    case 80: {
                        createAt = input.readInt32();
                        break;
                    }
                    case 88: {
                        onlineExp = input.readInt32();
                        break;
                    }
                    case 96: {
                        hasPasswd = input.readBool();
                        break;
                    }
                    case 104: {
                        isPhone = input.readBool();
                        break;
                    }
                    // 114 = 14 * 8 + 2. Each occurrence carries one pair. mergeMapEntry reads the
                    // key under tag 8 and the value under tag 16, puts the pair into flagsKv and
                    // returns the map. The result is stored back so that a map created for the
                    // first pair is kept. A key seen twice keeps the later value.
                    case 114: {
                        flagsKv = InternalNano.mergeMapEntry(input, flagsKv, mapFactory, 5, 5, null, 8, 16);
                        break;
                    }
                    case 120: {
                        flags = input.readInt64();
                        break;
                    }
                    // 128 = 16 * 8 + 0, the first two-byte tag in this message.
                    case 128: {
                        flags2 = input.readInt64();
                        break;
                    }
                    // 136 = 17 * 8 + 0.
                    case 136: {
                        isOnline = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point. Map pairs are collected as they appear, and every other field
         * takes its last value.
         */
        public static JmPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayer(), data);
        }

        public static JmPlayer parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPlayer().mergeFrom(input);
        }
    }

    /**
     * Holds four fields: an int32 in field 1, strings in fields 2 and 4, and an int64 in field 3.
     */
    public static final class JmPlayerGiftRank extends MessageNano {
        private static volatile JmPlayerGiftRank[] _emptyArray;

        public static JmPlayerGiftRank[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerGiftRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int ranking;
        public String giftIcon;
        public long giftId;
        public String giftName;

        public JmPlayerGiftRank() {
            clear();
        }

        /**
         * Resets the four fields and marks the cached size stale.
         */
        public JmPlayerGiftRank clear() {
            ranking = 0;
            giftIcon = "";
            giftId = 0L;
            giftName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // ranking = 1 adds 2 bytes: tag 8 and the value.
            if (ranking != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, ranking);
            }
            if (!giftIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, giftIcon);
            }
            // giftId is sized as an int64. A value of 300 adds 3 bytes with tag 24 = 3 * 8 + 0.
            if (giftId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, giftId);
            }
            if (!giftName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, giftName);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Follows the same field order and presence tests as the size method.
            if (ranking != 0) {
                output.writeInt32(1, ranking);
            }
            if (!giftIcon.equals("")) {
                output.writeString(2, giftIcon);
            }
            if (giftId != 0L) {
                output.writeInt64(3, giftId);
            }
            if (!giftName.equals("")) {
                output.writeString(4, giftName);
            }
            super.writeTo(output);
        }

        @Override
        public JmPlayerGiftRank mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges each known tag into its field until tag 0 and skips the rest.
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
                        ranking = input.readInt32();
                        break;
                    }
                    case 18: {
                        giftIcon = input.readString();
                        break;
                    }
                    // 24 = 3 * 8 + 0, read as a 64-bit varint.
                    case 24: {
                        giftId = input.readInt64();
                        break;
                    }
                    case 34: {
                        giftName = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array, with the end-of-input check.
         */
        public static JmPlayerGiftRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerGiftRank(), data);
        }

        public static JmPlayerGiftRank parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerGiftRank().mergeFrom(input);
        }
    }

    /**
     * Holds twenty-three fields that gather the other messages of this file, singly or as arrays,
     * alongside scalar fields. Fields 16 to 23 need two-byte tags. Parsing merges into a nested
     * instance that is already present and appends to repeated arrays instead of replacing them.
     */
    public static final class JmPlayerInfo extends MessageNano {
        private static volatile JmPlayerInfo[] _emptyArray;

        public static JmPlayerInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Nested messages start as null, and a null field is left off the wire. A non-null
         * instance is written even when all of its own fields are defaults.
         */
        public JmCommonExt.JmPlayer player;
        public JmUserInfo user;
        public UserPPRel userPpRel;
        /**
         * Repeated fields hold the shared empty array after clear(). Parsing builds a new array
         * rather than writing into the existing one.
         */
        public JmCertif[] certifs;
        public long roomId;
        public int fansNum;
        public long followNum;
        public ZoneCountry zoneCountry;
        public JmEffect[] effect;
        public UserPrivilege[] userPrivilege;
        public String friendAlias;
        public JmClanInfo clan;
        public int charmWeekRank;
        public int wealthWeekRank;
        /**
         * A message type from JmBillExt, sized, written and merged the same way as the nested
         * messages of this file.
         */
        public JmBillExt.JmBillPlayerCard billPlayer;
        public JmPlayerGiftRank[] playerGiftRank;
        public String roomName;
        public String roomIcon;
        public boolean showRoomInfo;
        public int one2OneGuildId;
        public String subGuildMedal;
        public GuildNameplate guildNameplate;
        public int vipLevel;

        public JmPlayerInfo() {
            clear();
        }

        /**
         * Drops the references to nested messages and arrays without clearing them, so instances a
         * caller still holds keep their contents.
         */
        public JmPlayerInfo clear() {
            player = null;
            user = null;
            userPpRel = null;
            certifs = JmCertif.emptyArray();
            roomId = 0L;
            fansNum = 0;
            followNum = 0L;
            zoneCountry = null;
            effect = JmEffect.emptyArray();
            userPrivilege = UserPrivilege.emptyArray();
            friendAlias = "";
            clan = null;
            charmWeekRank = 0;
            wealthWeekRank = 0;
            billPlayer = null;
            playerGiftRank = JmPlayerGiftRank.emptyArray();
            roomName = "";
            roomIcon = "";
            showRoomInfo = false;
            one2OneGuildId = 0;
            subGuildMedal = "";
            guildNameplate = null;
            vipLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base size of zero plus every present field. Each nested message contributes a
            // tag, a length varint and its own computeSerializedSize().
            int _size = super.computeSerializedSize();
            // A present nested message adds a tag, a length varint and its body. A new JmPlayer
            // with nothing set still adds 2 bytes: tag 10 and a zero length.
            if (player != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, player);
            }
            if (user != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(2, user);
            }
            if (userPpRel != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(3, userPpRel);
            }
            // Sizes each non-null element as its own field 4 occurrence, and skips null slots here
            // and in writeTo alike. Three JmCertif elements add 3 * 2 = 6 bytes, because each body
            // is empty.
            if (certifs != null && certifs.length > 0) {
                for (int i = 0; i < certifs.length; i++) {
                    JmCertif element = certifs[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, roomId);
            }
            if (fansNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, fansNum);
            }
            if (followNum != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(7, followNum);
            }
            if (zoneCountry != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(8, zoneCountry);
            }
            if (effect != null && effect.length > 0) {
                for (int i = 0; i < effect.length; i++) {
                    JmEffect element = effect[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            // Applies the same per-element sizing to field 10. Each UserPrivilege adds a tag, a
            // length and its own size.
            if (userPrivilege != null && userPrivilege.length > 0) {
                for (int i = 0; i < userPrivilege.length; i++) {
                    UserPrivilege element = userPrivilege[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (!friendAlias.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(11, friendAlias);
            }
            if (clan != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(12, clan);
            }
            if (charmWeekRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(13, charmWeekRank);
            }
            if (wealthWeekRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(14, wealthWeekRank);
            }
            if (billPlayer != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(15, billPlayer);
            }
            // From field 16 on, tags take two bytes. A gift-rank element whose body is under 128
            // bytes costs 3 bytes plus its body.
            if (playerGiftRank != null && playerGiftRank.length > 0) {
                for (int i = 0; i < playerGiftRank.length; i++) {
                    JmPlayerGiftRank element = playerGiftRank[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(16, element);
                    }
                }
            }
            if (!roomName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(17, roomName);
            }
            if (!roomIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(18, roomIcon);
            }
            if (showRoomInfo) {
                _size += CodedOutputByteBufferNano.computeBoolSize(19, showRoomInfo);
            }
            if (one2OneGuildId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(20, one2OneGuildId);
            }
            if (!subGuildMedal.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(21, subGuildMedal);
            }
            // An empty GuildNameplate here adds 3 bytes: the two-byte tag 178 and a zero length.
            if (guildNameplate != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(22, guildNameplate);
            }
            // 184 = 23 * 8 takes two tag bytes, so vipLevel = 5 adds 3 bytes.
            if (vipLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(23, vipLevel);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (player != null) {
                // writeMessage writes the nested message's cached size as its length prefix. So
                // after any change to a nested message, a size pass over the whole tree must run
                // before writeTo; toByteArray runs that pass.
                output.writeMessage(1, player);
            }
            if (user != null) {
                output.writeMessage(2, user);
            }
            if (userPpRel != null) {
                output.writeMessage(3, userPpRel);
            }
            // Writes the elements in array order under repeated tags, and the parser reads them
            // back in the same order.
            if (certifs != null && certifs.length > 0) {
                for (int i = 0; i < certifs.length; i++) {
                    JmCertif element = certifs[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (roomId != 0L) {
                output.writeInt64(5, roomId);
            }
            if (fansNum != 0) {
                output.writeInt32(6, fansNum);
            }
            if (followNum != 0L) {
                output.writeInt64(7, followNum);
            }
            if (zoneCountry != null) {
                output.writeMessage(8, zoneCountry);
            }
            if (effect != null && effect.length > 0) {
                for (int i = 0; i < effect.length; i++) {
                    JmEffect element = effect[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (userPrivilege != null && userPrivilege.length > 0) {
                for (int i = 0; i < userPrivilege.length; i++) {
                    UserPrivilege element = userPrivilege[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (!friendAlias.equals("")) {
                output.writeString(11, friendAlias);
            }
            if (clan != null) {
                output.writeMessage(12, clan);
            }
            if (charmWeekRank != 0) {
                output.writeInt32(13, charmWeekRank);
            }
            if (wealthWeekRank != 0) {
                output.writeInt32(14, wealthWeekRank);
            }
            if (billPlayer != null) {
                output.writeMessage(15, billPlayer);
            }
            if (playerGiftRank != null && playerGiftRank.length > 0) {
                for (int i = 0; i < playerGiftRank.length; i++) {
                    JmPlayerGiftRank element = playerGiftRank[i];
                    if (element != null) {
                        output.writeMessage(16, element);
                    }
                }
            }
            if (!roomName.equals("")) {
                output.writeString(17, roomName);
            }
            if (!roomIcon.equals("")) {
                output.writeString(18, roomIcon);
            }
            if (showRoomInfo) {
                output.writeBool(19, showRoomInfo);
            }
            if (one2OneGuildId != 0) {
                output.writeInt32(20, one2OneGuildId);
            }
            if (!subGuildMedal.equals("")) {
                output.writeString(21, subGuildMedal);
            }
            if (guildNameplate != null) {
                output.writeMessage(22, guildNameplate);
            }
            if (vipLevel != 0) {
                output.writeInt32(23, vipLevel);
            }
            super.writeTo(output);
        }

        @Override
        public JmPlayerInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // The order of the case labels does not affect matching. The default branch is reached
            // only for tags that no case below lists.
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
                        // A second field 1 merges into the existing player. Fields set in both
                        // occurrences take the later value, and the other fields survive.
                        if (player == null) {
                            player = new JmCommonExt.JmPlayer();
                        }
                        input.readMessage(player);
                        break;
                    }
                    case 18: {
                        if (user == null) {
                            user = new JmUserInfo();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 26: {
                        if (userPpRel == null) {
                            userPpRel = new UserPPRel();
                        }
                        input.readMessage(userPpRel);
                        break;
                    }
                    // 34 = 4 * 8 + 2. getRepeatedFieldArrayLength counts this tag and the run of
                    // identical tags directly after it, then returns to the current position, so
                    // the array is sized in one step. A later run separated by other fields enters
                    // this case again and appends.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Keeps elements from earlier runs. The empty array left by clear() gives
                        // i = 0 and nothing to copy.
                        int i = certifs == null ? 0 : certifs.length;
                        JmCertif[] newArray = new JmCertif[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(certifs, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by reading the next tag, which
                        // the count showed is another 34. With 2 existing elements and a run of 3,
                        // the array has length 5. Slots 2 and 3 read a message and a tag, and slot
                        // 4 reads only a message, so the outer loop reads the tag that follows the
                        // run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCertif();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCertif();
                        input.readMessage(newArray[i]);
                        // Assigned only after every element is read, so an exception midway leaves
                        // certifs unchanged.
                        certifs = newArray;
                        break;
                    }
                    case 40: {
                        roomId = input.readInt64();
                        break;
                    }
                    case 48: {
                        fansNum = input.readInt32();
                        break;
                    }
                    case 56: {
                        followNum = input.readInt64();
                        break;
                    }
                    case 66: {
                        // 66 = 8 * 8 + 2. Merges into an existing ZoneCountry like the other
                        // nested fields.
                        if (zoneCountry == null) {
                            zoneCountry = new ZoneCountry();
                        }
                        input.readMessage(zoneCountry);
                        break;
                    }
                    case 74: {
                        // 74 = 9 * 8 + 2. Counts, copies and appends the same way as field 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = effect == null ? 0 : effect.length;
                        JmEffect[] newArray = new JmEffect[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmEffect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmEffect();
                        input.readMessage(newArray[i]);
                        // Replaces only the reference. The old array is not written to, so the
                        // shared empty array stays empty.
                        effect = newArray;
                        break;
                    }
                    case 82: {
                        // 82 = 10 * 8 + 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = userPrivilege == null ? 0 : userPrivilege.length;
                        UserPrivilege[] newArray = new UserPrivilege[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userPrivilege, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserPrivilege();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserPrivilege();
                        input.readMessage(newArray[i]);
                        userPrivilege = newArray;
                        break;
                    }
                    // 90 = 11 * 8 + 2.
                    case 90: {
                        friendAlias = input.readString();
                        break;
                    }
                    case 98: {
                        // 98 = 12 * 8 + 2.
                        if (clan == null) {
                            clan = new JmClanInfo();
                        }
                        input.readMessage(clan);
                        break;
                    }
                    case 104: {
                        charmWeekRank = input.readInt32();
                        break;
                    }
                    case 112: {
                        wealthWeekRank = input.readInt32();
                        break;
                    }
                    // 122 = 15 * 8 + 2, the last single-byte tag in this message.
                    case 122: {
                        if (billPlayer == null) {
                            billPlayer = new JmBillExt.JmBillPlayerCard();
                        }
                        input.readMessage(billPlayer);
                        break;
                    }
                    // 130 = 16 * 8 + 2, a two-byte tag. The count uses the same value, so only
                    // this field's run is taken.
                    case 130: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        int i = playerGiftRank == null ? 0 : playerGiftRank.length;
                        JmPlayerGiftRank[] newArray = new JmPlayerGiftRank[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(playerGiftRank, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmPlayerGiftRank();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmPlayerGiftRank();
                        input.readMessage(newArray[i]);
                        playerGiftRank = newArray;
                        break;
                    }
                    // 138 = 17 * 8 + 2.
                    case 138: {
                        roomName = input.readString();
                        break;
                    }
                    case 146: {
                        roomIcon = input.readString();
                        break;
                    }
                    // 152 = 19 * 8 + 0.
                    case 152: {
                        showRoomInfo = input.readBool();
                        break;
                    }
                    case 160: {
                        one2OneGuildId = input.readInt32();
                        break;
                    }
                    case 170: {
                        subGuildMedal = input.readString();
                        break;
                    }
                    // 178 = 22 * 8 + 2.
                    case 178: {
                        if (guildNameplate == null) {
                            guildNameplate = new GuildNameplate();
                        }
                        input.readMessage(guildNameplate);
                        break;
                    }
                    // 184 = 23 * 8 + 0.
                    case 184: {
                        vipLevel = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses the full record into a new instance. Each nested readMessage is bounded by its
         * own length prefix, so an element cannot read past its bytes.
         */
        public static JmPlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerInfo(), data);
        }

        public static JmPlayerInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerInfo().mergeFrom(input);
        }
    }

    /**
     * Holds fifteen fields, among them a repeated int64 in field 14. That field is written
     * unpacked, but it is read in either unpacked or packed form.
     */
    public static final class JmRank extends MessageNano {
        private static volatile JmRank[] _emptyArray;

        public static JmRank[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public String name;
        public int sex;
        public long gapVal;
        public long value;
        public int level;
        public String icon;
        public int vipLevel;
        public int resTime;
        public long giftId;
        public int giftNum;
        public int ranking;
        public String cC;
        /**
         * Holds WireFormatNano.EMPTY_LONG_ARRAY after clear(). Parsing builds a new array each
         * time rather than writing into it.
         */
        public long[] usersPrivilegeId;
        public boolean isAnon;

        public JmRank() {
            clear();
        }

        /**
         * Resets all fifteen fields, puts back the shared empty long array and marks the cached
         * size stale.
         */
        public JmRank clear() {
            id = 0L;
            name = "";
            sex = 0;
            gapVal = 0L;
            value = 0L;
            level = 0;
            icon = "";
            vipLevel = 0;
            resTime = 0;
            giftId = 0L;
            giftNum = 0;
            ranking = 0;
            cC = "";
            usersPrivilegeId = WireFormatNano.EMPTY_LONG_ARRAY;
            isAnon = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (sex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, sex);
            }
            if (gapVal != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, gapVal);
            }
            if (value != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, value);
            }
            if (level != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, level);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, icon);
            }
            if (vipLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, vipLevel);
            }
            if (resTime != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, resTime);
            }
            if (giftId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(10, giftId);
            }
            if (giftNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(11, giftNum);
            }
            if (ranking != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(12, ranking);
            }
            if (!cC.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(13, cC);
            }
            // Counts the unpacked form: the varint bytes of every element plus one tag byte each.
            // For [3, 300] that is 1 + 2 data bytes and 2 tag bytes, 5 bytes in all. A negative
            // element takes 10 data bytes.
            if (usersPrivilegeId != null && usersPrivilegeId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < usersPrivilegeId.length; i++) {
                    long element = usersPrivilegeId[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                // The factor 1 is the width of tag 112. It holds only while the field number stays
                // below 16.
                _size += 1 * usersPrivilegeId.length;
            }
            if (isAnon) {
                _size += CodedOutputByteBufferNano.computeBoolSize(15, isAnon);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (sex != 0) {
                output.writeInt32(3, sex);
            }
            if (gapVal != 0L) {
                output.writeInt64(4, gapVal);
            }
            if (value != 0L) {
                output.writeInt64(5, value);
            }
            if (level != 0) {
                output.writeInt32(6, level);
            }
            if (!icon.equals("")) {
                output.writeString(7, icon);
            }
            if (vipLevel != 0) {
                output.writeInt32(8, vipLevel);
            }
            if (resTime != 0) {
                output.writeInt32(9, resTime);
            }
            if (giftId != 0L) {
                output.writeInt64(10, giftId);
            }
            if (giftNum != 0) {
                output.writeInt32(11, giftNum);
            }
            if (ranking != 0) {
                output.writeInt32(12, ranking);
            }
            if (!cC.equals("")) {
                output.writeString(13, cC);
            }
            // Writes one tag 112 per element, never a packed block, which is the form the size
            // above assumes.
            if (usersPrivilegeId != null && usersPrivilegeId.length > 0) {
                for (int i = 0; i < usersPrivilegeId.length; i++) {
                    long element = usersPrivilegeId[i];
                    output.writeInt64(14, element);
                }
            }
            if (isAnon) {
                output.writeBool(15, isAnon);
            }
            super.writeTo(output);
        }

        @Override
        public JmRank mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Accepts tags in any order. Field 14 may arrive as separate elements, as packed
            // blocks, or as both, and every occurrence appends.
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
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        sex = input.readInt32();
                        break;
                    }
                    case 32: {
                        gapVal = input.readInt64();
                        break;
                    }
                    case 40: {
                        value = input.readInt64();
                        break;
                    }
                    case 48: {
                        level = input.readInt32();
                        break;
                    }
                    case 58: {
                        icon = input.readString();
                        break;
                    }
                    case 64: {
                        vipLevel = input.readInt32();
                        break;
                    }
                    case 72: {
                        resTime = input.readInt32();
                        break;
                    }
                    case 80: {
                        giftId = input.readInt64();
                        break;
                    }
                    case 88: {
                        giftNum = input.readInt32();
                        break;
                    }
                    case 96: {
                        ranking = input.readInt32();
                        break;
                    }
                    case 106: {
                        cC = input.readString();
                        break;
                    }
                    // 112 = 14 * 8 + 0, unpacked elements. The run is counted, copied and appended
                    // as for repeated messages, with a varint read in place of a message.
                    case 112: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 112);
                        int i = usersPrivilegeId == null ? 0 : usersPrivilegeId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(usersPrivilegeId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        usersPrivilegeId = newArray;
                        break;
                    }
                    // 114 = 14 * 8 + 2, the packed form: one length prefix followed by the varints
                    // back to back. writeTo does not produce it, but the parser accepts it and
                    // appends after what earlier runs gave.
                    case 114: {
                        // This is the block's byte length, not an element count.
                        int length = input.readRawVarint32();
                        // Confines reads to this block. The previous limit it returns is what
                        // popLimit restores below.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts. A 3-byte block holding 3 and 300 gives
                        // arrayLength 2. The position is then rewound so the same bytes are read
                        // again into the array.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = usersPrivilegeId == null ? 0 : usersPrivilegeId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(usersPrivilegeId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        usersPrivilegeId = newArray;
                        // Restores the enclosing limit. Without it, readTag would return 0 at the
                        // end of this block and end the outer loop early.
                        input.popLimit(limit);
                        break;
                    }
                    // 120 = 15 * 8 + 0.
                    case 120: {
                        isAnon = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array. Unpacked and packed elements of field 14 both
         * end up in usersPrivilegeId, in input order.
         */
        public static JmRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRank(), data);
        }

        public static JmRank parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmRank().mergeFrom(input);
        }
    }

    /**
     * Holds eight fields. Field 8 is a repeated int64 handled like field 14 of JmRank: tag 64
     * carries unpacked elements and tag 66 carries packed blocks.
     */
    public static final class JmSearchPlayerEntry extends MessageNano {
        private static volatile JmSearchPlayerEntry[] _emptyArray;

        public static JmSearchPlayerEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchPlayerEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String nickname;
        public long id2;
        public long id;
        public String icon;
        public long roomId;
        public boolean hasPasswd;
        public boolean online;
        public long[] usersPrivilegeId;

        public JmSearchPlayerEntry() {
            clear();
        }

        /**
         * Resets all eight fields, puts back the shared empty long array and marks the cached size
         * stale.
         */
        public JmSearchPlayerEntry clear() {
            nickname = "";
            id2 = 0L;
            id = 0L;
            icon = "";
            roomId = 0L;
            hasPasswd = false;
            online = false;
            usersPrivilegeId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!nickname.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, nickname);
            }
            if (id2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, id2);
            }
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, id);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, roomId);
            }
            if (hasPasswd) {
                _size += CodedOutputByteBufferNano.computeBoolSize(6, hasPasswd);
            }
            if (online) {
                _size += CodedOutputByteBufferNano.computeBoolSize(7, online);
            }
            // Each element costs its varint plus one tag byte, since tag 64 fits in a byte. [7]
            // costs 2 bytes and [7, 300] costs 5.
            if (usersPrivilegeId != null && usersPrivilegeId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < usersPrivilegeId.length; i++) {
                    long element = usersPrivilegeId[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * usersPrivilegeId.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!nickname.equals("")) {
                output.writeString(1, nickname);
            }
            if (id2 != 0L) {
                output.writeInt64(2, id2);
            }
            if (id != 0L) {
                output.writeInt64(3, id);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            if (roomId != 0L) {
                output.writeInt64(5, roomId);
            }
            if (hasPasswd) {
                output.writeBool(6, hasPasswd);
            }
            if (online) {
                output.writeBool(7, online);
            }
            // Writes unpacked, one tag 64 per element, which is what the size above counts.
            if (usersPrivilegeId != null && usersPrivilegeId.length > 0) {
                for (int i = 0; i < usersPrivilegeId.length; i++) {
                    long element = usersPrivilegeId[i];
                    output.writeInt64(8, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSearchPlayerEntry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tag order does not matter. Repeated tags overwrite scalars, while field 8 appends on
            // every occurrence.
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
                    // 10 = 1 * 8 + 2.
                    case 10: {
                        nickname = input.readString();
                        break;
                    }
                    case 16: {
                        id2 = input.readInt64();
                        break;
                    }
                    case 24: {
                        id = input.readInt64();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                    case 40: {
                        roomId = input.readInt64();
                        break;
                    }
                    case 48: {
                        hasPasswd = input.readBool();
                        break;
                    }
                    case 56: {
                        online = input.readBool();
                        break;
                    }
                    // 64 = 8 * 8 + 0. Counts the run of tag 64 and appends those elements after
                    // the existing ones.
                    case 64: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                        int i = usersPrivilegeId == null ? 0 : usersPrivilegeId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(usersPrivilegeId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        usersPrivilegeId = newArray;
                        break;
                    }
                    // 66 = 8 * 8 + 2, a packed block. It is counted inside a pushed limit,
                    // rewound, read into the enlarged array, and then the limit is restored.
                    case 66: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = usersPrivilegeId == null ? 0 : usersPrivilegeId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(usersPrivilegeId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        usersPrivilegeId = newArray;
                        // Restores the outer limit so that parsing continues past this block.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array, with the end-of-input check.
         */
        public static JmSearchPlayerEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchPlayerEntry(), data);
        }

        public static JmSearchPlayerEntry parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSearchPlayerEntry().mergeFrom(input);
        }
    }

    /**
     * Holds twelve scalar fields: int64 numbers, int32 numbers and two strings, all with
     * single-byte tags.
     */
    public static final class JmVisitorInfo extends MessageNano {
        private static volatile JmVisitorInfo[] _emptyArray;

        public static JmVisitorInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public long playerId;
        public int visitState;
        public long visitorId;
        public String nickname;
        public String icon;
        public int sex;
        public int charmLevel;
        public int wealthLevel;
        public long visitTime;
        public long roomId;
        public int totalNum;

        public JmVisitorInfo() {
            clear();
        }

        /**
         * Resets all twelve fields and marks the cached size stale.
         */
        public JmVisitorInfo clear() {
            id = 0L;
            playerId = 0L;
            visitState = 0;
            visitorId = 0L;
            nickname = "";
            icon = "";
            sex = 0;
            charmLevel = 0;
            wealthLevel = 0;
            visitTime = 0L;
            roomId = 0L;
            totalNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The base size of zero plus each present field.
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (visitState != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, visitState);
            }
            if (visitorId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, visitorId);
            }
            if (!nickname.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, nickname);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, icon);
            }
            if (sex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(7, sex);
            }
            if (charmLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, charmLevel);
            }
            if (wealthLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, wealthLevel);
            }
            // visitTime is an int64 varint. 2^40 needs 41 bits, so it takes 6 bytes after the tag.
            if (visitTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(10, visitTime);
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(11, roomId);
            }
            if (totalNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(12, totalNum);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Follows the same field order and tests as the size method.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (visitState != 0) {
                output.writeInt32(3, visitState);
            }
            if (visitorId != 0L) {
                output.writeInt64(4, visitorId);
            }
            if (!nickname.equals("")) {
                output.writeString(5, nickname);
            }
            if (!icon.equals("")) {
                output.writeString(6, icon);
            }
            if (sex != 0) {
                output.writeInt32(7, sex);
            }
            if (charmLevel != 0) {
                output.writeInt32(8, charmLevel);
            }
            if (wealthLevel != 0) {
                output.writeInt32(9, wealthLevel);
            }
            if (visitTime != 0L) {
                output.writeInt64(10, visitTime);
            }
            if (roomId != 0L) {
                output.writeInt64(11, roomId);
            }
            if (totalNum != 0) {
                output.writeInt32(12, totalNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitorInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges each known tag into its field until tag 0, skipping any other tag.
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
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 24: {
                        visitState = input.readInt32();
                        break;
                    }
                    case 32: {
                        visitorId = input.readInt64();
                        break;
                    }
                    // 42 = 5 * 8 + 2.
                    case 42: {
                        nickname = input.readString();
                        break;
                    }
                    case 50: {
                        icon = input.readString();
                        break;
                    }
                    case 56: {
                        sex = input.readInt32();
                        break;
                    }
                    case 64: {
                        charmLevel = input.readInt32();
                        break;
                    }
                    case 72: {
                        wealthLevel = input.readInt32();
                        break;
                    }
                    case 80: {
                        visitTime = input.readInt64();
                        break;
                    }
                    case 88: {
                        roomId = input.readInt64();
                        break;
                    }
                    // 96 = 12 * 8 + 0.
                    case 96: {
                        totalNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point. An empty array yields all zeros and empty strings.
         */
        public static JmVisitorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorInfo(), data);
        }

        public static JmVisitorInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorInfo().mergeFrom(input);
        }
    }

    /**
     * Holds eight fields: int32 numbers in fields 1 and 5, int64 numbers in fields 3 and 8, and
     * strings in the other four.
     */
    public static final class UserPPRel extends MessageNano {
        private static volatile UserPPRel[] _emptyArray;

        public static UserPPRel[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPPRel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int level;
        public String playerIcon;
        public long playerId;
        public String playerName;
        public int ppType;
        public String targetIcon;
        public String targetName;
        public long validTime;

        public UserPPRel() {
            clear();
        }

        /**
         * Resets all eight fields and marks the cached size stale.
         */
        public UserPPRel clear() {
            level = 0;
            playerIcon = "";
            playerId = 0L;
            playerName = "";
            ppType = 0;
            targetIcon = "";
            targetName = "";
            validTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (level != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, level);
            }
            if (!playerIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, playerIcon);
            }
            // playerId is sized as an int64. A value of 1000 takes two varint bytes, 3 bytes with
            // the tag.
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            if (!playerName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, playerName);
            }
            if (ppType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, ppType);
            }
            if (!targetIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, targetIcon);
            }
            if (!targetName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, targetName);
            }
            if (validTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(8, validTime);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same order and tests as the size method above.
            if (level != 0) {
                output.writeInt32(1, level);
            }
            if (!playerIcon.equals("")) {
                output.writeString(2, playerIcon);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            if (!playerName.equals("")) {
                output.writeString(4, playerName);
            }
            if (ppType != 0) {
                output.writeInt32(5, ppType);
            }
            if (!targetIcon.equals("")) {
                output.writeString(6, targetIcon);
            }
            if (!targetName.equals("")) {
                output.writeString(7, targetName);
            }
            if (validTime != 0L) {
                output.writeInt64(8, validTime);
            }
            super.writeTo(output);
        }

        @Override
        public UserPPRel mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges fields until tag 0 and drops any unknown tag.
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
                        level = input.readInt32();
                        break;
                    }
                    case 18: {
                        playerIcon = input.readString();
                        break;
                    }
                    case 24: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 34: {
                        playerName = input.readString();
                        break;
                    }
                    case 40: {
                        ppType = input.readInt32();
                        break;
                    }
                    // 50 = 6 * 8 + 2.
                    case 50: {
                        targetIcon = input.readString();
                        break;
                    }
                    case 58: {
                        targetName = input.readString();
                        break;
                    }
                    // 64 = 8 * 8 + 0.
                    case 64: {
                        validTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array, with the end-of-input check.
         */
        public static UserPPRel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPPRel(), data);
        }

        public static UserPPRel parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserPPRel().mergeFrom(input);
        }
    }

    /**
     * Holds eight fields: int64 numbers in fields 1, 7 and 8, strings in fields 2, 3, 5 and 6, and
     * a bool in field 4.
     */
    public static final class UserPrivilege extends MessageNano {
        private static volatile UserPrivilege[] _emptyArray;

        public static UserPrivilege[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserPrivilege[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long userPrivilegeConfId;
        public String privilegeTypeCode;
        public String privilegeData;
        public boolean ifValid;
        public String privilegeEndTime;
        public String provideTime;
        public long remainSec;
        public long userPrivilegeRelId;

        public UserPrivilege() {
            clear();
        }

        /**
         * Resets all eight fields and marks the cached size stale.
         */
        public UserPrivilege clear() {
            userPrivilegeConfId = 0L;
            privilegeTypeCode = "";
            privilegeData = "";
            ifValid = false;
            privilegeEndTime = "";
            provideTime = "";
            remainSec = 0L;
            userPrivilegeRelId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (userPrivilegeConfId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, userPrivilegeConfId);
            }
            if (!privilegeTypeCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, privilegeTypeCode);
            }
            if (!privilegeData.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, privilegeData);
            }
            // A true ifValid adds 2 bytes: tag 32 and the value 1.
            if (ifValid) {
                _size += CodedOutputByteBufferNano.computeBoolSize(4, ifValid);
            }
            if (!privilegeEndTime.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, privilegeEndTime);
            }
            if (!provideTime.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, provideTime);
            }
            // remainSec is written as an int64 varint, so a negative value takes 10 bytes.
            if (remainSec != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(7, remainSec);
            }
            if (userPrivilegeRelId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(8, userPrivilegeRelId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in field order under the same tests as the size method.
            if (userPrivilegeConfId != 0L) {
                output.writeInt64(1, userPrivilegeConfId);
            }
            if (!privilegeTypeCode.equals("")) {
                output.writeString(2, privilegeTypeCode);
            }
            if (!privilegeData.equals("")) {
                output.writeString(3, privilegeData);
            }
            if (ifValid) {
                output.writeBool(4, ifValid);
            }
            if (!privilegeEndTime.equals("")) {
                output.writeString(5, privilegeEndTime);
            }
            if (!provideTime.equals("")) {
                output.writeString(6, provideTime);
            }
            if (remainSec != 0L) {
                output.writeInt64(7, remainSec);
            }
            if (userPrivilegeRelId != 0L) {
                output.writeInt64(8, userPrivilegeRelId);
            }
            super.writeTo(output);
        }

        @Override
        public UserPrivilege mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges each known tag into its field until tag 0.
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
                        userPrivilegeConfId = input.readInt64();
                        break;
                    }
                    case 18: {
                        privilegeTypeCode = input.readString();
                        break;
                    }
                    case 26: {
                        privilegeData = input.readString();
                        break;
                    }
                    // 32 = 4 * 8 + 0, read with readBool, so any nonzero varint counts as true.
                    case 32: {
                        ifValid = input.readBool();
                        break;
                    }
                    case 42: {
                        privilegeEndTime = input.readString();
                        break;
                    }
                    case 50: {
                        provideTime = input.readString();
                        break;
                    }
                    case 56: {
                        remainSec = input.readInt64();
                        break;
                    }
                    case 64: {
                        userPrivilegeRelId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array, with the end-of-input check.
         */
        public static UserPrivilege parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserPrivilege(), data);
        }

        public static UserPrivilege parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserPrivilege().mergeFrom(input);
        }
    }

    /**
     * Holds three strings in fields 1 to 3.
     */
    public static final class ZoneCountry extends MessageNano {
        private static volatile ZoneCountry[] _emptyArray;

        public static ZoneCountry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ZoneCountry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String countryCode;
        public String countryName;
        public String countryEn;

        public ZoneCountry() {
            clear();
        }

        /**
         * Resets the three strings and marks the cached size stale.
         */
        public ZoneCountry clear() {
            countryCode = "";
            countryName = "";
            countryEn = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // A two-character string adds 4 bytes: a tag, the length 2 and the two bytes.
            if (!countryCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, countryCode);
            }
            if (!countryName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, countryName);
            }
            if (!countryEn.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, countryEn);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Follows the same order and tests as the size method.
            if (!countryCode.equals("")) {
                output.writeString(1, countryCode);
            }
            if (!countryName.equals("")) {
                output.writeString(2, countryName);
            }
            if (!countryEn.equals("")) {
                output.writeString(3, countryEn);
            }
            super.writeTo(output);
        }

        @Override
        public ZoneCountry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges the strings until tag 0. A repeated tag keeps the later string.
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
                        countryCode = input.readString();
                        break;
                    }
                    case 18: {
                        countryName = input.readString();
                        break;
                    }
                    case 26: {
                        countryEn = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point. Unknown tags in the data are skipped and dropped.
         */
        public static ZoneCountry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ZoneCountry(), data);
        }

        public static ZoneCountry parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ZoneCountry().mergeFrom(input);
        }
    }

    /**
     * Holds twelve fields: eight strings and four int32 numbers, all with single-byte tags.
     */
    public static final class JmUserInfo extends MessageNano {
        private static volatile JmUserInfo[] _emptyArray;

        public static JmUserInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String voiceUrl;
        public int voiceTime;
        public String email;
        public String choseCc;
        public int countryCode;
        public String city;
        public String birthday;
        public String signature;
        public int intimateSlot;
        public String mind;
        public int shortIdSlot;
        public String constellation;

        public JmUserInfo() {
            clear();
        }

        /**
         * Resets all twelve fields and marks the cached size stale.
         */
        public JmUserInfo clear() {
            voiceUrl = "";
            voiceTime = 0;
            email = "";
            choseCc = "";
            countryCode = 0;
            city = "";
            birthday = "";
            signature = "";
            intimateSlot = 0;
            mind = "";
            shortIdSlot = 0;
            constellation = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!voiceUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, voiceUrl);
            }
            // voiceTime = 60 adds 2 bytes: tag 16 and one varint byte.
            if (voiceTime != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, voiceTime);
            }
            if (!email.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, email);
            }
            if (!choseCc.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, choseCc);
            }
            // countryCode is an int32 varint. Values from 0 to 127 take one byte after the tag.
            if (countryCode != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, countryCode);
            }
            if (!city.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, city);
            }
            if (!birthday.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, birthday);
            }
            if (!signature.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, signature);
            }
            if (intimateSlot != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, intimateSlot);
            }
            if (!mind.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(10, mind);
            }
            if (shortIdSlot != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(11, shortIdSlot);
            }
            if (!constellation.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(12, constellation);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes under the same tests and in the same order as the size method.
            if (!voiceUrl.equals("")) {
                output.writeString(1, voiceUrl);
            }
            if (voiceTime != 0) {
                output.writeInt32(2, voiceTime);
            }
            if (!email.equals("")) {
                output.writeString(3, email);
            }
            if (!choseCc.equals("")) {
                output.writeString(4, choseCc);
            }
            if (countryCode != 0) {
                output.writeInt32(5, countryCode);
            }
            if (!city.equals("")) {
                output.writeString(6, city);
            }
            if (!birthday.equals("")) {
                output.writeString(7, birthday);
            }
            if (!signature.equals("")) {
                output.writeString(8, signature);
            }
            if (intimateSlot != 0) {
                output.writeInt32(9, intimateSlot);
            }
            if (!mind.equals("")) {
                output.writeString(10, mind);
            }
            if (shortIdSlot != 0) {
                output.writeInt32(11, shortIdSlot);
            }
            if (!constellation.equals("")) {
                output.writeString(12, constellation);
            }
            super.writeTo(output);
        }

        @Override
        public JmUserInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges each known tag into its field until tag 0 and skips the rest.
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
                        voiceUrl = input.readString();
                        break;
                    }
                    case 16: {
                        voiceTime = input.readInt32();
                        break;
                    }
                    case 26: {
                        email = input.readString();
                        break;
                    }
                    case 34: {
                        choseCc = input.readString();
                        break;
                    }
                    // 40 = 5 * 8 + 0.
                    case 40: {
                        countryCode = input.readInt32();
                        break;
                    }
                    case 50: {
                        city = input.readString();
                        break;
                    }
                    case 58: {
                        birthday = input.readString();
                        break;
                    }
                    case 66: {
                        signature = input.readString();
                        break;
                    }
                    case 72: {
                        intimateSlot = input.readInt32();
                        break;
                    }
                    case 82: {
                        mind = input.readString();
                        break;
                    }
                    case 88: {
                        shortIdSlot = input.readInt32();
                        break;
                    }
                    // 98 = 12 * 8 + 2, the last field of this message.
                    case 98: {
                        constellation = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from the full array, with the end-of-input check.
         */
        public static JmUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserInfo(), data);
        }

        public static JmUserInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserInfo().mergeFrom(input);
        }
    }
}
