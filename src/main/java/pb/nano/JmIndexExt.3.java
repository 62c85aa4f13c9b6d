package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested protobuf nano message types for client log upload, timestamp requests,
 * ad activation and subscription listings, each with its own lazy empty array,
 * parsing, clearing and serialization.
 */
public interface JmIndexExt {

	public static final class JmUploadClientLogReq extends MessageNano {
		private static volatile JmUploadClientLogReq[] _emptyArray;
		/**
		 * Double-checked locking on a volatile field: the array is created once, under a lock
		 * shared by all nano messages, and later calls skip the lock.
		 */
		public static JmUploadClientLogReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmUploadClientLogReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		// optional string url = 1;
		public String url;
	
		// optional string text = 2;
		public String text;
	
		// optional string clientInfo = 3;
		public String clientInfo;
	
		// optional string picUrl = 4;
		public String picUrl;
	
		public JmUploadClientLogReq() {
			clear();
		}
	
		public JmUploadClientLogReq clear() {
			url = "";
			text = "";
			clientInfo = "";
			picUrl = "";
			// -1 marks the serialized size as not yet computed, so it is worked out again after
			// fields change.
			cachedSize = -1;
			return this;
		}
	
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// The string fields must not be null, because equals is called on them directly; clear
			// sets them to "" so this holds after construction.
			if (!this.url.equals("")) {
				output.writeString(1, this.url);
			}
			if (!this.text.equals("")) {
				output.writeString(2, this.text);
			}
			if (!this.clientInfo.equals("")) {
				output.writeString(3, this.clientInfo);
			}
			if (!this.picUrl.equals("")) {
				output.writeString(4, this.picUrl);
			}
			super.writeTo(output);
		}
	
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// A url of "abc" adds 5 bytes: 1 for the tag, 1 for the length and 3 for the UTF-8
			// bytes.
			if (!this.url.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(1, this.url);
			}
			if (!this.text.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(2, this.text);
			}
			if (!this.clientInfo.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(3, this.clientInfo);
			}
			if (!this.picUrl.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(4, this.picUrl);
			}
			return size;
		}
	
		@Override
		public JmUploadClientLogReq mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 marks the end of input. parseUnknownField returning false marks an
					// end-group tag, and either way parsing stops with the fields read so far.
					case 0:
						return this;
					default: {
						// Tags this message does not define are skipped rather than rejected, and
						// their contents are not kept.
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
					case 10: {
						// mergeFrom does not reset fields first. A field seen twice keeps the last
						// value, and fields absent from the input keep their current values.
						this.url = input.readString();
						break;
					}
					case 18: {
						this.text = input.readString();
						break;
					}
					case 26: {
						this.clientInfo = input.readString();
						break;
					}
					case 34: {
						this.picUrl = input.readString();
						break;
					}
				}
			}
		}
	
		public static JmUploadClientLogReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			// Parses a whole buffer into a new instance; malformed bytes raise
			// InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new JmUploadClientLogReq(), data);
		}
	
		public static JmUploadClientLogReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			// Reads into a new instance until tag 0 or an end-group tag, leaving the input
			// positioned after what was consumed.
			return new JmUploadClientLogReq().mergeFrom(input);
		}
	}

	public static final class JmUploadClientLogRes extends MessageNano {
		private static volatile JmUploadClientLogRes[] _emptyArray;
		public static JmUploadClientLogRes[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmUploadClientLogRes[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmUploadClientLogRes() {
			clear();
		}
	
		/**
		 * This message has no fields, so clearing only resets the cached size, and mergeFrom skips
		 * every tag it reads.
		 */
		public JmUploadClientLogRes clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmUploadClientLogRes mergeFrom(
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
				}
			}
		}
	
		public static JmUploadClientLogRes parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmUploadClientLogRes(), data);
		}
	
		public static JmUploadClientLogRes parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmUploadClientLogRes().mergeFrom(input);
		}
	}

	public static final class JmGetTimestampReq extends MessageNano {
		private static volatile JmGetTimestampReq[] _emptyArray;
		public static JmGetTimestampReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetTimestampReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmGetTimestampReq() {
			clear();
		}
	
		public JmGetTimestampReq clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmGetTimestampReq mergeFrom(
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
				}
			}
		}
	
		public static JmGetTimestampReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetTimestampReq(), data);
		}
	
		public static JmGetTimestampReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmGetTimestampReq().mergeFrom(input);
		}
	}

	public static final class JmListSubInfoReq extends MessageNano {
		private static volatile JmListSubInfoReq[] _emptyArray;
		public static JmListSubInfoReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmListSubInfoReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmListSubInfoReq() {
			clear();
		}
	
		public JmListSubInfoReq clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmListSubInfoReq mergeFrom(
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
				}
			}
		}
	
		public static JmListSubInfoReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmListSubInfoReq(), data);
		}
	
		public static JmListSubInfoReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmListSubInfoReq().mergeFrom(input);
		}
	}

	public static final class JmListSubInfoRes extends MessageNano {
		private static volatile JmListSubInfoRes[] _emptyArray;
		
		public static JmListSubInfoRes[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmListSubInfoRes[0];
					}
				}
			}
			return _emptyArray;
		}
	
		// repeated JmSubInfo list = 1;
		public JmSubInfo[] list;
	
		public JmListSubInfoRes() {
			clear();
		}
	
		public JmListSubInfoRes clear() {
			// Starts from the shared zero-length array rather than null, so list.length can be
			// read right after construction or clear.
			list = JmSubInfo.emptyArray();
			cachedSize = -1;
			return this;
		}
	
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// A null list and null elements are skipped instead of failing. Each element goes out
			// as its own tag-1 entry, not as one packed block.
			if (this.list != null && this.list.length > 0) {
				for (int i = 0; i < this.list.length; i++) {
					JmSubInfo element = this.list[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}
	
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.list != null && this.list.length > 0) {
				for (int i = 0; i < this.list.length; i++) {
					JmSubInfo element = this.list[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
								.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}
	
		@Override
		public JmListSubInfoRes mergeFrom(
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
					case 10: {
						// Counts how many tag-10 entries follow back to back, so the array is
						// sized once. Tag 10 is field 1 with wire type 2, length-delimited.
						int arrayLength 
							= WireFormatNano.getRepeatedFieldArrayLength(
									input, 10);
						int i = this.list == null ? 0 : this.list.length;
						// Appends to any elements kept from an earlier merge rather than replacing
						// them. With 2 already held and 3 consecutive entries on the wire, the new
						// array holds 5, and the first 2 are copied over.
						JmSubInfo[] newArray = new JmSubInfo[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.list, 0, newArray, 0, i);
						}
						// Every element but the last is followed by a readTag that consumes the
						// next tag 10. The last is read without one, so the outer loop's readTag
						// sees whatever tag follows the run.
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new JmSubInfo();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new JmSubInfo();
						input.readMessage(newArray[i]);
						this.list = newArray;
						break;
					}
				}
			}
		}
	
		public static JmListSubInfoRes parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmListSubInfoRes(),
					data);
		}
	
		public static JmListSubInfoRes parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmListSubInfoRes().mergeFrom(input);
		}
	}

	public static final class JmGetAdActiveReq extends MessageNano {
		private static volatile JmGetAdActiveReq[] _emptyArray;
		public static JmGetAdActiveReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetAdActiveReq[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public int adChannel;
	
		public int adType;
	
		public String idfa;
	
		public String androidId;
	
		public String imei;
	
		public String mac;
	
		public int eventType;
	
		public String deviceId;
	
		public JmGetAdActiveReq() {
			clear();
		}
	
		public JmGetAdActiveReq clear() {
			adChannel = 0;
			adType = 0;
			idfa = "";
			androidId = "";
			imei = "";
			mac = "";
			eventType = 0;
			deviceId = "";
			cachedSize = -1;
			return this;
		}
	
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// Zero ints and empty strings are left off the wire, so a receiver sees them as unset
			// and reads back the defaults set in clear.
			if (this.adChannel != 0) {
				output.writeInt32(1, this.adChannel);
			}
			if (this.adType != 0) {
				output.writeInt32(2, this.adType);
			}
			if (!this.idfa.equals("")) {
				output.writeString(3, this.idfa);
			}
			if (!this.androidId.equals("")) {
				output.writeString(4, this.androidId);
			}
			if (!this.imei.equals("")) {
				output.writeString(5, this.imei);
			}
			if (!this.mac.equals("")) {
				output.writeString(6, this.mac);
			}
			if (this.eventType != 0) {
				output.writeInt32(7, this.eventType);
			}
			if (!this.deviceId.equals("")) {
				output.writeString(8, this.deviceId);
			}
			super.writeTo(output);
		}
	
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Each condition here must match writeTo exactly, or the computed size will disagree
			// with the bytes written. An adChannel of 1 costs 2 bytes, one for the tag and one for
			// the value, while a negative int32 takes a 10-byte varint.
			if (this.adChannel != 0) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(1, this.adChannel);
			}
			if (this.adType != 0) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(2, this.adType);
			}
			if (!this.idfa.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(3, this.idfa);
			}
			if (!this.androidId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4,
						this.androidId);
			}
			if (!this.imei.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(5, this.imei);
			}
			if (!this.mac.equals("")) {
				size += CodedOutputByteBufferNano
						.computeStringSize(6, this.mac);
			}
			if (this.eventType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7,
						this.eventType);
			}
			if (!this.deviceId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8,
						this.deviceId);
			}
			return size;
		}
	
		@Override
		public JmGetAdActiveReq mergeFrom(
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
					// A tag is the field number shifted left by 3 plus the wire type. So 8 is
					// field 1 as a varint, 26 is field 3 length-delimited and 56 is field 7 as a
					// varint.
					case 8: {
						this.adChannel = input.readInt32();
						break;
					}
					case 16: {
						this.adType = input.readInt32();
						break;
					}
					case 26: {
						this.idfa = input.readString();
						break;
					}
					case 34: {
						this.androidId = input.readString();
						break;
					}
					case 42: {
						this.imei = input.readString();
						break;
					}
					case 50: {
						this.mac = input.readString();
						break;
					}
					case 56: {
						// Only 0 and 1 are accepted for eventType. Any other value is read and
						// dropped, leaving eventType as it was before this field.
						int value = input.readInt32();
						switch (value) {
							case 0:
							case 1: {
								this.eventType = value;
								break;
							}
						}
						break;
					}
					case 66: {
						this.deviceId = input.readString();
						break;
					}
				}
			}
		}
	
		public static JmGetAdActiveReq parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetAdActiveReq(),
					data);
		}
	
		public static JmGetAdActiveReq parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmGetAdActiveReq().mergeFrom(input);
		}
	}

	public static final class JmGetAdActiveRes extends MessageNano {
		private static volatile JmGetAdActiveRes[] _emptyArray;
		public static JmGetAdActiveRes[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new JmGetAdActiveRes[0];
					}
				}
			}
			return _emptyArray;
		}
	
		public JmGetAdActiveRes() {
			clear();
		}
	
		public JmGetAdActiveRes clear() {
			cachedSize = -1;
			return this;
		}
	
		@Override
		public JmGetAdActiveRes mergeFrom(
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
				}
			}
		}
	
		public static JmGetAdActiveRes parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new JmGetAdActiveRes(),
					data);
		}
	
		public static JmGetAdActiveRes parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new JmGetAdActiveRes().mergeFrom(input);
		}
	}

}
