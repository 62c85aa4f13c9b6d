/*
 * Contract that a page's Activity or Fragment implements so BasePage can build and initialize it;
 * it is also the click listener that setClickListeners installs.
 */
package ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface PageView extends View.OnClickListener {
    /**
     * 获取布局文件ID
     */
    int getLayout();

    /**
     * May return null, in which case BasePage uses the inflated layout as the root without
     * containers.
     */
    View getTitleBar();
    /**
     * 初始化变量
     */
    void initVariable(Bundle bundle);

    /**
     * 初始化界面控件和数据
     */
    void initViewAndData();

    /**
     * 初始化监听事件
     */
    void initListener();

    Activity activity();

}
