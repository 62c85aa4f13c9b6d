/*
 * Holds a user's two long ids, nickname, icon string and sex code as fields 1 to 5. mergeFrom
 * overwrites each field with the last value read and accepts only 0, 1 or 2 for sex.
 * computeSerializedSize and writeTo omit zero and empty values alike, so their results agree.
 * getEmptyArray lazily shares one zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

/**
 * Nano 版本
 */
public final class UserInfo2 extends MessageNano {


	/**
	 * Null until getEmptyArray first runs; volatile makes the array created under the lock visible
	 * to threads reading it outside.
	 */
	public static volatile UserInfo2[] emptyArray;

	public long id;

	// 数字 id
	public long id2;

	// 用户昵称
	public java.lang.String nickName;

	// 用户头像
	public java.lang.String icon;

	// 用户性别
	public int sex;

	public static UserInfo2[] getEmptyArray() {
		if (emptyArray == null) {
			synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
				if (emptyArray == null) {
					emptyArray = new UserInfo2[0];
				}
			}
		}
		return emptyArray;
	}

	public UserInfo2() {
		reset();
	}

	public UserInfo2 reset() {
		this.id = 0L;
		this.id2 = 0L;
		this.nickName = "";
		this.icon = "";
		this.sex = 0;
		this.cachedSize = -1;
		return this;
	}

	@java.lang.Override
	public UserInfo2 mergeFrom(
			com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				case 8: {
					this.id = input.readInt64();
					break;
				}
				case 16: {
					this.id2 = input.readInt64();
					break;
				}
				case 26: {
					this.nickName = input.readString();
					break;
				}
				case 34: {
					this.icon = input.readString();
					break;
				}
				case 40: {
					// The code is read as an int32 and kept only if it is 0, 1 or 2. A value such
					// as 3 is dropped, and sex keeps what it held before, which is 0 after reset.
					final int value = input.readInt32();
					switch (value) {
						case 0:
						case 1:
						case 2:
							this.sex = value;
							break;
						default:
							break;
					}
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
		if (this.id != 0L) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeInt64Size(1, this.id);
		}
		if (this.id2 != 0L) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
		}
		if (!this.nickName.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
		}
		if (!this.icon.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(4, this.icon);
		}
		// Any nonzero sex is written, including values set directly outside 0 to 2. Values 1 and 2
		// cost 1 tag byte plus a 1-byte varint, 2 bytes in all.
		if (this.sex != 0) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
		}
		return size;
	}

	@java.lang.Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (this.id != 0L) {
			output.writeInt64(1, this.id);
		}
		if (this.id2 != 0L) {
			output.writeInt64(2, this.id2);
		}
		if (!this.nickName.equals("")) {
			output.writeString(3, this.nickName);
		}
		if (!this.icon.equals("")) {
			output.writeString(4, this.icon);
		}
		if (this.sex != 0) {
			output.writeInt32(5, this.sex);
		}
		super.writeTo(output);
	}
}
