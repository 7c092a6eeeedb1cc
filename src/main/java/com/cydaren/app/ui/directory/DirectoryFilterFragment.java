/*
 * Edits a separate DirectoryFilter built by the constructor. Each picker launcher writes its
 * result into it and refreshes the text fields, and the checkbox writes into it directly. apply is
 * the only path out: it calls the listener with that object and closes the sheet, while the close
 * icon drops every change. The launchers are registered as field initialisers, which meets
 * registerForActivityResult's rule to register before the fragment is created.
 */
package com.cydaren.app.ui.directory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.interfaces.DirectoryFilterInterFace;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.directory.filters.ActivityDirectoryFilter;
import com.cydaren.app.ui.directory.models.DirectoryFilter;
import com.cydaren.app.ui.directory.models.Place;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.databinding.FragmentDirectoryFilterBinding;

/**
 * Filter sheet of the directory list: from and to route (city or state), truck type and
 * verified-only. The pickers open ActivityDirectoryFilter; the apply button hands a new filter to
 * the listener (the one passed in is left as it was until then).
 */
public class DirectoryFilterFragment extends BaseBottomSheetDialogFragment {

    private FragmentDirectoryFilterBinding mBinding;
    private DirectoryFilterInterFace listener;
    /**
     * A separate object from the caller's, so pickers and the checkbox never touch the caller's
     * filter.
     */
    private final DirectoryFilter filter = new DirectoryFilter();

    private final ActivityResultLauncher<Intent> pickFrom = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick or an empty result leaves the current place as it was.
                Place place = readPlace(result.getResultCode(), result.getData());
                if (place != null) {
                    filter.setFrom(place);
                    showFilter();
                }
            });
    private final ActivityResultLauncher<Intent> pickTo = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Place place = readPlace(result.getResultCode(), result.getData());
                if (place != null) {
                    filter.setTo(place);
                    showFilter();
                }
            });
    private final ActivityResultLauncher<Intent> pickTruckType = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // Id and name are kept apart: the id goes back to the picker as the current
                    // selection, and the name is shown in the field.
                    filter.setTruckType(result.getData().getStringExtra("truckTypeId"));
                    filter.setTruckTypeName(result.getData().getStringExtra("truckTypeName"));
                    showFilter();
                }
            });

    /**
     * Used when Android recreates the fragment; listener stays null then.
     */
    public DirectoryFilterFragment() {
    }

    /** Put back by Android after a recreate (the phone turned), the sheet has lost its caller's listener, so its button could do nothing: it closes, and the caller opens it again. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    /**
     * Copies field by field, persona and search text included, so they come back unchanged from
     * apply; a null current starts from an empty filter.
     */
    public DirectoryFilterFragment(DirectoryFilter current, DirectoryFilterInterFace listener) {
        this.listener = listener;
        if (current != null) {
            filter.setFrom(current.getFrom());
            filter.setTo(current.getTo());
            filter.setTruckType(current.getTruckType());
            filter.setTruckTypeName(current.getTruckTypeName());
            filter.setShowVerifiedUsers(current.isShowVerifiedUsers());
            filter.setPersona(current.getPersona());
            filter.setSearchText(current.getSearchText());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDirectoryFilterBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showFilter();
        mBinding.verifiedCb.setChecked(filter.isShowVerifiedUsers());
        // Set checked before adding the listener, so the initial value does not run it; after that
        // each tick writes straight into the copy.
        mBinding.verifiedCb.setOnCheckedChangeListener((button, checked) -> filter.setShowVerifiedUsers(checked));
        mBinding.closeButton.setOnClickListener(v -> dismiss());
        // The current from-place id, or null when none, is sent as SELETED_ID so the picker can
        // mark it.
        mBinding.fromEt.setOnClickListener(v -> pickFrom.launch(picker("ROUTE", filter.getFrom() != null ? filter.getFrom().getId() : null)));
        mBinding.toEt.setOnClickListener(v -> pickTo.launch(picker("ROUTE", filter.getTo() != null ? filter.getTo().getId() : null)));
        // Truck type uses TRUCK_TYPE mode with the stored type id, while from and to both use
        // ROUTE and come back as a Place.
        mBinding.truckTypeEt.setOnClickListener(v -> pickTruckType.launch(picker("TRUCK_TYPE", filter.getTruckType())));
        mBinding.btnClear.setOnClickListener(v -> {
            // Persona and search text are set outside this sheet and stay as they are.
            filter.setFrom(null);
            filter.setTo(null);
            filter.setTruckType(null);
            filter.setTruckTypeName(null);
            filter.setShowVerifiedUsers(false);
            apply();
        });
        // Hands over the copy even when nothing changed.
        mBinding.btnComplete.setOnClickListener(v -> apply());
    }

    private void apply() {
        // With no listener the sheet still closes, reporting nothing.
        if (listener != null) {
            listener.onSelected(filter);
        }
        dismiss();
    }

    private void showFilter() {
        // A result can arrive before onCreateView; the filter is still updated, and onViewCreated
        // fills the fields later.
        if (mBinding == null) {
            return;
        }
        mBinding.fromEt.setText(filter.getFrom() != null ? filter.getFrom().getName() : null);
        mBinding.toEt.setText(filter.getTo() != null ? filter.getTo().getName() : null);
        mBinding.truckTypeEt.setText(filter.getTruckTypeName());
    }

    private Intent picker(String pageMode, String selectedId) {
        Intent intent = new Intent(getContext(), ActivityDirectoryFilter.class);
        intent.putExtra("pageMode", pageMode);
        intent.putExtra("SELETED_ID", selectedId);
        return intent;
    }

    private static Place readPlace(int resultCode, Intent data) {
        // Needs RESULT_OK and a non-null result extra; anything else gives null, and the caller
        // keeps the old place.
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("result") == null) {
            return null;
        }
        // The result extra is turned into a Place by GsonUtility.
        return GsonUtility.fromStrToObj(data.getStringExtra("result"), Place.class);
    }
}
