/*
 * Requests the hot search words with an empty request and, on success, posts them as a
 * HotSearchWordEvent. Errors are only logged, so subscribers receive nothing when the request
 * fails.
 */
package com.tellalor.sing.app.hall.service;

import com.dalvenix.core.data.exception.DataException;

import event.EventBus;
import hallmgr.SearchManager;
import hallevent.HotSearchWordEvent;
import app.log.Logger;
import app.net.request.IndexExtRequest;

import pb.nano.JmIndexExt;

public class HotSearchService implements SearchManager {

    @Override
    public void getHotSearchWord() {
        Logger.info("hall_log", "getHotSearchWord");
        JmIndexExt.JmGetHotSearchWordReq req = new JmIndexExt.JmGetHotSearchWordReq();
        new IndexExtRequest.GetHotSearchWordRequest(req){

            @Override
            public void onResponse(JmIndexExt.JmGetHotSearchWordRes jmGetHotSearchWordRes, boolean fromCache) {
                super.onResponse(jmGetHotSearchWordRes, fromCache);
                Logger.info("hall_log", "getHotSearchWord onResponse: " + jmGetHotSearchWordRes
                        .hotSearchWord);
                // The event carries the response's hotSearchWord field exactly as received; this
                // class does no filtering or reshaping.
                EventBus.post(new HotSearchWordEvent(jmGetHotSearchWordRes.hotSearchWord));
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                Logger.info("hall_log", "getHotSearchWord error: " + dataException.getMessage());
            }
        }.execute();
    }

}
