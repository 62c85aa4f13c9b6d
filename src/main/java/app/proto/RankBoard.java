/*
 * Protobuf-nano message for a ranking board: six strings, two int32 values and a repeated list of
 * GiftRankItem messages as field 5. parseFrom builds a fresh instance and fills it from a byte
 * array, and mergeFrom dispatches each tag through nested comparisons, appending list entries and
 * filtering rankType to an accepted range. computeSerializedSize and writeTo visit fields 1 to 9
 * in the same order and skip defaults and null list elements. getEmptyArray lazily creates one
 * shared zero-length array under the library's lock.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RankBoard
        extends MessageNano {
    /**
     * Shared zero-length array; it is volatile so that a thread which sees it non-null also sees
     * the fully constructed array after double-checked initialisation.
     */
    public static volatile RankBoard[] _emptyArray;
    public String bgImage;
    public String msg;
    public int num;
    public String rankIcon;
    public GiftRankItem[] rankList;
    public String rankName;
    public int rankType;
    public String router;
    public String title;

    public RankBoard() {
        reset();
    }

    public static RankBoard[] getEmptyArray() {
        // Double-checked: the unlocked test avoids taking the lock once the array exists, and the
        // second test inside the lock stops two threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RankBoard[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RankBoard parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parse errors from the byte array are reported as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RankBoard(), data);
    }

    public RankBoard reset() {
        this.rankName = "";
        this.rankIcon = "";
        this.num = 0;
        this.router = "";
        // The list starts as GiftRankItem's shared empty array, not null; mergeFrom still treats a
        // null list as length 0.
        this.rankList = GiftRankItem.emptyArray();
        this.rankType = 0;
        this.title = "";
        this.msg = "";
        this.bgImage = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RankBoard mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        for (; ; ) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags follow field << 3 | wire type: 10, 18, 34, 58, 66 and 74 are string fields 1,
            // 2, 4, 7, 8 and 9, 42 is the message list field 5, and 24 and 48 are varint fields 3
            // and 6.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 48) {
                                    if (tag != 58) {
                                        if (tag != 66) {
                                            if (tag != 74) {
                                                // A false result breaks out of the loop, and the
                                                // method then returns the fields read so far.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    break;
                                                }
                                            } else {
                                                this.bgImage = input.readString();
                                            }
                                        } else {
                                            this.msg = input.readString();
                                        }
                                    } else {
                                        this.title = input.readString();
                                    }
                                } else {
                                    // rankType accepts only 0 to 12; e.g. 13 or -1 is dropped and
                                    // the previous value stays.
                                    int value = input.readInt32();
                                    switch (value) {
                                        default:
                                            break;
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                            this.rankType = value;
                                    }
                                }
                            } else {
                                // Counts the consecutive tag-42 entries ahead without consuming
                                // them; with 1 existing item and 2 on the wire, newList gets 3
                                // slots, with slot 0 copied and slots 1 and 2 parsed.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                                GiftRankItem[] oldList = this.rankList;
                                int length = oldList == null ? 0 : oldList.length;
                                GiftRankItem[] newList = new GiftRankItem[(arrayLength + length)];
                                if (length != 0) {
                                    System.arraycopy(oldList, 0, newList, 0, length);
                                }
                                while (length < newList.length - 1) {
                                    newList[length] = new GiftRankItem();
                                    input.readMessage(newList[length]);
                                    // Consumes the tag 42 in front of the next entry; the final
                                    // entry skips this, so the outer loop reads the tag after the
                                    // run.
                                    input.readTag();
                                    length++;
                                }
                                newList[length] = new GiftRankItem();
                                input.readMessage(newList[length]);
                                this.rankList = newList;
                            }
                        } else {
                            this.router = input.readString();
                        }
                    } else {
                        this.num = input.readInt32();
                    }
                } else {
                    this.rankIcon = input.readString();
                }
            } else {
                this.rankName = input.readString();
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.rankName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rankName);
        }
        if (!this.rankIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.rankIcon);
        }
        // num has no range check and is omitted only when 0; a negative num takes 10 varint bytes.
        int num = this.num;
        if (num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, num);
        }
        if (!this.router.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.router);
        }
        GiftRankItem[] rankList = this.rankList;
        // Null slots are left out of both the size and the output, so a list with gaps serializes
        // as a shorter list.
        if (rankList != null && rankList.length > 0) {
            int i = 0;
            while (true) {
                GiftRankItem[] currentList = this.rankList;
                if (i >= currentList.length) {
                    break;
                }
                GiftRankItem element = currentList[i];
                if (element != null) {
                    // Each non-null entry counts as a separate length-delimited field 5 record.
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
                i++;
            }
        }
        int rankType = this.rankType;
        if (rankType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, rankType);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.msg);
        }
        // Conditions here must stay in step with writeTo below so that the cached size equals the
        // bytes written.
        return !this.bgImage.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(9, this.bgImage) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.rankName.equals("")) {
            output.writeString(1, this.rankName);
        }
        if (!this.rankIcon.equals("")) {
            output.writeString(2, this.rankIcon);
        }
        int num = this.num;
        if (num != 0) {
            output.writeInt32(3, num);
        }
        if (!this.router.equals("")) {
            output.writeString(4, this.router);
        }
        // Entries are written in array order, one field 5 record each; readers rebuild the list by
        // appending in the same order.
        GiftRankItem[] rankList = this.rankList;
        if (rankList != null && rankList.length > 0) {
            int i = 0;
            while (true) {
                GiftRankItem[] currentList = this.rankList;
                if (i >= currentList.length) {
                    break;
                }
                GiftRankItem element = currentList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
                i++;
            }
        }
        int rankType = this.rankType;
        if (rankType != 0) {
            output.writeInt32(6, rankType);
        }
        if (!this.title.equals("")) {
            output.writeString(7, this.title);
        }
        if (!this.msg.equals("")) {
            output.writeString(8, this.msg);
        }
        if (!this.bgImage.equals("")) {
            output.writeString(9, this.bgImage);
        }
        super.writeTo(output);
    }
}
