/*
 * Defines a protobuf-nano message for one ranked entry with fifteen scalar fields: identifiers,
 * display strings, counters and a boolean flag. mergeFrom dispatches on each wire tag, which is
 * the field number shifted left three bits plus the wire type, and overwrites the matching field.
 * computeSerializedSize and writeTo walk the fields in number order and skip any still at its
 * reset value, so both must keep identical conditions. The signed counters use the zigzag sint
 * encodings, while sex uses plain int32. emptyArray lazily creates a shared zero-length array of
 * these items.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GiftRankItem extends MessageNano {
    /**
     * Volatile, so a thread that sees a non-null reference outside the lock also sees the fully
     * built array.
     */
    public static volatile GiftRankItem[] _emptyArray;
    public long id;
    public String name;
    public int sex;
    public int level;
    public long value;
    public int resTime;
    public long gapVal;
    public String icon;
    public long giftId;
    public int giftNum;
    public int ranking;
    public long id2;
    public String giftName;
    public String cC;
    public boolean isAnon;

    /**
     * Double-checked initialization: the unlocked null test keeps later calls lock-free, and the
     * second test under the library's shared lock stops racing threads from each assigning an
     * array.
     */
    public static GiftRankItem[] emptyArray() {
        if (_emptyArray == null) {
            Object object = InternalNano.LAZY_INIT_LOCK;
            synchronized (object) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftRankItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftRankItem() {
        this.reset();
    }

    public GiftRankItem reset() {
        // Every field returns to the value the writers treat as absent, so a reset message has no
        // fields to write.
        this.id = 0L;
        this.name = "";
        this.sex = 0;
        this.level = 0;
        this.value = 0L;
        this.resTime = 0;
        this.gapVal = 0L;
        this.icon = "";
        this.giftId = 0L;
        this.giftNum = 0;
        this.ranking = 0;
        this.id2 = 0L;
        this.giftName = "";
        this.cC = "";
        this.isAnon = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GiftRankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Parsing does not reset first: fields absent from the input keep their current values,
        // and a field that appears twice ends with the last value read.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                case 0: {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); readSInt64 undoes zigzag,
                // so a wire value of 3 becomes -2.
                case 8: {
                    this.id = input.readSInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    // Only 0, 1 and 2 are stored. Any other number is still consumed from the
                    // input but dropped, so a 7 on the wire leaves sex at its previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            this.sex = value;
                        }
                    }
                    break;
                }
                case 32: {
                    this.level = input.readSInt32();
                    break;
                }
                case 40: {
                    this.value = input.readSInt64();
                    break;
                }
                case 48: {
                    this.resTime = input.readSInt32();
                    break;
                }
                case 56: {
                    this.gapVal = input.readSInt64();
                    break;
                }
                case 66: {
                    this.icon = input.readString();
                    break;
                }
                case 72: {
                    this.giftId = input.readSInt64();
                    break;
                }
                case 80: {
                    this.giftNum = input.readSInt32();
                    break;
                }
                case 88: {
                    this.ranking = input.readSInt32();
                    break;
                }
                case 96: {
                    this.id2 = input.readSInt64();
                    break;
                }
                case 106: {
                    this.giftName = input.readString();
                    break;
                }
                case 114: {
                    this.cC = input.readString();
                    break;
                }
                // Tag 120 is field 15, varint (15 << 3 = 120). Being the last case, it needs no
                // break: control leaves the switch and the loop reads the next tag.
                case 120:
                    this.isAnon = input.readBool();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Each test here mirrors one in writeTo; if they diverge, the length prefix an enclosing
        // message writes from this size will not match the bytes emitted.
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
        }
        // String fields must be non-null here and in writeTo, since equals is called on them
        // directly.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.sex != 0) {
            // The values 0 to 2 that parsing accepts each encode as a single varint byte after the
            // tag.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(4, this.level);
        }
        if (this.value != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(5, this.value);
        }
        if (this.resTime != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(6, this.resTime);
        }
        if (this.gapVal != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(7, this.gapVal);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
        }
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(9, this.giftId);
        }
        if (this.giftNum != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(10, this.giftNum);
        }
        if (this.ranking != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(11, this.ranking);
        }
        if (this.id2 != 0L) {
            size += CodedOutputByteBufferNano.computeSInt64Size(12, this.id2);
        }
        if (!this.giftName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.giftName);
        }
        if (!this.cC.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.cC);
        }
        if (this.isAnon) {
            // A true flag costs two bytes, one for tag 120 and one for the value; false is omitted
            // entirely.
            size += CodedOutputByteBufferNano.computeBoolSize(15, this.isAnon);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number. Zigzag sint writes keep small negatives short;
        // for example, -1 is written as the single byte 1 after its tag.
        if (this.id != 0L) {
            output.writeSInt64(1, this.id);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.sex != 0) {
            output.writeInt32(3, this.sex);
        }
        if (this.level != 0) {
            output.writeSInt32(4, this.level);
        }
        if (this.value != 0L) {
            output.writeSInt64(5, this.value);
        }
        if (this.resTime != 0) {
            output.writeSInt32(6, this.resTime);
        }
        if (this.gapVal != 0L) {
            output.writeSInt64(7, this.gapVal);
        }
        if (!this.icon.equals("")) {
            output.writeString(8, this.icon);
        }
        if (this.giftId != 0L) {
            output.writeSInt64(9, this.giftId);
        }
        if (this.giftNum != 0) {
            output.writeSInt32(10, this.giftNum);
        }
        if (this.ranking != 0) {
            output.writeSInt32(11, this.ranking);
        }
        if (this.id2 != 0L) {
            output.writeSInt64(12, this.id2);
        }
        if (!this.giftName.equals("")) {
            output.writeString(13, this.giftName);
        }
        if (!this.cC.equals("")) {
            output.writeString(14, this.cC);
        }
        if (this.isAnon) {
            output.writeBool(15, this.isAnon);
        }
        super.writeTo(output);
    }
}
