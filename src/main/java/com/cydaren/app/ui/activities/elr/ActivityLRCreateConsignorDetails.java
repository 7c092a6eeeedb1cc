/*
 * Collects the LR number and date and the two parties, keeping them in local fields until Save
 * sends them together through saveLR. showLR seeds those fields from lr, then showParties redraws
 * both party cards. Every change path ends in showParties: the picker results, the edit sheets and
 * showLR. Picking a party starts ActivitySelectConsignorOrConsignee through an activity result
 * launcher, and the consigneeMode extra chooses which list it shows. For both parties, the result
 * is parsed from the "consignee" extra. The date is kept in lrDate and sent as whole seconds.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Consignee;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.elr.FragmentAddConsignorOrConsignee;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * e-LR step 2: LR number and date, consignor and consignee. Add picks a saved party in
 * ActivitySelectConsignorOrConsignee; Edit changes the chosen one in FragmentAddConsignorOrConsignee.
 */
public class ActivityLRCreateConsignorDetails extends ActivityLRCreateBase {

    MaterialRippleLayout addConsignorButton;
    TextView consignorNameTv;
    TextView consignorGstNumberTv;
    MaterialRippleLayout buttonEdit;
    TextView consignorStateTv;
    TextView consignorNumberTv;
    LinearLayout consignorDetailsLayout;
    MaterialRippleLayout addConsigneeButton;
    TextView consigneeNameTv;
    TextView consigneeGstNumberTv;
    MaterialRippleLayout consigneeButtonEdit;
    TextView consigneeNumberTv;
    LinearLayout consigneeDetailsLayout;
    NestedScrollView topLayout;
    MaterialButton btnBack;
    MaterialButton btnSave;
    LinearLayout buttonsLayout;
    TextView lrDateInput;
    EditText lrNumberInput;
    TextView consignorAddressTv1;
    TextView consignorAddressTv2;
    TextView consigneeAddressTv1;
    TextView consigneeAddressTv2;
    TextView consignorPincodeTv;
    TextView consigneePincodeTv;
    TextView consigneeStateTv;

    /**
     * The chosen parties. Null means not chosen yet, which shows the add button instead of the
     * card and blocks Save.
     */
    Consignee consignor, consignee;
    /**
     * Defaults to now. It is replaced only by showLR, when the LR has a date, or by a pick in the
     * date sheet.
     */
    Calendar lrDate = Calendar.getInstance();

    /**
     * Launchers are registered as field initializers, so registration happens before the activity
     * starts, as the activity result API requires. A cancelled or data-less result leaves the
     * current consignor as it was.
     */
    private final ActivityResultLauncher<Intent> pickConsignor = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The picker returns both kinds of party under the "consignee" key, so the consignor
            // is read from it too.
            consignor = GsonUtility.fromStrToObj(result.getData().getStringExtra("consignee"), Consignee.class);
            showParties();
        }
    });
    private final ActivityResultLauncher<Intent> pickConsignee = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            consignee = GsonUtility.fromStrToObj(result.getData().getStringExtra("consignee"), Consignee.class);
            showParties();
        }
    });

    @Override
    protected int contentViewId() {
        return R.layout.activity_lr_create_consignor_details;
    }

    @Override
    protected int step() {
        return 2;
    }

    @Override
    protected Class<?> nextStep() {
        return ActivityLRCreateLoadDetails.class;
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        addConsignorButton.setOnClickListener(v -> pickConsignor.launch(new Intent(mContextActivity, ActivitySelectConsignorOrConsignee.class)));
        // The consigneeMode extra makes the picker list consignees and open its add sheet in
        // consignee mode.
        addConsigneeButton.setOnClickListener(v -> pickConsignee.launch(new Intent(mContextActivity, ActivitySelectConsignorOrConsignee.class).putExtra("consigneeMode", true)));
        buttonEdit.setOnClickListener(v -> {
            // The edit button is only visible when consignor is set, so the sheet gets an existing
            // party, and false marks it as a consignor. The edited party only replaces the local
            // field; nothing is sent until Save.
            FragmentAddConsignorOrConsignee sheet = new FragmentAddConsignorOrConsignee(consignor, false, c -> {
                consignor = c;
                showParties();
            });
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        consigneeButtonEdit.setOnClickListener(v -> {
            FragmentAddConsignorOrConsignee sheet = new FragmentAddConsignorOrConsignee(consignee, true, c -> {
                consignee = c;
                showParties();
            });
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        lrDateInput.setOnClickListener(v -> {
            // the picker keeps the hour of the day it opens on, and refuses a pick later than now:
            // it opens on the LR's day at its start, so today stays a day to pick after an LR made late on an earlier day
            Calendar day = (Calendar) lrDate.clone();
            Utils.setCalenderToStart(day);
            FragmentDateSelection dateSelection = new FragmentDateSelection(getString(R.string.date), calendar -> {
                // lrDate takes the picker's calendar as returned, so the stored time of day comes
                // from the picker.
                lrDate = calendar;
                lrDateInput.setText(Utils.getDateList(lrDate.getTimeInMillis()));
            }, day, Calendar.getInstance(), null, false);
            dateSelection.show(getSupportFragmentManager(), dateSelection.getTag());
        });
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSave.setOnClickListener(v -> {
            // Checks run in order: the LR number first, then both parties. If both parties are
            // missing, the toast asks for the consignor first.
            if (lrNumberInput.getText().toString().trim().isEmpty()) {
                lrNumberInput.setError("Please enter the LR number");
            } else if (consignor == null || consignee == null) {
                BaseUtitlity.showToast(mContextActivity, getString(consignor == null ? R.string.add_consignor : R.string.add_consignee));
            } else {
                HashMap<String, Object> request = new HashMap<>();
                request.put("lr_number", lrNumberInput.getText().toString().trim());
                // Sent as whole seconds in a string: 1,700,000,000,123 ms becomes "1700000000".
                request.put("lr_date", lrDate.getTimeInMillis() / 1000 + "");
                request.put("consignor", consignor);
                request.put("consignee", consignee);
                saveLR(request);
            }
        });
    }

    @Override
    protected void showLR() {
        // A saved LR number wins. Otherwise the suggested next number is filled in, and the user
        // can still change it.
        lrNumberInput.setText(lr.getLr_number() != null ? lr.getLr_number() : lr.getNext_lr_number());
        if (lr.getLr_date() != null) {
            // Without a stored date, lrDate keeps its current value, which is the time the screen
            // opened on a first load.
            lrDate.setTimeInMillis(Utils.convertStingToLong(lr.getLr_date()));
        }
        lrDateInput.setText(Utils.getDateList(lrDate.getTimeInMillis()));
        // These overwrite any party picked on this screen whenever showLR runs.
        consignor = lr.getConsignor();
        consignee = lr.getConsignee();
        showParties();
    }

    private void showParties() {
        showParty(consignor, addConsignorButton, buttonEdit, consignorDetailsLayout, consignorNameTv, consignorGstNumberTv,
                consignorAddressTv1, consignorAddressTv2, consignorStateTv, consignorPincodeTv, consignorNumberTv);
        showParty(consignee, addConsigneeButton, consigneeButtonEdit, consigneeDetailsLayout, consigneeNameTv, consigneeGstNumberTv,
                consigneeAddressTv1, consigneeAddressTv2, consigneeStateTv, consigneePincodeTv, consigneeNumberTv);
    }

    private void showParty(Consignee party, View add, View edit, View details, TextView name, TextView gst, TextView address1,
                           TextView address2, TextView state, TextView pincode, TextView number) {
        // With no party, the add button shows and the edit button and card are hidden. The text
        // views keep their old text, but they are not visible.
        add.setVisibility(party == null ? View.VISIBLE : View.GONE);
        edit.setVisibility(party == null ? View.GONE : View.VISIBLE);
        details.setVisibility(party == null ? View.GONE : View.VISIBLE);
        if (party != null) {
            name.setText(party.getName());
            gst.setText(party.getGst_number());
            address1.setText(party.getAddress_line_1());
            address2.setText(party.getAddress_line_2());
            state.setText(party.getState());
            pincode.setText(party.getPincode());
            number.setText(party.getContact_number());
        }
    }
}
