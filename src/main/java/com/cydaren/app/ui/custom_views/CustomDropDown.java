package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.cydaren.app.R;

/**
 * Drop-down-styled field built from an inflated layout. It has two hint labels: a large
 * placeholder shown while empty and a small label shown above a value. It also has an error line
 * and an optional trailing icon. XML attributes set the hint, the required marker and the icon
 * once at construction, and setText switches between the empty and filled states.
 */
public class CustomDropDown extends FrameLayout {
    String hint;
    boolean iconHidden = false;
    boolean required = false;
    Drawable icon;
    TextView valueTextView;
    ImageView iconImageView;
    TextView hintTextView,mainHintTextView;
    LinearLayout mainLayout;
    TextView errorTextView;
    /**
     * The code-only constructor reads no attributes, so the hint stays blank and the icon is shown
     * with whatever the layout defines.
     */
    public CustomDropDown(Context context) {
        super(context);
        init(context);
    }

    public CustomDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index into the CustomDropDown styleable, so the indexes must
        // match that styleable's order.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDropDown, 0, 0);
        try {
            // indexes into the CustomDropDown styleable
            hint = typedArray.getString(1);
            iconHidden = typedArray.getBoolean(2, false);
            required = typedArray.getBoolean(6, false);
            icon = typedArray.getDrawable(4);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }
        init(context);
    }

    private void init(Context context) {
        // inflate attaches the layout to this view, so lookups on the returned view find the child
        // views.
        View view = inflate(getContext(), R.layout.custom_drop_down, this);

        valueTextView = view.findViewById(R.id.value_tv);
        hintTextView = view.findViewById(R.id.hint_tv);
        mainHintTextView = view.findViewById(R.id.hint_main_tv);
        errorTextView = view.findViewById(R.id.error_tv);
        mainLayout = view.findViewById(R.id.main_layout);
        // The error line starts hidden and appears only through setErrorEnabled(true).
        errorTextView.setVisibility(GONE);
        iconImageView = view.findViewById(R.id.icon);

        // A blank hint leaves the layout's own text. A required field gets " *" on both labels,
        // for example "City" becomes "City *".
        if (hint != null && hint.trim().length() > 0) {
            if (required){
                hintTextView.setText(hint+" *");
                mainHintTextView.setText(hint+" *");
            } else {
                hintTextView.setText(hint);
                mainHintTextView.setText(hint);
            }
        }
        if (iconHidden)
            iconImageView.setVisibility(GONE);
        else {
            if (icon != null) {
                iconImageView.setImageDrawable(icon);
            }
            iconImageView.setVisibility(VISIBLE);
        }
    }


    public void enableLayout(boolean enabled){
        mainLayout.setEnabled(enabled);
    }

    /**
     * Non-blank text shows the value under the small label and hides the placeholder and any
     * error. Null or whitespace-only text restores the placeholder state and clears the value.
     */
    public void setText(String text) {
        if (text != null && text.trim().length() > 0) {
            mainHintTextView.setVisibility(GONE);
            hintTextView.setVisibility(VISIBLE);
            valueTextView.setVisibility(VISIBLE);
            valueTextView.setText(text);
            errorTextView.setVisibility(GONE);
        }else {
            mainHintTextView.setVisibility(VISIBLE);
            hintTextView.setVisibility(GONE);
            valueTextView.setText("");
            valueTextView.setVisibility(GONE);
        }
    }

    /**
     * Only toggles visibility; the message comes from setError, so callers typically call both.
     */
    public void setErrorEnabled(boolean enabled){
        if (enabled)
         errorTextView.setVisibility(VISIBLE);
        else
            errorTextView.setVisibility(GONE);
    }
    public void setError(String error){
        errorTextView.setText(error);
    }

    /**
     * Blank input is ignored, and the required " *" marker is not re-added here.
     */
    public void setHinText(String hintText) {
        if (hintText != null && hintText.trim().length() > 0) {
            hintTextView.setText(hintText);
            mainHintTextView.setText(hintText);
            invalidate();
        }
    }

    public void setIconNoNeed(boolean iconNoNeed) {
        // The null check guards against calls before init has found the icon view.
        if (iconImageView != null) {
            if (iconNoNeed)
                iconImageView.setVisibility(GONE);
            else
                iconImageView.setVisibility(VISIBLE);
        }
    }
}
