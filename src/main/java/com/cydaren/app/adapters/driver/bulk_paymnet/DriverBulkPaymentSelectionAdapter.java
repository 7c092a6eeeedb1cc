/*
 * Lets the user pick drivers for a bulk payment and type an amount for each, with a top header,
 * named section headers and driver rows (view types 1, 2 and 3). Selection state and typed amounts
 * live on the Driver objects themselves. Both the checkbox click handler and each holder's
 * MyCustomEditTextListener write into them and then call the ListItemSelection listener with the
 * position. A non-null view in that call marks the case where a driver without a mobile number was
 * chosen, and that driver stays unselected. Each state change is followed by notifyItemChanged,
 * whose rebind redraws the checkbox, amount and card border.
 */
package com.cydaren.app.adapters.driver.bulk_paymnet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewDriverSelectionBulkPaymentHeaderBinding;
import in.cydaren.app.databinding.DataViewDriverSelectionBulkPaymentItemBinding;
import in.cydaren.app.databinding.DataViewDriverSelectionBulkPaymentSectionHeaderBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class DriverBulkPaymentSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Driver> drivers = new ArrayList<>();
    Context context;

    ListItemSelection selectionListener;
    /**
     * Holds the row that was just selected by typing its first character. bindDriverLayout moves
     * the caret to the end for that row once, then resets this to -1.
     */
    int focusedPosition = -1;

    public DriverBulkPaymentSelectionAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        this.selectionListener = listener;

    }

    @Override
    public int getItemCount() {
        // Return the number of items in the dataset
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else if (holder.getItemViewType() == 2) {
            bindSectionHeaderLayout((SectionHeaderHolder) holder, position);
        } else {
            bindDriverLayout((SimpleViewHolder) holder, position);
        }


    }

    /**
     * The top header has nothing bound from data.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
    }

    private void bindSectionHeaderLayout(SectionHeaderHolder holder, int position) {
        holder.binding.nameTv.setText(drivers.get(position).getName());
    }

    private void bindDriverLayout(SimpleViewHolder holder, int position) {
        holder.binding.nameTv.setText(drivers.get(position).getName());
        Utils.setPrice(holder.binding.amountTv, drivers.get(position).getDriverBalance(), context);
        // Must run before the setText calls below. setText fires the watcher, which writes into
        // drivers at its stored position, so a stale position would overwrite another driver's
        // amount.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        if (drivers.get(position).isSelected()) {
            holder.binding.checkbox.setChecked(true);
            if (drivers.get(position).getEnteredAmount() != null) {
                holder.binding.inputEt.setText(drivers.get(position).getEnteredAmount());
            }
            holder.binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colorSecondary));
            // This applies only when the amount is exactly one character. For example, the user
            // types '5' into an empty unselected row, the row becomes selected, and the rebind
            // replaces the text; the caret is then put back after the '5' so typing can go on.
            if (focusedPosition == position && drivers.get(position).getEnteredAmount() != null && drivers.get(position).getEnteredAmount().trim().length() == 1) {
                EditText inputEt = holder.binding.inputEt;
                inputEt.setSelection(inputEt.getText().length());
            }
        } else {
            holder.binding.checkbox.setChecked(false);
            // Clearing the field also fires the watcher, which stores an empty amount on this
            // driver and notifies the listener.
            holder.binding.inputEt.setText("");
            holder.binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.white));
        }


        holder.binding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusedPosition = -1;
                // Unchecking clears the amount. Checking a driver with no mobile number leaves it
                // unchecked and hands the listener the checkbox view instead of null.
                if (drivers.get(position).isSelected()) {
                    drivers.get(position).setSelected(false);
                    drivers.get(position).setEnteredAmount("");
                    selectionListener.selectedPosition(position, null);
                } else {
                    if (drivers.get(position).getMobileNumber() == null || drivers.get(position).getMobileNumber().trim().length() <= 0) {
                        drivers.get(position).setSelected(false);
                        selectionListener.selectedPosition(position, v);
                    } else {
                        drivers.get(position).setSelected(true);
                        selectionListener.selectedPosition(position, null);
                    }
                    // The tracking event is sent for every attempt to check a driver, including
                    // one refused for a missing mobile number.
                    JSONObject jsonObject = Utils.getJSONWithProp("driver_id", drivers.get(position).getId());
                    Utils.getJSONWithProp(jsonObject, "driver_name", drivers.get(position).getName());
                    Utils.trackInternalEvent(context,"MT driver selected",jsonObject);
                }

                // Rebinding lets bindDriverLayout redraw the checkbox, amount and border from the
                // updated Driver.
                notifyItemChanged(position);
            }
        });
        // Cleared after each driver bind, so the caret placement above applies to a single rebind
        // only.
        focusedPosition = -1;

    }

    /**
     * There is one watcher per driver holder. Its position is refreshed on each bind because a
     * holder is reused for different rows.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Every text change is stored and reported, including changes made by setText during
            // binding.
            drivers.get(position).setEnteredAmount(charSequence.toString());
            selectionListener.selectedPosition(position, null);
            // A positive amount typed into an unselected row selects it. If the driver has no
            // mobile number, the amount is cleared again and a fresh View is passed to the
            // listener as the non-null marker. Typing '0' leaves the row unselected, because its
            // value is not above zero.
            if (charSequence.toString().trim().length() > 0 && Utils.convertStingToDouble(charSequence.toString().trim()) > 0 && !drivers.get(position).isSelected()) {
                if (drivers.get(position).getMobileNumber() == null || drivers.get(position).getMobileNumber().trim().length() <= 0) {
                    drivers.get(position).setEnteredAmount("");
                    selectionListener.selectedPosition(position, new View(context));
                    notifyItemChanged(position);
                } else {
                    drivers.get(position).setSelected(true);
                    // Marks this row so the rebind requested next puts the caret after the typed
                    // character.
                    focusedPosition = position;
                    notifyItemChanged(position);
                }


            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        public void updatePosition(int position) {
            this.position = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new HeaderHolder(DataViewDriverSelectionBulkPaymentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2) {
            return new SectionHeaderHolder(DataViewDriverSelectionBulkPaymentSectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            // Only driver rows get a watcher. It is created with the holder and serves every row
            // that holder later shows.
            return new SimpleViewHolder(DataViewDriverSelectionBulkPaymentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), new MyCustomEditTextListener());
        }

    }

    public void setData(ArrayList<Driver> items) {
        // Copies only the list. The Driver objects are shared with the caller, so selections and
        // amounts written by this adapter show through the caller's items.
        this.drivers = new ArrayList<>(items);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is checked before the section-header flag, so an item with both flags
        // renders as the top header.
        if (drivers.get(position).isHeader()) {
            return 1;
        } else if (drivers.get(position).isSectionHeader()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SimpleViewHolder) {
            ((SimpleViewHolder) holder).reattachTextWatcher();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SimpleViewHolder) {
            ((SimpleViewHolder) holder).reattachTextWatcher();
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewDriverSelectionBulkPaymentItemBinding binding;
        public MyCustomEditTextListener myCustomEditTextListener;

        public SimpleViewHolder(DataViewDriverSelectionBulkPaymentItemBinding binding, MyCustomEditTextListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            myCustomEditTextListener = listener;
            binding.inputEt.addTextChangedListener(myCustomEditTextListener);
        }

        /**
         * Removing before adding keeps exactly one copy of the watcher attached, however often
         * attach and detach run.
         */
        void reattachTextWatcher() {
            if (binding != null && myCustomEditTextListener != null) {
                binding.inputEt.removeTextChangedListener(myCustomEditTextListener);
                binding.inputEt.addTextChangedListener(myCustomEditTextListener);
            }
        }

    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewDriverSelectionBulkPaymentHeaderBinding binding;

        public HeaderHolder(DataViewDriverSelectionBulkPaymentHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class SectionHeaderHolder extends RecyclerView.ViewHolder {
        DataViewDriverSelectionBulkPaymentSectionHeaderBinding binding;

        public SectionHeaderHolder(DataViewDriverSelectionBulkPaymentSectionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
