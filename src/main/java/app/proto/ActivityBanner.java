/*
 * Holds one banner entry and converts it to and from protobuf wire bytes with the nano runtime.
 * reset puts every field back to its empty default, and mergeFrom reads tags until input ends,
 * overwriting scalars and appending to activityText. computeSerializedSize and writeTo skip the
 * same default values, so the size one reports matches the bytes the other writes. getEmptyArray
 * shares one zero-length array among callers.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

/**
 * Nano 版本
 */
public final class ActivityBanner extends MessageNano {


	public static volatile ActivityBanner[] emptyArray;

	// Activity 图标
	public String activityIcon;

	// Activity 文字
	public String[] activityText;

	// Activity 跳转路由
	public String router;

	// Activity 切换频率
	public int interval;

	// Activity 标题
	public String title;

	/**
	 * Double-checked locking: the second null test inside the lock keeps two threads that both saw
	 * null from each publishing their own array.
	 */
	public static ActivityBanner[] getEmptyArray() {
		if (emptyArray == null) {
			synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
				if (emptyArray == null) {
					emptyArray = new ActivityBanner[0];
				}
			}
		}
		return emptyArray;
	}

	public ActivityBanner() {
		reset();
	}

	public ActivityBanner reset() {
		this.activityIcon = "";
		this.activityText = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
		this.router = "";
		this.interval = 0;
		this.title = "";
		// -1 marks the cached serialized size as unknown, so the next size query recomputes it.
		this.cachedSize = -1;
		return this;
	}

	@java.lang.Override
	public ActivityBanner mergeFrom(
			com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws java.io.IOException {
		// A tag is (field number << 3) | wire type, so 10 is field 1 length-delimited and 40 is
		// field 5 varint; tag 0 means the input has ended.
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				case 10: {
					this.activityIcon = input.readString();
					break;
				}
				case 18: {
					// Counts the run of back-to-back tag-18 strings, starting with the one just
					// read, and appends them after existing entries. With 2 held and a run of 3,
					// newArray has 5 slots. Slots 2 and 3 are each followed by readTag, which
					// consumes the next repeated tag, and slot 4 is read last.
					final int arrayLength = com.google.protobuf.nano.WireFormatNano
							.getRepeatedFieldArrayLength(input, 18);
					int i = this.activityText == null
							? 0
							: this.activityText.length;
					final java.lang.String[] newArray =
							new java.lang.String[i + arrayLength];
					if (i != 0) {
						java.lang.System.arraycopy(
								this.activityText, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; i++) {
						newArray[i] = input.readString();
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = input.readString();
					this.activityText = newArray;
					break;
				}
				case 34: {
					this.router = input.readString();
					break;
				}
				case 40: {
					this.interval = input.readInt32();
					break;
				}
				case 50: {
					this.title = input.readString();
					break;
				}
				default: {
					// parseUnknownField skips the unrecognised field and returns false only at an
					// end-group tag, which ends this message.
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
	public int computeSerializedSize(){
		int size = super.computeSerializedSize();
		if (!this.activityIcon.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(1, this.activityIcon);
		}
		if (this.activityText != null && this.activityText.length > 0) {
			int dataCount = 0;
			int dataSize = 0;
			for (int i = 0; i < this.activityText.length; i++) {
				final java.lang.String element = this.activityText[i];
				if (element != null) {
					dataCount++;
					dataSize += com.google.protobuf.nano
							.CodedOutputByteBufferNano.computeStringSizeNoTag(element);
				}
			}
			size += dataSize;
			// Tag 18 fits in one varint byte, so each non-null element adds 1 byte. For example,
			// "ab" and "c" give (1+2)+(1+1)=5 data bytes plus 2 tag bytes, 7 in all.
			size += 1 * dataCount;
		}
		if (!this.router.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(4, this.router);
		}
		if (this.interval != 0) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeInt32Size(5, this.interval);
		}
		if (!this.title.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(6, this.title);
		}
		return size;
	}

	@java.lang.Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (!this.activityIcon.equals("")) {
			output.writeString(1, this.activityIcon);
		}
		if (this.activityText != null && this.activityText.length > 0) {
			for (int i = 0; i < this.activityText.length; i++) {
				java.lang.String element = this.activityText[i];
				if (element != null) {
					output.writeString(2, element);
				}
			}
		}
		if (!this.router.equals("")) {
			output.writeString(4, this.router);
		}
		if (this.interval != 0) {
			output.writeInt32(5, this.interval);
		}
		if (!this.title.equals("")) {
			output.writeString(6, this.title);
		}
		super.writeTo(output);
	}
}
