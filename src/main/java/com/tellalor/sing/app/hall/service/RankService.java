/*
 * Fetches leaderboard data for the current player and republishes it as hall events.
 * requestRankData asks for one rank type and turns the day, week, month and total sections of the
 * reply into JMRankItemBean slots of a SparseArray. It then posts the event class that matches the
 * type in the reply. requestGiftData fetches one gift's board and posts it as a GiftRankEvent.
 * Both read the player id from the user service at call time, run with the NetFirst cache type,
 * and only log on error, so a failed request produces no event.
 */
package com.tellalor.sing.app.hall.service;

import android.util.SparseArray;

import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.http.v2.CacheType;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.tellalor.sing.serviceapi.hall.bean.JMRankItemBean;
import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;
import hallmgr.RankManager;
import hallevent.GiftRankEvent;
import hallevent.RankType1Event;
import hallevent.RankType2Event;
import hallevent.RankType3Event;
import hallevent.RankType4Event;
import app.log.Logger;
import app.net.request.IndexExtRequest;
import app.service.ServiceLocator;

import pb.nano.JmCommonExt;
import pb.nano.JmIndexExt;

public class RankService implements RankManager {
    public RankService() {
    }

    @Override
    public void requestRankData(final int rankType) {
        JmIndexExt.JmGetRankReq rt = new JmIndexExt.JmGetRankReq();
        rt.type = rankType;
        rt.playerId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        new IndexExtRequest.GetRankRequest(rt) {

            @Override
            public void onResponse(JmIndexExt.JmGetRankRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("rank_log", "RankMgr requestRankData GetRankReq----onResponse- " + response
                        .rankType);
                // Each period fills a fixed SparseArray key: day 0, week 1, month 2, total 3.
                // Total is handled before month yet still lands at key 3, so readers must index by
                // key, not by insertion order. A missing period still gets an empty
                // JMRankItemBean, so all four keys are always present.
                JMRankListReq req = new JMRankListReq();
                req.setRankType(response.rankType);
                SparseArray<JMRankItemBean> itemBeanArray = new SparseArray<>();
                if (response.day != null) {
                    JMRankItemBean day = new JMRankItemBean();
                    day.setMe(toRankBean(response.day.my));
                    day.setRanks(toRankBeans(response.day.rank));
                    itemBeanArray.put(0, day);
                }else{
                    itemBeanArray.put(0, new JMRankItemBean());
                }
                if (response.week != null) {
                    JMRankItemBean week = new JMRankItemBean();
                    week.setMe(toRankBean(response.week.my));
                    week.setRanks(toRankBeans(response.week.rank));
                    itemBeanArray.put(1, week);
                }else{
                    itemBeanArray.put(1, new JMRankItemBean());
                }
                if (response.total != null) {
                    JMRankItemBean total = new JMRankItemBean();
                    total.setMe(toRankBean(response.total.my));
                    total.setRanks(toRankBeans(response.total.rank));
                    itemBeanArray.put(3, total);
                }else{
                    itemBeanArray.put(3, new JMRankItemBean());
                }
                if (response.month != null) {
                    JMRankItemBean month = new JMRankItemBean();
                    month.setMe(toRankBean(response.month.my));
                    month.setRanks(toRankBeans(response.month.rank));
                    itemBeanArray.put(2, month);
                }else{
                    itemBeanArray.put(2, new JMRankItemBean());
                }
                req.setRankItemBeanArray(itemBeanArray);
                // Dispatch uses the type echoed in the response, not the requested rankType. For
                // example, a reply with rankType 3 posts a RankType3Event, and a value outside 1
                // to 4 posts nothing.
                int rankType1 = response.rankType;
                if (rankType1 == 1) {
                    EventBus.post(new RankType1Event(req));
                } else if (rankType1 == 2) {
                    EventBus.post(new RankType2Event(req));
                } else if (rankType1 == 3) {
                    EventBus.post(new RankType3Event(req));
                } else if (rankType1 == 4) {
                    EventBus.post(new RankType4Event(req));
                }
            }

            // Always returns a bean: a null entry gives an empty JMRankBean, so the "me" of each
            // period slot is never null. This version also copies cC and usersPrivilegeId.
            public final JMRankBean toRankBean(JmCommonExt.JmRank my) {
                JMRankBean me = new JMRankBean();
                if (my != null) {
                    me.setId(my.id);
                    me.setName(my.name);
                    me.setSex(my.sex);
                    me.setLevel(my.level);
                    me.vipLevel = my.vipLevel;
                    me.setValue(my.value);
                    me.setResTime(my.resTime);
                    me.setGapVal(my.gapVal);
                    me.setIcon(my.icon);
                    me.setGiftId(my.giftId);
                    me.setGiftNum(my.giftNum);
                    me.setRanking(my.ranking);
                    me.setcC(my.cC);
                    me.setUsersPrivilegeId(my.usersPrivilegeId);
                    me.setAnon(my.isAnon);
                }

                return me;
            }

            // A null array yields an empty list. Otherwise the order is kept and each element goes
            // through toRankBean.
            public final List<JMRankBean> toRankBeans(JmCommonExt.JmRank[] ranks) {
                List<JMRankBean> rankList = new ArrayList<>();
                if(ranks != null){
                    for (JmCommonExt.JmRank rank : ranks) {
                        rankList.add(toRankBean(rank));
                    }
                }
                return rankList;
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                // Errors are only logged and no RankTypeNEvent is posted, so a screen waiting for
                // one sees nothing.
                super.onError(dataException, fromCache);
                Logger.info("rank_log", "RankMgr requestRankData GetRankReq----onError-" +
                        dataException.getMessage());
            }

        }.execute(CacheType.NetFirst);
    }

    @Override
    public void requestGiftData(int giftId) {
        JmIndexExt.JmGetGiftRankReq req = new JmIndexExt.JmGetGiftRankReq();
        req.giftId = giftId;
        req.playerId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        new IndexExtRequest.GetGiftRankRequest(req) {

            @Override
            public void onResponse(JmIndexExt.JmGetGiftRankRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("rank_log", "RankMgr requestGiftData GetGiftRankReq----onResponse-");
                // Unlike the rank-type path, the gift board produces a single JMRankItemBean with
                // no period slots.
                JMRankItemBean rankItemBean = new JMRankItemBean();
                // This anonymous class's own toRankBean returns null for a missing entry, so
                // GiftRankEvent subscribers may receive a null "me".
                JMRankBean me = toRankBean(response.giftRank.my);
                List<JMRankBean> rankBeanList = new ArrayList<>();

                for (JmCommonExt.JmRank rank : response.giftRank.rank) {
                    rankBeanList.add(toRankBean(rank));
                }

                rankItemBean.setMe(me);
                rankItemBean.setRanks(rankBeanList);
                EventBus.post(new GiftRankEvent(rankItemBean));
            }

            // This converter differs from the one in requestRankData in two ways. It returns null
            // instead of an empty bean for a null entry, and it leaves cC and usersPrivilegeId
            // unset.
            public final JMRankBean toRankBean(JmCommonExt.JmRank my) {
                if (my != null) {
                    JMRankBean me = new JMRankBean();
                    me.setId(my.id);
                    me.setName(my.name);
                    me.setSex(my.sex);
                    me.setLevel(my.level);
                    me.vipLevel = my.vipLevel;
                    me.setValue(my.value);
                    me.setResTime(my.resTime);
                    me.setGapVal(my.gapVal);
                    me.setIcon(my.icon);
                    me.setGiftId(my.giftId);
                    me.setGiftNum(my.giftNum);
                    me.setRanking(my.ranking);
                    me.setAnon(my.isAnon);
                    return me;
                }
                return null;
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                // A failure is only logged and no GiftRankEvent is posted.
                super.onError(dataException, fromCache);
                Logger.info("rank_log", "RankMgr requestGiftData GetGiftRankReq----onError-" +
                        dataException.getMessage());
            }

        }.execute(CacheType.NetFirst);
    }

}
