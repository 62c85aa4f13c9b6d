/*
 * A protocol buffer nano message that declares no fields. Reading consumes every field of the
 * input and keeps none, so writing adds nothing beyond what the base class writes. Both parseFrom
 * methods merge input into a fresh instance. getEmptyArray hands out one shared zero-length array,
 * made on first use.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One price of a player's skill (PlayerSkillInfo.pHomeSkillPrice). No caller reads a field of it,
 * so it declares none; what it carries is skipped on reading.
 */
public final class SkillPrice extends MessageNano {
    private static volatile SkillPrice[] _emptyArray;

    public static SkillPrice[] getEmptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock means two threads that both pass the first
                // check still make only one array; the volatile field makes the stored array
                // visible to other threads.
                if (_emptyArray == null) {
                    _emptyArray = new SkillPrice[0];
                }
            }
        }
        return _emptyArray;
    }

    public SkillPrice() {
        clear();
    }

    public SkillPrice clear() {
        // -1 marks the size as not yet computed, so the next size request computes it again.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public SkillPrice mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input has ended.
                case 0:
                    return this;
                default: {
                    // Each field is skipped rather than stored. false means an end-group tag was
                    // read, so reading stops there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SkillPrice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SkillPrice(), data);
    }

    public static SkillPrice parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new SkillPrice().mergeFrom(input);
    }
}
