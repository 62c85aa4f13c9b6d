/*
 * Defines a protobuf-nano response carrying a repeated list of FeedPost messages, one nested
 * GroupInfo3 message, a boolean flag, a status code limited to 0 through 4, and an int32 count.
 * mergeFrom reads tags until a zero tag or an unknown tag it cannot skip. It appends list runs and
 * merges repeated groupInfo occurrences into a single object. computeSerializedSize and writeTo
 * apply the same presence tests in field order 1 to 5, so the reported size matches the output.
 * parseFrom parses a complete byte array into a new instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupApplyResponse extends MessageNano {
    public app.proto.FeedPost[] list;
    public app.proto.GroupInfo3 groupInfo;
    public boolean collection;
    public int status;
    public int applyingNum;

    public GroupApplyResponse() {
        this.reset();
    }

    public GroupApplyResponse reset() {
        this.list = app.proto.FeedPost.emptyArray();
        // A null groupInfo counts as absent: it is neither sized nor written until it is assigned
        // or parsed.
        this.groupInfo = null;
        this.collection = false;
        this.status = 0;
        this.applyingNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GroupApplyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                case 0: {
                    return this;
                }
                case 10: {
                    // For example, an empty list and a run of 4 field-1 entries yield a 4-slot
                    // array. Slots 0 to 2 are each followed by a readTag that consumes the next
                    // entry's tag, and slot 3 is read last so the outer loop fetches the following
                    // tag.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    FeedPost[] newArray = new FeedPost[i + length];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new FeedPost();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new FeedPost();
                    input.readMessage(newArray[i]);
                    // The array is replaced only after every element parses; if readMessage
                    // throws, list still holds the old array.
                    this.list = newArray;
                    break;
                }
                // Tag 18 is field 2, length-delimited. An existing object is reused, so a second
                // occurrence, or a groupInfo set before parsing, is merged into rather than
                // replaced.
                case 18: {
                    if (this.groupInfo == null) {
                        this.groupInfo = new GroupInfo3();
                    }
                    input.readMessage(this.groupInfo);
                    break;
                }
                case 24: {
                    this.collection = input.readBool();
                    break;
                }
                case 32: {
                    // Values outside 0 to 4 are consumed but ignored, so a 9 on the wire leaves
                    // status as it was.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.status = value;
                        }
                    }
                    break;
                }
                case 40: {
                    // Read as a plain int32 varint, not zigzag, matching the int32 size and write
                    // calls for field 5.
                    this.applyingNum = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null slots in list are skipped here and in writeTo, so they do not appear in the output
        // and the two methods stay in step.
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; ++i) {
                FeedPost element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.groupInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.groupInfo);
        }
        if (this.collection) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.collection);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
        }
        if (this.applyingNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.applyingNum);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; ++i) {
                FeedPost element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.groupInfo != null) {
            output.writeMessage(2, this.groupInfo);
        }
        if (this.collection) {
            output.writeBool(3, this.collection);
        }
        if (this.status != 0) {
            output.writeInt32(4, this.status);
        }
        if (this.applyingNum != 0) {
            output.writeInt32(5, this.applyingNum);
        }
        super.writeTo(output);
    }

    public static GroupApplyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom parses the whole array and reports malformed input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new GroupApplyResponse(), data);
    }
}
