package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One entry of IndexedItemList. No caller reads a field of it, so it declares none; what it carries
 * is skipped on reading.
 */
public final class ItemInfo extends MessageNano {
    private static volatile ItemInfo[] _emptyArray;

    public static ItemInfo[] getEmptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ItemInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ItemInfo() {
        clear();
    }

    public ItemInfo clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public ItemInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ItemInfo(), data);
    }

    public static ItemInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new ItemInfo().mergeFrom(input);
    }
}
