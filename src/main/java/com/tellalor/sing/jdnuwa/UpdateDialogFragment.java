/*
 * Shows an update offer as a dialog fragment and, on confirmation, either installs an already
 * downloaded package whose MD5 matches or downloads it afresh. The bean passed in the arguments
 * drives the dialog's look, whether it can be dismissed, and whether download progress is shown in
 * place. Lifecycle order matters: onViewCreated finds the views and sets the listeners, then
 * initView, called from onActivityCreated, reads and applies the bean. The click handler and the
 * download callbacks then work on those shared fields. Each stage is reported through the bean's
 * report manager with operation codes 1 to 3.
 */
package com.tellalor.sing.jdnuwa;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.log.Logger;

import com.liulishuo.okdownload.core.listener.DownloadListener2;

import com.dalsarel.image.glide.GlideLoader;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.tellalor.sing.app.widgets.button.GradientButton;
import com.tellalor.sing.jdnuwa.view.JMRectangleProgressBar;
import com.tellalor.sing.util.ApkFileUtil;
import com.dravivo.common.R;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "DYNuWa_" + UpdateDialogFragment.class.getSimpleName();

    /**
     * Read from the arguments in initView; stays null until then.
     */
    public UpdateBean updateBean;
    /**
     * Set in onAttach; used to install the package and to show the failure toast.
     */
    public Context context;
    public LinearLayout contentLayout;
    public TextView contentText;
    public TextView closeText;
    public GradientButton okButton;
    public LinearLayout progressLayout;
    public JMRectangleProgressBar progressBar;
    public TextView progressText;
    public TextView newVersionText;
    public ImageView bgImage;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        setView();
        setListener();
    }

    public final void findView(View view) {
        newVersionText = (TextView) view.findViewById(R.id.txt_new_version);
        bgImage = (ImageView) view.findViewById(R.id.upgrade_top_bg);
        contentLayout = (LinearLayout) view.findViewById(R.id.update_content_layout);
        contentText = (TextView) view.findViewById(R.id.txt_content);
        closeText = (TextView) view.findViewById(R.id.txt_close);
        okButton = (GradientButton) view.findViewById(R.id.btn_ok);
        progressLayout = (LinearLayout) view.findViewById(R.id.update_progress_layout);
        progressBar = (JMRectangleProgressBar) view.findViewById(R.id.progressbar);
        progressText = (TextView) view.findViewById(R.id.progressbar_text);
    }

    public final void setListener() {
        closeText.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    public final void setView() {
        progressBar.setProgress(0);
    }

    /**
     * Returns early, leaving the views as inflated, when there are no arguments or no bean under
     * key_update_bean.
     */
    public final void initView() {
        if (getArguments() == null) {
            return;
        }
        updateBean = (UpdateBean) getArguments().getSerializable("key_update_bean");
        if (updateBean == null) {
            return;
        }
        // With no background path, only a nonzero drawable id replaces the layout image; with a
        // path, the drawable id, or ic_error when it is zero, is passed as the default image.
        if (TextUtils.isEmpty(updateBean.getDialogBgPath())) {
            if (updateBean.getBgDrawableId() != 0) {
                bgImage.setImageResource(updateBean.getBgDrawableId());
            }
        } else {
            int defaultSrc = R.drawable.ic_error;
            if (updateBean.getBgDrawableId() != 0) {
                defaultSrc = updateBean.getBgDrawableId();
            }
            GlideLoader.loadImage(bgImage, updateBean.getDialogBgPath(), defaultSrc);
        }
        newVersionText.setText(updateBean.getNewVersion() + "版本升级");
        // A plain button color wins; the gradient is applied only when both of its ends are set
        // and no plain color is.
        if (updateBean.getButtonColor() != 0) {
            okButton.setBackgroundColorStateList(getResources().getColorStateList(updateBean.getButtonColor()));
        } else if (updateBean.getButtonStartColor() != 0 && updateBean.getButtonEndColor() != 0) {
            okButton.setGradientBackgroundColorStateList(getResources().getColorStateList(updateBean.getButtonStartColor()), null, getResources().getColorStateList(updateBean.getButtonEndColor()));
        }

        if (updateBean.getProgressbarColor() != 0) {
            progressBar.setRectangleProgressColor(getResources().getColor(updateBean.getProgressbarColor()));
        }

        // Operation 1 is reported each time the view is set up, before any user action.
        updateBean.getReportManager().reportOperation(updateBean.getDeviceId(), 1, updateBean.getPolicyId());
        // A forced update hides the close text and blocks cancelling.
        if (updateBean.isForcedUpdate()) {
            closeText.setVisibility(View.GONE);
            setCancelable(false);
        }
        // 更新类型 3：立即安装
        if (updateBean.getUpdateType() == 3) {
            okButton.setText(getResources().getString(R.string.nuwa_immediately_install));
            closeText.setText(getResources().getString(R.string.nuwa_do_not_install));
            // Runs after the forced branch, so type 3 makes even a forced dialog cancelable again,
            // though its close text stays hidden.
            setCancelable(true);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_close) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.btn_ok) {
            // Operation 2 is reported on every OK tap, including retries after a failed download.
            updateBean.getReportManager().reportOperation(updateBean.getDeviceId(), 2, updateBean.getPolicyId());
            // A file whose MD5 matches is installed without downloading; a forced dialog stays
            // open afterwards.
            if (ApkFileUtil.checkFileMd5(updateBean.getApkPath(), updateBean.getMd5())) {
                ApkFileUtil.installApk(context, new File(updateBean.getApkPath()));
                if (!updateBean.isForcedUpdate()) {
                    dismissAllowingStateLoss();
                }
            } else {
                // A file that fails the MD5 check is removed before downloading again.
                File downloadFile = new File(updateBean.getApkPath());
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                // Forced updates swap the content for the progress views; others close the dialog
                // and download in the background.
                if (updateBean.isForcedUpdate()) {
                    contentLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    dismissAllowingStateLoss();
                }
                // Downloads into the parent folder, with progress callbacks at most once a second;
                // setPassIfAlreadyCompleted lets a task already recorded as complete end at once
                // as completed.
                DownloadTask task = new DownloadTask.Builder(updateBean.getDownloadUrl(), new File(updateBean.getApkParentPath()))
                        .setMinIntervalMillisCallbackProcess(1000)
                        .setPassIfAlreadyCompleted(true)
                        .build();
                task.enqueue(new DownloadListener2() {
                    @Override
                    public void taskStart(@NonNull DownloadTask task) {

                    }

                    @Override
                    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                        super.fetchProgress(task, blockIndex, increaseBytes);
                        BreakpointInfo info = task.getInfo();
                        // Progress is drawn only in forced mode and once the total length is
                        // known. Multiplying before dividing keeps the long result exact:
                        // 3,500,000 of 10,000,000 bytes gives 350,000,000 / 10,000,000 = 35
                        // percent, where dividing first would give 0.
                        if (progressBar != null && updateBean.isForcedUpdate() && info != null && info.getTotalLength() > 0) {
                            progressBar.setProgress((int) (info.getTotalOffset() * 100 / info.getTotalLength()));
                        }
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                        if (cause == EndCause.COMPLETED) {
                            // Returns quietly if the bean or views were never set up.
                            if (updateBean == null || contentLayout == null) return;
                            // Forced mode restores the content and relabels OK as install, so the
                            // next tap runs the MD5 check and installs.
                            if (updateBean.isForcedUpdate()) {
                                contentLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                okButton.setText(getResources().getString(R.string.nuwa_immediately_install));
                            }

                            // Operation 3 marks a completed download in both modes.
                            updateBean.getReportManager().reportOperation(updateBean.getDeviceId(), 3, updateBean.getPolicyId());
                        } else {
                            if (updateBean == null || contentLayout == null) return;
                            // A failed forced download shows the failure text and a retry label;
                            // tapping OK again rechecks the file and restarts the download.
                            if (updateBean.isForcedUpdate()) {
                                contentLayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                progressText.setText(R.string.nuwa_download_failed);
                                okButton.setText(getResources().getString(R.string.nuwa_retry_download));
                            } else {
                                // A non-forced dialog is already dismissed at this point, so the
                                // failure is shown as a toast using the context stored in
                                // onAttach.
                                Toast.makeText(context, context.getResources().getString(R.string.nuwa_upload_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views that initView writes to are already found.
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.UpdateDialog);
        Logger.info(TAG, "UpdateDialogFragment onCreate");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info(TAG,"UpdateDialogFragment onDestroyView");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_dialog, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touches outside never close the dialog; cancelling with back follows setCancelable from
        // initView.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void show(FragmentManager manager, String tag){
        // A destroyed manager cannot show the dialog, so the call does nothing.
        if (manager.isDestroyed()){
            return;
        }
        // Any exception from showing is logged instead of thrown, so callers need no handling.
        try {
            super.show(manager, tag);
            Logger.info(TAG,"UpdateDialogFragment show");
        }catch (Exception e){
            Logger.errorFormatted(TAG,"show update dialog failed - %s",e.getMessage());
        }
    }
}
