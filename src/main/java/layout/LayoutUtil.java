/*
 * Retargets ConstraintLayout constraints that point at a given view id so they point at a wrapper
 * FrameLayout instead. The wrapper gets the resource id R.id.root_id. Every direct child of the
 * root has its layout params checked side by side, and any matching reference is replaced with
 * that id. Roots that are not ConstraintLayout are left untouched, and the wrapper keeps its id.
 */
package layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivo.common.R;

public class LayoutUtil {
    public static void redirectConstraints(ViewGroup rootView, FrameLayout wrapper, int id) {
        if (rootView instanceof ConstraintLayout) {
            // The same resource id is used on every call, so the wrapper's id and the rewritten
            // constraints always match.
            int root_id = R.id.root_id;
            wrapper.setId(root_id);
            ConstraintLayout rv = (ConstraintLayout) rootView;
            int childCount = rv.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View view = rv.getChildAt(i);
                // The cast throws ClassCastException if a child's params are not
                // ConstraintLayout.LayoutParams.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                // A matching circle constraint is the only thing rewritten for that child; its
                // side constraints are then not examined.
                if (lp.circleConstraint == id) {
                    lp.circleConstraint = root_id;
                } else {
                    // Each else-if pair rewrites at most one field. For example, if both
                    // leftToLeft and leftToRight equal id, only leftToLeft becomes root_id. Side
                    // pairs are independent, so a child with topToBottom == id and startToStart ==
                    // id has both rewritten.
                    if (lp.leftToLeft == id) {
                        lp.leftToLeft = root_id;
                    } else if (lp.leftToRight == id) {
                        lp.leftToRight = root_id;
                    }
                    if (lp.rightToLeft == id) {
                        lp.rightToLeft = root_id;
                    } else if (lp.rightToRight == id) {
                        lp.rightToRight = root_id;
                    }
                    if (lp.topToTop == id) {
                        lp.topToTop = root_id;
                    } else if (lp.topToBottom == id) {
                        lp.topToBottom = root_id;
                    }
                    if (lp.bottomToTop == id) {
                        lp.bottomToTop = root_id;
                    } else if (lp.bottomToBottom == id) {
                        lp.bottomToBottom = root_id;
                    }
                    if (lp.baselineToBaseline == id) {
                        lp.baselineToBaseline = root_id;
                    }
                    if (lp.startToStart == id) {
                        lp.startToStart = root_id;
                    } else if (lp.startToEnd == id) {
                        lp.startToEnd = root_id;
                    }
                    if (lp.endToStart == id) {
                        lp.endToStart = root_id;
                    } else if (lp.endToEnd == id) {
                        lp.endToEnd = root_id;
                    }
                }
            }
        }
    }
}
