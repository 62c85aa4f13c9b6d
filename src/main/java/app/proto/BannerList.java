/*
 * Carries a list of FeedItem messages (field 1) and two int32 values, nextIndex (field 2) and
 * showType (field 3), in protobuf nano wire format. mergeFrom appends items and overwrites the
 * scalars as their tags arrive. computeSerializedSize and writeTo emit fields in number order and
 * drop zero scalars and null items, so the two must stay in step. When parsing, showType takes
 * only 0, 1 or 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BannerList extends MessageNano {

    public FeedItem[] list;
    public int nextIndex;
    public int showType;

    public BannerList() {
        reset();
    }

    public BannerList reset() {
        list = FeedItem.emptyArray();
        nextIndex = 0;
        showType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public BannerList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int index = list == null ? 0 : list.length;
                // Old items are copied to the front and new ones appended; e.g. 1 item held plus a
                // run of 2 tag-10 entries gives length 3, filling slots 1 and 2.
                FeedItem[] items = new FeedItem[index + arrayLength];
                if (index != 0) {
                    System.arraycopy(list, 0, items, 0, index);
                }
                int position = index;
                while (position < items.length - 1) {
                    items[position] = new FeedItem();
                    input.readMessage(items[position]);
                    // Skips the tag-10 that heads the next item in the run. The final item is read
                    // below without it, so the outer loop reads the next tag itself.
                    input.readTag();
                    position++;
                }
                items[position] = new FeedItem();
                input.readMessage(items[position]);
                list = items;
            } else if (tag != 16) {
                if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int type = input.readInt32();
                    // Values other than 0, 1 and 2 are dropped and showType keeps what it held
                    // before, so a 5 on the wire leaves a fresh message at 0.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                            showType = type;
                            break;
                    }
                }
            } else {
                nextIndex = input.readInt32();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                FeedItem[] dataArray = list;
                if (i >= dataArray.length) {
                    break;
                }
                FeedItem item = dataArray[i];
                if (item != null) {
                    computeSize += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
                i++;
            }
        }
        int next = nextIndex;
        // Zero is the default and is not written, so a reader sees nextIndex 0 whether it was sent
        // as 0 or left out.
        if (next != 0) {
            computeSize += CodedOutputByteBufferNano.computeInt32Size(2, next);
        }
        int show = showType;
        return show != 0 ? computeSize + CodedOutputByteBufferNano.computeInt32Size(3, show) : computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                FeedItem[] dataArray = list;
                if (i >= dataArray.length) {
                    break;
                }
                FeedItem item = dataArray[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
                i++;
            }
        }
        int next = nextIndex;
        if (next != 0) {
            output.writeInt32(2, next);
        }
        int show = showType;
        if (show != 0) {
            output.writeInt32(3, show);
        }
        super.writeTo(output);
    }
}
