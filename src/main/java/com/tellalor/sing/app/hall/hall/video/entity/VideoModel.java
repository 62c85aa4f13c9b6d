/*
 * Holds one local video's file paths, description, dimensions and selection state, and moves it
 * between components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. isFullScreen compares the stored
 * size with the device screen size from DensityUtil.
 */
package com.tellalor.sing.app.hall.hall.video.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.display2.DensityUtil;
import app.im.ImSessionStatus;

public class VideoModel implements Parcelable {
    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };
    public String id;                   // 视频ID
    public String path;                 // 视频路径
    public String coverPath;            // 封面路径
    public String description;          // 视频描述
    public int type;                    // 视频类型
    /**
     * Default taken from the static ImSessionStatus.status value when the object is built.
     */
    public int source = ImSessionStatus.status;     // 视频来源
    public String title = "";           // 视频主题
    public String location;             // 视频地理位置
    public int rotation;                // 旋转角度
    public int height;                  // 高度
    public int width;                   // 宽度
    public int fps;                     // 帧率
    public long fileSize;               // 文件大小
    public int index = 0;              // 视频位置
    /**
     * segments and effects are not written to the parcel, so a copy rebuilt from a Parcel starts
     * with both lists empty.
     */
    public List<Object> segments = new ArrayList<>();
    public List<Object> effects = new ArrayList<>();
    public String cutPath = null;
    public String previewPath = null;
    public boolean selected = false;

    public VideoModel() {
    }

    /**
     * Read order must match writeToParcel field for field: strings, type and source, index and
     * rotation, the two extra paths, the selected byte, then height, width, fps and fileSize. Any
     * reordering shifts every later value.
     */
    public VideoModel(Parcel in) {
        id = in.readString();
        path = in.readString();
        coverPath = in.readString();
        description = in.readString();
        type = in.readInt();
        source = in.readInt();
        title = in.readString();
        location = in.readString();
        index = in.readInt();
        rotation = in.readInt();
        cutPath = in.readString();
        previewPath = in.readString();
        selected = in.readByte() != 0;
        height = in.readInt();
        width = in.readInt();
        fps = in.readInt();
        fileSize = in.readLong();
    }

    /**
     * Returns false when either dimension is zero or unknown. Otherwise it returns true when the
     * video is at least as wide as the screen, or when it is landscape and the ratio is at least
     * 0.7. The screenWidth factors cancel, so that ratio is in effect screenHeight / height.
     * Example: 800x600 on a 1080x1920 screen gives 1920 / 600 = 3.2, so the result is true. A
     * 600x800 portrait video narrower than the screen returns false.
     */
    public boolean isFullScreen() {
        if (height > 0 && width > 0) {
            int screenWidth = DensityUtil.getScreenWidth();
            int screenHeight = DensityUtil.getScreenHeight();
            if ((width >= screenWidth) || (width > height &&
                    (1.0f * screenHeight / height * screenWidth / screenWidth) >= 0.7)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(coverPath);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeInt(source);
        dest.writeString(title);
        dest.writeString(location);
        dest.writeInt(index);
        dest.writeInt(rotation);
        dest.writeString(cutPath);
        dest.writeString(previewPath);
        // A boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(fps);
        dest.writeLong(fileSize);
    }
}
