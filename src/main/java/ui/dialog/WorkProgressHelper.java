/*
 * Shows a progress dialog fragment for one work id, accepts progress values from callers through
 * the task runner, and dismisses the dialog on request. The fragment is created on the first
 * showProgress() and reused afterwards, so the stop listener from that first call stays attached.
 */
package ui.dialog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.hall.hall.video.dialog.VideoWorkProgressFragment;

import media.video.TaskRunner;

public class WorkProgressHelper {
  public FragmentActivity activity;
  public VideoWorkProgressFragment fragment;
  public String workId;

  public WorkProgressHelper(FragmentActivity activity, String workId) {
    this.activity = activity;
    this.workId = workId;
  }

  public void dismissProgress() {
    if (this.fragment != null) {
      // Resets progress to 0 before closing.
      this.fragment.setProgress(0);
      this.fragment.dismiss();
    }
  }

  public void showProgress(@Nullable StopListener listener) {
    if (this.fragment == null) {
      // Later calls reuse this fragment, and any listener passed to them is not attached.
      this.fragment = VideoWorkProgressFragment.newInstance(this.workId);
      this.fragment.setOnClickStopListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A stop tap resets progress to 0 and notifies the listener, but the fragment is not
          // dismissed here.
          WorkProgressHelper.getFragment(WorkProgressHelper.this).setProgress(0);
          if (listener != null) {
            listener.onStop();
          }
        }
      });
    }
    this.fragment.setProgress(0);
    // Not cancellable, so back presses and outside taps do not close it.
    this.fragment.setCancelable(false);
    this.fragment.show(this.activity.getSupportFragmentManager(), "progress_dialog");
  }

  /**
   * Static accessor the anonymous classes use to reach the current fragment.
   */
  public static VideoWorkProgressFragment getFragment(WorkProgressHelper helper) {
    return helper.fragment;
  }

  public void updateProgress(final int progress) {
    // The fragment is looked up only when the posted task runs, so if it is null at that moment
    // the update is skipped.
    TaskRunner.getInstance().post(new Runnable() {
      @Override
      public void run() {
        if (WorkProgressHelper.getFragment(WorkProgressHelper.this) != null) {
          WorkProgressHelper.getFragment(WorkProgressHelper.this).setProgress(progress);
        }
      }
    });
  }

  public interface StopListener {
    void onStop();
  }
}
