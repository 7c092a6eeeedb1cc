/*
 * Presents a bottom-sheet form for adding a new vehicle or updating a given one: registration
 * number, vehicle type (shown as capacity), body type, ownership, a vendor for non-SELF ownership,
 * and an optional driver name and number. onCreateView binds the views and takes the host activity
 * as context; onViewCreated then loads the type lists from the cached config JSON in shared
 * preferences, prefills from existingTruck and wires the listeners, while picker screens report
 * back through onActivityResult. The form state sits in fields such as vehicleType,
 * selectedBodyType, ownershipType and selectedVendor, which checkDoneButton validates on save.
 * Failures are reported by displayErrors and chekError, and chekError can offer to zero-pad the
 * number's final digits. A valid form goes out from createTruck as a create or update request, and
 * an accepted response is handed to selectionListener before the sheet dismisses.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.VehicleTypesAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityCustomDropDown;
import com.cydaren.app.ui.activities.ActivitySelectVendor;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddTruck extends BottomSheetDialogFragment {

    /**
     * Request code for the ActivityCustomDropDown launch; onActivityResult matches it to read the
     * returned "selected_pos" as an index into vehicleTypes.
     */
    private static final int VEHICLE_TYPE_DROP_DOWN = 1140;
    private static final int BODY_TYPE_DROP_DOWN = 1141;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.capacity_et)
    CustomDropDownNew capacityEt;
    @BindView(R.id.body_type_et)
    CustomDropDownNew bodyTypeEt;
    @BindView(R.id.driver_lyt)
    LinearLayout driverLyt;
    @BindView(R.id.assign_driver_button)
    MaterialRippleLayout assignDriverButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.balance_pending_lyt)
    LinearLayout balancePendingLyt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.example_tv)
    TextView exampleTv;
    @BindView(R.id.vendor_et)
    CustomDropDownNew vendorEt;
    @BindView(R.id.truck_no_et)
    CustomEditTextNew truckNoEt;
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;
    /**
     * Set in onCreateView from getActivity(), so it is null until the view exists; every listener
     * and the network callback use it for resources and tracking.
     */
    Context hostContext;
    SharedPrefUtils sharedPrefs;
    /**
     * Cast from the host activity, so this sheet can only be shown from a BaseActivity subclass;
     * any other host throws ClassCastException in onCreateView.
     */
    BaseActivity hostActivity;
    /**
     * This default is replaced in onViewCreated by the "vehicleRegex" preference. It is also the
     * fallback when no stored pattern exists.
     */
    Pattern vehicleNumberPattern = Pattern.compile("^[A-Z]{2}[0-9]{1,2}(?:[A-Z])?(?:[A-Z]*)?[ -]?[0-9]{4}$");
    /**
     * Shows the ownership choices; its public paymentMode field is both read by the selection
     * callback and written when an existing truck is prefilled.
     */
    VehicleTypesAdapter vehicleTypesAdapter;
    /**
     * Starts empty so gotoVehicleTypeList can run before any config is loaded; onViewCreated
     * replaces it with the config list, which may be null, and that is why the copy loops check
     * for null.
     */
    ArrayList<String> vehicleTypes = new ArrayList<>();
    ArrayList<String> bodyTypes;
    /**
     * Rebuilt on every drop-down launch and passed as the "values_list" extra, so the returned
     * position lines up with the source list at launch time.
     */
    ArrayList<String> dropDownValues;
    /**
     * Null until a type is picked or prefilled; checkDoneButton rejects the form and displayErrors
     * flags the capacity field while it is null.
     */
    String vehicleType;
    String selectedBodyType;
    /**
     * Reaches only "SELF" or "HIRED" through the adapter callback, but an existing truck can set
     * any non-blank stored value; setVehicleMode shows the vendor field for anything other than
     * "SELF" in any case.
     */
    String ownershipType = "SELF";
    public boolean isExistingVehicle = false;
    /**
     * Cleared in onDestroy so that callbacks from createTruck arriving after the sheet is gone
     * leave the views untouched.
     */
    boolean isActive = true;
    boolean hasUserEdited = false;
    /**
     * Set only when a driver is filled from a returned contact; it is reported as
     * "driver-selected-from-contacts" in the cancel, failure and success events.
     */
    boolean driverFromContacts = false;
    Vendor selectedVendor;
    /**
     * A non-null truck makes this an edit: fields are prefilled from it, createTruck sends an
     * update with its id, and tripCancelEvent records nothing.
     */
    Truck existingTruck;
    /**
     * Chooses the "mode" analytics property ("truck-listing" or "trip-creation"), and it is
     * required for a status-201 response to be accepted as an existing vehicle.
     */
    boolean isTruckListingMode;
    /**
     * Picks the update title, and together with existingTruck it makes a success record "Vehicle
     * Update" and set the REFRESH_NEED preference.
     */
    boolean isUpdateMode;
    /**
     * When true, an existing truck's ownership is overwritten with "HIRED" in onViewCreated before
     * the form is prefilled, so the vendor field appears.
     */
    boolean markAsHired;
    /**
     * Receives the Truck returned by the server on an accepted response, just before the sheet
     * dismisses.
     */
    AddTruckInterFace selectionListener;


    /**
     * Leaves existingTruck, every mode flag and selectionListener at their defaults, so a sheet
     * built this way runs in create mode with no listener.
     */
    public FragmentAddTruck() {
    }

    /**
     * Only this constructor supplies the listener and the truck to edit; these values are plain
     * fields and are not written to the fragment's arguments.
     */
    public FragmentAddTruck(AddTruckInterFace selectionListener, Truck existingTruck, boolean truckListingMode, boolean updateMode, boolean markAsHired) {
        this.existingTruck = existingTruck;
        isTruckListingMode = truckListingMode;
        isUpdateMode = updateMode;
        this.markAsHired = markAsHired;
        this.selectionListener = selectionListener;
    }

    /**
     * Copies vehicleTypes into a fresh dropDownValues list, logs the listing event, and opens
     * ActivityCustomDropDown with the capacity hint and the values. The chosen index comes back in
     * onActivityResult, and an empty or missing list puts an error on the capacity field instead
     * of opening the picker.
     */
    private void gotoVehicleTypeList() {
        dropDownValues = new ArrayList<>();
        if (vehicleTypes != null) {
            if (vehicleTypes.size() > 0) {
                for (int t = 0; t < vehicleTypes.size(); t++) {
                    dropDownValues.add(vehicleTypes.get(t));
                }
            }
        }
        // Logged before the emptiness check, so it is recorded even when the picker is not opened.
        Utils.trackEvent(hostContext, "Vehicle Type Listing Page", new JSONObject(), null, null, null);
        if (dropDownValues.size() > 0) {
            capacityEt.setErrorEnabled(false);
            Bundle extras = new Bundle();
            extras.putString("hint_text", hostContext.getResources().getString(R.string.capacity));
            extras.putStringArrayList("values_list", dropDownValues);
            Intent intent = new Intent(hostContext, ActivityCustomDropDown.class);
            intent.putExtras(extras);
            startActivityForResult(intent, VEHICLE_TYPE_DROP_DOWN);
        } else {
            capacityEt.setErrorEnabled(true);
            capacityEt.setError("Vehicle Type's not available");
        }
    }

    private void goToBodyTypeList() {
        dropDownValues = new ArrayList<>();
        if (bodyTypes != null) {
            if (bodyTypes.size() > 0) {
                for (int t = 0; t < bodyTypes.size(); t++) {
                    dropDownValues.add(bodyTypes.get(t));
                }
            }
        }
        if (dropDownValues.size() > 0) {
            bodyTypeEt.setErrorEnabled(false);
            Bundle extras = new Bundle();
            extras.putString("hint_text", hostContext.getResources().getString(R.string.body_type));
            extras.putStringArrayList("values_list", dropDownValues);
            Intent intent = new Intent(hostContext, ActivityCustomDropDown.class);
            intent.putExtras(extras);
            startActivityForResult(intent, VEHICLE_TYPE_DROP_DOWN);
        } else {
            bodyTypeEt.setErrorEnabled(true);
            bodyTypeEt.setError("Body Type's not available");
        }
    }

    /**
     * Dispatches on request code: 9889 carries a "customer" JSON that fills the driver fields,
     * VEHICLE_TYPE_DROP_DOWN carries a picked index, and 645 carries the "vendor" JSON from
     * ActivitySelectVendor. Each branch acts only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9889 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getExtras() != null) {
                    String customer = data.getExtras().getString("customer");
                    if (customer != null) {
                        // Gson turns the JSON extra back into a Customer through a TypeToken; a
                        // null result leaves the driver fields as they were.
                        Customer contact = GsonUtility.getInstance().fromJson(customer, new TypeToken<Customer>() {
                        }.getType());
                        if (contact != null) {
                            hasUserEdited = true;
                            driverFromContacts = true;
                            nameEt.setErrorEnabled(false);
                            mobileEt.setErrorEnabled(false);
                            nameEt.setText(contact.getName());
                            mobileEt.setText(contact.getMobileNumber());
                        }
                    }
                }
            }
        } else if (requestCode == VEHICLE_TYPE_DROP_DOWN && resultCode == Activity.RESULT_OK) {
            // A missing extra yields -1, and the size check keeps the index inside vehicleTypes;
            // for example, position 2 with three types selects the third.
            int POSITION = data.getIntExtra("selected_pos", -1);
            if (POSITION > -1) {
                if (vehicleTypes.size() > POSITION) {
                    capacityEt.setText(vehicleTypes.get(POSITION));
                    vehicleType = vehicleTypes.get(POSITION);
                    capacityEt.setErrorEnabled(false);
                    capacityEt.setErrorEnabled(false);
                    hasUserEdited = true;
                    changeDoneButtonBackground();
                }
            }
        } else if (requestCode == BODY_TYPE_DROP_DOWN && resultCode == Activity.RESULT_OK) {
            int POSITION = data.getIntExtra("selected_pos", -1);
            if (POSITION > -1) {
                if (bodyTypes.size() > POSITION) {
                    bodyTypeEt.setText(bodyTypes.get(POSITION));
                    selectedBodyType = vehicleTypes.get(POSITION);
                    bodyTypeEt.setErrorEnabled(false);
                    bodyTypeEt.setErrorEnabled(false);
                    hasUserEdited = true;
                    changeDoneButtonBackground();
                }
            }
        } else if (requestCode == 645 && resultCode == Activity.RESULT_OK) {
            hasUserEdited = true;
            if (data != null) {
                if (data.getExtras() != null) {
                    // When the extra is missing, selectedVendor keeps its previous value, and that
                    // value is shown again below if it is non-null.
                    String vendor = data.getExtras().getString("vendor");
                    if (vendor != null) {
                        selectedVendor = GsonUtility.getInstance().fromJson(vendor, new TypeToken<Vendor>() {
                        }.getType());
                    }
                }
            }
            if (selectedVendor != null) {
                vendorEt.setText(selectedVendor.getName());
                vendorEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate because the dialog is built from this style afterwards; calling it
        // later does not restyle a dialog that already exists.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and ButterKnife then fills every @BindView field; no bound
        // view may be touched before this line runs.
        View view = View.inflate(getContext(), R.layout.fragmnet_add_truck, null);
        ButterKnife.bind(this, view);
        hostContext = getActivity();
        hostActivity = (BaseActivity) hostContext;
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
        // onStart runs after the dialog is created, so scrollAllView can read getDialog() and the
        // bottom-sheet container here.
        scrollAllView();
    }

    // Lets the bottom sheet wrap its content and peek at the full height of the view
    private void scrollAllView() {
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // design_bottom_sheet is the Material library's container for the sheet content; setting
        // WRAP_CONTENT lets it shrink or grow with the form.
        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        // Clearing the parent's background leaves the inflated view's own background as the only
        // one drawn behind the form.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // Posted so that it runs after the next layout pass, when getMeasuredHeight() reflects any
        // fields just shown or hidden; that is why it is called again after each visibility
        // change.
        view.post(() -> {
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences supply the cached config, the vehicle-number pattern, the fleet owner id
        // and the refresh flags used later.
        sharedPrefs = SharedPrefUtils.getInstance(hostContext);
        mobileEt.setIsMobile();
        // The cached config JSON provides the vehicle-type and body-type lists; if it parses to
        // null, the lists keep their earlier values (an empty vehicleTypes and a null bodyTypes).
        String configValue = sharedPrefs.getValue("CONFIG_RESPONSE", "");
        if (configValue != null) {
            Config config = GsonUtility.getInstance().fromJson(configValue, new TypeToken<Config>() {
            }.getType());
            if (config != null) {
                vehicleTypes = config.getVEHICLE_TYPES();
                bodyTypes = config.getVEHICLE_BODY_TYPES();
            }
        }
        // The body type is taken before the form is filled, and the ownership override for
        // markAsHired must come before ownershipType is copied from the truck further down.
        if (existingTruck != null) {
            selectedBodyType = existingTruck.getVehicleBodyType();
            if (markAsHired) {
                existingTruck.setOwnershipType("HIRED");
            }
            try {
                JSONObject jsonObject = new JSONObject();
                Utils.trackEvent(hostContext, "Edit Vehicle initiated", jsonObject, null, null, existingTruck);
            } catch (Exception e) {

            }
        } else {
            Utils.trackEvent(hostContext, "Vehicle Create Initiated", new JSONObject(), null, null, null);
        }
        // Creation start time; the success handler subtracts it to report the seconds the user
        // spent on the form.
        startTimeMillis = Calendar.getInstance().getTimeInMillis();
        exampleTv.setVisibility(View.VISIBLE);
        truckNoEt.inputEt.setAllCaps(true);
        truckNoEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        truckNoEt.setISvehicele();
        if (isUpdateMode) {
            titleTv.setText(hostContext.getResources().getString(R.string.update_truck));
        } else {
            titleTv.setText(hostContext.getResources().getString(R.string.add_truck));
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tripCancelEvent("Vehicle Create Cancel", null, false);
                dismiss();
            }
        });
        // The driver section stays hidden until the assign button is tapped or an existing truck
        // has a driver name or number.
        driverLyt.setVisibility(View.GONE);
        assignDriverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Revealing the section changes the content height, so scrollAllView runs again to
                // raise the peek height.
                driverLyt.setVisibility(View.VISIBLE);
                assignDriverButton.setVisibility(View.GONE);
                scrollAllView();
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        capacityEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoVehicleTypeList();
            }
        });
        // This replaces the built-in pattern, which stays when no pattern is stored.
        vehicleNumberPattern = Pattern.compile(sharedPrefs.getValue("vehicleRegex", vehicleNumberPattern.pattern()));
        // The AllCaps filter upper-cases typed letters, so that lower-case input can still match
        // patterns like the default one, which accepts only A-Z letters.
        truckNoEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The callback reads the adapter's paymentMode and normalises it: any case of "hired"
        // becomes "HIRED" and every other value becomes "SELF"; setVehicleMode then shows or hides
        // the vendor field, and the sheet height is refreshed.
        vehicleTypesAdapter = new VehicleTypesAdapter(hostContext, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                ownershipType = vehicleTypesAdapter.paymentMode;
                if (ownershipType.equalsIgnoreCase("HIRED")) {
                    ownershipType = "HIRED";
                } else {
                    ownershipType = "SELF";
                }
                setVehicleMode();
                scrollAllView();
            }
        });
        // Lays out the ownership choices horizontally in the RecyclerView through the shared
        // helper.
        BaseUtitlity.setHorizontalLayoutManager(hostContext, recyclerView, vehicleTypesAdapter);
        setVehicleMode();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedConfirm();
            }
        });
        vendorEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(hostContext, ActivitySelectVendor.class);
                startActivityForResult(intent, 645);
            }
        });
        setVehicleMode();
        // Prefill for an edit; the vehicle type and body type are set both on the fields and on
        // the variables that checkDoneButton validates.
        if (existingTruck != null) {
            truckNoEt.setText(existingTruck.getVehicleNumber());
            capacityEt.setText(existingTruck.getVehicleType());
            vehicleType = existingTruck.getVehicleType();
            selectedBodyType = existingTruck.getVehicleBodyType();
            bodyTypeEt.setText(selectedBodyType);
            if (existingTruck.getOwnershipType() != null) {
                if (existingTruck.getOwnershipType().trim().length() > 0) {
                    ownershipType = existingTruck.getOwnershipType();
                }
            }
            // This call uses the truck's ownership, and because setVehicleMode clears
            // selectedVendor, the vendor is read from the truck only after it.
            setVehicleMode();
            nameEt.setText(existingTruck.getDriverName());
            // The stored number is reformatted for display before it goes into the field.
            mobileEt.setText(Utils.getFormatedMobileNumber(existingTruck.getDriverNumber()));
            selectedVendor = existingTruck.getVendor();
            if (selectedVendor != null) {
                vendorEt.setText(selectedVendor.getName());
            }
            // Pushing the ownership into the adapter makes the chooser highlight the stored value
            // instead of the default.
            vehicleTypesAdapter.paymentMode = ownershipType;
            vehicleTypesAdapter.notifyDataSetChanged();
            // A non-blank driver name or a non-blank driver number is enough on its own to expand
            // the driver section.
            if (existingTruck.getDriverName() != null) {
                if (existingTruck.getDriverName().trim().length() > 0) {
                    driverLyt.setVisibility(View.VISIBLE);
                    assignDriverButton.setVisibility(View.GONE);
                }
            }
            if (existingTruck.getDriverNumber() != null) {
                if (existingTruck.getDriverNumber().trim().length() > 0) {
                    driverLyt.setVisibility(View.VISIBLE);
                    assignDriverButton.setVisibility(View.GONE);
                }
            }
        }
        progressBar.setVisibility(View.GONE);
        // IME "next" moves focus to the driver name only when the driver section is visible;
        // returning true consumes the action so the keyboard does not handle it again.
        truckNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    if (driverLyt.getVisibility() == View.VISIBLE) {
                        nameEt.requestFocusM();
                    }
                    return true;
                } else if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(truckNoEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    mobileEt.requestFocusM();
                    return true;
                } else if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(nameEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        // Body types are picked from a PopupMenu whose item ids are list indexes; for example, the
        // item with id 1 selects bodyTypes.get(1). A null list makes the tap do nothing.
        bodyTypeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bodyTypes == null) return;
                PopupMenu popup = new PopupMenu(hostContext, view);
                for (int i = 0; i < bodyTypes.size(); i++) {
                    popup.getMenu().add(Menu.NONE, i, Menu.NONE, bodyTypes.get(i));
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        Utils.hideSoftKeyboard(hostContext);
                        bodyTypeEt.setErrorEnabled(false);
                        final int index = menuItem.getItemId();
                        selectedBodyType = bodyTypes.get(index);
                        bodyTypeEt.setText(selectedBodyType);
                        changeDoneButtonBackground();
                        scrollAllView();
                        return true;
                    }
                });
                popup.show();
            }
        });
        mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(mobileEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        // Any edit to the number clears its error and brings back the example text, which
        // chekError hides while an error is displayed.
        truckNoEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                exampleTv.setVisibility(View.VISIBLE);
                truckNoEt.setErrorEnabled(false);
            }
        });
        mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                mobileEt.setErrorEnabled(false, -1);
            }
        });
    }

    /**
     * Epoch milliseconds, set once in onViewCreated.
     */
    long startTimeMillis;

    /**
     * Always hides the vendor field, clears the chosen vendor and removes its error, then shows
     * the field again for any ownership other than "SELF". Changing ownership therefore always
     * requires the vendor to be picked again.
     */
    private void setVehicleMode() {
        vendorEt.setVisibility(View.GONE);
        selectedVendor = null;
        vendorEt.setErrorEnabled(false);
        if (!ownershipType.equalsIgnoreCase("SELF")) {
            vendorEt.setVisibility(View.VISIBLE);
        }
    }

    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        // Each selection can change the content height, so the peek height is recalculated here as
        // well.
        scrollAllView();
    }

    /**
     * A valid form is sent straight to createTruck; otherwise a "Vehicle Create Failed" event is
     * logged with an empty message and every invalid field is marked.
     */
    private void clickedConfirm() {
        if (checkDoneButton()) {
            createTruck();
        } else {
            tripCancelEvent("Vehicle Create Failed", "", false);
            displayErrors();
        }
        scrollAllView();
    }

    /**
     * The form is valid when a vehicle type is chosen, the number fully matches
     * vehicleNumberPattern, the body type is non-blank, the mobile number is either empty or at
     * least 10 characters, and a vendor is chosen whenever the vendor field is visible. For
     * example, "98765" fails the mobile rule and an empty field passes, because the driver is
     * optional.
     */
    private boolean checkDoneButton() {
        if (vehicleType == null) {
            return false;
        }
        boolean truckStatus = vehicleNumberPattern.matcher(truckNoEt.getText()).matches();
        if (!truckStatus) {
            return false;
        }
        if (vehicleType == null) {
            return false;
        }
        if (selectedBodyType == null) {
            return false;
        } else {
            if (selectedBodyType.trim().length() <= 0) {
                return false;
            }
        }
        if (mobileEt.getText().length() > 0 && mobileEt.getText().length() < 10) {
            return false;
        }
        if (vendorEt.getVisibility() == View.VISIBLE) {
            if (selectedVendor == null) {
                return false;
            }
        }
        return true;
    }

    private void sendEvent(String eventName) {
        try {
            JSONObject jsonObject = new JSONObject();
            Utils.trackEvent(hostContext, eventName, jsonObject, null, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Records an analytics event only while creating a new vehicle, with the form's current
     * values; a non-null msg adds "server_validation" and "error_message". Any exception from
     * building the JSON is swallowed, so tracking never interrupts the form.
     */
    private void tripCancelEvent(String eventName, String msg, boolean isBackend) {
        if (existingTruck == null) {
            try {

                JSONObject propertyObject = new JSONObject();
                if (selectedVendor != null) {
                    propertyObject.put("vendor_name", selectedVendor.getName());
                    propertyObject.put("vendor_mobile_number", selectedVendor.getContactId());
                }
                propertyObject.put("ownership", ownershipType);
                if (isTruckListingMode) {
                    propertyObject.put("mode", "truck-listing");
                } else {
                    propertyObject.put("mode", "trip-creation");
                }
                propertyObject.put("truck-number", truckNoEt.getText().trim());
                propertyObject.put("capacity", vehicleType);
                propertyObject.put("driver-name", nameEt.getText().trim());
                propertyObject.put("driver-number", mobileEt.getText().trim());
                if (selectedVendor != null) {
                    propertyObject.put("vendor_id", selectedVendor.getId());
                    propertyObject.put("vendor_name", selectedVendor.getName());
                }
                propertyObject.put("driver-selected-from-contacts", driverFromContacts);

                if (msg != null) {
                    propertyObject.put("server_validation", isBackend);
                    propertyObject.put("error_message", msg);
                }
                Utils.trackEvent(hostContext, eventName, propertyObject, null, null, null);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Marks each missing field with its own message; chekError(true) handles the vehicle number
     * and may open a padding prompt instead of showing an error.
     */
    private void displayErrors() {
        if (selectedVendor == null) {
            if (vendorEt.getVisibility() == View.VISIBLE) {
                vendorEt.setErrorEnabled(true);
                vendorEt.setError(hostContext.getResources().getString(R.string.please_select_vendor));
            }
        }
        if (vehicleType == null) {
            capacityEt.setErrorEnabled(true);
            capacityEt.setError(hostContext.getResources().getString(R.string.please_select_capacity));
        }
        if (selectedBodyType == null) {
            bodyTypeEt.setErrorEnabled(true);
            bodyTypeEt.setError(hostContext.getResources().getString(R.string.please_select_body_type));
        }
        chekError(true);
        // This is the same mobile rule as in checkDoneButton, so the field shows an error for
        // exactly the case that blocked the save.
        if (mobileEt.getText().length() > 0 && mobileEt.getText().length() < 10) {
            mobileEt.setErrorEnabled(true);
            mobileEt.setError(hostContext.getResources().getString(R.string.enter_valid_mobile_number));
        }
        scrollAllView();
    }

    /**
     * Kept as fields because the dialog callback in chekError reads them, and locals reassigned in
     * the loop could not be captured by that anonymous class.
     */
    String trailingDigits;
    String zeroPadding;

    /**
     * When the number does not match and checkbypass is true, it looks for a trailing run of one
     * to three digits and offers to pad it to four with zeros. Otherwise it shows a field error
     * and hides the example; a matching number clears the error.
     */
    private void chekError(boolean checkbypass) {
        if (truckNoEt.getText().toString().length() > -1) {
            if (!vehicleNumberPattern.matcher(truckNoEt.getText()).matches()) {
                if (checkbypass) {
                    if (truckNoEt.getText().toString().length() > 4) {
                        String truckNo = truckNoEt.getText();
                        trailingDigits = "";
                        boolean isDigit = false;
                        // Collects the run of digits at the end of the text, since every non-digit
                        // resets it; for "MH12AB5" the loop ends with trailingDigits "5" and
                        // isDigit true, and for "MH12AB" it ends with isDigit false, so no prompt
                        // appears.
                        for (int i = 0; i < truckNo.length(); i++) {
                            if (Character.isDigit(truckNo.charAt(i))) {
                                trailingDigits = trailingDigits + truckNo.charAt(i);
                                isDigit = true;
                            } else {
                                trailingDigits = "";
                                isDigit = false;
                            }
                        }
                        if (isDigit) {
                            // The padding brings the run to four digits: one digit gets "000", two
                            // get "00" and three get "0", so "MH12AB5" is offered as "MH12AB0005".
                            if (trailingDigits.trim().length() == 1 || trailingDigits.trim().length() == 2 || trailingDigits.trim().length() == 3) {
                                zeroPadding = "0";
                                if (trailingDigits.trim().length() == 1) {
                                    zeroPadding = "000";
                                } else if (trailingDigits.trim().length() == 2) {
                                    zeroPadding = "00";
                                } else if (trailingDigits.trim().length() == 3) {
                                    zeroPadding = "0";
                                }
                                // Choosing yes writes the padded number and runs clickedConfirm
                                // again so the new value is validated and saved; choosing no calls
                                // chekError(false), which shows the field error without prompting
                                // again.
                                Utils.showCustomDialog(hostContext, null, "Is " + truckNo.replace(trailingDigits, zeroPadding + trailingDigits) + " your vehicle number?",
                                        getResources().getString(R.string.no), getResources().getString(R.string.yes), new CustomDialoInterface() {
                                            @Override
                                            public void clickonButton(boolean VALUE) {
                                                if (VALUE) {
                                                    truckNoEt.setText(truckNo.replace(trailingDigits, zeroPadding + trailingDigits));
                                                    clickedConfirm();
                                                } else {
                                                    chekError(false);
                                                }
                                            }
                                        });
                                // Returning here keeps the field error off while the prompt
                                // decides the outcome.
                                return;
                            }
                        }
                    }
                }
                truckNoEt.setErrorEnabled(true);
                // The full-registration message is used when Utils.convertStingToLong gives a
                // positive value for the text; any other input gets the minimum-length message.
                if (Utils.convertStingToLong(truckNoEt.getText()) > 0) {
                    truckNoEt.setError(hostContext.getResources().getString(R.string.please_enter_full_register_number));
                } else {
                    truckNoEt.setError(hostContext.getResources().getString(R.string.vehicle_number_should_atleast_nine_charcters));
                }
                exampleTv.setVisibility(View.GONE);
            } else {
                truckNoEt.setErrorEnabled(false);
                exampleTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the request body from the form state: the upper-cased number, vendorId 0 when no
     * vendor is set, and fleetOwnerId from preferences with a default of 0. An existing truck is
     * sent as an update using its id; otherwise a create request with fetchFastag true is sent.
     * Exceptions raised while building or enqueueing the request are swallowed.
     */
    private void createTruck() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("vehicleNumber", truckNoEt.getText().toUpperCase());
            postData.put("vehicleType", vehicleType);
            postData.put("driverName", nameEt.getText());
            postData.put("vehicleBodyType", selectedBodyType);
            postData.put("vehicleDocuments", new String[]{});
            postData.put("driverContactNumber", mobileEt.getText());
            if (selectedVendor != null) {
                postData.put("vendorId", selectedVendor.getId());
            } else {
                postData.put("vendorId", 0);
            }
            postData.put("ownershipType", ownershipType);
            postData.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
            Call<CreateTruckResponse> trucksCall;
            if (existingTruck != null) {
                trucksCall = (RetrofitWebConnector.getConnector(sharedPrefs)).update_truck(postData, existingTruck.getId() + "");
            } else {
                postData.put("fetchFastag", true);
                trucksCall = (RetrofitWebConnector.getConnector(sharedPrefs)).create_truck(postData);
            }
            // Every outcome hides the progress bar only while isActive is true, because the views
            // may already be destroyed when the response arrives.
            trucksCall.enqueue(new RetroCustumCallBack<CreateTruckResponse>(hostContext, false, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String meesage) {
                    super.onSuccessStatusNon200(code, meesage);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse data) {
                    if (isActive) {
                        // Status codes 200 and 202 inside the response body count as success: an
                        // event with the form mode, the returned vehicle fields and the elapsed
                        // time is logged, the vehicle goes to selectionListener, and the sheet
                        // dismisses.
                        if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                JSONObject propertyObject = new JSONObject();
                                if (isTruckListingMode) {
                                    propertyObject.put("mode", "truck-listing");
                                } else {
                                    propertyObject.put("mode", "trip-creation");
                                }
                                propertyObject.put("truck-number", data.getResponse().getVehicleNumber());
                                propertyObject.put("capacity", data.getResponse().getVehicleType());
                                propertyObject.put("driver-name", data.getResponse().getDriverName());
                                propertyObject.put("driver-number", data.getResponse().getDriverNumber());
                                propertyObject.put("driver-selected-from-contacts", driverFromContacts);
                                // Elapsed whole seconds by integer division; for example, a start
                                // at 1,000,000 ms and a response at 1,045,500 ms report "45".
                                propertyObject.put("vehicle-creation-total-time", "" + (Utils.getRealTimeCalender().getTimeInMillis() - startTimeMillis) / 1000);
                                if (selectedVendor != null) {
                                    propertyObject.put("vendor_id", selectedVendor.getId());
                                    propertyObject.put("vendor_name", selectedVendor.getName());
                                }
                                propertyObject.put("total_vehicle_count", data.getResponse().getTotalOnTripVehicle());
                                if (existingTruck != null && isUpdateMode) {
                                    propertyObject.put("number of my trucks", existingTruck.getTotalOnTripVehicle());
                                    propertyObject.put("number of trucks on trip", existingTruck.getTotalOnTripVehicle());
                                    propertyObject.put("number of available trucks", existingTruck.getTotalAvailableVehicle());
                                    // In update mode a REFRESH_NEED flag is stored in preferences,
                                    // and the event is named "Vehicle Update" rather than "Vehicle
                                    // Create".
                                    sharedPrefs.saveValue("REFRESH_NEED", true);
                                    Utils.trackEvent(context, "Vehicle Update", propertyObject, null, null, data.getResponse());
                                } else {
                                    Utils.trackEvent(context, "Vehicle Create", propertyObject, null, null, data.getResponse());
                                }
                                selectionListener.onSelect(data.getResponse());
                                dismiss();
                            } catch (Exception e) {

                            }


                            boolean isNeed = sharedPrefs.getValue("REFRESH_NEED_TRUCK", true);
                            Intent returnIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("vehicle", GsonUtility.fromObjToStr(data.getResponse()));
                            returnIntent.putExtras(bundle);
                        } else if (isTruckListingMode && data.getStatus().getCode() == 201 && data.getResponse() != null) {
                            data.getResponse().setExistingVehicle(true);
                            selectionListener.onSelect(data.getResponse());
                            dismiss();
                        } else {
                            // Any other status is treated as a server-side validation failure: it
                            // is logged with the server's message as a failed create and shown in
                            // a toast, and the sheet stays open for correction.
                            progressBar.setVisibility(View.GONE);
                            tripCancelEvent("Vehicle Create Failed", data.getStatus().getMessage(), true);
                            BaseUtitlity.showToast(context, data.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

}
