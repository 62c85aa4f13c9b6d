package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface JmActivityCommon {

	//<editor-fold desc="福利信息" defaultstate="collapsed">
	final class JmWelfareInfo extends MessageNano {
		private static volatile JmWelfareInfo[] _emptyArray;
		public int welfareId;
		public int type;
		public int status;
		public long created;
		public long triggerNum;
		public int completeNum;
		public int[] billType;
		public int countNum;

		/**
		 * Double-checked lazy init; the volatile field makes the finished array visible to other
		 * threads before they skip the lock.
		 */
		public static JmWelfareInfo[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmWelfareInfo[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmWelfareInfo() {
			clear();
		}

		public JmWelfareInfo clear() {
			welfareId = 0;
			type = 0;
			status = 0;
			created = 0L;
			triggerNum = 0L;
			completeNum = 0;
			billType = WireFormatNano.EMPTY_INT_ARRAY;
			countNum = 0;
			// -1 marks the cached serialized size as stale, so the next size query recomputes it.
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Fields equal to their default (0, 0L, empty array) are never written, so a reader
			// cannot tell them from unset ones. computeSerializedSize and writeTo must skip
			// exactly the same fields or the cached size will not match the bytes written.
			if (welfareId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, welfareId);
			}
			if (type != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, type);
			}
			if (status != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, status);
			}
			if (created != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(4, created);
			}
			if (triggerNum != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5, triggerNum);
			}
			if (completeNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6, completeNum);
			}
			if (billType != null && billType.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < billType.length; i++) {
					dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(billType[i]);
				}
				size += dataSize;
				// Each element carries its own one-byte tag, because writeTo emits billType
				// unpacked and tag 56 fits in one byte. For {1, 300}: 3 data bytes plus 2 tag
				// bytes gives 5.
				size += 1 * billType.length;
			}
			if (countNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8, countNum);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (welfareId != 0) {
				output.writeInt32(1, welfareId);
			}
			if (type != 0) {
				output.writeInt32(2, type);
			}
			if (status != 0) {
				output.writeInt32(3, status);
			}
			if (created != 0L) {
				output.writeInt64(4, created);
			}
			if (triggerNum != 0L) {
				output.writeInt64(5, triggerNum);
			}
			if (completeNum != 0) {
				output.writeInt32(6, completeNum);
			}
			// Written unpacked, one tag per value, to match the size counted in
			// computeSerializedSize.
			if (billType != null && billType.length > 0) {
				for (int i = 0; i < billType.length; i++) {
					output.writeInt32(7, billType[i]);
				}
			}
			if (countNum != 0) {
				output.writeInt32(8, countNum);
			}
			super.writeTo(output);
		}

		@Override
		public JmWelfareInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			while (true) {
				// Tags are field number << 3 | wire type, e.g. 8 is field 1 as a varint and 16 is
				// field 2 as a varint.
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 means the input is exhausted.
					case 0:
						return this;
					default: {
						// Unknown fields are skipped so unrecognised tags do not stop parsing; a
						// false result, on an end-group tag, ends this message.
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						welfareId = input.readInt32();
						break;
					}
					case 16: {
						type = input.readInt32();
						break;
					}
					case 24: {
						// Only 0 to 5 are kept for status. Any other value is read and dropped, so
						// status keeps whatever it held before.
						int value = input.readInt32();
						switch (value) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
								status = value;
								break;
						}
						break;
					}
					case 32: {
						created = input.readInt64();
						break;
					}
					case 40: {
						triggerNum = input.readInt64();
						break;
					}
					case 48: {
						completeNum = input.readInt32();
						break;
					}
					case 56: {
						// Unpacked form of billType (tag 56 = field 7 << 3 | varint). The count
						// covers this tag and the tags 56 that directly follow, so consecutive
						// entries are read into one grown array.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
						int i = billType == null ? 0 : billType.length;
						int[] newArray = new int[i + arrayLength];
						if (i != 0) {
							System.arraycopy(billType, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = input.readInt32();
							// Consumes the tag of the next element; the count above guarantees it
							// is another 56.
							tag = input.readTag();
						}
						// The last element is read without reading a tag, so the outer loop reads
						// the next field's tag itself.
						newArray[i] = input.readInt32();
						billType = newArray;
						break;
					}
					// Packed form of billType (tag 58 = field 7 << 3 | wire type 2): a byte
					// length, then raw varints. A first pass counts the values so the array is
					// sized once. For example, a length of 3 holding 1 and 300 gives arrayLength
					// 2, since 300 takes two bytes.
					case 58: {
						int length = input.readRawVarint32();
						int limit = input.pushLimit(length);
						int arrayLength = 0;
						int startPos = input.getPosition();
						while (input.getBytesUntilLimit() > 0) {
							input.readInt32();
							arrayLength++;
						}
						// Rewind to the first value so the second pass reads the same bytes that
						// were counted.
						input.rewindToPosition(startPos);
						int i = billType == null ? 0 : billType.length;
						// New values go after any already merged, so repeated or mixed packed and
						// unpacked occurrences add up rather than replace.
						int[] newArray = new int[i + arrayLength];
						if (i != 0) {
							System.arraycopy(billType, 0, newArray, 0, i);
						}
						for (; i < newArray.length; ++i) {
							newArray[i] = input.readInt32();
						}
						billType = newArray;
						// The outer limit is restored only after every value is consumed; popping
						// earlier would let the loop read past this field.
						input.popLimit(limit);
						break;
					}
					case 64: {
						countNum = input.readInt32();
						break;
					}
				}
			}
		}

		/**
		 * A new instance is used, so no earlier state is merged into the result.
		 */
		public static JmWelfareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmWelfareInfo(), data);
		}

		/**
		 * Reads until the input ends or an end-group tag is met.
		 */
		public static JmWelfareInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmWelfareInfo().mergeFrom(input);
		}
	}

	/**
	 * Holds a name and a repeated list of JmNameList messages in field 2.
	 */
	final class JmNameListResult extends MessageNano {
		private static volatile JmNameListResult[] _emptyArray;
		public String name;
		public JmNameList[] list;

		public static JmNameListResult[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmNameListResult[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmNameListResult() {
			clear();
		}

		public JmNameListResult clear() {
			name = "";
			list = JmNameList.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// name must not be null: equals would throw NullPointerException here and in writeTo.
			// clear sets every string to "", so a fresh object passes.
			if (!name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, name);
			}
			// Null entries in list are skipped here and in writeTo alike, so they vanish on a
			// round trip.
			if (list != null && list.length > 0) {
				for (int i = 0; i < list.length; i++) {
					JmNameList element = list[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (!name.equals("")) {
				output.writeString(1, name);
			}
			if (list != null && list.length > 0) {
				for (int i = 0; i < list.length; i++) {
					JmNameList element = list[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public JmNameListResult mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
						name = input.readString();
						break;
					}
					case 18: {
						// Each nested message is parsed into a fresh JmNameList and appended after
						// existing entries; consecutive tag 18 entries share one grown array.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						int i = list == null ? 0 : list.length;
						JmNameList[] newArray = new JmNameList[i + arrayLength];
						if (i != 0) {
							System.arraycopy(list, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; ++i) {
							newArray[i] = new JmNameList();
							input.readMessage(newArray[i]);
							tag = input.readTag();
						}
						newArray[i] = new JmNameList();
						input.readMessage(newArray[i]);
						list = newArray;
						break;
					}
				}
			}
		}

		public static JmNameListResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmNameListResult(), data);
		}

		public static JmNameListResult parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmNameListResult().mergeFrom(input);
		}
	}

	final class JmNameList extends MessageNano {
		private static volatile JmNameList[] _emptyArray;
		public long playerId;
		public String playerName;
		public String playerIcon;
		public String union;
		public int groupType;
		public int group;
		public long point;
		public String remark;

		/**
		 * One shared zero-length array; JmNameListResult.clear uses it as the default list, so it
		 * must never be written into.
		 */
		public static JmNameList[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmNameList[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmNameList() {
			clear();
		}

		public JmNameList clear() {
			playerId = 0L;
			playerName = "";
			playerIcon = "";
			union = "";
			groupType = 0;
			group = 0;
			point = 0L;
			remark = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
			}
			if (!playerName.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, playerName);
			}
			if (!playerIcon.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, playerIcon);
			}
			if (!union.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4, union);
			}
			if (groupType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5, groupType);
			}
			if (group != 0) {
				// group is encoded as uint32, so a negative value takes 5 bytes instead of the 10
				// a negative int32 varint needs. mergeFrom reads it back with readUInt32, giving
				// the same bits.
				size += CodedOutputByteBufferNano.computeUInt32Size(6, group);
			}
			if (point != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(7, point);
			}
			if (!remark.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8, remark);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (playerId != 0L) {
				output.writeInt64(1, playerId);
			}
			if (!playerName.equals("")) {
				output.writeString(2, playerName);
			}
			if (!playerIcon.equals("")) {
				output.writeString(3, playerIcon);
			}
			if (!union.equals("")) {
				output.writeString(4, union);
			}
			if (groupType != 0) {
				output.writeInt32(5, groupType);
			}
			if (group != 0) {
				output.writeUInt32(6, group);
			}
			if (point != 0L) {
				output.writeInt64(7, point);
			}
			if (!remark.equals("")) {
				output.writeString(8, remark);
			}
			super.writeTo(output);
		}

		@Override
		public JmNameList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
						playerId = input.readInt64();
						break;
					}
					case 18: {
						playerName = input.readString();
						break;
					}
					case 26: {
						playerIcon = input.readString();
						break;
					}
					case 34: {
						union = input.readString();
						break;
					}
					case 40: {
						groupType = input.readInt32();
						break;
					}
					case 48: {
						group = input.readUInt32();
						break;
					}
					case 56: {
						point = input.readInt64();
						break;
					}
					case 66: {
						remark = input.readString();
						break;
					}
				}
			}
		}

		public static JmNameList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmNameList(), data);
		}

		public static JmNameList parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmNameList().mergeFrom(input);
		}
	}

	final class JmComment extends MessageNano {
		private static volatile JmComment[] _emptyArray;
		public long playerId;
		public String playerName;
		public String playerIcon;
		public String content;
		public long created;

		public static JmComment[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmComment[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmComment() {
			clear();
		}

		public JmComment clear() {
			playerId = 0L;
			playerName = "";
			playerIcon = "";
			content = "";
			created = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
			}
			if (!playerName.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, playerName);
			}
			if (!playerIcon.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, playerIcon);
			}
			if (!content.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4, content);
			}
			if (created != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5, created);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (playerId != 0L) {
				output.writeInt64(1, playerId);
			}
			if (!playerName.equals("")) {
				output.writeString(2, playerName);
			}
			if (!playerIcon.equals("")) {
				output.writeString(3, playerIcon);
			}
			if (!content.equals("")) {
				output.writeString(4, content);
			}
			if (created != 0L) {
				output.writeInt64(5, created);
			}
			super.writeTo(output);
		}

		@Override
		public JmComment mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
						playerId = input.readInt64();
						break;
					}
					case 18: {
						playerName = input.readString();
						break;
					}
					case 26: {
						playerIcon = input.readString();
						break;
					}
					case 34: {
						content = input.readString();
						break;
					}
					case 40: {
						created = input.readInt64();
						break;
					}
				}
			}
		}

		public static JmComment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmComment(), data);
		}

		public static JmComment parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmComment().mergeFrom(input);
		}
	}

	/**
	 * All eight fields are scalars or strings; none is checked on read, so any int32 value is kept
	 * for type.
	 */
	final class JmTheme extends MessageNano {
		private static volatile JmTheme[] _emptyArray;
		public int id;
		public String name;
		public int type;
		public boolean status;
		public long startTime;
		public long endTime;
		public String extend;
		public String key;

		public static JmTheme[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmTheme[0];
					}
				}
			}
			return _emptyArray;
		}

		public JmTheme() {
			clear();
		}

		public JmTheme clear() {
			id = 0;
			name = "";
			type = 0;
			status = false;
			startTime = 0L;
			endTime = 0L;
			extend = "";
			key = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (id != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, id);
			}
			if (!name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, name);
			}
			if (type != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, type);
			}
			// false is the default and is not written; true costs 2 bytes, one tag and one value.
			if (status) {
				size += CodedOutputByteBufferNano.computeBoolSize(4, status);
			}
			if (startTime != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5, startTime);
			}
			if (endTime != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(6, endTime);
			}
			if (!extend.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(7, extend);
			}
			if (!key.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8, key);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
			if (id != 0) {
				output.writeInt32(1, id);
			}
			if (!name.equals("")) {
				output.writeString(2, name);
			}
			if (type != 0) {
				output.writeInt32(3, type);
			}
			if (status) {
				output.writeBool(4, status);
			}
			if (startTime != 0L) {
				output.writeInt64(5, startTime);
			}
			if (endTime != 0L) {
				output.writeInt64(6, endTime);
			}
			if (!extend.equals("")) {
				output.writeString(7, extend);
			}
			if (!key.equals("")) {
				output.writeString(8, key);
			}
			super.writeTo(output);
		}

		@Override
		public JmTheme mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
					case 18: {
						name = input.readString();
						break;
					}
					case 24: {
						type = input.readInt32();
						break;
					}
					case 32: {
						status = input.readBool();
						break;
					}
					case 40: {
						startTime = input.readInt64();
						break;
					}
					case 48: {
						endTime = input.readInt64();
						break;
					}
					case 58: {
						extend = input.readString();
						break;
					}
					case 66: {
						key = input.readString();
						break;
					}
				}
			}
		}

		public static JmTheme parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmTheme(), data);
		}

		public static JmTheme parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
			return new JmTheme().mergeFrom(input);
		}
	}

}
