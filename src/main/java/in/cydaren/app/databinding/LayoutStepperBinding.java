/*
 * Binds layout_stepper, a ConstraintLayout root with twelve children: two plain Views, a
 * Guideline, three ImageViews and six TextViews. The inflate overloads build the tree and pass it
 * to bind. bind looks up the twelve ids in a fixed order and stops at the first one not found. The
 * constructor receives them in that same order, and the public final fields expose them to
 * callers.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class LayoutStepperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class under this id is accepted.
     */
    @NonNull
    public final View divider12;

    @NonNull
    public final View divider23;

    /**
     * Guideline is a View subclass, so findViewById finds it by id like any other child.
     */
    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ImageView ivCircle1;

    @NonNull
    public final ImageView ivCircle2;

    @NonNull
    public final ImageView ivCircle3;

    @NonNull
    public final TextView step1;

    @NonNull
    public final TextView step1Title;

    @NonNull
    public final TextView step2;

    @NonNull
    public final TextView step2Title;

    @NonNull
    public final TextView step3;

    @NonNull
    public final TextView step3Title;

    /**
     * Parameters must be passed in the order used by bind. Six TextView arguments sit side by
     * side, so swapping two of them would still compile but bind the wrong views.
     */
    private LayoutStepperBinding(@NonNull ConstraintLayout rootView, @NonNull View divider12,
            @NonNull View divider23, @NonNull Guideline guideline6, @NonNull ImageView ivCircle1,
            @NonNull ImageView ivCircle2, @NonNull ImageView ivCircle3, @NonNull TextView step1,
            @NonNull TextView step1Title, @NonNull TextView step2, @NonNull TextView step2Title,
            @NonNull TextView step3, @NonNull TextView step3Title) {
        this.rootView = rootView;
        this.divider12 = divider12;
        this.divider23 = divider23;
        this.guideline6 = guideline6;
        this.ivCircle1 = ivCircle1;
        this.ivCircle2 = ivCircle2;
        this.ivCircle3 = ivCircle3;
        this.step1 = step1;
        this.step1Title = step1Title;
        this.step2 = step2;
        this.step2Title = step2Title;
        this.step3 = step3;
        this.step3Title = step3Title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStepperBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStepperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_stepper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStepperBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Example: with iv_circle2 missing, the first four lookups succeed and the fifth
            // breaks with id as R.id.iv_circle2. The seven later ids are never checked.
            id = R.id.divider12;
            View divider12 = rootView.findViewById(id);
            if (divider12 == null) {
                break missingId;
            }

            id = R.id.divider23;
            View divider23 = rootView.findViewById(id);
            if (divider23 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            // Assigning to Guideline throws ClassCastException if the view under guideline6 has
            // another class.
            Guideline guideline6 = rootView.findViewById(id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.iv_circle1;
            ImageView ivCircle1 = rootView.findViewById(id);
            if (ivCircle1 == null) {
                break missingId;
            }

            id = R.id.iv_circle2;
            ImageView ivCircle2 = rootView.findViewById(id);
            if (ivCircle2 == null) {
                break missingId;
            }

            id = R.id.iv_circle3;
            ImageView ivCircle3 = rootView.findViewById(id);
            if (ivCircle3 == null) {
                break missingId;
            }

            id = R.id.step1;
            TextView step1 = rootView.findViewById(id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step1_title;
            TextView step1Title = rootView.findViewById(id);
            if (step1Title == null) {
                break missingId;
            }

            id = R.id.step2;
            TextView step2 = rootView.findViewById(id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step2_title;
            TextView step2Title = rootView.findViewById(id);
            if (step2Title == null) {
                break missingId;
            }

            id = R.id.step3;
            TextView step3 = rootView.findViewById(id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step3_title;
            TextView step3Title = rootView.findViewById(id);
            if (step3Title == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new LayoutStepperBinding((ConstraintLayout) rootView, divider12, divider23,
                    guideline6, ivCircle1, ivCircle2, ivCircle3, step1, step1Title, step2, step2Title,
                    step3, step3Title);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
