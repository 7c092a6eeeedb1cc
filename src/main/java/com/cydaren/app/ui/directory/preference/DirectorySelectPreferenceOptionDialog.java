/*
 * Presents a dialog where the user picks one option from a caller-supplied list and saves it. The
 * list goes into a DirectorySelectPreferenceOptionAdapter laid out in a two-column grid. On Save,
 * the chosen item's id is written to shared preferences and the caller's ListItemSelection is
 * notified before the dialog closes. Title and message text come from the directory frontend
 * config when it holds a preference-dialog entry.
 */
package com.cydaren.app.ui.directory.preference;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.models.DirectoryStateConfig;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DirectorySelectPreferenceDialogBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class DirectorySelectPreferenceOptionDialog extends DialogFragment {
    ArrayList<EntityEnumDTO> items=new ArrayList<>();
    ListItemSelection listener;
    DirectorySelectPreferenceOptionAdapter adapter;
    /**
     * The one Android uses to put the dialog back after a recreate (the phone turned): its options
     * and listener were the caller's, so the dialog closes; the directory asks again.
     */
    public DirectorySelectPreferenceOptionDialog() {
    }

    /**
     * Items and listener live only in fields, so a dialog recreated by the system through the
     * no-argument constructor has an empty list and a null listener, and closes.
     */
    public DirectorySelectPreferenceOptionDialog(ArrayList<EntityEnumDTO> list, ListItemSelection listItemSelection) {
        items=list;
        listener=listItemSelection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    private DirectorySelectPreferenceDialogBinding mBinding;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DirectorySelectPreferenceDialogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The window spans the screen width minus the dp_24 dimension, while its height
            // follows the content. For example, a 1080 px wide display with that dimension at 72
            // px gives a 1008 px window.
            int width = metrics.widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clears the default dialog background so only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets the same list the caller passed in, so it and the save handler index
        // the same items.
        adapter=new DirectorySelectPreferenceOptionAdapter(items);
        BaseUtitlity.setGridLayoutManager(getContext(),mBinding.rvOptions,2,adapter);
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject data=new JSONObject();


                // The listener call below carries a fixed 0 and null rather than the chosen index,
                // so this stored id under SELECTED_PERSON is the only record of which item was
                // picked.
                SharedPrefUtils.getInstance(getContext()).saveValue("SELECTED_PERSON",items.get(adapter.selectedIndex).getId());
                listener.selectedPosition(0,null);
                dismiss();
            }
        });

        SharedPrefUtils.getDirectoryConfig(getContext(), directoryFrontendConfig -> {
            DirectoryStateConfig config=directoryFrontendConfig.getDirectoryPreferenceDialog();
            // Without a preference-dialog entry, the title and message keep whatever the layout
            // sets.
            if(config==null)
                return;
            mBinding.tvTitle.setText(config.getHeader());
            mBinding.tvMessage.setText(config.getDescription());
        });
    }
}
