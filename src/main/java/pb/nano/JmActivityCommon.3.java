package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds protobuf nano messages. Each class encodes a field as tag = (field number << 3) | wire
 * type. For example, tag 74 is field 9 (9 << 3 = 72) with wire type 2, a length-delimited message.
 */
public interface JmActivityCommon {
    
   
    /** 一套卡牌池子 **/
    public static final class JmConfDrawCard extends MessageNano {		
		/**
		 * A single zero-length array shared by every caller. Volatile plus the second null check
		 * under the lock means only one is ever published, and other threads see it fully built.
		 */
		private static volatile JmConfDrawCard[] _emptyArray;		
		public static JmConfDrawCard[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmConfDrawCard[0];
					}
				}
			}
			return _emptyArray;
		}
		
		public int id;			//卡牌池ID
		public String name;		//卡牌池名称
		public int relId; 		//关联活动id
		public int consumeType;	//消耗类型 
		public int consumeNum;	//消耗数量
		public int gainNum;		//获得数量
		public int total;		//总卡牌数量
		public int usable;		//可抽卡牌数量	
		public JmConfCard[] cards;	//卡牌信息
		public int sumCardRate;
		public JmConfDrawCard() {
			clear();
		}

		public JmConfDrawCard clear() {
			id = 0;
			name = "";
			relId = 0;
			consumeType = 0;
			consumeNum = 0;
			gainNum = 0;
			total = 0;
			usable = 0;
			// Repeated fields start as the shared empty array rather than null, so their length
			// can be read without a null check.
			cards = JmConfCard.emptyArray();
			sumCardRate = 0;
			// Setting -1 marks the cached size as stale, so getSerializedSize recomputes it after
			// fields change.
			cachedSize = -1;
			return this;
		}

		/**
		 * This must skip exactly the same fields as writeTo, under the same conditions. Otherwise
		 * the cached size disagrees with the bytes written. A negative int32 costs 10 bytes
		 * because it is sign-extended to 64 bits.
		 */
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Fields equal to zero are never written. A reader cannot tell zero apart from absent,
			// and a freshly cleared message encodes to zero bytes.
			if (this.id != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
			}
			if (!this.name.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
			}
			if (this.relId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, this.relId);
			}
			if (this.consumeType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, this.consumeType);
			}
			if (this.consumeNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5, this.consumeNum);
			}
			if (this.gainNum != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6, this.gainNum);
			}
			if (this.total != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7, this.total);
			}
			if (this.usable != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8, this.usable);
			}
			// Null entries in cards are skipped both here and in writeTo. After a round trip the
			// array comes back shorter, without the nulls.
			if (this.cards != null && this.cards.length > 0) {
				for (int i = 0; i < this.cards.length; i++) {
					JmConfCard element = this.cards[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(9, element);
					}
				}
			}
			if (this.sumCardRate != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(10, this.sumCardRate);
			}
			return size;
		}
		
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.id != 0) {
				output.writeInt32(1, this.id);
			}
			if (!this.name.equals("")) {
				output.writeString(2, this.name);
			}
			if (this.relId != 0) {
				output.writeInt32(3, this.relId);
			}
			if (this.consumeType != 0) {
				output.writeInt32(4, this.consumeType);
			}
			if (this.consumeNum != 0) {
				output.writeInt32(5, this.consumeNum);
			}
			if (this.gainNum != 0) {
				output.writeInt32(6, this.gainNum);
			}
			if (this.total != 0) {
				output.writeInt32(7, this.total);
			}
			if (this.usable != 0) {
				output.writeInt32(8, this.usable);
			}
			if (this.cards != null && this.cards.length > 0) {
				for (int i = 0; i < this.cards.length; i++) {
					JmConfCard element = this.cards[i];
					if (element != null) {
						output.writeMessage(9, element);
					}
				}
			}
			if (this.sumCardRate != 0) {
				output.writeInt32(10, this.sumCardRate);
			}
			// The superclass write comes after all known fields. It matches the super call at the
			// start of computeSerializedSize.
			super.writeTo(output);
		}
		
		@Override
		public JmConfDrawCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// Tags not listed here fall to the default branch, so new fields must add their
				// own case. Case order does not matter to a switch.
				switch (tag) {
				// readTag returns 0 at the end of input, which ends the merge.
				case 0:
					return this;
				default: {
					// Unknown fields are skipped so newer senders can add fields. A false result
					// means an end-group tag, which also stops this message.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					this.id = input.readInt32();
					break;
				}
				case 18: {
					this.name = input.readString();
					break;
				}
				case 24: {
					this.relId = input.readInt32();
					break;
				}
				case 32: {
					this.consumeType = input.readInt32();
					break;
				}
				case 40: {
					this.consumeNum = input.readInt32();
					break;
				}
				case 48: {
					this.gainNum = input.readInt32();
					break;
				}
				case 56: {
					this.total = input.readInt32();
					break;
				}
				case 64: {
					this.usable = input.readInt32();
					break;
				}
				case 74: {
					// This counts how many consecutive tag-74 records follow, starting with the
					// one just read. It then rewinds, so the loop below reads exactly that many
					// cards.
					int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
					// New cards are appended after any already present. Merging twice concatenates
					// the two lists rather than replacing one with the other.
					int i = this.cards == null ? 0 : this.cards.length;
					JmConfCard[] newArray = new JmConfCard[i + arraySize];
					if (i != 0) {
						System.arraycopy(this.cards, 0, newArray, 0, i);
					}
					// Each card except the last is followed by a readTag that consumes the next
					// identical tag 74. The count above guarantees that tag is there.
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmConfCard();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// The last card is read without readTag. The outer loop's readTag must see the
					// following field's tag, or the end of input.
					newArray[i] = new JmConfCard();
					input.readMessage(newArray[i]);
					this.cards = newArray;
					break;
				}
				case 80: {
					this.sumCardRate = input.readInt32();
					break;
				}
				}
			}
		}

		/**
		 * Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
		 * returning a partly filled message.
		 */
		public static JmConfDrawCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmConfDrawCard(), data);
		}

		/**
		 * This reads until the end of the input's current limit, so the caller must bound the
		 * input to this one message.
		 */
		public static JmConfDrawCard parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JmConfDrawCard().mergeFrom(
					input);
		}
		
	}
    
   
    /** 合成日志 **/
    public static final class JmLogCompound extends MessageNano {

		private static volatile JmLogCompound[] _emptyArray;

		public static JmLogCompound[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmLogCompound[0];
					}
				}
			}
			return _emptyArray;
		}
		
		
		public int relId;
		public int compoundId;
		public long playerId;
		public JmCompoundAsset[] usedAsset;
		public JmCompoundAsset[] compoundAsset;
		public JmCompoundAsset[] consumeAsset;
		public boolean status;
		public int rate;
		public long created;
		public JmLogCompound() {
			clear();
		}

		public JmLogCompound clear() {
			relId = 0;
			compoundId = 0;
			playerId = 0L;
			usedAsset = JmCompoundAsset.emptyArray();
			compoundAsset = JmCompoundAsset.emptyArray();
			consumeAsset = JmCompoundAsset.emptyArray();
			status = false;
			rate = 0;
			created = 0L;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.relId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1,
						this.relId);
			}
			if (this.compoundId != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2,
						this.compoundId);
			}
			// playerId and created use int64 encoding. Tags 24 and 72 are fields 3 and 9 with wire
			// type 0; for example, 9 << 3 = 72.
			if (this.playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(3,
						this.playerId);
			}
			if (this.usedAsset != null && this.usedAsset.length > 0) {
				for (int i = 0; i < this.usedAsset.length; i++) {
					JmCompoundAsset element = this.usedAsset[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(4, element);
					}
				}
			}
			if (this.compoundAsset != null && this.compoundAsset.length > 0) {
				for (int i = 0; i < this.compoundAsset.length; i++) {
					JmCompoundAsset element = this.compoundAsset[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(5, element);
					}
				}
			}
			if (this.consumeAsset != null && this.consumeAsset.length > 0) {
				for (int i = 0; i < this.consumeAsset.length; i++) {
					JmCompoundAsset element = this.consumeAsset[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(6, element);
					}
				}
			}
			// A false status is never written, so it cannot be told apart from a status that is
			// absent.
			if (this.status != false) {
				size += CodedOutputByteBufferNano.computeBoolSize(7,
						this.status);
			}
			if (this.rate != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8,
						this.rate);
			}
			if (this.created != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(9,
						this.created);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.relId != 0) {
				output.writeInt32(1, this.relId);
			}
			if (this.compoundId != 0) {
				output.writeInt32(2, this.compoundId);
			}
			if (this.playerId != 0L) {
				output.writeInt64(3, this.playerId);
			}
			if (this.usedAsset != null && this.usedAsset.length > 0) {
				for (int i = 0; i < this.usedAsset.length; i++) {
					JmCompoundAsset element = this.usedAsset[i];
					if (element != null) {
						output.writeMessage(4, element);
					}
				}
			}
			if (this.compoundAsset != null && this.compoundAsset.length > 0) {
				for (int i = 0; i < this.compoundAsset.length; i++) {
					JmCompoundAsset element = this.compoundAsset[i];
					if (element != null) {
						output.writeMessage(5, element);
					}
				}
			}
			if (this.consumeAsset != null && this.consumeAsset.length > 0) {
				for (int i = 0; i < this.consumeAsset.length; i++) {
					JmCompoundAsset element = this.consumeAsset[i];
					if (element != null) {
						output.writeMessage(6, element);
					}
				}
			}
			if (this.status != false) {
				output.writeBool(7, this.status);
			}
			if (this.rate != 0) {
				output.writeInt32(8, this.rate);
			}
			if (this.created != 0L) {
				output.writeInt64(9, this.created);
			}
			super.writeTo(output);
		}

		@Override
		public JmLogCompound mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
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
					this.relId = input.readInt32();
					break;
				}
				case 16: {
					this.compoundId = input.readInt32();
					break;
				}
				case 24: {
					this.playerId = input.readInt64();
					break;
				}
				// Tags 34, 42 and 50 are fields 4, 5 and 6, all length-delimited. Each of the
				// three lists is read in the same way as the cards list above.
				case 34: {
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 34);
					int i = this.usedAsset == null ? 0 : this.usedAsset.length;
					JmCompoundAsset[] newArray = new JmCompoundAsset[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(this.usedAsset, 0, newArray, 0, i);
					}
					// This loop consumes the repeated tag between elements. The final element,
					// below it, leaves the next tag for the outer readTag.
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmCompoundAsset();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new JmCompoundAsset();
					input.readMessage(newArray[i]);
					this.usedAsset = newArray;
					break;
				}
				case 42: {
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 42);
					int i = this.compoundAsset == null ? 0
							: this.compoundAsset.length;
					JmCompoundAsset[] newArray = new JmCompoundAsset[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(this.compoundAsset, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmCompoundAsset();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new JmCompoundAsset();
					input.readMessage(newArray[i]);
					this.compoundAsset = newArray;
					break;
				}
				case 50: {
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 50);
					int i = this.consumeAsset == null ? 0
							: this.consumeAsset.length;
					JmCompoundAsset[] newArray = new JmCompoundAsset[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(this.consumeAsset, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new JmCompoundAsset();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new JmCompoundAsset();
					input.readMessage(newArray[i]);
					this.consumeAsset = newArray;
					break;
				}
				case 56: {
					this.status = input.readBool();
					break;
				}
				case 64: {
					this.rate = input.readInt32();
					break;
				}
				case 72: {
					this.created = input.readInt64();
					break;
				}
				}
			}
		}

		public static JmLogCompound parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmLogCompound(), data);
		}

		public static JmLogCompound parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JmLogCompound().mergeFrom(
					input);
		}
		
	}
    
   
    /** 金币返还 **/
    public static final class JmGoldBackData extends MessageNano {

		private static volatile JmGoldBackData[] _emptyArray;

		public static JmGoldBackData[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGoldBackData[0];
					}
				}
			}
			return _emptyArray;
		}
		
		
		public int cate;
		public long playerId;
		public long count;
		public long useNum;
		public long rate;
		public long gold;
		public int sort;
		public JmGoldBackData() {
			clear();
		}

		public JmGoldBackData clear() {
			cate = 0;
			playerId = 0L;
			count = 0L;
			useNum = 0L;
			rate = 0L;
			gold = 0L;
			sort = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.cate != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(1,
						this.cate);
			}
			// All long fields here are int64 varints. Field 2 gives tag 16 (2 << 3) and field 6
			// gives tag 48 (6 << 3).
			if (this.playerId != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(2,
						this.playerId);
			}
			if (this.count != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(3,
						this.count);
			}
			if (this.useNum != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(4,
						this.useNum);
			}
			if (this.rate != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(5,
						this.rate);
			}
			if (this.gold != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(6,
						this.gold);
			}
			if (this.sort != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7,
						this.sort);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			if (this.cate != 0) {
				output.writeInt32(1, this.cate);
			}
			if (this.playerId != 0L) {
				output.writeInt64(2, this.playerId);
			}
			if (this.count != 0L) {
				output.writeInt64(3, this.count);
			}
			if (this.useNum != 0L) {
				output.writeInt64(4, this.useNum);
			}
			if (this.rate != 0L) {
				output.writeInt64(5, this.rate);
			}
			if (this.gold != 0L) {
				output.writeInt64(6, this.gold);
			}
			if (this.sort != 0) {
				output.writeInt32(7, this.sort);
			}
			super.writeTo(output);
		}

		/**
		 * Repeated merges overwrite each scalar field that is present. Fields missing from the
		 * input keep their current values, because clear is not called first.
		 */
		@Override
		public JmGoldBackData mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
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
					this.cate = input.readInt32();
					break;
				}
				case 16: {
					this.playerId = input.readInt64();
					break;
				}
				case 24: {
					this.count = input.readInt64();
					break;
				}
				case 32: {
					this.useNum = input.readInt64();
					break;
				}
				case 40: {
					this.rate = input.readInt64();
					break;
				}
				case 48: {
					this.gold = input.readInt64();
					break;
				}
				case 56: {
					this.sort = input.readInt32();
					break;
				}
				}
			}
		}

		public static JmGoldBackData parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGoldBackData(), data);
		}

		public static JmGoldBackData parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new JmGoldBackData().mergeFrom(
					input);
		}
		
	}
    
    
    
}
