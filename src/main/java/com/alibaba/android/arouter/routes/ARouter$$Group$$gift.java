package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.gift.notice.card.JMNoticeCardActivity;
import com.tellalor.sing.app.gift.notice.dialog.JMNoticeGiftInputDialog;
import com.tellalor.sing.app.gift.view.JMGiftBuyDialog;
import com.tellalor.sing.app.room.activitys.TopGiftCardActivity;

import java.util.Map;

/**
 * The "gift" route group, in the form ARouter's annotation processor writes it: the gift buy
 * dialog of the gift panel, the gift notice dialog and card page, and the gift card page that a
 * headline link opens (RouteHelper).
 */
public class ARouter$$Group$$gift implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/gift/buydialog", RouteMeta.build(RouteType.FRAGMENT, JMGiftBuyDialog.class, "/gift/buydialog", "gift", null, -1, -2147483648));
        atlas.put("/gift/noticeCardActivity", RouteMeta.build(RouteType.ACTIVITY, JMNoticeCardActivity.class, "/gift/noticeCardActivity", "gift", null, -1, -2147483648));
        atlas.put("/gift/noticeDialog", RouteMeta.build(RouteType.FRAGMENT, JMNoticeGiftInputDialog.class, "/gift/noticeDialog", "gift", null, -1, -2147483648));
        atlas.put("/gift/giftHeadlinesDetail", RouteMeta.build(RouteType.ACTIVITY, TopGiftCardActivity.class, "/gift/giftHeadlinesDetail", "gift", null, -1, -2147483648));
    }
}
