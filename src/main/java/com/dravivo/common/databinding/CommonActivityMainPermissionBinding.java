/*
 * Wraps the views of the common_activity_main_permission layout so callers reach each child
 * through a typed field instead of a lookup. Both inflate overloads inflate that layout and pass
 * its root to bind. bind finds the nine required children by ID and hands them, with the root cast
 * to ScrollView, to the constructor. The fields are final and set only there, so an instance keeps
 * the same views for its whole life. If a required child is absent, bind stops at the first one
 * and throws rather than returning a partly filled binding.
 */
package com.dravivo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellalor.sing.app.widgets.button.GradientButton;
import com.dravivo.common.R;

public final class CommonActivityMainPermissionBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView locationImg;

    @NonNull
    public final TextView locationTitle;

    @NonNull
    public final GradientButton mainPermissionBtn;

    @NonNull
    public final ImageView mainPermissionIc;

    @NonNull
    public final TextView mainPermissionTip;

    @NonNull
    public final ImageView phoneImg;

    @NonNull
    public final TextView phoneTitle;

    @NonNull
    public final ImageView saveImg;

    @NonNull
    public final TextView saveTitle;

    /**
     * Stores each view as given, with no lookup or check; when built through bind, every argument
     * has already been found under the root.
     */
    public CommonActivityMainPermissionBinding(@NonNull ScrollView rootView,
            @NonNull ImageView locationImg, @NonNull TextView locationTitle,
            @NonNull GradientButton mainPermissionBtn, @NonNull ImageView mainPermissionIc,
            @NonNull TextView mainPermissionTip, @NonNull ImageView phoneImg,
            @NonNull TextView phoneTitle, @NonNull ImageView saveImg, @NonNull TextView saveTitle) {
        this.rootView = rootView;
        this.locationImg = locationImg;
        this.locationTitle = locationTitle;
        this.mainPermissionBtn = mainPermissionBtn;
        this.mainPermissionIc = mainPermissionIc;
        this.mainPermissionTip = mainPermissionTip;
        this.phoneImg = phoneImg;
        this.phoneTitle = phoneTitle;
        this.saveImg = saveImg;
        this.saveTitle = saveTitle;
    }

    /**
     * Returns the outer ScrollView, under which bind found every other field's view.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's XML layout params are not applied and the view is left
     * unattached for the caller to place.
     */
    @NonNull
    public static CommonActivityMainPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActivityMainPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.common_activity_main_permission, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActivityMainPermissionBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so that after a break the error names the first missing
        // view.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor and falling through
        // to the throw below.
        missingId: {
            id = R.id.location_img;
            ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
            if (locationImg == null) {
                break missingId;
            }

            id = R.id.location_title;
            TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
            if (locationTitle == null) {
                break missingId;
            }

            id = R.id.main_permission_btn;
            GradientButton mainPermissionBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainPermissionBtn == null) {
                break missingId;
            }

            id = R.id.main_permission_ic;
            ImageView mainPermissionIc = ViewBindings.findChildViewById(rootView, id);
            if (mainPermissionIc == null) {
                break missingId;
            }

            id = R.id.main_permission_tip;
            TextView mainPermissionTip = ViewBindings.findChildViewById(rootView, id);
            if (mainPermissionTip == null) {
                break missingId;
            }

            id = R.id.phone_img;
            ImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
            if (phoneImg == null) {
                break missingId;
            }

            id = R.id.phone_title;
            TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (phoneTitle == null) {
                break missingId;
            }

            id = R.id.save_img;
            ImageView saveImg = ViewBindings.findChildViewById(rootView, id);
            if (saveImg == null) {
                break missingId;
            }

            id = R.id.save_title;
            TextView saveTitle = ViewBindings.findChildViewById(rootView, id);
            if (saveTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a ScrollView.
            return new CommonActivityMainPermissionBinding((ScrollView) rootView, locationImg,
                    locationTitle, mainPermissionBtn, mainPermissionIc, mainPermissionTip, phoneImg,
                    phoneTitle, saveImg, saveTitle);
        }
        // Turns the numeric ID into its resource name, so a layout missing only save_title reports
        // that name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
