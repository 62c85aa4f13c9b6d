/*
 * Pairs a nested GroupBaseDetail message (field 1) with two int32 counts and an owner flag (fields
 * 2 to 4) in the nano wire format. mergeFrom reads tags until the input ends and creates the
 * nested object only when its field appears. computeSerializedSize and writeTo skip the nested
 * message when it is null and skip the scalars when they hold their defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupMemberInfo extends MessageNano {
    /**
     * This zero-length array is shared and created lazily by emptyArray; volatile makes the write
     * done inside the lock visible to threads that read the field without locking.
     */
    public static volatile GroupMemberInfo[] _emptyArray;
    public GroupBaseDetail baseDetail;
    public int memberNum;
    public int trendNum;
    public boolean isOwner;

    public static GroupMemberInfo[] emptyArray() {
        // This is double-checked locking: the outer test avoids taking the lock once the array
        // exists, and the inner test stops two threads that both saw null from each creating an
        // array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GroupMemberInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GroupMemberInfo() {
        clear();
    }

    public GroupMemberInfo clear() {
        baseDetail = null;
        memberNum = 0;
        trendNum = 0;
        isOwner = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public GroupMemberInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // Tag 10 is field 1 with length-delimited wire type (1 * 8 + 2). An existing instance
            // is reused, so when the field appears twice the second occurrence is merged into the
            // same GroupBaseDetail instead of replacing it.
            if (tag == 10) {
                if (baseDetail == null) {
                    baseDetail = new GroupBaseDetail();
                }
                input.readMessage(baseDetail);
            } else if (tag == 16) {
                memberNum = input.readInt32();
            } else if (tag == 24) {
                trendNum = input.readInt32();
            } else if (tag == 32) {
                isOwner = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (baseDetail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, baseDetail);
        }
        if (memberNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, memberNum);
        }
        if (trendNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, trendNum);
        }
        if (isOwner) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, isOwner);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (baseDetail != null) {
            output.writeMessage(1, baseDetail);
        }
        if (memberNum != 0) {
            output.writeInt32(2, memberNum);
        }
        if (trendNum != 0) {
            output.writeInt32(3, trendNum);
        }
        if (isOwner) {
            output.writeBool(4, isOwner);
        }
        super.writeTo(output);
    }
}
