/*
 * Defines the protobuf nano wire messages and integer constant groups for system notices, toasts,
 * dialogs, timers and config-update pushes. Each nested message keeps public fields and resets
 * them in clear(). It reports its encoded length in computeSerializedSize(), emits bytes in
 * writeTo() and fills itself in mergeFrom(). The size and write methods test identical conditions
 * in identical field order, so the byte count matches what is emitted. Parsing enters through
 * parseFrom, which builds a fresh instance and merges tags until the input ends; integer fields
 * bound to a constant group drop any received value outside that group. JmDialogNotice, JmWeekStar
 * and JmCommonNotice nest arrays of other messages declared in this interface.
 */
package pb.nano;

/**
 * Interface fields are implicitly public static final and the nested classes implicitly public
 * static, so every constant below is a compile-time int usable as a case label in the mergeFrom
 * switches.
 */
public interface JmSystemExt {

    /**
     * Identifiers in this block and the one from 101020 take distinct values from 101001 to
     * 101033, but they are declared out of numeric order (101014 and 101032 sit beside 101007), so
     * scan the whole list before picking a new number; no value currently repeats.
     */
    int SYSTEM_MSG_CMD_ID = 101001;

    int SYSTEM_NOTICE_CMD_ID = 101002;

    int SYSTEM_PUSH_LOG_CMD_ID = 101003;

    int SYSTEM_MAINTENANCE_CMD_ID = 101004;

    int SYSTEM_MAIL = 101005;

    int SYSTEM_AUTH_NAME_CMD_ID = 101006;

    int SYSTEM_IOS_CRETIF_CMD_ID = 101007;

    int SYSTEM_IOS_CRETIF_2_CMD_ID = 101014;

    int CRACK_EGG_REWARD_CMD_ID = 101032;

    int SYSTEM_ROOM_VIDEO_URL_CMD_ID = 101008;

    int SYSTEM_UPDATE_TABS_CMD_ID = 101009;

    int SYSTEM_WEEK_STAR = 101010;

    int SYSTEM_WEEK_STAR_NOTICE = 101012;

    int SYSTEM_TIMER = 101011;

    int SYSTEM_CONF_UPDATE = 101013;

    int SYSTEM_TOAST_CMD_ID = 101015;

    /**
     * Accepted values for JmSysToastMsg.type; when mergeFrom reads any other number it consumes it
     * and leaves type unchanged.
     */
    int SysToastNormal = 0;
    int SysToastSucc = 1;
    int SysToastWarn = 2;
    int SysToastError = 3;

    /**
     * Continues the same identifier space after a gap, with 101016 to 101019 left unassigned.
     */
    int CLAN_UPDATE = 101020;
    int NOTICE_CMD_ID = 101021;
    int BILL_CHECK_STATUS = 101022;
    int DIALOG_POPUP_CMD_ID = 101023;
    int PRIVATE_CHAT_CMD_ID = 101024;
    int CRACK_EGG_SYSTEM_MSG_CMD_ID = 101025;
    int OVERDUE_SYSTEM_MSG_CMD_ID = 101026;
    int COMMON_NOTICE_CMD_ID = 101027;

    int NEW_SYSTEM_NOTICE_CMD_ID = 101028;

    int DYN_CONF_UPDATE_CMD_ID = 101029;

    int NOTICE_DEL_BF = 101030;
    int JMSYSTEM_NOTICE_CMD_ID = 101031;

    int H5_POPUP_CMD_ID = 101033;

    /**
     * Accepted values for JmcertifyNotice.noticeType; any other received number is read past and
     * discarded.
     */
    int NT_ZERO = 0;
    int NT_CERTIFY = 1;
    int NT_TOAST = 2;
    int NT_FORCE_LOGOUT = 3;

    /**
     * Config kinds carried in JmSysConfUpdate.type; together with the unnamed 6 that its reader
     * also takes, the accepted range is every integer from 0 to 22 with no gaps.
     */
    int SysConfTypeNONE = 0;
    int TypeGift = 1;
    int TypeEffect = 2;
    int TypeGiftRoom = 3;
    int TypeAssetsConf = 4;
    int TypeConfBlind = 5;
    int TypeConfActivity = 7;
    int TypeConfStores = 8;
    int TypeConfBindPhoneReward = 9;
    int TypeConfBillConf = 10;
    int TypeConfSubConf = 11;
    int TypeCrackWriting = 12;
    int TypeIntimateConf = 13;
    int TypePCindexNavConf = 14;
    int TypeCrackTheme = 15;
    int TypeRoomDecorateConf = 16;
    int TypeRoomDecorateShopConf = 17;
    int TypeRoomDecorateConfV2 = 18;
    int TypeNobilityConfig = 19;
    int TypeRoomSkillConfig = 20;
    int TypeNobilityEffectConfig = 21;
    int TypeNobilityCustomerService = 22;

    /**
     * The only value JmDialogNotice.mergeFrom keeps for dataType, so any nonzero dataType read
     * from the wire is consumed and dropped.
     */
    int GDT_ZERO = 0;

    /**
     * Accepted values for JmCallbackData.callbackType; the reader keeps 0 or 1 and ignores
     * anything else.
     */
    int CDT_ZERO = 0;
    //  弹窗回调数据操作
    int CDT_CALLBACK_OPERATION = 1;

    /**
     * Accepted values for JmCallbackOperation.opt; its reader keeps 0, 1 or 2 only.
     */
    int CBO_ZERO = 0;
    int CBO_NEXT = 1;//跳转下一个弹窗
    int CBO_POP_END = 2;//不再弹窗

    /**
     * Accepted values for JmDialogButton.buttonType, 0 through 4 with no gaps; the reader drops
     * any other number.
     */
    int DBT_ZERO = 0;
    int DBT_CANCEL = 1;
    int DBT_CONFIRM = 2;
    int DBT_CALLBACK = 3;
    int DBT_ROUTE = 4;

    /**
     * Accepted values for JmDialogButton.buttonStyle, 0 through 2.
     */
    int DBS_ZERO = 0;
    int DBS_NORMAL = 1;
    int DBS_CONTENT = 2;

    /**
     * Shared by JMSystemNotice.type and JmNewSystemNotice.type, so a new value here needs a case
     * in both readers or it is dropped whenever either message is parsed.
     */
    int SNT_ZERO = 0;
    int SNT_RedPack = 1;
    int SNT_Crackegg = 2;
    int SNT_WheelGame = 3;
    int SNT_LuckyGift = 4;

    /**
     * JmCommonNotice.type accepts only these two values.
     */
    int CNT_NULL = 0;
    int CNT_COMMON = 1;

    int NONE101 = 0;

    /**
     * JmDialogNotice.dialogStyle accepts 0 through 2.
     */
    int DS_ZERO = 0;
    int DS_YOUNG = 1;
    int DS_PRIVATE = 2;

    /**
     * Shared by JmcertifyNotice.buttonStyle, through both its unpacked and packed readers, and by
     * JmCommonNoticeButton.type; a new value must be added to all three switch statements to
     * survive parsing.
     */
    int BTYPE_ZERO = 0;
    int BTYPE_CONFIRM = 1;
    int BTYPE_CANCEL = 2;

    int FriendHeartbeat = 6;

    /**
     * Pairs a callback kind with an opaque byte payload: callbackType is field 1 as a varint and
     * callbackData is field 2 as length-delimited bytes, and each is left off the wire while it
     * holds its default.
     */
    final class JmCallbackData extends com.google.protobuf.nano.MessageNano {
        // 回调类型
        public int callbackType;
        /**
         * Holds the one shared zero-length array; volatile so the double-checked initialisation in
         * emptyArray() publishes a fully built array to every thread.
         */
        private static volatile JmSystemExt.JmCallbackData[] _emptyArray;

        /**
         * The first null test skips locking on the common path; the second, under the lock the
         * runtime shares with its other lazy initialisers, stops two threads that both saw null
         * from each assigning a different array.
         */
        public static JmSystemExt.JmCallbackData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmCallbackData[0];
                    }
                }
            }
            // Callers may share the result freely, since a zero-length array has no slots to
            // modify.
            return _emptyArray;
        }

        // 回调参数
        public byte[] callbackData;

        /**
         * Delegates to clear() so a new instance starts with every field at its wire default and
         * cachedSize invalid.
         */
        public JmCallbackData() {
            clear();
        }

        /**
         * Resets fields in place and returns this, so an instance can be reused, for example
         * cleared before a second mergeFrom that should not keep earlier values.
         */
        public JmSystemExt.JmCallbackData clear() {
            callbackType = 0;
            callbackData = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            // -1 marks the cached size stale, making the runtime call computeSerializedSize again
            // the next time the size is needed.
            cachedSize = -1;
            return this;
        }

        /**
         * Result must equal the byte count writeTo produces, because the runtime sizes buffers and
         * nested length prefixes from it.
         */
        @Override
        public int computeSerializedSize() {
            // Begins with the base class's share, then adds one term per field that differs from
            // its default.
            int size = super.computeSerializedSize();
            // Zero is the default and costs nothing; otherwise the term is one tag byte plus the
            // varint, e.g. callbackType 1 costs 2 bytes.
            if (callbackType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, callbackType);
            }
            // Arrays.equals compares contents, so any zero-length array, not only the shared
            // EMPTY_BYTES, counts as absent. A 3-byte payload costs 1 tag byte, 1 length byte and
            // 3 data bytes, 5 in all.
            if (!java.util.Arrays.equals(callbackData,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(2, callbackData);
            }
            return size;
        }

        /**
         * Emits fields in ascending field number under the same tests as computeSerializedSize;
         * changing a test in only one of the two breaks the size agreement.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (callbackType != 0) {
                output.writeInt32(1, callbackType);
            }
            if (!java.util.Arrays.equals(callbackData,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, callbackData);
            }
            // The base class writes after this message's own fields.
            super.writeTo(output);
        }

        /**
         * Merges into the existing instance rather than replacing it: a field absent from the
         * input keeps its current value.
         */
        @Override
        public JmSystemExt.JmCallbackData mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag packs (fieldNumber << 3) | wireType; readTag yields 0 when the input is
                // exhausted, which the case 0 branch turns into a normal return.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped by parseUnknownField, so newer senders can add
                    // fields; it returns false on an end-group tag, which also ends this message.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with the varint wire type, 1 << 3 | 0.
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 and 1 are stored; a value such as 5 is still consumed from the
                        // stream, but callbackType keeps its prior value, 0 after clear().
                        switch (value) {
                            case JmSystemExt.CDT_ZERO:
                            case JmSystemExt.CDT_CALLBACK_OPERATION:
                                this.callbackType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited, 2 << 3 | 2.
                    case 18: {
                        // A second occurrence of field 2 replaces the earlier bytes instead of
                        // appending to them.
                        callbackData = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance through MessageNano.mergeFrom, which
         * throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
         */
        public static JmSystemExt.JmCallbackData parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmCallbackData(), data);
        }

        /**
         * Reads from the stream's current position into a new instance, consuming it up to its end
         * or current limit.
         */
        public static JmSystemExt.JmCallbackData parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmCallbackData().mergeFrom(input);
        }
    }

    /**
     * One dialog button: three display strings, a DBS style, a DBT kind, a press flag, an opaque
     * payload and a route string, numbered as fields 1 to 8 in declaration order.
     */
    final class JmDialogButton extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmDialogButton[] _emptyArray;

        /**
         * JmDialogNotice.clear() takes its default buttons array from here, so cleared notices
         * share this one array until mergeFrom gives a notice its own.
         */
        public static JmSystemExt.JmDialogButton[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmDialogButton[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 弹窗按钮文本
        public java.lang.String text;
        // 弹窗按钮字体颜色
        public java.lang.String textColor;
        // 弹窗按钮背景色
        public java.lang.String backgroundColor;

        /**
         * Filled from the DBS group by mergeFrom; a value assigned directly in code is not checked
         * against that group.
         */
        public int buttonStyle;

        /**
         * Filled from the DBT group by mergeFrom; direct assignment is unchecked.
         */
        public int buttonType;

        /**
         * false is the default and is never written, so a reader treats an absent field 6 as
         * false.
         */
        public boolean canPress;

        /**
         * Opaque to this class, which only copies the bytes in and out.
         */
        public byte[] callbackData;

        public java.lang.String route;

        public JmDialogButton() {
            clear();
        }

        /**
         * Every string resets to "" rather than null, which the equals("") tests in the size and
         * write methods depend on; the string fields must stay non-null before either is called.
         */
        public JmSystemExt.JmDialogButton clear() {
            text = "";
            textColor = "";
            backgroundColor = "";
            buttonStyle = 0;
            buttonType = 0;
            canPress = false;
            callbackData = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            route = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A non-empty string costs tag, length varint and UTF-8 bytes, e.g. text "OK" costs 1
            // + 1 + 2 = 4 bytes.
            if (!text.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, text);
            }
            if (!textColor.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, textColor);
            }
            if (!backgroundColor.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, backgroundColor);
            }
            // A positive int32 costs its varint length plus the tag, e.g. DBS_CONTENT 2 costs 2
            // bytes.
            if (buttonStyle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, buttonStyle);
            }
            if (buttonType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, buttonType);
            }
            // A true flag costs 2 bytes, one tag and one value byte.
            if (canPress) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(6, canPress);
            }
            // Same content comparison as the other byte fields: an empty payload of any identity
            // is omitted.
            if (!java.util.Arrays.equals(callbackData,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(7, callbackData);
            }
            // Field 8 still fits a one-byte tag, 8 << 3 | 2 = 66.
            if (!route.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, route);
            }
            return size;
        }

        /**
         * Writes fields 1 through 8 in order under exactly the tests used in
         * computeSerializedSize.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!textColor.equals("")) {
                output.writeString(2, textColor);
            }
            if (!backgroundColor.equals("")) {
                output.writeString(3, backgroundColor);
            }
            if (buttonStyle != 0) {
                output.writeInt32(4, buttonStyle);
            }
            if (buttonType != 0) {
                output.writeInt32(5, buttonType);
            }
            if (canPress) {
                output.writeBool(6, canPress);
            }
            if (!java.util.Arrays.equals(callbackData,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, callbackData);
            }
            if (!route.equals("")) {
                output.writeString(8, route);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmDialogButton mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Expected tags are 10, 18 and 26 for the three strings, 32 and 40 for the filtered
            // integers, 48 for the flag, 58 for the payload and 66 for route, each (field << 3) |
            // wire type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        textColor = input.readString();
                        break;
                    }
                    case 26: {
                        backgroundColor = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        int value = input.readInt32();
                        // Keeps 0 to 2; a received 7 is read and discarded, leaving buttonStyle as
                        // it was.
                        switch (value) {
                            case JmSystemExt.DBS_ZERO:
                            case JmSystemExt.DBS_NORMAL:
                            case JmSystemExt.DBS_CONTENT:
                                this.buttonStyle = value;
                                break;
                        }
                        break;
                    }
                    // Tag 40 is field 5 as a varint.
                    case 40: {
                        int value = input.readInt32();
                        // Keeps 0 to 4; anything else is consumed and dropped.
                        switch (value) {
                            case JmSystemExt.DBT_ZERO:
                            case JmSystemExt.DBT_CANCEL:
                            case JmSystemExt.DBT_CONFIRM:
                            case JmSystemExt.DBT_CALLBACK:
                            case JmSystemExt.DBT_ROUTE:
                                this.buttonType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 48 is field 6; any nonzero varint reads as true.
                    case 48: {
                        canPress = input.readBool();
                        break;
                    }
                    case 58: {
                        callbackData = input.readBytes();
                        break;
                    }
                    case 66: {
                        route = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds and fills a new button from a full buffer; malformed input throws
         * InvalidProtocolBufferNanoException.
         */
        public static JmSystemExt.JmDialogButton parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmDialogButton(), data);
        }

        public static JmSystemExt.JmDialogButton parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmDialogButton().mergeFrom(input);
        }
    }

    /**
     * A dialog description: title and content strings, a DS style, a repeated list of
     * JmDialogButton messages, and a dataType with its byte payload. Only buttons can appear many
     * times on the wire; every other field overwrites on repeat.
     */
    final class JmDialogNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmDialogNotice[] _emptyArray;

        public static JmSystemExt.JmDialogNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmDialogNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 弹窗的标题
        public java.lang.String title;
        // 弹窗的内容
        public java.lang.String content;

        /**
         * Filled from the DS group when parsed.
         */
        public int dialogStyle;
        //  按钮
        public JmSystemExt.JmDialogButton[] buttons;
        // 弹窗信息自动生成的数据类型
        public int dataType;
        // 自动生成的数据
        public byte[] generationData;

        public JmDialogNotice() {
            clear();
        }

        /**
         * Resets scalars to defaults and points buttons at the shared empty array, so a cleared
         * notice allocates nothing.
         */
        public JmSystemExt.JmDialogNotice clear() {
            title = "";
            content = "";
            dialogStyle = 0;
            // Sharing this array is harmless because it has no slots, and mergeFrom always swaps
            // in a new array rather than writing into the old one.
            buttons = JmSystemExt.JmDialogButton.emptyArray();
            dataType = 0;
            generationData = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Each button adds its own tagged, length-prefixed nested message, so the total grows with
         * both button count and button content.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, title);
            }
            if (!content.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, content);
            }
            if (dialogStyle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, dialogStyle);
            }
            // Null slots are skipped both here and in writeTo, so an array with gaps still
            // serialises consistently and just loses those slots on the wire.
            if (buttons != null && buttons.length > 0) {
                for (int i = 0; i < buttons.length; i++) {
                    JmSystemExt.JmDialogButton element = buttons[i];
                    if (element != null) {
                        // computeMessageSize covers the tag, the nested length varint and the
                        // nested message's own computeSerializedSize.
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            // Only nonzero dataType is written, and the reader keeps only 0, so a nonzero value
            // set here does not survive a round trip.
            if (dataType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, dataType);
            }
            if (!java.util.Arrays.equals(generationData,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(6, generationData);
            }
            return size;
        }

        /**
         * Writes buttons as one field-4 entry each, in array order, so element order is preserved
         * through a round trip.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            if (dialogStyle != 0) {
                output.writeInt32(3, dialogStyle);
            }
            if (buttons != null && buttons.length > 0) {
                for (int i = 0; i < buttons.length; i++) {
                    JmSystemExt.JmDialogButton element = buttons[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (dataType != 0) {
                output.writeInt32(5, dataType);
            }
            if (!java.util.Arrays.equals(generationData,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, generationData);
            }
            super.writeTo(output);
        }

        /**
         * Tags handled are 10, 18, 24, 34, 40 and 50 for fields 1 to 6.
         */
        @Override
        public JmSystemExt.JmDialogNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        content = input.readString();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Keeps 0 to 2 only; other values are consumed and dropped.
                        switch (value) {
                            case JmSystemExt.DS_ZERO:
                            case JmSystemExt.DS_YOUNG:
                            case JmSystemExt.DS_PRIVATE:
                                this.dialogStyle = value;
                                break;
                        }
                        break;
                    }
                    // Tag 34 is field 4, a nested message. getRepeatedFieldArrayLength counts this
                    // tag plus any identical tags that immediately follow it, then rewinds, so the
                    // whole run is parsed in one allocation.
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // New buttons append after existing ones: with 2 buttons held and a run of
                        // 3, newArray has 5 slots, 0 and 1 are copied and 2 to 4 are parsed.
                        int i = buttons == null ? 0 : buttons.length;
                        JmSystemExt.JmDialogButton[] newArray =
                                new JmSystemExt.JmDialogButton[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(buttons, 0, newArray, 0,
                                    i);
                        }
                        // Each entry but the last is followed by reading the next tag, which must
                        // be 34 because the run was counted; the final entry leaves its successor
                        // tag for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmSystemExt.JmDialogButton();
                            // readMessage reads the nested length, limits the stream to it and
                            // calls the button's own mergeFrom.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmSystemExt.JmDialogButton();
                        input.readMessage(newArray[i]);
                        // The field is replaced, not mutated, so code holding the previous array
                        // still sees the old buttons.
                        buttons = newArray;
                        break;
                    }
                    // Tag 40 is field 5 as a varint.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case JmSystemExt.GDT_ZERO:
                                this.dataType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 50 is field 6, length-delimited bytes; a repeat replaces the earlier
                    // payload.
                    case 50: {
                        generationData = input.readBytes();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer; the nested buttons are built by their own mergeFrom through
         * readMessage.
         */
        public static JmSystemExt.JmDialogNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmDialogNotice(), data);
        }

        public static JmSystemExt.JmDialogNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmDialogNotice().mergeFrom(input);
        }
    }

    /*
        发送内容安全检查错误时返回此结构
     */
    final class JmContentSensitiveChkErr extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length array for this type, created on first request.
         */
        private static volatile JmSystemExt.JmContentSensitiveChkErr[] _emptyArray;

        public static JmSystemExt.JmContentSensitiveChkErr[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmContentSensitiveChkErr[0];
                    }
                }
            }
            return _emptyArray;
        }

        // toast文本
        public java.lang.String toastText;
        // 检查的内容
        public java.lang.String checkedContent;

        /**
         * Two strings in fields 1 and 2, each omitted when empty, so an instance with both empty
         * encodes to zero bytes.
         */
        public JmContentSensitiveChkErr() {
            clear();
        }

        /**
         * Both strings reset to "", which the size and write tests require.
         */
        public JmSystemExt.JmContentSensitiveChkErr clear() {
            toastText = "";
            checkedContent = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: toastText "hi" with an empty checkedContent costs 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!toastText.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, toastText);
            }
            if (!checkedContent.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, checkedContent);
            }
            return size;
        }

        /**
         * Field 1 precedes field 2 on the wire, matching the order in computeSerializedSize.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!toastText.equals("")) {
                output.writeString(1, toastText);
            }
            if (!checkedContent.equals("")) {
                output.writeString(2, checkedContent);
            }
            super.writeTo(output);
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 as strings; a later occurrence of either overwrites
         * the earlier value.
         */
        @Override
        public JmSystemExt.JmContentSensitiveChkErr mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        toastText = input.readString();
                        break;
                    }
                    case 18: {
                        checkedContent = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance from a full buffer; malformed bytes throw
         * InvalidProtocolBufferNanoException.
         */
        public static JmSystemExt.JmContentSensitiveChkErr parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmContentSensitiveChkErr(), data);
        }

        public static JmSystemExt.JmContentSensitiveChkErr parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmContentSensitiveChkErr().mergeFrom(input);
        }
    }

    /**
     * Carries a list of string ids in repeated field 1, written as one tag-10 entry per non-null
     * element.
     */
    final class JmDelBFRecords extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmDelBFRecords[] _emptyArray;

        public static JmSystemExt.JmDelBFRecords[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmDelBFRecords[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * May hold null slots; they are skipped on output and left out of the size.
         */
        public java.lang.String[] ids;

        public JmDelBFRecords() {
            clear();
        }

        public JmSystemExt.JmDelBFRecords clear() {
            // EMPTY_STRING_ARRAY is a shared zero-length array, so clearing allocates nothing and
            // mergeFrom builds a new array when ids arrive.
            ids = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Size is each string's length-prefixed bytes plus one tag byte per non-null element.
            // Example: {"ab", null, "c"} gives (1 + 2) + (1 + 1) = 5 data bytes and 2 tag bytes, 7
            // in all.
            if (ids != null && ids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    java.lang.String element = ids[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // The factor 1 is the tag width for field 1; field numbers 1 to 15 take one-byte
                // tags, 16 and above take more.
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Writes each non-null id with its own tag, in array order, so order survives a round
         * trip.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    java.lang.String element = ids[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Only tag 10 is recognised; every other tag is skipped as unknown.
         */
        @Override
        public JmSystemExt.JmDelBFRecords mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Ids arrive unpacked, one tag 10 each; the run of identical tags is counted
                    // first and appended after any ids already held, e.g. 1 existing id and a run
                    // of 2 make a 3-slot array.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = ids == null ? 0 : ids.length;
                        java.lang.String[] newArray =
                                new java.lang.String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System
                                    .arraycopy(ids, 0, newArray, 0, i);
                        }
                        // All ids but the last read the next tag too, known to be 10; the last
                        // leaves the following tag to the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // Replaces the array reference, leaving any previously held array
                        // untouched.
                        ids = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer of ids into a new instance.
         */
        public static JmSystemExt.JmDelBFRecords parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmDelBFRecords(), data);
        }

        public static JmSystemExt.JmDelBFRecords parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmDelBFRecords().mergeFrom(input);
        }
    }

    /**
     * A notice with an SNT type, a default colour string, a message and two independent string
     * lists: args in field 4 and attackArgs in field 5.
     */
    final class JMSystemNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JMSystemNotice[] _emptyArray;

        public static JmSystemExt.JMSystemNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JMSystemNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Filled from the SNT group on parse; field 1 as a varint.
         */
        public int type;
        public java.lang.String defaultColor;
        public java.lang.String msg;
        /**
         * Repeated field 4; parsing appends, so merging two encoded notices into one instance
         * concatenates their args.
         */
        public java.lang.String[] args;
        /**
         * Repeated field 5, kept separate from args on the wire and in memory.
         */
        public java.lang.String[] attackArgs;

        public JMSystemNotice() {
            clear();
        }

        /**
         * Both lists reset to the shared empty string array, so clear() allocates no arrays.
         */
        public JmSystemExt.JMSystemNotice clear() {
            type = 0;
            defaultColor = "";
            msg = "";
            args = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY
                    ;
            attackArgs = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY
                    ;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // SNT_ZERO is 0, so a zero type is omitted and reads back as 0.
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, type);
            }
            if (!defaultColor.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, defaultColor);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, msg);
            }
            // Fields 4 and 5 both take one-byte tags, hence one byte per non-null element, e.g.
            // args {"x", "yz"} costs 2 + 3 data bytes plus 2 tag bytes, 7 in all.
            if (args != null && args.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < args.length; i++) {
                    java.lang.String element = args[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (attackArgs != null && attackArgs.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < attackArgs.length; i++) {
                    java.lang.String element = attackArgs[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Writes fields 1 to 5 in order; within each list, nulls are skipped and order is kept.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!defaultColor.equals("")) {
                output.writeString(2, defaultColor);
            }
            if (!msg.equals("")) {
                output.writeString(3, msg);
            }
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    java.lang.String element = args[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (attackArgs != null && attackArgs.length > 0) {
                for (int i = 0; i < attackArgs.length; i++) {
                    java.lang.String element = attackArgs[i];
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JMSystemNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, filtered to the SNT group, 0 to 4; other values are
                    // consumed and dropped.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case JmSystemExt.SNT_ZERO:
                            case JmSystemExt.SNT_RedPack:
                            case JmSystemExt.SNT_Crackegg:
                            case JmSystemExt.SNT_WheelGame:
                            case JmSystemExt.SNT_LuckyGift:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        defaultColor = input.readString();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        break;
                    }
                    // Tag 34 is field 4; the counted run of identical tags is appended to args.
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = args == null ? 0 : args.length;
                        java.lang.String[] newArray =
                                new java.lang.String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System
                                    .arraycopy(args, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        args = newArray;
                        break;
                    }
                    // Tag 42 is field 5, 5 << 3 | 2; the counted run is appended to attackArgs
                    // without touching args.
                    case 42: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = attackArgs == null ? 0 : attackArgs.length;
                        java.lang.String[] newArray =
                                new java.lang.String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System
                                    .arraycopy(attackArgs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        attackArgs = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer; both lists start empty on the fresh instance, so they contain
         * exactly what the input holds.
         */
        public static JmSystemExt.JMSystemNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JMSystemNotice(), data);
        }

        public static JmSystemExt.JMSystemNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JMSystemNotice().mergeFrom(input);
        }
    }

    /**
     * Two 64-bit ids, playerId in field 1 and clanId in field 2, both encoded as plain int64
     * varints.
     */
    final class JmUpdateClanNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmUpdateClanNotice[] _emptyArray;

        public static JmSystemExt.JmUpdateClanNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmUpdateClanNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Encoded as int64, so a negative value takes 10 varint bytes.
         */
        public long playerId;

        public long clanId;

        public JmUpdateClanNotice() {
            clear();
        }

        public JmSystemExt.JmUpdateClanNotice clear() {
            playerId = 0L;
            clanId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A zero id is omitted, so the reader cannot tell 0 from absent; 300 costs 2 bytes
            // plus 1 tag byte.
            if (playerId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, playerId);
            }
            if (clanId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, clanId);
            }
            return size;
        }

        /**
         * Writes playerId then clanId, each only when nonzero.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (clanId != 0L) {
                output.writeInt64(2, clanId);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmUpdateClanNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint, stored without range checks.
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint, 2 << 3 | 0.
                    case 16: {
                        clanId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a new instance.
         */
        public static JmSystemExt.JmUpdateClanNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmUpdateClanNotice(), data);
        }

        public static JmSystemExt.JmUpdateClanNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmUpdateClanNotice().mergeFrom(input);
        }
    }

    /**
     * A toast with a SysToast level in field 1 and its text in field 2.
     */
    final class JmSysToastMsg extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmSysToastMsg[] _emptyArray;

        public static JmSystemExt.JmSysToastMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmSysToastMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Filled from the SysToast group on parse.
         */
        public int type;

        public java.lang.String msg;

        public JmSysToastMsg() {
            clear();
        }

        public JmSystemExt.JmSysToastMsg clear() {
            type = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // SysToastNormal is 0, so a normal-level toast writes no type field at all and reads
            // back as 0.
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, type);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            return size;
        }

        /**
         * Writes type before msg, each only when non-default.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmSysToastMsg mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Keeps 0 to 3; a received 4 is consumed and type keeps its prior value.
                        switch (value) {
                            case JmSystemExt.SysToastNormal:
                            case JmSystemExt.SysToastSucc:
                            case JmSystemExt.SysToastWarn:
                            case JmSystemExt.SysToastError:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh toast.
         */
        public static JmSystemExt.JmSysToastMsg parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmSysToastMsg(), data);
        }

        public static JmSystemExt.JmSysToastMsg parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmSysToastMsg().mergeFrom(input);
        }
    }

    /**
     * Reports one changed config kind through a single integer type in field 1.
     */
    final class JmSysConfUpdate extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmSysConfUpdate[] _emptyArray;

        public static JmSystemExt.JmSysConfUpdate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmSysConfUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Filled from the config-kind constants, plus 6, on parse.
         */
        public int type;

        public JmSysConfUpdate() {
            clear();
        }

        public JmSystemExt.JmSysConfUpdate clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // SysConfTypeNONE is 0, so that kind encodes to an empty message of zero bytes.
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmSysConfUpdate mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Anything outside 0 to 22 is dropped; a received 23 leaves type at its
                        // prior value, 0 on a fresh instance.
                        switch (value) {
                            case SysConfTypeNONE:
                            case TypeGift:
                            case TypeEffect:
                            case TypeGiftRoom:
                            case TypeAssetsConf:
                            case TypeConfBlind:
                            // 6 has no named type but is accepted
                            case 6:
                            case TypeConfActivity:
                            case TypeConfStores:
                            case TypeConfBindPhoneReward:
                            case TypeConfBillConf:
                            case TypeConfSubConf:
                            case TypeCrackWriting:
                            case TypeIntimateConf:
                            case TypePCindexNavConf:
                            case TypeCrackTheme:
                            case TypeRoomDecorateConf:
                            case TypeRoomDecorateShopConf:
                            case TypeRoomDecorateConfV2:
                            case TypeNobilityConfig:
                            case TypeRoomSkillConfig:
                            case TypeNobilityEffectConfig:
                            case TypeNobilityCustomerService:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer; an empty buffer yields type 0.
         */
        public static JmSystemExt.JmSysConfUpdate parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmSysConfUpdate(), data);
        }

        public static JmSystemExt.JmSysConfUpdate parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmSysConfUpdate().mergeFrom(input);
        }
    }

    /**
     * Carries a single seconds value as sint64 in field 1.
     */
    final class JmTimerInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmTimerInfo[] _emptyArray;

        public static JmSystemExt.JmTimerInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmTimerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Signed 64-bit count sent with zigzag encoding; zero is omitted.
         */
        public long seconds;

        public JmTimerInfo() {
            clear();
        }

        public JmSystemExt.JmTimerInfo clear() {
            seconds = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sint64 zigzags -1 to 1, costing 1 varint byte plus the tag, where plain int64 would
            // spend 10 bytes on -1. Writer and reader both use the SInt64 calls; changing one side
            // alone would misread every value.
            if (seconds != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(1, seconds);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (seconds != 0L) {
                output.writeSInt64(1, seconds);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmTimerInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // readSInt64 undoes the zigzag mapping applied by writeSInt64.
                    case 8: {
                        seconds = input.readSInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh timer value.
         */
        public static JmSystemExt.JmTimerInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmTimerInfo(), data);
        }

        public static JmSystemExt.JmTimerInfo parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmTimerInfo().mergeFrom(input);
        }
    }

    /**
     * One player entry: id as sint64 in field 1 and name in field 2; it is the element type of
     * JmWeekStar.names.
     */
    final class JmWeekStarPlayer extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmWeekStarPlayer[] _emptyArray;

        /**
         * Supplies JmWeekStar's default names array, shared until a parse installs a new one.
         */
        public static JmSystemExt.JmWeekStarPlayer[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmWeekStarPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Signed 64-bit id, zigzag encoded on the wire.
         */
        public long id;

        public java.lang.String name;

        public JmWeekStarPlayer() {
            clear();
        }

        public JmSystemExt.JmWeekStarPlayer clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: id 150 zigzags to 300, a 2-byte varint, so the field costs 3 bytes with its
            // tag.
            if (id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(1, id);
            }
            // A player with id 0 and an empty name encodes to zero bytes.
            if (!name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, name);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0L) {
                output.writeSInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmWeekStarPlayer mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, decoded with readSInt64 to match writeSInt64.
                    case 8: {
                        id = input.readSInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a new player entry.
         */
        public static JmSystemExt.JmWeekStarPlayer parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmWeekStarPlayer(), data);
        }

        public static JmSystemExt.JmWeekStarPlayer parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmWeekStarPlayer().mergeFrom(input);
        }
    }

    /**
     * A sint32 type, a repeated list of JmWeekStarPlayer entries in field 2 and a content string
     * in field 3.
     */
    final class JmWeekStar extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmWeekStar[] _emptyArray;

        public static JmSystemExt.JmWeekStar[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmWeekStar[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * No constant group filters this field: mergeFrom stores whatever sint32 arrives.
         */
        public int type;

        /**
         * Repeated nested messages; null slots are skipped on output.
         */
        public JmSystemExt.JmWeekStarPlayer[] names;

        public java.lang.String content;

        public JmWeekStar() {
            clear();
        }

        public JmSystemExt.JmWeekStar clear() {
            type = 0;
            // Starts from the player type's shared empty array.
            names = JmSystemExt.JmWeekStarPlayer.emptyArray();
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sint32 zigzag maps -2 to 3, so a small negative type costs 1 byte plus its tag.
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(1, type);
            }
            // Each non-null player adds its tag, nested length and nested size.
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    JmSystemExt.JmWeekStarPlayer element = names[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (!content.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, content);
            }
            return size;
        }

        /**
         * Writes type, then every non-null player in array order, then content.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (type != 0) {
                output.writeSInt32(1, type);
            }
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    JmSystemExt.JmWeekStarPlayer element = names[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmWeekStar mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, stored as read with readSInt32.
                    case 8: {
                        type = input.readSInt32();
                        break;
                    }
                    // Tag 18 here is field 2 as nested messages; the counted run is appended to
                    // any names already held.
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Existing entries occupy the front of the new array, so earlier names
                        // keep their indices.
                        int i = names == null ? 0 : names.length;
                        JmSystemExt.JmWeekStarPlayer[] newArray =
                                new JmSystemExt.JmWeekStarPlayer[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(names, 0, newArray, 0,
                                    i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmSystemExt.JmWeekStarPlayer();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmSystemExt.JmWeekStarPlayer();
                        input.readMessage(newArray[i]);
                        names = newArray;
                        break;
                    }
                    // Tag 26 is field 3; a repeat overwrites content.
                    case 26: {
                        content = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSystemExt.JmWeekStar parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmWeekStar(), data);
        }

        public static JmSystemExt.JmWeekStar parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmWeekStar().mergeFrom(input);
        }
    }

    /**
     * A list of tab strings in repeated field 1.
     */
    final class JmUpdateTabs extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmUpdateTabs[] _emptyArray;

        public static JmSystemExt.JmUpdateTabs[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmUpdateTabs[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * May hold null slots; they are left out of size and output.
         */
        public java.lang.String[] tabs;

        public JmUpdateTabs() {
            clear();
        }

        public JmSystemExt.JmUpdateTabs clear() {
            tabs = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY
                    ;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // One tag byte per non-null tab plus its length-prefixed bytes, e.g. {"a", "b"} costs
            // 2 + 2 + 2 = 6 bytes.
            if (tabs != null && tabs.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < tabs.length; i++) {
                    java.lang.String element = tabs[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Writes non-null tabs in array order, each with tag 10.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (tabs != null && tabs.length > 0) {
                for (int i = 0; i < tabs.length; i++) {
                    java.lang.String element = tabs[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmUpdateTabs mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 entries arrive one per string; the counted run is appended after any
                    // tabs already held.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = tabs == null ? 0 : tabs.length;
                        java.lang.String[] newArray =
                                new java.lang.String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System
                                    .arraycopy(tabs, 0, newArray, 0, i);
                        }
                        // Every tab but the last reads the next tag as well, known to be 10
                        // because the run was counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // Installs the new array; the old one is not modified.
                        tabs = newArray;
                        break;
                    }
                }
            }
        }

        public static JmSystemExt.JmUpdateTabs parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmUpdateTabs(), data);
        }

        public static JmSystemExt.JmUpdateTabs parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmUpdateTabs().mergeFrom(input);
        }
    }

    /**
     * A device string in field 1 and content text in field 2, each omitted when empty.
     */
    final class JmMaintenanceMsgNotice extends
            com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmMaintenanceMsgNotice[] _emptyArray;

        public static JmSystemExt.JmMaintenanceMsgNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmMaintenanceMsgNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string; "" is the default and is not written.
         */
        public java.lang.String device;

        public java.lang.String content;

        public JmMaintenanceMsgNotice() {
            clear();
        }

        public JmSystemExt.JmMaintenanceMsgNotice clear() {
            device = "";
            content = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: device "ios" with empty content costs 1 + 1 + 3 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!device.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, device);
            }
            if (!content.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, content);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!device.equals("")) {
                output.writeString(1, device);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            super.writeTo(output);
        }

        /**
         * Tags 10 and 18 map to device and content; later occurrences overwrite.
         */
        @Override
        public JmSystemExt.JmMaintenanceMsgNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        device = input.readString();
                        break;
                    }
                    case 18: {
                        content = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a new instance.
         */
        public static JmSystemExt.JmMaintenanceMsgNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmMaintenanceMsgNotice(), data);
        }

        public static JmSystemExt.JmMaintenanceMsgNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmMaintenanceMsgNotice().mergeFrom(input);
        }
    }

    /**
     * A list of 64-bit message ids in repeated field 1; the writer emits them unpacked, while the
     * reader accepts both unpacked and packed forms.
     */
    final class JmOverdueMsgNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmOverdueMsgNotice[] _emptyArray;

        public static JmSystemExt.JmOverdueMsgNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmOverdueMsgNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Primitive elements cannot be null, so every slot is written, zeros included.
         */
        public long[] msgId;

        public JmOverdueMsgNotice() {
            clear();
        }

        public JmSystemExt.JmOverdueMsgNotice clear() {
            // Uses the shared empty long array, so a cleared instance allocates nothing.
            msgId = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY
            ;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: msgId {1, -1} costs 1 + 10 data bytes plus one tag byte each, 13 in all,
            // since int64 spends 10 bytes on any negative value.
            if (msgId != null && msgId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < msgId.length; i++) {
                    long element = msgId[i];
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                size += dataSize;
                // Tags are counted over the whole array length, unlike the string lists where only
                // non-null elements count.
                size += 1 * msgId.length;
            }
            return size;
        }

        /**
         * Each id gets its own tag 8 entry, in array order.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (msgId != null && msgId.length > 0) {
                for (int i = 0; i < msgId.length; i++) {
                    long element = msgId[i];
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmOverdueMsgNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is the unpacked form: one varint per tag, counted as a run and
                    // appended after existing ids.
                    case 8: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = msgId == null ? 0 : msgId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System
                                    .arraycopy(msgId, 0, newArray, 0, i);
                        }
                        // All but the last read the following tag too, known to be 8; the last
                        // leaves its successor to the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        msgId = newArray;
                        break;
                    }
                    // Tag 10 is the packed form of the same field: one length prefix, then varints
                    // with no tags between them.
                    case 10: {
                        int length = input.readRawVarint32();
                        // The length becomes a temporary read limit so getBytesUntilLimit reports
                        // only the packed bytes; pushLimit returns the old limit for restoring
                        // later.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass counts values; e.g. a length of 3 holding 1 and 300 reads a
                        // 1-byte and a 2-byte varint, so arrayLength is 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinds to the first packed value so the second pass can read the values
                        // just counted.
                        input.rewindToPosition(startPos);
                        int i = msgId == null ? 0 : msgId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System
                                    .arraycopy(msgId, 0, newArray, 0, i);
                        }
                        // Reads exactly the counted number of values into the slots after any
                        // existing ids.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        msgId = newArray;
                        // Restores the outer limit only after the packed bytes are consumed, so
                        // the outer loop resumes at the next tag.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer; either encoding of the ids, or a mix of both, yields one
         * combined array.
         */
        public static JmSystemExt.JmOverdueMsgNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmOverdueMsgNotice(), data);
        }

        public static JmSystemExt.JmOverdueMsgNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmOverdueMsgNotice().mergeFrom(input);
        }
    }

    /**
     * A notice with an NT kind, a message string and a repeated list of BTYPE values in field 3;
     * the list is written unpacked and read in either form, with values outside the BTYPE group
     * dropped.
     */
    final class JmcertifyNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmcertifyNotice[] _emptyArray;

        public static JmSystemExt.JmcertifyNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmcertifyNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Filled from the NT group on parse.
         */
        public int noticeType;

        public java.lang.String msg;

        /**
         * Every element added by mergeFrom is 0, 1 or 2.
         */
        public int[] buttonStyle;

        public JmcertifyNotice() {
            clear();
        }

        public JmSystemExt.JmcertifyNotice clear() {
            noticeType = 0;
            msg = "";
            buttonStyle = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY
            ;
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes type and msg like the other messages, then one tag byte plus varint per list
         * element.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (noticeType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, noticeType);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            // int32 sizing sign-extends negatives, so a negative element would take 10 bytes;
            // BTYPE values take 1 each, e.g. {1, 2} costs 2 data plus 2 tag bytes.
            if (buttonStyle != null && buttonStyle.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < buttonStyle.length; i++) {
                    int element = buttonStyle[i];
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * buttonStyle.length;
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (noticeType != 0) {
                output.writeInt32(1, noticeType);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            // Writes every element, including zeros, each with tag 24.
            if (buttonStyle != null && buttonStyle.length > 0) {
                for (int i = 0; i < buttonStyle.length; i++) {
                    int element = buttonStyle[i];
                    output.writeInt32(3, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmcertifyNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, filtered to 0 to 3.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case JmSystemExt.NT_ZERO:
                            case JmSystemExt.NT_CERTIFY:
                            case JmSystemExt.NT_TOAST:
                            case JmSystemExt.NT_FORCE_LOGOUT:
                                this.noticeType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 unpacked. The run of identical tags is read into a scratch
                    // array of that size, keeping only valid values and counting them in i.
                    case 24: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 24);
                        int i = 0;
                        int[] newArray = new int[arrayLength];
                        for (int j = 0; j < arrayLength; j++) {
                            // The first element's tag was already read by the outer loop, so only
                            // later elements read a tag first.
                            if (j != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case JmSystemExt.BTYPE_ZERO:
                                case JmSystemExt.BTYPE_CONFIRM:
                                case JmSystemExt.BTYPE_CANCEL:
                                    newArray[i++] = value;
                                    break;
                            }
                        }
                        // If no value in the run was valid, buttonStyle is left exactly as it was.
                        if (i != 0) {
                            int oldLength = buttonStyle == null ? 0 : buttonStyle.length;
                            // Fast path: nothing held before and every value valid, so the scratch
                            // array is installed as is. Otherwise only the first i scratch entries
                            // are appended: existing {1} and a run of 1, 7, 2 keep 1 and 2, i is
                            // 2, and the result is {1, 1, 2}.
                            if (oldLength == 0 && i == arrayLength) {
                                buttonStyle = newArray;
                            } else {
                                int[] finalArray = new int[oldLength + i];
                                if (oldLength != 0) {
                                    java.lang.System
                                            .arraycopy(buttonStyle, 0,
                                                    finalArray, 0,
                                                    oldLength);
                                }
                                java.lang.System
                                        .arraycopy(newArray, 0, finalArray,
                                                oldLength, i);
                                buttonStyle = finalArray;
                            }
                        }
                        break;
                    }
                    // Tag 26 is field 3 packed. The first pass over the limited bytes counts only
                    // valid values; the array is sized from that count and a second pass from
                    // startPos stores them in order.
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case JmSystemExt.BTYPE_ZERO:
                                case JmSystemExt.BTYPE_CONFIRM:
                                case JmSystemExt.BTYPE_CANCEL:
                                    arrayLength++;
                                    break;
                            }
                        }
                        // When nothing valid was found no rewind happens; the first pass already
                        // consumed every packed byte, so popLimit resumes at the next tag.
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            // Existing elements are copied to the front and new values fill the
                            // slots after them.
                            int i = buttonStyle == null ? 0 : buttonStyle.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                java.lang.System
                                        .arraycopy(buttonStyle, 0, newArray, 0,
                                                i);
                            }
                            // Loops until the limit rather than by count, because invalid values
                            // still occupy bytes that must be read past.
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case JmSystemExt.BTYPE_ZERO:
                                    case JmSystemExt.BTYPE_CONFIRM:
                                    case JmSystemExt.BTYPE_CANCEL:
                                        newArray[i++] = value;
                                        break;
                                }
                            }
                            buttonStyle = newArray;
                        }
                        // Runs in both branches, so the outer limit is restored whether or not any
                        // value was kept.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance.
         */
        public static JmSystemExt.JmcertifyNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmcertifyNotice(), data);
        }

        public static JmSystemExt.JmcertifyNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmcertifyNotice().mergeFrom(input);
        }
    }

    /**
     * A notice with msg, defaultColor, an SNT type and aRMsg in fields 1 to 4.
     */
    final class JmNewSystemNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmNewSystemNotice[] _emptyArray;

        public static JmSystemExt.JmNewSystemNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmNewSystemNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public java.lang.String msg;
        public java.lang.String defaultColor;
        /**
         * Filtered against the same SNT group as JMSystemNotice.type, but carried as field 3, tag
         * 24, rather than field 1.
         */
        public int type;
        /**
         * Field 4 string, written only when non-empty.
         */
        public java.lang.String aRMsg;

        public JmNewSystemNotice() {
            clear();
        }

        public JmSystemExt.JmNewSystemNotice clear() {
            msg = "";
            defaultColor = "";
            type = 0;
            aRMsg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each string costs tag, length and UTF-8 bytes; type costs tag plus one byte for any SNT
         * value.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, msg);
            }
            if (!defaultColor.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, defaultColor);
            }
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, type);
            }
            if (!aRMsg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, aRMsg);
            }
            return size;
        }

        /**
         * Writes fields 1 to 4 in order under the same tests as the size method.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!msg.equals("")) {
                output.writeString(1, msg);
            }
            if (!defaultColor.equals("")) {
                output.writeString(2, defaultColor);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            if (!aRMsg.equals("")) {
                output.writeString(4, aRMsg);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmNewSystemNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        msg = input.readString();
                        break;
                    }
                    case 18: {
                        defaultColor = input.readString();
                        break;
                    }
                    // Keeps 0 to 4; other values are consumed and dropped.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case JmSystemExt.SNT_ZERO:
                            case JmSystemExt.SNT_RedPack:
                            case JmSystemExt.SNT_Crackegg:
                            case JmSystemExt.SNT_WheelGame:
                            case JmSystemExt.SNT_LuckyGift:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // Tag 34 is field 4 as a string.
                    case 34: {
                        aRMsg = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSystemExt.JmNewSystemNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmNewSystemNotice(), data);
        }

        public static JmSystemExt.JmNewSystemNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmNewSystemNotice().mergeFrom(input);
        }
    }

    /**
     * Carries one jump string in field 1; an empty jump encodes to zero bytes.
     */
    final class H5PopupNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.H5PopupNotice[] _emptyArray;

        public static JmSystemExt.H5PopupNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.H5PopupNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The only field, a string that must stay non-null for the size and write tests.
         */
        public java.lang.String jump;

        public H5PopupNotice() {
            clear();
        }

        public JmSystemExt.H5PopupNotice clear() {
            jump = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: jump "abc" costs 1 + 1 + 3 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!jump.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, jump);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!jump.equals("")) {
                output.writeString(1, jump);
            }
            super.writeTo(output);
        }

        /**
         * Only tag 10 is recognised; everything else is skipped as unknown.
         */
        @Override
        public JmSystemExt.H5PopupNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        jump = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a new instance.
         */
        public static JmSystemExt.H5PopupNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.H5PopupNotice(), data);
        }

        public static JmSystemExt.H5PopupNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.H5PopupNotice().mergeFrom(input);
        }
    }

    /**
     * Ten fields mixing strings, unsigned 32-bit values, a byte payload and a signed 64-bit time,
     * all written only when non-default.
     */
    final class JmSystemMsgNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmSystemMsgNotice[] _emptyArray;

        public static JmSystemExt.JmSystemMsgNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmSystemMsgNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string.
         */
        public java.lang.String msgTitle;

        public java.lang.String msg;

        /**
         * Field 3 string.
         */
        public java.lang.String picture;
        //发送时间
        public int sendTime;
        //查看更多
        public java.lang.String linkText;
        //跳转链接
        public java.lang.String routerUrl;
        //跳转房间 id
        public byte[] roomId;

        /**
         * Written as uint32 and read back by readUInt32 into a Java int, so values above
         * Integer.MAX_VALUE appear negative in Java.
         */
        public int status;
        //过期时间
        public long overdueTime;

        /**
         * uint32 encoding on field 10, with the same Java sign behaviour as status.
         */
        public int msgType;

        public JmSystemMsgNotice() {
            clear();
        }

        /**
         * Resets all ten fields; roomId takes the shared empty byte array.
         */
        public JmSystemExt.JmSystemMsgNotice clear() {
            msgTitle = "";
            msg = "";
            picture = "";
            sendTime = 0;
            linkText = "";
            routerUrl = "";
            // Compared by content later, so replacing it with any other zero-length array still
            // counts as empty.
            roomId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            status = 0;
            overdueTime = 0L;
            msgType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!msgTitle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, msgTitle);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            if (!picture.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, picture);
            }
            // computeUInt32Size treats the int as unsigned 32 bits, so a negative int costs 5
            // varint bytes rather than the 10 an int32 field would spend.
            if (sendTime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(4, sendTime);
            }
            if (!linkText.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, linkText);
            }
            if (!routerUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, routerUrl);
            }
            // Example: a 4-byte roomId costs 1 tag, 1 length and 4 data bytes, 6 in all.
            if (!java.util.Arrays.equals(roomId,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(7, roomId);
            }
            if (status != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(8, status);
            }
            // overdueTime is plain int64, not zigzag, so a negative value costs 10 bytes.
            if (overdueTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(9, overdueTime);
            }
            if (msgType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(10, msgType);
            }
            return size;
        }

        /**
         * Writes fields 1 to 10 in order under the tests used by the size method.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!msgTitle.equals("")) {
                output.writeString(1, msgTitle);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            if (!picture.equals("")) {
                output.writeString(3, picture);
            }
            if (sendTime != 0) {
                output.writeUInt32(4, sendTime);
            }
            if (!linkText.equals("")) {
                output.writeString(5, linkText);
            }
            if (!routerUrl.equals("")) {
                output.writeString(6, routerUrl);
            }
            if (!java.util.Arrays.equals(roomId,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, roomId);
            }
            if (status != 0) {
                output.writeUInt32(8, status);
            }
            if (overdueTime != 0L) {
                output.writeInt64(9, overdueTime);
            }
            if (msgType != 0) {
                output.writeUInt32(10, msgType);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmSystemMsgNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags run 10, 18, 26, 32, 42, 50, 58, 64, 72, 80 for fields 1 to 10; none of the
            // integer fields is filtered, so any number read is stored.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        msgTitle = input.readString();
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                    case 26: {
                        picture = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as an unsigned varint.
                    case 32: {
                        sendTime = input.readUInt32();
                        break;
                    }
                    case 42: {
                        linkText = input.readString();
                        break;
                    }
                    case 50: {
                        routerUrl = input.readString();
                        break;
                    }
                    // Tag 58 is field 7; a repeat replaces the earlier roomId bytes.
                    case 58: {
                        roomId = input.readBytes();
                        break;
                    }
                    case 64: {
                        status = input.readUInt32();
                        break;
                    }
                    // Tag 72 is field 9, read as int64 to match writeInt64.
                    case 72: {
                        overdueTime = input.readInt64();
                        break;
                    }
                    // Tag 80 is field 10, the highest field number here and still a one-byte tag.
                    case 80: {
                        msgType = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static JmSystemExt.JmSystemMsgNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmSystemMsgNotice(), data);
        }

        public static JmSystemExt.JmSystemMsgNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmSystemMsgNotice().mergeFrom(input);
        }
    }

    /**
     * A titled notice with a CNT type, a repeated list of JmCommonNoticeButton entries in field 4
     * and an outCanPress flag in field 5.
     */
    final class JmCommonNotice extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmCommonNotice[] _emptyArray;

        public static JmSystemExt.JmCommonNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmCommonNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Filled from the CNT group, 0 or 1, on parse.
         */
        public int type;

        public java.lang.String title;

        public java.lang.String content;

        /**
         * Repeated nested messages; null slots are skipped on output.
         */
        public JmSystemExt.JmCommonNoticeButton[] buttons;

        /**
         * false is never written, so absence reads as false.
         */
        public boolean outCanPress;

        public JmCommonNotice() {
            clear();
        }

        public JmSystemExt.JmCommonNotice clear() {
            type = 0;
            title = "";
            content = "";
            // Starts from JmCommonNoticeButton's shared empty array; that class is declared later
            // in this interface, which Java allows.
            buttons = JmSystemExt.JmCommonNoticeButton.emptyArray();
            outCanPress = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null button adds its tag, nested length and nested size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, type);
            }
            if (!title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, title);
            }
            if (!content.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, content);
            }
            if (buttons != null && buttons.length > 0) {
                for (int i = 0; i < buttons.length; i++) {
                    JmSystemExt.JmCommonNoticeButton element = buttons[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            if (outCanPress) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(5, outCanPress);
            }
            return size;
        }

        /**
         * Writes fields 1 to 5 in order, buttons in array order.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            if (buttons != null && buttons.length > 0) {
                for (int i = 0; i < buttons.length; i++) {
                    JmSystemExt.JmCommonNoticeButton element = buttons[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (outCanPress) {
                output.writeBool(5, outCanPress);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmCommonNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Keeps 0 or 1; any other received type is dropped.
                        switch (value) {
                            case JmSystemExt.CNT_NULL:
                            case JmSystemExt.CNT_COMMON:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        content = input.readString();
                        break;
                    }
                    // Tag 34 is field 4; the counted run of buttons is appended after any already
                    // held.
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = buttons == null ? 0 : buttons.length;
                        JmSystemExt.JmCommonNoticeButton[] newArray =
                                new JmSystemExt.JmCommonNoticeButton[i
                                        + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(buttons, 0, newArray, 0,
                                    i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmSystemExt.JmCommonNoticeButton();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmSystemExt.JmCommonNoticeButton();
                        input.readMessage(newArray[i]);
                        buttons = newArray;
                        break;
                    }
                    // Tag 40 is field 5, a varint read as a flag where any nonzero value is true.
                    case 40: {
                        outCanPress = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmSystemExt.JmCommonNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmCommonNotice(), data);
        }

        public static JmSystemExt.JmCommonNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmCommonNotice().mergeFrom(input);
        }
    }

    /**
     * One button with a BTYPE type, display text and a route string in fields 1 to 3.
     */
    final class JmCommonNoticeButton extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmCommonNoticeButton[] _emptyArray;

        public static JmSystemExt.JmCommonNoticeButton[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmCommonNoticeButton[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Filled from the BTYPE group on parse.
         */
        public int type;

        public java.lang.String text;

        public java.lang.String route;

        public JmCommonNoticeButton() {
            clear();
        }

        public JmSystemExt.JmCommonNoticeButton clear() {
            type = 0;
            text = "";
            route = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A default button with type 0 and empty strings encodes to zero bytes, yet still appears
         * as an empty nested entry inside JmCommonNotice.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, type);
            }
            if (!text.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, text);
            }
            if (!route.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, route);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!text.equals("")) {
                output.writeString(2, text);
            }
            if (!route.equals("")) {
                output.writeString(3, route);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmCommonNoticeButton mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Keeps 0 to 2; other values are consumed and dropped.
                        switch (value) {
                            case JmSystemExt.BTYPE_ZERO:
                            case JmSystemExt.BTYPE_CONFIRM:
                            case JmSystemExt.BTYPE_CANCEL:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        text = input.readString();
                        break;
                    }
                    case 26: {
                        route = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a new button.
         */
        public static JmSystemExt.JmCommonNoticeButton parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmCommonNoticeButton(), data);
        }

        public static JmSystemExt.JmCommonNoticeButton parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmCommonNoticeButton().mergeFrom(input);
        }
    }

    /**
     * A message addressed by toId, sint64 in field 1, with text in field 2.
     */
    final class JmPrivateChatMsg extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmPrivateChatMsg[] _emptyArray;

        public static JmSystemExt.JmPrivateChatMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmPrivateChatMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zigzag encoded, so small negative and positive ids both stay short.
         */
        public long toId;

        public java.lang.String msg;

        public JmPrivateChatMsg() {
            clear();
        }

        public JmSystemExt.JmPrivateChatMsg clear() {
            toId = 0L;
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: toId 1 zigzags to 2, one varint byte plus the tag.
            if (toId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(1, toId);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (toId != 0L) {
                output.writeSInt64(1, toId);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmPrivateChatMsg mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, decoded with readSInt64 to match the writer.
                    case 8: {
                        toId = input.readSInt64();
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a new instance.
         */
        public static JmSystemExt.JmPrivateChatMsg parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmPrivateChatMsg(), data);
        }

        public static JmSystemExt.JmPrivateChatMsg parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmPrivateChatMsg().mergeFrom(input);
        }
    }

    /**
     * Pairs a CBO operation in field 1 with a dialogId in field 2; opt is filtered, dialogId is
     * stored as received.
     */
    final class JmCallbackOperation extends com.google.protobuf.nano.MessageNano {
        private static volatile JmSystemExt.JmCallbackOperation[] _emptyArray;

        public static JmSystemExt.JmCallbackOperation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSystemExt.JmCallbackOperation[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Filled from the CBO group on parse.
         */
        public int opt;

        /**
         * sint32, so writer and reader use the zigzag SInt32 calls; switching only one side would
         * corrupt the value.
         */
        public int dialogId;

        public JmCallbackOperation() {
            clear();
        }

        public JmSystemExt.JmCallbackOperation clear() {
            opt = 0;
            dialogId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opt != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, opt);
            }
            // Example: dialogId -1 zigzags to 1 and costs 2 bytes with its tag.
            if (dialogId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(2, dialogId);
            }
            return size;
        }

        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (opt != 0) {
                output.writeInt32(1, opt);
            }
            if (dialogId != 0) {
                output.writeSInt32(2, dialogId);
            }
            super.writeTo(output);
        }

        @Override
        public JmSystemExt.JmCallbackOperation mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Keeps 0 to 2; a received 3 is consumed and opt keeps its prior value.
                        switch (value) {
                            case JmSystemExt.CBO_ZERO:
                            case JmSystemExt.CBO_NEXT:
                            case JmSystemExt.CBO_POP_END:
                                this.opt = value;
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint, decoded with readSInt32.
                    case 16: {
                        dialogId = input.readSInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh operation.
         */
        public static JmSystemExt.JmCallbackOperation parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new JmSystemExt.JmCallbackOperation(), data);
        }

        public static JmSystemExt.JmCallbackOperation parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSystemExt.JmCallbackOperation().mergeFrom(input);
        }
    }
}
