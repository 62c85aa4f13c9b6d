package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wire messages for PC charge ids and checks, week star history and server time; each nested class
 * reads and writes its own fields with the nano protobuf runtime.
 */
public interface JmIndexExt {
	public final class JmGetPcChargeCheckReq extends MessageNano {
		private static volatile JmGetPcChargeCheckReq[] _emptyArray;
		public int channel;
		public int gold;
		public String os;
		public long payId;
		public long playerId;
		public long timeStamp;

		/**
		 * Double-checked locking on a volatile field creates the shared zero-length array once.
		 * Callers must not rely on each call getting a distinct instance.
		 */
		public static JmGetPcChargeCheckReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetPcChargeCheckReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetPcChargeCheckReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetPcChargeCheckReq(), bytes);
		}

		public static JmGetPcChargeCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetPcChargeCheckReq().mergeFrom(input);
		}

		public JmGetPcChargeCheckReq() {
			clear();
		}

		public JmGetPcChargeCheckReq clear() {
			this.payId = 0;
			this.playerId = 0;
			this.gold = 0;
			this.timeStamp = 0;
			this.channel = 0;
			this.os = "";
			// -1 marks the serialized size as not yet computed, so stale cached sizes are not
			// reused after a reset.
			this.cachedSize = -1;
			return this;
		}

		/**
		 * Fields equal to their default (0 or "") are left off the wire, so a reader sees them as
		 * unset and ends up with the same defaults from clear().
		 */
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.payId != 0) {
				output.writeInt64(1, this.payId);
			}
			if (this.playerId != 0) {
				output.writeInt64(2, this.playerId);
			}
			// A negative int32 is sign-extended and always takes 10 bytes as a varint.
			if (this.gold != 0) {
				output.writeInt32(3, this.gold);
			}
			if (this.timeStamp != 0) {
				output.writeInt64(4, this.timeStamp);
			}
			if (this.channel != 0) {
				output.writeInt32(5, this.channel);
			}
			// os must not be null here, or equals() throws a NullPointerException; clear() sets it
			// to "" for that reason.
			if (!this.os.equals("")) {
				output.writeString(6, this.os);
			}
			super.writeTo(output);
		}

		/**
		 * Must skip exactly the fields writeTo skips. Otherwise the computed length disagrees with
		 * the bytes written, and any length prefix written from it becomes wrong.
		 */
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.payId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.payId);
			}
			if (this.playerId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
			}
			if (this.gold != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, this.gold);
			}
			if (this.timeStamp != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(4, this.timeStamp);
			}
			if (this.channel != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5, this.channel);
			}
			if (!this.os.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(6, this.os);
			}
			return size;
		}

		/**
		 * Tags are (field number << 3) | wire type. Field 1 as a varint gives 8, and field 6 as a
		 * length-delimited string gives 6 << 3 | 2 = 50. A renumbered field needs its case value
		 * changed to match.
		 */
		public JmGetPcChargeCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// A tag of 0 means the input is exhausted, so parsing ends with whatever has been
				// read so far.
				if (tag == 0) {
					return this;
				}
				switch (tag) {
				case 8:
					// When a field appears more than once, the last value read wins. Fields absent
					// from the input keep their current values, so merging into a used instance
					// mixes old and new data.
					this.payId = input.readInt64();
					break;
				case 16:
					this.playerId = input.readInt64();
					break;
				case 24:
					this.gold = input.readInt32();
					break;
				case 32:
					this.timeStamp = input.readInt64();
					break;
				case 40:
					this.channel = input.readInt32();
					break;
				case 50:
					this.os = input.readString();
					break;
				default:
					// Unknown fields are skipped so that newer senders stay readable. A false
					// result means an end-group tag, which ends this message.
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					} else {
						return this;
					}
				}
			}
		}
	}

	/**
	 * Response carrying a payId and a timeOut. Both are omitted on the wire when zero.
	 */
	public final class JmGetPcChargeIdRes extends MessageNano {
		private static volatile JmGetPcChargeIdRes[] _emptyArray;
		public long payId;
		public int timeOut;

		public static JmGetPcChargeIdRes[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetPcChargeIdRes[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetPcChargeIdRes parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetPcChargeIdRes(), bytes);
		}

		public static JmGetPcChargeIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetPcChargeIdRes().mergeFrom(input);
		}

		public JmGetPcChargeIdRes() {
			clear();
		}

		public JmGetPcChargeIdRes clear() {
			this.payId = 0;
			this.timeOut = 0;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.payId != 0) {
				output.writeInt64(1, this.payId);
			}
			if (this.timeOut != 0) {
				output.writeInt32(2, this.timeOut);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.payId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.payId);
			}
			if (this.timeOut != 0) {
				return size + CodedOutputByteBufferNano.computeInt32Size(2, this.timeOut);
			}
			return size;
		}

		public JmGetPcChargeIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag != 0) {
					if (tag == 8) {
						this.payId = input.readInt64();
					} else if (tag != 16) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						this.timeOut = input.readInt32();
					}
				} else {
					return this;
				}
			}
		}
	}

	/**
	 * Field numbers here are shifted against JmGetPcChargeCheckReq, with playerId as 1 instead of
	 * 2. The two messages do not parse as each other even though their fields look alike.
	 */
	public final class JmGetPcChargeIdReq extends MessageNano {
		private static volatile JmGetPcChargeIdReq[] _emptyArray;
		public int channel;
		public int gold;
		public String os;
		public long playerId;
		public long timeStamp;

		public static JmGetPcChargeIdReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetPcChargeIdReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetPcChargeIdReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetPcChargeIdReq(), bytes);
		}

		public static JmGetPcChargeIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetPcChargeIdReq().mergeFrom(input);
		}

		public JmGetPcChargeIdReq() {
			clear();
		}

		public JmGetPcChargeIdReq clear() {
			this.playerId = 0;
			this.gold = 0;
			this.timeStamp = 0;
			this.channel = 0;
			this.os = "";
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.playerId != 0) {
				output.writeInt64(1, this.playerId);
			}
			if (this.gold != 0) {
				output.writeInt32(2, this.gold);
			}
			if (this.timeStamp != 0) {
				output.writeInt64(3, this.timeStamp);
			}
			if (this.channel != 0) {
				output.writeInt32(4, this.channel);
			}
			if (!this.os.equals("")) {
				output.writeString(5, this.os);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.playerId != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
			}
			if (this.gold != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
			}
			if (this.timeStamp != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(3, this.timeStamp);
			}
			if (this.channel != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, this.channel);
			}
			if (!this.os.equals("")) {
				return size + CodedOutputByteBufferNano.computeStringSize(5, this.os);
			}
			return size;
		}

		public JmGetPcChargeIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
				case 8:
					this.playerId = input.readInt64();
					break;
				case 16:
					this.gold = input.readInt32();
					break;
				case 24:
					this.timeStamp = input.readInt64();
					break;
				case 32:
					this.channel = input.readInt32();
					break;
				// 42 is field 5, wire type 2 (5 << 3 | 2), which carries os.
				case 42:
					this.os = input.readString();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					} else {
						return this;
					}
				}
			}
		}
	}

	/**
	 * One week star entry. It is sent as an element of JmHistoryWeekStarRes.weekStars and is also
	 * readable on its own.
	 */
	public final class JmOldWeekStar extends MessageNano {
		private static volatile JmOldWeekStar[] _emptyArray;
		public String clanName;
		public String icon;
		public long id;
		public String name;
		public long phase;
		public long starVal;

		public static JmOldWeekStar[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmOldWeekStar[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmOldWeekStar parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmOldWeekStar(), bytes);
		}

		public static JmOldWeekStar parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmOldWeekStar().mergeFrom(input);
		}

		public JmOldWeekStar() {
			clear();
		}

		public JmOldWeekStar clear() {
			this.phase = 0;
			this.icon = "";
			this.name = "";
			this.starVal = 0;
			this.clanName = "";
			this.id = 0;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.phase != 0) {
				output.writeInt64(1, this.phase);
			}
			if (!this.icon.equals("")) {
				output.writeString(2, this.icon);
			}
			if (!this.name.equals("")) {
				output.writeString(3, this.name);
			}
			if (this.starVal != 0) {
				output.writeInt64(4, this.starVal);
			}
			if (!this.clanName.equals("")) {
				output.writeString(5, this.clanName);
			}
			if (this.id != 0) {
				output.writeInt64(6, this.id);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.phase != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.phase);
			}
			if (!this.icon.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
			}
			if (!this.name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
			}
			if (this.starVal != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(4, this.starVal);
			}
			if (!this.clanName.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5, this.clanName);
			}
			if (this.id != 0) {
				return size + CodedOutputByteBufferNano.computeInt64Size(6, this.id);
			}
			return size;
		}

		public JmOldWeekStar mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
				case 8:
					this.phase = input.readInt64();
					break;
				case 18:
					this.icon = input.readString();
					break;
				case 26:
					this.name = input.readString();
					break;
				case 32:
					this.starVal = input.readInt64();
					break;
				case 42:
					this.clanName = input.readString();
					break;
				case 48:
					this.id = input.readInt64();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					} else {
						return this;
					}
				}
			}
		}
	}

	/**
	 * A page of past week star entries, plus total.
	 */
	public final class JmHistoryWeekStarRes extends MessageNano {
		private static volatile JmHistoryWeekStarRes[] _emptyArray;
		public long total;
		public JmOldWeekStar[] weekStars;

		public static JmHistoryWeekStarRes[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmHistoryWeekStarRes[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmHistoryWeekStarRes parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmHistoryWeekStarRes(), bytes);
		}

		public static JmHistoryWeekStarRes parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmHistoryWeekStarRes().mergeFrom(input);
		}

		public JmHistoryWeekStarRes() {
			clear();
		}

		public JmHistoryWeekStarRes clear() {
			// Starts from the shared empty array instead of null, so the length checks and the
			// appending merge work without extra null handling.
			this.weekStars = JmOldWeekStar.emptyArray();
			this.total = 0;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// A null array and null elements are both skipped here and in computeSerializedSize.
			// Nulls are therefore dropped on a round trip instead of failing.
			if (this.weekStars != null && this.weekStars.length > 0) {
				for (int i = 0; i < this.weekStars.length; i++) {
					JmOldWeekStar element = this.weekStars[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			if (this.total != 0) {
				output.writeInt64(2, this.total);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.weekStars != null && this.weekStars.length > 0) {
				for (int i = 0; i < this.weekStars.length; i++) {
					JmOldWeekStar element = this.weekStars[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			if (this.total != 0) {
				return size + CodedOutputByteBufferNano.computeInt64Size(2, this.total);
			}
			return size;
		}

		public JmHistoryWeekStarRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				// 10 is field 1 with wire type 2, a length-delimited embedded JmOldWeekStar; 16 is
				// field 2 as a varint.
				if (tag != 10) {
					if (tag != 16) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						this.total = input.readInt64();
					}
				} else {
					// Counts how many field-1 entries follow in a row, this one included, so the
					// array can grow once per run rather than once per element.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					// New elements go after any already held, so repeated merges append. With 2
					// held and a run of 3, newArray has length 5 and slots 2, 3 and 4 are filled.
					int i = this.weekStars == null ? 0 : this.weekStars.length;
					JmOldWeekStar[] newArray = new JmOldWeekStar[(arrayLength + i)];
					if (i != 0) {
						System.arraycopy(this.weekStars, 0, newArray, 0, i);
					}
					while (i < newArray.length - 1) {
						newArray[i] = new JmOldWeekStar();
						input.readMessage(newArray[i]);
						// Moves past the field-1 tag that precedes the next element in the same
						// run; the count from above guarantees that tag is there.
						input.readTag();
						i++;
					}
					// The last element is read without consuming the next tag, so the outer loop's
					// readTag sees whatever field comes after the run.
					newArray[i] = new JmOldWeekStar();
					input.readMessage(newArray[i]);
					this.weekStars = newArray;
				}
			}
		}
	}

	/**
	 * Paging request for week star history. page and pageSize are omitted on the wire when zero.
	 */
	public final class JmHistoryWeekStarReq extends MessageNano {
		private static volatile JmHistoryWeekStarReq[] _emptyArray;
		public int page;
		public int pageSize;

		public static JmHistoryWeekStarReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmHistoryWeekStarReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmHistoryWeekStarReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmHistoryWeekStarReq(), bytes);
		}

		public static JmHistoryWeekStarReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmHistoryWeekStarReq().mergeFrom(input);
		}

		public JmHistoryWeekStarReq() {
			clear();
		}

		public JmHistoryWeekStarReq clear() {
			this.page = 0;
			this.pageSize = 0;
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.page != 0) {
				output.writeInt32(1, this.page);
			}
			if (this.pageSize != 0) {
				output.writeInt32(2, this.pageSize);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.page != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
			}
			if (this.pageSize != 0) {
				return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
			}
			return size;
		}

		public JmHistoryWeekStarReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 8) {
					if (tag != 16) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						this.pageSize = input.readInt32();
					}
				} else {
					this.page = input.readInt32();
				}
			}
		}
	}

	/**
	 * Server time as a number (current) and as a string (currentTime). Each is omitted when it
	 * holds its default.
	 */
	public final class JmGetTimestampRes extends MessageNano {
		private static volatile JmGetTimestampRes[] _emptyArray;
		public long current;
		public String currentTime;

		public static JmGetTimestampRes[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetTimestampRes[0];
					}
				}
			}
			return _emptyArray;
		}

		public static JmGetTimestampRes parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetTimestampRes(), bytes);
		}

		public static JmGetTimestampRes parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new JmGetTimestampRes().mergeFrom(input);
		}

		public JmGetTimestampRes() {
			clear();
		}

		public JmGetTimestampRes clear() {
			this.current = 0;
			this.currentTime = "";
			this.cachedSize = -1;
			return this;
		}

		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.current != 0) {
				output.writeInt64(1, this.current);
			}
			if (!this.currentTime.equals("")) {
				output.writeString(2, this.currentTime);
			}
			super.writeTo(output);
		}

		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.current != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, this.current);
			}
			if (!this.currentTime.equals("")) {
				return size + CodedOutputByteBufferNano.computeStringSize(2, this.currentTime);
			}
			return size;
		}

		public JmGetTimestampRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				// 8 is field 1 as a varint and 18 is field 2, length-delimited (2 << 3 | 2).
				if (tag != 8) {
					if (tag != 18) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						this.currentTime = input.readString();
					}
				} else {
					this.current = input.readInt64();
				}
			}
		}
	}
}
