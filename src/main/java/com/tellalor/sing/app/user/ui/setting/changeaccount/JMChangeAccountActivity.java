package com.tellalor.sing.app.user.ui.setting.changeaccount;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.im.view.JGRecyclerViewDivider;
import com.tellalor.sing.app.widgets.dialog.LoadingDialog;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ClickLimiter;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import app.userlogin.BindPhoneView;
import app.userlogin.UserSessionPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pb.nano.JmUserExt;

import app.service.ServiceLocator;

/**
 * @description: 切换账号
 */
public class JMChangeAccountActivity extends MVPBaseActivity<BindPhoneView, UserSessionPresenter> implements BindPhoneView {
    public TextView titleView;
    public JMChangeAccountAdapter adapter;
    /**
     * The same list instance the adapter reads. It is changed in place and then followed by
     * notifyDataSetChanged.
     */
    public List<JmUserExt.JmBindPhonePlayer> accounts;
    public RecyclerView recyclerView;
    public ClickLimiter clickThrottle = new ClickLimiter();
    /**
     * The effective id of the current account: id2 when it is positive, else id. It is compared
     * against both ids of a clicked row.
     */
    public long currentId;
    public LoadingDialog dialog;
    public JmUserExt.JmBindPhonePlayer currentPlayer;
    public boolean isBindPhone;

    @Override
    public int getContentViewId() {
        return R.layout.change_account_layout;
    }


    @Override
    public void setListener() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMChangeAccountActivity.this.finish();
            }
        });
    }


    /**
     * Asks for the accounts of the bound phone; onBindPhoneIdsReceived lists them.
     */
    @Override
    public void setView() {
        ServiceLocator.getService(IJMUserService.class).getLoginManager().getBindPhoneIDs();
    }

    @Override
    public void findView() {
        StatusBarHelper.setTransparentStatusBar(this);
        titleView = findViewById(R.id.txtTitle);
        titleView.setText("切换账号");
        accounts = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new JMChangeAccountAdapter(this, this.accounts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The divider is 1dp thick. At density 3.0 that is 3px, and the int cast
        // truncates any fraction.
        JGRecyclerViewDivider jgRecyclerViewDivider = JGRecyclerViewDivider.create(this, Color.parseColor("#ebebeb"), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics()));
        this.recyclerView.addItemDecoration(jgRecyclerViewDivider);
        this.adapter.setListener(new JMChangeAccountAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, final JmUserExt.JmBindPhonePlayer playerNode) {
                // A row counts as current if either of its ids equals currentId. For example, with
                // currentId 500, a row with id 12 and id2 500 shows the prompt instead of
                // switching.
                if (playerNode.id != currentId && playerNode.id2 != currentId) {
                    // A true result from checkThrottle drops the click without switching. 1000 is
                    // the interval passed to it.
                    if (clickThrottle.checkThrottle(view, 1000)) {
                        return;
                    }
                    dialog = new LoadingDialog(JMChangeAccountActivity.this, getString(R.string.change_account));
                    JMChangeAccountActivity.this.dialog.show();
                    // currentId moves before the switch result arrives. A second tap on the same
                    // row while switching therefore lands in the already-current branch.
                    currentPlayer = playerNode;
                    if (currentPlayer.id2 > 0) {
                        currentId = currentPlayer.id2;
                    } else {
                        currentId = currentPlayer.id;
                    }
                    presenter.switchAccount(playerNode);
                } else {
                    Prompt.showDefault("已经是当前账号了");
                }
            }
        });
        IJMUserService loginService = ServiceLocator.getService(IJMUserService.class);
        // The same id2-else-id rule as the adapter's selection check, so the logged-in row shows
        // the marker.
        if (loginService.getUserSession().getUserInfo().getId2() > 0) {
            currentId = loginService.getUserSession().getUserInfo().getId2();
        } else {
            currentId = loginService.getUserSession().getUserInfo().getId();
        }

    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy stops a showing dialog from outliving its activity
        // window.
        dismissDialog();
        super.onDestroy();
    }

    public final void dismissDialog() {
        // Only a showing dialog is dismissed and its reference dropped. A non-showing dialog is
        // left referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @NonNull
    @Override
    public UserSessionPresenter createPresenter() {
        return new UserSessionPresenter();
    }


    @Override
    public void onBindPhoneIdsReceived(JmUserExt.JmShowBindPhoneIdsRes rsp) {
        if (rsp == null) {
            return;
        }
        isBindPhone = rsp.isBindPhone;
        // The list is cleared first, so each response replaces the accounts instead of appending
        // to them.
        this.accounts.clear();
        JmUserExt.JmBindPhonePlayer[] list = rsp.list;
        if (list != null && list.length > 0) {
            // Arrays.asList wraps the array, and addAll then copies its elements into the shared
            // ArrayList.
            List<JmUserExt.JmBindPhonePlayer> newAccounts = Arrays.asList(list);
            this.accounts.addAll(newAccounts);
            this.adapter.setSelectedId(this.currentId);
            this.adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onTokenSwitchSuccess() {
        // runOnUiThreadDelayed posts to the main thread after 1000 ms, so the success prompt and
        // the dialog close appear one second after the callback.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                Prompt.showDefault("切换账号成功");
                dismissDialog();
                adapter.setSelectedId(currentId);
                adapter.notifyDataSetChanged();
                // Runs last, after the selection mark has moved to the new currentId.
                presenter.clearUserSession();
            }
        }, 1000);
    }

    @Override
    public void onTokenSwitchFailed() {
        // On failure the dialog is closed and currentId is reseeded from the logged-in user. The
        // adapter's selection is left as it is.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                IJMUserService loginService = ServiceLocator.getService(IJMUserService.class);
                if (loginService.getUserSession().getUserInfo().getId2() > 0) {
                    currentId = loginService.getUserSession().getUserInfo().getId2();
                } else {
                    currentId = loginService.getUserSession().getUserInfo().getId();
                }
            }
        }, 1000);

    }


}
