/*
 * Caches intimate-store data fetched from the server. queryStoreData sends a store request for a
 * player and intimate id; on a non-null response it keeps it as the current response, indexes it
 * in resMap by intimateId, and maps each background entry's goodsId to its goods list in goodsMap
 * before calling back. getGoodsList reads goodsMap and rebuilds it from the current response on a
 * miss, while getIntimateData reads resMap. buyGoods sends a purchase request and reports the
 * outcome on the UI thread. Login clears the maps, logout nulls them, and initMaps recreates them
 * when needed.
 */
package com.tellalor.sing.app.shop.service;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.data.exception.DataException;

import callback.ResultCallback;

import app.net.request.FriendExtCall;
import app.service.BaseService;

import shop.ShopService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmFriendExt;

import task.PrioritizedTask;

public class JMShopService extends BaseService implements ShopService, ProtoPushListener {
    /**
     * Latest non-null store response; getGoodsList rebuilds goodsMap from it on a miss.
     */
    private JmFriendExt.JmIntimateStoreRes res;
    private Map<Long, JmFriendExt.JmIntimateStoreRes> resMap = new HashMap<>();
    /**
     * Keyed by goodsId across all responses; a later response overwrites a shared goodsId but
     * leaves other entries in place.
     */
    private Map<Long, List<JmFriendExt.JmGoods>> goodsMap = new HashMap<>();

    @Override
    public void onPush(int type, MessageNano messageNano, Map<String, String> map) {

    }

    public void queryStoreData(long playerId, long intimateId, final ResultCallback callback) {
        JmFriendExt.JmIntimateStoreReq req = new JmFriendExt.JmIntimateStoreReq();
        req.playerId = playerId;
        req.intimateId = intimateId;

        new FriendExtCall.IntimateStoreCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmIntimateStoreRes res, boolean fromCache) {
                super.onResponse(res, fromCache);
                // A null response returns without calling the callback.
                if (null == res) {
                    return;
                }
                JMShopService.this.res = res;
                // Recreates maps that onLogout nulled, so the puts below can run.
                initMaps();
                resMap.put(res.intimateId, res);
                JmFriendExt.JmIntimateStoreGoods[] goodses = res.background;
                if (null != goodses && goodses.length > 0) {
                    for (int i = 0; i < goodses.length; i++) {
                        JmFriendExt.JmIntimateStoreGoods goods = goodses[i];
                        // Arrays.asList wraps the response's array, so the stored list is
                        // fixed-size and shares that array.
                        List<JmFriendExt.JmGoods> list = Arrays.asList(goods.goods);
                        if (null != list) {
                            goodsMap.put(goods.goodsId, list);
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(res);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    // Passes getMessage here, while buyGoods passes toString.
                    callback.onError(error.getErrorCode(), error.getMessage());
                }
            }
        }.execute();

    }

    /**
     * Only replaces a null map; existing entries stay.
     */
    public final void initMaps() {
        if (resMap == null) {
            resMap = new HashMap<>();
            resMap.clear();
        }

        if (goodsMap == null) {
            goodsMap = new HashMap<>();
            goodsMap.clear();
        }
    }

    public List<JmFriendExt.JmGoods> getGoodsList(long id) {

        if (null != goodsMap && goodsMap.size() > 0 && goodsMap.containsKey(id)) {
            return goodsMap.get(id);
        }

        // Example: after onLogin cleared goodsMap but kept res, the first lookup rebuilds the map
        // from res and answers from it.
        if (res != null) {
            initMaps();
            resMap.put(res.intimateId, res);
            JmFriendExt.JmIntimateStoreGoods[] goodses = res.background;
            if (null != goodses && goodses.length > 0) {
                for (int i = 0; i < goodses.length; i++) {
                    JmFriendExt.JmIntimateStoreGoods goods = goodses[i];
                    List<JmFriendExt.JmGoods> list = Arrays.asList(goods.goods);
                    if (null != list) {
                        goodsMap.put(goods.goodsId, list);
                    }
                }
            }
            if (null != goodsMap && goodsMap.size() > 0 && goodsMap.containsKey(id)) {
                return goodsMap.get(id);
            }
        }
        // Null when no response is held or its goods don't include id.
        return null;
    }

    public JmFriendExt.JmIntimateStoreRes getIntimateData(Long intimateId) {
        // A null intimateId or one never seen returns null.
        if (resMap == null || !resMap.containsKey(intimateId)) {
            return null;
        }
        return resMap.get(intimateId);
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // Keeps res, so getCurrentIntimateInfo still returns the old response and getGoodsList can
        // rebuild from it.
        if (resMap != null) {
            resMap.clear();
        }
        if (goodsMap != null) {
            goodsMap.clear();
        }

    }

    /**
     * The maps and res are nulled, so getGoodsList and getCurrentIntimateInfo return null until
     * a new response arrives.
     */
    @Override
    public void onLogout() {
        super.onLogout();
        res = null;
        if (resMap != null) {
            resMap.clear();
            resMap = null;
        }
        if (goodsMap != null) {
            goodsMap.clear();
            goodsMap = null;
        }
    }

    /**
     * Prices are sent as given with no local check; success reports null instead of the response.
     */
    public void buyGoods(long playerId, long intimateId, long goodsId, long goodsBuyId, int expPrice, int goldPrice, final ResultCallback callback) {
        JmFriendExt.JmBuyIntimateGoodsReq req = new JmFriendExt.JmBuyIntimateGoodsReq();
        req.playerId = playerId;
        req.intimateId = intimateId;
        req.goodsId = goodsId;
        req.goodsBuyId = goodsBuyId;
        req.expPrice = expPrice;
        req.goldPrice = goldPrice;
        new FriendExtCall.BuyIntimateGoodsCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmBuyIntimateGoodsRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Both outcomes are posted to the UI thread here, whereas queryStoreData calls its
                // callback directly from onResponse.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> notifySuccess(callback));
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> notifyError(callback, error));
            }

            private void notifyError(ResultCallback callback, DataException error) {
                if (callback != null) {
                    callback.onError(error.getErrorCode(), error.toString());
                }
            }

            private void notifySuccess(ResultCallback callback) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        }.execute();
    }

    public JmFriendExt.JmIntimateStoreRes getCurrentIntimateInfo() {
        return res != null ? res : null;
    }
}
