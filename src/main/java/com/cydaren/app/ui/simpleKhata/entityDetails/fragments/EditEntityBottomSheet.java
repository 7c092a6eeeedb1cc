/*
 * A base bottom sheet for editing an entity's name and mobile number; each subclass supplies the
 * title, the messages, the analytics and the API call. onAttach takes the executor and API service
 * only when the host is an EntityDetailsActivity, and setEntity must be called before the sheet is
 * shown. Every text change reruns checkDoneButton, which switches the save button between saving
 * and showing errors. A save sends only the changed fields, then on success closes the sheet,
 * refreshes the host, and logs and broadcasts the change.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.fragments;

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
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.entityDetails.EntityDetailsActivity;
import com.cydaren.app.ui.simpleKhata.events.EntityAddEditDeleteEvent;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetEditEntityBinding;

import java.util.HashMap;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public abstract class EditEntityBottomSheet extends BaseBottomSheetDialogFragment {
    protected EntityDTO entityDto;
    protected BottomSheetEditEntityBinding sheetBinding;
    /**
     * Bound to the main looper, so the button and progress bar are restored on the UI thread from
     * the network callbacks.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Executor sAppExecutor;
    /**
     * Set in onAttach only when the host is an EntityDetailsActivity, as are sAppExecutor and
     * apiService; otherwise all three stay null.
     */
    protected EntityDetailsActivity detailsActivity;
    protected APIService apiService;

    /**
     * Saving is allowed only when the name is valid, the mobile is empty or exactly 10 characters,
     * and the pair differs, ignoring case, from the entity's, with a null contact counted as
     * empty. For example, an entity "abc" with no number and fields "ABC" and "" count as
     * unchanged, so the button turns grey. The button stays clickable either way; only its
     * listener and colour change.
     */
    private void checkDoneButton() {
        if (StringUtils.isValidString(sheetBinding.nameEt.getText()) && (sheetBinding.mobileEt.getText().isEmpty() || sheetBinding.mobileEt.getText().length() == 10) && !(StringUtils.compareCaseInsensitive(sheetBinding.nameEt.getText(), entityDto.getName()) && StringUtils.compareCaseInsensitive(sheetBinding.mobileEt.getText(), Utils.getValueOrDefault(entityDto.getContactNumber(), "")))) {
            sheetBinding.btnSave.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(getContext());
                editEntity();
            });
            sheetBinding.btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_104d5b));
        } else {
            sheetBinding.btnSave.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(getContext());
                showErrorMessage();
            });
            sheetBinding.btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colour_b2b3bb));
        }

    }

    protected abstract int getTitleRes();

    protected abstract int getNameErrorRes();

    /**
     * The host activity shows this as a top toast after a successful save.
     */
    protected abstract String getAckMessage();

    private void editEntity() {
        // While the request runs, the button stays disabled and the progress bar visible, so a
        // second tap sends nothing; each callback below restores both.
        sheetBinding.btnSave.setEnabled(false);
        sheetBinding.progressBar3.setVisibility(View.VISIBLE);
        // The text is read here on the UI thread and captured, so the background task never
        // touches the views.
        String nameEt = sheetBinding.nameEt.getText();
        String mobileEt = sheetBinding.mobileEt.getText();
        sAppExecutor.execute(() -> {
            HashMap<String, String> body = new HashMap<>();
            // Only changed fields go into the body: a rename alone sends just "name", and clearing
            // the number sends "contactNumber" as an empty string.
            if (!StringUtils.compareCaseInsensitive(nameEt, entityDto.getName())) {
                body.put("name", nameEt);
            }
            if (!StringUtils.compareCaseInsensitive(mobileEt, Utils.getValueOrDefault(entityDto.getContactNumber(), ""))) {
                body.put("contactNumber", Utils.getValueOrDefault(mobileEt, ""));
            }
            Call<BaseResponse<EntityDTO>> call = buildEditCall(body);
            call.enqueue(new RetroCustumCallBack<BaseResponse<EntityDTO>>(getContext(), false, false, "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<EntityDTO> apiResponse) {
                    // Success needs both the HTTP-level callback and a 200 code inside the
                    // response body. Any other body code shows the server's message as a toast and
                    // leaves the sheet open.
                    if (apiResponse.getStatus().getCode() == 200) {
                        // The sheet closes first. Then the host refreshes, the edit is logged, the
                        // event goes out on EventBus to other subscribers, and the host shows the
                        // acknowledgement.
                        EditEntityBottomSheet.this.dismiss();
                        detailsActivity.refresh();
                        trackEdited(apiResponse.getResponse());
                        EventBus.getDefault().post(new EntityAddEditDeleteEvent());
                        detailsActivity.showTopToast(getAckMessage());
                    } else {
                        BaseUtitlity.showToast(EditEntityBottomSheet.this.getContext(), apiResponse.getStatus().getMessage());
                    }
                    uiHandler.post(() -> {
                        sheetBinding.btnSave.setEnabled(true);
                        sheetBinding.progressBar3.setVisibility(View.GONE);
                    });
                }

                @Override
                public void onFailure(Call<BaseResponse<EntityDTO>> call, Throwable t) {
                    super.onFailure(call, t);
                    uiHandler.post(() -> {
                        sheetBinding.btnSave.setEnabled(true);
                        sheetBinding.progressBar3.setVisibility(View.GONE);
                    });
                }

                @Override
                protected void onSuccessStatus200Null() {
                    uiHandler.post(() -> {
                        sheetBinding.btnSave.setEnabled(true);
                        sheetBinding.progressBar3.setVisibility(View.GONE);
                    });
                }
            });
        });
    }

    /**
     * Receives only the changed fields and is called on the executor thread.
     */
    protected abstract Call<BaseResponse<EntityDTO>> buildEditCall(HashMap<String, String> body);

    protected abstract void trackEdited(EntityDTO entityDTO);

    protected abstract void trackEditForm(EntityDTO entityDTO);

    private void fillDetails() {
        sheetBinding.nameEt.setText(entityDto.getName());
        sheetBinding.mobileEt.setText(entityDto.getContactNumber());
    }

    private void showErrorMessage() {
        // Shows the subclass's name error when the name is empty or invalid. When only the
        // unchanged-values check blocked saving, neither error is set.
        if (!StringUtils.isValidString(sheetBinding.nameEt.getText())) {
            sheetBinding.nameEt.setErrorEnabled(true);
            sheetBinding.nameEt.setError(getNameErrorRes());
        }
        // The mobile error shows for a partial number of 1 to 9 digits.
        if (sheetBinding.mobileEt.getText().length() < 10 && sheetBinding.mobileEt.getText().length() > 0) {
            sheetBinding.mobileEt.setErrorEnabled(true);
            sheetBinding.mobileEt.setError(R.string.enter_valid_mobile_number);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EntityDetailsActivity) {
            detailsActivity = (EntityDetailsActivity) context;
            sAppExecutor = ((FullTruckload) getContext().getApplicationContext()).getAppExecutor();
            apiService = ((FullTruckload) getContext().getApplicationContext()).getAPIService();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sheetBinding = BottomSheetEditEntityBinding.inflate(inflater);
        return sheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet recreated by the framework has no entity, so it closes instead of editing.
        if (entityDto == null) {
            dismiss();
            return;
        }
        sheetBinding.closeButton.setOnClickListener(v -> dismiss());

        sheetBinding.tvTitle.setText(getTitleRes());

        sheetBinding.mobileEt.setIsMobile();
        // Typing clears the field's own error and rechecks the save button, so the button matches
        // the current text.
        sheetBinding.mobileEt.setOnTextChangeInterface(s -> {
            sheetBinding.mobileEt.setErrorEnabled(false);
            checkDoneButton();
        });

        sheetBinding.nameEt.setOnTextChangeInterface(s -> {
            sheetBinding.nameEt.setErrorEnabled(false);
            checkDoneButton();
        });

        // The explicit check after filling sets the first state; since the fields then hold the
        // entity's own values, the sheet opens with the grey, error-showing button.
        fillDetails();

        checkDoneButton();
        Utils.showSoftKeyboard(sheetBinding.nameEt);

        scrollAllView();

        // Logged each time the view is created with an entity.
        trackEditForm(entityDto);

    }

    /**
     * Must be called before the sheet is shown; the entity lives only in this field, so a
     * recreated fragment has none.
     */
    public void setEntity(EntityDTO entityDto) {
        this.entityDto = entityDto;
    }
}
