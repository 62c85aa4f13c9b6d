/*
 * Base for message element beans. Subclasses fix type through the constructor, and each one writes
 * and reads type then subType right after the Parceldata fields, so subclass data follows them in
 * the parcel.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMBaseElement<T extends IMBaseElement> extends Parceldata<T> {
	public int type;

	public int subType;

	public IMBaseElement(int type) {
		this.type = type;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(type);
		dest.writeInt(subType);
	}

	@Override
	public void readFromParcel(Parcel source) {
		super.readFromParcel(source);
		this.type = source.readInt();
		this.subType = source.readInt();
	}

	/**
	 * The creator instance is built with type 0.
	 */
	public static final Parcelable.Creator<IMBaseElement> CREATOR = new IMBaseElement<>(0);

	public IMBaseElement(Parcel in) {
		super(in);
	}

	public int getSubType() {
		return subType;
	}

	public int getType() {
		return type;
	}

}
