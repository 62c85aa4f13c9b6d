/*
 * Describes a product with four strings, a float money value and an int32 gold amount, as a
 * protobuf-nano message. A shared zero-length array is created on first request under the
 * library's lazy-init lock. mergeFrom maps tags 10 to 48 onto fields 1 to 6. computeSerializedSize
 * and writeTo skip empty strings, a zero float and a zero int with identical checks, so the
 * reported size matches the written bytes.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProductInfo extends MessageNano {
    /**
     * Volatile, so a thread that sees a non-null value from the unlocked check also sees the fully
     * built array.
     */
    public static volatile ProductInfo[] instances;

    public String productId;

    public String packageName;

    public String platform;

    public String name;

    public float money;

    public int gold;

    // Lazily creates the shared empty array
    public static ProductInfo[] getInstances() {
        // Double-checked: the first test avoids locking once the array is set. The second stops
        // two threads that both saw null from each creating an array, so all callers share one
        // instance.
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new ProductInfo[0];
                }
            }
        }
        return instances;
    }

    public ProductInfo() {
        reset();
    }

    public ProductInfo reset() {
        this.platform = "";
        this.productId = "";
        this.money = 0.0f;
        this.packageName = "";
        this.name = "";
        this.gold = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ProductInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 10:
                        this.productId = input.readString();
                        break;
                    case 18:
                        this.packageName = input.readString();
                        break;
                    case 26:
                        this.platform = input.readString();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    // Tag 45 is field 5 with 32-bit fixed wire type (5 << 3 | 5), so the float
                    // always takes 4 bytes after its tag.
                    case 45:
                        this.money = input.readFloat();
                        break;
                    case 48:
                        this.gold = input.readInt32();
                        break;
                    default:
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
        if (!this.productId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.productId);
        }
        if (!this.packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.packageName);
        }
        if (!this.platform.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.platform);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        // Comparing bit patterns means -0.0f, which has its sign bit set, is written while +0.0f
        // is skipped; a NaN money value is also written. Each written float costs 1 tag byte + 4 =
        // 5 bytes.
        if (Float.floatToIntBits(this.money) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.money);
        }
        if (this.gold != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(6, this.gold);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.productId.equals("")) {
            output.writeString(1, this.productId);
        }
        if (!this.packageName.equals("")) {
            output.writeString(2, this.packageName);
        }
        if (!this.platform.equals("")) {
            output.writeString(3, this.platform);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (Float.floatToIntBits(this.money) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(5, this.money);
        }
        if (this.gold != 0) {
            output.writeInt32(6, this.gold);
        }
        super.writeTo(output);
    }

}
