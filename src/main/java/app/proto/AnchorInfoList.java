/*
 * Converts a message whose only field, number 1, is a repeated embedded AnchorInfo message, to and
 * from the protobuf nano wire format. mergeFrom appends each AnchorInfo it reads to list.
 * computeSerializedSize and writeTo walk the same array in the same order and skip null slots, so
 * the size they report matches the bytes written. parseFrom runs that path over a whole byte
 * array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorInfoList extends MessageNano {

    public AnchorInfo[] list;

    public AnchorInfoList() {
        reset();
    }

    public AnchorInfoList reset() {
        list = AnchorInfo.emptyArray();
        // -1 marks the cached size as unknown, so the next size query recomputes it instead of
        // reusing a value from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public AnchorInfoList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts the run of back-to-back tag-10 entries so the array grows once per run;
                // e.g. 2 items held plus a run of 3 gives length 5, with slots 2 to 4 read from
                // the input.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int currentLength = list == null ? 0 : list.length;
                AnchorInfo[] newArray = new AnchorInfo[currentLength + arrayLength];
                if (currentLength != 0) {
                    System.arraycopy(list, 0, newArray, 0, currentLength);
                }
                int index = currentLength;
                while (index < newArray.length - 1) {
                    newArray[index] = new AnchorInfo();
                    input.readMessage(newArray[index]);
                    // Consumes the tag-10 before the next element. The last element skips this
                    // step so the outer loop reads the following tag itself.
                    input.readTag();
                    index++;
                }
                newArray[index] = new AnchorInfo();
                input.readMessage(newArray[index]);
                list = newArray;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                AnchorInfo[] anchorInfoArr = list;
                if (i >= anchorInfoArr.length) {
                    break;
                }
                AnchorInfo anchorInfo = anchorInfoArr[i];
                if (anchorInfo != null) {
                    computeSize += CodedOutputByteBufferNano.computeMessageSize(1, anchorInfo);
                }
                i++;
            }
        }
        return computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                AnchorInfo[] anchorInfoArr = list;
                if (i >= anchorInfoArr.length) {
                    break;
                }
                AnchorInfo anchorInfo = anchorInfoArr[i];
                if (anchorInfo != null) {
                    output.writeMessage(1, anchorInfo);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static AnchorInfoList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorInfoList(), data);
    }
}
