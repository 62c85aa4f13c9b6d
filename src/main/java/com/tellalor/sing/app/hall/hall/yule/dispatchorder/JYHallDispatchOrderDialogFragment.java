/*
 * Dialog that lists order send types and forwards the chosen type to its presenter. findView binds
 * the views with ButterKnife. setView, which needs those views, installs a vertical list with a
 * new adapter, a click handler for items, and a thanks button that closes the dialog. show()
 * displays the dialog only when the top activity is the hall activity. onDismiss from the view
 * interface simply dismisses it.
 */
package com.tellalor.sing.app.hall.hall.yule.dispatchorder;

import dispatchorder.DispatchOrderPresenter;
import dispatchorder.DispatchOrderView;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.dravivo.common.R;

public class JYHallDispatchOrderDialogFragment extends MVPBaseDialogFragment<DispatchOrderView, DispatchOrderPresenter> implements DispatchOrderView {

    @BindView(R.id.order_send_rv)
    public RecyclerView mSendOrderRecyclerView;
    @BindView(R.id.order_send_thanks_tv)
    public TextView mTanksTv;

    public JYHallDispatchOrderAdpater adapter;

    @Override
    public void onStart() {
        super.onStart();
        // Centres the dialog vertically and sets the hall guide background on each start;
        // getDialog must be non-null here.
        Window win = getDialog().getWindow();
        if (null != win) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER_VERTICAL;
            win.setAttributes(params);
            win.setBackgroundDrawable(getResources().getDrawable(R.drawable.hall_guide_customer_dialog_bg));
        }

    }

    public static JYHallDispatchOrderDialogFragment newInstance() {
        return new JYHallDispatchOrderDialogFragment();
    }

    @Override
    public DispatchOrderPresenter createPresenter() {
        return new DispatchOrderPresenter();
    }

    @Override
    public void findView() {
        // getView must already exist, so binding has to run after the content view is created and
        // before setView uses the RecyclerView.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mSendOrderRecyclerView.setLayoutManager(layoutManager);
        adapter = new JYHallDispatchOrderAdpater(getContext());
        mSendOrderRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new JMBaseRecyclerAdapter.OnItemClickListener<JYHallDispatchOrderAdpater.SendTypeItem>() {
            @Override
            public void onItemClick(JYHallDispatchOrderAdpater.SendTypeItem viewData, int position, View view) {
                // Only the item's send type reaches the presenter; position and view are not
                // passed on.
                mPresenter.onSendTypeSelected(viewData.getSendType());
            }
        });

        mTanksTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // If the top activity is anything else, including null, the dialog is not shown and no
        // error is raised.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof JYHallActivity) {
            // An empty tag is used, so this dialog has no distinct tag for lookup in the fragment
            // manager.
            show(((JYHallActivity) activity).getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_dispatch_order_push;
    }

}
