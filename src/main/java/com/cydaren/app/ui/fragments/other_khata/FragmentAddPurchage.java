/*
 * Shows a bottom sheet where the user enters an amount, a reason and a date for a shop purchase,
 * then creates or updates that purchase on the server. onViewCreated fills the fields, from an
 * existing transaction when editing, and wires the listeners. The save button validates the input,
 * and createCustomer posts the data with a leading minus on the amount. The network callbacks
 * share two flags with the lifecycle methods: loading blocks a second request until a callback
 * clears it, and alive, cleared on destroy or dismiss, keeps callbacks from touching views that
 * are gone. On success the caller's listener is notified and the sheet closes.
 */
package com.cydaren.app.ui.fragments.other_khata;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.ShopTransaction;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.interfaces.AddShopTransactionInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The host activity must be a BaseActivity, because onCreateView casts getActivity() to it.
 */
public class FragmentAddPurchage extends BottomSheetDialogFragment {

    BaseActivity activity;
    Context context;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.amount_et)
    CustomEditTextNew amountEt;

    @BindView(R.id.reason_et)
    CustomEditTextNew reasonEt;

    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;

    SharedPrefUtils prefUtils;

    AddShopTransactionInterface listener;
    /**
     * Null for a new purchase. When it is set, the fields and a delete button are filled from it,
     * but the save becomes an update only if it also has an id.
     */
    ShopTransaction transaction;
    String shopId;
    long startTime;
    Shop shop;
    /**
     * Cleared by onDestroy, onDestroyView and onDismiss. The network callbacks check it before
     * touching any view.
     */
    boolean alive = true;
    boolean isDirty = false;
    /**
     * Holds the chosen date. It is created in onViewCreated, so anything that reads it must run
     * after that.
     */
    Calendar calendar;
    ArrayList<String> list = new ArrayList<>();
    /**
     * True while a save request is in flight.
     */
    boolean loading = false;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * shop and purchase were the ledger's, so the sheet closes; the ledger's button opens it again.
     */
    public FragmentAddPurchage() {
    }

    /**
     * The listener and shop are used without null checks on success, so callers of this
     * constructor must supply them; the no-argument constructor leaves them null, and the sheet
     * closes in onCreate.
     */
    public FragmentAddPurchage(ShopTransaction transaction, AddShopTransactionInterface listener, String shopId, Shop shop) {
        this.listener = listener;
        this.transaction = transaction;
        this.shopId = shopId;
        this.shop = shop;

    }

    private void changeDoneButtonBackground() {

        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        // Re-measures the sheet after each edit to the amount or reason, so its peek height
        // follows the content's current height.
        scrollAllView();

    }

    /**
     * True only for an amount above zero and a reason with non-blank text. For example, an amount
     * of "0" or a reason of "   " gives false.
     */
    private boolean checkDoneButton() {
        return Utils.convertStingToFloat(amountEt.getText()) > 0 && reasonEt.getText().trim().length() > 0;
    }

    private void createCustomer() {
        // Drops repeated taps while a request is pending. Every callback below resets loading,
        // whatever the outcome.
        if (loading)
            return;
        loading = true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();

            HashMap<String, Object> data = new HashMap<>();
            // Purchases are sent as negative amounts: an entered "250" goes out as "-250".
            data.put("amount", "-" + amountEt.getText());
            data.put("description", reasonEt.getText());
            // The date is sent in whole seconds. For example, 1700000000123 ms becomes 1700000000.
            data.put("date", calendar.getTimeInMillis() / 1000);
            Call<CustomerCreateResponse> call;
            // An update needs both a transaction and its id. A transaction without an id is posted
            // as a new one.
            if (transaction != null && transaction.getId() != null) {
                call = RetrofitWebConnector.getConnector(prefUtils).update_shop_transaction(data, shopId, transaction.getId());
            } else {
                call = RetrofitWebConnector.getConnector(prefUtils).create_shop_transaction(data, shopId);
            }
            call.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(context, true, true, "", "") {
                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable throwable) {
                    super.onFailure(call, throwable);
                    loading = false;
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading = false;
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    loading = false;
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CustomerCreateResponse response) {
                    loading = false;
                    if (alive) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // Only status codes 200 and 202 in the response body count as success.
                            // Any other code shows the body's message and logs a failed event.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                try {
                                    JSONObject hashMap = new JSONObject();
                                    hashMap.put("shop_id", shopId);
                                    hashMap.put("name", shop.getName());
                                    hashMap.put("contact_number", shop.getNumber());
                                    hashMap.put("balance", shop.getBalance());
                                    hashMap.put("reason", reasonEt.getText());
                                    hashMap.put("amount", amountEt.getText());
                                    // Only edits send this event; a newly created purchase sends
                                    // none.
                                    if (transaction != null) {
                                        Utils.trackEvent(context, "Single Shop credit updated ",hashMap,null,null,null);
                                    }
                                } catch (Exception e) {
                                }
                                // The flag is stored before the listener is called, so it is
                                // already set by the time the listener runs.
                                prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                                listener.onSelect(null);
                                // The sheet may have been closed or destroyed while the request
                                // ran, so it is dismissed only if it is still shown and alive.
                                if (isVisible() && alive) {
                                    dismiss();
                                }
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                failedEvent(response.getStatus().getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                }

            });

        } catch (Exception e) {
        }

    }

    /**
     * Sends an analytics event for a rejected save. Any error while building or sending it is
     * swallowed, so it cannot interrupt the form. A null message, as passed for local validation
     * failures, leaves out error_message.
     */
    private void failedEvent(String message) {
        try {
            JSONObject hashMap = new JSONObject();
            hashMap.put("amount", amountEt.getText());
            if (message != null) {
                hashMap.put("error_message", message);
            }
            hashMap.put("reason", reasonEt.getText());
            Utils.trackEvent(context, "Shop Transaction Create Failed", hashMap,null,null,null);
        } catch (Exception ignore) {
        }
    }

    private void scrollAllView() {
        // Needs both the dialog and the fragment's view. It can therefore run only once the sheet
        // is shown, as it does from onStart and from later edits.
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
        // design_bottom_sheet is the container the bottom sheet dialog places the content in. Its
        // height is set to wrap that content.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = ((View) view.getParent());
        // Makes the container behind the inflated view transparent.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight holds the real height. Using that
        // height as the peek height opens the sheet at its full content height instead of partly
        // collapsed.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
        // Closing here, before any view exists, keeps the null listener from being reached by the
        // save or delete handlers.
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_add_shop_transaction_purchage, null);
        // ButterKnife fills the @BindView fields from this view, so they can be used from
        // onViewCreated onward.
        ButterKnife.bind(this, view);
        context = getActivity();
        // Throws ClassCastException if the host is not a BaseActivity. Its fragment manager is
        // later used to show the date picker.
        activity = (BaseActivity) context;
        prefUtils = SharedPrefUtils.getInstance(context);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        alive = false;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        alive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        alive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startTime = Calendar.getInstance().getTimeInMillis();
        calendar = Calendar.getInstance();

        // The title says edit only when the transaction has an id, which matches the update check
        // in createCustomer.
        if (transaction != null && transaction.getId() != null) {
            titleTv.setText(getResources().getString(R.string.edit_credit));
        } else {
            titleTv.setText(getResources().getString(R.string.credit));
        }
        progressBar.setVisibility(View.GONE);

        amountEt.setIsPrice();

        // Any transaction passed in gets the delete button and fills the fields, even one without
        // an id.
        if (transaction != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener carries out the delete; this sheet only closes.
                    listener.ondelete(transaction);
                    dismiss();
                }
            });
            deleteButton.setVisibility(View.VISIBLE);
            // Stored purchase amounts carry a minus sign, which is stripped for display and added
            // back on save. For example, "-250" is shown as getPriceWithSymboal of "250".
            amountEt.setText(Utils.getPriceWithSymboal(transaction.getAmount().trim().replaceAll("-", "") + ""));

            // The stored date string is parsed with convertStingToLong and used directly as the
            // calendar time in milliseconds. Without a transaction, the calendar keeps the current
            // time.
            calendar.setTimeInMillis(Utils.convertStingToLong(transaction.getDate()));
            reasonEt.setText(transaction.getDescription());
        }

        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection dialog = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calender1) {
                        // The picked day is normalised with setCalenderToStart before it replaces
                        // the held date. The field's text is then refreshed from the held date.
                        calendar.setTimeInMillis(Utils.setCalenderToStart(calender1));
                        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                    }
                }, calendar, Calendar.getInstance(), null, false);
                dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
            }
        });

        amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                // Typing clears any error shown on this field.
                amountEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        reasonEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                reasonEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        amountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next moves focus from amount to reason. Done, from either field, only hides the
                // keyboard and does not save.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    reasonEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });
        reasonEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is checked first, so when both fields are empty only the amount error
                // shows. Each rejected tap still logs a failed event with no message.
                if (Utils.convertStingToFloat(amountEt.getText()) > 0) {
                    if (reasonEt.getText().trim().length() > 0) {
                        Utils.hideSoftKeyboard(context);
                        createCustomer();
                    } else {
                        failedEvent(null);
                        reasonEt.setErrorEnabled(true);
                        reasonEt.setError(context.getResources().getString(R.string.please_enter_reason));
                    }
                } else {
                    failedEvent(null);
                    amountEt.setErrorEnabled(true);
                    amountEt.setError(context.getResources().getString(R.string.please_enter_amount));
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }

    }

}
