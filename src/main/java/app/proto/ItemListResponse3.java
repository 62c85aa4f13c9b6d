/*
 * Defines a protobuf-nano message holding one repeated field, number 1, of GroupMemberInfo
 * messages in the array named item. Parsing grows the array by each run of field-1 entries and
 * keeps any entries already present. It finishes on a zero tag or on an unknown tag that cannot be
 * skipped. Sizing and writing emit the non-null entries in array order under identical checks.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListResponse3 extends MessageNano {
    public app.proto.GroupMemberInfo[] item;

    public ItemListResponse3() {
        this.reset();
    }

    public ItemListResponse3 reset() {
        this.item = app.proto.GroupMemberInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ItemListResponse3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                default: {
                    // Any other tag is skipped, so fields this class does not declare are dropped
                    // rather than kept.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                case 0: {
                    return this;
                }
                case 10: {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // For example, item holding 1 entry plus a run of 2 gives a 3-slot array. Slot
                    // 0 is copied, slot 1 is parsed and followed by a readTag that consumes slot
                    // 2's tag, and then slot 2 is parsed.
                    int i = this.item == null ? 0 : this.item.length;
                    GroupMemberInfo[] newArray = new GroupMemberInfo[i + length];
                    if (i != 0) {
                        System.arraycopy(this.item, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new GroupMemberInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new GroupMemberInfo();
                    input.readMessage(newArray[i]);
                    this.item = newArray;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.item != null && this.item.length > 0) {
            for (int i = 0; i < this.item.length; ++i) {
                GroupMemberInfo element = this.item[i];
                if (element != null) {
                    // For each entry, computeMessageSize counts the tag, the length varint and the
                    // nested message's own size.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.item != null && this.item.length > 0) {
            for (int i = 0; i < this.item.length; ++i) {
                GroupMemberInfo element = this.item[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
