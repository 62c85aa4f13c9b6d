/*
 * Stores and reads a per-user on/off flag in SharedData, keyed by the logged-in master profile's
 * id. Both methods derive the key the same way, so a value saved for one user is read back only
 * for that user.
 */
package com.tellalor.sing.app.common.uitls;

import app.account.IUserProfile;

import app.service.ServiceLocator;

import app.session.UserSession;

import com.dalsarel.data.SharedData;
import com.tellalor.sing.service.user.IJMUserService;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 青少年模式工具类
 *
 */
public final class JUYoungModeUtils {

    @NotNull
    public static final JUYoungModeUtils INSTANCE = new JUYoungModeUtils();

    private JUYoungModeUtils() {
    }

    @NotNull
    private static final String YOUNG_IS_OPEN = "young_is_open";

    /**
     * 返回青少年模式开关是否打开了
     */
    public static final boolean isOpenYoungMode() {
        UserSession userSession = ServiceLocator.getService(IJMUserService.class).getUserSession();
        IUserProfile profile;
        Long userId;
        if (userSession != null && (profile = userSession.getMasterProfile()) != null) {
            userId = profile.getId();
        } else {
            userId = null;
        }
        // With no session or profile, userId is null and string concatenation yields the key
        // young_is_opennull, so every logged-out caller shares one flag. An unsaved key reads as
        // false.
        return SharedData.getInstance().getBoolean(YOUNG_IS_OPEN + userId, false);
    }

    @JvmStatic
    public static final void saveYoungModeStatus(boolean open) {
        UserSession userSession = ServiceLocator.getService(IJMUserService.class).getUserSession();
        IUserProfile profile;
        Long userId;
        if (userSession != null && (profile = userSession.getMasterProfile()) != null) {
            userId = profile.getId();
        } else {
            userId = null;
        }
        SharedData.getInstance().putBoolean(YOUNG_IS_OPEN + userId, open);
    }
}
