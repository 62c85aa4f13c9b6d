/*
 * Holds a player id and two strings as protobuf nano fields 1 to 3 and converts them to and from
 * the wire format. mergeFrom reads tags until end of input, sets each known field and skips the
 * rest. computeSerializedSize and writeTo use the same skip-if-default tests, so the size
 * MessageNano caches matches the bytes written. The static parseFrom helpers always start from a
 * cleared instance, and getEmptyArray hands out one shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One entry of IndexedItemList (a group's join applications): who applied, and the message.
 */
public final class ItemInfo extends MessageNano {
    /**
     * Built once by getEmptyArray. It is volatile so that a thread that sees it as non-null also
     * sees the finished array.
     */
    private static volatile ItemInfo[] _emptyArray;
    public long playerId;
    public String name;
    public String applyMsg;

    public static ItemInfo[] getEmptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checking again under the lock stops two threads that both saw null from each
                // creating an array.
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
        playerId = 0L;
        name = "";
        applyMsg = "";
        // -1 marks the size as not yet computed, so getSerializedSize recomputes it instead of
        // reusing a size cached before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // Zero counts as unset and costs nothing. A playerId of 5 costs 1 tag byte plus 1 varint
        // byte, 2 in all.
        if (playerId != 0L) {
            _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
        }
        // name and applyMsg must be non-null here or equals throws. An applyMsg of "hi" adds 1 tag
        // byte, 1 length byte and 2 data bytes.
        if (!name.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (!applyMsg.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(3, applyMsg);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (playerId != 0L) {
            output.writeInt64(1, playerId);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (!applyMsg.equals("")) {
            output.writeString(3, applyMsg);
        }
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
                // Tags are the field number shifted left three bits plus the wire type: 8 is field
                // 1 as a varint, and 18 and 26 are fields 2 and 3 as strings. A field repeated in
                // the input overwrites the earlier value.
                case 8:
                    playerId = input.readInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 26:
                    applyMsg = input.readString();
                    break;
                // Unknown fields are skipped and not kept. A false return, as for an end-group
                // tag, ends the merge.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException from
     * MessageNano.mergeFrom.
     */
    public static ItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ItemInfo(), data);
    }

    public static ItemInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new ItemInfo().mergeFrom(input);
    }
}
