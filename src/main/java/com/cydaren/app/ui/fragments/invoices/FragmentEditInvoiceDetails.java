/*
 * Shows a bottom sheet menu of invoice sections and reports the section the user taps to the
 * caller as a number. The three-argument constructor supplies the mode flag, the selection
 * listener and a Config. onViewCreated then hides rows by mode, by the stored user role and by the
 * GST flag of that Config, and reads a second Config from shared preferences to pick the hint
 * text. It wires every section row to report its code and close the sheet. onStart sizes the sheet
 * to its content once the dialog and view exist.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.interfaces.InvoiceEditModeSelection;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentEditInvoiceDetailsBinding;

public class FragmentEditInvoiceDetails extends BottomSheetDialogFragment {

    /**
     * Assigned in onViewCreated and used there for shared preferences and string resources.
     */
    Context context;

    /**
     * Receives one code from 1 to 6 per tapped section row; set only by the three-argument
     * constructor.
     */
    InvoiceEditModeSelection editModeListener;

    /**
     * When true, the invoice info row and its divider are hidden and the title uses the
     * more_details string instead of edit_detials.
     */
    boolean moreDetailsMode = false;


    FragmentEditInvoiceDetailsBinding binding;

    /**
     * Parsed from the cached JSON stored under CONFIG_RESPONSE; it only decides the hint text and
     * may stay null.
     */
    Config savedConfig;

    public FragmentEditInvoiceDetails() {
    }

    /**
     * With nothing stored, the default is an empty string rather than null, so parsing still runs.
     * The hint check in onViewCreated therefore allows savedConfig or its invoice config to be
     * null.
     */
    private void loadConfig() {
        String responseConfig = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (responseConfig != null) {
            savedConfig = GsonUtility.getInstance().fromJson(responseConfig, new TypeToken<Config>() {
            }.getType());
        }
    }

    /**
     * Comes from the three-argument constructor and alone decides whether the GST row shows;
     * onViewCreated calls it without checking it for null.
     */
    Config passedConfig;

    /**
     * Runs from onStart, once getDialog() and getView() both return the live dialog and view. It
     * sets the sheet container's height to WRAP_CONTENT and clears the parent's background so only
     * the layout's own background shows.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posting defers the work until after layout, so getMeasuredHeight returns the content's
        // real height. Using that height as the peek height opens the sheet with all of its
        // content showing.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            int bottomSheetHeight = view.getMeasuredHeight();
            bottomSheetBehavior.setPeekHeight(bottomSheetHeight);
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEditInvoiceDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizing waits for onStart because earlier callbacks do not yet have the dialog window and
        // attached view that scrollAllView reads.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The binding is set in onCreateView and cleared in onDestroyView, so it is present here
        // in normal order.
        if (binding != null) {

            if (moreDetailsMode) {
                binding.invoiceInfoLayout.setVisibility(View.GONE);
                binding.invoiceInfoLine.setVisibility(View.GONE);
            }
            // The role is compared ignoring case, so "admin" keeps the bank row visible. A missing
            // role reads as "" and hides the bank row and its line.
            if (!SharedPrefUtils.getInstance(context).getValue("USER_ROLE","").equalsIgnoreCase("ADMIN"))
            {
                binding.bankInfoLayout.setVisibility(View.GONE);
                binding.bankInfoLayoutLine.setVisibility(View.GONE);
            }
            loadConfig();
            // The hint mentions GST Percentage only when the saved config and its invoice config
            // exist and showGstPercentage is exactly 1. A value of 0, any other value, or a
            // missing config gives the shorter hint.
            if (savedConfig != null && savedConfig.getInvoice_config() != null && savedConfig.getInvoice_config().getShowGstPercentage()==1) {
                binding.moreInfoHintTv.setText("GST Percentage,  Signature, Terms and Conditions");
            }else {
                binding.moreInfoHintTv.setText( "Signature, Terms and Conditions");
            }
            if (moreDetailsMode) {
                binding.titleTv.setText(context.getResources().getString(R.string.more_details));
            } else {
                binding.titleTv.setText(context.getResources().getString(R.string.edit_detials));
            }

            // Each section row reports a fixed code and then closes the sheet: invoice info 1,
            // party info 2, your info 3, bank info 4, more info 5, GST info 6. The caller decides
            // what each code opens.
            binding.invoiceInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editModeListener.selected(1);
                    dismiss();

                }
            });

            binding.partyInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editModeListener.selected(2);
                    dismiss();

                }
            });

            binding.yourInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editModeListener.selected(3);
                    dismiss();
                }
            });

            binding.bankInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editModeListener.selected(4);
                    dismiss();
                }
            });

            binding.moreInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editModeListener.selected(5);
                    dismiss();
                }
            });

            binding.gstInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editModeListener.selected(6);
                    dismiss();
                }
            });

            // Every level from invoice config down to show_gst must be non-null, and show_gst must
            // equal "1". A null at any level or any other value hides the GST row and its divider.
            if (passedConfig.getInvoice_config()!=null && passedConfig.getInvoice_config().getGst()!=null && passedConfig.getInvoice_config().getGst().getShow_gst()!=null
            &&  passedConfig.getInvoice_config().getGst().getShow_gst().equalsIgnoreCase("1")) {
                binding.gstInfoLayout.setVisibility(View.VISIBLE);
                binding.gstInfoLine.setVisibility(View.VISIBLE);
            }else {
                binding.gstInfoLayout.setVisibility(View.GONE);
                binding.gstInfoLine.setVisibility(View.GONE);
            }


            // Save reports no code, so the listener is not called and the sheet just closes, like
            // the close button.
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }

    /**
     * The only constructor that sets the listener, mode and passed Config; each of these is read
     * in onViewCreated.
     */
    public FragmentEditInvoiceDetails(boolean moreDetailsMode, InvoiceEditModeSelection editModeListener, Config passedConfig) {
        this.editModeListener = editModeListener;
        this.moreDetailsMode = moreDetailsMode;
        this.passedConfig = passedConfig;
    }
}
