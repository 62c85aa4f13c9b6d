package com.tellalor.sing.util;

import com.renvovia.app.BaseApplication;

public class DensityUtils {
    public static int dp2px(float dpValue) {
        final float scale = BaseApplication.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
