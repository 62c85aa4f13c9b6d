/*
 * Registers ten fragment routes under the group "roomPlugins". loadInto puts one RouteMeta per
 * path into the map ARouter passes in, keyed by the full path string. ARouter calls it the first
 * time a path in this group is requested and answers later requests from that map. Every entry has
 * type FRAGMENT, so navigating to one returns a new instance of the mapped class for the caller to
 * show rather than starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.room.bubbles.details.JMBubbleDetailsDialog;
import com.tellalor.sing.roomplugins.bubbles.details.RoomFortuneBagRecordDialog;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.JMRedEnvelopeDialogFragment;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.JMRedEnvelopeSendDialogFragment;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.RoomFortuneBagDialogFragment;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.RoomFortuneBagEffectiveTimeDialog;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.RoomFortuneBagReceiveFragment;
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.RoomFortuneBagResultFragment;
import com.tellalor.sing.roomplugins.pk.RoomPKSettingDialog;
import com.tellalor.sing.roomplugins.score.RoomScoreCounterSelectTimeDialog;

import java.util.Map;

/**
 * The "roomPlugins" route group, in the form ARouter's annotation processor writes it: the red
 * envelope send dialog (BubbleMgr.showSendEnvelopeDialog), the red envelope dialog
 * (BubbleMgr.showRedEnvelopeReceiveDialog), the room PK length dialog
 * (RouterManager.roomPKSettingDialog), the bubble and fortune bag dialogs (BubbleMgr) and the
 * score counter's time dialog.
 */
public class ARouter$$Group$$roomPlugins implements IRouteGroup {
    /**
     * Each put replaces any earlier value for the same key, so two entries sharing a path would
     * leave only the last one; all ten paths here differ. The map belongs to the caller, and this
     * method only adds to it.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // RouteMeta.build takes the type, target class, path, group, parameter types, priority and
        // extra. Here the path repeats the key, the group matches the path's first segment, and
        // null, -1 and Integer.MIN_VALUE fill the last three.
        atlas.put("/roomPlugins/bubbles/RedEnvelopeSendDialog", RouteMeta.build(RouteType.FRAGMENT, JMRedEnvelopeSendDialogFragment.class, "/roomPlugins/bubbles/RedEnvelopeSendDialog", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RedEnvelopeDialog", RouteMeta.build(RouteType.FRAGMENT, JMRedEnvelopeDialogFragment.class, "/roomPlugins/bubbles/RedEnvelopeDialog", "roomPlugins", null, -1, -2147483648));
        // The path sits under bubbles although the class lives in the pk package. Callers use only
        // the path, so moving the class keeps the route working as long as the import follows it.
        atlas.put("/roomPlugins/bubbles/RoomPKSettingDialog", RouteMeta.build(RouteType.FRAGMENT, RoomPKSettingDialog.class, "/roomPlugins/bubbles/RoomPKSettingDialog", "roomPlugins", null, -1, -2147483648));
        // JMBubbleDetailsDialog is imported from an app package, not from roomplugins, yet it is
        // routed in this group.
        atlas.put("/roomPlugins/bubbles/BubbleDetailsDialog", RouteMeta.build(RouteType.FRAGMENT, JMBubbleDetailsDialog.class, "/roomPlugins/bubbles/BubbleDetailsDialog", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RoomFortuneBagDialog", RouteMeta.build(RouteType.FRAGMENT, RoomFortuneBagDialogFragment.class, "/roomPlugins/bubbles/RoomFortuneBagDialog", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RoomFortuneBagEffectiveTimeDialog", RouteMeta.build(RouteType.FRAGMENT, RoomFortuneBagEffectiveTimeDialog.class, "/roomPlugins/bubbles/RoomFortuneBagEffectiveTimeDialog", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RoomFortuneBagReceiveFragment", RouteMeta.build(RouteType.FRAGMENT, RoomFortuneBagReceiveFragment.class, "/roomPlugins/bubbles/RoomFortuneBagReceiveFragment", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RoomFortuneBagRecordDialog", RouteMeta.build(RouteType.FRAGMENT, RoomFortuneBagRecordDialog.class, "/roomPlugins/bubbles/RoomFortuneBagRecordDialog", "roomPlugins", null, -1, -2147483648));
        atlas.put("/roomPlugins/bubbles/RoomFortuneBagResultFragment", RouteMeta.build(RouteType.FRAGMENT, RoomFortuneBagResultFragment.class, "/roomPlugins/bubbles/RoomFortuneBagResultFragment", "roomPlugins", null, -1, -2147483648));
        // Like the PK entry, the score counter dialog keeps a bubbles path while living in the
        // score package.
        atlas.put("/roomPlugins/bubbles/RoomScoreCounterSelectTimeDialog", RouteMeta.build(RouteType.FRAGMENT, RoomScoreCounterSelectTimeDialog.class, "/roomPlugins/bubbles/RoomScoreCounterSelectTimeDialog", "roomPlugins", null, -1, -2147483648));
    }
}
