/*
 * Puts the thirteen "hall" group routes into ARouter's map: the hall screen and page fragment,
 * search, the ranking screens and fragment, the record and make-friend screens, a friend dialog
 * and three keys for one "more" screen. Each put uses a mixed-case path as the map key but passes
 * a lowercase copy as the RouteMeta's own path, so the two strings differ in case in every entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.hall.hall.makefriend.JMHallFriendDialog;
import com.tellalor.sing.app.hall.hall.makefriend.MakeFriendActivity;
import com.tellalor.sing.app.hall.hall.record.MyRecordActivity;
import com.tellalor.sing.app.hall.hall.room.JRHallRoomActivity;
import com.tellalor.sing.app.hall.hall.submore.JOYuleMoreActivity;
import com.tellalor.sing.app.hall.hall.yule.fragment.JYHallYulePageFragment;
import com.tellalor.sing.app.hall.rank.JKRankActivity;
import com.tellalor.sing.app.hall.rank.JKRankFragment;
import com.tellalor.sing.app.hall.rank.gift.secondLevel.JKRankGiftSecondLevelActivity;
import com.tellalor.sing.app.hall.search.JKSearchActivity;

import java.util.Map;

/**
 * The "hall" route group, in the form ARouter's annotation processor writes it: the hall, its
 * page fragment (the follow feed embeds it), search, the leaderboards and the hall's room lists.
 */
public class ARouter$$Group$$hall implements IRouteGroup {
    /**
     * String keys match by equals, which is case-sensitive. So "/hall/HallActivity" finds the
     * first entry, while "/hall/hallactivity", the RouteMeta's own path, does not. A new route
     * keeps the pattern of a mixed-case key with a lowercase RouteMeta path.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/hall/HallActivity", RouteMeta.build(RouteType.ACTIVITY, JYHallActivity.class, "/hall/hallactivity", "hall", null, -1, -2147483648));
        // This is registered as FRAGMENT, so resolving the path gives a JYHallYulePageFragment
        // instance to embed rather than starting a screen. The same holds for the RankFragment and
        // friendDialog entries below.
        atlas.put("/hall/yule/HallYulePageFragment", RouteMeta.build(RouteType.FRAGMENT, JYHallYulePageFragment.class, "/hall/yule/hallyulepagefragment", "hall", null, -1, -2147483648));
        atlas.put("/hall/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, JKSearchActivity.class, "/hall/searchactivity", "hall", null, -1, -2147483648));
        atlas.put("/hall/RankActivity", RouteMeta.build(RouteType.ACTIVITY, JKRankActivity.class, "/hall/rankactivity", "hall", null, -1, -2147483648));
        atlas.put("/hall/RankFragment", RouteMeta.build(RouteType.FRAGMENT, JKRankFragment.class, "/hall/rankfragment", "hall", null, -1, -2147483648));
        atlas.put("/hall/RankGiftSecondLevelActivity", RouteMeta.build(RouteType.ACTIVITY, JKRankGiftSecondLevelActivity.class, "/hall/rankgiftsecondlevelactivity", "hall", null, -1, -2147483648));
        // JOYuleMoreActivity is the destination of three distinct keys: this one and the two at
        // the end. Their RouteMeta values differ only in path, so any difference in what the
        // screen shows has to come from what the caller passes along.
        atlas.put("/hall/YuleMoreActivity", RouteMeta.build(RouteType.ACTIVITY, JOYuleMoreActivity.class, "/hall/yulemoreactivity", "hall", null, -1, -2147483648));
        atlas.put("/hall/HallRoomActivity", RouteMeta.build(RouteType.ACTIVITY, JRHallRoomActivity.class, "/hall/hallroomactivity", "hall", null, -1, -2147483648));
        atlas.put("/hall/MakeFriendActivity", RouteMeta.build(RouteType.ACTIVITY, MakeFriendActivity.class, "/hall/makefriendactivity", "hall", null, -1, -2147483648));
        atlas.put("/hall/MyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, MyRecordActivity.class, "/hall/myrecordactivity", "hall", null, -1, -2147483648));
        atlas.put("/hall/friendDialog", RouteMeta.build(RouteType.FRAGMENT, JMHallFriendDialog.class, "/hall/frienddialog", "hall", null, -1, -2147483648));
        // the hall's "more" page, under the names its order and nearby route actions give it
        atlas.put("/hall/YuleMoreOrderActivity", RouteMeta.build(RouteType.ACTIVITY, JOYuleMoreActivity.class, "/hall/yulemoreorderactivity", "hall", null, -1, -2147483648));
        atlas.put("/hall/YuleMoreNearbyActivity", RouteMeta.build(RouteType.ACTIVITY, JOYuleMoreActivity.class, "/hall/yulemorenearbyactivity", "hall", null, -1, -2147483648));
    }
}
