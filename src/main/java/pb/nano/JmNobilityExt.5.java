package pb.nano;

/**
 * Each message writes only the fields that differ from their cleared defaults. A field set back to
 * zero, false, an empty string or null is absent on the wire and reads back as that default.
 */
public interface JmNobilityExt {

  // 荣耀殿堂请求
  final class JmHallOfFameReq extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Volatile, so the double-checked null test in emptyArray sees a fully built array once
     * another thread has published it.
     */
    private static volatile JmHallOfFameReq[] _emptyArray;
    /**
     * Returns one shared zero-length array, created at most once, that callers can use as a
     * non-null "no items" value.
     */
    public static JmHallOfFameReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmHallOfFameReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // 页码
    public int page;

    public JmHallOfFameReq() {
      // clear sets every field to its default, so a new message serializes to zero bytes of its
      // own.
      clear();
    }

    public JmHallOfFameReq clear() {
      page = 0;
      // -1 marks the cached size as stale, because the values it was computed from have just
      // changed.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // The field conditions here must match writeTo exactly, or the size computed in advance will
      // differ from the bytes actually written.
      int size = super.computeSerializedSize();
      if (page != 0) {
        // Costs the tag byte plus a varint: page 1 takes 2 bytes and page 300 takes 3. A negative
        // page is sign-extended to a 10-byte varint, 11 bytes in all.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, page);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (page != 0) {
        output.writeInt32(1, page);
      }
      super.writeTo(output);
    }

    @Override
    public JmHallOfFameReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tags until the input ends. Fields already set are kept unless a tag overwrites them,
      // so merging into a used instance mixes old and new values.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of the input was reached.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped, so senders with extra fields still parse. A false return
            // ends parsing at an end-group tag.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 is field 1 with the varint wire type (1 << 3 | 0).
          case 8: {
            page = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmHallOfFameReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException if the bytes are truncated or malformed.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmHallOfFameReq(), data);
    }

    public static JmHallOfFameReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // A fresh instance is used, so nothing from an earlier parse carries into the result.
      return new JmHallOfFameReq().mergeFrom(input);
    }
  }

  final class JmHallOfFame extends
      com.google.protobuf.nano.MessageNano {
    private static volatile JmHallOfFame[] _emptyArray;
    public static JmHallOfFame[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmHallOfFame[0];
          }
        }
      }
      return _emptyArray;
    }

    // 用户id
    public long playerId;
    // 昵称
    public String name;
    // 头像
    public String icon;
    // 开通时间戳
    public long joinTimestamp;

    // 贵族时长
    public int joinDays;

    // 贵族ID
    public int nobilityId;

    public JmHallOfFame() {
      clear();
    }

    public JmHallOfFame clear() {
      playerId = 0L;
      name = "";
      icon = "";
      joinTimestamp = 0L;
      joinDays = 0;
      nobilityId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (playerId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, playerId);
      }
      // name and icon must not be null, since equals is called on them here and in writeTo. clear
      // sets them to "" rather than null.
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, name);
      }
      if (!this.icon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, icon);
      }
      if (joinTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, joinTimestamp);
      }
      if (joinDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, joinDays);
      }
      if (nobilityId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, nobilityId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (playerId != 0L) {
        output.writeInt64(1, playerId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, name);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, icon);
      }
      if (joinTimestamp != 0L) {
        output.writeInt64(4, joinTimestamp);
      }
      if (joinDays != 0) {
        output.writeInt32(5, joinDays);
      }
      if (nobilityId != 0) {
        output.writeInt32(6, nobilityId);
      }
      super.writeTo(output);
    }

    @Override
    public JmHallOfFame mergeFrom(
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
            playerId = input.readInt64();
            break;
          }
          // 18 is field 2 with the length-delimited wire type (2 << 3 | 2), and 26 is field 3 the
          // same way.
          case 18: {
            name = input.readString();
            break;
          }
          case 26: {
            icon = input.readString();
            break;
          }
          // 32, 40 and 48 are fields 4, 5 and 6, all varints.
          case 32: {
            joinTimestamp = input.readInt64();
            break;
          }
          case 40: {
            joinDays = input.readInt32();
            break;
          }
          case 48: {
            nobilityId = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmHallOfFame parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmHallOfFame(), data);
    }

    public static JmHallOfFame parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmHallOfFame().mergeFrom(input);
    }
  }

  final class JmRoomNobilityInfo extends
      com.google.protobuf.nano.MessageNano {
    private static volatile JmRoomNobilityInfo[] _emptyArray;
    public static JmRoomNobilityInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmRoomNobilityInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // 用户隐身信息
    public pb.nano.JmCommonExt.JmMaskInfo maskInfo;
    // 开通贵族时间
    public long openNobilityAt;
    // 是否隐身入场
    public boolean isStealthEnter;
    // 是否隐身入座
    public boolean isStealthSit;

    // 贵族ID
    public int nobilityId;
    // 贵族等级
    public int level;

    // 位置信息
    public int chairId;

    public JmRoomNobilityInfo() {
      clear();
    }

    public JmRoomNobilityInfo clear() {
      // null rather than an empty JmMaskInfo, so the field stays off the wire until something
      // assigns it.
      maskInfo = null;
      openNobilityAt = 0L;
      isStealthEnter = false;
      isStealthSit = false;
      nobilityId = 0;
      level = 0;
      chairId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (maskInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, maskInfo);
      }
      if (openNobilityAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, openNobilityAt);
      }
      // false is never written, so a receiver cannot tell false from a sender that left the flag
      // out.
      if (isStealthEnter != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, isStealthEnter);
      }
      if (isStealthSit != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(4, isStealthSit);
      }
      if (nobilityId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, nobilityId);
      }
      if (level != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, level);
      }
      if (chairId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, chairId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (maskInfo != null) {
        output.writeMessage(1, maskInfo);
      }
      if (openNobilityAt != 0L) {
        output.writeInt64(2, openNobilityAt);
      }
      if (isStealthEnter != false) {
        output.writeBool(3, isStealthEnter);
      }
      if (isStealthSit != false) {
        output.writeBool(4, isStealthSit);
      }
      if (nobilityId != 0) {
        output.writeInt32(5, nobilityId);
      }
      if (level != 0) {
        output.writeInt32(6, level);
      }
      if (chairId != 0) {
        output.writeInt32(7, chairId);
      }
      super.writeTo(output);
    }

    @Override
    public JmRoomNobilityInfo mergeFrom(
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
          // 10 is field 1, length-delimited, carrying a nested message.
          case 10: {
            // An existing maskInfo is reused and readMessage merges into it. If field 1 occurs
            // twice, the two copies are combined rather than the later one replacing the first.
            if (maskInfo == null) {
              maskInfo = new pb.nano.JmCommonExt.JmMaskInfo();
            }
            input.readMessage(maskInfo);
            break;
          }
          case 16: {
            openNobilityAt = input.readInt64();
            break;
          }
          // Tags 16 through 56 step by 8 and are fields 2 to 7, all varints.
          case 24: {
            isStealthEnter = input.readBool();
            break;
          }
          case 32: {
            isStealthSit = input.readBool();
            break;
          }
          case 40: {
            nobilityId = input.readInt32();
            break;
          }
          case 48: {
            level = input.readInt32();
            break;
          }
          case 56: {
            chairId = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmRoomNobilityInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmRoomNobilityInfo(), data);
    }

    public static JmRoomNobilityInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmRoomNobilityInfo().mergeFrom(input);
    }
  }

  // 贵族广播
  final class JmNoticeNobility extends
      com.google.protobuf.nano.MessageNano {
    private static volatile JmNoticeNobility[] _emptyArray;
    public static JmNoticeNobility[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmNoticeNobility[0];
          }
        }
      }
      return _emptyArray;
    }

    // 贵族信息
    public JmPlayerNobilityInfo nobilityInfo;

    public pb.nano.JmCommonExt.JmMaskInfo maskInfo;

    public long playerId;

    public JmNoticeNobility() {
      clear();
    }

    public JmNoticeNobility clear() {
      nobilityInfo = null;
      maskInfo = null;
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A set but empty nobilityInfo is still written as a tag and a zero length, 2 bytes. Scalar
      // fields drop their defaults instead.
      if (nobilityInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, nobilityInfo);
      }
      if (maskInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, maskInfo);
      }
      if (playerId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (nobilityInfo != null) {
        output.writeMessage(1, nobilityInfo);
      }
      if (maskInfo != null) {
        output.writeMessage(2, maskInfo);
      }
      if (playerId != 0L) {
        output.writeInt64(3, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmNoticeNobility mergeFrom(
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
          case 10: {
            // As with maskInfo, an existing nested message is merged into, not replaced.
            if (nobilityInfo == null) {
              nobilityInfo = new JmPlayerNobilityInfo();
            }
            input.readMessage(nobilityInfo);
            break;
          }
          // 18 is field 2, a nested JmMaskInfo, and 24 is field 3 as a varint.
          case 18: {
            if (maskInfo == null) {
              maskInfo = new pb.nano.JmCommonExt.JmMaskInfo();
            }
            input.readMessage(maskInfo);
            break;
          }
          case 24: {
            playerId = input.readInt64();
            break;
          }
        }
      }
    }

    public static JmNoticeNobility parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmNoticeNobility(), data);
    }

    public static JmNoticeNobility parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmNoticeNobility().mergeFrom(input);
    }
  }

  // 更新贵族隐身状态的通知
  final class JmNoticeUpdateMask extends
      com.google.protobuf.nano.MessageNano {
    private static volatile JmNoticeUpdateMask[] _emptyArray;
    public static JmNoticeUpdateMask[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmNoticeUpdateMask[0];
          }
        }
      }
      return _emptyArray;
    }

    // 更新后的mask信息
    public pb.nano.JmCommonExt.JmMaskInfo maskInfo;

    public JmNoticeUpdateMask() {
      clear();
    }

    public JmNoticeUpdateMask clear() {
      maskInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (maskInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, maskInfo);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (maskInfo != null) {
        output.writeMessage(1, maskInfo);
      }
      super.writeTo(output);
    }

    @Override
    public JmNoticeUpdateMask mergeFrom(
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
          case 10: {
            if (maskInfo == null) {
              maskInfo = new pb.nano.JmCommonExt.JmMaskInfo();
            }
            input.readMessage(maskInfo);
            break;
          }
        }
      }
    }

    public static JmNoticeUpdateMask parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmNoticeUpdateMask(), data);
    }

    public static JmNoticeUpdateMask parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmNoticeUpdateMask().mergeFrom(input);
    }
  }

  // 更新特权
  final class JmUpdatePrivilege extends
      com.google.protobuf.nano.MessageNano {
    private static volatile JmUpdatePrivilege[] _emptyArray;
    public static JmUpdatePrivilege[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmUpdatePrivilege[0];
          }
        }
      }
      return _emptyArray;
    }

    // 特权id
    public int privilegeId;
    // 状态 开True 关False
    public boolean status;
    // 特权人id
    public long playerId;

    public JmUpdatePrivilege() {
      clear();
    }

    public JmUpdatePrivilege clear() {
      privilegeId = 0;
      status = false;
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (privilegeId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, privilegeId);
      }
      // Because false is skipped, an update that turns a privilege off carries only privilegeId
      // and playerId. A missing status reads back as false.
      if (status != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, status);
      }
      if (playerId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (privilegeId != 0) {
        output.writeInt32(1, privilegeId);
      }
      if (status != false) {
        output.writeBool(2, status);
      }
      if (playerId != 0L) {
        output.writeInt64(3, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmUpdatePrivilege mergeFrom(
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
          // 8, 16 and 24 are fields 1, 2 and 3, all varints. A true status is written as the
          // single byte 1.
          case 8: {
            privilegeId = input.readInt32();
            break;
          }
          case 16: {
            status = input.readBool();
            break;
          }
          case 24: {
            playerId = input.readInt64();
            break;
          }
        }
      }
    }

    public static JmUpdatePrivilege parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmUpdatePrivilege(), data);
    }

    public static JmUpdatePrivilege parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmUpdatePrivilege().mergeFrom(input);
    }
  }


}
