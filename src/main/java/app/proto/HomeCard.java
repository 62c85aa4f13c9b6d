/*
 * A five-string protobuf nano message, plus a shared empty array that list fields can start from.
 * The constructor calls reset so every string begins as "". This matters because writeTo and
 * computeSerializedSize call equals on each field and leave out empty ones. Both methods must test
 * the same conditions, or the size given to the output buffer would not match the bytes written.
 * mergeFrom maps tags 10 to 42 back onto fields 1 to 5.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HomeCard extends MessageNano {

    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built array assigned
     * inside the lock in getEmptyArray.
     */
    public static volatile HomeCard[] _emptyArray;
    public String title;
    public String featureImg;
    public String featureText;
    public String backgroundImg;
    public String router;

    /**
     * Double-checked locking. The unlocked check skips the lock after first use, and the second
     * check inside the lock stops two racing threads from each creating an array. Every caller
     * shares the same zero-length array, which has no slots to change.
     */
    public static HomeCard[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomeCard() {
        super();
        reset();
    }

    public HomeCard reset() {
        title = "";
        featureImg = "";
        featureText = "";
        backgroundImg = "";
        router = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.featureImg.equals("")) {
            output.writeString(2, this.featureImg);
        }
        if (!this.featureText.equals("")) {
            output.writeString(3, this.featureText);
        }
        if (!this.backgroundImg.equals("")) {
            output.writeString(4, this.backgroundImg);
        }
        if (!this.router.equals("")) {
            output.writeString(5, this.router);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.featureImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.featureImg);
        }
        if (!this.featureText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.featureText);
        }
        if (!this.backgroundImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.backgroundImg);
        }
        if (!this.router.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.router);
        }
        return size;
    }

    @Override
    public HomeCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Strings use wire type 2, so tags 10, 18, 26, 34 and 42 are fields 1 through 5. If a
            // field appears twice, the later value overwrites the earlier one.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.readString();
                    break;
                case 18:
                    this.featureImg = input.readString();
                    break;
                case 26:
                    this.featureText = input.readString();
                    break;
                case 34:
                    this.backgroundImg = input.readString();
                    break;
                case 42:
                    this.router = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and parsing continues. A false return, given for
                    // an end-group tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
