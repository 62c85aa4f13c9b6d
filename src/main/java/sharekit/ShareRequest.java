/*
 * Collects one share through chained setters, each writing into a single ShareContent that is made
 * with the request; getContent() hands out that same object, so edits through it and through the
 * setters meet. share() then loads by reflection the class named by the chosen platform, gives it
 * the activity and passes it the content and listener. The activity and the content never change
 * after construction, while the listener and platform may be set in any order before share().
 */
package sharekit;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tellalor.sing.share.api.JMDYSocialSharePlatform;

import share.BaseSharePlatform;
import sharecallback.ShareListener;
import sharemedia.ShareImage;
import sharemedia.ShareWebPage;
import sharemodel.ShareContent;

/**
 * One share from an activity: the content is filled through the setters, then share() hands it to
 * the platform's class.
 */
public class ShareRequest {

    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private ShareListener listener;
    private JMDYSocialSharePlatform platform;
    private int subType;

    public ShareRequest(Activity activity) {
        this.activity = activity;
    }

    public ShareContent getContent() {
        return content;
    }

    public ShareRequest setTitle(String title) {
        content.title = title;
        return this;
    }

    public ShareRequest setText(String text) {
        content.text = text;
        return this;
    }

    public ShareRequest setImage(ShareImage image) {
        content.image = image;
        return this;
    }

    public ShareRequest setWebPage(ShareWebPage webPage) {
        content.webPage = webPage;
        return this;
    }

    public ShareRequest setType(int type) {
        content.type = type;
        return this;
    }

    public ShareRequest setThumbnail(Bitmap thumbnail) {
        content.thumbnail = thumbnail;
        return this;
    }

    public ShareRequest setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareRequest setPlatform(JMDYSocialSharePlatform platform) {
        this.platform = platform;
        return this;
    }

    public ShareRequest setSubType(int subType) {
        this.subType = subType;
        return this;
    }

    /**
     * Returns false when no platform is set or its class is not in the app.
     */
    public boolean share() {
        // Without a platform there is nothing to load; the listener is not told.
        if (platform == null) {
            return false;
        }
        BaseSharePlatform impl;
        try {
            // The named class needs a public no-argument constructor; a missing class or
            // constructor ends in ReflectiveOperationException, handled below.
            impl = (BaseSharePlatform) Class.forName(platform.getShareClassName()).newInstance();
        } catch (ReflectiveOperationException e) {
            return false;
        }
        // init must come first, since the base share() returns false when it has no activity.
        impl.init(activity);
        // The platform's own answer is returned; the base class gives true only when the activity
        // is non-null, and content is never null here.
        return impl.share(content, listener);
    }
}
