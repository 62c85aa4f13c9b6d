/*
 * Previews a local image file and returns it to the caller on confirm. onCreate reads the path
 * extra, sets up the zoomable view and title, and calls refreshPreview, which shows the file and
 * puts its size on the original-image checkbox. The title's more-text action sets RESULT_OK with
 * the path and the checkbox state as isOri, and finishes only if refreshPreview found the file.
 * Otherwise it shows a not-found prompt and stays open.
 */
package com.tellalor.sing.app.im.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.Prompt;
import com.tencent.qcloud.ui.TemplateTitle;
import com.tellalor.sing.app.im.weight.subscaleview.JGSubsamplingScaleImageView;
import com.tellalor.sing.util.TextUtil;
import com.dravivo.common.R;

import java.io.File;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class JXImagePreviewActivity extends SupportActivity {
    public JGSubsamplingScaleImageView imageView;
    public TemplateTitle titleView;
    public String imagePath;
    public CheckBox oriCheckBox;
    /**
     * True only after refreshPreview finds the file; it gates the confirm action in the title bar.
     */
    public boolean hasImage;
    public ViewGroup buttonPanel;

    public Context context;

    public JXImagePreviewActivity() {
    }

    /**
     * Integer division truncates: 1023 gives 1023B, 1536 gives 1K, and 5242880 gives 5M. Sizes of
     * a gigabyte or more are still shown in M.
     */
    public final String formatFileSize(long sizeInBytes) {
        StringBuilder formatted = new StringBuilder();
        if (sizeInBytes < 1024L) {
            formatted.append(sizeInBytes + "B");
        } else if (sizeInBytes < 1024L * 1024L) {
            formatted.append(sizeInBytes / 1024L + "K");
        } else {
            formatted.append(sizeInBytes / 1024L / 1024L + "M");
        }

        return formatted.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.im_activity_image_preview);
        this.context = this;
        // A missing extra leaves imagePath null; refreshPreview then does nothing and hasImage
        // stays false.
        this.imagePath = this.getIntent().getStringExtra("path");
        this.oriCheckBox = (CheckBox) this.findViewById(R.id.isOri);
        this.imageView = (JGSubsamplingScaleImageView) this.findViewById(R.id.image_view);
        this.setupImageView(this.imageView);
        this.buttonPanel = (ViewGroup) this.findViewById(R.id.buttonPanel);
        this.titleView = (TemplateTitle) this.findViewById(R.id.imagePreviewTitle);
        this.titleView.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (JXImagePreviewActivity.this.hasImage) {
                    // Returns the path together with whether the original box is checked.
                    Intent data = new Intent();
                    data.putExtra("path", JXImagePreviewActivity.this.imagePath);
                    data.putExtra("isOri", JXImagePreviewActivity.this.oriCheckBox.isChecked());
                    JXImagePreviewActivity.this.setResult(RESULT_OK, data);
                    JXImagePreviewActivity.this.finish();
                } else {
                    Prompt.showDefault(JXImagePreviewActivity.this.getString(R.string.im_send_image_not_exit));
                }

            }
        });
        this.refreshPreview();
    }

    /**
     * Same zoom setup as the big-image viewer: the minimum scale fits inside the view, the maximum
     * is 5x, EXIF orientation is applied, and double-tap zoom takes 250 ms.
     */
    public final void setupImageView(JGSubsamplingScaleImageView iv) {
        iv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        iv.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        iv.setMinScale(1.0F);
        iv.setMaxScale(5.0F);
        iv.setDoubleTapZoomScale(0.9F);
        iv.setMinimumDpi(80);
        iv.setDoubleTapZoomDuration(250);
    }

    /**
     * An existing file is shown, and its size is appended to the checkbox text in parentheses, for
     * example (250K) for 256000 bytes. A missing file shows the load-fail drawable and hides the
     * button panel. An empty path leaves every view untouched.
     */
    public final void refreshPreview() {
        if (!TextUtil.isEmpty(this.imagePath)) {
            File imageFile = new File(this.imagePath);
            if (imageFile.exists()) {
                Uri imageUri = Uri.fromFile(imageFile);
                ImageSource image = ImageSource.uri(imageUri);
                this.imageView.setImage(image);
                this.oriCheckBox.setText(this.getString(R.string.chat_image_preview_ori) + "(" + this.formatFileSize(imageFile.length()) + ")");
                this.buttonPanel.setVisibility(View.VISIBLE);
                this.hasImage = true;
            } else {
                ImageSource loadfailImage = ImageSource.resource(R.drawable.default_loadfail);
                this.imageView.setImage(loadfailImage);
                this.buttonPanel.setVisibility(View.GONE);
                this.hasImage = false;
            }

        }
    }
}
