/*
 * Request for the player-has-rated call that adds a log line on each outcome. Both callbacks run
 * the parent handling first.
 */
package com.tellalor.sing.app.review.viewmodel;

import com.dalvenix.core.data.exception.DataException;

import app.net.request.UserExtRequest;

import org.jetbrains.annotations.Nullable;

import pb.nano.JmUserExt;

import app.log.Logger;

public final class SubmitAppReviewedRequest extends UserExtRequest.PlayerHaveRatedRequest {
    @Override
    public void onError(@Nullable DataException dataException, boolean local) {
        super.onError(dataException, local);
        // A null exception is logged with the message "null"; the local flag is passed to the
        // parent and not used here.
        Logger.errorMessage("PlayerHaveRatedFunc onError:" + (dataException != null ? dataException.getMessage() : null));
    }

    @Override
    public void onResponse(@Nullable JmUserExt.PlayerHaveRatedRes playerHaveRatedRes, boolean fromCache) {
        super.onResponse(playerHaveRatedRes, fromCache);
        // The response body and the cache flag are not inspected; the log line only marks success.
        Logger.debugMessage("PlayerHaveRatedFunc onResponse");
    }

    public SubmitAppReviewedRequest(JmUserExt.PlayerHaveRatedReq playerHaveRatedReq) {
        super(playerHaveRatedReq);
    }
}
