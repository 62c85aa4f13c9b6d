package app.checker;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * Completes a postcard from ARouter's route table, so that its destination class is known before
 * navigating.
 */
public class RoutePostcardChecker {

    public static void check(Postcard postcard) {
        LogisticsCenter.completion(postcard);
    }

    public static void complete(Postcard postcard) {
        check(postcard);
    }
}
