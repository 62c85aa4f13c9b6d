/*
 * Builds and styles a shared hall card and handles its control-button clicks. create inflates a
 * common card layout, stores the view group's context in mContext and makes the "more" container
 * transparent. bindMoreViewData runs the base binding, then restyles the label margin and the
 * title colour and weight. doClickAction chooses an action from the bean's control-button rule: a
 * data re-request, a routed screen, or a confirmation dialog. mContext is set in create and read
 * by the colour, string and dialog code.
 */
package app.hall.card2;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent;
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog;
import com.tellalor.sing.app.widgets.dialog.SureListener;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.display2.DensityUtil;
import app.flag.FlagHolder;
import app.service.ServiceLocator;

import router.Router;

/**
 * description ：共用的Factory类
 */
public abstract class HallMoreCardFactory extends JMBaseHallCardFactory {


    @Override
    public void bindMoreViewData(JMHallModBean bean, HallCardAbstractViewHolder holder) {
        // The base binding runs first so that the margin, colour and bold typeface set below
        // replace whatever it applied.
        super.bindMoreViewData(bean, holder);
        // The cast requires labelLayout to sit inside a RelativeLayout; any other parent type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHallCareMoreView.labelLayout.getLayoutParams();
        params.topMargin = DensityUtil.dpToPx(15.0F);
        // The params are set back on the view so that the changed top margin takes effect in the
        // next layout pass.
        mHallCareMoreView.labelLayout.setLayoutParams(params);
        mHallCareMoreView.titleView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        mHallCareMoreView.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    public void adjustMoreViewTestSize(int textSize) {
        // The size is read as sp, so the title text also scales with the user's font-size setting.
        mHallCareMoreView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public int getContanierBgColor() {
        return mContext.getResources().getColor(R.color.transparent);
    }

    @Override
    public int getOnekeyCollectionBgResId() {
        return R.drawable.hall_recommed_onkey_btn_bg;
    }

    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup viewGroup) {
        mContext = viewGroup.getContext();
        // The view is inflated with no parent, and attachToRoot is false because the RecyclerView
        // attaches the holder's view itself.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hall_card_common, null, false);
        HallCardAbstractViewHolder viewHolder = new HallCardAbstractViewHolder(rootView, this);
        viewHolder.moreViewContainer.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        return viewHolder;
    }

    @Override
    public void doBroadcastPushRefresh(JMHallEvent.OnHallFriendBroadcast event) {
    }

    @Override
    public void doRequestRefresh(JMHallEvent.OnRefreshCollection event) {

    }

    @Override
    public void doClearFootPrint(FlagHolder event) {
    }

    @Override
    public void doClickAction(JMHallModBean bean) {
        // Rule values that no case lists fall to default and do nothing.
        int RuleType = bean.getCtrlBtnRule();
        switch (RuleType) {
            case 2:
            case 3:
                // Rules 2 and 3 both re-request the same module's data through the hall service,
                // passing the bean unchanged.
                ServiceLocator.getService(IJMHallSvr.class).requestHallModData(bean);
                break;
            case 1:
                // With rule 1 and style 17, 27 or 42 nothing happens; any other style opens the
                // more screen with the bean stored under "HallTabBean".
                if (bean.getStyle()!= 17&&bean.getStyle()!= 27&&bean.getStyle()!=42){
                    Router.getInstance().build("/hall/YuleMoreActivity").withParcelable("HallTabBean", bean).navigation();
                }

                break;
            case 7:
                Router.getInstance().build("/hall/MakeFriendActivity").navigation();
                break;
            case 5:
                // Rule 5 shows a confirmation dialog rather than clearing at once.
                cleanMyFootPrint();
                break;
            case 8:
                IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
                // The chained getters need a session that holds user info; the room id and room
                // type are sent as 0.
                Router.getInstance().build("/user/zone/MyUserinfoActivity")
                        .withLong("playerid", userService.getUserSession().getUserInfo().getId())
                        .withLong("room_id", 0L)
                        .withInt("room_type", 0)
                        .navigation();
                break;
            default:
                break;
        }
    }


    private void cleanMyFootPrint() {
        NormalTipDialog baseTipDialog = new NormalTipDialog(mContext);
        // Touching outside the dialog does not dismiss it, but the back key does, because the
        // dialog stays cancelable.
        baseTipDialog.setCanceledOnTouchOutside(false);
        baseTipDialog.setCancelable(true);
        baseTipDialog.setContent(mContext.getResources().getString(R.string.hall_cofirm_clean));
        baseTipDialog.setHideCancel(false);
        baseTipDialog.setTextSure(mContext.getResources().getString(R.string.confirm));
        baseTipDialog.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                // The clean request is sent only when the user confirms.
                ServiceLocator.getService(IJMHallSvr.class).requestCleanMyFootPrint();
            }
        });
        baseTipDialog.show();
    }
}
