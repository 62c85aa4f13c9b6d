package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app module's route root, in the form ARouter's annotation processor writes it: the
 * "provider" group is loaded on its first lookup.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("provider", ARouter$$Group$$provider.class);
    }
}
