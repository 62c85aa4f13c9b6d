/*
 * Stores six string fields, numbered 1 to 6, and moves them between the object and the protobuf
 * nano wire format. Every field is a length-delimited string, so each tag is the field number
 * shifted left three bits plus wire type 2. writeTo and computeSerializedSize apply the same
 * non-empty test in the same field order, which keeps the cached size equal to the bytes written.
 * mergeFrom fills fields from tags until end of input and skips anything it does not recognise.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One tab of the hall's bottom bar as the server configures it (an element of
 * TabSettings.tabList): the tab's key (the hall's tab names: "ent", "follow", "message", "rank",
 * "community", "person"), its text, its icons and its text colours. Fields at their default are
 * not written.
 */
public final class MainTab extends MessageNano {

    /**
     * Created once by emptyArray. It is volatile so that other threads see the finished array once
     * it is published.
     */
    private static volatile MainTab[] _emptyArray;

    public static MainTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Checked a second time inside the lock, so two threads racing past the first
                    // check still produce a single array.
                    _emptyArray = new MainTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public String tabName;
    public String tabText;
    public String tabSelectedImg;
    public String tabUnSelectedImg;
    public String tabSelectedTextColor;
    public String tabUnSelectedTextColor;

    public MainTab() {
        clear();
    }

    public MainTab clear() {
        // Fields reset to "" rather than null, because writeTo and computeSerializedSize call
        // equals("") on each one.
        tabName = "";
        tabText = "";
        tabSelectedImg = "";
        tabUnSelectedImg = "";
        tabSelectedTextColor = "";
        tabUnSelectedTextColor = "";
        // -1 tells MessageNano the cached size is stale and must be recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in order 1 to 6. A null field throws NullPointerException here, so an
        // absent value must be kept as "".
        if (!tabName.equals("")) {
            output.writeString(1, tabName);
        }
        if (!tabText.equals("")) {
            output.writeString(2, tabText);
        }
        if (!tabSelectedImg.equals("")) {
            output.writeString(3, tabSelectedImg);
        }
        if (!tabUnSelectedImg.equals("")) {
            output.writeString(4, tabUnSelectedImg);
        }
        if (!tabSelectedTextColor.equals("")) {
            output.writeString(5, tabSelectedTextColor);
        }
        if (!tabUnSelectedTextColor.equals("")) {
            output.writeString(6, tabUnSelectedTextColor);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must mirror writeTo field for field. A tabName of "abc" adds 1 tag byte, 1 length byte
        // and 3 data bytes, 5 in all, while "" adds 0.
        if (!tabName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, tabName);
        }
        if (!tabText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, tabText);
        }
        if (!tabSelectedImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, tabSelectedImg);
        }
        if (!tabUnSelectedImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, tabUnSelectedImg);
        }
        if (!tabSelectedTextColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, tabSelectedTextColor);
        }
        if (!tabUnSelectedTextColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, tabUnSelectedTextColor);
        }
        return size;
    }

    @Override
    public MainTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2, (1 << 3) | 2. The following cases step by 8
                // for fields 2 to 6. A field that appears twice keeps its last value.
                case 10:
                    tabName = input.readString();
                    break;
                case 18:
                    tabText = input.readString();
                    break;
                case 26:
                    tabSelectedImg = input.readString();
                    break;
                case 34:
                    tabUnSelectedImg = input.readString();
                    break;
                case 42:
                    tabSelectedTextColor = input.readString();
                    break;
                case 50:
                    tabUnSelectedTextColor = input.readString();
                    break;
                // Unknown fields are skipped and dropped, and so is a known number sent with
                // another wire type. A false return ends the merge.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
