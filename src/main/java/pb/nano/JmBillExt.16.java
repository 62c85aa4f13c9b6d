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
 * Groups the message classes of this file. Each field is written under the number passed to the
 * output calls, and mergeFrom matches tags of the form (number << 3) | wire type.
 */
public interface JmBillExt {

    // order message
    final class JmOrderMsg extends MessageNano {
        private static volatile JmOrderMsg[] _emptyArray;
        public String title;
        public String msg;
        public int generationType;
        public byte[] generationData;
        public long orderTime;
        public JmOrderButton[] buttons;
        public int type;
        public boolean isPopup;

        /**
         * Double-checked lazy init. The field is volatile so no thread sees a partly built array.
         * One shared zero-length array serves every empty repeated field of this type.
         */
        public static JmOrderMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderMsg() {
            clear();
        }

        /**
         * Resets every field to the value that is never written. A parsed message that lacked a
         * field therefore reads back this same default. Setting cachedSize to -1 marks any stored
         * size as stale.
         */
        public JmOrderMsg clear() {
            title = "";
            msg = "";
            generationType = 0;
            generationData = WireFormatNano.EMPTY_BYTES;
            orderTime = 0L;
            buttons = JmOrderButton.emptyArray();
            type = 0;
            isPopup = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field equal to its cleared default is left out, here and in writeTo. Both methods
            // must test the same conditions, or the cached size will not match the bytes written.
            // These checks call methods on the fields, so they rely on clear() having made every
            // field non-null.
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.msg);
            }
            if (this.generationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.generationType);
            }
            // Byte arrays are compared by content, so any zero-length array counts as the default
            // and is not written.
            if (!Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.generationData);
            }
            if (this.orderTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.orderTime);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    // Null elements are skipped both here and in writeTo, so they are counted and
                    // written alike.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
            }
            if (this.isPopup) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isPopup);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in field-number order with the same conditions used in
            // computeSerializedSize.
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.msg.equals("")) {
                output.writeString(3, this.msg);
            }
            if (this.generationType != 0) {
                output.writeInt32(4, this.generationType);
            }
            if (!Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.generationData);
            }
            if (this.orderTime != 0L) {
                output.writeInt64(6, this.orderTime);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.type != 0) {
                output.writeInt32(8, this.type);
            }
            if (this.isPopup) {
                output.writeBool(9, this.isPopup);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input or of the enclosing limit.
                    case 0:
                        return this;
                    default: {
                        // Unrecognized tags are skipped. A false result, as on an end-group tag,
                        // ends parsing of this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, a length-prefixed string; the other
                    // cases follow the same (number << 3) | wire type rule.
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.msg = input.readString();
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are stored. Any other value is read and dropped, leaving
                        // generationType as it was (0 after clear).
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.generationType = value;
                                break;
                        }
                        break;
                    }
                    case 42: {
                        this.generationData = input.readBytes();
                        break;
                    }
                    case 48: {
                        this.orderTime = input.readInt64();
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7 with wire type 2 ((7 << 3) | 2). The helper counts how
                        // many records in a row carry this same tag, so one array is grown for the
                        // whole run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.buttons == null ? 0 : this.buttons.length;
                        // Buttons are appended to any already held, so merging twice into one
                        // object keeps both sets rather than replacing the first.
                        JmOrderButton[] newArray = new JmOrderButton[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.buttons, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by another tag 58 that the count
                        // already saw, and reading it here moves past it. The tag after the last
                        // element belongs to the outer loop, so reading it here would lose the
                        // next field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmOrderButton();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmOrderButton();
                        // With a run of one element the loop above never runs and only this read
                        // happens.
                        input.readMessage(newArray[i]);
                        this.buttons = newArray;
                        break;
                    }
                    case 64: {
                        int value = input.readInt32();
                        // Values outside 0 to 5 are consumed and ignored, so type keeps its
                        // earlier value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 72: {
                        this.isPopup = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmOrderMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new message. Malformed input surfaces as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new JmOrderMsg(), data);
        }

        public static JmOrderMsg parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads into a new message until tag 0 or until an unknown-field skip returns false.
            return new JmOrderMsg().mergeFrom(input);
        }
    }

    // order button
    final class JmOrderButton extends MessageNano {
        private static volatile JmOrderButton[] _emptyArray;
        public boolean isPressed;
        public String text;
        public byte[] callbackData;
        public int type;
        public String routerUrl;
        public int styleType;
        public boolean isSecondPopup;
        public String secondPopupMsg;
        public long endTime;

        public static JmOrderButton[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderButton[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderButton() {
            clear();
        }

        public JmOrderButton clear() {
            isPressed = false;
            text = "";
            callbackData = WireFormatNano.EMPTY_BYTES;
            type = 0;
            routerUrl = "";
            styleType = 0;
            isSecondPopup = false;
            secondPopupMsg = "";
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isPressed) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPressed);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            if (!Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.callbackData);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            if (!this.routerUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.routerUrl);
            }
            if (this.styleType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.styleType);
            }
            if (this.isSecondPopup) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.isSecondPopup);
            }
            if (!this.secondPopupMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.secondPopupMsg);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.endTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.isPressed) {
                output.writeBool(1, this.isPressed);
            }
            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }
            if (!Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.callbackData);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            if (!this.routerUrl.equals("")) {
                output.writeString(5, this.routerUrl);
            }
            if (this.styleType != 0) {
                output.writeInt32(6, this.styleType);
            }
            if (this.isSecondPopup) {
                output.writeBool(7, this.isSecondPopup);
            }
            if (!this.secondPopupMsg.equals("")) {
                output.writeString(8, this.secondPopupMsg);
            }
            if (this.endTime != 0L) {
                output.writeInt64(9, this.endTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderButton mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // The same tag rule applies here: 8 is field 1 as a varint, 18 is field 2
                    // length-prefixed, up to 72 for field 9 as a varint.
                    case 8: {
                        this.isPressed = input.readBool();
                        break;
                    }
                    case 18: {
                        this.text = input.readString();
                        break;
                    }
                    case 26: {
                        this.callbackData = input.readBytes();
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        // 3 is not in the accepted set. Only 0, 1, 2 and 4 are stored; everything
                        // else is read and dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 42: {
                        this.routerUrl = input.readString();
                        break;
                    }
                    case 48: {
                        int value = input.readInt32();
                        // Accepts 0 to 4. Other values are read and discarded, so styleType keeps
                        // its earlier value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.styleType = value;
                                break;
                        }
                        break;
                    }
                    case 56: {
                        this.isSecondPopup = input.readBool();
                        break;
                    }
                    case 66: {
                        this.secondPopupMsg = input.readString();
                        break;
                    }
                    case 72: {
                        this.endTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmOrderButton parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderButton(), data);
        }

        public static JmOrderButton parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderButton().mergeFrom(input);
        }
    }

    // bill order skill set sep res
    final class JmBillOrderSkillsSetSepRes extends MessageNano {
        private static volatile JmBillOrderSkillsSetSepRes[] _emptyArray;

        public static JmBillOrderSkillsSetSepRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetSepRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetSepRes() {
            clear();
        }

        public JmBillOrderSkillsSetSepRes clear() {
            // With no fields, clearing only invalidates the cached size.
            cachedSize = -1;
            return this;
        }

        /**
         * This message declares no fields, so every tag is skipped. Only tag 0 or a false result
         * from the skip stops the loop.
         */
        @Override
        public JmBillOrderSkillsSetSepRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static JmBillOrderSkillsSetSepRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetSepRes(), data);
        }

        public static JmBillOrderSkillsSetSepRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetSepRes().mergeFrom(input);
        }
    }

    // bill order skill set sep req
    final class JmBillOrderSkillsSetSepReq extends MessageNano {
        private static volatile JmBillOrderSkillsSetSepReq[] _emptyArray;
        public JmBillSkill[] billSkills;

        public static JmBillOrderSkillsSetSepReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetSepReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetSepReq() {
            clear();
        }

        public JmBillOrderSkillsSetSepReq clear() {
            billSkills = JmBillSkill.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i = 0; i < this.billSkills.length; i++) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i = 0; i < this.billSkills.length; i++) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderSkillsSetSepReq mergeFrom(
                CodedInputByteBufferNano input)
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
                        // Same append pattern as the order buttons. Tag 10 is field 1 with wire
                        // type 2, and each run of consecutive tags is read into one enlarged
                        // array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.billSkills == null ? 0 : this.billSkills.length;
                        JmBillSkill[] newArray = new JmBillSkill[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.billSkills, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillSkill();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmBillSkill();
                        input.readMessage(newArray[i]);
                        this.billSkills = newArray;
                        break;
                    }
                }
            }
        }

        public static JmBillOrderSkillsSetSepReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetSepReq(), data);
        }

        public static JmBillOrderSkillsSetSepReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetSepReq().mergeFrom(input);
        }
    }

    // bill order skill set res
    final class JmBillOrderSkillsSetRes extends MessageNano {
        private static volatile JmBillOrderSkillsSetRes[] _emptyArray;

        public static JmBillOrderSkillsSetRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetRes() {
            clear();
        }

        public JmBillOrderSkillsSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillOrderSkillsSetRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static JmBillOrderSkillsSetRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetRes(), data);
        }

        public static JmBillOrderSkillsSetRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetRes().mergeFrom(input);
        }
    }

    // bill order skill set req
    final class JmBillOrderSkillsSetReq extends MessageNano {
        private static volatile JmBillOrderSkillsSetReq[] _emptyArray;
        public int[] skills;

        public static JmBillOrderSkillsSetReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetReq() {
            clear();
        }

        public JmBillOrderSkillsSetReq clear() {
            // Starts from the shared empty int array, which mergeFrom replaces rather than writes
            // into.
            skills = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skills != null && this.skills.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.skills.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.skills[i]);
                }
                size += dataSize;
                // Each element is written unpacked with its own tag, and tag 8 fits in one byte,
                // so there is one tag byte per element. For {1, 300}: 1 + 2 data bytes plus 2 tag
                // bytes gives 5. This must stay in step with writeTo.
                size += 1 * this.skills.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.skills != null && this.skills.length > 0) {
                for (int i = 0; i < this.skills.length; i++) {
                    // Written unpacked, one tag per value, even though mergeFrom also accepts the
                    // packed form. This matches the size computeSerializedSize counts.
                    output.writeInt32(1, this.skills[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderSkillsSetReq mergeFrom(
                CodedInputByteBufferNano input)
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
                    case 8: {
                        // Tag 8 is field 1 as a plain varint, the unpacked form. Values append to
                        // any read earlier, including those from a packed record with tag 10, so
                        // mixed input merges into one array in arrival order.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.skills = newArray;
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 packed: a length prefix, then varints with no tags
                        // between them. The pushed limit stops reads at the end of that record.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // Varints have no fixed width, so counting needs a first pass. The reader
                        // then rewinds and reads the values into an array of the right size. For
                        // example, bytes 01 AC 02 hold two values, 1 and 300.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.skills = newArray;
                        // Restores the outer limit so the loop goes on with the rest of the
                        // message.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static JmBillOrderSkillsSetReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetReq(), data);
        }

        public static JmBillOrderSkillsSetReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetReq().mergeFrom(input);
        }
    }

}
