package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holder for the nobility request and response message types. Each nested class reads and writes
 * the protobuf wire format through the nano runtime.
 */
public interface JmNobilityExt {

    /**
     * Response to a buy request. It carries only one optional nested message, as field 1.
     */
    final class JmBuyNobilityRes extends MessageNano {
        private static volatile JmBuyNobilityRes[] _emptyArray;
        public JmNobilityExt.JmNobilityDynamic nobilityDynamic;

        public JmBuyNobilityRes() {
            this.clear();
        }

        /**
         * Lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock keep two threads from publishing different instances.
         */
        public static JmBuyNobilityRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyNobilityRes[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmBuyNobilityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyNobilityRes(), data);
        }

        public JmBuyNobilityRes clear() {
            this.nobilityDynamic = null;
            // A size of -1 marks the cached size as unknown, so the next size request recomputes
            // it instead of reusing a stale value.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must add up exactly the bytes writeTo emits. The runtime uses this size as the
            // length prefix when the message is nested, so a mismatch corrupts the enclosing
            // message.
            int size = super.computeSerializedSize();
            if (this.nobilityDynamic != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.nobilityDynamic);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nobilityDynamic != null) {
                output.writeMessage(1, this.nobilityDynamic);
            }

            super.writeTo(output);
        }

        public static JmBuyNobilityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBuyNobilityRes()).mergeFrom(input);
        }

        @Override
        public JmBuyNobilityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 once the input is exhausted, which ends the message.
                if (tag == 0) {
                    return this;
                }

                // 10 = (field 1 << 3) | wire type 2, the length-delimited type.
                if (tag == 10) {
                    // An existing nested message is merged into, not replaced, so several
                    // occurrences of field 1 combine into one object.
                    if (this.nobilityDynamic == null) {
                        this.nobilityDynamic = new JmNobilityDynamic();
                    }

                    input.readMessage(this.nobilityDynamic);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Buy request. Zero numbers and a null price are never written, so a receiver cannot tell 0
     * apart from unset.
     */
    final class JmBuyNobilityReq extends MessageNano {
        private static volatile JmBuyNobilityReq[] _emptyArray;
        public int nobilityId;
        public int buyType;
        public int payType;
        public JmNobilityExt.JmNobilityPrice price;
        public long roomId;
        public long benefitId;

        public JmBuyNobilityReq() {
            this.clear();
        }

        public static JmBuyNobilityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyNobilityReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmBuyNobilityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyNobilityReq(), data);
        }

        public JmBuyNobilityReq clear() {
            this.nobilityId = 0;
            this.buyType = 0;
            this.payType = 0;
            this.price = null;
            this.roomId = 0L;
            this.benefitId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: nobilityId 300 costs 1 tag byte plus 2 varint bytes, so 3 bytes. A
            // negative int32 is sign-extended and costs 10 varint bytes plus the tag byte.
            if (this.nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nobilityId);
            }

            if (this.buyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.buyType);
            }

            if (this.payType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.payType);
            }

            if (this.price != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.price);
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomId);
            }

            if (this.benefitId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.benefitId);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nobilityId != 0) {
                output.writeInt32(1, this.nobilityId);
            }

            if (this.buyType != 0) {
                output.writeInt32(2, this.buyType);
            }

            if (this.payType != 0) {
                output.writeInt32(3, this.payType);
            }

            if (this.price != null) {
                output.writeMessage(4, this.price);
            }

            // The int64 ids use the same zero-omission rule. A value of 0 never reaches the wire.
            if (this.roomId != 0L) {
                output.writeInt64(5, this.roomId);
            }

            if (this.benefitId != 0L) {
                output.writeInt64(6, this.benefitId);
            }

            super.writeTo(output);
        }

        public static JmBuyNobilityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBuyNobilityReq()).mergeFrom(input);
        }

        @Override
        public JmBuyNobilityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // 8 is field 1 as a varint. 16, 24, 40 and 48 are fields 2, 3, 5 and 6 the same
                // way, and 34 is field 4, length-delimited.
                if (tag == 8) {
                    this.nobilityId = input.readInt32();
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // buyType accepts only 0 to 3. Any other value is dropped and not kept as an
                    // unknown field. The field keeps whatever it held before, so it is not reset
                    // to 0.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.buyType = value;
                            break;
                    }
                } else if (tag == 24) {
                    int value = input.readInt32();
                    // payType accepts 0 to 4. Other values are dropped in the same way as buyType.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.payType = value;
                            break;
                    }
                } else if (tag == 34) {
                    // As with field 1 of the response, a second price occurrence merges into the
                    // existing object.
                    if (this.price == null) {
                        this.price = new JmNobilityExt.JmNobilityPrice();
                    }

                    input.readMessage(this.price);
                } else if (tag == 40) {
                    this.roomId = input.readInt64();
                } else if (tag == 48) {
                    this.benefitId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Config response. It has four repeated message lists in fields 1, 2, 4 and 5, and an md5
     * string in field 3.
     */
    final class JmGetNobilityConfRes extends MessageNano {
        private static volatile JmGetNobilityConfRes[] _emptyArray;
        public JmNobilityExt.JmNobilityConf[] nobilityConf;
        public JmNobilityExt.JmNobilityPrivilegeConf[] privilegeConfList;
        public String md5;
        public JmNobilityExt.JmMaskName[] nameList;
        public JmNobilityExt.JmMaskPhoto[] photoList;

        public JmGetNobilityConfRes() {
            this.clear();
        }

        public static JmGetNobilityConfRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetNobilityConfRes[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmGetNobilityConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetNobilityConfRes(), data);
        }

        public JmGetNobilityConfRes clear() {
            this.nobilityConf = JmNobilityConf.emptyArray();
            this.privilegeConfList = JmNobilityPrivilegeConf.emptyArray();
            this.md5 = "";
            this.nameList = JmMaskName.emptyArray();
            this.photoList = JmMaskPhoto.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            Object bean;
            // A null array counts as empty. Null elements are skipped, so the array length can
            // exceed the number of entries written.
            if (this.nobilityConf != null && this.nobilityConf.length > 0) {
                for (i = 0; i < this.nobilityConf.length; ++i) {
                    bean = this.nobilityConf[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) bean);
                    }
                }
            }

            if (this.privilegeConfList != null && this.privilegeConfList.length > 0) {
                for (i = 0; i < this.privilegeConfList.length; ++i) {
                    bean = this.privilegeConfList[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) bean);
                    }
                }
            }

            // md5 must never be null, because equals would throw here and in writeTo. clear sets
            // it to "", and an empty md5 is not written.
            if (!this.md5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
            }

            if (this.nameList != null && this.nameList.length > 0) {
                for (i = 0; i < this.nameList.length; ++i) {
                    bean = this.nameList[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) bean);
                    }
                }
            }

            if (this.photoList != null && this.photoList.length > 0) {
                for (i = 0; i < this.photoList.length; ++i) {
                    bean = this.photoList[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) bean);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            Object bean;
            // The lists are written in field-number order. Each element is a separate field-1
            // record with its own tag and length.
            if (this.nobilityConf != null && this.nobilityConf.length > 0) {
                for (i = 0; i < this.nobilityConf.length; ++i) {
                    bean = this.nobilityConf[i];
                    if (bean != null) {
                        output.writeMessage(1, (MessageNano) bean);
                    }
                }
            }

            if (this.privilegeConfList != null && this.privilegeConfList.length > 0) {
                for (i = 0; i < this.privilegeConfList.length; ++i) {
                    bean = this.privilegeConfList[i];
                    if (bean != null) {
                        output.writeMessage(2, (MessageNano) bean);
                    }
                }
            }

            if (!this.md5.equals("")) {
                output.writeString(3, this.md5);
            }

            if (this.nameList != null && this.nameList.length > 0) {
                for (i = 0; i < this.nameList.length; ++i) {
                    bean = this.nameList[i];
                    if (bean != null) {
                        output.writeMessage(4, (MessageNano) bean);
                    }
                }
            }

            if (this.photoList != null && this.photoList.length > 0) {
                for (i = 0; i < this.photoList.length; ++i) {
                    bean = this.photoList[i];
                    if (bean != null) {
                        output.writeMessage(5, (MessageNano) bean);
                    }
                }
            }

            super.writeTo(output);
        }

        public static JmGetNobilityConfRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetNobilityConfRes()).mergeFrom(input);
        }

        @Override
        public JmGetNobilityConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                int arrayLength;
                int i;
                if (tag == 10) {
                    // This counts how many consecutive records carry tag 10, starting with the one
                    // just read, and then rewinds the input. arrayLength is therefore at least 1.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New entries are appended after any already present, so merging twice
                    // concatenates the lists. Example: 2 existing entries plus 3 on the wire give
                    // an array of 5, and indices 2 to 4 are filled here.
                    i = this.nobilityConf == null ? 0 : this.nobilityConf.length;
                    JmNobilityExt.JmNobilityConf[] newArray = new JmNobilityExt.JmNobilityConf[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nobilityConf, 0, newArray, 0, i);
                    }

                    // Every element but the last is followed by readTag, which consumes the next
                    // tag-10 record of the run. The last element leaves the following tag for the
                    // outer loop to read.
                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmNobilityConf();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    // After the loop i equals newArray.length - 1. That index is always valid
                    // because arrayLength is at least 1.
                    newArray[i] = new JmNobilityExt.JmNobilityConf();
                    input.readMessage(newArray[i]);
                    this.nobilityConf = newArray;
                } else if (tag == 18) {
                    // Same append pattern as field 1. 18 = (field 2 << 3) | 2.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    i = this.privilegeConfList == null ? 0 : this.privilegeConfList.length;
                    JmNobilityExt.JmNobilityPrivilegeConf[] newArray = new JmNobilityExt.JmNobilityPrivilegeConf[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.privilegeConfList, 0, newArray, 0, i);
                    }

                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmNobilityPrivilegeConf();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new JmNobilityExt.JmNobilityPrivilegeConf();
                    input.readMessage(newArray[i]);
                    this.privilegeConfList = newArray;
                } else if (tag == 26) {
                    this.md5 = input.readString();
                } else if (tag == 34) {
                    // Same append pattern. 34 = (field 4 << 3) | 2.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    i = this.nameList == null ? 0 : this.nameList.length;
                    JmNobilityExt.JmMaskName[] newArray = new JmNobilityExt.JmMaskName[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nameList, 0, newArray, 0, i);
                    }

                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmMaskName();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new JmNobilityExt.JmMaskName();
                    input.readMessage(newArray[i]);
                    this.nameList = newArray;
                } else if (tag == 42) {
                    // Same append pattern. 42 = (field 5 << 3) | 2.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    i = this.photoList == null ? 0 : this.photoList.length;
                    JmNobilityExt.JmMaskPhoto[] newArray = new JmNobilityExt.JmMaskPhoto[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.photoList, 0, newArray, 0, i);
                    }

                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmMaskPhoto();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new JmNobilityExt.JmMaskPhoto();
                    input.readMessage(newArray[i]);
                    this.photoList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Config request. Its only field is md5, as field 1.
     */
    final class JmGetNobilityConfReq extends MessageNano {
        private static volatile JmGetNobilityConfReq[] _emptyArray;
        public String md5;

        public JmGetNobilityConfReq() {
            this.clear();
        }

        public static JmGetNobilityConfReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetNobilityConfReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmGetNobilityConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetNobilityConfReq(), data);
        }

        public JmGetNobilityConfReq clear() {
            this.md5 = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // md5 must not be null. An empty string is treated as unset and is not sent.
            if (!this.md5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.md5);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.md5.equals("")) {
                output.writeString(1, this.md5);
            }

            super.writeTo(output);
        }

        public static JmGetNobilityConfReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetNobilityConfReq()).mergeFrom(input);
        }

        @Override
        public JmGetNobilityConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag == 10) {
                    // A repeated field 1 overwrites the earlier value; the last occurrence wins.
                    this.md5 = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

}
