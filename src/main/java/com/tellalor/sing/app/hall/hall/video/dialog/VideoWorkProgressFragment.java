/*
 * Shows a horizontal bar, a percent label and a cancel button for one video job, all built in
 * code. setProgress stores the value and updates the views only while they exist. onCreateView
 * applies the stored value again, so progress set before the dialog shows, or while its view is
 * being rebuilt, is not lost. The button passes the click to the listener that was set, and does
 * nothing if none was set.
 */
package com.tellalor.sing.app.hall.hall.video.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The progress of one video job (its id in the arguments): a bar with the percent and a stop
 * button.
 */
public class VideoWorkProgressFragment extends DialogFragment {
    private static final String KEY_WORK_ID = "work_id";

    private ProgressBar progressBar;
    private TextView percentText;
    private View.OnClickListener stopListener;
    /**
     * Last progress given, kept while no view exists; it starts at 0.
     */
    private int progress;

    public static VideoWorkProgressFragment newInstance(String workId) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle args = new Bundle();
        args.putString(KEY_WORK_ID, workId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickStopListener(View.OnClickListener listener) {
        stopListener = listener;
    }

    /** Progress in percent, 0 to 100; kept until the view exists. */
    public void setProgress(int progress) {
        this.progress = progress;
        // Before onCreateView and after onDestroyView the views are null, so only the field
        // changes.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            percentText.setText(progress + "%");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the bar's value is the percent itself.
        progressBar.setMax(100);
        percentText = new TextView(requireContext());
        Button stopButton = new Button(requireContext());
        stopButton.setText(android.R.string.cancel);
        // The listener is read when the button is clicked, so a listener set after the view is
        // built still takes effect.
        stopButton.setOnClickListener(v -> {
            if (stopListener != null) {
                stopListener.onClick(v);
            }
        });
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(percentText);
        root.addView(stopButton);
        setProgress(progress);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views tells setProgress that no view exists until onCreateView runs again.
        progressBar = null;
        percentText = null;
    }
}
