/*
 * Models an application configuration reply as a nano protobuf message with four fields: an
 * optional nested splash-ads message (field 1), a repeated string field (2), a repeated nested
 * topic message (3) and an optional nested birthday message (4). Each nested type is its own
 * static message class. Every class follows one cycle: the constructor calls reset for defaults,
 * and computeSerializedSize and writeTo visit fields in the same order under the same skip rules,
 * so the predicted size equals the bytes written. mergeFrom then loops over tags until the input
 * ends. Scalars holding zero or an empty string are left out, and unrecognised tags are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppConfigResponse extends MessageNano {
    /**
     * Null means absent; mergeFrom creates it the first time field 4 arrives and merges into it
     * after that.
     */
    public BirthdayInfo birthdayPrivilege;
    /**
     * May be null or hold null entries; both serialization methods skip nulls, so a null entry is
     * simply not sent.
     */
    public String[] cacheUrls;
    public SplashAds currentSplashAds;
    public TopicInfo[] topic;

    /**
     * Nested message with three string fields (1 to 3) and one int64 field (4); its String fields
     * must be non-null when sizing or writing, since equals is called on them.
     */
    public static final class BirthdayInfo extends MessageNano {
        public String bg;
        public long birthday;
        public String icon;
        public String nickname;

        public BirthdayInfo() {
            reset();
        }

        public BirthdayInfo reset() {
            this.nickname = "";
            this.icon = "";
            this.bg = "";
            this.birthday = 0;
            // -1 marks any cached size as stale, so the next size query recomputes it instead of
            // returning a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Each present field adds its tag, any length prefix and its payload; these checks
            // must match writeTo exactly, or a parent's length prefix will disagree with the bytes
            // written.
            int size = super.computeSerializedSize();
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.bg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.bg);
            }
            // Zero is the default and is not sent; birthday 1 adds one tag byte and one varint
            // byte, 2 in total, while a negative value takes ten varint bytes.
            return this.birthday != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(4, this.birthday) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.nickname.equals("")) {
                output.writeString(1, this.nickname);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.bg.equals("")) {
                output.writeString(3, this.bg);
            }
            if (this.birthday != 0) {
                output.writeInt64(4, this.birthday);
            }
            super.writeTo(output);
        }

        @Override
        public BirthdayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag yields 0 once the input, or the current nested message's length limit,
                // is exhausted; this is the normal exit.
                if (tag == 0) {
                    return this;
                }
                // A tag is field number times 8 plus wire type: 10, 18 and 26 are fields 1 to 3 as
                // length-delimited strings, and 32 is field 4 as a varint.
                if (tag == 10) {
                    this.nickname = input.readString();
                } else if (tag == 18) {
                    this.icon = input.readString();
                } else if (tag == 26) {
                    this.bg = input.readString();
                } else if (tag == 32) {
                    this.birthday = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Nested message with two int32 fields (1 and 3) and four string fields (2, 4, 5, 6), using
     * the same skip-on-default rule.
     */
    public static final class SplashAds extends MessageNano {
        public int advtTcSec;
        public String fowardModeCode;
        public String fowardRes;
        public int splashAdsId;
        public String splashAdsName;
        public String splashAdsUrl;

        public SplashAds() {
            reset();
        }

        public SplashAds reset() {
            this.splashAdsId = 0;
            this.splashAdsUrl = "";
            this.advtTcSec = 0;
            this.fowardModeCode = "";
            this.fowardRes = "";
            this.splashAdsName = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative int32 is sign-extended to ten varint bytes, so splashAdsId -1 adds 11
            // bytes with its tag.
            if (this.splashAdsId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.splashAdsId);
            }
            if (!this.splashAdsUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.splashAdsUrl);
            }
            if (this.advtTcSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.advtTcSec);
            }
            if (!this.fowardModeCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.fowardModeCode);
            }
            if (!this.fowardRes.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.fowardRes);
            }
            return !this.splashAdsName.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.splashAdsName) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.splashAdsId != 0) {
                output.writeInt32(1, this.splashAdsId);
            }
            if (!this.splashAdsUrl.equals("")) {
                output.writeString(2, this.splashAdsUrl);
            }
            if (this.advtTcSec != 0) {
                output.writeInt32(3, this.advtTcSec);
            }
            if (!this.fowardModeCode.equals("")) {
                output.writeString(4, this.fowardModeCode);
            }
            if (!this.fowardRes.equals("")) {
                output.writeString(5, this.fowardRes);
            }
            if (!this.splashAdsName.equals("")) {
                output.writeString(6, this.splashAdsName);
            }
            super.writeTo(output);
        }

        @Override
        public SplashAds mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 and 24 are fields 1 and 3 as varints; 18, 34, 42 and 50 are fields 2, 4, 5 and
                // 6 as strings.
                if (tag == 8) {
                    this.splashAdsId = input.readInt32();
                } else if (tag == 18) {
                    this.splashAdsUrl = input.readString();
                } else if (tag == 24) {
                    this.advtTcSec = input.readInt32();
                } else if (tag == 34) {
                    this.fowardModeCode = input.readString();
                } else if (tag == 42) {
                    this.fowardRes = input.readString();
                } else if (tag == 50) {
                    this.splashAdsName = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class TopicInfo extends MessageNano {
        /**
         * Lazily created zero-length array shared by every caller; volatile lets other threads see
         * the finished reference once it is assigned.
         */
        public static volatile TopicInfo[] _emptyArray;
        public long end;
        public int id;
        public long start;
        public String topic;
        public String url;

        public static TopicInfo[] emptyArray() {
            // Checked without the lock for the common case and again inside it, so concurrent
            // first callers end up with a single array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopicInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TopicInfo() {
            reset();
        }

        public TopicInfo reset() {
            this.id = 0;
            this.topic = "";
            this.url = "";
            this.start = 0;
            this.end = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.topic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.topic);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }
            if (this.start != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.start);
            }
            return this.end != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(5, this.end) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.topic.equals("")) {
                output.writeString(2, this.topic);
            }
            if (!this.url.equals("")) {
                output.writeString(3, this.url);
            }
            if (this.start != 0) {
                output.writeInt64(4, this.start);
            }
            if (this.end != 0) {
                output.writeInt64(5, this.end);
            }
            super.writeTo(output);
        }

        @Override
        public TopicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8, 32 and 40 are fields 1, 4 and 5 as varints; 18 and 26 are fields 2 and 3 as
                // strings.
                if (tag == 8) {
                    this.id = input.readInt32();
                } else if (tag == 18) {
                    this.topic = input.readString();
                } else if (tag == 26) {
                    this.url = input.readString();
                } else if (tag == 32) {
                    this.start = input.readInt64();
                } else if (tag == 40) {
                    this.end = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public AppConfigResponse() {
        reset();
    }

    /**
     * Singular nested messages become null (absent), while repeated fields get zero-length arrays,
     * so they can be iterated right after construction without a null check.
     */
    public AppConfigResponse reset() {
        this.currentSplashAds = null;
        this.cacheUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        this.topic = TopicInfo.emptyArray();
        this.birthdayPrivilege = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.currentSplashAds != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.currentSplashAds);
        }
        if (this.cacheUrls != null && this.cacheUrls.length > 0) {
            // Example: {"ab", null, "xyz"} gives dataCount 2 and dataSize (1+2)+(1+3) = 7, since
            // each string costs a length varint plus its UTF-8 bytes; 9 bytes are added in all.
            int dataCount = 0;
            int dataSize = 0;
            for (String element : this.cacheUrls) {
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Each non-null element adds a one-byte tag
            size = (size + dataSize) + (dataCount * 1);
        }
        // computeMessageSize covers the tag, the length varint and the nested body of each
        // non-null topic; nulls are skipped just as writeTo skips them.
        if (this.topic != null && this.topic.length > 0) {
            for (TopicInfo element2 : this.topic) {
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
                }
            }
        }
        return this.birthdayPrivilege != null ? size + CodedOutputByteBufferNano.computeMessageSize(4, this.birthdayPrivilege) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in number order, 1 through 4, mirroring the size calculation; each nested
        // message is written as a length prefix followed by its own encoding.
        if (this.currentSplashAds != null) {
            output.writeMessage(1, this.currentSplashAds);
        }
        if (this.cacheUrls != null && this.cacheUrls.length > 0) {
            for (String element : this.cacheUrls) {
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (this.topic != null && this.topic.length > 0) {
            for (TopicInfo element2 : this.topic) {
                if (element2 != null) {
                    output.writeMessage(3, element2);
                }
            }
        }
        if (this.birthdayPrivilege != null) {
            output.writeMessage(4, this.birthdayPrivilege);
        }
        super.writeTo(output);
    }

    @Override
    public AppConfigResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated tag 10 merges into the existing instance rather than replacing it, so
                // fields in the later occurrence overwrite and the rest are kept.
                if (this.currentSplashAds == null) {
                    this.currentSplashAds = new SplashAds();
                }
                input.readMessage(this.currentSplashAds);
            } else if (tag == 18) {
                // The library peeks ahead to count the consecutive tag-18 fields starting here,
                // including the one whose tag was just read, then rewinds, so the array is sized
                // once.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                // Existing entries are kept and the new ones appended, which is the merge rule for
                // repeated fields.
                int i = this.cacheUrls == null ? 0 : this.cacheUrls.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.cacheUrls, 0, newArray, 0, i);
                }
                // Each pass reads one string, then consumes the next tag, already known to be 18.
                // The last string is read after the loop without taking a tag, leaving the outer
                // readTag to fetch what follows. Example: one existing URL plus three incoming
                // gives length 4; indexes 1 and 2 are read in the loop and index 3 after it.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.cacheUrls = newArray;
            } else if (tag == 26) {
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i2 = this.topic == null ? 0 : this.topic.length;
                TopicInfo[] newArray2 = new TopicInfo[(i2 + arrayLength2)];
                if (i2 != 0) {
                    System.arraycopy(this.topic, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    // Each element gets a fresh TopicInfo before readMessage fills it, since
                    // readMessage merges into whatever object it is given.
                    newArray2[i2] = new TopicInfo();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new TopicInfo();
                input.readMessage(newArray2[i2]);
                this.topic = newArray2;
            } else if (tag == 34) {
                // Same create-once-then-merge handling as field 1.
                if (this.birthdayPrivilege == null) {
                    this.birthdayPrivilege = new BirthdayInfo();
                }
                input.readMessage(this.birthdayPrivilege);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
