/*
 * Describes a game room as a protobuf message: an int64 id, the strings title, game and
 * background, four int32 values, and a repeated list of nested RoomPlayer messages. reset gives
 * each field its zero default, with players set to a shared zero-length array. writeTo and
 * computeSerializedSize skip the same zero and empty values, so their byte counts agree. mergeFrom
 * fills the fields from a stream and appends players rather than replacing them. RoomPlayer
 * follows the same pattern for an id and an icon, and is read as a length-prefixed sub-message.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameRoomInfo extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray. It is volatile so that the double-checked
     * lazy init publishes a fully built array to other threads.
     */
    public static volatile GameRoomInfo[] _emptyArray;
    public long roomId;
    public String title;
    public GameRoomInfo.RoomPlayer[] players;
    public String game;
    public int gameMode;
    public int gameStatus;
    public int maxPlayerCount;
    public String background;
    public int roomPattern;

    public static GameRoomInfo[] emptyArray() {
        // The outer check skips the lock once the array exists. The inner check, under the lock,
        // stops two threads that both saw null from creating two arrays.
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameRoomInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public GameRoomInfo() {
        this.reset();
    }

    public GameRoomInfo reset() {
        this.roomId = 0L;
        this.title = "";
        // A zero-length array can be shared because nothing can be stored in it; mergeFrom assigns
        // a new array instead of writing into this one.
        this.players = GameRoomInfo.RoomPlayer.emptyArray();
        this.game = "";
        this.gameMode = 0;
        this.gameStatus = 0;
        this.maxPlayerCount = 0;
        this.background = "";
        this.roomPattern = 0;
        // A cachedSize of -1 makes the next size query recompute from the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            // writeInt64 encodes a plain varint, so a negative roomId costs ten bytes plus the
            // tag.
            output.writeInt64(1, this.roomId);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        int i;
        GameRoomInfo.RoomPlayer element;
        if (this.players != null && this.players.length > 0) {
            for(i = 0; i < this.players.length; ++i) {
                element = this.players[i];
                // Null slots in players are skipped. Each present player is written as field 3
                // with its own length prefix.
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (!this.game.equals("")) {
            output.writeString(4, this.game);
        }
        if (this.gameMode != 0) {
            // int32 values are sign-extended, so a negative gameMode, gameStatus, maxPlayerCount
            // or roomPattern takes ten bytes, while a value from 1 to 127 takes one.
            output.writeInt32(5, this.gameMode);
        }
        if (this.gameStatus != 0) {
            output.writeInt32(6, this.gameStatus);
        }
        if (this.maxPlayerCount != 0) {
            output.writeInt32(7, this.maxPlayerCount);
        }
        if (!this.background.equals("")) {
            output.writeString(8, this.background);
        }
        if (this.roomPattern != 0) {
            output.writeInt32(9, this.roomPattern);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }

        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }

        int i;
        GameRoomInfo.RoomPlayer element;
        if (this.players != null && this.players.length > 0) {
            for(i = 0; i < this.players.length; ++i) {
                element = this.players[i];
                if (element != null) {
                    // computeMessageSize counts the tag, the length varint and the nested bytes. A
                    // RoomPlayer with id 5 and no icon is 2 bytes inside, so it adds 1+1+2=4 here.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }

        if (!this.game.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.game);
        }

        if (this.gameMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.gameMode);
        }

        if (this.gameStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.gameStatus);
        }

        if (this.maxPlayerCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.maxPlayerCount);
        }

        if (!this.background.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.background);
        }

        if (this.roomPattern != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.roomPattern);
        }

        return size;
    }

    @Override
    public GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // Tags are fieldNumber << 3 | wireType. 8, 40, 48, 56 and 72 are varint fields 1, 5,
            // 6, 7 and 9; 18, 26, 34 and 66 are length-delimited fields 2, 3, 4 and 8; 0 marks the
            // end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            int length;
            int oldLength;
            int newLength;
            int index;
            switch(tag) {
                case 8:
                    this.roomId = input.readInt64();
                    // Nothing follows the switch, so continue acts exactly as break would.
                    continue;
                case 18:
                    this.title = input.readString();
                    continue;
                case 26:
                    // Counts the run of consecutive field-3 entries without consuming input, so
                    // new players go after those already held.
                    length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    oldLength = this.players == null ? 0 : this.players.length;
                    newLength = length + oldLength;
                    GameRoomInfo.RoomPlayer[] newArray = new GameRoomInfo.RoomPlayer[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.players, 0, newArray, 0, oldLength);
                    }

                    // Each entry but the last is followed by readTag, which consumes the next
                    // entry's tag; the final one leaves the next field's tag for the loop. With 1
                    // player held and 2 incoming, newLength is 3, index 1 reads a message and a
                    // tag, and index 2 reads only its message.
                    for(index = oldLength; index < newLength - 1; ++index) {
                        newArray[index] = new GameRoomInfo.RoomPlayer();
                        // readMessage reads the length prefix and parses only that many bytes into
                        // the new RoomPlayer.
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }

                    newArray[index] = new GameRoomInfo.RoomPlayer();
                    input.readMessage(newArray[index]);
                    this.players = newArray;
                    continue;
                case 34:
                    this.game = input.readString();
                    continue;
                case 40:
                    this.gameMode = input.readInt32();
                    continue;
                case 48:
                    this.gameStatus = input.readInt32();
                    continue;
                case 56:
                    this.maxPlayerCount = input.readInt32();
                    continue;
                case 66:
                    this.background = input.readString();
                    continue;
                case 72:
                    this.roomPattern = input.readInt32();
                    continue;
                default:
                    // Fields with other tags are skipped and dropped, and a false result ends
                    // parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * One player entry, nested as field 3 of GameRoomInfo; an id of 0 and an empty icon are not
     * written.
     */
    public static final class RoomPlayer extends MessageNano {
        /**
         * Lazily built under InternalNano.LAZY_INIT_LOCK and used by GameRoomInfo.reset as the
         * default value of players.
         */
        public static volatile GameRoomInfo.RoomPlayer[] _emptyArray;
        public long id;
        public String icon;

        public static GameRoomInfo.RoomPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameRoomInfo.RoomPlayer[0];
                    }
                }
            }

            return _emptyArray;
        }

        public RoomPlayer() {
            this.reset();
        }

        public GameRoomInfo.RoomPlayer reset() {
            this.id = 0L;
            this.icon = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }

            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }

            return size;
        }

        @Override
        public GameRoomInfo.RoomPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                // Tag 8 is field 1 as a varint and tag 18 is field 2 as a string; when a tag
                // repeats, the later value overwrites the earlier one.
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 18:
                        this.icon = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
