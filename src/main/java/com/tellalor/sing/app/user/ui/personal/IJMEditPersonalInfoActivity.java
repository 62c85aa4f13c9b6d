/*
 * Callbacks through which the personal-info editing logic hands results back to its screen:
 * profile field changes, voice and cover uploads, audit and on/off state, and dismissal of the
 * progress dialog.
 */
package com.tellalor.sing.app.user.ui.personal;

import appsession.OnOffEvent;

import com.tellalor.sing.app.me.bean.JMImageBean;

import app.model2.ModifyBirthdayResponse;
import app.model2.ModifyIconResponse;
import app.model2.ModifySexResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IJMEditPersonalInfoActivity {

    void  modifyBirthday(@NotNull ModifyBirthdayResponse result);
    void  modifyIcon(@NotNull ModifyIconResponse result);
    void  onUploadVoiceSuccess();
    void  onUploadVoiceFailed();
    void  modifySex(@NotNull ModifySexResponse result);
    void  setZoneCover(@NotNull ArrayList<JMImageBean> result);
    /**
     * imageId identifies the single cover image to remove.
     */
    void  removeCover(int imageId);
    void  setUserAudit();
    void  onOffAction(@NotNull OnOffEvent result);
    void  dismissUploadProgressDialog();
    void  showGoodAccount(long min, long max);

}
