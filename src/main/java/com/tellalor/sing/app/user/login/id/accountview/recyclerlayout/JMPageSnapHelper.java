package com.tellalor.sing.app.user.login.id.accountview.recyclerlayout;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Stops a fling of the account carousel with one account in the middle, one page at a time.
 */
public class JMPageSnapHelper extends PagerSnapHelper {
}
