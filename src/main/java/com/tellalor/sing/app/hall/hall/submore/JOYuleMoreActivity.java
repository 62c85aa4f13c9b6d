/*
 * Shows one hall module as a single vertical list with load-more paging. The module descriptor
 * comes either from a parcelable intent extra or from separate string extras parsed into a new
 * bean. Each resume or refresh asks the presenter for the module. Load-more goes through the hall
 * service. The show callbacks rebuild the item list from scratch each time: an optional
 * top-picture row, then the module bean, then a footer row once paging ends. The style registry is
 * filled before the base class is created, and the adapter's view holder is registered from it
 * when data arrives.
 */
package com.tellalor.sing.app.hall.hall.submore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.tellalor.sing.app.hall.hall.viewpool.JLHallCardBannerMatrixNoPageFactory;
import com.tellalor.sing.app.hall.hall.yule.fragment.JYHallStyleRegister;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.stylemanager.JMHallStyleMgr;
import com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple.JMTabSimpleAdapter;
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter;
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader;
import com.tellalor.sing.util.StatusBarHelper;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hall.HallService;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import app.proto.PageConfig;

import app.service.ServiceLocator;

import toast.ToastUtil;

import app.hall.HallPresenter;
import app.hall.HallView;

public class JOYuleMoreActivity extends MVPBaseActivity<HallView, HallPresenter> implements HallView {
    /**
     * Descriptor sent with every data and load-more request; its title also fills the header in
     * findView.
     */
    public JMHallModBean tabBean;
    /**
     * Raw string extras, read only when no "HallTabBean" parcelable was passed.
     */
    public String navId, modId, subNavId, lastIndex, moreRule, modClassify, pageTitle;
    public JMTabSimpleAdapter adapter;
    public SwipeRecyclerView moreRecyclerView;
    /**
     * Backing list for the adapter, cleared and refilled on each result rather than appended to.
     */
    public List<JMHallModBean> items = new ArrayList<>();

    public ImageView backButton;
    public TextView titleText;
    public SmartRefreshLayout refreshLayout;
    public BaseViewStub orderDispatchTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            this.tabBean = getIntent().getParcelableExtra("HallTabBean");
        }
        // Fallback path: each numeric extra goes through parseIntOrZero, so a missing one becomes
        // 0. For example "navid"="3" with no "modid" gives navId 3 and modId 0. "morerule" becomes
        // the control-button rule.
        if (this.tabBean == null) {
            this.navId = getIntent().getStringExtra("navid");
            this.modId = getIntent().getStringExtra("modid");
            this.subNavId = getIntent().getStringExtra("subnavid");
            this.lastIndex = getIntent().getStringExtra("index");
            this.moreRule = getIntent().getStringExtra("morerule");
            this.modClassify = getIntent().getStringExtra("modclassify");
            this.pageTitle = getIntent().getStringExtra("title");
            this.tabBean = new JMHallModBean(0, 0, "", "", new PageConfig());
            this.tabBean.setModId(parseIntOrZero(modId));
            this.tabBean.setNavId(parseIntOrZero(navId));
            this.tabBean.setSubNavId(parseIntOrZero(subNavId));
            this.tabBean.setLastIndex(parseIntOrZero(lastIndex));
            this.tabBean.setCtrlBtnRule(parseIntOrZero(moreRule));
            this.tabBean.setTitle(pageTitle);
        }

        // Fills the style registry that showHallModData later queries by sub-style number.
        JMHallStyleMgr.Companion.getInstance().register(new JYHallStyleRegister());

        super.onCreate(savedInstanceState);

        StatusBarHelper.setTransparentStatusBar(this);

    }
    /**
     * Same zero-on-failure rule as the room activity, but it logs only the exception message. "07"
     * gives 7, and null or "x" gives 0.
     */
    public final int parseIntOrZero(String intStr) {
        int ret;
        try {
            ret = Integer.valueOf(intStr);
        } catch (Exception e) {
            ret = 0;
            Logger.errorMessage(e.getLocalizedMessage());
        }
        return ret;
    }

    /**
     * Style 99 row carrying the refresh-footer text, added only after the last page.
     */
    public JMHallModBean createFooterBean() {
        JMHallModBean bean = new JMHallModBean(0, 0, "", "", new PageConfig());
        bean.setStyle(99);
        bean.setTitle(getString(R.string.refresh_footer_content));
        return bean;
    }

    /**
     * Style 26 row that copies only the top picture and its description from the module bean.
     */
    public JMHallModBean createTopPicBean(JMHallModBean tabBean) {
        JMHallModBean bean = new JMHallModBean(0, 0, "", "",  new PageConfig());
        bean.setStyle(26);
        bean.setTop_pic(tabBean.getTop_pic());
        bean.setTop_dec(tabBean.getTop_dec());
        return bean;
    }

    public final void addTopPicItemIfNeeded(JMHallModBean tabBean) {
        // Sub-styles 24 and 25 with a non-empty picture get the extra row, which always comes
        // before the module bean in the list.
        if ((tabBean.getSubStyle() == 25 || tabBean.getSubStyle() == 24) && !StringUtils.isEmpty(tabBean.getTop_pic())) {
            items.add(createTopPicBean(tabBean));
        }
    }

    @Override
    public void showHallModData(JMHallModBean tabBean) {
        // The check reads the field's sub-style, but the factory is chosen by the incoming bean's
        // sub-style. Sub-style 37 uses the no-page banner matrix factory, and any other value
        // comes from the style registry. Either factory is registered under the field's style.
        if (this.tabBean.getSubStyle() != 0) {
            if (tabBean.getSubStyle() == 37) {
                this.adapter.registerViewHolder(this.tabBean.getStyle(), (Class) JLHallCardBannerMatrixNoPageFactory.getFactoryClass());
            } else {
                this.adapter.registerViewHolder(this.tabBean.getStyle(),
                        JMHallStyleMgr.Companion.getInstance().getStyle(tabBean.getSubStyle()));
            }
        }
        this.refreshLayout.finishLoadMore(true);
        this.items.clear();
        // The page title is already in the header bar, so the module bean's own title is hidden.
        tabBean.setShowTitle(false);
        addTopPicItemIfNeeded(tabBean);
        this.items.add(tabBean);
        adapter.setItems(items);
    }

    @Override
    public void showMoreHallModData(JMHallModBean tabBean, boolean hasMoreData) {
        this.refreshLayout.finishLoadMore(true);
        // When hasMoreData is false, paging is marked finished and load-more is turned off. The
        // list becomes [top picture if any, bean, footer]. When it is true, the footer is left out
        // so the next scroll can load more.
        this.refreshLayout.setNoMoreData(!hasMoreData);
        this.refreshLayout.setEnableLoadMore(hasMoreData);
        items.clear();
        addTopPicItemIfNeeded(tabBean);
        items.add(tabBean);
        if (!hasMoreData) {
            items.add(createFooterBean());
        }
        adapter.setItems(items);
    }

    @Override
    public void showError(String error) {
        // Load-more is finished even on failure so the footer spinner stops, and the error text is
        // shown as a toast.
        this.refreshLayout.finishLoadMore(true);
        ToastUtil.showToast(error);
    }

    @Override
    public void findView() {
        backButton = findViewById(R.id.btnBack);
        titleText = findViewById(R.id.txtTitle);
        orderDispatchTip = findViewById(R.id.order_dispatch_tip);
        if (tabBean != null) {
            titleText.setText(tabBean.getTitle());
        }
        moreRecyclerView = findViewById(R.id.hall_care_more_rv);
        adapter = new JMTabSimpleAdapter();
        // Recycling is turned off and the view cache is set to 0 on the list, so rows are rebuilt
        // rather than reused.
        adapter.setCanRecycle(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        moreRecyclerView.setLayoutManager(layoutManager);
        moreRecyclerView.setAdapter(adapter);
        moreRecyclerView.setItemViewCacheSize(0);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new JMSRefreshHeader(this));
        refreshLayout.setRefreshFooter(new JMSRefreshFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging calls the hall service directly with tabBean, not the presenter.
                ServiceLocator.getService(IJMHallSvr.class).requestHallModMoreData2(tabBean);
            }
        });
        StatusBarHelper.setTransparentStatusBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the module on every resume, so coming back to the screen reloads the list.
        // refreshData makes the same request.
        this.presenter.requestHallModData(tabBean);
    }

    @NonNull
    @Override
    public HallPresenter createPresenter() {
        return new HallPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_card_more;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
    }

    @Override
    public void setView() {

    }

    @Override
    public void refreshData() {
        this.presenter.requestHallModData(tabBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the hall location manager along with this activity.
        ServiceLocator.getService(HallService.class).getHallLocationMgr().onRequestPermissionsResult(requestCode, grantResults, this);
    }

    @Override
    public void setListener() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
