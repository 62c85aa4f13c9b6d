/*
 * Screen that lists invite reward records one page at a time. The presenter fetches a page and
 * returns its rows through showInviteBills, which appends them to bills and refreshes the adapter.
 * The loading flag works as a gate: the scroll listener clears it when it requests a page, and a
 * result or a failure sets it again, so at most one request is pending. page is the next page
 * number and advances only on success. noMoreData stops requests once a page comes back with fewer
 * than 20 rows.
 */
package com.tellalor.sing.app.user.ui.invite;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;
import alsanix.AlsaNixPresenter;
import alsanix.AlsaNixView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.service.user.bean.JMAlsaNixBean;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JMAlsaNixActivity extends MVPBaseActivity<AlsaNixView, AlsaNixPresenter> implements AlsaNixView {

    @BindView(R.id.txtTitle)
    public TextView mTitleTv;

    @BindView(R.id.bill_list)
    public ListView mBillList;

    @BindView(R.id.prompt_tv)
    public TextView mPromptTv;

    /**
     * The adapter is always given the whole of bills, which collects the rows of every loaded
     * page.
     */
    public SingleLayoutListAdapter<JMAlsaNixBean> adapter;
    public List<JMAlsaNixBean> bills;
    // 分页
    public int page = 1;
    // 为 true 时滚动到底部会加载下一页
    public boolean loading;
    // 是否没有更多数据
    public boolean noMoreData;

    @NonNull
    @Override
    public AlsaNixPresenter createPresenter() {
        return new AlsaNixPresenter();
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public int getContentViewId() {
        return R.layout.pay_activity_alipay_bill;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        StatusBarHelper.setTransparentStatusBar(this);
        bills = new ArrayList<>();
    }

    @Override
    public void setView() {
        mTitleTv.setText(getString(R.string.invite_title));
        adapter = new SingleLayoutListAdapter<JMAlsaNixBean>(this, R.layout.invite_bill_item) {
            @Override
            public void onUpdate(ViewHolder holder, JMAlsaNixBean bean, int position) {
                // createAt is multiplied by 1000 because Date takes milliseconds, so a value of 5
                // becomes 5000 ms.
                holder.setText(R.id.time_Tv, formatTime(bean.getCreateAt() * 1000L));
                String desc = "";
                // Type 40 shows an invite line that includes "+gold" coins only when gold is
                // positive. Type 41 shows a friend's recharge with the gold added. Any other type
                // shows an empty description.
                if (bean.getType() == 40) {
                    desc = bean.getGold() > 0 ? "邀请 " + bean.getFriendName() + " +" + bean.getGold() + "金币" : "邀请 " + bean.getFriendName();
                } else if (bean.getType() == 41) {
                    desc = bean.getFriendName() + " 充值 +" + bean.getGold() + "金币";
                }
                holder.setText(R.id.dec_Tv, desc);
            }
        };
        mBillList.setAdapter(adapter);
        // Opens the gate, so the first scroll that reaches the end can request a page.
        loading = true;
    }

    @Override
    public void setListener() {
        mBillList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Triggers only when scrolling stops with the last row visible, that is, when the
                // last visible index equals count - 1.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mBillList.getLastVisiblePosition() == mBillList.getCount() - 1) {
                    if (loading && !noMoreData) {
                        // The flag is cleared before the request, so further idle events cannot
                        // ask for the same page again while it is pending.
                        loading = false;
                        presenter.loadInviteBills(page);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void showInviteBills(List<JMAlsaNixBean> jmInviteBills) {
        // Example: at page 1, a full 20-row result moves to page 2 and keeps noMoreData false. A
        // following 7-row result moves to page 3 and sets noMoreData, after which scrolling
        // requests nothing.
        page++;
        if (jmInviteBills.size() < 20) noMoreData = true;
        bills.addAll(jmInviteBills);
        // bills only grows, so the empty prompt appears only while no row has ever been loaded.
        if (bills.size() == 0) {
            mPromptTv.setVisibility(View.VISIBLE);
            mBillList.setVisibility(View.GONE);
        } else {
            mPromptTv.setVisibility(View.GONE);
            mBillList.setVisibility(View.VISIBLE);
            adapter.replaceAll(bills);
        }
        loading = true;
    }

    @Override
    public void onLoadFailed() {
        // page is left unchanged, so the next scroll to the end retries the same page.
        loading = true;
    }

    @OnClick(R.id.btnBack)
    public void onBack() {
        onBackPressed();
    }

    /**
     * Formats with the device's default locale and time zone and builds a new formatter on each
     * call.
     */
    public final String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
