/*
 * Screen for choosing which server environment the app uses. Tapping the server row opens a bottom
 * dialog with three environment options and a cancel row. Choosing an option goes through
 * selectServer to switchServer, which compares it with the current CoreValue setting. A different
 * choice is stored and shown in the label using the presenter's name for it, and then the app is
 * relaunched in a new process. Choosing the current environment just closes the screen. The
 * spinner is wired by EnvironmentSwitcher, and the dialog is kept in a field so onDestroy can
 * dismiss it.
 */
package com.tellalor.sing.app.user.server;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.env.EnvironmentPresenter;
import app.env.ServerNameView;
import app.log.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvovia.app.CoreApplication;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.util.EnvironmentSwitcher;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

/**
 * 服务器配置页面
 */
public class JMServerChoiceActivity extends MVPBaseActivity<ServerNameView, EnvironmentPresenter> implements ServerNameView {

    /**
     * Static entry used by the dialog's click handlers; it only forwards to switchServer on the
     * given activity.
     */
    public static void selectServer(final JMServerChoiceActivity client, final CoreValue.UriSetting uriSetting) {
        client.switchServer(uriSetting);
    }

    @BindView(R.id.server_layout)
    public RelativeLayout mServerLayout;
    @BindView(R.id.server_version_text)
    public TextView mServerVersionText;
    @BindView(R.id.server_choiced)
    public TextView mServerChoiced;
    @BindView(R.id.txtTitle)
    public TextView mTxtTitle;
    @BindView(R.id.btnBack)
    public ImageView mBtnBack;
    @BindView(R.id.server_cliboard_tv)
    public TextView mServerCliboardTv;
    @BindView(R.id.env_spinner)
    public Spinner mEnvSpinner;
    public String tag = JMServerChoiceActivity.class.getName();
    public HelperBottomDialog serverDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choise_server;
    }

    public final void switchServer(CoreValue.UriSetting uriSetting) {
        // Picking the environment already in use changes nothing, so the screen closes without a
        // restart.
        if (CoreValue.getUriSetting().equals(uriSetting)) {
            Logger.infoFormatted(tag, "saveServerAndSetServer samechoice=%s", uriSetting);
            finish();
            return;
        }
        // The new setting is applied and the label is updated before restartApp, which ends this
        // process.
        CoreValue.setUriSetting(uriSetting);
        showServerName(presenter.envName(uriSetting));
        restartApp();
        CoreApplication.gStack.finishAll();
    }

    @Override
    public void showServerName(String name) {
        Logger.infoFormatted(tag, "setServerChoice=%s", name);
        mServerChoiced.setText(name);
    }

    @Override
    public void findView() {
        StatusBarHelper.setTransparentStatusBar(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        mTxtTitle.setText("选择服务器");
        // Joins the version name and version code with a dot; name "2.1" with code 35 reads
        // "V2.1.35".
        mServerVersionText.setText("V" + CoreValue.getVersionName() + "." + CoreValue.getVersionCode());
        EnvironmentSwitcher.bindSpinner(mEnvSpinner);
    }

    @Override
    public void setListener() {
        // Darkens the text while it is pressed and greys it on release as touch feedback.
        // Returning false leaves the event unconsumed, so the click listener installed by the
        // binding still fires.
        mServerCliboardTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mServerCliboardTv.setTextColor(getResources().getColor(R.color.color_979797));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mServerCliboardTv.setTextColor(getResources().getColor(R.color.black));
                }
                return false;
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity; the null check covers the
        // case where the dialog was never opened.
        if (serverDialog != null) {
            serverDialog.dismiss();
            serverDialog = null;
            Logger.info(tag, "onDestroy,mServerDialog is null");
        }
    }


    @OnClick(R.id.server_layout)
    public void openServerPop() {
        Logger.info(tag, "openServerPop");
        showServerChoiceDialog();
    }

    public final void showServerChoiceDialog() {

        // Each call builds a new dialog and overwrites the field. The first three rows map to
        // Debug, Test and Product, and the cancel row only dismisses the dialog.
        serverDialog = new HelperBottomDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.servive_choice_pop;
            }

            @Override
            public void onUpdate(ViewHelper helper) {
                helper.setOnClickListener(R.id.server_inside_net, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectServer(JMServerChoiceActivity.this, CoreValue.UriSetting.Debug);
                    }
                });
                helper.setOnClickListener(R.id.server_out_net, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectServer(JMServerChoiceActivity.this, CoreValue.UriSetting.Test);
                    }
                });
                helper.setOnClickListener(R.id.server_product_net, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectServer(JMServerChoiceActivity.this, CoreValue.UriSetting.Product);
                    }
                });
                helper.setOnClickListener(R.id.server_cancel_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        };
        serverDialog.dimEnabled(true);
        serverDialog.show();
    }

    @OnClick(R.id.btnBack)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.server_cliboard_tv)
    public void copyUMDeviceToken() {
        emptyAction();
    }

    public final void emptyAction() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
    }

    public void restartApp() {
        // Starts this package's launch intent with CLEAR_TOP, then kills the current process and
        // exits, so the relaunched app begins in a fresh process.
        Intent it = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it); //重新启动
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @NonNull
    @Override
    public EnvironmentPresenter createPresenter() {
        // This presenter supplies each environment's display name through envName, which
        // switchServer uses.
        return new EnvironmentPresenter();
    }
}
