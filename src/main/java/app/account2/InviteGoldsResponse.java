/*
 * Holds a list of FriendGoldInfo records plus a 64-bit total as a protobuf nano message. Each list
 * entry is written as a separate field-1 embedded message, and mergeFrom appends incoming entries
 * to any already held rather than replacing them.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InviteGoldsResponse extends MessageNano {
    public FriendGoldInfo[] inviteGolds;
    public long total;

    public InviteGoldsResponse() {
        this.clear();
    }

    public InviteGoldsResponse clear() {
        // The shared empty array stands in for an empty list, so clearing allocates nothing.
        this.inviteGolds = FriendGoldInfo.emptyArray();
        this.total = 0L;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        if (this.inviteGolds != null && this.inviteGolds.length > 0) {
            for(i = 0; i < this.inviteGolds.length; ++i) {
                FriendGoldInfo element = this.inviteGolds[i];
                // Null entries are skipped here and in computeSerializedSize alike; writeMessage
                // prefixes each element with its cached size, so the size pass must have run first
                // for the lengths to be right.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        if (this.total != 0L) {
            output.writeInt64(2, this.total);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i;
        if (this.inviteGolds != null && this.inviteGolds.length > 0) {
            for(i = 0; i < this.inviteGolds.length; ++i) {
                FriendGoldInfo element = this.inviteGolds[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        if (this.total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.total);
        }

        return size;
    }

    public InviteGoldsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10:
                    // Counts how many field-1 entries follow back to back, starting with this one,
                    // so the array grows once per run; for example 2 held entries and 3
                    // consecutive incoming ones give a 5-slot array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.inviteGolds == null ? 0 : this.inviteGolds.length;
                    FriendGoldInfo[] newArray = new FriendGoldInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.inviteGolds, 0, newArray, 0, i);
                    }

                    // Every slot but the last reads a message and then consumes the next tag,
                    // which the count showed is another 10; the last slot leaves the following tag
                    // for the loop's own readTag. In the example, slots 2 and 3 consume a tag and
                    // slot 4 does not.
                    while(i < newArray.length - 1) {
                        newArray[i] = new FriendGoldInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new FriendGoldInfo();
                    input.readMessage(newArray[i]);
                    this.inviteGolds = newArray;
                    break;
                case 16:
                    this.total = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
