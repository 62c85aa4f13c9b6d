/*
 * Keeps one in-memory flag saying whether an IM dialog is on screen, and sends the request that
 * clears the message red dots. The outcome of that request is only logged, together with the type
 * the caller passed. The flag starts false and changes only through setShowingImDialog.
 */
package com.tellalor.sing.app.im.service;

import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.serviceapi.im.api.IJXImMgr;
import com.tellalor.sing.serviceapi.im.api.IJXImSvr;

import org.jetbrains.annotations.NotNull;

import app.log.Logger;
import app.net.request.UserExtRequest;
import app.service.BaseService;
import pb.nano.JmUserExt;

/**
 * The IM module's service (ImInit registers it for IJXImSvr): remembers whether an IM dialog is on
 * screen and asks the server to clear the message red dots.
 */
public class JTImSvr extends BaseService implements IJXImSvr, IJXImMgr {
    private static final String TAG = "JTImSvr";

    /**
     * Read by isShowingImDialog and written only by setShowingImDialog; no other code here changes
     * it.
     */
    private boolean mShowingImDialog;

    @NotNull
    @Override
    public IJXImMgr getImMgr() {
        // The service is its own manager, so the flag and the red-dot request reached through
        // getImMgr are this same instance's.
        return this;
    }

    @Override
    public boolean isShowingImDialog() {
        return mShowingImDialog;
    }

    @Override
    public void setShowingImDialog(boolean showing) {
        mShowingImDialog = showing;
    }

    @Override
    public void requestClearMsgRed(final int type) {
        new UserExtRequest.ClearMsgRedRequest(new JmUserExt.JmClearMsgRedReq()) {
            @Override
            public void onResponse(JmUserExt.JmClearMsgRedRes response, boolean fromCache) {
                // The base class handles the response first, then the caller's type is logged so
                // the line shows which red dot was cleared.
                super.onResponse(response, fromCache);
                Logger.info(TAG, "ClearMsgRed success, type=" + type);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "ClearMsgRed failed, type=" + type + ", " + error.getMessage());
            }
        }.execute();
    }
}
