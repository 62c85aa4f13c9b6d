/*
 * Reacts to server maintenance signals by writing the maintenance text into an AppSession and
 * posting a ShowMaintainEvent. At startup it sends a maintenance check; an error with code 16666
 * shows the notice as a first notice and sets maintain-first on the session. Pushed
 * MaintainNoticeEvents addressed to android with non-empty content show the notice as non-first.
 * setMaintainInfo must provide the session before these paths run, since showMaintenance writes
 * through it. The constructor registers with EventBus so the two subscriber methods receive
 * events.
 */
package com.tellalor.sing.service.app.basicmgr;

import android.text.TextUtils;

import core.AppSession;
import appservice.MaintainNoticeEvent;
import appservice.ShowMaintainEvent;

import com.dalvenix.core.data.exception.DataException;

import org.greenrobot.eventbus.Subscribe;
import event.EventBus;
import app.model2.LoginErrorEvent;
import app.log.Logger;
import app.net.request.IndexExtRequest;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmIndexExt;
import pb.nano.JmSystemExt;

public class SystemMaintainController implements StartupCallback {
    public AppSession maintainInfo;
    public SystemMaintainController(){

        EventBus.register(this);
    }

    @Override
    public void onStartup() {
        Logger.info("SystemMaintainCtr", " SystemMaintainCtr sysMaintain");
        new IndexExtRequest.CheckMaintainRequest(new JmIndexExt.JmCheckMaintainReq()) {
            @Override
            public void onResponse(JmIndexExt.JmCheckMaintainRes response, boolean isCachedData) {
                super.onResponse(response, isCachedData);
                Logger.info("SystemMaintainCtr", "SystemMaintainCtr sysMaintain response success: " );
            }

            @Override
            public void onError(DataException error, boolean isCachedData) {
                super.onError(error, isCachedData);
                Logger.info("SystemMaintainCtr", "SystemMaintainCtr sysMaintain error: " + error.getMessage() + " code:" +error.getErrorCode() );
                // Only this error code brings up the notice; any other error is just logged. The
                // device argument is empty because the check reply carries no device.
                if(error.getErrorCode() == 16666){//服务器维护
                    showMaintenance(error.getMessage(),"",true);
                    maintainInfo.getSysMaintain().setMaintainFirst(true);
                }
            }
        }.execute();
    }

    public void showMaintenance(String content,String device,boolean isFirst){
        maintainInfo.getSysMaintain().setMaintainContent(content);
        maintainInfo.getSysMaintain().setMaintainDevice(device);
        Logger.info("SystemMaintainCtr", "ShowMaintainUtil setMaintainInfo content: " + content +"  isFirst: "+isFirst);
        // isFirst tells listeners which path posted the event: true for the startup check, false
        // for a pushed notice.
        EventBus.post(new ShowMaintainEvent(isFirst));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reconnectionAction(LoginErrorEvent event){
        // This code is only logged here; no notice is shown and nothing on the session changes.
        if (event.getCode() == 16666){//服务器维护
            Logger.info("SystemMaintainCtr", "reconnectionAction Maintain");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemMaintain(MaintainNoticeEvent event) {
        JmSystemExt.JmMaintenanceMsgNotice mMaintenanceMsgNotice = event.getNotice();
        Logger.info("SystemMaintainCtr", "系统维护：setMaintainInfo   ");
        // The device must equal "android" exactly; notices for other devices, or with empty
        // content, are dropped.
        if ("android".equals(mMaintenanceMsgNotice.device) && !TextUtils.isEmpty(mMaintenanceMsgNotice.content)) {
            showMaintenance(mMaintenanceMsgNotice.content, mMaintenanceMsgNotice.device,false);
        }
    }

    public void setMaintainInfo(AppSession maintainInfo) {
        this.maintainInfo = maintainInfo;
    }
}
