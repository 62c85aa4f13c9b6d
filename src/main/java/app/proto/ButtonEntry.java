/*
 * Holds two string fields, buttonIcon (field 1) and router (field 2), and reads and writes them in
 * protobuf nano wire format. Empty strings are the defaults and are neither counted nor written,
 * so an entry with both fields empty adds no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ButtonEntry extends MessageNano {

    public static volatile ButtonEntry[] cache;
    public String buttonIcon;
    public String router;

    public ButtonEntry() {
        reset();
    }

    /**
     * Returns one zero-length array, created on first use under the library's lazy-init lock. The
     * second null check inside the lock stops two threads that both passed the first check from
     * each creating one. The field is volatile, so other threads see the stored reference.
     */
    public static ButtonEntry[] emptyArray() {
        if (cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new ButtonEntry[0];
                }
            }
        }
        return cache;
    }

    public ButtonEntry reset() {
        buttonIcon = "";
        router = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public ButtonEntry mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                buttonIcon = input.readString();
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                router = input.readString();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        if (!buttonIcon.equals("")) {
            computeSize += CodedOutputByteBufferNano.computeStringSize(1, buttonIcon);
        }
        return !router.equals("") ? computeSize + CodedOutputByteBufferNano.computeStringSize(2, router) : computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (!buttonIcon.equals("")) {
            output.writeString(1, buttonIcon);
        }
        if (!router.equals("")) {
            output.writeString(2, router);
        }
        super.writeTo(output);
    }
}
