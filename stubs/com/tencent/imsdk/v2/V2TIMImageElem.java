// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// an image element: the local path and the thumb, origin and large pictures.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.ImageElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads its data through element(ImageElement.class): if that gives null, the path is null and the
 * list is empty; otherwise the list holds a V2TIMImage for each of the thumb, origin and large
 * pictures whose UUID is not null, in that order.
 */
public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    public String getPath() {
        ImageElement e = element(ImageElement.class);
        return e == null ? null : e.getOriginImageFilePath();
    }

    public List<V2TIMImage> getImageList() {
        List<V2TIMImage> list = new ArrayList<>();
        ImageElement e = element(ImageElement.class);
        if (e == null) {
            return list;
        }
        if (e.getThumbImageUUID() != null) {
            list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_THUMB, e.getThumbImageUUID(), e.getThumbImageUrl(), e.getThumbImageFileSize(), e.getThumbImageWidth(), e.getThumbImageHeight()));
        }
        if (e.getOriginImageUUID() != null) {
            list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_ORIGIN, e.getOriginImageUUID(), e.getOriginImageUrl(), e.getOriginImageFileSize(), e.getOriginImageWidth(), e.getOriginImageHeight()));
        }
        if (e.getLargeImageUUID() != null) {
            list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_LARGE, e.getLargeImageUUID(), e.getLargeImageUrl(), e.getLargeImageFileSize(), e.getLargeImageWidth(), e.getLargeImageHeight()));
        }
        return list;
    }

    public static class V2TIMImage {
        private final int type;
        private final String uuid;
        private final String url;
        private final int size;
        private final int width;
        private final int height;

        V2TIMImage(int type, String uuid, String url, int size, int width, int height) {
            this.type = type;
            this.uuid = uuid;
            this.url = url;
            this.size = size;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public String getUUID() {
            return uuid;
        }

        public String getUrl() {
            return url;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
