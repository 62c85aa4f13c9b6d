/*
 * Supplies ViewPager pages that preview room images, one page per entry in a private copy of the
 * list given at construction. Each call to instantiateItem inflates a new page and captions it
 * with the image name and friend name. It also sizes the heart image to the screen width and loads
 * the photo view; once that load finishes, the photo is replaced by a darkened, blurred copy of
 * the current user's avatar, or of a default background. The page view itself is the key object,
 * so it is added on instantiate, removed on destroy and matched by identity.
 */
package com.tellalor.sing.app.room.setting.preview;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.display2.DensityUtil;
import app.log.Logger;
import app.service.ServiceLocator;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.common.photo.JMPhotoView;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import image.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmRoomExt;

public class JGIntimatePreviewAdapter extends PagerAdapter {


    /**
     * Holds its own list, so later adds or removes on the caller's list do not change getCount.
     */
    private List<JmRoomExt.JmRoomImage> mRoomImages = new ArrayList<>();

    public JGIntimatePreviewAdapter(List<JmRoomExt.JmRoomImage> data) {
        mRoomImages.clear();
        mRoomImages.addAll(data);
    }

    @Override
    public int getCount() {
        return mRoomImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself, so an identity check is enough.
        return view == object;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
     */
    public JmRoomExt.JmRoomImage getItem(int position){
       return mRoomImages.get(position);
    }


    /**
     * Width is the screen width and height is 60% of it, so a 1080 px screen gives 1080 x 648. The
     * cast requires the heart view's parent to be a FrameLayout.
     */
    private void adjustHeartParam(ImageView heartImage) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) heartImage.getLayoutParams();
        params.width = DensityUtil.getScreenWidth();
        params.height = (int) (DensityUtil.getScreenWidth() * 0.6f);
        heartImage.requestLayout();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, so the view is attached only by the addView call below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.roomsetting_intimate_pre_item, null);
        TextView title = view.findViewById(R.id.tv_pre_desc);
        JMPhotoView mFriendImageHide = view.findViewById(R.id.pv_imageview);
        final ImageView heartImage = view.findViewById(R.id.iv_pre_heart);
        adjustHeartParam(heartImage);
        JmRoomExt.JmRoomImage image = mRoomImages.get(position);
        long id = image.imageId;
        String source = image.imageName + " (与 " + image.friendName + " 共有)";
        String path = "";
        String imgThumb = "";
        Logger.debugFormatted("预览", " url: %s desc:%s heratUrl:%s", path, source, imgThumb);
        title.setText(source);
        // The photo view's own load result is not kept: when it finishes, loadSelfIcon draws over
        // it.
        GlideLoader.loadImage(mFriendImageHide, path, 0, new BitmapCallback() {

            @Override
            public void onFinish(Bitmap bitmap) {
                loadSelfIcon(mFriendImageHide);
            }
        });
        GlideLoader.loadImage(heartImage, imgThumb, R.drawable.skin_ic_rectangle_dark_placeholder);
        // The view must be in the container before it is returned, because destroyItem removes
        // this same object.
        container.addView(view);
        return view;
    }

    private void loadSelfIcon(JMPhotoView unableReceiveImageView) {
        // Reads the icon through the service, session and user info with no null checks along the
        // way.
        String url = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getIcon();
        GlideLoader.loadBlur(unableReceiveImageView, JMPathData.getHeadImgUrl(url), 5, 3);
        // MULTIPLY with 0x55 in each channel scales red, green and blue to about a third (85/255),
        // which darkens the blur.
        unableReceiveImageView.setColorFilter(0xff555555, PorterDuff.Mode.MULTIPLY);
        // An empty or null icon URL falls back to the default theme background drawable.
        if (!TextUtils.isEmpty(url)) {
            GlideLoader.loadBlur(unableReceiveImageView, JMPathData.getHeadImgUrl(url), 5, 3);
        } else {
            GlideLoader.loadBlur(unableReceiveImageView, R.drawable.bg_app_default_theme_style, 5, 3);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
