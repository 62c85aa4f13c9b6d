/*
 * Full-screen swipe viewer for a list of JMImageBean passed in through the intent, with a dot
 * indicator, a tap-toggled toolbar for saving to the album, and a delete action. findView reads
 * the extras first, and setView then builds the adapter, pager and dots from those fields.
 * Deletion goes through ImagePagerPresenter; the list shrinks only when removeItem is called back,
 * and the static removeListener is told at that point. The back key, the photo-tap exit and the
 * empty-list exit return RESULT_OK with a "result" extra of 1 once anything was removed, else 0.
 */
package com.tellalor.sing.app.me.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import event.EventBus;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.me.bean.JMImageBean;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.TextUtil;
import com.dravivo.common.R;

import app.model2.ToastEvent;

import app.executor.ExecutorCenter;
import app.executor.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.service.ServiceLocator;

public class JMImagePagerActivity extends MVPBaseActivity<RemovePhotoView, ImagePagerPresenter> implements View.OnClickListener, RemovePhotoView {
    public ImageView deleteView;
    /**
     * saveImage sets this only after a complete copy; null means the last save produced nothing.
     */
    public File savedFile;
    /**
     * True when the screen was started by startImagePagerActivity: pages then load the raw URL and
     * the delete button starts hidden.
     */
    public boolean fromOrder;
    public ArrayList<JMImageBean> imageBeans;
    /**
     * Read from the optional "imagesize" extra; when it is null the adapter adds no thumbnail
     * view.
     */
    public ImageSize imageSize;
    public TextView cancelView;
    /**
     * Review mode, from the "examine" extra; only in this mode does updateDeleteButton change the
     * delete button for each image's audit status.
     */
    public boolean examine;
    /**
     * Indicator dots, one per image; addGuideView rebuilds them and onDestroy clears the list.
     */
    public List<View> guideViews = new ArrayList();
    public LinearLayout guideLayout;
    /**
     * Blocks a second delete request until removeItem resets it.
     */
    public boolean deleting = false;
    public ImageView mainImageView;
    /**
     * Passed unchanged to the presenter as the delete type; it is 3 when the extra is absent.
     */
    public int ossType = 3;
    /**
     * Start page index from the intent, also used to select the first dot.
     */
    public int position;
    public TextView saveView;
    /**
     * Owner of the images; compared with the session user's id to decide on the delete button and
     * on filtering in getIntentData.
     */
    public long playerId = 0L;
    /**
     * Becomes true on the first removeItem call and decides the "result" extra reported on exit.
     */
    public Boolean removed = false;
    public LinearLayout toolbarLayout;
    public ViewPager viewPager;
    /**
     * Static so that startWithListener can hand the listener over outside the intent; finish sets
     * it back to null.
     */
    public static RemovePhotoListener removeListener;
    public ImageAdapter adapter;

    /**
     * Width and height in pixels for the optional centred thumbnail; Serializable so it can travel
     * as an intent extra.
     */
    public static class ImageSize implements Serializable {
        private int height;
        private int width;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }


    /**
     * Opens the viewer for a result and registers the removal listener. At runtime imgurls must be
     * an ArrayList, because of the cast.
     */
    public static void startWithListener(Activity activity, List<JMImageBean> imgurls, int position, long playerid, int ossType, RemovePhotoListener listener, boolean examine) {
        removeListener = listener;
        Intent intent = new Intent(activity, JMImagePagerActivity.class);
        intent.putExtra("imgurls", (ArrayList) imgurls);
        intent.putExtra("position", position);
        intent.putExtra("playerid", playerid);
        intent.putExtra("ossType", ossType);
        intent.putExtra("examine", examine);
        activity.startActivityForResult(intent, 101);
    }


    /**
     * This variant sets fromOrder, so pages load their URLs unchanged and delete starts hidden. It
     * registers no removal listener, and ossType falls back to 3.
     */
    public static void startImagePagerActivity(Activity activity, List<JMImageBean> imgurls, int position, long playerid) {

        Intent intent = new Intent(activity, JMImagePagerActivity.class);
        intent.putExtra("imgurls", (ArrayList) imgurls);
        intent.putExtra("position", position);
        intent.putExtra("playerid", playerid);
        intent.putExtra("fromOrder", true);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Any exception thrown while dispatching a touch is logged and the event is reported as
     * unhandled, so the screen stays open.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Clears the static listener whenever this screen finishes, so it does not outlive the screen.
     */
    public void finish() {
        super.finish();
        removeListener = null;
    }

    /**
     * getIntentData runs before the views are looked up, so every field derived from the extras is
     * ready for setView.
     */
    public void findView() {
        getIntentData();
        this.viewPager = findViewById(R.id.pager);
        this.toolbarLayout = findViewById(R.id.line_layout);
        this.mainImageView = findViewById(R.id.image_iv);
        this.deleteView = findViewById(R.id.del_iv);
        this.cancelView = findViewById(R.id.cancel);
        this.saveView = findViewById(R.id.perservation);
        this.guideLayout = findViewById(R.id.guideGroup);
    }

    public int getContentViewId() {
        return R.layout.activity_imagepager;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_iv) {
            // Tapping the main image flips the toolbar between shown and hidden, with a pop-in or
            // pop-out animation.
            if (View.GONE == this.toolbarLayout.getVisibility()) {
                this.toolbarLayout.setVisibility(View.VISIBLE);
                this.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in));
                return;
            }
            this.toolbarLayout.setVisibility(View.GONE);
            this.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_out));
        } else if (id == R.id.cancel) {
            this.toolbarLayout.setVisibility(View.GONE);
            this.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_out));
        } else if (id == R.id.perservation) {
            String loadPath = null;
            int position = this.viewPager.getCurrentItem();
            // Saving uses the same path rule as the adapter, so the file saved matches the image
            // on screen.
            if (this.fromOrder) {
                loadPath = this.imageBeans.get(position).getImageUrl();
            } else {
                loadPath = JMPathData.getBigMeowNestPhoto(this.imageBeans.get(position).getImageUrl(), this.imageBeans.get(position).getId());
            }
            if (!TextUtil.isEmpty(loadPath)) {
                saveToAlbum(loadPath);
            }
            this.toolbarLayout.setVisibility(View.GONE);
        } else if (id == R.id.del_iv && !this.deleting) {
            this.deleting = true;
            // The list is not changed here; the item leaves only when the presenter calls
            // removeItem with this position.
            int position = this.viewPager.getCurrentItem();
            if (!this.imageBeans.get(position).getImageUrl().isEmpty()) {
                this.presenter.deleteZonePhoto(this.imageBeans.get(position).getId(), this.imageBeans.get(position).getImageUrl(), position, this.ossType);
            } else {
                this.presenter.deleteZonePhoto(this.imageBeans.get(position).getId(), "", position, this.ossType);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under a fully transparent status bar: the translucent flag is cleared,
        // the layout extends behind the bar, and the window paints the bar itself in #00000000.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#00000000"));
    }

    public void onDestroy() {
        this.guideViews.clear();
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; it reports 1 if any photo was removed, else 0, and
        // consumes the key.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Intent intent = new Intent();
        if (this.removed.booleanValue()) {
            intent.putExtra("result", 1);
        } else {
            intent.putExtra("result", 0);
        }
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    public void setListener() {
        this.cancelView.setOnClickListener(this);
        this.saveView.setOnClickListener(this);
        this.mainImageView.setOnClickListener(this);
    }

    public void setView() {
        // Starts the delete button hidden for another player's photos or when fromOrder is set; in
        // review mode, updateDeleteButton can still change it afterwards.
        if (this.playerId != ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId() || this.fromOrder) {
            this.deleteView.setVisibility(View.GONE);
        } else {
            this.deleteView.setVisibility(View.VISIBLE);
            this.deleteView.setOnClickListener(this);
        }
        // Applies the review rule for index 0 first; the page listener applies it again when
        // setCurrentItem moves to another page.
        updateDeleteButton(0);
        this.adapter = new ImageAdapter(this);
        this.adapter.setDatas(this.imageBeans);
        this.adapter.setImageSize(this.imageSize);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Marks only the dot of the new page as selected and applies the delete rule again
                // for that image.
                for (int i = 0; i < JMImagePagerActivity.this.guideViews.size(); i++) {
                    JMImagePagerActivity.this.guideViews.get(i).setSelected(i == position);
                }
                JMImagePagerActivity.this.updateDeleteButton(position);
            }
        });
        // setCurrentItem runs before the dots exist, so at that moment the listener finds no dots;
        // addGuideView then marks the start dot itself. For example, start index 2 of 4 selects
        // the third dot.
        this.viewPager.setCurrentItem(this.position);
        addGuideView(this.guideLayout, this.position, this.imageBeans);
    }

    @NonNull
    public ImagePagerPresenter createPresenter() {
        return new ImagePagerPresenter();
    }

    /**
     * Called back after a delete. The bean is dropped, and the listener told its id and index,
     * only when the index is in range and a listener is registered. Example: deleting index 2 of
     * three leaves two, index 2 is then past the end, so the pager and dots move to index 1.
     * Deleting the last bean finishes with result 1.
     */
    public void removeItem(int position) {
        this.removed = true;
        if (this.imageBeans.size() > position) {
            if (removeListener != null) {
                removeListener.onPhotoRemoved(this.imageBeans.get(position).getId(), position);
                this.imageBeans.remove(position);
            }
        }
        // setDatas copies the list; because getItemPosition returns POSITION_NONE, the pager then
        // recreates every page.
        this.adapter.setDatas(this.imageBeans);
        if (this.imageBeans.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("result", 1);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (position >= this.imageBeans.size()) {
            position = this.imageBeans.size() - 1;
        }
        addGuideView(this.guideLayout, position, this.imageBeans);
        this.viewPager.setCurrentItem(position);
        // Reset only here, after the list is shown again; the empty-list branch finishes before
        // reaching this line.
        this.deleting = false;
    }

    /**
     * Pager adapter over its own list of the beans; each page is a FrameLayout holding a
     * PhotoView, an optional thumbnail and a progress spinner.
     */
    public class ImageAdapter extends PagerAdapter {
        private ImageSize imageSize;
        /**
         * Index of the page built most recently, which may be a neighbour the pager prepares
         * rather than the page on screen.
         */
        private int currentPos;
        private Context context;
        private LayoutInflater inflater;
        private View mCurrentView;
        /**
         * Never reassigned: setDatas refills this list in place.
         */
        private List<JMImageBean> mDatas = new ArrayList();
        private ImageView smallImageView = null;

        public ImageAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            if (this.mDatas == null) {
                return 0;
            }
            return this.mDatas.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            // The item layout's root must be a FrameLayout, since the thumbnail and the spinner
            // are added to it through a cast.
            View imageLayout = this.inflater.inflate(R.layout.item_pager_image, container, false);
            this.currentPos = position;
            imageLayout.setTag(Integer.valueOf(position));
            PhotoView photoView = imageLayout.findViewById(R.id.photoView);
            // Tapping a photo hides the toolbar if it is shown; otherwise it closes the viewer
            // with the same result extra as the back key.
            photoView.setOnPhotoTapListener((view, x, y) -> {
                if (JMImagePagerActivity.this.toolbarLayout.getVisibility() == View.VISIBLE) {
                    JMImagePagerActivity.this.toolbarLayout.setVisibility(View.GONE);
                    JMImagePagerActivity.this.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(JMImagePagerActivity.this, R.anim.pop_out));
                } else {
                    Intent intent = new Intent();
                    if (JMImagePagerActivity.this.removed.booleanValue()) {
                        intent.putExtra("result", 1);
                    } else {
                        intent.putExtra("result", 0);
                    }
                    JMImagePagerActivity.this.setResult(RESULT_OK, intent);
                    JMImagePagerActivity.this.finish();
                }
            });
            // Optional centered thumbnail with the requested size
            if (imageSize != null) {
                smallImageView = new ImageView(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight());
                layoutParams.gravity = Gravity.CENTER;
                smallImageView.setLayoutParams(layoutParams);
                smallImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((FrameLayout) imageLayout).addView(smallImageView);
            }
            // Spinner centred over the page; the load callback passed to GlideLoader.loadImage
            // hides it.
            ProgressBar bar = new ProgressBar(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            bar.setLayoutParams(params);
            ((FrameLayout) imageLayout).addView(bar);
            // fromOrder pages use the stored URL as is; otherwise JMPathData.getBigMeowNestPhoto
            // builds the path from the URL and the id.
            String loadPath = JMImagePagerActivity.this.fromOrder ? this.mDatas.get(position).getImageUrl() : JMPathData.getBigMeowNestPhoto(this.mDatas.get(position).getImageUrl(), this.mDatas.get(position).getId());

            bar.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(photoView, loadPath, R.drawable.skin_ic_rectangle_dark_placeholder, resource -> bar.setVisibility(View.GONE));
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        /**
         * A null list keeps the current data but still notifies the pager.
         */
        public void setDatas(List<JMImageBean> imagebeans) {
            if (imagebeans != null) {
                this.mDatas.clear();
                this.mDatas.addAll(imagebeans);
            }
            notifyDataSetChanged();
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public int getCurrentPos() {
            return this.currentPos;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so removals
         * show at once.
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public View getPrimaryItem() {
            return this.mCurrentView;
        }

        /**
         * instantiateItem returns the page view itself as its key, so matching a view to its key
         * is a view comparison.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No adapter state is saved, and restoreState ignores what it receives.
         */
        public Parcelable saveState() {
            return null;
        }

        public void setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        /**
         * Records the page the pager reports as primary; getPrimaryItem returns it.
         */
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            this.mCurrentView = (View) object;
        }
    }

    /**
     * Rebuilds the dot row from scratch, one dot per bean, with only the dot at position selected
     * and a 10 px left margin on each. A null or empty list leaves the old dots in place.
     */
    public final void addGuideView(LinearLayout guideLayout, int position, ArrayList<JMImageBean> imageBeans) {
        if (imageBeans != null && imageBeans.size() > 0) {
            guideLayout.removeAllViews();
            this.guideViews.clear();
            for (int i = 0; i < imageBeans.size(); i++) {
                View dotView = new View(this);
                dotView.setBackgroundResource(R.drawable.selector_guide_bg);
                dotView.setSelected(i == position);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.gudieview_width), getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
                params.setMargins(10, 0, 0, 0);
                guideLayout.addView(dotView, params);
                this.guideViews.add(dotView);
            }
        }
    }

    /**
     * Reads every extra with its default: position 0, player id 0, ossType 3, flags false, and
     * null for the list and the size.
     */
    public final void getIntentData() {
        this.position = getIntent().getIntExtra("position", 0);
        this.imageBeans = (ArrayList) getIntent().getSerializableExtra("imgurls");
        this.imageSize = (ImageSize) getIntent().getSerializableExtra("imagesize");
        this.playerId = getIntent().getLongExtra("playerid", 0);
        this.fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        this.ossType = getIntent().getIntExtra("ossType", 3);
        this.examine = getIntent().getBooleanExtra("examine", false);
        // For the signed-in user's own list, removes the first bean with id -1 and stops there.
        // For example, ids 5, -1, 7, -1 become 5, 7, -1, and later indexes shift down by one.
        if (this.playerId == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
            if (this.imageBeans == null) {
                return;
            }
            int i = 0;
            int size = this.imageBeans.size();
            while (true) {
                if (i >= size) {
                    break;
                } else if (this.imageBeans.get(i).getId() == -1) {
                    this.imageBeans.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * saveImage blocks on a download future, so it is handed to ExecutorCenter as a task tagged
     * saveFile rather than run inside the click handler.
     */
    public final void saveToAlbum(final String URLlink) {
        ExecutorCenter.getInstance().execute(new Task() {
            @NonNull
            public String getTag() {
                return "saveFile";
            }

            public void run() {
                JMImagePagerActivity.this.saveImage(URLlink);
            }
        });
    }

    public void saveImage(String url) {
        InputStream in = null;
        FileOutputStream out = null;
        // A failed download gives null here; new File(null) then throws inside the try, so nothing
        // is saved and no toast appears.
        String Url = getImagePath(url);
        // Target folder paopaoPhoto under the public Pictures directory, created on first use.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "paopaoPhoto");
        if (!path.exists()) {
            path.mkdirs();
        }
        // Only the URL's extension picks the suffix. gif or GIF gives <millis>.gif; anything else
        // gives <millis>.jpg, including a URL with no dot, where the whole URL becomes the type.
        String type = url.substring(url.lastIndexOf(".") + 1);
        if (type.equals("gif") || type.equals("GIF")) {
            type = System.currentTimeMillis() + ".gif";
        } else {
            type = System.currentTimeMillis() + ".jpg";
        }
        this.savedFile = null;
        try {
            File from = new File(Url);
            File target = new File(path, type);
            // A missing cached file leaves savedFile null, which skips the scan and the toast
            // below.
            if (from.exists()) {
                in = new FileInputStream(Url);
                out = new FileOutputStream(target);
                byte[] buffer = new byte[1444];
                while (true) {
                    int read = in.read(buffer);
                    int bytesRead = read;
                    if (read == -1) {
                        break;
                    }
                    out.write(buffer, 0, bytesRead);
                }
                in.close();
                out.close();
                this.savedFile = target;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The media-scan broadcast makes the new file visible to gallery apps; the toast is sent
        // through the event bus.
        if (this.savedFile != null) {
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.savedFile.getPath()))));
            EventBus.post(new ToastEvent(true, getString(R.string.hall_albumsave)));
        }
    }

    /**
     * Acts only in review mode: audit status 1 hides the delete button, and any other status shows
     * it.
     */
    public final void updateDeleteButton(int postion) {
        if (this.examine) {
            JMImageBean item = this.imageBeans.get(postion);
            if (item.getAuditStatus() == 1) {
                this.deleteView.setVisibility(View.GONE);
            } else {
                this.deleteView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final String getImagePath(String url) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the full-size file is cached on disk. get
        // blocks until the download ends, and the path stays null on interruption or failure.
        Future<File> target = Glide.with(this).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String Url = null;
        try {
            Url = target.get().getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return Url;
    }
}
