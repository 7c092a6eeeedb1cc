/*
 * Shows a progress dialog while contacts upload. Once its view exists, it asks the app executor to
 * fetch the "contact_syncing_popup" config from the server. The popup part of that config is
 * stored in an atomic reference, and a post to the root view then fills the title and description
 * on the UI thread. If the view is gone or the config is null, nothing is filled.
 */
package com.cydaren.app.ui.directory.profile;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.ContactSyncPopupConfig;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.DialogContactUploadProgressBinding;

import java.util.concurrent.atomic.AtomicReference;

public class UploadContactsProgressDialog extends DialogFragment {
  private DialogContactUploadProgressBinding mBinding;
  /**
   * Set inside the config callback, which may not run on the UI thread, and read in setConfigViews
   * after the post; the atomic reference carries the value between the two threads.
   */
  private final AtomicReference<ContactSyncPopupConfig> mConfig = new AtomicReference<>();

  public UploadContactsProgressDialog() {}

  private void getConfig() {
    FullTruckload app = ((FullTruckload) getContext().getApplicationContext());
    app.getAppExecutor()
        .execute(
            () -> {
              CommonWebServices.config(
                  getContext(),
                  c -> {
                    // A null response leaves the title and description as they are.
                    if (c == null) return;
                    mConfig.set(c.getContactSyncPopupConfig());
                    // Posts only while the view exists, because mBinding belongs to that view;
                    // setConfigViews still rechecks the context and config when the posted task
                    // runs.
                    if (getView() != null)
                      mBinding.getRoot().post(UploadContactsProgressDialog.this::setConfigViews);
                  },
                  new String[] {"contact_syncing_popup"});
            });
  }

  private void setConfigViews() {
    ContactSyncPopupConfig config = mConfig.get();
    // The context is null once the fragment is detached, which can happen between the post and its
    // run.
    if (getContext() == null || config == null) return;
    mBinding.tvTitle.setText(config.getText());
    mBinding.tvDescription.setText(config.getSubtext());
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mBinding = DialogContactUploadProgressBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Makes the window background transparent, so the only background drawn is the one set on the
    // root view next.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ViewUtils.setRoundedBg(Color.WHITE, 16, mBinding.getRoot());
    if (getContext() != null) {
      // The config fetch starts only after the binding exists, since its callback posts to
      // mBinding's root.
      getConfig();
    }
  }
}
