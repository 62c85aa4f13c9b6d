/*
 * Protobuf-nano message for a page configuration with twelve scalar, string and bytes fields
 * numbered 1–9 and 24–26. mergeFrom dispatches on each wire tag, and for the four enum-like int
 * fields it stores a value only if it is in an accepted set, otherwise keeping the current one.
 * computeSerializedSize and writeTo check the same default conditions in the same order, so a
 * field at its default (0, false, empty string or zero-length bytes) is neither counted nor
 * written. reset puts every field back to those defaults and invalidates the cached size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class HomePageConfig
        extends MessageNano {
    public String bannerSkipUrl;
    public String bannerUrl;
    public byte[] dataByte;
    public int dataType;
    public int fiterClassify;
    public boolean isShowCouponDiscount;
    public int maxIndex;
    public String route;
    public int routeType;
    public int subPageStyle;
    public String topPic;
    public String topString;

    public HomePageConfig() {
        reset();
    }

    public HomePageConfig reset() {
        this.dataType = 0;
        // Zero-length bytes are the default; the size and write methods compare against this
        // array's contents with Arrays.equals, so any empty array counts as unset.
        this.dataByte = WireFormatNano.EMPTY_BYTES;
        this.routeType = 0;
        this.route = "";
        this.maxIndex = 0;
        this.fiterClassify = 0;
        this.subPageStyle = 0;
        this.topPic = "";
        this.topString = "";
        this.bannerUrl = "";
        this.bannerSkipUrl = "";
        this.isShowCouponDiscount = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public HomePageConfig mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        for (; ; ) {
            int num = input.readTag();
            // Cases are matched by value, so the default branch coming first does not change which
            // tags reach the named cases; tag 0 means the input is exhausted.
            switch (num) {
                default:
                    // Unrecognised tags are skipped; a false result (an end-group tag) ends
                    // parsing early and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, num)) {
                        return this;
                    }
                    break;
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint; values outside the listed set, such as 5 or 16,
                // are dropped and dataType keeps its prior value.
                case 8:
                    num = input.readInt32();
                    switch (num) {
                        default:
                            break;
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
                            this.dataType = num;
                    }
                    break;
                // Tag 18 is field 2, length-delimited; readBytes replaces the whole array rather
                // than appending to it.
                case 18:
                    this.dataByte = input.readBytes();
                    break;
                // Field 3 accepts only 0 to 3; e.g. a wire value of 4 leaves routeType unchanged.
                case 24:
                    num = input.readInt32();
                    switch (num) {
                        default:
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.routeType = num;
                    }
                    break;
                // Tags 34, 66 and 74 are string fields 4, 8 and 9; a repeated occurrence
                // overwrites the earlier value.
                case 34:
                    this.route = input.readString();
                    break;
                // maxIndex is stored as read, with no range check.
                case 40:
                    this.maxIndex = input.readInt32();
                    break;
                // fiterClassify, field 6, likewise keeps only 0 to 3.
                case 48:
                    num = input.readInt32();
                    switch (num) {
                        default:
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.fiterClassify = num;
                    }
                    break;
                // subPageStyle, field 7, accepts 0 to 46 and 1001 to 1009; 47 or 1000 would be
                // ignored.
                case 56:
                    num = input.readInt32();
                    switch (num) {
                        default:
                            break;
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
                            this.subPageStyle = num;
                    }
                    break;
                case 66:
                    this.topPic = input.readString();
                    break;
                case 74:
                    this.topString = input.readString();
                    break;
                // Tag 194 is field 24 with the length-delimited type (24 << 3 | 2); because it
                // exceeds 127, the tag itself takes two varint bytes.
                case 194:
                    this.bannerUrl = input.readString();
                    break;
                case 202:
                    this.bannerSkipUrl = input.readString();
                    break;
                // Tag 208 is field 26 as a varint bool (26 << 3 | 0).
                case 208:
                    this.isShowCouponDiscount = input.readBool();
                    break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Each term below must mirror the matching condition in writeTo; a mismatch would leave
        // the cached size different from the bytes actually written.
        int size = super.computeSerializedSize();
        if (this.dataType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.dataType);
        }
        if (!Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.dataByte);
        }
        if (this.routeType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.routeType);
        }
        // String fields are compared with equals against the empty string, so they must be
        // non-null when size or write runs; reset and the parser keep them non-null.
        if (!this.route.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.route);
        }
        // A negative maxIndex is sign-extended to ten varint bytes, so -1 costs 1 tag byte plus 10
        // value bytes, 11 in all.
        if (this.maxIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.maxIndex);
        }
        if (this.fiterClassify != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.fiterClassify);
        }
        if (this.subPageStyle != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.subPageStyle);
        }
        if (!this.topPic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.topPic);
        }
        if (!this.topString.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.topString);
        }
        // Fields 24 and up need a two-byte tag: a bannerUrl of "abc" adds 2 + 1 length byte + 3 =
        // 6 bytes.
        if (!this.bannerUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.bannerUrl);
        }
        if (!this.bannerSkipUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.bannerSkipUrl);
        }
        // Only true is emitted; true costs 2 tag bytes plus 1 value byte.
        if (this.isShowCouponDiscount) {
            size += CodedOutputByteBufferNano.computeBoolSize(26, this.isShowCouponDiscount);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written in ascending field number, matching the order in which
        // computeSerializedSize counts them.
        if (this.dataType != 0) {
            output.writeInt32(1, this.dataType);
        }
        if (!Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.dataByte);
        }
        if (this.routeType != 0) {
            output.writeInt32(3, this.routeType);
        }
        if (!this.route.equals("")) {
            output.writeString(4, this.route);
        }
        if (this.maxIndex != 0) {
            output.writeInt32(5, this.maxIndex);
        }
        if (this.fiterClassify != 0) {
            output.writeInt32(6, this.fiterClassify);
        }
        if (this.subPageStyle != 0) {
            output.writeInt32(7, this.subPageStyle);
        }
        if (!this.topPic.equals("")) {
            output.writeString(8, this.topPic);
        }
        if (!this.topString.equals("")) {
            output.writeString(9, this.topString);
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
        super.writeTo(output);
    }
}
