/*
 * A labelled text input view that inflates one of two layouts around an EditText, with a floating
 * hint label, optional icons, an optional label, a side hint and an error line. The two-argument
 * constructor reads XML attributes into fields before init runs, because init reads them to build
 * and wire the views. A single TextWatcher reformats the typed text for the active mode (card,
 * price, mobile, vehicle, date or number), then passes the separator-free value from getText to
 * the OnTextChangeInterface. Mode setters are meant to be called after construction and affect
 * only later edits. The disabled flag, shared by the listeners, stops them from replacing the
 * background.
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
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cydaren.app.datamodels.CustomField;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.text.NumberFormat;
import java.util.Locale;

public class CustomEditTextNew extends FrameLayout {
    public EditText inputEt;
    TextView hintTv;
    public ImageView icon;
    OnTextChangeInterface textChangeListener;
    android.view.View.OnClickListener clickListener;
    OnEditorActionListener editorActionListener;
    public LinearLayout mainLayout;
    String hintText;
    ImageView iconLeft;
    String rightHintText;
    TextView leftHintTv;
    TextView errorTv;

    boolean hideIcon = false;
    Drawable iconDrawable;
    String initialText = "";
    int inputType;
    /**
     * -1 means no length limit; init adds a length filter only for values above zero.
     */
    int maxLength = -1;
    String optionalText;
    boolean showOptional = false;
    TextView optionalTv;
    boolean isPriceFormat = false;
    boolean isMobile = false;
    boolean isVehicle = false;
    boolean isNumber = false;
    /**
     * Chooses the inner layout in init; when true the field also skips the focused background and
     * moves its text down with top padding once it has content.
     */
    boolean insideLayout = false;

    boolean requiredAsterisk = false;
    Drawable iconLeftDrawable;
    String placeholderText = "";
    /**
     * When true the floating hint stays visible even with empty text; setEditHinText turns it on
     * and nothing turns it off.
     */
    boolean keepHintWhenEmpty = false;
    boolean isDate = false;
    boolean isCreditCard = false;
    /**
     * Set by setDisableColor and cleared by setEnabledColor; while true, the focus, click and
     * error handlers leave the background alone.
     */
    boolean disabled= false;

    /**
     * Held only for callers through the getter and setter; nothing in this view reads it.
     */
    CustomField customField;
    String customFieldId;


    public CustomEditTextNew(Context context) {
        super(context);
        init(context);
    }

    private static final char space = ' ';
    // Groups the digits in blocks of four separated by "-", at most 19 characters.
    private String formatNumbersAsCode(CharSequence s) {
        int groupDigits = 0;
        String tmp = "";
        for (int i = 0; i < s.length(); ++i) {
            tmp += s.charAt(i);
            ++groupDigits;
            if (groupDigits == 4) {
                tmp += "-";
                groupDigits = 0;
            }

        }
        if(tmp.length()>19) {
            // Four groups of four digits plus three separators take exactly 19 characters, so a
            // 17th digit is cut: "1234-5678-9012-3456-7" becomes "1234-5678-9012-3456".
            tmp  = tmp.substring(0, 19);

        }
        // The loop adds a separator after every fourth digit, so a digit count that is a multiple
        // of four ends in "-"; for example "1234" would become "1234-" and is trimmed back to
        // "1234".
        if(tmp.endsWith("-")){
            tmp = tmp.substring(0,tmp.length()-1);
        }
        return tmp;
    }

    /**
     * Reads the fields set by the constructor, so in the two-argument constructor it must run
     * after the attributes are copied; with the one-argument constructor every field keeps its
     * default, so inputType stays 0.
     */
    private void init(final Context c) {
        View mContentView;
        if(insideLayout){
            mContentView = inflate(getContext(), R.layout.custom_edit_text_inside, this);

        }else{
            mContentView = inflate(getContext(), R.layout.custom_edit_text_new, this);

        }
        hintTv = mContentView.findViewById(R.id.hint_tv);
        inputEt = mContentView.findViewById(R.id.input_et);
        icon = mContentView.findViewById(R.id.icon);
        iconLeft = mContentView.findViewById(R.id.icon_left);
        mainLayout = mContentView.findViewById(R.id.main_layout);
        leftHintTv = mContentView.findViewById(R.id.left_hint);
        errorTv = mContentView.findViewById(R.id.error_tv);
        errorTv.setVisibility(GONE);

        if(maxLength>0){
            // setFilters replaces the whole filter array, so a later setIsMobile call drops this
            // limit in favour of its own.
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        optionalTv = mContentView.findViewById(R.id.optional_tv);
        if(showOptional){
            optionalTv.setVisibility(VISIBLE);
            if(optionalText!=null && optionalText.trim().length()>0){
                optionalTv.setText(optionalText);
            }
        }else{

            optionalTv.setVisibility(GONE);
        }

        if (hintText != null && hintText.trim().length() > 0) {
            if(requiredAsterisk) {
                // The asterisk goes on both the floating label and the in-field hint so they
                // match.
                hintTv.setText(hintText + " *");
                inputEt.setHint(hintText + " *");
            }else {
                hintTv.setText(hintText);
                inputEt.setHint(hintText);
            }
        }



        if(hideIcon){
            icon.setVisibility(GONE);
        }else{
            if(iconDrawable!=null) {
                icon.setImageDrawable(iconDrawable);
            }

            icon.setVisibility(VISIBLE);
        }
        if(iconLeftDrawable!=null){
            iconLeft.setImageDrawable(iconLeftDrawable);
            iconLeft.setVisibility(VISIBLE);
        }


        if (rightHintText != null && rightHintText.trim().length() > 0) {
            leftHintTv.setVisibility(VISIBLE);
            leftHintTv.setText(rightHintText);
        } else {
            leftHintTv.setVisibility(GONE);
        }

      // With the one-argument constructor this sets 0, the value of InputType.TYPE_NULL.
      inputEt.setInputType(inputType);



        inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining or losing focus changes only the background; in both branches the label
                // ends up visible when there is non-blank text or keepHintWhenEmpty is set, and
                // hidden otherwise.
                if (hasFocus) {
                    hintTv.setVisibility(VISIBLE);
                    if(!insideLayout && !disabled) {
                        mainLayout.setBackgroundResource(R.drawable.edit_text_focused_background);
                    }
                    if (inputEt.getText().toString().trim().length() > 0) {
                        hintTv.setVisibility(VISIBLE);
                    } else {
                        if(keepHintWhenEmpty){
                            hintTv.setVisibility(VISIBLE);

                        }else {
                            hintTv.setVisibility(GONE);
                        }
                    }

                } else {
                    if(!disabled) {
                        mainLayout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
                    }
                    if (inputEt.getText().toString().trim().length() > 0) {
                        hintTv.setVisibility(VISIBLE);
                    } else {
                        if(keepHintWhenEmpty){
                            hintTv.setVisibility(VISIBLE);

                        }else {
                            hintTv.setVisibility(GONE);
                        }
                    }
                }
            }
        });

        // A tap on a field that already has focus fires no focus change, so the focused background
        // is also applied here.
        inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!insideLayout && !disabled) {
                    mainLayout.setBackgroundResource(R.drawable.edit_text_focused_background);
                }
            }
        });

        inputEt.addTextChangedListener(new TextWatcher() {






            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!isCreditCard) {
                    Log.d("BEFORE",s.toString());
                }

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isCreditCard) {
                    Log.d("BEFORE1",s.toString());
                }

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Any change, including text set by code, hides the error line, so a shown error
                // lasts only until the next edit.
                setErrorEnabled(false);
                try {
                    if (s != null && s.toString().trim().length() > 0) {
                        hintTv.setVisibility(VISIBLE);
                    } else {
                        if(keepHintWhenEmpty){
                            hintTv.setVisibility(VISIBLE);

                        }else {
                            hintTv.setVisibility(GONE);
                        }
                    }
                    if(insideLayout){
                        if (s != null && s.toString().trim().length() > 0) {
                            // In the inner layout, top padding makes room for the label once text
                            // is present and is removed again when the field is emptied.
                            inputEt.setPadding(0, (int) c.getResources().getDimension(R.dimen.basic_padding),0, 0);
                        } else {
                            inputEt.setPadding(0, 0,0, 0);
                        }
                    }



                    // Only the first matching mode runs, in this order: card, price, mobile,
                    // vehicle, date, number. Each branch detaches this watcher before setText so
                    // that its own change does not call afterTextChanged again, puts the cursor at
                    // the end, then reattaches it.
                    if(isCreditCard){
                        // Any characters other than digits are dropped first, so separators
                        // already present are rebuilt from scratch: "1234-56" becomes "123456" and
                        // then "1234-56".
                        String str = keepNumbersOnly(s.toString());
                        String newCode = formatNumbersAsCode(str);

                        inputEt.removeTextChangedListener(this);
                        inputEt.setText(newCode);
                        inputEt.setSelection(newCode.length());
                        inputEt.addTextChangedListener(this);

                    }else

                    if (isPriceFormat) {
                        // Formatting starts once the comma-free value, as parsed by
                        // Utils.convertStingToInt, is over 100, or when commas are already present
                        // so that edits to a formatted number are regrouped; for example "1234" is
                        // shown again as "1,234" using en-IN grouping.
                        if (Utils.convertStingToInt(inputEt.getText().toString().trim().replaceAll(",","")) > 100 || inputEt.getText().toString().contains(",")) {
                            inputEt.removeTextChangedListener(this);
                            inputEt.setText(NumberFormat.getNumberInstance(new Locale("en", "IN")).
                                    format(Utils.convertStingToDouble(inputEt.getText().toString().trim().replaceAll(",","")))); //set formatted
                            inputEt.setSelection(inputEt.getText().length());
                            inputEt.addTextChangedListener(this);

                        }
                    }else if(isMobile){
                        // A sixth digit gets a dash before it: "987654" becomes "98765-4", so the
                        // 11-character limit from setIsMobile holds ten digits plus the dash.
                        if(inputEt.getText().toString().trim().length()==6 && Utils.convertStingToInt(inputEt.getText().toString().trim())>0){
                            inputEt.removeTextChangedListener(this);
                            inputEt.setText(inputEt.getText().toString().trim().substring(0,5)+"-"+inputEt.getText().toString().trim().substring(5,6));
                            inputEt.setSelection(inputEt.getText().length());
                            inputEt.addTextChangedListener(this);

                        }else if(inputEt.getText().toString().trim().endsWith("-")){
                            inputEt.removeTextChangedListener(this);
                            inputEt.setText(inputEt.getText().toString().trim().replace("-",""));
                            inputEt.setSelection(inputEt.getText().length());
                            inputEt.addTextChangedListener(this);
                        }

                    }else if(isVehicle){
                        // Put a space wherever the text switches between digits and letters.
                        inputEt.removeTextChangedListener(this);
                        String string = inputEt.getText().toString();
                        // Spaces are removed first so that earlier inserted spaces are not counted
                        // again; for example "MH12AB1234" becomes "MH 12 AB 1234". Any character
                        // that is not a digit counts as a letter, including "-".
                        string = string.replaceAll(" ", "");
                        String result = "";
                        boolean wasPrevDigit = false;
                        boolean wasPrevAlpha = false;
                        for(int i=0; i<string.length(); i++) {
                            if(Character.isDigit(string.charAt(i))) {
                                if(wasPrevAlpha) {
                                    result += " ";
                                }
                                wasPrevDigit = true;
                                wasPrevAlpha = false;
                            }
                            else {
                                if(wasPrevDigit) {
                                    result += " ";
                                }
                                wasPrevDigit = false;
                                wasPrevAlpha = true;
                            }
                            result += string.charAt(i);
                        }
                        String finalString = result.trim();
                        inputEt.setText(finalString);
                        inputEt.setSelection(inputEt.getText().length());
                        inputEt.addTextChangedListener(this);
                    }else if(isDate){
                        // Insert "-" after every two digits, at most two separators.
                        inputEt.removeTextChangedListener(this);
                        String string = inputEt.getText().toString();
                        string = string.replaceAll(" ", "");
                        string = string.replaceAll("-", "");

                        int len=0;
                        String result = "";
                        // Trace of "01022024": a dash is added before the third and fifth digits,
                        // giving "01-02-2024". Once result splits into three parts no more dashes
                        // are added, and "12" stays "12" because the dash is only added when a
                        // further digit arrives.
                        for(int i=0; i<string.length(); i++) {
                            if(len==2){
                                if(result.split("-").length<3 && string.length()>2){
                                    result+="-";

                                }
                                len =0;
                            }
                            len++;
                            result += string.charAt(i);
                        }
                        String finalString = result.trim();
                        inputEt.setText(finalString);
                        inputEt.setSelection(inputEt.getText().length());
                        inputEt.setSelection(inputEt.getText().length());
                        inputEt.addTextChangedListener(this);
                    }
                    else if(isNumber){
                        inputEt.removeTextChangedListener(this);
                        String text = inputEt.getText().toString();
                        // A single character is left alone. Longer text without a decimal point
                        // whose value is zero or below, such as "00", is replaced by "0".
                        if(text!=null && text.trim().length()>1){
                            if(Utils.convertStingToDouble(text)<=0 && !text.contains(".")){
                                inputEt.setText("0");
                            }
                        }
                        inputEt.setSelection(inputEt.getText().length());
                        inputEt.addTextChangedListener(this);
                    }
                    if (textChangeListener != null) {
                        // The listener receives getText, which has the mode separators removed,
                        // not the shown text.
                        textChangeListener.afterTextChanged(getText());
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        // This runs after the watcher is attached but before any mode setter can run, so initial
        // text updates the label and padding but gets no mode formatting.
        if(initialText!=null && initialText.trim().length()>0){
            inputEt.setText(initialText);
        }
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener is filled by the overridden setOnClickListener, so a click
                // listener set on this view reacts only to taps on the right icon.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        inputEt.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (editorActionListener != null) {
                    editorActionListener.onEditorAction(v, actionId, event);
                }
                // Returns true whatever the listener returns, so every editor action is reported
                // as handled.
                return true;
            }
        });
    }

    private String keepNumbersOnly(CharSequence s) {
        String string = s.toString();
        string = string.replaceAll("[^0-9]", "");
        return string;
    }

    /**
     * Does not set the disabled flag, so a later setErrorEnabled call can still replace this
     * background.
     */
    public void disableInput() {
        mainLayout.setBackgroundResource(R.color.screen_back_ground_color);
        inputEt.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue_grey));
        inputEt.setEnabled(false);
    }
    /**
     * Changes only colours and the disabled flag; the EditText itself stays editable either way.
     */
    public void enableLayout(boolean isEnable){
        if(isEnable){
            setEnabledColor();
        }else{
            setDisableColor();

        }
    }
    public CustomField getCustomFiled() {
        return customField;
    }

    public String getCustomFiledId() {
        return customFieldId;
    }
    /**
     * Removes the separators that the active mode inserts, so callers get "123456" from "1234-56"
     * in card mode or "MH12AB1234" from "MH 12 AB 1234" in vehicle mode. Any exception returns "".
     */
    public String getText() {
        try {
            if (isPriceFormat) {
                return inputEt.getText().toString().trim().replaceAll(",", "");
            }else if(isCreditCard){
                return inputEt.getText().toString().trim().replaceAll("-", "");

            }else if (isMobile) {
                return inputEt.getText().toString().trim().replaceAll("-", "");
            }else if (isVehicle) {
                return inputEt.getText().toString().trim().replaceAll(" ", "").replaceAll("-","");
            } else {
                return inputEt.getText().toString().trim();
            }
        } catch (Exception e) {
            return "";
        }

    }

    public void removeOnTextChangeInterface(){
        this.textChangeListener = null;
    }

    public void requestFocusM(){
        inputEt.requestFocus();
    }
    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }

    public void setCustomFiledId(String customFieldId) {
        this.customFieldId = customFieldId;
    }
    public void setDisableColor(){
        disabled = true;
        // Setting disabled first keeps the focus, click and error handlers from overwriting this
        // gray background.
        mainLayout.setBackgroundResource(R.drawable.disabel_edit_text_gray_colour);
        hintTv.setBackgroundColor(getResources().getColor(R.color.line_color));
    }
    public void setEditHinText(String hint) {
        if(hint!=null && hint.trim().length()>0) {
            inputEt.setHint(hint);
            keepHintWhenEmpty = true;
            // The label is shown at once and, with keepHintWhenEmpty set, stays visible while the
            // field is empty.
            hintTv.setVisibility(VISIBLE);
        }
    }

    public void setEnabledColor(){
        disabled = false;
        mainLayout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
        hintTv.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Shows the error line and red background, then fills in the message.
     */
    public void setError(@StringRes int resId) {
        setErrorEnabled(true);
        setError(getContext().getString(resId));
    }
    /**
     * Sets only the message; the error line stays hidden unless setErrorEnabled(true) is called.
     */
    public void setError(String s) {
        errorTv.setText(s);
    }

    public void setErrorEnabled(boolean isEnable) {
        if(isEnable){
            errorTv.setVisibility(VISIBLE);
            if(!disabled) {
                mainLayout.setBackgroundResource(R.drawable.edit_text_error_background);
            }
        }else{
            errorTv.setVisibility(GONE);
            if(!disabled) {
                mainLayout.setBackgroundResource(R.drawable.custom_edit_text_new_background);
            }
        }
    }



    public void setHinText(String hint) {
        if(hint!=null && hint.trim().length()>0) {
            hintTv.setText(hint);
            inputEt.setHint(hint);
        }
    }
    public void setHinText(@StringRes int hintId) {
        // 0 is never a valid resource id, so it is ignored instead of being passed on.
        if(hintId==0){
            return;
        }
        hintTv.setText(hintId);
        inputEt.setHint(hintId);
    }

    public void setISNumber() {
        isNumber = true;
    }
    public void setISvehicele() {
        isVehicle = true;
        // Replaces any hint taken from the attributes with the vehicle registration hint.
        inputEt.setHint(getResources().getString(R.string.truck_registration_no));
    }
    public void setIsCreditCard(){
        isCreditCard = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }
    public void setIsDate() {
        isDate = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
    }

    public void setIsDecimalPrice() {
        isPriceFormat = true;
        // Same mode as setIsPrice, but the key listener also accepts "." for decimals; the watcher
        // parses the value with Utils.convertStingToDouble.
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
    }

    public void setIsMobile() {
        isMobile = true;
        // Replaces any earlier filters, including a maxLength one from the attributes; 11 allows
        // ten digits plus the dash the watcher inserts.
        inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
    }

    public void setIsPrice() {
        isPriceFormat = true;
        inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
    }

    public void setMultiLineTrue() {
        inputEt.setSingleLine(false);
        inputEt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // Three fixed lines with scrolling inside; overrides the single-line input type set by
        // init.
        inputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputEt.setLines(3);
        inputEt.setMaxLines(3);
        inputEt.setVerticalScrollBarEnabled(true);
        inputEt.setMovementMethod(ScrollingMovementMethod.getInstance());
        inputEt.setScrollBarStyle(SCROLLBARS_INSIDE_INSET);

    }


    @Override
    public void setOnClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnEditorActionListener(OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    public void setOnTextChangeInterface(OnTextChangeInterface listener) {
        this.textChangeListener = listener;
    }

    public void setOptionalText(String optionalText) {
        if(optionalText!=null){
            optionalTv.setText(optionalText);
            optionalTv.setVisibility(VISIBLE);
        }else{
            optionalTv.setVisibility(GONE);
        }
    }

    public void setRightHint(String hinText) {
            leftHintTv.setText(hinText);
            leftHintTv.setVisibility(VISIBLE);
    }

    public void setStart(){
        // Uses the hint read from the attributes, not one set later through setHinText.
        hintTv.setText(hintText + " *");
        inputEt.setHint(hintText + " *");
    }
    public void setText(String text) {

        // Goes through the TextWatcher, so the active mode's formatting applies, the error line is
        // hidden and textChangeListener is called.
        inputEt.setText(text);
    }

    public void setTopHinText(String hint) {
        if(hint!=null && hint.trim().length()>0) {
            hintTv.setText(hint);
        }
    }

    public CustomEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
            // Attributes are read by position in the CustomDropDown styleable array, so each index
            // must match that styleable's declared order.
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomDropDown, 0, 0);
            try {
                // These assignments run after the field initializers, so they replace the defaults
                // before init reads them.
                insideLayout = a.getBoolean(7, false);
                initialText = a.getString(12);
                requiredAsterisk = a.getBoolean(6, false);
                hintText = a.getString(1);
                rightHintText = a.getString(3);
                optionalText = a.getString(9);
                hideIcon = a.getBoolean(2, false);
                iconDrawable = a.getDrawable(4);
                iconLeftDrawable = a.getDrawable(11);
                showOptional = a.getBoolean(8, false);
                maxLength = a.getInt(5, -1);
                // The default InputType.TYPE_CLASS_TEXT makes the field plain text unless the
                // layout says otherwise.
                inputType = a.getInt(0, InputType.TYPE_CLASS_TEXT);
            } finally {
                // Recycled in finally so the TypedArray is returned even when reading an attribute
                // throws.
                a.recycle();
            }
            init(context);
    }

    /**
     * Toggles only the error line; unlike the one-argument version it never changes the
     * background.
     */
    public void setErrorEnabled(boolean b, int grayedOutColor) {
        if (b) {
            errorTv.setVisibility(View.VISIBLE);
        } else {
            errorTv.setVisibility(View.GONE);
        }
    }
}
