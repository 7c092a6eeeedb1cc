/*
 * A deep-link entry point to the profile wizard that runs the inherited flow for creating a
 * profile. It only changes how the basic step is added. The base class checks for this type, so
 * with Next disabled, Exit here closes with RESULT_OK without saving.
 */
package com.cydaren.app.ui.directory.profile.edit;

import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.ui.directory.profile.edit.fragments.basic.BasicProfileCompletionFragment;
import com.cydaren.app.utility.CollectionUtils;

import in.cydaren.app.R;

@DeepLink({"fleetapp://app.fleetlog.example/directory/profile_create", "https://app.fleetlog.example/directory/profile_create", "http://app.fleetlog.example/directory/profile_create"})
public class ProfileCompletionActivity extends EditDirectoryProfileActivity {

    // Adds nothing to the inherited setup.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // Same as the base version with editMode false, but with no back-stack entry, so Back on the
    // basic step finishes the activity.
    @Override
    protected void loadBasicFragment() {
        int previousStep = currentStep;
        try {
            if (this.isOnScreen) {
                currentStep = 0;
                if (fragments[currentStep] == null) {
                    BasicProfileCompletionFragment basicProfileCompletionFragment = new BasicProfileCompletionFragment();
                    basicProfileCompletionFragment.setArguments(CollectionUtils.bundleOf("editMode", false));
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
}
