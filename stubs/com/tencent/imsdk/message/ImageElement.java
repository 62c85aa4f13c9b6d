// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter, the v2 stand-ins): an image element. MessageConverter fills these fields by name, through reflection;
// a sent picture is kept in the IM's files, its URLs pointing there.
package com.tencent.imsdk.message;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class ImageElement extends MessageBaseElement {
    private String originImageUUID;
    private String originImageUrl;
    private String originImageFilePath;
    private int originImageFileSize;
    private int originImageWidth;
    private int originImageHeight;
    private String thumbImageUUID;
    private String thumbImageUrl;
    private int thumbImageFileSize;
    private int thumbImageWidth;
    private int thumbImageHeight;
    private String largeImageUUID;
    private String largeImageUrl;
    private int largeImageFileSize;
    private int largeImageWidth;
    private int largeImageHeight;

    public ImageElement() {
    }

    // The element of a local picture: it is the only picture there is, so it stands for the thumb and
    // large sizes too.
    public ImageElement(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        String uuid = UUID.randomUUID().toString();
        originImageFilePath = filePath;
        originImageUUID = uuid;
        thumbImageUUID = uuid + "_thumb";
        largeImageUUID = uuid + "_large";
        originImageFileSize = thumbImageFileSize = largeImageFileSize = (int) new File(filePath).length();
        originImageWidth = thumbImageWidth = largeImageWidth = Math.max(bounds.outWidth, 0);
        originImageHeight = thumbImageHeight = largeImageHeight = Math.max(bounds.outHeight, 0);
    }

    // Sent: the picture is kept in the IM's files (dir), where its three sizes are downloaded from.
    public void keep(File dir) throws IOException {
        dir.mkdirs();
        File kept = new File(dir, originImageUUID);
        Files.copy(new File(originImageFilePath).toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
        originImageUrl = thumbImageUrl = largeImageUrl = Uri.fromFile(kept).toString();
    }

    public String getOriginImageFilePath() {
        return originImageFilePath;
    }

    public String getOriginImageUUID() {
        return originImageUUID;
    }

    public String getOriginImageUrl() {
        return originImageUrl;
    }

    public int getOriginImageFileSize() {
        return originImageFileSize;
    }

    public int getOriginImageWidth() {
        return originImageWidth;
    }

    public int getOriginImageHeight() {
        return originImageHeight;
    }

    public String getThumbImageUUID() {
        return thumbImageUUID;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public int getThumbImageFileSize() {
        return thumbImageFileSize;
    }

    public int getThumbImageWidth() {
        return thumbImageWidth;
    }

    public int getThumbImageHeight() {
        return thumbImageHeight;
    }

    public String getLargeImageUUID() {
        return largeImageUUID;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public int getLargeImageFileSize() {
        return largeImageFileSize;
    }

    public int getLargeImageWidth() {
        return largeImageWidth;
    }

    public int getLargeImageHeight() {
        return largeImageHeight;
    }
}
