package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/*
 * Nested protobuf nano message types. Vote configuration messages:
 * vote awards, vote lists, and the vote container that groups them.
 */
public interface JmActivityCommon {

  public static final class JmConfVoteAward extends
      MessageNano {
    private static volatile JmConfVoteAward[] _emptyArray;
    /**
     * A single zero-length array is shared by all callers, since it holds nothing that can change.
     * The volatile field and second null check keep two threads from each publishing one.
     */
    public static JmConfVoteAward[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmConfVoteAward[0];
          }
        }
      }
      return _emptyArray;
    }

    public int id;

    public int actId;

    public String name;

    public int[] relId;

    public int num;

    public JmConfVoteAward() {
      clear();
    }

    public JmConfVoteAward clear() {
      id = 0;
      actId = 0;
      name = "";
      relId = WireFormatNano.EMPTY_INT_ARRAY;
      num = 0;
      // -1 marks the cached size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero, empty string and empty array are not written. A reader cannot tell a field set to
      // its default from one that was never set.
      if (id != 0) {
        output.writeInt32(1, id);
      }
      if (actId != 0) {
        output.writeInt32(2, actId);
      }
      // name must not be null here, or equals throws NullPointerException. clear() sets it to "".
      if (!name.equals("")) {
        output.writeString(3, name);
      }
      if (relId != null && relId.length > 0) {
        for (int i = 0; i < relId.length; i++) {
          output.writeInt32(4, relId[i]);
        }
      }
      if (num != 0) {
        output.writeInt32(5, num);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Every condition must match writeTo exactly. Otherwise the size used for a length prefix
      // disagrees with the bytes written.
      if (id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, id);
      }
      if (actId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, actId);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, name);
      }
      if (relId != null && relId.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < relId.length; i++) {
          // A negative int32 is sign-extended and takes 10 bytes here.
          dataSize += CodedOutputByteBufferNano
            .computeInt32SizeNoTag(relId[i]);
        }
        size += dataSize;
        // One tag byte per element, because tag 32 fits in a single varint byte. Example: relId
        // {1, 300} gives data 1 + 2 = 3 plus 2 tag bytes, 5 bytes in all.
        size += 1 * relId.length;
      }
      if (num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, num);
      }
      return size;
    }

    @Override
    public JmConfVoteAward mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped. parseUnknownField returns false on an end-group tag, which
            // ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag = (field << 3) | wire type. 8 is field 1 varint, and 26 is field 3
          // length-delimited.
          case 8: {
            id = input.readInt32();
            break;
          }
          case 16: {
            actId = input.readInt32();
            break;
          }
          case 26: {
            name = input.readString();
            break;
          }
          case 32: {
            // Field 4 unpacked: tag 32 is (4 << 3) | 0. The look-ahead counts how many consecutive
            // tag-32 entries follow, so the array grows once rather than per element.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 32);
            // Values are appended after any relId already present, so merging into a filled
            // message extends the array instead of replacing it.
            int i = relId == null ? 0 : relId.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(relId, 0, newArray, 0, i);
            }
            // Each element but the last reads its value and then the next tag, which the
            // look-ahead already showed to be 32. The last element leaves the following tag for
            // the outer readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            relId = newArray;
            break;
          }
          // Field 4 packed: tag 34 is (4 << 3) | 2. It is accepted on input, although writeTo
          // always emits the unpacked form.
          case 34: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            // Varints have no fixed width, so the values are counted in a first pass up to the
            // limit. The reader then rewinds and reads them a second time into the sized array.
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = relId == null ? 0 : relId.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(relId, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            relId = newArray;
            // Restores the outer limit. Without it the rest of the message would be cut off at the
            // end of the packed block.
            input.popLimit(limit);
            break;
          }
          case 40: {
            num = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmConfVoteAward parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Reads a whole byte array into a fresh message. Fields missing from the data keep the
      // defaults set by clear().
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmConfVoteAward(), data);
    }

    public static JmConfVoteAward parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmConfVoteAward().mergeFrom(input);
    }
  }

  public static final class JmConfVoteList extends
      MessageNano {
    private static volatile JmConfVoteList[] _emptyArray;
    public static JmConfVoteList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmConfVoteList[0];
          }
        }
      }
      return _emptyArray;
    }

    public int id;

    public int relId;

    public String name;

    public int type;

    public int voteCate;

    public int byVoterNum;

    public int rateEachNum;

    public int voteNum;

    public long startTime;

    public long endTime;

    public JmConfVoteList() {
      clear();
    }

    public JmConfVoteList clear() {
      id = 0;
      relId = 0;
      name = "";
      type = 0;
      voteCate = 0;
      byVoterNum = 0;
      rateEachNum = 0;
      voteNum = 0;
      startTime = 0L;
      endTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (id != 0) {
        output.writeInt32(1, id);
      }
      if (relId != 0) {
        output.writeInt32(2, relId);
      }
      if (!name.equals("")) {
        output.writeString(3, name);
      }
      if (type != 0) {
        output.writeInt32(4, type);
      }
      if (voteCate != 0) {
        output.writeInt32(5, voteCate);
      }
      if (byVoterNum != 0) {
        output.writeInt32(6, byVoterNum);
      }
      // Field number 7 is not used. A tag 56 on input falls to the default branch and is skipped.
      if (rateEachNum != 0) {
        output.writeInt32(8, rateEachNum);
      }
      if (voteNum != 0) {
        output.writeInt32(9, voteNum);
      }
      if (startTime != 0L) {
        output.writeInt64(10, startTime);
      }
      if (endTime != 0L) {
        output.writeInt64(11, endTime);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, id);
      }
      if (relId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, relId);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, name);
      }
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, type);
      }
      if (voteCate != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, voteCate);
      }
      if (byVoterNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, byVoterNum);
      }
      if (rateEachNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, rateEachNum);
      }
      if (voteNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, voteNum);
      }
      if (startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, startTime);
      }
      if (endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, endTime);
      }
      return size;
    }

    @Override
    public JmConfVoteList mergeFrom(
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
            id = input.readInt32();
            break;
          }
          case 16: {
            relId = input.readInt32();
            break;
          }
          case 26: {
            name = input.readString();
            break;
          }
          case 32: {
            type = input.readInt32();
            break;
          }
          case 40: {
            voteCate = input.readInt32();
            break;
          }
          case 48: {
            byVoterNum = input.readInt32();
            break;
          }
          case 64: {
            rateEachNum = input.readInt32();
            break;
          }
          case 72: {
            voteNum = input.readInt32();
            break;
          }
          // Fields 10 and 11 are int64: tags 80 and 88, read with readInt64.
          case 80: {
            startTime = input.readInt64();
            break;
          }
          case 88: {
            endTime = input.readInt64();
            break;
          }
        }
      }
    }

    public static JmConfVoteList parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmConfVoteList(), data);
    }

    public static JmConfVoteList parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmConfVoteList().mergeFrom(input);
    }
  }

  /**
   * Groups vote lists (field 1) and awards (field 2), each a repeated embedded message.
   */
  public static final class JmConfVote extends
      MessageNano {
    private static volatile JmConfVote[] _emptyArray;
    public static JmConfVote[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmConfVote[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmConfVoteList[] list;

    public JmConfVoteAward[] awards;

    public JmConfVote() {
      clear();
    }

    public JmConfVote clear() {
      // Starts from the shared empty arrays, not null. mergeFrom replaces them with new arrays and
      // never writes into them.
      list = JmConfVoteList.emptyArray();
      awards = JmConfVoteAward.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null entries in either array are left out of the output. computeSerializedSize skips them
      // the same way.
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmConfVoteList element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (awards != null && awards.length > 0) {
        for (int i = 0; i < awards.length; i++) {
          JmConfVoteAward element = awards[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmConfVoteList element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (awards != null && awards.length > 0) {
        for (int i = 0; i < awards.length; i++) {
          JmConfVoteAward element = awards[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public JmConfVote mergeFrom(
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
          // Tag 10 is field 1 length-delimited. Each entry is a new JmConfVoteList appended after
          // the existing ones, and every message but the last also consumes the next tag 10.
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            JmConfVoteList[] newArray =
                new JmConfVoteList[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmConfVoteList();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new JmConfVoteList();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
          // Same scheme for awards under tag 18, field 2 length-delimited.
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = awards == null ? 0 : awards.length;
            JmConfVoteAward[] newArray =
                new JmConfVoteAward[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(awards, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new JmConfVoteAward();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new JmConfVoteAward();
            input.readMessage(newArray[i]);
            awards = newArray;
            break;
          }
        }
      }
    }

    public static JmConfVote parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmConfVote(), data);
    }

    public static JmConfVote parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new JmConfVote().mergeFrom(input);
    }
  }
}
