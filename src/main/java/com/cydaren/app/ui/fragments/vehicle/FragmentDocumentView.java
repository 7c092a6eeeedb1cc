/*
 * Shows one Document's details in a bottom sheet. The caller passes the document and a
 * SearchInterface through the two-argument constructor. onCreate applies the sheet theme,
 * onCreateView inflates the layout and binds the views with ButterKnife, onViewCreated fills the
 * labels and wires the buttons, and onStart sizes the sheet to its content. Only that constructor
 * sets document and searchCallback, and onViewCreated and the click handlers read them. Edit and
 * delete report back through searchCallback before dismissing; the save button only dismisses.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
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
import com.cydaren.app.adapters.vehicle.CustomImageUploaderAdapter;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentDocumentView extends BottomSheetDialogFragment {


    @BindView(R.id.edit_button)
    MaterialRippleLayout editButton;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;
    @BindView(R.id.expiry_date_tv)
    TextView expiryDateTv;
    @BindView(R.id.document_number_tv)
    TextView documentNumberTv;
    @BindView(R.id.expenses_amount_tv)
    TextView expensesAmountTv;
    @BindView(R.id.expenses_date_tv)
    TextView expensesDateTv;
    @BindView(R.id.attachments_tv)
    TextView attachmentsTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.title_tv)
    TextView titleTv;

    Context context;
    BaseActivity activity;
    SharedPrefUtils sharedPrefUtils;
    SearchInterface searchCallback;
    boolean active = true;
    Document document;

    public FragmentDocumentView() {}

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        int theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
        if (document == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout_ attributes are dropped and the
        // bottom-sheet frame the dialog attaches it to decides its size.
        View view = View.inflate(getContext(), R.layout.fragment_document_view, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The cast throws ClassCastException if the hosting activity does not extend BaseActivity.
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because by then both getDialog and getView return the created dialog and
        // inflated layout that scrollAllView reads.
        scrollAllView();
    }

    // Wraps the bottom sheet to its content and expands it to the full measured height.
    private void scrollAllView() {
        Dialog dialog = getDialog();
        // Lets the dialog window draw under the status bar.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        int theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
        // This is the frame the Material bottom-sheet dialog wraps around the inflated layout,
        // found by its design_bottom_sheet id.
        View bottomSheetView = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        // WRAP_CONTENT makes the frame as tall as the content rather than filling its parent.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        // The parent of the inflated view is that same frame; its background is cleared so only
        // the layout's own background shows.
        ViewParent parent = view.getParent();
        ((View) parent).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after the next layout pass, when getMeasuredHeight holds the real
        // height instead of 0; for example, content measuring 900 px gives a peek height of 900,
        // so the sheet opens showing all of it.
        view.post(() -> {
            ViewParent parent1 = view.getParent();
            // The frame sits in a CoordinatorLayout, whose layout params carry the
            // BottomSheetBehavior that controls the sheet's height.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) parent1).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            int measuredHeight = view.getMeasuredHeight();
            behavior.setPeekHeight(measuredHeight);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // For a document named "Insurance" the title reads "Insurance Details".
        titleTv.setText(document.getDocumentName() + " Details");
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is told first, then the sheet closes, so close() runs while this
                // fragment is still attached.
                searchCallback.close();
                dismiss();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit action is reported as a search with an empty string.
                searchCallback.search("");
                dismiss();
            }
        });
        // The same rule holds for all four fields below: a null value or one that is blank after
        // trim, such as "  ", shows "--" instead.
        if (document.getAmount() != null && document.getAmount().trim().length() > 0) {
            // Utils.setPrice writes the amount into the TextView, with context passed along for
            // the formatting.
            Utils.setPrice(expensesAmountTv, document.getAmount(), context);
        } else {
            expensesAmountTv.setText("--");
        }
        if (document.getDocumentId() != null && document.getDocumentId().trim().length() > 0) {
            documentNumberTv.setText(document.getDocumentId());
        } else {
            documentNumberTv.setText("--");
        }

        if (document.getExpiryDate() != null && document.getExpiryDate().trim().length() > 0) {
            // The stored date string is turned into a long by Utils.convertStingToLong, and that
            // number is then formatted for display by Utils.getDateList.
            expiryDateTv.setText(Utils.getDateList(Utils.convertStingToLong(document.getExpiryDate())));
        } else {
            expiryDateTv.setText("--");
        }

        if (document.getExpenseDate() != null && document.getExpenseDate().trim().length() > 0) {
            expensesDateTv.setText(Utils.getDateList(Utils.convertStingToLong(document.getExpenseDate())));
        } else {
            expensesDateTv.setText("--");
        }

        // The selection listener is empty, so tapping an attachment does nothing in this sheet;
        // the adapter is built every time but only attached when images exist.
        CustomImageUploaderAdapter imageUploaderAdapter = new CustomImageUploaderAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View itemView) {

            }
        }, false, true);
        // With a null or empty image list the label is hidden, and the RecyclerView gets neither a
        // layout manager nor an adapter.
        if (document.getImages() != null && document.getImages().size() > 0) {
            attachmentsTv.setVisibility(View.VISIBLE);
            if (document.getImages() != null) {
                // The layout manager and adapter are attached before the list is handed to the
                // adapter.
                BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, imageUploaderAdapter);
                imageUploaderAdapter.setList(document.getImages());
            }
        } else {
            attachmentsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Only this constructor sets document and searchCallback. After the framework re-creates the
     * fragment through the no-argument constructor (the phone turned), both are null, and the sheet
     * closes in onCreate; the caller opens it again.
     */
    public FragmentDocumentView(SearchInterface searchCallback, Document document) {
        this.document = document;
        this.searchCallback = searchCallback;
    }

    private void sendEvent(String eventName) {
    }
}
