package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The roomsetting module's route root, in the form ARouter's annotation processor writes it: ARouter finds
 * it in the app's classes at init and loads the "roomsetting" group on its first navigation.
 */
public class ARouter$$Root$$roomsetting implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("roomsetting", ARouter$$Group$$roomsetting.class);
    }
}
