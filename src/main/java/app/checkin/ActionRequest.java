/*
 * Holds an action code and a player id as a protobuf-nano message, using field numbers 1 and 2.
 * Fields left at zero are not written, so a reader that finds them absent keeps the zero set by
 * reset.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActionRequest extends MessageNano {

  /**
   * These are the allowed values of action, and mergeFrom accepts only these four codes from the
   * wire.
   */
  public static final int Action_NONE = 0;
  public static final int Action_CLEAR_DAILY_CHECKIN_NOTIFY = 1;
  public static final int Action_CLEAR_DEVICE_REWARD_RECORD = 2;
  public static final int Action_CLEAR_RAMADAN = 3;
  public int action;
  public long playerId;

  public ActionRequest() {
    reset();
  }
  public ActionRequest reset() {
    action = 0;
    playerId = 0L;
    // Setting -1 marks the cached size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public ActionRequest mergeFrom(
        CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Skips a field with an unrecognised tag; false means an end-group tag was read, which
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {

          int value = input.readInt32();
          // Codes outside 0 to 3 are dropped, so a wire value of 7 leaves action at whatever it
          // held before.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              action = value;
              break;
          }
          break;
        }
        case 16: {
          playerId = input.readInt64();
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (action != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, action);
    }
    if (playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (action != 0) {
      output.writeInt32(1, action);
    }
    if (playerId != 0L) {
      output.writeInt64(2, playerId);
    }
    super.writeTo(output);
  }
}
