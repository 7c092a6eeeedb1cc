/*
 * Connects the activity_create_common_trip_expenses layout to an object that exposes its eighteen
 * required views as final fields under a LinearLayout root. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up each id in a fixed order, casting most views to
 * their widget classes, including the app's own input and drop-down views. It wraps two included
 * sub-layouts, the toolbar and the trip card, in their own binding objects. The instance is built
 * only when every lookup succeeds; the first absent id aborts bind with an exception naming that
 * id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * No public constructor exists, so callers obtain instances from bind or one of the inflate
 * methods.
 */
public final class ActivityCreateCommonTripExpensesBinding implements ViewBinding {
    /**
     * Exposed through getRoot; the layout's top-level view must be a LinearLayout because bind
     * casts it to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomEditTextNew amountChanrgedToPartyEt;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialButton btnSelectTrip;

    @NonNull
    public final CustomToolBarWhiteBinding customToolBar;

    @NonNull
    public final CustomDropDownNew driverEt;

    @NonNull
    public final CustomEditTextNew expenseAmountEt;

    @NonNull
    public final CustomDropDownNew expenseTypeEt;

    @NonNull
    public final TextView infoButton;

    /**
     * Bound separately from tilLoad; each of the two must carry its own id in the layout, since
     * neither is reached through the other here.
     */
    @NonNull
    public final AutoCompleteTextView loadEt;

    @NonNull
    public final CustomEditTextNew noteEt;

    /**
     * Declared as CheckBox, so the view with this id must be a CheckBox or a subclass for the cast
     * in bind to succeed.
     */
    @NonNull
    public final CheckBox passToPartySw;

    @NonNull
    public final CustomDropDownNew receiveDateEt;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomDropDownNew shopEt;

    @NonNull
    public final TextInputLayout tilLoad;

    @NonNull
    public final CustomEditTextNew transactionIdEt;

    /**
     * Wrapper binding for the included trip card, so the card's inner views are reached through
     * this object.
     */
    @NonNull
    public final CreateTripExpenseTripCardBinding tripCard;

    /**
     * A separate LinearLayout found by its own id, independent of the tripCard binding.
     */
    @NonNull
    public final LinearLayout tripCardLayout;

    /**
     * Stores the eighteen references found by bind, all of which are non-null at this point.
     */
    private ActivityCreateCommonTripExpensesBinding(@NonNull LinearLayout rootView,
            @NonNull CustomEditTextNew amountChanrgedToPartyEt, @NonNull MaterialButton btnSave,
            @NonNull MaterialButton btnSelectTrip, @NonNull CustomToolBarWhiteBinding customToolBar,
            @NonNull CustomDropDownNew driverEt, @NonNull CustomEditTextNew expenseAmountEt,
            @NonNull CustomDropDownNew expenseTypeEt, @NonNull TextView infoButton,
            @NonNull AutoCompleteTextView loadEt, @NonNull CustomEditTextNew noteEt,
            @NonNull CheckBox passToPartySw, @NonNull CustomDropDownNew receiveDateEt,
            @NonNull RecyclerView recyclerView, @NonNull CustomDropDownNew shopEt,
            @NonNull TextInputLayout tilLoad, @NonNull CustomEditTextNew transactionIdEt,
            @NonNull CreateTripExpenseTripCardBinding tripCard,
            @NonNull LinearLayout tripCardLayout) {
        this.rootView = rootView;
        this.amountChanrgedToPartyEt = amountChanrgedToPartyEt;
        this.btnSave = btnSave;
        this.btnSelectTrip = btnSelectTrip;
        this.customToolBar = customToolBar;
        this.driverEt = driverEt;
        this.expenseAmountEt = expenseAmountEt;
        this.expenseTypeEt = expenseTypeEt;
        this.infoButton = infoButton;
        this.loadEt = loadEt;
        this.noteEt = noteEt;
        this.passToPartySw = passToPartySw;
        this.receiveDateEt = receiveDateEt;
        this.recyclerView = recyclerView;
        this.shopEt = shopEt;
        this.tilLoad = tilLoad;
        this.transactionIdEt = transactionIdEt;
        this.tripCard = tripCard;
        this.tripCardLayout = tripCardLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateCommonTripExpensesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateCommonTripExpensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater never attaches the view. The following lines
        // attach it only when asked, and asking requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_create_common_trip_expenses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateCommonTripExpensesBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that a break leaves it pointing at the view that could
        // not be found.
        int id;
        missingId: {
            // This reference uses the id spelled exactly as in the layout, so the layout id and
            // this line must change together.
            id = R.id.amount_chanrged_to_party_et;
            CustomEditTextNew amountChanrgedToPartyEt = (CustomEditTextNew) rootView.findViewById(id);
            if (amountChanrgedToPartyEt == null) {
                break missingId;
            }

            id = R.id.btn_save;
            MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_select_trip;
            MaterialButton btnSelectTrip = (MaterialButton) rootView.findViewById(id);
            if (btnSelectTrip == null) {
                break missingId;
            }

            id = R.id.custom_tool_bar;
            View customToolBar = rootView.findViewById(id);
            if (customToolBar == null) {
                break missingId;
            }
            // The toolbar view is handed to its nested binding class, and the field keeps the
            // wrapper.
            CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

            id = R.id.driver_et;
            CustomDropDownNew driverEt = (CustomDropDownNew) rootView.findViewById(id);
            if (driverEt == null) {
                break missingId;
            }

            id = R.id.expense_amount_et;
            CustomEditTextNew expenseAmountEt = (CustomEditTextNew) rootView.findViewById(id);
            if (expenseAmountEt == null) {
                break missingId;
            }

            id = R.id.expense_type_et;
            CustomDropDownNew expenseTypeEt = (CustomDropDownNew) rootView.findViewById(id);
            if (expenseTypeEt == null) {
                break missingId;
            }

            id = R.id.info_button;
            TextView infoButton = (TextView) rootView.findViewById(id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.load_et;
            // A platform AutoCompleteTextView, unlike the app's own input classes used for the
            // other text fields. The layout must use this class or a subclass for this id.
            AutoCompleteTextView loadEt = (AutoCompleteTextView) rootView.findViewById(id);
            if (loadEt == null) {
                break missingId;
            }

            id = R.id.note_et;
            CustomEditTextNew noteEt = (CustomEditTextNew) rootView.findViewById(id);
            if (noteEt == null) {
                break missingId;
            }

            id = R.id.pass_to_party_sw;
            CheckBox passToPartySw = (CheckBox) rootView.findViewById(id);
            if (passToPartySw == null) {
                break missingId;
            }

            id = R.id.receive_date_et;
            CustomDropDownNew receiveDateEt = (CustomDropDownNew) rootView.findViewById(id);
            if (receiveDateEt == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shop_et;
            CustomDropDownNew shopEt = (CustomDropDownNew) rootView.findViewById(id);
            if (shopEt == null) {
                break missingId;
            }

            id = R.id.til_load;
            TextInputLayout tilLoad = (TextInputLayout) rootView.findViewById(id);
            if (tilLoad == null) {
                break missingId;
            }

            id = R.id.transaction_id_et;
            CustomEditTextNew transactionIdEt = (CustomEditTextNew) rootView.findViewById(id);
            if (transactionIdEt == null) {
                break missingId;
            }

            id = R.id.trip_card;
            View tripCard = rootView.findViewById(id);
            if (tripCard == null) {
                break missingId;
            }
            // The trip card view is wrapped like the toolbar, so a missing trip card stops bind
            // before the wrapper is created.
            CreateTripExpenseTripCardBinding binding_tripCard = CreateTripExpenseTripCardBinding.bind(tripCard);

            id = R.id.trip_card_layout;
            LinearLayout tripCardLayout = (LinearLayout) rootView.findViewById(id);
            if (tripCardLayout == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups found a view. The root cast fails with
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityCreateCommonTripExpensesBinding((LinearLayout) rootView,
                    amountChanrgedToPartyEt, btnSave, btnSelectTrip, binding_customToolBar, driverEt,
                    expenseAmountEt, expenseTypeEt, infoButton, loadEt, noteEt, passToPartySw,
                    receiveDateEt, recyclerView, shopEt, tilLoad, transactionIdEt, binding_tripCard,
                    tripCardLayout);
        }
        // Example: if every view is present except trip_card_layout, the last assignment left id
        // equal to R.id.trip_card_layout, and the message ends with a name of the form
        // package:id/trip_card_layout. If both driver_et and shop_et were missing, only driver_et
        // would be reported, because lookups stop at the first gap in the fixed order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
