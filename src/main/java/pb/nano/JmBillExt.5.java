package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds bill-related request and response messages. Each nested class encodes and decodes itself
 * in the protobuf nano wire format.
 */
public interface JmBillExt {

    /**
     * Complaint request. orderId (1) and content (2) are strings, and picture (3) is a repeated
     * string. complaintType (4) and status (5) are int32 values that parsing limits to fixed sets.
     */
    final class JmOrderComplaintReq extends MessageNano {
        private static volatile JmOrderComplaintReq[] _emptyArray;
        public String orderId;
        public String content;
        public int complaintType;
        public String[] picture;
        public int status;

        public JmOrderComplaintReq() {
            clear();
        }

        /**
         * Returns one shared zero-length array. The volatile field plus the second null check
         * under the lock mean only one instance is created and every thread sees it fully built.
         */
        public static JmOrderComplaintReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to its default. A cachedSize of -1 marks the size as not yet
         * computed, so a reused instance is measured again before its next write.
         */
        public JmOrderComplaintReq clear() {
            orderId = "";
            content = "";
            // A shared empty array instead of null lets callers iterate without a null check.
            // mergeFrom copies this array and appends to it.
            picture = WireFormatNano.EMPTY_STRING_ARRAY;
            complaintType = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Empty strings are not written. An empty orderId and an absent one therefore encode
            // identically.
            if (!orderId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, orderId);
            }
            if (!content.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, content);
            }
            // Null entries are skipped here and in writeTo alike. The two must stay in step, or
            // the written length disagrees with the computed size.
            String[] picture = this.picture;
            if (picture != null && picture.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.picture.length; i++) {
                    String pic = this.picture[i];
                    if (pic != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(pic);
                    }
                }
                computeSerializedSize += dataSize;
                // Every picture element carries its own tag. Tag 26 (field 3, wire type 2) fits in
                // one byte, so this adds one byte per non-null entry. For example, pictures "a"
                // and "bc" give 2 + 3 = 5 data bytes plus 2 tag bytes, 7 in total.
                computeSerializedSize += dataCount * 1;
            }
            int complaintType = this.complaintType;
            if (complaintType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, complaintType);
            }
            int status = this.status;
            // status is the last field. A value of 0 adds nothing, matching writeTo.
            return status != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, status) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending number order 1 to 5. Every skip condition here
            // mirrors one in computeSerializedSize, so the bytes written equal the computed size.
            if (!orderId.equals("")) {
                output.writeString(1, orderId);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            String[] picture = this.picture;
            if (picture != null && picture.length > 0) {
                for (int i = 0; i < this.picture.length; i++) {
                    String pic = this.picture[i];
                    if (pic != null) {
                        output.writeString(3, pic);
                    }
                }
            }
            int complaintType = this.complaintType;
            if (complaintType != 0) {
                output.writeInt32(4, complaintType);
            }
            int status = this.status;
            if (status != 0) {
                output.writeInt32(5, status);
            }
            // Runs after the numbered fields, so any base-class output comes last.
            super.writeTo(output);
        }

        @Override
        public JmOrderComplaintReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until end of input (tag 0), or until parseUnknownField refuses a tag,
            // such as an end-group tag. Each scalar field overwrites its earlier value; picture
            // appends.
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // A tag is (field number << 3) | wire type. 10, 18 and 26 are fields 1–3 as
                    // length-delimited; 32 and 40 are fields 4 and 5 as varints. A known field
                    // number arriving with a different wire type falls through to
                    // parseUnknownField and is skipped.
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 26) {
                                if (readTag != 32) {
                                    if (readTag != 40) {
                                        if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                            return this;
                                        }
                                    } else {
                                        // Only 0–15 and 21–38 are kept. Any other value, including
                                        // 16–20 and negatives, is read and then dropped, and
                                        // status keeps whatever it held before.
                                        int type = input.readInt32();
                                        switch (type) {
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                            case 7:
                                            case 8:
                                            case 9:
                                            case 10:
                                            case 11:
                                            case 12:
                                            case 13:
                                            case 14:
                                            case 15:
                                            case 21:
                                            case 22:
                                            case 23:
                                            case 24:
                                            case 25:
                                            case 26:
                                            case 27:
                                            case 28:
                                            case 29:
                                            case 30:
                                            case 31:
                                            case 32:
                                            case 33:
                                            case 34:
                                            case 35:
                                            case 36:
                                            case 37:
                                            case 38:
                                                this.status = type;
                                                break;
                                        }
                                    }
                                } else {
                                    // Only 0, 1 and 2 are kept. Any other value is consumed and
                                    // discarded, and complaintType keeps its previous value.
                                    int type2 = input.readInt32();
                                    switch (type2) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            this.complaintType = type2;
                                            break;
                                    }
                                }
                            } else {
                                // getRepeatedFieldArrayLength counts how many consecutive tag-26
                                // entries start at this point, including the current one, without
                                // consuming them. The new array holds the old entries plus the new
                                // ones, so a second merge appends instead of replacing. For
                                // example, 2 existing pictures and 3 incoming ones give an array
                                // of length 5, with the old two first.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                                String[] oldPictures = this.picture;
                                int length = oldPictures == null ? 0 : oldPictures.length;
                                int newLength = arrayLength + length;
                                String[] tempArray = new String[newLength];
                                if (length != 0) {
                                    System.arraycopy(oldPictures, 0, tempArray, 0, length);
                                }
                                // The readTag between elements consumes the tag-26 prefix of the
                                // next element. The last element is read without it, so the outer
                                // loop reads the tag that follows the run itself.
                                while (length < newLength - 1) {
                                    tempArray[length] = input.readString();
                                    input.readTag();
                                    length++;
                                }
                                tempArray[length] = input.readString();
                                this.picture = tempArray;
                            }
                        } else {
                            this.content = input.readString();
                        }
                    } else {
                        this.orderId = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Starts from a freshly cleared instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static JmOrderComplaintReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintReq(), data);
        }

        public static JmOrderComplaintReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the end of the given input, so the caller bounds the message.
            return new JmOrderComplaintReq().mergeFrom(input);
        }
    }

    /**
     * Profit response with five int64 fields numbered 1 to 5, all varint encoded. A zero value is
     * never written, and a negative one takes ten bytes.
     */
    final class JmOrderProfitRes extends MessageNano {
        private static volatile JmOrderProfitRes[] _emptyArray;
        public long tick;
        public long finishTick;
        public long progressTick;
        public long totalTick;
        public long refundTick;

        public JmOrderProfitRes() {
            clear();
        }

        public static JmOrderProfitRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderProfitRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All five counters return to 0, which is also what an empty message decodes to.
         */
        public JmOrderProfitRes clear() {
            tick = 0L;
            finishTick = 0L;
            progressTick = 0L;
            totalTick = 0L;
            refundTick = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long tick = this.tick;
            if (tick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, tick);
            }
            long finishTick = this.finishTick;
            if (finishTick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, finishTick);
            }
            long progressTick = this.progressTick;
            if (progressTick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, progressTick);
            }
            long totalTick = this.totalTick;
            if (totalTick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, totalTick);
            }
            long refundTick = this.refundTick;
            return refundTick != 0L ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(5, refundTick) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long tick = this.tick;
            if (tick != 0L) {
                output.writeInt64(1, tick);
            }
            long finishTick = this.finishTick;
            if (finishTick != 0L) {
                output.writeInt64(2, finishTick);
            }
            long progressTick = this.progressTick;
            if (progressTick != 0L) {
                output.writeInt64(3, progressTick);
            }
            long totalTick = this.totalTick;
            if (totalTick != 0L) {
                output.writeInt64(4, totalTick);
            }
            long refundTick = this.refundTick;
            if (refundTick != 0L) {
                output.writeInt64(5, refundTick);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderProfitRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with wire type 0. A repeated
                    // occurrence overwrites the earlier value.
                    if (readTag != 8) {
                        if (readTag != 16) {
                            if (readTag != 24) {
                                if (readTag != 32) {
                                    if (readTag != 40) {
                                        if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                            return this;
                                        }
                                    } else {
                                        this.refundTick = input.readInt64();
                                    }
                                } else {
                                    this.totalTick = input.readInt64();
                                }
                            } else {
                                this.progressTick = input.readInt64();
                            }
                        } else {
                            this.finishTick = input.readInt64();
                        }
                    } else {
                        this.tick = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderProfitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderProfitRes(), data);
        }

        public static JmOrderProfitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderProfitRes().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. It relies on the base class for its size and output, so it encodes
     * to an empty message.
     */
    final class JmOrderProfitReq extends MessageNano {
        private static volatile JmOrderProfitReq[] _emptyArray;

        public JmOrderProfitReq() {
            clear();
        }

        public static JmOrderProfitReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderProfitReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderProfitReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field it meets, so any well-formed input leaves the instance unchanged.
         */
        @Override
        public JmOrderProfitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderProfitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderProfitReq(), data);
        }

        public static JmOrderProfitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderProfitReq().mergeFrom(input);
        }
    }

    /**
     * Logs response: type (1), progressList (2), finishList (3) and nextIndex (4). Both lists hold
     * nested JmBillNewOrder messages.
     */
    final class JmOrderLogsRes extends MessageNano {
        private static volatile JmOrderLogsRes[] _emptyArray;
        public JmBillNewOrder[] finishList;
        public JmBillNewOrder[] progressList;
        public int type;
        public int nextIndex;

        public JmOrderLogsRes() {
            clear();
        }

        public static JmOrderLogsRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderLogsRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both lists start as the shared empty JmBillNewOrder array, so merging appends to zero
         * entries.
         */
        public JmOrderLogsRes clear() {
            type = 0;
            progressList = JmBillNewOrder.emptyArray();
            finishList = JmBillNewOrder.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            // Null entries are skipped here and in writeTo alike. Each non-null entry adds its
            // tag, a length prefix and the nested message size.
            JmBillNewOrder[] progressList = this.progressList;
            // finishIndex is declared here but used only by the finishList loop below.
            int finishIndex = 0;
            if (progressList != null && progressList.length > 0) {
                int progressIndex = 0;
                while (true) {
                    JmBillNewOrder[] progressOrders = this.progressList;
                    if (progressIndex >= progressOrders.length) {
                        break;
                    }
                    JmBillNewOrder progressOrder = progressOrders[progressIndex];
                    if (progressOrder != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, progressOrder);
                    }
                    progressIndex++;
                }
            }
            JmBillNewOrder[] finishList = this.finishList;
            if (finishList != null && finishList.length > 0) {
                while (true) {
                    JmBillNewOrder[] finishOrders = this.finishList;
                    if (finishIndex >= finishOrders.length) {
                        break;
                    }
                    JmBillNewOrder finishOrder = finishOrders[finishIndex];
                    if (finishOrder != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, finishOrder);
                    }
                    finishIndex++;
                }
            }
            int nextIndex = this.nextIndex;
            // nextIndex of 0 is omitted, so a zero and an unset value read back the same.
            return nextIndex != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, nextIndex) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            // Fields are written in number order: type, progressList, finishList, nextIndex. Each
            // condition must match the one in computeSerializedSize.
            JmBillNewOrder[] progressList = this.progressList;
            int finishIndex = 0;
            if (progressList != null && progressList.length > 0) {
                int progressIndex = 0;
                while (true) {
                    JmBillNewOrder[] progressOrders = this.progressList;
                    if (progressIndex >= progressOrders.length) {
                        break;
                    }
                    JmBillNewOrder progressOrder = progressOrders[progressIndex];
                    if (progressOrder != null) {
                        output.writeMessage(2, progressOrder);
                    }
                    progressIndex++;
                }
            }
            JmBillNewOrder[] finishList = this.finishList;
            if (finishList != null && finishList.length > 0) {
                while (true) {
                    JmBillNewOrder[] finishOrders = this.finishList;
                    if (finishIndex >= finishOrders.length) {
                        break;
                    }
                    JmBillNewOrder finishOrder = finishOrders[finishIndex];
                    if (finishOrder != null) {
                        output.writeMessage(3, finishOrder);
                    }
                    finishIndex++;
                }
            }
            int nextIndex = this.nextIndex;
            if (nextIndex != 0) {
                output.writeInt32(4, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderLogsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tag 8 is type, 18 is progressList, 26 is finishList and 32 is nextIndex. Any
                    // other tag is skipped.
                    if (readTag != 8) {
                        if (readTag != 18) {
                            if (readTag != 26) {
                                if (readTag != 32) {
                                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.nextIndex = input.readInt32();
                                }
                            } else {
                                // Uses the same append scheme as picture. Each element is a fresh
                                // JmBillNewOrder filled by readMessage, and the readTag between
                                // elements consumes the next tag-26 prefix.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                                JmBillNewOrder[] oldFinishList = this.finishList;
                                int length = oldFinishList == null ? 0 : oldFinishList.length;
                                int newLength = arrayLength + length;
                                JmBillNewOrder[] tempArray = new JmBillNewOrder[newLength];
                                if (length != 0) {
                                    System.arraycopy(oldFinishList, 0, tempArray, 0, length);
                                }
                                while (length < newLength - 1) {
                                    tempArray[length] = new JmBillNewOrder();
                                    input.readMessage(tempArray[length]);
                                    input.readTag();
                                    length++;
                                }
                                tempArray[length] = new JmBillNewOrder();
                                input.readMessage(tempArray[length]);
                                this.finishList = tempArray;
                            }
                        } else {
                            // Same append scheme for progressList under tag 18. Entries already
                            // present stay at the front.
                            int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            JmBillNewOrder[] oldProgressList = this.progressList;
                            int length2 = oldProgressList == null ? 0 : oldProgressList.length;
                            int newLength2 = arrayLength2 + length2;
                            JmBillNewOrder[] tempArray2 = new JmBillNewOrder[newLength2];
                            if (length2 != 0) {
                                System.arraycopy(oldProgressList, 0, tempArray2, 0, length2);
                            }
                            while (length2 < newLength2 - 1) {
                                tempArray2[length2] = new JmBillNewOrder();
                                input.readMessage(tempArray2[length2]);
                                input.readTag();
                                length2++;
                            }
                            tempArray2[length2] = new JmBillNewOrder();
                            input.readMessage(tempArray2[length2]);
                            this.progressList = tempArray2;
                        }
                    } else {
                        // Only 0–6 are kept. Other values are consumed and dropped, leaving type
                        // unchanged.
                        int type = input.readInt32();
                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.type = type;
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderLogsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderLogsRes(), data);
        }

        public static JmOrderLogsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderLogsRes().mergeFrom(input);
        }
    }

    /**
     * Logs request: type (1, limited to 0–6 when parsed), nextIndex (2) and targetId (3, int64).
     */
    final class JmOrderLogsReq extends MessageNano {
        private static volatile JmOrderLogsReq[] _emptyArray;
        public int type;
        public int nextIndex;
        public long targetId;

        public JmOrderLogsReq() {
            clear();
        }

        public static JmOrderLogsReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderLogsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderLogsReq clear() {
            type = 0;
            nextIndex = 0;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            int nextIndex = this.nextIndex;
            if (nextIndex != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            long targetId = this.targetId;
            // targetId of 0 adds nothing, matching the skip in writeTo.
            return targetId != 0L ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, targetId) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            int nextIndex = this.nextIndex;
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            long targetId = this.targetId;
            if (targetId != 0L) {
                output.writeInt64(3, targetId);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderLogsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tags 8, 16 and 24 are fields 1 to 3 as varints. Each later occurrence
                    // overwrites the earlier one.
                    if (readTag != 8) {
                        if (readTag != 16) {
                            if (readTag != 24) {
                                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                    return this;
                                }
                            } else {
                                this.targetId = input.readInt64();
                            }
                        } else {
                            this.nextIndex = input.readInt32();
                        }
                    } else {
                        // Same 0–6 restriction as the response type. Out-of-range values leave
                        // type as it was.
                        int type = input.readInt32();
                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.type = type;
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderLogsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderLogsReq(), data);
        }

        public static JmOrderLogsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderLogsReq().mergeFrom(input);
        }
    }
}
