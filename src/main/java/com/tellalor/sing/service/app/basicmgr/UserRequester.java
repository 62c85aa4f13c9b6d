/*
 * Implements the user request calls, each building one request and handling its reply in
 * callbacks. The two on/off queries copy every type/status pair of the reply into the AppSession
 * given to the constructor and then post one bare OnOffEvent. queryLogin3dConfig stores its reply
 * in the same session, while sendDialogCallback only reports its outcome. Failures are logged and
 * leave the session as it was.
 */
package com.tellalor.sing.service.app.basicmgr;

import core.AppSession;
import appsession.OnOffEvent;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.service.ConnectApi;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.user.IJMUserService;

import event.EventBus;
import app.log.Logger;
import app.model2.ToastEvent;
import app.net.request.IndexExtRequest;
import app.net.request.UserExtRequest;
import app.net.request.UserServant;
import app.service.ServiceLocator;
import task.PrioritizedTask;

import pb.nano.JmIndexExt;
import pb.nano.JmUserExt;

public class UserRequester implements UserRequestApi{

    /**
     * Receives on/off statuses and the 3D login config from the replies below.
     */
    public AppSession onOffConfig;

    public UserRequester(AppSession onOffConfig) {
        this.onOffConfig = onOffConfig;
    }

    @Override
    public void sendDialogCallback(byte[] bytes, int i) {

        JmUserExt.JmDialogCallbackReq req = new JmUserExt.JmDialogCallbackReq();
        req.callbackData = bytes;
        req.type = i;

        // A failure posts a ToastEvent with the error text and is logged; success is only logged.
        new UserExtRequest.DialogCallbackRequest(req) {
            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                EventBus.post(new ToastEvent(error.getMessage()));
                Logger.errorFormatted("AppInit", " DialogCallbackReq-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }

            @Override
            public void onResponse(JmUserExt.JmDialogCallbackRes response, boolean fromCache) {
                Logger.info("AppInit", " DialogCallbackReq-success ");
            }
        }.execute();


    }

    @Override
    public void queryOnOffList() {

        JmUserExt.JmGetOnOffListReq req = new JmUserExt.JmGetOnOffListReq();

        // The player id is set only for a positive user id; otherwise the request field keeps its
        // default.
        if(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId() > 0) {
            req.playerId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        }
        new UserServant.GetOnOffListTask(req) {
            @Override
            public void onResponse(JmUserExt.JmGetOnOffListRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoFormatted("AppInit", "onoffList request susseed , onoffList.lenth = %d .", response.statusList.length);
                // Each pair overwrites the stored status for its type; for example, a reply of
                // (3,1) and (4,0) sets type 3 to 1 and type 4 to 0.
                for (int i = 0; i < response.statusList.length; i++) {
                    Logger.debugFormatted("AppInit","GetOnOffList onoff = %d - %d.", response.statusList[i].type, response.statusList[i].status);
                    onOffConfig.setOnOffStatus(response.statusList[i].type, response.statusList[i].status);
                }
                // One OnOffEvent with no arguments follows all updates, even for an empty list,
                // unlike the push path, which posts a type and a state.
                EventBus.post(new OnOffEvent());
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
                Logger.error("AppInit", "onoffList request failed->" + error);
            }
        }.execute();

    }

    @Override
    public void queryLogin3dConfig() {
        // Without authentication the call returns before any request is built.
        if (!ServiceLocator.getService(ConnectApi.class).isAuthed()) {
            Logger.info("auth-not", "user not auth, get3dLoginCfg return");
            return;
        }

        JmIndexExt.Get3dLoginCfgReq req = new JmIndexExt.Get3dLoginCfgReq();
        new IndexExtRequest.Get3dLoginCfgRequest(req) {
            @Override
            public void onResponse(JmIndexExt.Get3dLoginCfgRes response, boolean fromCache) {
                Logger.info("AppInit", " Get3dLoginCfgFun-success ");
                // The reply is stored in the session without any event being posted.
                onOffConfig.setLogin3dConfig(response);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.errorFormatted("AppInit", " Get3dLoginCfgFun-errorcode:%d,errorMsg:%s", error.getErrorCode(), error.getMessage());
            }
        }.execute();
    }

    @Override
    public void queryNoAuthOnOffStatus() {
        JmUserExt.JmGetNoAuthBeforeLoginReq req = new JmUserExt.JmGetNoAuthBeforeLoginReq();
        // Sends device code 20 and the app version name; unlike queryLogin3dConfig, no auth check
        // precedes this request.
        req.device = 20;
        req.version = CoreValue.getVersionName();
        new UserServant.GetNoAuthBeforeLoginTask(req) {
            // The reply has the same list type as in queryOnOffList and is applied the same way.
            @Override
            public void onResponse(JmUserExt.JmGetOnOffListRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoFormatted("AppInit", "queryNoAuthOnOffStatus request susseed , onoffList.lenth = %d .", response.statusList.length);
                for (int i = 0; i < response.statusList.length; i++) {
                    Logger.debugFormatted("AppInit"," queryNoAuthOnOffStatus = %d - %d.", response.statusList[i].type, response.statusList[i].status);
                    onOffConfig.setOnOffStatus(response.statusList[i].type, response.statusList[i].status);
                }
                EventBus.post(new OnOffEvent());
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error("AppInit", "queryNoAuthOnOffStatus request failed");
            }
        }.execute();

    }

}
