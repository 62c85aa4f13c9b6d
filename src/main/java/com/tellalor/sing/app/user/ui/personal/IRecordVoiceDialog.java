/*
 * Two callbacks report a voice upload's success, or its failure with a message.
 */
package com.tellalor.sing.app.user.ui.personal;

import org.jetbrains.annotations.NotNull;

public interface IRecordVoiceDialog {
    void onUploadVoiceSuccess() ;
    void onUploadVoiceFailed(@NotNull String message) ;

}
