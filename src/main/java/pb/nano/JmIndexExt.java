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

public interface JmIndexExt {

    /**
     * Request carrying string-to-string params as protobuf map field 1.
     */
    public static final class GetSignH5UrlReq extends MessageNano {
        private static volatile GetSignH5UrlReq[] _emptyArray;
        public Map<String, String> params;

        public GetSignH5UrlReq() {
            clear();
        }

        /**
         * The shared zero-length array is created lazily under the library's lock. The volatile
         * field and the second null check ensure it is created at most once across threads.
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

        public static GetSignH5UrlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSignH5UrlReq(), data);
        }

        public GetSignH5UrlReq clear() {
            // A null map means no params. Nothing is written for it, and an empty map also writes
            // no entries.
            this.params = null;
            // -1 marks the cached size as stale, so the next size query recomputes it after the
            // fields are reset.
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.params != null) {
                // 9 is the protobuf string type for both key and value. These arguments must match
                // those passed in writeTo and mergeFrom, or the size will disagree with the bytes
                // written.
                return size + InternalNano.computeMapFieldSize(this.params, 1, 9, 9);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.params != null) {
                InternalNano.serializeMapField(output, this.params, 1, 9, 9);
            }
            // Unknown fields kept by the superclass are written after the known ones, in ascending
            // field-number order.
            super.writeTo(output);
        }

        public static GetSignH5UrlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetSignH5UrlReq().mergeFrom(input);
        }

        public GetSignH5UrlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory is fetched once per merge and used to create the map when params is
            // still null.
            MapFactories.MapFactory factory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2).
                if (tag != 10) {
                    // parseUnknownField returns false on an end-group tag. Parsing stops there and
                    // keeps the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Each map entry arrives as its own length-delimited record with key tag 10
                    // and value tag 18 inside it. A key seen again replaces the earlier value, and
                    // the map is created on the first entry if params is null.
                    this.params = InternalNano.mergeMapEntry(input, this.params, factory, 9, 9, null, 10, 18);
                }
            }
        }
    }

    /**
     * Response with a single string body in field 1.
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

        public GetSignH5UrlRes clear() {
            this.body = "";
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields equal to their default ("", 0, false) are left off the wire, so a reader
            // cannot tell "unset" from "set to default". body must be non-null, or equals would
            // throw here and in writeTo.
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
     * One login configuration: thirdType (field 1), appid (field 2) and secret (field 3).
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

        public P3DItemCfg clear() {
            this.thirdType = 0;
            this.appid = "";
            this.secret = "";
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The checks and field order must match writeTo exactly, because the size computed
            // here is what the written bytes are expected to occupy.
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

        public P3DItemCfg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint, 18 is field 2 and 26 is field 3, both
                // length-delimited. Any other tag is skipped as an unknown field.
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
                    // Values outside 0 to 2 (T3_Zero through T3_Google) are dropped silently, and
                    // thirdType keeps whatever it held before this record.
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
     * Request with no fields. It encodes to zero bytes.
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

        public Get3dLoginCfgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // This message has no known fields. Every tag is skipped until end of input (tag 0) or
            // an end-group tag.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Response holding repeated P3DItemCfg entries in field 1.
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
            // The shared zero-length array stands in for "no cfgs", so callers can read length
            // without a null check.
            this.cfgs = P3DItemCfg.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cfgs != null && this.cfgs.length > 0) {
                for (int i = 0; i < this.cfgs.length; i++) {
                    P3DItemCfg element = this.cfgs[i];
                    // Null slots are skipped here and in writeTo, so a sparse array serializes as
                    // if compacted. Reading it back never yields nulls.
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
                    // Counts how many field-1 records follow back to back, including this one, so
                    // the array grows once per run rather than once per element. For example, 2
                    // existing cfgs plus 3 consecutive entries on the wire gives an array of 5.
                    int newArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Parsing appends to any existing cfgs instead of replacing them, so merging
                    // twice concatenates the arrays.
                    int length = this.cfgs == null ? 0 : this.cfgs.length;
                    P3DItemCfg[] newArray = new P3DItemCfg[(length + newArrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.cfgs, 0, newArray, 0, length);
                    }
                    // Every entry except the last also consumes the next tag. The count above
                    // guarantees that tag is another 10, so it can be dropped without checking.
                    while (length < newArray.length - 1) {
                        newArray[length] = new P3DItemCfg();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    // The last entry is read without consuming the following tag, so the outer
                    // loop sees the next field or end of input. Reading a tag here as well would
                    // lose one field.
                    newArray[length] = new P3DItemCfg();
                    input.readMessage(newArray[length]);
                    this.cfgs = newArray;
                }
            }
        }
    }

    /**
     * Request to check words (field 1) against word library lib (field 2).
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
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Only 0 and 1 (SensitiveWordLib_None and SensitiveWordLib_Name) are
                        // accepted. Any other number leaves lib unchanged.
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
     * Result of a check: pass (field 1), toastText (field 2) and checkedWords (field 3).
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
                // A repeated scalar field is not accumulated. The last occurrence on the wire
                // wins.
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
     * Response with no fields. Any incoming content is skipped.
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
     * Plain int constants, not Java enums. Several groups reuse the same numbers, so a value only
     * has meaning together with the field it is stored in.
     */
    public static final int ErrIndex_ZERO = 0;
    public static final int IC_ActivityRoom = 203001;
    public static final int IC_IndexZero = 0;
    public static final int IC_SearchRoom = 203002;
    public static final int IC_YoungModel = 203003;
    public static final int Active = 0;
    public static final int CLICK_BROAD_FRIEND = 0;
    public static final int CLICK_PERSONAL = 2;
    public static final int CLICK_RECOMMEND = 1;
    public static final int ClICK_RECOMMEND_V2 = 3;
    public static final int LAST_WEEK = 1;
    public static final int Register = 1;
    public static final int SensitiveWordLib_Name = 1;
    public static final int SensitiveWordLib_None = 0;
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
    public static final int T3_FaceBook = 1;
    public static final int T3_Google = 2;
    public static final int T3_Zero = 0;
    public static final int YoungModelPageType_BanNight = 2;
    public static final int YoungModelPageType_Timeout = 1;
    public static final int YoungModelPageType_Zero = 0;
    public static final int YoungModelPhoneType_Get = 1;
    public static final int YoungModelPhoneType_Zero = 0;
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
}
