/*
 * Declares the community service: a flag for whether the feature is open, the group and trend
 * controllers, an optional style and the shared session object. Implementers must return non-null
 * from every getter except getCommunityStyle.
 */
package com.tellalor.sing.app.hall.module.community;

import com.tellalor.sing.app.hall.module.community.bean.IJMCommunitySession;
import com.tellalor.sing.app.hall.module.community.ctrl.IJMGroupCtrl;
import com.tellalor.sing.app.hall.module.community.ctrl.IJMTrendCtrl;
import com.tellalor.sing.serviceapi.hall.IJMHallOtherStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IJMCommunitySvr  {
    /**
     * 查询圈子的功能是否开启/
     * @return true 开放圈子
     */
    boolean getIsCommunityOpen();

    /**
     * 查询圈子管理
     *
     * @return 圈子管理
     */
    @NotNull
    IJMGroupCtrl getGroupCtrl();

    /**
     * 查询圈子的动态管理
     *
     * @return 圈子动态管理器
     */
    @NotNull
    IJMTrendCtrl getTrendCtrl();

    /**
     * May return null, so callers must check before using the style.
     */
    @Nullable
    IJMHallOtherStyle getCommunityStyle();

    /**
     * 获取圈子的通用数据
     */
    @NotNull
    IJMCommunitySession getCommunitySession();
}
