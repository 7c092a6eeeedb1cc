/*
 * Lets the user pick a load of the trip and either view its POD images or add one. The trip page
 * sets the list with setLoadList and keeps a reference to the sheet in its loadPodBottomSheet
 * field, which the sheet clears whenever it closes itself. Adding goes from addPod to the page's
 * image picker, then to uploadImage, which sends the file to storage under a per-user key, then to
 * uploadPOD, which posts the link for the remembered tripId. A 200 or 202 reply makes the page
 * reload the journey. tripId, anchorView and isOnScreen are the state shared across these steps
 * and their async callbacks.
 */
package com.cydaren.app.ui.journey.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.adapters.PODThumbImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripPod;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.TripPodItem;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.rcv.more.TripPodAdapter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.BottomSheetLoadSelectPodJourneyDetailsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class LoadPodBottomSheet extends BaseBottomSheetDialogFragment implements PODThumbImagesAdapter.PODListener {

    private JourneyDetailsActivity parentActivity;


    private BottomSheetLoadSelectPodJourneyDetailsBinding mBinding;
    private TripPodAdapter mAdapter;
    private ArrayList<TripPodItem> loadList;
    /**
     * Id of the load whose POD is being added; set by addPod and read when the POD request is
     * built.
     */
    private String tripId;
    /**
     * Option view to anchor the picker on, kept while a started load waits on the page's status
     * update; null means nothing is pending.
     */
    private View anchorView;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its load list
     * was the trip page's, so the sheet closes; the page's Challan opens it again.
     */
    public LoadPodBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loadList == null) {
            dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof JourneyDetailsActivity) {
            this.parentActivity = (JourneyDetailsActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetLoadSelectPodJourneyDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes, so late network callbacks stop touching mBinding.
        isOnScreen = false;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isOnScreen = true;
        // Read by the upload steps for the user id, the fleet owner id and the web connector.
        sharedPrefs = SharedPrefUtils.getInstance(getContext());

        mAdapter = new TripPodAdapter(loadList, this);
        mBinding.closeButton.setOnClickListener(view1 -> {
            // Clears the page's reference before closing, so the page's field does not point at a
            // sheet closed here.
            parentActivity.loadPodBottomSheet = null;
            dismiss();
        });
        mBinding.rvLoads.setAdapter(mAdapter);
    }

    String uploadKey;
    private boolean isOnScreen = false;
    SharedPrefUtils sharedPrefs;

    public void setLoadList(ArrayList<TripPodItem> list) {
        this.loadList = list;
        // Before the view exists the adapter is null and the list is only stored, and
        // onViewCreated builds the adapter from it; once the sheet is open, the list goes straight
        // to the adapter.
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }


    public void viewPod(TripDTO load, List<TripPod> item) {
        // Logs the click, clears the page's reference to this sheet and hands the load and its POD
        // list to the page's image viewer before closing.
        trackLoadClicked(load);
        parentActivity.loadPodBottomSheet = null;
        parentActivity.openPodImages(load, item);
        dismiss();

    }

    private void trackLoadClicked(TripDTO load) {
        // Builds one analytics event from the load, its customer and the journey held in the
        // controller's LiveData; getValue() is read directly, so the journey must already be
        // loaded.
        JSONObject object = Utils.getJSONWithProp("load_id", load.getId());
        Utils.getJSONWithProp(object, "trip_id", parentActivity.getController().getJourneyDetails().getValue().getId());
        Utils.getJSONWithProp(object, "origin", load.getStartLocation());
        Utils.getJSONWithProp(object, "destination", load.getDestinationLocation());
        Utils.getJSONWithProp(object, "party_id", load.getCustomer().getCustomerId());
        Utils.getJSONWithProp(object, "party_name", load.getCustomer().getName());
        Utils.getJSONWithProp(object, "trip_party_balance", load.getBalanceAmount());
        Utils.getJSONWithProp(object, "is_market_trip", parentActivity.getController().getJourneyDetails().getValue().isMarketJourneyAsInt());
        Utils.getJSONWithProp(object, "party_contact_number", load.getCustomer().getMobileNumber());
        Utils.getJSONWithProp(object, "trip_party_balance_bucket", load.getPartyBalanceBucket());
        Utils.trackEvent(getContext(), "Tab STP view - POD challan - Load clicked", object);

    }

    public void addPod(TripDTO item, View mOption) {
        trackLoadClicked(item);
        tripId = String.valueOf(item.getId());
        anchorView = mOption;
        // A load still in STARTED state first has its trip status updated by the page, and
        // anchorView stays set so that the no-argument uploadPOD opens the picker once the journey
        // reloads. Any other status goes straight to the picker.
        if (Utils.TRIP_STATUS.STARTED.equalsName(item.getStatus())) {
            parentActivity.updateTripStatus(Trip.fromJourneyLoad(parentActivity.getController().getJourneyDetails().getValue(), Load.fromTripDTO(item)));

        } else {
            uploadPOD(mOption);
        }

    }

    public void uploadPOD() {
        // Resumes only a pending request: every journey reload calls this, and the anchor is
        // cleared once the picker was shown.
        if (anchorView != null) {
            uploadPOD(anchorView);
        }
    }

    @Override
    public void uploadPOD(View v) {

        parentActivity.openAddImageLayout(new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment vehicleImage1) {
                uploadImage(vehicleImage1);
            }
        }, v);

        // Cleared after asking for the picker, so the next journey reload does not open it again.
        anchorView = null;


    }

    private void uploadImage(Attachment vehicleImage) {

        // A null attachment does nothing and leaves the progress bar as it was.
        if (vehicleImage != null) {

            uploadKey = System.currentTimeMillis() + ".jpg";
            mBinding.progressBar.getRoot().setVisibility(View.VISIBLE);

            // The key is the upload time in milliseconds under the user's folder: at 1700000000000
            // ms with USERID 42 it becomes Production/42/1700000000000.jpg.
            uploadKey = "Production/" + sharedPrefs.getValue("USERID", "") + "/" + uploadKey;
            SingeImageUploader mSingleS3Img = new SingeImageUploader(getContext(), vehicleImage.getFile().getPath(), uploadKey, new ImageUploaderInterface() {
                @Override
                public void onComplete(boolean isSuccess, String link) {
                    // On success the stored link is posted as the POD; on failure only the
                    // progress bar is hidden, with no message.
                    if (isSuccess) {
                        uploadPOD(link, false);
                    } else {
                        mBinding.progressBar.getRoot().setVisibility(View.GONE);
                    }
                }
            });
            mSingleS3Img.startSync();
        }
    }

    private void uploadPOD(String link, boolean isNote) {
        try {
            HashMap<String, Object> jsonParams = new HashMap<>();
            mBinding.progressBar.getRoot().setVisibility(View.VISIBLE);
            if (isNote) {
                Note note = new Note();
                note.setS3Link(link);
                note.setNote("START_IMAGE");
                note.setNoteReceivedDate(Calendar.getInstance().getTimeInMillis() / 1000);
                List<Note> li = new ArrayList<>();
                li.add(note);

                jsonParams.put("notes", li);
                jsonParams.put("tripStatus", "STARTED");

            } else {
                // The POD body holds the fleet owner id from prefs (0 if absent) and a one-element
                // array with the link.
                jsonParams.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));

                String[] l = new String[]{link};
                jsonParams.put("podImageS3Links", l);//Map with POD S3 links
            }
            Call<GeneralResponse> call;
            if (isNote) {
                call = RetrofitWebConnector.getConnector(sharedPrefs).noteCreate(jsonParams, tripId);
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefs).podCreate(jsonParams, tripId);
            }
            // Each outcome hides the progress bar, but only while isOnScreen holds, since the
            // binding's views are gone after onDestroyView.
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(getContext(), true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isOnScreen) {
                        mBinding.progressBar.getRoot().setVisibility(View.GONE);

                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isOnScreen) {

                        mBinding.progressBar.getRoot().setVisibility(View.GONE);
                    }
                }


                @Override
                protected void onSuccessStatusNon200(int code, String msg) {
                    super.onSuccessStatusNon200(code, msg);
                    if (isOnScreen) {
                        mBinding.progressBar.getRoot().setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (isOnScreen) {
                        mBinding.progressBar.getRoot().setVisibility(View.GONE);

                        // The reply body carries its own status: 200 and 202 both count as done
                        // and reload the journey, and any other code shows the server's message.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            parentActivity.getController().loadJourneyDetails();

                            scrollAllView();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());

                        }


                    }

                }
            });
            // The request already holds the id, so clearing it here does not touch the call in
            // flight.
            tripId = null;
        } catch (Exception e) {
            // Errors while building or sending the request reach the user only when the sheet is
            // still shown.
            if (isOnScreen) {
                mBinding.progressBar.getRoot().setVisibility(View.GONE);
                BaseUtitlity.showToast(getContext(), "Could not upload POD, please try again");
            }
        }
    }

    public void openCustomerDetails() {
    }
}
