/*
 * Base for floating bars that leaves the window parameters exactly as initLayoutParams built them.
 */
package com.tellalor.sing.app.widgets.notice;

import android.view.WindowManager;

public abstract class JMFloatBar<T extends JMFloatBar<T>> extends JMWindowView{

    @Override
    public void updateLayoutParams(WindowManager wm, WindowManager.LayoutParams params) {
    }

}
