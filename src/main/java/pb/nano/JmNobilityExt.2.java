package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static; the interface only groups them.
 */
public interface JmNobilityExt {


    public static final class JmAfterOpenNobilityPopReq extends
            MessageNano {

        /**
         * volatile together with the second null check under the lock means only one array is ever
         * created. A thread that reads it outside the lock sees it fully built.
         */
        private static volatile JmAfterOpenNobilityPopReq[] _emptyArray;

        public static JmAfterOpenNobilityPopReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAfterOpenNobilityPopReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String orderId;

        public JmAfterOpenNobilityPopReq() {
            // clear() makes every String field "" rather than null. The equals("") checks in
            // computeSerializedSize and writeTo depend on this, so these fields must not be set to
            // null.
            clear();
        }

        public JmAfterOpenNobilityPopReq clear() {
            orderId = "";
            // -1 marks the serialized size as not yet computed, so the next getSerializedSize
            // recomputes it after clear.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // "" is the default and is not written; a reader's clear() restores it. Example:
            // orderId "ab" costs 4 bytes: tag 0x0A, length 2, then the two characters.
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // These conditions must match computeSerializedSize exactly. A nested message is
            // written after its length prefix, which comes from that size, so any field written
            // but not counted would make the bytes disagree with the prefix.
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            // Fields are written in ascending field-number order before the base class output, and
            // computeSerializedSize counts them the same way.
            super.writeTo(output);
        }

        @Override
        public JmAfterOpenNobilityPopReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 at end of input. Any other tag is the field number shifted
                // left 3, ORed with the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips the bytes of any field this class does not
                        // declare, so such fields are dropped and not written back out. It returns
                        // false on an end-group tag, which ends this message when it is nested as
                        // a group.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is (1 << 3) | 2: field 1, length-delimited. If the field appears twice,
                    // the later value overwrites the earlier one.
                    case 10: {
                        this.orderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmAfterOpenNobilityPopReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The byte[] overload parses the whole array and reports malformed bytes as
            // InvalidProtocolBufferNanoException. The stream overload below stops at end of input
            // or at an end-group tag and can throw IOException.
            return MessageNano.mergeFrom(new JmAfterOpenNobilityPopReq(), data);
        }

        public static JmAfterOpenNobilityPopReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmAfterOpenNobilityPopReq().mergeFrom(input);
        }
    }

    public static final class JmAfterOpenNobilityPopRes extends
            MessageNano {

        private static volatile JmAfterOpenNobilityPopRes[] _emptyArray;

        public static JmAfterOpenNobilityPopRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAfterOpenNobilityPopRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOpenNobilityPopItem[] list;

        public JmAfterOpenNobilityPopRes() {
            clear();
        }

        public JmAfterOpenNobilityPopRes clear() {
            // The default is the shared zero-length array. It has no slots, so no instance can
            // change what another sees through it. Parsing always builds a new array instead of
            // writing into this one.
            list = JmOpenNobilityPopItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null list and null elements are skipped here and in writeTo, so they never reach
            // the wire. A list [a, null, b] parses back as [a, b].
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmOpenNobilityPopItem element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmOpenNobilityPopItem element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmAfterOpenNobilityPopRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // getRepeatedFieldArrayLength counts this tag plus every tag 10 that
                        // directly follows it, then rewinds the input. So arrayLength is the size
                        // of this one run and is at least 1. Another run of tag 10 later in the
                        // stream comes through this case again on a new pass.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging appends and does not replace. Items already in list, from an
                        // earlier run or an earlier mergeFrom on this instance, stay in front.
                        // With 2 existing items and a run of 3, i starts at 2 and newArray has 5
                        // slots.
                        int i = this.list == null ? 0 : this.list.length;
                        JmOpenNobilityPopItem[] newArray = new JmOpenNobilityPopItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Every item but the last is followed by readTag, which consumes the next
                        // tag 10 of the run; the count above guarantees that tag is there. In the
                        // example this loop fills slots 2 and 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmOpenNobilityPopItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last item is read without consuming the tag after it. The outer
                        // loop's readTag then sees whatever field follows the run; reading one
                        // more tag here would swallow it.
                        newArray[i] = new JmOpenNobilityPopItem();
                        input.readMessage(newArray[i]);
                        // list is replaced only after the whole run has parsed. If readMessage
                        // throws partway, list still holds its old items.
                        this.list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmAfterOpenNobilityPopRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAfterOpenNobilityPopRes(), data);
        }

        public static JmAfterOpenNobilityPopRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmAfterOpenNobilityPopRes().mergeFrom(input);
        }
    }

    public static final class JmOpenNobilityPopItem extends
            MessageNano {

        private static volatile JmOpenNobilityPopItem[] _emptyArray;

        public static JmOpenNobilityPopItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOpenNobilityPopItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String title;
        public String msg;
        public String background;
        public String image;

        public JmOpenNobilityPopItem() {
            clear();
        }

        public JmOpenNobilityPopItem clear() {
            title = "";
            msg = "";
            background = "";
            image = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each empty string is left out. An item with all four fields empty has size 0, yet
            // inside a list it is still written as tag plus zero length, 2 bytes. It parses back
            // as an item with all fields "".
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            if (!this.background.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.background);
            }
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (!this.background.equals("")) {
                output.writeString(3, this.background);
            }
            if (!this.image.equals("")) {
                output.writeString(4, this.image);
            }
            super.writeTo(output);
        }

        @Override
        public JmOpenNobilityPopItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10, 18, 26 and 34 are fields 1 to 4, each length-delimited: (n << 3) | 2.
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.msg = input.readString();
                        break;
                    }
                    case 26: {
                        this.background = input.readString();
                        break;
                    }
                    case 34: {
                        this.image = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmOpenNobilityPopItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOpenNobilityPopItem(), data);
        }

        public static JmOpenNobilityPopItem parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOpenNobilityPopItem().mergeFrom(input);
        }
    }

    public static final class JmCustomerServiceReq extends
            MessageNano {

        private static volatile JmCustomerServiceReq[] _emptyArray;

        public static JmCustomerServiceReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCustomerServiceReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCustomerServiceReq() {
            clear();
        }

        /**
         * There are no fields to reset. computeSerializedSize and writeTo are not overridden, so
         * this message adds no bytes of its own, and mergeFrom only skips input.
         */
        public JmCustomerServiceReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmCustomerServiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmCustomerServiceReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCustomerServiceReq(), data);
        }

        public static JmCustomerServiceReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCustomerServiceReq().mergeFrom(input);
        }
    }

    public static final class JmCustomerServiceRes extends
            MessageNano {

        private static volatile JmCustomerServiceRes[] _emptyArray;

        public static JmCustomerServiceRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCustomerServiceRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String icon;
        public String description;
        public String route;

        public JmCustomerServiceRes() {
            clear();
        }

        public JmCustomerServiceRes clear() {
            name = "";
            icon = "";
            description = "";
            route = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            }
            if (!this.route.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.route);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.description.equals("")) {
                output.writeString(3, this.description);
            }
            if (!this.route.equals("")) {
                output.writeString(4, this.route);
            }
            super.writeTo(output);
        }

        @Override
        public JmCustomerServiceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.icon = input.readString();
                        break;
                    }
                    case 26: {
                        this.description = input.readString();
                        break;
                    }
                    case 34: {
                        this.route = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmCustomerServiceRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCustomerServiceRes(), data);
        }

        public static JmCustomerServiceRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCustomerServiceRes().mergeFrom(input);
        }
    }

    public static final class JmFollowToRoomReq extends
            MessageNano {

        private static volatile JmFollowToRoomReq[] _emptyArray;

        public static JmFollowToRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFollowToRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFollowToRoomReq() {
            clear();
        }

        public JmFollowToRoomReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmFollowToRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmFollowToRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFollowToRoomReq(), data);
        }

        public static JmFollowToRoomReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmFollowToRoomReq().mergeFrom(input);
        }
    }

    public static final class JmFollowToRoomRes extends
            MessageNano {

        private static volatile JmFollowToRoomRes[] _emptyArray;

        public static JmFollowToRoomRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFollowToRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean banFollowMe;
        public boolean friendFollow;

        public JmFollowToRoomRes() {
            clear();
        }

        public JmFollowToRoomRes clear() {
            banFollowMe = false;
            friendFollow = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // false is the default and is not written. true costs 2 bytes: tag 0x08 and value
            // 0x01.
            if (this.banFollowMe) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.friendFollow);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banFollowMe) {
                output.writeBool(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                output.writeBool(2, this.friendFollow);
            }
            super.writeTo(output);
        }

        @Override
        public JmFollowToRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is (1 << 3) | 0: field 1 as a varint, and 16 is field 2. readBool gives
                    // true for any nonzero varint.
                    case 8: {
                        this.banFollowMe = input.readBool();
                        break;
                    }
                    case 16: {
                        this.friendFollow = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmFollowToRoomRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFollowToRoomRes(), data);
        }

        public static JmFollowToRoomRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmFollowToRoomRes().mergeFrom(input);
        }
    }

    public static final class JmSetFollowToRoomReq extends
            MessageNano {

        private static volatile JmSetFollowToRoomReq[] _emptyArray;

        public static JmSetFollowToRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSetFollowToRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field numbers and wire types are the same as in JmFollowToRoomRes, so bytes written by
         * one parse as the other.
         */
        public boolean banFollowMe;
        public boolean friendFollow;

        public JmSetFollowToRoomReq() {
            clear();
        }

        public JmSetFollowToRoomReq clear() {
            banFollowMe = false;
            friendFollow = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banFollowMe) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.friendFollow);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banFollowMe) {
                output.writeBool(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                output.writeBool(2, this.friendFollow);
            }
            super.writeTo(output);
        }

        @Override
        public JmSetFollowToRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.banFollowMe = input.readBool();
                        break;
                    }
                    case 16: {
                        this.friendFollow = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmSetFollowToRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSetFollowToRoomReq(), data);
        }

        public static JmSetFollowToRoomReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSetFollowToRoomReq().mergeFrom(input);
        }
    }

    public static final class JmSetFollowToRoomRes extends
            MessageNano {

        private static volatile JmSetFollowToRoomRes[] _emptyArray;

        public static JmSetFollowToRoomRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSetFollowToRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSetFollowToRoomRes() {
            clear();
        }

        public JmSetFollowToRoomRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSetFollowToRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSetFollowToRoomRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSetFollowToRoomRes(), data);
        }

        public static JmSetFollowToRoomRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSetFollowToRoomRes().mergeFrom(input);
        }
    }

}
