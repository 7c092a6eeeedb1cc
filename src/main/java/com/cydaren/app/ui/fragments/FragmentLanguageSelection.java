/*
 * Bottom sheet in which the user picks the app language from a two-column grid. onCreateView binds
 * the views and keeps the host as a BaseActivity. onViewCreated makes the dialog non-cancelable,
 * records in shared preferences that the selection has been shown, and wires the grid, the close
 * button and the terms link. A language tap asks the activity to apply the language and recreate,
 * dismisses the sheet, and then passes the tap to the optional listener given to the constructor.
 * onStart sizes the sheet to its content through the bottom sheet's peek height.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.adapters.LanguageSelectAdapter;
import com.cydaren.app.adapters.PODImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class FragmentLanguageSelection extends BottomSheetDialogFragment {
    ArrayList<Attachment> attachments = new ArrayList<>();
    @BindView(R.id.terms_button)
    LinearLayout termsButton;

    PODImagesAdapter imagesAdapter;
    Context context;
    BaseActivity activity;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Only the one-argument constructor sets this listener.
     */
    ListItemSelection selectionListener;

    public FragmentLanguageSelection() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.fragment_language_selection, null);
        ButterKnife.bind(this, contentView);
        // Here getContext is the host activity. The cast below throws ClassCastException if the
        // host is not a BaseActivity.
        context = getContext();
        activity = (BaseActivity) context;
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        //  Init view and set height
        View containerView = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the measured height is final before it becomes the peek height; read straight
        // away, it could be 0.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With cancelable off, back presses and taps outside the sheet do not close it. The ways
        // this class closes the sheet are the close button and a language tap.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
        // The flag is saved as soon as the view is created, before any choice is made, so closing
        // the sheet without picking a language still counts as done.
        SharedPrefUtils.getInstance(context).saveValue("LANGUAG_SELCTION_DONE", Boolean.TRUE);
        // 2 is the grid's span count; false is passed to LanguageSelectAdapter unchanged.
        BaseUtitlity.setGridLayoutManager(context, recyclerView, 2, new LanguageSelectAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // If activity is null, a tap does nothing: the sheet is not dismissed and the
                // listener is not called.
                if (activity != null) {
                    try{
                        // This runs before dismiss and before the callback. An exception here is
                        // logged, and the sheet is still dismissed and the callback still made.
                        activity.setLangRecreate();
                    }catch (Exception e){
                        Log.w("FragmentLanguageSelection", "setLangRecreate failed", e);
                    }
                    FragmentLanguageSelection.this.dismiss();
                    // selectionListener is null after the no-arg constructor.
                    if (selectionListener != null) {
                        selectionListener.selectedPosition(position,view);
                    }

                }
            }
        },false));


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentLanguageSelection.this.dismiss();


            }
        });
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity throws ActivityNotFoundException if no installed app handles
                // ACTION_VIEW for this URI.
                Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://app.example/terms.html" ) );

                startActivity( browse );

            }
        });
    }

    /**
     * Adds to the attachments list held by this fragment and hands the whole list to
     * imagesAdapter, which must be assigned before this method is called.
     */
    public void selectedImage(Attachment attachment) {
        attachments.add(attachment);
        imagesAdapter.setList(attachments);

    }

    /**
     * The fragment manager recreates fragments through the no-arg constructor, so after recreation
     * the listener is null and taps are not passed on.
     */
    public FragmentLanguageSelection(ListItemSelection onClickListener) {
        super();
        this.selectionListener=onClickListener;
    }
}
