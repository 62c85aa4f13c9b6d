/*
 * Protocol-buffer nano messages, all nested in one interface. Each has public fields reset by
 * clear(), a computeSerializedSize that must match writeTo field for field, and a mergeFrom loop
 * that dispatches on the wire tag (field number shifted left three, plus the wire type) and skips
 * unknown tags. Each also has two parseFrom entry points. Messages nest: PullJMActivityRes holds
 * BaseActivity (with AdBanner) and MyActActive (with JmActGift and MyAcGift);
 * BroadcastRoomAcNotice holds BroadcastRoomBoxOpened and BroadcastRoomAcGiftChange;
 * BroadcastAcMarquee holds Arg entries and a string map.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Wire messages for the activity calls and the activity broadcasts (marquees, boxes, gift changes).
 * Zero numbers, false and empty strings are never written.
 */
public interface JmActivityExt {

    /**
     * A banner of an activity: where it shows (showPos) and its image. Fields: showPos 1, icon 2.
     */
    public static final class AdBanner extends MessageNano {
        /**
         * The zero-length array emptyArray hands out. It is volatile so that the double-checked
         * setup below publishes the finished array to other threads.
         */
        private static volatile AdBanner[] _emptyArray;

        /**
         * Repeated AdBanner fields start as this shared array (see BaseActivity.clear), so an
         * unset list costs no allocation. Its length is 0, so nothing can be stored into it and
         * every holder can share it.
         */
        public static AdBanner[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is the library's global lazy-init lock. The inner null check stops two
                // threads that both saw null from each making an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdBanner[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int showPos;
        public String icon;

        public AdBanner() {
            // The constructor goes through clear() so that the defaults live in one place; a fresh
            // banner has empty strings, never null.
            clear();
        }

        public AdBanner clear() {
            showPos = 0;
            icon = "";
            // -1 marks the cached size as not yet known, so getCachedSize computes it afresh
            // instead of returning a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class's share, then adds each set field. A showPos of 5 costs
            // two bytes: tag byte 8 plus one varint byte. A negative showPos costs eleven bytes,
            // because int32 values are sign-extended to ten varint bytes.
            int _size = super.computeSerializedSize();
            if (showPos != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, showPos);
            }
            // icon must not be null, since equals is called on it here and in writeTo; set it to
            // an empty string to leave it out. An icon of "ab" adds four bytes: tag 18, length 2
            // and the two characters.
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the fields in ascending number under the same tests as computeSerializedSize.
            // If the two ever differ, the length prefix an enclosing message writes from the
            // cached size no longer matches the bytes that follow it.
            if (showPos != 0) {
                output.writeInt32(1, showPos);
            }
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            super.writeTo(output);
        }

        @Override
        public AdBanner mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer, or at the limit set for the nested
                // message being read, and that 0 ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any tag not listed below is skipped, so fields this class does not know are
                    // dropped. parseUnknownField returns false only for an end-group tag, and that
                    // also stops the parse.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 shifted left three with wire type 0 (varint).
                    case 8: {
                        showPos = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 shifted left three with wire type 2 (length-delimited). If
                    // the field appears twice, the later string replaces the earlier one.
                    case 18: {
                        icon = input.readString();
                        break;
                    }
                }
            }
        }

        public static AdBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a new banner; malformed input comes out as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new AdBanner(), data);
        }

        public static AdBanner parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads from a stream up to its current limit. A parent message reads an embedded
            // banner through readMessage instead, which sets that limit from the banner's length
            // prefix.
            return new AdBanner().mergeFrom(input);
        }
    }

    /**
     * An activity of PullJMActivityRes: its code, the page it opens and its banners. Fields: acCode 1,
     * routeUrl 2, adBanner 3.
     */
    public static final class BaseActivity extends MessageNano {
        private static volatile BaseActivity[] _emptyArray;

        public static BaseActivity[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseActivity[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int acCode;
        public String routeUrl;
        public AdBanner[] adBanner;

        public BaseActivity() {
            clear();
        }

        public BaseActivity clear() {
            acCode = 0;
            routeUrl = "";
            // adBanner starts as the shared empty array rather than null, so readers can loop over
            // it without a null check. The serializers still accept a null array and write nothing
            // for it.
            adBanner = AdBanner.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (acCode != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, acCode);
            }
            if (!routeUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, routeUrl);
            }
            // Each non-null banner is written as a field 3 entry: tag byte 26, a varint length,
            // then the banner's own bytes. Null elements are skipped, so they disappear on a round
            // trip through bytes.
            if (adBanner != null && adBanner.length > 0) {
                for (int i = 0; i < adBanner.length; i++) {
                    AdBanner element = adBanner[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (acCode != 0) {
                output.writeInt32(1, acCode);
            }
            if (!routeUrl.equals("")) {
                output.writeString(2, routeUrl);
            }
            if (adBanner != null && adBanner.length > 0) {
                for (int i = 0; i < adBanner.length; i++) {
                    AdBanner element = adBanner[i];
                    if (element != null) {
                        // writeMessage prefixes the element with its cached size.
                        // computeMessageSize in this class's computeSerializedSize refreshes that
                        // size, so sizing the outer message first keeps the prefix in step with
                        // banner fields changed since.
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public BaseActivity mergeFrom(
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
                    case 8: {
                        acCode = input.readInt32();
                        break;
                    }
                    case 18: {
                        routeUrl = input.readString();
                        break;
                    }
                    case 26: {
                        // Tag 26 starts a run of banners. getRepeatedFieldArrayLength counts how
                        // many tag-26 entries follow back to back, including this one, and then
                        // rewinds the stream, so one array can be sized for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // A later run in the same stream appends. With 2 banners already held and
                        // a run of 3, newArray gets 5 slots and reading starts at index 2.
                        int i = adBanner == null ? 0 : adBanner.length;
                        AdBanner[] newArray = new AdBanner[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(adBanner, 0, newArray, 0, i);
                        }
                        // Each pass reads one banner and then consumes the tag-26 tag of the next
                        // one in the run. For a run of 3 into an empty array, the passes fill
                        // indexes 0 and 1.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AdBanner();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AdBanner();
                        // The last banner of the run, index 2 in that example, is read without
                        // taking the tag after it, so the outer loop's readTag sees whatever field
                        // comes next.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after the whole run is read; if a read throws
                        // partway, adBanner keeps its earlier array.
                        adBanner = newArray;
                        break;
                    }
                }
            }
        }

        public static BaseActivity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a complete BaseActivity, banners included, from a byte array.
            return MessageNano.mergeFrom(new BaseActivity(), data);
        }

        public static BaseActivity parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BaseActivity().mergeFrom(input);
        }
    }

    /**
     * A message with no fields. It serializes to zero bytes, and parsing reads past every field it
     * meets.
     */
    public static final class BindQueryPlayerBDChannelReq extends MessageNano {
        private static volatile BindQueryPlayerBDChannelReq[] _emptyArray;

        public static BindQueryPlayerBDChannelReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BindQueryPlayerBDChannelReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BindQueryPlayerBDChannelReq() {
            clear();
        }

        public BindQueryPlayerBDChannelReq clear() {
            // With no fields to reset, clear only drops the cached size.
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
        public BindQueryPlayerBDChannelReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Every tag lands here, so any field in the input is skipped and lost.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static BindQueryPlayerBDChannelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // An empty array parses to an empty message. Any well-formed bytes also parse, to the
            // same empty content.
            return MessageNano.mergeFrom(new BindQueryPlayerBDChannelReq(), data);
        }

        public static BindQueryPlayerBDChannelReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BindQueryPlayerBDChannelReq().mergeFrom(input);
        }
    }

    /**
     * Also has no fields. Whatever bytes arrive, parsing yields an object with nothing in it, and
     * writing it emits nothing.
     */
    public static final class BindQueryPlayerBDChannelRes extends MessageNano {
        private static volatile BindQueryPlayerBDChannelRes[] _emptyArray;

        public static BindQueryPlayerBDChannelRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BindQueryPlayerBDChannelRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BindQueryPlayerBDChannelRes() {
            clear();
        }

        public BindQueryPlayerBDChannelRes clear() {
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
        public BindQueryPlayerBDChannelRes mergeFrom(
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
                }
            }
        }

        public static BindQueryPlayerBDChannelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BindQueryPlayerBDChannelRes(), data);
        }

        public static BindQueryPlayerBDChannelRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BindQueryPlayerBDChannelRes().mergeFrom(input);
        }
    }

    /**
     * Two 64-bit values: cpId1 is field 1 (tag 8) and cpId2 is field 2 (tag 16), both varints.
     */
    public static final class BroadcastAcCpBind extends MessageNano {
        private static volatile BroadcastAcCpBind[] _emptyArray;

        public static BroadcastAcCpBind[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastAcCpBind[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long cpId1;
        public long cpId2;

        public BroadcastAcCpBind() {
            clear();
        }

        public BroadcastAcCpBind clear() {
            cpId1 = 0L;
            cpId2 = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // An int64 varint takes one byte per seven bits. A cpId1 of 300 needs two value bytes
            // plus the tag byte, three in all, while any negative id takes ten value bytes.
            if (cpId1 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, cpId1);
            }
            if (cpId2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, cpId2);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (cpId1 != 0L) {
                output.writeInt64(1, cpId1);
            }
            if (cpId2 != 0L) {
                output.writeInt64(2, cpId2);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastAcCpBind mergeFrom(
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
                    case 8: {
                        cpId1 = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 shifted left three with wire type 0.
                    case 16: {
                        cpId2 = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BroadcastAcCpBind parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses both ids from a byte array; if an id is absent, it stays 0.
            return MessageNano.mergeFrom(new BroadcastAcCpBind(), data);
        }

        public static BroadcastAcCpBind parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastAcCpBind().mergeFrom(input);
        }
    }

    /**
     * Same layout as BroadcastAcCpBind: cpId1 at tag 8 and cpId2 at tag 16. Bytes written by one
     * parse cleanly as the other, so only the type the receiver parses with tells them apart.
     */
    public static final class BroadcastAcCpUnbind extends MessageNano {
        private static volatile BroadcastAcCpUnbind[] _emptyArray;

        public static BroadcastAcCpUnbind[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastAcCpUnbind[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long cpId1;
        public long cpId2;

        public BroadcastAcCpUnbind() {
            clear();
        }

        public BroadcastAcCpUnbind clear() {
            cpId1 = 0L;
            cpId2 = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (cpId1 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, cpId1);
            }
            // With both ids at 0 the message is zero bytes long.
            if (cpId2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, cpId2);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (cpId1 != 0L) {
                output.writeInt64(1, cpId1);
            }
            if (cpId2 != 0L) {
                output.writeInt64(2, cpId2);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastAcCpUnbind mergeFrom(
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
                    case 8: {
                        cpId1 = input.readInt64();
                        break;
                    }
                    case 16: {
                        cpId2 = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses an unbind message from a byte array; missing ids read as 0.
         */
        public static BroadcastAcCpUnbind parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastAcCpUnbind(), data);
        }

        public static BroadcastAcCpUnbind parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastAcCpUnbind().mergeFrom(input);
        }
    }

    /**
     * A marquee carrying a list of Arg entries (field 1), bar (2), jump (3), prefixIcon (4),
     * suffixIcon (5) and a text map (6) from string keys to string values.
     */
    public static final class BroadcastAcMarquee extends MessageNano {
        private static volatile BroadcastAcMarquee[] _emptyArray;

        public static BroadcastAcMarquee[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastAcMarquee[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * One argument of the marquee text: the text that fills a %s and the colour it is shown in.
         * Field numbers: text 1, rgb 2.
         */
        public static final class Arg extends MessageNano {
            private static volatile Arg[] _emptyArray;

            /**
             * Hands out the shared empty array that BroadcastAcMarquee.args starts as, created
             * lazily under the library's lock.
             */
            public static Arg[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Arg[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String text;
            public String rgb;

            public Arg() {
                clear();
            }

            /**
             * Both strings reset to empty rather than null, which the equals tests in the
             * serializers rely on.
             */
            public Arg clear() {
                text = "";
                rgb = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int _size = super.computeSerializedSize();
                // Both strings are length-delimited. A text of "hi" (tag 10, length 2, two bytes)
                // plus an rgb of "abcd" (tag 18, length 4, four bytes) gives 4 + 6 = 10 bytes.
                if (!text.equals("")) {
                    _size += CodedOutputByteBufferNano.computeStringSize(1, text);
                }
                if (!rgb.equals("")) {
                    _size += CodedOutputByteBufferNano.computeStringSize(2, rgb);
                }
                return _size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Same order and tests as the size above, so the ten bytes counted are the ten
                // written.
                if (!text.equals("")) {
                    output.writeString(1, text);
                }
                if (!rgb.equals("")) {
                    output.writeString(2, rgb);
                }
                super.writeTo(output);
            }

            @Override
            public Arg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 10 is field 1 with wire type 2, the length-delimited text.
                        case 10: {
                            text = input.readString();
                            break;
                        }
                        case 18: {
                            rgb = input.readString();
                            break;
                        }
                    }
                }
            }
        }

        public Arg[] args;
        public String bar;
        public String jump;
        public String prefixIcon;
        public String suffixIcon;
        /**
         * Map field 6 is null until it is set or an entry is read, and nothing is written while it
         * is null; an empty map writes nothing either.
         */
        public Map<String, String> text;

        public BroadcastAcMarquee() {
            clear();
        }

        public BroadcastAcMarquee clear() {
            args = Arg.emptyArray();
            bar = "";
            jump = "";
            prefixIcon = "";
            suffixIcon = "";
            // text starts null, unlike the strings and args, so callers must check it before
            // reading entries.
            text = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Each Arg costs tag byte 10, a varint length and its own size, so the 10-byte Arg
            // above adds 12.
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    Arg element = args[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!bar.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, bar);
            }
            if (!jump.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, jump);
            }
            if (!prefixIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, prefixIcon);
            }
            if (!suffixIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, suffixIcon);
            }
            if (text != null) {
                // Each map entry is sized as a nested message on field 6, with the key as field 1
                // and the value as field 2. The two 9s give protobuf's string type for key and
                // value.
                _size += InternalNano.computeMapFieldSize(text, 6, 9, 9);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    Arg element = args[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!bar.equals("")) {
                output.writeString(2, bar);
            }
            if (!jump.equals("")) {
                output.writeString(3, jump);
            }
            if (!prefixIcon.equals("")) {
                output.writeString(4, prefixIcon);
            }
            if (!suffixIcon.equals("")) {
                output.writeString(5, suffixIcon);
            }
            if (text != null) {
                // Writes one tag-50 entry per pair, in the map's iteration order. A key "a" with
                // value "b" becomes tag 50, length 6, then 10, 1, 'a', 18, 1, 'b': eight bytes in
                // all.
                InternalNano.serializeMapField(output, text, 6, 9, 9);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastAcMarquee mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // The factory mergeMapEntry uses to create the text map when the first entry arrives.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
                    // Runs of consecutive Arg entries are read as one batch, as in BaseActivity; a
                    // later run is appended after the args already held.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = args == null ? 0 : args.length;
                        Arg[] newArray = new Arg[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(args, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Arg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Arg();
                        input.readMessage(newArray[i]);
                        args = newArray;
                        break;
                    }
                    case 18: {
                        bar = input.readString();
                        break;
                    }
                    case 26: {
                        jump = input.readString();
                        break;
                    }
                    case 34: {
                        prefixIcon = input.readString();
                        break;
                    }
                    case 42: {
                        suffixIcon = input.readString();
                        break;
                    }
                    case 50: {
                        // Reads one length-delimited entry, with the key under sub-tag 10 and the
                        // value under sub-tag 18, both strings. The map is created on the first
                        // entry, and a key that comes again overwrites its earlier value.
                        text = InternalNano.mergeMapEntry(input, text, mapFactory, 9, 9, null, 10, 18);
                        break;
                    }
                }
            }
        }

        public static BroadcastAcMarquee parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a whole marquee, args and map included, from a byte array.
            return MessageNano.mergeFrom(new BroadcastAcMarquee(), data);
        }

        public static BroadcastAcMarquee parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastAcMarquee().mergeFrom(input);
        }
    }

    /**
     * Seven fields: acId (1, int32), giftId (2, int64), icon (3, string), jump (4, string), level
     * (5, int32), score (6, int64) and total (7, int64).
     */
    public static final class BroadcastRoomAcGiftChange extends MessageNano {
        private static volatile BroadcastRoomAcGiftChange[] _emptyArray;

        public static BroadcastRoomAcGiftChange[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastRoomAcGiftChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int acId;
        public long giftId;
        public String icon;
        public String jump;
        public int level;
        public long score;
        public long total;

        public BroadcastRoomAcGiftChange() {
            clear();
        }

        public BroadcastRoomAcGiftChange clear() {
            acId = 0;
            giftId = 0L;
            icon = "";
            jump = "";
            level = 0;
            score = 0L;
            total = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // With acId 1 and giftId 1000 and every other field at its default, the size is 2 + 3
            // = 5 bytes. That is tag 8 plus one varint byte, then tag 16 plus two varint bytes for
            // 1000.
            if (acId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, acId);
            }
            if (giftId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, giftId);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, icon);
            }
            if (!jump.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, jump);
            }
            if (level != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, level);
            }
            if (score != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(6, score);
            }
            // total is the highest field number here; tag 56 still fits in one byte, so a total of
            // 1 costs two bytes.
            if (total != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(7, total);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (acId != 0) {
                output.writeInt32(1, acId);
            }
            if (giftId != 0L) {
                output.writeInt64(2, giftId);
            }
            if (!icon.equals("")) {
                output.writeString(3, icon);
            }
            if (!jump.equals("")) {
                output.writeString(4, jump);
            }
            if (level != 0) {
                output.writeInt32(5, level);
            }
            if (score != 0L) {
                output.writeInt64(6, score);
            }
            if (total != 0L) {
                output.writeInt64(7, total);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastRoomAcGiftChange mergeFrom(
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
                    case 8: {
                        acId = input.readInt32();
                        break;
                    }
                    case 16: {
                        giftId = input.readInt64();
                        break;
                    }
                    case 26: {
                        icon = input.readString();
                        break;
                    }
                    case 34: {
                        jump = input.readString();
                        break;
                    }
                    // Tags 40, 48 and 56 are fields 5, 6 and 7 with wire type 0. level is read as
                    // int32, so a value written wider than 32 bits keeps only its low 32.
                    case 40: {
                        level = input.readInt32();
                        break;
                    }
                    case 48: {
                        score = input.readInt64();
                        break;
                    }
                    case 56: {
                        total = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BroadcastRoomAcGiftChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a gift change from a byte array; absent numbers read as 0 and absent strings
            // as empty.
            return MessageNano.mergeFrom(new BroadcastRoomAcGiftChange(), data);
        }

        public static BroadcastRoomAcGiftChange parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastRoomAcGiftChange().mergeFrom(input);
        }
    }

    /**
     * Holds a box (field 1, a BroadcastRoomBoxOpened), an info (field 2, a
     * BroadcastRoomAcGiftChange), or both; each stays null when absent.
     */
    public static final class BroadcastRoomAcNotice extends MessageNano {
        private static volatile BroadcastRoomAcNotice[] _emptyArray;

        public static BroadcastRoomAcNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastRoomAcNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BroadcastRoomBoxOpened box;
        public BroadcastRoomAcGiftChange info;

        public BroadcastRoomAcNotice() {
            clear();
        }

        public BroadcastRoomAcNotice clear() {
            // Nested messages start null, unlike strings and arrays, so readers must check box and
            // info before use.
            box = null;
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (box != null) {
                // A nested message is written even when all its fields are default: a non-null but
                // empty box still costs two bytes, tag 10 and length 0.
                _size += CodedOutputByteBufferNano.computeMessageSize(1, box);
            }
            if (info != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (box != null) {
                output.writeMessage(1, box);
            }
            if (info != null) {
                output.writeMessage(2, info);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastRoomAcNotice mergeFrom(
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
                        // If the box field appears again, it merges into the box already held
                        // instead of replacing it, so the second copy overwrites only the fields
                        // it carries.
                        if (box == null) {
                            box = new BroadcastRoomBoxOpened();
                        }
                        // readMessage reads the length prefix and limits the box's mergeFrom to
                        // that many bytes; the box's readTag then returns 0 at the limit.
                        input.readMessage(box);
                        break;
                    }
                    case 18: {
                        if (info == null) {
                            info = new BroadcastRoomAcGiftChange();
                        }
                        input.readMessage(info);
                        break;
                    }
                }
            }
        }

        public static BroadcastRoomAcNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastRoomAcNotice(), data);
        }

        public static BroadcastRoomAcNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastRoomAcNotice().mergeFrom(input);
        }
    }

    /**
     * Eight fields: animation (1), mvpIcon (2), mvpName (4) and giftPack (5) as strings, boxId (3)
     * as int64, and level (6), residueTime (7) and stage (8) as int32.
     */
    public static final class BroadcastRoomBoxOpened extends MessageNano {
        private static volatile BroadcastRoomBoxOpened[] _emptyArray;

        public static BroadcastRoomBoxOpened[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastRoomBoxOpened[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String animation;
        public String mvpIcon;
        public long boxId;
        public String mvpName;
        public String giftPack;
        public int level;
        public int residueTime;
        public int stage;

        public BroadcastRoomBoxOpened() {
            clear();
        }

        public BroadcastRoomBoxOpened clear() {
            animation = "";
            mvpIcon = "";
            boxId = 0L;
            mvpName = "";
            giftPack = "";
            level = 0;
            residueTime = 0;
            stage = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!animation.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, animation);
            }
            if (!mvpIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, mvpIcon);
            }
            // The this-qualified and bare names refer to the same fields. A boxId of 1 adds two
            // bytes: tag 24 and one varint byte.
            if (this.boxId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, this.boxId);
            }
            if (!this.mvpName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, this.mvpName);
            }
            if (!this.giftPack.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, this.giftPack);
            }
            if (this.level != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, this.level);
            }
            if (this.residueTime != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(7, this.residueTime);
            }
            // stage is field 8, so its tag is 64, still one byte. Tags stay one byte up to field
            // 15; field 16 would be the first to need a two-byte tag.
            if (this.stage != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, this.stage);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!animation.equals("")) {
                output.writeString(1, animation);
            }
            if (!mvpIcon.equals("")) {
                output.writeString(2, mvpIcon);
            }
            if (this.boxId != 0L) {
                output.writeInt64(3, this.boxId);
            }
            if (!this.mvpName.equals("")) {
                output.writeString(4, this.mvpName);
            }
            if (!this.giftPack.equals("")) {
                output.writeString(5, this.giftPack);
            }
            if (this.level != 0) {
                output.writeInt32(6, this.level);
            }
            if (this.residueTime != 0) {
                output.writeInt32(7, this.residueTime);
            }
            if (this.stage != 0) {
                output.writeInt32(8, this.stage);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastRoomBoxOpened mergeFrom(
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
                        animation = input.readString();
                        break;
                    }
                    case 18: {
                        mvpIcon = input.readString();
                        break;
                    }
                    case 24: {
                        this.boxId = input.readInt64();
                        break;
                    }
                    case 34: {
                        this.mvpName = input.readString();
                        break;
                    }
                    case 42: {
                        this.giftPack = input.readString();
                        break;
                    }
                    case 48: {
                        this.level = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.residueTime = input.readInt32();
                        break;
                    }
                    // Tag 64 is field 8 with wire type 0; a negative stage arrives as ten varint
                    // bytes and is read back to the same int.
                    case 64: {
                        this.stage = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static BroadcastRoomBoxOpened parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastRoomBoxOpened(), data);
        }

        public static BroadcastRoomBoxOpened parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastRoomBoxOpened().mergeFrom(input);
        }
    }

    /**
     * A list of MyActActive entries as field 1 (tag 10).
     */
    public static final class JMActivityChange extends MessageNano {
        private static volatile JMActivityChange[] _emptyArray;

        public static JMActivityChange[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JMActivityChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MyActActive[] myActivity;

        public JMActivityChange() {
            clear();
        }

        public JMActivityChange clear() {
            // The list starts as the shared empty array of MyActActive, never null after clear.
            myActivity = MyActActive.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (myActivity != null && myActivity.length > 0) {
                for (int i = 0; i < myActivity.length; i++) {
                    MyActActive element = myActivity[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (myActivity != null && myActivity.length > 0) {
                for (int i = 0; i < myActivity.length; i++) {
                    MyActActive element = myActivity[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JMActivityChange mergeFrom(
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
                    // Consecutive tag-10 entries are read in one batch and appended. If the list
                    // arrives in two separate runs, the result is one array holding both, in
                    // stream order.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = myActivity == null ? 0 : myActivity.length;
                        MyActActive[] newArray = new MyActActive[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(myActivity, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MyActActive();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MyActActive();
                        input.readMessage(newArray[i]);
                        myActivity = newArray;
                        break;
                    }
                }
            }
        }

        public static JMActivityChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JMActivityChange(), data);
        }

        public static JMActivityChange parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JMActivityChange().mergeFrom(input);
        }
    }

    /**
     * Five fields: giftNum (1, int32), icon (2), nick (3), overdueTime (4, int64) and productId
     * (5).
     */
    public static final class JmActGift extends MessageNano {
        private static volatile JmActGift[] _emptyArray;

        public static JmActGift[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int giftNum;
        public String icon;
        public String nick;
        public long overdueTime;
        public String productId;

        public JmActGift() {
            clear();
        }

        public JmActGift clear() {
            giftNum = 0;
            icon = "";
            nick = "";
            overdueTime = 0L;
            productId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (giftNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, giftNum);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            if (!nick.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, nick);
            }
            // overdueTime is an int64 varint. A value of 2,000,000 needs 21 bits, so three varint
            // bytes plus the tag byte: four in all.
            if (overdueTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, overdueTime);
            }
            if (!productId.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, productId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftNum != 0) {
                output.writeInt32(1, giftNum);
            }
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            if (!nick.equals("")) {
                output.writeString(3, nick);
            }
            if (overdueTime != 0L) {
                output.writeInt64(4, overdueTime);
            }
            if (!productId.equals("")) {
                output.writeString(5, productId);
            }
            super.writeTo(output);
        }

        @Override
        public JmActGift mergeFrom(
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
                    case 8: {
                        giftNum = input.readInt32();
                        break;
                    }
                    case 18: {
                        icon = input.readString();
                        break;
                    }
                    case 26: {
                        nick = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 shifted left three with wire type 0.
                    case 32: {
                        overdueTime = input.readInt64();
                        break;
                    }
                    case 42: {
                        productId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmActGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses one gift from a byte array; it is also the element type of
            // MyActActive.jmActGift and RechargeInfoWithActIdRes.list.
            return MessageNano.mergeFrom(new JmActGift(), data);
        }

        public static JmActGift parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmActGift().mergeFrom(input);
        }
    }

    /**
     * One field, mActivityId (1, int32, tag 8). With it at 0 the request is zero bytes long.
     */
    public static final class JmActivityRoomSubInfoReq extends MessageNano {
        private static volatile JmActivityRoomSubInfoReq[] _emptyArray;

        public static JmActivityRoomSubInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActivityRoomSubInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int mActivityId;

        public JmActivityRoomSubInfoReq() {
            clear();
        }

        public JmActivityRoomSubInfoReq clear() {
            mActivityId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // A value up to 127 costs two bytes with the tag; a negative value costs eleven.
            if (mActivityId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, mActivityId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mActivityId != 0) {
                output.writeInt32(1, mActivityId);
            }
            super.writeTo(output);
        }

        @Override
        public JmActivityRoomSubInfoReq mergeFrom(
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
                    case 8: {
                        mActivityId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmActivityRoomSubInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmActivityRoomSubInfoReq(), data);
        }

        public static JmActivityRoomSubInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmActivityRoomSubInfoReq().mergeFrom(input);
        }
    }

    /**
     * Two int64 varints: mSort (1, tag 8) and mNum (2, tag 16).
     */
    public static final class JmActivityRoomSubInfoRes extends MessageNano {
        private static volatile JmActivityRoomSubInfoRes[] _emptyArray;

        public static JmActivityRoomSubInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActivityRoomSubInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long mSort;
        public long mNum;

        public JmActivityRoomSubInfoRes() {
            clear();
        }

        public JmActivityRoomSubInfoRes clear() {
            mSort = 0L;
            mNum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // An mSort of 127 fits in one varint byte and 128 needs two, so with the tag the sizes
            // are 2 and 3.
            if (mSort != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, mSort);
            }
            if (mNum != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, mNum);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mSort != 0L) {
                output.writeInt64(1, mSort);
            }
            if (mNum != 0L) {
                output.writeInt64(2, mNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmActivityRoomSubInfoRes mergeFrom(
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
                    case 8: {
                        mSort = input.readInt64();
                        break;
                    }
                    case 16: {
                        mNum = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmActivityRoomSubInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmActivityRoomSubInfoRes(), data);
        }

        public static JmActivityRoomSubInfoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmActivityRoomSubInfoRes().mergeFrom(input);
        }
    }

    /**
     * Three fields: mPlayerId (1, int64), mActivityId (2, int32) and mRelActivityId (3, int32).
     */
    public static final class JmCardProgressReq extends MessageNano {
        private static volatile JmCardProgressReq[] _emptyArray;

        public static JmCardProgressReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCardProgressReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long mPlayerId;
        public int mActivityId;
        public int mRelActivityId;

        public JmCardProgressReq() {
            clear();
        }

        public JmCardProgressReq clear() {
            mPlayerId = 0L;
            mActivityId = 0;
            mRelActivityId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Each field is tested and sized on its own. A request with only mActivityId 5 set is
            // two bytes: tag 16 and the value.
            if (mPlayerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, mPlayerId);
            }
            if (mActivityId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, mActivityId);
            }
            if (mRelActivityId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, mRelActivityId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mPlayerId != 0L) {
                output.writeInt64(1, mPlayerId);
            }
            if (mActivityId != 0) {
                output.writeInt32(2, mActivityId);
            }
            if (mRelActivityId != 0) {
                output.writeInt32(3, mRelActivityId);
            }
            super.writeTo(output);
        }

        @Override
        public JmCardProgressReq mergeFrom(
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
                    case 8: {
                        mPlayerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        mActivityId = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0.
                    case 24: {
                        mRelActivityId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmCardProgressReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCardProgressReq(), data);
        }

        public static JmCardProgressReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCardProgressReq().mergeFrom(input);
        }
    }

    /**
     * No fields: every answer parses to an empty object and writes as zero bytes.
     */
    public static final class JmCardProgressRes extends MessageNano {
        private static volatile JmCardProgressRes[] _emptyArray;

        public static JmCardProgressRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCardProgressRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCardProgressRes() {
            clear();
        }

        public JmCardProgressRes clear() {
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
        public JmCardProgressRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // All fields of the answer are skipped here, so any content it carries is
                        // discarded.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmCardProgressRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCardProgressRes(), data);
        }

        public static JmCardProgressRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCardProgressRes().mergeFrom(input);
        }
    }

    /**
     * Two int64 varints: boxId (1, tag 8) and roomId (2, tag 16).
     */
    public static final class JmEidSnatchRewardReq extends MessageNano {
        private static volatile JmEidSnatchRewardReq[] _emptyArray;

        public static JmEidSnatchRewardReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmEidSnatchRewardReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long boxId;
        public long roomId;

        public JmEidSnatchRewardReq() {
            clear();
        }

        public JmEidSnatchRewardReq clear() {
            boxId = 0L;
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Sized like the other int64 fields: a boxId of 300 adds three bytes, and a 0 adds
            // none.
            if (boxId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, boxId);
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, roomId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (boxId != 0L) {
                output.writeInt64(1, boxId);
            }
            if (roomId != 0L) {
                output.writeInt64(2, roomId);
            }
            super.writeTo(output);
        }

        @Override
        public JmEidSnatchRewardReq mergeFrom(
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
                    case 8: {
                        boxId = input.readInt64();
                        break;
                    }
                    case 16: {
                        roomId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmEidSnatchRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmEidSnatchRewardReq(), data);
        }

        public static JmEidSnatchRewardReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmEidSnatchRewardReq().mergeFrom(input);
        }
    }

    /**
     * got (1, bool), then mvpIcon, mvpNickname, pic and rewardName as strings in fields 2 to 5.
     */
    public static final class JmEidSnatchRewardRes extends MessageNano {
        private static volatile JmEidSnatchRewardRes[] _emptyArray;

        public static JmEidSnatchRewardRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmEidSnatchRewardRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean got;
        public String mvpIcon;
        public String mvpNickname;
        public String pic;
        public String rewardName;

        public JmEidSnatchRewardRes() {
            clear();
        }

        public JmEidSnatchRewardRes clear() {
            got = false;
            mvpIcon = "";
            mvpNickname = "";
            pic = "";
            rewardName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // A bool is written only when true, and then takes two bytes: tag 8 and the value byte
            // 1.
            if (got) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, got);
            }
            if (!mvpIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, mvpIcon);
            }
            if (!mvpNickname.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, mvpNickname);
            }
            if (!pic.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, pic);
            }
            if (!rewardName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, rewardName);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (got) {
                output.writeBool(1, got);
            }
            if (!mvpIcon.equals("")) {
                output.writeString(2, mvpIcon);
            }
            if (!mvpNickname.equals("")) {
                output.writeString(3, mvpNickname);
            }
            if (!pic.equals("")) {
                output.writeString(4, pic);
            }
            if (!rewardName.equals("")) {
                output.writeString(5, rewardName);
            }
            super.writeTo(output);
        }

        @Override
        public JmEidSnatchRewardRes mergeFrom(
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
                    case 8: {
                        // readBool reads a varint and treats any nonzero value as true.
                        got = input.readBool();
                        break;
                    }
                    case 18: {
                        mvpIcon = input.readString();
                        break;
                    }
                    case 26: {
                        mvpNickname = input.readString();
                        break;
                    }
                    case 34: {
                        pic = input.readString();
                        break;
                    }
                    case 42: {
                        rewardName = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmEidSnatchRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmEidSnatchRewardRes(), data);
        }

        public static JmEidSnatchRewardRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmEidSnatchRewardRes().mergeFrom(input);
        }
    }

    /**
     * Three fields: giftId (1, int32), acStep (2, int32) and acStepOver (3, int64).
     */
    public static final class MyAcGift extends MessageNano {
        private static volatile MyAcGift[] _emptyArray;

        public static MyAcGift[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyAcGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int giftId;
        public int acStep;
        public long acStepOver;

        public MyAcGift() {
            clear();
        }

        public MyAcGift clear() {
            giftId = 0;
            acStep = 0;
            acStepOver = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (giftId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            }
            if (acStep != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, acStep);
            }
            if (acStepOver != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, acStepOver);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) {
                output.writeInt32(1, giftId);
            }
            if (acStep != 0) {
                output.writeInt32(2, acStep);
            }
            if (acStepOver != 0L) {
                output.writeInt64(3, acStepOver);
            }
            super.writeTo(output);
        }

        @Override
        public MyAcGift mergeFrom(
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
                    case 8: {
                        giftId = input.readInt32();
                        break;
                    }
                    case 16: {
                        acStep = input.readInt32();
                        break;
                    }
                    case 24: {
                        // Tag 24 is field 3 with wire type 0; acStepOver keeps all 64 bits.
                        acStepOver = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static MyAcGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyAcGift(), data);
        }

        public static MyAcGift parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MyAcGift().mergeFrom(input);
        }
    }

    /**
     * Four fields: acCode (1), a list of JmActGift (2), isActive (3, bool) and a list of MyAcGift
     * (4).
     */
    public static final class MyActActive extends MessageNano {
        private static volatile MyActActive[] _emptyArray;

        public static MyActActive[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyActActive[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int acCode;
        public JmActGift[] jmActGift;
        public boolean isActive;
        public MyAcGift[] myAcGift;

        public MyActActive() {
            clear();
        }

        public MyActActive clear() {
            acCode = 0;
            // Both lists start as their types' shared empty arrays.
            jmActGift = JmActGift.emptyArray();
            isActive = false;
            myAcGift = MyAcGift.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (acCode != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, acCode);
            }
            // Each non-null gift adds tag 18, a varint length and its bytes. An all-default
            // JmActGift still adds two bytes, because an element is written even when it is empty.
            if (jmActGift != null && jmActGift.length > 0) {
                for (int i = 0; i < jmActGift.length; i++) {
                    JmActGift element = jmActGift[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (isActive) {
                _size += CodedOutputByteBufferNano.computeBoolSize(3, isActive);
            }
            if (myAcGift != null && myAcGift.length > 0) {
                for (int i = 0; i < myAcGift.length; i++) {
                    MyAcGift element = myAcGift[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (acCode != 0) {
                output.writeInt32(1, acCode);
            }
            if (jmActGift != null && jmActGift.length > 0) {
                for (int i = 0; i < jmActGift.length; i++) {
                    JmActGift element = jmActGift[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (isActive) {
                output.writeBool(3, isActive);
            }
            if (myAcGift != null && myAcGift.length > 0) {
                for (int i = 0; i < myAcGift.length; i++) {
                    MyAcGift element = myAcGift[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public MyActActive mergeFrom(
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
                    case 8: {
                        acCode = input.readInt32();
                        break;
                    }
                    // Tag 18 collects runs of JmActGift and tag 34 runs of MyAcGift. Each has its
                    // own array, so the two may interleave in the stream without mixing.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = jmActGift == null ? 0 : jmActGift.length;
                        JmActGift[] newArray = new JmActGift[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(jmActGift, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmActGift();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmActGift();
                        input.readMessage(newArray[i]);
                        jmActGift = newArray;
                        break;
                    }
                    case 24: {
                        isActive = input.readBool();
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 with wire type 2; the run is counted, read and
                        // appended just like the gifts above.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = myAcGift == null ? 0 : myAcGift.length;
                        MyAcGift[] newArray = new MyAcGift[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(myAcGift, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MyAcGift();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MyAcGift();
                        input.readMessage(newArray[i]);
                        myAcGift = newArray;
                        break;
                    }
                }
            }
        }

        public static MyActActive parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyActActive(), data);
        }

        public static MyActActive parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new MyActActive().mergeFrom(input);
        }
    }

    /**
     * One field, playerId (1, int64, tag 8).
     */
    public static final class PullJMActivityReq extends MessageNano {
        private static volatile PullJMActivityReq[] _emptyArray;

        public static PullJMActivityReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PullJMActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public PullJMActivityReq() {
            clear();
        }

        public PullJMActivityReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // A playerId of 0 leaves the request empty; a positive id of up to 63 bits takes at
            // most nine varint bytes.
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public PullJMActivityReq mergeFrom(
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
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static PullJMActivityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PullJMActivityReq(), data);
        }

        public static PullJMActivityReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PullJMActivityReq().mergeFrom(input);
        }
    }

    /**
     * Two lists: baseActivity (1) and myActivity (2). Through BaseActivity.adBanner and
     * MyActActive's gift lists the data nests three levels deep.
     */
    public static final class PullJMActivityRes extends MessageNano {
        private static volatile PullJMActivityRes[] _emptyArray;

        public static PullJMActivityRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PullJMActivityRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BaseActivity[] baseActivity;
        public MyActActive[] myActivity;

        public PullJMActivityRes() {
            clear();
        }

        public PullJMActivityRes clear() {
            baseActivity = BaseActivity.emptyArray();
            myActivity = MyActActive.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // The size counts every nested level, since each BaseActivity's size already includes
            // its banners. One call walks the whole tree and refreshes every cached size that
            // writeTo's length prefixes then use.
            if (baseActivity != null && baseActivity.length > 0) {
                for (int i = 0; i < baseActivity.length; i++) {
                    BaseActivity element = baseActivity[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (myActivity != null && myActivity.length > 0) {
                for (int i = 0; i < myActivity.length; i++) {
                    MyActActive element = myActivity[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (baseActivity != null && baseActivity.length > 0) {
                for (int i = 0; i < baseActivity.length; i++) {
                    BaseActivity element = baseActivity[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (myActivity != null && myActivity.length > 0) {
                for (int i = 0; i < myActivity.length; i++) {
                    MyActActive element = myActivity[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public PullJMActivityRes mergeFrom(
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
                    // Tag 10 runs of BaseActivity are read and appended; each element parses its
                    // own banners recursively through readMessage.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = baseActivity == null ? 0 : baseActivity.length;
                        BaseActivity[] newArray = new BaseActivity[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(baseActivity, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BaseActivity();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new BaseActivity();
                        input.readMessage(newArray[i]);
                        baseActivity = newArray;
                        break;
                    }
                    // Tag 18 runs of MyActActive are handled the same way into a separate array.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = myActivity == null ? 0 : myActivity.length;
                        MyActActive[] newArray = new MyActActive[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(myActivity, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MyActActive();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MyActActive();
                        input.readMessage(newArray[i]);
                        myActivity = newArray;
                        break;
                    }
                }
            }
        }

        public static PullJMActivityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PullJMActivityRes(), data);
        }

        public static PullJMActivityRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PullJMActivityRes().mergeFrom(input);
        }
    }

    /**
     * One field, roomId (1, int64, tag 8).
     */
    public static final class QueryBoxStatusReq extends MessageNano {
        private static volatile QueryBoxStatusReq[] _emptyArray;

        public static QueryBoxStatusReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryBoxStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long roomId;

        public QueryBoxStatusReq() {
            clear();
        }

        public QueryBoxStatusReq clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // With roomId 0 nothing is written, and the server sees an empty request.
            if (roomId != 0L) {
                output.writeInt64(1, roomId);
            }
            super.writeTo(output);
        }

        @Override
        public QueryBoxStatusReq mergeFrom(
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
                    case 8: {
                        roomId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static QueryBoxStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryBoxStatusReq(), data);
        }

        public static QueryBoxStatusReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryBoxStatusReq().mergeFrom(input);
        }
    }

    /**
     * No fields; any answer parses to an empty object.
     */
    public static final class QueryBoxStatusRes extends MessageNano {
        private static volatile QueryBoxStatusRes[] _emptyArray;

        public static QueryBoxStatusRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryBoxStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryBoxStatusRes() {
            clear();
        }

        public QueryBoxStatusRes clear() {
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
        public QueryBoxStatusRes mergeFrom(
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
                }
            }
        }

        public static QueryBoxStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Any well-formed bytes parse, and everything in them is skipped.
            return MessageNano.mergeFrom(new QueryBoxStatusRes(), data);
        }

        public static QueryBoxStatusRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryBoxStatusRes().mergeFrom(input);
        }
    }

    /**
     * One field, link (1, string, tag 10).
     */
    public static final class QueryPlayerBDChannelReq extends MessageNano {
        private static volatile QueryPlayerBDChannelReq[] _emptyArray;

        public static QueryPlayerBDChannelReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPlayerBDChannelReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String link;

        public QueryPlayerBDChannelReq() {
            clear();
        }

        public QueryPlayerBDChannelReq clear() {
            link = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // A link of "abc" costs five bytes: tag 10, length 3 and the three bytes. A string of
            // 128 bytes or more needs a two-byte length.
            if (!link.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, link);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!link.equals("")) {
                output.writeString(1, link);
            }
            super.writeTo(output);
        }

        @Override
        public QueryPlayerBDChannelReq mergeFrom(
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
                        link = input.readString();
                        break;
                    }
                }
            }
        }

        public static QueryPlayerBDChannelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryPlayerBDChannelReq(), data);
        }

        public static QueryPlayerBDChannelReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryPlayerBDChannelReq().mergeFrom(input);
        }
    }

    /**
     * Two strings: nickName (1, tag 10) and channel (2, tag 18).
     */
    public static final class QueryPlayerBDChannelRes extends MessageNano {
        private static volatile QueryPlayerBDChannelRes[] _emptyArray;

        public static QueryPlayerBDChannelRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPlayerBDChannelRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String nickName;
        public String channel;

        public QueryPlayerBDChannelRes() {
            clear();
        }

        public QueryPlayerBDChannelRes clear() {
            nickName = "";
            channel = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Both strings must be non-null; each one that is empty is left out, so an answer with
            // both empty is zero bytes.
            if (!nickName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, nickName);
            }
            if (!channel.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, channel);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!nickName.equals("")) {
                output.writeString(1, nickName);
            }
            if (!channel.equals("")) {
                output.writeString(2, channel);
            }
            super.writeTo(output);
        }

        @Override
        public QueryPlayerBDChannelRes mergeFrom(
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
                        nickName = input.readString();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2; a repeated channel field keeps the last
                    // value.
                    case 18: {
                        channel = input.readString();
                        break;
                    }
                }
            }
        }

        public static QueryPlayerBDChannelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryPlayerBDChannelRes(), data);
        }

        public static QueryPlayerBDChannelRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryPlayerBDChannelRes().mergeFrom(input);
        }
    }

    /**
     * Four fields: acCode (1, int32), packageName (2), platform (3) and type (4, int32).
     */
    public static final class RechargeInfoWithActIdReq extends MessageNano {
        private static volatile RechargeInfoWithActIdReq[] _emptyArray;

        public static RechargeInfoWithActIdReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargeInfoWithActIdReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int acCode;
        public String packageName;
        public String platform;
        public int type;

        public RechargeInfoWithActIdReq() {
            clear();
        }

        public RechargeInfoWithActIdReq clear() {
            acCode = 0;
            packageName = "";
            platform = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (acCode != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, acCode);
            }
            // With acCode 2, packageName "abcde" and type 1, the size is 2 + 7 + 2 = 11 bytes.
            // That is tag 8 plus one byte, tag 18 plus length plus five bytes, and tag 32 plus one
            // byte.
            if (!packageName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, packageName);
            }
            if (!platform.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, platform);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (acCode != 0) {
                output.writeInt32(1, acCode);
            }
            if (!packageName.equals("")) {
                output.writeString(2, packageName);
            }
            if (!platform.equals("")) {
                output.writeString(3, platform);
            }
            if (type != 0) {
                output.writeInt32(4, type);
            }
            super.writeTo(output);
        }

        @Override
        public RechargeInfoWithActIdReq mergeFrom(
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
                    case 8: {
                        acCode = input.readInt32();
                        break;
                    }
                    case 18: {
                        packageName = input.readString();
                        break;
                    }
                    case 26: {
                        platform = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 with wire type 0.
                    case 32: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RechargeInfoWithActIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RechargeInfoWithActIdReq(), data);
        }

        public static RechargeInfoWithActIdReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RechargeInfoWithActIdReq().mergeFrom(input);
        }
    }

    /**
     * One list of JmActGift as field 1 (tag 10).
     */
    public static final class RechargeInfoWithActIdRes extends MessageNano {
        private static volatile RechargeInfoWithActIdRes[] _emptyArray;

        public static RechargeInfoWithActIdRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargeInfoWithActIdRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmActGift[] list;

        public RechargeInfoWithActIdRes() {
            clear();
        }

        public RechargeInfoWithActIdRes clear() {
            list = JmActGift.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Each non-null gift adds tag 10, its length and its bytes; null elements are skipped.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmActGift element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmActGift element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public RechargeInfoWithActIdRes mergeFrom(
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
                    // Tag 10 runs are counted, read and appended as in the other repeated fields;
                    // a list split across runs ends as one array.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        JmActGift[] newArray = new JmActGift[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmActGift();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmActGift();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses the gift list from a byte array; an empty array gives the shared empty list.
         */
        public static RechargeInfoWithActIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RechargeInfoWithActIdRes(), data);
        }

        public static RechargeInfoWithActIdRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RechargeInfoWithActIdRes().mergeFrom(input);
        }
    }
}
