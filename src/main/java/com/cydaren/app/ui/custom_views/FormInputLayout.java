/*
 * A LinearLayout that records every CustomDropDownNew and CustomEditTextNew placed inside it,
 * however deeply nested, so disableAllFields can switch them all off at once. Registration happens
 * as children arrive through the addView overload that the other ViewGroup addView variants and
 * XML inflation lead to.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class FormInputLayout extends LinearLayout {

    public FormInputLayout(Context context) {
        super(context);
    }

    public FormInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final ArrayList<CustomDropDownNew> mDropDowns = new ArrayList<>();
    private final ArrayList<CustomEditTextNew> mEditTexts = new ArrayList<>();

    /**
     * Walks the subtree depth-first; input widgets are recorded and not searched further, and
     * views added later to a nested group are not picked up.
     */
    private void registerInputFields(View view) {
        if (view instanceof CustomDropDownNew) {
            mDropDowns.add((CustomDropDownNew) view);
        } else if (view instanceof CustomEditTextNew) {
            mEditTexts.add((CustomEditTextNew) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                registerInputFields(viewGroup.getChildAt(i));
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The super call runs first so the child is attached before it is registered.
        super.addView(child, index, params);
        registerInputFields(child);
    }

    public void disableAllFields() {
        for (CustomEditTextNew cetn: mEditTexts) {
            cetn.disableInput();
        }
        for (CustomDropDownNew cddn: mDropDowns) {
            cddn.disableInput();
        }
    }
}
