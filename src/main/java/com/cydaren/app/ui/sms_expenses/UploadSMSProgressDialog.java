/*
 * Non-cancelable dialog for the SMS upload progress. It only inflates its layout and styles the
 * window, and it has no button or handler of its own, so it closes when the code that showed it
 * dismisses it.
 */
package com.cydaren.app.ui.sms_expenses;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.DialogSmsUploadProgressBinding;

public class UploadSMSProgressDialog extends DialogFragment {

    private DialogSmsUploadProgressBinding mBinding;
    private ContactPermissionDialogConfig mConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogSmsUploadProgressBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(false);
        // A transparent window background lets the corners of the white rounded root show. The
        // radius 16 is passed as is, without the dp-to-pixel conversion the FASTag dialogs apply.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ViewUtils.setRoundedBg(Color.WHITE, 16, mBinding.getRoot());
    }
}
