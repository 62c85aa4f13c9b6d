package com.tellalor.sing.app.activitys;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import mvp.BasePresenter;
import toolbar.ToolbarOptions;

/**
 * Base of the music and password screens: an MVP activity whose presenter talks to the app's
 * services.
 */
public abstract class JMBaseServiceActivity<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends MVPBaseActivity<UIInterface, Presenter> {

    /**
     * Shows the options on the tool bar with this id; its back icon closes the screen.
     */
    public void setToolBar(int toolbarId, ToolbarOptions options) {
        Toolbar toolbar = findViewById(toolbarId);
        toolbar.setTitle(options.title);
        if (options.titleColor != 0) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, options.titleColor));
        }
        if (options.leftIcon != 0) {
            toolbar.setNavigationIcon(options.leftIcon);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }
}
