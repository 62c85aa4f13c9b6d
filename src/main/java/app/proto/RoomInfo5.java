/*
 * Holds one room record as a protobuf-nano message with 44 numbered fields and converts it to and
 * from the protobuf wire format. The constructor calls clear(), which puts every field at its wire
 * default. mergeFrom reads tag/value pairs until the input ends and fills the matching fields.
 * computeSerializedSize predicts the encoded byte count, and writeTo emits the same fields in
 * ascending field order, so those two must skip and encode each field identically. Default values
 * are never written, so a freshly cleared message encodes to zero bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomInfo5 extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray(); volatile so the double-checked read
     * in emptyArray sees a fully published array.
     */
    public static volatile RoomInfo5[] _emptyArray;
    public long coverFrameOverTime;
    /**
     * Repeated field 26; mergeFrom grows it by appending, and null elements are skipped when
     * sizing and writing.
     */
    public DecorateInfo[] roomDecorate;
    public long ownerId;
    public long lastTime;
    public long roomId;
    public String copywriting;
    public boolean isTop;
    /**
     * Field 22; mergeFrom only stores 0, 1 or 2 and discards any other value read from the wire,
     * keeping the previous one.
     */
    public int sex;
    /**
     * Field 28 nested message; null means absent and nothing is written for it.
     */
    public UserProfile host;
    /**
     * Field 30, ZigZag-encoded sint32 on the wire.
     */
    public int redNum;
    public int heat;
    public String playGameName;
    public int gameId;
    public ContentCard videoInfo;
    public int roomPattern;
    /**
     * Field 4, ZigZag-encoded sint64, so negative values stay short on the wire.
     */
    public long id2;
    public String label;
    public String coverPic;
    /**
     * Field 1, plain int64: a negative value takes the full ten varint bytes.
     */
    public long id;
    public long fans;
    public PlayerInfo[] roomPlayerList;
    /**
     * Field 40, repeated string; each element is written as its own tagged entry.
     */
    public String[] roomOwnerInterestTag;
    public int highQualityOnlineNum;
    public long shortId;
    /**
     * Field 3; as with sex, only 0 to 2 survive parsing.
     */
    public int type;
    public int pattern;
    public int index;
    public boolean isPkRoom;
    public String icon;
    public String recommendWord;
    public String detailsImg;
    public NamedImage roomIndexTag;
    public String mp3Name;
    public boolean isRoomOwnerOnline;
    public int chairs;
    public String coverPicHd;
    public int category;
    public int flags;
    /**
     * Field 20; repeated occurrences on the wire merge into the same instance rather than
     * replacing it.
     */
    public RoomNotice tips;
    public long rank;
    public String name;
    public String coverFrame;
    public int onlineNum;
    /**
     * Field 8; written only when true.
     */
    public boolean hasPasswd;

    /**
     * Delegates to clear() so every string is "" and every array is empty instead of null, which
     * the equals("") checks in computeSerializedSize and writeTo rely on.
     */
    public RoomInfo5() {
        clear();
    }

    /**
     * Returns one shared empty array using double-checked locking on the library-wide lock: the
     * outer null check avoids locking after the first call, and the inner one stops two threads
     * that both saw null from creating separate arrays.
     */
    public static RoomInfo5[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomInfo5[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Resets every field to its wire default (zero, false, "", empty array or null) and returns
     * this so calls can chain; these defaults are exactly the values the writer skips.
     */
    public RoomInfo5 clear() {
        id = 0;
        index = 0;
        type = 0;
        id2 = 0;
        name = "";
        icon = "";
        onlineNum = 0;
        hasPasswd = false;
        isRoomOwnerOnline = false;
        category = 0;
        pattern = 0;
        detailsImg = "";
        flags = 0;
        rank = 0;
        isTop = false;
        recommendWord = "";
        fans = 0;
        roomId = 0;
        highQualityOnlineNum = 0;
        tips = null;
        lastTime = 0;
        sex = 0;
        heat = 0;
        chairs = 0;
        coverPic = "";
        roomDecorate = DecorateInfo.emptyArray();
        videoInfo = null;
        host = null;
        roomPlayerList = PlayerInfo.emptyArray();
        redNum = 0;
        coverPicHd = "";
        coverFrame = "";
        coverFrameOverTime = 0;
        shortId = 0;
        label = "";
        ownerId = 0;
        isPkRoom = false;
        roomIndexTag = null;
        mp3Name = "";
        roomOwnerInterestTag = WireFormatNano.EMPTY_STRING_ARRAY;
        playGameName = "";
        roomPattern = 0;
        gameId = 0;
        copywriting = "";
        // -1 marks the cached size as not yet computed, so a later size query recomputes instead
        // of reusing the size from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Reads tags until end of input or an end-group tag, assigning or merging each known field. A
     * tag is (field number << 3) | wire type, so case 8 is field 1 as a varint and case 42 is
     * field 5 as length-delimited (5*8+2). Later scalar values overwrite earlier ones, so calling
     * it on two encodings merges them.
     */
    public RoomInfo5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 when the buffer is exhausted, which case 0 turns into a normal
            // return.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.id = input.readInt64();
                    continue;
                case 16:
                    this.index = input.readSInt32();
                    continue;
                case 24:
                    // The enum value is read first and kept only when it is 0, 1 or 2; for a value
                    // of 7 the default branch continues the outer loop and type stays as it was.
                    int typeValue = input.readInt32();
                    switch (typeValue) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        default:
                            // This continue applies to the enclosing while loop, so it skips the
                            // assignment below.
                            continue;
                    }
                    this.type = typeValue;
                    continue;
                case 32:
                    this.id2 = input.readSInt64();
                    continue;
                case 42:
                    this.name = input.readString();
                    continue;
                case 50:
                    this.icon = input.readString();
                    continue;
                case 56:
                    this.onlineNum = input.readInt32();
                    continue;
                case 64:
                    this.hasPasswd = input.readBool();
                    continue;
                case 72:
                    this.isRoomOwnerOnline = input.readBool();
                    continue;
                case 80:
                    this.category = input.readSInt32();
                    continue;
                case 88:
                    this.pattern = input.readSInt32();
                    continue;
                case 98:
                    this.detailsImg = input.readString();
                    continue;
                case 104:
                    this.flags = input.readInt32();
                    continue;
                case 112:
                    this.rank = input.readSInt64();
                    continue;
                case 120:
                    this.isTop = input.readBool();
                    continue;
                case 130:
                    this.recommendWord = input.readString();
                    continue;
                case 136:
                    this.fans = input.readSInt64();
                    continue;
                case 144:
                    this.roomId = input.readSInt64();
                    continue;
                case 152:
                    this.highQualityOnlineNum = input.readSInt32();
                    continue;
                case 162:
                    // Creates the nested message lazily; readMessage then merges into it, so a
                    // second field-20 entry adds to the first instead of replacing it.
                    if (this.tips == null) {
                        this.tips = new RoomNotice();
                    }
                    input.readMessage(this.tips);
                    continue;
                case 168:
                    this.lastTime = input.readSInt64();
                    continue;
                case 176:
                    int sexValue = input.readInt32();
                    switch (sexValue) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        default:
                            continue;
                    }
                    this.sex = sexValue;
                    continue;
                case 184:
                    this.heat = input.readSInt32();
                    continue;
                case 192:
                    this.chairs = input.readSInt32();
                    continue;
                case 202:
                    this.coverPic = input.readString();
                    continue;
                case 210:
                    // Counts how many consecutive field-26 entries follow, starting with the one
                    // whose tag was just read, without consuming them.
                    int decorateCount = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                    int decorateLength;
                    if (this.roomDecorate == null) {
                        decorateLength = 0;
                    } else {
                        decorateLength = this.roomDecorate.length;
                    }
                    // Existing entries are kept and new ones appended: with 2 stored and 3 on the
                    // wire, the new array has 5 slots, indexes 0 and 1 are copied, and 2 to 4 are
                    // parsed.
                    DecorateInfo[] newDecorates = new DecorateInfo[(decorateLength + decorateCount)];
                    int decorateIndex = decorateLength;
                    if (decorateLength != 0) {
                        System.arraycopy(this.roomDecorate, 0, newDecorates, 0, decorateLength);
                    }
                    // Each element except the last is followed by readTag to consume the next
                    // field-26 tag; the last element is read outside the loop so the tag after it
                    // is left for the outer readTag.
                    while (decorateIndex < newDecorates.length - 1) {
                        newDecorates[decorateIndex] = new DecorateInfo();
                        input.readMessage(newDecorates[decorateIndex]);
                        input.readTag();
                        decorateIndex++;
                    }
                    newDecorates[decorateIndex] = new DecorateInfo();
                    input.readMessage(newDecorates[decorateIndex]);
                    this.roomDecorate = newDecorates;
                    continue;
                case 218:
                    if (this.videoInfo == null) {
                        this.videoInfo = new ContentCard();
                    }
                    input.readMessage(this.videoInfo);
                    continue;
                case 226:
                    if (this.host == null) {
                        this.host = new UserProfile();
                    }
                    input.readMessage(this.host);
                    continue;
                case 234:
                    // Same append scheme as the decoration list, applied to field 29 player
                    // entries.
                    int playerCount = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                    int playerLength;
                    if (this.roomPlayerList == null) {
                        playerLength = 0;
                    } else {
                        playerLength = this.roomPlayerList.length;
                    }
                    PlayerInfo[] newPlayers = new PlayerInfo[(playerLength + playerCount)];
                    int playerIndex = playerLength;
                    if (playerLength != 0) {
                        System.arraycopy(this.roomPlayerList, 0, newPlayers, 0, playerLength);
                    }
                    while (playerIndex < newPlayers.length - 1) {
                        newPlayers[playerIndex] = new PlayerInfo();
                        input.readMessage(newPlayers[playerIndex]);
                        input.readTag();
                        playerIndex++;
                    }
                    newPlayers[playerIndex] = new PlayerInfo();
                    input.readMessage(newPlayers[playerIndex]);
                    this.roomPlayerList = newPlayers;
                    continue;
                case 240:
                    this.redNum = input.readSInt32();
                    continue;
                case 250:
                    this.coverPicHd = input.readString();
                    continue;
                case 258:
                    this.coverFrame = input.readString();
                    continue;
                case 264:
                    this.coverFrameOverTime = input.readSInt64();
                    continue;
                case 272:
                    this.shortId = input.readInt64();
                    continue;
                case 282:
                    this.label = input.readString();
                    continue;
                case 288:
                    this.ownerId = input.readInt64();
                    continue;
                case 296:
                    this.isPkRoom = input.readBool();
                    continue;
                case 306:
                    if (this.roomIndexTag == null) {
                        this.roomIndexTag = new NamedImage();
                    }
                    input.readMessage(this.roomIndexTag);
                    continue;
                case 314:
                    this.mp3Name = input.readString();
                    continue;
                case 322:
                    // Same append scheme for field 40 strings, read directly with no message
                    // object per element.
                    int tagCount = WireFormatNano.getRepeatedFieldArrayLength(input, 322);
                    int tagLength;
                    if (this.roomOwnerInterestTag == null) {
                        tagLength = 0;
                    } else {
                        tagLength = this.roomOwnerInterestTag.length;
                    }
                    String[] newTags = new String[(tagLength + tagCount)];
                    int tagIndex = tagLength;
                    if (tagLength != 0) {
                        System.arraycopy(this.roomOwnerInterestTag, 0, newTags, 0, tagLength);
                    }
                    while (tagIndex < newTags.length - 1) {
                        newTags[tagIndex] = input.readString();
                        input.readTag();
                        tagIndex++;
                    }
                    newTags[tagIndex] = input.readString();
                    this.roomOwnerInterestTag = newTags;
                    continue;
                case 330:
                    this.playGameName = input.readString();
                    continue;
                case 336:
                    this.roomPattern = input.readInt32();
                    continue;
                case 344:
                    this.gameId = input.readInt32();
                    continue;
                case 354:
                    this.copywriting = input.readString();
                    continue;
                default:
                    // parseUnknownField skips an unrecognised field's value and returns false for
                    // an end-group tag, which ends parsing; skipped fields are not stored, so they
                    // are not written back out.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    /**
     * Adds up the encoded size of each non-default field in the same order and with the same
     * encodings writeTo uses; a change to one method must be mirrored in the other or the written
     * bytes will not match the computed size.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long id = this.id;
        if (id != 0) {
            // Counts the tag plus the varint; field 1's tag is one byte, so id = 300 costs 1 + 2 =
            // 3 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        int index = this.index;
        if (index != 0) {
            // ZigZag maps -1 to 1, so index = -1 costs 2 bytes here, against 11 with plain int32.
            size += CodedOutputByteBufferNano.computeSInt32Size(2, index);
        }
        int type = this.type;
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, type);
        }
        long id2 = this.id2;
        if (id2 != 0) {
            size += CodedOutputByteBufferNano.computeSInt64Size(4, id2);
        }
        // Strings must be non-null here; clear() and readString supply non-null values.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
        }
        int onlineNum = this.onlineNum;
        if (onlineNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, onlineNum);
        }
        boolean hasPasswd = this.hasPasswd;
        if (hasPasswd) {
            // A true boolean costs its tag plus one byte, 2 bytes for field 8.
            size += CodedOutputByteBufferNano.computeBoolSize(8, hasPasswd);
        }
        boolean isRoomOwnerOnline = this.isRoomOwnerOnline;
        if (isRoomOwnerOnline) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, isRoomOwnerOnline);
        }
        int category = this.category;
        if (category != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(10, category);
        }
        int pattern = this.pattern;
        if (pattern != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(11, pattern);
        }
        if (!this.detailsImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.detailsImg);
        }
        int flags = this.flags;
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, flags);
        }
        long rank = this.rank;
        if (rank != 0) {
            size += CodedOutputByteBufferNano.computeSInt64Size(14, rank);
        }
        boolean isTop = this.isTop;
        if (isTop) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, isTop);
        }
        if (!this.recommendWord.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.recommendWord);
        }
        long fans = this.fans;
        if (fans != 0) {
            size += CodedOutputByteBufferNano.computeSInt64Size(17, fans);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeSInt64Size(18, roomId);
        }
        int highQualityOnlineNum = this.highQualityOnlineNum;
        if (highQualityOnlineNum != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(19, highQualityOnlineNum);
        }
        RoomNotice roomNotice = this.tips;
        if (roomNotice != null) {
            // Counts the nested message's own size plus its tag and length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(20, roomNotice);
        }
        long lastTime = this.lastTime;
        if (lastTime != 0) {
            size += CodedOutputByteBufferNano.computeSInt64Size(21, lastTime);
        }
        int sex = this.sex;
        if (sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(22, sex);
        }
        int heat = this.heat;
        if (heat != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(23, heat);
        }
        int chairs = this.chairs;
        if (chairs != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(24, chairs);
        }
        if (!this.coverPic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.coverPic);
        }
        // Null elements are skipped, matching writeTo, so an array holding nulls still sizes
        // correctly.
        DecorateInfo[] decorates = this.roomDecorate;
        if (decorates != null && decorates.length > 0) {
            int decorateIndex = 0;
            while (true) {
                DecorateInfo[] currentDecorates = this.roomDecorate;
                if (decorateIndex >= currentDecorates.length) {
                    break;
                }
                DecorateInfo decorateInfo = currentDecorates[decorateIndex];
                if (decorateInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(26, decorateInfo);
                }
                decorateIndex++;
            }
        }
        ContentCard contentCard = this.videoInfo;
        if (contentCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, contentCard);
        }
        UserProfile userProfile = this.host;
        if (userProfile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, userProfile);
        }
        PlayerInfo[] players = this.roomPlayerList;
        if (players != null && players.length > 0) {
            int playerIndex = 0;
            while (true) {
                PlayerInfo[] currentPlayers = this.roomPlayerList;
                if (playerIndex >= currentPlayers.length) {
                    break;
                }
                PlayerInfo playerInfo = currentPlayers[playerIndex];
                if (playerInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(29, playerInfo);
                }
                playerIndex++;
            }
        }
        int redNum = this.redNum;
        if (redNum != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(30, redNum);
        }
        if (!this.coverPicHd.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.coverPicHd);
        }
        if (!this.coverFrame.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(32, this.coverFrame);
        }
        long coverFrameOverTime = this.coverFrameOverTime;
        if (coverFrameOverTime != 0) {
            size += CodedOutputByteBufferNano.computeSInt64Size(33, coverFrameOverTime);
        }
        long shortId = this.shortId;
        if (shortId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(34, shortId);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(35, this.label);
        }
        long ownerId = this.ownerId;
        if (ownerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(36, ownerId);
        }
        boolean isPkRoom = this.isPkRoom;
        if (isPkRoom) {
            size += CodedOutputByteBufferNano.computeBoolSize(37, isPkRoom);
        }
        NamedImage namedImage = this.roomIndexTag;
        if (namedImage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(38, namedImage);
        }
        if (!this.mp3Name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(39, this.mp3Name);
        }
        String[] tags = this.roomOwnerInterestTag;
        if (tags != null && tags.length > 0) {
            // Only non-null elements are counted, each adding its length prefix and bytes, and the
            // tag cost is added once after the loop: "ab" and "c" give data 3 + 2 = 5 and count 2,
            // for 9 bytes in total.
            int dataCount = 0;
            int dataSize = 0;
            int tagIndex = 0;
            while (true) {
                String[] currentTags = this.roomOwnerInterestTag;
                if (tagIndex >= currentTags.length) {
                    break;
                }
                String element = currentTags[tagIndex];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                tagIndex++;
            }
            // field 40 tag takes two bytes per element
            size = size + dataSize + (dataCount * 2);
        }
        if (!this.playGameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(41, this.playGameName);
        }
        int roomPattern = this.roomPattern;
        if (roomPattern != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(42, roomPattern);
        }
        int gameId = this.gameId;
        if (gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(43, gameId);
        }
        // Field 44 is handled inline in the return: an empty copywriting adds nothing.
        return !this.copywriting.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(44, this.copywriting) : size;
    }

    /**
     * Writes non-default fields in ascending field-number order, the order in which
     * computeSerializedSize counted them. A field set to its default produces no bytes, so a
     * reader cannot tell 0 from absent.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long id = this.id;
        if (id != 0) {
            output.writeInt64(1, id);
        }
        int index = this.index;
        if (index != 0) {
            output.writeSInt32(2, index);
        }
        int type = this.type;
        if (type != 0) {
            // type is written as plain int32, the same way the parser reads it; non-zero values
            // outside 0 to 2 are still written, but parsing them with this class drops them.
            output.writeInt32(3, type);
        }
        long id2 = this.id2;
        if (id2 != 0) {
            output.writeSInt64(4, id2);
        }
        if (!this.name.equals("")) {
            output.writeString(5, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(6, this.icon);
        }
        int onlineNum = this.onlineNum;
        if (onlineNum != 0) {
            output.writeInt32(7, onlineNum);
        }
        boolean hasPasswd = this.hasPasswd;
        if (hasPasswd) {
            output.writeBool(8, hasPasswd);
        }
        boolean isRoomOwnerOnline = this.isRoomOwnerOnline;
        if (isRoomOwnerOnline) {
            output.writeBool(9, isRoomOwnerOnline);
        }
        int category = this.category;
        if (category != 0) {
            output.writeSInt32(10, category);
        }
        int pattern = this.pattern;
        if (pattern != 0) {
            output.writeSInt32(11, pattern);
        }
        if (!this.detailsImg.equals("")) {
            output.writeString(12, this.detailsImg);
        }
        int flags = this.flags;
        if (flags != 0) {
            output.writeInt32(13, flags);
        }
        long rank = this.rank;
        if (rank != 0) {
            output.writeSInt64(14, rank);
        }
        boolean isTop = this.isTop;
        if (isTop) {
            output.writeBool(15, isTop);
        }
        if (!this.recommendWord.equals("")) {
            output.writeString(16, this.recommendWord);
        }
        long fans = this.fans;
        if (fans != 0) {
            output.writeSInt64(17, fans);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeSInt64(18, roomId);
        }
        int highQualityOnlineNum = this.highQualityOnlineNum;
        if (highQualityOnlineNum != 0) {
            output.writeSInt32(19, highQualityOnlineNum);
        }
        RoomNotice roomNotice = this.tips;
        if (roomNotice != null) {
            output.writeMessage(20, roomNotice);
        }
        long lastTime = this.lastTime;
        if (lastTime != 0) {
            output.writeSInt64(21, lastTime);
        }
        int sex = this.sex;
        if (sex != 0) {
            output.writeInt32(22, sex);
        }
        int heat = this.heat;
        if (heat != 0) {
            output.writeSInt32(23, heat);
        }
        int chairs = this.chairs;
        if (chairs != 0) {
            output.writeSInt32(24, chairs);
        }
        if (!this.coverPic.equals("")) {
            output.writeString(25, this.coverPic);
        }
        // Each non-null element becomes a separate field-26 entry with its own tag and length,
        // which mergeFrom reads back in order.
        DecorateInfo[] decorates = this.roomDecorate;
        if (decorates != null && decorates.length > 0) {
            int decorateIndex = 0;
            while (true) {
                DecorateInfo[] currentDecorates = this.roomDecorate;
                if (decorateIndex >= currentDecorates.length) {
                    break;
                }
                DecorateInfo decorateInfo = currentDecorates[decorateIndex];
                if (decorateInfo != null) {
                    output.writeMessage(26, decorateInfo);
                }
                decorateIndex++;
            }
        }
        ContentCard contentCard = this.videoInfo;
        if (contentCard != null) {
            output.writeMessage(27, contentCard);
        }
        UserProfile userProfile = this.host;
        if (userProfile != null) {
            output.writeMessage(28, userProfile);
        }
        PlayerInfo[] players = this.roomPlayerList;
        if (players != null && players.length > 0) {
            int playerIndex = 0;
            while (true) {
                PlayerInfo[] currentPlayers = this.roomPlayerList;
                if (playerIndex >= currentPlayers.length) {
                    break;
                }
                PlayerInfo playerInfo = currentPlayers[playerIndex];
                if (playerInfo != null) {
                    output.writeMessage(29, playerInfo);
                }
                playerIndex++;
            }
        }
        int redNum = this.redNum;
        if (redNum != 0) {
            output.writeSInt32(30, redNum);
        }
        if (!this.coverPicHd.equals("")) {
            output.writeString(31, this.coverPicHd);
        }
        if (!this.coverFrame.equals("")) {
            output.writeString(32, this.coverFrame);
        }
        long coverFrameOverTime = this.coverFrameOverTime;
        if (coverFrameOverTime != 0) {
            output.writeSInt64(33, coverFrameOverTime);
        }
        long shortId = this.shortId;
        if (shortId != 0) {
            output.writeInt64(34, shortId);
        }
        if (!this.label.equals("")) {
            output.writeString(35, this.label);
        }
        long ownerId = this.ownerId;
        if (ownerId != 0) {
            output.writeInt64(36, ownerId);
        }
        boolean isPkRoom = this.isPkRoom;
        if (isPkRoom) {
            output.writeBool(37, isPkRoom);
        }
        NamedImage namedImage = this.roomIndexTag;
        if (namedImage != null) {
            output.writeMessage(38, namedImage);
        }
        if (!this.mp3Name.equals("")) {
            output.writeString(39, this.mp3Name);
        }
        // Each non-null string is written as its own unpacked field-40 entry, which matches the
        // two tag bytes per element counted in the size.
        String[] tags = this.roomOwnerInterestTag;
        if (tags != null && tags.length > 0) {
            int tagIndex = 0;
            while (true) {
                String[] currentTags = this.roomOwnerInterestTag;
                if (tagIndex >= currentTags.length) {
                    break;
                }
                String element = currentTags[tagIndex];
                if (element != null) {
                    output.writeString(40, element);
                }
                tagIndex++;
            }
        }
        if (!this.playGameName.equals("")) {
            output.writeString(41, this.playGameName);
        }
        int roomPattern = this.roomPattern;
        if (roomPattern != 0) {
            output.writeInt32(42, roomPattern);
        }
        int gameId = this.gameId;
        if (gameId != 0) {
            output.writeInt32(43, gameId);
        }
        if (!this.copywriting.equals("")) {
            output.writeString(44, this.copywriting);
        }
        // The base class write runs only after all own fields have been written.
        super.writeTo(output);
    }

    /**
     * Parses a complete byte array into a fresh instance; MessageNano.mergeFrom throws
     * InvalidProtocolBufferNanoException when the bytes are truncated or malformed.
     */
    public static RoomInfo5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (RoomInfo5) MessageNano.mergeFrom(new RoomInfo5(), data);
    }
}
