/*
 * Protobuf-nano message carrying a repeated RoomEntry list as field 1 and an int32 nextIndex as
 * field 2. mergeFrom reads tags until the input ends and appends each run of RoomEntry messages to
 * whatever the array already holds, so merging twice accumulates entries. computeSerializedSize
 * and writeTo visit the fields in the same order with the same skip rules (null elements, zero
 * nextIndex), which keeps the cached size equal to the bytes written. The constructor runs reset,
 * so a new instance starts with an empty array rather than null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommunityGroupPlayerListRsp
        extends MessageNano {
    public RoomEntry[] item;
    public int nextIndex;

    public CommunityGroupPlayerListRsp() {
        reset();
    }

    public CommunityGroupPlayerListRsp reset() {
        this.item = RoomEntry.emptyArray();
        this.nextIndex = 0;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public CommunityGroupPlayerListRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        for (; ; ) {
            int num = input.readTag();
            if (num == 0) {
                break;
            }
            RoomEntry[] item;
            switch (num) {
                // Tag 10 is field 1 with the length-delimited wire type; tag 16 below is field 2
                // as a varint.
                case 10:
                    // Counts how many consecutive tag-10 entries start here without consuming
                    // them; e.g. 2 existing items and 3 on the wire give a 5-slot array.
                    num = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    item = this.item;
                    int length;
                    if (item == null) {
                        length = 0;
                    } else {
                        length = item.length;
                    }
                    RoomEntry[] newArray = new RoomEntry[(num + length)];
                    if (length != 0) {
                        System.arraycopy(item, 0, newArray, 0, length);
                    }
                    num = length;
                    while (num < newArray.length - 1) {
                        newArray[num] = new RoomEntry();
                        input.readMessage(newArray[num]);
                        // Consumes the tag 10 that precedes the next entry; the last entry is read
                        // after the loop without this call, so the outer loop reads the following
                        // tag itself.
                        input.readTag();
                        num++;
                    }
                    newArray[num] = new RoomEntry();
                    input.readMessage(newArray[num]);
                    this.item = newArray;
                    break;
                case 16:
                    this.nextIndex = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, num)) {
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
        RoomEntry[] items = this.item;
        if (items != null && items.length > 0) {
            int i = 0;
            while (true) {
                RoomEntry[] currentItems = this.item;
                if (i >= currentItems.length) {
                    break;
                }
                RoomEntry element = currentItems[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        int nextIndex = this.nextIndex;
        return nextIndex != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, nextIndex) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        RoomEntry[] items = this.item;
        if (items != null && items.length > 0) {
            int i = 0;
            while (true) {
                RoomEntry[] currentItems = this.item;
                if (i >= currentItems.length) {
                    break;
                }
                RoomEntry element = currentItems[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        int nextIndex = this.nextIndex;
        if (nextIndex != 0) {
            output.writeInt32(2, nextIndex);
        }
        super.writeTo(output);
    }
}
