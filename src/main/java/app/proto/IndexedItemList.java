/*
 * Pairs a repeated ItemInfo message (field 1) with an int32 nextIndex (field 2) and converts them
 * to and from the protobuf nano wire format. Parsing appends items to what item already holds, so
 * merging two payloads joins their lists, while the last nextIndex seen wins. Sizing and writing
 * walk the items in order, skip null slots, and omit nextIndex when it is 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IndexedItemList extends MessageNano {

    public ItemInfo[] item;
    public int nextIndex;

    public IndexedItemList() {
        reset();
    }

    public IndexedItemList reset() {
        // Starts from the array ItemInfo.getEmptyArray returns rather than null, so mergeFrom
        // appends to it. The null checks below only cover a null that a caller assigned.
        item = ItemInfo.getEmptyArray();
        nextIndex = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public IndexedItemList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                // Counts the run of back-to-back tag-10 entries so the array is reallocated once
                // per run; e.g. 0 held plus a run of 4 gives length 4, with the loop filling slots
                // 0 to 2 and the lines after it slot 3.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int currentLength = item == null ? 0 : item.length;
                ItemInfo[] newItems = new ItemInfo[currentLength + arrayLength];
                if (currentLength != 0) {
                    System.arraycopy(item, 0, newItems, 0, currentLength);
                }
                int index = currentLength;
                while (index < newItems.length - 1) {
                    newItems[index] = new ItemInfo();
                    input.readMessage(newItems[index]);
                    // Consumes the tag-10 that separates this element from the next. The last
                    // element leaves the next tag for the outer loop.
                    input.readTag();
                    index++;
                }
                newItems[index] = new ItemInfo();
                input.readMessage(newItems[index]);
                item = newItems;
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                nextIndex = input.readInt32();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        if (item != null && item.length > 0) {
            int i = 0;
            while (true) {
                ItemInfo[] itemInfoArr = item;
                if (i >= itemInfoArr.length) {
                    break;
                }
                ItemInfo itemInfo = itemInfoArr[i];
                if (itemInfo != null) {
                    computeSize += CodedOutputByteBufferNano.computeMessageSize(1, itemInfo);
                }
                i++;
            }
        }
        int next = nextIndex;
        // A nextIndex of 0 is the default and adds nothing; e.g. 5 adds 2 bytes, one for tag 16
        // and one for the varint.
        return next != 0 ? computeSize + CodedOutputByteBufferNano.computeInt32Size(2, next) : computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (item != null && item.length > 0) {
            int i = 0;
            while (true) {
                ItemInfo[] itemInfoArr = item;
                if (i >= itemInfoArr.length) {
                    break;
                }
                ItemInfo itemInfo = itemInfoArr[i];
                if (itemInfo != null) {
                    output.writeMessage(1, itemInfo);
                }
                i++;
            }
        }
        int next = nextIndex;
        if (next != 0) {
            output.writeInt32(2, next);
        }
        super.writeTo(output);
    }
}
