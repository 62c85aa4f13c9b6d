package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.user.ui.personal.voice.RecordVoiceDialog;

import java.util.Map;

/**
 * The "personal" route group, in the form ARouter's annotation processor writes it: the voice
 * introduction recorder of the profile editor.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/personal/info/edit_info/RecordVoice", RouteMeta.build(RouteType.FRAGMENT, RecordVoiceDialog.class, "/personal/info/edit_info/RecordVoice", "personal", null, -1, -2147483648));
    }
}
