/*
 * Typed request for a user's full medal list: the base UserExtRequest receives the request
 * message, the remote function name and an empty response message, which getRspProxy creates anew
 * on every call.
 */
package com.tellalor.sing.app.common;

import app.net.request.UserExtRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmUserExt;

/**
 * @Description 获取用户全部勋章
 */
public class GetMedalListFun extends UserExtRequest<JmUserExt.UserAllMedalReq, JmUserExt.UserAllMedalRes> {
    @NotNull
    @Override
    public JmUserExt.UserAllMedalRes getRspProxy() {
        return new JmUserExt.UserAllMedalRes();
    }

    public GetMedalListFun(@Nullable JmUserExt.UserAllMedalReq req) {
        super(req);
    }

    @NotNull
    @Override
    public String getFuncName() {
        return "UserAllMedal";
    }
}
