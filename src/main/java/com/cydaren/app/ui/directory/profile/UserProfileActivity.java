/*
 * Shows a directory profile: the user's own when no profile id arrives, another user's otherwise.
 * The profile is shown in a RecyclerView that a Controller feeds through LiveData. onCreate reads
 * the id from deep-link extras or the USER_ID extra, builds the Controller, and loads the persona
 * enum config; it then wires views and observers. User actions such as calling, requesting a call,
 * editing, KYC and contact sync go through the Controller or launch activities whose OK result
 * refetches the profile. The dialog field holds the current upload-progress dialog, which two
 * observers and a timed dismissal share.
 */
package com.cydaren.app.ui.directory.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.events.UserEditEvent;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.directory.CallInProgressDialog;
import com.cydaren.app.ui.directory.CallLimitExceededBottomSheet;
import com.cydaren.app.ui.directory.ContactSyncSuccessfulDialog;
import com.cydaren.app.ui.directory.DialogContactPermissionRationale;
import com.cydaren.app.ui.directory.ProfileCreateFragment;
import com.cydaren.app.ui.directory.ProfileVerifiedDialog;
import com.cydaren.app.ui.directory.connections.ActivityConnections;
import com.cydaren.app.ui.directory.models.CallResponse;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionActivity;
import com.cydaren.app.ui.directory.profile.edit.ProfileEditActivity;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.rcv.MyProfileAdapter;
import com.cydaren.app.ui.directory.profile.rcv.ProfileAdapter;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.ActivityProfileDirectoryBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@DeepLink({
  "tpbook://app.directory.example/directory/{profile_id}",
  "https://app.directory.example/directory/{profile_id}",
  "http://app.directory.example/directory/{profile_id}",
  "tpbook://app.directory.example/directory/profile",
  "https://app.directory.example/directory/profile",
  "http://app.directory.example/directory/profile"
})
public class UserProfileActivity extends BaseActivity
    implements DialogContactPermissionRationale.ContactSyncParent {
  // Intent extra key for the profile id; gotoContactsListing also passes it to
  // ActivityConnections.
  public static final String USER_ID = "userId";
  private ActivityProfileDirectoryBinding mBinding;
  // Null or empty means the user's own profile; see isOwnProfile.
  private String profileId = null;
  private Controller mController;
  private ProfileAdapter mAdapter;
  private boolean isOwnProfile;
  private UploadContactsProgressDialog dialog;
  // Volatile because it is assigned from the SharedPrefUtils callback. It stays null until that
  // arrives, and while null, call and requestCall leave persona keys out of their params.
  private volatile List<EntityEnumDTO> personaEnum;
  // Set true only in sendContacts when permission is already granted. The sync observer then shows
  // the progress popup once and clears the flag.
  private boolean showContactSyncPopup;

  // An OK result refetches the profile and, 500 ms later, shows ProfileVerifiedDialog on the main
  // handler.
  private final ActivityResultLauncher<Intent> gotoKyc =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
              mController.fetchProfile();
              mainHandler.postDelayed(
                  () -> {
                    ProfileVerifiedDialog dialog = new ProfileVerifiedDialog();
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                  },
                  500);
            }
          });
  // Shared by edit and profile-completion launches; only an OK result refetches.
  private final ActivityResultLauncher<Intent> gotoEdit =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
              mController.fetchProfile();
            }
          });

  // Shown when the READ_CONTACTS request is denied or returns no results.
  private void forceContactPermission() {

    ForceContactPermissionDialog dialog = new ForceContactPermissionDialog();
    dialog.show(getSupportFragmentManager(), dialog.getTag());
  }

  public void call() {
    JSONObject params = Utils.getJSONWithProp("other_directory_profile_id", profileId);

    if (mContextActivity.getApplicationContext() != null
        && mContextActivity.getApplicationContext() instanceof FullTruckload
        && ((FullTruckload) mContextActivity.getApplicationContext()).user != null)
      Utils.getJSONWithProp(
          params,
          "own_directory_profile_id",
          ((FullTruckload) mContextActivity.getApplicationContext()).user.getProfileId());

    if (personaEnum != null) {
      List<String> persona = new ArrayList<>();
      // Maps persona ids to enum keys and skips ids missing from the enum. Example: ids [3, 7]
      // with only id 3 in the enum give a list holding just id 3's key.
      for (Long id : mController.userProfileResponse.getPersona()) {
        EntityEnumDTO entityEnumDTO = CollectionUtils.find(personaEnum, v -> v.getId().equals(id));
        if (entityEnumDTO == null) continue;
        persona.add(entityEnumDTO.getKey());
      }
      Utils.getJSONWithProp(params, "other_user_persona", persona);
    }

    // An incomplete profile has to be completed before calling
    if (getApplicationContext() instanceof FullTruckload
        && ((FullTruckload) getApplicationContext()).user != null
        && ((FullTruckload) getApplicationContext()).user.getPercentageComplete() < 66f) {
      // Example: a completeness of 50f is below 66f, so this dialog is shown instead of calling.
      // Its option opens ProfileCompletionActivity through gotoEdit, and an OK result from there
      // refetches the profile.
      ProfileCreateFragment dialog =
          new ProfileCreateFragment(
              (option, v) -> {
                Intent i = new Intent(mContextActivity, ProfileCompletionActivity.class);
                gotoEdit.launch(i);
              });
      dialog.show(getSupportFragmentManager(), dialog.getTag());
      return;
    }
    mController.callUser(profileId);
  }

  public void gotoContactsListing() {
    Intent intent = new Intent(this, ActivityConnections.class);
    intent.putExtra(USER_ID, profileId);
    startActivity(intent);
    // A valid profileId means another user's page, so the event name tells mutual connections
    // apart from the user's own contacts.
    if (StringUtils.isValidString(profileId))
      Utils.trackEvent(this, "Directory - Mutual Connections Clicked", null);
    else Utils.trackEvent(this, "Directory - Own Contacts Clicked", null);
  }

  public void gotoEditProfile() {
    Utils.trackEvent(this, "Directory - Edit Profile Clicked", null);
    Intent i = new Intent(mContextActivity, ProfileEditActivity.class);
    gotoEdit.launch(i);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = ActivityProfileDirectoryBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());
    if (getIntent() != null) {
      // For deep links, the id comes from the {profile_id} path segment placed in the extras; the
      // ".../profile" links carry none and open the user's own profile.
      if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
          profileId = extras.getString("profile_id");
        }
      } else {
        profileId = getIntent().getStringExtra(USER_ID);
      }
    }
    // Created before setViews and setObservers, which both use it.
    mController = new Controller(this, profileId);
    isOwnProfile = StringUtils.isNullOrEmpty(profileId);
    SharedPrefUtils.getPersonaEnumConfig(this, e -> personaEnum = e);
    setViews();
    setObservers();
    registerEventBus();
  }

  @Subscribe
  public void onMessageEvent(UserEditEvent event) {
    // Marks that a profile was edited elsewhere; onResume refetches once and clears the flag.
    isInitialized = true;
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == MarshMelloPermissionManager.READ_CONTACTS_REQUEST) {
      // An empty grantResults, as when the request is cancelled, is treated as a denial.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        mController.sendContacts();
      else forceContactPermission();
    } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag makes the refetch happen once per edit event rather than on every resume.
    if (isInitialized) {
      mController.fetchProfile();
      isInitialized = false;
    }
  }

  // Builds the same params as call and tracks them as an event. It applies the same 66 percent
  // completion gate, then asks the Controller to request a call. The outcome arrives through
  // requestCallResponseLiveData.
  public void requestCall() {
    JSONObject params = Utils.getJSONWithProp("other_directory_profile_id", profileId);

    if (mContextActivity.getApplicationContext() != null
        && mContextActivity.getApplicationContext() instanceof FullTruckload
        && ((FullTruckload) mContextActivity.getApplicationContext()).user != null)
      Utils.getJSONWithProp(
          params,
          "own_directory_profile_id",
          ((FullTruckload) mContextActivity.getApplicationContext()).user.getProfileId());

    if (personaEnum != null) {
      List<String> persona = new ArrayList<>();
      for (Long id : mController.userProfileResponse.getPersona()) {
        EntityEnumDTO entityEnumDTO = CollectionUtils.find(personaEnum, v -> v.getId().equals(id));
        if (entityEnumDTO == null) continue;
        persona.add(entityEnumDTO.getKey());
      }
      Utils.getJSONWithProp(params, "other_user_persona", persona);
    }

    Utils.trackEvent(this, "Directory - Request Call Clicked", params);
    if (getApplicationContext() instanceof FullTruckload
        && ((FullTruckload) getApplicationContext()).user != null
        && ((FullTruckload) getApplicationContext()).user.getPercentageComplete() < 66f) {
      ProfileCreateFragment dialog =
          new ProfileCreateFragment(
              (option, v) -> {
                Intent i = new Intent(mContextActivity, ProfileCompletionActivity.class);
                gotoEdit.launch(i);
              });
      dialog.show(getSupportFragmentManager(), dialog.getTag());
      return;
    }
    mController.requestCall(profileId);
  }

  @Override
  public void requestContactPermission() {
    MarshMelloPermissionManager.verifyREAD_CONTACTS(this);
  }

  public void sendContacts() {
    Utils.getJSONWithProp(
        Utils.getJSONWithProp("banner_name", "Contact banner"),
        "page_name",
        profileId == null ? "Own Profile Page" : "Other User Profile Page");
    // When permission is missing, the rationale dialog shows instead. Its parent callback,
    // requestContactPermission, asks the system, and the answer returns through
    // onRequestPermissionsResult.
    if (MarshMelloPermissionManager.checkPermissionAllowed(
        this, Manifest.permission.READ_CONTACTS)) {
      showContactSyncPopup = true;
      mController.sendContacts();
    } else {
      DialogContactPermissionRationale dialog = new DialogContactPermissionRationale();
      dialog.show(getSupportFragmentManager(), dialog.getTag());
    }
  }

  public void startKycFlow() {
    Utils.getJSONWithProp(
        Utils.getJSONWithProp("banner_name", "KYC banner"),
        "page_name",
        profileId == null ? "Own Profile Page" : "Other User Profile Page");
    Intent i = new Intent(mContextActivity, ActivityKYCVerfication.class);
    // Opens KYC in "Wallet" mode; the result is handled by gotoKyc.
    i.putExtras(CollectionUtils.bundleOf("mode", "Wallet"));
    gotoKyc.launch(i);
  }

  @Override
  public void onDismiss() {}

  private void setObservers() {
    mController
        .isLoading()
        .observe(
            this,
            b -> {
              ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), b);
              // The swipe spinner is started by the user's pull, so it is stopped here when
              // loading ends.
              if (!b) mBinding.layoutSwipe.setRefreshing(false);
            });
    mController
        .getUserProfileLiveData()
        .observe(
            this,
            l -> {
              mAdapter.setData(l);
            });
    mController
        .getUploadContactInProgressLiveData()
        .observe(
            this,
            b -> {
              // A true value creates a new progress dialog. A false value dismisses the held
              // dialog and refetches; if no dialog is held, false does nothing.
              if (b) {
                dialog = new UploadContactsProgressDialog();
                dialog.show(getSupportFragmentManager(), dialog.getTag());
              } else if (dialog != null) {
                dialog.dismiss();
                dialog = null;
                mController.fetchProfile();
              }
            });
    mController
        .getCallResponseLiveData()
        .observe(
            this,
            c -> {
              if (c == null) return;
              if (StringUtils.isValidString(c.getError())) {
                CallLimitExceededBottomSheet callExceededDialog =
                    new CallLimitExceededBottomSheet();
                callExceededDialog.setArguments(
                    CollectionUtils.bundleOf("limitReason", c.getError()));
                callExceededDialog.show(getSupportFragmentManager(), callExceededDialog.getTag());
              } else {
                if (StringUtils.isNullOrEmpty(c.getNumber())) {
                  CallInProgressDialog dialog = new CallInProgressDialog();
                  dialog.setArguments(CollectionUtils.bundleOf("callParam", c.getCallingDialog()));
                  dialog.show(getSupportFragmentManager(), dialog.getTag());
                } else {
                  Uri number = Uri.parse(String.format("tel:////%s", c.getNumber()));
                  Intent callIntent = new Intent(Intent.ACTION_VIEW);
                  callIntent.setData(number);
                  startActivity(callIntent);
                }
              }
            });
    mController.requestCallResponseLiveData.observe(
        this,
        response -> {
          if (response == null) return;
          Snackbar.make(mBinding.getRoot(), response, Snackbar.LENGTH_SHORT).show();
          mController.fetchProfile();
          // Resetting to null after handling stops LiveData from replaying the same message to a
          // new observer; the null check above ignores the reset.
          mController.requestCallResponseLiveData.postValue(null);
        });
    ((FullTruckload) getApplication())
        .contactSyncProgressLiveData
        .observe(
            this,
            b -> {
              // The app-wide sync state uses null for nothing pending, false for finished and true
              // for running. A null value only rebuilds the list.
              if (b == null) {
                mController.makeList();
                return;
              }
              // On finish, this closes any progress dialog, shows the success dialog and
              // refetches. It also resets the state to null so the success dialog is not replayed
              // when the activity observes again.
              if (!b) {
                if (dialog != null) {
                  dialog.dismiss();
                  dialog = null;
                }
                ContactSyncSuccessfulDialog successfulDialog = new ContactSyncSuccessfulDialog();
                successfulDialog.show(getSupportFragmentManager(), successfulDialog.getTag());
                ((FullTruckload) getApplicationContext())
                    .contactSyncProgressLiveData.postValue(null);
                mController.fetchProfile();
              } else if (showContactSyncPopup && b) {
                dialog = new UploadContactsProgressDialog();
                dialog.show(getSupportFragmentManager(), dialog.getTag());
                showContactSyncPopup = false;
                // Close the progress popup on its own after a while
                new Handler(Looper.getMainLooper())
                    .postDelayed(
                        () -> {
                          // If the dialog was already closed by the finish branch, the held
                          // reference is null and this does nothing.
                          if (dialog == null) return;
                          dialog.dismiss();
                          dialog = null;
                        },
                        TimeUnit.SECONDS.toMillis(10));
              }
              // Reached by both the true and false branches, so the list reflects the sync state
              // after each change.
              mController.makeList();
            });
  }

  private void setViews() {
    // The own-profile adapter is chosen when no profile id arrived.
    if (isOwnProfile) mAdapter = new MyProfileAdapter(this);
    else mAdapter = new ProfileAdapter(this);
    mBinding.rvProfile.setAdapter(mAdapter);
    // A pull-to-refresh refetches; the isLoading observer stops the spinner.
    mBinding.layoutSwipe.setOnRefreshListener(() -> mController.fetchProfile());
  }
}
