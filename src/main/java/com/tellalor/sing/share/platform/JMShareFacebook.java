package com.tellalor.sing.share.platform;

import android.app.Activity;

import share.BaseSharePlatform;
import sharemodel.ShareContent;

import org.jetbrains.annotations.Nullable;

import sharecallback.ShareListener;

/**
 * Facebook 分享
 */
public final class JMShareFacebook extends BaseSharePlatform {

    @Nullable
    private ShareListener listener;

    @Nullable
    private ShareContent shareContent;

    @Override
    public void init(@Nullable Activity activity) {
        super.init(activity);
    }

    /**
     * Stores the listener and content in fields and skips the Facebook step for null content. The
     * result always comes from the base class.
     */
    @Override
    public boolean share(@Nullable final ShareContent content, @Nullable final ShareListener shareListener) {
        listener = shareListener;
        shareContent = content;
        if (content != null) {
            mobShareToFacebook(content);
        }
        return super.share(content, shareListener);
    }

    private final void mobShareToFacebook(final ShareContent content) {
    }
}
