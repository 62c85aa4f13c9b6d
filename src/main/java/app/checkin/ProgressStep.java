/*
 * Pairs two integers, strategy and progress, as fields 1 and 2 of a protocol buffer message, and
 * supplies a shared empty array for containers that hold a list of steps. Zero values are omitted
 * when writing, and mergeFrom reads tags 8 and 16, both varints.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProgressStep extends MessageNano {
    public ProgressStep() {
        clear();
    }

    public int strategy;
    public int progress;

    /**
     * A lazily created zero-length array, declared volatile so that a thread seeing it non-null
     * also sees it fully built.
     */
    public static volatile ProgressStep[] emptyCache;

    /**
     * Uses double-checked locking. The unlocked read skips the lock once the array exists, and the
     * second check under the shared library lock stops two threads from each creating one. Every
     * caller gets the same instance, which can be shared because a zero-length array has no slots
     * to change.
     */
    public static ProgressStep[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new ProgressStep[0];
                }
            }
        }
        return emptyCache;
    }

    public ProgressStep clear() {
        strategy = 0;
        progress = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public ProgressStep mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    strategy = input.readInt32();
                    break;
                }
                case 16: {
                    progress = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (strategy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, strategy);
        }
        if (progress != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, progress);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (strategy != 0) {
            output.writeInt32(1, strategy);
        }
        if (progress != 0) {
            output.writeInt32(2, progress);
        }
        super.writeTo(output);
    }
}
