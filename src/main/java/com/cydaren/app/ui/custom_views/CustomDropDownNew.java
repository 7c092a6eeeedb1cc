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

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cydaren.app.datamodels.CustomField;

import in.cydaren.app.R;

/**
 * Extended drop-down field whose constructor picks one of two layouts from the textInside
 * attribute. On top of the base field it adds an optional label, a left icon, a left hint, an
 * edit-hint mode and error backgrounds. setText keeps selectedValue in step with the shown text,
 * and the field can also carry a custom field object and its id for the caller. disableInput makes
 * the view read-only by greying it and dropping its click listener.
 */
public class CustomDropDownNew extends FrameLayout {
    String hint;
    String customFieldId;
    CustomField customField;
    String selectedValue;
    boolean iconHidden = false;
    boolean optionalVisible = false;
    boolean textInside = false;
    boolean required = false;
    /**
     * Public and initialised to -1; nothing in this class reads or writes it afterwards.
     */
    public int postion = -1;
    Drawable leftIconDrawable;
    String optionalText;
    Drawable iconDrawable;
    public TextView valueTv;
    ImageView iconImageView,leftIconImageView;
    TextView hintTextView, mainHintTextView;
    TextView optionalTextView;
    public LinearLayout main_layout;
    TextView errorTextView;
    TextView leftHintTextView;
    /**
     * Once setEditHinText sets this, clearing the text with setText keeps the small hint label
     * visible instead of hiding it.
     */
    boolean editHintSet = false;

    public CustomDropDownNew(Context context) {
        super(context);
        init(context);
    }

    public CustomDropDownNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the same CustomDropDown styleable as CustomDropDown, by raw index, adding indexes
        // 7, 8, 9 and 11 for the extra attributes.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDropDown, 0, 0);
        try {
            // indexes into the CustomDropDown styleable
            textInside = typedArray.getBoolean(7, false);
            hint = typedArray.getString(1);
            iconHidden = typedArray.getBoolean(2, false);
            leftIconDrawable = typedArray.getDrawable(11);
            required = typedArray.getBoolean(6, false);
            optionalText = typedArray.getString(9);
            optionalVisible = typedArray.getBoolean(8, false);
            iconDrawable = typedArray.getDrawable(4);
        } finally {
            typedArray.recycle();
        }
        init(context);
    }

    private void init(Context context) {
        View view;
        if (textInside)
            view = inflate(getContext(), R.layout.custom_drop_down_text_inside, this);
        else
            view = inflate(getContext(), R.layout.custom_drop_down_new, this);

        valueTv = view.findViewById(R.id.value_tv);
        hintTextView = view.findViewById(R.id.hint_tv);
        leftHintTextView = view.findViewById(R.id.left_hint);
        mainHintTextView = view.findViewById(R.id.hint_main_tv);
        errorTextView = view.findViewById(R.id.error_tv);
        main_layout = view.findViewById(R.id.main_layout);
        errorTextView.setVisibility(GONE);
        leftIconImageView=view.findViewById(R.id.icon_left);
        optionalTextView = view.findViewById(R.id.optional_tv);
        // The optional label shows only when the optionalVisible attribute is set; its text is
        // replaced only by a non-blank attribute value.
        if (optionalVisible) {
            optionalTextView.setVisibility(VISIBLE);
            if (optionalText != null && optionalText.trim().length() > 0)
                optionalTextView.setText(optionalText);
        } else
            optionalTextView.setVisibility(GONE);
        iconImageView = view.findViewById(R.id.icon);

        if (hint != null && hint.trim().length() > 0) {
            if (required) {
                hintTextView.setText(hint + " *");
                mainHintTextView.setText(hint + " *");
            } else {
                hintTextView.setText(hint);
                mainHintTextView.setText(hint);
            }
        }
        if (iconHidden)
            iconImageView.setVisibility(GONE);
        else {
            if (iconDrawable != null) {
                iconImageView.setImageDrawable(iconDrawable);
            }
            iconImageView.setVisibility(VISIBLE);
        }
        // The left icon is shown only when an XML drawable was given; otherwise its visibility
        // stays as the layout defines it.
        if (leftIconDrawable != null){
            leftIconImageView.setImageDrawable(leftIconDrawable);
            leftIconImageView.setVisibility(VISIBLE);
        }
    }

    public CustomField getCustomFiled() {
        return customField;
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }

    public String getCustomFiledId() {
        return customFieldId;
    }

    public void setCustomFiledId(String customFiledId) {
        this.customFieldId = customFiledId;
    }

    public String getHint() {
        // Returns the placeholder's current text, which includes " *" for required fields or any
        // edit hint that was set.
        return mainHintTextView.getText().toString();
    }

    public void enableLayout(boolean enabled) {
        main_layout.setEnabled(enabled);
    }

    /**
     * Non-blank text shows the value and hides any error. Blank or null text returns to the
     * placeholder state. In both cases the raw text, even null, is stored as selectedValue.
     */
    public void setText(String text) {
        if (text != null && text.trim().length() > 0) {
            mainHintTextView.setVisibility(GONE);
            hintTextView.setVisibility(VISIBLE);
            valueTv.setVisibility(VISIBLE);
            valueTv.setText(text);
            errorTextView.setVisibility(GONE);
        } else {
            mainHintTextView.setVisibility(VISIBLE);
            if (!editHintSet)
                hintTextView.setVisibility(GONE);
            valueTv.setText("");
            valueTv.setVisibility(GONE);
        }
        setSelectedValue(text);
    }

    /**
     * Also swaps the container background. Turning the error off always restores the normal
     * background, overriding an earlier setDisableColor.
     */
    public void setErrorEnabled(boolean enabled) {
        if (enabled){
            errorTextView.setVisibility(VISIBLE);
            main_layout.setBackgroundResource(R.drawable.edit_text_error_background);
        }

        else {
            errorTextView.setVisibility(GONE);
            main_layout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
        }
    }

    /**
     * Shows the error line first, then resolves the string resource and sets its text.
     */
    public void setError(@StringRes int errorResourceId) {
        setErrorEnabled(true);
        setError(getContext().getString(errorResourceId));
    }

    public void setError(String error) {
        errorTextView.setText(error);
    }

    /**
     * Blank input is ignored; only non-blank text replaces both labels.
     */
    public void setHinText(String hintText) {
        if (hintText != null && hintText.trim().length() > 0) {
            hintTextView.setText(hintText);
            mainHintTextView.setText(hintText);
            invalidate();
        }
    }

    public void setHinText(@StringRes int stringRes) {
        String hintText = getContext().getString(stringRes);
        if (hintText != null && hintText.trim().length() > 0) {
            hintTextView.setText(hintText);
            mainHintTextView.setText(hintText);
            invalidate();
        }
    }

    /**
     * Changes only the placeholder text, marks edit-hint mode and shows the small label, so both
     * labels are visible at once.
     */
    public void setEditHinText(String hintText) {
        if (hintText != null && hintText.trim().length() > 0) {
            mainHintTextView.setText(hintText);
            editHintSet = true;
            hintTextView.setVisibility(VISIBLE);
            invalidate();
        }
    }

    /**
     * Writes to the left hint view; any non-null string, even an empty one, makes it visible.
     */
    public void setRightHint(String text) {
        if (text != null) {
            leftHintTextView.setText(text);
            leftHintTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * The label becomes visible even when the text is null, keeping its earlier text.
     */
    public void setOptionalText(String optionalText) {
        if (optionalText != null)
            optionalTextView.setText(optionalText);
        optionalTextView.setVisibility(VISIBLE);
    }

    public void setDisableColor() {
        main_layout.setBackgroundResource(R.drawable.disabel_edit_text_gray_colour);
    }

    public void setEnabledColor() {
        main_layout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
    }

    public void setIconNoNeed(boolean iconNoNeed) {
        if (iconImageView != null) {
            if (iconNoNeed)
                iconImageView.setVisibility(GONE);
            else
                iconImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Greys the background and value text, disables the container and removes this view's click
     * listener. No method here reinstates that listener, so a caller must set it again to
     * re-enable taps.
     */
    public void disableInput() {
        main_layout.setBackgroundResource(R.color.screen_back_ground_color);
        valueTv.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue_grey));
        enableLayout(false);
        setOnClickListener(null);
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * setText also writes this, so a direct call here can make it differ from the shown text.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
