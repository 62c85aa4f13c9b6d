/*
 * Text message element holding one string, passed to IMBaseElement with type number 1 and
 * parcelled after the base fields.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMTextElement extends IMBaseElement<IMTextElement>{

    public IMTextElement()
    {
        super(1);
    }

    public static final Parcelable.Creator<IMTextElement> CREATOR = new IMTextElement();

    public String text;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public IMTextElement(String text)
    {
        // Runs the no-argument constructor so the base type number is set before the text is
        // stored.
        this();

        this.text = text;
    }

    public IMTextElement(Parcel src)
    {
        super(src);
    }

    public IMTextElement createFromParcel(Parcel src)
    {
        return new IMTextElement(src);
    }

    public IMTextElement[] newArray(int size)
    {
        return new IMTextElement[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // A null text survives the round trip as null rather than becoming an empty string.
        dest.writeString( text );
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        text = src.readString();
    }
}
