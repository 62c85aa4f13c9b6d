/*
 * Models a protobuf-nano message with one repeated embedded field, number 1, holding
 * GroupMemberInfo entries. computeSerializedSize and writeTo both walk the array in order and skip
 * null slots, so the size they report and the bytes they write agree. mergeFrom appends decoded
 * entries to whatever the array already holds. parseFrom starts from a cleared instance, so
 * parsing yields only what the input carries. cachedSize is reset to -1 by clear() so the next
 * size query recomputes.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.GroupMemberInfo;

/**
 * Push 204003: the whole list of groups the player has joined.
 */
public final class PlayerGroupListResPush extends MessageNano {
    /**
     * Declared volatile so that the double-checked locking in emptyArray publishes the array fully
     * built to other threads.
     */
    private static volatile PlayerGroupListResPush[] _emptyArray;

    public static PlayerGroupListResPush[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlayerGroupListResPush[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * After clear() this is a shared zero-length array, not null, though code may assign null or
     * put null slots in it, and both are tolerated on write.
     */
    public GroupMemberInfo[] item;

    public PlayerGroupListResPush() {
        clear();
    }

    public PlayerGroupListResPush clear() {
        item = GroupMemberInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                GroupMemberInfo element = item[i];
                if (element != null) {
                    // Counts the tag, the length prefix and the element's own encoded bytes for
                    // each non-null entry.
                    _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                GroupMemberInfo element = item[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public PlayerGroupListResPush mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of the buffer or of the current message limit.
                case 0:
                    return this;
                default: {
                    // Skips fields this message does not know; false comes back on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                    // Counts how many tag-10 entries follow back to back and then rewinds the
                    // input, so the loop below reads them all; for example, three adjacent entries
                    // give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = item == null ? 0 : item.length;
                    // New entries go after the existing ones, so merging into a message that
                    // already has 2 items and reading 3 yields 5.
                    GroupMemberInfo[] newArray = new GroupMemberInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(item, 0, newArray, 0, i);
                    }
                    // Between entries the next tag, known to be 10, is consumed here; with i
                    // starting at 2 and a length of 5, indexes 2 and 3 are read in the loop and
                    // index 4 after it, leaving the outer readTag to fetch the following field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GroupMemberInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new GroupMemberInfo();
                    input.readMessage(newArray[i]);
                    item = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException instead of a plain
     * IOException.
     */
    public static PlayerGroupListResPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlayerGroupListResPush(), data);
    }

    public static PlayerGroupListResPush parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new PlayerGroupListResPush().mergeFrom(input);
    }
}
