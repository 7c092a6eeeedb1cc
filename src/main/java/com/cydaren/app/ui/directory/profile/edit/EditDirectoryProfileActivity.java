/*
 * Runs a three-step profile wizard: basic info, truck types, then routes. Each step is a fragment
 * cached in fragments at the index held in currentStep. Next sends the current fragment's form
 * body through Controller.updateProfile. The profile LiveData observer then marks completed steps
 * on the stepper and, depending on the gotoNext and exitAfterSave flags, either advances with
 * gotoNextStep or finishes. Back pops the fragment back stack and decrements currentStep.
 * Subclasses change how the basic step is added and what the toolbar shows.
 */
package com.cydaren.app.ui.directory.profile.edit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.events.UserEditEvent;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.fragments.BaseProfileCompletionFragment;
import com.cydaren.app.ui.directory.profile.edit.fragments.basic.BasicProfileCompletionFragment;
import com.cydaren.app.ui.directory.profile.edit.fragments.route.RouteSelectionFragment;
import com.cydaren.app.ui.directory.profile.edit.fragments.truckTypes.TruckTypesFragment;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;
import com.cydaren.app.ui.directory.profile.models.network.TruckSelectionDTO;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityProfileEditDirectoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

public abstract class EditDirectoryProfileActivity extends ImageCaptureActivity {

    /**
     * Index of the route fragment in fragments, and the value of currentStep on the last step.
     */
    private final static int ROUTE_FRAGMENT_INDEX = 2;

    public HashSet<String> selectedStates;
    public TreeSet<PlaceDTO> selectedCities;
    public Snackbar snack;
    public HashMap<Integer, Integer> selectedTruckTypes;
    protected ActivityProfileEditDirectoryBinding binding;
    /**
     * -1 means no step is loaded yet; otherwise the value runs 0 to 2 and indexes fragments.
     */
    protected int currentStep = -1;

    //--------Profile photo ---
    String uploadPath;
    /**
     * Set by the Exit path (saveAndExit) and read by the profile observer once the save response
     * arrives, which then resets it.
     */
    private boolean exitAfterSave;
    /**
     * Set by the enabled Next button and read and cleared by the profile observer after the save
     * response arrives.
     */
    private boolean gotoNext;
    private Controller mController;
    private EnumResponse enumConfig;
    /**
     * Slot 0 holds basic info, 1 truck types and 2 routes; an entry is created once and reused
     * until it is set to null.
     */
    protected final BaseProfileCompletionFragment[] fragments = new BaseProfileCompletionFragment[3];

    /**
     * Each load method sets currentStep itself, so the three refresh calls that follow see the new
     * step. For example, from step 1 the routes fragment is loaded, currentStep becomes 2 and the
     * button reads "finish". After the last step, the final branch publishes UserEditEvent and
     * returns to the profile screen.
     */
    private void gotoNextStep() {

        if (currentStep == -1) {
            loadBasicFragment();
            setButtonLayout();
            setStepperProgress();
            updateToolbarTitle();
        } else if (currentStep == 0) {
            loadTruckTypesFragment();
            setButtonLayout();
            setStepperProgress();
            updateToolbarTitle();
        } else if (currentStep == 1) {
            // Any snackbar still showing is dismissed before the routes step is added.
            if (snack != null) {
                snack.dismiss();
                snack = null;
            }

            loadRoutesFragment();
            setButtonLayout();
            setStepperProgress();
            updateToolbarTitle();
        } else {
            EventBus.getDefault().post(new UserEditEvent());
            setResult(RESULT_OK);
            Intent intent = new Intent(this, UserProfileActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing UserProfileActivity to the front and
            // drops the activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }

    private void loadRoutesFragment() {
        // If the transaction throws, currentStep is restored so it still matches the fragment on
        // screen. When isOnScreen is false nothing changes, and the caller refreshes the UI for
        // the old step.
        int previousStep = currentStep;
        try {
            if (this.isOnScreen) {
                currentStep = ROUTE_FRAGMENT_INDEX;
                if (fragments[currentStep] == null) {
                    RouteSelectionFragment routeSelectionFragment = new RouteSelectionFragment();
                    fragments[currentStep] = routeSelectionFragment;
                }
                // The fragment is added, not replaced, so earlier steps stay underneath, and the
                // back-stack entry lets onBackPressed pop it.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, fragments[currentStep], "route")
                        .addToBackStack("route")
                        .commit();

            }
        } catch (Exception e) {
            currentStep = previousStep;
        }

    }

    private void loadTruckTypesFragment() {
        int previousStep = currentStep;
        try {
            if (this.isOnScreen) {
                currentStep = 1;
                if (fragments[currentStep] == null) {
                    BaseProfileCompletionFragment truckTypesFragment = new TruckTypesFragment();
                    // Count mode comes from the profile already loaded; if none has arrived yet,
                    // getValue() is null, the exception is caught and the step is not changed.
                    truckTypesFragment.setArguments(CollectionUtils.bundleOf("isCountMode", mController.getUserProfileInfoLiveData().getValue().isShowTruckCount()));
                    fragments[currentStep] = truckTypesFragment;
                }
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, fragments[currentStep], "truckTypes")
                        .addToBackStack("truckTypes")
                        .commit();
            }
        } catch (Exception e) {
            currentStep = previousStep;
        }

    }


    /**
     * Matches the profile's ids to enum entries by comparing them as strings. Ids without a match
     * are skipped, and while enumConfig has not loaded, every list stays empty.
     */
    private void logStepCompleted(UserProfileResponse userProfileResponse) {

        if (currentStep == 0) {
            List<String> personas = new ArrayList<>();
            if (userProfileResponse.getPersona() != null && enumConfig != null && enumConfig.getPersonas() != null) {
                for (Long persona : userProfileResponse.getPersona()) {
                    EntityEnumDTO selectedPersona = CollectionUtils.find(enumConfig.getPersonas(), dto -> dto.getId().equals(String.valueOf(persona)));
                    if (selectedPersona == null) {
                        continue;
                    }
                    personas.add(selectedPersona.getKey());
                }
            }

        } else if (currentStep == 1) {
            List<String> trucks = new ArrayList<>();
            if (userProfileResponse.getTrucks() != null && enumConfig != null && enumConfig.getTruckTypes() != null) {
                for (TruckSelectionDTO trucksSelected : userProfileResponse.getTrucks()) {
                    EntityEnumDTO selectedTruck = CollectionUtils.find(enumConfig.getTruckTypes(), dto -> dto.getId().equals(String.valueOf(trucksSelected.getId())));
                    if (selectedTruck == null) {
                        continue;
                    }
                    trucks.add(selectedTruck.getKey());
                }
            }
            // Only the truck step sends an analytics event, with the keys of the selected truck
            // types.
            Utils.trackEvent(this, "Directory - Trucks Section Completed", Utils.getJSONWithProp("trucks_selected", trucks));

        } else if (currentStep == 2) {
            List<String> routes = new ArrayList<>();
            if (userProfileResponse.getCities() != null) {
                for (PlaceDTO place : userProfileResponse.getCities()) {
                    routes.add(place.getCity());
                }
            }
            if (userProfileResponse.getStates() != null && enumConfig != null && enumConfig.getStates() != null) {
                for (String state : userProfileResponse.getStates()) {
                    EntityEnumDTO selectedState = CollectionUtils.find(enumConfig.getStates(), dto -> dto.getId().equals(state));
                    if (selectedState == null) {
                        continue;
                    }
                    routes.add(selectedState.getKey());
                }
            }
        }

    }

    /**
     * Step 0 shows only Next, step 1 shows Next and Exit, and any other step shows a single Finish
     * button.
     */
    private void setButtonLayout() {
        if (currentStep == 0) {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.btnExit.setVisibility(View.GONE);
            binding.btnNext.setText(R.string.next_profile_completion_directory);
        } else if (currentStep == 1) {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.btnExit.setVisibility(View.VISIBLE);
            binding.btnNext.setText(R.string.next_profile_completion_directory);
        } else {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.btnExit.setVisibility(View.GONE);
            binding.btnNext.setText(R.string.finish_profile_completion_directory);
        }
    }

    private void setObservers() {
        // Runs for the first fetch and for every update response.
        mController.getUserProfileInfoLiveData().observe(this, userProfileResponse -> {

            // Basic info was saved: the truck types step is rebuilt from the updated profile
            if (currentStep == 0) {
                fragments[1] = null;
            }

            // Stepper indices follow the fragments array: 0 basic, 1 trucks, 2 routes.
            if (userProfileResponse.isBasicCompleted()) {
                binding.stepperView.markCompleted(0);
            }

            if (userProfileResponse.isRoutesCompleted()) {
                binding.stepperView.markCompleted(2);
            }

            if (userProfileResponse.isTrucksCompleted()) {
                binding.stepperView.markCompleted(1);
            }

            // After the first fetch both flags are false, so only the stepper is updated.
            if (exitAfterSave) {

                EventBus.getDefault().post(new UserEditEvent());
                setResult(RESULT_OK);
                finish();
                exitAfterSave = false;

                logStepCompleted(userProfileResponse);
            } else if (gotoNext) {
                // Logging runs before gotoNextStep so that currentStep still names the step that
                // was just saved.
                logStepCompleted(userProfileResponse);
                gotoNextStep();
                gotoNext = false;
            }
        });

        // The controller's loading flag shows or hides the progress overlay.
        mController.isLoading().observe(this, aBoolean -> ViewUtils.setVisibility(binding.layoutProgress.getRoot(), aBoolean));
    }

    private void setStepperProgress() {
        binding.stepperView.setCurrentStep(currentStep);
    }

    private void showExitConfirmationPrompt() {
        ProfileCompletionExitConfirmationDialog profileCompletionExitConfirmationDialog = new ProfileCompletionExitConfirmationDialog();
        profileCompletionExitConfirmationDialog.show(getSupportFragmentManager(), profileCompletionExitConfirmationDialog.getTag());
    }

    /**
     * Builds the upload path "Production/<USERID>/<millis>.jpg" and shows the progress overlay
     * during the upload. The callback runs through mainHandler so the views are touched on the
     * main thread. On success status_path is passed to the basic fragment as the avatar; on
     * failure it is shown as a toast.
     */
    private void uploadImage(Attachment attachmentPosition) {

        if (attachmentPosition != null) {
            uploadPath = System.currentTimeMillis() + ".jpg";
            binding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
            uploadPath = "Production" + "/" + mSharedPrefUtils.getValue("USERID", "") + "/" + uploadPath;

            new SingeImageUploader(EditDirectoryProfileActivity.this, attachmentPosition.getFile().getPath(), uploadPath, (status, status_path) -> {

                mainHandler.post(() -> {

                    binding.layoutProgress.getRoot().setVisibility(View.GONE);
                    if (status) {
                        ((BasicProfileCompletionFragment) fragments[currentStep]).setUserAvatar(status_path);
                    } else {
                        BaseUtitlity.showToast(EditDirectoryProfileActivity.this, status_path);
                    }
                });
            }).startSync();
        }

    }

    public Controller getController() {
        return mController;
    }

    /**
     * With an empty back stack the activity finishes. Otherwise the current fragment saves its
     * selection, its entry is popped and currentStep goes back one, and Next is enabled by the
     * revealed fragment's validateForm(). Subclasses add the basic step without a back-stack
     * entry, so from step 0 the count is zero and Back finishes. Any exception also finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
                finish();
            } else {
                fragments[currentStep].saveSelectionState();
                getSupportFragmentManager().popBackStackImmediate();
                currentStep--;
                setButtonLayout();
                setStepperProgress();
                updateToolbarTitle();
                setNextEnabled(fragments[currentStep].validateForm());

                // The snackbar belongs only to the route step, so it is dropped on any other step.
                if (currentStep != 2 && snack != null) {
                    snack.dismiss();
                    snack = null;
                }

                if (currentStep == 2 && fragments[currentStep] instanceof RouteSelectionFragment) {
                    ((RouteSelectionFragment) fragments[currentStep]).updateSnackbar();
                }
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before the controller, the observers and the first step, since
        // all of them touch views.
        super.onCreate(savedInstanceState);
        binding = ActivityProfileEditDirectoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Turns on cropping in the ImageCaptureActivity image flow used by uploadPOD.
        isCrop = true;
        mController = new Controller(this);

        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);

        // Observers are attached before the first step loads, and the profile fetch was already
        // started by the Controller constructor.
        setObservers();
        gotoNextStep();

        // The enums arrive asynchronously; until then enumConfig is null and logStepCompleted
        // finds no matches.
        SharedPrefUtils.cacheEnums(this, "truckTypes,personas,workExperiences,states", enumResponse -> {
            this.enumConfig = enumResponse;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Used by the exit dialog: the flag makes the profile observer finish the activity once the
     * save response arrives.
     */
    public void saveAndExit() {
        exitAfterSave = true;
        mController.updateProfile(fragments[currentStep].getFormRequestBody());
    }

    /**
     * When enabled, Next saves the step and lets the observer advance, and Exit asks for
     * confirmation. When disabled, the button turns grey and Next only re-runs validateForm().
     * Exit then closes a ProfileCompletionActivity with RESULT_OK without saving, and in any other
     * subclass shows a route error toast.
     */
    public void setNextEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.azure));
            binding.btnNext.setOnClickListener(view -> {
                gotoNext = true;
                mController.updateProfile(fragments[currentStep].getFormRequestBody());
            });
            binding.btnExit.setOnClickListener(v -> showExitConfirmationPrompt());
        } else {
            binding.btnNext.setBackgroundColor(Color.parseColor("#e1e4e8"));
            binding.btnNext.setOnClickListener(v -> fragments[currentStep].validateForm());

            binding.btnExit.setOnClickListener(view -> {
                if (this instanceof ProfileCompletionActivity) {
                    EventBus.getDefault().post(new UserEditEvent());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    BaseUtitlity.showToast(this, getString(R.string.route_error_directory));
                }

            });
        }

    }

    public void showSnackbar(SpannableString message) {
        // LENGTH_INDEFINITE keeps the snackbar visible until code dismisses it through snack.
        snack = Snackbar.make(binding.fragmentContainer, message, Snackbar.LENGTH_INDEFINITE);
        snack.setBackgroundTint(Color.parseColor("#e3ebf8"));
        snack.setTextColor(Color.parseColor("#0b1323"));
        // Anchoring to the button layout places the snackbar above the buttons.
        snack.setAnchorView(binding.layoutButton);
        snack.show();
    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    /**
     * The attachment chosen in the image picker is passed to uploadImage.
     */
    public void uploadPOD(View v) {
        openAddImageLayout(attachmentPosition -> uploadImage(attachmentPosition), v);
    }

    /**
     * Adds the basic step in non-edit mode with a back-stack entry; both subclasses override this
     * and leave the entry out.
     */
    protected void loadBasicFragment() {
        int previousStep = currentStep;
        try {
            if (this.isOnScreen) {
                currentStep = 0;
                if (fragments[currentStep] == null) {
                    BaseProfileCompletionFragment basicProfileCompletionFragment = new BasicProfileCompletionFragment();
                    basicProfileCompletionFragment.setArguments(CollectionUtils.bundleOf("editMode", false));
                    fragments[currentStep] = basicProfileCompletionFragment;
                }
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, fragments[currentStep], "basic")
                        .addToBackStack("basic")
                        .commit();
            }
        } catch (Exception e) {
            currentStep = previousStep;
        }
    }

    protected void updateToolbarTitle() {
        switch (currentStep) {
            case 0:
                binding.customToolBar.messageTitle.setText(R.string.basic_info_title_profile_directory);
                break;
            case 1:
                binding.customToolBar.messageTitle.setText(R.string.add_your_trucks_title_profile_directory);
                break;
            // Covers step 2 and also -1, when no step is loaded.
            default:
                binding.customToolBar.messageTitle.setText(R.string.add_your_routes_title_profile_directory);
                break;

        }

    }
}
