/*
 * Builds the table that maps each hall card style id of the entertainment channel to the factory
 * class that renders it. getStyles fills a fresh SparseArray with the built-in entries, then
 * copies in any styles supplied by the community service. A community entry therefore replaces a
 * built-in one that uses the same id. Each call returns a new array, and nothing is cached or
 * shared between calls.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment;

import android.util.SparseArray;

import app.hall.card.ActivityCard;
import app.hall.card.ActivityListCard;
import app.hall.card.Banner02Card;
import app.hall.card.BannerCard;
import app.hall.card.FootPrintListCard;
import app.hall.card.GridCollectionCard;
import app.hall.card.GridPlayer3PCard;
import app.hall.card.HallBroadcastDanmuCard;
import app.hall.card.HallBroadcastScrollCard;
import app.hall.card.HiddenCard;
import app.hall.card.ListCollectionCard;
import app.hall.card.NoDataFootCard;
import app.hall.card.RankCard;
import app.hall.card.Room2PBigCard;
import app.hall.card.Room2PSmallCard;
import app.hall.card.Room3PBigCard;
import app.hall.card.Room3PSmallCard;
import app.hall.card.RoomListCard;
import app.hall.card.RoomNearCard;
import app.hall.card.RoomSexListCard;
import app.hall.card.RouterCard;
import app.hall.card.RouterSearchCard;
import app.hall.card.RouterSmallCard;
import app.hall.card.StaggeredCard;
import app.service.ServiceLocator;

import com.tellalor.sing.app.hall.hall.viewpool.JCHallCardBanner3PFactory;
import com.tellalor.sing.app.hall.hall.viewpool.JTHallCardListPlayerFactory;
import com.tellalor.sing.app.hall.hall.viewpool.JVHallCardListRoomSlideFactory;
import com.tellalor.sing.app.hall.hall.viewpool.JXHallCardBanner2PFactory;
import com.tellalor.sing.app.hall.hall.viewpool.JXHallCardBannerMatrix24SlideFactory;
import com.tellalor.sing.app.hall.hall.viewpool.JXHallCardNearbyListFactory;
import com.tellalor.sing.app.hall.hall.viewpool.MHallCardNearEmptyFactory;
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.stylemanager.IJMHallStyleRegister;
import com.tellalor.sing.serviceapi.hall.IJMHallOtherStyle;

import org.jetbrains.annotations.NotNull;

/**
 * 大厅卡片注册 娱乐频道
 */

public final class JYHallStyleRegister implements IJMHallStyleRegister {
    @Override
    @NotNull
    public SparseArray<Class<? extends JMBaseHallCardFactory>> getStyles() {
        // SparseArray keeps its keys sorted, so the put order below does not change iteration
        // order; only the last value put for each key matters. Ids 3, 17 and 27 through 36 get no
        // entry here, so a lookup for them yields null unless the community styles supply one.
        SparseArray<Class<? extends JMBaseHallCardFactory>> array = new SparseArray<>();
        array.put(0, HiddenCard.class);
        array.put(1, BannerCard.class);
        array.put(2, Banner02Card.class);
        array.put(4, StaggeredCard.class);
        array.put(5, GridPlayer3PCard.class);
        array.put(6, JTHallCardListPlayerFactory.class);
        array.put(11, Room2PBigCard.class);
        array.put(9, Room3PBigCard.class);
        array.put(10, Room3PSmallCard.class);
        array.put(14, GridCollectionCard.class);
        array.put(13, HallBroadcastScrollCard.class);
        array.put(12, HallBroadcastDanmuCard.class);
        array.put(15, ListCollectionCard.class);
        array.put(16, FootPrintListCard.class);
        array.put(7, RoomListCard.class);
        array.put(8, RoomSexListCard.class);
        array.put(99, NoDataFootCard.class);
        array.put(18, ActivityListCard.class);
        array.put(19, RouterCard.class);
        array.put(22, RouterSmallCard.class);
        array.put(41, RouterSearchCard.class);
        array.put(20, ActivityCard.class);
        array.put(21, RankCard.class);
        array.put(23, Room2PSmallCard.class);
        array.put(24, JXHallCardNearbyListFactory.class);
        array.put(25, RoomNearCard.class);
        array.put(26, MHallCardNearEmptyFactory.class);
        array.put(37, JXHallCardBannerMatrix24SlideFactory.class);  //小banner样式
        array.put(38, JCHallCardBanner3PFactory.class);  // 3P的banner样式
        array.put(39, JXHallCardBanner2PFactory.class);  // 2P的banner样式
        array.put(40, JVHallCardListRoomSlideFactory.class);   //进房列表
        //组件提供的样式
        IJMHallOtherStyle style = ServiceLocator.getService(IJMCommunitySvr.class).getCommunityStyle();
        if (null != style) {
            // The raw SparseArray cast lets the community map be read with the same key and value
            // types as the built-in table.
            SparseArray<Class<? extends JMBaseHallCardFactory>> otherStyleArray = (SparseArray) style.getOtherStyles();
            if (null != otherStyleArray) {
                // Walks the community map by index and copies each pair with put, which
                // overwrites. For example, a community entry under id 5 would replace
                // GridPlayer3PCard, while one under id 30 would simply be added.
                for (int i = 0, size = otherStyleArray.size(); i < size; i++) {
                    final int styleId = otherStyleArray.keyAt(i);

                    array.put(styleId, otherStyleArray.get(styleId));
                }
            }
        }

        return array;
    }
}
