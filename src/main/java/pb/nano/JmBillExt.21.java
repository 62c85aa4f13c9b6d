package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmBillExt {

  /**
   * Request carrying an operation type (field 1, restricted to the values accepted in mergeFrom)
   * and an order id (field 2).
   */
  final class JmBillOrderOperReq extends MessageNano {

    private static volatile JmBillOrderOperReq[] _emptyArray;

    public int opType;

    public String orderId;

    public JmBillOrderOperReq() {
      // clear() sets every string to "", which the equals checks in serialization rely on.
      clear();
    }

    /**
     * Double-checked locking over a volatile field: one zero-length array is built once and shared
     * by every caller, including clear() in messages that hold this type in arrays.
     */
    public static JmBillOrderOperReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderOperReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderOperReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partial
      // message.
      return MessageNano.mergeFrom(new JmBillOrderOperReq(), data);
    }

    public static JmBillOrderOperReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderOperReq().mergeFrom(input);
    }

    public JmBillOrderOperReq clear() {
      opType = 0;
      orderId = "";
      // -1 marks the size as not yet computed, so a size cached before the reset is not reused for
      // the new contents.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero and empty values are never written, so a reader sees 0 or "" for both "unset" and
      // "set to default". These conditions must match writeTo exactly, or the computed size
      // disagrees with the bytes written.
      if (opType != 0) {
        // int32 is sign-extended, so a negative opType costs ten bytes, not five.
        size += CodedOutputByteBufferNano.computeInt32Size(1, opType);
      }
      // orderId has no null check here or in writeTo. Assigning null to any string field makes
      // serialization throw NullPointerException.
      if (!orderId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, orderId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (opType != 0) {
        output.writeInt32(1, opType);
      }
      if (!orderId.equals("")) {
        output.writeString(2, orderId);
      }
      // Own fields go out in ascending field number before the base class output. The parser
      // accepts fields in any order.
      super.writeTo(output);
    }

    @Override
    public JmBillOrderOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted, so the message is complete.
          case 0:
            return this;
          // Field 1 as a varint: (1 << 3) | 0 = 8.
          case 8: {
            int value = input.readInt32();
            // values outside the known enum range are ignored
            switch (value) {
              case 0:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8: {
                this.opType = value;
                break;
              }
              default: {
                // continue jumps past the outer break to the next tag, so an unrecognised value
                // leaves opType unchanged instead of zeroing it. Accepted values are 0 and 2 to 8;
                // 1 is dropped like any unknown value.
                continue;
              }
            }
            break;
          }
          // Field 2, length-delimited: (2 << 3) | 2 = 18.
          case 18: {
            orderId = input.readString();
            break;
          }
          default: {
            // Unknown tags are skipped and discarded. A false result means the tag closed a group,
            // which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Response holding one JmBillOrder at field 2. Null means absent, and nothing is written for it.
   */
  final class JmBillOrderRes extends MessageNano {

    private static volatile JmBillOrderRes[] _emptyArray;

    public JmBillOrder order;

    public JmBillOrderRes() {
      clear();
    }

    public static JmBillOrderRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrderRes(), data);
    }

    public static JmBillOrderRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderRes().mergeFrom(input);
    }

    public JmBillOrderRes clear() {
      order = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.order != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.order != null) {
        output.writeMessage(2, this.order);
      }
      super.writeTo(output);
    }

    @Override
    public JmBillOrderRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A repeated field 2 merges into the existing order instead of replacing it, so later
          // occurrences overwrite or extend the earlier one's fields.
          case 18: {
            if (this.order == null) {
              this.order = new JmBillOrder();
            }
            input.readMessage(this.order);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Request with a target player id, skill id, count, remark and price type. newPriceType accepts
   * only 0 or 1 when parsed.
   */
  final class JmBillOrderReq extends MessageNano {

    private static volatile JmBillOrderReq[] _emptyArray;

    public long toPlayerId;

    public int skillId;

    public int num;

    public String remark;

    public int newPriceType;

    public JmBillOrderReq() {
      clear();
    }

    public static JmBillOrderReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrderReq(), data);
    }

    public static JmBillOrderReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderReq().mergeFrom(input);
    }

    public JmBillOrderReq clear() {
      toPlayerId = 0L;
      skillId = 0;
      num = 0;
      remark = "";
      newPriceType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (toPlayerId != 0L) {
        // A negative toPlayerId is encoded in ten bytes; 1 takes one byte.
        size += CodedOutputByteBufferNano.computeInt64Size(1, toPlayerId);
      }
      if (skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, skillId);
      }
      if (num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, num);
      }
      if (!remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, remark);
      }
      if (newPriceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, newPriceType);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (toPlayerId != 0L) {
        output.writeInt64(1, toPlayerId);
      }
      if (skillId != 0) {
        output.writeInt32(2, skillId);
      }
      if (num != 0) {
        output.writeInt32(3, num);
      }
      if (!remark.equals("")) {
        output.writeString(4, remark);
      }
      if (newPriceType != 0) {
        output.writeInt32(5, newPriceType);
      }
      super.writeTo(output);
    }

    @Override
    public JmBillOrderReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16 and 24 are fields 1 to 3 as varints: (n << 3) | 0.
          case 8: {
            toPlayerId = input.readInt64();
            break;
          }
          case 16: {
            skillId = input.readInt32();
            break;
          }
          case 24: {
            num = input.readInt32();
            break;
          }
          // Field 4, length-delimited: (4 << 3) | 2 = 34.
          case 34: {
            remark = input.readString();
            break;
          }
          // Field 5 as a varint: (5 << 3) | 0 = 40.
          case 40: {
            int value = input.readInt32();
            // values outside the known enum range are ignored
            switch (value) {
              case 0:
              case 1: {
                this.newPriceType = value;
                break;
              }
              default: {
                // This skips to the next tag, so only 0 and 1 are stored; any other value keeps
                // the previous newPriceType.
                continue;
              }
            }
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Notice text with router and colour strings. The last two use field numbers 24 and 25, so their
   * tags are two bytes long.
   */
  final class JmNoticeMsg extends MessageNano {

    private static volatile JmNoticeMsg[] _emptyArray;

    public String noticeTips;

    public String noticeRouter;

    public String noticeColor;

    public JmNoticeMsg() {
      clear();
    }

    public static JmNoticeMsg[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmNoticeMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmNoticeMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmNoticeMsg(), data);
    }

    public static JmNoticeMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmNoticeMsg().mergeFrom(input);
    }

    public JmNoticeMsg clear() {
      noticeTips = "";
      noticeRouter = "";
      noticeColor = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!noticeTips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, noticeTips);
      }
      if (!noticeRouter.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, noticeRouter);
      }
      if (!noticeColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, noticeColor);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!noticeTips.equals("")) {
        output.writeString(1, noticeTips);
      }
      if (!noticeRouter.equals("")) {
        output.writeString(24, noticeRouter);
      }
      if (!noticeColor.equals("")) {
        output.writeString(25, noticeColor);
      }
      super.writeTo(output);
    }

    @Override
    public JmNoticeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            noticeTips = input.readString();
            break;
          }
          // Field 24, length-delimited: (24 << 3) | 2 = 194. Tags of 128 or more take two varint
          // bytes on the wire.
          case 194: {
            noticeRouter = input.readString();
            break;
          }
          // Field 25, length-delimited: (25 << 3) | 2 = 202.
          case 202: {
            noticeColor = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Pair of display strings at fields 1 and 2. Empty strings are omitted on the wire.
   */
  final class JmBillOrderHistory extends MessageNano {

    private static volatile JmBillOrderHistory[] _emptyArray;

    public String dateStr;

    public String statusStr;

    public JmBillOrderHistory() {
      clear();
    }

    public static JmBillOrderHistory[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderHistory[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderHistory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrderHistory(), data);
    }

    public static JmBillOrderHistory parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderHistory().mergeFrom(input);
    }

    public JmBillOrderHistory clear() {
      dateStr = "";
      statusStr = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!dateStr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, dateStr);
      }
      if (!statusStr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, statusStr);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!dateStr.equals("")) {
        output.writeString(1, dateStr);
      }
      if (!statusStr.equals("")) {
        output.writeString(2, statusStr);
      }
      super.writeTo(output);
    }

    @Override
    public JmBillOrderHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            dateStr = input.readString();
            break;
          }
          case 18: {
            statusStr = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * clear() gives every field its default: strings "", numbers 0, isProgressing false, skillInfo
   * null, and arrays the shared empty instances.
   */
  final class JmBillOrder extends MessageNano {

    private static volatile JmBillOrder[] _emptyArray;

    public String id;

    public long playerId;

    public long orderTime;

    public String playerName;

    public String playerIcon;

    public long playerId2;

    public int tick;

    public JmBillSkillConf skillInfo;

    public int num;

    public int status;

    public JmOrderButton[] buttons;

    public String statusTips;

    public String noticeTips;

    public String roleTips;

    public long clanId;

    public String clanIconWord;

    public String clanLevelName;

    public String clanName;

    public long clanLevel;

    public String shortStatusTips;

    public String shortStatusColor;

    public long servantRoomId;

    public String noticeRouter;

    public String noticeColor;

    public long counterDown;

    public int gold;

    public long updateTime;

    public int role;

    public int type;

    public String shortStatusTipsV2;

    public String shortStatusColorV2;

    public JmNoticeMsg[] notices;

    public int progress;

    public JmNoticeMsg[] detailContent;

    public int sex;

    public boolean isProgressing;

    public int orderCost;

    public JmBillOrderHistory[] history;

    public String billIcon;

    public JmBillOrder() {
      clear();
    }

    public static JmBillOrder[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrder[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrder(), data);
    }

    public JmBillOrder clear() {
      id = "";
      playerId = 0L;
      playerName = "";
      playerIcon = "";
      playerId2 = 0L;
      tick = 0;
      // Null marks skillInfo as absent; it is not an empty instance.
      skillInfo = null;
      num = 0;
      status = 0;
      orderTime = 0L;
      updateTime = 0L;
      // Array fields are reset to shared zero-length arrays, never null, so callers can iterate
      // them without a null check.
      buttons = JmOrderButton.emptyArray();
      statusTips = "";
      noticeTips = "";
      roleTips = "";
      clanId = 0L;
      clanIconWord = "";
      clanLevelName = "";
      clanName = "";
      clanLevel = 0L;
      shortStatusTips = "";
      shortStatusColor = "";
      servantRoomId = 0L;
      noticeRouter = "";
      noticeColor = "";
      counterDown = 0L;
      gold = 0;
      role = 0;
      type = 0;
      shortStatusTipsV2 = "";
      shortStatusColorV2 = "";
      notices = JmNoticeMsg.emptyArray();
      progress = 0;
      detailContent = JmNoticeMsg.emptyArray();
      sex = 0;
      isProgressing = false;
      orderCost = 0;
      history = JmBillOrderHistory.emptyArray();
      billIcon = "";
      cachedSize = -1;
      return this;
    }
  }
}
