package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Gift-related protobuf message types for the nano runtime: gift boxes, gift classification,
// and buying and change-notice messages.
public interface JmGiftExt {

    /**
     * Buy gift
     */
    public static final class JmBuyGiftReq extends MessageNano {
        private static volatile JmBuyGiftReq[] _emptyArray;
        public int amount; // field 2, sint32
        public int giftId; // field 1, sint32

        public JmBuyGiftReq() { clear(); }
        /**
         * Returns one shared zero-length array, made once under the library's lazy-init lock with
         * a double check; the field is volatile so other threads see the finished array. Callers
         * must not rely on getting a new array.
         */
        public static JmBuyGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new JmBuyGiftReq[0];
                }
            }
            return _emptyArray;
        }
        public static JmBuyGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyGiftReq(), data);
        }
        public JmBuyGiftReq clear() {
            giftId = 0;
            amount = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after the fields were reset.
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            // Each field added here must match the field and encoding used in writeTo, since the
            // computed size becomes the length prefix when this message is nested.
            int size = super.computeSerializedSize();
            // Zero fields are left out entirely; clear() sets the same zero on the reading side,
            // so a round trip gives back equal values.
            if (giftId != 0) size += CodedOutputByteBufferNano.computeSInt32Size(1, giftId);
            // amount and giftId use sint32, which zigzag-encodes (-1 becomes 1, 1 becomes 2), so
            // small negatives stay short: amount = -1 costs 1 tag byte plus 1 value byte, where
            // int32 would need 10 value bytes. Size and write must both use the sint32 form or the
            // length prefixes of enclosing messages go wrong.
            if (amount != 0) size += CodedOutputByteBufferNano.computeSInt32Size(2, amount);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) output.writeSInt32(1, giftId);
            if (amount != 0) output.writeSInt32(2, amount);
            super.writeTo(output);
        }
        public static JmBuyGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBuyGiftReq().mergeFrom(input);
        }
        @Override
        public JmBuyGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // A tag of 0 means the input is exhausted, which ends the merge normally.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8:
                        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Repeating a field in the
                        // input means the last value read wins.
                        giftId = input.readSInt32(); // field 1, sint32
                        break;
                    case 16:
                        amount = input.readSInt32(); // field 2, sint32
                        break;
                    default:
                        // parseUnknownField skips fields it does not know and returns false only
                        // on an end-group tag, which ends this message without an error.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
            return this;
        }
    }
    /**
     * Carries no fields of its own; any fields present in the input are skipped while parsing.
     */
    public static final class JmBuyGiftRes extends MessageNano {
        public JmBuyGiftRes() { clear(); }
        public static JmBuyGiftRes parseFrom(CodedInputByteBufferNano r) throws IOException { return new JmBuyGiftRes().mergeFrom(r); }
        private static volatile JmBuyGiftRes[] _emptyArray;
        public static JmBuyGiftRes[] emptyArray() { if (_emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) _emptyArray = new JmBuyGiftRes[0]; } } return _emptyArray; }
        public static JmBuyGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new JmBuyGiftRes(), data); }
        /**
         * Only the cached size needs resetting, since there are no fields.
         */
        public JmBuyGiftRes clear() { cachedSize = -1; return this; }
        @Override public JmBuyGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Every tag is unknown here, so all input is skipped until the end or an end-group
            // tag.
            int tag; while ((tag = input.readTag()) != 0) { if (!WireFormatNano.parseUnknownField(input, tag)) break; } return this;
        }
    }

    /**
     * Get gift change notice
     */
    public static final class JmGetGiftChangeNoticeReq extends MessageNano {
        public JmGetGiftChangeNoticeReq() { clear(); }
        public static JmGetGiftChangeNoticeReq parseFrom(CodedInputByteBufferNano r) throws IOException { return new JmGetGiftChangeNoticeReq().mergeFrom(r); }
        private static volatile JmGetGiftChangeNoticeReq[] _emptyArray;
        public static JmGetGiftChangeNoticeReq[] emptyArray() { if (_emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) _emptyArray = new JmGetGiftChangeNoticeReq[0]; } } return _emptyArray; }
        public static JmGetGiftChangeNoticeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new JmGetGiftChangeNoticeReq(), data); }
        public JmGetGiftChangeNoticeReq clear() { cachedSize = -1; return this; }
        @Override public JmGetGiftChangeNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag; while ((tag = input.readTag()) != 0) { if (!WireFormatNano.parseUnknownField(input, tag)) break; } return this;
        }
    }
    /**
     * Carries no fields; parsing skips everything in the input.
     */
    public static final class JmGetGiftChangeNoticeRes extends MessageNano {
        public JmGetGiftChangeNoticeRes() { clear(); }
        public static JmGetGiftChangeNoticeRes parseFrom(CodedInputByteBufferNano r) throws IOException { return new JmGetGiftChangeNoticeRes().mergeFrom(r); }
        private static volatile JmGetGiftChangeNoticeRes[] _emptyArray;
        public static JmGetGiftChangeNoticeRes[] emptyArray() { if (_emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) _emptyArray = new JmGetGiftChangeNoticeRes[0]; } } return _emptyArray; }
        public static JmGetGiftChangeNoticeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new JmGetGiftChangeNoticeRes(), data); }
        public JmGetGiftChangeNoticeRes clear() { cachedSize = -1; return this; }
        @Override public JmGetGiftChangeNoticeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag; while ((tag = input.readTag()) != 0) { if (!WireFormatNano.parseUnknownField(input, tag)) break; } return this;
        }
    }

    /**
     * Gift classify
     */
    public static final class JmGiftClassify extends MessageNano {
        public int id;          // field 1, int32
        public String name;     // field 2
        public int sort;        // field 3, int32
        public boolean isBag;   // field 4
        public boolean isDefault; // field 5
        public int showPlace;   // field 6, int32
        public boolean haveRed; // field 7
        public String bannerUrl; // field 8

        private static volatile JmGiftClassify[] _emptyArray;
        public JmGiftClassify() { clear(); }
        public static JmGiftClassify[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new JmGiftClassify[0];
                }
            }
            return _emptyArray;
        }
        public static JmGiftClassify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftClassify(), data);
        }
        public JmGiftClassify clear() {
            id = 0;
            // Strings start as "" rather than null because size and write call equals on them; a
            // null name or bannerUrl throws NullPointerException there.
            name = "";
            sort = 0;
            isBag = false;
            isDefault = false;
            showPlace = 0;
            haveRed = false;
            bannerUrl = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            // Tag 18 on reading is field 2, wire type 2 (length-delimited): 2 << 3 | 2.
            if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
            if (sort != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, sort);
            // A bool is written only when true; its size is 1 tag byte plus 1 value byte.
            if (isBag) size += CodedOutputByteBufferNano.computeBoolSize(4, isBag);
            if (isDefault) size += CodedOutputByteBufferNano.computeBoolSize(5, isDefault);
            if (showPlace != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, showPlace);
            if (haveRed) size += CodedOutputByteBufferNano.computeBoolSize(7, haveRed);
            if (!bannerUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(8, bannerUrl);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) output.writeInt32(1, id);
            if (!name.equals("")) output.writeString(2, name);
            if (sort != 0) output.writeInt32(3, sort);
            if (isBag) output.writeBool(4, isBag);
            if (isDefault) output.writeBool(5, isDefault);
            if (showPlace != 0) output.writeInt32(6, showPlace);
            if (haveRed) output.writeBool(7, haveRed);
            if (!bannerUrl.equals("")) output.writeString(8, bannerUrl);
            super.writeTo(output);
        }
        public static JmGiftClassify parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGiftClassify().mergeFrom(input);
        }
        @Override
        public JmGiftClassify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8:
                        id = input.readInt32(); // field 1, int32
                        break;
                    // Tag 18 is field 2 as a length-delimited string.
                    case 18:
                        name = input.readString();
                        break;
                    case 24:
                        sort = input.readInt32(); // field 3, int32
                        break;
                    // Tags 32, 40 and 56 are fields 4, 5 and 7 as varints holding the bools.
                    case 32:
                        isBag = input.readBool();
                        break;
                    case 40:
                        isDefault = input.readBool();
                        break;
                    case 48:
                        // enum field: values outside 0..2 are ignored
                        int showPlaceValue = input.readInt32();
                        // Values other than 0, 1 or 2 are dropped and showPlace keeps whatever it
                        // held before, so an unknown value never reaches the field. Writing puts
                        // out any nonzero value unchecked.
                        if (showPlaceValue == 0 || showPlaceValue == 1 || showPlaceValue == 2) showPlace = showPlaceValue;
                        break;
                    case 56:
                        haveRed = input.readBool();
                        break;
                    // Tag 66 is field 8, wire type 2: 8 << 3 | 2.
                    case 66:
                        bannerUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
            return this;
        }
    }

    /**
     * Gift box
     */
    public static final class JmGiftBox extends MessageNano {
        public int giftId;      // field 1, int32
        public String giftName; // field 2
        public int giftNum;     // field 3, int32

        private static volatile JmGiftBox[] _emptyArray;
        public JmGiftBox() { clear(); }
        public static JmGiftBox[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new JmGiftBox[0];
                }
            }
            return _emptyArray;
        }
        public static JmGiftBox parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftBox(), data);
        }
        public JmGiftBox clear() {
            giftId = 0;
            giftName = "";
            giftNum = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            if (!giftName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, giftName);
            if (giftNum != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, giftNum);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) output.writeInt32(1, giftId);
            if (!giftName.equals("")) output.writeString(2, giftName);
            if (giftNum != 0) output.writeInt32(3, giftNum);
            super.writeTo(output);
        }
        public static JmGiftBox parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGiftBox().mergeFrom(input);
        }
        @Override
        public JmGiftBox mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8:
                        giftId = input.readInt32(); // field 1, int32
                        break;
                    case 18:
                        giftName = input.readString();
                        break;
                    case 24:
                        giftNum = input.readInt32(); // field 3, int32
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
            return this;
        }
    }

    /**
     * Open gift boxes
     */
    public static final class JmOpenGiftBoxesReq extends MessageNano {
        public int giftId;  // field 1, int32
        public int giftNum; // field 2, int32

        private static volatile JmOpenGiftBoxesReq[] _emptyArray;
        public JmOpenGiftBoxesReq() { clear(); }
        public static JmOpenGiftBoxesReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new JmOpenGiftBoxesReq[0];
                }
            }
            return _emptyArray;
        }
        public static JmOpenGiftBoxesReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOpenGiftBoxesReq(), data);
        }
        public JmOpenGiftBoxesReq clear() {
            giftId = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            if (giftNum != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, giftNum);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) output.writeInt32(1, giftId);
            if (giftNum != 0) output.writeInt32(2, giftNum);
            super.writeTo(output);
        }
        public static JmOpenGiftBoxesReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOpenGiftBoxesReq().mergeFrom(input);
        }
        @Override
        public JmOpenGiftBoxesReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8:
                        giftId = input.readInt32();
                        break;
                    case 16:
                        giftNum = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
            return this;
        }
    }
    /**
     * Holds the boxes as repeated embedded messages under field 1.
     */
    public static final class JmOpenGiftBoxesRes extends MessageNano {
        public JmGiftBox[] giftBoxes; // field 1, repeated

        private static volatile JmOpenGiftBoxesRes[] _emptyArray;
        public JmOpenGiftBoxesRes() { clear(); }
        public static JmOpenGiftBoxesRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new JmOpenGiftBoxesRes[0];
                }
            }
            return _emptyArray;
        }
        public static JmOpenGiftBoxesRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOpenGiftBoxesRes(), data);
        }
        public JmOpenGiftBoxesRes clear() {
            // Starts from the shared empty array, never null, though size and write also accept
            // null.
            giftBoxes = JmGiftBox.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // null and empty arrays both write nothing.
            if (giftBoxes != null && giftBoxes.length > 0) {
                for (int i = 0; i < giftBoxes.length; i++) {
                    JmGiftBox element = giftBoxes[i];
                    // null slots are skipped in both size and write, so they vanish on a round
                    // trip and the parsed array can be shorter.
                    if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftBoxes != null && giftBoxes.length > 0) {
                for (int i = 0; i < giftBoxes.length; i++) {
                    JmGiftBox element = giftBoxes[i];
                    if (element != null) output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }
        public static JmOpenGiftBoxesRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOpenGiftBoxesRes().mergeFrom(input);
        }
        @Override
        public JmOpenGiftBoxesRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10:
                        // Counts the run of consecutive field-1 entries (tag 10) ahead and
                        // rewinds, so the whole run can go into one array allocation instead of
                        // one per element.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging appends to the boxes already held rather than replacing them, so
                        // merging two messages yields the boxes of both, in order.
                        int oldLen = giftBoxes == null ? 0 : giftBoxes.length;
                        JmGiftBox[] arr = new JmGiftBox[oldLen + count];
                        if (oldLen != 0) System.arraycopy(giftBoxes, 0, arr, 0, oldLen);
                        // Every element except the last is followed by reading the next tag, which
                        // the counting step showed to be another tag 10. The last element is read
                        // without this, so the outer loop reads whatever tag follows the run.
                        for (int i = oldLen; i < arr.length - 1; i++) {
                            arr[i] = new JmGiftBox();
                            input.readMessage(arr[i]);
                            input.readTag();
                        }
                        // The array holds at least one new slot here, since this case is only
                        // reached after a tag 10 was read, so the last index is never below
                        // oldLen.
                        arr[arr.length - 1] = new JmGiftBox();
                        input.readMessage(arr[arr.length - 1]);
                        giftBoxes = arr;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
            return this;
        }
    }
}
