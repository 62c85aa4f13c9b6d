/*
 * Face element of type 8, with an index and optional raw bytes. faceIndex goes out first, then the
 * byte length or -1 for null, then the bytes when present.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMFaceElement extends IMBaseElement<IMFaceElement> {
	public int faceIndex;

	public byte[] faceData;

	public IMFaceElement() {
		super(8);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(faceIndex);
		dest.writeInt(faceData != null ? faceData.length : -1);
		if (faceData != null)
			dest.writeByteArray(faceData);
	}

	@Override
	public void readFromParcel(Parcel source) {
		super.readFromParcel(source);
		faceIndex = source.readInt();
		int len = source.readInt();
		// A negative length restores null, and a length of 0 gives an empty array, so null and
		// empty survive the round trip as different values.
		if (len >= 0) {
			faceData = new byte[len];
			source.readByteArray(faceData);
		} else {
			faceData = null;
		}
	}

	/**
	 * The creator builds each element through the parcel constructor.
	 */
	public static final Parcelable.Creator<IMFaceElement> CREATOR = new IMFaceElement();

	public IMFaceElement(Parcel in) {
		super(in);
	}

	@Override
	public IMFaceElement createFromParcel(Parcel in) {
		return new IMFaceElement(in);
	}

	@Override
	public IMFaceElement[] newArray(int size) {
		return new IMFaceElement[size];
	}

	public byte[] getFaceData() {
		return faceData;
	}

	public void setFaceData(byte[] faceData) {
		this.faceData = faceData;
	}

	public void setFaceIndex(int faceIndex) {
		this.faceIndex = faceIndex;
	}
}
