/*
 * Keeps the latest money snapshot for the logged-in user and turns changes into events. On start
 * it registers as push listener for two message IDs. A money push replaces the snapshot, and
 * queryAssetsMoney fetches it on demand; both paths dispatch a GoldEvent and then a
 * GiftTicketEvent built from that snapshot. The other push ID only dispatches an
 * AssetsRefreshEvent. getAssetsMoney returns null until a push or a successful query has arrived.
 */
package com.tellalor.sing.service.assets;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;

import java.util.Map;

import assets.AssetsService;
import app.log.Logger;
import app.net.request.AssetsRequest;
import app.service.BaseService;
import app.service.IService;

import pb.nano.JmAssetsExt;

public class JMAssetsService extends BaseService implements AssetsService, ProtoPushListener {
    private static final String TAG = "AssetsService";
    private JmAssetsExt.JmAssetsMoney mAssetsMoney;

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.info(TAG, "AssetsService onLogin");
    }

    public JmAssetsExt.JmAssetsMoney getAssetsMoney() {
        return mAssetsMoney;
    }

    @Override
    public void onPush(int msgId, MessageNano msgC, Map<String, String> extra) {
        Logger.info(TAG, "AssetsService push msg " + msgId);
        // Both the ID and the payload type must match; the instanceof test also rejects a null
        // payload.
        if(msgId == 300101 && msgC != null && msgC instanceof JmAssetsExt.JmAssetsMoney){
            //推送金钱数量改变
            mAssetsMoney = (JmAssetsExt.JmAssetsMoney) msgC;
            Logger.info(TAG, "money " + mAssetsMoney.toString());

            dispatchEvent(new AssetsEvents.GoldEvent(mAssetsMoney.gold));
            dispatchEvent(new AssetsEvents.GiftTicketEvent(mAssetsMoney.giftTicket));
        }

        // Checked independently of the branch above and reads no payload, only signalling
        // listeners to refresh.
        if(msgId == 300106){//资产中心刷新
            dispatchEvent(new AssetsEvents.AssetsRefreshEvent());
        }
    }

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);

        Logger.info(TAG, "AssetsService start");
        // Drops this listener before re-adding it for both message IDs, so a repeated onStart
        // starts from a fresh registration.
        TransmitService.getInstance().removePushListener(this);
        TransmitService.getInstance().addPushListener(this, 300101, JmAssetsExt.JmAssetsMoney.class);
        TransmitService.getInstance().addPushListener(this, 300106, JmAssetsExt.JmAssetsMoney.class);
    }

    public void queryAssetsMoney() {
        Logger.info(TAG, "queryAssetsMoney");
        JmAssetsExt.JmAssetsMoneyReq req = new JmAssetsExt.JmAssetsMoneyReq();
        new AssetsRequest.MoneyRequest(req) {
            @Override
            public void onResponse(JmAssetsExt.JmAssetsMoneyRes response, boolean isCachedData) {
                super.onResponse(response, isCachedData);
                Logger.info(TAG, "queryAssetsMoney response=" + (response.money == null ? " is null" : response.money.gold));
                // A reply without money keeps the previous snapshot and sends no events.
                if(response.money != null){
                    mAssetsMoney = response.money;
                    //通知数据改变
                    dispatchEvent(new AssetsEvents.GoldEvent(mAssetsMoney.gold));
                    dispatchEvent(new AssetsEvents.GiftTicketEvent(mAssetsMoney.giftTicket));
                }
            }

            @Override
            public void onError(DataException error, boolean isCachedData) {
                super.onError(error, isCachedData);
                Logger.error(TAG, "queryAssetsMoney error =" + error.getMessage());
            }
        }.execute();
    }
}
