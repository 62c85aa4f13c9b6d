/*
 * Shrinks a picked image, uploads it, and then sends the returned image URL into the room chat.
 * compressAndUpload first reads only the image bounds, then decodes with a sample size that brings
 * the longer side near 750 px. It then lowers JPEG quality until the bytes fit in about 1 MB.
 * uploadImage posts those bytes with the user's token, and on success its callback calls
 * sendImageMessage, which takes the sender id from the presenter passed in.
 */
package com.tellalor.sing.app.room.main.talk.talkinput;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.log.Logger;
import app.service.ServiceLocator;
import app.web.config.HostConfig;

import callback2.JsonCallback;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class ChatImageSender {
    public TalkInputPresenter presenter;

    public ChatImageSender(TalkInputPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A missing file ends the call silently; the bitmap and the stream are released in the finally
     * block whether or not the upload call is reached.
     */
    public void compressAndUpload(String str_path) {
        File file = new File(str_path);
        if (!file.exists()) {
            return;
        }
        ByteArrayOutputStream baos = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只返回图片尺寸信息，不返回Bitmap，避免OOM。
            BitmapFactory.decodeFile(str_path, options);

            // 原始图片的宽高
            int sourceHeight = options.outHeight;
            int sourceWidth = options.outWidth;
            Logger.debugMessage("chatImage  origin width:" + sourceWidth + " height:" + sourceHeight);

            // 只对大于某个值的图片进行压缩
            int inSampleSize = 1;
            // The sample size is the longer side divided by 750 and rounded: 3000 px gives 4, 1600
            // px gives 2, and anything up to 1124 px stays at 1. BitmapFactory itself may round
            // the value down to a power of two.
            int maxLength = Math.max(sourceHeight, sourceWidth);
            if (maxLength > 750) {
                inSampleSize = Math.round(maxLength / 750f);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            Logger.debugMessage("chatImage  inSampleSize:" + inSampleSize);
            bitmap = BitmapFactory.decodeFile(str_path, options);
            if (bitmap != null) {
                // 压缩好比例大小后再进行质量压缩
                baos = new ByteArrayOutputStream();
                // Quality 100 is tried first. While the result is over 1024 KB, the loop steps
                // through 90, 80 and so on down to 10, and it stops after 10 even if the data is
                // still too large, which leaves ratio 10 below the last quality used.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int ratio = 90;
                int length = baos.toByteArray().length / 1024; //初始压缩比例为100,长度

                // 大于1M的图片开始进行质量压缩
                while (length > 1024 && ratio > 0) {
                    baos.reset();// 重置baos即清空baos
                    bitmap.compress(Bitmap.CompressFormat.JPEG, ratio, baos);
                    length = baos.toByteArray().length / 1024;
                    ratio = ratio - 10;
                }
                Logger.debugMessage("chatImage  length:" + length + " ratio:" + ratio);
                // toByteArray hands the upload a copy, so closing the stream and recycling the
                // bitmap in finally does not touch the uploaded bytes.
                uploadImage(baos.toByteArray(), str_path);
            }
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 发送信息
     */
    public void sendImageMessage(String imageUrl) {
        // Image messages carry empty text content, data type 4 and the image URL in the gameGlory
        // field. They go out through the same talk controller as TalkInputPresenter.sendToServer.
        JMTalkMessage msg = new JMTalkMessage(presenter.getMyUserId());
        JMTalkBean data = new JMTalkBean();
        data.setType(4);
        data.setGameGlory(imageUrl);
        msg.setContent("");
        msg.setData(data);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().sendTalkMessage(msg);
    }


    public void uploadImage(byte[] uploadBuffer, final String str_path) {
        Logger.debugMessage("聊天 图片开始上传到10003");
        // The timestamp parameter makes each upload URL distinct; the key is the current session
        // token.
        HttpRequestProvider.upload(HostConfig.getUploadUrl() + "?header=10003" + "&ext=jpg" + "&key=" + ServiceLocator.getService(IJMUserService.class).getUserSession().getToken() + "&t=" + System.currentTimeMillis())
                .tag("RoomActivity")
                .upBytes(uploadBuffer)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        //通过获取图片的url
                        Logger.debugMessage("聊天 图片上传返回的结果" + result);
                        // A reply of "0" is treated as a content rejection and only shows a
                        // prompt; any other reply is taken as the image URL.
                        if ("0".equals(result)) {  //色情返回的结果
                            Prompt.showDefault("图片违规禁止使用，可联系客服审核");
                            return;
                        }
                        sendImageMessage(result);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures are only logged, each part when it is non-null; the user sees
                        // no prompt.
                        super.onError(call, response, e);
                        if (call != null) {
                            Logger.debugMessage("聊天 图片上传返回的结果失败call=" + call.toString());
                        }
                        if (response != null) {
                            Logger.debugMessage("聊天 图片上传返回的结果失败 response=" + response.toString());
                        }
                        if (e != null) {
                            Logger.debugMessage("聊天 图片上传返回的结果失败 Exception=" + e.toString());
                        }
                    }
                });
    }
}
