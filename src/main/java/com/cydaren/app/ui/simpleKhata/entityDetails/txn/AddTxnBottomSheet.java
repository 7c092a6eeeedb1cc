/*
 * Presents a bottom-sheet form for adding a credit or debit entry against one supplier, party or
 * driver, and posts it to the matching endpoint. The caller must call setEntityDTO, setEntityMode
 * and setMode before the sheet is shown, because onViewCreated and the title, request and tracking
 * helpers read them. Each edit to the amount, date or attachment list goes through
 * changeDoneButtonBackground, which rebinds the save button to either submitForm or an error
 * message. Photos go from the host activity's picker to uploadImage, and the returned URLs are
 * collected in attachmentUrls. Subclasses change the request, endpoint, title, refresh and
 * tracking through the protected hooks.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.txn;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.simpleKhata.entityDetails.EntityDetailsActivity;
import com.cydaren.app.ui.simpleKhata.events.TransactionEditDeleteEvent;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.TransactionRequestDTO;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;
import com.cydaren.app.ui.simpleKhata.rcv.AttachmentImagesAdapter;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetAddTxnSimpleKhataBinding;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

public class AddTxnBottomSheet extends BaseBottomSheetDialogFragment {


    /**
     * Created in onCreateView; every view access in this class goes through it.
     */
    protected BottomSheetAddTxnSimpleKhataBinding binding;

    /**
     * The chosen entry date, held at the start of its day; requests send it as epoch seconds.
     */
    protected Calendar calendar;
    protected APIService apiService;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());


    /**
     * Only DEBIT_MODE changes behaviour: it negates the amount, picks the debit title and the "You
     * Gave" label. Any other value, including the default 0, is handled as credit.
     */
    public static final int CREDIT_MODE = 734;
    public static final int DEBIT_MODE = 543;
    protected int mode;
    /**
     * Compared against Entity.SUPPLIER_MODE and Entity.PARTY_MODE; any other value selects the
     * driver endpoint and driver event names.
     */
    protected int entityMode;

    /**
     * Rebuilt on each upload as "Production/<USERID>/<millis>.jpg".
     */
    String uploadPath;

    /**
     * Every URL in this list goes into the request, even though refreshAttachmentViews shows at
     * most four of them.
     */
    protected ArrayList<String> attachmentUrls = new ArrayList<>();

    /**
     * Set only when the host is an EntityDetailsActivity, and read by refresh, showAddedToast and
     * getParentActivity.
     */
    private EntityDetailsActivity parentActivity;
    private EntityDTO entityDTO;

    private Executor sAppExecutor;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof EntityDetailsActivity)
            parentActivity = (EntityDetailsActivity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BottomSheetAddTxnSimpleKhataBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application object must be a FullTruckload, or this cast throws.
        sAppExecutor = ((FullTruckload) getContext().getApplicationContext()).getAppExecutor();

        apiService = ((FullTruckload) getContext().getApplicationContext()).getAPIService();

        // Without an entity there is no id to post against and no name for the title, so the sheet
        // closes itself.
        if (entityDTO == null) {
            dismiss();
            return;
        }

        // The date defaults to the start of today.
        calendar = Calendar.getInstance();
        Utils.setCalenderToStart(calendar);

        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.dateEt.setText(DateUtils.getFormattedDate(calendar, "dd MMM yyyy"));
        binding.dateEt.setOnClickListener(v -> {

            // When a date is picked it is normalised to the start of its day, copied into
            // calendar, and the form is revalidated.
            FragmentDateSelection dateSelection = new FragmentDateSelection(getString(R.string.date),
                    cal -> {

                        calendar.setTimeInMillis(Utils.setCalenderToStart(cal));
                        binding.dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        changeDoneButtonBackground();

                    }, calendar, Calendar.getInstance(), null, false);
            dateSelection.show(getChildFragmentManager(), dateSelection.getTag());
        });

        binding.amountEt.setIsPrice();

        // On each amount change the error is cleared, the save button is re-evaluated and the
        // title is rebuilt. Amounts are at most 2500000 when valid, so the int cast holds them.
        binding.amountEt.setOnTextChangeInterface(s -> {
            binding.amountEt.setErrorEnabled(false);
            changeDoneButtonBackground();
            binding.tvTitle.setText(buildTitle((int) Utils.convertStingToLong(s), entityDTO.getName()));
        });

        binding.tvTitle.setText(buildTitle((int) Utils.convertStingToLong(binding.amountEt.getText()),
                entityDTO.getName()));


        binding.btnAddPod.setOnClickListener(v -> {
            uploadPOD(v);
            trackAddPhotoClick();
        });

        // Sets the save button's starting listener and colour before the user types anything.
        changeDoneButtonBackground();

        trackSheetShown();
        binding.amountEt.requestFocusM();

        // The keyboard is shown after a delay of 500 ms. The dialog needs time to lay out, or the
        // focus request may not open the keyboard. A sheet closed before then has no dialog left.
        uiHandler.postDelayed(() -> {
            if (getDialog() == null) return;
            Utils.showSoftKeyboard(binding.amountEt);

            scrollAllView();
        }, 500);

    }



    /**
     * This chooses the endpoint from entityMode. Any value other than SUPPLIER_MODE or PARTY_MODE,
     * including DRIVER_MODE and the default 0, goes to the driver endpoint.
     */
    protected Call<BaseResponse<TransactionDTO>> createTxnCall(TransactionRequestDTO transactionRequestDTO, long entityId) {

        // Any mode other than supplier or party is a driver.
        if (entityMode == Entity.SUPPLIER_MODE)
            return apiService.addSupplierTxnSimpleKhata(entityId, transactionRequestDTO);

        if (entityMode == Entity.PARTY_MODE)
            return apiService.addPartyTxnSimpleKhata(entityId, transactionRequestDTO);

        return apiService.addDriverTxnSimpleKhata(entityId, transactionRequestDTO);
    }


    /**
     * Asks the host activity to reload after a successful save; EditTxnBottomSheet overrides this.
     */
    protected void refresh() {
        parentActivity.refresh();
    }

    /**
     * Must be set before the sheet is shown; a null entity makes onViewCreated dismiss the sheet.
     */
    public void setEntityDTO(EntityDTO entityDTO) {
        this.entityDTO = entityDTO;
    }

    public void setEntityMode(int entityMode) {
        this.entityMode = entityMode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }


    /**
     * Fills the image grid from attachmentUrls. With no URLs, the grid is hidden and the add
     * button is shown. Otherwise up to four URL tiles are built, plus one dummy "add" tile when
     * fewer than four exist. For example, 2 URLs give 3 tiles, and 5 URLs give 4 tiles with no
     * dummy.
     */
    protected void refreshAttachmentViews() {


        if (attachmentUrls == null || attachmentUrls.isEmpty()) {
            binding.rvImages.setVisibility(View.GONE);
            binding.btnAddPod.setVisibility(View.VISIBLE);
            return;
        }

        binding.rvImages.setVisibility(View.VISIBLE);
        binding.btnAddPod.setVisibility(View.GONE);

        ArrayList<Attachment> attachments = new ArrayList<>();

        Random random = new Random();
        for (int i = 0; i < attachmentUrls.size(); i++) {

            if (i == 4)
                break;

            Attachment attachment = new Attachment();
            // A random id from 0 to 65535 that has no link to the URL.
            attachment.setId(new BigInteger(16, random));
            attachment.setUrl(attachmentUrls.get(i));
            attachments.add(attachment);

        }

        // Placeholder tile for adding another image
        if (attachments.size() < 4) {

            Attachment attachment = new Attachment();
            attachment.setDummy(true);
            attachment.setUploading(false);
            attachments.add(attachment);
        }


        AttachmentImagesAdapter adapter;
        // The adapter and its delete callback are created only once; later calls reuse it through
        // setList.
        if (binding.rvImages.getAdapter() == null) {

            adapter = new AttachmentImagesAdapter(getContext(), this::uploadPOD, true,
                    (position, view) -> {

                        Utils.showCustomDialog(getContext(), null,
                                getString(R.string.are_you_sure_you_want_to_delete), getString(R.string.no),
                                getString(R.string.yes), b -> {

                                    // The bounds check skips positions past the URL list, such as
                                    // the dummy tile, which sits at index attachmentUrls.size().
                                    if (b && attachmentUrls.size() >= position + 1) {
                                        attachmentUrls.remove(position);
                                        refreshAttachmentViews();
                                        changeDoneButtonBackground();
                                    }
                                });
                    });
            // Four columns, to match the four-tile limit.
            BaseUtitlity.setGridLayoutManager(binding.rvImages, 4, adapter);

        } else
            adapter = ((AttachmentImagesAdapter) binding.rvImages.getAdapter());

        adapter.setList(attachments);
    }
    /**
     * Upload Pod call back
     */
    public void uploadPOD(View view) {
        // The host opens its image picker and passes the picked Attachment to uploadImage.
        getParentActivity().openAddImageLayout(this::uploadImage, view);
    }


    /**
     * Get Parent activity
     */
    public ImageCaptureActivity getParentActivity() {
        return parentActivity;
    }

    /**
     * A null attachment means nothing was picked. Save stays disabled, with progress shown, until
     * the uploader reports back.
     */
    private void uploadImage(Attachment attachment) {

        if (attachment == null)
            return;

        uploadPath = System.currentTimeMillis() + ".jpg";

        binding.progressBar3.setVisibility(View.VISIBLE);
        binding.btnSave.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.new_primary_btn));

        binding.btnSave.setEnabled(false);

        // Reads the user id from the host's shared preferences; the host must be a BaseActivity
        // for this cast to work.
        uploadPath = "Production" + "/" + ((BaseActivity) getParentActivity()).mSharedPrefUtils.getValue("USERID", "") + "/" + uploadPath;

        SingeImageUploader singeImageUploader = new SingeImageUploader(getContext(),
                attachment.getFile().getPath(), uploadPath, (status, message) -> uiHandler.post(() -> {
            // The button is re-enabled before the context check, so it recovers even if the sheet
            // has been detached.
            binding.progressBar3.setVisibility(View.GONE);
            binding.btnSave.setEnabled(true);


            // If the sheet is no longer attached, the toast and the list update are skipped.
            if (getContext() == null)
                return;

            if (status) {
                BaseUtitlity.showSnack(getContext(), "Attachment uploaded successfully.");
                // On success, message holds the uploaded file's URL; on failure, it holds the
                // error text shown in the toast.
                attachmentUrls.add(message);
                refreshAttachmentViews();
            } else
                BaseUtitlity.showToast(getContext(), message);

            // Restores the right save listener and colour now that the attachment list may have
            // changed.
            changeDoneButtonBackground();

        }));
        singeImageUploader.startSync();
    }

    private void showErrorMessage() {

        binding.amountEt.setErrorEnabled(true);
        binding.amountEt.setError(R.string.please_enter_amount);

    }

    /**
     * Disables save and shows progress for the whole call. The signed amount computed here is used
     * only for tracking, since buildTxnRequest negates the amount on its own.
     */
    private void submitForm() {


        binding.btnSave.setEnabled(false);
        binding.progressBar3.setVisibility(View.VISIBLE);

        long amount = Utils.convertStingToLong(binding.amountEt.getText());

        if (mode == DEBIT_MODE) {
            amount *= -1;
        }

        // The request is built here on the main thread, because it reads the views.
        TransactionRequestDTO transactionRequestDTO = buildTxnRequest();

        long finalAmount = amount;
        // The UI work in each callback below is posted back to the main thread through uiHandler.
        sAppExecutor.execute(() -> {
            createTxnCall(transactionRequestDTO, entityDTO.getId()).enqueue(new RetroCustumCallBack<BaseResponse<TransactionDTO>>(getContext(), false,
                    false, "", "") {
                @Override
                protected void onSuccessStatus200Null() {

                    uiHandler.post(() -> {
                        binding.btnSave.setEnabled(true);
                        binding.progressBar3.setVisibility(View.GONE);
                    });


                }

                @Override
                protected void onSuccessStatus200(BaseResponse<TransactionDTO> response) {
                    // A status code of 200 or 201 inside the response body counts as saved.
                    if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 201) {

                        uiHandler.post(() -> {
                            // Dismisses the sheet, reloads the host, shows the success toast, then
                            // broadcasts the change to other subscribers.
                            dismiss();
                            refresh();
                            showAddedToast();
                            EventBus.getDefault().post(new TransactionEditDeleteEvent());

                        });

                        // Tracks the absolute amount: a debit of 500 is stored as -500 and tracked
                        // as 500.
                        trackTxnAdded(Math.abs(finalAmount));

                    } else {
                        BaseUtitlity.showToast(getContext(), response.getStatus().getMessage());
                    }

                    // Runs on both branches, so the button is restored even after a rejected save.
                    uiHandler.post(() -> {
                        binding.btnSave.setEnabled(true);
                        binding.progressBar3.setVisibility(View.GONE);
                    });

                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);

                    uiHandler.post(() -> {
                        BaseUtitlity.showToast(getContext(), message);
                        binding.btnSave.setEnabled(true);
                        binding.progressBar3.setVisibility(View.GONE);
                    });
                }

                @Override
                public void onFailure(Call<BaseResponse<TransactionDTO>> call, Throwable t) {
                    super.onFailure(call, t);

                    uiHandler.post(() -> {
                        BaseUtitlity.showToast(getContext(), t.getLocalizedMessage());
                        binding.btnSave.setEnabled(true);
                        binding.progressBar3.setVisibility(View.GONE);
                    });

                }
            });
        });

    }

    /**
     * Swaps the click listener as well as the colour. The button stays enabled either way, so
     * tapping an invalid form shows the amount error instead of submitting.
     */
    protected void changeDoneButtonBackground() {

        if (validateForm()) {
            binding.btnSave.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(getContext());
                submitForm();
            });
            binding.btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_104d5b));
        } else {
            binding.btnSave.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(getContext());
                showErrorMessage();
            });
            binding.btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colour_b2b3bb));
        }
    }

    /**
     * Valid means an amount from 1 to 2500000 inclusive. For example, "0" and "2500001" both fail.
     */
    protected boolean validateForm() {

        return Utils.convertStingToInt(binding.amountEt.getText()) > 0 &&
                Utils.convertStingToInt(binding.amountEt.getText()) <= 2500000;
    }

    /**
     * The amount is negated for debit, so 1200 becomes -1200. The date is sent as epoch seconds.
     * Remarks are added only if StringUtils.isValidString accepts them, and attachments only if
     * the list is non-empty.
     */
    protected TransactionRequestDTO buildTxnRequest() {

        String remarks = binding.remarksEt.getText();
        long amount = Utils.convertStingToLong(binding.amountEt.getText());

        if (mode == DEBIT_MODE) {
            amount *= -1;
        }

        TransactionRequestDTO transactionRequestDTO = new TransactionRequestDTO(amount, (calendar.getTimeInMillis() / 1000));

        if (StringUtils.isValidString(remarks))
            transactionRequestDTO.setRemarks(remarks);


        if (!attachmentUrls.isEmpty())
            transactionRequestDTO.setAttachments(attachmentUrls);

        return transactionRequestDTO;
    }

    protected String showAddedToast() {

        parentActivity.showTopToast(getString(R.string.transaction_added_success_label));

        return "";
    }

    /**
     * Passes the amount and the entity name as format arguments to the debit or credit title
     * string.
     */
    protected String buildTitle(int amount, String entityName) {

        if (mode == DEBIT_MODE)
            return getString(R.string.debit_txn_title_simple_khata, amount, entityName);

        return getString(R.string.credit_txn_title_simple_khata, amount, entityName);
    }

    /**
     * Labels the entry "You Gave" for debit and "You Got" otherwise, and chooses the event name by
     * entity mode, with the same driver fallback as createTxnCall.
     */
    protected void trackTxnAdded(long Amount) {

        JSONObject extraParams = Utils.getJSONWithProp("entry_type",
                mode == DEBIT_MODE ? "You Gave" : "You Got");

        Utils.getJSONWithProp(extraParams, "entry_amount", Amount);

        String eventName;

        if (entityMode == Entity.SUPPLIER_MODE)
            eventName = "SK - Supplier entry added";
        else if (entityMode == Entity.PARTY_MODE)
            eventName = "SK - Party entry added";
        else
            eventName = "SK - Driver entry added";

        Utils.trackEvent(getContext(), eventName,
                extraParams);
    }

    /**
     * Uses the same entity-mode event naming and entry_type label as trackTxnAdded, but sends no
     * amount.
     */
    protected void trackAddPhotoClick() {

        String eventName;

        if (entityMode == Entity.SUPPLIER_MODE)
            eventName = "SK - Supplier entry addition form - Add Photo clicked";
        else if (entityMode == Entity.PARTY_MODE)
            eventName = "SK - Party entry addition form - Add Photo clicked";
        else
            eventName = "SK - Driver entry addition form - Add Photo clicked";

        Utils.trackEvent(getContext(), eventName,
                Utils.getJSONWithProp("entry_type",
                        mode == DEBIT_MODE ? "You Gave" : "You Got"));
    }


    /**
     * Called once from onViewCreated, after the form is wired up.
     */
    protected void trackSheetShown() {

        JSONObject extraParams = Utils.getJSONWithProp("entry_type",
                mode == DEBIT_MODE ? "You Gave" : "You Got");

        String eventName;

        if (entityMode == Entity.SUPPLIER_MODE)
            eventName = "SK - Supplier entry addition form";
        else if (entityMode == Entity.PARTY_MODE)
            eventName = "SK - Party entry addition form";
        else
            eventName = "SK - Driver entry addition form";

        Utils.trackEvent(getContext(), eventName, extraParams);
    }

}
