/*
 * Shows a trip summary with its proof-of-delivery images, or an add button when it has none. bind
 * fills the shared trip-info layout, then either builds a thumbnail list from the POD entries or
 * shows only the add button. Each bind builds a fresh PODThumbImagesAdapter bound to the bottom
 * sheet and trip, so thumbnails from a recycled row are replaced rather than reused.
 */
package com.cydaren.app.ui.journey.rcv.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.PODThumbImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.journey.models.TripPodItem;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.more.LoadPodBottomSheet;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemLoadPodBinding;

import java.util.ArrayList;

public class TripPodVH extends RecyclerView.ViewHolder {
    private final ItemLoadPodBinding mBinding;
    private final LoadPodBottomSheet parentBottomSheet;

    private TripPodVH(ItemLoadPodBinding mBinding, LoadPodBottomSheet parentBottomSheet) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
        this.parentBottomSheet = parentBottomSheet;
    }

    /**
     * Dates are epoch-second strings scaled to milliseconds; an empty date clears the row's date
     * text.
     */
    private void bindTripInfo(TripDTO tripDTO) {
        mBinding.layoutTripInfo.tvPartyName.setText(tripDTO.getCustomer().getName());
        Utils.setPrice(mBinding.layoutTripInfo.partyBalanceTv, tripDTO.getBalanceAmount(), getContext());
        mBinding.layoutTripInfo.startLocationTv.setText(tripDTO.getStartLocation());
        if (StringUtils.isValidString(tripDTO.getStartDate())) {
            // Example: a start date of "120" becomes 120000 milliseconds before being formatted as
            // "dd MMM yyyy".
            mBinding.layoutTripInfo.startTimeTv.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(tripDTO.getStartDate()) * 1000, "dd MMM yyyy"));
        } else {
            mBinding.layoutTripInfo.startTimeTv.setText("");
        }
        mBinding.layoutTripInfo.endLocationTv.setText(tripDTO.getDestinationLocation());
        if (StringUtils.isValidString(tripDTO.getCompletedDate())) {
            mBinding.layoutTripInfo.endTimeTv.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(tripDTO.getCompletedDate()) * 1000, "dd MMM yyyy"));
        } else {
            mBinding.layoutTripInfo.endTimeTv.setText("");
        }
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static TripPodVH inflate(ViewGroup parent, LoadPodBottomSheet parentBottomSheet) {
        return new TripPodVH(
                ItemLoadPodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                parentBottomSheet);
    }

    public void bind(final TripPodItem tripPodItem) {
        bindTripInfo(tripPodItem.getTrip());

        // addPod receives the tapped view along with the trip.
        mBinding.btnAddPod.setOnClickListener(view -> parentBottomSheet.addPod(tripPodItem.getTrip(), view));
        // viewPod receives the current POD list, which may be null when the view button is hidden.
        mBinding.btnViewPod.setOnClickListener(view -> parentBottomSheet.viewPod(tripPodItem.getTrip(), tripPodItem.getPodList()));

        // A null or empty list shows only the add button and hides both the thumbnails and the
        // view button.
        if (tripPodItem.getPodList() != null && !tripPodItem.getPodList().isEmpty()) {
            mBinding.btnViewPod.setVisibility(View.VISIBLE);
            mBinding.rvImages.setVisibility(View.VISIBLE);
            mBinding.btnAddPod.setVisibility(View.GONE);

            // Each POD entry becomes an Attachment that keeps its id and link as the URL, in the
            // same order as the list.
            ArrayList<Attachment> attachments = new ArrayList<>();
            ArrayList<String> podLinks = new ArrayList<>();
            for (int i = 0; i < tripPodItem.getPodList().size(); i++) {
                Attachment attachment = new Attachment();

                attachment.setId(tripPodItem.getPodList().get(i).getId());
                attachment.setUrl(tripPodItem.getPodList().get(i).getPodLink());

                attachments.add(attachment);
                podLinks.add(tripPodItem.getPodList().get(i).getPodLink());
            }

            // Trailing placeholder tile for adding another POD while fewer than 4 are shown
            if (attachments.size() < 4) {
                Attachment attachmentDummy = new Attachment();
                attachmentDummy.setDummy(true);
                attachmentDummy.setUploading(false);
                attachments.add(attachmentDummy);
            }
            PODThumbImagesAdapter adapter = new PODThumbImagesAdapter(getContext(), parentBottomSheet, tripPodItem.getTrip());
            adapter.setList(attachments);
            // Attaches the new adapter to the images list with a horizontal layout, replacing any
            // adapter left from an earlier bind.
            BaseUtitlity.setHorizontalLayoutManager(getContext(), mBinding.rvImages, adapter);
        } else {
            mBinding.btnViewPod.setVisibility(View.GONE);
            mBinding.rvImages.setVisibility(View.GONE);
            mBinding.btnAddPod.setVisibility(View.VISIBLE);
        }
    }
}
