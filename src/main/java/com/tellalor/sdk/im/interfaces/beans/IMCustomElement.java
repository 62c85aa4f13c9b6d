/*
 * Custom message element of type 2, holding three optional byte arrays and a description. Each
 * array goes out as a length, with -1 for null, followed by its bytes, in the order data,
 * signature, attachment, then desc. readFromParcel follows the same order. The three-argument
 * constructor sets every field except attachment, which stays null.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMCustomElement extends IMBaseElement<IMCustomElement> {
    public byte[] data;
    public String desc;
    public byte[] signature;
    public byte[] attachment;

    public IMCustomElement() {
        super(2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The -1 marker keeps null apart from empty. Null writes only -1 and reads back as null,
        // while a zero-length array writes 0 and reads back as a new byte[0].
        dest.writeInt(this.data != null ? this.data.length : -1);
        if (this.data != null) {
            dest.writeByteArray(this.data);
        }

        dest.writeInt(this.signature != null ? this.signature.length : -1);
        if (this.signature != null) {
            dest.writeByteArray(this.signature);
        }

        dest.writeInt(this.attachment != null ? this.attachment.length : -1);
        if (this.attachment != null) {
            dest.writeByteArray(this.attachment);
        }

        dest.writeString(this.desc);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // len sizes the array before readByteArray runs, and readByteArray fails if the array
        // length differs from the length that was written.
        int len = source.readInt();
        if (len >= 0) {
            this.data = new byte[len];
            source.readByteArray(this.data);
        } else {
            this.data = null;
        }

        len = source.readInt();
        if (len >= 0) {
            this.signature = new byte[len];
            source.readByteArray(this.signature);
        } else {
            this.signature = null;
        }

        len = source.readInt();
        if (len >= 0) {
            this.attachment = new byte[len];
            source.readByteArray(this.attachment);
        } else {
            this.attachment = null;
        }

        this.desc = source.readString();
    }

    public byte[] getData() {
        return this.data;
    }

    public String getDesc() {
        return this.desc;
    }

    public byte[] getSignature() {
        return this.signature;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }


    /**
     * A blank element acts as the creator, and createFromParcel builds each element through the
     * parcel constructor.
     */
    public static final Parcelable.Creator<IMCustomElement> CREATOR = new IMCustomElement();

    @Override
    public IMCustomElement createFromParcel(Parcel in) {
        return new IMCustomElement(in);
    }

    @Override
    public IMCustomElement[] newArray(int size) {
        return new IMCustomElement[size];
    }

    public IMCustomElement(Parcel in) {
        super(in);
    }

    public IMCustomElement(byte[] data, String desc, byte[] signature) {
        // this() sets type 2 before the fields are filled.
        this();
        this.data = data;
        this.desc = desc;
        this.signature = signature;
    }
}
