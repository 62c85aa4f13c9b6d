/*
 * A wrapper around a single repeated RankBoard field (field 1, tag 10). mergeFrom appends each
 * consecutive run of entries to the list. computeSerializedSize and writeTo walk the same elements
 * and skip null slots in both. parseFrom is the byte-array entry point: it builds a fresh instance
 * and merges the whole array into it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RankBoardList extends MessageNano {
    public RankBoard[] list;

    public RankBoardList() {
        clear();
    }

    public RankBoardList clear() {
        // An empty array rather than null lets mergeFrom start appending at length 0.
        list = RankBoard.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public RankBoardList mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Looks ahead to count consecutive tag-10 entries so the array grows once per
                    // run. For example, 4 existing boards and 2 new entries give a 6-slot array
                    // with slots 4 and 5 filled from input.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    RankBoard[] newArray = new RankBoard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RankBoard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new RankBoard();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                RankBoard element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                RankBoard element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message. The
     * result is always a new instance, never shared between calls.
     */
    public static RankBoardList parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RankBoardList(), data);
    }
}
