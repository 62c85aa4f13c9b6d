/*
 * Holds one record of scalar, string, nested-message and repeated fields and converts it to and
 * from the protocol buffer wire format through the nano runtime. The constructor calls clear(),
 * which puts each field at the value that writeTo and computeSerializedSize treat as absent, so a
 * fresh object writes nothing of its own. mergeFrom reads tags until the input ends and assigns or
 * appends into the current fields, so calling it on an object that was not cleared merges rather
 * than replaces. computeSerializedSize and writeTo walk the same fields in the same field-number
 * order with the same skip tests. The byte count from the first must match what the second emits,
 * so a field added to one has to be added to the other.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorInfo extends MessageNano {
    /**
     * Lazily created shared zero-length array returned by emptyArray(); volatile so a thread that
     * sees a non-null reference also sees the finished array.
     */
    public static volatile AnchorInfo[] _emptyArray;
    public String addressDetail;
    public int age;
    /**
     * Repeated string field 21; null entries are skipped when sizing and writing, and parsing
     * appends to whatever the array already holds.
     */
    public String[] billIcon;
    /**
     * Field 27, carried as a 4-byte fixed32 float (tag 221 is 27 << 3 | 5).
     */
    public float billScore;
    public String county;
    public String coverPic;
    public int distances;
    public long fans;
    public long flag;
    public boolean hasRoomPasswd;
    public String icon;
    public long id;
    public long id2;
    /**
     * Repeated message field 23; like billIcon, parsing appends and null slots are skipped on
     * output.
     */
    public MediaInfo[] imageList;
    public int index;
    public boolean isOnline;
    public String municipality;
    public String name;
    public SkillOrderInfo orderInfo;
    public SkillOrderInfo[] orderInfoList;
    public String province;
    public String recommendTags;
    public String recommendWord;
    public long roomId;
    /**
     * Field 10; mergeFrom stores only 0, 1 or 2 and leaves the previous value when the wire holds
     * anything else.
     */
    public int sex;
    public String signature;
    public PlayerSkillInfo singleHomeSkillInfo;
    public long updateTime;

    /**
     * Creates the array at most once; the second null check inside the lock stops two threads that
     * both saw null from each allocating and publishing a different instance.
     */
    public static AnchorInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorInfo() {
        clear();
    }

    /**
     * Resets each field to the default the serializers skip (0, false, empty string, null message,
     * zero-length array). Setting cachedSize to -1 keeps getSerializedSize from reusing a size
     * computed for the old contents. Returns this so a reused object can be cleared and merged in
     * one expression.
     */
    public AnchorInfo clear() {
        this.id = 0;
        this.index = 0;
        this.id2 = 0;
        this.name = "";
        this.icon = "";
        this.hasRoomPasswd = false;
        this.recommendWord = "";
        this.fans = 0;
        this.roomId = 0;
        this.sex = 0;
        this.orderInfo = null;
        this.coverPic = "";
        this.flag = 0;
        this.signature = "";
        this.distances = 0;
        this.province = "";
        this.municipality = "";
        this.county = "";
        this.addressDetail = "";
        this.recommendTags = "";
        this.billIcon = WireFormatNano.EMPTY_STRING_ARRAY;
        this.isOnline = false;
        this.imageList = MediaInfo.emptyArray();
        this.updateTime = 0;
        this.orderInfoList = SkillOrderInfo.emptyArray();
        this.singleHomeSkillInfo = null;
        this.billScore = 0.0f;
        this.age = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each case value is the protobuf tag, the field number shifted left three bits and ORed with
     * the wire type: 8 is field 1 as a varint, 34 is field 4 as length-delimited, 221 is field 27
     * as fixed32. Scalars and strings overwrite, nested messages merge into an existing instance
     * and repeated fields append, so the result depends on what the object held before the call.
     */
    @Override
    public AnchorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 once the buffer, or the current length-delimited limit when
                // this is a nested message, is used up.
                case 0:
                    return this;
                case 8:
                    this.id = input.readInt64();
                    break;
                case 16:
                    this.index = input.readInt32();
                    break;
                // Fields 3, 8, 9 and 13 are zigzag-encoded sint64, so small negative numbers stay
                // short: -1 is sent as 1 in one byte, where a plain int64 like field 1 needs ten
                // bytes for -1.
                case 24:
                    this.id2 = input.readSInt64();
                    break;
                case 34:
                    this.name = input.readString();
                    break;
                case 42:
                    this.icon = input.readString();
                    break;
                case 48:
                    this.hasRoomPasswd = input.readBool();
                    break;
                case 58:
                    this.recommendWord = input.readString();
                    break;
                case 64:
                    this.fans = input.readSInt64();
                    break;
                case 72:
                    this.roomId = input.readSInt64();
                    break;
                case 80:
                    // An out-of-range value is still consumed from the stream, so parsing stays
                    // aligned even though the value is dropped.
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2) {
                        this.sex = value;
                    }
                    break;
                case 90:
                    // Reusing an existing orderInfo means a second occurrence of field 11 merges
                    // its fields into the first instead of replacing it.
                    if (this.orderInfo == null) {
                        this.orderInfo = new SkillOrderInfo();
                    }
                    input.readMessage(this.orderInfo);
                    break;
                case 98:
                    this.coverPic = input.readString();
                    break;
                case 104:
                    this.flag = input.readSInt64();
                    break;
                case 114:
                    this.signature = input.readString();
                    break;
                case 120:
                    this.distances = input.readInt32();
                    break;
                case 130:
                    this.province = input.readString();
                    break;
                case 138:
                    this.municipality = input.readString();
                    break;
                case 146:
                    this.county = input.readString();
                    break;
                case 154:
                    this.addressDetail = input.readString();
                    break;
                case 162:
                    this.recommendTags = input.readString();
                    break;
                case 170:
                    // getRepeatedFieldArrayLength counts how many tag-170 entries follow back to
                    // back and rewinds the stream, so the array grows once per run. With two icons
                    // stored and three on the wire, arrayLength is 3 and newIcons has length 5:
                    // slots 0 and 1 are copied, 2 and 3 are read in the loop, and 4 is read after
                    // it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                    String[] oldIcons = this.billIcon;
                    int i = oldIcons == null ? 0 : oldIcons.length;
                    String[] newIcons = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(oldIcons, 0, newIcons, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // copy of the same tag. The last is read outside the loop so the tag after the
                    // run is left for the outer readTag.
                    while (i < newIcons.length - 1) {
                        newIcons[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newIcons[i] = input.readString();
                    this.billIcon = newIcons;
                    break;
                case 176:
                    this.isOnline = input.readBool();
                    break;
                case 186:
                    // Same append pattern as field 21, but each element is a new MediaInfo that
                    // readMessage fills from exactly the number of bytes given by its length
                    // prefix.
                    int imageArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                    MediaInfo[] oldImages = this.imageList;
                    int imageIndex = oldImages == null ? 0 : oldImages.length;
                    MediaInfo[] newImages = new MediaInfo[(imageArrayLength + imageIndex)];
                    if (imageIndex != 0) {
                        System.arraycopy(oldImages, 0, newImages, 0, imageIndex);
                    }
                    while (imageIndex < newImages.length - 1) {
                        MediaInfo mediaInfo = new MediaInfo();
                        newImages[imageIndex] = mediaInfo;
                        input.readMessage(mediaInfo);
                        input.readTag();
                        imageIndex++;
                    }
                    MediaInfo lastImage = new MediaInfo();
                    newImages[imageIndex] = lastImage;
                    input.readMessage(lastImage);
                    this.imageList = newImages;
                    break;
                case 192:
                    this.updateTime = input.readInt64();
                    break;
                case 202:
                    // Field 25 appends SkillOrderInfo entries the same way; earlier entries are
                    // carried over by reference through System.arraycopy, not re-read.
                    int orderArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                    SkillOrderInfo[] oldOrders = this.orderInfoList;
                    int orderIndex = oldOrders == null ? 0 : oldOrders.length;
                    SkillOrderInfo[] newOrders = new SkillOrderInfo[(orderArrayLength + orderIndex)];
                    if (orderIndex != 0) {
                        System.arraycopy(oldOrders, 0, newOrders, 0, orderIndex);
                    }
                    while (orderIndex < newOrders.length - 1) {
                        SkillOrderInfo skillOrderInfo = new SkillOrderInfo();
                        newOrders[orderIndex] = skillOrderInfo;
                        input.readMessage(skillOrderInfo);
                        input.readTag();
                        orderIndex++;
                    }
                    SkillOrderInfo lastOrder = new SkillOrderInfo();
                    newOrders[orderIndex] = lastOrder;
                    input.readMessage(lastOrder);
                    this.orderInfoList = newOrders;
                    break;
                case 210:
                    // As with orderInfo, a repeated field 26 merges into the message already
                    // present.
                    if (this.singleHomeSkillInfo == null) {
                        this.singleHomeSkillInfo = new PlayerSkillInfo();
                    }
                    input.readMessage(this.singleHomeSkillInfo);
                    break;
                case 221:
                    // Fixed32 means exactly four little-endian bytes follow the tag, not a varint.
                    this.billScore = input.readFloat();
                    break;
                case 224:
                    this.age = input.readInt32();
                    break;
                default:
                    // Unknown tags are skipped; parseUnknownField returns false only for an
                    // end-group tag, which ends this message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Adds the encoded size of each field writeTo would emit, using the same skip tests, on top of
     * whatever the base class reports. Each compute*Size result includes the field's tag, and for
     * message fields also the length prefix and the nested message's own size.
     */
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Scalars count only when non-zero; for a plain int64 such as id, 300 costs a 1-byte tag
        // plus 2 varint bytes, 3 in all.
        long id = this.id;
        if (id != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        int index = this.index;
        if (index != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, index);
        }
        long id2 = this.id2;
        if (id2 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(3, id2);
        }
        // String fields must be non-null because they are tested with equals; clear() and
        // mergeFrom only ever store non-null strings.
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.icon.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
        }
        boolean hasRoomPasswd = this.hasRoomPasswd;
        if (hasRoomPasswd) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(6, hasRoomPasswd);
        }
        if (!this.recommendWord.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.recommendWord);
        }
        long fans = this.fans;
        if (fans != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(8, fans);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(9, roomId);
        }
        int sex = this.sex;
        if (sex != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, sex);
        }
        SkillOrderInfo skillOrderInfo = this.orderInfo;
        if (skillOrderInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, skillOrderInfo);
        }
        if (!this.coverPic.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.coverPic);
        }
        long flag = this.flag;
        if (flag != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(13, flag);
        }
        if (!this.signature.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.signature);
        }
        int distances = this.distances;
        if (distances != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(15, distances);
        }
        if (!this.province.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(16, this.province);
        }
        if (!this.municipality.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(17, this.municipality);
        }
        if (!this.county.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(18, this.county);
        }
        if (!this.addressDetail.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(19, this.addressDetail);
        }
        if (!this.recommendTags.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(20, this.recommendTags);
        }
        String[] icons = this.billIcon;
        // Only non-null entries add to dataSize and count, matching writeTo, which writes one
        // tagged string per non-null entry. For icons {"ab", null, "c"}, count is 2 and dataSize
        // is 3 + 2 = 5, each string being a 1-byte length plus its bytes, so 9 bytes are added.
        if (icons != null && icons.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentIcons = this.billIcon;
                if (i >= currentIcons.length) {
                    break;
                }
                String item = currentIcons[i];
                if (item != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(item);
                }
                i++;
            }
            // each element of field 21 carries a two-byte tag
            computeSerializedSize = computeSerializedSize + dataSize + (count * 2);
        }
        boolean isOnline = this.isOnline;
        if (isOnline) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(22, isOnline);
        }
        MediaInfo[] images = this.imageList;
        // Each non-null MediaInfo adds its tag, its length prefix and its own serialized size;
        // null slots add nothing.
        if (images != null && images.length > 0) {
            int i = 0;
            while (true) {
                MediaInfo[] currentImages = this.imageList;
                if (i >= currentImages.length) {
                    break;
                }
                MediaInfo mediaInfo = currentImages[i];
                if (mediaInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(23, mediaInfo);
                }
                i++;
            }
        }
        long updateTime = this.updateTime;
        if (updateTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(24, updateTime);
        }
        SkillOrderInfo[] orders = this.orderInfoList;
        if (orders != null && orders.length > 0) {
            int i = 0;
            while (true) {
                SkillOrderInfo[] currentOrders = this.orderInfoList;
                if (i >= currentOrders.length) {
                    break;
                }
                SkillOrderInfo orderEntry = currentOrders[i];
                if (orderEntry != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(25, orderEntry);
                }
                i++;
            }
        }
        PlayerSkillInfo playerSkillInfo = this.singleHomeSkillInfo;
        if (playerSkillInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(26, playerSkillInfo);
        }
        // Comparing raw bits instead of using == means -0.0f, whose bit pattern differs from 0.0f,
        // is still counted and written, and so is NaN; only positive zero is skipped. A present
        // score adds 6 bytes: a 2-byte tag, since 221 is above 127, plus 4 bytes of data.
        if (Float.floatToIntBits(this.billScore) != Float.floatToIntBits(0.0f)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(27, this.billScore);
        }
        int age = this.age;
        if (age != 0) {
            // Tag 224 also needs two varint bytes, so age 30 adds 3 bytes.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(28, age);
        }
        return computeSerializedSize;
    }

    /**
     * Emits fields in ascending field-number order with the same skip rules as
     * computeSerializedSize. The output buffer must have room for the size computed for this
     * message.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long id = this.id;
        if (id != 0) {
            output.writeInt64(1, id);
        }
        int index = this.index;
        if (index != 0) {
            output.writeInt32(2, index);
        }
        long id2 = this.id2;
        if (id2 != 0) {
            output.writeSInt64(3, id2);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(5, this.icon);
        }
        boolean hasRoomPasswd = this.hasRoomPasswd;
        if (hasRoomPasswd) {
            output.writeBool(6, hasRoomPasswd);
        }
        if (!this.recommendWord.equals("")) {
            output.writeString(7, this.recommendWord);
        }
        long fans = this.fans;
        if (fans != 0) {
            output.writeSInt64(8, fans);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeSInt64(9, roomId);
        }
        int sex = this.sex;
        if (sex != 0) {
            output.writeInt32(10, sex);
        }
        SkillOrderInfo skillOrderInfo = this.orderInfo;
        if (skillOrderInfo != null) {
            output.writeMessage(11, skillOrderInfo);
        }
        if (!this.coverPic.equals("")) {
            output.writeString(12, this.coverPic);
        }
        long flag = this.flag;
        if (flag != 0) {
            output.writeSInt64(13, flag);
        }
        if (!this.signature.equals("")) {
            output.writeString(14, this.signature);
        }
        int distances = this.distances;
        if (distances != 0) {
            output.writeInt32(15, distances);
        }
        if (!this.province.equals("")) {
            output.writeString(16, this.province);
        }
        if (!this.municipality.equals("")) {
            output.writeString(17, this.municipality);
        }
        if (!this.county.equals("")) {
            output.writeString(18, this.county);
        }
        if (!this.addressDetail.equals("")) {
            output.writeString(19, this.addressDetail);
        }
        if (!this.recommendTags.equals("")) {
            output.writeString(20, this.recommendTags);
        }
        String[] icons = this.billIcon;
        if (icons != null && icons.length > 0) {
            int i = 0;
            while (true) {
                String[] currentIcons = this.billIcon;
                if (i >= currentIcons.length) {
                    break;
                }
                String item = currentIcons[i];
                if (item != null) {
                    // Repeated strings are written one tag per element, the layout mergeFrom
                    // expects when it reads a run of tag 170.
                    output.writeString(21, item);
                }
                i++;
            }
        }
        boolean isOnline = this.isOnline;
        if (isOnline) {
            output.writeBool(22, isOnline);
        }
        MediaInfo[] images = this.imageList;
        if (images != null && images.length > 0) {
            int i = 0;
            while (true) {
                MediaInfo[] currentImages = this.imageList;
                if (i >= currentImages.length) {
                    break;
                }
                MediaInfo mediaInfo = currentImages[i];
                if (mediaInfo != null) {
                    output.writeMessage(23, mediaInfo);
                }
                i++;
            }
        }
        long updateTime = this.updateTime;
        if (updateTime != 0) {
            output.writeInt64(24, updateTime);
        }
        SkillOrderInfo[] orders = this.orderInfoList;
        if (orders != null && orders.length > 0) {
            int i = 0;
            while (true) {
                SkillOrderInfo[] currentOrders = this.orderInfoList;
                if (i >= currentOrders.length) {
                    break;
                }
                SkillOrderInfo orderEntry = currentOrders[i];
                if (orderEntry != null) {
                    output.writeMessage(25, orderEntry);
                }
                i++;
            }
        }
        PlayerSkillInfo playerSkillInfo = this.singleHomeSkillInfo;
        if (playerSkillInfo != null) {
            output.writeMessage(26, playerSkillInfo);
        }
        if (Float.floatToIntBits(this.billScore) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(27, this.billScore);
        }
        int age = this.age;
        if (age != 0) {
            output.writeInt32(28, age);
        }
        // Anything the base class holds is written after all known fields.
        super.writeTo(output);
    }
}
