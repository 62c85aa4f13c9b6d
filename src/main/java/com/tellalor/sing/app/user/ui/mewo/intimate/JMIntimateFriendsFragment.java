/*
 * Shows the user's intimate friends in a RecyclerView, lets the user edit a friend's title, and
 * ends a relationship through a confirm dialog or an anchored popup. setView builds the adapter
 * and asks the presenter for the list and config. Results come back through view callbacks such as
 * updateFriendList, onIntimateTitleChange and onShowNoMoney. findView must run before setView, and
 * setView before setListener, because each uses the fields the one before it assigns. friendId and
 * friendName are set by showDeleteFriendPopup or showDeleteDialog and read later by
 * sendDismissIntimate and onDismissIntimateSuccess.
 */
package com.tellalor.sing.app.user.ui.mewo.intimate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.EventBus;

import com.dalsarel.core.ResourceTool;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.tellalor.sing.app.im.view.JGRecyclerViewDivider;
import com.tellalor.sing.app.user.ui.mewo.adapter.JMBestFriendAdapter;
import com.tellalor.sing.app.user.ui.mewo.view.popupwindow.JMIntimateTitlePopupWindow;
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager;
import com.tellalor.sing.service.intimate.IntimateStatus;
import com.tellalor.sing.util.ResourceUtils;
import com.tellalor.sing.util.TextUtil;
import com.dravivo.common.R;

import app.dialog.common.TipsDialog;
import app.init.AppEnv;
import app.model2.ToastEvent;
import app.intimate.IntimateFriendsPresenter;
import app.intimate.IntimateFriendsView;
import pay.PayModule;
import ui.popup.DeleteFriendPopup;
import intimate.IntimateService;
import app.service.ServiceLocator;

import java.util.List;

import pb.nano.JmFriendExt;

/**
 * 亲密好友列表界面
 */
public class JMIntimateFriendsFragment extends MVPBaseFragment<IntimateFriendsView, IntimateFriendsPresenter> implements IntimateFriendsView {
    public RecyclerView friendRecyclerView;
    public LinearLayout tipLayout;//提示布局
    public JMBestFriendAdapter adapter;
    public TipsDialog deleteDialog;
    /**
     * Friend picked by the latest showDeleteFriendPopup or showDeleteDialog call. It stays 0 until
     * one of them runs.
     */
    public long friendId;
    public DeleteFriendPopup tipPopup;
    public String friendName;
    public JMIntimateTitlePopupWindow titlePopup;

    @Override
    public void setOnOffStatus(boolean on) {
        // The adapter exists only after setView has run.
        adapter.setEditable(on);
    }

    @Override
    public IntimateFriendsPresenter createPresenter() {
        return new IntimateFriendsPresenter();
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.user_best_friend_layout;
    }

    @Override
    public void findView() {
        tipLayout = (LinearLayout) findViewById(R.id.ll_his_tip_layout);
        friendRecyclerView = (RecyclerView) findViewById(R.id.rv_user_friend);
    }

    /**
     * 更新ui
     *
     * @param friendsList 展示ui的友密好友的数据
     */
    public void updateFriendList(List<JmFriendExt.JmIntimateFriend> friendsList) {
        // The whole list is replaced, so a full refresh follows instead of per-row updates.
        adapter.setItems(friendsList);
        adapter.notifyDataSetChanged();
        //显示tip
        if (adapter.getItemCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            if (tipLayout.getVisibility() == View.VISIBLE) {
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false);
        // The second argument is a presenter flag read once here, so a later config change does
        // not reach this adapter.
        adapter = new JMBestFriendAdapter(getActivity(), mPresenter.isOpenIntimateTitleChange());
        // Light grey divider, with 16dp converted to pixels for the current screen density.
        JGRecyclerViewDivider divider = JGRecyclerViewDivider.create(getContext(), Color.parseColor("#F6F6F6"), ResourceTool.dp2px(16f));
        friendRecyclerView.setAdapter(adapter);
        friendRecyclerView.setLayoutManager(layoutManager);
        friendRecyclerView.addItemDecoration(divider);
        //拉取数据
        mPresenter.loadIntimates();
        mPresenter.getIntimateConfig();

    }


    @Override
    public void setListener() {
        adapter.setClickListener(new JMBestFriendAdapter.EditClickListener() {
            @Override
            public void onEditClick(JmFriendExt.JmIntimateFriend item) {
                // Statistics are recorded before either guard, so taps that get rejected are
                // counted too.
                mPresenter.intimateTitleStatistics();
                JmFriendExt.JmIntimateConfExt jmIntimateConfExt = ServiceLocator.getService(IntimateService.class).getIntimateByType(item.type2);
                // A missing config for the friend's type2 lets the edit go ahead. Only an explicit
                // titleCanChange of false blocks it with a toast.
                if (jmIntimateConfExt != null && !jmIntimateConfExt.titleCanChange) {
                    EventBus.post(new ToastEvent(mActivity.getString(R.string.user_intimate_title_change_tips)));
                    return;
                }
                // Second guard: with a minimum level of 3, a friend at expLevel 2 gets the level
                // toast and no popup.
                if (item.expLevel<mPresenter.getMinChangeTitleLevel()) {
                    EventBus.post(new ToastEvent(mActivity.getString(R.string.user_intimate_min_level_tip,mPresenter.getMinChangeTitleLevel())));
                    return;
                }
                // A new popup is built on each tap and replaces the stored one, which
                // onIntimateTitleChange and onShowNoMoney later dismiss.
                titlePopup = new JMIntimateTitlePopupWindow(mActivity, item,mPresenter.getMaxTitleLen(),mPresenter.getTitleGold());
                if (titlePopup.getTopView() != null) {
                    titlePopup.showAtLocation(titlePopup.getTopView(), Gravity.CENTER, 0, 0);
                }
                // Dims the whole window to half. The dismiss listener sets it back to 1.0, so
                // closing the popup from any path restores it.
                applyWindowAlpha(0.5f);
                titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        applyWindowAlpha(1.0f);
                    }
                });
                titlePopup.setOnClickSureListener(new JMIntimateTitlePopupWindow.OnClickSureListener() {
                    @Override
                    public void onClickSure(String titleContent) {
                        // Titles that TextUtil.isEmpty flags are rejected here and no request is
                        // sent.
                        if (TextUtil.isEmpty(titleContent)) {
                            EventBus.post(new ToastEvent(mActivity.getString(R.string.user_intimate_title_change_empty)));
                            return;
                        }
                        mPresenter.intimateTitleChange(mPresenter.getPlayerId(),item.friendId,titleContent);
                    }
                });
            }
        });
    }

    /**
     * 设置窗口透明度
     */
    public final void applyWindowAlpha(float alpha) {
        // Changes the hosting activity's window attributes, so the alpha applies to the entire
        // screen.
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = alpha;
        mActivity.getWindow().setAttributes(attributes);
    }

    /**
     * 在指定位置展示删除好友的弹窗
     */
    @Override
    public void showDeleteFriendPopup(long friendId, String nickName, int x, int y) {
        // The selection is stored before showing so a later dismissal acts on this friend.
        this.friendId = friendId;
        this.friendName = nickName;
        // Created once and reused. Later calls only swap in the friend through setFriend.
        if (tipPopup == null) {
            tipPopup = new DeleteFriendPopup(getContext(), 1);
        }
        // Showing needs the fragment's root view as an anchor. Without it the selection is still
        // stored but nothing appears.
        if (getView() != null) {
            tipPopup.setFriend(friendId, nickName);
            tipPopup.showAtLocation(getView(), Gravity.NO_GRAVITY, x, y);
        }
    }



    @Override
    public void onDismissIntimateSuccess() {
        // The prompt is built from the stored friendName and friendId.
        Prompt.showDefault("\u5df2\u4e0e" + friendName + "(" + friendId +
                ")\u89e3\u9664\u631a\u53cb\u5173\u7cfb");
        // Reloads the full list from IntimateService rather than removing one row, which also
        // updates the empty tip.
        List<JmFriendExt.JmIntimateFriend> friendsList = ServiceLocator.getService(IntimateService.class).getIntiFriendList();
        updateFriendList(friendsList);
        // The empty-status event is posted after every successful dismissal.
        EventBus.post(new IntimateStatus.IntimateEmptyC());
    }

    @Override
    public void onIntimateTitleChange(long friendId, String intimateTitle) {
        // Scans every row without stopping at the first match, so each row with this friendId gets
        // the new title and its own change notification.
        for (int i = 0;i  < adapter.getDataList().size();i++){
            JmFriendExt.JmIntimateFriend friend = adapter.getItem(i);
            if (friend != null) {
                if (friendId == friend.friendId) {
                    friend.intimateTitle = intimateTitle;
                    adapter.notifyItemChanged(i);
                }
            }
        }
        if (titlePopup != null) {
            // Dismissing also runs the listener that restores window alpha.
            titlePopup.dismiss();
        }
        EventBus.post(new ToastEvent(mActivity.getString(R.string.personal_modify_success)));
    }

    /**
     * 展示确认是否删除熟人关系的dialog
     */
    @Override
    public void showDeleteDialog(long friendId, String nickName) {
        this.friendId = friendId;
        this.friendName = nickName;
        // Built once and reused. Because the fields are updated on each call, confirm always acts
        // on the latest friend.
        if (deleteDialog == null) {
            createDeleteDialog();
        }
        deleteDialog.show();
    }

    /**
     * 解除亲密关系的dialog
     */
    public void createDeleteDialog() {
        deleteDialog = new TipsDialog(getContext(), new TipsDialog.ButtonListener() {
            @Override
            public void cancel() {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }

            @Override
            public void confirm() {
                // Sends the request with the stored friendId, then closes the dialog.
                sendDismissIntimate();
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });

        String text = AppEnv.getString(R.string.delete_friend_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Colours the characters at indices 4 to 7, since the end index 8 is exclusive. This needs
        // the text to be at least 8 characters long.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FE70AE")), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Greys everything after the first newline. With no newline, indexOf gives -1, so the span
        // starts at 0 and covers the whole text.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), text.indexOf("\n") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        deleteDialog.setConfirmText(AppEnv.getString(R.string.confirm));
        deleteDialog.setCancelText(ResourceUtils.getAppString(R.string.cancel));
        deleteDialog.setContent(builder);
        // The dialog closes only through its two buttons.
        deleteDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 发送解除亲密关系的请求
     */
    public final void sendDismissIntimate() {
        // Uses whatever friendId was stored by the last selection.
        ServiceLocator.getService(IntimateService.class).dismissIntimate(friendId, 1);
    }

    @Override
    public void onShowNoMoney() {
        if(titlePopup != null) {
            // The keyboard is hidden before the title popup closes, so it does not stay over the
            // dialog that follows.
            titlePopup.hideKeyBoard();
            titlePopup.dismiss();
        }


        // A new dialog is built on each call. The positive button opens the recharge flow through
        // PayModule.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(mActivity.getString(R.string.certification_dialog_title))
                .setMessage(getResources().getString(R.string.room_gift_send_recharge))
                .setPositiveButton(mActivity.getString(R.string.go_chage), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ServiceLocator.getService(PayModule.class).getPayManager().goRecharge(getActivity());
                    }
                })
                .setNegativeButton(AppEnv.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {

                    // Left empty because AlertDialog buttons already dismiss the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }
}
