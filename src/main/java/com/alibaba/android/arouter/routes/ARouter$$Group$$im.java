/*
 * Puts the ten "im" group routes into ARouter's map, each as a path key with a RouteMeta of the
 * same path and group "im". Chat appears three ways, as an activity, a dialog and a fragment, each
 * with its own key and class, and the IM tab likewise has a fragment and a dialog. ARouter starts
 * the activity routes, while the four FRAGMENT routes come back as instances for the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.im.ui.chat.FollowMeHisActivity;
import com.tellalor.sing.app.im.ui.chat.JMChatActivity;
import com.tellalor.sing.app.im.ui.chat.fragment.ChatFragment;
import com.tellalor.sing.app.im.ui.chat.fragment.JTChatFragmentDialog;
import com.tellalor.sing.app.im.ui.chat.groupchat.CreateGroupChatActivity;
import com.tellalor.sing.app.im.ui.chat.groupchat.GroupChatInviteActivity;
import com.tellalor.sing.app.im.ui.chat.groupchat.GroupChatListActivity;
import com.tellalor.sing.app.im.ui.main.ImDialog;
import com.tellalor.sing.app.im.ui.main.fragment.JXImFragment;
import com.tellalor.sing.app.im.ui.message.system.SysMsgActivity;

import java.util.Map;

/**
 * The "im" route group, in the form ARouter's annotation processor writes it: the private chat
 * (screen, in-room dialog, fragment), the IM tab and its in-room dialog, the system messages
 * ("sysmessage" uri action) and the group chat screens.
 */
public class ARouter$$Group$$im implements IRouteGroup {
    /**
     * Every key sits under "/im/ui/", so the second segment does not separate chat, message and
     * group-chat screens; only the last segment tells them apart.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/im/ui/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, JMChatActivity.class, "/im/ui/ChatActivity", "im", null, -1, -2147483648));
        atlas.put("/im/ui/ChatDialog", RouteMeta.build(RouteType.FRAGMENT, JTChatFragmentDialog.class, "/im/ui/ChatDialog", "im", null, -1, -2147483648));
        atlas.put("/im/ui/ChatFragment", RouteMeta.build(RouteType.FRAGMENT, ChatFragment.class, "/im/ui/ChatFragment", "im", null, -1, -2147483648));
        atlas.put("/im/ui/ImFragment", RouteMeta.build(RouteType.FRAGMENT, JXImFragment.class, "/im/ui/ImFragment", "im", null, -1, -2147483648));
        atlas.put("/im/ui/ImFragmentDialog", RouteMeta.build(RouteType.FRAGMENT, ImDialog.class, "/im/ui/ImFragmentDialog", "im", null, -1, -2147483648));
        // The key says "SysMsgController", but the destination is SysMsgActivity, an ACTIVITY
        // route. The path and the class name are independent, so renaming one does not change the
        // other.
        atlas.put("/im/ui/SysMsgController", RouteMeta.build(RouteType.ACTIVITY, SysMsgActivity.class, "/im/ui/SysMsgController", "im", null, -1, -2147483648));
        atlas.put("/im/ui/FollowMeHisActivity", RouteMeta.build(RouteType.ACTIVITY, FollowMeHisActivity.class, "/im/ui/FollowMeHisActivity", "im", null, -1, -2147483648));
        // The three group-chat screens (create, invite, list) are separate ACTIVITY keys with
        // distinct classes.
        atlas.put("/im/ui/CreateGroupChatActivity", RouteMeta.build(RouteType.ACTIVITY, CreateGroupChatActivity.class, "/im/ui/CreateGroupChatActivity", "im", null, -1, -2147483648));
        atlas.put("/im/ui/GroupChatInviteActivity", RouteMeta.build(RouteType.ACTIVITY, GroupChatInviteActivity.class, "/im/ui/GroupChatInviteActivity", "im", null, -1, -2147483648));
        atlas.put("/im/ui/GroupChatListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupChatListActivity.class, "/im/ui/GroupChatListActivity", "im", null, -1, -2147483648));
    }
}
