/*
 * Bottom sheet for recording or editing one payment in a shop's ledger: an amount, a reason and a
 * date are entered and sent to the server. ButterKnife binds the views in onCreateView.
 * onViewCreated fills them from a passed ShopTransaction and wires the date picker, keyboard
 * actions, delete, close and save. Save checks the amount and reason, then createCustomer posts
 * them to the create or the update endpoint, depending on whether the transaction has an id. On a
 * 200 or 202 body status it logs an analytics event, tells the listener and dismisses. Validation
 * and server failures are logged through failedEvent.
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

public class FragmentAddPayment extends BottomSheetDialogFragment {

    /**
     * A null shopTransaction means a new payment, and one with an id is edited; shopId goes into
     * the endpoint path, and shop supplies the name, number and balance for the success event.
     */
    public FragmentAddPayment(ShopTransaction shopTransaction, AddShopTransactionInterface addShopTransactionInterface, String shopId, Shop shop) {
        this.addShopTransactionInterface = addShopTransactionInterface;
        this.shopTransaction = shopTransaction;
        this.shopId = shopId;
        this.shop = shop;
    }

    Context mContext;
    BaseActivity baseActivity;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Cleared by onDestroy, onDestroyView or onDismiss, whichever comes first; network callbacks
     * check it before touching views.
     */
    boolean isAlive = true;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.reason_et)
    CustomEditTextNew reasonEt;
    @BindView(R.id.amount_et)
    CustomEditTextNew amountEt;
    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;
    AddShopTransactionInterface addShopTransactionInterface;
    ShopTransaction shopTransaction;
    long currentTimeMillis;
    String shopId;
    ArrayList<String> stringList = new ArrayList<>();
    /**
     * Holds the payment date: it starts as now, moves to the transaction's date when editing, and
     * moves to the start of a picked day; its value in seconds is sent as "date".
     */
    Calendar calendar;
    /**
     * True while a save request is in flight; the Save click handler returns early while it is
     * set.
     */
    boolean isLoading = false;
    Shop shop;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * shop and payment were the ledger's, so the sheet closes; the ledger's button opens it again.
     */
    public FragmentAddPayment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (addShopTransactionInterface == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife then binds every @BindView
        // field to it, so those fields are usable only after this call.
        View contentView = View.inflate(getContext(), R.layout.fragment_add_shop_transaction_payment, null);
        ButterKnife.bind(this, contentView);
        mContext = getActivity();
        // The host must be a BaseActivity; the date picker is shown through its support fragment
        // manager.
        baseActivity = (BaseActivity) mContext;
        sharedPrefUtils = SharedPrefUtils.getInstance(mContext);

        return contentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isAlive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isAlive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Sizes the sheet to its content and sets the peek height to the measured height after layout.
     * It is also called from changeDoneButtonBackground and createCustomer, so the sheet
     * re-measures when error text or the progress bar changes the content's height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();

        ((View) view.getParent()).setBackgroundColor(
                getResources().getColor(android.R.color.transparent));

        // Posted so the measured height is read after layout rather than before it.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

            //Set the peek height
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        calendar = Calendar.getInstance();
        // A transaction without an id is treated as new for the title, the same test that picks
        // the create endpoint.
        if (this.shopTransaction == null || this.shopTransaction.getId() == null) {
            titleTv.setText(getResources().getString(R.string.payment));
        } else {
            titleTv.setText(getResources().getString(R.string.edit_payment));
        }

        progressBar.setVisibility(View.GONE);
        amountEt.setIsPrice();

        // Any passed transaction, even one without an id, shows the delete button and fills the
        // amount, date and reason fields.
        if (shopTransaction != null) {
            deleteButton.setVisibility(View.VISIBLE);
            amountEt.setText(Utils.getPriceWithSymboal("" + shopTransaction.getAmount()));
            // The transaction's date string is turned into milliseconds by
            // Utils.convertStingToLong before being put into calendar.
            calendar.setTimeInMillis(Utils.convertStingToLong(shopTransaction.getDate()));
            reasonEt.setText(shopTransaction.getDescription());
        }

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transaction is handed to the listener and the sheet closes; this sheet sends
                // no delete request itself.
                addShopTransactionInterface.ondelete(shopTransaction);

                dismiss();
            }
        });

        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection dateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar c) {
                        // The picked day is normalised by Utils.setCalenderToStart before it is
                        // stored, and the date field is refreshed from calendar, so the two stay
                        // in step.
                        calendar.setTimeInMillis(Utils.setCalenderToStart(c));
                        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                    }
                }, calendar, Calendar.getInstance(), null, false);
                dateSelection.show(baseActivity.getSupportFragmentManager(), dateSelection.getTag());
            }
        });


        amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                // Typing in a field clears that field's error from the last failed save.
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
                // Next moves focus from amount to reason and Done hides the keyboard; returning
                // true consumes the action, and false leaves other actions to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    reasonEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(mContext);
                    return true;
                }

                return false;
            }
        });

        reasonEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(mContext);
                    return true;
                }

                return false;
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading)
                    return;
                // The amount is checked first. Example: amount "250" with a blank reason shows the
                // reason error; amount "0" shows the amount error whatever the reason holds. Each
                // failure is logged with a null message.
                if (Utils.convertStingToFloat(amountEt.getText()) > 0) {
                    if (reasonEt.getText().trim().length() > 0) {
                        Utils.hideSoftKeyboard(mContext);
                        createCustomer();
                    } else {
                        failedEvent(null);
                        reasonEt.setErrorEnabled(true);
                        reasonEt.setError(mContext.getResources().getString(R.string.please_enter_reason));
                    }

                } else {
                    failedEvent(null);
                    amountEt.setErrorEnabled(true);
                    amountEt.setError(mContext.getResources().getString(R.string.please_enter_amount));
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


    /**
     * Logs "Shop Transaction Create Failed" with the typed amount and reason, plus the server
     * message when one is given; local validation passes null. JSON errors are swallowed so
     * logging never stops the flow.
     */
    private void failedEvent(String message) {
        try {
            JSONObject params = new JSONObject();
            params.put("amount", amountEt.getText());

            if (message != null)
                params.put("error_message", message);

            params.put("reason", reasonEt.getText());


            Utils.trackEvent(mContext, "Shop Transaction Create Failed", params, null, null, null);
        } catch (Exception ignored) {

        }
    }

    private void changeDoneButtonBackground() {

        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }


        // Re-measuring after each edit keeps the peek height matching the content when an error
        // line appears or disappears.
        scrollAllView();

    }

    private void createCustomer() {
        // Set before the request is built; each callback branch clears it again.
        isLoading = true;

        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();


            HashMap<String, Object> p = new HashMap<>();
            p.put("amount", amountEt.getText());
            p.put("description", reasonEt.getText());
            // The date is sent in whole seconds by integer division: 1,700,000,000,123 ms / 1000 =
            // 1,700,000,000.
            p.put("date", (calendar.getTimeInMillis() / 1000));

            Call<CustomerCreateResponse> call = null;
            // The same id test as the title: no transaction, or one without an id, creates a new
            // payment; otherwise the id is added to the update endpoint.
            if (shopTransaction == null || shopTransaction.getId() == null) {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_shop_transaction(p, shopId);
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_shop_transaction(p, shopId, shopTransaction.getId());
            }


            call.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(mContext, true, true, "", "") {
                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isLoading = false;

                    if (isAlive)
                        progressBar.setVisibility(View.GONE);
                }


                @Override
                protected void onSuccessStatus200Null() {
                    isLoading = false;

                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isLoading = false;

                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CustomerCreateResponse o) {
                    isLoading = false;

                    if (isAlive) {

                        try {
                            progressBar.setVisibility(View.GONE);

                            // Only a body code of 200 or 202 counts as success; any other code
                            // shows the server's message as a toast, logs it through failedEvent
                            // and keeps the sheet open.
                            if (o.getStatus().getCode() == 200 || o.getStatus().getCode() == 202) {

                                try {
                                    JSONObject params = new JSONObject();
                                    params.put("shop_id", shopId);
                                    params.put("name", shop.getName());
                                    params.put("contact_number", shop.getNumber());
                                    params.put("balance", shop.getBalance());
                                    params.put("reason", reasonEt.getText());
                                    params.put("amount", amountEt.getText());

                                    // The event name depends only on whether a transaction was
                                    // passed, not on whether it has an id.
                                    if (shopTransaction == null) {
                                        Utils.trackEvent(context, "Single Shop payment created", params, null, null, null);
                                    } else {
                                        Utils.trackEvent(context, "Single Shop payment update", params, null, null, null);
                                    }
                                } catch (Exception e) {

                                }

                                // The listener gets null, so it can only treat this as a signal to
                                // reload; the sheet then closes if it is still shown and alive.
                                addShopTransactionInterface.onSelect(null);
                                if (isVisible() && isAlive)
                                    dismiss();

                            } else {
                                BaseUtitlity.showToast(context, o.getStatus().getMessage());
                                failedEvent(o.getStatus().getMessage());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

            });

        } catch (Exception ignored) {

        }
    }


    /**
     * Both conditions must hold: an amount that parses above zero, and a reason that is not blank
     * after trimming.
     */
    private boolean checkDoneButton() {
        return (Utils.convertStingToFloat(amountEt.getText()) > 0)
                && (reasonEt.getText().trim().length() > 0);

    }
}
