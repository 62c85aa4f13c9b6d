/*
 * Carries a package name, a product id and a purchase token as three string fields of a
 * protobuf-nano message. mergeFrom reads tags 10, 18 and 26 into fields 1 to 3 until end of input.
 * computeSerializedSize and writeTo skip any empty string with matching checks, so an empty string
 * and an unset field encode identically.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PurchaseRecord extends MessageNano {
    public String packageName;

    public String productID;

    public String purchaseToken;

    public PurchaseRecord() {
        reset();
    }

    public PurchaseRecord reset() {
        this.packageName = "";
        this.productID = "";
        this.purchaseToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PurchaseRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated tag overwrites
                    // the earlier value.
                    case 10:
                        this.packageName = input.readString();
                        break;
                    case 18:
                        this.productID = input.readString();
                        break;
                    case 26:
                        this.purchaseToken = input.readString();
                        break;
                    default:
                        // An unknown tag is skipped; parsing stops early only when
                        // parseUnknownField returns false.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.packageName.equals("")) {
            // E.g. a 40-character ASCII packageName adds 1 tag byte + 1 length byte + 40 = 42
            // bytes. Lengths of 128 or more need a 2-byte length varint.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
        }
        if (!this.productID.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.productID);
        }
        if (!this.purchaseToken.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.purchaseToken);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.packageName.equals("")) {
            output.writeString(1, this.packageName);
        }
        if (!this.productID.equals("")) {
            output.writeString(2, this.productID);
        }
        if (!this.purchaseToken.equals("")) {
            output.writeString(3, this.purchaseToken);
        }
        super.writeTo(output);
    }

}
