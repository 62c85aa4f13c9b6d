/*
 * Reacts to room-message callbacks by firing network requests and turning their outcomes into
 * EventBus events. An index change fetches a page of the player's invite-gold log, a message is
 * used as a link to look up its BD channel, and a clear call sends a bind query. Each request is
 * an anonymous task subclass that is executed at once, so every callback returns before any result
 * exists. Callers see results only through posted events or logs, and the service keeps no state
 * between calls.
 */
package com.tellalor.sing.service.user.basicmgr;

import app.account2.FriendGoldInfo;
import app.account2.InviteGoldsResponse;
import app.account2.PageRequest;
import app.log.Logger;
import app.model2.BdChannelEvent;
import app.model2.InviteGoldLogEvent;
import app.net.request.ActivityRequest;
import app.net.request.AuthServant;
import app.service.ServiceLocator;
import app.userbasic.RoomMessageListener;

import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.user.IJMUserService;

import event.EventBus;

import pb.nano.JmActivityExt;

import task.PrioritizedTask;

public class BdChannelService implements RoomMessageListener {

    @Override
    public void onIndexChanged(int roomId, int roomType) {
        // Uses id2 when it is positive and id otherwise; for example, id2 0 with id 42 gives 42.
        // The session is read three times, so one must be set, since getUserSession is declared
        // nullable.
        long playerId = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId2() > 0 ? ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId2()
                : ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        PageRequest pageRequest = new PageRequest();
        // The callback's room id becomes the page number and the room type becomes the page size.
        pageRequest.pageNo = roomId;
        pageRequest.pageSize = roomType;
        pageRequest.playerId = playerId;
        new AuthServant.AuthGetInviteGoldLogTask(pageRequest) {
            @Override
            public void onResponse(InviteGoldsResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.infoMessage("GetInviteGoldLog success");
                // A success posts the returned list with a true flag, and listeners tell the
                // outcome from that flag.
                EventBus.post(new InviteGoldLogEvent(response.inviteGolds, true));
            }

            @Override
            public void onError(DataException dataException, PrioritizedTask<?, ?> task) {
                super.onError(dataException, task);
                Logger.errorMessage("GetInviteGoldLog error");
                // An error posts an empty array rather than null, so listeners can iterate the
                // result without a null check.
                EventBus.post(new InviteGoldLogEvent(new FriendGoldInfo[]{}, false));
            }

        }.execute();
    }

    @Override
    public void onMessage(String msg) {
        JmActivityExt.QueryPlayerBDChannelReq req = new JmActivityExt.QueryPlayerBDChannelReq();
        // The message text is sent unchanged as the link to look up.
        req.link = msg;
        new ActivityRequest.QueryPlayerBDChannelRequest(req) {
            @Override
            public void onResponse(JmActivityExt.QueryPlayerBDChannelRes resp, boolean isCache) {
                super.onResponse(resp, isCache);
                Logger.infoMessage("queryPlayerBDChannel success");
                EventBus.post(new BdChannelEvent(resp.nickName, resp.channel));
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
                // A failure is only logged with its code and message; no event is posted, so
                // listeners waiting for a BdChannelEvent receive nothing.
                Logger.errorMessage("queryPlayerBDChannel error:" + error.getErrorCode() + ", errorMsg:" + error.getMessage());
            }

            @Override
            public boolean longLinkSupport() {
                return false;
            }

            @Override
            public boolean shortLinkSupport() {
                return true;
            }

        }.execute();

    }


    @Override
    public void onClear() {
        JmActivityExt.BindQueryPlayerBDChannelReq req = new JmActivityExt.BindQueryPlayerBDChannelReq();
        new ActivityRequest.BindQueryPlayerBDChannelRequest(req) {
            @Override
            public void onResponse(JmActivityExt.BindQueryPlayerBDChannelRes resp, boolean isCache) {
                super.onResponse(resp, isCache);
                Logger.infoMessage("bindQueryPlayerBDChannel success");
                // Goes through the static helper, which ends in onBindSucceeded; on error this
                // step is skipped and the failure is only logged.
                notifyBindSuccess(BdChannelService.this);
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
                Logger.errorMessage("bindQueryPlayerBDChannel error");
            }

            @Override
            public boolean longLinkSupport() {
                return false;
            }

            @Override
            public boolean shortLinkSupport() {
                return true;
            }

        }.execute();

    }

    public static void notifyBindSuccess(BdChannelService bdChannelService) {
        bdChannelService.onBindSucceeded();
    }

    // Nothing further is done after a successful bind.
    public final void onBindSucceeded() {
    }
}
