/*
 * Shows the truck document types for the user's vehicles, driven by a Controller whose LiveData
 * streams the fragment observes once its view exists. The list is a ConcatAdapter with a
 * refresh-status row ahead of the document-type rows, and adapter callbacks come back here to ask
 * the Controller for data or to open bottom sheets. Adding a truck starts in AddTruckBottomSheet,
 * then the Controller's creation result moves one tracked dialog from a progress dialog to a
 * result sheet. A TruckCountUpdated event from EventBus updates the truck count, which picks
 * between the list and the empty state, and marks the data for a refresh on the next onResume.
 */
package com.cydaren.app.ui.fragments.truckDocuments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.events.TruckAddEvent;
import com.cydaren.app.datamodels.events.TruckCountUpdated;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.activities.truckDocuments.ActivityTrucksDocuments;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceTop;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.AddTruckBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.BlackListedVehiclesBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.ChallanBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.CreateTruckProgressDialog;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.DocumentDetailsBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.TruckWithDocumentsBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.models.Challan;
import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocument;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.RefreshItemAdapter;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.VehicleDocumentTypesAdapter;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentVehicleDocumentsBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleDocumentsFragment extends BaseFragment implements VehicleDocumentTypesAdapter.Listener {

    private FragmentVehicleDocumentsBinding mBinding;
    private VehicleDocumentTypesAdapter mAdapter;
    private Controller mController;
    /**
     * Holds the one dialog that the truck-creation flow manages, so each status change can dismiss
     * the previous dialog before showing the next; the other sheets use local variables and are
     * not tracked here.
     */
    private DialogFragment dialog;
    /**
     * Main-thread handler for delayed work: detail fetches that wait for a collapse, and scrolling
     * after details arrive.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RefreshItemAdapter refreshAdapter;

    /**
     * Shows the list and its floating button and hides the empty-state group; the count observer
     * in onViewCreated picks between this and setEmptyState.
     */
    private void setContentView() {
        mBinding.fab1.setVisibility(View.VISIBLE);
        mBinding.rvDocuments.setVisibility(View.VISIBLE);
        mBinding.groupEmptyState.setVisibility(View.GONE);
    }

    private void setEmptyState() {
        mBinding.fab1.setVisibility(View.GONE);
        mBinding.rvDocuments.setVisibility(View.GONE);
        mBinding.groupEmptyState.setVisibility(View.VISIBLE);
    }

    /**
     * The sheet is stored in the shared dialog field so that a later "requestInProgress" or
     * "success" result can dismiss it; it needs the Controller to submit the number and only shows
     * a retry toast without one.
     */
    public void addTruckDialog() {
        dialog = new AddTruckBottomSheet();
        ((AddTruckBottomSheet) dialog).setController(mController);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void blackListBannerDismissed() {
        mController.blacklistBannerDismissed();
    }

    @Override
    public void getBlackListedVehicles() {
        BlackListedVehiclesBottomSheet dialog = new BlackListedVehiclesBottomSheet();
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    public Controller getController() {
        return mController;
    }

    @Override
    public void getDocumentDetails(String documentType) {
        // Wait for the currently expanded item to collapse before loading new details
        mHandler.postDelayed(() -> mController.fetchDocumentTypeDetails(documentType),
                mAdapter.expandedPos != RecyclerView.NO_POSITION ? 500 : 0);
    }

    @Override
    protected int getLayoutid() {
        // Returns 0; the view comes from the binding inflated in onCreateView.
        return 0;
    }

    @Override
    protected void initViewHere(View view) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The Controller is built here, before onCreate and the view callbacks that use it. Inside
        // ActivityTrucksDocuments it starts from that activity's truck count with false; in any
        // other host it starts with a count of 1 and true.
        if (context instanceof ActivityTrucksDocuments) {
            mController = new Controller(context, ((ActivityTrucksDocuments) context).getTotalTrucksCount(), false);
        } else
            mController = new Controller(context, 1, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets TruckCountUpdated events posted while the view is not
        // showing still reach onMessageEvent.
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVehicleDocumentsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Subscribe
    public void onMessageEvent(TruckCountUpdated event) {
        // postValue is used because EventBus by default delivers on the posting thread, which may
        // not be the main thread. The inherited isInitialized flag is reused to ask for one
        // refresh on the next onResume.
        mController.countOfTrucksLiveData.postValue(event.getCount());
        isInitialized = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when a count update arrived since the last refresh, then clears the flag
        // so a plain resume does not fetch again.
        if (isInitialized) {
            mController.refreshData();
            isInitialized = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new VehicleDocumentTypesAdapter(this);
        refreshAdapter = new RefreshItemAdapter(this);
        // The refresh-status adapter comes first, so its row sits above the document types.
        final ConcatAdapter mConcatAdapter = new ConcatAdapter(refreshAdapter, mAdapter);
        mBinding.rvDocuments.setAdapter(mConcatAdapter);
        mBinding.rvDocuments.addItemDecoration(new ItemDecorationSpaceTop(getResources().getDimensionPixelOffset(R.dimen.fab_margin), true));
        mBinding.rvDocuments.addItemDecoration(new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        // Observers are bound to the view lifecycle, so they detach when the view is destroyed
        // while mController stays with the fragment.
        mController.getVehicleDocumentsLiveData().observe(getViewLifecycleOwner(), truckDocuments -> mAdapter.setData(truckDocuments));
        mController.refreshDocStatusLiveData.observe(getViewLifecycleOwner(), refreshStatus -> refreshAdapter.setData(refreshStatus));
        mController.isLoading().observe(getViewLifecycleOwner(), aBoolean -> mBinding.layoutProgress.setVisibility(aBoolean ? View.VISIBLE : View.GONE));
        mController.getDocumentTypeDetails().observe(getViewLifecycleOwner(), detailedVehicleDocuments -> {
            mAdapter.setDocumentDetails(detailedVehicleDocuments);
            // The scroll is posted 300 ms after the new details are handed to the adapter, moving
            // the list to the row that holds them.
            mHandler.postDelayed(() -> mBinding.rvDocuments.getLayoutManager().scrollToPosition(mAdapter.expandedPos), 300);
        });
        // Works as a one-shot signal: a true value collapses the expanded row and is reset to
        // false at once, and the observer returns early on that reset.
        mController.refreshList.observe(getViewLifecycleOwner(), aBoolean -> {
            if (!aBoolean) return;
            mAdapter.collapse();
            mController.refreshList.setValue(false);
        });
        // "requestInProgress" replaces any open dialog with a non-cancelable progress dialog,
        // "success" replaces it with the result sheet, reloads the vehicle list and posts
        // TruckAddEvent, and "failure" only closes it. Any other status string is ignored.
        mController.getTruckCreationResultWithDoc().observe(getViewLifecycleOwner(), truckWithDocResult -> {
            switch (truckWithDocResult.getStatus()) {
                case "success":
                    if (dialog != null)
                        dialog.dismiss();
                    dialog = new TruckWithDocumentsBottomSheet();
                    Bundle b = new Bundle();
                    // The result sheet reads the truck number back under the key "truckNumberArg".
                    b.putString("truckNumberArg", mController.truckNumber);
                    dialog.setArguments(b);
                    ((TruckWithDocumentsBottomSheet) dialog).setData(truckWithDocResult.getData());
                    ((TruckWithDocumentsBottomSheet) dialog).setParentFragment(VehicleDocumentsFragment.this);
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                    mController.fetchVehicleDocumentList();
                    EventBus.getDefault().post(new TruckAddEvent());
                    break;
                case "failure":
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    break;
                case "requestInProgress":
                    if (dialog != null)
                        dialog.dismiss();
                    dialog = new CreateTruckProgressDialog();
                    Bundle args = new Bundle();
                    args.putString(CreateTruckProgressDialog.TRUCK_NUMBER, mController.truckNumber);
                    dialog.setArguments(args);
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                    break;
            }
        });
        // null means the count is not known yet and only shows the progress layout; 0 hides it and
        // shows the empty state; any other value, negative included, hides it and shows the list.
        mController.countOfTrucksLiveData.observe(getViewLifecycleOwner(), count -> {
            if (count == null)
                mBinding.layoutProgress.setVisibility(View.VISIBLE);
            else if (count == 0) {
                mBinding.layoutProgress.setVisibility(View.GONE);
                setEmptyState();

            } else {
                mBinding.layoutProgress.setVisibility(View.GONE);
                setContentView();
            }
        });
        // Both buttons open the same add-truck sheet; fab1 is the one made visible with the list.
        mBinding.fab1.setOnClickListener(v -> addTruckDialog());
        mBinding.fab.setOnClickListener(v -> addTruckDialog());
    }

    @Override
    public void refreshDocuments() {
        // Called from the refresh row to ask the Controller to refresh the truck documents.
        mController.refreshTruckDoc();
    }

    @Override
    public void showChallanDetails(String truckNumber, Long truckId, Challan challan) {
        // The challan sheet is kept in a local, so opening it leaves the tracked creation dialog
        // alone; the arguments use the sheet's public key constants.
        ChallanBottomSheet dialog = new ChallanBottomSheet();
        Bundle b = new Bundle();
        b.putString(ChallanBottomSheet.VEHICLE_ARG, truckNumber);
        b.putLong(ChallanBottomSheet.VEHICLE_ID_ARG, truckId);
        b.putSerializable(ChallanBottomSheet.CHALLAN_ARG, challan);
        dialog.setArguments(b);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void showDetails(DetailedVehicleDocument detailedVehicleDocument) {
        // Like the add-truck sheet, this one gets the Controller directly; the document goes in
        // under "documentArg".
        DocumentDetailsBottomSheet dialog = new DocumentDetailsBottomSheet();
        Bundle b = new Bundle();
        b.putSerializable("documentArg", detailedVehicleDocument);
        dialog.setArguments(b);
        dialog.setController(mController);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }


}
