/*
 * Shows one web page in a WebView, chosen by the int extra "user": the register policy, the
 * privacy policy, a caller-supplied "payUrl", or the children agreement. findView binds the views
 * and must run before setView, which reads the extras, sets the title, loads the page and then
 * changes the user agent string. Loading wires a chrome client that drives the progress bar and a
 * web client that shows certificate errors to the user in a dialog. The activity has no presenter,
 * and the back button simply finishes it.
 */
package com.tellalor.sing.app.user.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import app.init.AppEnv;
import app.log.Logger;
import com.tellalor.sing.app.web.WHWebChromeClient;
import com.tellalor.sing.app.web.WHWebviewClient;
import com.tellalor.sing.app.web.WebUrlIntercepter;
import app.web.config.WebUrlProvider;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

import mvp.BasePresenter;

import java.util.Locale;

public class JMUserProtocolActivity extends MVPBaseActivity {
    public WebView webView;
    public String url;
    public String payUrl;
    public TextView titleView;
    public View toolbar;
    public ProgressBar loadingBar;

    @Override
    public void findView() {
        webView = (WebView) findViewById(R.id.wv_webview);
        toolbar = findViewById(R.id.toolbar);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        titleView = (TextView) findViewById(R.id.txtTitle);
        loadingBar = (ProgressBar) findViewById(R.id.pb_web_loading);
    }


    @Override
    public void setView() {
        StatusBarUtils.applyToolbarInset(this, toolbar);
        StatusBarUtils.setLightStatusBar(this);
         // A missing "user" extra defaults to 0, so the register policy page is shown.
         int type = getIntent().getIntExtra("user", 0);
        // Read before loadWebPage because types 2 and 3 take their URL from this field. It is null
        // when the extra is absent.
        payUrl = getIntent().getStringExtra("payUrl");
        setTitleText(type);
        loadWebPage(type);
        configureUserAgent();
    }

    public final void configureUserAgent() {
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // Appends a space, CoreValue.tag and a slash to the existing agent. For example,
        // "Mozilla/5.0 …" becomes "Mozilla/5.0 … <tag>/".
        String newUa = ua + " " + CoreValue.tag + "/";
        webSettings.setUserAgentString(newUa);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void setListener() {
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackClick(v));
    }


    public final void loadWebPage(int type) {
        // Reset first so that an unknown type, such as 5, hits the default branch and passes an
        // empty URL on.
        url = "";
        switch (type) {
            case 0:
                url = WebUrlProvider.getRegisterPolicyUrl();
                break;
            case 1:
                url = WebUrlProvider.getPrivacyPolicyUrl();
                break;
            case 2:
            // Types 2 and 3 share the pay URL. Only type 2 gets a title in setTitleText, so type 3
            // keeps the layout's title text.
            case 3:
                url = payUrl;
                break;
            case 4:
                url = WebUrlProvider.getChildrenAgreementUrl();
                break;
            default:
                break;
        }
        webView.setWebChromeClient(new WHWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // The bar hides only at exactly 100. Any later lower value, as when a new page
                // starts, shows it again.
                if (newProgress == 100) {
                    loadingBar.setVisibility(View.GONE);
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The page is handed, with its WebView, to WebUrlIntercepter's rule check instead of being
        // loaded directly here.
        WebUrlIntercepter.INSTANCE.shouldLoadUrlByRule(webView,url);
        webView.setWebViewClient(new WHWebviewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(JMUserProtocolActivity.this);
                String message = "SSL Certificate error.";
                // The primary error picks a specific message. Any other code keeps the generic
                // "SSL Certificate error." text before the question is appended.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    default:
                        break;
                }
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ignore SSL certificate errors
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                // If the dialog cannot be shown, the exception is logged and the request is
                // cancelled, so the handler still gets an answer.
                try {
                    dialog.show();
                } catch (Exception e) {
                    Logger.error("UserProtocolActivity", e.toString());
                    handler.cancel();
                }
            }
        });
    }

    /**
     * Types 0, 1, 2 and 4 each set a title. Any other type leaves the title view as the layout
     * defines it.
     */
    public final void setTitleText(int type) {
        String lang = Locale.getDefault().getLanguage();
        if (type == 0) {
            if ("zh".equals(lang)) {
                titleView.setText(getResources().getString(R.string.login_user_protocol));
            } else if ("en".equals(lang)) {
                titleView.setText(getResources().getString(R.string.login_user_protocol));
            } else if ("vi".equals(lang)) {
                titleView.setText(getResources().getString(R.string.login_user_protocol));
            } else {
                titleView.setText(getResources().getString(R.string.login_user_protocol));
            }
        } else if (type == 1) {
            if ("zh".equals(lang)) {
                titleView.setText(getResources().getString(R.string.login_privacy_policy));
            } else if ("en".equals(lang)) {
                titleView.setText(getResources().getString(R.string.login_privacy_policy));
            } else if ("vi".equals(lang)) {
                titleView.setText(getResources().getString(R.string.login_privacy_policy));
            } else {
                titleView.setText(getResources().getString(R.string.login_privacy_policy));
            }
        } else if (type == 2) {
            titleView.setText("Pay");
        } else if (type == 4) {
            titleView.setText(getResources().getString(R.string.login_children_privacy));
        }
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public int getContentViewId() {
        // The layout must hold wv_webview, toolbar, txtTitle, pb_web_loading and btnBack, which
        // findView and setListener look up.
        return R.layout.user_activity_user_protocol;
    }
}
