/*
 * Holds a 64-bit id and a string name as protobuf fields 1 and 2 and converts them to and from the
 * nano wire format. It also supplies a shared, lazily created zero-length array for use as an
 * empty repeated-field value. A zero id and an empty name are omitted on output, and
 * computeSerializedSize and writeTo apply the same tests.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdNamePair extends MessageNano {
    public static volatile IdNamePair[] _emptyArray;
    public long id;
    public String name;

    public static IdNamePair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdNamePair[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdNamePair() {
        clear();
    }

    public IdNamePair clear() {
        id = 0L;
        // name must stay non-null, because computeSerializedSize and writeTo call name.equals; a
        // null assigned directly to the field makes them throw NullPointerException.
        name = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public IdNamePair mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (tag) {
                case 8:
                    id = input.readInt64();
                    break;
                case 18:
                    // readString reads a length prefix and then the UTF-8 bytes, and a repeated
                    // field 2 simply overwrites the earlier name.
                    name = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0L) {
            output.writeInt64(1, id);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        super.writeTo(output);
    }
}
