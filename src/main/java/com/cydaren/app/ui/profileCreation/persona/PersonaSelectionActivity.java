/*
 * Preloads saved personas and WhatsApp consent from the cached user JSON, fills the list from the
 * persona enum config, and keeps the checked ids in one set that every row's checkbox listener
 * edits. Confirm is enabled only while that set is non-empty. Submit sends the ids and consent,
 * saves the returned user locally, and only then opens the next step. Every path that does not
 * navigate resets the progress overlay and the confirm button through stopLoading, and the screen
 * finishes when a ProfileCreatedEvent arrives on the event bus.
 */
package com.cydaren.app.ui.profileCreation.persona;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.events.ProfileCreatedEvent;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.profileCreation.BasicDetailsActivity;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ActivityPersonaSelectionBinding;
import in.cydaren.app.databinding.ItemPersonaProfileCreationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * First profile-creation step for a signed-in user whose profile is incomplete: the user picks one
 * or more personas (enum "personas") and the WhatsApp alerts consent, which are saved with
 * update_user before the basic details step opens.
 */
public class PersonaSelectionActivity extends BaseActivity {

    private ActivityPersonaSelectionBinding mBinding;
    /**
     * Backing list of the adapter; it stays empty until the enum config callback replaces its
     * contents.
     */
    private final List<EntityEnumDTO> personas = new ArrayList<>();
    /** Ids of the checked personas. */
    private final Set<Long> selected = new HashSet<>();

    private void setViews() {
        // An empty or missing value skips prefilling, so nothing is checked and the consent box
        // keeps its layout state.
        String temp = mSharedPrefUtils.getValue("USER_OBJECT", "");
        if (StringUtils.isValidString(temp)) {
            User user = GsonUtility.getInstance().fromJson(temp, new TypeToken<User>() {
            }.getType());
            // Personas can be null for a new user, and then nothing is preselected.
            if (user.getPersonas() != null) {
                selected.addAll(user.getPersonas());
            }
            mBinding.cbWhatsappAlerts.setChecked(user.isWhatsappConsent());
        }
        mBinding.rvPersona.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvPersona.setAdapter(new PersonaAdapter());
        mBinding.btnConfirm.setOnClickListener(v -> submit());
        // Runs after prefilling, so a user with saved personas can confirm straight away.
        checkConfirmButton();

        // The list comes from the enums cached before this screen opened, or is fetched when none
        // are cached.
        mBinding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
        // The view work is posted with runOnUiThread so it runs on the main thread whichever
        // thread calls back; a null list leaves no rows.
        SharedPrefUtils.getPersonaEnumConfig(this, list -> runOnUiThread(() -> {
            mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
            personas.clear();
            if (list != null) {
                personas.addAll(list);
            }
            mBinding.rvPersona.getAdapter().notifyDataSetChanged();
        }));
    }

    /**
     * Called after every checkbox change and whenever loading stops, so the button always follows
     * the selection.
     */
    private void checkConfirmButton() {
        mBinding.btnConfirm.setEnabled(!selected.isEmpty());
    }

    private void submit() {
        mBinding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
        // Disabled while the request runs so a second tap cannot send a duplicate update;
        // stopLoading turns it back on.
        mBinding.btnConfirm.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        // The set is copied into a list, and its order follows HashSet iteration, not the order in
        // which boxes were ticked.
        map.put("personas", new ArrayList<>(selected));
        map.put("whatsappConsent", mBinding.cbWhatsappAlerts.isChecked());
        FullTruckload app = (FullTruckload) getApplication();
        app.getAPIService().update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(this, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetLoginResponse getLoginResponse) {
                // An HTTP 200 body carries its own status code: only a body code of 200 saves the
                // user, and any other code shows its message.
                if (getLoginResponse.getStatus().getCode() == 200) {
                    User user = getLoginResponse.getResponse().getUser();
                    // goToBasicDetails is passed as the completion callback, so navigation waits
                    // until the user is saved.
                    Utils.saveUserDetails(user, mSharedPrefUtils, PersonaSelectionActivity.this, this::goToBasicDetails);
                } else {
                    BaseUtitlity.showToast(PersonaSelectionActivity.this, getLoginResponse.getStatus().getMessage());
                    stopLoading();
                }
            }

            @Override
            public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                super.onFailure(call, t);
                stopLoading();
            }

            @Override
            protected void onSuccessStatus200Null() {
                stopLoading();
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String errorMessage) {
                super.onSuccessStatusNon200(statusCode, errorMessage);
                stopLoading();
            }

            // Runs once the updated user has been saved locally
            public String goToBasicDetails() {
                // Clears the overlay and re-enables confirm before leaving, so this screen is
                // usable when the user comes back to it.
                stopLoading();
                startActivity(new Intent(PersonaSelectionActivity.this, BasicDetailsActivity.class));
                return null;
            }
        });
    }

    /**
     * Posted to the main thread so any network or save callback can call it; re-enabling follows
     * the selection, so an empty selection keeps confirm off.
     */
    private void stopLoading() {
        runOnUiThread(() -> {
            mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
            checkConfirmButton();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPersonaSelectionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setViews();
        registerEventBus();
    }

    /**
     * Posted by the last profile step; this screen closes with the rest of the flow.
     */
    @Subscribe
    public void onMessageEvent(ProfileCreatedEvent event) {
        finish();
    }

    private class PersonaAdapter extends RecyclerView.Adapter<PersonaAdapter.PersonaVH> {

        @Override
        public int getItemCount() {
            return personas.size();
        }

        @NonNull
        @Override
        public PersonaVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PersonaVH(ItemPersonaProfileCreationBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PersonaVH holder, int position) {
            EntityEnumDTO persona = personas.get(position);
            // The id is boxed as a Long to match the set's element type; contains would never
            // match a different boxed type such as Integer.
            Long id = Long.valueOf(persona.getId());
            ItemPersonaProfileCreationBinding b = holder.binding;
            // Falls back to the key when the long label is empty or missing.
            b.tvPersona.setText(StringUtils.isValidString(persona.getLongLabel()) ? persona.getLongLabel() : persona.getKey());
            b.tvPersonaSub.setText(persona.getSubText());
            b.tvPersonaSub.setVisibility(StringUtils.isValidString(persona.getSubText()) ? View.VISIBLE : View.GONE);
            if (StringUtils.isValidString(persona.getIcon())) {
                ImageUtils.setImage(PersonaSelectionActivity.this, persona.getIcon(), b.ivPersona, 100);
            }
            // Only the last row drops its divider.
            b.divider19.setVisibility(position == personas.size() - 1 ? View.GONE : View.VISIBLE);
            // A recycled holder still has the previous row's listener attached; clearing it first
            // stops setChecked from adding or removing that row's id.
            b.cb.setOnCheckedChangeListener(null);
            b.cb.setChecked(selected.contains(id));
            b.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    selected.add(id);
                } else {
                    selected.remove(id);
                }
                checkConfirmButton();
            });
            // Tapping anywhere on the row toggles the box, which runs the listener above.
            b.getRoot().setOnClickListener(v -> b.cb.toggle());
        }

        class PersonaVH extends RecyclerView.ViewHolder {
            final ItemPersonaProfileCreationBinding binding;

            PersonaVH(ItemPersonaProfileCreationBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
