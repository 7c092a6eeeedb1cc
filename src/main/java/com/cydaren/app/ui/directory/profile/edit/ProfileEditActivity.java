/*
 * Opens the profile wizard to edit an existing profile, sending an analytics event when it is
 * opened. The basic step is added in edit mode with no back-stack entry, so Back on it finishes
 * the activity. The toolbar keeps the edit title on every step.
 */
package com.cydaren.app.ui.directory.profile.edit;

import android.os.Bundle;

import com.cydaren.app.ui.directory.profile.edit.fragments.basic.BasicProfileCompletionFragment;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class ProfileEditActivity extends EditDirectoryProfileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The event is sent after the base setup, which has already started the profile fetch and
        // loaded the first step.
        super.onCreate(savedInstanceState);
        Utils.trackEvent(this, "Directory - Profile Edit Page Opened",null);
    }

    /**
     * Same as the base version but with editMode true and no back-stack entry.
     */
    @Override
    protected void loadBasicFragment() {
        int previousStep = currentStep;
        try {
            if (this.isOnScreen) {
                currentStep = 0;
                if (fragments[currentStep] == null) {
                    BasicProfileCompletionFragment basicProfileCompletionFragment = new BasicProfileCompletionFragment();
                    basicProfileCompletionFragment.setArguments(CollectionUtils.bundleOf("editMode", true));
                    fragments[currentStep] = basicProfileCompletionFragment;
                }
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, fragments[currentStep], "basic")
                        .commit();
            }
        } catch (Exception e) {
            currentStep = previousStep;
        }
    }

    /**
     * Replaces the per-step titles, so the title stays the same whichever step is shown.
     */
    @Override
    protected void updateToolbarTitle()
    {
        binding.customToolBar.messageTitle.setText(R.string.edit_profile);
    }
}
