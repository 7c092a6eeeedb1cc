/*
 * Abstract base for the profile-completion step fragments. It keeps the host
 * ProfileCompletionActivity once attached and declares three hooks each step must supply: building
 * its request body, validating its form and saving its selection state.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionActivity;

import java.util.HashMap;

public abstract class BaseProfileCompletionFragment extends BaseFragment {
    protected ProfileCompletionActivity activity;

    @Override
    protected int getLayoutid() {
        return -1;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The field is set only when the host is a ProfileCompletionActivity. Under any other host
        // it stays null, so subclasses must check it before use.
        if (context instanceof ProfileCompletionActivity) {
            activity = (ProfileCompletionActivity) context;
        }
    }
    public abstract HashMap<String, Object> getFormRequestBody() ;
    public abstract boolean validateForm();
    public abstract void saveSelectionState();

    @Override
    protected void initViewHere(View view) {

    }
}
