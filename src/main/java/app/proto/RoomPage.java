/*
 * Holds one page of GameRoomInfo entries under field 1 plus a cursor string under field 2.
 * mergeFrom appends each run of room entries to those already held and overwrites cursor.
 * computeSerializedSize and writeTo both skip null rooms and an empty cursor, so the counted size
 * matches the written bytes.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

/**
 * Nano 版本
 */
public final class RoomPage extends MessageNano {

	public GameRoomInfo[] rooms;

	public String cursor;

	public RoomPage() {
		reset();
	}

	public RoomPage reset() {
		this.rooms = GameRoomInfo.emptyArray();
		this.cursor = "";
		this.cachedSize = -1;
		return this;
	}

	@java.lang.Override
	public RoomPage mergeFrom(
			com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				case 10: {
					// Counts the run of consecutive tag-10 entries and appends them after the
					// rooms already held. Each entry is read into a fresh GameRoomInfo.
					final int arrayLength = com.google.protobuf.nano
							.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					// For example, with 3 rooms held and a run of 2 more, newArray has 5 slots.
					// Slot 3 is read and then its following tag consumed; slot 4 is read without
					// readTag, so the outer loop sees the next field's tag.
					int i = this.rooms == null
							? 0
							: this.rooms.length;
					final GameRoomInfo[] newArray =
							new GameRoomInfo[i + arrayLength];
					if (i != 0) {
						java.lang.System.arraycopy(this.rooms, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; i++) {
						newArray[i] = new GameRoomInfo();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new GameRoomInfo();
					input.readMessage(newArray[i]);
					this.rooms = newArray;
					break;
				}
				case 18: {
					this.cursor = input.readString();
					break;
				}
				default: {
					if (!com.google.protobuf.nano.WireFormatNano
							.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}
	}

	@java.lang.Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (this.rooms != null && this.rooms.length > 0) {
			for (int i = 0; i < this.rooms.length; i++) {
				GameRoomInfo element = this.rooms[i];
				if (element != null) {
					// computeMessageSize covers tag, length prefix and nested body, so each
					// non-null room is counted as one complete entry.
					size += com.google.protobuf.nano
							.CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		if (!this.cursor.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(2, this.cursor);
		}
		return size;
	}

	@java.lang.Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (this.rooms != null && this.rooms.length > 0) {
			for (int i = 0; i < this.rooms.length; i++) {
				GameRoomInfo element = this.rooms[i];
				if (element != null) {
					output.writeMessage(1, element);
				}
			}
		}
		if (!this.cursor.equals("")) {
			output.writeString(2, this.cursor);
		}

		// The base class's output is appended after the known fields.
		super.writeTo(output);
	}
}
