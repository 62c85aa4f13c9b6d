package com.tellalor.sing.app.hall.module.hallpage.stylemanager;

import android.util.SparseArray;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述: 首页卡片样式注册
 */
public interface IJMHallStyleRegister {
    /**
     * 获取模版列表
     */
    @NotNull
    SparseArray<Class<? extends JMBaseHallCardFactory>> getStyles();


}
