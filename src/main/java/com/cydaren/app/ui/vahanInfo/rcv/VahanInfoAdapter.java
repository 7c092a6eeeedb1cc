/*
 * Drives the vehicle info screen's list, mapping each VahanInfoComponent to its own card holder.
 * getItemViewType picks a view type from the model's class, and onCreateViewHolder inflates the
 * holder for that type. onBindViewHolder then casts both the holder and the model back and binds
 * them. Any component that is not one of the four named models falls through to the challan branch
 * and is cast to ChallanItems. All three methods must be changed together when a card kind is
 * added.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.vahanInfo.models.screen.BlacklistReason;
import com.cydaren.app.ui.vahanInfo.models.screen.ChallanItems;
import com.cydaren.app.ui.vahanInfo.models.screen.ImportantDates;
import com.cydaren.app.ui.vahanInfo.models.screen.OwnerDetails;
import com.cydaren.app.ui.vahanInfo.models.screen.VahanInfoComponent;
import com.cydaren.app.ui.vahanInfo.models.screen.VehicleDetails;

import java.util.List;

public class VahanInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view type used for VehicleDetailsVH
    private static final int VEHICLE_DETAILS_VIEWTYPE = 908;

    /**
     * Replaced as a whole by setData, and null until then.
     */
    private List<VahanInfoComponent> mData;

    @Override
    public int getItemCount() {
        // Empty until setData has been called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(mData.get(position) instanceof OwnerDetails)
            return OwnerDetailsVH.OWNER_DETAILS_TYPE;

        if(mData.get(position) instanceof VehicleDetails)
            return VEHICLE_DETAILS_VIEWTYPE;

        if(mData.get(position) instanceof ImportantDates)
            return ImportantDatesVH.IMPORTANT_DATES_VIEWTYPE;

        if(mData.get(position) instanceof BlacklistReason)
            return BlacklistReasonVH.BLACKLIST_VIEWTYPE;

        return ChallanVH.VIEWTYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VahanInfoComponent component = mData.get(position);

        // Each holder cast is valid because onCreateViewHolder built the holder from the view type
        // getItemViewType gave this position.
        if(component instanceof VehicleDetails)
            ((VehicleDetailsVH)holder).bind((VehicleDetails) component);
        else if(component instanceof OwnerDetails)
            ((OwnerDetailsVH)holder).bind((OwnerDetails) component);
        else if(component instanceof ImportantDates)
            ((ImportantDatesVH)holder).bind((ImportantDates) component);
        else if(component instanceof BlacklistReason)
            ((BlacklistReasonVH)holder).bind((BlacklistReason) component);
        else
            ((ChallanVH)holder).bind((ChallanItems) component);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Unknown view types fall through to the challan holder, matching the default in
        // getItemViewType.
        if(viewType == VEHICLE_DETAILS_VIEWTYPE)
            return VehicleDetailsVH.inflate(parent);

        if(viewType == OwnerDetailsVH.OWNER_DETAILS_TYPE)
            return OwnerDetailsVH.inflate(parent);

        if(viewType == ImportantDatesVH.IMPORTANT_DATES_VIEWTYPE)
            return ImportantDatesVH.inflate(parent);

        if(viewType == BlacklistReasonVH.BLACKLIST_VIEWTYPE)
            return BlacklistReasonVH.inflate(parent);

        return ChallanVH.inflate(parent);
    }

    /**
     * The list is stored as given, not copied, and every row is redrawn.
     */
    public void setData(List<VahanInfoComponent> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
