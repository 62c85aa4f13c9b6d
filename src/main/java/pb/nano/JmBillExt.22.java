package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds message types as nested classes; the interface declares no members of its own.
 */
public interface JmBillExt {
    /**
     * A nano protobuf message with 39 fields. Scalar, bool and string fields at their default are
     * omitted on write, so after a round trip a 0, false or empty value cannot be told apart from
     * an absent field.
     */
    final class JmBillOrder extends MessageNano {
        public String billIcon;
        public JmOrderButton[] buttons;
        public String clanIconWord;
        public long clanId;
        public long clanLevel;
        public String clanLevelName;
        public String clanName;
        public long counterDown;
        public JmNoticeMsg[] detailContent;
        public int gold;
        public JmBillOrderHistory[] history;
        public String id;
        public boolean isProgressing;
        public String noticeColor;
        public String noticeRouter;
        public String noticeTips;
        public JmNoticeMsg[] notices;
        public int num;
        public int orderCost;
        public long orderTime;
        public String playerIcon;
        public long playerId;
        public long playerId2;
        public String playerName;
        public int progress;
        public int role;
        public String roleTips;
        public long servantRoomId;
        public int sex;
        public String shortStatusColor;
        public String shortStatusColorV2;
        public String shortStatusTips;
        public String shortStatusTipsV2;
        public JmBillSkillConf skillInfo;
        public int status;
        public String statusTips;
        public int tick;
        public int type;
        public long updateTime;

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            // Starts from the base-class size so the total stays in step with super.writeTo at the
            // end of writeTo.
            int computeSerializedSize = super.computeSerializedSize();
            // Every String field is dereferenced through equals, so none may be null when the size
            // is computed or the message is written. A null one throws NullPointerException.
            if (!this.id.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (!this.playerName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, playerId2);
            }
            int tick = this.tick;
            // A negative int32 is sign-extended to 64 bits on the wire and sized at ten bytes plus
            // its tag. The same holds for num, status, gold and the other int32 fields.
            if (tick != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, tick);
            }
            JmBillSkillConf skillInfo = this.skillInfo;
            if (skillInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, skillInfo);
            }
            int num = this.num;
            if (num != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, num);
            }
            int status = this.status;
            if (status != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, status);
            }
            long orderTime = this.orderTime;
            if (orderTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(10, orderTime);
            }
            long updateTime = this.updateTime;
            if (updateTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(11, updateTime);
            }
            JmOrderButton[] buttons = this.buttons;
            // This is declared here but first read by the history loop near the end. It must still
            // be 0 when that loop starts, so nothing in between may reuse it.
            int historyIndex = 0;
            // Null elements are skipped, so an array with nulls serializes as if those slots were
            // absent. The same holds for notices, detailContent and history.
            if (buttons != null && buttons.length > 0) {
                int buttonIndex = 0;
                while (true) {
                    JmOrderButton[] buttonArray = this.buttons;
                    if (buttonIndex >= buttonArray.length) {
                        break;
                    }
                    JmOrderButton button = buttonArray[buttonIndex];
                    if (button != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, button);
                    }
                    buttonIndex++;
                }
            }
            if (!this.statusTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(13, this.statusTips);
            }
            if (!this.noticeTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.noticeTips);
            }
            if (!this.roleTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.roleTips);
            }
            long clanId = this.clanId;
            if (clanId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(16, clanId);
            }
            if (!this.clanIconWord.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(17, this.clanIconWord);
            }
            if (!this.clanLevelName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(18, this.clanLevelName);
            }
            if (!this.clanName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(19, this.clanName);
            }
            long clanLevel = this.clanLevel;
            if (clanLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(20, clanLevel);
            }
            if (!this.shortStatusTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(21, this.shortStatusTips);
            }
            if (!this.shortStatusColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(22, this.shortStatusColor);
            }
            long servantRoomId = this.servantRoomId;
            if (servantRoomId != 0) {
                // This must use the same encoding as writeSInt64 in writeTo, or the declared
                // length will not match the bytes written.
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(23, servantRoomId);
            }
            if (!this.noticeRouter.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(24, this.noticeRouter);
            }
            if (!this.noticeColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(25, this.noticeColor);
            }
            long counterDown = this.counterDown;
            if (counterDown != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(26, counterDown);
            }
            int gold = this.gold;
            if (gold != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(27, gold);
            }
            int role = this.role;
            if (role != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(28, role);
            }
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(29, type);
            }
            if (!this.shortStatusTipsV2.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(30, this.shortStatusTipsV2);
            }
            if (!this.shortStatusColorV2.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(31, this.shortStatusColorV2);
            }
            JmNoticeMsg[] notices = this.notices;
            if (notices != null && notices.length > 0) {
                int noticeIndex = 0;
                while (true) {
                    JmNoticeMsg[] noticeArray = this.notices;
                    if (noticeIndex >= noticeArray.length) {
                        break;
                    }
                    JmNoticeMsg notice = noticeArray[noticeIndex];
                    if (notice != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(32, notice);
                    }
                    noticeIndex++;
                }
            }
            int progress = this.progress;
            if (progress != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(33, progress);
            }
            JmNoticeMsg[] detailContent = this.detailContent;
            if (detailContent != null && detailContent.length > 0) {
                int detailIndex = 0;
                while (true) {
                    JmNoticeMsg[] detailArray = this.detailContent;
                    if (detailIndex >= detailArray.length) {
                        break;
                    }
                    JmNoticeMsg detail = detailArray[detailIndex];
                    if (detail != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(34, detail);
                    }
                    detailIndex++;
                }
            }
            int sex = this.sex;
            if (sex != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(35, sex);
            }
            boolean isProgressing = this.isProgressing;
            // This is sized only when true. Field 36 has the two-byte tag 288, so the field costs
            // 3 bytes.
            if (isProgressing) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(36, isProgressing);
            }
            int orderCost = this.orderCost;
            if (orderCost != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(37, orderCost);
            }
            JmBillOrderHistory[] history = this.history;
            if (history != null && history.length > 0) {
                while (true) {
                    JmBillOrderHistory[] historyArray = this.history;
                    if (historyIndex >= historyArray.length) {
                        break;
                    }
                    JmBillOrderHistory historyEntry = historyArray[historyIndex];
                    if (historyEntry != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(38, historyEntry);
                    }
                    historyIndex++;
                }
            }
            // billIcon is field 39, the last field counted here and the last one written in
            // writeTo.
            return !this.billIcon.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(39, this.billIcon) : computeSerializedSize;
        }

        /**
         * Parses a complete message by merging into a new instance, so fields absent from the
         * input keep their initial values.
         */
        public static JmBillOrder parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillOrder().mergeFrom(codedInputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillOrder mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            while (true) {
                readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    // Tag 0 means the input or the current length limit is exhausted.
                    case 0:
                        return this;
                    case 10:
                        this.id = codedInputByteBufferNano.readString();
                        break;
                    case 16:
                        this.playerId = codedInputByteBufferNano.readInt64();
                        break;
                    case 26:
                        this.playerName = codedInputByteBufferNano.readString();
                        break;
                    case 34:
                        this.playerIcon = codedInputByteBufferNano.readString();
                        break;
                    case 40:
                        this.playerId2 = codedInputByteBufferNano.readInt64();
                        break;
                    case 48:
                        this.tick = codedInputByteBufferNano.readInt32();
                        break;
                    case 58:
                        // A repeated occurrence of field 7 merges into the existing skillInfo
                        // instead of replacing it.
                        if (this.skillInfo == null) {
                            this.skillInfo = new JmBillSkillConf();
                        }
                        codedInputByteBufferNano.readMessage(this.skillInfo);
                        break;
                    case 64:
                        this.num = codedInputByteBufferNano.readInt32();
                        break;
                    case 72:
                        // Only known status values are accepted; others are skipped.
                        int statusValue = codedInputByteBufferNano.readInt32();
                        // Accepted values are 0 through 15 and 21 through 38. Values 16 through
                        // 20, and anything else, are read and dropped, so status keeps whatever it
                        // held before and is not reset to 0. The continue statements resume the
                        // tag loop, just as break would.
                        switch (statusValue) {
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
                                this.status = statusValue;
                                break;
                            default:
                                switch (statusValue) {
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
                                        this.status = statusValue;
                                        continue;
                                    default:
                                        continue;
                                }
                        }
                        break;
                    case 80:
                        this.orderTime = codedInputByteBufferNano.readInt64();
                        break;
                    case 88:
                        this.updateTime = codedInputByteBufferNano.readInt64();
                        break;
                    case 98:
                        // The count comes from scanning ahead over consecutive tag-98 entries
                        // without consuming them, and the loop below reads exactly that many
                        // messages. For example, with 2 buttons already held and 3 consecutive
                        // entries, the new array has length 5, the old entries fill indices 0 to
                        // 1, and indices 2 to 4 are read here.
                        int buttonCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 98);
                        JmOrderButton[] oldButtons = this.buttons;
                        int buttonIndex = oldButtons == null ? 0 : oldButtons.length;
                        JmOrderButton[] newButtons = new JmOrderButton[buttonIndex + buttonCount];
                        if (buttonIndex != 0) {
                            System.arraycopy(oldButtons, 0, newButtons, 0, buttonIndex);
                        }
                        // Every element but the last is followed by readTag, which consumes the
                        // next tag 98. The last element skips that call, so the tag after the run
                        // is left for the outer loop's readTag. A readTag in the last branch would
                        // swallow the next field's tag.
                        while (true) {
                            int nextButton = buttonIndex + 1;
                            if (nextButton >= newButtons.length) {
                                newButtons[buttonIndex] = new JmOrderButton();
                                codedInputByteBufferNano.readMessage(newButtons[buttonIndex]);
                                // The field is replaced only after the whole run is read, and
                                // existing entries are kept. Merging therefore appends to the
                                // array instead of overwriting it.
                                this.buttons = newButtons;
                                break;
                            } else {
                                newButtons[buttonIndex] = new JmOrderButton();
                                codedInputByteBufferNano.readMessage(newButtons[buttonIndex]);
                                codedInputByteBufferNano.readTag();
                                buttonIndex = nextButton;
                            }
                        }
                        break;
                    case 106:
                        this.statusTips = codedInputByteBufferNano.readString();
                        break;
                    case 114:
                        this.noticeTips = codedInputByteBufferNano.readString();
                        break;
                    case 122:
                        this.roleTips = codedInputByteBufferNano.readString();
                        break;
                    case 128:
                        this.clanId = codedInputByteBufferNano.readInt64();
                        break;
                    case 138:
                        this.clanIconWord = codedInputByteBufferNano.readString();
                        break;
                    case 146:
                        this.clanLevelName = codedInputByteBufferNano.readString();
                        break;
                    case 154:
                        this.clanName = codedInputByteBufferNano.readString();
                        break;
                    case 160:
                        this.clanLevel = codedInputByteBufferNano.readInt64();
                        break;
                    case 170:
                        this.shortStatusTips = codedInputByteBufferNano.readString();
                        break;
                    case 178:
                        this.shortStatusColor = codedInputByteBufferNano.readString();
                        break;
                    case 184:
                        // Field 23 uses zigzag sint64, so this read, computeSInt64Size and
                        // writeSInt64 must change together. Reading it as int64 would misdecode
                        // every value. For example, -1 zigzags to 1 and takes one byte, where
                        // int64 would take ten.
                        this.servantRoomId = codedInputByteBufferNano.readSInt64();
                        break;
                    case 194:
                        this.noticeRouter = codedInputByteBufferNano.readString();
                        break;
                    case 202:
                        this.noticeColor = codedInputByteBufferNano.readString();
                        break;
                    case 208:
                        this.counterDown = codedInputByteBufferNano.readInt64();
                        break;
                    case 216:
                        this.gold = codedInputByteBufferNano.readInt32();
                        break;
                    case 224:
                        // Only 0, 1 and 2 are stored. Any other value is consumed and dropped
                        // without touching role. It is not kept as an unknown field, so
                        // re-serializing the message loses it.
                        int roleValue = codedInputByteBufferNano.readInt32();
                        if (roleValue != 0 && roleValue != 1 && roleValue != 2) {
                            break;
                        } else {
                            this.role = roleValue;
                            break;
                        }
                    case 232:
                        // Only 0 and 1 are stored; any other value is consumed and leaves type
                        // unchanged.
                        int typeValue = codedInputByteBufferNano.readInt32();
                        if (typeValue != 0 && typeValue != 1) {
                            break;
                        } else {
                            this.type = typeValue;
                            break;
                        }
                    case 242:
                        this.shortStatusTipsV2 = codedInputByteBufferNano.readString();
                        break;
                    case 250:
                        this.shortStatusColorV2 = codedInputByteBufferNano.readString();
                        break;
                    case 258:
                        // This uses the same append pattern as buttons, for tag 258 (field 32,
                        // length-delimited).
                        int noticeCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 258);
                        JmNoticeMsg[] oldNotices = this.notices;
                        int noticeIndex = oldNotices == null ? 0 : oldNotices.length;
                        JmNoticeMsg[] newNotices = new JmNoticeMsg[noticeIndex + noticeCount];
                        if (noticeIndex != 0) {
                            System.arraycopy(oldNotices, 0, newNotices, 0, noticeIndex);
                        }
                        while (true) {
                            int nextNotice = noticeIndex + 1;
                            if (nextNotice >= newNotices.length) {
                                newNotices[noticeIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newNotices[noticeIndex]);
                                this.notices = newNotices;
                                break;
                            } else {
                                newNotices[noticeIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newNotices[noticeIndex]);
                                codedInputByteBufferNano.readTag();
                                noticeIndex = nextNotice;
                            }
                        }
                        break;
                    case 264:
                        // Only 0 through 4 are stored; any other value is consumed and leaves
                        // progress unchanged.
                        int progressValue = codedInputByteBufferNano.readInt32();
                        if (progressValue != 0 && progressValue != 1 && progressValue != 2 && progressValue != 3 && progressValue != 4) {
                            break;
                        } else {
                            this.progress = progressValue;
                            break;
                        }
                    case 274:
                        // This uses the same append pattern as buttons, for tag 274 (field 34,
                        // length-delimited).
                        int detailCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 274);
                        JmNoticeMsg[] oldDetails = this.detailContent;
                        int detailIndex = oldDetails == null ? 0 : oldDetails.length;
                        JmNoticeMsg[] newDetails = new JmNoticeMsg[detailIndex + detailCount];
                        if (detailIndex != 0) {
                            System.arraycopy(oldDetails, 0, newDetails, 0, detailIndex);
                        }
                        while (true) {
                            int nextDetail = detailIndex + 1;
                            if (nextDetail >= newDetails.length) {
                                newDetails[detailIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newDetails[detailIndex]);
                                this.detailContent = newDetails;
                                break;
                            } else {
                                newDetails[detailIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newDetails[detailIndex]);
                                codedInputByteBufferNano.readTag();
                                detailIndex = nextDetail;
                            }
                        }
                        break;
                    case 280:
                        // Unlike status, role, type and progress, sex is stored with no range
                        // check.
                        this.sex = codedInputByteBufferNano.readInt32();
                        break;
                    case 288:
                        this.isProgressing = codedInputByteBufferNano.readBool();
                        break;
                    case 296:
                        this.orderCost = codedInputByteBufferNano.readInt32();
                        break;
                    case 306:
                        // This uses the same append pattern as buttons, for tag 306 (field 38,
                        // length-delimited).
                        int historyCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 306);
                        JmBillOrderHistory[] oldHistory = this.history;
                        int historyIndex = oldHistory == null ? 0 : oldHistory.length;
                        JmBillOrderHistory[] newHistory = new JmBillOrderHistory[historyIndex + historyCount];
                        if (historyIndex != 0) {
                            System.arraycopy(oldHistory, 0, newHistory, 0, historyIndex);
                        }
                        while (true) {
                            int nextHistory = historyIndex + 1;
                            if (nextHistory >= newHistory.length) {
                                newHistory[historyIndex] = new JmBillOrderHistory();
                                codedInputByteBufferNano.readMessage(newHistory[historyIndex]);
                                this.history = newHistory;
                                break;
                            } else {
                                newHistory[historyIndex] = new JmBillOrderHistory();
                                codedInputByteBufferNano.readMessage(newHistory[historyIndex]);
                                codedInputByteBufferNano.readTag();
                                historyIndex = nextHistory;
                            }
                        }
                        break;
                    case 314:
                        this.billIcon = codedInputByteBufferNano.readString();
                        break;
                    default:
                        // Unrecognized tags are skipped without being stored. parseUnknownField
                        // returns false on an end-group tag, which ends this message.
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.id.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.id);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                codedOutputByteBufferNano.writeInt64(2, playerId);
            }
            if (!this.playerName.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                codedOutputByteBufferNano.writeInt64(5, playerId2);
            }
            int tick = this.tick;
            if (tick != 0) {
                codedOutputByteBufferNano.writeInt32(6, tick);
            }
            JmBillSkillConf skillInfo = this.skillInfo;
            if (skillInfo != null) {
                codedOutputByteBufferNano.writeMessage(7, skillInfo);
            }
            int num = this.num;
            if (num != 0) {
                codedOutputByteBufferNano.writeInt32(8, num);
            }
            int status = this.status;
            if (status != 0) {
                codedOutputByteBufferNano.writeInt32(9, status);
            }
            long orderTime = this.orderTime;
            if (orderTime != 0) {
                codedOutputByteBufferNano.writeInt64(10, orderTime);
            }
            long updateTime = this.updateTime;
            if (updateTime != 0) {
                codedOutputByteBufferNano.writeInt64(11, updateTime);
            }
            JmOrderButton[] buttons = this.buttons;
            // This must still be 0 when the history loop runs; reusing it earlier would skip
            // history entries.
            int historyIndex = 0;
            if (buttons != null && buttons.length > 0) {
                int buttonIndex = 0;
                while (true) {
                    JmOrderButton[] buttonArray = this.buttons;
                    if (buttonIndex >= buttonArray.length) {
                        break;
                    }
                    JmOrderButton button = buttonArray[buttonIndex];
                    if (button != null) {
                        codedOutputByteBufferNano.writeMessage(12, button);
                    }
                    buttonIndex++;
                }
            }
            if (!this.statusTips.equals("")) {
                codedOutputByteBufferNano.writeString(13, this.statusTips);
            }
            if (!this.noticeTips.equals("")) {
                codedOutputByteBufferNano.writeString(14, this.noticeTips);
            }
            if (!this.roleTips.equals("")) {
                codedOutputByteBufferNano.writeString(15, this.roleTips);
            }
            long clanId = this.clanId;
            if (clanId != 0) {
                codedOutputByteBufferNano.writeInt64(16, clanId);
            }
            if (!this.clanIconWord.equals("")) {
                codedOutputByteBufferNano.writeString(17, this.clanIconWord);
            }
            if (!this.clanLevelName.equals("")) {
                codedOutputByteBufferNano.writeString(18, this.clanLevelName);
            }
            if (!this.clanName.equals("")) {
                codedOutputByteBufferNano.writeString(19, this.clanName);
            }
            long clanLevel = this.clanLevel;
            if (clanLevel != 0) {
                codedOutputByteBufferNano.writeInt64(20, clanLevel);
            }
            if (!this.shortStatusTips.equals("")) {
                codedOutputByteBufferNano.writeString(21, this.shortStatusTips);
            }
            if (!this.shortStatusColor.equals("")) {
                codedOutputByteBufferNano.writeString(22, this.shortStatusColor);
            }
            long servantRoomId = this.servantRoomId;
            if (servantRoomId != 0) {
                codedOutputByteBufferNano.writeSInt64(23, servantRoomId);
            }
            if (!this.noticeRouter.equals("")) {
                codedOutputByteBufferNano.writeString(24, this.noticeRouter);
            }
            if (!this.noticeColor.equals("")) {
                codedOutputByteBufferNano.writeString(25, this.noticeColor);
            }
            long counterDown = this.counterDown;
            if (counterDown != 0) {
                codedOutputByteBufferNano.writeInt64(26, counterDown);
            }
            int gold = this.gold;
            if (gold != 0) {
                codedOutputByteBufferNano.writeInt32(27, gold);
            }
            int role = this.role;
            if (role != 0) {
                codedOutputByteBufferNano.writeInt32(28, role);
            }
            int type = this.type;
            if (type != 0) {
                codedOutputByteBufferNano.writeInt32(29, type);
            }
            if (!this.shortStatusTipsV2.equals("")) {
                codedOutputByteBufferNano.writeString(30, this.shortStatusTipsV2);
            }
            if (!this.shortStatusColorV2.equals("")) {
                codedOutputByteBufferNano.writeString(31, this.shortStatusColorV2);
            }
            JmNoticeMsg[] notices = this.notices;
            if (notices != null && notices.length > 0) {
                int noticeIndex = 0;
                while (true) {
                    JmNoticeMsg[] noticeArray = this.notices;
                    if (noticeIndex >= noticeArray.length) {
                        break;
                    }
                    JmNoticeMsg notice = noticeArray[noticeIndex];
                    if (notice != null) {
                        codedOutputByteBufferNano.writeMessage(32, notice);
                    }
                    noticeIndex++;
                }
            }
            int progress = this.progress;
            if (progress != 0) {
                codedOutputByteBufferNano.writeInt32(33, progress);
            }
            JmNoticeMsg[] detailContent = this.detailContent;
            if (detailContent != null && detailContent.length > 0) {
                int detailIndex = 0;
                while (true) {
                    JmNoticeMsg[] detailArray = this.detailContent;
                    if (detailIndex >= detailArray.length) {
                        break;
                    }
                    JmNoticeMsg detail = detailArray[detailIndex];
                    if (detail != null) {
                        codedOutputByteBufferNano.writeMessage(34, detail);
                    }
                    detailIndex++;
                }
            }
            int sex = this.sex;
            if (sex != 0) {
                codedOutputByteBufferNano.writeInt32(35, sex);
            }
            boolean isProgressing = this.isProgressing;
            if (isProgressing) {
                codedOutputByteBufferNano.writeBool(36, isProgressing);
            }
            int orderCost = this.orderCost;
            if (orderCost != 0) {
                codedOutputByteBufferNano.writeInt32(37, orderCost);
            }
            JmBillOrderHistory[] history = this.history;
            if (history != null && history.length > 0) {
                while (true) {
                    JmBillOrderHistory[] historyArray = this.history;
                    if (historyIndex >= historyArray.length) {
                        break;
                    }
                    JmBillOrderHistory historyEntry = historyArray[historyIndex];
                    if (historyEntry != null) {
                        codedOutputByteBufferNano.writeMessage(38, historyEntry);
                    }
                    historyIndex++;
                }
            }
            if (!this.billIcon.equals("")) {
                codedOutputByteBufferNano.writeString(39, this.billIcon);
            }
            // Called last, so any base-class output follows the known fields, matching the
            // super.computeSerializedSize term in the size.
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
