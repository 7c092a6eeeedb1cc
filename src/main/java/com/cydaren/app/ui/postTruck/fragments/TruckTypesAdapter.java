/*
 * Shows the truck types as a grid of icon-and-name cells and tracks one highlighted position in
 * mSelectedIndex. A tap redraws the previously and newly selected cells, then hands the chosen
 * VehicleTypeModel to TruckDetailsBottomSheet.selectTruckType, which updates the sheet's save
 * button. setSelectedIndex only stores the position, with no redraw and no callback, so it sets
 * the initial highlight when called before the adapter is attached.
 */
package com.cydaren.app.ui.postTruck.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.VehicleTypeModel;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TruckTypesAdapter extends RecyclerView.Adapter<TruckTypesAdapter.SimpleViewHolder> {
    /**
     * The position of the selected radio/list item
     */
    private int mSelectedIndex = -1;

    private final TruckDetailsBottomSheet parentBottomSheet;
    /**
     * Overwritten on every bind, so it holds the model of the last row bound, not the selected
     * one.
     */
    VehicleTypeModel currentModel;
    private final ArrayList<VehicleTypeModel> truckTypes;

    /**
     * The Constructor
     *
     * @param parentBottomSheet The bottom sheet notified of the selected truck type
     */
    public TruckTypesAdapter(TruckDetailsBottomSheet parentBottomSheet,
                             ArrayList<VehicleTypeModel> truckTypes) {
        this.parentBottomSheet = parentBottomSheet;
        this.truckTypes = truckTypes;
    }

    /**
     * Method to select the Item
     */
    private void selectIndex(int index) {
        // Keeps the old index so both the old and new cells are rebound; moving from 2 to 5
        // redraws cells 2 and 5, and the range check skips the old redraw when it is -1 (nothing
        // selected yet) or past the end of the list.
        int mPreviousIndex = mSelectedIndex;
        mSelectedIndex = index;
        if (mPreviousIndex > -1 && mPreviousIndex < truckTypes.size()) {
            notifyItemChanged(mPreviousIndex);
        }
        notifyItemChanged(mSelectedIndex);

        // The sheet learns of the new type only after the redraw is queued; there it hides the
        // warning and re-checks the save button.
        if (parentBottomSheet != null) {
            parentBottomSheet.selectTruckType(truckTypes.get(index));
        }
    }

    @Override
    public int getItemCount() {
        return truckTypes.size();
    }

    /**
     * Stores the index without notifying anyone, so a change after display appears only when rows
     * rebind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder,
                                 final int position) {
        currentModel = truckTypes.get(position);
        holder.nameTv.setText(currentModel.getDisplay());

        // Loads the icon URL into the cell using the sheet's context.
        ImageUtils.setImage(parentBottomSheet.getContext(),
                currentModel.getIcon_url(),
                holder.imageView, 240);

        // Both branches set the text color and background, so a recycled cell never keeps the
        // highlight from another position.
        if (position == mSelectedIndex) {
            holder.nameTv.setTextColor(parentBottomSheet.getResources().getColor(R.color.colorSecondary));
            holder.imageLayout.setBackgroundResource(R.drawable.rounded_white_0033cc_1dp);
        } else {
            holder.nameTv.setTextColor(parentBottomSheet.getResources().getColor(R.color.color_1a1a1a));
            holder.imageLayout.setBackgroundResource(R.drawable.rounded_white);
        }

        // The position captured at bind time is what selectIndex receives and what it highlights.
        holder.imageButton.setOnClickListener(v -> selectIndex(position));

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each cell is inflated from data_view_vehicle_body, whose views the holder then binds by
        // id.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_vehicle_body, viewGroup, false);
        return new SimpleViewHolder(itemView);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        @BindView(R.id.image_view)
        ImageView imageView;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.image_layout)
        LinearLayout imageLayout;

        @BindView(R.id.image_button)
        MaterialRippleLayout imageButton;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching _ViewBinding class;
            // the fields stay null until this runs.
            ButterKnife.bind(this, itemView);


        }
    }
}
