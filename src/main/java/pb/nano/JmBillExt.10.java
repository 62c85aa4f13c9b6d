package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmBillExt {

    final class JmBillOrderMsgNotifyIntReq extends MessageNano {
        private static volatile JmBillOrderMsgNotifyIntReq[] _emptyArray;
        public String orderId;
        public long playerId;
        public long toPlayerId;

        /**
         * The constructor calls clear() so that orderId starts as "" and never null, which the
         * equals checks in writeTo and computeSerializedSize depend on.
         */
        public JmBillOrderMsgNotifyIntReq() {
            clear();
        }

        public static JmBillOrderMsgNotifyIntReq[] emptyArray() {
            // This is double-checked locking. The field is volatile, so a thread that sees it
            // non-null also sees the fully built array. All instances share one zero-length array,
            // which can be used as an empty repeated-field value.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderMsgNotifyIntReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * This throws InvalidProtocolBufferNanoException on truncated or malformed bytes. An empty
         * array yields a message with all fields at their defaults.
         */
        public static JmBillOrderMsgNotifyIntReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillOrderMsgNotifyIntReq) MessageNano.mergeFrom(new JmBillOrderMsgNotifyIntReq(), data);
        }

        public static JmBillOrderMsgNotifyIntReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillOrderMsgNotifyIntReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillOrderMsgNotifyIntReq clear() {
            this.orderId = "";
            this.playerId = 0L;
            this.toPlayerId = 0L;
            // Setting -1 drops the cached size, so the next getSerializedSize call recomputes it.
            // Any code that changes a field after the size was read must not rely on the old
            // cached value, because writeMessage in an enclosing message uses it as the length
            // prefix.
            this.cachedSize = -1;
            return this;
        }

        /**
         * This must count exactly the bytes writeTo emits, with the same default-skipping tests.
         * For example, orderId "ab" and playerId 300 give 1+1+2 for the string plus 1+2 for the
         * varint, 7 bytes in all.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            long toPlayerId = this.toPlayerId;
            // A negative toPlayerId is not skipped and costs 1 tag byte plus 10 varint bytes,
            // because int64 varints sign-extend to 64 bits.
            return toPlayerId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, toPlayerId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Empty strings and zero numbers are never written, so a receiver cannot tell 0 or ""
            // from an absent field. A null orderId throws a NullPointerException here and in
            // computeSerializedSize; clear() sets "" rather than null.
            if (!this.orderId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.orderId);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                codedOutputByteBufferNano.writeInt64(2, playerId);
            }
            long toPlayerId = this.toPlayerId;
            if (toPlayerId != 0) {
                codedOutputByteBufferNano.writeInt64(3, toPlayerId);
            }
            // The base class contribution is written last, after the known fields in field-number
            // order, matching the order counted in computeSerializedSize.
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * This does not clear first. Fields absent from the input keep their current values, and a
         * field seen twice takes its last value. parseFrom avoids carry-over by starting from a
         * fresh instance.
         */
        public JmBillOrderMsgNotifyIntReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // readTag returns 0 at the end of the input or of the current length limit, which
                // ends a normal parse.
                if (readTag == 0) {
                    return this;
                }
                // Tags are (field number << 3) | wire type. Here 10 is field 1 as a
                // length-delimited string, 16 is field 2 as a varint and 24 is field 3 as a
                // varint. A field with the right number but the wrong wire type, such as tag 8 or
                // 18, falls through to the unknown-field branch and is skipped.
                if (readTag == 10) {
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (readTag == 16) {
                    this.playerId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 24) {
                    this.toPlayerId = codedInputByteBufferNano.readInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillOrderMsgNotifyIntRes extends MessageNano {
        private static volatile JmBillOrderMsgNotifyIntRes[] _emptyArray;

        public JmBillOrderMsgNotifyIntRes() {
            clear();
        }

        public static JmBillOrderMsgNotifyIntRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderMsgNotifyIntRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderMsgNotifyIntRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillOrderMsgNotifyIntRes) MessageNano.mergeFrom(new JmBillOrderMsgNotifyIntRes(), data);
        }

        public static JmBillOrderMsgNotifyIntRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillOrderMsgNotifyIntRes().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * This message has no fields, so only the cached size is reset. Its serialized form is
         * empty, and any input fields are skipped.
         */
        public JmBillOrderMsgNotifyIntRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every tag is unknown here, so each field in the input is skipped until the end or an
         * end-group tag.
         */
        public JmBillOrderMsgNotifyIntRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmDispatchWindowEnterReq extends MessageNano {
        private static volatile JmDispatchWindowEnterReq[] _emptyArray;
        public int dispatchType;

        public JmDispatchWindowEnterReq() {
            clear();
        }

        public static JmDispatchWindowEnterReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowEnterReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmDispatchWindowEnterReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmDispatchWindowEnterReq) MessageNano.mergeFrom(new JmDispatchWindowEnterReq(), data);
        }

        public static JmDispatchWindowEnterReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmDispatchWindowEnterReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmDispatchWindowEnterReq clear() {
            this.dispatchType = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int dispatchType = this.dispatchType;
            // dispatchType is int32, but a negative value is still encoded as a 10-byte
            // sign-extended varint, plus 1 tag byte, 11 bytes in all.
            return dispatchType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, dispatchType) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int dispatchType = this.dispatchType;
            if (dispatchType != 0) {
                codedOutputByteBufferNano.writeInt32(1, dispatchType);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmDispatchWindowEnterReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint. readInt32 keeps only the low 32 bits of the
                // decoded value.
                if (readTag == 8) {
                    this.dispatchType = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmDispatchWindowPush extends MessageNano {
        private static volatile JmDispatchWindowPush[] _emptyArray;

        public JmDispatchWindowPush() {
            clear();
        }

        public static JmDispatchWindowPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmDispatchWindowPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmDispatchWindowPush) MessageNano.mergeFrom(new JmDispatchWindowPush(), data);
        }

        public static JmDispatchWindowPush parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmDispatchWindowPush().mergeFrom(codedInputByteBufferNano);
        }

        public JmDispatchWindowPush clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmDispatchWindowPush mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmIfDispatchWindowReq extends MessageNano {
        private static volatile JmIfDispatchWindowReq[] _emptyArray;

        public JmIfDispatchWindowReq() {
            clear();
        }

        public static JmIfDispatchWindowReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIfDispatchWindowReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIfDispatchWindowReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmIfDispatchWindowReq) MessageNano.mergeFrom(new JmIfDispatchWindowReq(), data);
        }

        public static JmIfDispatchWindowReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIfDispatchWindowReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmIfDispatchWindowReq clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmIfDispatchWindowReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmIfDispatchWindowRes extends MessageNano {
        private static volatile JmIfDispatchWindowRes[] _emptyArray;
        public int nextUnix;

        public JmIfDispatchWindowRes() {
            clear();
        }

        public static JmIfDispatchWindowRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIfDispatchWindowRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIfDispatchWindowRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmIfDispatchWindowRes) MessageNano.mergeFrom(new JmIfDispatchWindowRes(), data);
        }

        public static JmIfDispatchWindowRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIfDispatchWindowRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmIfDispatchWindowRes clear() {
            this.nextUnix = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int nextUnix = this.nextUnix;
            // A zero nextUnix is not sent and reads back as 0. A value that does not fit in 32
            // bits cannot be held in this field.
            return nextUnix != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, nextUnix) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int nextUnix = this.nextUnix;
            if (nextUnix != 0) {
                codedOutputByteBufferNano.writeInt32(1, nextUnix);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmIfDispatchWindowRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.nextUnix = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillInfoReq extends MessageNano {
        private static volatile JmBillInfoReq[] _emptyArray;
        public String orderId;

        /**
         * clear() sets orderId to "", so writeTo can call equals on it without a null check.
         */
        public JmBillInfoReq() {
            clear();
        }

        public static JmBillInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillInfoReq) MessageNano.mergeFrom(new JmBillInfoReq(), data);
        }

        public static JmBillInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillInfoReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillInfoReq clear() {
            this.orderId = "";
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            return !this.orderId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.orderId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.orderId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.orderId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmBillInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // A repeated field 1 in the input overwrites orderId, so the last occurrence
                    // wins.
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillInfoRes extends MessageNano {
        private static volatile JmBillInfoRes[] _emptyArray;
        public JmBillOrder order;

        public JmBillInfoRes() {
            clear();
        }

        public static JmBillInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillInfoRes) MessageNano.mergeFrom(new JmBillInfoRes(), data);
        }

        public static JmBillInfoRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillInfoRes().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * A null order means field 1 is absent. writeTo and computeSerializedSize both skip it on
         * null.
         */
        public JmBillInfoRes clear() {
            this.order = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmBillOrder jmBillOrder = this.order;
            // A null order writes nothing. An order whose own fields are all defaults still costs
            // 2 bytes, the tag and a zero length, and parses back as a non-null empty JmBillOrder.
            return jmBillOrder != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, jmBillOrder) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmBillOrder jmBillOrder = this.order;
            if (jmBillOrder != null) {
                codedOutputByteBufferNano.writeMessage(1, jmBillOrder);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmBillInfoRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // An existing order is reused, so a second field-1 entry in the input merges
                    // into the same JmBillOrder instead of replacing it. Call clear() first for a
                    // full replacement.
                    if (this.order == null) {
                        this.order = new JmBillOrder();
                    }
                    // readMessage reads a length prefix and limits parsing of the nested message
                    // to that many bytes, so a short or malformed nested message raises an
                    // IOException instead of consuming the outer fields.
                    codedInputByteBufferNano.readMessage(this.order);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillClanComplaintReq extends MessageNano {
        private static volatile JmBillClanComplaintReq[] _emptyArray;
        public String orderId;
        public long servantId;

        public JmBillClanComplaintReq() {
            clear();
        }

        public static JmBillClanComplaintReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillClanComplaintReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillClanComplaintReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillClanComplaintReq) MessageNano.mergeFrom(new JmBillClanComplaintReq(), data);
        }

        public static JmBillClanComplaintReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillClanComplaintReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillClanComplaintReq clear() {
            this.orderId = "";
            this.servantId = 0L;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            long servantId = this.servantId;
            // servantId is written only when non-zero. Values 1 to 127 cost 2 bytes with the tag,
            // and negative values cost 11 bytes.
            return servantId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, servantId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.orderId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.orderId);
            }
            long servantId = this.servantId;
            if (servantId != 0) {
                codedOutputByteBufferNano.writeInt64(2, servantId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmBillClanComplaintReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (readTag == 16) {
                    this.servantId = codedInputByteBufferNano.readInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmDispatchWindowEnterRes extends MessageNano {
        private static volatile JmDispatchWindowEnterRes[] _emptyArray;
        public long roomId;

        public JmDispatchWindowEnterRes() {
            clear();
        }

        public static JmDispatchWindowEnterRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowEnterRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmDispatchWindowEnterRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmDispatchWindowEnterRes) MessageNano.mergeFrom(new JmDispatchWindowEnterRes(), data);
        }

        public static JmDispatchWindowEnterRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmDispatchWindowEnterRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmDispatchWindowEnterRes clear() {
            this.roomId = 0L;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long roomId = this.roomId;
            return roomId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, roomId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long roomId = this.roomId;
            if (roomId != 0) {
                codedOutputByteBufferNano.writeInt64(1, roomId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmDispatchWindowEnterRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint, read as a full 64-bit value.
                if (readTag == 8) {
                    this.roomId = codedInputByteBufferNano.readInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
}
