/*
 * Shows a user penalty in a dialog that back presses and outside taps cannot close; confirming
 * runs an action chosen by the penalty type and then dismisses it. One constructor supplies a
 * cause text and the other an end time in seconds, so only one of those lines is filled. The
 * 1-based penalty type picks a label from a static table. The dialog registers with EventBus while
 * attached to a window and unregisters on detach.
 */
package app.dialog.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import event.EventBus;
import app.event.ExitAppEvent;
import app.init.AppEnv;
import app.log.Logger;
import app.util.DateUtils;
import app.model2.BroadcastBanEvent;
import app.room.RoomNavigator;
import app.service.ServiceLocator;

import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class PunishmentDialog extends BaseDialog {
    public TextView titleView, descView, typeView,timeView;

    public int penaltyType;
    public String cause;
    public long expireTime;
    /**
     * Built once when the class is initialised, so AppEnv must already return strings by then.
     * Entry i is the label for penalty type i+1, covering types 1 to 16; types 4 and 5 share the
     * NoLogin label.
     */
    public static final String[] penaltyTypes = new String[]{
            AppEnv.getString(R.string.UserPenalties_Type_BannedAccount),
            AppEnv.getString(R.string.UserPenalties_Type_NoSpeaking),
            AppEnv.getString(R.string.UserPenalties_Type_BannedRoom),
            AppEnv.getString(R.string.UserPenalties_Type_NoLogin),
            AppEnv.getString(R.string.UserPenalties_Type_NoLogin),
            "踢下线",
            "封语音助手设备",
            "警告",
            "置顶",
            "禁止广播交友",
            AppEnv.getString(R.string.UserPenalties_Type_NoEntry),
            "封手机",
            "封身份证",
            AppEnv.getString(R.string.UserPenalties_Type_NoChat),
            "限制发布动态",
            "限制评论动态",
    };

    /**
     * expireTime stays 0 here, so onUpdate leaves the time line unchanged.
     */
    public PunishmentDialog(Context context, int penalty_type, String login_error_msg) {
        super(context);
        this.penaltyType = penalty_type;
        this.cause = login_error_msg;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * cause stays null here, so onUpdate leaves the description line unchanged.
     */
    public PunishmentDialog(Context context, int penaltyType, long date_penalty_end) {
        super(context);
        this.penaltyType = penaltyType;
        this.expireTime = date_penalty_end;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the registration lasts only while
        // the dialog is attached.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        titleView = helper.getView(R.id.tv_title);
        descView = helper.getView(R.id.tv_desc);
        typeView = helper.getView(R.id.tv_type);
        timeView = helper.getView(R.id.tv_time);

        // A type of 0 or below skips all text filling, and the layout's default texts remain.
        if (penaltyType > 0) {
            // penalty types are 1-based
            String type = AppEnv.getFormattedString(R.string.UserPenalties_Type, penaltyType <= penaltyTypes.length ? penaltyTypes[penaltyType-1] : "");
            // Each variant fills its own line: the cause, or the end time (seconds).
            if (this.cause != null) {
                String cause = AppEnv.getFormattedString(R.string.UserPenalties_Cause, this.cause);
                descView.setText(cause);
            }
            if (expireTime > 0) {
                // The end time is in seconds and the formatter takes milliseconds, so 90 becomes
                // 90000.
                timeView.setText(DateUtils.formatMillis(DateUtils.dateTimePattern, expireTime * 1000L));
            }
            typeView.setText(type);
        }

        helper.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 10 posts a broadcast-ban event, and types 3 and 11 leave the current room.
                // Other types post ExitAppEvent only for 1, 4, 5 or 6. In every case the dialog is
                // dismissed afterwards.
                if (getPenaltyType(PunishmentDialog.this) == 10) {
                    EventBus.post(new BroadcastBanEvent());
                } else if (getPenaltyType(PunishmentDialog.this) == 3 || getPenaltyType(PunishmentDialog.this) == 11) {
                    //房间已被Ban或者踢出房间
                    Logger.warnMessage("WOOHOO---点击处罚弹框的确定按钮, 因为房间被Ban或被踢出房间,调用IJXRoomModuleService#_leaveRoom()");
                    ServiceLocator.getService(RoomNavigator.class).leaveRoom();

                }else {
                    if (isExitPenalty(getPenaltyType(PunishmentDialog.this))) {
                        EventBus.post(new ExitAppEvent());
                    }
                }
                dismiss();
            }
        });
    }

    public static int getPenaltyType(PunishmentDialog punishmentDialog) {
       return punishmentDialog.penaltyType;
    }

    /**
     * These four types (banned account, both no-login types and type 6) make confirm request an
     * app exit.
     */
    public static boolean isExitPenalty(int type) {
        return type == 4 || type == 1 || type == 5 || type == 6;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_punishment;
    }


}
