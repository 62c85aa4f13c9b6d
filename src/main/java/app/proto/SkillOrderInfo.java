/*
 * Holds one skill order offer (counts, levels, price, gold and skill ids, a voice clip and text
 * fields) and converts it to and from protobuf wire format. mergeFrom dispatches on each tag to
 * one of twelve fields, reading field 6 as int64 and the others as int32 or string. It skips
 * unknown fields without keeping them. computeSerializedSize and writeTo walk fields 1 to 12 in
 * order with matching default checks, so the size equals the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SkillOrderInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK; volatile makes
     * the double-checked read in emptyArray see the finished array.
     */
    public static volatile SkillOrderInfo[] _emptyArray;
    public String briefIntroduction;
    public int gold;
    public int orderLevel;
    public String orderLevelPicture;
    public int orderNum;
    public long priceId;
    public int priceNum;
    public int skillId;
    public int skillLevelId;
    public String unit;
    public int voiceTime;
    public String voiceUrl;

    public static SkillOrderInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SkillOrderInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SkillOrderInfo() {
        clear();
    }

    /**
     * Resets every field to its default (zero or the empty string) and marks the cached size stale
     * with -1. mergeFrom does not call this, so parsing into a used object keeps any fields
     * missing from the input.
     */
    public SkillOrderInfo clear() {
        this.orderNum = 0;
        this.voiceUrl = "";
        this.briefIntroduction = "";
        this.orderLevel = 0;
        this.orderLevelPicture = "";
        this.priceId = 0;
        this.priceNum = 0;
        this.unit = "";
        this.voiceTime = 0;
        this.skillId = 0;
        this.gold = 0;
        this.skillLevelId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public SkillOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each case is the field number shifted left three bits plus the wire type. Varint
            // fields end in 0 (8 is field 1, 96 is 12 << 3), and strings end in 2 (18 is field 2,
            // 66 is 8 << 3 | 2).
            switch (tag) {
                case 8:
                    this.orderNum = input.readInt32();
                    break;
                case 18:
                    this.voiceUrl = input.readString();
                    break;
                case 26:
                    this.briefIntroduction = input.readString();
                    break;
                case 32:
                    this.orderLevel = input.readInt32();
                    break;
                case 42:
                    this.orderLevelPicture = input.readString();
                    break;
                case 48:
                    this.priceId = input.readInt64();
                    break;
                case 56:
                    this.priceNum = input.readInt32();
                    break;
                case 66:
                    this.unit = input.readString();
                    break;
                case 72:
                    this.voiceTime = input.readInt32();
                    break;
                case 80:
                    this.skillId = input.readInt32();
                    break;
                case 88:
                    this.gold = input.readInt32();
                    break;
                case 96:
                    this.skillLevelId = input.readInt32();
                    break;
                // parseUnknownField skips the field's bytes and returns false at an end-group tag,
                // which ends this message.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.orderNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.orderNum);
        }
        if (!this.voiceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.voiceUrl);
        }
        if (!this.briefIntroduction.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.briefIntroduction);
        }
        if (this.orderLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.orderLevel);
        }
        if (!this.orderLevelPicture.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.orderLevelPicture);
        }
        // priceId is the only 64-bit field; a value of 300 needs two varint bytes plus one tag
        // byte, three in all.
        if (this.priceId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.priceId);
        }
        if (this.priceNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.priceNum);
        }
        if (!this.unit.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.unit);
        }
        // Int32 fields follow the same rule: a voiceTime of 60 takes two bytes, while a negative
        // value is sign-extended to ten varint bytes plus the tag.
        if (this.voiceTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.voiceTime);
        }
        if (this.skillId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.skillId);
        }
        if (this.gold != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.gold);
        }
        // The last field returns directly instead of adding, which gives the same total as the
        // other branches.
        if (this.skillLevelId != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(12, this.skillLevelId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field number, the same order in which the size method
        // counts them.
        if (this.orderNum != 0) {
            output.writeInt32(1, this.orderNum);
        }
        if (!this.voiceUrl.equals("")) {
            output.writeString(2, this.voiceUrl);
        }
        if (!this.briefIntroduction.equals("")) {
            output.writeString(3, this.briefIntroduction);
        }
        if (this.orderLevel != 0) {
            output.writeInt32(4, this.orderLevel);
        }
        if (!this.orderLevelPicture.equals("")) {
            output.writeString(5, this.orderLevelPicture);
        }
        if (this.priceId != 0) {
            output.writeInt64(6, this.priceId);
        }
        if (this.priceNum != 0) {
            output.writeInt32(7, this.priceNum);
        }
        if (!this.unit.equals("")) {
            output.writeString(8, this.unit);
        }
        if (this.voiceTime != 0) {
            output.writeInt32(9, this.voiceTime);
        }
        if (this.skillId != 0) {
            output.writeInt32(10, this.skillId);
        }
        if (this.gold != 0) {
            output.writeInt32(11, this.gold);
        }
        if (this.skillLevelId != 0) {
            output.writeInt32(12, this.skillLevelId);
        }
        super.writeTo(output);
    }
}
