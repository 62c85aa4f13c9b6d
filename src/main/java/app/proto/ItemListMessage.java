/*
 * Holds a repeated list of RoomInfo5 messages as protobuf field 1. mergeFrom appends each run of
 * consecutive field-1 entries to the existing array, so parsing into a non-empty message extends
 * it. computeSerializedSize and writeTo both skip null array slots, and parseFrom decodes a byte
 * array into a fresh instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessage extends MessageNano {
    public RoomInfo5[] list;

    public ItemListMessage() {
        clear();
    }

    public ItemListMessage clear() {
        list = RoomInfo5.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public ItemListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 10) {
                // append the consecutive repeated entries to the existing array
                int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // arrayLen counts the field-1 entries that follow back to back, without moving the
                // input past the first tag already read. For example, with 2 existing items and 3
                // consecutive entries, merged has length 5 and indices 2 to 4 are filled.
                int start = list == null ? 0 : list.length;
                RoomInfo5[] merged = new RoomInfo5[start + arrayLen];
                if (start != 0) {
                    System.arraycopy(list, 0, merged, 0, start);
                }
                // Each entry except the last is followed by a readTag that consumes the next
                // field-1 tag. The last entry is read after the loop without that call, so the for
                // loop's own readTag picks up whatever follows the run.
                while (start < merged.length - 1) {
                    merged[start] = new RoomInfo5();
                    input.readMessage(merged[start]);
                    input.readTag();
                    start++;
                }
                merged[start] = new RoomInfo5();
                input.readMessage(merged[start]);
                list = merged;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (list == null || list.length <= 0) {
            return size;
        }
        for (int i = 0; i < list.length; i++) {
            RoomInfo5 item = list[i];
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                RoomInfo5 item = list[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        super.writeTo(output);
    }

    public static ItemListMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
        return MessageNano.mergeFrom(new ItemListMessage(), bytes);
    }
}
