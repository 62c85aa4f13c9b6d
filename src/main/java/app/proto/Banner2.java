/*
 * Banner2 is a protobuf nano message with six scalar fields. The constructor runs reset, which
 * gives each field its default value. mergeFrom reads wire tags into those fields.
 * computeSerializedSize and writeTo emit only the fields whose values differ from their defaults.
 * parseFrom runs mergeFrom on a fresh instance built from a byte array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Banner2 extends MessageNano {
    /**
     * emptyArray creates this shared zero-length array once, on first use; volatile lets the
     * unlocked null test in emptyArray see an array that is fully published.
     */
    public static volatile Banner2[] _emptyArray;
    public long id;
    public int index;
    public String url;
    public String route;
    public String name;
    public int bannerType;

    public static Banner2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test, made under the lock, stops two racing threads from each
                // creating an array.
                if (_emptyArray == null) _emptyArray = new Banner2[0];
            }
        }
        return _emptyArray;
    }

    public Banner2() { reset(); }

    public Banner2 reset() {
        id = 0L;
        index = 0;
        url = "";
        route = "";
        name = "";
        bannerType = 0;
        // -1 marks the cached serialized size as not yet computed, so a size cached before reset
        // is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public Banner2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type; for example
            // 26 = 3<<3 | 2 is field 3, length-delimited.
            switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0: return this;
                case 8: id = input.readInt64(); break;
                case 16: index = input.readInt32(); break;
                case 26: url = input.readString(); break;
                case 34: route = input.readString(); break;
                case 42: name = input.readString(); break;
                case 48: bannerType = input.readInt32(); break;
                default:
                    // Unknown tags are skipped and parsing continues; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        if (index != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, index);
        // url, route and name must not be null here, because equals is called on them; reset sets
        // them to "".
        if (!url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, url);
        if (!route.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, route);
        if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, name);
        if (bannerType != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, bannerType);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0) output.writeInt64(1, id);
        if (index != 0) output.writeInt32(2, index);
        if (!url.equals("")) output.writeString(3, url);
        if (!route.equals("")) output.writeString(4, route);
        if (!name.equals("")) output.writeString(5, name);
        if (bannerType != 0) output.writeInt32(6, bannerType);
        super.writeTo(output);
    }

    public static Banner2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Fields absent from data keep the defaults that the constructor set through reset.
        return MessageNano.mergeFrom(new Banner2(), data);
    }
}
