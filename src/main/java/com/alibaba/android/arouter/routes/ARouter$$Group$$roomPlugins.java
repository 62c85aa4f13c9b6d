package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.JMRedEnvelopeDialogFragment;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.JMRedEnvelopeSendDialogFragment;
import com.tellalor.sing.roomplugins.pk.RoomPKSettingDialog;

import java.util.Map;

/**
 * The "roomPlugins" route group, in the form ARouter's annotation processor writes it: the red
 * envelope send dialog (BubbleMgr.showSendEnvelopeDialog), the red envelope dialog
 * (BubbleMgr.showRedEnvelopeReceiveDialog) and the room PK length dialog
 * (RouterManager.roomPKSettingDialog).
 */
public class ARouter$$Group$$roomPlugins implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/roomPlugins/bubbles/RedEnvelopeSendDialog", RouteMeta.build(RouteType.FRAGMENT, JMRedEnvelopeSendDialogFragment.class, "/roomPlugins/bubbles/RedEnvelopeSendDialog", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RedEnvelopeDialog", RouteMeta.build(RouteType.FRAGMENT, JMRedEnvelopeDialogFragment.class, "/roomPlugins/bubbles/RedEnvelopeDialog", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RoomPKSettingDialog", RouteMeta.build(RouteType.FRAGMENT, RoomPKSettingDialog.class, "/roomPlugins/bubbles/RoomPKSettingDialog", "roomPlugins", null, -1, -2147483648));
    }
}
