/*
 * Bottom sheet for entering a new card, or editing a prefilled one, before a payment. Each edit to
 * the number, holder, CVV or expiry field re-runs checkValidation and recolours the Save button.
 * The CVV field shows only asterisks while the real digits build up in the cvv field, and the
 * expiry field inserts its own slash. Tapping Save with valid input asks the server for the card
 * type from the number's first six characters and compares it with whether the chosen payment
 * method is debit. It then hands the filled PaymentMethod to the listener, asking the user first
 * when the two differ; none of this is wired unless the four-argument constructor supplied a
 * listener.
 */
package com.cydaren.app.ui.fragments.pg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.CreditCard;
import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.datamodels.reponse.GetCardTypeResponse;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.interfaces.PaymentMethodInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.CreditCardValidation;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddNewCcBinding;

import retrofit2.Call;

public class FragmentAddNewCC extends BottomSheetDialogFragment {


    Context context;
    BaseActivity activity;


    FragmentAddNewCcBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Cleared in onDismiss so that a card-type response arriving after the sheet closed is ignored
     * instead of touching a binding that onDestroyView has set to null.
     */
    boolean isActive = true;
    /**
     * Holds the real CVV digits. The field itself holds only asterisks, so validation and the
     * saved card read this value instead of the view text.
     */
    String cvv = "";
    PaymentMethodInterface paymentListener;
    PaymentMethod paymentMethod;
    /**
     * Base amount as text, parsed in onViewCreated to price the Pay button.
     */
    String amount;
    /**
     * Length of the expiry text after the previous edit, used to tell typing from deleting around
     * the slash.
     */
    int previousLength = 0;
    /**
     * Card used to prefill the fields; null gives an empty form.
     */
    CreditCard creditCard;

    /**
     * Leaves the listener, payment method, amount and card null, and with no listener
     * onViewCreated wires nothing.
     */
    public FragmentAddNewCC() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddNewCcBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding must not outlive the view; later callbacks check isActive before using it.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }


    /**
     * Save stays enabled in both branches and only its tint changes, so a tap on an invalid form
     * still reaches displayErrors through the click handler.
     */
    private void changeDoneButtonBackground() {
        if (checkValidation()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            // While typing, only the card-number error is shown; the other fields wait for Save.
            displayRunTimeErrors();
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * True only when all four checks pass: the number with spaces removed, the stored cvv (not the
     * masked text) checked together with that number, the expiry text, and a holder name that is
     * not blank.
     */
    private boolean checkValidation() {
        if (CreditCardValidation.isValidCardNumber(binding.cardNumber.getText().toString().replaceAll(" ", ""))
                && CreditCardValidation.isValidCvv(binding.cardNumber.getText().toString().replaceAll(" ", ""), cvv)
                && CreditCardValidation.isValidExpirationDate(binding.validEt.getText().toString())
                && binding.cardHolderName.getText().trim().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called on a failed Save. It sets or clears the error on each of the four fields on its own,
     * so every invalid field is flagged at once.
     */
    private void displayErrors() {

        if (!CreditCardValidation.isValidCardNumber(binding.cardNumber.getText().toString().replaceAll(" ", ""))) {
            binding.cardNumber.setErrorEnabled(true);
            binding.cardNumber.setError(context.getResources().getString(R.string.enter_valid_card_number));
        } else {
            binding.cardNumber.setErrorEnabled(false);
        }

        if (!CreditCardValidation.isValidCvv(binding.cardNumber.getText().toString().replaceAll(" ", ""), cvv)) {
            binding.cvvEt.setErrorEnabled(true);
            binding.cvvEt.setError(context.getResources().getString(R.string.enter_valid_cvv));
        } else {
            binding.cvvEt.setErrorEnabled(false);
        }


        if (!CreditCardValidation.isValidExpirationDate(binding.validEt.getText().toString())) {
            binding.validEt.setErrorEnabled(true);
            binding.validEt.setError(context.getResources().getString(R.string.enter_valid_date));
        } else {
            binding.validEt.setErrorEnabled(false);
        }


        if (binding.cardHolderName.getText().toString().trim().length() <= 0) {
            binding.cardHolderName.setErrorEnabled(true);
            binding.cardHolderName.setError(context.getResources().getString(R.string.enter_name));
        } else {
            binding.cardHolderName.setErrorEnabled(false);
        }

    }


    /**
     * While typing, a bad number is flagged only once the trimmed text is longer than 12
     * characters, so a partly typed number shows no error. A valid number clears the error.
     */
    private void displayRunTimeErrors() {

        if (!CreditCardValidation.isValidCardNumber(binding.cardNumber.getText().toString().replaceAll(" ", ""))) {
            if (binding.cardNumber.getText().toString().trim().length() > 12) {
                binding.cardNumber.setErrorEnabled(true);
                binding.cardNumber.setError(context.getResources().getString(R.string.enter_valid_card_number));
            }
        } else {
            binding.cardNumber.setErrorEnabled(false);
        }

    }

    /**
     * Only called from Save after checkValidation passed. It sends the first six characters of the
     * number field as typed. On a 200 body status it builds the CreditCard from the fields and
     * stores it on the payment method before deciding how to hand it back.
     */
    private void getCardType() {
        Call<GetCardTypeResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).payment_card_type(binding.cardNumber.getText().substring(0, 6));

        if(call!=null) {
            call.enqueue(new RetroCustumCallBack<GetCardTypeResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetCardTypeResponse response) {
                    if (isActive) {
                        if (response.getStatus().getCode() == 200) {
                            CreditCard creditCard = new CreditCard();
                            creditCard.setCardNumber(binding.cardNumber.getText().toString());
                            creditCard.setCardHoldrName(binding.cardHolderName.getText().toString());
                            creditCard.setCvv(cvv);
                            // The expiry text is MM/YY. The part before the slash becomes the
                            // month, and the part after gets a 20 prefix, so the year is stored as
                            // 20YY.
                            creditCard.setMonth(binding.validEt.getText().toString().split("/")[0]);
                            creditCard.setYear("20" + binding.validEt.getText().toString().split("/")[1]);
                            paymentMethod.setCreditCard(creditCard);
                            // When the server's type (compared ignoring case) agrees with the
                            // method's debit flag, the card is accepted as is and onSelect gets
                            // false.
                            if (paymentMethod.getCreditCardDetails().isDebitCard() && response.getResponse().getCardType().equalsIgnoreCase("debit")) {
                                paymentListener.onSelect(paymentMethod, false);
                                dismiss();
                            } else if (!paymentMethod.getCreditCardDetails().isDebitCard() && response.getResponse().getCardType().equalsIgnoreCase("credit")) {
                                paymentListener.onSelect(paymentMethod, false);
                                dismiss();

                            } else {
                                // On a mismatch the dialog wording follows the server's type, and
                                // any type other than debit gets the credit wording.
                                String title = "";
                                String des = "";
                                if (response.getResponse().getCardType().equalsIgnoreCase("debit")) {
                                    title = "You have entered a Debit Card number";
                                    des = "Do you want to use Debit Card for this payment?";
                                } else {
                                    title = "You have entered a Credit Card number";
                                    des = "Do you want to use Credit Card for this payment?";
                                }
                                Utils.showCustomDialog(context, title, des, context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.yes),
                                        new CustomDialoInterface() {
                                            @Override
                                            public void clickonButton(boolean isClick) {
                                                // On yes the sheet is dismissed first and the
                                                // listener then gets true instead of false; cancel
                                                // leaves the sheet open.
                                                if (isClick) {
                                                    dismiss();
                                                    paymentListener.onSelect(paymentMethod, true);
                                                }
                                            }
                                        });
                            }

                        } else {
                            // A non-200 code inside the body shows its message and passes the
                            // status to Utils.onSuccessCode.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<GetCardTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String errorMsg) {
                    super.onSuccessStatusNon200(statusCode, errorMsg);
                }
            });
        }


    }

    /**
     * Runs on every onStart, once the dialog and view exist. It makes the bottom-sheet container
     * wrap its content, clears the container's background and keeps the keyboard shown.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = height;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The measured height is known only after layout, so the peek height is set in a posted
        // task. Peeking at the full content height opens the sheet with all of it visible.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent1.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });

    }

    /**
     * The caller's objects are kept only in fields, not in arguments, so they are lost if the
     * system recreates the fragment through the empty constructor.
     */
    public FragmentAddNewCC(PaymentMethodInterface paymentListener, PaymentMethod paymentMethod, String amount, CreditCard creditCard) {
        this.paymentListener = paymentListener;
        this.paymentMethod = paymentMethod;
        this.amount = amount;
        this.creditCard = creditCard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the sheet theme before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The cast requires the host activity to be a BaseActivity.
        activity = (BaseActivity) context;
        sharedPrefUtils=SharedPrefUtils.getInstance(context);

        if(paymentListener!=null){
            // Debit methods get the debit title; other methods keep the layout's title.
            if (paymentMethod.getCreditCardDetails().isDebitCard()) {
                binding.titleTv.setText(context.getResources().getString(R.string.add_debit_card));
            }

            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkValidation()) {

                        // Hides the keyboard before the network call starts.
                        Utils.hideSoftKeyboard(binding.cardHolderName.inputEt, activity);
                        getCardType();

                    } else {
                        displayErrors();
                    }
                }
            });


            binding.validEt.setEditHinText("MM/YY");
            binding.cvvEt.setEditHinText("Eg: 723");


            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Each edit clears that field's shown error before the whole form is revalidated.
            binding.cardNumber.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String s) {
                    binding.cardNumber.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }

            });


            binding.cardHolderName.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String s) {
                    binding.cardHolderName.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            });

            // The real CVV is kept in the field while the input only shows asterisks
            binding.cvvEt.setOnTextChangeInterface(new OnTextChangeInterface() {

                @Override
                public void afterTextChanged(String s) {

                    binding.cvvEt.setErrorEnabled(false);
                    // The listener is detached while the field is rewritten, because setText would
                    // otherwise run this callback again; it is re-added at the end.
                    binding.cvvEt.removeOnTextChangeInterface();

                    // The visible text got shorter, meaning a deletion, so the real digits are
                    // cut back to the visible length.
                    if (cvv.trim().length() > binding.cvvEt.getText().trim().length()) {
                        cvv = cvv.substring(0, binding.cvvEt.getText().trim().length());
                    } else {
                        // Typed digits are the visible text without asterisks, appended to what is
                        // stored. For example, cvv 72 with field **3 becomes cvv 723, shown as
                        // ***. Four or more stored digits show four asterisks.
                        cvv = cvv + binding.cvvEt.getText().replaceAll("\\*", "");

                        if (cvv.length() == 1) {
                            binding.cvvEt.setText("*");
                        } else if (cvv.length() == 2) {
                            binding.cvvEt.setText("**");
                        } else if (cvv.length() == 3) {
                            binding.cvvEt.setText("***");
                        } else if (cvv.length() == 4) {
                            binding.cvvEt.setText("****");
                        } else {
                            binding.cvvEt.setText("****");
                        }
                        // Keeps the cursor after the last asterisk so the next digit lands at the
                        // end.
                        binding.cvvEt.inputEt.setSelection(binding.cvvEt.inputEt.getText().toString().length());
                    }


                    binding.cvvEt.setOnTextChangeInterface(this);
                    changeDoneButtonBackground();

                }
            });

            // The label is the amount plus the card charge rounded up. For example, 199 at 1.5
            // percent adds ceil(2.985) = 3, so Pay shows the formatted price of 202.0. Debit and
            // credit methods each use their own percentage.
            if (paymentMethod.getCreditCardDetails().isDebitCard()) {
                binding.btnSave.setText("Pay " + Utils.getPrice("" + (Utils.convertStingToDouble(amount) + Math.ceil(Utils.convertStingToDouble(amount) * paymentMethod.getCreditCardDetails().getDebitCardChargesActualPerc() / 100.0f)), context));
            } else {
                binding.btnSave.setText("Pay " + Utils.getPrice("" + (Utils.convertStingToDouble(amount) + Math.ceil(Utils.convertStingToDouble(amount) * paymentMethod.getCreditCardDetails().getCreditCardChargesActualPerc() / 100.0f)), context));
            }


            // Formats the expiry input as MM/YY
            binding.validEt.setOnTextChangeInterface(new OnTextChangeInterface() {

                @Override
                public void afterTextChanged(String s) {

                    binding.validEt.setErrorEnabled(false);
                    // Detached while the text is rewritten, for the same reason as the CVV
                    // listener.
                    binding.validEt.removeOnTextChangeInterface();

                    // Reaching two characters by typing adds the slash and caps months above 12:
                    // 08 becomes 08/ and 15 becomes 12/. Reaching two by deleting the slash from
                    // MM/ (previous length above 2) also drops the second digit, so 08/ leaves 0.
                    if (binding.validEt.inputEt.getText().toString().length() == 2) {
                        if (previousLength > 2)
                            binding.validEt.inputEt.setText("" + binding.validEt.inputEt.getText().toString().charAt(0));
                        else {
                            if (Utils.convertStingToInt(binding.validEt.inputEt.getText().toString()) > 12) {
                                binding.validEt.inputEt.setText("12/");
                            } else {
                                binding.validEt.inputEt.setText(binding.validEt.inputEt.getText() + "/");
                            }

                        }
                        binding.validEt.inputEt.setSelection(binding.validEt.inputEt.getText().toString().length());
                    } else if (binding.validEt.inputEt.getText().toString().endsWith("/") && previousLength < binding.validEt.inputEt.getText().toString().length()) {
                        binding.validEt.inputEt.setText(binding.validEt.inputEt.getText().toString().substring(0, binding.validEt.inputEt.getText().toString().length() - 2));
                        binding.validEt.inputEt.setSelection(binding.validEt.inputEt.getText().toString().length());
                    }
                    // Recorded after any rewrite so the next edit compares against what is now
                    // shown.
                    previousLength = binding.validEt.getText().length();


                    binding.validEt.setOnTextChangeInterface(this);
                    changeDoneButtonBackground();

                }
            });

            binding.cardNumber.setIsCreditCard();


            // The prefill runs after every listener is set, so any text-change callbacks these
            // calls raise go through the CVV masking and expiry formatting above. replaceFirst
            // strips the 20 added on save, turning 20YY back into YY.
            if(creditCard!=null){
                binding.cardNumber.setText(creditCard.getCardNumber());
                binding.cardHolderName.setText(creditCard.getCardHoldrName());
                binding.cvvEt.setText(creditCard.getCvv());
                binding.validEt.setText(creditCard.getMonth()+"/"+creditCard.getYear().replaceFirst("20",""));
            }


            // Sets the first button tint for the empty or prefilled form.
            changeDoneButtonBackground();
        }

    }

}
