/*
 * Shared screen for adding a named contact with an optional mobile number; subclasses supply the
 * API call, the strings, the analytics and what happens after creation. onCreate reads the count
 * and the select flag from the intent, logs that the form opened and then wires up the fields.
 * Each text change runs checkDoneButton again, which switches the save button between submitting
 * and showing errors. addEntity disables the button, builds the request map on appExecutor and
 * enqueues the subclass call. Each of the three overridden callbacks turns the button back on
 * through mainHandler.
 */
package com.cydaren.app.ui.simpleKhata.entityCreation;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.events.EntityAddEditDeleteEvent;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreateEntitySimpleKhataBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public abstract class EntityCreationActivity extends BaseActivity {

    /**
     * Intent extra key for the number of existing entities. It is read here, and the subclasses
     * also forward it to the details screens.
     */
    public static final String COUNT_TOTAL = "countTotal";
    /**
     * Intent extra key. When it is true, the mobile field is shown from the start.
     */
    public static final String IS_FROM_SELECT = "is_from_select";
    public boolean isFromSelect;

    protected ActivityCreateEntitySimpleKhataBinding binding;

    /**
     * The count from the launching intent, held at zero or more. It is passed unchanged to the
     * analytics calls and to onEntityCreated.
     */
    private int totalCount;

    abstract protected Call<BaseResponse<EntityDTO>> createEntityRequest(HashMap<String, String> map);

    private void addEntity() {
        // Save is disabled first so that a second tap cannot send a duplicate request while this
        // one is pending.
        binding.btnSave.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);

        // Both field values are read before the work moves to appExecutor, so the background task
        // only uses these strings.
        String name = binding.nameEt.getText();
        String mobile = binding.mobileEt.getText();

        appExecutor.execute(() -> {
            HashMap<String, String> entityDetails = new HashMap<>();
            entityDetails.put("name", name);

            // A mobile that fails isValidString is left out of the map instead of being sent.
            if (StringUtils.isValidString(mobile)) {
                entityDetails.put("contactNumber", mobile);
            }

            createEntityRequest(entityDetails).enqueue(new RetroCustumCallBack<BaseResponse<EntityDTO>>(getBaseContext(), false, false,
                    "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<EntityDTO> response) {
                    // A 200 HTTP response is not enough on its own: the body's status code must
                    // also be 200. Otherwise its message is shown as a toast and the screen stays
                    // open.
                    if (response.getStatus().getCode() == 200) {
                        trackEntityAdded(response.getResponse());
                        onEntityCreated(totalCount, response.getResponse());
                        // finish() comes after onEntityCreated, so a subclass can set a result or
                        // start the next screen first. The event is then posted for any
                        // subscriber.
                        finish();
                        EventBus.getDefault().post(new EntityAddEditDeleteEvent());
                    } else {
                        BaseUtitlity.showToast(EntityCreationActivity.this.mContextActivity, response.getStatus().getMessage());
                    }
                    // This runs for both the success branch and the error-status branch.
                    mainHandler.post(() -> {
                        binding.btnSave.setEnabled(true);
                        binding.progressBar.setVisibility(View.GONE);
                    });
                }

                @Override
                public void onFailure(Call<BaseResponse<EntityDTO>> call, Throwable t) {
                    super.onFailure(call, t);
                    mainHandler.post(() -> {
                        binding.btnSave.setEnabled(true);
                        binding.progressBar.setVisibility(View.GONE);
                    });
                }

                @Override
                protected void onSuccessStatus200Null() {
                    mainHandler.post(() -> {
                        binding.btnSave.setEnabled(true);
                        binding.progressBar.setVisibility(View.GONE);
                    });
                }

            });
        });
    }

    private void checkDoneButton() {
        // Save is active only when the name passes isValidString and the mobile is either empty or
        // exactly 10 characters. For example, a 9-digit number keeps the grey button.
        if (StringUtils.isValidString(binding.nameEt.getText()) && (binding.mobileEt.getText().isEmpty() || binding.mobileEt.getText().length() == 10)) {
            // The listener is swapped instead of the button being disabled, so a tap in the
            // invalid state shows what is wrong.
            binding.btnSave.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(EntityCreationActivity.this);
                addEntity();
            });
            binding.btnSave.setBackgroundColor(ContextCompat.getColor(this, R.color.color_104d5b));
        } else {
            binding.btnSave.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(mContextActivity);
                showErrorMessage();
            });
            binding.btnSave.setBackgroundColor(ContextCompat.getColor(this, R.color.colour_b2b3bb));
        }
    }

    private void setViews() {
        binding.layoutAppbar.messageTitle.setText(getTitleResId());
        binding.layoutAppbar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);

        setSupportActionBar(binding.layoutAppbar.toolbar);

        binding.mobileEt.setIsMobile();
        // Both fields clear their error on any edit and check the button again, so the button
        // state follows every keystroke.
        binding.mobileEt.setOnTextChangeInterface(text -> {
            binding.mobileEt.setErrorEnabled(false);
            checkDoneButton();
        });
        binding.nameEt.setOnTextChangeInterface(text -> {
            binding.nameEt.setErrorEnabled(false);
            checkDoneButton();
        });

        binding.addMobileButton.setOnClickListener(v -> {
            onAddMobileClicked(totalCount);
            binding.addMobileButton.setVisibility(View.GONE);
            binding.mobileEt.setVisibility(View.VISIBLE);
        });

        // When the screen is opened for selection, the mobile field is shown directly, skipping
        // the add-mobile step and its analytics event.
        if (isFromSelect) {
            binding.addMobileButton.setVisibility(View.GONE);
            binding.mobileEt.setVisibility(View.VISIBLE);
        }

        // Sets the button state for the empty form before any text change fires.
        checkDoneButton();
        binding.nameEt.requestFocusM();
        // The keyboard is requested on mainHandler 500 ms after the name field asks for focus.
        mainHandler.postDelayed(() -> Utils.showSoftKeyboard(binding.nameEt), 500);
    }

    private void showErrorMessage() {
        // Each field is checked on its own, so both errors can show at once.
        if (StringUtils.isNullOrEmpty(binding.nameEt.getText())) {
            binding.nameEt.setErrorEnabled(true);
            binding.nameEt.setError(getNameValidationMessage());
        }

        // The mobile number is optional, but if given it must have 10 digits
        if (!(binding.mobileEt.getText().isEmpty() || binding.mobileEt.getText().length() == 10)) {
            binding.mobileEt.setErrorEnabled(true);
            binding.mobileEt.setError(R.string.enter_valid_mobile_number);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateEntitySimpleKhataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives 0, and a negative value is held at 0; for example, -3 becomes 0.
        totalCount = Math.max(getIntent().getIntExtra(COUNT_TOTAL, 0), 0);
        isFromSelect = getIntent().getBooleanExtra(IS_FROM_SELECT, false);

        // Tracked before setViews, once per onCreate.
        trackFormOpened(totalCount);

        setViews();
    }

    /**
     * Called with the response body after trackEntityAdded and just before finish().
     */
    protected abstract void onEntityCreated(int countTotal, EntityDTO entityDTO);

    protected abstract void onAddMobileClicked(int countTotal);

    protected abstract void trackEntityAdded(EntityDTO entity);

    protected abstract void trackFormOpened(int countTotal);

    protected abstract int getNameValidationMessage();

    protected abstract int getTitleResId();

}
