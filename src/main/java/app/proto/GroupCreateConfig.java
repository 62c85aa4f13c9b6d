/*
 * Holds eight scalar settings as a protobuf-nano message and converts them to and from the wire
 * format. The constructor runs clear(), so every field starts at zero, false or the empty string.
 * mergeFrom reads tags until the input ends and overwrites a field each time its tag appears.
 * computeSerializedSize and writeTo walk the fields in the same order with the same
 * skip-if-default tests, so the byte count they predict matches what is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupCreateConfig extends MessageNano {

    /**
     * These travel as wire fields 1 to 8 in declaration order. A field left at its default is
     * never written, so reading it back yields the default again.
     */
    public int wealthLv;
    public int charmLv;
    public int andOr;
    public int maxActiveGroupNum;
    public int maxGroupMemberNum;
    public boolean showCreateButton;
    public long invitedInvalidTime;
    public String createMsg;

    public GroupCreateConfig() {
        clear();
    }

    public GroupCreateConfig clear() {
        this.wealthLv = 0;
        this.charmLv = 0;
        this.andOr = 0;
        this.maxActiveGroupNum = 0;
        this.maxGroupMemberNum = 0;
        this.showCreateButton = false;
        this.invitedInvalidTime = 0L;
        this.createMsg = "";
        // A value of -1 marks the serialized size as not yet computed, so the next getCachedSize
        // call recomputes it instead of reusing a stale count.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GroupCreateConfig mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type. For
            // example, 56 = 7<<3|0 is a varint for invitedInvalidTime. readTag returns 0 at the
            // end of input, which the case 0 branch turns into a normal return.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Placing default before the other cases does not change which case matches.
                // Unknown tags are skipped, not stored; if parseUnknownField returns false,
                // parsing stops with whatever has been read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.wealthLv = input.readInt32();
                    break;
                case 16:
                    this.charmLv = input.readInt32();
                    break;
                case 24:
                    this.andOr = input.readInt32();
                    break;
                case 32:
                    this.maxActiveGroupNum = input.readInt32();
                    break;
                case 40:
                    this.maxGroupMemberNum = input.readInt32();
                    break;
                case 48:
                    this.showCreateButton = input.readBool();
                    break;
                case 56:
                    this.invitedInvalidTime = input.readInt64();
                    break;
                // 66 = 8<<3|2 marks a length-delimited field, so readString consumes a length
                // prefix and then that many bytes.
                case 66:
                    this.createMsg = input.readString();
                    break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For wealthLv = 5, the size is one tag byte plus one varint byte, 2 in total. A negative
        // int32 is sign-extended and costs ten value bytes.
        if (this.wealthLv != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.wealthLv);
        }
        if (this.charmLv != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.charmLv);
        }
        if (this.andOr != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.andOr);
        }
        if (this.maxActiveGroupNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxActiveGroupNum);
        }
        if (this.maxGroupMemberNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.maxGroupMemberNum);
        }
        if (this.showCreateButton) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.showCreateButton);
        }
        if (this.invitedInvalidTime != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(7, this.invitedInvalidTime);
        }
        // createMsg must be non-null whenever the message is sized or written, because equals is
        // called on it.
        if (!this.createMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.createMsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // This must emit exactly the fields counted by computeSerializedSize, or the precomputed
        // size no longer matches the bytes written.
        if (this.wealthLv != 0) {
            output.writeInt32(1, this.wealthLv);
        }
        if (this.charmLv != 0) {
            output.writeInt32(2, this.charmLv);
        }
        if (this.andOr != 0) {
            output.writeInt32(3, this.andOr);
        }
        if (this.maxActiveGroupNum != 0) {
            output.writeInt32(4, this.maxActiveGroupNum);
        }
        if (this.maxGroupMemberNum != 0) {
            output.writeInt32(5, this.maxGroupMemberNum);
        }
        if (this.showCreateButton) {
            output.writeBool(6, this.showCreateButton);
        }
        if (this.invitedInvalidTime != 0L) {
            output.writeInt64(7, this.invitedInvalidTime);
        }
        if (!this.createMsg.equals("")) {
            output.writeString(8, this.createMsg);
        }
        // The base-class output comes after the message's own fields, mirroring the
        // super.computeSerializedSize call that began the size count.
        super.writeTo(output);
    }
}
