/*
 * A protobuf nano message holding an int64 id, a string name and an int32 index, with a lazily
 * created shared empty array for repeated NamedItem fields. Values equal to 0 or "" are neither
 * counted nor written, so they decode back to the defaults reset sets. computeSerializedSize and
 * writeTo check the same three conditions, which keeps the precomputed size equal to the output
 * length.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NamedItem extends MessageNano {

    /**
     * Volatile, so a reader that sees a non-null reference also sees the array fully built inside
     * the lock.
     */
    public static volatile NamedItem[] _emptyArray;
    public long id;
    public String name;
    public int index;

    /**
     * Creates the zero-length array at most once under the library's shared lock. The second null
     * check inside the lock keeps two racing threads from each assigning one.
     */
    public static NamedItem[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NamedItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public NamedItem() {
        super();
        reset();
    }

    public NamedItem reset() {
        id = 0;
        name = "";
        index = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.index != 0) {
            output.writeInt32(3, this.index);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.index != 0) {
            // Returning early here equals adding and falling through, because index is the last
            // field summed.
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.index);
        }
        return size;
    }

    @Override
    public NamedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8, 18 and 24 are fields 1 to 3, computed as (field << 3) | wire type. An unknown tag
            // is skipped, and an end-group tag stops the loop.
            if (tag == 8) {
                this.id = input.readInt64();
            } else if (tag == 18) {
                this.name = input.readString();
            } else if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.index = input.readInt32();
            }
        }
    }
}
