/*
 * Registers four routes under the group "sing". The one FRAGMENT entry is returned by navigation
 * as a fresh instance, and the three ACTIVITY entries are started as screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.setting.account.dialog.BindingSuccessDialog;
import com.tellalor.sing.setting.account.ui.BindingPhoneInputCodeActivity;
import com.tellalor.sing.setting.account.ui.BindingPhoneNumActivity;
import com.tellalor.sing.setting.account.ui.BoundPhoneActivity;

import java.util.Map;

/**
 * The "sing" route group, in the form ARouter's annotation processor writes it: binding a phone
 * number to the account (account and security page).
 */
public class ARouter$$Group$$sing implements IRouteGroup {
    /**
     * ARouter fills this map on the first use of a "sing" path, and the keys must match the
     * callers' path strings exactly.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Only the success dialog is a FRAGMENT, so navigating to its path returns an object to
        // show instead of opening an activity.
        atlas.put("/sing/setting/account/dialog/BindingSuccessDialog", RouteMeta.build(RouteType.FRAGMENT, BindingSuccessDialog.class, "/sing/setting/account/dialog/BindingSuccessDialog", "sing", null, -1, -2147483648));
        // Each path here repeats the class's package below sing, followed by its simple name.
        atlas.put("/sing/setting/account/ui/BindingPhoneInputCodeActivity", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneInputCodeActivity.class, "/sing/setting/account/ui/BindingPhoneInputCodeActivity", "sing", null, -1, -2147483648));
        atlas.put("/sing/setting/account/ui/BindingPhoneNumActivity", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneNumActivity.class, "/sing/setting/account/ui/BindingPhoneNumActivity", "sing", null, -1, -2147483648));
        atlas.put("/sing/setting/account/ui/BoundPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BoundPhoneActivity.class, "/sing/setting/account/ui/BoundPhoneActivity", "sing", null, -1, -2147483648));
    }
}
