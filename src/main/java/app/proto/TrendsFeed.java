/*
 * Pairs one feed post with the users who liked it as a protobuf nano message. mergeFrom merges
 * into an existing trends object rather than replacing it, and appends each liker as a fresh
 * UserInfo2. computeSerializedSize and writeTo emit the post as field 1 and each non-null liker as
 * a separate field-2 entry.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendsFeed extends MessageNano {
  public FeedPost trends;
  public UserInfo2[] likers;

  public TrendsFeed() {
    clear();
  }

  public TrendsFeed clear() {
    trends = null;
    likers = UserInfo2.getEmptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public TrendsFeed mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // An already set post is reused, so fields from a later occurrence merge into it instead
          // of discarding the earlier ones.
          if (trends == null) {
            trends = new FeedPost();
          }
          input.readMessage(trends);
          break;
        }
        case 18: {
          // Counts the run of consecutive field-2 entries so the array grows once. Old likers stay
          // in front and the new ones are appended after them. Every entry but the last is
          // followed by consuming its repeated tag.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = likers == null ? 0 : likers.length;
          UserInfo2[] newArray = new UserInfo2[i + arrayLength];
          if (i != 0) {
            System.arraycopy(likers, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserInfo2();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new UserInfo2();
          input.readMessage(newArray[i]);
          likers = newArray;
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
    if (trends != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, trends);
    }
    // computeMessageSize counts the tag, length prefix and body of each liker. Null entries are
    // skipped here and in writeTo, so the size and the output agree.
    if (likers != null && likers.length > 0) {
      for (int i = 0; i < likers.length; i++) {
        UserInfo2 element = likers[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    if (trends != null) {
      output.writeMessage(1, trends);
    }
    if (likers != null && likers.length > 0) {
      for (int i = 0; i < likers.length; i++) {
        UserInfo2 element = likers[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }
}
