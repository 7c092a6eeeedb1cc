/*
 * Base screen for one ledger transaction: it shows the amount, date, remarks and counterparty,
 * manages up to four image attachments, and shares a snapshot of the details card. Subclasses
 * supply data loading, deletion, attachment sync, analytics and icon styling through the abstract
 * hooks. onCreate resolves the ids and builds a TxnDetailsController, then wires views and
 * LiveData observers before asking the subclass to load data; screen updates flow from the
 * controller's LiveData into those observers. The attachmentUrls list is the shared state: uploads
 * append to it, deletes remove from it, and each change is followed by refreshAttachments and
 * syncAttachments.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.txn;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.simpleKhata.MultipleImageShare;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EntityDeleteDialog;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;
import com.cydaren.app.ui.simpleKhata.rcv.AttachmentImagesAdapter;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTxnDetailsSimpleKhataBinding;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Random;

public abstract class ActivityTransactionDetails extends ImageCaptureActivity {

    public static final String TRANSACTION_ID = "transactionId";
    /**
     * Request code matched in onRequestPermissionsResult to resume a share that was waiting on
     * storage permission.
     */
    public static final int STORAGE_PERMISSION_REQ = 943;
    protected ActivityTxnDetailsSimpleKhataBinding binding;
    protected APIService apiService;
    protected TxnDetailsController txnController;
    protected long transactionId;
    protected long entityId;
    /**
     * Remote URLs of the transaction's attachments; replaced on each transaction update and edited
     * in place by uploads and deletions.
     */
    protected ArrayList<String> attachmentUrls = new ArrayList<>();
    String remoteImagePath;
    /**
     * Snapshot of the details card taken by share and handed to MultipleImageShare; cleared once
     * sharing finishes.
     */
    private Bitmap bitmap;
    /**
     * Set when an attachment is removed so the next sync confirmation shows the removal message
     * instead of the added one, then reset.
     */
    private boolean photoDeleted = false;
    private String entityName;
    /**
     * Set after the first data request so the next transaction delivered to the observer is
     * tracked once, then cleared.
     */
    private boolean shouldTrackEvent;

    /**
     * Shows the progress overlay, which the share callback hides. If permission is already granted
     * the share starts at once; otherwise it continues from onRequestPermissionsResult.
     */
    private void checkPermissions() {
        binding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
        boolean permissionAlreadyGranted = MarshMelloPermissionManager
                .marshMellowPermissionReadWrite(this, STORAGE_PERMISSION_REQ);
        if (permissionAlreadyGranted) multiImageShare();
    }

    /**
     * Picks the template by sign: a positive amount uses the credit text, zero or negative the
     * debit text. Both fill in the stored user name, the already formatted amount and date labels,
     * and the counterparty name.
     */
    private String getShareString() {
        TransactionDTO data = txnController.getTransactionDetailsLiveData().getValue();
        if (data.getAmount() > 0) {
            return getString(R.string.credit_share_template_simple_khata,
                    mSharedPrefUtils.getString("USER_NAME", ""), binding.tvAmount.getText(),
                    entityName, binding.tvDate.getText()
            );
        } else {
            return getString(R.string.debit_share_template_simple_khata,
                    mSharedPrefUtils.getString("USER_NAME", ""), binding.tvAmount.getText(),
                    entityName, binding.tvDate.getText()
            );
        }
    }

    private void multiImageShare() {
        new MultipleImageShare(mContextActivity, attachmentUrls, share -> {
            // The finish callback touches views only while the screen is shown; it drops the
            // bitmap, hides progress, and lets the subclass re-render from the latest transaction,
            // ignoring any exception from that.
            if (isOnScreen) {
                bitmap = null;
                binding.layoutProgress.getRoot().setVisibility(View.GONE);
                try {
                    refreshDetails(txnController.getTransactionDetailsLiveData().getValue());
                } catch (Exception ignored) {
                }
            }
        }, getShareString(), bitmap);
    }

    /**
     * Shows the absolute value, so -500 renders as 500 with the debit label in red and 500 as 500
     * with the credit label in green; zero counts as debit.
     */
    private void setAmountLayout(long amount) {
        Utils.setPrice(binding.tvAmount, Math.abs(amount), this);
        if (amount > 0) {
            binding.tvAmountLabel.setText(R.string.credit_capitalized_header_label_simple_khata);
            binding.tvAmount.setTextColor(Color.parseColor("#008556"));
        } else {
            binding.tvAmountLabel.setText(R.string.debit_capitalized_header_label_simple_khata);
            binding.tvAmount.setTextColor(Color.parseColor("#de1c22"));
        }
    }

    private void setObservers() {
        txnController.isLoading().observe(this, s -> ViewUtils.setVisibility(binding.layoutProgress.getRoot(), s));

        txnController.txnDeletedLiveData.observe(this, deleted -> {
            // Only a true value closes the screen.
            if (!deleted) return;
            finish();
        });

        txnController.getTransactionDetailsLiveData().observe(this, transactionDTO -> {
            if (shouldTrackEvent){
                trackTransactionView(transactionDTO);
                shouldTrackEvent = false;
            }
            // Empty or null remarks show as "--", otherwise the text is wrapped in quotes.
            binding.tvReason.setText(StringUtils.isNullOrEmpty(transactionDTO.getRemarks()) ? "--" : "\"" + transactionDTO.getRemarks() + "\"");
            setAmountLayout(transactionDTO.getAmount());
            binding.tvDate.setText(DateUtils.getFormattedDate(transactionDTO.getDate()));
            // A null attachment list keeps the previous URLs instead of clearing them.
            if (transactionDTO.getAttachments() != null)
                attachmentUrls = new ArrayList<>(transactionDTO.getAttachments());
            refreshAttachments();
        });

        txnController.getEntityDetailsLiveData().observe(this, party -> {
            if (party == null) return;
            entityName = party.getName();
            binding.tvName.setText(party.getName());
        });

        txnController.attachmentSyncLiveData.observe(this, synced -> {
            if (!synced) return;
            // Defaults to the added message; a pending removal switches it and clears
            // photoDeleted.
            int message = R.string.attachment_added_success_label;
            if (photoDeleted) {
                message = R.string.attachment_removed_success_label;
                photoDeleted = false;
            }
            showTopToast(getString(message));
            // Resets the flag to false after the message, so the same true value is not acted on
            // again.
            txnController.attachmentSyncLiveData.postValue(false);
        });
    }

    private void share(View view) {
        // The card stays shown for the capture; the label and image grid are hidden before it, and
        // shown again only after it.
        binding.layoutDetailsCard.setVisibility(View.VISIBLE);
        binding.tvAttachmentLabel.setVisibility(View.GONE);
        binding.rvImages.setVisibility(View.GONE);
        // The capture runs on the main handler 1000 ms later, after the visibility changes above;
        // the bitmap is taken while the drawing cache is enabled, then permission is checked to
        // start the share.
        mainHandler.postDelayed(() -> {
            view.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            checkPermissions();
            binding.tvAttachmentLabel.setVisibility(View.VISIBLE);
            binding.rvImages.setVisibility(View.VISIBLE);
            binding.layoutDetailsCard.setVisibility(View.VISIBLE);
        }, 1000);

    }

    /**
     * Uploads under Production/<USERID>/<millis>.jpg, for example Production/42/123456.jpg. The
     * uploader's result is handled through mainHandler; on success the returned message is used as
     * the new URL, appended, redrawn and synced, on failure it is shown as a toast.
     */
    private void uploadImage(Attachment image) {
        if (image == null) return;
        remoteImagePath = System.currentTimeMillis() + ".jpg";
        binding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
        remoteImagePath = "Production/" + mSharedPrefUtils.getValue("USERID", "") + "/" + remoteImagePath;
        new SingeImageUploader(this, image.getFile().getPath(), remoteImagePath,
                (success, message) -> {
                    mainHandler.post(() -> {
                        binding.layoutProgress.getRoot().setVisibility(View.GONE);
                        if (success) {
                            attachmentUrls.add(message);
                            refreshAttachments();
                            syncAttachments();
                        } else BaseUtitlity.showToast(this, message);
                    });
                }).startSync();
    }

    /**
     * Builds the grid model: only the first four URLs become image tiles, each with a random
     * 16-bit id, and an add tile is appended while fewer than four are shown. With two URLs the
     * grid holds two images and the add tile; with five it holds the first four and no add tile.
     * The adapter is created once, with uploadPOD for the add tile and a confirm-then-delete
     * handler, and later calls only replace its list.
     */
    protected void refreshAttachments() {
        ArrayList<Attachment> uiAttachments = new ArrayList<>();
        Random rand = new Random();

        for (int i = 0; i < attachmentUrls.size(); i++) {
            if (i == 4) break;
            Attachment photo = new Attachment();
            photo.setId(new BigInteger(16, rand));
            photo.setUrl(attachmentUrls.get(i));
            uiAttachments.add(photo);
        }

        if (uiAttachments.size() < 4) {
            Attachment add = new Attachment();
            add.setDummy(true);
            add.setUploading(false);
            uiAttachments.add(add);
        }
        AttachmentImagesAdapter attachmentImagesAdapter;
        if (binding.rvImages.getAdapter() == null) {
            attachmentImagesAdapter = new AttachmentImagesAdapter(this, this::uploadPOD, true, (postion, view) -> {
                Utils.showCustomDialog(this, null, getString(R.string.are_you_sure_you_want_to_delete), getString(R.string.no), getString(R.string.yes), yes -> {
                    if (yes) {
                        // Ignores a position beyond the current list, so a stale tile index cannot
                        // throw on remove.
                        if (attachmentUrls.size() < postion + 1) return;
                        attachmentUrls.remove(postion);
                        // photoDeleted is set before the sync so its confirmation shows the
                        // removal message.
                        photoDeleted = true;
                        syncAttachments();
                        refreshAttachments();
                    }
                });
            });
            BaseUtitlity.setGridLayoutManager(binding.rvImages, 4, attachmentImagesAdapter);
        } else {
            attachmentImagesAdapter = (AttachmentImagesAdapter) binding.rvImages.getAdapter();
        }

        attachmentImagesAdapter.setList(uiAttachments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ((FullTruckload) getApplication()).getAPIService();
        binding = ActivityTxnDetailsSimpleKhataBinding.inflate(getLayoutInflater());
        View mContentView = binding.getRoot();
        setContentView(mContentView);
        isCrop = true;
        // Missing or negative ids become 0.
        transactionId = Math.max(getIntent().getLongExtra(TRANSACTION_ID, 0), 0);
        entityId = Math.max(getIntent().getLongExtra("entityId", 0), 0);

        // Deep-link launches override both ids from string extras: the entity id comes from
        // driver_id, falling back to party_id and then supplier_id while it is still 0.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            entityId = Utils.convertStingToLong(bundle.getString("driver_id"));
            transactionId = Utils.convertStingToLong(bundle.getString("entry_id"));
            if (entityId ==0) entityId = Utils.convertStingToLong(bundle.getString("party_id"));
            if (entityId ==0) entityId = Utils.convertStingToLong(bundle.getString("supplier_id"));
        }

        // The controller must exist before setViews and setObservers, which read it; getData then
        // asks the subclass to load into it.
        txnController = new TxnDetailsController(this, transactionId, entityId);
        setViews();
        setObservers();
        getData();
        shouldTrackEvent = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.transaction_menu_simple_khata, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // The dialog's callback calls the subclass's deleteTransaction; the screen closes from
            // the txnDeletedLiveData observer once deletion reports true.
            new EntityDeleteDialog(accepted -> {
                deleteTransaction();
            }, getString(R.string.transaction_label_simple_khata)).showDialog(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_REQ) {
            // A denied or cancelled request returns without sharing.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
            multiImageShare();
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called after each successful upload and each deletion so the subclass can persist
     * attachmentUrls.
     */
    protected abstract void syncAttachments();

    protected abstract void trackTransactionView(TransactionDTO transactionDTO);

    /**
     * Called after a share finishes, with the controller's current transaction.
     */
    protected abstract void refreshDetails(TransactionDTO transactionDTO);

    protected abstract void deleteTransaction();

    /**
     * Called once from onCreate after the observers are attached.
     */
    protected abstract void getData();

    /**
     * Used by setViews for the entity avatar's icon, together with the circle color below.
     */
    @DrawableRes
    protected abstract int getEntityIconRes();

    @ColorInt
    protected abstract int getCircleBgColor();

    protected void setViews() {
        binding.layoutAppbar.messageTitle.setText(R.string.txn_details_title_simple_khata);
        binding.layoutAppbar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.layoutAppbar.toolbar);
        ViewUtils.setCircleBg(getCircleBgColor(), binding.ivEntityIcon);
        binding.ivEntityIcon.setImageResource(getEntityIconRes());
        binding.btnShare.setOnClickListener(v -> share(binding.layoutDetailsCard));
    }

    @Override
    protected void selectedImage(Attachment image) {

    }

    public void showTopToast(String msg) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_SHORT);
        // Treats the snackbar view's layout params as FrameLayout params and sets top gravity so
        // the message appears at the top instead of the bottom.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }

    /**
     * Click target of the add tile; the picked image goes to uploadImage, which ignores null.
     */
    public void uploadPOD(View view) {
        openAddImageLayout(this::uploadImage, view);
    }
}
