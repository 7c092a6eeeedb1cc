package com.cydaren.app.ui.fragments.trip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddTripCharge extends BottomSheetDialogFragment {
  /**
   * Orders expense types by ascending display order through integer subtraction: display orders 1
   * and 3 give -2, so the type with order 1 sorts first.
   */
  public class CustomComparator implements Comparator<ExpensesType> {
    @Override
    public int compare(ExpensesType o1, ExpensesType o2) {
      return o1.getDisplay_order() - o2.getDisplay_order();
    }
  }

  @BindView(R.id.close_button)
  MaterialRippleLayout closeButton;

  @BindView(R.id.party_charge_b)
  MaterialRippleLayout partyChargeB;

  @BindView(R.id.party_charge_tv)
  TextView partyChargeTv;

  @BindView(R.id.party_charge_iv)
  ImageView partyChargeIv;

  @BindView(R.id.supplier_charge_b)
  MaterialRippleLayout supplierChargeB;

  @BindView(R.id.supplier_tv)
  TextView supplierTv;

  @BindView(R.id.supplier_iv)
  ImageView supplierIv;

  @BindView(R.id.my_truck_radio_button_group)
  RadioGroup myTruckRadioButtonGroup;

  @BindView(R.id.reduce_from_bill_rb)
  MaterialRadioButton reduceFromBillRb;

  @BindView(R.id.add_to_bill_rb)
  MaterialRadioButton addToBillRb;

  @BindView(R.id.type_et)
  CustomDropDownNew typeEt;

  @BindView(R.id.deduction_amount_et)
  CustomEditTextNew deductionAmountEt;

  @BindView(R.id.receive_date_et)
  CustomDropDownNew receiveDateEt;

  /**
   * Value sent as "type" in the request body; null means no type has been picked yet, and
   * checkDoneButton refuses a save in that state.
   */
  String expenseType;
  boolean pendingFlag = false;
  /**
   * Cleared in onDestroyView; network callbacks and activity results check it before touching
   * bound views.
   */
  boolean isViewActive = true;
  String expenseDisplayName = "";

  @BindView(R.id.profit_amount_tv)
  TextView profitAmountTv;

  Context context;
  @BindView(R.id.note_et)
  CustomEditTextNew noteEt;

  @BindView(R.id.btn_save)
  MaterialButton btnSave;

  @BindView(R.id.party_balance_tv)
  TextView partyBalanceTv;

  @BindView(R.id.party_balance_amount_tv)
  TextView partyBalanceAmountTv;

  /**
   * Normalised to the start of a day through Utils.setCalenderToStart and sent to the server in
   * seconds.
   */
  Calendar expenseDate;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  SharedPrefUtils sharedPrefs;

  @BindView(R.id.tabs_layout)
  LinearLayout tabsLayout;

  /**
   * Selects both the endpoint family in createTransaction and which balance setProfit previews;
   * true selects the party side, false the vendor side.
   */
  boolean isPartyCharge = true;

  @BindView(R.id.root)
  RelativeLayout root;

  /**
   * Created once per fragment instance, so every save attempt from the same open sheet, including
   * a retry after a failed response, carries the same formId.
   */
  private UUID formId = UUID.randomUUID();

  @BindView(R.id.title_tv)
  TextView titleTv;

  @BindView(R.id.top_layout)
  RelativeLayout topLayout;

  /**
   * The one Android uses to put the sheet back after a recreate (the phone turned): its trip,
   * callback and charge were the caller's, so the sheet closes; the caller's button opens it again.
   */
  public FragmentAddTripCharge() {}

  /**
   * The button stays enabled in both branches, so only its tint tells the user whether the form is
   * valid; the save click handler runs checkDoneButton again and falls back to displayErrors.
   */
  private void changeDoneButtonBackground() {

    if (checkDoneButton()) {
      btnSave.setEnabled(true);
      btnSave.setBackgroundTintList(
          ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
    } else {
      btnSave.setEnabled(true);
      btnSave.setBackgroundTintList(
          ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
    }
    // Error text or new values can change the sheet's height, so the sheet is re-measured and its
    // peek height reset.
    scrollAllView();
  }

  /**
   * Switches between party (true) and vendor (false) entry, logs an "initiated" event whose name
   * depends on the current radio choice, repaints the tab indicators and reruns the balance and
   * profit preview.
   */
  private void changeTab(boolean flag) {
    if (flag == true) {
      isPartyCharge = true;
      if (reduceFromBillRb.isChecked()) {
        sendEvent("Add deduction initiated");
      } else {
        sendEvent("Add charges initiated");
      }

      setPartyCharge();
    } else {
      isPartyCharge = false;
      if (reduceFromBillRb.isChecked()) {
        sendEvent("Vendor Deduction Initiated Event");
      } else {
        sendEvent("Vendor Expenses Initiated Event");
      }

      setPartyCharge();
    }
    setProfit();
  }

  /**
   * A save is allowed only when a type is chosen and the amount parsed as a double lies in (0,
   * 2500000]. For example, 0 and 2500000.01 are rejected, while 1 and 2500000 are accepted.
   */
  private boolean checkDoneButton() {
    if (expenseType != null
        && !(Utils.convertStingToDouble(deductionAmountEt.getText().trim()) <= 0)
        && !(Utils.convertStingToDouble(deductionAmountEt.getText().trim()) > 2500000)) {
      return true;
    }
    return false;
  }

  /**
   * When isChanged reports entered data, the switch waits for the discard dialog, and only the
   * confirm button (button1 true) performs it. The amount, note and type already entered stay in
   * their fields after the switch.
   */
  private void clickTabChange(boolean flag) {
    if (isChanged()) {
      Utils.showCustomDialog(
          context,
          context.getResources().getString(R.string.disacard_the_changes)
              + "?",
          context.getResources().getString(R.string.changes_will_disacrad),
          context.getResources().getString(R.string.cancel),
          context.getResources().getString(R.string.confirm),
          new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean button1) {
              if (button1) {
                changeTab(flag);
              }
            }
          });
    } else {
      changeTab(flag);
    }
  }

  /**
   * Builds one body shared by all eight endpoints. The side (party or vendor), the radio (add or
   * reduce) and whether a transaction is being edited pick the call. Every response path hides the
   * progress bar again while the view is still alive.
   */
  private void createTransaction() {

    try {
      progressBar.setVisibility(View.VISIBLE);
      HashMap<String, Object> cashInBody = new HashMap<>();
      cashInBody.put("formId", formId);
      // Sends the field text as entered rather than a parsed number.
      cashInBody.put("amount", deductionAmountEt.getText());
      cashInBody.put("description", noteEt.getText());
      // Converts milliseconds to whole seconds by integer division, e.g. 90,000 ms becomes 90.
      cashInBody.put("expenseDate", expenseDate.getTimeInMillis() / 1000);
      cashInBody.put("type", expenseType);
      cashInBody.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", ""));
      // Only vendor entries carry vendorId and tripId in the body, both parsed to long; party
      // endpoints receive the trip id as a path argument instead.
      if (!isPartyCharge) {
        cashInBody.put("vendorId", Utils.convertStingToLong(trip.getVendorId()));
        cashInBody.put("tripId", Utils.convertStingToLong(trip.getId()));
      }

      Call<CreateTripTransactionResponse> call;

      // Party side: "add to bill" goes to the charge endpoints and "reduce from bill" to the
      // deduction endpoints, each in an update form when an existing transaction is present and a
      // create form otherwise.
      if (isPartyCharge) {
        if (addToBillRb.isChecked()) {
          if (existingTransaction != null) {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .update_party_charge(
                        cashInBody,
                        trip.getId() + "",
                        existingTransaction.getId() + "");
          } else {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .create_party_charge(cashInBody, trip.getId() + "");
          }
        } else {
          if (existingTransaction != null) {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .update_deduction(
                        cashInBody, trip.getId() + "", existingTransaction.getId());
          } else {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .create_deduction(cashInBody, trip.getId() + "");
          }
        }
      } else {
        // Vendor side follows the same split, but the trip is identified through tripId in the
        // body rather than a path argument.
        if (addToBillRb.isChecked()) {
          if (existingTransaction != null) {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .update_vendor_expense_trip(
                        cashInBody, existingTransaction.getId() + "");
          } else {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .create_vendor_expense_trip(cashInBody);
          }
        } else {
          if (existingTransaction != null) {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .update_vendor_deduction(cashInBody, existingTransaction.getId());
          } else {
            call =
                RetrofitWebConnector.getConnector(sharedPrefs)
                    .create_vendor_deduction(cashInBody);
          }
        }
      }

      call.enqueue(
          new RetroCustumCallBack<CreateTripTransactionResponse>(context, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripTransactionResponse data) {
              // Skips all UI work when the response arrives after the view has been destroyed.
              if (isViewActive) {
                // Only status codes 200 and 202 count as success; any other code keeps the sheet
                // open and shows the server's message.
                if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                  // Stores a persistent REFRESH_NEED flag in shared preferences in addition to
                  // calling the refresh callback directly.
                  sharedPrefs.saveValue("REFRESH_NEED", true);
                  try {
                    // Analytics properties; the event name depends on the same side, radio and
                    // edit-or-create choices that picked the endpoint. A JSON error is caught
                    // here, so tracking cannot stop the callback and dismissal that follow.
                    JSONObject propert1 = new JSONObject();
                    propert1.put("amount", deductionAmountEt.getText());

                    propert1.put("note", noteEt.getText());
                    propert1.put("type", expenseType);
                    propert1.put("balance_pending", trip.getFinalAmountRemaining());
                    if (isPartyCharge) {
                      if (addToBillRb.isChecked()) {
                        if (existingTransaction != null) {
                          Utils.trackEvent(
                              context,
                              "STP charges edited",
                              propert1,
                              trip,
                              null,
                              null);
                        } else {
                          Utils.trackEvent(
                              context, "STP charges added", propert1, trip, null, null);
                        }
                      } else {
                        if (existingTransaction != null) {
                          Utils.trackEvent(
                              context,
                              "STP deductions edited",
                              propert1,
                              trip,
                              null,
                              null);
                        } else {
                          Utils.trackEvent(
                              context,
                              "STP deductions added",
                              propert1,
                              trip,
                              null,
                              null);
                        }
                      }
                    } else {
                      if (addToBillRb.isChecked()) {
                        if (existingTransaction != null) {
                          Utils.trackEvent(
                              context,
                              "STP Vendor Charges Edited",
                              propert1,
                              trip,
                              null,
                              null);
                        } else {
                          Utils.trackEvent(
                              context,
                              "STP Vendor Charges Added",
                              propert1,
                              trip,
                              null,
                              null);
                        }
                      } else {
                        if (existingTransaction != null) {
                          Utils.trackEvent(
                              context,
                              "STP Vendor Deduction Edited",
                              propert1,
                              trip,
                              null,
                              null);
                        } else {
                          Utils.trackEvent(
                              context,
                              "STP Vendor Deduction Added",
                              propert1,
                              trip,
                              null,
                              null);
                        }
                      }
                    }

                  } catch (Exception e) {

                  }
                  // Hides the progress bar, notifies the caller, then closes the sheet only when
                  // it is still visible.
                  progressBar.setVisibility(View.GONE);
                  refreshCallback.refresh();
                  if (isViewActive && isVisible()) {
                    dismiss();
                  }

                } else {
                  // Leaves the form as filled in so the user can retry; the retry reuses the same
                  // formId.
                  progressBar.setVisibility(View.GONE);
                  BaseUtitlity.showToast(context, data.getStatus().getMessage());
                }
              }
            }

            @Override
            public void onFailure(Call<CreateTripTransactionResponse> call, Throwable t) {
              super.onFailure(call, t);
              if (isViewActive) {
                progressBar.setVisibility(View.GONE);
              }
            }

            @Override
            protected void onSuccessStatus200Null() {
              if (isViewActive) {
                progressBar.setVisibility(View.GONE);
              }
            }

            @Override
            protected void onSuccessStatusNon200(int code, String msg) {
              super.onSuccessStatusNon200(code, msg);
              if (isViewActive) {
                progressBar.setVisibility(View.GONE);
              }
            }
          });
    } catch (Exception e) {

    }
  }

  /**
   * Sets the type error independently of the amount errors. The amount errors form a priority
   * chain, so at most one shows: empty text, then a value not above zero, then a value above
   * 2500000. For example, "0" gets the greater-than-zero message and "3000000" gets the amount
   * warning.
   */
  private void displayErrors() {
    if (expenseType == null) {
      typeEt.setErrorEnabled(true);
      typeEt.setError(context.getResources().getString(R.string.please_select_type));
    }
    if (deductionAmountEt.getText().trim().length() <= 0) {
      deductionAmountEt.setErrorEnabled(true);
      deductionAmountEt.setError(
          context.getResources().getString(R.string.please_enter_deduction_amount));
    } else if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) <= 0) {
      deductionAmountEt.setErrorEnabled(true);
      deductionAmountEt.setError(
          getResources().getString(R.string.amount_should_be_grater_then_zero));
    } else if (deductionAmountEt.getText().trim().length() > 0
        && Utils.convertStingToDouble(deductionAmountEt.getText().trim()) > 2500000) {
      deductionAmountEt.setErrorEnabled(true);
      deductionAmountEt.setError(getResources().getString(R.string.amount_warning));
    }
    scrollAllView();
  }

  /**
   * True when amount or note holds any non-blank text, or when a type or date has been picked
   * (hasChanges). In edit mode the amount is prefilled, so this is true from the start.
   */
  private boolean isChanged() {
    if (deductionAmountEt.getText().toString().trim().length() > 0
        || noteEt.getText().toString().trim().length() > 0
        || hasChanges == true) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Receives the type picked in ActivityTripExpenseSelect, matched by the same request code 9654
   * the type field launches with.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 9654
        && resultCode == Activity.RESULT_OK
        && isViewActive) {
      if (data != null && data.getExtras() != null) {
        // The pick arrives as an ExpensesType serialised to JSON under "expenses_type". Its value
        // becomes expenseType (sent to the server) and its display text fills the field.
        String json = data.getExtras().getString("expenses_type");
        if (json != null) {
          Object parsed =
              GsonUtility.getInstance().fromJson(json, new TypeToken<ExpensesType>() {}.getType());
          if (parsed != null) {
            hasChanges = true;
            typeEt.setErrorEnabled(false);
            ExpensesType category = (ExpensesType) parsed;
            expenseType = category.getValue();
            expenseDisplayName = category.getDisplay();
            typeEt.setText(Utils.getStringValue(category.getDisplay(), context));

            // Moves focus to the amount and revalidates, since a type pick can complete the form.
            deductionAmountEt.requestFocusM();
            changeDoneButtonBackground();
          }
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme must be set here, before the dialog is created, for the sheet to use it.
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    // trip is assigned only by the three-argument constructor, so a fragment built through the
    // no-argument constructor closes here.
    if (trip == null) {
      dismiss();
    }
  }

  @Override
  @Nullable
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates without a parent; the bottom-sheet dialog supplies the container.
    View view = View.inflate(getContext(), R.layout.fragmnet_add_trip_chanrge, null);
    ButterKnife.bind(this, view);

    context = getActivity();
    // The host activity must be a BaseActivity; its fragment manager shows the hire-cost and date
    // dialogs.
    baseActivity = (BaseActivity) context;
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Lets pending callbacks see that the bound views are gone.
    isViewActive = false;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog and its view both exist by onStart, and scrollAllView needs both.
    scrollAllView();
  }

  /**
   * Order matters: the side and title are settled first, the listeners wired next, the edit values
   * prefilled after that, and the preview, hints and save state computed last from the final
   * values.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleTv.setText(context.getResources().getString(R.string.add_charge));
    typeEt.setHinText(context.getResources().getString(R.string.chanrge_type));

    expenseDate = Calendar.getInstance();
    // Defaults the date to the start of the current day.
    expenseDate.setTimeInMillis(Utils.setCalenderToStart(expenseDate));

    progressBar.setVisibility(View.GONE);
    // Tabs start hidden; only a new entry on a hired vehicle can show them.
    tabsLayout.setVisibility(View.GONE);

    // Edit mode hides the radio group so the kind cannot change. A non-blank vendorId marks a
    // vendor entry, where parent type "EXPENSE" means add to bill. Otherwise it is a party entry,
    // where "CHARGES" means add to bill. Any other parent type is treated as a deduction.
    if (existingTransaction != null) {
      myTruckRadioButtonGroup.setVisibility(View.GONE);
      if (existingTransaction.getVendorId() != null
          && existingTransaction.getVendorId().trim().length() > 0) {
        isPartyCharge = false;
        if (existingTransaction
            .getTransactionParentType()
            .equalsIgnoreCase("EXPENSE")) {
          addToBillRb.setChecked(true);
          titleTv.setText(context.getResources().getString(R.string.edit_supplier_charges));
          sendEvent("Edit charges initiated");
        } else {
          reduceFromBillRb.setChecked(true);
          titleTv.setText(context.getResources().getString(R.string.edit_supplier_deduction));
          sendEvent("Edit deduction initiated");
        }
      } else {
        isPartyCharge = true;
        if (existingTransaction
            .getTransactionParentType()
            .equalsIgnoreCase("CHARGES")) {
          addToBillRb.setChecked(true);
          titleTv.setText(context.getResources().getString(R.string.edit_party_charges));
          sendEvent("Edit charges initiated");
        } else {
          reduceFromBillRb.setChecked(true);
          titleTv.setText(context.getResources().getString(R.string.edit_party_deduction));
          sendEvent("Edit deduction initiated");
        }
      }
      setPartyCharge();
    } else if (trip != null
        && trip.getVehicle() != null
        && trip.getVehicle()
            .getOwnershipType()
            .equalsIgnoreCase("HIRED")) {

      tabsLayout.setVisibility(View.VISIBLE);

      // After payment is received only vendor entries remain, so the tabs are hidden and the
      // vendor tab is selected, which also logs its initiated event.
      if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
        tabsLayout.setVisibility(View.GONE);
        isPartyCharge = false;
        changeTab(isPartyCharge);
        titleTv.setText(context.getResources().getString(R.string.add_supplier_charge));
      }
      // A settled vendor leaves only party entries. Because this check runs second, a trip that is
      // both paid and vendor-settled ends on the party side.
      if (trip.isVendorSettled()) {
        tabsLayout.setVisibility(View.GONE);
        isPartyCharge = true;
        titleTv.setText(context.getResources().getString(R.string.add_party_charge));
      }
    }

    deductionAmountEt.setIsPrice();

    // Must be set before any save, because createTransaction and its success handler read it.
    sharedPrefs =
        SharedPrefUtils.getInstance(
            context);

    // "Next" on the amount moves to the note; "Done" closes the keyboard. Returning true marks the
    // action as handled.
    deductionAmountEt.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
              noteEt.requestFocusM();
              return true;
            }
            if (actionId == EditorInfo.IME_ACTION_DONE) {
              Utils.hideSoftKeyboard(deductionAmountEt.inputEt, context);

              return true;
            }
            return false;
          }
        });

    noteEt.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
              Utils.hideSoftKeyboard(noteEt.inputEt, context);
              return true;
            }
            return false;
          }
        });

    // The picker's list depends on the radio: "Deduction" mode for reduce-from-bill, "Charge" mode
    // otherwise. The result returns through onActivityResult under 9654.
    typeEt.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            if (reduceFromBillRb.isChecked()) {

              Bundle bundle = new Bundle();
              bundle.putString("MODE", "Deduction");
              Intent intent = new Intent(context, ActivityTripExpenseSelect.class);
              intent.putExtras(bundle);
              startActivityForResult(intent, 9654);
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("MODE", "Charge");
              Intent intent = new Intent(context, ActivityTripExpenseSelect.class);
              intent.putExtras(bundle);
              startActivityForResult(intent, 9654);
            }
          }
        });

    btnSave.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Party entries save at once. Vendor entries need a hire cost that parses above zero,
            // so a null, blank or "0" hire cost routes through FragmnetUpdateHireCost first.
            if (checkDoneButton()) {
              if (isPartyCharge
                  || (trip.getVehicleHireCost() != null
                      && Utils.convertStingToDouble(trip.getVehicleHireCost().trim()) > 0)) {
                createTransaction();
              } else {
                // Vendor entries need a hire cost first; ask for it, then save.
                FragmnetUpdateHireCost fragment =
                    new FragmnetUpdateHireCost(
                        trip,
                        new AddTripTransactionInterFace() {
                          @Override
                          public void refresh() {
                            // The hire-cost sheet's refresh callback runs the save that was
                            // interrupted.
                            createTransaction();
                          }

                          @Override
                          public void onSelect(TripTransaction transaction) {}
                        },
                        null);
                fragment.show(baseActivity.getSupportFragmentManager(), fragment.getTag());
              }

            } else {
              displayErrors();
            }
          }
        });

    closeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismiss();
          }
        });

    deductionAmountEt.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
              noteEt.requestFocusM();
              return true;
            }
            if (actionId == EditorInfo.IME_ACTION_DONE) {
              Utils.hideSoftKeyboard(deductionAmountEt.inputEt, context);

              return true;
            }
            return false;
          }
        });

    noteEt.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
              Utils.hideSoftKeyboard(noteEt.inputEt, context);
              return true;
            }
            return false;
          }
        });

    receiveDateEt.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The chosen day is normalised to its start, shown in the field and counted as a
            // change for the discard prompt.
            FragmentDateSelection transactionDateSelection =
                new FragmentDateSelection(
                    null,
                    new CalenderSelection() {
                      @Override
                      public void selectedCalender(Calendar calender) {
                        expenseDate.setTimeInMillis(Utils.setCalenderToStart(calender));
                        receiveDateEt.setText(Utils.getDateList(expenseDate.getTimeInMillis()));
                        hasChanges = true;
                      }
                    },
                    expenseDate,
                    Calendar.getInstance(),
                    null,
                    false);
            transactionDateSelection.show(
                baseActivity.getSupportFragmentManager(), transactionDateSelection.getTag());
          }
        });

    // Each edit clears the amount error, recomputes the preview and re-evaluates the save state.
    deductionAmountEt.setOnTextChangeInterface(
        new OnTextChangeInterface() {
          @Override
          public void afterTextChanged(String text) {

            deductionAmountEt.setErrorEnabled(false);
            setProfit();
            changeDoneButtonBackground();
          }
        });

    partyChargeB.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Acts only when switching to the other tab; tapping the active tab does nothing.
            if (isPartyCharge == false) {
              clickTabChange(true);
            }
          }
        });

    supplierChargeB.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (isPartyCharge == true) {
              clickTabChange(false);
            }
          }
        });
    // Deduction and charge types come from different picker lists, so switching the radio drops
    // the current type and asks for a new one.
    reduceFromBillRb.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            expenseType = null;
            typeEt.setText("");
            setTypeList();
          }
        });
    addToBillRb.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            expenseType = null;
            typeEt.setText("");
            setTypeList();
          }
        });
    if (existingTransaction != null) {
      // Strips every minus sign from the stored amount before showing it, e.g. "-500" becomes
      // "500".
      String price = existingTransaction.getAmount().replaceAll("-", "");
      deductionAmountEt.setText(Utils.getPriceWithSymboal(price + ""));

      if (existingTransaction.getExpenseDate() != null) {
        // The stored date is in seconds; multiplying by 1000 gives milliseconds.
        expenseDate.setTimeInMillis((long) existingTransaction.getExpenseDate() * 1000);
      }
      expenseType = existingTransaction.getTransactionType();
      typeEt.setText(existingTransaction.getDisplayName());
      noteEt.setText(existingTransaction.getDescription());
    } else {
      // A new entry paints the tabs and logs the initiated event for the starting side.
      changeTab(isPartyCharge);
    }
    receiveDateEt.setText(Utils.getDateList(expenseDate.getTimeInMillis()));

    setProfit();
    setTypeList();
    changeDoneButtonBackground();
  }

  /**
   * Stretches the dialog's sheet container to wrap its content and sets the peek height to the
   * measured view height, so the sheet opens at full height. getDialog and getView must both be
   * non-null when this runs.
   */
  private void scrollAllView() {

    Dialog d = getDialog();
    d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height =
        ViewGroup.LayoutParams.WRAP_CONTENT;
    View view = getView();
    View parent = (View) view.getParent();
    parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    // The measured height is known only after layout, so the peek height is set in a posted task.
    view.post(
        () -> {
          CoordinatorLayout.LayoutParams params =
              (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
          BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
          behavior.setPeekHeight(view.getMeasuredHeight());
        });
  }

  /**
   * Prefixes the name with "STP ", so "Add charges initiated" is sent as "STP Add charges
   * initiated". A missing customer or vehicle throws inside the try, and that event is dropped.
   */
  private void sendEvent(String eventName) {
    try {
      JSONObject propert = new JSONObject();
      propert.put("trip_id", trip.getId());
      propert.put("customer_name", trip.getCustomer().getName());
      propert.put(
          "customer_mobile_number",
          trip.getCustomer().getMobileNumber());
      propert.put("vehicle_number", trip.getVehicle().getVehicleNumber());
      propert.put("driver-name", trip.getVehicle().getDriverName());
      propert.put("driver-number", trip.getVehicle().getDriverNumber());
      Utils.trackEvent(context, "STP " + eventName, propert, trip, null, null);
    } catch (Exception e) {

    }
  }

  /**
   * Only recolours the two tab labels and indicators; it changes no data.
   */
  private void setPartyCharge() {
    if (isPartyCharge) {
      partyChargeTv.setTextColor(getResources().getColor(R.color.colorSecondary));
      partyChargeIv.setImageResource(R.drawable.tab_indicator_select);
      supplierTv.setTextColor(getResources().getColor(R.color.colour_6d717b));
      supplierIv.setImageResource(R.drawable.tab_indicator);
    } else {
      supplierTv.setTextColor(getResources().getColor(R.color.colorSecondary));
      supplierIv.setImageResource(R.drawable.tab_indicator_select);
      partyChargeTv.setTextColor(getResources().getColor(R.color.colour_6d717b));
      partyChargeIv.setImageResource(R.drawable.tab_indicator);
    }
  }

  double profit = 0;

  /**
   * Previews the effect of the typed amount. Party side: the pending balance rises by a charge or
   * falls by a deduction, and the profit moves the same way. Vendor side: the vendor balance rises
   * by a charge or falls by a deduction, and the profit moves the opposite way. When editing, the
   * old amount is first backed out so it is not counted twice.
   */
  private void setProfit() {
    profit = 0;
    if (trip == null) {
      return;
    }
    if (isPartyCharge) {
      partyBalanceTv.setText(context.getResources().getString(R.string.balance_pending));
      // Starts from the trip's current profit amount.
      double vehicleHire = trip.getProfitSummary().getProfit().getAmount();
      // On the party side, a blank or non-positive amount leaves the balance and profit shown
      // unchanged.
      if (deductionAmountEt.getText().toString().trim().length() > 0
          && Utils.convertStingToDouble(deductionAmountEt.getText().toString()) > 0) {
        if (reduceFromBillRb.isChecked()) {
          if (existingTransaction != null) {
            // Example for a party deduction being edited: remaining 10,000 with an old deduction
            // of -1,000 and a new value of 1,500 gives 10,000 - 1,500 + 1,000 = 9,500. Math.abs
            // strips the stored sign.
            vehicleHire =
                vehicleHire + Math.abs(Utils.convertStingToDouble(existingTransaction.getAmount()));

            Utils.setPrice(
                partyBalanceAmountTv,
                (Utils.convertStingToDouble(trip.getFinalAmountRemaining())
                        - Utils.convertStingToDouble(deductionAmountEt.getText().toString())
                        + Math.abs(
                            Utils.convertStingToDouble(existingTransaction.getAmount())))
                    + "",
                context);

          } else {
            // New party deduction: remaining 10,000 minus 1,500 shows 8,500, and a profit of 4,000
            // previews as 2,500.
            Utils.setPrice(
                partyBalanceAmountTv,
                (Utils.convertStingToDouble(trip.getFinalAmountRemaining())
                        - Utils.convertStingToDouble(deductionAmountEt.getText().toString()))
                    + "",
                context);
          }

          vehicleHire =
              vehicleHire - Utils.convertStingToDouble(deductionAmountEt.getText().toString());
        } else {
          if (existingTransaction != null) {
            vehicleHire =
                vehicleHire - Utils.convertStingToDouble(existingTransaction.getAmount());

            // Editing a party charge: remaining 10,000 that already includes an old charge of
            // 1,000, with a new value of 1,200, gives 10,000 + 1,200 - 1,000 = 10,200. The old
            // amount is used with its stored sign here.
            Utils.setPrice(
                partyBalanceAmountTv,
                (Utils.convertStingToDouble(trip.getFinalAmountRemaining())
                        + Utils.convertStingToDouble(deductionAmountEt.getText().toString())
                        - Utils.convertStingToDouble(existingTransaction.getAmount()))
                    + "",
                context);

          } else {
            Utils.setPrice(
                partyBalanceAmountTv,
                (Utils.convertStingToDouble(trip.getFinalAmountRemaining())
                        + Utils.convertStingToDouble(deductionAmountEt.getText().toString()))
                    + "",
                context);
          }
          vehicleHire =
              vehicleHire + Utils.convertStingToDouble(deductionAmountEt.getText().toString());
        }
      } else {
        Utils.setPrice(partyBalanceAmountTv, trip.getFinalAmountRemaining(), context);
      }

      if (trip.getProfitSummary() != null) {
        Utils.setPrice(profitAmountTv, vehicleHire + "", context);
      }
    } else {
      partyBalanceTv.setText(context.getResources().getString(R.string.vendor_balance));
      // Shows the vendor balance first; the branches below overwrite it with the adjusted figure.
      Utils.setPrice(partyBalanceAmountTv, trip.getVendorBalance(), context);
      double vehicleHire = trip.getProfitSummary().getProfit().getAmount();

      if (reduceFromBillRb.isChecked()) {
        if (existingTransaction != null) {

          // Editing a vendor deduction: balance 6,000, old -300, new 500 gives 6,000 + 300 - 500 =
          // 5,800. Profit gains the new amount and loses the old.
          Utils.setPrice(
              partyBalanceAmountTv,
              (Utils.convertStingToDouble(trip.getVendorBalance())
                      + Math.abs(
                          Utils.convertStingToDouble(existingTransaction.getAmount()))
                      - Utils.convertStingToDouble(deductionAmountEt.getText().toString()))
                  + "",
              context);

          vehicleHire =
              vehicleHire + Utils.convertStingToDouble(deductionAmountEt.getText().toString());
          vehicleHire =
              vehicleHire
                  - Math.abs(Utils.convertStingToDouble(existingTransaction.getAmount()));

        } else {
          vehicleHire =
              vehicleHire + Utils.convertStingToDouble(deductionAmountEt.getText().toString());
          // New vendor deduction: balance 6,000 minus 500 shows 5,500, while profit rises by 500.
          Utils.setPrice(
              partyBalanceAmountTv,
              (Utils.convertStingToDouble(trip.getVendorBalance())
                      - Utils.convertStingToDouble(deductionAmountEt.getText().toString()))
                  + "",
              context);
        }
      } else {
        if (existingTransaction != null) {

          // Editing a vendor charge: the balance adds the new amount and removes the old one, and
          // profit moves the reverse way.
          Utils.setPrice(
              partyBalanceAmountTv,
              (Utils.convertStingToDouble(trip.getVendorBalance())
                      + Utils.convertStingToDouble(deductionAmountEt.getText().toString())
                      - Utils.convertStingToDouble(existingTransaction.getAmount()))
                  + "",
              context);

          vehicleHire =
              vehicleHire - Utils.convertStingToDouble(deductionAmountEt.getText().toString());
          vehicleHire =
              vehicleHire + Math.abs(Utils.convertStingToDouble(existingTransaction.getAmount()));
        } else {
          vehicleHire =
              vehicleHire - Utils.convertStingToDouble(deductionAmountEt.getText().toString());
          // New vendor charge: balance 6,000 plus 500 shows 6,500, and a profit of 4,000 previews
          // as 3,500.
          Utils.setPrice(
              partyBalanceAmountTv,
              (Utils.convertStingToDouble(trip.getVendorBalance())
                      + Utils.convertStingToDouble(deductionAmountEt.getText().toString()))
                  + "",
              context);
        }
      }
      if (trip.getProfitSummary() != null) {
        Utils.setPrice(profitAmountTv, vehicleHire + "", context);
      }
    }
  }

  /**
   * These three fields are set only by the three-argument constructor; the no-argument constructor
   * leaves them null.
   */
  Trip trip;
  /**
   * Non-null puts the sheet in edit mode, which selects the update endpoints and makes the preview
   * back out this transaction's amount.
   */
  TripTransaction existingTransaction;
  /**
   * Called after a successful save, before the sheet is dismissed.
   */
  AddTripTransactionInterFace refreshCallback;

  public FragmentAddTripCharge(
      Trip trip, AddTripTransactionInterFace refresh, TripTransaction existingTransaction) {
    this.trip = trip;
    this.existingTransaction = existingTransaction;
    this.refreshCallback = refresh;
  }

  /**
   * Must be called before the view is created. onViewCreated can still override the value in edit
   * mode or for a hired vehicle whose trip is paid or whose vendor is settled.
   */
  public void setIsPartyCharge(boolean isPartyCharge) {
    this.isPartyCharge = isPartyCharge;
  }

  /**
   * Set by a type or date pick; counts towards isChanged together with any typed amount or note.
   */
  boolean hasChanges = false;
  BaseActivity baseActivity;

  /**
   * Relabels the amount, type and date fields for the radio choice, then refreshes the preview,
   * since switching between deduction and charge reverses the direction in which the amount moves
   * the balance.
   */
  private void setTypeList() {
    if (reduceFromBillRb.isChecked()) {
      deductionAmountEt.setHinText("Deduction Amount");
      typeEt.setHinText("Deduction Type");
      receiveDateEt.setHinText("Deduction Date");

    } else {
      deductionAmountEt.setHinText("Charge Amount");
      typeEt.setHinText("Charge Type");
      receiveDateEt.setHinText("Charge Date");
    }
    setProfit();
  }
}
