/*
 * Binds each intimate-relationship log record to one list row. It shows the friend's avatar, name
 * and ID, the start and end dates, the total days and the companion time, and a label built from
 * the relationship config. That config is fetched from IntimateService by the record's type, and a
 * record whose type has no config is skipped. The row background image comes from the config and
 * is applied only when its bitmap loads. The static helpers turn second counts into day strings
 * and hour-minute strings.
 */
package com.tellalor.sing.app.user.ui.mewo.bestFriendHistory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.List;

import app.util.DateUtils;
import intimate.IntimateService;
import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;
import app.service.ServiceLocator;
import pb.nano.JmFriendExt;

public class FriendHistoryAdapter extends SingleLayoutListAdapter<JmFriendExt.JmIntimateLog> {

    public Context context;

    public FriendHistoryAdapter(Context context, int resId, List<JmFriendExt.JmIntimateLog> datas) {
        super(context, resId, datas);
        this.context = context;
    }

    @Override
    public void onUpdate(ViewHolder holder, final JmFriendExt.JmIntimateLog log, int position) {
        // A null record returns before any view is touched.
        if (log == null) {
            return;
        }

        IntimateService intimateService = ServiceLocator.getService(IntimateService.class);
        // The display name and background URL come from the config for this record's type, not
        // from the record itself. With no config, the method stops and no view in the row is
        // updated.
        JmFriendExt.JmIntimateConfExt intimateExt = intimateService.getIntimateByType(log.type);
        if (intimateExt == null) {
            return;
        }
        ImageView headImage = (ImageView) holder.findView(R.id.history_head);
        TextView friendName = (TextView) holder.findView(R.id.history_name);
        TextView friendId = (TextView) holder.findView(R.id.history_id);
        TextView addTime = (TextView) holder.findView(R.id.history_add_time);
        TextView delTime = (TextView) holder.findView(R.id.history_delete_time);
        TextView all = (TextView) holder.findView(R.id.history_all_time);
        TextView keepAll = (TextView) holder.findView(R.id.keep_all_time);
        TextView hisFriendType = (TextView) holder.findView(R.id.his_friend_type);
        final LinearLayout historyBgLayout = (LinearLayout) holder.findView(R.id.history_bg);

        String headImageUrl = log.friendIcon;

        // Object because it holds either an Integer drawable resource id or a URL string, and
        // loadCircleAvatar receives either form.
        Object avatar;
        if (headImageUrl == null || headImageUrl.isEmpty()) {
            avatar = R.mipmap.skin_ic_default_round_dark_head;
        } else {
            avatar = JMPathData.getHeadImgUrl(log.friendIcon);
        }
        GlideLoader.loadCircleAvatar(headImage, avatar);
        long friend_id = log.friendId;
        friendName.setText(log.friendName);
        friendId.setText("ID: " + friend_id);
        String applyTime = DateUtils.formatChineseDate(log.applyAt);
        addTime.setText(applyTime);
        String dismissTime = DateUtils.formatChineseDate(log.dismissAt);
        delTime.setText(dismissTime);
        // The difference between the dismiss and apply timestamps is treated as seconds by
        // formatDays. For example, 200000 gives "2天".
        String daysKeepToBe = formatDays(log.dismissAt - log.applyAt);
        all.setText("共计结缘" + daysKeepToBe);
        String frientDuration = formatHoursMinutes(log.roomTime);
        keepAll.setText("陪伴" + frientDuration);
        String intimateName = intimateExt.name;
        // The relationship name is passed as the format argument of a string resource, read
        // through the application context rather than the adapter's context field.
        String friendTypeStr = BaseApplication.getApplication().getString(R.string.history_he_add_text, intimateName);
        hisFriendType.setText(friendTypeStr);

        String everBackImageUrl = intimateExt.everBackImageUrl;
        everBackImageUrl = JMPathData.getOssCdnUrl(everBackImageUrl);
        // The background is set later, when the bitmap arrives, not during this bind call,
        // and only if the row has not been rebound to another item in the meantime.
        final String bgUrl = everBackImageUrl;
        // The view's own id is the tag key, and the tag stores the URL this binding wants.
        // Rebinding the row to another record overwrites the tag before an older load can finish.
        historyBgLayout.setTag(R.id.history_bg, bgUrl);
        GlideLoader.loadBitmap(bgUrl, (bm) -> {
            // The comparison is by reference against the captured String, so the bitmap is applied
            // only while the tag still holds this exact object.
            if (historyBgLayout.getTag(R.id.history_bg) == bgUrl) {
                setLayoutBackground(historyBgLayout, bm);
            }
        });
    }

    // durations are given in seconds
    public static String formatDays(long durationSec) {
        // Integer division truncates, so 129600 seconds (1.5 days) gives "1天".
        long days =  durationSec / (3600 * 24);
        return days + "天";
    }

    /**
     * Seconds are dropped and hours are not wrapped at 24. For example, 3725 gives 1 hour,
     * remainder 125, which is 2 minutes, so "1时2分".
     */
    public static String formatHoursMinutes(long durationSec) {
        long hours = durationSec / 3600;
        long minutes = (durationSec % 3600) / 60;
        return hours + "时" + minutes +"分";
    }

    /**
     * Replaces whatever background the layout had with a drawable wrapping the given bitmap.
     */
    public static void setLayoutBackground(LinearLayout layout, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(bitmap);
        layout.setBackground(drawable);
    }
}
