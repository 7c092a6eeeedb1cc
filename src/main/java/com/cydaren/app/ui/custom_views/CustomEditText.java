/*
 * A labelled text input that inflates a layout holding a floating hint label, the edit field, an
 * optional icon, a left hint, an error line and an "optional" marker. The attribute constructor
 * reads its settings into fields, and init then applies them to the inflated children and attaches
 * the listeners, so those fields must be set before init runs. Text changes keep the hint label in
 * step with the content and are passed on to a registered OnTextChangeInterface. After setIsPrice,
 * the typed text is regrouped with commas, and getText hands back the digits without them.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.text.NumberFormat;
import java.util.Locale;

public class CustomEditText extends FrameLayout {
    OnTextChangeInterface textChangeListener;
    OnClickListener clickListener;
    TextView.OnEditorActionListener editorActionListener;
    TextView hintView;
    TextView errorView;
    TextView optionalView;
    public EditText inputEt;
    public ImageView icon;

    boolean iconHidden = false;
    String text = "", hint, leftHint;
    Drawable iconDrawable;
    /**
     * maxLength stays -1 unless the attribute gives a value, and init only adds a length filter
     * when it is above zero. With the context-only constructor inputType keeps the int default of
     * 0.
     */
    int inputType, maxLength = -1;
    boolean priceMode  = false, optional = false;

    String extraText = "";

    public CustomEditText(Context context) {
        super(context);
        init(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attributes are read by index, and each read supplies its own default for when the
        // attribute is absent.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDropDown, 0, 0);

        try {
            text = ta.getString(12);
            hint = ta.getString(1);
            leftHint = ta.getString(3);
            iconHidden = ta.getBoolean(2, false);
            iconDrawable = ta.getDrawable(4);
            optional = ta.getBoolean(8, false);
            maxLength = ta.getInt(5, -1);
            // InputType.TYPE_CLASS_TEXT is the fallback when no inputType attribute is given.
            inputType = ta.getInt(0, InputType.TYPE_CLASS_TEXT);

        } finally {
            // The TypedArray is recycled in finally, so it is released even if a read throws.
            ta.recycle();
        }

        // init comes after the attribute reads because it decides visibility, hint and filters
        // from the fields just filled.
        init(context);
    }
    private void init(final Context context) {
        View view = inflate(getContext(),  in.cydaren.app.R.layout.custom_edit_text, this);
        hintView = view.findViewById(R.id.hint_tv);
        inputEt = view.findViewById(R.id.input_et);
        icon = view.findViewById(R.id.icon);
        TextView leftHintView = view.findViewById(R.id.left_hint);
        errorView = view.findViewById(R.id.error_tv);
        optionalView = view.findViewById(R.id.optional_tv);

        // The "optional" marker and the error line start hidden unless the optional attribute is
        // true. The error line only appears through setErrorEnabled.
        if (optional) {
            optionalView.setVisibility(View.VISIBLE);
        } else {
            optionalView.setVisibility(View.GONE);
        }

        errorView.setVisibility(View.GONE);

        if (maxLength > 0) {
            inputEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }

        // Blank or whitespace-only hints are ignored, so the layout's own hint text stays.
        if (hint != null && hint.trim().length() > 0) {
            hintView.setText(hint);
            inputEt.setHint(hint);
        }

        if (iconHidden) {
            icon.setVisibility(View.GONE);
        } else {
            // When no drawable is given, the icon is still shown with whatever image the layout
            // sets.
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable);
            }
            icon.setVisibility(View.VISIBLE);
        }

        if (leftHint != null && leftHint.trim().length() > 0) {
            leftHintView.setVisibility(View.VISIBLE);
            leftHintView.setText(leftHint);
        } else {
            leftHintView.setVisibility(View.GONE);
        }

        inputEt.setInputType(inputType);

        inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint label stays visible while the field has focus. On losing focus it is
                // kept only if the trimmed text is not empty.
                if (hasFocus) {
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    if (inputEt.getText().toString().trim().length() > 0) {
                        hintView.setVisibility(View.VISIBLE);
                    } else {
                        hintView.setVisibility(View.GONE);
                    }
                }
            }
        });

        inputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("BEFORE", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("BEFORE1", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty or all-space text hides the hint label. Any other content shows it.
                    if (s == null || s.toString().trim().length() <= 0) {
                        hintView.setVisibility(View.GONE);
                    } else {
                        hintView.setVisibility(View.VISIBLE);
                    }

                    if (textChangeListener != null) {
                        textChangeListener.afterTextChanged(s.toString());
                    }

                    // Commas are stripped before parsing so the number can be regrouped, e.g.
                    // "12,500" becomes 12500, then is shown again as "12,500" with comma
                    // grouping.
                    if (priceMode) {
                        int amount = Utils.convertStingToInt(inputEt.getText().toString().trim().replaceAll(",", ""));
                        // Values of 100 or less are left as typed. For example, typing "1250"
                        // parses to 1250 and is rewritten as "1,250".
                        if (amount > 100) {
                            // The watcher detaches itself before setText, because setText would
                            // otherwise fire afterTextChanged again and reformat in a loop. It is
                            // attached again once the caret has been moved to the end, since
                            // setText does not keep the old caret position.
                            inputEt.removeTextChangedListener(this);
                            inputEt.setText(NumberFormat.getNumberInstance(new Locale("en", "IN"))
                                    .format(Utils.convertStingToInt(inputEt.getText().toString().trim().
                                            replaceAll(",", ""))));
                            inputEt.setSelection(inputEt.getText().length());
                            inputEt.addTextChangedListener(this);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        // Initial text is set after the watcher is added, so it passes through the same hint and
        // price handling as typed input.
        if (text != null && text.trim().length() > 0) {
            inputEt.setText(text);
        }

        // Clicks on the icon, not on the whole view, go to the listener stored by
        // setOnClickListener.
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });

        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (editorActionListener != null) {
                    editorActionListener.onEditorAction(textView, i, keyEvent);
                }
                // true is returned whether or not a listener is set, so the editor action counts
                // as handled either way.
                return true;
            }
        });
    }

    public String getText() {
        // In price mode commas are removed, so "12,500" comes back as "12500". Either way the text
        // is trimmed.
        if (priceMode) {
            return this.inputEt.getText().toString().trim().replaceAll(",", "");
        } else {
            return this.inputEt.getText().toString().trim();
        }
    }

    public void requestFocusM() {
        this.inputEt.requestFocus();
    }

    /**
     * This only changes the message. Showing or hiding it is done through setErrorEnabled.
     */
    public void setError(String s) {
        this.errorView.setText(s);
    }

    public void setErrorEnabled(boolean show) {
        if (show) {
            this.errorView.setVisibility(VISIBLE);
        } else {
            this.errorView.setVisibility(GONE);
        }
    }

    /**
     * A null or blank hint leaves both the label and the field hint unchanged.
     */
    public void setHinText(String hint) {
        if (hint != null && hint.trim().length() > 0) {
            hintView.setText(hint);
            inputEt.setHint(hint);
        }
    }

    /**
     * The key listener limits typing to digits and commas. The priceMode flag turns on the
     * regrouping in afterTextChanged and the comma stripping in getText.
     */
    public void setIsPrice() {
        priceMode = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.editorActionListener = onEditorActionListener;
    }

    public void setOnTextChangeInterface(OnTextChangeInterface onTextChangeInterface) {
        this.textChangeListener = onTextChangeInterface;
    }

    /**
     * The text goes straight to the EditText, so the text watcher runs and price formatting
     * applies to it.
     */
    public void setText(String text) {
        this.inputEt.setText(text);
    }

}
