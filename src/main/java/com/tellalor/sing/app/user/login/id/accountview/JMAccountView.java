/*
 * A custom MVP linear layout that shows the list returned by BlacklistPresenter as a snapping,
 * scaled horizontal carousel. findView builds the recycler view, scale layout manager, adapter and
 * snap helper, and wires the item, delete and page listeners. setView posts a loadBlacklist
 * request, and the presenter answers through showBlacklist, which replaces the items, turns
 * looping on only above three items, and scrolls to the entry matching the stored "last_account"
 * id. Deleting an item asks the presenter to unblock it by id, and selecting a page exits delete
 * mode. Both events are forwarded to the optional AccountStateListener.
 */
package com.tellalor.sing.app.user.login.id.accountview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.user.login.id.accountview.recyclerlayout.JMAccountRecyclerAdapter;
import com.tellalor.sing.app.user.login.id.accountview.recyclerlayout.JMPageSnapHelper;
import com.tellalor.sing.app.user.login.id.accountview.recyclerlayout.JMScaleLayoutManager;
import com.tellalor.sing.app.user.login.id.accountview.recyclerlayout.JMViewPagerLayoutManager;
import com.tellalor.sing.app.user.login.id.accountview.recyclerlayout.RecyclerScrollUtils;
import app.display2.DensityUtil;
import app.log.Logger;
import com.tellalor.sing.service.user.bean.JMAccountBean;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import blacklist.BlacklistPresenter;
import blacklist.BlacklistView;

public class JMAccountView extends MVPBaseLinearLayout<BlacklistView, BlacklistPresenter> implements BlacklistView {

    public RecyclerView recyclerView;
    public JMScaleLayoutManager layoutManager;
    public JMAccountRecyclerAdapter adapter;
    /**
     * Optional listener; each use is null-checked, so leaving it unset only drops the callbacks.
     */
    public JMAccountRecyclerAdapter.AccountStateListener accountStateListener;

    public void setOnAccountStateListener(JMAccountRecyclerAdapter.AccountStateListener listener) {
        this.accountStateListener = listener;
    }

    @Override
    public void onDeleteStateCanceled() {
        // adapter is null until findView runs, so this is a no-op before then.
        if (adapter != null) {
            adapter.exitDeleteMode();
        }
    }

    public JMAccountView(@NonNull Context context) {
        super(context);
    }

    public JMAccountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMAccountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setView() {
        // Posting runs loadBlacklist on a later main-loop pass instead of inside setView itself.
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadBlacklist();
            }
        });
    }


    @Override
    public void findView() {
        recyclerView = (RecyclerView) this.findViewById(R.id.user_account_recyclerView);
        // DensityUtil.dip2px turns 35 dp into pixels for the layout manager's constructor.
        layoutManager = new JMScaleLayoutManager(getContext(), DensityUtil.dip2px(35f));
        adapter = new JMAccountRecyclerAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new JMAccountRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a card scrolls the carousel to that card through RecyclerScrollUtils.
                RecyclerScrollUtils.onItemSelected(recyclerView, view);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setMaxScale(0.8f);
        layoutManager.setMinScale(0.2f);
        layoutManager.setItemSpacing(1f);
        layoutManager.setScaleFactor(0.7f);
        JMPageSnapHelper pageSnapHelper = new JMPageSnapHelper();
        pageSnapHelper.attachToRecyclerView(recyclerView);

        adapter.setOnAccountDeleteListener(new JMAccountRecyclerAdapter.AccountDeleteListener() {
            @Override
            public void onAccountDelete(JMAccountBean bean, int position) {
                // The presenter receives both the id and the adapter position. The remaining work
                // is posted so it runs on a later pass.
                mPresenter.unblockUser(bean.getId(), position);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 移除后立即更新滚动
                        if (adapter.getItemCount() > 3) {
                            layoutManager.setLooping(true);
                        } else {
                            layoutManager.setLooping(false);
                        }

                        // After a delete, the carousel always returns to the first position.
                        RecyclerScrollUtils.scrollToPosition(recyclerView, layoutManager, 0);


                    }
                });

                if (accountStateListener != null) {
                    accountStateListener.onAccountDeleted(bean);
                }
            }
        });

        layoutManager.setOnPageChangeListener(new JMViewPagerLayoutManager.PageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (adapter != null) {
                    Logger.debugFormatted("AccountView", "onPageSelected  position:%d ", position);
                    JMAccountBean account = adapter.getItem(position);
                    adapter.setCurrentPosition(position);
                    Logger.debugFormatted("AccountView", "onPageSelected  id :%d ", account.getId());
                    // Moving to another page leaves delete mode through the same path as
                    // onDeleteStateCanceled.
                    onDeleteStateCanceled();
                    if (accountStateListener != null) {
                        accountStateListener.onAccountSelected(account);
                    }
                }
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showBlacklist(List<JMAccountBean> blacklist) {
        if (adapter != null) {
            // 更新数据
            adapter.replaceAll(blacklist);
            // The same rule as after a delete: looping only for more than three entries.
            if (blacklist.size() > 3) {
                layoutManager.setLooping(true);
            } else {
                layoutManager.setLooping(false);
            }
            // The stored id defaults to 0 when absent, and findPositionById falls back to position
            // 0 when nothing matches.
            int position = findPositionById(blacklist, SharedData.getInstance().getLong("last_account", 0));
            // The scroll is deferred to a later pass, after replaceAll has been applied.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerScrollUtils.scrollToPosition(recyclerView, layoutManager, position);

                }
            });

        }
    }


    public final int findPositionById(List<JMAccountBean> list, long lastLoginedAccountId) {
        // A linear search that returns the first match. For ids [7, 12, 30], a stored 12 gives 1,
        // while a stored 99 or an empty list gives 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == lastLoginedAccountId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    @NonNull
    public BlacklistPresenter createPresenter() {
        return new BlacklistPresenter();
    }

    @Override
    public int getContentViewId() {
        // The layout must contain user_account_recyclerView, which findView casts to a
        // RecyclerView.
        return R.layout.user_login_account_view;
    }
}
