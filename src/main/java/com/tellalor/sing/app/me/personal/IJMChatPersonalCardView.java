/*
 * View contract for a chat personal card: it receives a user profile and a list of zone cover
 * images to show.
 */
package com.tellalor.sing.app.me.personal;

import app.account.IUserProfile;

import com.tellalor.sing.app.me.bean.JMImageBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IJMChatPersonalCardView {

       void setUserInfo(@NotNull IUserProfile iUserProfile);

       void setZoneCover(@NotNull ArrayList<JMImageBean> list);
}
