package com.tellalor.sing.app.review.viewmodel;

import com.dalvenix.core.data.exception.DataException;

import app.net.request.UserExtRequest;

import org.jetbrains.annotations.Nullable;

import pb.nano.JmUserExt;

import app.log.Logger;

/**
 * PlayerHaveRatedRequest that adds logging on top of the base callbacks.
 */
public final class AppReviewViewModel$submitAppReviewed$1 extends UserExtRequest.PlayerHaveRatedRequest {
    @Override
    public void onError(@Nullable DataException dataException, boolean z) {
        // Base handling runs first; the log tolerates a null exception.
        super.onError(dataException, z);
        Logger.errorMessage("PlayerHaveRatedFunc onError:" + (dataException != null ? dataException.getMessage() : null));
    }

    @Override
    public void onResponse(@Nullable JmUserExt.PlayerHaveRatedRes playerHaveRatedRes, boolean z) {
        // Base handling runs first; only a debug line is added.
        super.onResponse(playerHaveRatedRes, z);
        Logger.debugMessage("PlayerHaveRatedFunc onResponse");
    }

    public AppReviewViewModel$submitAppReviewed$1(JmUserExt.PlayerHaveRatedReq playerHaveRatedReq) {
        super(playerHaveRatedReq);
    }
}
