package sharemodel;

import android.graphics.Bitmap;

import sharemedia.ShareImage;
import sharemedia.ShareWebPage;

/**
 * What one share carries: its type (1 text, 2 image, 3 web page), the texts, the image, the page
 * and the thumbnail made from the image.
 */
public class ShareContent {
    public int type;
    public String title;
    public String text;
    public ShareImage image;
    public ShareWebPage webPage;
    public Bitmap thumbnail;
}
