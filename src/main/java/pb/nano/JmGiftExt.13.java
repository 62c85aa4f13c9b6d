package pb.nano;

public interface JmGiftExt {


  public static final class JmGiftShow extends
      com.google.protobuf.nano.MessageNano {

    private static volatile JmGiftShow[] _emptyArray;
    public static JmGiftShow[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Rechecked under the lock so only one shared empty array is created.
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

    public JmGiftShow clear() {
      playerId = 0L;
      giftId = 0;
      amount = 0;
      gold = 0L;
      // -1 marks the cached size stale.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero values are not written, so after parsing, zero and absent look the same.
      if (this.playerId != 0L) {
        // Zigzag keeps small negative ids short: -1 encodes as 1.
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

    @Override
    public int computeSerializedSize() {
      // Must skip the same zero fields as writeTo, or size and written bytes disagree.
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

    @Override
    public JmGiftShow mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fields absent from the input keep their current values.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped; a false result (an end-group tag) ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag is field number times 8 plus wire type 0 (varint), so 8, 16, 24 and 32 are fields
          // 1 to 4.
          case 8: {
            this.playerId = input.readSInt64();
            break;
          }
          case 16: {
            // Values above 2147483647 read as negative ints.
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
