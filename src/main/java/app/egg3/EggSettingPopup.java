/*
 * Builds a fixed-size popup with four switches that show and edit per-user egg prompt settings,
 * plus three labels formatted with the current copywriting name. The constructor registers on the
 * event bus and then runs initView. initView inflates the layout and reads each switch's start
 * state from the user session's info. It then attaches listeners that write changes back and ends
 * by calling onEggClose on the egg manager. applySwitchBackground must run after initView, because
 * it uses the switch fields that initView assigns. Until dismiss unregisters the popup,
 * onEggNoticeChangeUpdate keeps the notice switch in step with posted EggFlag events.
 */
package app.egg3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalsarel.data.SharedData;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;
import com.tellalor.sing.app.egg.serviceapi.bean.JMEggCopywritingBean;
import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.egg.contract.EggFlag;
import app.egg.contract.EggManagerHost;

import app.display2.DensityUtil;
import app.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

import event.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class EggSettingPopup extends RelativePopupWindow {


    /**
     * Assigned by initView from the inflated layout; null before it runs.
     */
    public JMSwitchButton eggTipsSwitch;
    public JMSwitchButton otherUserTipsSwitch;
    public JMSwitchButton otherRoomTipsSwitch;
    public JMSwitchButton changeNoticeSwitch;

    public EggSettingPopup(Context context) {
        super(context);
        EventBus.register(this);
        initView(context);
    }

    /**
     * Reads the copywriting once and inserts its name into each string resource's format argument,
     * so the labels stay as they are if the copywriting changes later.
     */
    public final void bindHitEggText(View contentView, Context context) {
        // 这里全部使用文案mgr中的数据
        TextView tvEggShowRoomHitEgg = contentView.findViewById(R.id.egg_show_room_hit_egg_tv);
        TextView tvEggShowMeHitEgg = contentView.findViewById(R.id.egg_show_me_hit_egg_tv);
        TextView tvEggShowOtherHitEgg = contentView.findViewById(R.id.egg_show_other_hit_egg_tv);

        JMEggCopywritingBean currentCopywriting = ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting();
        tvEggShowRoomHitEgg.setText(context.getString(R.string.egg_display_room_hit_egg_info, currentCopywriting.getName()));
        tvEggShowMeHitEgg.setText(context.getString(R.string.egg_display_me_hit_egg_info, currentCopywriting.getName()));
        tvEggShowOtherHitEgg.setText(context.getString(R.string.egg_display_other_hit_egg_info, currentCopywriting.getName()));
    }

    /**
     * Builds one StateListDrawable and sets it as the back drawable of all four switches. Null or
     * empty color strings fall back to the defaults below; any other string must be in a form
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public void applySwitchBackground(String selected, String normalColor) {

        // Corner radius in dp, converted to pixels for each drawable; it is large enough to round
        // the ends of any switch shorter than 198dp.
        float RADIUS = 99f;
        // 默认值
        if (TextUtils.isEmpty(selected)) {
            selected = "#F9D100";
        }
        if (TextUtils.isEmpty(normalColor)) {
            normalColor = "#E6E6E6";
        }

        // StateListDrawable picks the first entry whose state set matches, so the order below
        // decides the result. A disabled, checked, not selected switch gets plain white. Any other
        // disabled switch gets white with a 1.5dp stroke. An enabled checked switch gets the
        // selected color, and an enabled unchecked switch gets the normal color with a stroke.
        StateListDrawable stateDrawable = new StateListDrawable();

        // Disabled + Checked
        GradientDrawable disabledUncheckedDrawable = new GradientDrawable();
        disabledUncheckedDrawable.setColor(Color.parseColor("#FFFFFF"));
        disabledUncheckedDrawable.setCornerRadius(DensityUtil.dipToPx(RADIUS));
        stateDrawable.addState(
                new int[]{
                        -android.R.attr.state_enabled,
                        android.R.attr.state_checked,
                        -android.R.attr.state_selected},  // Disabled + Checked
                disabledUncheckedDrawable
        );

        // Disabled
        GradientDrawable disabledDrawable = new GradientDrawable();
        disabledDrawable.setColor(Color.parseColor("#FFFFFF"));
        disabledDrawable.setCornerRadius(DensityUtil.dipToPx(RADIUS));
        disabledDrawable.setStroke(DensityUtil.dipToPx(1.5f), BaseApplication.getApplication().getResources().getColor(R.color.COLOR_B3));
        stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        // Checked 状态的背景
        GradientDrawable checkedDrawable = new GradientDrawable();
        checkedDrawable.setColor(Color.parseColor(selected));
        checkedDrawable.setCornerRadius(DensityUtil.dipToPx(RADIUS)); // 设置圆角
        stateDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);

        // Unchecked 状态的背景
        GradientDrawable uncheckedDrawable = new GradientDrawable();
        uncheckedDrawable.setColor(Color.parseColor(normalColor));
        uncheckedDrawable.setCornerRadius(DensityUtil.dipToPx(RADIUS));
        uncheckedDrawable.setStroke(DensityUtil.dipToPx(1.5f), BaseApplication.getApplication().getResources().getColor(R.color.c_e6e6ef));
        stateDrawable.addState(new int[]{
                -android.R.attr.state_checked}, uncheckedDrawable);

        // 将自定义背景应用到所有开关按钮
        eggTipsSwitch.setBackDrawable(stateDrawable);
        otherUserTipsSwitch.setBackDrawable(stateDrawable);
        otherRoomTipsSwitch.setBackDrawable(stateDrawable);
        changeNoticeSwitch.setBackDrawable(stateDrawable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.unregister(this);
    }

    public final void initView(Context context) {
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight below
        // rather than from the layout root.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_egg_pop_setting, null);
        setContentView(contentView);
        setFocusable(true);
        // Fixed size of 260 by 168 dp, converted to pixels for the current density.
        int width = DensityUtil.dipToPx(260f);
        int height = DensityUtil.dipToPx(168f);

        setWidth(width);
        setHeight(height);
        // A transparent background, so only the layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindHitEggText(contentView, context);

        // 已读
        SharedData.getInstance().putBoolean("egg_settting_hint" + ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId(), false);

        eggTipsSwitch = contentView.findViewById(R.id.sb_egg_tips_switch);
        otherUserTipsSwitch = contentView.findViewById(R.id.sb_egg_other_user_tips_switch);
        otherRoomTipsSwitch = contentView.findViewById(R.id.sb_egg_other_room_tips_switch);
        changeNoticeSwitch = contentView.findViewById(R.id.sb_egg_change_notice_switch);
        // Each switch gets its stored value before its listener is attached, so setting the start
        // state neither writes back to the user info nor moves the linked switch.
        eggTipsSwitch.setChecked(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isEggPromptSet());
        eggTipsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().setEggPromptSet(isChecked);
            }
        });
        otherUserTipsSwitch.setChecked(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isEggPromptOtherUserSet());
        otherUserTipsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().setEggPromptOtherUserSet(isChecked);
                // Keeps the rule that other-user prompts are on only while other-room prompts are
                // on; the user info is written directly here as well as through the switch.
                if (isChecked) {
                    otherRoomTipsSwitch.setChecked(true);
                    ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().setEggPromptOtherRoomSet(true);
                }
            }
        });
        otherRoomTipsSwitch.setChecked(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isEggPromptOtherRoomSet());
        otherRoomTipsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().setEggPromptOtherRoomSet(isChecked);
                // The mirror of that rule: turning off other-room prompts also turns off
                // other-user prompts. Neither listener pushes the other switch in the direction
                // that would set it off again, so the two cannot loop.
                if (!isChecked) {
                    otherUserTipsSwitch.setChecked(false);
                    ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().setEggPromptOtherUserSet(false);
                }
            }
        });

        // Starts off whatever the stored state is; afterwards only the user or posted EggFlag
        // events change it.
        changeNoticeSwitch.setChecked(false);
        changeNoticeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the new checked state to the egg manager.
                ServiceLocator.getService(EggManagerHost.class).getEggMgr().onEggEnabled(isChecked);
            }
        });

        // Runs once per popup, after every view and listener is set up.
        ServiceLocator.getService(EggManagerHost.class).getEggMgr().onEggClose();
    }

    /**
     * Delivered on the main thread, so the switch is updated directly; changeNoticeSwitch is
     * assigned in initView, which the constructor runs right after registering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEggNoticeChangeUpdate(EggFlag hitEggMsg) {
        changeNoticeSwitch.setChecked(hitEggMsg.isFlag());
    }
}
