/*
 * Describes a navigation tab: ids, labels, image URLs, a style flag, a key and a repeated list of
 * PageConfig messages. It converts to and from the protobuf nano wire format through mergeFrom,
 * computeSerializedSize and writeTo. Those three methods share one field-number layout (1 to 9),
 * and the size and write methods must skip the same default values so the measured size matches
 * the bytes written. getEmptyArray hands out one shared zero-length array per class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 导航页签
 */
public final class HomeNavTab extends MessageNano {
    /**
     * 分区ID
     */
    public int id;

    /**
     * 分区名字
     */
    public String name;

    /**
     * 顺序
     */
    public int sort;

    /**
     * 是否是默认页签
     */
    public boolean isDefault;

    /**
     * 模块item
     */
    public PageConfig[] modList;

    /**
     * 页签图标
     */
    public String imgUrl;

    /**
     * 页签选中态图标
     */
    public String selectedImgUrl;

    /**
     * 导航栏样式，只接受 0 或 1
     */
    public int navStyle;

    /**
     * 特殊页签标识
     */
    public String specialKey;

    /**
     * Written only inside getEmptyArray; volatile makes a value assigned under the lock visible to
     * other threads without locking again.
     */
    public static volatile HomeNavTab[] emptyArrayCache;

    /**
     * Double-checked lazy init: the unlocked null test avoids locking after the first call, and
     * the second test under the shared library lock stops two threads from each creating an array.
     */
    public static HomeNavTab[] getEmptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new HomeNavTab[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public HomeNavTab() {
        clear();
    }

    /**
     * Sets strings to "" rather than null, which the equals("") checks in the size and write
     * methods depend on, and sets modList to an empty array obtained from PageConfig.
     */
    public HomeNavTab clear() {
        id = 0;
        name = "";
        sort = 0;
        isDefault = false;
        modList = PageConfig.emptyArray();
        imgUrl = "";
        selectedImgUrl = "";
        navStyle = 0;
        specialKey = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public HomeNavTab mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        // Field tags: 8 id, 18 name (field 2, length-delimited), 24 sort, 32 isDefault, 42 modList
        // (field 5, length-delimited), 50 and 58 the image URLs, 64 navStyle, 74 specialKey.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    id = input.readInt32();
                    break;
                }
                case 18: {
                    name = input.readString();
                    break;
                }
                case 24: {
                    sort = input.readInt32();
                    break;
                }
                case 32: {
                    isDefault = input.readBool();
                    break;
                }
                case 42: {
                    // Counts how many consecutive field-5 entries come next, so the array grows
                    // once for the whole run instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    // New elements are appended after the existing ones, so merging twice
                    // accumulates entries. Example: 2 existing plus a run of 3 gives a length-5
                    // array, with the new entries at indices 2, 3 and 4.
                    int i = modList == null ? 0 : modList.length;
                    PageConfig[] newArray = new PageConfig[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(modList, 0, newArray, 0, i);
                    }
                    // Every element except the last also consumes the following tag, which the
                    // count above showed is another 42. The last one is read without consuming a
                    // tag, so the outer loop's readTag sees whatever tag follows the run.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new PageConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PageConfig();
                    input.readMessage(newArray[i]);
                    modList = newArray;
                    break;
                }
                case 50: {
                    imgUrl = input.readString();
                    break;
                }
                case 58: {
                    selectedImgUrl = input.readString();
                    break;
                }
                case 64: {
                    int value = input.readInt32();
                    // Only 0 or 1 is stored. Any other value is read and discarded, and navStyle
                    // keeps its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                            navStyle = value;
                            break;
                    }
                    break;
                }
                case 74: {
                    specialKey = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (sort != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, sort);
        }
        if (isDefault) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, isDefault);
        }
        // Each non-null element adds its own tag, length prefix and body. Null entries are
        // skipped, and writeTo skips the same entries.
        if (modList != null && modList.length > 0) {
            for (int i = 0; i < modList.length; ++i) {
                PageConfig element = modList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (!imgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, imgUrl);
        }
        if (!selectedImgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, selectedImgUrl);
        }
        if (navStyle != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, navStyle);
        }
        if (!specialKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, specialKey);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        if (id != 0) {
            output.writeInt32(1, id);
        }
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (sort != 0) {
            output.writeInt32(3, sort);
        }
        if (isDefault) {
            output.writeBool(4, isDefault);
        }
        // Elements are written in array order, each as its own field-5 entry rather than as a
        // packed block.
        if (modList != null && modList.length > 0) {
            for (int i = 0; i < modList.length; ++i) {
                PageConfig element = modList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (!imgUrl.equals("")) {
            output.writeString(6, imgUrl);
        }
        if (!selectedImgUrl.equals("")) {
            output.writeString(7, selectedImgUrl);
        }
        if (navStyle != 0) {
            output.writeInt32(8, navStyle);
        }
        if (!specialKey.equals("")) {
            output.writeString(9, specialKey);
        }
        super.writeTo(output);
    }
}
