/*
 * Sends moderation actions against a target player and reports their outcomes through the
 * dispatchEvent inherited from BaseUserService. onKick issues a plain HTTP request and dispatches
 * a ValueHolder with the returned status. banPlayer sends a SuperManagerRequest and dispatches a
 * RecordInfo holding the inputs, a success flag and a message. Each MicListener callback maps to
 * banPlayer with a fixed ban type. The time passed is either the callback's own argument or 60 *
 * 24 * 365 = 525600 when the callback has none.
 */
package com.tellalor.sing.service.user.basicmgr;

import app.log.Logger;
import app.model2.RecordInfo;
import app.model2.ValueHolder;
import app.net.request.UserExtRequest;
import app.service.ServiceLocator;
import app.userbasic.MicListener;

import com.dalvenix.core.data.exception.DataException;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.sing.service.user.IJMUserService;

import callback2.JsonCallback;

import app.account.UserServiceConstants;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pb.nano.JmUserExt;

public class UserSuperManagerService extends BaseUserService implements MicListener {
    @Override
    public void onKick(long tagPlayerId) {
        // The request URL is built from a fixed prefix, the target id and the session token as the
        // key, so a user session must be set.
        StringBuilder uri = new StringBuilder("349&id=")
            .append(tagPlayerId)
            .append("&key=")
            .append(ServiceLocator.getService(IJMUserService.class).getUserSession().getToken());
        HttpRequestProvider.open().url(uri.toString()).enqueue(new JsonCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.infoFormatted("UserService", "349回调 -- %s ", e.toString());
                // A network error dispatches status 0. The same value is used for an empty body
                // and for unparsable JSON, so listeners cannot tell these cases apart.
                UserSuperManagerService.this.dispatchEvent(new ValueHolder(0));
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                Logger.infoFormatted("UserService", "setTop callback  data = %s ", result == null ? "null" : result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only a JSON object with an integer status field yields a real status; a
                        // missing field makes getInt throw JSONException, which falls back to 0.
                        ValueHolder dataHolder = new ValueHolder(jsonObject.getInt("status"));
                        UserSuperManagerService.this.dispatchEvent(dataHolder);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ValueHolder dataHolder = new ValueHolder(0);
                        UserSuperManagerService.this.dispatchEvent(dataHolder);
                    }
                } else {
                    ValueHolder dataHolder = new ValueHolder(0);
                    UserSuperManagerService.this.dispatchEvent(dataHolder);
                }
            }
        });
    }

    /**
     * Logs the request and then sends it. Both callbacks dispatch a RecordInfo echoing playerId,
     * banType, time and opType, paired with true and a fixed success text or with false and the
     * error message.
     */
    public void banPlayer(long playerId, int banType, int time, int opType) {
        Logger.infoFormatted(UserServiceConstants.userTag, "Supermanager banID tagId = %d , type = %d ,time = %d ,operType = %d ", playerId,
            banType,
            time, opType);
        JmUserExt.JmSuperManagerReq req = new JmUserExt.JmSuperManagerReq();
        req.playerId = playerId;
        req.banType = banType;
        req.time = time;
        req.opType = opType;
        new UserExtRequest.SuperManagerRequest(req) {
            @Override
            public void onError(DataException error, boolean isCache) {
                super.onError(error, isCache);
                String msg = (error == null) ? "失败" : error.getMessage();
                Logger.infoFormatted(UserServiceConstants.userTag, "Supermanager banID error - %s", error.toString());
                UserSuperManagerService.this.dispatchEvent(new RecordInfo(false, playerId, banType, time, opType, msg));
            }

            @Override
            public void onResponse(JmUserExt.JmSuperManagerRes resp, boolean isCache) {
                super.onResponse(resp, isCache);
                Logger.infoFormatted(UserServiceConstants.userTag, "Supermanager banID success - %s", resp);
                UserSuperManagerService.this.dispatchEvent(new RecordInfo(true, playerId, banType, time, opType, "成功"));
            }
        }.execute();
    }

    @Override
    public void onMicOn(long playerId, int micId, int type) {
        // Passes micId through as the time argument.
        banPlayer(playerId, 11, micId, type);
    }

    @Override
    public void onMicOff(long playerId, int type) {
        // Uses 525600 as the time; onMuteChanged, onSpeak and onCharm do the same with their own
        // ban types.
        banPlayer(playerId, 4, 60 * 24 * 365, type);
    }

    @Override
    public void onMuteChanged(long playerId, int type) {
        banPlayer(playerId, 5, 60 * 24 * 365, type);
    }

    @Override
    public void onSpeak(long playerId, int type) {
        banPlayer(playerId, 1, 60 * 24 * 365, type);
    }

    @Override
    public void onLock(long playerId, int time, int type) {
        // Passes the caller's time unchanged, as onUnlock, onRank and onScore also do.
        banPlayer(playerId, 10, time, type);
    }

    @Override
    public void onUnlock(long playerId, int time, int type) {
        banPlayer(playerId, 2, time, type);
    }

    @Override
    public void onCharm(long playerId, int type) {
        banPlayer(playerId, 3, 60 * 24 * 365, type);
    }

    @Override
    public void onRank(long playerId, int time, int type) {
        banPlayer(playerId, 9, time, type);
    }

    @Override
    public void onScore(long playerId, int time, int type) {
        banPlayer(playerId, 6, time, type);
    }



}
