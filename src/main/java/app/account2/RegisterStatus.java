/*
 * Carries one boolean registration flag and converts it to and from the protobuf nano wire format.
 * False is the wire default, so an instance holding false serializes to no bytes, and a missing
 * field parses as false on a cleared instance.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RegisterStatus extends MessageNano {
    public boolean isRegister;

    public RegisterStatus() {
        clear();
    }

    public RegisterStatus clear() {
        this.isRegister = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RegisterStatus mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.isRegister = codedInputByteBufferNano.readBool();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean isRegister = this.isRegister;
        // Adds the flag's tagged size only when it is true, matching the check in writeTo.
        return isRegister ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(1, isRegister) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean isRegister = this.isRegister;
        if (isRegister) {
            codedOutputByteBufferNano.writeBool(1, isRegister);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
