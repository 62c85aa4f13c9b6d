/*
 * Concrete share button for the FACEBOOK platform: it uses a fixed label string and a transparent
 * drawable as its icon, and always sends subtype 6 and share type 3. JMShareButton does all the
 * click and share handling; this class only supplies those constants.
 */
package com.tellalor.sing.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tellalor.sing.share.api.JMDYSocialSharePlatform;
import com.dravivo.common.R;

public class JMShareButtonFacebook extends JMShareButton {

    public JMShareButtonFacebook(Context context) {
        super(context);
    }

    public JMShareButtonFacebook(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMShareButtonFacebook(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getSharePlatformName(Context context) {
        return context.getString(R.string.login_guide_facebook);
    }

    @Override
    public JMDYSocialSharePlatform getSharePlatform() {
        return JMDYSocialSharePlatform.FACEBOOK;
    }

    @Override
    public int getSharePlatformIcon() {
        return R.drawable.transparent_bg;
    }

    @Override
    public int getSharePlatformSubType() {
        // Overrides the base default of 0; JMShareButton puts this on each request through
        // setSubType.
        return 6;
    }

    @Override
    public int getShareType() {
        // ShareManager forwards this 3 to postShareEvent, which posts ShareEvent(3) only when its
        // activity is a JMXWebViewActivity.
        return 3;
    }
}
