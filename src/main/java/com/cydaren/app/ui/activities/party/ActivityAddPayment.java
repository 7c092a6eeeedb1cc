/*
 * Records a payment from a customer or to a supplier, optionally split across trips, and either
 * posts it directly or hands it to ActivityChooseTrips for allocation. viewInitialized reads the
 * launch extras, wires every input and then loads the party or the invoice. The loaded record sets
 * partyBalance, the upper bound that checkDoneButton enforces on the entered amount. tripLineItems
 * always starts with a header row at index 0; trips appear after it only when an existing payment
 * is edited and getSuggestion returns rows. checkMessage then sets fullyAllocated, which is what
 * allows updateSettings to post from that list.
 */
package com.cydaren.app.ui.activities.party;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.party.ChooseTripAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.datamodels.reponse.GetSuggestedTripsResponse;
import com.cydaren.app.datamodels.reponse.VendorCreateResponse;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.LineItemSelectInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.party.FragmentChoosePayment;
import com.cydaren.app.ui.fragments.party.OpeningBalanceAmountBottomSheet;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The {customer_id} and {vendor_id} placeholders come back as string extras, which viewInitialized
 * reads when "is_deep_link_flag" is set. A URI containing "help" also opens the page's help video.
 */
@DeepLink({"ledgerapp://app.fleetledger.example/parties/{customer_id}/new-payment",
	           "https://app.fleetledger.example/parties/{customer_id}/new-payment",
	           "http://app.fleetledger.example/parties/{customer_id}/new-payment",
	           "ledgerapp://app.fleetledger.example/parties/{customer_id}/new-payment/help",
	           "http://app.fleetledger.example/parties/{customer_id}/new-payment/help",
	           "https://app.fleetledger.example/parties/{customer_id}/new-payment/help",
	           "ledgerapp://app.fleetledger.example/supplier/{vendor_id}/add-payment",
	           "https://app.fleetledger.example/supplier/{vendor_id}/add-payment",
	           "http://app.fleetledger.example/supplier/{vendor_id}/add-payment"})
public class ActivityAddPayment extends BaseActivity {

	@BindView(R.id.party_name_tv)
	TextView partyNameTv;

	@BindView(R.id.party_tv)
	TextView partyTv;

	@BindView(R.id.advance_amount_et)
	CustomEditTextNew advanceAmountEt;

	@BindView(R.id.payment_mode_et)
	CustomDropDownNew paymentModeEt;

	@BindView(R.id.payment_date_et)
	CustomDropDownNew paymentDateEt;

	@BindView(R.id.received_by_driver_sw)
	SwitchMaterial receivedByDriverSw;

	@BindView(R.id.driver_et)
	CustomDropDownNew driverEt;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.btn_save)
	MaterialButton btnSave;

	@BindView(R.id.top_layout)
	NestedScrollView topLayout;

	@BindView(R.id.total_balance_tv)
	TextView totalBalanceTv;

	@BindView(R.id.total_balance_lable_tv)
	TextView totalBalanceLableTv;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.driver_layout)
	LinearLayout driverLayout;

	@BindView(R.id.message_layout)
	LinearLayout messageLayout;

	@BindView(R.id.message_tv)
	TextView messageTv;

	@BindView(R.id.message_icon)
	ImageView messageIcon;

	@BindView(R.id.disable_glass_layout)
	View glassLayout;

	@BindView(R.id.message_title)
	TextView messageTitle;

	@BindView(R.id.message_right_title)
	TextView messageRightTitle;

	@BindView(R.id.sub_message_title)
	TextView subMessageTitle;

	@BindView(R.id.referance_num_et)
	CustomEditTextNew referanceNumEt;

	@BindView(R.id.note_et)
	CustomEditTextNew noteEt;

	@BindView(R.id.root)
	RelativeLayout root;

	Calendar paymentDate;

	// Popup menu item ids are the indexes into this array, so the click handler maps a chosen item
	// straight back to its label; reordering the array changes which mode each id means.
	String[] paymentModes = {"Cash", "Cheque", "UPI", "Bank Transfer", "Fuel", "Others"};

	// Null blocks saving, as checkDoneButton and displayErrors require it. A new payment starts as
	// "Cash", and an edit takes the stored mode.
	String paymentMode;

	ChooseTripAdapter tripAdapter;

	// Non-null means an existing payment is being edited. It is deserialised from the
	// "PartyPayment" extra, and that choice decides the update endpoint, the locked amount field
	// and the trip suggestions load.
	PartyPayment partyPayment;

	Invoice invoice;

	Driver selectedDriver;

	Customer customer;

	Vendor vendor;

	// Comes from the "customerId" extra, is overwritten by the deep-link "customer_id" and, in
	// invoice mode, by the invoice's customer id once it loads.
	Long customerId;

	String invoiceId;

	String vendorId;

	// Set only when a non-blank vendorId arrives; it picks supplier endpoints, labels and
	// analytics names throughout.
	boolean isVendorPayment;

	// Passed to the adapter with the list; every path shown resets it to -1 after an amount is
	// edited.
	int highlightedIndex = -1;

	// Cap for the entered amount, 0 until the party or invoice response arrives, so no positive
	// amount validates before then. When editing, it is the balance plus this payment's amount;
	// for example, a balance of 3000 plus an existing 500 gives 3500.
	float partyBalance = 0.0f;

	// Recomputed by each checkMessage call; the save handler reads it right after calling
	// checkMessage to decide whether to post.
	boolean fullyAllocated = false;

	// Index 0 is a header row that carries no trip. Other code counts on this: checkMessage needs
	// more than one item, while sortOrder and updateSettings skip header rows.
	ArrayList<TripLineItem> tripLineItems = new ArrayList<>();

	@Override
	protected int contentViewId() {
		return R.layout.activity_add_paymnet;
	}

	// Read by sortOrder's comparator and flipped after each sort, so the next header tap reverses
	// the order.
	boolean sortAscending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills every @BindView field from the inflated layout; the views are unusable until this
		// has run.
		ButterKnife.bind(this);
	}

	@Override
	protected void viewInitialized() {
		messageTitle.setText(R.string.choose_trips_title);
		pageName = "add_party_payment";
		if (intentBundle != null) {
			// Bundle.getLong returns 0 when the key is absent, so customerId is non-null even for
			// supplier launches.
			customerId = intentBundle.getLong("customerId");
			invoiceId = intentBundle.getString("invoiceId");
			vendorId = intentBundle.getString("vendorId");
			// An edit passes the existing payment as JSON; blank or missing text leaves
			// partyPayment null and the screen in create mode.
			String partyPay = intentBundle.getString("PartyPayment");
			if (partyPay != null && partyPay.trim().length() > 0) {
				partyPayment = GsonUtility.getInstance().fromJson(partyPay, new TypeToken<PartyPayment>() {
				}.getType());
			}
			// Deep-link values override the ordinary extras. The "+ \"\"" turns a missing
			// customer_id into the text "null" before conversion.
			if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
				Bundle bundles = getIntent().getExtras();
				this.customerId = Utils.convertStingToLong(bundles.getString("customer_id") + "");
				this.vendorId = bundles.getString("vendor_id");
				String data = bundles.getString("deep_link_uri");
				if (data != null && data.contains("help")) {
					getHelpVideo(pageName, mContextActivity, true);
				}
			}
			// A supplier payment has no received-by-driver concept here, so the whole driver block
			// is hidden.
			if (vendorId != null && vendorId.trim().length() > 0) {
				isVendorPayment = true;
				driverLayout.setVisibility(View.GONE);
			}
		}
		if (isVendorPayment) {
			advanceAmountEt.setHinText("Payment Amount");
		}
		setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
		if (partyPayment == null) {
			messageTitle.setText(mContextActivity.getResources().getString(R.string.add_payment));
		} else {
			messageTitle.setText(mContextActivity.getResources().getString(R.string.edit_payment));
		}
		toolbar.setNavigationIcon(R.drawable.clear_24_px);
		setSupportActionBar(toolbar);
		// Kept invisible until getCustomer, getVendor or getInvoice succeeds, so the form never
		// shows with a zero balance and no party name.
		topLayout.setVisibility(View.INVISIBLE);

		// The payment date is normalised to the start of the day before display and again after
		// each pick, so the seconds value sent later is a day boundary.
		paymentDate = Calendar.getInstance();
		paymentDate.setTimeInMillis(Utils.setCalenderToStart(paymentDate));
		paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
		// setOnClickListener keeps only one listener per view, so the date handler assigned
		// further down is the one that runs.
		paymentDateEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The 130 ms delay lets the tap finish first, and the isOnScreen check stops a
				// dialog from being shown after the activity has left the screen.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isOnScreen) {
							FragmentDateSelection fragment =
									new FragmentDateSelection(getResources().getString(R.string.date),
											new CalenderSelection() {
												@Override
												public void selectedCalender(Calendar calender) {
													calender.setTimeInMillis(Utils.setCalenderToStart(calender));
													paymentDate.setTimeInMillis(calender.getTimeInMillis());
													paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
													changeDoneButtonBackground();
												}
											}, paymentDate, Calendar.getInstance(), null, false);
							fragment.show(getSupportFragmentManager(), fragment.getTag());
						}
					}
				}, 130);
			}
		});
		driverEt.setVisibility(View.GONE);

		tripAdapter = new ChooseTripAdapter(mContextActivity, new ListItemSelection() {
			@Override
			public void selectedPosition(int position, View lable) {
				if (position >= 0) {
					if (lable != null) {
						// Sums the other selected rows so the edit sheet can cap this row. For
						// example, with an amount of 10000 and 6000 already on other rows, the
						// sheet receives 4000.
						float anotherTripPay = 0;
						for (int j = 0; j < tripLineItems.size(); j++) {
							if (tripLineItems.get(j).isSelected() && j != position) {
								anotherTripPay = anotherTripPay + Utils.convertStingToFloat(tripLineItems.get(j).getEnteredAMount());
							}
						}
						// Opening-balance rows (flagged in getSuggestion) use their own sheet;
						// both sheets write the entered amount back and rerun checkMessage.
						if (tripLineItems.get(position).isOpeningBalance()) {
							OpeningBalanceAmountBottomSheet openingFragment =
									new OpeningBalanceAmountBottomSheet(tripLineItems.get(position),
											new LineItemSelectInterface() {
												@Override
												public void tripLineItem(TripLineItem lineItem) {
													tripLineItems.get(position).setEnteredAMount(lineItem.getEnteredAMount());
													highlightedIndex = -1;
													tripAdapter.setList(tripLineItems, highlightedIndex);
													checkMessage();
												}
											}, Utils.convertStingToFloat(advanceAmountEt.getText()) -
											anotherTripPay);
							openingFragment.show(getSupportFragmentManager(), openingFragment.getTag());
						} else {
							FragmentChoosePayment fragment =
									new FragmentChoosePayment(tripLineItems.get(position),
											new LineItemSelectInterface() {
												@Override
												public void tripLineItem(TripLineItem lineItem) {
													tripLineItems.get(position).setEnteredAMount(lineItem.getEnteredAMount());
													highlightedIndex = -1;
													tripAdapter.setList(tripLineItems, highlightedIndex);
													checkMessage();
												}
											}, Utils.convertStingToFloat(advanceAmountEt.getText()) -
											anotherTripPay, false, false, isVendorPayment);
							fragment.show(getSupportFragmentManager(), fragment.getTag());
						}
					} else {
						selectTrip(position);
					}
				} else {
					// Sorts with the current direction first, then flips it, so the first header
					// tap sorts newest first because sortAscending starts false.
					sortOrder();
					if (sortAscending) {
						sortAscending = false;
					} else {
						sortAscending = true;
					}
				}
			}
		}, null, null, invoiceId != null && invoiceId.trim().length() > 0, isVendorPayment, false);

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (checkDoneButton()) {
					messageLayout.setVisibility(View.GONE);
					fullyAllocated = false;
					// A size of at most one means only the header exists, that is, no trips were
					// loaded, so allocation happens on the next screen instead.
					if (tripLineItems == null || tripLineItems.size() <= 1) {
						PartyPayment partyPayments = new PartyPayment();
						partyPayments.setAmount(advanceAmountEt.getText());
						partyPayments.setDescription(noteEt.getText());
						partyPayments.setPaymentMode(paymentMode);
						partyPayments.setPaymentData(referanceNumEt.getText());
						partyPayments.setPaidToDriver(receivedByDriverSw.isChecked());
						partyPayments.setPaymentDate(paymentDate.getTimeInMillis() / 1000 + "");
						if (selectedDriver != null) {
							partyPayments.setDriverName(selectedDriver.getName());
						}
						if (invoiceId != null && invoiceId.trim().length() > 0 &&
								partyBalance == Utils.convertStingToFloat(advanceAmountEt.getText())) {
							updateSettings();
						} else {
							Intent intent = new Intent(mContextActivity,
									ActivityChooseTrips.class);
							Bundle bundle = new Bundle();
							if (isVendorPayment) {
								bundle.putString("vendorId", vendorId);
								bundle.putString("vendor", GsonUtility.fromObjToStr(vendor));
							} else {
								bundle.putLong("customerId", customer.getCustomerId());
								bundle.putString("customer", GsonUtility.fromObjToStr(customer));
							}
							bundle.putString("PartyPayment", GsonUtility.fromObjToStr(partyPayments));
							bundle.putString("paymentAmount", advanceAmountEt.getText().trim());
							intent.putExtras(bundle);
							startActivityForResult(intent, 789);
						}
					} else {
						checkMessage();
						if (fullyAllocated) {
							updateSettings();
						}
					}
				} else {
					displayErrors();
				}
			}
		});
		advanceAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					noteEt.requestFocusM();
					return true;
				} else if (actionId == EditorInfo.IME_ACTION_DONE) {
					Utils.hideSoftKeyboard(advanceAmountEt.inputEt, mContextActivity);
					return true;
				}
				return false;
			}
		});
		noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					Utils.hideSoftKeyboard(noteEt.inputEt, mContextActivity);
					return true;
				}
				return false;
			}
		});
		// Marks the amount field as a price input; the field itself decides what that does to the
		// entered text.
		advanceAmountEt.setIsPrice();
		advanceAmountEt.setIsPrice();
		advanceAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
			@Override
			public void afterTextChanged(String s) {
				advanceAmountEt.setErrorEnabled(false);
				Log.d("remainingAmount", partyBalance + "");
				Log.d("remainingAmount13", Utils.convertStingToFloat(advanceAmountEt.getText()) + "");
				// In invoice mode an amount exactly equal to the invoice balance is saved directly
				// without choosing trips, so the button reads Confirm. Any other amount leads to
				// trip selection. The comparison is exact float equality against the parsed text.
				if (invoiceId != null && invoiceId.trim().length() > 0 &&
						partyBalance == Utils.convertStingToFloat(advanceAmountEt.getText())) {
					btnSave.setText(mContextActivity.getResources().getString(R.string.confirm));
				} else {
					btnSave.setText(R.string.choose_trips_title);
				}
				advanceAmountEt.setErrorEnabled(false);
				changeDoneButtonBackground();
			}
		});
		driverEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Request code 443 is matched in onActivityResult, which reads the picked driver
				// from the "driver" extra.
				startActivityForResult(new Intent(mContextActivity, ActivitySelectDriverFromContacts.class), 443);
			}
		});

		receivedByDriverSw.setVisibility(View.VISIBLE);
		receivedByDriverSw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (receivedByDriverSw.isChecked()) {
					driverEt.setVisibility(View.VISIBLE);
				} else {
					driverEt.setVisibility(View.GONE);
				}
			}
		});

		paymentDate = Calendar.getInstance();
		paymentDate.setTimeInMillis(Utils.setCalenderToStart(paymentDate));
		paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
		paymentDateEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentDateSelection fragment =
						new FragmentDateSelection(mContextActivity.getResources().getString(R.string.date),
								new CalenderSelection() {
									@Override
									public void selectedCalender(Calendar calender) {
										calender.setTimeInMillis(Utils.setCalenderToStart(calender));
										paymentDate.setTimeInMillis(calender.getTimeInMillis());
										paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
										changeDoneButtonBackground();
									}
								}, paymentDate, Calendar.getInstance(), null, false);
				fragment.show(getSupportFragmentManager(), fragment.getTag());
			}
		});
		driverEt.setVisibility(View.GONE);

		// This listener replaces the one set earlier on the same button. A valid form with no
		// trips either posts at once (invoice paid in full) or opens ActivityChooseTrips with
		// request 789. With trips loaded it posts only when checkMessage reports full allocation.
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (checkDoneButton()) {
					messageLayout.setVisibility(View.GONE);
					fullyAllocated = false;
					if (tripLineItems == null || tripLineItems.size() <= 1) {
						PartyPayment partyPayments = new PartyPayment();
						partyPayments.setAmount(advanceAmountEt.getText());
						partyPayments.setDescription(noteEt.getText());
						partyPayments.setPaymentMode(paymentMode);
						partyPayments.setPaidToDriver(receivedByDriverSw.isChecked());
						// This payment date is sent in milliseconds inside the serialised
						// PartyPayment; updateSettings sends seconds instead.
						partyPayments.setPaymentDate(paymentDate.getTimeInMillis() + "");
						partyPayments.setPaymentData(referanceNumEt.getText());
						// Driver details are attached only while the switch is on, so a driver
						// picked and then switched off is not sent.
						if (selectedDriver != null && receivedByDriverSw.isChecked()) {
							partyPayments.setDriverName(selectedDriver.getName());
							partyPayments.setDriverId(selectedDriver.getId());
						}
						if (invoiceId != null && invoiceId.trim().length() > 0 &&
								partyBalance == Utils.convertStingToFloat(advanceAmountEt.getText())) {
							updateSettings();
						} else {
							Intent intent = new Intent(mContextActivity,
									ActivityChooseTrips.class);
							Bundle bundle = new Bundle();
							if (isVendorPayment) {
								bundle.putString("vendorId", vendorId);
								bundle.putString("vendor", GsonUtility.fromObjToStr(vendor));
							} else {
								// Passes the invoice id along for customers only; the supplier
								// branch sends vendorId and the vendor JSON instead.
								bundle.putString("invoiceId", invoiceId);
								bundle.putLong("customerId", customer.getCustomerId());
								bundle.putString("customer", GsonUtility.fromObjToStr(customer));
							}
							bundle.putString("PartyPayment", GsonUtility.fromObjToStr(partyPayments));
							bundle.putString("paymentAmount", advanceAmountEt.getText().trim());
							intent.putExtras(bundle);
							// A RESULT_OK from this request makes onActivityResult close this
							// screen too, so the caller sees one finished flow.
							startActivityForResult(intent, 789);
							if (isVendorPayment) {
								Utils.trackEvent(mContextActivity, "single supplier payment choose trips page",
										getJsonObject(), null, null, null);
							} else {
								Utils.trackEvent(mContextActivity, "Single Party Payment Create Step 2",
										getJsonObject(), null, customer, null);
							}
						}
					} else {
						checkMessage();
						if (fullyAllocated) {
							updateSettings();
						}
					}
				} else {
					// The form failed checkDoneButton: the attempt is logged with the current form
					// data, and displayErrors marks the offending fields.
					JSONObject jsonObject = getJsonObject();
					if (isVendorPayment) {
						if (partyPayment == null) {
							Utils.trackEvent(mContextActivity, "Single Supplier Payment Update Failed",
									jsonObject, null, customer, null);
						} else {
							Utils.trackEvent(mContextActivity, "Single Supplier Payment Create Failed",
									jsonObject, null, customer, null);
						}
					} else {
						if (partyPayment == null) {
							Utils.trackEvent(mContextActivity, "Single Party Payment Update Failed",
									jsonObject, null, customer, null);
						} else {
							Utils.trackEvent(mContextActivity, "Single Party Payment Create Failed",
									jsonObject, null, customer, null);
						}
					}
					messageLayout.setVisibility(View.GONE);
					displayErrors();
				}
			}
		});
		advanceAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					noteEt.requestFocusM();
					return true;
				} else if (actionId == EditorInfo.IME_ACTION_DONE) {
					Utils.hideSoftKeyboard(advanceAmountEt.inputEt, mContextActivity);
					return true;
				}
				return false;
			}
		});
		noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					Utils.hideSoftKeyboard(noteEt.inputEt, mContextActivity);
					return true;
				}
				return false;
			}
		});
		// Seeds the list with the header row every other method expects at index 0, then binds the
		// adapter. The list stays hidden unless an existing payment is being edited.
		TripLineItem tripLineItem = new TripLineItem();
		tripLineItem.setHeader(true);
		tripLineItems.add(tripLineItem);
		tripAdapter.setList(tripLineItems, highlightedIndex);
		BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, tripAdapter);
		recyclerView.setVisibility(View.GONE);

		// Edit mode shows the stored values, hides the balance, locks the amount and loads trip
		// suggestions so the allocation can be changed.
		if (partyPayment != null) {
			totalBalanceTv.setVisibility(View.GONE);
			totalBalanceLableTv.setVisibility(View.GONE);
			// Both the wrapper and its inner EditText are disabled so the stored amount cannot be
			// changed through either.
			advanceAmountEt.setEnabled(false);
			advanceAmountEt.inputEt.setEnabled(false);
			paymentMode = partyPayment.getPaymentMode();
			paymentModeEt.setText(paymentMode);
			noteEt.setText(partyPayment.getDescription());
			receivedByDriverSw.setChecked(partyPayment.isPaidToDriver());
			advanceAmountEt.setText(Utils.getPriceWithSymboal(partyPayment.getAmount() + ""));
			paymentDate.setTimeInMillis(Utils.getStringTODate(partyPayment.getPaymentDate()));
			paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
			// setPaymentMode clears the reference field, so the stored reference is restored only
			// after it; reversing these two lines would blank it.
			setPaymentMode();
			referanceNumEt.setText(partyPayment.getPaymentData());
			if (partyPayment.isPaidToDriver()) {
				driverEt.setVisibility(View.VISIBLE);
				// Only the id and name are restored, so selectedDriver is non-null and passes
				// validation without the driver picker being reopened.
				if (partyPayment != null && partyPayment.getDriverId() != null) {
					selectedDriver = new Driver();
					selectedDriver.setId(partyPayment.getDriverId());
					driverEt.setText(partyPayment.getDriverName());
				}
			}
			// getSuggestion dereferences partyPayment, so it is reached only from this edit
			// branch.
			getSuggestion();
			recyclerView.setVisibility(View.VISIBLE);
			checkMessage();
			advanceAmountEt.setDisableColor();
		} else {
			// New payments default to Cash, which hides the reference field.
			paymentMode = "Cash";
			paymentModeEt.setText("Cash");
			setPaymentMode();
		}
		driverEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivityForResult(new Intent(mContextActivity, ActivitySelectDriverFromContacts.class), 443);
			}
		});

		receivedByDriverSw.setVisibility(View.VISIBLE);
		receivedByDriverSw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (receivedByDriverSw.isChecked()) {
					driverEt.setVisibility(View.VISIBLE);
					Utils.hideSoftKeyboard(mContextActivity);
				} else {
					driverEt.setVisibility(View.GONE);
				}
			}
		});

		paymentModeEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(mContextActivity, v);
				// Item ids are the indexes 0..n-1 and order is index+1, so the menu lists modes in
				// array order.
				if (paymentModes != null && paymentModes.length > 0) {
					for (int i = 0; i < paymentModes.length; i++) {
						popup.getMenu().add(1, i, i + 1, paymentModes[i]);
					}
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem menuItem) {
							paymentMode = paymentModes[menuItem.getItemId()];
							paymentModeEt.setText(paymentModes[menuItem.getItemId()]);
							setPaymentMode();
							return false;
						}
					});
					popup.show();
				}
			}
		});
		// Exactly one loader runs: invoice first, then supplier, then customer. Each sets
		// partyBalance and reveals the form on success.
		if (invoiceId != null && invoiceId.trim().length() > 0) {
			getInvoice();
			totalBalanceLableTv.setText(mContextActivity.getResources().getString(R.string.total_invoice_balance));
		} else if (isVendorPayment) {
			getVendor();
		} else {
			getCustomer();
		}
		// Called here for its effect on the button colours.
		checkDoneButton();
	}

	// Runs checkDoneButton for its colour and banner side effects. The button stays enabled in
	// both branches, so tapping an invalid form still reaches displayErrors through the save
	// handler.
	private void changeDoneButtonBackground() {
		if (checkDoneButton()) {
			btnSave.setEnabled(true);
		} else {
			btnSave.setEnabled(true);
		}
	}

	// Valid when a mode is set, the amount is in (0, 2.5E06] and does not exceed partyBalance, and
	// a driver is chosen if the switch is on. For example, with a partyBalance of 4000, 4000
	// passes and 4000.01 fails. A valid form also refreshes the trip banner.
	private boolean checkDoneButton() {
		if (paymentMode != null &&
				!(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) <= 0.0f) &&
				!(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > 2.5E06f) &&
				!(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > partyBalance) &&
				(selectedDriver != null || !receivedByDriverSw.isChecked())) {
			btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.royal_b)));
			btnSave.setTextColor(Color.WHITE);
			checkMessage();
			return true;
		} else {
			btnSave.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#dedede")));
			btnSave.setTextColor(Color.WHITE);
		}
		return false;
	}

	// Mode and driver errors are independent. For the amount only the first failing rule is shown,
	// in this order: empty, not above zero, above 2.5E06, above partyBalance. The balance message
	// wording depends on invoice, supplier or customer mode.
	private void displayErrors() {
		if (paymentMode == null) {
			paymentModeEt.setErrorEnabled(true);
			paymentModeEt.setError("Please select payment mode");
		}
		if (advanceAmountEt.getText().trim().length() <= 0) {
			advanceAmountEt.setErrorEnabled(true);
			if (invoiceId != null && invoiceId.trim().length() > 0) {
				advanceAmountEt.setError(mContextActivity.getResources().getString(R.string.please_enter_advance_amount));
			} else {
				advanceAmountEt.setError(mContextActivity.getResources().getString(R.string.please_enter_advance_amount));
			}
		} else if (Utils.convertStingToFloat(advanceAmountEt.getText().trim()) <= 0.0f) {
			advanceAmountEt.setErrorEnabled(true);
			advanceAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
		} else if (advanceAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > 2.5E06f) {
			advanceAmountEt.setErrorEnabled(true);
			advanceAmountEt.setError(getResources().getString(R.string.amount_warning));
		} else if (advanceAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > partyBalance) {
			advanceAmountEt.setErrorEnabled(true);
			if (invoiceId != null && invoiceId.trim().length() > 0) {
				advanceAmountEt.setError("Amount to be less than Pending Invoice balance of " + Utils.getPrice(partyBalance + "", mContextActivity));
			} else {
				if (isVendorPayment) {
					advanceAmountEt.setError("Amount cannot be greater than Total Balance " + Utils.getPrice(partyBalance + "", mContextActivity));
				} else {
					advanceAmountEt.setError(getResources().getString(R.string.remaing_amount_value) + " " + Utils.getPrice(partyBalance + "", mContextActivity));
				}
			}
		}
		if (selectedDriver == null && receivedByDriverSw.isChecked()) {
			driverEt.setErrorEnabled(true);
			driverEt.setError("Please select driver");
		}
	}

	// Unlike getInvoice, this sets isOnProcess without checking it first or testing connectivity.
	// Every callback path clears the flag again.
	private void getCustomer() {
		isOnProcess = true;
		try {
			RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomer(customerId + "")
					.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(mContextActivity, true, true, "", "") {
						@Override
						public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
							super.onFailure(call, t);
							isOnProcess = false;
						}

						@Override
						protected void onSuccessStatus200Null() {
							isOnProcess = false;
						}

						@Override
						protected void onSuccessStatusNon200(int code, String msg) {
							super.onSuccessStatusNon200(code, msg);
							isOnProcess = false;
						}

						@Override
						protected void onSuccessStatus200(CustomerCreateResponse response) {
							isOnProcess = false;
							if (isOnScreen) {
								// The envelope status inside an HTTP 200 decides success; 200 and
								// 2002 are accepted here, while other codes show the server
								// message.
								if (response.getStatus().getCode() == 200 ||
										response.getStatus().getCode() == 2002) {
									customer = response.getResponse();
									partyBalance = Utils.convertStingToFloat(customer.getPartyBalance());
									Utils.setPrice(totalBalanceTv, customer.getPartyBalance(), mContextActivity);
									partyNameTv.setText(customer.getName());
									// The final cap adds the edited payment's own amount to the
									// party balance; the total shown still displays the raw
									// balance.
									if (partyPayment != null && partyPayment.getAmount() != null) {
										partyBalance = Utils.convertStingToFloat(customer.getPartyBalance()) + Utils.convertStingToFloat(partyPayment.getAmount());
									} else {
										partyBalance = Utils.convertStingToFloat(customer.getPartyBalance());
									}
									Utils.setPrice(totalBalanceTv, customer.getPartyBalance(), mContextActivity);
									partyNameTv.setText(customer.getName());
									topLayout.setVisibility(View.VISIBLE);
									if (partyPayment == null) {
										// Create and update are logged under different event
										// names; only the update includes the form data.
										Utils.trackEvent(mContextActivity, "Single Party Payment Create Initiated",
												new JSONObject(), null, customer, null);
									} else {
										Utils.trackEvent(mContextActivity, "Single Party Payment Update Initiated",
												getJsonObject(), null, customer, null);
									}
								} else {
									BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
									Utils.onSuccessCode(response.getStatus(), mContextActivity);
								}
							}
						}
					});
		} catch (Exception e) {
		}
	}

	private void getInvoice() {
		// Skips the request while another load is in flight or when there is no connection,
		// leaving the form hidden.
		if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
			isOnProcess = true;
			try {
				RetrofitWebConnector.getConnector(mSharedPrefUtils).invoice(invoiceId)
						.enqueue(new RetroCustumCallBack<GetInvoiceResponse>(mContextActivity, true, true, "", "") {
							@Override
							protected void onSuccessStatus200(GetInvoiceResponse response) {
								if (isOnScreen) {
									if (response.getStatus().getCode() == 200 ||
											response.getStatus().getCode() == 202) {
										if (response.getResponse() != null) {
											invoice = response.getResponse();
											// Builds a minimal Customer from the invoice details
											// because the save path and analytics read
											// customer.getCustomerId() even in invoice mode.
											customerId = Utils.convertStingToLong(invoice.getInvoiceDetails().getCustomerId());
											customer = new Customer();
											customer.setId(customerId);
											customer.setCustomerId(customerId);
											customer.setMobileNumber(invoice.getInvoiceDetails().getCustomerContactNumber());
											customer.setName(invoice.getInvoiceDetails().getCustomerName());
											partyBalance = Utils.convertStingToFloat(invoice.getAmounts().getBalance());
											if (invoiceId != null && invoiceId.trim().length() > 0) {
												// Prefills the full invoice balance, which equals
												// partyBalance exactly and so makes the save post
												// directly with every open invoice trip attributed.
												advanceAmountEt.setText(Utils.getPriceWithSymboal(partyBalance + ""));
											}
											Utils.setPrice(totalBalanceTv, invoice.getAmounts().getBalance(), context);
											partyNameTv.setText(customer.getName());
											topLayout.setVisibility(View.VISIBLE);
											ActivityInvoiceDetails.sendEvent(mContextActivity, invoice, "Invoice Add Payment initiated", null);
										}
									} else {
										BaseUtitlity.showToast(context, response.getStatus().getMessage());
										Utils.onSuccessCode(response.getStatus(), mContextActivity);
									}
								}
								// Cleared only after the response has been applied, so a second
								// getInvoice cannot start while the form is being filled.
								isOnProcess = false;
							}

							@Override
							public void onFailure(Call<GetInvoiceResponse> call, Throwable t) {
								super.onFailure(call, t);
								isOnProcess = false;
							}

							@Override
							protected void onSuccessStatus200Null() {
								isOnProcess = false;
							}

							@Override
							protected void onSuccessStatusNon200(int code, String msg) {
								super.onSuccessStatusNon200(code, msg);
								isOnProcess = false;
							}
						});
			} catch (Exception e) {
			}
		}
	}

	// Builds the analytics payload from the current form. Keys differ by mode, and the count
	// covers rows with a positive entered amount. A JSONException ends the filling early and
	// returns whatever was put so far.
	private JSONObject getJsonObject() {
		JSONObject obj = new JSONObject();
		try {
			if (invoiceId != null && invoiceId.trim().length() > 0) {
				obj.put("payment_amount", advanceAmountEt.getText());
			} else {
				if (isVendorPayment) {
					obj.put("payment_amount", advanceAmountEt.getText());
				} else {
					obj.put("amount_received,", advanceAmountEt.getText());
				}
			}
			obj.put("payment_method,", paymentMode);
			obj.put("payment_date", Utils.getDateStringList(paymentDate.getTimeInMillis()));
			obj.put("notes", noteEt.getText());
			obj.put("received_by_driver", receivedByDriverSw.isChecked());
			if (selectedDriver != null) {
				obj.put("driver_id", selectedDriver.getId());
				obj.put("driver-name", selectedDriver.getName());
			}
			if (vendor != null) {
				obj.put("vendor_id", vendor.getId());
				obj.put("vendor_name", vendor.getName());
				obj.put("vendor_mobile_number", vendor.getMobileNumber());
				obj.put("vendor_balance", vendor.getVendorBalance());
			}

			// Header rows have no entered amount, which parses to zero or below, so in practice
			// only trip rows are counted.
			int tripAttributed = 0;
			if (tripLineItems != null && tripLineItems.size() > 0) {
				for (int i = 0; i < tripLineItems.size(); i++) {
					if (Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount()) > 0) {
						tripAttributed = tripAttributed + 1;
					}
				}
			}
			obj.put("number_of_attributed_trips", tripAttributed);
			if (partyPayment != null) {
				obj.put("payment_id", partyPayment.getId());
			}

		} catch (Exception e) {
		}
		return obj;
	}

	// Asks the server how this existing payment's amount could be spread over open trips. It needs
	// partyPayment non-null and uses the supplier or customer suggestion endpoint.
	private void getSuggestion() {
		isOnProcess = true;
		try {
			HashMap<String, Object> hashMap = new HashMap<>();
			if (isVendorPayment) {
				hashMap.put("vendorId", vendorId);
			} else {
				hashMap.put("customerId", customerId);
			}
			hashMap.put("paymentAmount", partyPayment.getAmount());
			hashMap.put("paymentId", partyPayment.getId());
			Call<GetSuggestedTripsResponse> responseCall;
			if (isVendorPayment) {
				responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendorPaymentSuggestion(hashMap);
			} else {
				responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomerPaymentEditSuggestion(hashMap);
			}
			responseCall.enqueue(new RetroCustumCallBack<GetSuggestedTripsResponse>(mContextActivity, true, true, "", "") {
				@Override
				protected void onSuccessStatus200(GetSuggestedTripsResponse response) {
					isOnProcess = false;
					if (isOnScreen) {
						if (response.getStatus().getCode() == 200 ||
								response.getStatus().getCode() == 202) {
							// Server rows are appended after the header already in the list,
							// keeping index 0 as the header.
							tripLineItems.addAll(response.getResponse());
							HashMap alreadyAttributedTrips = new HashMap<>();
							if (partyPayment != null && partyPayment.getAttributedTrips() != null) {
								for (int i = 0; i < partyPayment.getAttributedTrips().size(); i++) {
									alreadyAttributedTrips.put(partyPayment.getAttributedTrips().get(i).getTripId(),
											partyPayment.getAttributedTrips().get(i).getAttributedAmount());
								}
							}
							// Preselects each real trip whose suggested amount is positive, using
							// that amount as its entry. Rows with a valid openingBalanceId are
							// flagged so taps open the opening-balance sheet.
							for (int i = 0; i < tripLineItems.size(); i++) {
								if (!tripLineItems.get(i).isHeader() && !tripLineItems.get(i).isDummy() &&
										Utils.convertStingToFloat(tripLineItems.get(i).getSuggestedAttributionAmount()) > 0) {
									tripLineItems.get(i).setEnteredAMount(tripLineItems.get(i).getSuggestedAttributionAmount());
									tripLineItems.get(i).setSelected(true);
								}
								if (StringUtils.isValidString(tripLineItems.get(i).getOpeningBalanceId())) {
									tripLineItems.get(i).setOpeningBalance(true);
								}
							}
							// Clears any highlight, and checkMessage then shows whether the
							// suggestion covers the whole amount.
							tripAdapter.setList(tripLineItems, -1);
							checkMessage();
						} else {
							BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
							Utils.onSuccessCode(response.getStatus(), mContextActivity);
						}
					}
				}

				@Override
				public void onFailure(Call<GetSuggestedTripsResponse> call, Throwable t) {
					super.onFailure(call, t);
					isOnProcess = false;
				}

				@Override
				protected void onSuccessStatus200Null() {
					isOnProcess = false;
				}

				@Override
				protected void onSuccessStatusNon200(int code, String msg) {
					super.onSuccessStatusNon200(code, msg);
					isOnProcess = false;
				}
			});
		} catch (Exception e) {
		}
	}

	// Same pattern as getCustomer, but for suppliers: the balance is shown in red, the label reads
	// supplier, and the cap also adds back an edited payment's amount.
	private void getVendor() {
		isOnProcess = true;
		try {
			RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendor(vendorId + "")
					.enqueue(new RetroCustumCallBack<VendorCreateResponse>(mContextActivity, true, true, "", "") {
						@Override
						protected void onSuccessStatus200(VendorCreateResponse response) {
							isOnProcess = false;
							if (isOnScreen) {
								// 200 and 2002 are the accepted envelope codes; anything else
								// shows the server message and leaves the form hidden.
								if (response.getStatus().getCode() == 200 ||
										response.getStatus().getCode() == 2002) {
									vendor = response.getResponse();
									partyTv.setText(mContextActivity.getResources().getString(R.string.supplier_name));
									totalBalanceTv.setTextColor(mContextActivity.getResources().getColor(R.color.red_A700));
									partyBalance = Utils.convertStingToFloat(vendor.getVendorBalance());
									Utils.setPrice(totalBalanceTv, vendor.getVendorBalance(), mContextActivity);
									partyNameTv.setText(vendor.getName());
									if (partyPayment != null && partyPayment.getAmount() != null) {
										partyBalance = Utils.convertStingToFloat(vendor.getVendorBalance()) +
												Utils.convertStingToFloat(partyPayment.getAmount());
									} else {
										partyBalance = Utils.convertStingToFloat(vendor.getVendorBalance());
									}
									Utils.setPrice(totalBalanceTv, vendor.getVendorBalance(), mContextActivity);
									partyNameTv.setText(vendor.getName());
									topLayout.setVisibility(View.VISIBLE);
									if (partyPayment == null) {
										Utils.trackEvent(mContextActivity, "Single Supplier Payment Create Initiated",
												getJsonObject(), null, customer, null);
									} else {
										Utils.trackEvent(mContextActivity, "Single Supplier Payment Update Initiated",
												getJsonObject(), null, customer, null);
									}
								} else {
									BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
									Utils.onSuccessCode(response.getStatus(), mContextActivity);
								}
							}
						}

						@Override
						public void onFailure(Call<VendorCreateResponse> call, Throwable t) {
							super.onFailure(call, t);
							isOnProcess = false;
						}

						@Override
						protected void onSuccessStatus200Null() {
							isOnProcess = false;
						}

						@Override
						protected void onSuccessStatusNon200(int code, String msg) {
							super.onSuccessStatusNon200(code, msg);
							isOnProcess = false;
						}
					});
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the help-video menu item, which is bound to this page's name.
		this.getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
		MenuItem menuItem = menu.findItem(R.id.action_yt_video);
		setHelpVideo(pageName, mContextActivity, menuItem);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's clear icon logs a cancel event and finishes, just like the back
			// button.
			case android.R.id.home:
				sendCancleEvent();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	// Logs a cancel in the mode-specific form and closes the screen without setResult, so callers
	// receive RESULT_CANCELED.
	private void sendCancleEvent() {
		if (invoiceId != null && invoiceId.trim().length() > 0) {
			ActivityInvoiceDetails.sendEvent(mContextActivity, invoice, "Invoice Add Payment cancelled", getJsonObject());
		} else {
			JSONObject jsonObject = getJsonObject();
			if (isVendorPayment) {
				if (partyPayment == null) {
					Utils.trackEvent(mContextActivity, "Single Supplier Payment Create Cancel",
							getJsonObject(), null, customer, null);
				} else {
					Utils.trackEvent(mContextActivity, "Single Supplier Payment Update Cancel",
							getJsonObject(), null, customer, null);
				}
			} else {
				if (partyPayment == null) {
					Utils.trackEvent(mContextActivity, "Single Party Payment Create Cancel",
							jsonObject, null, customer, null);
				} else {
					Utils.trackEvent(mContextActivity, "Single Party Payment Update Cancel",
							jsonObject, null, customer, null);
				}
			}
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// super is not called; sendCancleEvent finishes the activity itself after logging.
		sendCancleEvent();
	}

	// Resets the reference field on every mode change. It is shown only for Cheque (digits only),
	// UPI and Bank Transfer; other modes leave it hidden and empty, and updateSettings then sends
	// an empty paymentData.
	private void setPaymentMode() {
		referanceNumEt.setVisibility(View.GONE);
		referanceNumEt.setText("");
		if (paymentMode != null) {
			if (paymentMode.equalsIgnoreCase("Cheque")) {
				referanceNumEt.setVisibility(View.VISIBLE);
				referanceNumEt.setHinText(mContextActivity.getResources().getString(R.string.cheque_number));
				referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else if (paymentMode.equalsIgnoreCase("UPI")) {
				referanceNumEt.setVisibility(View.VISIBLE);
				referanceNumEt.setHinText(mContextActivity.getResources().getString(R.string.reference_number));
				referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
			} else if (paymentMode.equalsIgnoreCase("Bank Transfer")) {
				referanceNumEt.setVisibility(View.VISIBLE);
				referanceNumEt.setHinText(mContextActivity.getResources().getString(R.string.reference_number));
				referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		}
	}

	// Deselecting clears the row's amount. Selecting gives the row the smaller of its trip balance
	// and what is left of the entered amount. For example, with an amount of 10000 and 7000 on
	// other rows, a 5000 balance gets 3000 and a 2000 balance gets 2000.
	public void selectTrip(int position) {
		if (tripLineItems.get(position).isSelected()) {
			tripLineItems.get(position).setSelected(false);
			tripLineItems.get(position).setEnteredAMount("");
		} else {
			float anotherTripPay = 0;
			// The loop runs before this row is marked selected, so its own old amount is not
			// subtracted from the remainder.
			for (int j = 0; j < tripLineItems.size(); j++) {
				if (tripLineItems.get(j).isSelected()) {
					anotherTripPay = anotherTripPay + Utils.convertStingToFloat(tripLineItems.get(j).getEnteredAMount());
				}
			}
			tripLineItems.get(position).setSelected(true);
			float rem = Utils.convertStingToFloat(advanceAmountEt.getText()) - anotherTripPay;
			if (Utils.convertStingToFloat(tripLineItems.get(position).getTripBalance()) >= rem) {
				tripLineItems.get(position).setEnteredAMount("" + rem);
			} else {
				tripLineItems.get(position).setEnteredAMount("" + tripLineItems.get(position).getTripBalance());
			}
		}
		tripAdapter.setList(tripLineItems, -1);
		checkMessage();
	}

	// Sets fullyAllocated and the banner. Needs the header plus at least one trip, otherwise the
	// banner stays hidden and fullyAllocated stays false. Only positive amounts on selected
	// non-header rows count, and they are compared with the entered amount to the paisa.
	public void checkMessage() {
		messageLayout.setVisibility(View.GONE);
		fullyAllocated = false;
		if (tripLineItems != null && tripLineItems.size() > 1) {
			// Once trips are listed, saving posts the payment, so the button reads Confirm
			// regardless of the allocation state.
			btnSave.setText(mContextActivity.getResources().getString(R.string.confirm));
			String amount = advanceAmountEt.getText();
			float enteredAmount = 0.0f;
			for (int i = 0; i < tripLineItems.size(); i++) {
				if (tripLineItems.get(i).isSelected() && !tripLineItems.get(i).isHeader()) {
					if (Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount()) > 0) {
						enteredAmount = enteredAmount + Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount());
					}
				}
			}
			// Both sides are rounded to hundredths before comparing, which absorbs float drift.
			// For example, 333.33 + 666.67 may sum to 999.99994, which rounds to 100000 and so
			// matches an amount of 1000.
			if (Math.round(enteredAmount * 100d) == Math.round(Utils.convertStingToFloat(amount) * 100d)) {
				messageTv.setText(Utils.getPrice(enteredAmount, mContextActivity) + " has been fully allocated");
				btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.royal_b)));
				btnSave.setTextColor(Color.WHITE);
				messageLayout.setBackgroundResource(R.drawable.rounded_d6f3e2_no_line);
				fullyAllocated = true;
				messageIcon.setImageResource(R.drawable.check_circle_px_1);
			} else {
				fullyAllocated = false;
				// Partial allocation shows "allocated/total linked" and greys the button; the save
				// handler then does nothing beyond refreshing this banner.
				messageTv.setText(Utils.getPrice(enteredAmount, mContextActivity) + "/" + Utils.getPrice(amount, mContextActivity) + " linked");
				btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_331a1a1a)));
				btnSave.setTextColor(mContextActivity.getResources().getColor(R.color.dark_blue_grey));
				messageLayout.setBackgroundResource(R.drawable.rounded_fad1b7);
				messageIcon.setImageResource(R.drawable.choose_trip_icons_alert);
			}
			messageLayout.setVisibility(View.VISIBLE);
		}
	}

	// Rebuilds the list with a fresh header at index 0 followed by the trips sorted by
	// getCreateAt, oldest first when sortAscending, else newest first.
	private void sortOrder() {
		ArrayList<TripLineItem> tripLineItemsSort = new ArrayList<>();
		TripLineItem tripLineItem = new TripLineItem();
		tripLineItem.setHeader(true);
		if (tripLineItems != null && tripLineItems.size() > 0) {
			for (int i = 0; i < tripLineItems.size(); i++) {
				if (!tripLineItems.get(i).isHeader()) {
					tripLineItemsSort.add(tripLineItems.get(i));
				}
			}
		}
		// Long.compare orders by getCreateAt without the overflow that subtracting two longs could
		// cause.
		Collections.sort(tripLineItemsSort, new Comparator<TripLineItem>() {
			public int compare(TripLineItem o1, TripLineItem o2) {
				int retVal;
				if (sortAscending) {
					retVal = Long.compare(o1.getCreateAt(), o2.getCreateAt());
				} else {
					retVal = Long.compare(o2.getCreateAt(), o1.getCreateAt());
				}
				return retVal;
			}
		});

		// A new list object replaces the field, so the adapter and later lookups by position use
		// the sorted order.
		tripLineItems = new ArrayList<>();
		tripLineItem = new TripLineItem();
		tripLineItem.setHeader(true);
		tripLineItems.add(tripLineItem);
		tripLineItems.addAll(tripLineItemsSort);
		tripAdapter.setList(tripLineItems, -1);
	}

	// Builds the create or update request body and posts it. paymentDate goes in seconds, the
	// reference only when its field is visible, and the driver id only while the switch is on.
	private void updateSettings() {
		try {
			HashMap<String, Object> hashMap = new HashMap<>();
			if (isVendorPayment) {
				hashMap.put("vendorId", vendorId);
			} else {
				hashMap.put("customerId", customer.getCustomerId());
			}
			hashMap.put("amount", advanceAmountEt.getText());
			hashMap.put("paymentMode", paymentMode);
			if (referanceNumEt.getVisibility() == View.VISIBLE) {
				hashMap.put("paymentData", referanceNumEt.getText());
			} else {
				hashMap.put("paymentData", "");
			}
			hashMap.put("paymentDate", paymentDate.getTimeInMillis() / 1000);
			hashMap.put("description", noteEt.getText());
			hashMap.put("isAdvance", false);
			hashMap.put("receivedByDriver", receivedByDriverSw.isChecked());
			if (selectedDriver != null && receivedByDriverSw.isChecked()) {
				hashMap.put("driverId", selectedDriver.getId());
			}
			// Paying an invoice in full attributes each invoice trip with a positive balance its
			// whole balance, ignoring tripLineItems.
			if (invoiceId != null && invoiceId.trim().length() > 0 &&
					partyBalance == Utils.convertStingToFloat(advanceAmountEt.getText())) {
				ArrayList<HashMap<String, Object>> tripsAttributed = new ArrayList<>();
				if (invoice.getTrips() != null) {
					for (int i = 0; i < invoice.getTrips().size(); i++) {
						if (Utils.convertStingToFloat(invoice.getTrips().get(i).getAmounts().getBalance()) > 0) {
							HashMap<String, Object> item = new HashMap<>();
							item.put("tripId", invoice.getTrips().get(i).getId());
							item.put("attributionAmount", Utils.convertStingToFloat(invoice.getTrips().get(i).getAmounts().getBalance()));
							tripsAttributed.add(item);
						}
					}
				}
				hashMap.put("tripsAttributed", tripsAttributed);
			} else {
				// Otherwise each non-header row with a positive entered amount becomes one
				// attribution; rows without one are left out.
				if (tripLineItems != null) {
					ArrayList<HashMap<String, Object>> tripsAttributed = new ArrayList<>();
					for (int i = 0; i < tripLineItems.size(); i++) {
						if (!tripLineItems.get(i).isHeader()) {
							if (Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount()) > 0) {
								HashMap<String, Object> item = new HashMap<>();
								// Opening-balance rows carry their openingBalanceId, and every row
								// also carries its tripId.
								if (StringUtils.isValidString(tripLineItems.get(i).getOpeningBalanceId())) {
									item.put("openingBalanceId", tripLineItems.get(i).getOpeningBalanceId());
								} else {
									item.put("tripId", tripLineItems.get(i).getTripId());
								}
								item.put("tripId", tripLineItems.get(i).getTripId());
								item.put("attributionAmount", Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount()));
								tripsAttributed.add(item);
							}
						}
					}
					hashMap.put("tripsAttributed", tripsAttributed);
				}
			}
			Call<GeneralResponse> responseCall = null;
			// An existing payment id selects the update call for its endpoint family; without one
			// a new payment is created.
			if (isVendorPayment) {
				if (partyPayment != null && partyPayment.getId() != null) {
					responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendorPaymentUpdate(hashMap, partyPayment.getId());
				} else {
					responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendorPaymentCreate(hashMap);
				}

			} else {
				if (partyPayment != null && partyPayment.getId() != null) {
					responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).customerPaymentCreate(hashMap, partyPayment.getId());
				} else {
					responseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).customerPaymentCreate(hashMap);
				}
			}
			responseCall.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
				@Override
				public void onFailure(Call<GeneralResponse> call, Throwable t) {
					super.onFailure(call, t);
				}

				@Override
				protected void onSuccessStatusNon200(int code, String msg) {
					super.onSuccessStatusNon200(code, msg);
				}

				@Override
				protected void onSuccessStatus200(GeneralResponse response) {
					if (isOnScreen) {
						if (response.getStatus().getCode() == 200 ||
								response.getStatus().getCode() == 202) {
							// Raises a shared-preferences flag that other screens can read to
							// reload their data after this change.
							mSharedPrefUtils.saveValue("REFRESH_NEED", true);
							JSONObject jsonObject = getJsonObject();
							if (invoiceId != null && invoiceId.trim().length() > 0) {
								ActivityInvoiceDetails.sendEvent(mContextActivity, invoice, "Invoice Add Payment successful", jsonObject);
							} else {
								if (isVendorPayment) {
									if (partyPayment == null) {
										Utils.trackEvent(mContextActivity, "single supplier payment successful",
												jsonObject, null, customer, null);
									} else {
										Utils.trackEvent(mContextActivity, "Single Supplier Payment Update",
												jsonObject, null, customer, null);
									}
								} else {
									if (partyPayment == null) {
										Utils.trackEvent(mContextActivity, "Single Party Payment Create",
												jsonObject, null, customer, null);
									} else {
										Utils.trackEvent(mContextActivity, "Single Party Payment Update",
												jsonObject, null, customer, null);
									}
								}
							}
							// RESULT_OK tells the caller the payment was saved; any other envelope
							// code keeps the screen open with a toast.
							setResult(RESULT_OK);
							finish();
						} else {
							JSONObject jsonObject = getJsonObject();
							if (isVendorPayment) {
								if (partyPayment == null) {
									Utils.trackEvent(mContextActivity, "Single Supplier Payment Create Failed",
											jsonObject, null, customer, null);
								} else {
									Utils.trackEvent(mContextActivity, "Single Supplier Payment Update Failed",
											jsonObject, null, customer, null);
								}
							} else {
								if (partyPayment == null) {
									Utils.trackEvent(mContextActivity, "Single Party Payment Create Failed",
											jsonObject, null, customer, null);
								} else {
									Utils.trackEvent(mContextActivity, "Single Party Payment Update Failed",
											jsonObject, null, customer, null);
								}

							}
							BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
							Utils.onSuccessCode(response.getStatus(), mContextActivity);
						}
					}
				}

				@Override
				protected void onSuccessStatus200Null() {
				}
			});
		} catch (Exception e) {
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 443 is the driver picker, which returns the driver as JSON under "driver"; a
		// result without it keeps any earlier selection.
		if (requestCode == 443 && resultCode == RESULT_OK) {
			if (data != null && data.getExtras() != null) {
				Bundle bundle = data.getExtras();
				String partyPay = bundle.getString("driver");
				if (partyPay != null) {
					selectedDriver = GsonUtility.getInstance().fromJson(partyPay, new TypeToken<Driver>() {
					}.getType());
				}
			}
			if (selectedDriver != null) {
				driverEt.setText(selectedDriver.getName());
				driverEt.setErrorEnabled(false);
				if (selectedDriver.getId() != null) {
					driverEt.setText(selectedDriver.getName());
				}
			}
		} else if (requestCode == 789 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

}
