/*
 * Decodes and encodes a protobuf nano message holding a flag, a string, and two repeated message
 * lists: HomeNavTab entries in field 2 and ButtonEntry entries in field 4. reset sets non-null
 * defaults, including shared empty arrays, so after construction the equals call on md5 and the
 * length checks on the arrays always have objects to test. mergeFrom appends runs of repeated
 * entries to those already held. computeSerializedSize and writeTo apply the same skip rules
 * (false flag, empty string, empty array, null element), so the precomputed size matches the
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HomeConfig extends MessageNano {

    public boolean isRemember;
    public HomeNavTab[] navList;
    public String md5;
    public ButtonEntry[] buttons;

    public HomeConfig() {
        reset();
    }

    public HomeConfig reset() {
        this.isRemember = false;
        this.navList = HomeNavTab.getEmptyArray();
        this.md5 = "";
        this.buttons = ButtonEntry.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public HomeConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. readBool treats any nonzero varint as true.
            if (tag == 8) {
                this.isRemember = input.readBool();
            } else if (tag == 18) {
                // Counts the run of consecutive tag-18 entries, including the current one, and
                // rewinds, so the array grows once per run. For example, 1 existing tab plus a run
                // of 2 gives 3 slots: slot 0 is copied, slot 1 is read and followed by readTag,
                // and slot 2 is read last.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = 0;
                if (this.navList == null) {
                    i = 0;
                } else {
                    i = this.navList.length;
                }
                HomeNavTab[] newArray = new HomeNavTab[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.navList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new HomeNavTab();
                    input.readMessage(newArray[i]);
                    // This readTag consumes the next tag 18 of the run. Without it, the next
                    // readMessage would treat the tag bytes as message data.
                    input.readTag();
                    i++;
                }
                // The last element of the run is read without readTag, so the outer loop reads the
                // following tag itself.
                newArray[i] = new HomeNavTab();
                input.readMessage(newArray[i]);
                this.navList = newArray;
            } else if (tag == 26) {
                this.md5 = input.readString();
            } else if (tag != 34) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Field 4 uses the same append scheme with its own counters, so nav tabs and
                // buttons arriving in interleaved runs each keep their arrival order within their
                // own array.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int i2 = 0;
                if (this.buttons == null) {
                    i2 = 0;
                } else {
                    i2 = this.buttons.length;
                }
                ButtonEntry[] newArray2 = new ButtonEntry[(arrayLength2 + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.buttons, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new ButtonEntry();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new ButtonEntry();
                input.readMessage(newArray2[i2]);
                this.buttons = newArray2;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A false flag is the default and is left out. A true flag costs one tag byte plus one
        // value byte.
        if (this.isRemember) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isRemember);
        }
        if (this.navList != null && this.navList.length > 0) {
            int i = 0;
            while (true) {
                HomeNavTab[] homeNavTabArr = this.navList;
                if (i >= homeNavTabArr.length) {
                    break;
                }
                HomeNavTab homeNavTab = homeNavTabArr[i];
                // Null slots are skipped here and in writeTo alike, so gaps in the array do not
                // break the match between size and output.
                if (homeNavTab != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, homeNavTab);
                }
                i++;
            }
        }
        if (!this.md5.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
        }
        if (this.buttons != null && this.buttons.length > 0) {
            int i2 = 0;
            while (true) {
                ButtonEntry[] buttonEntryArr = this.buttons;
                if (i2 >= buttonEntryArr.length) {
                    break;
                }
                ButtonEntry buttonEntry = buttonEntryArr[i2];
                if (buttonEntry != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, buttonEntry);
                }
                i2++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isRemember) {
            output.writeBool(1, this.isRemember);
        }
        if (this.navList != null && this.navList.length > 0) {
            int i = 0;
            while (true) {
                HomeNavTab[] homeNavTabArr = this.navList;
                if (i >= homeNavTabArr.length) {
                    break;
                }
                HomeNavTab element = homeNavTabArr[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        if (!this.md5.equals("")) {
            output.writeString(3, this.md5);
        }
        if (this.buttons != null && this.buttons.length > 0) {
            int i2 = 0;
            while (true) {
                ButtonEntry[] buttonEntryArr = this.buttons;
                if (i2 >= buttonEntryArr.length) {
                    break;
                }
                ButtonEntry element2 = buttonEntryArr[i2];
                if (element2 != null) {
                    output.writeMessage(4, element2);
                }
                i2++;
            }
        }
        super.writeTo(output);
    }
}
