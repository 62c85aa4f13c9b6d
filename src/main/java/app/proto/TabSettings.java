/*
 * Holds a list of MainTab messages as repeated field 1 and a rememberChoose flag as field 2.
 * writeTo and computeSerializedSize skip null tabs and a false flag alike, so the size matches the
 * bytes written. mergeFrom appends parsed tabs after any already in tabList and overwrites the
 * flag each time tag 16 appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TabSettings extends MessageNano {
    public MainTab[] tabList;
    public boolean rememberChoose;

    public TabSettings() {
        this.reset();
    }

    public TabSettings reset() {
        // This default array is never written into; mergeFrom swaps in a new array when tabs
        // arrive.
        this.tabList = MainTab.emptyArray();
        this.rememberChoose = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tabList != null && this.tabList.length > 0) {
            for(int i = 0; i < this.tabList.length; ++i) {
                MainTab element = this.tabList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        // Only true is written, so a false flag and an absent flag read back the same.
        if (this.rememberChoose) {
            output.writeBool(2, this.rememberChoose);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i;
        MainTab element;
        if (this.tabList != null && this.tabList.length > 0) {
            for(i = 0; i < this.tabList.length; ++i) {
                element = this.tabList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        if (this.rememberChoose) {
            // A true flag costs 2 bytes: a one-byte tag of 16 and a one-byte value.
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.rememberChoose);
        }

        return size;
    }

    @Override
    public TabSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the consecutive field-1 entries ahead without consuming them, so
                    // existing tabs stay at the front of the grown array.
                    length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    oldLength = this.tabList == null ? 0 : this.tabList.length;
                    newLength = length + oldLength;
                    MainTab[] newArray = new MainTab[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.tabList, 0, newArray, 0, oldLength);
                    }

                    // Each tab but the last is followed by readTag, which consumes the next tab's
                    // tag. With no tabs held and 2 incoming, index 0 reads a message and a tag,
                    // and index 1 reads only its message, so the loop's readTag sees the next
                    // field.
                    for(index = oldLength; index < newLength - 1; ++index) {
                        newArray[index] = new MainTab();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }

                    newArray[index] = new MainTab();
                    input.readMessage(newArray[index]);
                    this.tabList = newArray;
                    break;
                case 16:
                    // Tag 16 is field 2 as a varint; any later occurrence overwrites this value.
                    this.rememberChoose = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
