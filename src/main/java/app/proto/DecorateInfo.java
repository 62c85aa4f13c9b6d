/*
 * Carries an int64 id (field 1), an int32 type (field 2), two URL strings (fields 3 and 4) and an
 * int64 weight (field 5), and reads and writes them with protobuf nano. mergeFrom dispatches on
 * each tag and keeps only decorateType values 0 to 3. computeSerializedSize and writeTo visit the
 * fields in the same number order and leave out any field at its zero or empty default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DecorateInfo extends MessageNano {

    public static volatile DecorateInfo[] cache;
    public long decorateId;
    public int decorateType;
    public String picUrl;
    public String pcPicUrl;
    public long weight;

    public DecorateInfo() {
        reset();
    }

    /**
     * Lazily creates one zero-length array that every caller gets. A zero-length array has no
     * slots to change, and the double null check under InternalNano.LAZY_INIT_LOCK keeps
     * concurrent first calls from building separate arrays.
     */
    public static DecorateInfo[] emptyArray() {
        if (cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new DecorateInfo[0];
                }
            }
        }
        return cache;
    }

    public DecorateInfo reset() {
        decorateId = 0;
        decorateType = 0;
        picUrl = "";
        pcPicUrl = "";
        weight = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public DecorateInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                decorateId = input.readInt64();
            } else if (tag == 16) {
                int value = input.readInt32();
                // A type outside 0 to 3 is ignored, not stored, so decorateType keeps its earlier
                // value, which is 0 on a fresh message.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        decorateType = value;
                        break;
                }
            } else if (tag == 26) {
                picUrl = input.readString();
            } else if (tag == 34) {
                pcPicUrl = input.readString();
            } else if (tag != 40) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                weight = input.readInt64();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        long id = decorateId;
        // A negative id is encoded as a 10-byte int64 varint, so with the 1-byte tag it adds 11
        // bytes.
        if (id != 0) {
            computeSize += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        int type = decorateType;
        if (type != 0) {
            computeSize += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        if (!picUrl.equals("")) {
            computeSize += CodedOutputByteBufferNano.computeStringSize(3, picUrl);
        }
        if (!pcPicUrl.equals("")) {
            computeSize += CodedOutputByteBufferNano.computeStringSize(4, pcPicUrl);
        }
        long weightValue = weight;
        // weight follows the same int64 rule, so e.g. -1 adds 11 bytes while 1 adds 2.
        return weightValue != 0 ? computeSize + CodedOutputByteBufferNano.computeInt64Size(5, weightValue) : computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        long id = decorateId;
        if (id != 0) {
            output.writeInt64(1, id);
        }
        int type = decorateType;
        if (type != 0) {
            output.writeInt32(2, type);
        }
        if (!picUrl.equals("")) {
            output.writeString(3, picUrl);
        }
        if (!pcPicUrl.equals("")) {
            output.writeString(4, pcPicUrl);
        }
        long weightValue = weight;
        if (weightValue != 0) {
            output.writeInt64(5, weightValue);
        }
        super.writeTo(output);
    }
}
