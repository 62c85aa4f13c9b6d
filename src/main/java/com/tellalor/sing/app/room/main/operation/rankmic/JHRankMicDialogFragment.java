/*
 * Bottom-anchored dialog that lists the room's mic queue, lets the user join or leave it, offers
 * per-row remove and seat-selection actions, and shows an admin panel only to owners and admins.
 * JHRankMicPresenter owns the data: the adapter is backed by its queue list, and its event
 * handlers call back through RankMicView to replace the list, refresh the count line, switch the
 * button label or close the dialog. ButterKnife binds the view fields in findView, and
 * closeRankDialog unbinds them, after which those fields are null. showRankDialog is the entry
 * point and reloads the adapter first, so a reused fragment starts with the current queue.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.tellalor.sing.app.widgets.dialog.CertificationDialog;
import com.tellalor.sing.util.FrequencyLimiter;
import com.dravivo.common.R;

import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;

import app.avatar.AvatarLoader;

import java.util.List;

import pb.nano.JmRoomExt;

public class JHRankMicDialogFragment extends MVPBaseDialogFragment<RankMicView, JHRankMicPresenter> implements RankMicView {

    /**
     * Set in findView; closeRankDialog unbinds through it, which nulls the bound view fields.
     */
    public Unbinder unbinder;

    /**
     * Created once in setView and kept across showings; later changes go through replaceAll or
     * notifyDataSetChanged.
     */
    public SingleLayoutListAdapter<JmRoomExt.JmScenePlayer> rankAdapter;

    /**
     * Throttle keyed by view id, used to drop rapid repeat taps on the queue button.
     */
    public FrequencyLimiter clickThrottle = new FrequencyLimiter();

    /**
     * Created on the first seat tap and reused for later taps.
     */
    public JHMicSeatSelectionFragment seatSelectionFragment;

    @BindView(R.id.room_tv_rank_num)
    public TextView mTvRankNum;
    @BindView(R.id.btn_start_rank_mic)
    public Button mBtnRank;
    @BindView(R.id.lv_rank_mike)
    public ListView mRankList;
    @BindView(R.id.room_llt_rank_admin_permission)
    public LinearLayout mRankAdminPerssions;
    @BindView(R.id.room_tv_clear_rank)
    public TextView mClearRankList;

    @Override
    public void initBefore() {
    }

    @Override
    public JHRankMicPresenter createPresenter() {
        return new JHRankMicPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.rank_mike_dialog;
    }

    @Override
    public void findView() {
        unbinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setListener() {

        mClearRankList.setOnClickListener(v->{
            showClearRankConfirm();
        });

        mBtnRank.setOnClickListener(v -> {
            // A true result from the limiter for this button id and the 300 value drops the click,
            // so a quick double tap does not send two toggles.
            if(clickThrottle.checkThrottle(mBtnRank.getId(), 300)){
                return;
            }
            // A user not in the queue asks to join (true), one already queued asks to leave
            // (false); both send the current user's id.
            mPresenter.toggleRank(!mPresenter.isMeInRank(), mPresenter.getMyUserId());
        });
    }

    @Override
    public void setView() {
        updateRankPermissions();

        // The adapter is built only once; a later setView just re-attaches it to the list.
        if(rankAdapter == null) {
            rankAdapter = new SingleLayoutListAdapter<JmRoomExt.JmScenePlayer>(getContext(), R.layout.rank_list_item, mPresenter.getRankList()) {
                // Binds one queue row; the serial is position plus one, so index 0 shows 1.
                @Override
                public void onUpdate(ViewHolder holder, JmRoomExt.JmScenePlayer data, int position) {
                    ((TextView)holder.findView(R.id.room_rank_tv_rank_serial)).setText(String.valueOf(position + 1));
                    holder.setText(R.id.tv_rank_name, data.name);

                    // The current user's row uses COLOR_DT10 for name and id; other rows use the
                    // two neutral colors.
                    if(data.id  == mPresenter.getMyUserId()){
                        holder.setTextColor(R.id.tv_rank_name, getResources().getColor(R.color.COLOR_DT10));
                        holder.setTextColor(R.id.tv_rank_id,getResources().getColor(R.color.COLOR_DT10));
                    }else{
                        holder.setTextColor(R.id.tv_rank_name, getResources().getColor(R.color.color_575757));
                        holder.setTextColor(R.id.tv_rank_id,getResources().getColor(R.color.color_AFAFAF));
                    }
                    // The shown id prefers id2 when non-zero, else id; for id2 = 0 and id = 123
                    // the row reads "ID 123".
                    if(data.id2 != 0){
                        holder.setText(R.id.tv_rank_id, "ID " + data.id2);
                    }else{
                        holder.setText(R.id.tv_rank_id, "ID " + data.id);
                    }

                    TextView itemRankTxt = (TextView) holder.findView(R.id.tv_opt_rank);

                    ImageView rankCancel = (ImageView)holder.findView(R.id.room_rank_iv_remove);
                    // Listeners are reassigned on every bind so a recycled row acts on the player
                    // it currently shows.
                    rankCancel.setOnClickListener(v -> mPresenter.cancelRank(data.id));

                    itemRankTxt.setOnClickListener(v -> {
                        // Opens seat selection for this player on the host activity through
                        // updateShow, then dismisses this dialog.
                        if(seatSelectionFragment == null){
                            seatSelectionFragment = new JHMicSeatSelectionFragment();
                        }
                        seatSelectionFragment.updateShow(getActivity(), data.id);
                        dismiss();
                    });

                    ImageView iv_rank_head = (ImageView)holder.findView(R.id.iv_rank_head);
                    AvatarLoader.loadCircleAvatarForActivity(getActivity(), data.icon, iv_rank_head, false);
                    // Tapping the avatar asks the presenter to open that player's profile.
                    iv_rank_head.setOnClickListener(v -> mPresenter.showUserProfile(data.id));
                }
            };
        }
        mRankList.setAdapter(rankAdapter);
    }

    //清空排麦
    public final void showClearRankConfirm(){
        // The hosting context is cast to Activity, and the confirm dialog is shown only while that
        // activity is not finishing.
        Activity act = (Activity) getContext();
        if(act != null && !act.isFinishing()) {
            CertificationDialog dialog = new CertificationDialog(act);
            dialog.setContent(getString(R.string.clear_all_rank_mic_tip));
            dialog.setCancelListener(dialog::dismiss);
            // Confirming sends the clear-all request; cancelling just dismisses the confirm
            // dialog.
            dialog.setSureListener(() -> mPresenter.clearAllRank());
            dialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyle(R.style.visitingAnim, R.style.Visiting_Bottom_Theme);
        // Sizes the window full width and content height at the bottom with a transparent
        // background, then turns off dimming behind it.
        Window window = getDialog().getWindow();
        if(window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setDimEnabled(window, false);

    }

    public void showRankDialog(SupportActivity activity) {
        // Skips showing into an activity that is finishing or already destroyed.
        if (activity.isFinishing() || activity.isActivityDestroyed()) {
            return;
        }

        // On a reused fragment the adapter already exists, so it is reloaded with the presenter's
        // current queue before showing.
        if(this.rankAdapter != null){
            rankAdapter.replaceAll(mPresenter.getRankList());
        }
        try {
            // The isAdded check keeps an already attached dialog from being shown a second time.
            if(!isAdded()) {
                show(activity.getSupportFragmentManager(), "rankDialog");
            }
        }catch (Exception e){
            // failures to show the dialog are ignored
        }
    }

    /**
     * 设置dialog对话框边缘周围区域是否需要变暗。默认变暗，设置false不变暗
     *
     * @param dimEnabled true 变暗， false 不变暗
     */
    public final void setDimEnabled(Window window, boolean dimEnabled) {
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void updateRankPermissions() {
        // Owners and admins see the admin panel, and admins get showAdminOptions only when not on
        // a chair; both branches keep the queue button visible, but only the other branch updates
        // its label here.
        if (mPresenter.isMeRoomOwner() || mPresenter.isMeAdmin()) {
            mRankAdminPerssions.setVisibility(View.VISIBLE);
            mBtnRank.setVisibility(View.VISIBLE);
            if(mPresenter.isMeAdmin() && !mPresenter.isOnChair()) {
                showAdminOptions();
            }
            refreshOwnerTools();
        }else {
            mRankAdminPerssions.setVisibility(View.GONE);
            mBtnRank.setVisibility(View.VISIBLE);
            updateRankButtonText();
        }
        refreshRankNumText();
    }

    public final void refreshRankNumText(){
        // A self index above -1 means the user is queued: index 2 in a 5-entry queue reads 3/5;
        // otherwise only the total count is shown.
        if(mPresenter.getSelfRankIndex() > -1){
            mTvRankNum.setText("当前排麦: " + (mPresenter.getSelfRankIndex() + 1) + "/" + mPresenter.getRankList().size() + "人");
        }else {
            mTvRankNum.setText("当前排麦: " + mPresenter.getRankList().size() + "人");
        }
    }

    @Override
    public void updateRankButtonText() {
        //已解散
        if(mBtnRank == null) return;

        // The null check above covers calls after closeRankDialog, whose unbind nulls mBtnRank;
        // the label then follows queue membership.
        if (mPresenter.isMeInRank()) {
            mBtnRank.setText(R.string.cancel_rank_mic);
        } else {
            mBtnRank.setText(R.string.rank_mic_right_now);
        }
    }

    /**
     * Empty in this dialog, so when the presenter takes its admin branch nothing visible changes.
     */
    @Override
    public void showAdminOptions() {
    }

    @Override
    public void notifyRankDataChanged() {
        if(rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also empty here; presenter calls to it have no effect in this dialog.
     */
    @Override
    public void refreshOwnerTools() {

    }

    @Override
    public void updateRankQueue(List<JmRoomExt.JmScenePlayer> array) {
        // The count line is recomputed from the presenter's list, not from array.
        if(rankAdapter != null) {
            rankAdapter.replaceAll(array);
        }
        refreshRankNumText();
    }

    @Override
    public void closeRankDialog() {
        // Unbinding before dismissal nulls the view fields, which is why updateRankButtonText
        // checks mBtnRank; dismissAllowingStateLoss lets the close go through even after state is
        // saved.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissAllowingStateLoss();
    }

}
