/*
 * Maps the core URI setting to a display label and pushes it to the attached ServerNameView as
 * soon as a view is attached. Detaching and destroying only defer to the base presenter.
 */
package app.env;

import com.dalvenix.core.CoreValue;

import app.log.Logger;
import mvp.BasePresenter;

public class EnvironmentPresenter extends BasePresenter<ServerNameView> {
    public String logTag =EnvironmentPresenter.class.getName();
    @Override
    public void attachView(ServerNameView view) {
        super.attachView(view);
        initData();
    }


    /**
     * equals is called on the constants, so any setting other than Product or Test, including
     * null, falls through to the last label.
     */
    public String envName(CoreValue.UriSetting uriSetting) {
        String showName = "";
        if (CoreValue.UriSetting.Product.equals(uriSetting)) {
            showName = "正式服";
        } else if (CoreValue.UriSetting.Test.equals(uriSetting)) {
            showName = "测试服";
        } else {
            showName = "内网";
        }
        return showName;
    }

    /**
     * Public and final, so it can be called again to refresh the label; with no view attached it
     * logs and does nothing.
     */
    public final void initData() {
        if (!hasView()){
            Logger.error(logTag,"emptyView");
            return;
        }

        CoreValue.UriSetting uriSetting = CoreValue.getUriSetting();
        getView().showServerName(envName(uriSetting));
    }

    /**
     * 判断-当前view是否存在
     *
     * @return boolean
     */
    public final boolean hasView() {
        if (getView() == null) {
            return false;
        }
        return true;
    }
    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
