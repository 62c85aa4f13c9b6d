/*
 * A protobuf nano message pairing a repeated FeedPost list (field 1) with an int moduleType (field
 * 2). parseFrom merges bytes into a fresh instance. mergeFrom appends runs of posts to the current
 * list and stores only moduleType values it recognizes. writeTo and computeSerializedSize both
 * skip null posts and a zero moduleType, so the size used for the buffer agrees with the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModuleListResponse extends MessageNano {

    public FeedPost[] list;
    public int moduleType;

    public ModuleListResponse() {
        reset();
    }

    public ModuleListResponse reset() {
        this.list = FeedPost.emptyArray();
        this.moduleType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ModuleListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts consecutive tag-10 entries from the current one, then rewinds. For
                // example, an empty list plus a run of 3 gives 3 slots. Slots 0 and 1 are each
                // followed by readTag to consume the next tag 10, and slot 2 is read last, leaving
                // the following tag for the top of the loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = 0;
                if (this.list == null) {
                    i = 0;
                } else {
                    i = this.list.length;
                }
                FeedPost[] newArray = new FeedPost[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                // Existing posts stay at the front, so posts from later runs or later merges land
                // after them in arrival order.
                while (i < newArray.length - 1) {
                    newArray[i] = new FeedPost();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new FeedPost();
                input.readMessage(newArray[i]);
                this.list = newArray;
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The value is always consumed from the stream, but only 0 through 14 are stored.
                // Any other number, negatives included, is dropped and moduleType keeps its
                // previous value; for example, 20 leaves a fresh object at 0.
                int value = input.readInt32();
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
                        this.moduleType = value;
                        break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            int i = 0;
            while (true) {
                FeedPost[] feedPostArr = this.list;
                if (i >= feedPostArr.length) {
                    break;
                }
                FeedPost element = feedPostArr[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        // 0 is the default and is not written, so a received 0 and an absent field decode alike.
        if (this.moduleType != 0) {
            output.writeInt32(2, this.moduleType);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            int i = 0;
            while (true) {
                FeedPost[] feedPostArr = this.list;
                if (i >= feedPostArr.length) {
                    break;
                }
                FeedPost element = feedPostArr[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        if (this.moduleType != 0) {
            // For the values 1 to 14 that parsing accepts, this adds two bytes: one tag byte (16)
            // and one varint byte.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.moduleType);
        }
        return size;
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the data is not well-formed protobuf.
     */
    public static ModuleListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ModuleListResponse(), data);
    }
}
