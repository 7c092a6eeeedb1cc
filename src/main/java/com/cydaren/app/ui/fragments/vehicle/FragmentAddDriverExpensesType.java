/*
 * Bottom sheet that asks for a name, creates a custom expense type on the server, hands the
 * created type to the caller's listener and closes. The endpoint depends on expenseCategory and
 * isOtherExpense: "office_expenses" (in any letter case) uses the office endpoint, and otherwise
 * isOtherExpense picks the custom or maintenance endpoint. When showTypeSelection is set, a radio
 * group shows and its choice replaces isOtherExpense at save time. Title and hint text follow the
 * same choices. Caller data arrives only through the five-argument constructor, and isActive stops
 * network callbacks from touching views after onDestroy.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralExpenseTypeResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

@SuppressWarnings("FieldCanBeLocal")
public class FragmentAddDriverExpensesType extends BottomSheetDialogFragment {
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.driver_and_other_rb)
    MaterialRadioButton driverAndOtherRb;
    @BindView(R.id.maintenance_rb)
    MaterialRadioButton maintenanceRb;
    @BindView(R.id.type_group)
    RadioGroup typeGroup;
    /**
     * Set from getActivity in onCreateView; null before that.
     */
    Context context;
    /**
     * Cleared in onDestroy; every network callback checks it before touching views.
     */
    boolean isActive = true;
    /**
     * Picks between the custom and maintenance endpoints and sets the parent type tagged on the
     * result; the radio group can overwrite it at save.
     */
    boolean isOtherExpense = false;
    ExpensesType expenseType;
    AddDriverExpensesInterFace selectListener;
    BaseActivity activity;
    SharedPrefUtils prefUtils;
    /**
     * Shows the radio group and overrides the title and hint set earlier in onViewCreated.
     */
    boolean showTypeSelection;
    /**
     * Compared case-insensitively with "office_expenses"; null counts as not office.
     */
    String expenseCategory;

    public FragmentAddDriverExpensesType() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Put back by Android after a recreate without the caller's listener: close, and the
        // caller's Add opens the sheet again.
        if (selectListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragmnet_add_product, null);
        // Binds the @BindView fields, which must happen before onViewCreated uses any of them.
        ButterKnife.bind(this, view);
        context = getActivity();
        prefUtils = SharedPrefUtils.getInstance(context);
        // The host activity must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, when getDialog and getView are both non-null, as scrollAllView needs.
        scrollAllView();
    }


    /**
     * Both branches enable the button and only the tint differs, so Save stays tappable with an
     * empty name and its click handler shows the error.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    private boolean checkDoneButton() {
        // Whitespace counts as empty: "  " trims to length 0 and returns false.
        return nameEt.getText().trim().length() > 0;
    }

    private void displayErrors() {
        // Only sets the error; nothing in this method clears it once the name is filled.
        if (nameEt.getText().trim().length() <= 0) {
            nameEt.setErrorEnabled(true);
            nameEt.setError(context.getResources().getString(R.string.expenses_name_error));
        }

        scrollAllView();
    }

    private void scrollAllView() {
        Dialog dialog = getDialog();
        // Not cancelable, so neither an outside touch nor back closes the sheet by itself; the key
        // listener below handles back by dismissing and consuming the key.
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Finds the sheet container by its design_bottom_sheet id so its height can be set to wrap
        // the content.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        // The content view's parent is made transparent, so only the content's own background
        // shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight is real; a peek height equal to
        // the content height opens the sheet at full size.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params2.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until createProduct starts a request.
        progressBar.setVisibility(View.GONE);

        // Analytics is wrapped and any exception is dropped, so tracking cannot stop the sheet
        // from opening.
        try {
            JSONObject jsonObject = new JSONObject();
            Utils.trackEvent(context, "Single Trip LR Material Create Initiated", jsonObject, null, null, null);
        } catch (Exception e) {
        }

        // Order decides the title: office first, then other, then purchase type. For example,
        // "Office_Expenses" with isOtherExpense true gets the custom-expense title.
        if (expenseCategory != null
                && expenseCategory.equalsIgnoreCase("office_expenses")) {
            titleTv.setText(context.getResources().getString(R.string.custom_expense));
        } else if (isOtherExpense) {
            titleTv.setText(context.getResources().getString(R.string.add_other_expense_category));
        } else {
            titleTv.setText(context.getResources().getString(R.string.add_expense_purchase_type));
        }

        if (expenseCategory != null
                && expenseCategory.equalsIgnoreCase("office_expenses")) {
            nameEt.setHinText("Expense Name");
        } else if (isOtherExpense) {
            nameEt.setHinText("Expense Name");
        } else {
            nameEt.setHinText("Expense / Purchase Name");
        }


        // Runs after the blocks above, so it replaces both the title and the hint they set.
        if (showTypeSelection) {
            titleTv.setText(context.getResources().getString(R.string.custom_expense));
            typeGroup.setVisibility(View.VISIBLE);
            nameEt.setHinText("Expense");
        }

        // A cancel event is tracked only for the type-selection sheet or the office sheet; the
        // sheet closes in every case.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showTypeSelection) {
                    Utils.trackEvent(context, "Add Custom Truck Expense cancelled", null, null, null, null);

                } else {
                    if (expenseCategory != null
                            && expenseCategory.equalsIgnoreCase("office_expenses")) {
                        Utils.trackEvent(context, "Add Custom Office Expense cancelled", null, null, null, null);
                    }
                }
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkDoneButton()) {

                    if (showTypeSelection) {
                        // The radio choice is read only at save, overwriting whatever
                        // isOtherExpense the constructor set.
                        if (maintenanceRb.isChecked()) {
                            isOtherExpense = false;
                        } else {
                            isOtherExpense = true;
                        }
                    }
                    createProduct();
                } else {
                    displayErrors();
                }
            }
        });
        // Done on the keyboard only hides it; it does not submit.
        nameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftKeyboard(nameEt.inputEt, context);
                return true;
            }
            return false;
        });
        // Re-tints Save on each text change; the call at the end sets the tint for the starting
        // text.
        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String textChanged) {
                changeDoneButtonBackground();
            }
        });
        changeDoneButtonBackground();
    }

    private void createProduct() {
        try {
            // Shown here; each callback path below hides it again if the fragment is still active.
            progressBar.setVisibility(View.VISIBLE);

            HashMap<String, Object> requestData = new HashMap<>();
            // "expense_type" is always sent; the office request also carries the same name under
            // "expenseType".
            requestData.put("expense_type", nameEt.getText().trim());

            Call<GeneralExpenseTypeResponse> call;
            if (expenseCategory != null
                    && expenseCategory.equalsIgnoreCase("office_expenses")) {
                requestData.put("expenseType", nameEt.getText().trim());
                call = RetrofitWebConnector.getConnector(prefUtils).office_custom_expense_type_add(requestData);
            } else {
                // isOtherExpense true uses the custom endpoint, false the maintenance endpoint.
                call = isOtherExpense ?
                        RetrofitWebConnector.getConnector(prefUtils).custom_expense_type_add(requestData) :
                        RetrofitWebConnector.getConnector(prefUtils).maintenance_book_add_expenses(requestData);
            }

            call.enqueue(new RetroCustumCallBack<GeneralExpenseTypeResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<GeneralExpenseTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // An empty body only hides the progress bar; the sheet stays open with no
                    // message.
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(GeneralExpenseTypeResponse response) {

                    if (isActive) {
                        // The status code inside the body decides success: 200 or 202 goes on, and
                        // anything else shows the server's message as a toast.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            // A success code with a null response also only hides the progress
                            // bar.
                            if (response.getResponse() != null) {
                                // The parent type is tagged only for non-office categories:
                                // "other" when isOtherExpense is true, otherwise "maintenance".
                                if (expenseCategory == null
                                        || !expenseCategory.equalsIgnoreCase("office_expenses")) {
                                    if (isOtherExpense) {
                                        response.getResponse().setExpenseParentType("other");
                                    } else {
                                        response.getResponse().setExpenseParentType("maintenance");
                                    }
                                }

                                // The listener is called before closing, and it is non-null here
                                // because onCreate dismisses the sheet when it is null.
                                // dismissAllowingStateLoss avoids an exception if state is already
                                // saved.
                                selectListener.onSelect(response.getResponse());
                                dismissAllowingStateLoss();
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from building or enqueuing the request are caught here and go no further.
            String message = e.getMessage();
        }
    }

    /**
     * Used when the sheet is shown in code; the framework recreating the fragment uses the empty
     * constructor, which leaves these fields at their defaults, and the sheet then closes.
     */
    public FragmentAddDriverExpensesType(ExpensesType type, AddDriverExpensesInterFace selectListener,
                                         boolean isOtherExpense, boolean showTypeSelection, String expenseCategory) {
        this.expenseType = type;
        this.selectListener = selectListener;
        this.isOtherExpense = isOtherExpense;
        this.showTypeSelection = showTypeSelection;
        this.expenseCategory = expenseCategory;
    }
}
