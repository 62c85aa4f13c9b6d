/*
 * Wraps a list of ActivityBanner messages stored under field 1, each encoded as a length-prefixed
 * nested message. parseFrom builds a fresh instance from a byte array, while mergeFrom appends
 * banners to any already held. writeTo emits each non-null banner in array order, matching the
 * size that computeSerializedSize counts.
 */
package app.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Nano 版本
 */
public final class ActivityListResponse extends MessageNano {

	public ActivityBanner[] list;

	public ActivityListResponse() {
		reset();
	}

	public ActivityListResponse reset() {
		// Reuses the shared zero-length array, so an empty response allocates no new array.
		this.list = ActivityBanner.getEmptyArray();
		this.cachedSize = -1;
		return this;
	}

	@java.lang.Override
	public ActivityListResponse mergeFrom(
			com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				case 10: {
					// Each run of consecutive tag-10 entries grows list by the run length.
					// readMessage reads the length prefix, then merges the nested bytes into a new
					// ActivityBanner.
					final int arrayLength = com.google.protobuf.nano
							.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					int i = this.list == null
							? 0
							: this.list.length;
					final ActivityBanner[] newArray =
							new ActivityBanner[i + arrayLength];
					if (i != 0) {
						java.lang.System.arraycopy(this.list, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; i++) {
						newArray[i] = new ActivityBanner();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new ActivityBanner();
					input.readMessage(newArray[i]);
					this.list = newArray;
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
		if (this.list != null && this.list.length > 0) {
			for (int i = 0; i < this.list.length; i++) {
				ActivityBanner element = this.list[i];
				// Null slots are skipped here and in writeTo alike, so a list holding one null and
				// two banners encodes as exactly two entries.
				if (element != null) {
					size += com.google.protobuf.nano
							.CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws IOException {
		if (this.list != null && this.list.length > 0) {
			for (int i = 0; i < this.list.length; i++) {
				ActivityBanner element = this.list[i];
				if (element != null) {
					output.writeMessage(1, element);
				}
			}
		}
		super.writeTo(output);
	}

	public static ActivityListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		// Parses the whole array into a newly created instance and returns it.
		return MessageNano.mergeFrom(new ActivityListResponse(), data);
	}
}
