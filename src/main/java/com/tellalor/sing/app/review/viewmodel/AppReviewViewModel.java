/*
 * View model whose only job is to tell the server that a player has rated the app.
 */
package com.tellalor.sing.app.review.viewmodel;

import com.tellalor.viewmodel.BaseViewModel;

import pb.nano.JmUserExt;

public final class AppReviewViewModel extends BaseViewModel {
    @Override
    public void onCreate() {
    }

    public final void submitAppReviewed(long id) {
        JmUserExt.PlayerHaveRatedReq playerHaveRatedReq = new JmUserExt.PlayerHaveRatedReq();
        playerHaveRatedReq.id = id;
        // The request is fired and forgotten; its outcome is only logged by
        // SubmitAppReviewedRequest.
        new SubmitAppReviewedRequest(playerHaveRatedReq).execute();
    }
}
