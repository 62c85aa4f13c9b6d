/*
 * Builds a popup that shows a user's wealth and charm levels as images, each with its numeric
 * value beside it. The constructor sets the width to the screen width minus 14 dp on each side and
 * the height to 80 dp, gives it a transparent background, and lets it be dismissed by touching
 * outside it. It stores the profile and only then calls initView, which reads that profile to fill
 * the views.
 */
package ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import app.account.IUserProfile;
import app.display2.DensityUtil;

public class UserLevelPopup extends RelativePopupWindow {

    public IUserProfile userInfo;

    public UserLevelPopup(Context context, IUserProfile userInfo) {
        super(context);

        setWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(14.0F) * 2);
        setHeight(DensityUtil.dp2px(80.0F));

        // ColorDrawable(0) is fully transparent. Together with setOutsideTouchable, taps outside
        // the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        // Assigned before initView, which stops early when the profile is null.
        this.userInfo = userInfo;

        initView(context);
    }

    public final View inflateContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getSystemService can return null. In that case initView sets no content view and the
        // popup stays empty.
        if (inflater == null) {
            return null;
        }

        return inflater.inflate(R.layout.user_zone_icon_showing_info, null);
    }

    public final void initView(Context context) {
        View contentView = inflateContentView(context);
        if (contentView == null) return;

        setContentView(contentView);
        setFocusable(true);
        // A null profile still leaves the inflated layout in place, with its views unfilled.
        if (userInfo == null) return;
        ImageView ivLevelWealth = (ImageView) contentView.findViewById(R.id.iv_level_wealth);
        ImageView ivLevelCharm = (ImageView) contentView.findViewById(R.id.iv_level_charm);
        TextView tvLevelWealthValue = (TextView) contentView.findViewById(R.id.tv_level_wealth_value);
        TextView tvLevelCharmValue = (TextView) contentView.findViewById(R.id.tv_level_charm_value);
        GlideLoader.loadImage(ivLevelCharm, JMPathData.getCharmLevel(userInfo.getCharmLevel()));
        GlideLoader.loadImage(ivLevelWealth, JMPathData.getWealthLevel(userInfo.getWealthLevel()));
        // The numeric values are shown as plain numbers through String.valueOf, while the levels
        // are mapped to image paths by JMPathData.
        tvLevelWealthValue.setText(String.valueOf(userInfo.getWealth()));
        tvLevelCharmValue.setText(String.valueOf(userInfo.getCharm()));
    }
}
