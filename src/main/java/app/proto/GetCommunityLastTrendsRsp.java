/*
 * Carries a repeated list of FeedPost messages as field 1 and converts it to and from the protobuf
 * wire format. computeSerializedSize and writeTo test the same conditions, so the counted size
 * matches the bytes written. mergeFrom appends parsed posts to any list already present, and
 * parseFrom merges into a fresh instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A player's latest trends, newest first.
 */
public final class GetCommunityLastTrendsRsp extends MessageNano {
    /**
     * Volatile so the double-checked lock in emptyArray publishes a fully built array to other
     * threads.
     */
    private static volatile GetCommunityLastTrendsRsp[] _emptyArray;

    public static GetCommunityLastTrendsRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetCommunityLastTrendsRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public FeedPost[] list;

    public GetCommunityLastTrendsRsp() {
        clear();
    }

    /**
     * Resets list to the shared zero-length array; a cachedSize of -1 marks the size as not yet
     * computed.
     */
    public GetCommunityLastTrendsRsp clear() {
        list = FeedPost.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // Null slots are skipped here and in writeTo alike; an empty or null list adds nothing.
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                FeedPost element = list[i];
                if (element != null) {
                    _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                FeedPost element = list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public GetCommunityLastTrendsRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false return, caused by an end-group tag, ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Tag 10 is field 1 length-delimited, (1 << 3) | 2. The run of identical tags
                    // is counted without being consumed, so arrayLength is at least 1 and the
                    // array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = list == null ? 0 : list.length;
                    FeedPost[] newArray = new FeedPost[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(list, 0, newArray, 0, i);
                    }
                    // Every post but the last is followed by the next post's tag, which readTag
                    // consumes.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FeedPost();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new FeedPost();
                    input.readMessage(newArray[i]);
                    list = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes make the library throw InvalidProtocolBufferNanoException.
     */
    public static GetCommunityLastTrendsRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetCommunityLastTrendsRsp(), data);
    }

    public static GetCommunityLastTrendsRsp parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new GetCommunityLastTrendsRsp().mergeFrom(input);
    }
}
