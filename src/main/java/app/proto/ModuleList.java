/*
 * Reads and writes a protobuf nano message. mergeFrom appends each run of GroupTrendItem entries
 * to list and accepts moduleType only in the range 0 to 14. computeSerializedSize and writeTo
 * iterate list in the same order, skip null slots and drop moduleType when it is 0, so the
 * computed size equals the bytes written. parseFrom builds a fresh instance from a whole byte
 * array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds a repeated GroupTrendItem field (1) and a moduleType (2).
 */
public final class ModuleList extends MessageNano {

    public GroupTrendItem[] list;
    /**
     * Holds a value from 0 to 14 after parsing. writeTo sends any nonzero value it holds,
     * including one a caller set outside that range.
     */
    public int moduleType;

    public ModuleList() {
        reset();
    }

    public ModuleList reset() {
        list = GroupTrendItem.emptyArray();
        moduleType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public ModuleList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // getRepeatedFieldArrayLength looks ahead to count consecutive tag-10 entries,
                // then returns to the current position. The loop below can then read exactly that
                // many messages.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int currentLength = list == null ? 0 : list.length;
                // Old entries are copied to the front and new ones appended; e.g. 3 held plus a
                // run of 2 gives length 5, with slots 3 and 4 newly read.
                GroupTrendItem[] newList = new GroupTrendItem[currentLength + arrayLength];
                if (currentLength != 0) {
                    System.arraycopy(list, 0, newList, 0, currentLength);
                }
                int index = currentLength;
                while (index < newList.length - 1) {
                    newList[index] = new GroupTrendItem();
                    input.readMessage(newList[index]);
                    // Reads past the tag-10 that heads the next entry. This is skipped for the
                    // final entry, so the outer loop still sees the tag that follows the run.
                    input.readTag();
                    index++;
                }
                newList[index] = new GroupTrendItem();
                input.readMessage(newList[index]);
                list = newList;
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int value = input.readInt32();
                // A value outside 0 to 14, such as 20, leaves moduleType unchanged and raises no
                // error.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        moduleType = value;
                        break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                GroupTrendItem[] dialogViewHolderArr = list;
                if (i >= dialogViewHolderArr.length) {
                    break;
                }
                GroupTrendItem viewHolder = dialogViewHolderArr[i];
                if (viewHolder != null) {
                    computeSize += CodedOutputByteBufferNano.computeMessageSize(1, viewHolder);
                }
                i++;
            }
        }
        int module = moduleType;
        // A nonzero moduleType up to 14 adds 2 bytes, one for tag 16 and one for the varint.
        return module != 0 ? computeSize + CodedOutputByteBufferNano.computeInt32Size(2, module) : computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                GroupTrendItem[] dialogViewHolderArr = list;
                if (i >= dialogViewHolderArr.length) {
                    break;
                }
                GroupTrendItem viewHolder = dialogViewHolderArr[i];
                if (viewHolder != null) {
                    output.writeMessage(1, viewHolder);
                }
                i++;
            }
        }
        int module = moduleType;
        if (module != 0) {
            output.writeInt32(2, module);
        }
        super.writeTo(output);
    }

    /**
     * Returns the parsed message, or throws InvalidProtocolBufferNanoException when the bytes are
     * not a valid encoding.
     */
    public static ModuleList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ModuleList(), data);
    }
}
