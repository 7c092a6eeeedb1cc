/*
 * Shows a non-cancelable bottom sheet of recommended items when the user tries to leave
 * ActivityHome2. setExitConfig must be called before the view is created, or the sheet dismisses
 * itself at once. The config supplies the title, heading and items; ExitPopupItemAdapter renders
 * the items and hands clicks back to navigateToTools. The sheet closes through the close button,
 * an item click, or the exit card, which also runs the activity's own back handling.
 */
package com.cydaren.app.ui.exitPopup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.exitPopup.models.ExitPopupConfig;
import com.cydaren.app.ui.exitPopup.models.ExitPopupItem;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetExitPopupBinding;

public class ExitPopupBottomSheet extends BaseBottomSheetDialogFragment {

    private BottomSheetExitPopupBinding mBinding;

    private ActivityHome2 parentActivity;

    private ExitPopupConfig exitConfig;

    private ExitPopupItemAdapter mAdapter;

    /**
     * Counts clicks per item in shared preferences under the item key, starting from 0, so the
     * first click stores 1 and the third stores 3. It then logs an event, opens the item deeplink
     * with ACTION_VIEW and closes the sheet.
     */
    public void navigateToTools(ExitPopupItem itemDetail) {

        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(parentActivity);
        int clickCount = sharedPrefUtils.getValue(itemDetail.getItemKey(), 0);
        sharedPrefUtils.saveValue(itemDetail.getItemKey(), ++clickCount);


        Utils.trackEvent(getContext(), "Exit popup item clicked", Utils.getJSONWithProp("item_name", itemDetail.getItemDisplayName()));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(itemDetail.getItemDeeplink()));
        startActivity(intent);
        dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // parentActivity stays null unless the host is ActivityHome2; navigateToTools and the exit
        // card both read it.
        if (context instanceof ActivityHome2) {
            parentActivity = (ActivityHome2) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_WithoutKeyboard);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetExitPopupBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With the dialog not cancelable, back presses and outside taps do not close the sheet.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }

        if (exitConfig == null) {
            dismiss();
            return;
        }

        mBinding.closeButton.setOnClickListener(v -> dismiss());

        mBinding.tvTitle.setText(exitConfig.getBackdropTitle());
        mBinding.tvDescription.setText(exitConfig.getHeading());

        mAdapter = new ExitPopupItemAdapter(exitConfig.getItems(), this);
        mBinding.rvExitRecommendations.setAdapter(mAdapter);

        mBinding.cardExitApp.setOnClickListener(v -> {
            dismiss();
            // The activity's default back handling runs 200 ms after the dismiss request, posted
            // on the main looper, so the sheet starts closing before the app exits.
            new Handler(Looper.getMainLooper()).postDelayed(() -> parentActivity.superOnBackPressed(), 200);
        });

    }

    public void setExitConfig(ExitPopupConfig exitConfig) {
        this.exitConfig = exitConfig;
    }
}
