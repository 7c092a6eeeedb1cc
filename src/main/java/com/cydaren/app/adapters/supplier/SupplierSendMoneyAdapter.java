/*
 * Lists trips for choosing which ones to send money on, with header items and trip rows mixed in
 * one RecyclerView list. setList copies the caller's list, stores the header amount and the index
 * being edited, and triggers a full rebind. getItemViewType returns 1 for header items and 2 for
 * all others; onCreateViewHolder uses this to pick the layout and onBindViewHolder to pick the
 * binding method. A trip row shows start, destination, date, vehicle and balance. When selected,
 * it switches to an amount entry whose tag compares the entered amount with the balance. Taps on
 * the checkbox, the checkbox button and the amount field are reported to the ListItemSelection
 * with the row position.
 */
package com.cydaren.app.adapters.supplier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SupplierSendMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Above zero, the header shows this amount. Zero or below, the header shows the select-trips
     * prompt instead.
     */
    float headerAmount = 0;
    BaseActivity activity;
    /**
     * Index of the row whose amount is being edited. The default of -1 matches no row, so every
     * selected row shows the edit icon until setList passes a real index.
     */
    int editPosition = -1;
    ArrayList<TripLineItem> items = new ArrayList<>();
    ListItemSelection selectionListener;
    boolean enabled = false;
    /**
     * Overwritten on every row bind with that row's item. The click listeners use the captured
     * position, not this field.
     */
    TripLineItem boundItem;

    public SupplierSendMoneyAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        // The cast requires the context to be a BaseActivity; any other context throws
        // ClassCastException here.
        activity = (BaseActivity) context;
    }

    /**
     * position is not read, because the header content depends only on headerAmount. For example,
     * a headerAmount of 1250.5 passes the text "1250.5" to Utils.setPrice and hides the prompt.
     */
    private void bindHeaderLayout(HeaderHolder viewHolder, final int position) {
        if (headerAmount > 0) {
            viewHolder.hintText.setText("Trips With Balance");
            viewHolder.amountLayout.setVisibility(View.VISIBLE);
            viewHolder.selectTripsSendMoneyTv.setVisibility(View.GONE);
            Utils.setPrice(viewHolder.amountTv, headerAmount + "", context);
        } else {
            viewHolder.hintText.setText("SELECT Trips TO SEND MONEY");
            viewHolder.amountLayout.setVisibility(View.GONE);
            viewHolder.selectTripsSendMoneyTv.setVisibility(View.VISIBLE);

        }
    }

    private void bindRowLayout(final SimpleViewHolder viewHolder, final int position) {

        boundItem = items.get(position);

        viewHolder.locationNameTv.setText(boundItem.getStartLocation());
        viewHolder.destination_location_name_tv.setText(boundItem.getDestinationLocation());

        // A null start date clears the text from the row this holder showed before.
        if (boundItem.getStartLocationDate() != null) {
            viewHolder.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(boundItem.getStartLocationDate())));
        } else {
            viewHolder.dateTv.setText("");
        }

        // Uses the same reset-to-empty rule as the date, so a reused holder never keeps the
        // previous row's vehicle number.
        if (boundItem.getRegistrationNumber() != null) {
            viewHolder.vehicleNumberTv.setText(Utils.getTruckString(boundItem.getRegistrationNumber()));
        } else {
            viewHolder.vehicleNumberTv.setText("");
        }

        // When params exist, they override the date and vehicle set above. params[0] replaces the
        // date text as it is, and params[1] replaces the vehicle number after truck formatting. A
        // one-entry list changes only the date.
        if (boundItem.getParams() != null) {
            if (boundItem.getParams().size() > 0) {
                viewHolder.dateTv.setText(boundItem.getParams().get(0));
            }
            if (boundItem.getParams().size() > 1) {
                viewHolder.vehicleNumberTv.setText(Utils.getTruckString(boundItem.getParams().get(1)));
            }

        }

        // The balance goes into both amount views. The selection branch below decides which one is
        // visible.
        Utils.setPrice(viewHolder.amountTv, boundItem.getTripBalance(), context);
        Utils.setPrice(viewHolder.amountTv1, boundItem.getTripBalance(), context);

        // Both the checkbox and the surrounding button report the same position with a null view.
        // Amount-field taps, further down, pass the tapped view instead.
        viewHolder.checkboxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, null);
            }
        });
        viewHolder.checkbox_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, null);
            }
        });

        // Resets the tint to grey before the selected branch may recolour it, so a reused holder
        // does not keep a previous row's tint.
        Utils.changeCheckBoxColour(viewHolder.checkboxView, context.getResources().getColor(R.color.grey_40));


        if (boundItem.isSelected()) {

            viewHolder.inputLayout.setVisibility(View.VISIBLE);
            viewHolder.amountTv.setVisibility(View.GONE);
            viewHolder.checkboxView.setChecked(true);

            // Entered amount and balance are parsed to floats and compared: equal means full
            // payment, less means part payment, more means error. For example, entered "500"
            // against a balance of "800" gives part payment. The final else is reached only if
            // none of ==, < and > holds, which for floats happens when a value is NaN.
            if (Utils.convertStingToFloat(boundItem.getEnteredAMount()) == Utils.convertStingToFloat(boundItem.getTripBalance())) {

                viewHolder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colorSecondary));

                viewHolder.tagTv.setText(context.getResources().getString(R.string.full_paymnet));
                viewHolder.tagTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                viewHolder.tagLayout.setBackgroundResource(R.drawable.rounded_d7e1fe);

                viewHolder.amountTv1.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                Utils.changeCheckBoxColour(viewHolder.checkboxView, context.getResources().getColor(R.color.colorSecondary));

            } else if (Utils.convertStingToFloat(boundItem.getEnteredAMount()) < Utils.convertStingToFloat(boundItem.getTripBalance())) {

                viewHolder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colour_f27f36));

                viewHolder.tagLayout.setBackgroundResource(R.drawable.rounded_fad1b7);
                viewHolder.tagTv.setText(context.getResources().getString(R.string.part_payment));
                viewHolder.tagTv.setTextColor(context.getResources().getColor(R.color.colour_f27f36));

                viewHolder.amountTv1.setTextColor(context.getResources().getColor(R.color.colour_f27f36));
                Utils.changeCheckBoxColour(viewHolder.checkboxView, context.getResources().getColor(R.color.colour_f27f36));

            } else if (Utils.convertStingToFloat(boundItem.getEnteredAMount()) > Utils.convertStingToFloat(boundItem.getTripBalance())) {

                viewHolder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colour_f27f36));

                viewHolder.tagLayout.setBackgroundResource(R.drawable.rounded_d7e1fe);
                viewHolder.tagTv.setText("Error");
                viewHolder.tagTv.setTextColor(context.getResources().getColor(R.color.red_A700));

                viewHolder.tagTv.setTextColor(context.getResources().getColor(R.color.red_A700));
                viewHolder.amountTv1.setTextColor(context.getResources().getColor(R.color.red_A700));
                Utils.changeCheckBoxColour(viewHolder.checkboxView, context.getResources().getColor(R.color.red_A700));

            } else {
                Utils.changeCheckBoxColour(viewHolder.checkboxView, context.getResources().getColor(R.color.grey_40));
            }


            viewHolder.paidTv.setText("Pay");

            // The entry field shows the amount entered for this trip, not its balance.
            Utils.setPrice(viewHolder.inputAmount, boundItem.getEnteredAMount(), context);

            // Only the row at editPosition shows the check icon; every other selected row shows
            // the edit icon.
            if (editPosition == position) {
                viewHolder.editImage.setImageResource(R.drawable.check_circle_px_1);
            } else {
                viewHolder.editImage.setImageResource(R.drawable.ic_24_edit);

            }
            // The icon carries its row's EditText as a tag, so code holding only the icon view can
            // reach the amount field.
            viewHolder.editImage.setTag(viewHolder.inputAmount);

            viewHolder.editImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Passes the tapped field as the view, unlike the checkbox callbacks, which pass null
            // for the same position.
            viewHolder.inputAmount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    selectionListener.selectedPosition(position, view);

                }
            });

        } else {
            // Unselected rows show the plain balance, hide the entry, uncheck the box and set a
            // white card stroke.
            viewHolder.amountTv.setVisibility(View.VISIBLE);
            viewHolder.inputLayout.setVisibility(View.GONE);
            viewHolder.checkboxView.setChecked(false);

            viewHolder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.white));

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 means a header and 2 a trip row. onCreateViewHolder and onBindViewHolder rely on these
        // same two values.
        if (items.get(position).isHeader())
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the view type the holder was created with, so the cast always matches the layout
        // that was inflated for it.
        if (holder.getItemViewType() == 1) {

            bindHeaderLayout((HeaderHolder) holder, position);
        } else {

            bindRowLayout((SimpleViewHolder) holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View vh1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_header_send_money, parent, false);
            return new HeaderHolder(vh1);
        } else {
            View vh2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_choose_trip, parent, false);

            return new SimpleViewHolder(vh2);

        }

    }

    /**
     * Copies the list, so the caller's later edits do not reach the adapter until setList is
     * called again. The items argument must not be null, since the ArrayList copy constructor
     * throws on null. position becomes editPosition, and a negative value leaves every row in
     * non-edit mode.
     */
    public void setList(ArrayList<TripLineItem> items, int position, float headerAmount) {
        this.editPosition = position;
        this.headerAmount = headerAmount;
        this.items = new ArrayList<TripLineItem>(items);
        notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_view)
        MaterialCheckBox checkboxView;
        @BindView(R.id.location_name_tv)
        TextView locationNameTv;
        @BindView(R.id.destination_location_name_tv)
        TextView destination_location_name_tv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.vehicle_number_tv)
        TextView vehicleNumberTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.input_amount)
        EditText inputAmount;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.tag_layout)
        LinearLayout tagLayout;
        @BindView(R.id.input_layout)
        LinearLayout inputLayout;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.edit_image)
        ImageView editImage;
        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;
        @BindView(R.id.amount_tv1)
        TextView amountTv1;
        @BindView(R.id.paid_tv)
        TextView paidTv;
        @BindView(R.id.checkbox_button)
        MaterialRippleLayout checkbox_button;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder, bound the same way. Its views are the ones bindHeaderLayout toggles
     * between the amount and the prompt.
     */
    static public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_trips_send_money_tv)
        TextView selectTripsSendMoneyTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.amount_layout)
        LinearLayout amountLayout;
        @BindView(R.id.header_card)
        MaterialCardView headerCard;
        @BindView(R.id.tv_button_old_to_latest)
        TextView tvButtonOldToLatest;
        @BindView(R.id.button_old_to_latest)
        MaterialRippleLayout buttonOldToLatest;
        @BindView(R.id.hint_text)
        TextView hintText;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
