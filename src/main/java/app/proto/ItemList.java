/*
 * Decodes and encodes a list of HallFriendBroadcast messages carried as repeated embedded messages
 * under field 1. mergeFrom grows the array once for each run of consecutive field-1 records. The
 * size and write methods visit the array in order and skip null slots, so computeSerializedSize
 * and writeTo agree on what is emitted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wrapper for repeated field 1 of HallFriendBroadcast messages. Parsing appends to the current list, so
 * merging twice concatenates the two lists.
 */
public final class ItemList extends MessageNano {
    public HallFriendBroadcast[] list;
    public ItemList() {
        clear();
    }

    public ItemList clear() {
        this.list = HallFriendBroadcast.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), which is one length-delimited
            // HallFriendBroadcast.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // getRepeatedFieldArrayLength counts how many field-1 records follow back to back,
                // starting with the one whose tag was just read, then rewinds the input to that
                // first record.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                HallFriendBroadcast[] newArray = new HallFriendBroadcast[(length + (this.list == null ? 0 : this.list.length))];
                if (this.list != null) {
                    System.arraycopy(this.list, 0, newArray, 0, this.list.length);
                }
                int i = this.list == null ? 0 : this.list.length;
                // Every record except the last is followed by another tag 10, which readTag
                // consumes; the last is read without it, so the outer loop sees the next tag. For
                // example, with 2 existing items and 3 new records, newArray has 5 slots, this
                // loop fills slots 2 and 3, and slot 4 is filled below.
                while (i < newArray.length - 1) {
                    newArray[i] = new HallFriendBroadcast();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new HallFriendBroadcast();
                input.readMessage(newArray[i]);
                this.list = newArray;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                HallFriendBroadcast element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                HallFriendBroadcast element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Builds a fresh ItemList from a complete byte array; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ItemList(), data);
    }
}
