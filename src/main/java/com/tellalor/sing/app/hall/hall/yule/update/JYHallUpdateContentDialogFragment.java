/*
 * Shows the hall's update notice: a centred dialog with a title and one text row per content line
 * from a JmNewVersionContent. showUpdateContent stores the content and shows the dialog only when
 * the top activity is JYHallActivity. setView then builds the rows and wires the confirm button to
 * close the dialog. show is overridden to add the fragment with a commit that tolerates state
 * loss.
 */
package com.tellalor.sing.app.hall.hall.yule.update;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.log.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

import mvp.BasePresenter;

import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.widgets.button.GradientButton;
import com.dravivo.common.R;

import pb.nano.JmUserExt;

/**
 * 大厅更新公告 dialog
 */

public class JYHallUpdateContentDialogFragment extends MVPBaseDialogFragment {

    public static JYHallUpdateContentDialogFragment newInstance() {
        return new JYHallUpdateContentDialogFragment();
    }

    @BindView(R.id.btn_ok)
    GradientButton mConfirmBtn;
    @BindView(R.id.hall_new_title_tv)
    TextView mTitleTv;
    @BindView(R.id.hall_new_contanier_ll)
    LinearLayout mContainerLl;


    private JmUserExt.JmNewVersionContent newVersionContent;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog even if the activity state has
                // already been saved.
                dismissAllowingStateLoss();
            }
        });
        // With no content stored, the title and rows keep their layout defaults; an empty contents
        // array adds no rows.
        if (newVersionContent != null) {
            for (String content : newVersionContent.contents) {
                // Rows are inflated without a parent, so their layout params are set by hand: full
                // width and wrap-content height inside the container.
                View view = LayoutInflater.from(mActivity).inflate(R.layout.hall_item_new_content, null);
                TextView tv = (TextView) view.findViewById(R.id.txt_content);
                tv.setText(content);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                mContainerLl.addView(view);
            }
            mTitleTv.setText(newVersionContent.title);
        }

    }

    @Override
    public void findView() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_update_content;
    }

    public void showUpdateContent(JmUserExt.JmNewVersionContent newVersionContent) {
        this.newVersionContent = newVersionContent;
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity instanceof JYHallActivity) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER_VERTICAL;
            window.setAttributes(windowParams);
            // ColorDrawable(0) makes the window background fully transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void show(FragmentManager fm, String tag) {

        // Adds the fragment through a transaction committed with commitAllowingStateLoss, so
        // showing after the state is saved does not fail at commit. An IllegalStateException from
        // the transaction is logged instead of being passed on.
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ise) {
            Logger.errorWithException("CustomDialogFragment", "Exception", ise);
        }
    }
}
