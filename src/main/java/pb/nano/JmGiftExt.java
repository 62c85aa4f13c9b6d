/*
 * Defines the gift protocol for the protobuf nano runtime. It holds integer constants for command
 * ids and enum-like codes, plus message classes that each keep their data in public fields and
 * convert it to and from the wire format. Every message follows one cycle. The constructor calls
 * clear() to set defaults. computeSerializedSize() adds up the bytes of each non-default field.
 * writeTo() emits those same fields under the same conditions. mergeFrom() reads tags until it
 * gets 0, assigns the known fields and skips the rest. Repeated fields start as shared empty
 * arrays and grow by copying during a parse. Nested messages are filled through readMessage, which
 * calls the child's own mergeFrom inside a length limit.
 */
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
 * Members of an interface are implicitly public, static and final. Each constant below is
 * therefore a compile-time int that is inlined into callers. Each nested class is a static member
 * class that can be built with new, with no enclosing instance. Any class that implements this
 * interface inherits every constant name as well.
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

  /**
   * The values 0 to 3 match the set that JmGiftNewUserRewardReq.mergeFrom accepts for its day
   * field. Adding a fourth day here without extending that switch would make the new value vanish
   * on parse.
   */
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
    /**
     * This cached zero-length array is shared by every caller of emptyArray(). It is volatile, so
     * a thread that sees a non-null reference also sees a fully constructed array.
     */
    private static volatile GiftComboEndNotify[] _emptyArray;

    /**
     * Double-checked locking. The unlocked test keeps the common path free of synchronization, and
     * the second test inside the lock stops two racing threads from both allocating. The lock
     * object belongs to the nano runtime and is shared by all message classes.
     */
    public static GiftComboEndNotify[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // The value is tested again under the lock, because another thread may have assigned it
          // while this one was waiting to enter.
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
     * Starts from clear(), so every string is non-null and every repeated field holds an empty
     * array. computeSerializedSize and writeTo rely on this when they call equals or read length
     * without null checks on strings.
     */
    public GiftComboEndNotify() {
      clear();
    }

    /**
     * Resets all twenty fields to the values that writeTo omits, so a cleared message serializes
     * to zero bytes. Setting cachedSize to -1 marks the stored size as stale, and
     * getSerializedSize recomputes it on the next call. The method returns this, so one instance
     * can be reused as clear().mergeFrom(input).
     */
    public GiftComboEndNotify clear() {
      playerId = 0L;
      nick = "";
      icon = "";
      giftId = 0L;
      comboNum = 0L;
      comboGold = 0L;
      // A shared empty array is used instead of null. Parsing never writes into it; mergeFrom
      // always builds a new, larger array and copies the old elements, so the shared instance
      // stays empty for every other message.
      effect = JmCommonExt.JmEffect.emptyArray();
      isNewPlayer = false;
      // A null submessage means the field is absent. Size and write both skip it, and mergeFrom
      // creates an instance the first time tag 74 appears.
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
      // A zero-length array counts as absent, because size and write compare against this same
      // empty array with Arrays.equals.
      extraData = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    /**
     * This must test the same fields under the same conditions as writeTo. A parent writes this
     * count as the length prefix in front of the bytes writeTo produces, so a mismatch corrupts
     * everything after this message. The base class adds nothing. Example: playerId = 5 and nick =
     * "ab" give (1 + 1) + (1 + 1 + 2) = 6 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // int64 encoding sign-extends negatives. playerId = -1 costs 1 tag byte plus 10 value bytes,
      // while 300 costs 1 + 2.
      if (playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
      }
      // equals is called on the field, so nick must be non-null when sizing or writing. clear()
      // and mergeFrom only assign non-null strings. String size is counted in UTF-8: "礼物" is 6
      // bytes, so the field costs 1 + 1 + 6 = 8.
      if (!nick.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, nick);
      }
      if (!icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, icon);
      }
      // giftId is a long carried as int64. Ids up to 127 take one value byte; each further 7 bits
      // of magnitude adds a byte.
      if (giftId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, giftId);
      }
      if (comboNum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, comboNum);
      }
      if (comboGold != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, comboGold);
      }
      // Each non-null element is written as its own length-delimited entry under field 7. Null
      // elements are skipped here and in writeTo alike, so the count and the bytes stay equal. An
      // element of 40 bytes adds 1 tag + 1 length + 40 = 42.
      if (effect != null && effect.length > 0) {
        for (int i = 0; i < effect.length; i++) {
          JmCommonExt.JmEffect element = effect[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      // Booleans are written only when true, as the one-byte tag 64 followed by the byte 1. When
      // present, computeBoolSize always yields 2 here.
      if (isNewPlayer != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, isNewPlayer);
      }
      // The nameplate's own computeSerializedSize runs inside computeMessageSize and stores its
      // cachedSize. writeTo later reads that stored size for the length prefix.
      if (guildNameplate != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, guildNameplate);
      }
      // Written as int32, so a negative vipLevel is sign-extended to 10 value bytes. A value such
      // as 12 costs 1 + 1.
      if (vipLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, vipLevel);
      }
      if (!subGuildMedal.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, subGuildMedal);
      }
      // receiverId has the same int64 encoding as playerId. An id of 0 is indistinguishable from
      // an absent one, since both produce no bytes.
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
      // Field 16 is the first field with a two-byte tag, so wealthLevel = 1 costs 3 bytes. Under
      // uint32 rules a negative Java int is treated as a value of 2^31 or more and takes 5 value
      // bytes.
      if (wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(16, wealthLevel);
      }
      // charmLevel is field 17, tag 136, which takes two bytes. A charm level of 1000 costs 2 + 2
      // = 4.
      if (charmLevel != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, charmLevel);
      }
      // Medals follow the same per-element pattern as effect, under field 18. Each entry costs two
      // tag bytes before its length prefix, because 18 << 3 | 2 = 146 is above 127.
      if (medals != null && medals.length > 0) {
        for (int i = 0; i < medals.length; i++) {
          JmRoomExt.JmBroadcastChat.Medal
              element = medals[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, element);
          }
        }
      }
      // giftType is field 19 and is encoded as uint32 even though the Java type is int. Negative
      // values round-trip but cost 5 value bytes.
      if (giftType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(19, giftType);
      }
      // Arrays.equals compares contents, so any non-empty array is written, even one that holds
      // only zeros. A separately allocated length-0 array compares equal to EMPTY_BYTES and is
      // also skipped.
      if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(20, extraData);
      }
      return size;
    }

    /**
     * Writes fields in ascending field number and skips defaults, mirroring computeSerializedSize
     * condition by condition. Any condition changed here must change there too, or the length
     * prefixes written by a parent no longer match.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // writeInt64 takes the field number and builds tag 8 itself. The numbers passed here must
      // agree with the case labels in mergeFrom: field n with wire type t is read back as n << 3 |
      // t.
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
      // Walks the same array and skips the same nulls as the size pass. writeMessage writes each
      // element's stored size as its prefix, so the elements must not change between sizing and
      // writing.
      if (effect != null && effect.length > 0) {
        for (int i = 0; i < effect.length; i++) {
          JmCommonExt.JmEffect element = effect[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      // isNewPlayer != false is the same test as isNewPlayer. It writes tag 64 followed by 1.
      if (isNewPlayer != false) {
        output.writeBool(8, isNewPlayer);
      }
      // This writes the nameplate's cachedSize, which was filled in when this message was sized.
      // Mutating the nameplate in between makes the prefix disagree with the body.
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
      // This test must stay identical to the one in computeSerializedSize, so that the counted
      // bytes and the written bytes agree for field 20.
      if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(20, extraData);
      }
      // The base MessageNano.writeTo adds no bytes to the output.
      super.writeTo(output);
    }

    /**
     * Reads tags until readTag returns 0 at the end of the input, assigning each field as it
     * arrives. A repeated field seen again appends to the array; a scalar field seen twice keeps
     * the last value. Each tag is fieldNumber << 3 | wireType, so nick (field 2, length-delimited
     * type 2) arrives as 18.
     */
    @Override
    public GiftComboEndNotify mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 when the buffer or the current pushed limit is exhausted. That is
          // the normal end of both a top-level message and a nested one.
          case 0:
            return this;
          // The default branch is listed before the numbered cases, but Java matches labels by
          // value, not by position. It still only runs for unlisted tags. parseUnknownField skips
          // that field's bytes and returns false only for an end-group tag, which ends this
          // message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Field 1 with varint wire type gives 1 << 3 | 0 = 8.
          case 8: {
            playerId = input.readInt64();
            break;
          }
          // readString decodes the length-prefixed UTF-8 bytes into a new String. A repeated
          // occurrence of tag 18 replaces the earlier nick.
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
          // getRepeatedFieldArrayLength counts this tag and every copy of tag 58 that follows it
          // directly, then rewinds, so the array is resized once. Example: effect holds 2 and
          // three effects arrive in a row. arrayLength is 3 and newArray has 5 slots; indices 2
          // and 3 are read with a trailing readTag, and index 4 is read last.
          case 58: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            // A null effect is treated as empty, which allows parsing into a message whose array
            // was set to null by a caller.
            int i = effect == null ? 0 : effect.length;
            JmCommonExt.JmEffect[] newArray =
                new JmCommonExt.JmEffect[i + arrayLength];
            // Copying the earlier elements lets repeated entries split by other fields, such as
            // 58, 64, 58, accumulate rather than overwrite.
            if (i != 0) {
              System.arraycopy(effect, 0, newArray, 0, i);
            }
            // readTag after each element consumes the next tag 58, which the count already
            // confirmed. The last element is read outside the loop without it, so the outer loop
            // sees whatever tag follows.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmCommonExt.JmEffect();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The final element is read without a readTag, which leaves the next tag for the while
            // loop. With arrayLength 1 the loop body never runs, and only this read happens.
            newArray[i] = new JmCommonExt.JmEffect();
            input.readMessage(newArray[i]);
            effect = newArray;
            break;
          }
          case 64: {
            isNewPlayer = input.readBool();
            break;
          }
          // If a nameplate already exists, readMessage merges into it instead of replacing it. Two
          // occurrences of field 9 combine field by field, with later scalar values winning.
          case 74: {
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
          // Field 16 varint: 16 << 3 = 128, which takes two bytes on the wire. readTag returns the
          // decoded number, so the case label is still 128.
          case 128: {
            wealthLevel = input.readUInt32();
            break;
          }
          case 136: {
            charmLevel = input.readInt64();
            break;
          }
          // Field 18 of message type gives 18 << 3 | 2 = 146. The append logic matches the effect
          // case: count the consecutive copies, copy the old array, and read the new elements.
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
          // Field 19 of varint type gives 152. readUInt32 returns the raw 32 bits, so a value of
          // 2^31 or more becomes a negative int.
          case 152: {
            giftType = input.readUInt32();
            break;
          }
          // readBytes returns the field's bytes as an array. A zero-length field yields a value
          // that Arrays.equals treats as empty, so writeTo does not emit it again.
          case 162: {
            extraData = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh message and lets MessageNano.mergeFrom parse the whole array. Malformed input
     * surfaces as InvalidProtocolBufferNanoException, and the caller gets no half-filled result.
     */
    public static GiftComboEndNotify parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GiftComboEndNotify(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag. On a stream that holds more data after this message,
     * the caller must have pushed a limit first, or the fields that follow would be merged into
     * this one.
     */
    public static GiftComboEndNotify parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new GiftComboEndNotify().mergeFrom(input);
    }
  }

  /**
   * 礼物广播列表
   */
  final static class JmGiftBroadcastBatch extends MessageNano {
    /**
     * The cached empty array is shared, so callers must never store elements into what
     * emptyArray() returns.
     */
    private static volatile JmGiftBroadcastBatch[] _emptyArray;

    /**
     * Same double-checked lazy initialization as the other messages. The first caller allocates
     * one zero-length array, and every later caller gets that same instance.
     */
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

    /**
     * clear() runs first, so giftBroadcast is never null on a new batch.
     */
    public JmGiftBroadcastBatch() {
      clear();
    }

    /**
     * Assigns JmGiftBroadcast.emptyArray(), the shared array of the broadcast class declared
     * further down, so clearing never allocates.
     */
    public JmGiftBroadcastBatch clear() {
      giftBroadcast = JmGiftBroadcast.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null broadcast adds 1 tag byte, a length varint and the broadcast's own size. A
     * 200-byte broadcast adds 1 + 2 + 200 = 203. Sizing also stores each child's cachedSize, which
     * writeTo needs.
     */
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
      // Each element's stored size becomes its length prefix. The batch must be sized after the
      // last change to any broadcast and before writing.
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

    /**
     * Only tag 10 is known. Everything else is skipped, and a false from parseUnknownField ends
     * the parse early at an end-group tag.
     */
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
          // Field 1 with wire type 2 gives tag 10. Consecutive broadcasts are counted first, so a
          // run of 50 entries resizes the array only once.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = giftBroadcast == null ? 0 : giftBroadcast.length;
            JmGiftBroadcast[] newArray = new JmGiftBroadcast[i + arrayLength];
            if (i != 0) {
              System.arraycopy(giftBroadcast, 0, newArray, 0, i);
            }
            // Every element except the last is followed by readTag, which swallows the tag 10 of
            // the next entry. The count taken above guarantees that the next tag really is 10.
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

    /**
     * Parses a complete serialized batch from a byte array. Each broadcast inside is parsed by
     * JmGiftBroadcast.mergeFrom through readMessage.
     */
    public static JmGiftBroadcastBatch parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftBroadcastBatch(), data);
    }

    public static JmGiftBroadcastBatch parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new JmGiftBroadcastBatch().mergeFrom(input);
    }
  }

    /**
     * Response holding a list of JmGrayGift in repeated field 1. It has the same wire layout as
     * JmGiftBroadcastBatch, but its loops reread this.gifts on each step.
     */
    final class JmGrayGiftWallRes extends MessageNano {
        private static volatile JmGrayGiftWallRes[] _emptyArray;

        /**
         * Never null after clear(). Parsing replaces it with a larger copy instead of writing into
         * the shared empty array.
         */
        public JmGrayGift[] gifts;

        /**
         * Lazily builds the shared zero-length array under the runtime lock. The volatile field
         * makes the published array visible to other threads.
         */
        public static JmGrayGiftWallRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGrayGiftWallRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array. Bytes written by JmGiftBroadcastBatch would also parse
         * here, since both use field 1 with message type, but each element would be read as a
         * JmGrayGift.
         */
        public static JmGrayGiftWallRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGrayGiftWallRes(), data);
        }

        public static JmGrayGiftWallRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGrayGiftWallRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmGrayGiftWallRes() {
            clear();
        }

        /**
         * Resets gifts to the shared empty array and marks the cached size stale, so the next
         * getSerializedSize recomputes it.
         */
        public JmGrayGiftWallRes clear() {
            this.gifts = JmGrayGift.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * The local copy only guards the null-or-empty check. The loop reads this.gifts on every
         * pass, so both refer to the same array unless the field is reassigned while writing.
         */
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmGrayGift[] gifts = this.gifts;
            if (gifts != null && gifts.length > 0) {
                int i = 0;
                while (true) {
                    JmGrayGift[] currentGifts = this.gifts;
                    if (i >= currentGifts.length) {
                        break;
                    }
                    JmGrayGift gift = currentGifts[i];
                    // Null slots are skipped, as in computeSerializedSize. Each written gift uses
                    // the cachedSize that sizing stored, so sizing must precede this call.
                    if (gift != null) {
                        codedOutputByteBufferNano.writeMessage(1, gift);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Returns early when the list is empty; the result is 0 because the base adds nothing.
         * Otherwise each non-null gift adds tag 10, a length and its body. A gift with giftId 5 is
         * 2 bytes, so the entry costs 1 + 1 + 2 = 4.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmGrayGift[] gifts = this.gifts;
            if (gifts == null || gifts.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            while (true) {
                JmGrayGift[] currentGifts = this.gifts;
                if (i >= currentGifts.length) {
                    return computeSerializedSize;
                }
                JmGrayGift gift = currentGifts[i];
                if (gift != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, gift);
                }
                i++;
            }
        }

        /**
         * Same algorithm as the switch-based parsers, written with if/else. Tag 0 ends the parse,
         * tag 10 appends gifts, and anything else is skipped. A false from parseUnknownField ends
         * the message.
         */
        public JmGrayGiftWallRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive tag 10 entries starting at this one. The array
                    // grows by exactly that many.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    JmGrayGift[] oldGifts = this.gifts;
                    int length = oldGifts == null ? 0 : oldGifts.length;
                    JmGrayGift[] newGifts = new JmGrayGift[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldGifts, 0, newGifts, 0, length);
                    }
                    // Reads every element but the last, each followed by readTag, which swallows
                    // the next tag 10. The final element is read below without it, so the outer
                    // loop sees the next real tag.
                    while (length < newGifts.length - 1) {
                        newGifts[length] = new JmGrayGift();
                        codedInputByteBufferNano.readMessage(newGifts[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newGifts[length] = new JmGrayGift();
                    codedInputByteBufferNano.readMessage(newGifts[length]);
                    this.gifts = newGifts;
                }
            }
        }
    }

    /**
     * Single-field request carrying playerId as int64 field 1. An all-default request writes
     * nothing, and the receiver then sees playerId = 0.
     */
    final class JmGrayGiftWallReq extends MessageNano {
        private static volatile JmGrayGiftWallReq[] _emptyArray;
        public long playerId;

        /**
         * Shared zero-length array for callers that need an empty JmGrayGiftWallReq[] without
         * allocating.
         */
        public static JmGrayGiftWallReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGrayGiftWallReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGrayGiftWallReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGrayGiftWallReq(), data);
        }

        public static JmGrayGiftWallReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGrayGiftWallReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmGrayGiftWallReq() {
            clear();
        }

        public JmGrayGiftWallReq clear() {
            // Only playerId needs resetting. cachedSize = -1 forces the next size query to
            // recompute.
            this.playerId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Reading the field into a local once keeps the test and the write on the same value.
            long playerId = this.playerId;
            if (playerId != 0) {
                codedOutputByteBufferNano.writeInt64(1, playerId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Example: playerId 1234 costs 1 tag byte plus 2 varint bytes, so 3 in total. playerId 0
         * contributes nothing.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long playerId = this.playerId;
            return playerId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, playerId) : computeSerializedSize;
        }

        /**
         * Tag 8 is field 1 as a varint. Every other tag goes to parseUnknownField, and an
         * end-group tag makes it return false, which ends the loop.
         */
        public JmGrayGiftWallReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.playerId = codedInputByteBufferNano.readInt64();
                }
            }
        }
    }

    /**
     * giftId is uint32 field 1 held in a Java int. Values from 2^31 up read back as negative ints
     * but survive a round trip unchanged.
     */
    final class JmGrayGift extends MessageNano {
        private static volatile JmGrayGift[] _emptyArray;
        public int giftId;

        public static JmGrayGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGrayGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGrayGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGrayGift(), data);
        }

        public static JmGrayGift parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGrayGift().mergeFrom(codedInputByteBufferNano);
        }

        public JmGrayGift() {
            clear();
        }

        /**
         * Resets giftId to 0, the value writeTo omits, and invalidates the cached size.
         */
        public JmGrayGift clear() {
            this.giftId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Writes only a nonzero giftId. writeUInt32 treats the int's bits as unsigned, so -1
            // is written as 4294967295 in 5 bytes.
            int giftId = this.giftId;
            if (giftId != 0) {
                codedOutputByteBufferNano.writeUInt32(1, giftId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Example: giftId 150 costs 1 + 2 = 3 bytes, because 150 is above 127 and needs a second
         * varint byte.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int giftId = this.giftId;
            return giftId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(1, giftId) : computeSerializedSize;
        }

        /**
         * Only tag 8 is recognized. Because this message has a single field, an unknown field in
         * the input costs nothing more than being skipped.
         */
        public JmGrayGift mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.giftId = codedInputByteBufferNano.readUInt32();
                }
            }
        }
    }

    /**
     * Paged list response: records in repeated field 1 and total as int32 field 2. total is sent
     * separately from the list, so it can exceed list.length.
     */
    final class JmListGiftBoxRecordRes extends MessageNano {
        private static volatile JmListGiftBoxRecordRes[] _emptyArray;
        public JmGiftBoxRecord[] list;

        /**
         * Written with int32 encoding, so a negative total costs 10 value bytes.
         */
        public int total;

        public static JmListGiftBoxRecordRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListGiftBoxRecordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmListGiftBoxRecordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListGiftBoxRecordRes(), data);
        }

        public static JmListGiftBoxRecordRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmListGiftBoxRecordRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmListGiftBoxRecordRes() {
            clear();
        }

        /**
         * Both fields return to defaults, so a cleared response serializes to zero bytes.
         */
        public JmListGiftBoxRecordRes clear() {
            this.list = JmGiftBoxRecord.emptyArray();
            this.total = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes records first, then total. The conditions match computeSerializedSize; the order
         * does not affect the size, but it fixes the byte layout.
         */
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmGiftBoxRecord[] records = this.list;
            if (records != null && records.length > 0) {
                int i = 0;
                while (true) {
                    JmGiftBoxRecord[] currentRecords = this.list;
                    if (i >= currentRecords.length) {
                        break;
                    }
                    JmGiftBoxRecord record = currentRecords[i];
                    if (record != null) {
                        codedOutputByteBufferNano.writeMessage(1, record);
                    }
                    i++;
                }
            }
            // A total of 0 is not written, so a receiver cannot tell "zero records" from "total
            // not sent".
            int total = this.total;
            if (total != 0) {
                codedOutputByteBufferNano.writeInt32(2, total);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Record sizes are summed first, then total's tag and value are added. Example: two
         * records of 10 bytes each plus total 2 give 2 × (1 + 1 + 10) + 2 = 26.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmGiftBoxRecord[] records = this.list;
            if (records != null && records.length > 0) {
                int i = 0;
                while (true) {
                    JmGiftBoxRecord[] currentRecords = this.list;
                    if (i >= currentRecords.length) {
                        break;
                    }
                    JmGiftBoxRecord record = currentRecords[i];
                    if (record != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, record);
                    }
                    i++;
                }
            }
            int total = this.total;
            return total != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, total) : computeSerializedSize;
        }

        /**
         * Dispatches on the tag with if/else: 10 appends records, 16 sets total, and every other
         * nonzero tag goes to parseUnknownField. The else-if test is readTag != 16, so the final
         * else is the total branch.
         */
        public JmListGiftBoxRecordRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // Counts consecutive record entries so the array grows once per run rather
                    // than once per record.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    JmGiftBoxRecord[] oldRecords = this.list;
                    int length = oldRecords == null ? 0 : oldRecords.length;
                    JmGiftBoxRecord[] newRecords = new JmGiftBoxRecord[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldRecords, 0, newRecords, 0, length);
                    }
                    // Each non-final record is followed by readTag to consume the next tag 10. The
                    // count above guarantees that tag is present.
                    while (length < newRecords.length - 1) {
                        newRecords[length] = new JmGiftBoxRecord();
                        codedInputByteBufferNano.readMessage(newRecords[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newRecords[length] = new JmGiftBoxRecord();
                    codedInputByteBufferNano.readMessage(newRecords[length]);
                    this.list = newRecords;
                } else if (readTag != 16) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.total = codedInputByteBufferNano.readInt32();
                }
            }
        }
    }

    /**
     * Request with repeated int32 giftId (field 1), gainGiftId (field 2) and page (field 3).
     * giftId is written unpacked but accepted both unpacked (tag 8) and packed (tag 10) when
     * parsing.
     */
    final class JmListGiftBoxRecordReq extends MessageNano {
        private static volatile JmListGiftBoxRecordReq[] _emptyArray;
        public int gainGiftId;

        /**
         * Starts as the shared WireFormatNano empty int array. Parsing assigns a new array rather
         * than writing into that shared instance.
         */
        public int[] giftId;
        public int page;

        public static JmListGiftBoxRecordReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListGiftBoxRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmListGiftBoxRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListGiftBoxRecordReq(), data);
        }

        public static JmListGiftBoxRecordReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmListGiftBoxRecordReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmListGiftBoxRecordReq() {
            clear();
        }

        /**
         * Resets the id list to the shared empty array and zeroes the two scalars, so a cleared
         * request sizes to 0.
         */
        public JmListGiftBoxRecordReq clear() {
            this.giftId = WireFormatNano.EMPTY_INT_ARRAY;
            this.gainGiftId = 0;
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits one tag 8 per id, zeros included, because repeated elements are not filtered by
         * value. The id list [0, 5] writes four bytes: 8, 0, 8, 5.
         */
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int[] giftIds = this.giftId;
            if (giftIds != null && giftIds.length > 0) {
                int i = 0;
                while (true) {
                    int[] currentGiftIds = this.giftId;
                    if (i >= currentGiftIds.length) {
                        break;
                    }
                    codedOutputByteBufferNano.writeInt32(1, currentGiftIds[i]);
                    i++;
                }
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                codedOutputByteBufferNano.writeInt32(2, gainGiftId);
            }
            int page = this.page;
            if (page != 0) {
                codedOutputByteBufferNano.writeInt32(3, page);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Sums each id's varint size without its tag, then adds one tag byte per element, since
         * field 1's tag 8 fits in one byte. Example: ids [1, 300] give 1 + 2 data bytes plus 2 tag
         * bytes, so 5.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int[] giftIds = this.giftId;
            if (giftIds != null && giftIds.length > 0) {
                int i = 0;
                int dataSize = 0;
                int[] currentGiftIds;
                while (true) {
                    currentGiftIds = this.giftId;
                    if (i >= currentGiftIds.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentGiftIds[i]);
                    i++;
                }
                // currentGiftIds is the array the loop last read, which is the one whose values
                // were summed. The multiplier 1 is the one-byte tag of field 1.
                computeSerializedSize = computeSerializedSize + dataSize + (currentGiftIds.length * 1);
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                // gainGiftId is int32 field 2. A negative value costs 1 + 10 bytes, and 0 is
                // omitted.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, gainGiftId);
            }
            int page = this.page;
            return page != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, page) : computeSerializedSize;
        }

        /**
         * Handles four tags: 8 for a single id, 10 for a packed run of ids, 16 for gainGiftId and
         * 24 for page. The final else is page, because the test before it is readTag != 24.
         */
        public JmListGiftBoxRecordReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    // In the unpacked form each id carries its own tag 8. The run is counted first
                    // so the array grows once. Example: three ids already present and two more in
                    // a row give a new array of 5.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 8);
                    int[] oldIds = this.giftId;
                    int length = oldIds == null ? 0 : oldIds.length;
                    int[] newIds = new int[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldIds, 0, newIds, 0, length);
                    }
                    // Reads all but the last new id, each followed by readTag to swallow the next
                    // tag 8.
                    while (length < newIds.length - 1) {
                        newIds[length] = codedInputByteBufferNano.readInt32();
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newIds[length] = codedInputByteBufferNano.readInt32();
                    this.giftId = newIds;
                } else if (readTag == 10) {
                    // packed encoding: count the values first, then read them
                    int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    // pushLimit caps reads at the declared byte length and returns the previous
                    // limit, which popLimit restores below. position records where the values
                    // begin, so the counting pass can rewind to it.
                    int position = codedInputByteBufferNano.getPosition();
                    int count = 0;
                    // The counting pass decodes each varint once only to learn how many there are.
                    // Example: 3 bytes holding 1, 2 and 3 give count 3. The values are decoded
                    // again after the rewind.
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readInt32();
                        count++;
                    }
                    // Returns to the first packed value, so the fill loop reads the same bytes the
                    // count pass walked.
                    codedInputByteBufferNano.rewindToPosition(position);
                    int[] oldPackedIds = this.giftId;
                    int length2 = oldPackedIds == null ? 0 : oldPackedIds.length;
                    int[] newPackedIds = new int[(count + length2)];
                    if (length2 != 0) {
                        System.arraycopy(oldPackedIds, 0, newPackedIds, 0, length2);
                    }
                    // Unlike the unpacked branch, there is no readTag between values here. Packed
                    // values sit back to back inside one length-delimited field.
                    while (length2 < newPackedIds.length) {
                        newPackedIds[length2] = codedInputByteBufferNano.readInt32();
                        length2++;
                    }
                    this.giftId = newPackedIds;
                    // Restores the outer limit. Without it the rest of the message would look
                    // empty and parsing would stop early.
                    codedInputByteBufferNano.popLimit(pushLimit);
                } else if (readTag == 16) {
                    this.gainGiftId = codedInputByteBufferNano.readInt32();
                } else if (readTag != 24) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.page = codedInputByteBufferNano.readInt32();
                }
            }
        }
    }

    /**
     * A gift-box record: id int32 (1), fromId and toId int64 (2, 3), giftId, gainGiftId and
     * gainGiftNum int32 (4, 5, 7), gainGiftName string (6) and created int64 (8).
     */
    final class JmGiftBoxRecord extends MessageNano {
        private static volatile JmGiftBoxRecord[] _emptyArray;
        /**
         * created is int64 field 8. clear() sets it to 0, which is also the value that means
         * absent, so a record created at 0 cannot be told apart from one without the field.
         */
        public long created;
        public long fromId;
        public int gainGiftId;
        public String gainGiftName;
        public int gainGiftNum;
        public int giftId;

        public int id;
        public long toId;

        public static JmGiftBoxRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftBoxRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGiftBoxRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftBoxRecord(), data);
        }

        public static JmGiftBoxRecord parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGiftBoxRecord().mergeFrom(codedInputByteBufferNano);
        }

        public JmGiftBoxRecord() {
            clear();
        }

        /**
         * Resets every field to the value writeTo omits. A default record therefore serializes to
         * zero bytes and, inside a list, costs only its tag and a zero length.
         */
        public JmGiftBoxRecord clear() {
            this.id = 0;
            this.fromId = 0;
            this.toId = 0;
            this.giftId = 0;
            this.gainGiftId = 0;
            this.gainGiftName = "";
            this.gainGiftNum = 0;
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 8 in order, each only when it differs from its default. gainGiftName
         * must be non-null, because equals is called on it.
         */
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int id = this.id;
            if (id != 0) {
                codedOutputByteBufferNano.writeInt32(1, id);
            }
            // fromId and toId are int64, so negative ids cost 10 value bytes each.
            long fromId = this.fromId;
            if (fromId != 0) {
                codedOutputByteBufferNano.writeInt64(2, fromId);
            }
            long toId = this.toId;
            if (toId != 0) {
                codedOutputByteBufferNano.writeInt64(3, toId);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                codedOutputByteBufferNano.writeInt32(4, giftId);
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                codedOutputByteBufferNano.writeInt32(5, gainGiftId);
            }
            if (!this.gainGiftName.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.gainGiftName);
            }
            int gainGiftNum = this.gainGiftNum;
            if (gainGiftNum != 0) {
                codedOutputByteBufferNano.writeInt32(7, gainGiftNum);
            }
            long created = this.created;
            if (created != 0) {
                codedOutputByteBufferNano.writeInt64(8, created);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Mirrors writeTo field for field. Example: id 1, fromId 1000, gainGiftName "x" give 2 + 3
         * + 3 = 8 bytes.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            long fromId = this.fromId;
            if (fromId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, fromId);
            }
            long toId = this.toId;
            if (toId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, toId);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, giftId);
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, gainGiftId);
            }
            if (!this.gainGiftName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.gainGiftName);
            }
            int gainGiftNum = this.gainGiftNum;
            if (gainGiftNum != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, gainGiftNum);
            }
            long created = this.created;
            return created != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(8, created) : computeSerializedSize;
        }

        /**
         * A chain of else-ifs maps each known tag to its field. A field that appears twice keeps
         * its last value.
         */
        public JmGiftBoxRecord mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.id = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.fromId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 24) {
                    this.toId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 32) {
                    this.giftId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 40) {
                    this.gainGiftId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 50) {
                    this.gainGiftName = codedInputByteBufferNano.readString();
                } else if (readTag == 56) {
                    this.gainGiftNum = codedInputByteBufferNano.readInt32();
                } else if (readTag != 64) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.created = codedInputByteBufferNano.readInt64();
                }
            }
        }
    }

// Gift-related protobuf message types for the nano runtime: gift boxes, gift classification,
// and buying and change-notice messages.
    /**
     * Buy gift
     */
    public static final class JmBuyGiftReq extends MessageNano {
        private static volatile JmBuyGiftReq[] _emptyArray;
        public int amount; // field 2, sint32
        public int giftId; // field 1, sint32

        /**
         * The constructor delegates to clear(), so both fields start at 0 and cachedSize at -1.
         */
        public JmBuyGiftReq() { clear(); }
        /**
         * The shared empty array is created once under the runtime lock and then returned to every
         * caller without locking.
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
        /**
         * Both fields are set to 0, the value that writeTo omits.
         */
        public JmBuyGiftReq clear() {
            giftId = 0;
            amount = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Example: giftId 10 and amount 3 give 2 + 2 = 4 bytes. Zigzag turns 10 into 20, which
         * still fits in one byte.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) size += CodedOutputByteBufferNano.computeSInt32Size(1, giftId);
            if (amount != 0) size += CodedOutputByteBufferNano.computeSInt32Size(2, amount);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeSInt32 must pair with readSInt32 in mergeFrom. Reading these bytes as plain
            // int32 would double positive values and misread negatives.
            if (giftId != 0) output.writeSInt32(1, giftId);
            if (amount != 0) output.writeSInt32(2, amount);
            super.writeTo(output);
        }
        public static JmBuyGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBuyGiftReq().mergeFrom(input);
        }
        /**
         * The loop condition ends the parse when readTag returns 0, which is why there is no case
         * 0. The trailing return this covers that exit.
         */
        @Override
        public JmBuyGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 8 is field 1 as a varint. readSInt32 undoes the zigzag mapping, so a
                    // wire value of 20 becomes 10.
                    case 8:
                        giftId = input.readSInt32(); // field 1, sint32
                        break;
                    case 16:
                        amount = input.readSInt32(); // field 2, sint32
                        break;
                    default:
                        // Unknown fields are skipped. An end-group tag makes parseUnknownField
                        // return false, and the method returns at once with what it has.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
            return this;
        }
    }
    /**
     * Carries no fields. It overrides neither computeSerializedSize nor writeTo, so the base
     * methods produce an empty body, and mergeFrom only skips whatever arrives.
     */
    public static final class JmBuyGiftRes extends MessageNano {
        public JmBuyGiftRes() { clear(); }
        public static JmBuyGiftRes parseFrom(CodedInputByteBufferNano r) throws IOException { return new JmBuyGiftRes().mergeFrom(r); }
        private static volatile JmBuyGiftRes[] _emptyArray;
        public static JmBuyGiftRes[] emptyArray() { if (_emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) _emptyArray = new JmBuyGiftRes[0]; } } return _emptyArray; }
        public static JmBuyGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new JmBuyGiftRes(), data); }
        /**
         * With no fields, clearing only invalidates the cached size.
         */
        public JmBuyGiftRes clear() { cachedSize = -1; return this; }
        /**
         * Every tag goes to parseUnknownField. break leaves the loop when it reports an end-group
         * tag, and the message returns unchanged.
         */
        @Override public JmBuyGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        /**
         * Nothing to reset except the cached size.
         */
        public JmGetGiftChangeNoticeReq clear() { cachedSize = -1; return this; }
        /**
         * Skips every field until tag 0 or an end-group tag. Unknown data is discarded, not kept
         * for re-serialization.
         */
        @Override public JmGetGiftChangeNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag; while ((tag = input.readTag()) != 0) { if (!WireFormatNano.parseUnknownField(input, tag)) break; } return this;
        }
    }
    /**
     * Empty response with the same shape as the request. The two are interchangeable on the wire,
     * since neither carries any field.
     */
    public static final class JmGetGiftChangeNoticeRes extends MessageNano {
        public JmGetGiftChangeNoticeRes() { clear(); }
        public static JmGetGiftChangeNoticeRes parseFrom(CodedInputByteBufferNano r) throws IOException { return new JmGetGiftChangeNoticeRes().mergeFrom(r); }
        private static volatile JmGetGiftChangeNoticeRes[] _emptyArray;
        public static JmGetGiftChangeNoticeRes[] emptyArray() { if (_emptyArray == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) _emptyArray = new JmGetGiftChangeNoticeRes[0]; } } return _emptyArray; }
        public static JmGetGiftChangeNoticeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new JmGetGiftChangeNoticeRes(), data); }
        public JmGetGiftChangeNoticeRes clear() { cachedSize = -1; return this; }
        /**
         * Like the request, it consumes and discards the whole input.
         */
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
        /**
         * Lazily builds the zero-length array that JmGiftConfigRes.clear() assigns to
         * classifyList.
         */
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
        /**
         * Strings are set to empty rather than null, because computeSerializedSize and writeTo
         * call equals on them.
         */
        public JmGiftClassify clear() {
            id = 0;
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
        /**
         * Example: id 3, name "VIP" and isBag true give 2 + 5 + 2 = 9 bytes. Each string adds 1
         * tag byte, a length varint and its UTF-8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
            if (sort != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, sort);
            // Booleans are counted only when true. A false flag and a missing one parse to the
            // same false.
            if (isBag) size += CodedOutputByteBufferNano.computeBoolSize(4, isBag);
            if (isDefault) size += CodedOutputByteBufferNano.computeBoolSize(5, isDefault);
            if (showPlace != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, showPlace);
            if (haveRed) size += CodedOutputByteBufferNano.computeBoolSize(7, haveRed);
            if (!bannerUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(8, bannerUrl);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 8 in ascending order under the same conditions used for sizing.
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
        /**
         * Each case assigns its field, and the loop stops when readTag returns 0.
         */
        @Override
        public JmGiftClassify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 8 is field 1 as a varint, holding id as int32.
                    case 8:
                        id = input.readInt32(); // field 1, int32
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 24:
                        sort = input.readInt32(); // field 3, int32
                        break;
                    case 32:
                        isBag = input.readBool();
                        break;
                    case 40:
                        isDefault = input.readBool();
                        break;
                    case 48:
                        // enum field: values outside 0..2 are ignored
                        int showPlaceValue = input.readInt32();
                        // A value outside 0, 1 and 2 leaves showPlace as it was. After a fresh
                        // parse that is 0 from clear().
                        if (showPlaceValue == 0 || showPlaceValue == 1 || showPlaceValue == 2) showPlace = showPlaceValue;
                        break;
                    case 56:
                        haveRed = input.readBool();
                        break;
                    case 66:
                        bannerUrl = input.readString();
                        break;
                    // Unrecognized tags are skipped. An end-group tag returns early with the
                    // fields read so far.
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
        /**
         * Lazily builds the shared empty array that JmOpenGiftBoxesRes.clear() uses for giftBoxes.
         */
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
        /**
         * A cleared box writes nothing, but inside a list it still costs a tag byte and a
         * zero-length prefix.
         */
        public JmGiftBox clear() {
            giftId = 0;
            giftName = "";
            giftNum = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Example: giftId 1, giftName "box", giftNum 2 give 2 + 5 + 2 = 9 bytes.
         */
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
        /**
         * Tags 8, 18 and 24 map to fields 1, 2 and 3. A repeated occurrence overwrites the earlier
         * value.
         */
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
        /**
         * Both fields are reset to 0, and the cached size is invalidated.
         */
        public JmOpenGiftBoxesReq clear() {
            giftId = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Example: giftId 12 and giftNum 5 give 2 + 2 = 4 bytes.
         */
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
        /**
         * Tag 8 sets giftId and tag 16 sets giftNum. Both are read as int32.
         */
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
     * Holds a list of JmGiftBox in repeated field 1. Each box is framed by tag 10 and its length.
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
        /**
         * Uses JmGiftBox.emptyArray(), so clearing never allocates.
         */
        public JmOpenGiftBoxesRes clear() {
            giftBoxes = JmGiftBox.emptyArray();
            cachedSize = -1;
            return this;
        }
        /**
         * Each non-null box adds 1 tag byte, a length varint and its body. Sizing also stores each
         * box's cachedSize for writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftBoxes != null && giftBoxes.length > 0) {
                for (int i = 0; i < giftBoxes.length; i++) {
                    JmGiftBox element = giftBoxes[i];
                    if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }
        /**
         * Each box is written with the stored size as its prefix, so the boxes must not change
         * between sizing and writing.
         */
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
                    // Counts consecutive tag 10 boxes, copies the old array and reads the new
                    // elements. Example: two existing boxes and three incoming give an array of 5.
                    case 10:
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int oldLen = giftBoxes == null ? 0 : giftBoxes.length;
                        JmGiftBox[] arr = new JmGiftBox[oldLen + count];
                        if (oldLen != 0) System.arraycopy(giftBoxes, 0, arr, 0, oldLen);
                        // Every box but the last is followed by readTag, which swallows the next
                        // tag 10.
                        for (int i = oldLen; i < arr.length - 1; i++) {
                            arr[i] = new JmGiftBox();
                            input.readMessage(arr[i]);
                            input.readTag();
                        }
                        // The last element goes at arr.length - 1 rather than at the loop counter.
                        // The two indices are equal, because the loop stops at arr.length - 1.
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

    /**
     * Request with type (field 1), which is filtered to 0, 1 or 2 on parse, and page (field 2).
     * Both are int32.
     */
    public static final class JmBillDetailReq extends MessageNano {
        private static volatile JmBillDetailReq[] _emptyArray;
        public int type;
        /**
         * This initializer runs before the constructor body, and clear() then sets page to 0
         * again.
         */
        public int page = 0;

        public JmBillDetailReq() {
            clear();
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmBillDetailReq parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillDetailReq(), e);
        }

        /**
         * Both fields return to 0, the value writeTo omits, and the cached size is invalidated.
         */
        public JmBillDetailReq clear() {
            this.type = 0;
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: type 2 and page 3 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // type is written for any nonzero value, including ones the parser would reject. Only
            // values 1 and 2 survive a round trip as written; 0 is simply omitted.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmBillDetailReq parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmBillDetailReq())
                    .mergeFrom(e);
        }

        /**
         * Uses continue to move to the next tag. In the type case, break leaves only the inner
         * switch and the continue after it takes over. The inner default continues at once, so an
         * out-of-range type is read and then dropped.
         */
        @Override
        public JmBillDetailReq mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // The value is read before it is checked, so the varint is consumed even
                        // when the value is discarded.
                        int value = e.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                            default:
                                continue;
                        }
                        continue;
                    case 16:
                        this.page = e.readInt32();
                        continue;
                    // There is no continue here. When parseUnknownField succeeds, control falls
                    // off the end of the switch, and the while loop reads the next tag anyway.
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }

        /**
         * Lazily creates the shared zero-length array under the runtime lock.
         */
        public static JmBillDetailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Response with type (1), page (2), a list of JmBillInfo (3) and count (4). count is a
     * separate field, so it need not equal data.length.
     */
    public static final class JmBillDetailRes extends MessageNano {
        private static volatile JmBillDetailRes[] _emptyArray;
        public int type;
        public int page = 0;
        public JmBillInfo[] data;
        public int count;

        public JmBillDetailRes() {
            clear();
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmBillDetailRes parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillDetailRes(), e);
        }

        /**
         * data gets JmBillInfo's shared empty array; the scalars go to 0.
         */
        public JmBillDetailRes clear() {
            this.type = 0;
            this.page = 0;
            this.data = JmBillInfo.emptyArray();
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: page 1 and one bill of 20 bytes give 2 + (1 + 1 + 20) = 24 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; ++i) {
                    JmBillInfo element = this.data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            // Each bill is written with its stored size as the prefix, so bills must not change
            // between sizing and writing.
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; ++i) {
                    JmBillInfo element = this.data[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.count != 0) {
                output.writeInt32(4, this.count);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmBillDetailRes parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmBillDetailRes())
                    .mergeFrom(e);
        }

        @Override
        public JmBillDetailRes mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Same filtering as the request: only 0, 1 and 2 are stored in type, and
                        // other values are read and dropped.
                        int value = e.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                            default:
                                continue;
                        }
                        continue;
                    case 16:
                        this.page = e.readInt32();
                        continue;
                    // arrayLength, i and newArray are declared directly in the switch block, so
                    // their scope covers every later case. No other case in this switch may
                    // declare the same names.
                    case 26:
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(e, 26);
                        int i = this.data == null ? 0 : this.data.length;
                        JmBillInfo[] newArray = new JmBillInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.data, 0, newArray, 0, i);
                        }
                        // Reads each new bill except the last, each followed by readTag to consume
                        // the next tag 26.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillInfo();
                            e.readMessage(newArray[i]);
                            e.readTag();
                        }
                        // The final bill is read without readTag, so the loop's next readTag sees
                        // whatever follows the run.
                        newArray[i] = new JmBillInfo();
                        e.readMessage(newArray[i]);
                        this.data = newArray;
                        continue;
                    case 32:
                        this.count = e.readInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }

        /**
         * Lazily creates the shared zero-length array under the runtime lock.
         */
        public static JmBillDetailRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDetailRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * JmBillInfo 账单信息
     */
    public static final class JmBillInfo extends MessageNano {
        private static volatile JmBillInfo[] _emptyArray;
        public int type;
        /**
         * These initializers run before the constructor, and clear() assigns the same values
         * again.
         */
        public long fansId = 0L;
        public String fansName = "";
        public String fansIcon = "";
        public int giftId = 0;
        public int giftNum = 0;
        /**
         * gold is sint32, so a signed amount such as -50 zigzag-encodes to 99 and fits in one
         * byte.
         */
        public int gold = 0;
        public long createAt = 0L;
        public String remark = "";
        public JmCommonExt.JmMaskInfo maskInfo;

        public JmBillInfo() {
            clear();
        }

        public static JmBillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmBillInfo parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillInfo(), e);
        }

        /**
         * Resets all ten fields, including setting maskInfo to null so that an absent mask is not
         * written.
         */
        public JmBillInfo clear() {
            this.type = 0;
            this.fansId = 0L;
            this.fansName = "";
            this.fansIcon = "";
            this.giftId = 0;
            this.giftNum = 0;
            this.gold = 0;
            this.createAt = 0L;
            this.remark = "";
            this.maskInfo = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Mirrors writeTo field for field. Example: fansId -3 (zigzag 5), gold 100 and remark "ok"
         * give 2 + 2 + 4 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
            }
            // computeSInt64Size zigzags the value first, so fansId -1 costs 1 + 1 rather than the
            // 1 + 10 that int64 would cost.
            if (this.fansId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.fansId);
            }
            if (!this.fansName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.fansName);
            }
            if (!this.fansIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.fansIcon);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.giftNum);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(7, this.gold);
            }
            if (this.createAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.createAt);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.remark);
            }
            // The mask's own size is computed and cached here, and writeTo later writes that
            // cached size as the prefix.
            if (this.maskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.maskInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The encoders here must stay paired with the readers in mergeFrom: uint32 with
            // readUInt32, sint64 with readSInt64, sint32 with readSInt32.
            if (this.type != 0) {
                output.writeUInt32(1, this.type);
            }
            if (this.fansId != 0L) {
                output.writeSInt64(2, this.fansId);
            }
            if (!this.fansName.equals("")) {
                output.writeString(3, this.fansName);
            }
            if (!this.fansIcon.equals("")) {
                output.writeString(4, this.fansIcon);
            }
            if (this.giftId != 0) {
                output.writeUInt32(5, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(6, this.giftNum);
            }
            if (this.gold != 0) {
                output.writeSInt32(7, this.gold);
            }
            if (this.createAt != 0L) {
                output.writeInt64(8, this.createAt);
            }
            if (!this.remark.equals("")) {
                output.writeString(9, this.remark);
            }
            if (this.maskInfo != null) {
                output.writeMessage(10, this.maskInfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmBillInfo parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmBillInfo())
                    .mergeFrom(e);
        }

        /**
         * Each known tag assigns its field and continues. Tag 82, field 10, merges into an
         * existing mask instead of replacing it.
         */
        @Override
        public JmBillInfo mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.type = e.readUInt32();
                        continue;
                    case 16:
                        // readSInt64 reverses the zigzag mapping, so a wire value of 5 becomes -3.
                        this.fansId = e.readSInt64();
                        continue;
                    case 26:
                        this.fansName = e.readString();
                        continue;
                    case 34:
                        this.fansIcon = e.readString();
                        continue;
                    case 40:
                        this.giftId = e.readUInt32();
                        continue;
                    case 48:
                        this.giftNum = e.readUInt32();
                        continue;
                    case 56:
                        this.gold = e.readSInt32();
                        continue;
                    case 64:
                        this.createAt = e.readInt64();
                        continue;
                    case 74:
                        this.remark = e.readString();
                        continue;
                    // A mask created here persists across repeated tag 82 entries, so later
                    // occurrences merge field by field into the first one.
                    case 82:
                        if (this.maskInfo == null) {
                            this.maskInfo = new JmCommonExt.JmMaskInfo();
                        }
                        e.readMessage(this.maskInfo);
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }

    /**
     * JmGetGiftWallReq 获取礼物墙
     */
    public static final class JmGetGiftWallReq extends MessageNano {
        private static volatile JmGetGiftWallReq[] _emptyArray;
        public long playerId;

        public JmGetGiftWallReq() {
            clear();
        }

        public static JmGetGiftWallReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetGiftWallReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmGetGiftWallReq parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetGiftWallReq(), e);
        }

        /**
         * Resets playerId to 0, which writeTo omits, so a default request is an empty byte array.
         */
        public JmGetGiftWallReq clear() {
            this.playerId = 0L;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: playerId 100000 costs 1 tag byte plus 3 varint bytes, since 100000 needs 17
         * bits.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmGetGiftWallReq parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmGetGiftWallReq())
                    .mergeFrom(e);
        }

        /**
         * Tag 8 sets playerId. Other tags are skipped, and an end-group tag stops the parse.
         */
        @Override
        public JmGetGiftWallReq mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = e.readInt64();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }

    /**
     * JmGetGiftWallRes 获取礼物墙返回
     */
    public static final class JmGetGiftWallRes extends MessageNano {
        private static volatile JmGetGiftWallRes[] _emptyArray;
        public JmGiftWallItem[] giftWall;

        public JmGetGiftWallRes() {
            clear();
        }

        public static JmGetGiftWallRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetGiftWallRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmGetGiftWallRes parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetGiftWallRes(), e);
        }

        /**
         * Assigns the shared empty item array and invalidates the size cache.
         */
        public JmGetGiftWallRes clear() {
            this.giftWall = JmGiftWallItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each item adds 1 tag byte, a length varint and the item's size. Three items of 7 bytes
         * each total 3 × 9 = 27.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftWall != null && this.giftWall.length > 0) {
                for (int i = 0; i < this.giftWall.length; ++i) {
                    JmGiftWallItem element = this.giftWall[i];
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
            if (this.giftWall != null && this.giftWall.length > 0) {
                for (int i = 0; i < this.giftWall.length; ++i) {
                    JmGiftWallItem element = this.giftWall[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmGetGiftWallRes parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmGetGiftWallRes())
                    .mergeFrom(e);
        }

        @Override
        public JmGetGiftWallRes mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Counts the run of tag 10 items, grows the array once, and reads each item
                    // through readMessage.
                    case 10:
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(e, 10);
                        int i = this.giftWall == null ? 0 : this.giftWall.length;
                        JmGiftWallItem[] newArray = new JmGiftWallItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftWall, 0, newArray, 0, i);
                        }
                        // Non-final items are followed by readTag to swallow the next tag 10. The
                        // last one is read below without it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGiftWallItem();
                            e.readMessage(newArray[i]);
                            e.readTag();
                        }
                        newArray[i] = new JmGiftWallItem();
                        e.readMessage(newArray[i]);
                        this.giftWall = newArray;
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }

    /**
     * JmGiftWallItem 获取礼物墙的单元
     */
    public static final class JmGiftWallItem extends MessageNano {
        private static volatile JmGiftWallItem[] _emptyArray;
        public int giftId;
        public int amount;
        public int gold;

        public JmGiftWallItem() {
            clear();
        }

        public static JmGiftWallItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftWallItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmGiftWallItem parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftWallItem(), e);
        }

        /**
         * All three fields are reset to 0, so a default item serializes to zero bytes.
         */
        public JmGiftWallItem clear() {
            this.giftId = 0;
            this.amount = 0;
            this.gold = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: giftId 7, amount 2 and gold 1000 give 2 + 2 + 3 = 7 bytes. 1000 needs two
         * varint bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.giftId);
            }
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.amount);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.gold);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.giftId != 0) {
                output.writeUInt32(1, this.giftId);
            }
            if (this.amount != 0) {
                output.writeUInt32(2, this.amount);
            }
            if (this.gold != 0) {
                output.writeUInt32(3, this.gold);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmGiftWallItem parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmGiftWallItem())
                    .mergeFrom(e);
        }

        /**
         * Tags 8, 16 and 24 map to fields 1 to 3, all read with readUInt32.
         */
        @Override
        public JmGiftWallItem mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftId = e.readUInt32();
                        continue;
                    case 16:
                        this.amount = e.readUInt32();
                        continue;
                    case 24:
                        this.gold = e.readUInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }

    /**
     * Broadcast with sint64 ids (fields 1, 6), uint32 gift fields (3, 4), int32 effectId (7),
     * three strings, repeated int32 timeout (9) and two nested nobility records (10, 11).
     */
    final class JmMagicGiftBroadcast extends MessageNano {
        private static volatile JmMagicGiftBroadcast[] _emptyArray;
        public int giftId;
        public int giftNum;
        public int effectId;
        public long id;
        public long receiveId;
        public String name;
        public String receiveName;
        public String effectName;
        /**
         * timeout is written unpacked, one tag 72 per value, but read in either form: tag 72 for
         * single values and tag 74 for a packed run.
         */
        public int[] timeout;
        public JmNobilityExt.JmRoomNobilityInfo sendNobility;
        public JmNobilityExt.JmRoomNobilityInfo receiveNobility;

        public static JmGiftExt.JmMagicGiftBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmMagicGiftBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmMagicGiftBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmMagicGiftBroadcast(), data);
        }

        public static JmGiftExt.JmMagicGiftBroadcast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmMagicGiftBroadcast().mergeFrom(input);
        }

        public JmMagicGiftBroadcast() {
            clear();
        }

        /**
         * Resets every field. timeout gets the shared empty int array, and both nobility records
         * become null, so they are omitted.
         */
        public JmGiftExt.JmMagicGiftBroadcast clear() {
            id = 0L;
            name = "";
            giftId = 0;
            giftNum = 0;
            receiveName = "";
            receiveId = 0L;
            effectId = 0;
            effectName = "";
            timeout = WireFormatNano.EMPTY_INT_ARRAY;
            sendNobility = null;
            receiveNobility = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written by field number, not in the declaration order above. id comes first
         * as sint64.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {

            if (this.id != 0) {
                output.writeSInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }

            if (this.giftId != 0) {
                output.writeUInt32(3, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(4, this.giftNum);
            }
            if (!this.receiveName.equals("")) {
                output.writeString(5, this.receiveName);
            }
            if (this.receiveId != 0) {
                output.writeSInt64(6, this.receiveId);
            }
            if (this.effectId != 0) {
                output.writeInt32(7, this.effectId);
            }
            if (!this.effectName.equals("")) {
                output.writeString(8, this.effectName);
            }
            // Each timeout value is written with its own tag 72, including zeros. The list [0, 30]
            // writes 8 bytes: tag 72, 0, tag 72, 30.
            if (this.timeout != null && this.timeout.length > 0) {
                for (int i = 0; i < this.timeout.length; i++) {
                    output.writeInt32(9, this.timeout[i]);
                }
            }
            // Writes the sender's nobility record with its stored size as the prefix. It must not
            // change between sizing and writing.
            if (this.sendNobility != null) {
                output.writeMessage(10, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                output.writeMessage(11, this.receiveNobility);
            }
            super.writeTo(output);
        }

        /**
         * Must test the same fields as writeTo so that a parent's length prefix matches.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // id uses zigzag, so id -1 costs 1 + 1 bytes.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }

            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.giftNum);
            }
            if (!this.receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.receiveName);
            }
            if (this.receiveId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(6, this.receiveId);
            }
            if (this.effectId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.effectId);
            }
            if (!this.effectName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.effectName);
            }
            // Example: timeout [30, 60] gives 1 + 1 data bytes plus 2 tag bytes, so 4. The
            // multiplier 1 is the one-byte size of tag 72.
            if (this.timeout != null && this.timeout.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.timeout.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.timeout[i]);
                }
                size += dataSize;
                size += 1 * this.timeout.length;
            }
            if (this.sendNobility != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(10, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, this.receiveNobility);
            }
            return size;
        }

        /**
         * Handles each field's tag and the two forms of timeout. Nested nobility records are
         * created on first sight and then merged into.
         */
        @Override
        public JmGiftExt.JmMagicGiftBroadcast mergeFrom(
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
                        this.id = input.readSInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.giftId = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 42: {
                        this.receiveName = input.readString();
                        break;
                    }
                    case 48: {
                        this.receiveId = input.readSInt64();
                        break;
                    }
                    case 56: {
                        this.effectId = input.readInt32();
                        break;
                    }
                    case 66: {
                        this.effectName = input.readString();
                        break;
                    }
                    // Unpacked timeout values: count the consecutive tag 72 entries and copy the
                    // old array. Each value except the last is followed by readTag.
                    case 72: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 72);
                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt32();
                        this.timeout = newArray;
                        break;
                    }
                    // Packed timeout: a byte length, then raw int32 varints with no tags. The
                    // values are counted under a pushed limit, read again after a rewind, and the
                    // limit is popped.
                    case 74: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);

                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Counts values until the limit is reached. For example, 4 bytes holding
                        // 1, 2, 300 give 3, because 300 takes two bytes.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readInt32();
                            i++;
                        }
                        this.timeout = newArray;

                        // Restores the enclosing limit. Without this, the remaining fields would
                        // look like end of input.
                        input.popLimit(limit);
                        break;
                    }
                    // A sender record that already exists is merged into, not replaced.
                    case 82: {
                        if (this.sendNobility == null) {
                            this.sendNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.sendNobility);
                        break;
                    }
                    case 90: {
                        if (this.receiveNobility == null) {
                            this.receiveNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.receiveNobility);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response with a bool flag (1), sint64 toId (2) and uint32 giftEntry and giftNum (3, 4). toId
     * is field 2 here but field 1 in JmTransferGiftReq, so bytes from one class do not parse into
     * the other.
     */
    final class JmTransferGiftRes extends
            MessageNano {
        private static volatile JmTransferGiftRes[] _emptyArray;
        public boolean flag;
        public long toId;
        public int giftEntry;
        public int giftNum;

        public static JmGiftExt.JmTransferGiftRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmTransferGiftRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmTransferGiftRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmTransferGiftRes(), data);
        }

        public static JmGiftExt.JmTransferGiftRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmTransferGiftRes().mergeFrom(input);
        }

        public JmTransferGiftRes() {
            clear();
        }

        /**
         * Resets all four fields. flag false and the zeros are all omitted by writeTo.
         */
        public JmGiftExt.JmTransferGiftRes clear() {
            flag = false;
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * The flag is written as tag 8 followed by 1, and only when true.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.flag != false) {
                output.writeBool(1, this.flag);
            }
            if (this.toId != 0L) {
                output.writeSInt64(2, this.toId);
            }
            if (this.giftEntry != 0) {
                output.writeUInt32(3, this.giftEntry);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(4, this.giftNum);
            }
            super.writeTo(output);
        }

        /**
         * Example: flag true, toId 5 and giftNum 1 give 2 + 2 + 2 = 6 bytes. Zigzag turns 5 into
         * 10.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, this.flag);
            }
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(2, this.toId);
            }
            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.giftEntry);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.giftNum);
            }
            return size;
        }

        /**
         * Tags 8, 16, 24 and 32 map to fields 1 to 4. Unknown tags are skipped.
         */
        @Override
        public JmGiftExt.JmTransferGiftRes mergeFrom(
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
                        this.flag = input.readBool();
                        break;
                    }
                    case 16: {
                        this.toId = input.readSInt64();
                        break;
                    }
                    case 24: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Request with sint64 toId (1) and uint32 giftEntry and giftNum (2, 3).
     */
    final class JmTransferGiftReq extends
            MessageNano {
        private static volatile JmTransferGiftReq[] _emptyArray;
        public long toId;
        public int giftEntry;
        public int giftNum;

        public static JmGiftExt.JmTransferGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmTransferGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmTransferGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmTransferGiftReq(), data);
        }

        public static JmGiftExt.JmTransferGiftReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmTransferGiftReq().mergeFrom(input);
        }

        public JmTransferGiftReq() {
            clear();
        }

        /**
         * Resets all three fields, so a cleared request sizes to 0.
         */
        public JmGiftExt.JmTransferGiftReq clear() {
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each encoder must match mergeFrom: writeSInt64 with readSInt64, writeUInt32 with
         * readUInt32.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.toId != 0L) {
                output.writeSInt64(1, this.toId);
            }
            if (this.giftEntry != 0) {
                output.writeUInt32(2, this.giftEntry);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(3, this.giftNum);
            }
            super.writeTo(output);
        }

        /**
         * Example: toId 1000 zigzags to 2000, which needs two varint bytes, so the field costs 1 +
         * 2 = 3.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.toId);
            }
            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.giftEntry);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.giftNum);
            }
            return size;
        }

        /**
         * Tag 8 sets toId, 16 sets giftEntry and 24 sets giftNum. Other tags are skipped.
         */
        @Override
        public JmGiftExt.JmTransferGiftReq mergeFrom(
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
                        this.toId = input.readSInt64();
                        break;
                    }
                    case 16: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Response holding a repeated uint32 list as field 1. It is written unpacked and accepted both
     * unpacked (tag 8) and packed (tag 10).
     */
    final class JmGiftNewUserRewardRes extends
            MessageNano {
        private static volatile JmGiftNewUserRewardRes[] _emptyArray;
        public int[] list;

        public static JmGiftExt.JmGiftNewUserRewardRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmGiftNewUserRewardRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmGiftNewUserRewardRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmGiftNewUserRewardRes(), data);
        }

        public static JmGiftExt.JmGiftNewUserRewardRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmGiftNewUserRewardRes().mergeFrom(input);
        }

        public JmGiftNewUserRewardRes() {
            clear();
        }

        /**
         * Assigns the shared empty int array and invalidates the size cache.
         */
        public JmGiftExt.JmGiftNewUserRewardRes clear() {
            list = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * One tag 8 per element, with zeros written too. [3, 0] produces 8, 3, 8, 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    output.writeUInt32(1, this.list[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Each element adds its uint32 varint size plus one tag byte. [1, 200] gives 1 + 2 + 2 =
         * 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.list.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt32SizeNoTag(this.list[i]);
                }
                size += dataSize;
                size += 1 * this.list.length;
            }
            return size;
        }

        @Override
        public JmGiftExt.JmGiftNewUserRewardRes mergeFrom(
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
                    // Unpacked form: count the run of tag 8, copy the old values, and read each
                    // new one. Every value except the last is followed by readTag.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = this.list == null ? 0 : this.list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readUInt32();
                        this.list = newArray;
                        break;
                    }
                    // Packed form: the values sit inside one length-delimited field. They are
                    // counted, the input is rewound to startPos, and they are filled in.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);

                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.list == null ? 0 : this.list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readUInt32();
                            i++;
                        }
                        this.list = newArray;

                        // Pops the limit pushed for this packed field, so fields after it can
                        // still be read.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Request with a single int32 day (field 1). Parsing keeps only 0 to 3.
     */
    final class JmGiftNewUserRewardReq extends
            MessageNano {
        private static volatile JmGiftNewUserRewardReq[] _emptyArray;
        public int day;

        public static JmGiftExt.JmGiftNewUserRewardReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmGiftNewUserRewardReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmGiftNewUserRewardReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmGiftNewUserRewardReq(), data);
        }

        public static JmGiftExt.JmGiftNewUserRewardReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmGiftNewUserRewardReq().mergeFrom(input);
        }

        public JmGiftNewUserRewardReq() {
            clear();
        }

        /**
         * Resets day to 0, which writeTo omits.
         */
        public JmGiftExt.JmGiftNewUserRewardReq clear() {
            day = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * day is written for any nonzero value, though the parser keeps only values up to 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.day != 0) {
                output.writeInt32(1, this.day);
            }
            super.writeTo(output);
        }

        /**
         * Example: day 2 costs 1 + 1 = 2 bytes. A negative day would cost 1 + 10 under int32.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.day != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.day);
            }
            return size;
        }

        @Override
        public JmGiftExt.JmGiftNewUserRewardReq mergeFrom(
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
                    // This inner switch has no default. An unmatched value falls out of the inner
                    // switch, and the outer break moves to the next tag, so day keeps its prior
                    // value.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.day = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

    }

  /**
   * Response with a repeated uint32 list (field 1) and sint64 timeLength (field 2). list accepts
   * both the packed and the unpacked form.
   */
  final class JmGiftNewUserRes extends MessageNano {
    private static volatile JmGiftNewUserRes[] _emptyArray;
    public int[] list;

    /**
     * timeLength is sint64, so negative durations stay short: -1 zigzags to 1, and the field costs
     * 2 bytes.
     */
    public long timeLength;

    /**
     * Lazily creates the shared zero-length array of this type.
     */
    public static JmGiftNewUserRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftNewUserRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftNewUserRes() {
      clear();
    }

    public static JmGiftNewUserRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftNewUserRes(), data);
    }

    /**
     * Both fields return to their defaults, and the cached size is invalidated.
     */
    public JmGiftNewUserRes clear() {
      list = WireFormatNano.EMPTY_INT_ARRAY;
      timeLength = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Example: list [5] and timeLength 60 give (1 + 1) + (1 + 1) = 4 bytes. 60 zigzags to 120,
     * still one byte.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < list.length; i++) {
          int element = list[i];
          dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * list.length;
      }
      if (timeLength != 0L) {
        size += CodedOutputByteBufferNano.computeSInt64Size(2, timeLength);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes each list value with tag 8, then timeLength with tag 16. The conditions match the
      // size pass.
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          output.writeUInt32(1, list[i]);
        }
      }
      if (timeLength != 0L) {
        output.writeSInt64(2, timeLength);
      }
      super.writeTo(output);
    }

    public static JmGiftNewUserRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftNewUserRes().mergeFrom(input);
    }

    /**
     * Tag 8 takes single list values, tag 10 a packed run, and tag 16 timeLength. Everything else
     * is skipped.
     */
    @Override
    public JmGiftNewUserRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // The run of consecutive tag 8 values is counted so the array grows once.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt32();
            list = newArray;
            break;
          }
          case 10: {
            // The byte length of the packed run comes first. The limit keeps the counting loop
            // inside this field.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            // Rewinds to the first packed value so the fill loop decodes the same bytes.
            input.rewindToPosition(startPos);
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt32();
            }
            list = newArray;
            // Restores the outer limit so the tags after this field are reachable.
            input.popLimit(limit);
            break;
          }
          case 16: {
            timeLength = input.readSInt64();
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
   * Empty request. It always serializes to zero bytes, and parsing skips whatever arrives.
   */
  final class JmGiftNewUserReq extends MessageNano {
    private static volatile JmGiftNewUserReq[] _emptyArray;

    public static JmGiftNewUserReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftNewUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftNewUserReq() {
      clear();
    }

    public static JmGiftNewUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftNewUserReq(), data);
    }

    public static JmGiftNewUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftNewUserReq().mergeFrom(input);
    }

    /**
     * With no fields, clearing only invalidates the cached size.
     */
    public JmGiftNewUserReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every field. It returns early on an end-group tag, otherwise when readTag returns 0.
     */
    @Override
    public JmGiftNewUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag = 0;
      while ((tag = input.readTag()) != 0) {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
      return this;
    }
  }

  /**
   * Response listing JmGiftDynamic entries in repeated field 1.
   */
  final class JmGiftDynamicRes extends MessageNano {
    private static volatile JmGiftDynamicRes[] _emptyArray;
    public JmGiftDynamic[] list;

    public static JmGiftDynamicRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftDynamicRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftDynamicRes() {
      clear();
    }

    public static JmGiftDynamicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftDynamicRes(), data);
    }

    /**
     * Assigns JmGiftDynamic's shared empty array, so clearing allocates nothing.
     */
    public JmGiftDynamicRes clear() {
      list = JmGiftDynamic.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each entry adds 1 tag byte, a length varint and the entry's size. Sizing caches each entry's
     * size for writeTo.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmGiftDynamic element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmGiftDynamic element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static JmGiftDynamicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftDynamicRes().mergeFrom(input);
    }

    @Override
    public JmGiftDynamicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts the run of tag 10 entries, copies the old list and reads each new entry
            // through readMessage.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            JmGiftDynamic[] newArray = new JmGiftDynamic[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new JmGiftDynamic();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new JmGiftDynamic();
            input.readMessage(newArray[i]);
            list = newArray;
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
   * Empty request. The base class supplies the size and write behavior, and mergeFrom skips all
   * input.
   */
  final class JmGiftDynamicReq extends MessageNano {
    private static volatile JmGiftDynamicReq[] _emptyArray;

    public static JmGiftDynamicReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftDynamicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftDynamicReq() {
      clear();
    }

    public static JmGiftDynamicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftDynamicReq(), data);
    }

    public static JmGiftDynamicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftDynamicReq().mergeFrom(input);
    }

    public JmGiftDynamicReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every incoming field until the end or an end-group tag.
     */
    @Override
    public JmGiftDynamicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag = 0;
      while ((tag = input.readTag()) != 0) {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
      return this;
    }
  }

  /**
   * Nine fields: type int32 (1), giftId and val1 to val3 uint32 (2, 4 to 6), and strings url and
   * str1 to str3 (3, 7 to 9).
   */
  final class JmGiftDynamic extends MessageNano {
    private static volatile JmGiftDynamic[] _emptyArray;

    /**
     * Only 0 and 1 are accepted when parsing.
     */
    public int type;

    public int giftId;

    public String url;

    public int val1;

    public int val2;

    public int val3;

    public String str1;

    public String str2;

    public String str3;

    public static JmGiftDynamic[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftDynamic[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftDynamic() {
      clear();
    }

    public static JmGiftDynamic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftDynamic(), data);
    }

    /**
     * Strings become empty and numbers 0, so a default entry serializes to zero bytes.
     */
    public JmGiftDynamic clear() {
      type = 0;
      giftId = 0;
      url = "";
      val1 = 0;
      val2 = 0;
      val3 = 0;
      str1 = "";
      str2 = "";
      str3 = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Example: type 1, giftId 9 and url "a" give 2 + 2 + 3 = 7 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      }
      if (giftId != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, giftId);
      }
      if (!url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, url);
      }
      if (val1 != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, val1);
      }
      if (val2 != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, val2);
      }
      if (val3 != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, val3);
      }
      if (!str1.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, str1);
      }
      if (!str2.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, str2);
      }
      if (!str3.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, str3);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // type is written for any nonzero value, even one the parser would drop, such as 2.
      if (type != 0) {
        output.writeInt32(1, type);
      }
      if (giftId != 0) {
        output.writeUInt32(2, giftId);
      }
      if (!url.equals("")) {
        output.writeString(3, url);
      }
      if (val1 != 0) {
        output.writeUInt32(4, val1);
      }
      if (val2 != 0) {
        output.writeUInt32(5, val2);
      }
      if (val3 != 0) {
        output.writeUInt32(6, val3);
      }
      if (!str1.equals("")) {
        output.writeString(7, str1);
      }
      if (!str2.equals("")) {
        output.writeString(8, str2);
      }
      if (!str3.equals("")) {
        output.writeString(9, str3);
      }
      super.writeTo(output);
    }

    public static JmGiftDynamic parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftDynamic().mergeFrom(input);
    }

    @Override
    public JmGiftDynamic mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // The value is read first and stored only when it is 0 or 1. Any other value is consumed
          // and discarded.
          case 8: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                type = value;
                break;
            }
            break;
          }
          // Tag 16 is field 2 as a varint, read as uint32.
          case 16: {
            giftId = input.readUInt32();
            break;
          }
          case 26: {
            url = input.readString();
            break;
          }
          case 32: {
            val1 = input.readUInt32();
            break;
          }
          case 40: {
            val2 = input.readUInt32();
            break;
          }
          case 48: {
            val3 = input.readUInt32();
            break;
          }
          case 58: {
            str1 = input.readString();
            break;
          }
          case 66: {
            str2 = input.readString();
            break;
          }
          case 74: {
            str3 = input.readString();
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
   * Response with sint64 roomId (1) and repeated int32 list (2). list is written unpacked with tag
   * 16 and read in either form.
   */
  final class JmGiftRoomGiftRes extends MessageNano {
    private static volatile JmGiftRoomGiftRes[] _emptyArray;

    public long roomId;

    public int[] list;

    public static JmGiftRoomGiftRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftRoomGiftRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftRoomGiftRes() {
      clear();
    }

    public static JmGiftRoomGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftRoomGiftRes(), data);
    }

    /**
     * Resets roomId to 0 and list to the shared empty int array.
     */
    public JmGiftRoomGiftRes clear() {
      roomId = 0L;
      list = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    /**
     * list adds each value's int32 size plus one tag byte. [1, -1] gives 1 + 10 + 2 = 13, because
     * -1 as int32 is sign-extended to 10 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (roomId != 0L) {
        size += CodedOutputByteBufferNano.computeSInt64Size(1, roomId);
      }
      if (list != null && list.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < list.length; i++) {
          int element = list[i];
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * list.length;
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (roomId != 0L) {
        output.writeSInt64(1, roomId);
      }
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          // Each element goes out as its own tag 16. Negative values each cost 10 bytes.
          output.writeInt32(2, list[i]);
        }
      }
      super.writeTo(output);
    }

    public static JmGiftRoomGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftRoomGiftRes().mergeFrom(input);
    }

    /**
     * Tag 8 is roomId. Tag 16 is a single list value, and tag 18 a packed run of list values.
     */
    @Override
    public JmGiftRoomGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            roomId = input.readSInt64();
            break;
          }
          case 16: {
            // Counts consecutive tag 16 values, grows the array once, and uses readTag between
            // them.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            list = newArray;
            break;
          }
          case 18: {
            // Packed list: count under a limit, rewind, then fill. Every value is decoded twice.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            list = newArray;
            // Pops the limit so the fields that follow can still be read.
            input.popLimit(limit);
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
     * Request with a single sint64 roomId as field 1. roomId -5 zigzags to 9 and costs 2 bytes.
     */
    final class JmGiftRoomGiftReq extends MessageNano {

        private static volatile JmGiftRoomGiftReq[] _emptyArray;

        public long roomId;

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
         * Resets roomId and marks the cached size stale.
         */
        public JmGiftRoomGiftReq clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Counted only when roomId is nonzero, matching writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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

        /**
         * Tag 8 sets roomId through readSInt64. All other tags are skipped.
         */
        @Override
        public JmGiftRoomGiftReq mergeFrom(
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
                        roomId = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmGiftRoomGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftRoomGiftReq(), data);
        }

        public static JmGiftRoomGiftReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftRoomGiftReq().mergeFrom(input);
        }
    }

    /**
     * Configuration response with lists of config items (1), three new-user day lists (2 to 4), a
     * first-charge list (5) and classifications (6). It has the same first five fields as
     * JmGiftConfigItemList, so its bytes parse as that list with classifyList skipped as unknown.
     */
    final class JmGiftConfigRes extends MessageNano {

        private static volatile JmGiftConfigRes[] _emptyArray;

        public JmGiftConfigItem[] gifts;

        public JmNewUserGiftItem[] dayOne;

        public JmNewUserGiftItem[] dayTow;

        public JmNewUserGiftItem[] dayThree;

        public JmNewUserGiftItem[] firstCharage;

        public JmGiftClassify[] classifyList;

        /**
         * Lazily creates the shared zero-length array of this type.
         */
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

        /**
         * Each list gets its element type's shared empty array, so a cleared response sizes to 0.
         */
        public JmGiftConfigRes clear() {
            gifts = JmGiftConfigItem.emptyArray();
            dayOne = JmNewUserGiftItem.emptyArray();
            dayTow = JmNewUserGiftItem.emptyArray();
            dayThree = JmNewUserGiftItem.emptyArray();
            firstCharage = JmNewUserGiftItem.emptyArray();
            classifyList = JmGiftClassify.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Sums six independent repeated-message fields. Each non-null element adds 1 tag byte, its
         * length varint and its body.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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

        /**
         * Writes the six lists in field order. The null checks match the size pass, so the counted
         * bytes equal the written bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
            super.writeTo(output);
        }

        /**
         * Each list has its own tag and append block. Fields can arrive interleaved, and each
         * block adds to what is already there.
         */
        @Override
        public JmGiftConfigRes mergeFrom(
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
                    // Field 1 config items: count the run of tag 10, copy the old items and read
                    // the new ones.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = gifts == null ? 0 : gifts.length;
                        JmGiftConfigItem[] newArray = new JmGiftConfigItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(gifts, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGiftConfigItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmGiftConfigItem();
                        input.readMessage(newArray[i]);
                        gifts = newArray;
                        break;
                    }
                    // Field 2 day-one items under tag 18. The pattern is the same, with its own
                    // array.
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
                    // Field 4 under tag 34, appended the same way.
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
                    // Field 6 classifications under tag 50. JmGiftConfigItemList has no case for
                    // this tag and would skip it.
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
     * Empty request. Its serialized form is zero bytes.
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

        /**
         * Only the cached size is reset, since there are no fields.
         */
        public JmGiftConfigReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is skipped. The loop ends at tag 0 or when parseUnknownField returns false on
         * an end-group tag.
         */
        @Override
        public JmGiftConfigReq mergeFrom(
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

        public static JmGiftConfigReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftConfigReq(), data);
        }

        public static JmGiftConfigReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftConfigReq().mergeFrom(input);
        }
    }

    /**
     * Four string fields, numbered 1 to 4. An all-empty instance serializes to zero bytes.
     */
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

        /**
         * All four strings are set to empty, which keeps the equals calls in sizing and writing
         * from meeting null.
         */
        public GiftHeadlines clear() {
            background = "";
            animationFormat = "";
            giftExtraChat = "";
            giftExtraChatEn = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-empty string adds 1 tag byte, a length varint and its UTF-8 bytes. A
         * 3-character Chinese string costs 1 + 1 + 9 = 11.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2. Later occurrences overwrite
         * earlier ones.
         */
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

// Gift extension messages. JmGiftBroadcast carries a gift broadcast: its fields, defaults,
// size calculation, serialization and parsing.
    public static final class JmGiftBroadcast extends MessageNano {
        private static volatile JmGiftBroadcast[] _emptyArray;
        public JmCommonExt.JmEffect[] effect;
        public byte[] extraData;
        public int vipLevel;
        public JmRoomExt.JmBroadcastChat.Medal[] medals;
        public long combo;
        public long comboGold;
        public String subGuildMedal;
        public boolean isNewPlayer;
        public String receiveIcon;
        public long sndId2;
        public long id;
        public int bgType;
        public long receiveId;
        public int boxNum;
        public int effectId;
        public int wealthLevel;
        public JmNobilityExt.JmRoomNobilityInfo receiveNobility;
        public long roomId2;
        public String name;
        public String msg;
        public long timeStamp;
        public int boxId;
        /**
         * type is a bool in this message (field 11), not an int, and it is written only when true.
         */
        public boolean type;
        public long roomId;
        public int giftNum;
        public String receiveName;
        public String roomName;
        public String icon;
        public JmNobilityExt.JmRoomNobilityInfo sendNobility;
        public int sendType;
        public long charmLevel;
        public int giftType;
        public int giftEntry;
        public JmCommonExt.GuildNameplate guildNameplate;

        public static JmGiftBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftBroadcast() {
            clear();
        }

        /**
         * Resets all 34 fields. Lists get shared empty arrays, nested records become null and
         * extraData becomes empty bytes.
         */
        public JmGiftBroadcast clear() {
            this.id = 0;
            this.name = "";
            this.giftEntry = 0;
            this.icon = "";
            this.wealthLevel = 0;
            this.receiveName = "";
            this.giftNum = 0;
            this.receiveId = 0;
            this.receiveIcon = "";
            this.roomId2 = 0;
            this.type = false;
            this.roomId = 0;
            this.bgType = 0;
            this.boxId = 0;
            this.boxNum = 0;
            this.giftType = 0;
            this.effectId = 0;
            this.timeStamp = 0;
            this.roomName = "";
            this.msg = "";
            this.sendNobility = null;
            this.receiveNobility = null;
            this.sendType = 0;
            this.charmLevel = 0;
            this.sndId2 = 0;
            this.effect = JmCommonExt.JmEffect.emptyArray();
            this.isNewPlayer = false;
            this.guildNameplate = null;
            this.vipLevel = 0;
            this.subGuildMedal = "";
            this.combo = 0;
            this.comboGold = 0;
            this.medals = JmRoomExt.JmBroadcastChat.Medal.emptyArray();
            this.extraData = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must test the same conditions as writeTo. From field 16 on, each tag takes two
            // bytes, and computeXSize accounts for that.
            int size = super.computeSerializedSize();
            // id, receiveId, roomId2, roomId and sndId2 use sint64, so a negative id such as -2
            // zigzags to 3 and costs one value byte.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftEntry);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.wealthLevel);
            }
            if (!this.receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.receiveName);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.giftNum);
            }
            if (this.receiveId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.receiveId);
            }
            if (!this.receiveIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.receiveIcon);
            }
            if (this.roomId2 != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(10, this.roomId2);
            }
            if (this.type) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.type);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(12, this.roomId);
            }
            // bgType is written for any nonzero int, but mergeFrom keeps only 0 to 4 and 999. Any
            // other value set here is lost after a round trip.
            if (this.bgType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.bgType);
            }
            if (this.boxId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.boxId);
            }
            if (this.boxNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(15, this.boxNum);
            }
            if (this.giftType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.giftType);
            }
            if (this.effectId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, this.effectId);
            }
            // timeStamp is uint64 field 18. A value of 2^63 or more shows up as a negative long
            // but round-trips unchanged.
            if (this.timeStamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(18, this.timeStamp);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.roomName);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.msg);
            }
            if (this.sendNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.receiveNobility);
            }
            if (this.sendType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, this.sendType);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(26, this.charmLevel);
            }
            if (this.sndId2 != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(27, this.sndId2);
            }
            // Effects are field 28. Each non-null one costs 2 tag bytes, because 28 << 3 | 2 =
            // 226, plus its length varint and body.
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(28, element);
                    }
                }
            }
            if (this.isNewPlayer) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, this.isNewPlayer);
            }
            if (this.guildNameplate != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.guildNameplate);
            }
            if (this.vipLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(31, this.vipLevel);
            }
            if (!this.subGuildMedal.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(32, this.subGuildMedal);
            }
            if (this.combo != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(33, this.combo);
            }
            if (this.comboGold != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(34, this.comboGold);
            }
            if (this.medals != null && this.medals.length > 0) {
                for (int i2 = 0; i2 < this.medals.length; i2++) {
                    JmRoomExt.JmBroadcastChat.Medal element2 = this.medals[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(35, element2);
                    }
                }
            }
            // Returns early when extraData is empty. Otherwise the final addition covers field 36,
            // whose tag 290 takes two bytes.
            if (Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(36, this.extraData);
        }

        /**
         * Writes fields in ascending number under the same conditions as sizing. Nested messages
         * use the sizes cached during sizing as their prefixes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeSInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.giftEntry != 0) {
                output.writeUInt32(3, this.giftEntry);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            if (this.wealthLevel != 0) {
                output.writeUInt32(5, this.wealthLevel);
            }
            if (!this.receiveName.equals("")) {
                output.writeString(6, this.receiveName);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(7, this.giftNum);
            }
            if (this.receiveId != 0) {
                output.writeSInt64(8, this.receiveId);
            }
            if (!this.receiveIcon.equals("")) {
                output.writeString(9, this.receiveIcon);
            }
            if (this.roomId2 != 0) {
                output.writeSInt64(10, this.roomId2);
            }
            if (this.type) {
                output.writeBool(11, this.type);
            }
            if (this.roomId != 0) {
                output.writeSInt64(12, this.roomId);
            }
            if (this.bgType != 0) {
                output.writeInt32(13, this.bgType);
            }
            if (this.boxId != 0) {
                output.writeUInt32(14, this.boxId);
            }
            if (this.boxNum != 0) {
                output.writeUInt32(15, this.boxNum);
            }
            if (this.giftType != 0) {
                output.writeUInt32(16, this.giftType);
            }
            if (this.effectId != 0) {
                output.writeUInt32(17, this.effectId);
            }
            if (this.timeStamp != 0) {
                output.writeUInt64(18, this.timeStamp);
            }
            if (!this.roomName.equals("")) {
                output.writeString(19, this.roomName);
            }
            if (!this.msg.equals("")) {
                output.writeString(20, this.msg);
            }
            if (this.sendNobility != null) {
                output.writeMessage(21, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                output.writeMessage(22, this.receiveNobility);
            }
            if (this.sendType != 0) {
                output.writeInt32(23, this.sendType);
            }
            if (this.charmLevel != 0) {
                output.writeInt64(26, this.charmLevel);
            }
            if (this.sndId2 != 0) {
                output.writeSInt64(27, this.sndId2);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(28, element);
                    }
                }
            }
            if (this.isNewPlayer) {
                output.writeBool(29, this.isNewPlayer);
            }
            if (this.guildNameplate != null) {
                output.writeMessage(30, this.guildNameplate);
            }
            if (this.vipLevel != 0) {
                output.writeInt32(31, this.vipLevel);
            }
            if (!this.subGuildMedal.equals("")) {
                output.writeString(32, this.subGuildMedal);
            }
            if (this.combo != 0) {
                output.writeInt64(33, this.combo);
            }
            if (this.comboGold != 0) {
                output.writeInt64(34, this.comboGold);
            }
            if (this.medals != null && this.medals.length > 0) {
                for (int i2 = 0; i2 < this.medals.length; i2++) {
                    JmRoomExt.JmBroadcastChat.Medal element2 = this.medals[i2];
                    if (element2 != null) {
                        output.writeMessage(35, element2);
                    }
                }
            }
            if (!Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(36, this.extraData);
            }
            super.writeTo(output);
        }

        public static JmGiftBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGiftBroadcast().mergeFrom(input);
        }

        public static JmGiftBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftBroadcast(), data);
        }

        /**
         * Handles every field tag. Enum-like bgType and sendType are filtered, and nested records
         * and lists merge into existing values.
         */
        @Override
        public JmGiftBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // i and arrayLength are declared before the switch, because all cases share one scope.
            // For the same reason the two enum cases use value and value2, and the two list cases
            // use newArray and newArray2.
            while (true) {
                int tag = input.readTag();
                int i;
                int arrayLength;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readSInt64();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.giftEntry = input.readUInt32();
                        break;
                    case 34:
                        this.icon = input.readString();
                        break;
                    case 40:
                        this.wealthLevel = input.readUInt32();
                        break;
                    case 50:
                        this.receiveName = input.readString();
                        break;
                    case 56:
                        this.giftNum = input.readUInt32();
                        break;
                    case 64:
                        this.receiveId = input.readSInt64();
                        break;
                    case 74:
                        this.receiveIcon = input.readString();
                        break;
                    case 80:
                        this.roomId2 = input.readSInt64();
                        break;
                    case 88:
                        this.type = input.readBool();
                        break;
                    case 96:
                        this.roomId = input.readSInt64();
                        break;
                    case 104:
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // The accepted set matches the GiftBgType constants, with 999 as the only
                        // gap. Reading 5 leaves bgType unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 999:
                                this.bgType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 112:
                        this.boxId = input.readUInt32();
                        break;
                    case 120:
                        this.boxNum = input.readUInt32();
                        break;
                    case 128:
                        this.giftType = input.readUInt32();
                        break;
                    case 136:
                        this.effectId = input.readUInt32();
                        break;
                    case 144:
                        this.timeStamp = input.readUInt64();
                        break;
                    case 154:
                        this.roomName = input.readString();
                        break;
                    case 162:
                        this.msg = input.readString();
                        break;
                    case 170:
                        if (this.sendNobility == null) {
                            this.sendNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.sendNobility);
                        break;
                    case 178:
                        if (this.receiveNobility == null) {
                            this.receiveNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.receiveNobility);
                        break;
                    case 184:
                        // unknown enum values are ignored
                        int value2 = input.readInt32();
                        // Values 0 to 5 are kept. Anything else is consumed and leaves sendType as
                        // it was.
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.sendType = value2;
                                break;
                            default:
                                break;
                        }
                        break;
                    // Tag 208 is field 26 (26 << 3). The jump from 184 skips fields 24 and 25.
                    case 208:
                        this.charmLevel = input.readInt64();
                        break;
                    case 216:
                        this.sndId2 = input.readSInt64();
                        break;
                    // Effects arrive under tag 226. The run is counted, the old array copied, and
                    // the new effects read with readTag between them.
                    case 226:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
                        i = this.effect == null ? 0 : this.effect.length;
                        JmCommonExt.JmEffect[] newArray = new JmCommonExt.JmEffect[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new JmCommonExt.JmEffect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new JmCommonExt.JmEffect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    case 232:
                        this.isNewPlayer = input.readBool();
                        break;
                    case 242:
                        if (this.guildNameplate == null) {
                            this.guildNameplate = new JmCommonExt.GuildNameplate();
                        }
                        input.readMessage(this.guildNameplate);
                        break;
                    case 248:
                        this.vipLevel = input.readInt32();
                        break;
                    case 258:
                        this.subGuildMedal = input.readString();
                        break;
                    case 264:
                        this.combo = input.readInt64();
                        break;
                    case 272:
                        this.comboGold = input.readInt64();
                        break;
                    // Medals under tag 282. A run of three medals after two existing ones gives an
                    // array of 5.
                    case 282:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 282);
                        i = this.medals == null ? 0 : this.medals.length;
                        JmRoomExt.JmBroadcastChat.Medal[] newArray2 = new JmRoomExt.JmBroadcastChat.Medal[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.medals, 0, newArray2, 0, i);
                        }
                        while (i < newArray2.length - 1) {
                            newArray2[i] = new JmRoomExt.JmBroadcastChat.Medal();
                            input.readMessage(newArray2[i]);
                            input.readTag();
                            i++;
                        }
                        newArray2[i] = new JmRoomExt.JmBroadcastChat.Medal();
                        input.readMessage(newArray2[i]);
                        this.medals = newArray2;
                        break;
                    case 290:
                        this.extraData = input.readBytes();
                        break;
                    // The test is inverted: success breaks to the next tag, and failure on an
                    // end-group tag returns.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Request with repeated sint64 toIds (1), uint32 giftEntry and giftNum (2, 3), msg (4) and
     * isCombo (5). toIds is written unpacked and read in either form.
     */
    final class JmGiftBatchPresentReq extends MessageNano {
        private static volatile JmGiftBatchPresentReq[] _emptyArray;
        public long[] toIds;
        public int giftEntry;
        public int giftNum;
        public String msg;
        public boolean isCombo;

        public static JmGiftBatchPresentReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftBatchPresentReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftBatchPresentReq() {
            clear();
        }

        /**
         * toIds gets the shared empty long array. The scalars and msg return to defaults.
         */
        public JmGiftBatchPresentReq clear() {
            toIds = WireFormatNano.EMPTY_LONG_ARRAY;
            giftEntry = 0;
            giftNum = 0;
            msg = "";
            isCombo = false;
            cachedSize = -1;
            return this;
        }

        /**
         * toIds adds each zigzag size plus one tag byte. [1, -1] gives 1 + 1 + 2 = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toIds != null && toIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < toIds.length; i++) {
                    long element = toIds[i];
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * toIds.length;
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, giftNum);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, msg);
            }
            if (isCombo) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, isCombo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // One tag 8 per recipient, with 0 included.
            if (toIds != null && toIds.length > 0) {
                for (int i = 0; i < toIds.length; i++) {
                    output.writeSInt64(1, toIds[i]);
                }
            }
            if (giftEntry != 0) {
                output.writeUInt32(2, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(3, giftNum);
            }
            if (!msg.equals("")) {
                output.writeString(4, msg);
            }
            if (isCombo) {
                output.writeBool(5, isCombo);
            }
            super.writeTo(output);
        }

        public static JmGiftBatchPresentReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftBatchPresentReq().mergeFrom(input);
        }

        public static JmGiftBatchPresentReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftBatchPresentReq(), data);
        }

        @Override
        public JmGiftBatchPresentReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Unpacked toIds: count the run of tag 8, copy the existing ids, and read the
                    // new ones with readTag between them.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readSInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readSInt64();
                        this.toIds = newArray;
                        break;
                    }
                    // Here arrayLength holds the start position and i counts the values, the
                    // reverse of what the names suggest. j then indexes the new array.
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt64();
                            ++i;
                        }
                        input.rewindToPosition(arrayLength);
                        int j = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + j];
                        if (j != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length; ++j) {
                            newArray[j] = input.readSInt64();
                        }
                        this.toIds = newArray;
                        // Restores the outer limit after the packed run so that giftEntry and the
                        // later fields can still be read.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 34: {
                        this.msg = input.readString();
                        break;
                    }
                    case 40: {
                        this.isCombo = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response whose fields start at number 2. Tag 8 is not a known field here and is skipped.
     * toIds is field 3 and giftList is field 10.
     */
    final class JmGiftPresentRes extends MessageNano {
        private static volatile JmGiftPresentRes[] _emptyArray;
        public int opType;
        public long[] toIds;
        public long id;
        public String name;
        public String icon;
        public int wealthLevel;
        public int giftEntry;
        public int giftNum;
        public int[] giftList;
        public int boxId;
        public int boxNum;

        public static JmGiftPresentRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftPresentRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftPresentRes() {
            clear();
        }

        /**
         * Both repeated fields get shared empty arrays. Every scalar and string returns to its
         * default.
         */
        public JmGiftPresentRes clear() {
            opType = 0;
            toIds = WireFormatNano.EMPTY_LONG_ARRAY;
            id = 0L;
            name = "";
            icon = "";
            wealthLevel = 0;
            giftEntry = 0;
            giftNum = 0;
            giftList = WireFormatNano.EMPTY_INT_ARRAY;
            boxId = 0;
            boxNum = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: opType 1, toIds [7] and giftNum 2 give 2 + (1 + 1) + 2 = 6 bytes. 7 zigzags to
         * 14.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, opType);
            }
            if (toIds != null && toIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < toIds.length; i++) {
                    long element = toIds[i];
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * toIds.length;
            }
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(4, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, icon);
            }
            if (wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, wealthLevel);
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, giftNum);
            }
            // giftList adds each uint32 size plus one tag byte, since field 10's tag 80 fits in
            // one byte.
            if (giftList != null && giftList.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < giftList.length; i++) {
                    int element = giftList[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * giftList.length;
            }
            if (boxId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, boxId);
            }
            if (boxNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, boxNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (opType != 0) {
                output.writeUInt32(2, opType);
            }
            if (toIds != null && toIds.length > 0) {
                for (int i = 0; i < toIds.length; i++) {
                    output.writeSInt64(3, toIds[i]);
                }
            }
            if (id != 0L) {
                output.writeSInt64(4, id);
            }
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (!icon.equals("")) {
                output.writeString(6, icon);
            }
            if (wealthLevel != 0) {
                output.writeUInt32(7, wealthLevel);
            }
            if (giftEntry != 0) {
                output.writeUInt32(8, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(9, giftNum);
            }
            if (giftList != null && giftList.length > 0) {
                for (int i = 0; i < giftList.length; i++) {
                    output.writeUInt32(10, giftList[i]);
                }
            }
            if (boxId != 0) {
                output.writeUInt32(11, boxId);
            }
            if (boxNum != 0) {
                output.writeUInt32(12, boxNum);
            }
            super.writeTo(output);
        }

        public static JmGiftPresentRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftPresentRes().mergeFrom(input);
        }

        public static JmGiftPresentRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftPresentRes(), data);
        }

        /**
         * opType is tag 16. toIds arrive as 24 (single) or 26 (packed), and giftList as 80 or 82.
         */
        @Override
        public JmGiftPresentRes mergeFrom(CodedInputByteBufferNano input)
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
                    case 16: {
                        this.opType = input.readUInt32();
                        break;
                    }
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readSInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readSInt64();
                        this.toIds = newArray;
                        break;
                    }
                    // Packed toIds: arrayLength stores the start position and i the count. The
                    // rewind and fill use j.
                    case 26: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt64();
                            ++i;
                        }
                        input.rewindToPosition(arrayLength);
                        int j = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + j];
                        if (j != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length; ++j) {
                            newArray[j] = input.readSInt64();
                        }
                        this.toIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        this.id = input.readSInt64();
                        break;
                    }
                    case 42: {
                        this.name = input.readString();
                        break;
                    }
                    case 50: {
                        this.icon = input.readString();
                        break;
                    }
                    case 56: {
                        this.wealthLevel = input.readUInt32();
                        break;
                    }
                    case 64: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 72: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 80: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                        int i = this.giftList == null ? 0 : this.giftList.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt32();
                        this.giftList = newArray;
                        break;
                    }
                    // Packed giftList, handled like packed toIds but with uint32 values.
                    case 82: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++i;
                        }
                        input.rewindToPosition(arrayLength);
                        int j = this.giftList == null ? 0 : this.giftList.length;
                        int[] newArray = new int[i + j];
                        if (j != 0) {
                            System.arraycopy(this.giftList, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length; ++j) {
                            newArray[j] = input.readUInt32();
                        }
                        this.giftList = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 88: {
                        this.boxId = input.readUInt32();
                        break;
                    }
                    case 96: {
                        this.boxNum = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Request with sint64 toId (1), uint32 giftEntry and giftNum (2, 3), msg (4), two bools (5, 8)
     * and int32 sendType and action (6, 7). The last two are filtered on parse.
     */
    final class JmGiftPresentReq extends MessageNano {
        private static volatile JmGiftPresentReq[] _emptyArray;
        public int action;
        public int giftEntry;
        public int giftNum;
        public boolean ifOutsideRoom;
        public boolean isCombo;
        public String msg;
        public int sendType;
        public long toId;

        public JmGiftPresentReq() {
            this.clear();
        }

        public static JmGiftPresentReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftPresentReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmGiftPresentReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftPresentReq(), data);
        }

        public static JmGiftPresentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGiftPresentReq()).mergeFrom(input);
        }

        /**
         * Resets every field, so a default request sizes to 0.
         */
        public JmGiftPresentReq clear() {
            this.toId = 0L;
            this.giftEntry = 0;
            this.giftNum = 0;
            this.msg = "";
            this.ifOutsideRoom = false;
            this.sendType = 0;
            this.action = 0;
            this.isCombo = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: toId 3, giftEntry 1, giftNum 1 and isCombo true give 2 + 2 + 2 + 2 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.toId);
            }

            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.giftEntry);
            }

            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftNum);
            }

            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
            }

            if (this.ifOutsideRoom) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.ifOutsideRoom);
            }

            if (this.sendType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.sendType);
            }

            if (this.action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.action);
            }

            if (this.isCombo) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.isCombo);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toId != 0L) {
                output.writeSInt64(1, this.toId);
            }

            if (this.giftEntry != 0) {
                output.writeUInt32(2, this.giftEntry);
            }

            if (this.giftNum != 0) {
                output.writeUInt32(3, this.giftNum);
            }

            if (!this.msg.equals("")) {
                output.writeString(4, this.msg);
            }

            if (this.ifOutsideRoom) {
                output.writeBool(5, this.ifOutsideRoom);
            }

            if (this.sendType != 0) {
                output.writeInt32(6, this.sendType);
            }

            if (this.action != 0) {
                output.writeInt32(7, this.action);
            }

            if (this.isCombo) {
                output.writeBool(8, this.isCombo);
            }

            super.writeTo(output);
        }

        /**
         * value is declared once before the switch because both enum cases reuse it. An
         * out-of-range value continues straight to the next tag.
         */
        @Override
        public JmGiftPresentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.toId = input.readSInt64();
                        break;
                    case 16:
                        this.giftEntry = input.readUInt32();
                        break;
                    case 24:
                        this.giftNum = input.readUInt32();
                        break;
                    case 34:
                        this.msg = input.readString();
                        break;
                    case 40:
                        this.ifOutsideRoom = input.readBool();
                        break;
                    case 48:
                        value = input.readInt32();
                        // Unknown enum values are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.sendType = value;
                                break;
                            default:
                                // continue jumps straight to the next readTag and skips the outer
                                // break. Both paths reach the same place, with sendType unchanged.
                                continue;
                        }
                        break;
                    case 56:
                        value = input.readInt32();
                        // action keeps only 0, 1 or 2. Other values are read and discarded.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.action = value;
                                break;
                            default:
                                continue;
                        }
                        break;
                    case 64:
                        this.isCombo = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * New-user gift entry: uint32 giftId (1), newUserGift (5) and number (6), plus three strings
     * (2 to 4).
     */
    final class JmNewUserGiftItem extends MessageNano {
        private static volatile JmNewUserGiftItem[] _emptyArray;
        public String giftDescription;
        public int giftId;
        public String image;
        public String name;
        public int newUserGift;
        public int number;

        public JmNewUserGiftItem() {
            this.clear();
        }

        public static JmNewUserGiftItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNewUserGiftItem[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmNewUserGiftItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNewUserGiftItem(), data);
        }

        public static JmNewUserGiftItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmNewUserGiftItem()).mergeFrom(input);
        }

        /**
         * All strings become empty and all ints 0, so a default item writes nothing.
         */
        public JmNewUserGiftItem clear() {
            this.giftId = 0;
            this.image = "";
            this.name = "";
            this.giftDescription = "";
            this.newUserGift = 0;
            this.number = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: giftId 4, name "ab" and number 10 give 2 + 4 + 2 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.giftId);
            }

            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.image);
            }

            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }

            if (!this.giftDescription.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.giftDescription);
            }

            if (this.newUserGift != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.newUserGift);
            }

            if (this.number != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.number);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftId != 0) {
                output.writeUInt32(1, this.giftId);
            }

            if (!this.image.equals("")) {
                output.writeString(2, this.image);
            }

            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }

            if (!this.giftDescription.equals("")) {
                output.writeString(4, this.giftDescription);
            }

            if (this.newUserGift != 0) {
                output.writeUInt32(5, this.newUserGift);
            }

            if (this.number != 0) {
                output.writeUInt32(6, this.number);
            }

            super.writeTo(output);
        }

        /**
         * Tags 8, 18, 26, 34, 40 and 48 map to fields 1 to 6. Unknown tags are skipped.
         */
        @Override
        public JmNewUserGiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftId = input.readUInt32();
                        break;
                    case 18:
                        this.image = input.readString();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.giftDescription = input.readString();
                        break;
                    case 40:
                        this.newUserGift = input.readUInt32();
                        break;
                    case 48:
                        this.number = input.readUInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * Five lists: gifts (1), three day lists (2 to 4) and firstCharage (5). Field 6 from
     * JmGiftConfigRes is not known here.
     */
    final class JmGiftConfigItemList extends MessageNano {
        private static volatile JmGiftConfigItemList[] _emptyArray;
        public JmNewUserGiftItem[] dayOne;
        public JmNewUserGiftItem[] dayThree;
        public JmNewUserGiftItem[] dayTow;
        public JmNewUserGiftItem[] firstCharage;
        public JmGiftConfigItem[] gifts;

        public JmGiftConfigItemList() {
            this.clear();
        }

        public static JmGiftConfigItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftConfigItemList[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmGiftConfigItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftConfigItemList(), data);
        }

        public static JmGiftConfigItemList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new JmGiftConfigItemList()).mergeFrom(input);
        }

        /**
         * Each list gets its element type's shared empty array.
         */
        public JmGiftConfigItemList clear() {
            this.gifts = JmGiftConfigItem.emptyArray();
            this.dayOne = JmNewUserGiftItem.emptyArray();
            this.dayTow = JmNewUserGiftItem.emptyArray();
            this.dayThree = JmNewUserGiftItem.emptyArray();
            this.firstCharage = JmNewUserGiftItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int index;
            // element is declared as Object and reused across the five loops, so each use casts
            // back to MessageNano. Every array here holds MessageNano subclasses, so the cast
            // cannot fail.
            Object element;
            if (this.gifts != null && this.gifts.length > 0) {
                for (index = 0; index < this.gifts.length; ++index) {
                    element = this.gifts[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for (index = 0; index < this.dayOne.length; ++index) {
                    element = this.dayOne[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for (index = 0; index < this.dayTow.length; ++index) {
                    element = this.dayTow[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for (index = 0; index < this.dayThree.length; ++index) {
                    element = this.dayThree[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for (index = 0; index < this.firstCharage.length; ++index) {
                    element = this.firstCharage[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) element);
                    }
                }
            }

            return size;
        }

        /**
         * Writes the five lists in field order. Nulls are skipped as in the size pass.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int index;
            Object element;
            if (this.gifts != null && this.gifts.length > 0) {
                for (index = 0; index < this.gifts.length; ++index) {
                    element = this.gifts[index];
                    if (element != null) {
                        output.writeMessage(1, (MessageNano) element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for (index = 0; index < this.dayOne.length; ++index) {
                    element = this.dayOne[index];
                    if (element != null) {
                        output.writeMessage(2, (MessageNano) element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for (index = 0; index < this.dayTow.length; ++index) {
                    element = this.dayTow[index];
                    if (element != null) {
                        output.writeMessage(3, (MessageNano) element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for (index = 0; index < this.dayThree.length; ++index) {
                    element = this.dayThree[index];
                    if (element != null) {
                        output.writeMessage(4, (MessageNano) element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for (index = 0; index < this.firstCharage.length; ++index) {
                    element = this.firstCharage[index];
                    if (element != null) {
                        output.writeMessage(5, (MessageNano) element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public JmGiftConfigItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // repeatedLength and index are shared by all cases. Each case reassigns both before
            // using them.
            int repeatedLength;
            int index;
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // gifts under tag 10: count, copy, then read each new item, with readTag
                    // between all but the last.
                    case 10:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        index = this.gifts == null ? 0 : this.gifts.length;
                        JmGiftConfigItem[] newGifts = new JmGiftConfigItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.gifts, 0, newGifts, 0, index);
                        }

                        while (index < newGifts.length - 1) {
                            newGifts[index] = new JmGiftConfigItem();
                            input.readMessage(newGifts[index]);
                            input.readTag();
                            ++index;
                        }

                        newGifts[index] = new JmGiftConfigItem();
                        input.readMessage(newGifts[index]);
                        this.gifts = newGifts;
                        break;
                    case 18:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        index = this.dayOne == null ? 0 : this.dayOne.length;
                        JmNewUserGiftItem[] newDayOne = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.dayOne, 0, newDayOne, 0, index);
                        }

                        while (index < newDayOne.length - 1) {
                            newDayOne[index] = new JmNewUserGiftItem();
                            input.readMessage(newDayOne[index]);
                            input.readTag();
                            ++index;
                        }

                        newDayOne[index] = new JmNewUserGiftItem();
                        input.readMessage(newDayOne[index]);
                        this.dayOne = newDayOne;
                        break;
                    case 26:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        index = this.dayTow == null ? 0 : this.dayTow.length;
                        JmNewUserGiftItem[] newDayTow = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.dayTow, 0, newDayTow, 0, index);
                        }

                        while (index < newDayTow.length - 1) {
                            newDayTow[index] = new JmNewUserGiftItem();
                            input.readMessage(newDayTow[index]);
                            input.readTag();
                            ++index;
                        }

                        newDayTow[index] = new JmNewUserGiftItem();
                        input.readMessage(newDayTow[index]);
                        this.dayTow = newDayTow;
                        break;
                    case 34:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        index = this.dayThree == null ? 0 : this.dayThree.length;
                        JmNewUserGiftItem[] newDayThree = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.dayThree, 0, newDayThree, 0, index);
                        }

                        while (index < newDayThree.length - 1) {
                            newDayThree[index] = new JmNewUserGiftItem();
                            input.readMessage(newDayThree[index]);
                            input.readTag();
                            ++index;
                        }

                        newDayThree[index] = new JmNewUserGiftItem();
                        input.readMessage(newDayThree[index]);
                        this.dayThree = newDayThree;
                        break;
                    case 42:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        index = this.firstCharage == null ? 0 : this.firstCharage.length;
                        JmNewUserGiftItem[] newFirstCharage = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.firstCharage, 0, newFirstCharage, 0, index);
                        }

                        while (index < newFirstCharage.length - 1) {
                            newFirstCharage[index] = new JmNewUserGiftItem();
                            input.readMessage(newFirstCharage[index]);
                            input.readTag();
                            ++index;
                        }

                        newFirstCharage[index] = new JmNewUserGiftItem();
                        input.readMessage(newFirstCharage[index]);
                        this.firstCharage = newFirstCharage;
                        break;
                    // Unknown tags, including field 6 from JmGiftConfigRes, are skipped. An
                    // end-group tag ends the parse.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * 礼物扩展消息
     */
    final class JmGiftExtraNotice extends MessageNano {
        private static volatile JmGiftExtraNotice[] _emptyArray;

        public int showType;
        public String contentPrefix;
        public String nameColor;
        public String contentColor;
        public String inputBackgroundUrl;
        public String inputButtonUrl;
        public String inputShowBackgroundUrl;
        public String inputTitleColor;
        public String inputPlaceholder;
        public String scrollBackgroundUrl;
        public String barrageGraduateColorStart;
        public String barrageGraduateColorEnd;
        public String showContentColor;
        public boolean isCard;
        public String cardBackgroundUrl;
        public String cardButtonUrl;
        public String cardTextColor;
        public String cardThumbnailUrl;
        public boolean isBroadcastBg;
        public String broadcastBgColorStart;
        public String broadcastBgColorEnd;
        public int broadcastBgTransparencyStart;
        public String pcInputBackgroundUrl;
        public String pcInputButtonUrl;
        public String pcInputShowBackgroundUrl;
        public String pcScrollBackgroundUrl;
        public String pcCardBackgroundUrl;
        public String pcCardButtonUrl;
        public String pcCardThumbnailUrl;

        public static JmGiftExtraNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExtraNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftExtraNotice() {
            clear();
        }

        /**
         * Every string becomes empty and the bools false, so a default notice serializes to zero
         * bytes.
         */
        public JmGiftExtraNotice clear() {
            showType = 0;
            contentPrefix = "";
            nameColor = "";
            contentColor = "";
            inputBackgroundUrl = "";
            inputButtonUrl = "";
            inputShowBackgroundUrl = "";
            inputTitleColor = "";
            inputPlaceholder = "";
            scrollBackgroundUrl = "";
            barrageGraduateColorStart = "";
            barrageGraduateColorEnd = "";
            showContentColor = "";
            isCard = false;
            cardBackgroundUrl = "";
            cardButtonUrl = "";
            cardTextColor = "";
            cardThumbnailUrl = "";
            isBroadcastBg = false;
            broadcastBgColorStart = "";
            broadcastBgColorEnd = "";
            broadcastBgTransparencyStart = 0;
            pcInputBackgroundUrl = "";
            pcInputButtonUrl = "";
            pcInputShowBackgroundUrl = "";
            pcScrollBackgroundUrl = "";
            pcCardBackgroundUrl = "";
            pcCardButtonUrl = "";
            pcCardThumbnailUrl = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes all 29 fields in number order, each only when non-default. The string fields must
         * be non-null.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (showType != 0) {
                output.writeInt32(1, showType);
            }
            if (!contentPrefix.equals("")) {
                output.writeString(2, contentPrefix);
            }
            if (!nameColor.equals("")) {
                output.writeString(3, nameColor);
            }
            if (!contentColor.equals("")) {
                output.writeString(4, contentColor);
            }
            if (!inputBackgroundUrl.equals("")) {
                output.writeString(5, inputBackgroundUrl);
            }
            if (!inputButtonUrl.equals("")) {
                output.writeString(6, inputButtonUrl);
            }
            if (!inputShowBackgroundUrl.equals("")) {
                output.writeString(7, inputShowBackgroundUrl);
            }
            if (!inputTitleColor.equals("")) {
                output.writeString(8, inputTitleColor);
            }
            if (!inputPlaceholder.equals("")) {
                output.writeString(9, inputPlaceholder);
            }
            if (!scrollBackgroundUrl.equals("")) {
                output.writeString(10, scrollBackgroundUrl);
            }
            if (!barrageGraduateColorStart.equals("")) {
                output.writeString(11, barrageGraduateColorStart);
            }
            if (!barrageGraduateColorEnd.equals("")) {
                output.writeString(12, barrageGraduateColorEnd);
            }
            if (!showContentColor.equals("")) {
                output.writeString(13, showContentColor);
            }
            if (isCard) {
                output.writeBool(14, isCard);
            }
            if (!cardBackgroundUrl.equals("")) {
                output.writeString(15, cardBackgroundUrl);
            }
            if (!cardButtonUrl.equals("")) {
                output.writeString(16, cardButtonUrl);
            }
            if (!cardTextColor.equals("")) {
                output.writeString(17, cardTextColor);
            }
            if (!cardThumbnailUrl.equals("")) {
                output.writeString(18, cardThumbnailUrl);
            }
            if (isBroadcastBg) {
                output.writeBool(19, isBroadcastBg);
            }
            if (!broadcastBgColorStart.equals("")) {
                output.writeString(20, broadcastBgColorStart);
            }
            if (!broadcastBgColorEnd.equals("")) {
                output.writeString(21, broadcastBgColorEnd);
            }
            // broadcastBgTransparencyStart is int32 field 22. A negative value costs 2 tag bytes
            // plus 10 value bytes.
            if (broadcastBgTransparencyStart != 0) {
                output.writeInt32(22, broadcastBgTransparencyStart);
            }
            if (!pcInputBackgroundUrl.equals("")) {
                output.writeString(23, pcInputBackgroundUrl);
            }
            if (!pcInputButtonUrl.equals("")) {
                output.writeString(24, pcInputButtonUrl);
            }
            if (!pcInputShowBackgroundUrl.equals("")) {
                output.writeString(25, pcInputShowBackgroundUrl);
            }
            if (!pcScrollBackgroundUrl.equals("")) {
                output.writeString(26, pcScrollBackgroundUrl);
            }
            if (!pcCardBackgroundUrl.equals("")) {
                output.writeString(27, pcCardBackgroundUrl);
            }
            if (!pcCardButtonUrl.equals("")) {
                output.writeString(28, pcCardButtonUrl);
            }
            if (!pcCardThumbnailUrl.equals("")) {
                output.writeString(29, pcCardThumbnailUrl);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Example: showType 1 and nameColor "#fff" give 2 + 6 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (showType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, showType);
            }
            if (!contentPrefix.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, contentPrefix);
            }
            if (!nameColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, nameColor);
            }
            if (!contentColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, contentColor);
            }
            if (!inputBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, inputBackgroundUrl);
            }
            if (!inputButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, inputButtonUrl);
            }
            if (!inputShowBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, inputShowBackgroundUrl);
            }
            if (!inputTitleColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, inputTitleColor);
            }
            if (!inputPlaceholder.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, inputPlaceholder);
            }
            if (!scrollBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, scrollBackgroundUrl);
            }
            if (!barrageGraduateColorStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, barrageGraduateColorStart);
            }
            if (!barrageGraduateColorEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, barrageGraduateColorEnd);
            }
            if (!showContentColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, showContentColor);
            }
            if (isCard) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, isCard);
            }
            if (!cardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, cardBackgroundUrl);
            }
            if (!cardButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, cardButtonUrl);
            }
            if (!cardTextColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, cardTextColor);
            }
            if (!cardThumbnailUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, cardThumbnailUrl);
            }
            if (isBroadcastBg) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, isBroadcastBg);
            }
            if (!broadcastBgColorStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, broadcastBgColorStart);
            }
            if (!broadcastBgColorEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, broadcastBgColorEnd);
            }
            if (broadcastBgTransparencyStart != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, broadcastBgTransparencyStart);
            }
            if (!pcInputBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, pcInputBackgroundUrl);
            }
            if (!pcInputButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, pcInputButtonUrl);
            }
            if (!pcInputShowBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, pcInputShowBackgroundUrl);
            }
            if (!pcScrollBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, pcScrollBackgroundUrl);
            }
            if (!pcCardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, pcCardBackgroundUrl);
            }
            if (!pcCardButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, pcCardButtonUrl);
            }
            if (!pcCardThumbnailUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, pcCardThumbnailUrl);
            }
            return size;
        }

        /**
         * Tags run from 8 to 234. Only showType is range-checked, and every string is read as
         * UTF-8.
         */
        @Override
        public JmGiftExtraNotice mergeFrom(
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
                        // Values 0 to 2 are stored. Others are read and dropped, and showType
                        // keeps its prior value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                showType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        contentPrefix = input.readString();
                        break;
                    }
                    case 26: {
                        nameColor = input.readString();
                        break;
                    }
                    case 34: {
                        contentColor = input.readString();
                        break;
                    }
                    case 42: {
                        inputBackgroundUrl = input.readString();
                        break;
                    }
                    case 50: {
                        inputButtonUrl = input.readString();
                        break;
                    }
                    case 58: {
                        inputShowBackgroundUrl = input.readString();
                        break;
                    }
                    case 66: {
                        inputTitleColor = input.readString();
                        break;
                    }
                    case 74: {
                        inputPlaceholder = input.readString();
                        break;
                    }
                    case 82: {
                        scrollBackgroundUrl = input.readString();
                        break;
                    }
                    case 90: {
                        barrageGraduateColorStart = input.readString();
                        break;
                    }
                    case 98: {
                        barrageGraduateColorEnd = input.readString();
                        break;
                    }
                    case 106: {
                        showContentColor = input.readString();
                        break;
                    }
                    case 112: {
                        isCard = input.readBool();
                        break;
                    }
                    case 122: {
                        cardBackgroundUrl = input.readString();
                        break;
                    }
                    // Tag 130 is field 16 with wire type 2, the first tag here that takes two
                    // bytes.
                    case 130: {
                        cardButtonUrl = input.readString();
                        break;
                    }
                    case 138: {
                        cardTextColor = input.readString();
                        break;
                    }
                    case 146: {
                        cardThumbnailUrl = input.readString();
                        break;
                    }
                    case 152: {
                        isBroadcastBg = input.readBool();
                        break;
                    }
                    case 162: {
                        broadcastBgColorStart = input.readString();
                        break;
                    }
                    case 170: {
                        broadcastBgColorEnd = input.readString();
                        break;
                    }
                    case 176: {
                        broadcastBgTransparencyStart = input.readInt32();
                        break;
                    }
                    case 186: {
                        pcInputBackgroundUrl = input.readString();
                        break;
                    }
                    case 194: {
                        pcInputButtonUrl = input.readString();
                        break;
                    }
                    case 202: {
                        pcInputShowBackgroundUrl = input.readString();
                        break;
                    }
                    case 210: {
                        pcScrollBackgroundUrl = input.readString();
                        break;
                    }
                    case 218: {
                        pcCardBackgroundUrl = input.readString();
                        break;
                    }
                    case 226: {
                        pcCardButtonUrl = input.readString();
                        break;
                    }
                    case 234: {
                        pcCardThumbnailUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmGiftExtraNotice parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExtraNotice(), data);
        }

        public static JmGiftExtraNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGiftExtraNotice().mergeFrom(input);
        }
    }

    /**
     * Gift configuration with 45 fields. Most ints are uint32. classify is sint32 and begin and
     * end are sint64. giftNumber is a repeated int32 (33), and extraData holds raw bytes (40).
     */
    public static final class JmGiftConfigItem extends MessageNano {
        private static volatile JmGiftConfigItem[] _emptyArray;
        public byte[] extraData;
        public int classify;
        public int boxCountdown;
        public int[] giftNumber;
        public String pcActivityMark2;
        public String getActivitMark2;
        public String funArgs;
        public boolean isWeekGift;
        public String pcActivityMark;
        public String imgSmallAnim;
        public int price;
        public int discountPrice;
        public int type;
        public String roomTips;
        public String name;
        public String mutAnimationUrl;
        public String discountMark;
        public int categoryId;
        public String pcGiftImage;
        public int funType;
        public long begin;
        public long end;
        public String version;
        public int presentType;
        public int dynamic;
        public boolean isMaskOn;
        public boolean isCanBuy;
        public int giftActId;
        public int giftUserVip;
        public String giftDescription;
        public String getWay;
        public String imageUrl;
        public boolean allSend;
        public int transfer;
        public String getActivitMark;
        public long duration;
        public int roomPattron;
        public int giftType;
        public boolean showInGiftDetail;
        public int giftId;
        public int giftWealthLevel;
        public int sort;
        public String roomIds;
        public boolean showInRoom;
        public int giftDetail;

        public static JmGiftConfigItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftConfigItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftConfigItem() {
            clear();
        }

        /**
         * Resets every field. giftNumber gets the shared empty int array and extraData empty
         * bytes.
         */
        public JmGiftConfigItem clear() {
            giftId = 0;
            categoryId = 0;
            imageUrl = "";
            imgSmallAnim = "";
            mutAnimationUrl = "";
            version = "";
            duration = 0L;
            name = "";
            giftDescription = "";
            price = 0;
            giftType = 0;
            transfer = 0;
            dynamic = 0;
            giftWealthLevel = 0;
            showInRoom = false;
            isWeekGift = false;
            presentType = 0;
            type = 0;
            getActivitMark = "";
            roomPattron = 0;
            sort = 0;
            giftDetail = 0;
            funType = 0;
            funArgs = "";
            roomIds = "";
            roomTips = "";
            classify = 0;
            begin = 0L;
            end = 0L;
            discountMark = "";
            discountPrice = 0;
            boxCountdown = 0;
            giftNumber = WireFormatNano.EMPTY_INT_ARRAY;
            showInGiftDetail = false;
            allSend = false;
            getActivitMark2 = "";
            pcGiftImage = "";
            pcActivityMark = "";
            pcActivityMark2 = "";
            extraData = WireFormatNano.EMPTY_BYTES;
            isMaskOn = false;
            isCanBuy = false;
            getWay = "";
            giftActId = 0;
            giftUserVip = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 45 in order, each only when non-default. Each giftNumber value is
         * written with its own tag 33.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (giftId != 0) {
                output.writeUInt32(1, giftId);
            }
            if (categoryId != 0) {
                output.writeUInt32(2, categoryId);
            }
            if (!imageUrl.equals("")) {
                output.writeString(3, imageUrl);
            }
            if (!imgSmallAnim.equals("")) {
                output.writeString(4, imgSmallAnim);
            }
            if (!mutAnimationUrl.equals("")) {
                output.writeString(5, mutAnimationUrl);
            }
            if (!version.equals("")) {
                output.writeString(6, version);
            }
            if (duration != 0L) {
                output.writeUInt64(7, duration);
            }
            if (!name.equals("")) {
                output.writeString(8, name);
            }
            if (!giftDescription.equals("")) {
                output.writeString(9, giftDescription);
            }
            if (price != 0) {
                output.writeUInt32(10, price);
            }
            if (giftType != 0) {
                output.writeUInt32(11, giftType);
            }
            if (transfer != 0) {
                output.writeUInt32(12, transfer);
            }
            if (dynamic != 0) {
                output.writeUInt32(13, dynamic);
            }
            if (giftWealthLevel != 0) {
                output.writeUInt32(14, giftWealthLevel);
            }
            if (showInRoom != false) {
                output.writeBool(15, showInRoom);
            }
            if (isWeekGift != false) {
                output.writeBool(16, isWeekGift);
            }
            if (presentType != 0) {
                output.writeUInt32(17, presentType);
            }
            if (type != 0) {
                output.writeUInt32(18, type);
            }
            if (!getActivitMark.equals("")) {
                output.writeString(19, getActivitMark);
            }
            if (roomPattron != 0) {
                output.writeUInt32(20, roomPattron);
            }
            if (sort != 0) {
                output.writeUInt32(21, sort);
            }
            if (giftDetail != 0) {
                output.writeUInt32(22, giftDetail);
            }
            if (funType != 0) {
                output.writeUInt32(23, funType);
            }
            if (!funArgs.equals("")) {
                output.writeString(24, funArgs);
            }
            if (!roomIds.equals("")) {
                output.writeString(25, roomIds);
            }
            if (!roomTips.equals("")) {
                output.writeString(26, roomTips);
            }
            // classify is sint32 and begin and end are sint64, so negative values stay short:
            // classify -1 costs 2 tag bytes plus 1.
            if (classify != 0) {
                output.writeSInt32(27, classify);
            }
            if (begin != 0L) {
                output.writeSInt64(28, begin);
            }
            if (end != 0L) {
                output.writeSInt64(29, end);
            }
            if (!discountMark.equals("")) {
                output.writeString(30, discountMark);
            }
            if (discountPrice != 0) {
                output.writeUInt32(31, discountPrice);
            }
            if (boxCountdown != 0) {
                output.writeUInt32(32, boxCountdown);
            }
            if (giftNumber != null && giftNumber.length > 0) {
                for (int i = 0; i < giftNumber.length; i++) {
                    output.writeInt32(33, giftNumber[i]);
                }
            }
            if (showInGiftDetail != false) {
                output.writeBool(34, showInGiftDetail);
            }
            if (allSend != false) {
                output.writeBool(35, allSend);
            }
            if (!getActivitMark2.equals("")) {
                output.writeString(36, getActivitMark2);
            }
            if (!pcGiftImage.equals("")) {
                output.writeString(37, pcGiftImage);
            }
            if (!pcActivityMark.equals("")) {
                output.writeString(38, pcActivityMark);
            }
            if (!pcActivityMark2.equals("")) {
                output.writeString(39, pcActivityMark2);
            }
            if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(40, extraData);
            }
            if (isMaskOn != false) {
                output.writeBool(41, isMaskOn);
            }
            if (isCanBuy != false) {
                output.writeBool(42, isCanBuy);
            }
            if (!getWay.equals("")) {
                output.writeString(43, getWay);
            }
            if (giftActId != 0) {
                output.writeInt32(44, giftActId);
            }
            if (giftUserVip != 0) {
                output.writeInt32(45, giftUserVip);
            }
            super.writeTo(output);
        }

        /**
         * Must match writeTo condition for condition. Fields from 16 up add two tag bytes each.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, giftId);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, categoryId);
            }
            if (!imageUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, imageUrl);
            }
            if (!imgSmallAnim.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, imgSmallAnim);
            }
            if (!mutAnimationUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, mutAnimationUrl);
            }
            if (!version.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, version);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(7, duration);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, name);
            }
            if (!giftDescription.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, giftDescription);
            }
            if (price != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(10, price);
            }
            if (giftType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, giftType);
            }
            if (transfer != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(12, transfer);
            }
            if (dynamic != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(13, dynamic);
            }
            if (giftWealthLevel != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(14, giftWealthLevel);
            }
            if (showInRoom != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(15, showInRoom);
            }
            if (isWeekGift != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(16, isWeekGift);
            }
            if (presentType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(17, presentType);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(18, type);
            }
            if (!getActivitMark.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, getActivitMark);
            }
            if (roomPattron != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(20, roomPattron);
            }
            if (sort != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(21, sort);
            }
            if (giftDetail != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(22, giftDetail);
            }
            if (funType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(23, funType);
            }
            if (!funArgs.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(24, funArgs);
            }
            if (!roomIds.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(25, roomIds);
            }
            if (!roomTips.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(26, roomTips);
            }
            if (classify != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(27, classify);
            }
            if (begin != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(28, begin);
            }
            if (end != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(29, end);
            }
            if (!discountMark.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(30, discountMark);
            }
            if (discountPrice != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(31, discountPrice);
            }
            if (boxCountdown != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(32, boxCountdown);
            }
            // Each giftNumber value adds its int32 size plus 2 tag bytes, because tag 264 needs
            // two varint bytes. Example: [1, 10, 99] gives 3 + 6 = 9.
            if (giftNumber != null && giftNumber.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < giftNumber.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(giftNumber[i]);
                }
                size += dataSize;
                size += 2 * giftNumber.length;
            }
            if (showInGiftDetail != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(34, showInGiftDetail);
            }
            if (allSend != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(35, allSend);
            }
            if (!getActivitMark2.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(36, getActivitMark2);
            }
            if (!pcGiftImage.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(37, pcGiftImage);
            }
            if (!pcActivityMark.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(38, pcActivityMark);
            }
            if (!pcActivityMark2.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(39, pcActivityMark2);
            }
            if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(40, extraData);
            }
            if (isMaskOn != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(41, isMaskOn);
            }
            if (isCanBuy != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(42, isCanBuy);
            }
            if (!getWay.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(43, getWay);
            }
            if (giftActId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(44, giftActId);
            }
            if (giftUserVip != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(45, giftUserVip);
            }
            return size;
        }

        /**
         * giftNumber accepts 264 (single) and 266 (packed). Other known tags assign one field
         * each.
         */
        @Override
        public JmGiftConfigItem mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        giftId = input.readUInt32();
                        break;
                    }
                    case 16: {
                        categoryId = input.readUInt32();
                        break;
                    }
                    case 26: {
                        imageUrl = input.readString();
                        break;
                    }
                    case 34: {
                        imgSmallAnim = input.readString();
                        break;
                    }
                    case 42: {
                        mutAnimationUrl = input.readString();
                        break;
                    }
                    case 50: {
                        version = input.readString();
                        break;
                    }
                    case 56: {
                        duration = input.readUInt64();
                        break;
                    }
                    case 66: {
                        name = input.readString();
                        break;
                    }
                    case 74: {
                        giftDescription = input.readString();
                        break;
                    }
                    case 80: {
                        price = input.readUInt32();
                        break;
                    }
                    case 88: {
                        giftType = input.readUInt32();
                        break;
                    }
                    case 96: {
                        transfer = input.readUInt32();
                        break;
                    }
                    case 104: {
                        dynamic = input.readUInt32();
                        break;
                    }
                    case 112: {
                        giftWealthLevel = input.readUInt32();
                        break;
                    }
                    case 120: {
                        showInRoom = input.readBool();
                        break;
                    }
                    case 128: {
                        isWeekGift = input.readBool();
                        break;
                    }
                    case 136: {
                        presentType = input.readUInt32();
                        break;
                    }
                    case 144: {
                        type = input.readUInt32();
                        break;
                    }
                    case 154: {
                        getActivitMark = input.readString();
                        break;
                    }
                    case 160: {
                        roomPattron = input.readUInt32();
                        break;
                    }
                    case 168: {
                        sort = input.readUInt32();
                        break;
                    }
                    case 176: {
                        giftDetail = input.readUInt32();
                        break;
                    }
                    case 184: {
                        funType = input.readUInt32();
                        break;
                    }
                    case 194: {
                        funArgs = input.readString();
                        break;
                    }
                    case 202: {
                        roomIds = input.readString();
                        break;
                    }
                    case 210: {
                        roomTips = input.readString();
                        break;
                    }
                    case 216: {
                        classify = input.readSInt32();
                        break;
                    }
                    case 224: {
                        begin = input.readSInt64();
                        break;
                    }
                    case 232: {
                        end = input.readSInt64();
                        break;
                    }
                    case 242: {
                        discountMark = input.readString();
                        break;
                    }
                    case 248: {
                        discountPrice = input.readUInt32();
                        break;
                    }
                    case 256: {
                        boxCountdown = input.readUInt32();
                        break;
                    }
                    // Counts the consecutive tag 264 entries and grows the array once, with
                    // readTag between values.
                    case 264: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 264);
                        int i = giftNumber == null ? 0 : giftNumber.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftNumber, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        giftNumber = newArray;
                        break;
                    }
                    // Packed giftNumber: count the values under a limit, rewind, fill, then pop
                    // the limit so later fields stay readable.
                    case 266: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = giftNumber == null ? 0 : giftNumber.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftNumber, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        giftNumber = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 272: {
                        showInGiftDetail = input.readBool();
                        break;
                    }
                    case 280: {
                        allSend = input.readBool();
                        break;
                    }
                    case 290: {
                        getActivitMark2 = input.readString();
                        break;
                    }
                    case 298: {
                        pcGiftImage = input.readString();
                        break;
                    }
                    case 306: {
                        pcActivityMark = input.readString();
                        break;
                    }
                    case 314: {
                        pcActivityMark2 = input.readString();
                        break;
                    }
                    case 322: {
                        extraData = input.readBytes();
                        break;
                    }
                    case 328: {
                        isMaskOn = input.readBool();
                        break;
                    }
                    case 336: {
                        isCanBuy = input.readBool();
                        break;
                    }
                    case 346: {
                        getWay = input.readString();
                        break;
                    }
                    case 352: {
                        giftActId = input.readInt32();
                        break;
                    }
                    case 360: {
                        giftUserVip = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmGiftConfigItem parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftConfigItem(), data);
        }

        public static JmGiftConfigItem parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmGiftConfigItem().mergeFrom(input);
        }
    }

  /**
   * Four fields: sint64 playerId, uint32 giftId and amount, and uint64 gold.
   */
  public static final class JmGiftShow extends
      com.google.protobuf.nano.MessageNano {

    private static volatile JmGiftShow[] _emptyArray;
    public static JmGiftShow[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftShow[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1, sint64
    public long playerId;

    // field 2, uint32
    public int giftId;

    // field 3, uint32
    public int amount;

    // field 4, uint64
    public long gold;

    public JmGiftShow() {
      clear();
    }

    /**
     * All four fields are reset to 0, so a default instance writes nothing.
     */
    public JmGiftShow clear() {
      playerId = 0L;
      giftId = 0;
      amount = 0;
      gold = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.playerId != 0L) {
        output.writeSInt64(1, this.playerId);
      }
      if (this.giftId != 0) {
        output.writeUInt32(2, this.giftId);
      }
      if (this.amount != 0) {
        output.writeUInt32(3, this.amount);
      }
      if (this.gold != 0L) {
        output.writeUInt64(4, this.gold);
      }
      super.writeTo(output);
    }

    /**
     * Example: playerId 1, giftId 2, amount 3 and gold 500 give 2 + 2 + 2 + 3 = 9 bytes. 500 needs
     * two varint bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeSInt64Size(1, this.playerId);
      }
      if (this.giftId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(2, this.giftId);
      }
      if (this.amount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, this.amount);
      }
      if (this.gold != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(4, this.gold);
      }
      return size;
    }

    /**
     * Tags 8, 16, 24 and 32 map to fields 1 to 4. Unknown tags are skipped.
     */
    @Override
    public JmGiftShow mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.playerId = input.readSInt64();
            break;
          }
          case 16: {
            this.giftId = input.readUInt32();
            break;
          }
          case 24: {
            this.amount = input.readUInt32();
            break;
          }
          case 32: {
            this.gold = input.readUInt64();
            break;
          }
        }
      }
    }

    public static JmGiftShow parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmGiftShow(), data);
    }

    public static JmGiftShow parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmGiftShow().mergeFrom(input);
    }
  }
}
