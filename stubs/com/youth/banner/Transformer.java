// Stand-in for Banner 1.x (com.youth.banner:banner, JCenter only; the served 2.x has another API),
// written from its callers: the page transformers a banner can use.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
