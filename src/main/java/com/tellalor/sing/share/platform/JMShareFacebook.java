/*
 * Shares a ShareContent to the Facebook app: share stores the listener and content, builds a
 * plain-text send intent aimed at that app's package, and starts it from the inherited activity.
 * The listener then hears success or an uninstalled-app failure, and the base class share runs
 * last.
 */
package com.tellalor.sing.share.platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.tellalor.sing.share.api.callback.JMShareException;

import share.BaseSharePlatform;
import sharemodel.ShareContent;

import org.jetbrains.annotations.Nullable;

import sharecallback.ShareListener;

/**
 * Facebook 分享
 */
public final class JMShareFacebook extends BaseSharePlatform {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    @Nullable
    private ShareListener listener;

    @Nullable
    private ShareContent shareContent;

    @Override
    public void init(@Nullable Activity activity) {
        super.init(activity);
    }

    @Override
    public boolean share(@Nullable final ShareContent content, @Nullable final ShareListener shareListener) {
        // Stored before mobShareToFacebook runs, because that method reads this field and not the
        // parameter.
        listener = shareListener;
        shareContent = content;
        if (content != null) {
            mobShareToFacebook(content);
        }
        // With null content no intent is sent and this class never calls the listener, but the
        // base share still runs.
        return super.share(content, shareListener);
    }

    /**
     * Hands the text and the link to Facebook's app with the system's share intent; with no such
     * app on the phone, the listener hears the failure.
     */
    private final void mobShareToFacebook(final ShareContent content) {
        String link = content.webPage != null ? content.webPage.getUrl() : null;
        // Example: text "hi" and link "u" give "hi\nu"; empty text gives the link alone; an empty
        // or absent link gives the text alone.
        String text = TextUtils.isEmpty(link) ? content.text
                : TextUtils.isEmpty(content.text) ? link : content.text + "\n" + link;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(FACEBOOK_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, content.title).putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing Facebook app surfaces as ERROR_APP_UNINSTALLED, and the early return keeps
            // onShareSuccess from firing as well.
            if (listener != null) {
                listener.onShareFailure(new JMShareException(JMShareException.ERROR_APP_UNINSTALLED, e.getMessage()));
            }
            return;
        }
        // Success means only that the intent was started, not that anything was posted.
        if (listener != null) {
            listener.onShareSuccess();
        }
    }
}
