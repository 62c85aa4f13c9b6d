/*
 * A protobuf nano message wrapping a repeated HomeCard field, field 1. parseFrom merges bytes into
 * a fresh instance. mergeFrom appends each run of consecutive cards to the array it already holds
 * rather than replacing it, so merging twice accumulates cards. writeTo and computeSerializedSize
 * walk the same array and both skip null slots, which keeps the computed size consistent with the
 * written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HomeCardList extends MessageNano {

    public HomeCard[] list;

    public HomeCardList() {
        reset();
    }

    public HomeCardList reset() {
        this.list = HomeCard.getEmptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public HomeCardList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The library counts how many field-1 tags follow back to back, starting with the
                // one just read, then rewinds. This lets the messages be read in one pass into an
                // array sized once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = 0;
                if (this.list == null) {
                    i = 0;
                } else {
                    i = this.list.length;
                }
                // For example, with two cards held and a run of three, the new array has 5 slots.
                // Indices 0 and 1 are copied. Indices 2 and 3 are read, each followed by readTag
                // to consume the next field-1 tag. Index 4 is read last without readTag, so the
                // outer loop reads the tag after the run.
                HomeCard[] newArray = new HomeCard[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new HomeCard();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new HomeCard();
                input.readMessage(newArray[i]);
                this.list = newArray;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            int i = 0;
            while (true) {
                HomeCard[] homeCardArr = this.list;
                if (i >= homeCardArr.length) {
                    break;
                }
                HomeCard element = homeCardArr[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list == null || this.list.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            HomeCard[] homeCardArr = this.list;
            if (i >= homeCardArr.length) {
                return size;
            }
            HomeCard element = homeCardArr[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
            i++;
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not well-formed protobuf.
     */
    public static HomeCardList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeCardList(), data);
    }
}
