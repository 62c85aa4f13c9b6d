package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

@SuppressWarnings("all")
public interface JmIndexExt {

  /**
   * Request carrying one ZigZag-encoded 64-bit field. A playerId of 0 is never written, so it
   * reads back as 0 after an empty or missing field.
   */
  final class JmYoungModelReq extends MessageNano {

    public long playerId;
    /**
     * volatile together with the second null check under the shared lock means at most one empty
     * array is created. Readers on other threads see it fully built.
     */
    private static volatile JmYoungModelReq[] _emptyArray;
    public static JmYoungModelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmYoungModelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmYoungModelReq() {
      clear();
    }

    public JmYoungModelReq clear() {

      playerId = 0L;
      // -1 marks the serialized size as not yet computed, so a stale size is never reused after
      // clear().
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (playerId != 0L) {
        // ZigZag keeps small negatives short. For example, -1 encodes as 1 and 1 as 2, so either
        // takes one tag byte plus one value byte: 2 bytes. As plain int64, -1 would need 11.
        size += CodedOutputByteBufferNano
            .computeSInt64Size(1, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (playerId != 0L) {
        output.writeSInt64(1, playerId);
      }
      // Own fields are written first. The base MessageNano adds nothing, matching the size counted
      // from super.computeSerializedSize().
      super.writeTo(output);
    }

    @Override
    public JmYoungModelReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input. An empty byte array therefore yields a message
          // holding only the values set by clear().
          case 0:
            return this;
          default: {
            // Fields with unrecognised tags are skipped and not kept. False comes back only for an
            // end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is (1 << 3) | 0: field 1, varint wire type. The value is ZigZag decoded, so the
          // sender must use sint64 too. A plain int64 writer would make 1 arrive as -1.
          case 8: {
            playerId = input.readSInt64();
            break;
          }
        }
      }
    }

    public static JmYoungModelReq parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses into a fresh instance. Truncated or malformed data raises
      // InvalidProtocolBufferNanoException instead of returning a partial message.
      return MessageNano.mergeFrom(new JmYoungModelReq(), data);
    }

    public static JmYoungModelReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads until end of input or an end-group tag. The stream must be limited to this message's
      // bytes, or following data is merged in.
      return new JmYoungModelReq().mergeFrom(input);
    }
  }

  /**
   * Fields equal to their defaults ("", false, 0) are not written. A receiver cannot tell an unset
   * field from one set to its default.
   */
  final class JmYoungModel extends MessageNano {

    public String msg;
    public boolean isPwd;
    public boolean isOpen;
    public int onlineTime;
    public int dayMaxTime;
    public String startTime;
    public String endTime;
    public boolean isLimitTime;
    private static volatile JmYoungModel[] _emptyArray;
    public static JmYoungModel[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmYoungModel[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmYoungModel() {
      clear();
    }

    public JmYoungModel clear() {

      msg = "";
      isPwd = false;
      isOpen = false;
      onlineTime = 0;
      dayMaxTime = 0;
      startTime = "";
      endTime = "";
      isLimitTime = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Each skip condition here must match writeTo exactly. A parent writing this as a nested
     * message uses this size as its length prefix.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      // msg, startTime and endTime must not be null here or in writeTo, or equals throws
      // NullPointerException. Size example: msg "abc" costs 1 tag byte, 1 length byte and 3 data
      // bytes, 5 bytes in all.
      if (!msg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, msg);
      }
      if (isPwd != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, isPwd);
      }
      if (isOpen != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, isOpen);
      }
      if (onlineTime != 0) {
        // A negative int32 is sign-extended to 64 bits and takes 10 bytes plus the tag. A value
        // from 0 to 127 takes 1.
        size += CodedOutputByteBufferNano
            .computeInt32Size(4, onlineTime);
      }
      if (dayMaxTime != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(5, dayMaxTime);
      }
      if (!startTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, startTime);
      }
      if (!endTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, endTime);
      }
      if (isLimitTime != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, isLimitTime);
      }
      return size;
    }

    /**
     * Fields are written in field-number order, the same order computeSerializedSize counts them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!msg.equals("")) {
        output.writeString(1, msg);
      }
      if (isPwd != false) {
        output.writeBool(2, isPwd);
      }
      if (isOpen != false) {
        output.writeBool(3, isOpen);
      }
      if (onlineTime != 0) {
        output.writeInt32(4, onlineTime);
      }
      if (dayMaxTime != 0) {
        output.writeInt32(5, dayMaxTime);
      }
      if (!startTime.equals("")) {
        output.writeString(6, startTime);
      }
      if (!endTime.equals("")) {
        output.writeString(7, endTime);
      }
      if (isLimitTime != false) {
        output.writeBool(8, isLimitTime);
      }
      super.writeTo(output);
    }

    @Override
    public JmYoungModel mergeFrom(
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
          // Tag 10 is (1 << 3) | 2: field 1, length-delimited.
          case 10: {
            msg = input.readString();
            break;
          }
          case 16: {
            isPwd = input.readBool();
            break;
          }
          case 24: {
            isOpen = input.readBool();
            break;
          }
          case 32: {
            onlineTime = input.readInt32();
            break;
          }
          case 40: {
            dayMaxTime = input.readInt32();
            break;
          }
          // Tag 50 is (6 << 3) | 2: field 6, length-delimited.
          case 50: {
            startTime = input.readString();
            break;
          }
          // Tag 58 is (7 << 3) | 2: field 7, length-delimited.
          case 58: {
            endTime = input.readString();
            break;
          }
          // Tag 64 is (8 << 3) | 0: field 8, varint.
          case 64: {
            isLimitTime = input.readBool();
            break;
          }
        }
      }
    }

    public static JmYoungModel parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmYoungModel(), data);
    }

    public static JmYoungModel parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmYoungModel().mergeFrom(input);
    }
  }

  /**
   * Response wrapping one optional JmYoungModel. A null model writes nothing, and parsing leaves
   * it null unless field 1 is present.
   */
  final class JmYoungModelRes extends MessageNano {

    public JmYoungModel model;
    private static volatile JmYoungModelRes[] _emptyArray;
    public static JmYoungModelRes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmYoungModelRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmYoungModelRes() {
      clear();
    }

    public JmYoungModelRes clear() {

      // A nested message defaults to null, not an empty instance, so callers must check model
      // before use.
      model = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      // A non-null model is written even when all its own fields are defaults. It then costs 2
      // bytes: tag plus a zero length.
      if (model != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, model);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (model != null) {
        output.writeMessage(1, model);
      }
      super.writeTo(output);
    }

    @Override
    public JmYoungModelRes mergeFrom(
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
          case 10: {
            // A second occurrence of field 1 merges into the existing model instead of replacing
            // it. Later scalar fields overwrite and strings replace.
            if (model == null) {
              model = new JmYoungModel();
            }
            input.readMessage(model);
            break;
          }
        }
      }
    }

    public static JmYoungModelRes parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmYoungModelRes(), data);
    }

    public static JmYoungModelRes parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmYoungModelRes().mergeFrom(input);
    }
  }

  /**
   * Same wire layout as JmYoungModelReq: one sint64 playerId in field 1. Bytes of either type
   * parse as the other.
   */
  final class JmGetYoungModelReq extends MessageNano {

    public long playerId;
    private static volatile JmGetYoungModelReq[] _emptyArray;
    public static JmGetYoungModelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGetYoungModelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGetYoungModelReq() {
      clear();
    }

    public JmGetYoungModelReq clear() {

      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (playerId != 0L) {
        size += CodedOutputByteBufferNano
            .computeSInt64Size(1, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (playerId != 0L) {
        output.writeSInt64(1, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmGetYoungModelReq mergeFrom(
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
            playerId = input.readSInt64();
            break;
          }
        }
      }
    }

    public static JmGetYoungModelReq parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGetYoungModelReq(), data);
    }

    public static JmGetYoungModelReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmGetYoungModelReq().mergeFrom(input);
    }
  }

  /**
   * Message with no fields. It serializes to zero bytes and every incoming field is skipped.
   */
  final class JmLoadClickRes extends MessageNano {

    private static volatile JmLoadClickRes[] _emptyArray;
    public static JmLoadClickRes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmLoadClickRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmLoadClickRes() {
      clear();
    }

    public JmLoadClickRes clear() {

      cachedSize = -1;
      return this;
    }

    @Override
    public JmLoadClickRes mergeFrom(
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
        }
      }
    }

    public static JmLoadClickRes parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmLoadClickRes(), data);
    }

    public static JmLoadClickRes parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmLoadClickRes().mergeFrom(input);
    }
  }

  /**
   * Request with an enum-like type limited to 0..3 on read, and a boolean flag.
   */
  final class JmLoadClickRep extends MessageNano {

    public int type;
    public boolean isLoad;
    private static volatile JmLoadClickRep[] _emptyArray;
    public static JmLoadClickRep[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmLoadClickRep[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmLoadClickRep() {
      clear();
    }

    public JmLoadClickRep clear() {

      type = 0;
      isLoad = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      }
      if (isLoad != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, isLoad);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (type != 0) {
        output.writeInt32(1, type);
      }
      if (isLoad != false) {
        output.writeBool(2, isLoad);
      }
      super.writeTo(output);
    }

    @Override
    public JmLoadClickRep mergeFrom(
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
            int value = input.readInt32();
            // Unknown enum values are ignored
            switch (value) {
              // Only 0 through 3 are stored. Any other number is read and dropped, not kept as an
              // unknown field, and type keeps its previous value (0 after clear()).
              case 0:
              case 1:
              case 2:
              case 3:
                type = value;
                break;
            }
            break;
          }
          case 16: {
            isLoad = input.readBool();
            break;
          }
        }
      }
    }

    public static JmLoadClickRep parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmLoadClickRep(), data);
    }

    public static JmLoadClickRep parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmLoadClickRep().mergeFrom(input);
    }
  }

  /**
   * Both ids use ZigZag encoding: giftId is field 1 (tag 8), playerId field 2 (tag 16).
   */
  final class JmGetGiftRankReq extends MessageNano {

    public long giftId;
    public long playerId;
    private static volatile JmGetGiftRankReq[] _emptyArray;
    public static JmGetGiftRankReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGetGiftRankReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGetGiftRankReq() {
      clear();
    }

    public JmGetGiftRankReq clear() {

      giftId = 0L;
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (giftId != 0L) {
        size += CodedOutputByteBufferNano
            .computeSInt64Size(1, giftId);
      }
      if (playerId != 0L) {
        size += CodedOutputByteBufferNano
            .computeSInt64Size(2, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (giftId != 0L) {
        output.writeSInt64(1, giftId);
      }
      if (playerId != 0L) {
        output.writeSInt64(2, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmGetGiftRankReq mergeFrom(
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
            giftId = input.readSInt64();
            break;
          }
          case 16: {
            playerId = input.readSInt64();
            break;
          }
        }
      }
    }

    public static JmGetGiftRankReq parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGetGiftRankReq(), data);
    }

    public static JmGetGiftRankReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmGetGiftRankReq().mergeFrom(input);
    }
  }

  /**
   * Response wrapping one optional JmRankDetail. Null means absent, both when written and after
   * parsing.
   */
  final class JmGetGiftRankRes extends MessageNano {

    public JmRankDetail giftRank;
    private static volatile JmGetGiftRankRes[] _emptyArray;
    public static JmGetGiftRankRes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGetGiftRankRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGetGiftRankRes() {
      clear();
    }

    public JmGetGiftRankRes clear() {

      giftRank = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (giftRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, giftRank);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (giftRank != null) {
        output.writeMessage(1, giftRank);
      }
      super.writeTo(output);
    }

    @Override
    public JmGetGiftRankRes mergeFrom(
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
          case 10: {
            // Same merge rule as model: repeated field 1 data is merged into the one giftRank
            // instance.
            if (giftRank == null) {
              giftRank = new JmRankDetail();
            }
            input.readMessage(giftRank);
            break;
          }
        }
      }
    }

    public static JmGetGiftRankRes parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGetGiftRankRes(), data);
    }

    public static JmGetGiftRankRes parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmGetGiftRankRes().mergeFrom(input);
    }
  }
}
