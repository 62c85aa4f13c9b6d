/*
 * Wraps a list of ProductInfo messages as repeated embedded field 1 (tag 10) of a protobuf nano
 * message. reset fills the list with whatever ProductInfo.getInstances returns, and mergeFrom
 * appends each parsed run after those entries rather than replacing them. computeSerializedSize
 * and writeTo walk the list in the same order and skip null elements, so the computed size matches
 * the bytes written.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RechargeIapConfig extends MessageNano {
    public ProductInfo[] confRechargeIapList;

    public RechargeIapConfig() {
        reset();
    }

    public RechargeIapConfig reset() {
        // The array that getInstances returns becomes the starting list; mergeFrom copies it into
        // a new array before appending, so that returned array is never written to.
        confRechargeIapList = ProductInfo.getInstances();
        cachedSize = -1;
        return this;
    }

    @Override
    public RechargeIapConfig mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // A null list counts as empty, so parsing still works after a caller sets the
                    // field to null.
                    int oldLength = confRechargeIapList == null
                            ? 0
                            : confRechargeIapList.length;
                    int newLength = oldLength + i;
                    ProductInfo[] newArray = new ProductInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(confRechargeIapList, 0, newArray, 0, oldLength);
                    }
                    // With oldLength 1 and a run of 3, newLength is 4: index 0 is copied, indexes
                    // 1 and 2 are read here with readTag consuming each following tag 10, and
                    // index 3 is read last without it.
                    if (newLength - 1 > oldLength) {
                        for (int ii = oldLength; ii < newLength - 1; ii++) {
                            newArray[ii] = new ProductInfo();
                            input.readMessage(newArray[ii]);
                            input.readTag();
                        }
                    }
                    newArray[newLength - 1] = new ProductInfo();
                    input.readMessage(newArray[newLength - 1]);
                    confRechargeIapList = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (confRechargeIapList != null && confRechargeIapList.length > 0) {
            for (int i = 0; i < confRechargeIapList.length; i++) {
                ProductInfo element = confRechargeIapList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (confRechargeIapList != null && confRechargeIapList.length > 0) {
            for (int i = 0; i < confRechargeIapList.length; i++) {
                ProductInfo element = confRechargeIapList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

}
