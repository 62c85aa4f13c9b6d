/*
 * Acts as a pass-through activity. Each incoming URI is rewritten into a router URI and handed to
 * RouterHelper for navigation, and the activity then closes itself when navigation arrives, is
 * lost, or is refused outright. The rewrite adds room query parameters for the room scheme and for
 * invite links, and leaves other links unchanged.
 */
package com.tellalor.sing.app.common.router;

import android.net.Uri;
import android.os.Bundle;

import app.log.Logger;

import app.router.RouterHelper;

import app.web.config.WebUrlProvider;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import com.dalvenix.core.router.RouterProxyActivity;

public class JXRouterActivity extends RouterProxyActivity {

    @Override
    public void handleUri(Uri uri) {
        // Finishing in onLost, in onArrival and on a false return keeps this activity from
        // lingering once routing has been decided.
        boolean handler = RouterHelper.openUriWithoutTitle(buildRouterUri(uri), this, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                Logger.info("RouterActivity", "onLost");
                finish();
            }

            @Override
            public void onArrival(Postcard postcard) {
                Logger.info("RouterActivity", "onArrival");
                finish();
            }
        });
        if (!handler) {
            Logger.info("RouterActivity", "handler is false");
            finish();
        }
    }

    public Uri buildRouterUri(Uri inUri) {
        Uri.Builder builder = Uri.parse(inUri.toString()).buildUpon();
        if ("ppl".equals(inUri.getScheme()) && "room".equals(inUri.getHost())) {
            String path = inUri.getPath();
            String roomId = (path == null || path.isEmpty()) ? "" : path.substring(1);
            builder.appendQueryParameter("dyaction", "room").appendQueryParameter("roomid", roomId);
            Logger.info("RouterActivity specialLink", builder.toString());
        } else if (builder.toString().contains(WebUrlProvider.getInviteUrl())) {
            builder.appendQueryParameter("dyaction", "room").toString();
            Logger.info("RouterActivity commonLink", builder.toString());
        } else {
            Logger.info("RouterActivity commonLink", builder.toString());
        }
        return Uri.parse(builder.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
