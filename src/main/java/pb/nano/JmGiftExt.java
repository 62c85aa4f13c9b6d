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
 * The int constants are plain values with no enum type. Fields such as giftType accept any int,
 * including ones not listed here.
 */
public interface JmGiftExt {

  /* ============================================================================================================ 枚举定义 ============================================================================================================ */

  /*
 * 消息命令号
 */
  final static int GiftBroadCmdId = 400101;
  final static int MagicGiftBroadCmdId = 400102;
  final static int GiftComboEndCmdId = 400103;

  /*
 * 房间礼物类型
 */
  final static int GiftNone1 = 0; //默认
  /**
   * GiftNone1 and GiftDyNone are both 0, so a zero value matches either constant.
   */
  final static int GiftDyNone = 0; //普通礼物
  final static int GiftDyWeekStar = 1; //本周之星礼物

  /*
 * 房间内显示端
 */
  final static int ENShowType_None = 0; //默认值无效过滤
  final static int ENShowType_RoomBarrage = 1; //房间端上浮
  final static int ENShowType_AllScroll = 2; //全服端上浮

  /*
 * 房间礼物背景
 */
  final static int GiftBgTypeNone = 0; //默认无背景
  final static int GiftBgTypeBule = 1; //房间背景蓝
  final static int GiftBgTypePink = 2; //房间背景粉
  final static int GiftBgTypeOrange = 3; //房间背景橙
  final static int GiftBgTypePurple = 4; //房间背景紫
  final static int GiftBgTypeRunwy = 999; //跑道上浮

  final static int NewUserDayPay = 0;    //普通支付
  final static int NewUserDayOne = 1;    //新人1日礼包
  final static int NewUserDayTwo = 2;    //新人2日礼包
  final static int NewUserDayThree = 3;  //新人3日礼包

  /*
 * 房间礼物来源
 */
  final static int None = 0;        // 默认，无选择
  final static int Room = 1;        // 房间礼物
  final static int Im = 2;        // 私信礼物

  /*
 * 资金流水增加减少类型
 */
  final static int BT_ZERO = 0;
  final static int BT_INCOME = 1; //收入
  final static int BT_CONSUME = 2; //消耗

  /*
 * 礼物档位枚举
 */
  final static int SGT_ZERO = 0;
  final static int SGT_VIDEO_CALL = 1; //视频聊
  final static int SGT_IM_GIFT = 2; //私信礼物
  final static int SGT_VOICE_CALL = 3; //语音聊
  final static int SGT_PP_GIFT = 4; //PP值
  final static int SGT_TO_Self = 5; //送给自己

  /*
 * 私信礼物动画特效类型 0：默认、 1：支付限制内涵解锁、 2：支付限制内涵图片
 */
  final static int SGA_DEFAULT = 0; //默认
  final static int SGA_PAYMENT_LIMIT_UNLOCK = 1; //支付限制内涵解锁动画
  final static int SGA_PAYMENT_LIMIT_PIC = 2; //支付限制内涵看图动画

  /* ============================================================================================================ 消息体定义 ============================================================================================================ */
  /**
   * 礼物连击结束通知
   */
  final static class GiftComboEndNotify extends MessageNano {
    private static volatile GiftComboEndNotify[] _emptyArray;

    /**
     * Double-checked locking on a volatile field. Every caller shares one zero-length array, which
     * cannot be filled, so sharing it has no effect on callers.
     */
    public static GiftComboEndNotify[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GiftComboEndNotify[0];
          }
        }
      }
      return _emptyArray;
    }

    //发送者uid
    public long playerId;

    //发送者昵称
    public String nick;

    //发送者用户头像
    public String icon;

    //礼物id
    public long giftId;

    //连击次数
    public long comboNum;

    //总金币
    public long comboGold;

    //特效信息
    public JmCommonExt.JmEffect[] effect;

    //是否是新用户
    public boolean isNewPlayer;

    //大徽章信息
    public JmCommonExt.GuildNameplate guildNameplate;

    //vip等级
    public int vipLevel;

    //子工会勋章
    public String subGuildMedal;

    //接受者uid
    public long receiverId;

    //接受者昵称
    public String receiverNick;

    //接受者用户头像
    public String receiverIcon;

    //礼物数量
    public long giftNum;

    //土豪等级
    public int wealthLevel;

    //魅力等级
    public long charmLevel;

    //勋章
    public JmRoomExt.JmBroadcastChat.Medal[] medals;

    //礼物类型
    public int giftType;

    //拓展字段
    public byte[] extraData;

    /**
     * clear() gives every string and array a non-null default. The size and write paths rely on
     * that.
     */
    public GiftComboEndNotify() {
      clear();
    }

    public GiftComboEndNotify clear() {
      playerId = 0L;
      nick = "";
      icon = "";
      giftId = 0L;
      comboNum = 0L;
      comboGold = 0L;
      effect = JmCommonExt.JmEffect.emptyArray();
      isNewPlayer = false;
      guildNameplate = null;
      vipLevel = 0;
      subGuildMedal = "";
      receiverId = 0L;
      receiverNick = "";
      receiverIcon = "";
      giftNum = 0L;
      wealthLevel = 0;
      charmLevel = 0L;
      medals = JmRoomExt.JmBroadcastChat.Medal.emptyArray();
      giftType = 0;
      extraData = WireFormatNano.EMPTY_BYTES;
      // -1 marks the cached size as stale, so the next size query recomputes it after the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * This must skip exactly the fields writeTo skips, in the same way. Otherwise the size prefix
     * written for this message as a nested element will not match its bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero, empty and false values are left off the wire. A reader therefore cannot tell an
      // explicit zero from an absent field.
      if (playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
      }
      // String fields must be non-null, or this equals call throws. clear() and the parser only
      // ever store non-null strings.
      if (!nick.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick);
      }
      if (!icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, icon);
      }
      if (giftId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, giftId);
      }
      if (comboNum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, comboNum);
      }
      if (comboGold != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, comboGold);
      }
      // Null entries are skipped here and in writeTo alike. A round trip therefore drops them and
      // shortens the array.
      if (effect != null && effect.length > 0) {
        for (int i = 0; i < effect.length; i++) {
          JmCommonExt.JmEffect element = effect[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      if (isNewPlayer != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, isNewPlayer);
      }
      if (guildNameplate != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, guildNameplate);
      }
      // int32 sign-extends, so a negative vipLevel costs 10 bytes. wealthLevel and giftType use
      // uint32 and cost at most 5.
      if (vipLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, vipLevel);
      }
      if (!subGuildMedal.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, subGuildMedal);
      }
      if (receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, receiverId);
      }
      if (!receiverNick.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, receiverNick);
      }
      if (!receiverIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, receiverIcon);
      }
      if (giftNum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, giftNum);
      }
      if (wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(16, wealthLevel);
      }
      if (charmLevel != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, charmLevel);
      }
      if (medals != null && medals.length > 0) {
        for (int i = 0; i < medals.length; i++) {
          JmRoomExt.JmBroadcastChat.Medal
              element = medals[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, element);
          }
        }
      }
      if (giftType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(19, giftType);
      }
      if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(20, extraData);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields are written in ascending field-number order, and repeated elements keep their array
      // order.
      if (playerId != 0L) {
        output.writeInt64(1, playerId);
      }
      if (!nick.equals("")) {
        output.writeString(2, nick);
      }
      if (!icon.equals("")) {
        output.writeString(3, icon);
      }
      if (giftId != 0L) {
        output.writeInt64(4, giftId);
      }
      if (comboNum != 0L) {
        output.writeInt64(5, comboNum);
      }
      if (comboGold != 0L) {
        output.writeInt64(6, comboGold);
      }
      if (effect != null && effect.length > 0) {
        for (int i = 0; i < effect.length; i++) {
          JmCommonExt.JmEffect element = effect[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (isNewPlayer != false) {
        output.writeBool(8, isNewPlayer);
      }
      if (guildNameplate != null) {
        output.writeMessage(9, guildNameplate);
      }
      if (vipLevel != 0) {
        output.writeInt32(10, vipLevel);
      }
      if (!subGuildMedal.equals("")) {
        output.writeString(11, subGuildMedal);
      }
      if (receiverId != 0L) {
        output.writeInt64(12, receiverId);
      }
      if (!receiverNick.equals("")) {
        output.writeString(13, receiverNick);
      }
      if (!receiverIcon.equals("")) {
        output.writeString(14, receiverIcon);
      }
      if (giftNum != 0L) {
        output.writeInt64(15, giftNum);
      }
      if (wealthLevel != 0) {
        output.writeUInt32(16, wealthLevel);
      }
      if (charmLevel != 0L) {
        output.writeInt64(17, charmLevel);
      }
      if (medals != null && medals.length > 0) {
        for (int i = 0; i < medals.length; i++) {
          JmRoomExt.JmBroadcastChat.Medal
              element = medals[i];
          if (element != null) {
            output.writeMessage(18, element);
          }
        }
      }
      if (giftType != 0) {
        output.writeUInt32(19, giftType);
      }
      if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(20, extraData);
      }
      super.writeTo(output);
    }

    @Override
    public GiftComboEndNotify mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted. The switch matches by value, so the default being
          // listed earlier does not change which case runs.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped, not kept. A false return ends parsing, and the message
            // so far is returned as is.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            playerId = input.readInt64();
            break;
          }
          case 18: {
            nick = input.readString();
            break;
          }
          case 26: {
            icon = input.readString();
            break;
          }
          case 32: {
            giftId = input.readInt64();
            break;
          }
          case 40: {
            comboNum = input.readInt64();
            break;
          }
          case 48: {
            comboGold = input.readInt64();
            break;
          }
          // Field 7 with wire type 2: 7 << 3 | 2 = 58. The count covers only the run of
          // consecutive tag-58 entries. The loop consumes the tag between elements but not after
          // the last, so the outer readTag sees the next field. New elements are appended to any
          // already held, so two separate runs concatenate.
          case 58: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int i = effect == null ? 0 : effect.length;
            JmCommonExt.JmEffect[] newArray =
                new JmCommonExt.JmEffect[i + arrayLength];
            if (i != 0) {
              System.arraycopy(effect, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmCommonExt.JmEffect();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new JmCommonExt.JmEffect();
            input.readMessage(newArray[i]);
            effect = newArray;
            break;
          }
          case 64: {
            isNewPlayer = input.readBool();
            break;
          }
          case 74: {
            // The existing nameplate is reused, so a second field-9 occurrence merges into the
            // first instead of replacing it.
            if (guildNameplate == null) {
              guildNameplate = new JmCommonExt.GuildNameplate();
            }
            input.readMessage(guildNameplate);
            break;
          }
          case 80: {
            vipLevel = input.readInt32();
            break;
          }
          case 90: {
            subGuildMedal = input.readString();
            break;
          }
          case 96: {
            receiverId = input.readInt64();
            break;
          }
          case 106: {
            receiverNick = input.readString();
            break;
          }
          case 114: {
            receiverIcon = input.readString();
            break;
          }
          case 120: {
            giftNum = input.readInt64();
            break;
          }
          // 128 = 16 << 3 | 0. Field numbers from 16 up need a two-byte tag.
          case 128: {
            wealthLevel = input.readUInt32();
            break;
          }
          case 136: {
            charmLevel = input.readInt64();
            break;
          }
          // 146 = 18 << 3 | 2. This follows the same append rule as the effect case, and the inner
          // readTag is skipped after the final element for the same reason.
          case 146: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
            int i = medals == null ? 0 : medals.length;
            JmRoomExt.JmBroadcastChat.Medal[] newArray =
                new JmRoomExt.JmBroadcastChat.Medal[i + arrayLength];
            if (i != 0) {
              System.arraycopy(medals, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmRoomExt.JmBroadcastChat.Medal();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new JmRoomExt.JmBroadcastChat.Medal();
            input.readMessage(newArray[i]);
            medals = newArray;
            break;
          }
          case 152: {
            giftType = input.readUInt32();
            break;
          }
          // 162 = 20 << 3 | 2.
          case 162: {
            extraData = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Truncated or malformed bytes surface as InvalidProtocolBufferNanoException rather than a
     * bare IOException.
     */
    public static GiftComboEndNotify parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GiftComboEndNotify(), data);
    }

    public static GiftComboEndNotify parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      // The message is read until the end of input or an end-group tag, so a caller must limit the
      // input to this message's bytes.
      return new GiftComboEndNotify().mergeFrom(input);
    }
  }

  /**
   * 礼物广播列表
   */
  final static class JmGiftBroadcastBatch extends MessageNano {
    private static volatile JmGiftBroadcastBatch[] _emptyArray;

    public static JmGiftBroadcastBatch[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftBroadcastBatch[0];
          }
        }
      }
      return _emptyArray;
    }

    //礼物广播列表
    public JmGiftBroadcast[] giftBroadcast;

    public JmGiftBroadcastBatch() {
      clear();
    }

    /**
     * The list is reset to the shared empty array, not to null, so the loops below never see a
     * null list after clear().
     */
    public JmGiftBroadcastBatch clear() {
      giftBroadcast = JmGiftBroadcast.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (giftBroadcast != null && giftBroadcast.length > 0) {
        for (int i = 0; i < giftBroadcast.length; i++) {
          JmGiftBroadcast element = giftBroadcast[i];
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
      // Each broadcast is written as its own length-delimited field 1 entry, in array order.
      if (giftBroadcast != null && giftBroadcast.length > 0) {
        for (int i = 0; i < giftBroadcast.length; i++) {
          JmGiftBroadcast element = giftBroadcast[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public JmGiftBroadcastBatch mergeFrom(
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
          // 10 = 1 << 3 | 2. Each run of consecutive entries grows the array by exactly the run
          // length, and earlier entries keep their positions.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = giftBroadcast == null ? 0 : giftBroadcast.length;
            JmGiftBroadcast[] newArray = new JmGiftBroadcast[i + arrayLength];
            if (i != 0) {
              System.arraycopy(giftBroadcast, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmGiftBroadcast();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new JmGiftBroadcast();
            input.readMessage(newArray[i]);
            giftBroadcast = newArray;
            break;
          }
        }
      }
    }

    public static JmGiftBroadcastBatch parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftBroadcastBatch(), data);
    }

    public static JmGiftBroadcastBatch parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new JmGiftBroadcastBatch().mergeFrom(input);
    }
  }
}
