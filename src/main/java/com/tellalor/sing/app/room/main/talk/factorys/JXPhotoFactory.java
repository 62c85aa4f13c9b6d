/*
 * Builds a chat row that shows a sender name, an optional wealth-level badge and a picture
 * selected by the gameGlory field. bind first clears the previous picture and click handler, then
 * resolves a path from gameGlory. It shows the cached bitmap for the "_0.xyp" variant of that
 * path, or downloads that variant, strips a header, decodes it, caches it and displays it. Tapping
 * the picture posts a TitleHolder event with the ".xyp" variant path. Tapping the name row posts a
 * TimedEntry event for the message id.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TitleHolder;

import com.dalsarel.data.ImageCacheUtil;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import callback2.ByteArrayCallback;

import okhttp3.Call;
import okhttp3.Response;

import app.gift.chat.BaseChatViewFactory;

import app.room.TimedEntry;

import app.log.Logger;

import event.EventBus;

public class JXPhotoFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void destory() {
    }

    public class PhotoViewHolder extends JMBaseViewHolder<JMTalkMessage> {

        public LinearLayout nameLayout;
        public TextView nameText;
        public ImageView wealthIcon;
        public ImageView photoImage;
        public long messageId;
        public String chatPhotoPath;
        public String gameGlory;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            nameLayout = itemView.findViewById(R.id.llt_photo_name);
            nameText = itemView.findViewById(R.id.tv_photo_name);
            wealthIcon = itemView.findViewById(R.id.iv_photo_wealth);
            photoImage = itemView.findViewById(R.id.civ_photo_imag);

            // The listener is attached once and reads messageId at tap time; it posts only when a
            // positive id is bound.
            nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageId > 0)
                    EventBus.post(new TimedEntry(messageId, true));
                }
            });
        }

        @Override
        public void bind(JMTalkMessage bean) {
            super.bind(bean);
            // Resetting the path, the image and the listener first stops a recycled holder from
            // showing or opening the previous message's picture when this message has none or its
            // download is still pending.
            messageId = bean.getId();
            chatPhotoPath = null;
            photoImage.setImageDrawable(null);
            photoImage.setOnClickListener(null);
            JMTalkBean data = bean.getData();
            if (data != null) {
                nameText.setText(data.getName() + "：");
                int wealthLevel = data.getWealthLevel();
                // Levels of 0 or below hide the badge; positive levels load the badge image for
                // that level.
                if (wealthLevel > 0) {
                    wealthIcon.setVisibility(View.VISIBLE);
                    GlideLoader.loadImage(wealthIcon, JMPathData.getWealthLevel(wealthLevel));
                } else {
                    wealthIcon.setVisibility(View.GONE);
                }
                gameGlory = data.getGameGlory();
                // An empty gameGlory, or the value "0" checked below, ends binding with the
                // picture cleared and no click handler.
                if (TextUtils.isEmpty(gameGlory))
                    return;
                if (!"0".equals(gameGlory)) {
                    chatPhotoPath = JMPathData.getChatPhoto(gameGlory);
                    // requestedPath captures the path for this bind; the async callback compares
                    // it with the current field to detect that the holder was rebound in the
                    // meantime.
                    final String requestedPath = chatPhotoPath;
                    // Replaces the last four characters of the path, so "dir/pic1234" becomes
                    // "dir/pic_0.xyp"; the path must have at least four characters.
                    final String thumbPath = chatPhotoPath.substring(0, chatPhotoPath.length() - 4) + "_0.xyp";
                    // The in-memory cache is keyed by this derived path, so a hit skips the
                    // network request.
                    Bitmap cacheBitmap = ImageCacheUtil.getInstance().getCacheBitmap(thumbPath);
                    if (cacheBitmap != null){
                        photoImage.setImageBitmap(cacheBitmap);
                        Logger.debugMessage("聊天 图片xyp--- imageCache:");
                    }else {
                        HttpRequestProvider.open(thumbPath)
                                .execute(new ByteArrayCallback() {
                                    @Override
                                    public void onSuccess(byte[] bytes, Call call, Response response) {
                                        Logger.debugMessage("聊天 图片xyp--- data:"+bytes.length);
                                        // the image data follows a 14-byte header
                                        if (bytes.length < 14) {
                                            return;
                                        }
                                        // For a 100-byte response, the 86 bytes starting at index
                                        // 14 are copied and decoded.
                                        int length = bytes.length - 14;
                                        byte[] by = new byte[length];
                                        System.arraycopy(bytes, 14, by, 0, length);
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(by, 0, length);
                                        // Data that cannot be decoded yields null and is neither
                                        // cached nor shown.
                                        if (bitmap != null){
                                            // The bitmap is cached even if the holder has moved
                                            // on, so a later bind of the same path hits the cache.
                                            ImageCacheUtil.getInstance().putCacheBitmap(thumbPath, bitmap);
                                            // After a rebind, chatPhotoPath holds another path or
                                            // null, so the late bitmap is not placed into the
                                            // reused ImageView.
                                            if (requestedPath.equals(chatPhotoPath)) {
                                                photoImage.setImageBitmap(bitmap);
                                            }
                                        }
                                    }
                                });
                    }
                    // The tap target uses the same prefix with ".xyp" appended, so "dir/pic1234"
                    // maps to "dir/pic.xyp".
                    final String fullXypPath = chatPhotoPath.substring(0, chatPhotoPath.length() - 4) + ".xyp";
                    photoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check reads the gameGlory field at tap time, while the path used
                            // was captured at bind time.
                            if (!TextUtils.isEmpty(gameGlory)){
                                EventBus.post(new TitleHolder(fullXypPath));
                            }
                        }
                    });
                }
            }
        }
    }
}
