package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Groups the order-operation and complaint messages. Classes nested in an interface are implicitly
 * public and static.
 */
public interface JmBillExt {

    /**
     * Request with four fields: status (1), id (2), dataType (3) and datas (4).
     */
    final class JmOrderOperationReq extends MessageNano {

        public int status;
        public String id;

        public int dataType;

        public byte[] datas;

        private static volatile JmOrderOperationReq[] _emptyArray;

        /**
         * Lazily creates one shared zero-length array using double-checked locking. The volatile
         * field makes the published array visible to other threads. Every class here repeats this
         * pattern.
         */
        public static JmOrderOperationReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderOperationReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderOperationReq() {
            clear();
        }

        /**
         * Resets every field to its wire default. cachedSize -1 marks the cached serialized size
         * as stale, so it will be recomputed.
         */
        public JmOrderOperationReq clear() {
            status = 0;
            id = "";
            dataType = 0;
            datas = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields equal to their default (0, "" or an empty array) are not written, so a reader
            // gets the same defaults back. Field order and conditions must match
            // computeSerializedSize exactly, or the cached size will disagree with the bytes
            // written.
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            // id must not be null; equals is called on it unguarded. The same holds for every
            // String field compared with "" in these classes.
            if (!this.id.equals("")) {
                output.writeString(2, this.id);
            }

            if (this.dataType != 0) {
                output.writeInt32(3, this.dataType);
            }

            // An empty datas array is treated as absent and not written.
            if (!Arrays.equals(this.datas, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.datas);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: status 5 costs 1 tag byte + 1 value byte = 2. A negative int32 is
            // sign-extended to a 10-byte varint, so -1 would cost 11. On read, negatives are then
            // rejected by the whitelist.
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.id);
            }

            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.dataType);
            }

            if (!Arrays.equals(this.datas, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.datas);
            }
            return size;
        }

        @Override
        public JmOrderOperationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags are (field number << 3) | wire type. 8 is field 1 varint, 18 is field 2
            // length-delimited, 24 is field 3 varint, 34 is field 4 length-delimited. A tag of 0
            // means the input is exhausted.
            int readTag = 0, readInt32;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 8) {
                    readInt32 = input.readInt32();
                    // Only these status values are accepted; 16 to 20, negatives and anything
                    // above 38 are dropped silently. A dropped value leaves status as it was
                    // before, not reset to 0. The same list is used in JmOrderOperationRes and
                    // should stay in step with it.
                    if (readInt32 == 0
                            || readInt32 == 1
                            || readInt32 == 2
                            || readInt32 == 3
                            || readInt32 == 4
                            || readInt32 == 5
                            || readInt32 == 6
                            || readInt32 == 7
                            || readInt32 == 8
                            || readInt32 == 9
                            || readInt32 == 10
                            || readInt32 == 11
                            || readInt32 == 12
                            || readInt32 == 13
                            || readInt32 == 14
                            || readInt32 == 15
                            || readInt32 == 21
                            || readInt32 == 22
                            || readInt32 == 23
                            || readInt32 == 24
                            || readInt32 == 25
                            || readInt32 == 26
                            || readInt32 == 27
                            || readInt32 == 28
                            || readInt32 == 29
                            || readInt32 == 30
                            || readInt32 == 31
                            || readInt32 == 32
                            || readInt32 == 33
                            || readInt32 == 34
                            || readInt32 == 35
                            || readInt32 == 36
                            || readInt32 == 37
                            || readInt32 == 38
                            ) {
                        this.status = readInt32;
                    }
                } else if (readTag == 18) {
                    this.id = input.readString();
                } else if (readTag == 24) {
                    readInt32 = input.readInt32();
                    // dataType accepts only 0 or 1; any other value is ignored and the previous
                    // value stays.
                    if (readInt32 == 0 || readInt32 == 1 ) {
                        this.dataType = readInt32;
                    }
                } else if (readTag == 34) {
                    this.datas = input.readBytes();
                }

                else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Parses a complete buffer into a fresh instance; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static JmOrderOperationReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderOperationReq(), data);
        }
        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static JmOrderOperationReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderOperationReq().mergeFrom(input);
        }
    }

    /**
     * Response carrying an optional order (field 2) and a status (field 1). The status uses the
     * same accepted values as the request.
     */
    final class JmOrderOperationRes extends MessageNano {

        public JmBillNewOrder order;
        public int status;

        private static volatile JmOrderOperationRes[] _emptyArray;

        public static JmOrderOperationRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderOperationRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderOperationRes() {
            clear();
        }

        public JmOrderOperationRes clear() {
            status = 0;
            // A null order means field 2 is absent and is not written.
            order = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.status != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.status != 0){
                output.writeInt32(1, this.status);
            }
            if (this.order != null) {
                output.writeMessage(2, this.order);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderOperationRes mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0, readInt32;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 8) {
                    readInt32 = input.readInt32();
                    // The status whitelist here matches JmOrderOperationReq's. An unlisted value
                    // keeps the previous status.
                    if (readInt32 == 0
                            || readInt32 == 1
                            || readInt32 == 2
                            || readInt32 == 3
                            || readInt32 == 4
                            || readInt32 == 5
                            || readInt32 == 6
                            || readInt32 == 7
                            || readInt32 == 8
                            || readInt32 == 9
                            || readInt32 == 10
                            || readInt32 == 11
                            || readInt32 == 12
                            || readInt32 == 13
                            || readInt32 == 14
                            || readInt32 == 15
                            || readInt32 == 21
                            || readInt32 == 22
                            || readInt32 == 23
                            || readInt32 == 24
                            || readInt32 == 25
                            || readInt32 == 26
                            || readInt32 == 27
                            || readInt32 == 28
                            || readInt32 == 29
                            || readInt32 == 30
                            || readInt32 == 31
                            || readInt32 == 32
                            || readInt32 == 33
                            || readInt32 == 34
                            || readInt32 == 35
                            || readInt32 == 36
                            || readInt32 == 37
                            || readInt32 == 38
                            ) {
                        this.status = readInt32;
                    }
                } else if (readTag == 18) {
                    // A repeated order field is merged into the existing instance rather than
                    // replacing it.
                    if (this.order == null) {
                        this.order = new JmBillNewOrder();
                    }
                    input.readMessage(this.order);
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderOperationRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderOperationRes(), data);
        }
        public static JmOrderOperationRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderOperationRes().mergeFrom(input);
        }
    }

    /**
     * Single-string message; an empty msg encodes to zero bytes.
     */
    final class JmRefuseMsg extends MessageNano {

        public String msg;

        private static volatile JmRefuseMsg[] _emptyArray;

        public static JmRefuseMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRefuseMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmRefuseMsg() {
            clear();
        }

        public JmRefuseMsg clear() {
            msg = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.msg.equals("")) {
                output.writeString(1, this.msg);
            }
            super.writeTo(output);
        }

        @Override
        public JmRefuseMsg mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 10) {
                    // Repeated occurrences overwrite, so the last msg read wins.
                    msg = input.readString();
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmRefuseMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRefuseMsg(), data);
        }
        public static JmRefuseMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRefuseMsg().mergeFrom(input);
        }
    }

    /**
     * 获取投诉,申诉进度请求数据
     */
    final class JmOrderComplaintResultReq extends MessageNano {

        // 订单ID
        public String orderId;

        private static volatile JmOrderComplaintResultReq[] _emptyArray;

        public static JmOrderComplaintResultReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintResultReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderComplaintResultReq() {
            clear();
        }

        public JmOrderComplaintResultReq clear() {
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderComplaintResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 10) {
                    orderId = input.readString();
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderComplaintResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintResultReq(), data);
        }
        public static JmOrderComplaintResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderComplaintResultReq().mergeFrom(input);
        }
    }

    /**
     * 获取投诉,申诉进度返回数据
     */
    final class JmOrderComplaintResultRes extends MessageNano {

        public JmBillNewOrder order;
        // 投诉,申诉内容
        public JmComplaintResult[] results;

        private static volatile JmOrderComplaintResultRes[] _emptyArray;

        public static JmOrderComplaintResultRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintResultRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderComplaintResultRes() {
            clear();
        }

        public JmOrderComplaintResultRes clear() {
            order = null;
            results = JmComplaintResult.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null ) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }

            // Null elements of results are skipped. Both this method and writeTo must skip the
            // same ones.
            if (this.results != null && this.results.length > 0) {
                for (int i = 0; i < this.results.length; i++) {
                    JmComplaintResult c = this.results[i];
                    if (c != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(2, c);
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null ) {
                output.writeMessage(1, this.order);
            }
            if (this.results != null && this.results.length > 0) {
                for (int i = 0; i < this.results.length; i++) {
                    JmComplaintResult c = this.results[i];
                    if (c != null)
                        output.writeMessage(2, c);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderComplaintResultRes mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0, i;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 10) {
                    // As with field 2 of JmOrderOperationRes, a second order occurrence merges
                    // into the first.
                    if (this.order == null) {
                        this.order = new JmBillNewOrder();
                    }
                    input.readMessage(this.order);
                } else if (readTag == 18) {
                    // Counts the run of consecutive tag-18 entries starting at the current one
                    // without consuming them. The count includes the entry whose tag was just
                    // read, so it is at least 1.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Merging appends to any entries already held: with 2 results present and 3
                    // consecutive tag-18 entries ahead, arr has length 5, the old 2 are copied,
                    // and slots 2 to 4 are read. Call clear() first to replace the list instead.
                    JmComplaintResult[] arr = new JmComplaintResult[i + (this.results == null ? 0 : this.results.length)];
                    if (this.results != null) {
                        System.arraycopy(this.results, 0, arr, 0, this.results.length);
                    }
                    i += (this.results == null ? 0 : this.results.length);
                    // Every entry but the last consumes the tag of the next entry right after it.
                    // The run was counted as consecutive, so that tag is known to be 18.
                    for (; i < arr.length - 1; i++) {
                        arr[i] = new JmComplaintResult();
                        input.readMessage(arr[i]);
                        input.readTag();
                    }
                    // The last entry leaves the following tag unread, because the outer loop's
                    // readTag() reads it next.
                    arr[i] = new JmComplaintResult();
                    input.readMessage(arr[i]);
                    this.results = arr;
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderComplaintResultRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintResultRes(), data);
        }
        public static JmOrderComplaintResultRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderComplaintResultRes().mergeFrom(input);
        }
    }

    /**
     * A complaint entry: num (1), content (2), pictures (3, repeated), updateTime (4, int64),
     * status (5) and replay (6).
     */
    final class JmComplaintResult extends MessageNano {

        public int num;

        public String content;

        public String[] picture;

        // 最后更新时间
        public long updateTime;

        public  int status;

        public String replay;

        private static volatile JmComplaintResult[] _emptyArray;

        public static JmComplaintResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmComplaintResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmComplaintResult() {
            clear();
        }

        public JmComplaintResult clear() {
            num = 0;
            content = "";
            // picture starts as the shared empty array, not null. Writers still tolerate null, but
            // mergeFrom would append to it either way.
            picture = WireFormatNano.EMPTY_STRING_ARRAY;
            updateTime = 0;
            status = 0;
            replay = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }

            if (this.picture != null && this.picture.length > 0) {
                int i = 0;
                int size2 = 0;
                for (String str : this.picture) {
                    if (str != null) {
                        size2++;
                        i += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                    }
                }
                size += i;
                // one tag byte per non-null element
                size = size + size2 * 1;
            }
            if (this.updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.updateTime);
            }

            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
            }
            if (!this.replay.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.replay);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt32(1, this.num);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }

            if (this.picture != null && this.picture.length > 0) {
                // Each non-null picture is written as its own tag-26 string, not packed. Null
                // entries are dropped, so a reader can see fewer elements than were set.
                for (int i = 0; i < this.picture.length; i++) {
                    String str = this.picture[i];
                    if (str != null) {
                        output.writeString(3, str);
                    }
                }
            }
            if (this.updateTime != 0) {
                output.writeInt64(4, this.updateTime);
            }

            if (this.status != 0) {
                output.writeInt32(5, this.status);
            }

            if (!this.replay.equals("")) {
                output.writeString(6, this.replay);
            }
            super.writeTo(output);
        }

        @Override
        public JmComplaintResult mergeFrom(CodedInputByteBufferNano input) throws IOException{
            // Tags: 8 is field 1 varint, 18 is field 2 string, 26 is field 3 repeated string, 32
            // is field 4 int64, 40 is field 5 varint, 50 is field 6 string.
            int readTag = 0, readInt32, i;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 8) {
                    this.num = input.readInt32();
                } else if (readTag == 18) {
                    this.content = input.readString();
                }
                else if (readTag == 26) {
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Same append scheme as the results list: with 1 existing picture and 2
                    // consecutive tag-26 strings, ustr has length 3 and slots 1 and 2 are filled.
                    // Only the last string leaves the following tag for the outer loop.
                    String ustr[] = new String[i + (this.picture == null ? 0 : this.picture.length)];
                    if (this.picture != null) {
                        System.arraycopy(this.picture, 0, ustr, 0, this.picture.length);
                    }
                    i += (this.picture == null ? 0 : this.picture.length);
                    for (; i < ustr.length - 1; i++) {
                        ustr[i] = input.readString();
                        input.readTag();
                    }
                    ustr[i] = input.readString();
                    this.picture = ustr;
                }
                else if (readTag == 32) {
                    this.updateTime = input.readInt64();
                }
                else if (readTag == 40) {
                    readInt32 = input.readInt32();
                    // Complaint status accepts only 0 to 4; other values leave status unchanged.
                    if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 ==3 || readInt32 == 4) {
                        this.status = readInt32;
                    }
                }
                else if (readTag == 50) {
                    this.replay = input.readString();
                }
                else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmComplaintResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmComplaintResult(), data);
        }
        public static JmComplaintResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmComplaintResult().mergeFrom(input);
        }
    }

    /**
     * 投诉返回数据
     */
    final class JmOrderComplaintRes extends MessageNano {

        private static volatile JmOrderComplaintRes[] _emptyArray;

        public static JmOrderComplaintRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderComplaintRes() {
            super();
            clear();
        }

        public JmOrderComplaintRes clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards all fields up to the end of input or an end-group tag.
         */
        @Override
        public JmOrderComplaintRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int readTag = 0;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                }
                else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderComplaintRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintRes(), data);
        }
        public static JmOrderComplaintRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderComplaintRes().mergeFrom(input);
        }
    }

}
