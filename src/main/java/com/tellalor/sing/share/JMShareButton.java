/*
 * Abstract vertical button that shows a platform icon and name. When clicked, it asks its
 * ShareCallback for a ShareRequest, stamps the request with the subclass's platform and subtype,
 * and sends it. Construction inflates the layout and binds the views, so subclasses only supply
 * the name, icon, platform and share type. If the request carries an image URL, the bitmap is
 * loaded first and becomes the thumbnail, shrunk when either side is over 150 px, and only then
 * does the share fire. Otherwise the share fires at once. After each share the callback is told to
 * dismiss.
 */
package com.tellalor.sing.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.share.api.JMDYSocialSharePlatform;
import com.tellalor.sing.share.api.callback.JMShareException;
import com.dravivo.common.R;

import image.callback.BitmapCallback;
import app.service.ServiceLocator;
import session.AppSessionProvider;
import sharecallback.ShareListener;
import sharekit.ShareRequest;
import sharemodel.ShareContent;
import toast.ToastUtil;

public abstract class JMShareButton extends LinearLayout implements View.OnClickListener, ShareListener {
    /**
     * Until setShareActionProvider assigns this, clicks do nothing at all.
     */
    public ShareCallback callback;
    @BindView(R.id.ic_share_platform)
    public ImageView mIcSharePlatform;
    @BindView(R.id.tv_share_platform)
    public TextView mTvSharePlatform;

    public static abstract interface ShareCallback {
        public abstract ShareRequest createShareRequest(JMDYSocialSharePlatform platform);

        public abstract void onShareDismiss();

        public abstract void onShareTypeSelected(int shareType);
    }

    public JMShareButton(Context context) {
        this(context, null);
    }

    /**
     * Runs from the three-argument constructor before bindViews, because the child views must be
     * inflated before ButterKnife can find them by id.
     */
    public final void initLayout(Context context) {
        LinearLayout.inflate(context, R.layout.common_button_share_platform, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Calls the abstract icon and name getters during construction, before any subclass field
     * initialisers run, so overrides must not depend on subclass fields.
     */
    public final void bindViews(Context context) {
        ButterKnife.bind(this);
        mIcSharePlatform.setImageResource(getSharePlatformIcon());
        mTvSharePlatform.setText(getSharePlatformName(context));

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.callback != null) {
            // Event 218 is reported on every click that has a callback, even when no request is
            // returned.
            ServiceLocator.getService(AppSessionProvider.class).getAppSession().reportEvent(218);
            final ShareRequest request = this.callback.createShareRequest(getSharePlatform());
            if (request != null) {
                // The subclass's platform and subtype overwrite whatever the callback may have set
                // on the request.
                request.setListener(this).setPlatform(getSharePlatform()).setSubType(getSharePlatformSubType());
                // For content type 1 the title is replaced by the content text.
                if (request.getContent().type == 1) {
                    request.setTitle(request.getContent().text);
                }
                ShareContent shareBlock = request.getContent();
                // A null image or an empty URL skips loading, so the share fires synchronously in
                // the else branch.
                if ((shareBlock.image != null) && (!TextUtils.isEmpty(shareBlock.image.getUrl()))) {
                    GlideLoader.loadBitmap(shareBlock.image.getUrl(), new BitmapCallback() {
                        @Override
                        public void onFinish(Bitmap bitmap) {
                            // Bitmaps of 150 px or less on both sides are used as they are. Larger
                            // ones are divided by the factor, so 600x300 gets factor 4 and becomes
                            // 150x75.
                            if ((bitmap.getWidth() > 150) || (bitmap.getHeight() > 150)) {
                                int i = JMShareButton.this.calcScaleFactor(bitmap.getWidth(), bitmap.getHeight());
                                request.setThumbnail(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / i, bitmap.getHeight() / i, true));
                            } else {
                                request.setThumbnail(bitmap);
                            }
                            JMShareButton.this.performShare(request);
                            // The dismiss happens only after the share has been started, which in
                            // this branch is after the bitmap has loaded.
                            JMShareButton.this.callback.onShareDismiss();
                        }
                    });
                } else {
                    performShare(request);
                    this.callback.onShareDismiss();
                }
            }


            // Runs whenever a callback is set, even if no request was made. In the image branch it
            // runs before the bitmap finishes loading, so the callback hears the type before the
            // share fires.
            this.callback.onShareTypeSelected(getShareType());

        }
    }

    // Smallest integer divisor that brings the longer side down to 150 px or less.
    public final int calcScaleFactor(int width, int height) {
        // Width and height are compared; the larger one counts. For 1000 px, factor 6 still gives
        // 166, so the loop stops at 7, giving 142. A longest side of 150 or less, including zero,
        // returns 1.
        int longest = width > height ? width : height;
        int factor = 1;
        while (longest / factor > 150) {
            factor++;
        }
        return factor;
    }

    public abstract String getSharePlatformName(Context context);

    public abstract JMDYSocialSharePlatform getSharePlatform();

    public abstract int getSharePlatformIcon();

    /**
     * Subclasses that don't override this send subtype 0 on every request.
     */
    public int getSharePlatformSubType() {
        return 0;
    }

    /**
     * This value is what onClick passes to the callback's onShareTypeSelected.
     */
    public abstract int getShareType();

    public void setShareActionProvider(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * GONE also frees the label's layout space rather than just hiding it.
     */
    public void setTvShareVis(boolean isVisable) {
        this.mTvSharePlatform.setVisibility(isVisable ? View.VISIBLE : View.GONE);
    }

    public JMShareButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance is inflated and then bound exactly
     * once, in that order.
     */
    public JMShareButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        bindViews(context);
    }

    /**
     * Overridable hook. By default it just calls share on the request, on whatever thread onClick
     * or the bitmap callback is running.
     */
    public void performShare(ShareRequest request) {
        request.share();
    }

    @Override
    public void onShareSuccess() {
    }

    /**
     * The only failure a platform reports is its app missing from the phone.
     */
    @Override
    public void onShareFailure(JMShareException e) {
        ToastUtil.show(R.string.common_app_not_install);
    }

}
