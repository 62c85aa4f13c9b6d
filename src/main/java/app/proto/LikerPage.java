/*
 * Holds one page of RoomEntry messages in likers as repeated field 1, plus an int32 nextIndex as
 * field 2. Null likers and a zero nextIndex are left out by both writeTo and
 * computeSerializedSize, which keeps the size in step with the output. mergeFrom appends parsed
 * likers after those already held and overwrites nextIndex, so an object that is parsed twice
 * without reset accumulates entries.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LikerPage extends MessageNano {
    public RoomEntry[] likers;
    public int nextIndex;

    public LikerPage() {
        this.reset();
    }

    public LikerPage reset() {
        // mergeFrom replaces this default with a new array rather than writing into it.
        this.likers = RoomEntry.emptyArray();
        this.nextIndex = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.likers != null && this.likers.length > 0) {
            for(int i = 0; i < this.likers.length; ++i) {
                RoomEntry element = this.likers[i];
                if (element != null) {
                    // Each RoomEntry is written as field 1 with a length prefix, so one with a
                    // 3-byte body adds 1+1+3=5 bytes.
                    output.writeMessage(1, element);
                }
            }
        }

        // A zero nextIndex is not written; a negative one would cost ten bytes as a sign-extended
        // varint.
        if (this.nextIndex != 0) {
            output.writeInt32(2, this.nextIndex);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i;
        RoomEntry element;
        if (this.likers != null && this.likers.length > 0) {
            for(i = 0; i < this.likers.length; ++i) {
                element = this.likers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        if (this.nextIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
        }

        return size;
    }

    @Override
    public LikerPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            int length;
            int oldLength;
            int newLength;
            int index;
            switch(tag) {
                case 10:
                    // Counts the run of consecutive field-1 entries without consuming them, so the
                    // new array holds old likers first, then new ones.
                    length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    oldLength = this.likers == null ? 0 : this.likers.length;
                    newLength = length + oldLength;
                    RoomEntry[] newArray = new RoomEntry[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.likers, 0, newArray, 0, oldLength);
                    }

                    // The readTag after each entry but the last consumes the next entry's tag.
                    // With 2 likers held and 2 incoming, newLength is 4: index 2 reads a message
                    // and a tag, and index 3 reads only its message, leaving the next field's tag
                    // for the loop.
                    for(index = oldLength; index < newLength - 1; ++index) {
                        newArray[index] = new RoomEntry();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }

                    newArray[index] = new RoomEntry();
                    input.readMessage(newArray[index]);
                    this.likers = newArray;
                    break;
                case 16:
                    this.nextIndex = input.readInt32();
                    break;
                default:
                    // Unrecognised fields are skipped and not kept, and a false result ends
                    // parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
