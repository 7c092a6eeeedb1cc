/*
 * Inflates fragment_export_ledger and binds its views with ButterKnife, then uses the sheet only
 * as a launcher. The isVendors argument is read once and drives both the title and the extra
 * handed to the export screen. Every action view shares one click handler, so there is no
 * per-button behaviour to keep in step.
 */
package com.cydaren.app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.activities.ActivityReports;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Sheet offering the ledger export: its button opens the export screen (ActivityReports) for
 * parties, or for suppliers with the "isVendors" argument, where the date range, trips and parties
 * are chosen and the PDF is previewed and shared.
 */
public class ExportLedgerFragment extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.clear_b)
    MaterialRippleLayout clearB;
    @BindView(R.id.date_range_button)
    MaterialRippleLayout dateRangeButton;
    @BindView(R.id.trips_button)
    MaterialRippleLayout tripsButton;
    @BindView(R.id.parties_button)
    MaterialRippleLayout partiesButton;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.frame_fragment)
    RelativeLayout frameFragment;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.bottam_layout)
    LinearLayout bottamLayout;
    @BindView(R.id.time_lyt)
    LinearLayout timeLyt;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.trips_tv)
    TextView tripsTv;
    @BindView(R.id.trips_lyt)
    LinearLayout tripsLyt;
    @BindView(R.id.parties_tv)
    TextView partiesTv;
    @BindView(R.id.parties_lyt)
    LinearLayout partiesLyt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_export_ledger, container, false);
        // ButterKnife.bind must run here, before onViewCreated touches any @BindView field. Until
        // then every field is null, and the layout has to hold each bound id.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle counts as parties: getArguments() is checked for null before
        // it is read, and getBoolean gives false for an absent key.
        boolean vendors = getArguments() != null && getArguments().getBoolean("isVendors");
        titleTv.setText(vendors ? R.string.export_vendor_ledger : R.string.export_party_ledger);
        // The preview, spinner and empty image stay hidden because this sheet loads nothing
        // itself, so only the title and buttons show.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        emptyIv.setVisibility(View.GONE);
        clearB.setOnClickListener(v -> dismiss());
        // The single listener captures vendors when the view is created, so every button opens the
        // same screen with the same flag, e.g. true for suppliers.
        View.OnClickListener openExport = v -> {
            Intent intent = new Intent(requireContext(), ActivityReports.class);
            intent.putExtra("isVendors", vendors);
            startActivity(intent);
            // dismiss runs after startActivity so the sheet is gone when the user comes back from
            // the export screen.
            dismiss();
        };
        btnSave.setOnClickListener(openExport);
        dateRangeButton.setOnClickListener(openExport);
        tripsButton.setOnClickListener(openExport);
        partiesButton.setOnClickListener(openExport);
    }
}
