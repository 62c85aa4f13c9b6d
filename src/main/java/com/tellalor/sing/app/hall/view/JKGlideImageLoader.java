/*
 * Banner image loader that treats each banner item as a JMAdPrctrueBean, logs its banner URL and
 * loads it through GlideLoader, stretched to fill the ImageView.
 */
package com.tellalor.sing.app.hall.view;

import android.content.Context;
import android.widget.ImageView;

import com.dalsarel.image.glide.GlideLoader;
import com.youth.banner.loader.ImageLoader;
import com.tellalor.sing.serviceapi.hall.bean.JMAdPrctrueBean;

import app.log.Logger;

/**
 * Function:设置图片在widget里面显示的状态
 */
public class JKGlideImageLoader extends ImageLoader {
  @Override
  public ImageView createImageView(Context context) {

    return super.createImageView(context);
  }

  @Override
  public void displayImage(Context context, Object path, ImageView imageView) {
    // Any item that is not a JMAdPrctrueBean throws ClassCastException here.
    JMAdPrctrueBean prctrueBean= (JMAdPrctrueBean) path;
    Logger.info("GlideImageLoader",prctrueBean.getBannerUrl());
    //Glide 加载图片简单用法
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    GlideLoader.loadImageV3(imageView,prctrueBean.getBannerUrl());
  }
}
