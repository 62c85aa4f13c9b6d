/*
 * Maps a page-level record onto protobuf-nano wire fields numbered up to 26: flags, ints, strings,
 * a byte payload and a repeated nested MediaOption message. The constructor runs clear(), so
 * strings and arrays start non-null and at their defaults. mergeFrom then overwrites fields as
 * their tags arrive, except that it appends to the classifys array rather than replacing it, and
 * it accepts only listed numbers for four enum-valued ints. computeSerializedSize and writeTo
 * visit the fields in the same order with the same skip-if-default tests, which keeps the
 * precomputed size equal to the bytes written. emptyArray() hands out one shared zero-length array
 * of this type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class PageConfig extends MessageNano {

    /**
     * The field is volatile so that a thread seeing a non-null reference also sees the fully built
     * array. It stays null until emptyArray() first runs.
     */
    public static volatile PageConfig[] EMPTY_CACHE;
    public String ctrlBtnImgUrl;
    public boolean isNew;
    public String title;
    public int ctrlBtnRule;
    public boolean isInsterMod;
    public String emptyImgRoute;
    public int exposureNum;
    public String followMsg;
    public int style;
    /**
     * This is repeated field 10. A null or zero-length array means no entries, and null elements
     * are skipped both when sizing and when writing.
     */
    public MediaOption[] classifys;
    /**
     * This is field 12. Any zero-length array counts as unset, because the serializers compare it
     * by content with Arrays.equals, not by identity.
     */
    public byte[] dataByte;
    public int routeType;
    public int subPageStyle;
    public int id;
    public boolean isEnd;
    public boolean isShowCtrlBtn;
    public String route;
    public boolean isShowTitle;
    public boolean isShowCouponDiscount;

    public PageConfig() {
        clear();
    }

    /**
     * The first null test avoids taking the lock once the cache is set. The second test, inside
     * the lock, stops two racing threads from each building an array. Every caller shares one
     * instance, which works because a zero-length array has no elements to change.
     */
    public static PageConfig[] emptyArray() {
        if (EMPTY_CACHE == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (EMPTY_CACHE == null) {
                    EMPTY_CACHE = new PageConfig[0];
                }
            }
        }
        return EMPTY_CACHE;
    }

    public PageConfig clear() {
        this.id = 0;
        this.title = "";
        this.isShowTitle = false;
        this.style = 0;
        this.isShowCtrlBtn = false;
        this.ctrlBtnImgUrl = "";
        this.ctrlBtnRule = 0;
        this.isEnd = false;
        // Shared empty arrays are used instead of new ones, so clearing allocates nothing.
        // mergeFrom later assigns fresh arrays rather than writing into these.
        this.classifys = MediaOption.emptyArray();
        this.dataType = 0;
        this.dataByte = WireFormatNano.EMPTY_BYTES;
        this.routeType = 0;
        this.route = "";
        this.isInsterMod = false;
        this.showNum = 0;
        this.emptyImg = "";
        this.exposureNum = 0;
        this.followMsg = "";
        this.isNew = false;
        this.subPageStyle = 0;
        this.rightTopRoute = "";
        this.emptyImgRoute = "";
        this.bannerUrl = "";
        this.bannerSkipUrl = "";
        this.isShowCouponDiscount = false;
        // A value of -1 forces the next cached-size request to recompute the size after the fields
        // were reset.
        this.cachedSize = -1;
        return this;
    }

    public int dataType;
    public int showNum;
    // Enum fields keep their previous value when an unknown number is read.
    @Override
    public PageConfig mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tag = field number << 3 | wire type. For example, 82 = 10<<3|2 is a length-delimited
            // nested message. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.id = input.readInt32();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 24:
                    this.isShowTitle = input.readBool();
                    break;
                // style accepts 0 to 46 and 1001 to 1009. For example, reading 47 or 1000 still
                // consumes the varint, so the stream stays aligned, but style keeps its earlier
                // value.
                case 32: {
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
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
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
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 1001:
                        case 1002:
                        case 1003:
                        case 1004:
                        case 1005:
                        case 1006:
                        case 1007:
                        case 1008:
                        case 1009:
                            this.style = value;
                            break;
                    }
                    break;
                }
                case 40:
                    this.isShowCtrlBtn = input.readBool();
                    break;
                case 50:
                    this.ctrlBtnImgUrl = input.readString();
                    break;
                // ctrlBtnRule accepts 0 to 10 and 20. A value such as 15 is read and then
                // discarded.
                case 56: {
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
                        case 20:
                            this.ctrlBtnRule = value;
                            break;
                    }
                    break;
                }
                case 72:
                    this.isEnd = input.readBool();
                    break;
                case 82:
                    // getRepeatedFieldArrayLength counts how many consecutive tag-82 entries lie
                    // ahead, including the one whose tag was just read, and then rewinds the input
                    // to the first element. The new array keeps any earlier elements and appends
                    // the new ones. For example, with 2 existing entries and 3 incoming, the
                    // length is 5 and filling starts at index 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = this.classifys == null ? 0 : this.classifys.length;
                    MediaOption[] newArray = new MediaOption[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.classifys, 0, newArray, 0, i);
                    }
                    // Between elements, readTag consumes the next 82 tag, which is already known
                    // to be present. The last element is read without it, so the outer loop's
                    // readTag sees whatever tag follows the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new MediaOption();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new MediaOption();
                    input.readMessage(newArray[i]);
                    this.classifys = newArray;
                    break;
                // dataType accepts 0 to 4 and 6 to 15. A value of 5 is ignored like any other
                // unlisted number.
                case 88: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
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
                            this.dataType = value;
                            break;
                    }
                    break;
                }
                case 98:
                    this.dataByte = input.readBytes();
                    break;
                // routeType accepts only 0 to 3. Anything else leaves the field unchanged.
                case 104: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.routeType = value;
                            break;
                    }
                    break;
                }
                case 114:
                    this.route = input.readString();
                    break;
                case 120:
                    this.isInsterMod = input.readBool();
                    break;
                // From field 16 onward the tag no longer fits in one varint byte: 128 = 16<<3|0
                // takes two bytes. This only affects sizing, not how the case is matched.
                case 128:
                    this.showNum = input.readInt32();
                    break;
                case 138:
                    this.emptyImg = input.readString();
                    break;
                case 144:
                    this.exposureNum = input.readInt32();
                    break;
                case 154:
                    this.followMsg = input.readString();
                    break;
                case 160:
                    this.isNew = input.readBool();
                    break;
                case 168:
                    this.subPageStyle = input.readInt32();
                    break;
                case 178:
                    this.rightTopRoute = input.readString();
                    break;
                case 186:
                    this.emptyImgRoute = input.readString();
                    break;
                case 194:
                    this.bannerUrl = input.readString();
                    break;
                case 202:
                    this.bannerSkipUrl = input.readString();
                    break;
                case 208:
                    this.isShowCouponDiscount = input.readBool();
                    break;
                // Unrecognised fields are skipped and not kept, so re-serializing this message
                // drops them. A false return from parseUnknownField ends parsing early with the
                // fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public String rightTopRoute;
    public String bannerUrl;
    public String emptyImg;
    public String bannerSkipUrl;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example sizes: id = 1 costs 2 bytes (a one-byte tag plus a one-byte value). showNum = 1
        // costs 3 bytes, because field 16 needs a two-byte tag.
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
        }
        // Every string field must be non-null here and in writeTo, since equals is called on each
        // one.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (this.isShowTitle) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isShowTitle);
        }
        if (this.style != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.style);
        }
        if (this.isShowCtrlBtn) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isShowCtrlBtn);
        }
        if (!this.ctrlBtnImgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.ctrlBtnImgUrl);
        }
        if (this.ctrlBtnRule != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.ctrlBtnRule);
        }
        if (this.isEnd) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.isEnd);
        }
        // Each non-null element adds its tag, a length prefix and its own serialized size. The
        // element count itself is not encoded; every element carries its own tag 82.
        if (this.classifys != null && this.classifys.length > 0) {
            for (int i = 0; i < this.classifys.length; i++) {
                MediaOption element = this.classifys[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        if (this.dataType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.dataType);
        }
        // Content comparison means a caller-supplied new byte[0] is also treated as empty and
        // omitted.
        if (!Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(12, this.dataByte);
        }
        if (this.routeType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.routeType);
        }
        if (!this.route.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.route);
        }
        if (this.isInsterMod) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, this.isInsterMod);
        }
        if (this.showNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.showNum);
        }
        if (!this.emptyImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.emptyImg);
        }
        if (this.exposureNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.exposureNum);
        }
        if (!this.followMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.followMsg);
        }
        if (this.isNew) {
            size += CodedOutputByteBufferNano.computeBoolSize(20, this.isNew);
        }
        if (this.subPageStyle != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.subPageStyle);
        }
        if (!this.rightTopRoute.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.rightTopRoute);
        }
        if (!this.emptyImgRoute.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(23, this.emptyImgRoute);
        }
        if (!this.bannerUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.bannerUrl);
        }
        if (!this.bannerSkipUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.bannerSkipUrl);
        }
        if (this.isShowCouponDiscount) {
            size += CodedOutputByteBufferNano.computeBoolSize(26, this.isShowCouponDiscount);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The tests and field order here must mirror computeSerializedSize exactly. Fields are
        // emitted in ascending field-number order.
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (this.isShowTitle) {
            output.writeBool(3, this.isShowTitle);
        }
        if (this.style != 0) {
            output.writeInt32(4, this.style);
        }
        if (this.isShowCtrlBtn) {
            output.writeBool(5, this.isShowCtrlBtn);
        }
        if (!this.ctrlBtnImgUrl.equals("")) {
            output.writeString(6, this.ctrlBtnImgUrl);
        }
        if (this.ctrlBtnRule != 0) {
            output.writeInt32(7, this.ctrlBtnRule);
        }
        if (this.isEnd) {
            output.writeBool(9, this.isEnd);
        }
        // Skipping null elements here matches the size pass. Otherwise the written length would
        // differ from the computed one.
        if (this.classifys != null && this.classifys.length > 0) {
            for (int i = 0; i < this.classifys.length; i++) {
                MediaOption element = this.classifys[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        if (this.dataType != 0) {
            output.writeInt32(11, this.dataType);
        }
        if (!Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(12, this.dataByte);
        }
        if (this.routeType != 0) {
            output.writeInt32(13, this.routeType);
        }
        if (!this.route.equals("")) {
            output.writeString(14, this.route);
        }
        if (this.isInsterMod) {
            output.writeBool(15, this.isInsterMod);
        }
        if (this.showNum != 0) {
            output.writeInt32(16, this.showNum);
        }
        if (!this.emptyImg.equals("")) {
            output.writeString(17, this.emptyImg);
        }
        if (this.exposureNum != 0) {
            output.writeInt32(18, this.exposureNum);
        }
        if (!this.followMsg.equals("")) {
            output.writeString(19, this.followMsg);
        }
        if (this.isNew) {
            output.writeBool(20, this.isNew);
        }
        if (this.subPageStyle != 0) {
            output.writeInt32(21, this.subPageStyle);
        }
        if (!this.rightTopRoute.equals("")) {
            output.writeString(22, this.rightTopRoute);
        }
        if (!this.emptyImgRoute.equals("")) {
            output.writeString(23, this.emptyImgRoute);
        }
        if (!this.bannerUrl.equals("")) {
            output.writeString(24, this.bannerUrl);
        }
        if (!this.bannerSkipUrl.equals("")) {
            output.writeString(25, this.bannerSkipUrl);
        }
        if (this.isShowCouponDiscount) {
            output.writeBool(26, this.isShowCouponDiscount);
        }
        // Base-class output goes last, matching the super.computeSerializedSize call at the start
        // of the size pass.
        super.writeTo(output);
    }
}
