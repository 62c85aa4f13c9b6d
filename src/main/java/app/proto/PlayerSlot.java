/*
 * Records a player's slot as three protobuf nano fields: group type, player id and index.
 * mergeFrom reads them by tag until the input ends. computeSerializedSize and writeTo emit only
 * non-default fields, in field order, and must agree for the cached size to be correct.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerSlot extends MessageNano {
  public int playerGroupType;
  public long playerId;
  public int index;

  public PlayerSlot() {
    clear();
  }

  public PlayerSlot clear() {
    playerGroupType = 0;
    playerId = 0L;
    index = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public PlayerSlot mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int value = input.readInt32();
          // Only group types 0, 1 and 2 are stored. Other values are consumed and ignored, keeping
          // whatever playerGroupType held before.
          switch (value) {
            case 0:
            case 1:
            case 2:
              playerGroupType = value;
              break;
          }
          break;
        }
        // Tag 16 is field 2 as a varint, and 24 is field 3.
        case 16: {
          playerId = input.readInt64();
          break;
        }
        case 24: {
          index = input.readInt32();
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

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (playerGroupType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, playerGroupType);
    }
    // Non-zero ids are sized as int64 varints, so a negative id takes ten value bytes plus one tag
    // byte.
    if (playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
    }
    if (index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, index);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (playerGroupType != 0) {
      output.writeInt32(1, playerGroupType);
    }
    if (playerId != 0L) {
      output.writeInt64(2, playerId);
    }
    if (index != 0) {
      output.writeInt32(3, index);
    }
    super.writeTo(output);
  }
}
