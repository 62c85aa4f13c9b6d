package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The hall module's route root, in the form ARouter's annotation processor writes it: the "hall"
 * group is loaded on its first navigation.
 */
public class ARouter$$Root$$hall implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("hall", ARouter$$Group$$hall.class);
    }
}
