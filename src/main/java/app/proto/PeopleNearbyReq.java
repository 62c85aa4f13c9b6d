/*
 * Wraps one optional GeoAddress message as field 1 and converts it to and from the protobuf nano
 * wire format. A null info means absent: it is neither counted nor written, and clear() returns
 * the object to that state. mergeFrom creates the GeoAddress the first time field 1 arrives and
 * merges any later field-1 record into that same object. The parseFrom helpers start from a fresh
 * instance.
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
 * The player's place, for the people-nearby list.
 */
public final class PeopleNearbyReq extends MessageNano {
    private static volatile PeopleNearbyReq[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array under InternalNano.LAZY_INIT_LOCK, rechecking
     * null inside the lock.
     */
    public static PeopleNearbyReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PeopleNearbyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GeoAddress info;

    public PeopleNearbyReq() {
        clear();
    }

    public PeopleNearbyReq clear() {
        info = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // The size is 1 tag byte, the varint length of the nested message and its body, so a
        // 20-byte GeoAddress adds 22.
        if (info != null) {
            _size += CodedOutputByteBufferNano.computeMessageSize(1, info);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (info != null) {
            output.writeMessage(1, info);
        }
        super.writeTo(output);
    }

    @Override
    public PeopleNearbyReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // default sits before case 10, but each case ends in break or return, so the order
                // of the labels does not change the result.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing info is reused, so a second field-1 record is merged into the
                    // first by GeoAddress's own mergeFrom rather than replacing it.
                    if (info == null) {
                        info = new GeoAddress();
                    }
                    input.readMessage(info);
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static PeopleNearbyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PeopleNearbyReq(), data);
    }

    public static PeopleNearbyReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new PeopleNearbyReq().mergeFrom(input);
    }
}
