/*
 * Lists a journey's loads on the edit screen, one card per load. Each card shows the customer
 * name, the party balance on a rounded grey badge, start and end locations trimmed with a limit of
 * 20, and their dates. Each card's edit and delete buttons hand that load to the
 * JourneyEditActivity, which acts on it. A new list arrives through submitData, which redraws
 * every row.
 */
package com.cydaren.app.ui.journey.rcv;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.JourneyEditActivity;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemLoadEditTripBinding;

import java.util.ArrayList;

public class EditableLoadAdapter extends RecyclerView.Adapter<EditableLoadAdapter.EditableLoadVH> {
    private final JourneyEditActivity parentActivity;
    /**
     * Null until submitData is first called. While it is null, getItemCount reports 0, so no row
     * is bound before data arrives.
     */
    private ArrayList<Load> mData;

    public EditableLoadAdapter(JourneyEditActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces the list and redraws it, also when a deleted load made it shorter. Passing null
     * throws here.
     */
    public void submitData(ArrayList<Load> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EditableLoadVH holder, int position) {
        // Position stays within 0..size-1 because the row count came from this same list.
        holder.bind(mData.get(position));
    }

    @NonNull
    @Override
    public EditableLoadVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new EditableLoadVH(ItemLoadEditTripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parentActivity);
    }


    /**
     * Declared as an inner class, so each holder also keeps a reference to its adapter, yet it
     * stores the activity in its own field.
     */
    public class EditableLoadVH extends RecyclerView.ViewHolder {

        private final ItemLoadEditTripBinding mBinding;
        private final JourneyEditActivity parentActivity;

        public EditableLoadVH(ItemLoadEditTripBinding binding, JourneyEditActivity parentActivity) {
            super(binding.getRoot());
            mBinding = binding;
            this.parentActivity = parentActivity;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }


        public void bind(Load load) {

            mBinding.tvPartyName.setText(load.getCustomer().getName());

            // A new drawable is built on every bind. Its 12 dp corner radius is converted to
            // pixels, e.g. 24 px at density 2.0.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.athens_gray));
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
            mBinding.partyBalanceTv.setBackground(gradientDrawable);
            Utils.setPrice(mBinding.partyBalanceTv, load.getPartyBalance(), getContext());
            // trimLength is called with 20 as the limit so long place names stay short in the
            // start and end columns.
            mBinding.startLocationTv.setText(StringUtils.trimLength(load.getStartLocation(), 20));
            // Date text is only filled when a valid date string exists; otherwise it is cleared.
            if (StringUtils.isValidString(load.getStartDate())) {
                mBinding.startTimeTv.setText(DateUtils.convertEpochStringToDate(load.getStartDate(), "dd MMM yyyy"));
            } else {
                // Clearing is needed because a recycled card may still show the date of the load
                // it held before.
                mBinding.startTimeTv.setText("");
            }
            mBinding.endLocationTv.setText(StringUtils.trimLength(load.getEndLocation(), 20));
            if (StringUtils.isValidString(load.getEndDate())) {
                mBinding.endTimeTv.setText(DateUtils.convertEpochStringToDate(load.getEndDate(), "dd MMM yyyy"));
            } else {
                mBinding.endTimeTv.setText("");
            }


            // Set On click listeners
            mBinding.btnEditLoad.setOnClickListener(v -> parentActivity.editLoad(load));
            // Both lambdas capture this bind's load, so a recycled card acts on the load it
            // currently shows.
            mBinding.btnDeleteLoad.setOnClickListener(v -> parentActivity.deleteLoad(load));

        }
    }
}
