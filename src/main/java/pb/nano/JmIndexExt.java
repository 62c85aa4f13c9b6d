/*
 * Defines protobuf nano request and response messages as classes nested in one interface, plus a
 * set of int code constants. Each message follows the same cycle. Its constructor calls clear() to
 * set zero, empty-string, null or empty-array defaults and mark cachedSize as -1. mergeFrom()
 * reads tags until tag 0 or an end-group tag and assigns the known fields. writeTo() emits only
 * non-default fields in field-number order, and computeSerializedSize() counts exactly those
 * bytes. Both parseFrom overloads start from a fresh instance, and each class keeps one static
 * zero-length array, built once under InternalNano.LAZY_INIT_LOCK, for use as a default by
 * repeated fields of that type.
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
 * Serves only as a namespace. Members of an interface are implicitly public and static, so the
 * nested message classes need no enclosing instance and the int fields are compile-time constants.
 * This holds even for the classes below that are declared without those modifiers.
 */
public interface JmIndexExt {

    /**
     * Request holding a map from string keys to string values in field 1. params starts as null
     * rather than an empty map, so code that reads it must handle null. Code that fills it must
     * either create the map first or go through mergeFrom, which builds one on the first entry.
     */
    public static final class GetSignH5UrlReq extends MessageNano {
        private static volatile GetSignH5UrlReq[] _emptyArray;
        public Map<String, String> params;

        /**
         * Starting every instance through clear() means a new object and a cleared one hold the
         * same defaults.
         */
        public GetSignH5UrlReq() {
            clear();
        }

        /**
         * Returns one shared zero-length array for this type. The first null test lets later calls
         * skip the lock. The second test, made under InternalNano.LAZY_INIT_LOCK, stops two
         * threads that both saw null from each storing a different array. The field is volatile,
         * so a thread that sees it non-null also sees the finished array. Every emptyArray() in
         * this interface follows this pattern with its own field.
         */
        public static GetSignH5UrlReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSignH5UrlReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decodes a complete serialized message into a new instance. MessageNano.mergeFrom wraps
         * the bytes, runs mergeFrom below and throws InvalidProtocolBufferNanoException for
         * truncated or malformed input. Input that stops at an end-group tag also fails here,
         * because the last tag read must be 0.
         */
        public static GetSignH5UrlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSignH5UrlReq(), data);
        }

        /**
         * Resets params to null, not to an empty map, so after clear() field 1 is simply absent
         * from the output. Setting cachedSize to -1 marks the cached size as stale, so the next
         * getSerializedSize() recomputes instead of returning a size from before the reset.
         */
        public GetSignH5UrlReq clear() {
            this.params = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Adds one record per map entry on top of the base count. The field number 1 and the
         * string type codes 9, 9 passed to computeMapFieldSize must match those passed to
         * serializeMapField in writeTo. The output buffer is sized from this number before writeTo
         * fills it.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.params != null) {
                return size + InternalNano.computeMapFieldSize(this.params, 1, 9, 9);
            }
            return size;
        }

        /**
         * Each entry goes out as its own field-1 record, whose body holds the key as field 1 and
         * the value as field 2. A null map writes nothing, and an empty map also writes nothing
         * because there are no entries to walk.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.params != null) {
                InternalNano.serializeMapField(output, this.params, 1, 9, 9);
            }
            super.writeTo(output);
        }

        /**
         * Reads from an already open stream into a new instance. Unlike the byte[] form, it does
         * not check that the input ended at tag 0, so it returns quietly when it meets an
         * end-group tag.
         */
        public static GetSignH5UrlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetSignH5UrlReq().mergeFrom(input);
        }

        /**
         * Reads tags until readTag() returns 0 at the end of input. Tag 10 is field 1 with wire
         * type 2 (1 << 3 | 2), and each such record is one map entry. Any other tag is skipped by
         * parseUnknownField and its data is not kept. A false result from parseUnknownField, which
         * comes only with an end-group tag, also ends the merge.
         */
        public GetSignH5UrlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Fetched once before the loop, so every entry in this pass is stored through the same
            // factory, which creates the map when params is still null.
            MapFactories.MapFactory factory = MapFactories.getMapFactory();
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
                    // mergeMapEntry may create a new map, so its return value must be assigned
                    // back to params. Both key and value are strings (type 9). The null argument
                    // is the default value object, which only message-typed values need, and 10
                    // and 18 are the key and value tags inside the entry. A key seen twice keeps
                    // the later value.
                    this.params = InternalNano.mergeMapEntry(input, this.params, factory, 9, 9, null, 10, 18);
                }
            }
        }
    }

    /**
     * Response with a single string, body, in field 1. body is never null after clear(); the empty
     * string is the default and is left off the wire.
     */
    public static final class GetSignH5UrlRes extends MessageNano {
        private static volatile GetSignH5UrlRes[] _emptyArray;
        public String body;

        public GetSignH5UrlRes() {
            clear();
        }

        public static GetSignH5UrlRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSignH5UrlRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetSignH5UrlRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSignH5UrlRes(), data);
        }

        /**
         * Uses "" rather than null, so computeSerializedSize and writeTo can call body.equals with
         * no null test. Callers must keep body non-null for the same reason.
         */
        public GetSignH5UrlRes clear() {
            this.body = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Returns the base count plus, only for a non-empty body, one tag byte, a length varint
         * and the UTF-8 bytes. Example: body "abc" costs 1 + 1 + 3 = 5 bytes, while an empty body
         * leaves the message at zero bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.body.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.body);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.body.equals("")) {
                output.writeString(1, this.body);
            }
            super.writeTo(output);
        }

        public static GetSignH5UrlRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetSignH5UrlRes().mergeFrom(input);
        }

        /**
         * Tag 10 assigns body. A second tag-10 record in the same input replaces the first, so the
         * last value wins.
         */
        public GetSignH5UrlRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.body = input.readString();
                }
            }
        }
    }

    /**
     * One third-party login setting: thirdType (int32, field 1), appid (string, field 2) and
     * secret (string, field 3). The decoder keeps only thirdType values 0, 1 and 2, the same
     * numbers as the T3_ constants near the end of the interface.
     */
    public static final class P3DItemCfg extends MessageNano {
        private static volatile P3DItemCfg[] _emptyArray;
        public String appid;
        public String secret;
        public int thirdType;

        public P3DItemCfg() {
            clear();
        }

        public static P3DItemCfg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new P3DItemCfg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static P3DItemCfg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new P3DItemCfg(), data);
        }

        /**
         * All three fields return to their defaults, and the two strings get "" so the later
         * equals checks never meet null.
         */
        public P3DItemCfg clear() {
            this.thirdType = 0;
            this.appid = "";
            this.secret = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sums the three fields in field order, each only when non-default. Example: thirdType 2
         * and appid "ab" with an empty secret give 2 bytes for field 1 (tag 8, value 2) plus 4
         * bytes for field 2 (tag 18, length 2, two bytes), so 6.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.thirdType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.thirdType);
            }
            if (!this.appid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.appid);
            }
            if (!this.secret.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.secret);
            }
            return size;
        }

        /**
         * Writes fields 1, 2 and 3 in ascending order under the same non-default tests as
         * computeSerializedSize. The two methods must change together, or the sized buffer and the
         * written bytes disagree.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.thirdType != 0) {
                output.writeInt32(1, this.thirdType);
            }
            if (!this.appid.equals("")) {
                output.writeString(2, this.appid);
            }
            if (!this.secret.equals("")) {
                output.writeString(3, this.secret);
            }
            super.writeTo(output);
        }

        public static P3DItemCfg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new P3DItemCfg().mergeFrom(input);
        }

        /**
         * Dispatches on the raw tag. 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, both
         * length-delimited (2 << 3 | 2 and 3 << 3 | 2). Every other tag goes to parseUnknownField.
         */
        public P3DItemCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag == 18) {
                        this.appid = input.readString();
                    } else if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.secret = input.readString();
                    }
                } else {
                    // The varint is always read, which keeps the stream aligned, but only 0, 1 and
                    // 2 are stored. Any other number is discarded and thirdType keeps its previous
                    // value, which is 0 after a fresh parse.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.thirdType = value;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Request with no fields. It keeps the base writeTo and computeSerializedSize, which add
     * nothing, so it always serializes to zero bytes.
     */
    public static final class Get3dLoginCfgReq extends MessageNano {
        private static volatile Get3dLoginCfgReq[] _emptyArray;

        public Get3dLoginCfgReq() {
            clear();
        }

        public static Get3dLoginCfgReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Get3dLoginCfgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Get3dLoginCfgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Get3dLoginCfgReq(), data);
        }

        public static Get3dLoginCfgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Get3dLoginCfgReq().mergeFrom(input);
        }

        public Get3dLoginCfgReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * The do-while reads at least one tag and keeps skipping while the tag is non-zero and
         * parseUnknownField succeeds. Every field in the input is therefore consumed and dropped,
         * and the loop ends at end of input or at an end-group tag.
         */
        public Get3dLoginCfgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Response carrying a repeated P3DItemCfg in field 1. cfgs starts as the shared
     * P3DItemCfg.emptyArray(), so after clear() it is an empty array, not null.
     */
    public static final class Get3dLoginCfgRes extends MessageNano {
        private static volatile Get3dLoginCfgRes[] _emptyArray;
        public P3DItemCfg[] cfgs;

        public Get3dLoginCfgRes() {
            clear();
        }

        public static Get3dLoginCfgRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Get3dLoginCfgRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Get3dLoginCfgRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Get3dLoginCfgRes(), data);
        }

        public Get3dLoginCfgRes clear() {
            // Points cfgs at the shared zero-length array instead of allocating one. That array is
            // never written into, because mergeFrom always builds a new array before adding
            // entries.
            this.cfgs = P3DItemCfg.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null entry adds computeMessageSize: one tag byte, a length varint and the
         * entry's own serialized size. Null slots are skipped here and in writeTo alike, so they
         * drop out of the output.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cfgs != null && this.cfgs.length > 0) {
                for (int i = 0; i < this.cfgs.length; i++) {
                    P3DItemCfg element = this.cfgs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.cfgs != null && this.cfgs.length > 0) {
                for (int i = 0; i < this.cfgs.length; i++) {
                    P3DItemCfg element = this.cfgs[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static Get3dLoginCfgRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Get3dLoginCfgRes().mergeFrom(input);
        }

        /**
         * Adds entries to whatever cfgs already holds; repeated fields append across merges rather
         * than replace.
         */
        public Get3dLoginCfgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Looks ahead to count how many consecutive field-1 records start here,
                    // including the one whose tag was just read, then rewinds. The array is
                    // therefore grown once per run rather than once per element.
                    int newArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = this.cfgs == null ? 0 : this.cfgs.length;
                    // Example: with 2 entries already present and a run of 3 records, newArray has
                    // 5 slots, and the first 2 are copied from the old array.
                    P3DItemCfg[] newArray = new P3DItemCfg[(length + newArrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.cfgs, 0, newArray, 0, length);
                    }
                    // Fills every new slot but the last. After each entry it reads the next tag,
                    // which the count above guarantees is another 10. In the example, the loop
                    // fills slots 2 and 3.
                    while (length < newArray.length - 1) {
                        newArray[length] = new P3DItemCfg();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    // The final slot, slot 4 in the example, is read without consuming a following
                    // tag, so the outer loop's readTag sees whatever comes after the run.
                    newArray[length] = new P3DItemCfg();
                    input.readMessage(newArray[length]);
                    this.cfgs = newArray;
                }
            }
        }
    }

    /**
     * Request to check a piece of text: words (string, field 1) and lib (int32, field 2). On
     * decode, lib keeps only 0 or 1, the values of SensitiveWordLib_None and
     * SensitiveWordLib_Name.
     */
    public static final class JmSensitiveCheckReq extends MessageNano {
        private static volatile JmSensitiveCheckReq[] _emptyArray;
        public int lib;
        public String words;

        public JmSensitiveCheckReq() {
            clear();
        }

        public static JmSensitiveCheckReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSensitiveCheckReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSensitiveCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSensitiveCheckReq(), data);
        }

        public JmSensitiveCheckReq clear() {
            this.words = "";
            this.lib = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: words "hi" with lib 1 gives 4 bytes for field 1 (tag 10, length 2, two bytes)
         * and 2 for field 2 (tag 16, value 1), total 6. With lib 0, the second part is left out.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.words.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.words);
            }
            if (this.lib != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.lib);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.words.equals("")) {
                output.writeString(1, this.words);
            }
            if (this.lib != 0) {
                output.writeInt32(2, this.lib);
            }
            super.writeTo(output);
        }

        public static JmSensitiveCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSensitiveCheckReq().mergeFrom(input);
        }

        public JmSensitiveCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is words and tag 16 (2 << 3, varint) is lib; any other tag is skipped.
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The int32 is consumed whatever its value, but a number other than 0 or 1
                        // is not stored, leaving lib as it was.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.lib = value;
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    this.words = input.readString();
                }
            }
        }
    }

    /**
     * Outcome of a text check: pass (bool, field 1), toastText (string, field 2) and checkedWords
     * (string, field 3). Because false is the default, a failed check with no texts serializes to
     * zero bytes.
     */
    public static final class JmSensitiveCheckRes extends MessageNano {
        private static volatile JmSensitiveCheckRes[] _emptyArray;
        public String checkedWords;
        public boolean pass;
        public String toastText;

        public JmSensitiveCheckRes() {
            clear();
        }

        public static JmSensitiveCheckRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSensitiveCheckRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSensitiveCheckRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSensitiveCheckRes(), data);
        }

        public JmSensitiveCheckRes clear() {
            this.pass = false;
            this.toastText = "";
            this.checkedWords = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * A true pass costs 2 bytes, the tag 8 and the byte 1; false costs nothing. Example: pass
         * true and toastText "no" add up to 2 + 4 = 6.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pass) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.pass);
            }
            if (!this.toastText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.toastText);
            }
            if (!this.checkedWords.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.checkedWords);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pass) {
                output.writeBool(1, this.pass);
            }
            if (!this.toastText.equals("")) {
                output.writeString(2, this.toastText);
            }
            if (!this.checkedWords.equals("")) {
                output.writeString(3, this.checkedWords);
            }
            super.writeTo(output);
        }

        public static JmSensitiveCheckRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSensitiveCheckRes().mergeFrom(input);
        }

        public JmSensitiveCheckRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 18 and 26 select fields 1, 2 and 3. readBool turns any non-zero varint
                // into true.
                if (tag == 8) {
                    this.pass = input.readBool();
                } else if (tag == 18) {
                    this.toastText = input.readString();
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.checkedWords = input.readString();
                }
            }
        }
    }

    /**
     * Response with no fields. Its decoder drops everything it reads, and its encoder, inherited
     * from the base class, writes nothing.
     */
    public static final class JmGetPcChargeCheckRes extends MessageNano {
        private static volatile JmGetPcChargeCheckRes[] _emptyArray;

        public JmGetPcChargeCheckRes() {
            clear();
        }

        public static JmGetPcChargeCheckRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetPcChargeCheckRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetPcChargeCheckRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetPcChargeCheckRes(), data);
        }

        public static JmGetPcChargeCheckRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetPcChargeCheckRes().mergeFrom(input);
        }

        public JmGetPcChargeCheckRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmGetPcChargeCheckRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Plain int codes grouped by name prefix. The decoders in this interface compare against
     * number literals, not these names, so changing a value here does not change which numbers any
     * mergeFrom accepts.
     */
    public static final int ErrIndex_ZERO = 0;
    public static final int IC_ActivityRoom = 203001;
    public static final int IC_IndexZero = 0;
    public static final int IC_SearchRoom = 203002;
    public static final int IC_YoungModel = 203003;
    public static final int Active = 0;
    /**
     * CLICK_ values 0 to 3 are the same numbers JmClickCountReq keeps for clickType when decoding.
     */
    public static final int CLICK_BROAD_FRIEND = 0;
    public static final int CLICK_PERSONAL = 2;
    public static final int CLICK_RECOMMEND = 1;
    public static final int ClICK_RECOMMEND_V2 = 3;
    public static final int LAST_WEEK = 1;
    public static final int Register = 1;
    /**
     * SensitiveWordLib_ values 0 and 1 are the only lib values JmSensitiveCheckReq stores.
     */
    public static final int SensitiveWordLib_Name = 1;
    public static final int SensitiveWordLib_None = 0;
    /**
     * TAB_ values span 0 to 10, the range that JmUserDefineReq, JmTabListRes and JmTabListReq keep
     * for their tab fields.
     */
    public static final int TAB_Call = 5;
    public static final int TAB_Hot = 2;
    public static final int TAB_KeyWord = 4;
    public static final int TAB_MoreHot = 7;
    public static final int TAB_New = 1;
    public static final int TAB_Recommend = 3;
    public static final int TAB_Recommend_V2 = 10;
    public static final int TAB_SupperMan = 6;
    public static final int TAB_TJ_KeyWord = 9;
    public static final int TAB_UserDefine = 8;
    public static final int TAB_Zore = 0;
    public static final int THIS_WEEK = 0;
    /**
     * T3_ values 0 to 2 match the thirdType values that P3DItemCfg stores.
     */
    public static final int T3_FaceBook = 1;
    public static final int T3_Google = 2;
    public static final int T3_Zero = 0;
    /**
     * YoungModelPageType_ values 0 to 2 match the type values that JmYoungModelStatusRes keeps.
     */
    public static final int YoungModelPageType_BanNight = 2;
    public static final int YoungModelPageType_Timeout = 1;
    public static final int YoungModelPageType_Zero = 0;
    public static final int YoungModelPhoneType_Get = 1;
    public static final int YoungModelPhoneType_Zero = 0;
    /**
     * YoungModelPwdType_ values lie between 0 and 7, the range JmYoungModelPwdReq and
     * JmYoungModelPwdRes accept for type.
     */
    public static final int YoungModelPwdType_Closed = 3;
    public static final int YoungModelPwdType_ConfirmCode = 3;
    public static final int YoungModelPwdType_Forget = 5;
    public static final int YoungModelPwdType_Modify = 4;
    public static final int YoungModelPwdType_Open = 2;
    public static final int YoungModelPwdType_Origin = 6;
    public static final int YoungModelPwdType_Renewal = 7;
    public static final int YoungModelPwdType_SendCode = 2;
    public static final int YoungModelPwdType_Set = 1;
    public static final int YoungModelPwdType_Zero = 0;

	/**
	 * Request with payId, playerId, gold, timeStamp, channel and os as fields 1 to 6. It has no
	 * static keyword, but as an interface member it is implicitly static, so it can be built with
	 * new JmIndexExt.JmGetPcChargeCheckReq() and no outer object.
	 */
	public final class JmGetPcChargeCheckReq extends MessageNano {
		private static volatile JmGetPcChargeCheckReq[] _emptyArray;
		public int channel;
		public int gold;
		public String os;
		public long payId;
		public long playerId;
		public long timeStamp;

		public static JmGetPcChargeCheckReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetPcChargeCheckReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetPcChargeCheckReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetPcChargeCheckReq(), bytes);
		}

		public static JmGetPcChargeCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetPcChargeCheckReq().mergeFrom(input);
		}

		public JmGetPcChargeCheckReq() {
			clear();
		}

		/**
		 * Resets the three longs and two ints to 0 and os to "", the state a fresh parse starts
		 * from.
		 */
		public JmGetPcChargeCheckReq clear() {
			this.payId = 0;
			this.playerId = 0;
			this.gold = 0;
			this.timeStamp = 0;
			this.channel = 0;
			this.os = "";
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Writes fields 1 to 6 in order, each behind a non-default test. The longs go out as int64
		 * varints, an encoding in which a negative long takes ten bytes.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.payId != 0) {
				output.writeInt64(1, this.payId);
			}
			if (this.playerId != 0) {
				output.writeInt64(2, this.playerId);
			}
			if (this.gold != 0) {
				output.writeInt32(3, this.gold);
			}
			if (this.timeStamp != 0) {
				output.writeInt64(4, this.timeStamp);
			}
			if (this.channel != 0) {
				output.writeInt32(5, this.channel);
			}
			if (!this.os.equals("")) {
				output.writeString(6, this.os);
			}
			super.writeTo(output);
		}

		/**
		 * Mirrors writeTo field by field. Example: payId 1 and gold 100 with the rest at default
		 * give 2 bytes for field 1 (tag 8, value 1) and 2 for field 3 (tag 24, value 100), so 4.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.payId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.payId);
			}
			if (this.playerId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
			}
			if (this.gold != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, this.gold);
			}
			if (this.timeStamp != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(4, this.timeStamp);
			}
			if (this.channel != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5, this.channel);
			}
			if (!this.os.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(6, this.os);
			}
			return size;
		}

		/**
		 * Each numeric field uses tag field << 3 with wire type 0 (8, 16, 24, 32, 40); os uses 6
		 * << 3 | 2 = 50.
		 */
		public JmGetPcChargeCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
				case 8:
					this.payId = input.readInt64();
					break;
				case 16:
					this.playerId = input.readInt64();
					break;
				case 24:
					this.gold = input.readInt32();
					break;
				case 32:
					this.timeStamp = input.readInt64();
					break;
				case 40:
					this.channel = input.readInt32();
					break;
				case 50:
					this.os = input.readString();
					break;
				default:
					// parseUnknownField skips an unknown field and returns true. It returns false
					// only for an end-group tag, and then this method stops and returns what it
					// has read so far.
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					} else {
						return this;
					}
				}
			}
		}
	}

	/**
	 * Response pairing payId (int64, field 1) with timeOut (int32, field 2).
	 */
	public final class JmGetPcChargeIdRes extends MessageNano {
		private static volatile JmGetPcChargeIdRes[] _emptyArray;
		public long payId;
		public int timeOut;

		public static JmGetPcChargeIdRes[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetPcChargeIdRes[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetPcChargeIdRes parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetPcChargeIdRes(), bytes);
		}

		public static JmGetPcChargeIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetPcChargeIdRes().mergeFrom(input);
		}

		public JmGetPcChargeIdRes() {
			clear();
		}

		public JmGetPcChargeIdRes clear() {
			this.payId = 0;
			this.timeOut = 0;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.payId != 0) {
				output.writeInt64(1, this.payId);
			}
			if (this.timeOut != 0) {
				output.writeInt32(2, this.timeOut);
			}
			super.writeTo(output);
		}

		/**
		 * Example: payId 300 and timeOut 0 give 3 bytes, the tag 8 plus a two-byte varint for 300.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.payId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.payId);
			}
			if (this.timeOut != 0) {
				return size + CodedOutputByteBufferNano.computeInt32Size(2, this.timeOut);
			}
			return size;
		}

		/**
		 * The tag-0 test is inverted compared with the neighbouring decoders. A non-zero tag is
		 * handled in the first branch, and end of input returns from the else.
		 */
		public JmGetPcChargeIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag != 0) {
					if (tag == 8) {
						this.payId = input.readInt64();
					} else if (tag != 16) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						this.timeOut = input.readInt32();
					}
				} else {
					return this;
				}
			}
		}
	}

	/**
	 * Same data as JmGetPcChargeCheckReq without payId, so every field number here is one lower:
	 * playerId 1, gold 2, timeStamp 3, channel 4, os 5. Bytes from one type parsed as the other
	 * would therefore land in different fields.
	 */
	public final class JmGetPcChargeIdReq extends MessageNano {
		private static volatile JmGetPcChargeIdReq[] _emptyArray;
		public int channel;
		public int gold;
		public String os;
		public long playerId;
		public long timeStamp;

		public static JmGetPcChargeIdReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetPcChargeIdReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetPcChargeIdReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetPcChargeIdReq(), bytes);
		}

		public static JmGetPcChargeIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetPcChargeIdReq().mergeFrom(input);
		}

		public JmGetPcChargeIdReq() {
			clear();
		}

		public JmGetPcChargeIdReq clear() {
			this.playerId = 0;
			this.gold = 0;
			this.timeStamp = 0;
			this.channel = 0;
			this.os = "";
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Writes fields 1 to 5 in number order, under the same non-zero and non-empty tests that
		 * computeSerializedSize uses.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.playerId != 0) {
				output.writeInt64(1, this.playerId);
			}
			if (this.gold != 0) {
				output.writeInt32(2, this.gold);
			}
			if (this.timeStamp != 0) {
				output.writeInt64(3, this.timeStamp);
			}
			if (this.channel != 0) {
				output.writeInt32(4, this.channel);
			}
			if (!this.os.equals("")) {
				output.writeString(5, this.os);
			}
			super.writeTo(output);
		}

		/**
		 * Example: playerId 7 and os "ios" give 2 bytes for field 1 plus 5 for field 5 (tag 42,
		 * length 3, three bytes), so 7.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.playerId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
			}
			if (this.gold != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
			}
			if (this.timeStamp != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(3, this.timeStamp);
			}
			if (this.channel != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, this.channel);
			}
			if (!this.os.equals("")) {
				return size + CodedOutputByteBufferNano.computeStringSize(5, this.os);
			}
			return size;
		}

		/**
		 * Tags 8, 16, 24 and 32 carry the four numbers, and tag 42 carries os.
		 */
		public JmGetPcChargeIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
				case 8:
					this.playerId = input.readInt64();
					break;
				case 16:
					this.gold = input.readInt32();
					break;
				case 24:
					this.timeStamp = input.readInt64();
					break;
				case 32:
					this.channel = input.readInt32();
					break;
				// 42 is 5 << 3 | 2, the length-delimited tag of os; any later tag 42 replaces the
				// earlier string.
				case 42:
					this.os = input.readString();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					} else {
						return this;
					}
				}
			}
		}
	}

	/**
	 * One past week's entry: phase (int64, 1), icon (2), name (3), starVal (int64, 4), clanName
	 * (5) and id (int64, 6).
	 */
	public final class JmOldWeekStar extends MessageNano {
		private static volatile JmOldWeekStar[] _emptyArray;
		public String clanName;
		public String icon;
		public long id;
		public String name;
		public long phase;
		public long starVal;

		public static JmOldWeekStar[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmOldWeekStar[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmOldWeekStar parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmOldWeekStar(), bytes);
		}

		public static JmOldWeekStar parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmOldWeekStar().mergeFrom(input);
		}

		public JmOldWeekStar() {
			clear();
		}

		/**
		 * All strings start as "" and all longs as 0, so an entry parsed from empty input equals a
		 * fresh one.
		 */
		public JmOldWeekStar clear() {
			this.phase = 0;
			this.icon = "";
			this.name = "";
			this.starVal = 0;
			this.clanName = "";
			this.id = 0;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.phase != 0) {
				output.writeInt64(1, this.phase);
			}
			if (!this.icon.equals("")) {
				output.writeString(2, this.icon);
			}
			if (!this.name.equals("")) {
				output.writeString(3, this.name);
			}
			if (this.starVal != 0) {
				output.writeInt64(4, this.starVal);
			}
			if (!this.clanName.equals("")) {
				output.writeString(5, this.clanName);
			}
			if (this.id != 0) {
				output.writeInt64(6, this.id);
			}
			super.writeTo(output);
		}

		/**
		 * Example: phase 3 and name "x" only give 2 bytes for field 1 and 3 for field 3 (tag 26,
		 * length 1, one byte), total 5. id is added last, and only when non-zero.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.phase != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.phase);
			}
			if (!this.icon.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
			}
			if (!this.name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
			}
			if (this.starVal != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(4, this.starVal);
			}
			if (!this.clanName.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5, this.clanName);
			}
			if (this.id != 0) {
				return size + CodedOutputByteBufferNano.computeInt64Size(6, this.id);
			}
			return size;
		}

		/**
		 * Scalars overwrite on repeat. Tags 18, 26 and 42 are the length-delimited strings of
		 * fields 2, 3 and 5; 8, 32 and 48 are the varints of fields 1, 4 and 6.
		 */
		public JmOldWeekStar mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
				case 8:
					this.phase = input.readInt64();
					break;
				case 18:
					this.icon = input.readString();
					break;
				case 26:
					this.name = input.readString();
					break;
				case 32:
					this.starVal = input.readInt64();
					break;
				case 42:
					this.clanName = input.readString();
					break;
				case 48:
					this.id = input.readInt64();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					} else {
						return this;
					}
				}
			}
		}
	}

	/**
	 * A page of past entries, weekStars (repeated JmOldWeekStar, field 1), plus total (int64,
	 * field 2).
	 */
	public final class JmHistoryWeekStarRes extends MessageNano {
		private static volatile JmHistoryWeekStarRes[] _emptyArray;
		public long total;
		public JmOldWeekStar[] weekStars;

		public static JmHistoryWeekStarRes[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmHistoryWeekStarRes[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmHistoryWeekStarRes parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmHistoryWeekStarRes(), bytes);
		}

		public static JmHistoryWeekStarRes parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmHistoryWeekStarRes().mergeFrom(input);
		}

		public JmHistoryWeekStarRes() {
			clear();
		}

		/**
		 * weekStars gets the shared JmOldWeekStar.emptyArray() and total gets 0, so a cleared page
		 * serializes to nothing.
		 */
		public JmHistoryWeekStarRes clear() {
			this.weekStars = JmOldWeekStar.emptyArray();
			this.total = 0;
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Writes every non-null entry as a separate field-1 record in array order, then total when
		 * non-zero.
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.weekStars != null && this.weekStars.length > 0) {
				for (int i = 0; i < this.weekStars.length; i++) {
					JmOldWeekStar element = this.weekStars[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			if (this.total != 0) {
				output.writeInt64(2, this.total);
			}
			super.writeTo(output);
		}

		/**
		 * Each entry contributes a tag byte, its length varint and its own size; total is added
		 * only when non-zero.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.weekStars != null && this.weekStars.length > 0) {
				for (int i = 0; i < this.weekStars.length; i++) {
					JmOldWeekStar element = this.weekStars[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			if (this.total != 0) {
				return size + CodedOutputByteBufferNano.computeInt64Size(2, this.total);
			}
			return size;
		}

		/**
		 * Sends tag 10 to the list, tag 16 (2 << 3) to total and any other tag to
		 * parseUnknownField.
		 */
		public JmHistoryWeekStarRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 10) {
					if (tag != 16) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						this.total = input.readInt64();
					}
				} else {
					// Counts the run of back-to-back tag-10 records, so one array of old length
					// plus run length is allocated.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					int i = this.weekStars == null ? 0 : this.weekStars.length;
					JmOldWeekStar[] newArray = new JmOldWeekStar[(arrayLength + i)];
					if (i != 0) {
						System.arraycopy(this.weekStars, 0, newArray, 0, i);
					}
					// Reads each entry but the last, then the next tag, known to be 10 from the
					// count. The last entry is read afterwards without a tag, so the outer loop
					// reads what follows. Example: an empty list and a run of 2 give a 2-slot
					// array, with slot 0 read here and slot 1 below.
					while (i < newArray.length - 1) {
						newArray[i] = new JmOldWeekStar();
						input.readMessage(newArray[i]);
						input.readTag();
						i++;
					}
					newArray[i] = new JmOldWeekStar();
					input.readMessage(newArray[i]);
					this.weekStars = newArray;
				}
			}
		}
	}

	/**
	 * Paging request: page (int32, field 1) and pageSize (int32, field 2), each left out of the
	 * output when 0.
	 */
	public final class JmHistoryWeekStarReq extends MessageNano {
		private static volatile JmHistoryWeekStarReq[] _emptyArray;
		public int page;
		public int pageSize;

		public static JmHistoryWeekStarReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmHistoryWeekStarReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmHistoryWeekStarReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmHistoryWeekStarReq(), bytes);
		}

		public static JmHistoryWeekStarReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmHistoryWeekStarReq().mergeFrom(input);
		}

		public JmHistoryWeekStarReq() {
			clear();
		}

		public JmHistoryWeekStarReq clear() {
			this.page = 0;
			this.pageSize = 0;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.page != 0) {
				output.writeInt32(1, this.page);
			}
			if (this.pageSize != 0) {
				output.writeInt32(2, this.pageSize);
			}
			super.writeTo(output);
		}

		/**
		 * Example: page 2 and pageSize 20 cost 2 + 2 = 4 bytes; with both at 0 the message is
		 * empty.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.page != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
			}
			if (this.pageSize != 0) {
				return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
			}
			return size;
		}

		/**
		 * Tag 8 fills page and tag 16 fills pageSize; later records overwrite earlier ones.
		 */
		public JmHistoryWeekStarReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
						this.pageSize = input.readInt32();
					}
				} else {
					this.page = input.readInt32();
				}
			}
		}
	}

	/**
	 * Server time given twice: current (int64, field 1) and currentTime (string, field 2). Neither
	 * is derived from the other here; each is sent and read independently.
	 */
	public final class JmGetTimestampRes extends MessageNano {
		private static volatile JmGetTimestampRes[] _emptyArray;
		public long current;
		public String currentTime;

		public static JmGetTimestampRes[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetTimestampRes[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetTimestampRes parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetTimestampRes(), bytes);
		}

		public static JmGetTimestampRes parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetTimestampRes().mergeFrom(input);
		}

		public JmGetTimestampRes() {
			clear();
		}

		public JmGetTimestampRes clear() {
			this.current = 0;
			this.currentTime = "";
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.current != 0) {
				output.writeInt64(1, this.current);
			}
			if (!this.currentTime.equals("")) {
				output.writeString(2, this.currentTime);
			}
			super.writeTo(output);
		}

		/**
		 * Example: current 1000 with an empty currentTime costs 3 bytes, the tag 8 plus a two-byte
		 * varint, because 1000 is above 127.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.current != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.current);
			}
			if (!this.currentTime.equals("")) {
				return size + CodedOutputByteBufferNano.computeStringSize(2, this.currentTime);
			}
			return size;
		}

		/**
		 * Tag 8 reads current and tag 18 reads currentTime; unknown tags are skipped and their
		 * data is not kept.
		 */
		public JmGetTimestampRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 8) {
					if (tag != 18) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						this.currentTime = input.readString();
					}
				} else {
					this.current = input.readInt64();
				}
			}
		}
	}

/**
 * Nested protobuf nano message types for client log upload, timestamp requests,
 * ad activation and subscription listings, each with its own lazy empty array,
 * parsing, clearing and serialization.
 */
	public static final class JmUploadClientLogReq extends MessageNano {
		/**
		 * Four optional strings, url, text, clientInfo and picUrl, in fields 1 to 4. Each is
		 * written only when non-empty, so a log with only text set costs just that one record.
		 */
		private static volatile JmUploadClientLogReq[] _emptyArray;
		public static JmUploadClientLogReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmUploadClientLogReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		// optional string url = 1;
		public String url;
	
		// optional string text = 2;
		public String text;
	
		// optional string clientInfo = 3;
		public String clientInfo;
	
		// optional string picUrl = 4;
		public String picUrl;
	
		public JmUploadClientLogReq() {
			clear();
		}
	
		/**
		 * Sets every string to "" so that writeTo and computeSerializedSize can call equals on
		 * them without a null check; callers must not store null in these fields.
		 */
		public JmUploadClientLogReq clear() {
			url = "";
			text = "";
			clientInfo = "";
			picUrl = "";
			cachedSize = -1;
			return this;
		}
	
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (!this.url.equals("")) {
				output.writeString(1, this.url);
			}
			if (!this.text.equals("")) {
				output.writeString(2, this.text);
			}
			if (!this.clientInfo.equals("")) {
				output.writeString(3, this.clientInfo);
			}
			if (!this.picUrl.equals("")) {
				output.writeString(4, this.picUrl);
			}
			super.writeTo(output);
		}
	
		/**
		 * Example: url "ab" with the other fields empty costs 4 bytes: tag 10, length 2 and two
		 * bytes.
		 */
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!this.url.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(1, this.url);
			}
			if (!this.text.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(2, this.text);
			}
			if (!this.clientInfo.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(3, this.clientInfo);
			}
			if (!this.picUrl.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(4, this.picUrl);
			}
			return size;
		}
	
		/**
		 * The default label sits before the field cases, but a switch matches by value, not by
		 * order, so tags 10, 18, 26 and 34 still reach their own cases.
		 */
		@Override
		public JmUploadClientLogReq mergeFrom(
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
					case 10: {
						this.url = input.readString();
						break;
					}
					case 18: {
						this.text = input.readString();
						break;
					}
					case 26: {
						this.clientInfo = input.readString();
						break;
					}
					case 34: {
						this.picUrl = input.readString();
						break;
					}
				}
			}
		}
	
		public static JmUploadClientLogReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmUploadClientLogReq(), data);
		}
	
		public static JmUploadClientLogReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmUploadClientLogReq().mergeFrom(input);
		}
	}

	/**
	 * Acknowledgement with no fields. The base class writes nothing and counts zero bytes, and
	 * mergeFrom skips whatever arrives.
	 */
	public static final class JmUploadClientLogRes extends MessageNano {
		private static volatile JmUploadClientLogRes[] _emptyArray;
		public static JmUploadClientLogRes[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmUploadClientLogRes[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmUploadClientLogRes() {
			clear();
		}
	
		public JmUploadClientLogRes clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmUploadClientLogRes mergeFrom(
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
				}
			}
		}
	
		public static JmUploadClientLogRes parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmUploadClientLogRes(), data);
		}
	
		public static JmUploadClientLogRes parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmUploadClientLogRes().mergeFrom(input);
		}
	}

	/**
	 * Request with no fields. It serializes to zero bytes and decodes by skipping any field it
	 * finds.
	 */
	public static final class JmGetTimestampReq extends MessageNano {
		private static volatile JmGetTimestampReq[] _emptyArray;
		public static JmGetTimestampReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetTimestampReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmGetTimestampReq() {
			clear();
		}
	
		public JmGetTimestampReq clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmGetTimestampReq mergeFrom(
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
				}
			}
		}
	
		public static JmGetTimestampReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetTimestampReq(), data);
		}
	
		public static JmGetTimestampReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmGetTimestampReq().mergeFrom(input);
		}
	}

	/**
	 * Request with no fields. As with the other field-less messages, any fields in the input are
	 * skipped and lost.
	 */
	public static final class JmListSubInfoReq extends MessageNano {
		private static volatile JmListSubInfoReq[] _emptyArray;
		public static JmListSubInfoReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmListSubInfoReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmListSubInfoReq() {
			clear();
		}
	
		public JmListSubInfoReq clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmListSubInfoReq mergeFrom(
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
				}
			}
		}
	
		public static JmListSubInfoReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmListSubInfoReq(), data);
		}
	
		public static JmListSubInfoReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmListSubInfoReq().mergeFrom(input);
		}
	}

	/**
	 * Holds a repeated JmSubInfo in field 1. list is reset to the shared JmSubInfo.emptyArray()
	 * and is replaced by a longer copy on each merged run.
	 */
	public static final class JmListSubInfoRes extends MessageNano {
		private static volatile JmListSubInfoRes[] _emptyArray;
		
		public static JmListSubInfoRes[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmListSubInfoRes[0];
					}
				}
			}
			return _emptyArray;
		}
	
		// repeated JmSubInfo list = 1;
		public JmSubInfo[] list;
	
		public JmListSubInfoRes() {
			clear();
		}
	
		public JmListSubInfoRes clear() {
			list = JmSubInfo.emptyArray();
			cachedSize = -1;
			return this;
		}
	
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.list != null && this.list.length > 0) {
				for (int i = 0; i < this.list.length; i++) {
					JmSubInfo element = this.list[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}
	
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Sums computeMessageSize for each non-null entry. A null slot costs nothing and is
			// also skipped in writeTo.
			if (this.list != null && this.list.length > 0) {
				for (int i = 0; i < this.list.length; i++) {
					JmSubInfo element = this.list[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}
	
		@Override
		public JmListSubInfoRes mergeFrom(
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
					case 10: {
						// Counts the consecutive tag-10 records ahead, then rewinds, so all of
						// them are read into one new array.
						int arrayLength 
							= WireFormatNano.getRepeatedFieldArrayLength(
									input, 10);
						int i = this.list == null ? 0 : this.list.length;
						JmSubInfo[] newArray = new JmSubInfo[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.list, 0, newArray, 0, i);
						}
						// The loop stops with i on the last slot. Reading the tag inside it is
						// safe because every record in the counted run has tag 10.
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new JmSubInfo();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new JmSubInfo();
						input.readMessage(newArray[i]);
						this.list = newArray;
						break;
					}
				}
			}
		}
	
		public static JmListSubInfoRes parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmListSubInfoRes(),
					data);
		}
	
		public static JmListSubInfoRes parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmListSubInfoRes().mergeFrom(input);
		}
	}

	/**
	 * Ad-activation request with eight fields, numbered 1 to 8: adChannel, adType, idfa,
	 * androidId, imei, mac, eventType and deviceId. Only eventType is checked on decode, and only
	 * 0 or 1 is kept.
	 */
	public static final class JmGetAdActiveReq extends MessageNano {
		private static volatile JmGetAdActiveReq[] _emptyArray;
		public static JmGetAdActiveReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetAdActiveReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public int adChannel;
	
		public int adType;
	
		public String idfa;
	
		public String androidId;
	
		public String imei;
	
		public String mac;
	
		public int eventType;
	
		public String deviceId;
	
		public JmGetAdActiveReq() {
			clear();
		}
	
		/**
		 * The five strings start as "" and the three ints as 0, so a default request serializes to
		 * zero bytes.
		 */
		public JmGetAdActiveReq clear() {
			adChannel = 0;
			adType = 0;
			idfa = "";
			androidId = "";
			imei = "";
			mac = "";
			eventType = 0;
			deviceId = "";
			cachedSize = -1;
			return this;
		}
	
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.adChannel != 0) {
				output.writeInt32(1, this.adChannel);
			}
			if (this.adType != 0) {
				output.writeInt32(2, this.adType);
			}
			if (!this.idfa.equals("")) {
				output.writeString(3, this.idfa);
			}
			if (!this.androidId.equals("")) {
				output.writeString(4, this.androidId);
			}
			if (!this.imei.equals("")) {
				output.writeString(5, this.imei);
			}
			if (!this.mac.equals("")) {
				output.writeString(6, this.mac);
			}
			if (this.eventType != 0) {
				output.writeInt32(7, this.eventType);
			}
			if (!this.deviceId.equals("")) {
				output.writeString(8, this.deviceId);
			}
			super.writeTo(output);
		}
	
		/**
		 * Example: adChannel 5 and deviceId "d1" cost 2 bytes for field 1 and 4 for field 8 (tag
		 * 66, length 2, two bytes), total 6.
		 */
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.adChannel != 0) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(1, this.adChannel);
			}
			if (this.adType != 0) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(2, this.adType);
			}
			if (!this.idfa.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(3, this.idfa);
			}
			if (!this.androidId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4,
						this.androidId);
			}
			if (!this.imei.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(5, this.imei);
			}
			if (!this.mac.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(6, this.mac);
			}
			if (this.eventType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7,
						this.eventType);
			}
			if (!this.deviceId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8,
						this.deviceId);
			}
			return size;
		}
	
		@Override
		public JmGetAdActiveReq mergeFrom(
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
						this.adChannel = input.readInt32();
						break;
					}
					case 16: {
						this.adType = input.readInt32();
						break;
					}
					case 26: {
						this.idfa = input.readString();
						break;
					}
					case 34: {
						this.androidId = input.readString();
						break;
					}
					case 42: {
						this.imei = input.readString();
						break;
					}
					case 50: {
						this.mac = input.readString();
						break;
					}
					// Tag 56 is field 7 as a varint. The value is always consumed, but eventType
					// changes only for 0 or 1; any other number leaves it as it was.
					case 56: {
						int value = input.readInt32();
						switch (value) {
							case 0:
							case 1: {
								this.eventType = value;
								break;
							}
						}
						break;
					}
					case 66: {
						this.deviceId = input.readString();
						break;
					}
				}
			}
		}
	
		public static JmGetAdActiveReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetAdActiveReq(),
					data);
		}
	
		public static JmGetAdActiveReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmGetAdActiveReq().mergeFrom(input);
		}
	}

	/**
	 * Response with no fields. Decoding keeps nothing and encoding writes nothing.
	 */
	public static final class JmGetAdActiveRes extends MessageNano {
		private static volatile JmGetAdActiveRes[] _emptyArray;
		public static JmGetAdActiveRes[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetAdActiveRes[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmGetAdActiveRes() {
			clear();
		}
	
		public JmGetAdActiveRes clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmGetAdActiveRes mergeFrom(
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
				}
			}
		}
	
		public static JmGetAdActiveRes parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetAdActiveRes(),
					data);
		}
	
		public static JmGetAdActiveRes parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmGetAdActiveRes().mergeFrom(input);
		}
	}

    /**
     * List entry with 23 fields: texts and image links, weight, a startTime-to-endTime window,
     * minimum and maximum versions for android, ios and pc, wealth and charm level bounds, and
     * andOr. No value is range-checked on decode. The class has no modifiers, but as an interface
     * member it is implicitly public and static.
     */
    final class JmSubInfo extends MessageNano {
        private static volatile JmSubInfo[] _emptyArray;
        public int actId;
        public int andOr;
        public String androidVerMax;
        public String androidVerMin;
        public String backgroundImg;
        public int charmLevelMax;
        public int charmLevelMin;
        public long endTime;
        public String iosVerMax;
        public String iosVerMin;
        public int location;
        public String name;
        public String pcBackgroundImg;
        public String pcVerMax;
        public String pcVerMin;
        public String playerPageUrl;
        public int roomsubinfoShow;
        public int slipFrequency;
        public long startTime;
        public String url;
        public int wealthLevelMax;
        public int wealthLevelMin;
        public int weight;

        public JmSubInfo() {
            clear();
        }

        public static JmSubInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSubInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSubInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSubInfo(), data);
        }

        public static JmSubInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSubInfo().mergeFrom(input);
        }

        /**
         * Resets all 23 fields: strings become "" and numbers 0, so every equals call and zero
         * test below sees a defined value.
         */
        public JmSubInfo clear() {
            this.name = "";
            this.url = "";
            this.location = 0;
            this.backgroundImg = "";
            this.pcBackgroundImg = "";
            this.weight = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.roomsubinfoShow = 0;
            this.playerPageUrl = "";
            this.slipFrequency = 0;
            this.actId = 0;
            this.androidVerMin = "";
            this.androidVerMax = "";
            this.iosVerMax = "";
            this.iosVerMin = "";
            this.pcVerMin = "";
            this.pcVerMax = "";
            this.wealthLevelMin = 0;
            this.wealthLevelMax = 0;
            this.charmLevelMin = 0;
            this.charmLevelMax = 0;
            this.andOr = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            // Copying a field into a local before testing it gives the same result as reading the
            // field twice; the pattern repeats for each numeric field below.
            int location = this.location;
            if (location != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, location);
            }
            if (!this.backgroundImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.pcBackgroundImg);
            }
            int weight = this.weight;
            if (weight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, weight);
            }
            long startTime = this.startTime;
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, startTime);
            }
            long endTime = this.endTime;
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, endTime);
            }
            int roomsubinfoShow = this.roomsubinfoShow;
            if (roomsubinfoShow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, roomsubinfoShow);
            }
            if (!this.playerPageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.playerPageUrl);
            }
            int slipFrequency = this.slipFrequency;
            if (slipFrequency != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, slipFrequency);
            }
            int actId = this.actId;
            if (actId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, actId);
            }
            if (!this.androidVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.androidVerMax);
            }
            if (!this.iosVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.iosVerMax);
            }
            if (!this.iosVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.pcVerMax);
            }
            int wealthLevelMin = this.wealthLevelMin;
            if (wealthLevelMin != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, wealthLevelMin);
            }
            int wealthLevelMax = this.wealthLevelMax;
            if (wealthLevelMax != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, wealthLevelMax);
            }
            int charmLevelMin = this.charmLevelMin;
            if (charmLevelMin != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, charmLevelMin);
            }
            int charmLevelMax = this.charmLevelMax;
            if (charmLevelMax != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, charmLevelMax);
            }
            int andOr = this.andOr;
            // andOr is field 23, the last one. The conditional adds its size only when it is
            // non-zero, the same rule writeTo applies.
            return andOr != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(23, andOr) : size;
        }

        /**
         * Writes fields 1 to 23 in number order under the same tests as computeSerializedSize.
         * Fields 16 and above have tags larger than 127 and so take two tag bytes, which the
         * library's size helpers already count.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            int location = this.location;
            if (location != 0) {
                output.writeInt32(3, location);
            }
            if (!this.backgroundImg.equals("")) {
                output.writeString(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                output.writeString(5, this.pcBackgroundImg);
            }
            int weight = this.weight;
            if (weight != 0) {
                output.writeInt32(6, weight);
            }
            long startTime = this.startTime;
            if (startTime != 0) {
                output.writeInt64(7, startTime);
            }
            long endTime = this.endTime;
            if (endTime != 0) {
                output.writeInt64(8, endTime);
            }
            int roomsubinfoShow = this.roomsubinfoShow;
            if (roomsubinfoShow != 0) {
                output.writeInt32(9, roomsubinfoShow);
            }
            if (!this.playerPageUrl.equals("")) {
                output.writeString(10, this.playerPageUrl);
            }
            int slipFrequency = this.slipFrequency;
            if (slipFrequency != 0) {
                output.writeInt32(11, slipFrequency);
            }
            int actId = this.actId;
            if (actId != 0) {
                output.writeInt32(12, actId);
            }
            if (!this.androidVerMin.equals("")) {
                output.writeString(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                output.writeString(14, this.androidVerMax);
            }
            if (!this.iosVerMax.equals("")) {
                output.writeString(15, this.iosVerMax);
            }
            if (!this.iosVerMin.equals("")) {
                output.writeString(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                output.writeString(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                output.writeString(18, this.pcVerMax);
            }
            int wealthLevelMin = this.wealthLevelMin;
            if (wealthLevelMin != 0) {
                output.writeInt32(19, wealthLevelMin);
            }
            int wealthLevelMax = this.wealthLevelMax;
            if (wealthLevelMax != 0) {
                output.writeInt32(20, wealthLevelMax);
            }
            int charmLevelMin = this.charmLevelMin;
            if (charmLevelMin != 0) {
                output.writeInt32(21, charmLevelMin);
            }
            int charmLevelMax = this.charmLevelMax;
            if (charmLevelMax != 0) {
                output.writeInt32(22, charmLevelMax);
            }
            int andOr = this.andOr;
            if (andOr != 0) {
                output.writeInt32(23, andOr);
            }
            super.writeTo(output);
        }

        /**
         * Every known field has its own tag. Strings use wire type 2, for example 13 << 3 | 2 =
         * 106, and numbers use wire type 0, for example 19 << 3 = 152.
         */
        @Override
        public JmSubInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        this.url = input.readString();
                        break;
                    case 24:
                        this.location = input.readInt32();
                        break;
                    case 34:
                        this.backgroundImg = input.readString();
                        break;
                    case 42:
                        this.pcBackgroundImg = input.readString();
                        break;
                    case 48:
                        this.weight = input.readInt32();
                        break;
                    case 56:
                        this.startTime = input.readInt64();
                        break;
                    case 64:
                        this.endTime = input.readInt64();
                        break;
                    case 72:
                        this.roomsubinfoShow = input.readInt32();
                        break;
                    case 82:
                        this.playerPageUrl = input.readString();
                        break;
                    case 88:
                        this.slipFrequency = input.readInt32();
                        break;
                    case 96:
                        this.actId = input.readInt32();
                        break;
                    case 106:
                        this.androidVerMin = input.readString();
                        break;
                    case 114:
                        this.androidVerMax = input.readString();
                        break;
                    case 122:
                        this.iosVerMax = input.readString();
                        break;
                    // 130 is 16 << 3 | 2, the first tag here that needs two bytes on the wire.
                    // readTag returns it as an ordinary int, so the switch needs nothing special.
                    case 130:
                        this.iosVerMin = input.readString();
                        break;
                    case 138:
                        this.pcVerMin = input.readString();
                        break;
                    case 146:
                        this.pcVerMax = input.readString();
                        break;
                    case 152:
                        this.wealthLevelMin = input.readInt32();
                        break;
                    case 160:
                        this.wealthLevelMax = input.readInt32();
                        break;
                    case 168:
                        this.charmLevelMin = input.readInt32();
                        break;
                    case 176:
                        this.charmLevelMax = input.readInt32();
                        break;
                    case 184:
                        this.andOr = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Single int32 num in field 1, written as a plain varint.
     */
    final class JmWeekNumRes extends MessageNano {
        private static volatile JmWeekNumRes[] _emptyArray;
        public int num;

        public JmWeekNumRes() {
            clear();
        }

        public static JmWeekNumRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekNumRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekNumRes(), data);
        }

        public static JmWeekNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekNumRes().mergeFrom(input);
        }

        /**
         * num goes back to 0, the value that is left off the wire, so a cleared message has no
         * bytes.
         */
        public JmWeekNumRes clear() {
            this.num = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int num = this.num;
            // With num 0 nothing is added, so a default message is zero bytes; num 5 costs 2
            // bytes.
            return num != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, num) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int num = this.num;
            if (num != 0) {
                output.writeInt32(1, num);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.num = input.readInt32();
                }
            }
        }
    }

    /**
     * Request with no fields; nothing is written and every field read is skipped.
     */
    final class JmWeekNumReq extends MessageNano {
        private static volatile JmWeekNumReq[] _emptyArray;

        public JmWeekNumReq() {
            clear();
        }

        public static JmWeekNumReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekNumReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekNumReq(), data);
        }

        public static JmWeekNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekNumReq().mergeFrom(input);
        }

        @Override
        public JmWeekNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tests for a non-zero tag first. An unknown field is skipped and the loop continues,
            // while tag 0 ends the merge in the else branch.
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public JmWeekNumReq clear() {
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Repeated int64 gift in field 1. It is written unpacked, one tag 8 per value, while the
     * decoder accepts both that form and the packed form under tag 10.
     */
    final class JmWeekGiftRes extends MessageNano {
        private static volatile JmWeekGiftRes[] _emptyArray;
        public long[] gift;

        public JmWeekGiftRes() {
            clear();
        }

        public static JmWeekGiftRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekGiftRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekGiftRes(), data);
        }

        public static JmWeekGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekGiftRes().mergeFrom(input);
        }

        public JmWeekGiftRes clear() {
            // WireFormatNano.EMPTY_LONG_ARRAY is a shared zero-length array. mergeFrom always
            // builds a new array, so it is never written into.
            this.gift = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Each value costs its varint plus one tag byte, since tag 8 fits in one byte; hence
            // length * 1. Example: gift {5, 300} gives dataSize 1 + 2 = 3, plus 2 tag bytes, so 5.
            int size = super.computeSerializedSize();
            long[] gifts = this.gift;
            if (gifts != null && gifts.length > 0) {
                int dataSize = 0;
                int i = 0;
                while (true) {
                    long[] current = this.gift;
                    if (i >= current.length) {
                        return size + dataSize + (current.length * 1);
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(current[i]);
                    i++;
                }
            } else {
                return size;
            }
        }

        /**
         * Writes each element with its own tag 8, the unpacked form that computeSerializedSize
         * counts.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long[] gifts = this.gift;
            if (gifts != null && gifts.length > 0) {
                int i = 0;
                while (true) {
                    long[] current = this.gift;
                    if (i >= current.length) {
                        break;
                    }
                    output.writeInt64(1, current[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Accepts both encodings. Tag 8 (varint) carries one value and tag 10 (length-delimited)
         * carries a packed block of values.
         */
        @Override
        public JmWeekGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // The counting pass reads varints only up to the pushed limit, so
                        // arrayLength is the number of values in this block. Example: a block of 3
                        // bytes holding 1, 2 and 3 gives 3.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinding to startPos lets the second pass read the same values once the
                        // array size is known.
                        input.rewindToPosition(startPos);
                        long[] oldArray = this.gift;
                        int index = oldArray == null ? 0 : oldArray.length;
                        long[] newArray = new long[(index + arrayLength)];
                        if (index != 0) {
                            System.arraycopy(oldArray, 0, newArray, 0, index);
                        }
                        while (index < newArray.length) {
                            newArray[index] = input.readInt64();
                            index++;
                        }
                        this.gift = newArray;
                        // popLimit restores the limit saved by pushLimit; without it, the rest of
                        // the message would still be bounded by the end of this block.
                        input.popLimit(limit);
                    }
                } else {
                    // unpacked encoding: one tag per value
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    long[] oldArray = this.gift;
                    int index = oldArray == null ? 0 : oldArray.length;
                    long[] newArray = new long[(index + arrayLength)];
                    if (index != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, index);
                    }
                    // Reads the tag after each value except the last, leaving the tag that follows
                    // the run for the outer loop. Example: two existing values and a run of 3 give
                    // a 5-slot array, with slots 2 and 3 filled here and slot 4 below.
                    while (index < newArray.length - 1) {
                        newArray[index] = input.readInt64();
                        input.readTag();
                        index++;
                    }
                    newArray[index] = input.readInt64();
                    this.gift = newArray;
                }
            }
        }
    }

    /**
     * Single int32 type in field 1; on decode only 0 and 1 are stored.
     */
    final class JmWeekGiftReq extends MessageNano {
        private static volatile JmWeekGiftReq[] _emptyArray;
        public int type;

        public JmWeekGiftReq() {
            clear();
        }

        public static JmWeekGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekGiftReq(), data);
        }

        public static JmWeekGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekGiftReq().mergeFrom(input);
        }

        public JmWeekGiftReq clear() {
            this.type = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int type = this.type;
            // type 0 adds nothing; type 1 adds 2 bytes, the tag 8 and the value.
            return type != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, type) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // only the known enum values are accepted
                    int value = input.readInt32();
                    // A value other than 0 or 1 is dropped, so type keeps what it held before this
                    // record.
                    if (value == 0 || value == 1) {
                        this.type = value;
                    }
                }
            }
        }
    }

    /**
     * Wraps one optional JmWeekStarData in field 1. star is null until set or parsed, and null
     * means the field is absent on the wire.
     */
    final class JmWeekStarRes extends MessageNano {
        private static volatile JmWeekStarRes[] _emptyArray;
        public JmWeekStarData star;

        public JmWeekStarRes() {
            clear();
        }

        public static JmWeekStarRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRes(), data);
        }

        public static JmWeekStarRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRes().mergeFrom(input);
        }

        /**
         * Sets star to null rather than an empty object, so a cleared response writes no field-1
         * record at all.
         */
        public JmWeekStarRes clear() {
            this.star = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            JmWeekStarData jmWeekStarData = this.star;
            // Adds tag, length and nested size only when star is non-null. An empty but non-null
            // star still costs 2 bytes: tag 10 and length 0.
            return jmWeekStarData != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, jmWeekStarData) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            JmWeekStarData jmWeekStarData = this.star;
            if (jmWeekStarData != null) {
                output.writeMessage(1, jmWeekStarData);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A second field-1 record merges into the existing star rather than replacing
                    // it, so only the fields present in the later record overwrite earlier ones.
                    if (this.star == null) {
                        this.star = new JmWeekStarData();
                    }
                    input.readMessage(this.star);
                }
            }
        }
    }

    /**
     * Request with no fields; it always serializes to zero bytes.
     */
    final class JmWeekStarReq extends MessageNano {
        private static volatile JmWeekStarReq[] _emptyArray;

        public JmWeekStarReq() {
            clear();
        }

        public static JmWeekStarReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarReq(), data);
        }

        public static JmWeekStarReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarReq().mergeFrom(input);
        }

        @Override
        public JmWeekStarReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // No known fields: skip everything until end of input
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public JmWeekStarReq clear() {
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Response with one optional JmStarRank in field 1; rank is null until set or parsed.
     */
    final class JmWeekStarFansRankRes extends MessageNano {
        private static volatile JmWeekStarFansRankRes[] _emptyArray;
        public JmStarRank rank;

        public JmWeekStarFansRankRes() {
            clear();
        }

        public static JmWeekStarFansRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarFansRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarFansRankRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarFansRankRes().mergeFrom(input);
        }

        public static JmWeekStarFansRankRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarFansRankRes(), data);
        }

        public JmWeekStarFansRankRes clear() {
            rank = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, rank);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null) {
                output.writeMessage(1, rank);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarFansRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Creates rank on the first record and merges later records into the same
                    // object; repeated fields inside it append.
                    if (rank == null) {
                        rank = new JmStarRank();
                    }
                    input.readMessage(rank);
                }
            }
        }
    }

    /**
     * Single int32 type in field 1, kept on decode only when it is 0 or 1.
     */
    final class JmWeekStarFansRankReq extends MessageNano {
        private static volatile JmWeekStarFansRankReq[] _emptyArray;
        public int type;

        public JmWeekStarFansRankReq() {
            clear();
        }

        public static JmWeekStarFansRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarFansRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarFansRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarFansRankReq(), data);
        }

        public static JmWeekStarFansRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarFansRankReq().mergeFrom(input);
        }

        public JmWeekStarFansRankReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarFansRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            // continue returns to the top of the while loop. A value other than 0
                            // or 1 matches no case, skips the assignment and also loops, so both
                            // paths move on to the next tag.
                            continue;
                    }
                }
            }
        }
    }

    /**
     * Single int32 type in field 1. The decoder stores it only when it is 0 or 1; otherwise type
     * is unchanged.
     */
    final class JmWeekStarRankReq extends MessageNano {
        private static volatile JmWeekStarRankReq[] _emptyArray;
        public int type;

        public JmWeekStarRankReq() {
            clear();
        }

        public static JmWeekStarRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRankReq().mergeFrom(input);
        }

        public static JmWeekStarRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRankReq(), data);
        }

        public JmWeekStarRankReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: type 1 gives 2 bytes and type 0 gives none.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * One optional JmStarRank in field 1, created on the first tag-10 record and merged into on
     * later ones.
     */
    final class JmWeekStarRankRes extends MessageNano {
        private static volatile JmWeekStarRankRes[] _emptyArray;
        public JmStarRank rank;

        public JmWeekStarRankRes() {
            clear();
        }

        public static JmWeekStarRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRankRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRankRes().mergeFrom(input);
        }

        public static JmWeekStarRankRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRankRes(), data);
        }

        public JmWeekStarRankRes clear() {
            rank = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, rank);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null) {
                output.writeMessage(1, rank);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (rank == null) {
                        rank = new JmStarRank();
                    }
                    input.readMessage(rank);
                }
            }
        }
    }

    /**
     * int32 type in field 1, with the same 0-or-1 filter on decode as the other rank requests
     * here.
     */
    final class JmWeekStarRoomRankReq extends MessageNano {
        private static volatile JmWeekStarRoomRankReq[] _emptyArray;
        public int type;

        public JmWeekStarRoomRankReq() {
            clear();
        }

        public static JmWeekStarRoomRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRoomRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRoomRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRoomRankReq(), data);
        }

        public static JmWeekStarRoomRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRoomRankReq().mergeFrom(input);
        }

        public JmWeekStarRoomRankReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRoomRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Optional JmStarRank in field 1. null means the field is absent and nothing is written for
     * it.
     */
    final class JmWeekStarRoomRankRes extends MessageNano {
        private static volatile JmWeekStarRoomRankRes[] _emptyArray;
        public JmStarRank rank;

        public JmWeekStarRoomRankRes() {
            clear();
        }

        public static JmWeekStarRoomRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRoomRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRoomRankRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRoomRankRes().mergeFrom(input);
        }

        public static JmWeekStarRoomRankRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRoomRankRes(), data);
        }

        public JmWeekStarRoomRankRes clear() {
            rank = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, rank);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null) {
                output.writeMessage(1, rank);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRoomRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (rank == null) {
                        rank = new JmStarRank();
                    }
                    input.readMessage(rank);
                }
            }
        }
    }

    /**
     * Single num in field 1, encoded as zigzag sint32, unlike JmWeekNumRes, which uses plain int32
     * for the same field number. The same bytes decode differently: a plain int32 2 read here as
     * sint32 gives 1.
     */
    final class JmWeekNum extends MessageNano {
        private static volatile JmWeekNum[] _emptyArray;
        public int num;

        public JmWeekNum() {
            clear();
        }

        public static JmWeekNum[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekNum[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekNum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekNum(), data);
        }

        public static JmWeekNum parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekNum().mergeFrom(input);
        }

        public JmWeekNum clear() {
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (num != 0) {
                // Zigzag keeps small negatives short: num -1 encodes as 1 and costs 2 bytes with
                // its tag, where a plain int32 -1 would need 11.
                return size + CodedOutputByteBufferNano.computeSInt32Size(1, num);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (num != 0) {
                output.writeSInt32(1, num);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    num = input.readSInt32();
                }
            }
        }
    }

    /**
     * Ranking payload: type (int32, 1, kept only as 0 or 1), rank (repeated JmWeekStarData, 2), id
     * (zigzag sint64, 3), myVal (int64, 4), myRank (int32, 5), icon (6) and name (7).
     */
    final class JmStarRank extends MessageNano {
        private static volatile JmStarRank[] _emptyArray;
        public String icon;
        public long id;
        public int myRank;
        public long myVal;
        public String name;
        public JmWeekStarData[] rank;
        public int type;

        public JmStarRank() {
            clear();
        }

        public static JmStarRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmStarRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmStarRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmStarRank(), data);
        }

        public static JmStarRank parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmStarRank().mergeFrom(input);
        }

        /**
         * rank starts as the shared empty array and the rest at 0 or "", so a cleared object
         * serializes to zero bytes.
         */
        public JmStarRank clear() {
            type = 0;
            rank = JmWeekStarData.emptyArray();
            id = 0;
            myVal = 0;
            myRank = 0;
            icon = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Counts type, each non-null rank entry, id with zigzag sizing, myVal, myRank, icon and
         * name, in the same order writeTo writes them.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmWeekStarData element = rank[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, id);
            }
            if (myVal != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, myVal);
            }
            if (myRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, myRank);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, icon);
            }
            if (!name.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(7, name);
            }
            return size;
        }

        /**
         * Writes the rank entries between type and id, keeping field order 1 to 7; each entry goes
         * out as its own field-2 record.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmWeekStarData element = rank[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (id != 0) {
                output.writeSInt64(3, id);
            }
            if (myVal != 0) {
                output.writeInt64(4, myVal);
            }
            if (myRank != 0) {
                output.writeInt32(5, myRank);
            }
            if (!icon.equals("")) {
                output.writeString(6, icon);
            }
            if (!name.equals("")) {
                output.writeString(7, name);
            }
            super.writeTo(output);
        }

        @Override
        public JmStarRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag == 18) {
                        // 18 is 2 << 3 | 2, the rank list. The run of consecutive tag-18 records
                        // is counted first, then rewound.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = rank == null ? 0 : rank.length;
                        JmWeekStarData[] newArray = new JmWeekStarData[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(rank, 0, newArray, 0, i);
                        }
                        // Each pass reads one entry and the following tag, which is 18 by the
                        // count; the last entry is read below without one.
                        while (i < newArray.length - 1) {
                            newArray[i] = new JmWeekStarData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new JmWeekStarData();
                        input.readMessage(newArray[i]);
                        rank = newArray;
                    } else if (tag == 24) {
                        // 24 is field 3 as a varint, decoded with zigzag to match writeSInt64.
                        id = input.readSInt64();
                    } else if (tag == 32) {
                        myVal = input.readInt64();
                    } else if (tag == 40) {
                        myRank = input.readInt32();
                    } else if (tag == 50) {
                        icon = input.readString();
                    } else if (tag == 58) {
                        name = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 8 carries type; any number other than 0 or 1 is read and discarded.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * One ranked entry: id and id2 (zigzag sint64, fields 1 and 2), name (3), charm (plain int64,
     * 4), icon (5), remark (6) and sex (int32, 7, kept only as 0, 1 or 2).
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
         * The longs are reset with 0L literals and the strings with "", matching the values the
         * writer leaves out.
         */
        public JmWeekStarData clear() {
            id = 0L;
            id2 = 0L;
            name = "";
            charm = 0L;
            icon = "";
            remark = "";
            sex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                // Zigzag sizing: id -2 encodes as 3 and costs 2 bytes with its tag, and id 2
                // encodes as 4, also 2 bytes.
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.charm);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.remark);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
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
            super.writeTo(output);
        }

        @Override
        public JmWeekStarData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 32:
                        this.charm = input.readInt64();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    case 50:
                        this.remark = input.readString();
                        break;
                    case 56:
                        // The value is consumed in any case; sex changes only for 0, 1 or 2.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.sex = value;
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        // This continue and the break statements above both return to the top of
                        // the while loop, so either form reads the next tag.
                        continue;
                }
            }
        }

        public static JmWeekStarData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarData(), data);
        }

        public static JmWeekStarData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarData().mergeFrom(input);
        }
    }


    /**
     * Like JmWeekStarData without sex, except that charm is a 32-bit int sent as uint32 in field
     * 4.
     */
    final class JmWeekStarChampion extends MessageNano {
        private static volatile JmWeekStarChampion[] _emptyArray;
        public long id;
        public long id2;
        public String name;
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

        /**
         * Six fields reset to 0, 0L or ""; there is no repeated or nested field here, so nothing
         * can stay null.
         */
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
            if (this.charm != 0) {
                // Example: charm 200 costs 3 bytes, the tag 32 and a two-byte varint. A negative
                // charm is written as its unsigned 32-bit pattern in five bytes, and readUInt32
                // returns the same int.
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
     * Single int32 type in field 1; the decoder keeps only 0, 1 or 2, the numbers of the
     * YoungModelPageType_ constants.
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
                    case 8:
                        // Reads the number before filtering, so an out-of-range value is still
                        // consumed; type then stays as it was.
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
     * Request with no fields; every field in the input is skipped.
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
     * type (int32, field 1, kept only as 0 to 3) and phone (string, field 2).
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

        /**
         * Example: type 1 and a phone of 11 ASCII digits cost 2 + (1 + 1 + 11) = 15 bytes.
         */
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
                        // A type outside 0 to 3 is consumed and dropped, and the field keeps its
                        // earlier value.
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
     * type (int32, field 1, kept only as 0 to 3) and code (string, field 2), laid out like
     * JmYoungModelPhoneRes with code in place of phone.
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

        /**
         * Example: type 2 and code "1234" cost 2 + 6 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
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
     * Single type in field 1, kept on decode only when it lies between 0 and 7.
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
                        // All eight values 0 to 7 fall through to one assignment; any other value
                        // is consumed and ignored.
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
     * type (int32, field 1, kept only as 0 to 7), pwd (string, 2) and originalPwd (string, 3).
     * Empty strings are left off the wire, so an unset originalPwd costs nothing.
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

        /**
         * Example: type 4, pwd "ab" and originalPwd "cd" cost 2 + 4 + 4 = 10 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.pwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.pwd);
            }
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

  /**
   * Single playerId in field 1 as zigzag sint64; 0 is the default and is not written.
   */
  final class JmYoungModelReq extends MessageNano {

    public long playerId;
    private static volatile JmYoungModelReq[] _emptyArray;
    public static JmYoungModelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmYoungModelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmYoungModelReq() {
      clear();
    }

    public JmYoungModelReq clear() {

      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      // Example: playerId 100 zigzags to 200, a two-byte varint, so 3 bytes with the tag.
      if (playerId != 0L) {
        size += CodedOutputByteBufferNano
            .computeSInt64Size(1, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (playerId != 0L) {
        output.writeSInt64(1, playerId);
      }
      super.writeTo(output);
    }

    /**
     * Tag 8 reads playerId with readSInt64 to undo the zigzag used by writeSInt64. The default
     * label placed first does not affect which case a tag reaches.
     */
    @Override
    public JmYoungModelReq mergeFrom(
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
            playerId = input.readSInt64();
            break;
          }
        }
      }
    }

    public static JmYoungModelReq parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmYoungModelReq(), data);
    }

    public static JmYoungModelReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmYoungModelReq().mergeFrom(input);
    }
  }

  /**
   * Eight-field settings record: msg (1), isPwd (2), isOpen (3), onlineTime (int32, 4), dayMaxTime
   * (int32, 5), startTime (string, 6), endTime (string, 7) and isLimitTime (8). The values in
   * fields 6 and 7 are strings and are passed through unparsed.
   */
  final class JmYoungModel extends MessageNano {

    public String msg;
    public boolean isPwd;
    public boolean isOpen;
    public int onlineTime;
    public int dayMaxTime;
    public String startTime;
    public String endTime;
    public boolean isLimitTime;
    private static volatile JmYoungModel[] _emptyArray;
    public static JmYoungModel[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmYoungModel[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmYoungModel() {
      clear();
    }

    /**
     * All three booleans reset to false and the texts to "", matching the values that are left off
     * the wire.
     */
    public JmYoungModel clear() {

      msg = "";
      isPwd = false;
      isOpen = false;
      onlineTime = 0;
      dayMaxTime = 0;
      startTime = "";
      endTime = "";
      isLimitTime = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Each true boolean adds 2 bytes. Example: isOpen true and onlineTime 30 give 2 + 2 = 4.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (!msg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, msg);
      }
      if (isPwd != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, isPwd);
      }
      if (isOpen != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, isOpen);
      }
      if (onlineTime != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(4, onlineTime);
      }
      if (dayMaxTime != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(5, dayMaxTime);
      }
      if (!startTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, startTime);
      }
      if (!endTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, endTime);
      }
      if (isLimitTime != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, isLimitTime);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!msg.equals("")) {
        output.writeString(1, msg);
      }
      if (isPwd != false) {
        output.writeBool(2, isPwd);
      }
      if (isOpen != false) {
        output.writeBool(3, isOpen);
      }
      if (onlineTime != 0) {
        output.writeInt32(4, onlineTime);
      }
      if (dayMaxTime != 0) {
        output.writeInt32(5, dayMaxTime);
      }
      if (!startTime.equals("")) {
        output.writeString(6, startTime);
      }
      if (!endTime.equals("")) {
        output.writeString(7, endTime);
      }
      if (isLimitTime != false) {
        output.writeBool(8, isLimitTime);
      }
      super.writeTo(output);
    }

    /**
     * Booleans are read with readBool, so any non-zero varint becomes true; strings and ints
     * overwrite on repeat.
     */
    @Override
    public JmYoungModel mergeFrom(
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
          case 10: {
            msg = input.readString();
            break;
          }
          case 16: {
            isPwd = input.readBool();
            break;
          }
          case 24: {
            isOpen = input.readBool();
            break;
          }
          case 32: {
            onlineTime = input.readInt32();
            break;
          }
          case 40: {
            dayMaxTime = input.readInt32();
            break;
          }
          case 50: {
            startTime = input.readString();
            break;
          }
          case 58: {
            endTime = input.readString();
            break;
          }
          case 64: {
            isLimitTime = input.readBool();
            break;
          }
        }
      }
    }

    public static JmYoungModel parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmYoungModel(), data);
    }

    public static JmYoungModel parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmYoungModel().mergeFrom(input);
    }
  }

  /**
   * Wraps an optional JmYoungModel in field 1; model is null until set or parsed.
   */
  final class JmYoungModelRes extends MessageNano {

    public JmYoungModel model;
    private static volatile JmYoungModelRes[] _emptyArray;
    public static JmYoungModelRes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmYoungModelRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmYoungModelRes() {
      clear();
    }

    /**
     * model goes back to null, so a cleared response writes no field-1 record.
     */
    public JmYoungModelRes clear() {

      model = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (model != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, model);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (model != null) {
        output.writeMessage(1, model);
      }
      super.writeTo(output);
    }

    @Override
    public JmYoungModelRes mergeFrom(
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
          case 10: {
            // model is created on the first record, and later records merge into it field by
            // field.
            if (model == null) {
              model = new JmYoungModel();
            }
            input.readMessage(model);
            break;
          }
        }
      }
    }

    public static JmYoungModelRes parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmYoungModelRes(), data);
    }

    public static JmYoungModelRes parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmYoungModelRes().mergeFrom(input);
    }
  }

  /**
   * Single zigzag sint64 playerId in field 1, the same wire layout as JmYoungModelReq, so bytes of
   * either type parse as the other.
   */
  final class JmGetYoungModelReq extends MessageNano {

    public long playerId;
    private static volatile JmGetYoungModelReq[] _emptyArray;
    public static JmGetYoungModelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGetYoungModelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGetYoungModelReq() {
      clear();
    }

    public JmGetYoungModelReq clear() {

      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (playerId != 0L) {
        size += CodedOutputByteBufferNano
            .computeSInt64Size(1, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (playerId != 0L) {
        output.writeSInt64(1, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmGetYoungModelReq mergeFrom(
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
            playerId = input.readSInt64();
            break;
          }
        }
      }
    }

    public static JmGetYoungModelReq parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGetYoungModelReq(), data);
    }

    public static JmGetYoungModelReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmGetYoungModelReq().mergeFrom(input);
    }
  }

  /**
   * Response with no fields; it decodes by skipping and encodes nothing.
   */
  final class JmLoadClickRes extends MessageNano {

    private static volatile JmLoadClickRes[] _emptyArray;
    public static JmLoadClickRes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmLoadClickRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmLoadClickRes() {
      clear();
    }

    public JmLoadClickRes clear() {

      cachedSize = -1;
      return this;
    }

    @Override
    public JmLoadClickRes mergeFrom(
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
        }
      }
    }

    public static JmLoadClickRes parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmLoadClickRes(), data);
    }

    public static JmLoadClickRes parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmLoadClickRes().mergeFrom(input);
    }
  }

  /**
   * type (int32, field 1, kept only as 0 to 3) and isLoad (bool, field 2).
   */
  final class JmLoadClickRep extends MessageNano {

    public int type;
    public boolean isLoad;
    private static volatile JmLoadClickRep[] _emptyArray;
    public static JmLoadClickRep[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmLoadClickRep[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmLoadClickRep() {
      clear();
    }

    public JmLoadClickRep clear() {

      type = 0;
      isLoad = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Example: type 3 and isLoad true cost 2 + 2 = 4 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      }
      if (isLoad != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, isLoad);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (type != 0) {
        output.writeInt32(1, type);
      }
      if (isLoad != false) {
        output.writeBool(2, isLoad);
      }
      super.writeTo(output);
    }

    @Override
    public JmLoadClickRep mergeFrom(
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
            int value = input.readInt32();
            // Unknown enum values are ignored
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                type = value;
                break;
            }
            break;
          }
          // Tag 16 is field 2 as a varint, and readBool maps any non-zero value to true.
          case 16: {
            isLoad = input.readBool();
            break;
          }
        }
      }
    }

    public static JmLoadClickRep parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmLoadClickRep(), data);
    }

    public static JmLoadClickRep parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmLoadClickRep().mergeFrom(input);
    }
  }

  /**
   * giftId and playerId as zigzag sint64 in fields 1 and 2, each omitted when 0.
   */
  final class JmGetGiftRankReq extends MessageNano {

    public long giftId;
    public long playerId;
    private static volatile JmGetGiftRankReq[] _emptyArray;
    public static JmGetGiftRankReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGetGiftRankReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGetGiftRankReq() {
      clear();
    }

    public JmGetGiftRankReq clear() {

      giftId = 0L;
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      // Example: giftId 1 zigzags to 2 and costs 2 bytes; playerId -1 zigzags to 1 and costs 2
      // more.
      if (giftId != 0L) {
        size += CodedOutputByteBufferNano
            .computeSInt64Size(1, giftId);
      }
      if (playerId != 0L) {
        size += CodedOutputByteBufferNano
            .computeSInt64Size(2, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (giftId != 0L) {
        output.writeSInt64(1, giftId);
      }
      if (playerId != 0L) {
        output.writeSInt64(2, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmGetGiftRankReq mergeFrom(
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
            giftId = input.readSInt64();
            break;
          }
          case 16: {
            playerId = input.readSInt64();
            break;
          }
        }
      }
    }

    public static JmGetGiftRankReq parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGetGiftRankReq(), data);
    }

    public static JmGetGiftRankReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmGetGiftRankReq().mergeFrom(input);
    }
  }

  /**
   * Optional JmRankDetail, giftRank, in field 1; null means absent.
   */
  final class JmGetGiftRankRes extends MessageNano {

    public JmRankDetail giftRank;
    private static volatile JmGetGiftRankRes[] _emptyArray;
    public static JmGetGiftRankRes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGetGiftRankRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGetGiftRankRes() {
      clear();
    }

    public JmGetGiftRankRes clear() {

      giftRank = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (giftRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, giftRank);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (giftRank != null) {
        output.writeMessage(1, giftRank);
      }
      super.writeTo(output);
    }

    @Override
    public JmGetGiftRankRes mergeFrom(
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
          case 10: {
            if (giftRank == null) {
              giftRank = new JmRankDetail();
            }
            input.readMessage(giftRank);
            break;
          }
        }
      }
    }

    public static JmGetGiftRankRes parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGetGiftRankRes(), data);
    }

    public static JmGetGiftRankRes parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmGetGiftRankRes().mergeFrom(input);
    }
  }

    /**
     * type (int32, field 1, kept only as 0 to 4) and playerId (zigzag sint64, field 2). Declared
     * public static final, it is reached as JmIndexExt.JmGetRankReq.
     */
    public final static class JmGetRankReq extends MessageNano {

        private static volatile JmGetRankReq[] _emptyArray;
        public int type;
        public long playerId;

        public static JmGetRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetRankReq() {
            clear();
        }

        public JmGetRankReq clear() {
            type = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (playerId != 0L) {
                output.writeSInt64(2, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        int value = input.readInt32();
                        // Only known rank types (0 to 4) are accepted.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                type = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 16: {
                        playerId = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmGetRankReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetRankReq(), data);
        }

        public static JmGetRankReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetRankReq().mergeFrom(input);
        }
    }

    /**
     * Rank answer with rankType (sint32, field 1, not filtered) and four optional JmRankDetail
     * blocks: day (2), week (3), total (4) and month (5). Each block is null when absent.
     */
    public final static class JmGetRankRes extends MessageNano {

        private static volatile JmGetRankRes[] _emptyArray;
        public int rankType;
        public JmRankDetail day;
        public JmRankDetail week;
        public JmRankDetail total;
        public JmRankDetail month;

        public static JmGetRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetRankRes() {
            clear();
        }

        /**
         * All four blocks go back to null and rankType to 0, so a cleared answer serializes to
         * zero bytes.
         */
        public JmGetRankRes clear() {
            rankType = 0;
            day = null;
            week = null;
            total = null;
            month = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null block adds a tag byte, a length varint and its body. rankType uses zigzag
         * sizing, so -1 costs 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rankType != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(1, rankType);
            }
            if (day != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, day);
            }
            if (week != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, week);
            }
            if (total != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, total);
            }
            if (month != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, month);
            }
            return size;
        }

        /**
         * Writes rankType with zigzag, then each present block in field order: day, week, total,
         * month.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rankType != 0) {
                output.writeSInt32(1, rankType);
            }
            if (day != null) {
                output.writeMessage(2, day);
            }
            if (week != null) {
                output.writeMessage(3, week);
            }
            if (total != null) {
                output.writeMessage(4, total);
            }
            if (month != null) {
                output.writeMessage(5, month);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        rankType = input.readSInt32();
                        break;
                    }
                    // 18, 26, 34 and 42 are fields 2 to 5 with wire type 2. Each creates its block
                    // on first sight and merges repeats into it.
                    case 18: {
                        if (day == null) {
                            day = new JmRankDetail();
                        }
                        input.readMessage(day);
                        break;
                    }
                    case 26: {
                        if (week == null) {
                            week = new JmRankDetail();
                        }
                        input.readMessage(week);
                        break;
                    }
                    case 34: {
                        if (total == null) {
                            total = new JmRankDetail();
                        }
                        input.readMessage(total);
                        break;
                    }
                    case 42: {
                        if (month == null) {
                            month = new JmRankDetail();
                        }
                        input.readMessage(month);
                        break;
                    }
                }
            }
        }

        public static JmGetRankRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetRankRes(), data);
        }

        public static JmGetRankRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetRankRes().mergeFrom(input);
        }
    }

    /**
     * A ranked list, rank (repeated JmCommonExt.JmRank, field 1), and one extra entry, my (field
     * 2), which stays null when absent.
     */
    public final static class JmRankDetail extends MessageNano {

        private static volatile JmRankDetail[] _emptyArray;
        public JmCommonExt.JmRank[] rank;
        public JmCommonExt.JmRank my;

        public static JmRankDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRankDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmRankDetail() {
            clear();
        }

        public JmRankDetail clear() {
            // rank starts as JmCommonExt.JmRank.emptyArray(), so only my can be null after
            // clear().
            rank = JmCommonExt.JmRank.emptyArray();
            my = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmCommonExt.JmRank element = rank[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (my != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, my);
            }
            return size;
        }

        /**
         * Every non-null rank entry is written as a separate field-1 record, followed by my as
         * field 2 if it is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmCommonExt.JmRank element = rank[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (my != null) {
                output.writeMessage(2, my);
            }
            super.writeTo(output);
        }

        @Override
        public JmRankDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Counts the run of tag-10 records, then rewinds so they are all read into
                        // one enlarged array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = rank == null ? 0 : rank.length;
                        JmCommonExt.JmRank[] newArray = new JmCommonExt.JmRank[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rank, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmRank();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmRank();
                        input.readMessage(newArray[i]);
                        rank = newArray;
                        break;
                    }
                    case 18: {
                        if (my == null) {
                            my = new JmCommonExt.JmRank();
                        }
                        input.readMessage(my);
                        break;
                    }
                }
            }
        }

        public static JmRankDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRankDetail(), data);
        }

        public static JmRankDetail parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmRankDetail().mergeFrom(input);
        }
    }

    /**
     * Wraps one optional JmGetActivityRoomRes, info, in field 1.
     */
    public final static class JmBroadcastActivityRoom extends MessageNano {

        private static volatile JmBroadcastActivityRoom[] _emptyArray;
        public JmGetActivityRoomRes info;

        public static JmBroadcastActivityRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastActivityRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBroadcastActivityRoom() {
            clear();
        }

        public JmBroadcastActivityRoom clear() {
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) {
                output.writeMessage(1, info);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastActivityRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // The first record creates info. A repeated record merges into it, which
                        // appends to its roomId array and overwrites chatInterval.
                        if (info == null) {
                            info = new JmGetActivityRoomRes();
                        }
                        input.readMessage(info);
                        break;
                    }
                }
            }
        }

        public static JmBroadcastActivityRoom parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastActivityRoom(), data);
        }

        public static JmBroadcastActivityRoom parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBroadcastActivityRoom().mergeFrom(input);
        }
    }

    /**
     * roomId (repeated int64, field 1) and chatInterval (int32, field 2). roomId is written
     * unpacked, with one tag per value, and read in both unpacked and packed form.
     */
    public final static class JmGetActivityRoomRes extends MessageNano {

        private static volatile JmGetActivityRoomRes[] _emptyArray;
        public long[] roomId;
        public int chatInterval;

        public static JmGetActivityRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetActivityRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetActivityRoomRes() {
            clear();
        }

        /**
         * roomId gets WireFormatNano.EMPTY_LONG_ARRAY, a shared zero-length array that merging
         * replaces rather than fills.
         */
        public JmGetActivityRoomRes clear() {
            roomId = WireFormatNano.EMPTY_LONG_ARRAY;
            chatInterval = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each value costs its varint plus one tag byte. Example: roomId {1, 2, 200} gives
            // dataSize 1 + 1 + 2 = 4, plus 3 tag bytes, so 7.
            if (roomId != null && roomId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < roomId.length; i++) {
                    long element = roomId[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * roomId.length;
            }
            if (chatInterval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, chatInterval);
            }
            return size;
        }

        /**
         * Writes one tag 8 and one varint per room id, then chatInterval when non-zero; the packed
         * form is never produced here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomId != null && roomId.length > 0) {
                for (int i = 0; i < roomId.length; i++) {
                    long element = roomId[i];
                    output.writeInt64(1, element);
                }
            }
            if (chatInterval != 0) {
                output.writeInt32(2, chatInterval);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetActivityRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 8 is one unpacked value. The run of consecutive tag-8 values is
                        // counted first, so one array holds them all.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = roomId == null ? 0 : roomId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        roomId = newArray;
                        break;
                    }
                    case 10: {
                        // Tag 10 is a packed block. Its byte length is read and pushed as a limit,
                        // so the counting pass below stays inside the block.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinds so the values counted above can be read again into the sized
                        // array.
                        input.rewindToPosition(startPos);
                        int i = roomId == null ? 0 : roomId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        roomId = newArray;
                        // Restores the enclosing limit. The block's values are now appended after
                        // any roomIds already held.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        chatInterval = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmGetActivityRoomRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetActivityRoomRes(), data);
        }

        public static JmGetActivityRoomRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetActivityRoomRes().mergeFrom(input);
        }
    }

    /**
     * Request with no fields.
     */
    public final static class JmGetActivityRoomReq extends MessageNano {

        private static volatile JmGetActivityRoomReq[] _emptyArray;

        public static JmGetActivityRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetActivityRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetActivityRoomReq() {
            clear();
        }

        public JmGetActivityRoomReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmGetActivityRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static JmGetActivityRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetActivityRoomReq(), data);
        }

        public static JmGetActivityRoomReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetActivityRoomReq().mergeFrom(input);
        }
    }

    /**
     * Response with no fields; any field in the input is skipped.
     */
    public final static class JmCheckMaintainRes extends MessageNano {

        private static volatile JmCheckMaintainRes[] _emptyArray;

        public static JmCheckMaintainRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCheckMaintainRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCheckMaintainRes() {
            clear();
        }

        public JmCheckMaintainRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmCheckMaintainRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static JmCheckMaintainRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCheckMaintainRes(), data);
        }

        public static JmCheckMaintainRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCheckMaintainRes().mergeFrom(input);
        }
    }

    /**
     * Request with no fields; zero bytes on the wire.
     */
    public final static class JmCheckMaintainReq extends MessageNano {

        private static volatile JmCheckMaintainReq[] _emptyArray;

        public static JmCheckMaintainReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCheckMaintainReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCheckMaintainReq() {
            clear();
        }

        public JmCheckMaintainReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmCheckMaintainReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static JmCheckMaintainReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCheckMaintainReq(), data);
        }

        public static JmCheckMaintainReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCheckMaintainReq().mergeFrom(input);
        }
    }

    /**
     * name (string, 1), page (zigzag sint32, 2) and list (repeated JmCommonExt.JmIndexEntry, 3) in
     * one message.
     */
    final class JmSearchRoom extends MessageNano {
        private static volatile JmSearchRoom[] _emptyArray;
        public JmCommonExt.JmIndexEntry[] list;
        public String name;
        public int page;

        public JmSearchRoom() {
            clear();
        }

        public static JmSearchRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSearchRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchRoom(), data);
        }

        public static JmSearchRoom parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmSearchRoom().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * list starts as the shared JmCommonExt.JmIndexEntry.emptyArray(), name as "" and page as
         * 0.
         */
        public JmSearchRoom clear() {
            this.name = "";
            this.page = 0;
            this.list = JmCommonExt.JmIndexEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            // page uses zigzag sizing: page 1 encodes as 2 and costs 2 bytes with its tag.
            int i = this.page;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(2, i);
            }
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i2 = 0;
                // Walks this.list through current. Null entries are skipped, and each other entry
                // adds its tag, length and size.
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i2];
                    if (jmIndexEntry != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, jmIndexEntry);
                    }
                    i2++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            int i = this.page;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(2, i);
            }
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i2 = 0;
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i2];
                    if (jmIndexEntry != null) {
                        codedOutputByteBufferNano.writeMessage(3, jmIndexEntry);
                    }
                    i2++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmSearchRoom mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 16) {
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            // The readTag variable is reused here to hold the run length of
                            // consecutive tag-26 records, not a tag.
                            readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                            JmCommonExt.JmIndexEntry[] oldEntries = this.list;
                            int length = oldEntries == null ? 0 : oldEntries.length;
                            JmCommonExt.JmIndexEntry[] newEntries = new JmCommonExt.JmIndexEntry[(readTag + length)];
                            if (length != 0) {
                                System.arraycopy(oldEntries, 0, newEntries, 0, length);
                            }
                            // Each pass but the last reads one entry and the following tag, known
                            // to be 26; the last entry below reads no tag.
                            while (length < newEntries.length - 1) {
                                newEntries[length] = new JmCommonExt.JmIndexEntry();
                                codedInputByteBufferNano.readMessage(newEntries[length]);
                                codedInputByteBufferNano.readTag();
                                length++;
                            }
                            newEntries[length] = new JmCommonExt.JmIndexEntry();
                            codedInputByteBufferNano.readMessage(newEntries[length]);
                            this.list = newEntries;
                        }
                    } else {
                        this.page = codedInputByteBufferNano.readSInt32();
                    }
                } else {
                    this.name = codedInputByteBufferNano.readString();
                }
            }
        }
    }

    /**
     * Holds only list (repeated JmCommonExt.JmIndexEntry, field 1).
     */
    final class JmSearchRoomRes extends MessageNano {
        private static volatile JmSearchRoomRes[] _emptyArray;
        public JmCommonExt.JmIndexEntry[] list;

        public JmSearchRoomRes() {
            clear();
        }

        public static JmSearchRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSearchRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchRoomRes(), data);
        }

        public static JmSearchRoomRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmSearchRoomRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmSearchRoomRes clear() {
            this.list = JmCommonExt.JmIndexEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i = 0;
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i];
                    if (jmIndexEntry != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, jmIndexEntry);
                    }
                    i++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i = 0;
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i];
                    if (jmIndexEntry != null) {
                        codedOutputByteBufferNano.writeMessage(1, jmIndexEntry);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Has two exits. Tag 0 returns at once, while a false parseUnknownField breaks out of the
         * loop to the final return; both return this.
         */
        @Override
        public JmSearchRoomRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 10) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        // Run length of consecutive tag-10 records, held in the reused readTag
                        // variable.
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                        JmCommonExt.JmIndexEntry[] oldEntries = this.list;
                        int length = oldEntries == null ? 0 : oldEntries.length;
                        JmCommonExt.JmIndexEntry[] newEntries = new JmCommonExt.JmIndexEntry[(length + readTag)];
                        if (length != 0) {
                            System.arraycopy(oldEntries, 0, newEntries, 0, length);
                        }
                        while (length < newEntries.length - 1) {
                            newEntries[length] = new JmCommonExt.JmIndexEntry();
                            codedInputByteBufferNano.readMessage(newEntries[length]);
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        newEntries[length] = new JmCommonExt.JmIndexEntry();
                        codedInputByteBufferNano.readMessage(newEntries[length]);
                        this.list = newEntries;
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
    }

    /**
     * name (string, 1) and page (zigzag sint32, 2), the first two fields of JmSearchRoom with the
     * same numbers and encodings.
     */
    final class JmSearchRoomReq extends MessageNano {
        private static volatile JmSearchRoomReq[] _emptyArray;
        public String name;
        public int page;

        public JmSearchRoomReq() {
            clear();
        }

        public static JmSearchRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSearchRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchRoomReq(), data);
        }

        public static JmSearchRoomReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmSearchRoomReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmSearchRoomReq clear() {
            this.name = "";
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            int i = this.page;
            // Example: name "a" and page 3 cost 3 bytes for field 1 and 2 for field 2 (page 3
            // zigzags to 6), total 5.
            return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(2, i) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            int i = this.page;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(2, i);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmSearchRoomReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 16) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.page = codedInputByteBufferNano.readSInt32();
                    }
                } else {
                    this.name = codedInputByteBufferNano.readString();
                }
            }
        }
    }

    /**
     * Response with no fields.
     */
    final class JmClickCountRes extends MessageNano {
        private static volatile JmClickCountRes[] _emptyArray;

        public JmClickCountRes() {
            clear();
        }

        public static JmClickCountRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmClickCountRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmClickCountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmClickCountRes(), data);
        }

        public static JmClickCountRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmClickCountRes().mergeFrom(codedInputByteBufferNano);
        }

        @Override
        public JmClickCountRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // One test covers both exits: tag 0 marks the end of input, and a false
                // parseUnknownField means an end-group tag.
                if (readTag == 0 || !WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public JmClickCountRes clear() {
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * clickType (int32, 1), deviceId (string, 2) and mid (zigzag sint32, 3).
     */
    final class JmClickCountReq extends MessageNano {
        private static volatile JmClickCountReq[] _emptyArray;
        public int clickType;
        public String deviceId;
        public int mid;

        public JmClickCountReq() {
            clear();
        }

        public static JmClickCountReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmClickCountReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmClickCountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmClickCountReq(), data);
        }

        public static JmClickCountReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmClickCountReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmClickCountReq clear() {
            this.clickType = 0;
            this.deviceId = "";
            this.mid = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.clickType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (!this.deviceId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
            }
            // i is reused for mid. Only mid's zigzag size is added for field 3, so mid -1 costs 2
            // bytes.
            i = this.mid;
            return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(3, i) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.clickType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            if (!this.deviceId.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.deviceId);
            }
            int i2 = this.mid;
            if (i2 != 0) {
                codedOutputByteBufferNano.writeSInt32(3, i2);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmClickCountReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.mid = codedInputByteBufferNano.readSInt32();
                        }
                    } else {
                        this.deviceId = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Only known click types (0-3) are accepted; other values are skipped.
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                        this.clickType = readInt32;
                    }
                }
            }
        }
    }

    /**
     * flag (int32, 1), language (int32, 2) and list (repeated JmIndexBanner, 3); list is appended
     * to on each merge.
     */
    final class JmIndexBannerRes extends MessageNano {
        private static volatile JmIndexBannerRes[] _emptyArray;
        public int flag;
        public int language;
        public JmIndexBanner[] list;

        public JmIndexBannerRes() {
            clear();
        }

        public static JmIndexBannerRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIndexBannerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIndexBannerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIndexBannerRes(), data);
        }

        public static JmIndexBannerRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIndexBannerRes().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * flag and language go to 0 and list to the shared JmIndexBanner.emptyArray().
         */
        public JmIndexBannerRes clear() {
            this.flag = 0;
            this.language = 0;
            this.list = JmIndexBanner.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.flag;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            i = this.language;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i);
            }
            // Null banners are skipped here and in writeTo, so they leave no record.
            JmIndexBanner[] banners = this.list;
            if (banners != null && banners.length > 0) {
                int i2 = 0;
                while (true) {
                    JmIndexBanner[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmIndexBanner jmIndexBanner = current[i2];
                    if (jmIndexBanner != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, jmIndexBanner);
                    }
                    i2++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.flag;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            i = this.language;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(2, i);
            }
            JmIndexBanner[] banners = this.list;
            if (banners != null && banners.length > 0) {
                int i2 = 0;
                while (true) {
                    JmIndexBanner[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmIndexBanner jmIndexBanner = current[i2];
                    if (jmIndexBanner != null) {
                        codedOutputByteBufferNano.writeMessage(3, jmIndexBanner);
                    }
                    i2++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmIndexBannerRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            // Reuses readTag to hold the number of consecutive tag-26 banner
                            // records ahead.
                            readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                            JmIndexBanner[] oldBanners = this.list;
                            int length = oldBanners == null ? 0 : oldBanners.length;
                            JmIndexBanner[] newBanners = new JmIndexBanner[(readTag + length)];
                            if (length != 0) {
                                System.arraycopy(oldBanners, 0, newBanners, 0, length);
                            }
                            // Fills all new slots but the last, reading the next tag after each;
                            // the last banner is read below without one.
                            while (length < newBanners.length - 1) {
                                newBanners[length] = new JmIndexBanner();
                                codedInputByteBufferNano.readMessage(newBanners[length]);
                                codedInputByteBufferNano.readTag();
                                length++;
                            }
                            newBanners[length] = new JmIndexBanner();
                            codedInputByteBufferNano.readMessage(newBanners[length]);
                            this.list = newBanners;
                        }
                    } else {
                        this.language = codedInputByteBufferNano.readInt32();
                    }
                } else {
                    this.flag = codedInputByteBufferNano.readInt32();
                }
            }
        }
    }

    /**
     * One banner: name (1), bannerUrl (2), tranType (int32, 3), tranUrl (4), shareType (int32, 5),
     * shareTitle (6), shareContent (7) and shareImg (8).
     */
    final class JmIndexBanner extends MessageNano {
        private static volatile JmIndexBanner[] _emptyArray;
        public String bannerUrl;
        public String name;
        public String shareContent;
        public String shareImg;
        public String shareTitle;
        public int shareType;
        public int tranType;
        public String tranUrl;

        public JmIndexBanner() {
            clear();
        }

        public static JmIndexBanner[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIndexBanner[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIndexBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIndexBanner(), data);
        }

        public static JmIndexBanner parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIndexBanner().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Six strings become "" and two ints 0, so a cleared banner has no bytes.
         */
        public JmIndexBanner clear() {
            this.name = "";
            this.bannerUrl = "";
            this.tranType = 0;
            this.tranUrl = "";
            this.shareType = 0;
            this.shareTitle = "";
            this.shareContent = "";
            this.shareImg = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.bannerUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.bannerUrl);
            }
            // i holds tranType here and is reused for shareType below; both are plain int32.
            int i = this.tranType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i);
            }
            if (!this.tranUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.tranUrl);
            }
            i = this.shareType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, i);
            }
            if (!this.shareTitle.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.shareTitle);
            }
            if (!this.shareContent.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.shareContent);
            }
            // shareImg, field 8, is added last and only when non-empty. Example: name "n" and
            // tranType 2 only give 3 + 2 = 5 bytes.
            return !this.shareImg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(8, this.shareImg) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            if (!this.bannerUrl.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.bannerUrl);
            }
            int i = this.tranType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(3, i);
            }
            if (!this.tranUrl.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.tranUrl);
            }
            i = this.shareType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(5, i);
            }
            if (!this.shareTitle.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.shareTitle);
            }
            if (!this.shareContent.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.shareContent);
            }
            if (!this.shareImg.equals("")) {
                codedOutputByteBufferNano.writeString(8, this.shareImg);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmIndexBanner mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 24) {
                                if (readTag != 34) {
                                    if (readTag != 40) {
                                        if (readTag != 50) {
                                            if (readTag != 58) {
                                                if (readTag != 66) {
                                                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                        // break happens only for an end-group tag. It leaves
                                                        // the loop and reaches the final return, the same
                                                        // result as tag 0.
                                                        break;
                                                    }
                                                } else {
                                                    this.shareImg = codedInputByteBufferNano.readString();
                                                }
                                            } else {
                                                this.shareContent = codedInputByteBufferNano.readString();
                                            }
                                        } else {
                                            this.shareTitle = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        this.shareType = codedInputByteBufferNano.readInt32();
                                    }
                                } else {
                                    this.tranUrl = codedInputByteBufferNano.readString();
                                }
                            } else {
                                this.tranType = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.bannerUrl = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.name = codedInputByteBufferNano.readString();
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
    }

/*
 * Nested protobuf nano message types for index banners, app ad configuration,
 * and user-defined and recommended lists.
 */
    final class JmGetAppAdConfigReq extends MessageNano {
        /**
         * version (string, 1) and system (string, 2), both left off the wire when empty.
         */
        private static volatile JmGetAppAdConfigReq[] _emptyArray;
        public String version;
        public String system;

        public JmGetAppAdConfigReq() {
            this.clear();
        }

        public static JmGetAppAdConfigReq[] emptyArray() {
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
            return MessageNano.mergeFrom(new JmGetAppAdConfigReq(), data);
        }

        public JmGetAppAdConfigReq clear() {
            this.version = "";
            this.system = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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

        /**
         * The default case comes last and has no break, so after a skipped unknown field control
         * falls off the end of the switch and the loop reads the next tag.
         */
        @Override
        public JmGetAppAdConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.version = input.readString();
                        break;
                    case 18:
                        this.system = input.readString();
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
     * Single language (int32, field 1), omitted when 0.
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
     * name (1), duration (zigzag sint32, 2), url (3), image (4) and title (5).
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

            // duration uses zigzag: 5 encodes as 10 and costs 2 bytes with the tag.
            if (this.duration != 0) {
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
                    // 16 is field 2 as a varint, read with readSInt32 to undo the zigzag written
                    // by writeSInt32.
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
     * mid and sex, both zigzag sint32, in fields 1 and 2.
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
            // Example: mid 64 zigzags to 128, a two-byte varint, so 3 bytes with the tag.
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
     * mid (sint32, 1), name (2), list (repeated JmCommonExt.JmIndexEntry, 3) and sex (sint32, 4).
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

        /**
         * list starts as the shared empty entry array, so it is never null after clear().
         */
        public JmUserDefined clear() {
            this.mid = 0;
            this.name = "";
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

            // Null entries are skipped; each other entry adds a tag, a length and its own size.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    JmCommonExt.JmIndexEntry element = this.list[i];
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
                        // Counts the run of tag-26 records ahead, so one enlarged array holds both
                        // old and new entries.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.list == null ? 0 : this.list.length;
                        JmCommonExt.JmIndexEntry[] newArray = new JmCommonExt.JmIndexEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }

                        // Reads each entry but the last, followed by its next tag, known to be 26;
                        // the last entry is read afterwards without a tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new JmCommonExt.JmIndexEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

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
     * tab (int32, 1, kept only as 0 to 10) and recommends (repeated JmRecommend, 2).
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

        /**
         * recommends starts as JmRecommend.emptyArray() and tab as 0, so a cleared request has no
         * bytes.
         */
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
                        int tab = input.readInt32();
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
                                // Accepted values fall through into default, which only breaks, so
                                // the assignment runs once. Values outside 0 to 10 skip it and
                                // leave tab unchanged.
                                this.tab = tab;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        // Counts consecutive tag-18 records, so the JmRecommend array grows once
                        // for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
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
     * Holds userDefine, a repeated JmUserDefined in field 1.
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

        /**
         * userDefine points at the shared JmUserDefined.emptyArray(), which merging replaces
         * rather than fills.
         */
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
                        // Counts the run of tag-10 records, rewinds, and grows userDefine by that
                        // many.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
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

    /**
     * list (repeated JmCommonExt.JmIndexEntry, 1), mid (sint32, 2), name (3), page (sint32, 4),
     * position (int32, 5), tab (int32, 6, kept only as 0 to 10) and sex (int32, 7).
     */
    final class JmTabListRes extends MessageNano {
        private static volatile JmTabListRes[] _emptyArray;
        public JmCommonExt.JmIndexEntry[] list;
        public int mid;
        public String name;
        public int page;
        public int position;
        public int sex;
        public int tab;

        public JmTabListRes() {
            clear();
        }

        public static JmTabListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTabListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmTabListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmTabListRes(), data);
        }

        /**
         * Resets the list to the shared empty array, name to "" and the five ints to 0.
         */
        public JmTabListRes clear() {
            this.list = JmCommonExt.JmIndexEntry.emptyArray();
            this.mid = 0;
            this.name = "";
            this.page = 0;
            this.position = 0;
            this.tab = 0;
            this.sex = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmCommonExt.JmIndexEntry element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.mid != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(2, this.mid);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(4, this.page);
            }
            if (this.position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.position);
            }
            if (this.tab != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.tab);
            }
            // sex, field 7, is added last. Example: page 1 and tab 3 only give 2 + 2 = 4 bytes,
            // since page 1 zigzags to 2.
            return this.sex != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(7, this.sex) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmCommonExt.JmIndexEntry element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.mid != 0) {
                output.writeSInt32(2, this.mid);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.page != 0) {
                output.writeSInt32(4, this.page);
            }
            if (this.position != 0) {
                output.writeInt32(5, this.position);
            }
            if (this.tab != 0) {
                output.writeInt32(6, this.tab);
            }
            if (this.sex != 0) {
                output.writeInt32(7, this.sex);
            }
            super.writeTo(output);
        }

        public static JmTabListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTabListRes().mergeFrom(input);
        }

        @Override
        public JmTabListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    JmCommonExt.JmIndexEntry[] newArray = new JmCommonExt.JmIndexEntry[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // i2 copies i on each pass. When it reaches the last slot, the entry is read
                    // without a following tag and list is replaced; otherwise the next tag, known
                    // to be 10, is consumed and i moves on.
                    while (true) {
                        int i2 = i;
                        if (i2 >= newArray.length - 1) {
                            newArray[i2] = new JmCommonExt.JmIndexEntry();
                            input.readMessage(newArray[i2]);
                            this.list = newArray;
                            break;
                        } else {
                            newArray[i2] = new JmCommonExt.JmIndexEntry();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i = i2 + 1;
                        }
                    }
                } else if (tag == 16) {
                    this.mid = input.readSInt32();
                } else if (tag == 26) {
                    this.name = input.readString();
                } else if (tag == 32) {
                    this.page = input.readSInt32();
                } else if (tag == 40) {
                    this.position = input.readInt32();
                } else if (tag == 48) {
                    // 48 is field 6 as a varint. The value is always consumed, but tab changes
                    // only for 0 to 10.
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
                        case 8:
                        case 9:
                        case 10:
                            this.tab = value;
                            break;
                    }
                } else if (tag == 56) {
                    this.sex = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * tab (1, kept only as 0 to 10), position (2), keyWord (3), sex (4), page (5) and pageSize
     * (6), all int32 or string, plus mid (sint32, 7).
     */
    final class JmTabListReq extends MessageNano {
        private static volatile JmTabListReq[] _emptyArray;
        public String keyWord;
        public int mid;
        public int page;
        public int pageSize;
        public int position;
        public int sex;
        public int tab;

        public JmTabListReq() {
            clear();
        }

        public static JmTabListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTabListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmTabListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmTabListReq(), data);
        }

        /**
         * Resets the six ints to 0 and keyWord to "", so a cleared request has no bytes.
         */
        public JmTabListReq clear() {
            this.tab = 0;
            this.position = 0;
            this.keyWord = "";
            this.sex = 0;
            this.page = 0;
            this.pageSize = 0;
            this.mid = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tab != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.tab);
            }
            if (this.position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.position);
            }
            if (!this.keyWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.keyWord);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.pageSize);
            }
            // mid uses zigzag sizing. Example: tab 2, page 1 and mid 1 give 2 + 2 + 2 = 6 bytes.
            return this.mid != 0 ? size + CodedOutputByteBufferNano.computeSInt32Size(7, this.mid) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tab != 0) {
                output.writeInt32(1, this.tab);
            }
            if (this.position != 0) {
                output.writeInt32(2, this.position);
            }
            if (!this.keyWord.equals("")) {
                output.writeString(3, this.keyWord);
            }
            if (this.sex != 0) {
                output.writeInt32(4, this.sex);
            }
            if (this.page != 0) {
                output.writeInt32(5, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(6, this.pageSize);
            }
            if (this.mid != 0) {
                output.writeSInt32(7, this.mid);
            }
            super.writeTo(output);
        }

        public static JmTabListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTabListReq().mergeFrom(input);
        }

        @Override
        public JmTabListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // The number is consumed in every case, but tab is set only for 0 to 10.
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
                        case 8:
                        case 9:
                        case 10:
                            this.tab = value;
                            break;
                    }
                } else if (tag == 16) {
                    this.position = input.readInt32();
                } else if (tag == 26) {
                    this.keyWord = input.readString();
                } else if (tag == 32) {
                    this.sex = input.readInt32();
                } else if (tag == 40) {
                    this.page = input.readInt32();
                } else if (tag == 48) {
                    this.pageSize = input.readInt32();
                } else if (tag == 56) {
                    this.mid = input.readSInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * hotSearchWord, a repeated string in field 1. Null entries are allowed in the array and are
     * skipped on output.
     */
    final class JmGetHotSearchWordRes extends MessageNano {
        private static volatile JmGetHotSearchWordRes[] _emptyArray;
        public String[] hotSearchWord;

        public JmGetHotSearchWordRes() {
            clear();
        }

        public static JmGetHotSearchWordRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetHotSearchWordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetHotSearchWordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetHotSearchWordRes(), data);
        }

        /**
         * WireFormatNano.EMPTY_STRING_ARRAY is a shared zero-length array that merging replaces
         * rather than fills.
         */
        public JmGetHotSearchWordRes clear() {
            this.hotSearchWord = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.hotSearchWord == null || this.hotSearchWord.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.hotSearchWord.length; i++) {
                String element = this.hotSearchWord[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Counts only non-null strings and adds one tag byte per string. Example: {"ab", null,
            // "c"} gives dataSize 3 + 2 = 5 and dataCount 2, so 7.
            return size + dataSize + (dataCount * 1);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.hotSearchWord != null && this.hotSearchWord.length > 0) {
                for (int i = 0; i < this.hotSearchWord.length; i++) {
                    String element = this.hotSearchWord[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmGetHotSearchWordRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetHotSearchWordRes().mergeFrom(input);
        }

        @Override
        public JmGetHotSearchWordRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts consecutive tag-10 strings ahead. Each is read straight into the new
                    // array, with no message object built.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.hotSearchWord == null ? 0 : this.hotSearchWord.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.hotSearchWord, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.hotSearchWord = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Single count (int32, field 1), omitted when 0.
     */
    final class JmGetHotSearchWordReq extends MessageNano {
        private static volatile JmGetHotSearchWordReq[] _emptyArray;
        public int count;

        public JmGetHotSearchWordReq() {
            clear();
        }

        public static JmGetHotSearchWordReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetHotSearchWordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetHotSearchWordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetHotSearchWordReq(), data);
        }

        public JmGetHotSearchWordReq clear() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return this.count != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.count) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.count != 0) {
                output.writeInt32(1, this.count);
            }
            super.writeTo(output);
        }

        public static JmGetHotSearchWordReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetHotSearchWordReq().mergeFrom(input);
        }

        @Override
        public JmGetHotSearchWordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * tabs, a repeated string in field 1, counted and written the same way as hotSearchWord.
     */
    final class JmGetIndexTabRes extends MessageNano {
        private static volatile JmGetIndexTabRes[] _emptyArray;
        public String[] tabs;

        public JmGetIndexTabRes() {
            clear();
        }

        public static JmGetIndexTabRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetIndexTabRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetIndexTabRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetIndexTabRes(), data);
        }

        public JmGetIndexTabRes clear() {
            this.tabs = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tabs == null || this.tabs.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tabs.length; i++) {
                String element = this.tabs[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // One tag byte per non-null string, plus each string's length varint and bytes.
            // Example: {"a", "bc"} gives 2 + 3 + 2 = 7.
            return size + dataSize + (dataCount * 1);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tabs != null && this.tabs.length > 0) {
                for (int i = 0; i < this.tabs.length; i++) {
                    String element = this.tabs[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmGetIndexTabRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetIndexTabRes().mergeFrom(input);
        }

        @Override
        public JmGetIndexTabRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // The run of tag-10 strings is counted, the array grown once, then filled; the
                    // last string is read without the following tag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.tabs == null ? 0 : this.tabs.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.tabs, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.tabs = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request with no fields.
     */
    final class JmGetIndexTabReq extends MessageNano {
        private static volatile JmGetIndexTabReq[] _emptyArray;

        public JmGetIndexTabReq() {
            clear();
        }

        public static JmGetIndexTabReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetIndexTabReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetIndexTabReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetIndexTabReq(), data);
        }

        public JmGetIndexTabReq clear() {
            this.cachedSize = -1;
            return this;
        }

        public static JmGetIndexTabReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetIndexTabReq().mergeFrom(input);
        }

        /**
         * Any tag other than 0 is skipped; the loop ends at end of input or at an end-group tag.
         */
        @Override
        public JmGetIndexTabReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
