package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmGiftExt {

    final class JmGiftRoomGiftReq extends MessageNano {

        private static volatile JmGiftRoomGiftReq[] _emptyArray;

        public long roomId;

        /**
         * Every caller receives the same zero-length array. The volatile field and second null
         * check let threads that lose the race reuse the first instance rather than each building
         * one.
         */
        public static JmGiftRoomGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftRoomGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftRoomGiftReq() {
            clear();
        }

        /**
         * Resets every field to its default, returns this so calls can be chained, and is also
         * what the constructor uses to set defaults.
         */
        public JmGiftRoomGiftReq clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is never written, so a roomId of 0 and an absent roomId parse back identically.
            if (roomId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, roomId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomId != 0L) {
                output.writeSInt64(1, roomId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGiftRoomGiftReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Case order in the switch does not matter; default runs only for tags other than
                // 0 and 8. Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped so newer senders can add fields. A false
                        // return means an end-group tag was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // The value is zigzag-decoded, so small negative ids stay short: -1
                        // travels as 1 and 1 travels as 2.
                        roomId = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmGiftRoomGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // A truncated or malformed buffer surfaces as InvalidProtocolBufferNanoException
            // rather than a bare IOException.
            return MessageNano.mergeFrom(new JmGiftRoomGiftReq(), data);
        }

        public static JmGiftRoomGiftReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the stream runs out or an end-group tag appears, so the stream must hold
            // exactly this one message.
            return new JmGiftRoomGiftReq().mergeFrom(input);
        }
    }

    /**
     * Holds six repeated message lists, one per field number 1 to 6. A list with no entries on the
     * wire stays an empty array, never null, after clear().
     */
    final class JmGiftConfigRes extends MessageNano {

        private static volatile JmGiftConfigRes[] _emptyArray;

        public JmGiftConfigItem[] gifts;

        public JmNewUserGiftItem[] dayOne;

        public JmNewUserGiftItem[] dayTow;

        public JmNewUserGiftItem[] dayThree;

        public JmNewUserGiftItem[] firstCharage;

        public JmGiftClassify[] classifyList;

        public static JmGiftConfigRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftConfigRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftConfigRes() {
            clear();
        }

        public JmGiftConfigRes clear() {
            // The shared zero-length arrays cannot be modified, and mergeFrom builds a new array
            // rather than writing into them, so sharing them is harmless.
            gifts = JmGiftConfigItem.emptyArray();
            dayOne = JmNewUserGiftItem.emptyArray();
            dayTow = JmNewUserGiftItem.emptyArray();
            dayThree = JmNewUserGiftItem.emptyArray();
            firstCharage = JmNewUserGiftItem.emptyArray();
            classifyList = JmGiftClassify.emptyArray();
            // -1 marks the cached size as stale so the next size query recomputes it after the
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null array slots are skipped here and in writeTo alike; both methods must skip the
            // same elements or the cached size will not match the bytes written.
            if (gifts != null && gifts.length > 0) {
                for (int i = 0; i < gifts.length; i++) {
                    JmGiftConfigItem element = gifts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (dayOne != null && dayOne.length > 0) {
                for (int i = 0; i < dayOne.length; i++) {
                    JmNewUserGiftItem element = dayOne[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (dayTow != null && dayTow.length > 0) {
                for (int i = 0; i < dayTow.length; i++) {
                    JmNewUserGiftItem element = dayTow[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (dayThree != null && dayThree.length > 0) {
                for (int i = 0; i < dayThree.length; i++) {
                    JmNewUserGiftItem element = dayThree[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (firstCharage != null && firstCharage.length > 0) {
                for (int i = 0; i < firstCharage.length; i++) {
                    JmNewUserGiftItem element = firstCharage[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (classifyList != null && classifyList.length > 0) {
                for (int i = 0; i < classifyList.length; i++) {
                    JmGiftClassify element = classifyList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are written in array order, one length-delimited record per element, all
            // under the same field number.
            if (gifts != null && gifts.length > 0) {
                for (int i = 0; i < gifts.length; i++) {
                    JmGiftConfigItem element = gifts[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (dayOne != null && dayOne.length > 0) {
                for (int i = 0; i < dayOne.length; i++) {
                    JmNewUserGiftItem element = dayOne[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (dayTow != null && dayTow.length > 0) {
                for (int i = 0; i < dayTow.length; i++) {
                    JmNewUserGiftItem element = dayTow[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (dayThree != null && dayThree.length > 0) {
                for (int i = 0; i < dayThree.length; i++) {
                    JmNewUserGiftItem element = dayThree[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (firstCharage != null && firstCharage.length > 0) {
                for (int i = 0; i < firstCharage.length; i++) {
                    JmNewUserGiftItem element = firstCharage[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (classifyList != null && classifyList.length > 0) {
                for (int i = 0; i < classifyList.length; i++) {
                    JmGiftClassify element = classifyList[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            // Base-class output goes after the known fields, matching computeSerializedSize, which
            // starts from the base-class size.
            super.writeTo(output);
        }

        @Override
        public JmGiftConfigRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags are field number shifted left by three, OR'd with the wire type; message
                // fields use type 2, so fields 1 to 6 arrive as 10, 18, 26, 34, 42 and 50.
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
                        // getRepeatedFieldArrayLength counts how many tag-10 entries follow back
                        // to back and then rewinds, so the array is sized once for the whole run.
                        // A later run of tag 10, after other fields, takes this case again and is
                        // appended after the elements already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging appends rather than replaces, so parsing into an object that was
                        // not cleared keeps its old gifts in front of the new ones.
                        int i = gifts == null ? 0 : gifts.length;
                        JmGiftConfigItem[] newArray = new JmGiftConfigItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(gifts, 0, newArray, 0, i);
                        }
                        // Between elements of the run the next tag is consumed here; it must be
                        // tag 10 again, since the count above only included consecutive tag-10
                        // entries.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGiftConfigItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmGiftConfigItem();
                        input.readMessage(newArray[i]);
                        // The field is reassigned only after every element has parsed, so a
                        // failure part way through leaves the previous array in place.
                        gifts = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = dayOne == null ? 0 : dayOne.length;
                        JmNewUserGiftItem[] newArray = new JmNewUserGiftItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(dayOne, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNewUserGiftItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmNewUserGiftItem();
                        input.readMessage(newArray[i]);
                        dayOne = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = dayTow == null ? 0 : dayTow.length;
                        JmNewUserGiftItem[] newArray = new JmNewUserGiftItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(dayTow, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNewUserGiftItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmNewUserGiftItem();
                        input.readMessage(newArray[i]);
                        dayTow = newArray;
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = dayThree == null ? 0 : dayThree.length;
                        JmNewUserGiftItem[] newArray = new JmNewUserGiftItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(dayThree, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNewUserGiftItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmNewUserGiftItem();
                        input.readMessage(newArray[i]);
                        dayThree = newArray;
                        break;
                    }
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = firstCharage == null ? 0 : firstCharage.length;
                        JmNewUserGiftItem[] newArray = new JmNewUserGiftItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(firstCharage, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNewUserGiftItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmNewUserGiftItem();
                        input.readMessage(newArray[i]);
                        firstCharage = newArray;
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = classifyList == null ? 0 : classifyList.length;
                        JmGiftClassify[] newArray = new JmGiftClassify[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(classifyList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGiftClassify();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmGiftClassify();
                        input.readMessage(newArray[i]);
                        classifyList = newArray;
                        break;
                    }
                }
            }
        }

        public static JmGiftConfigRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftConfigRes(), data);
        }

        public static JmGiftConfigRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftConfigRes().mergeFrom(input);
        }
    }

    /**
     * Declares no fields, so every incoming tag goes to the unknown-field path and nothing of its
     * own is written.
     */
    final class JmGiftConfigReq extends MessageNano {

        private static volatile JmGiftConfigReq[] _emptyArray;

        public static JmGiftConfigReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftConfigReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftConfigReq() {
            clear();
        }

        public JmGiftConfigReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmGiftConfigReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Every field is skipped here, since none is known.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmGiftConfigReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftConfigReq(), data);
        }

        public static JmGiftConfigReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftConfigReq().mergeFrom(input);
        }
    }

    final class GiftHeadlines extends MessageNano {

        private static volatile GiftHeadlines[] _emptyArray;

        public String background;

        public String animationFormat;

        public String giftExtraChat;

        public String giftExtraChatEn;

        public static GiftHeadlines[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftHeadlines[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftHeadlines() {
            clear();
        }

        public GiftHeadlines clear() {
            background = "";
            animationFormat = "";
            giftExtraChat = "";
            giftExtraChatEn = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // String fields must not be null; equals is called on them directly. Empty strings are
            // treated as unset and not written.
            if (!background.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, background);
            }
            if (!animationFormat.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, animationFormat);
            }
            if (!giftExtraChat.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, giftExtraChat);
            }
            if (!giftExtraChatEn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, giftExtraChatEn);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!background.equals("")) {
                output.writeString(1, background);
            }
            if (!animationFormat.equals("")) {
                output.writeString(2, animationFormat);
            }
            if (!giftExtraChat.equals("")) {
                output.writeString(3, giftExtraChat);
            }
            if (!giftExtraChatEn.equals("")) {
                output.writeString(4, giftExtraChatEn);
            }
            super.writeTo(output);
        }

        @Override
        public GiftHeadlines mergeFrom(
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
                    case 10: {
                        // Each string tag replaces the earlier value, so if a field repeats in the
                        // input, its last occurrence wins.
                        background = input.readString();
                        break;
                    }
                    case 18: {
                        animationFormat = input.readString();
                        break;
                    }
                    case 26: {
                        giftExtraChat = input.readString();
                        break;
                    }
                    case 34: {
                        giftExtraChatEn = input.readString();
                        break;
                    }
                }
            }
        }

        public static GiftHeadlines parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftHeadlines(), data);
        }

        public static GiftHeadlines parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GiftHeadlines().mergeFrom(input);
        }
    }
}
