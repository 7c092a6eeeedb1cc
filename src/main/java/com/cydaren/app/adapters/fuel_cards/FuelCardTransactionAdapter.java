/*
 * Shows a fuel card passbook in a RecyclerView: one header row with the card details of a single
 * truck, followed by transaction rows. setData replaces the list and the truck. Each row then gets
 * a view type from its header flag and the marketMode flag, is inflated with the matching binding,
 * and is filled by one of three bind methods. The header bind methods read the shared truck field,
 * while transaction rows read only their own Transaction. Taps go back through the
 * ListItemSelection listener as a position or a negative code, and the help and support buttons
 * call Utils.openFreshChant.
 */
package com.cydaren.app.adapters.fuel_cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewFuelCardPassbookBinding;
import in.cydaren.app.databinding.DataViewFuelCardPassbookHeaderBinding;
import in.cydaren.app.databinding.DataViewMarketFuelCardPassbookHeaderBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class FuelCardTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown, with header and transactions mixed. It starts empty, so nothing binds before
     * setData, and setData swaps in a fresh copy instead of editing this list.
     */
    ArrayList<Transaction> transactions = new ArrayList<>();
    Context context;
    ListItemSelection listener;
    /**
     * Fixed at construction. It picks the market header layout for header rows and turns on event
     * tracking when a transaction row is tapped.
     */
    boolean marketMode;
    Config config;
    /**
     * Card whose details every header row shows. Only setData sets it, and the bind methods read
     * it without a null check, so a list holding a header row needs a non-null truck.
     */
    private Truck truck;

    public FuelCardTransactionAdapter(Context context, ListItemSelection listener, Config config, boolean marketMode) {
        this.context = context;
        this.listener = listener;
        this.marketMode = marketMode;
        this.config = config;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * These codes must match onCreateViewHolder and onBindViewHolder: 0 is a header in market
     * mode, 1 is a header otherwise, and 2 is any other transaction. A header in a market-mode
     * adapter therefore never uses HeaderHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (transactions.get(position).isHeader()) {
            if(marketMode)
                return 0;
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type rather than re-reading the list, so each cast
        // matches the holder class that onCreateViewHolder built for that code.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else if (holder.getItemViewType() == 0) {
            bindMarketHeaderLayout((MarketHeaderHolder) holder, position);
        } else {
            bindTransactionLayout((SimpleViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            return new HeaderHolder(DataViewFuelCardPassbookHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }
        else if (viewType == 0) {
            return new MarketHeaderHolder(DataViewMarketFuelCardPassbookHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }
        // Any code other than 0 or 1 falls through to a transaction row holder.
        return new SimpleViewHolder(DataViewFuelCardPassbookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Copies the given list, so later changes to the caller's list show only after setData runs
     * again. An exception from notifyDataSetChanged is caught and dropped, and the new data stays
     * in place.
     */
    public void setData(ArrayList<Transaction> t, Truck truck) {
        transactions = new ArrayList<>(t);
        this.truck = truck;

        try {
            notifyDataSetChanged();
        }
        catch (Exception e){
        }

    }

    /**
     * Fills the non-market header. A size above one means at least one row besides this header: a
     * header plus three transactions (size 4) shows the history section and buttons, while a lone
     * header (size 1) hides them and shows only the contact support button. The support button is
     * hidden first, so a later bind with more rows hides it again.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        holder.binding.contactSupportButton.setVisibility(View.GONE);
        if(transactions.size()>1){
            holder.binding.transactionHistoryLyt.setVisibility(View.VISIBLE);
            holder.binding.buttonsLayout.setVisibility(View.VISIBLE);
        }else{
            holder.binding.buttonsLayout.setVisibility(View.GONE);
            holder.binding.transactionHistoryLyt.setVisibility(View.GONE);
            holder.binding.contactSupportButton.setVisibility(View.VISIBLE);

        }
        Utils.setText(holder.binding.fuelCard.driverNameTv,truck.getDriverName());

        holder.binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openFreshChant(context);
            }
        });

        holder.binding.contactSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openFreshChant(context);
            }
        });
        holder.binding.fuelCard.driverEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Driver edit reports this header's own position along with the tapped view.
                listener.selectedPosition(position,view);
            }
        });
        holder.binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share uses code -1 and passes the card view rather than the button, so the
                // listener gets the view holding the card details.
                listener.selectedPosition(-1,holder.binding.fuelCard.cardView);
            }
        });
        // The pin button appears only for a non-blank bunk URL; for example "  " trims to length 0
        // and hides it.
        if(truck.getFindFuelBunksUrl()!=null &&truck.getFindFuelBunksUrl().trim().length()>0) {
            holder.binding.viewPinButton.setVisibility(View.VISIBLE);
        }else{
            holder.binding.viewPinButton.setVisibility(View.GONE);
       }
        holder.binding.viewPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Code -2 tells the listener that the pin button was tapped.
               listener.selectedPosition(-2,view);
            }
        });
        // The driver block shows if either the name or the number exists. The mobile line below is
        // then hidden on its own when only the name is known.
        if(truck.getDriverName()!=null|| truck.getDriverNumber()!=null)
            holder.binding.fuelCard.driverLayout.setVisibility(View.VISIBLE);
        else
            holder.binding.fuelCard.driverLayout.setVisibility(View.GONE);
        if(truck.getDriverNumber()==null){
            holder.binding.fuelCard.driverMobileTv.setVisibility(View.GONE);
        }else{
            holder.binding.fuelCard.driverMobileTv.setVisibility(View.VISIBLE);
        }
        holder.binding.fuelCard.cardNumberTv.setText(Utils.setFuelCardNumber(truck.getCardNumber(),4));
        holder.binding.fuelCard.carrierIdTv.setText(truck.getPin());
        Utils.setMobileNumber(holder.binding.fuelCard.driverMobileTv,truck.getDriverNumber());
        Utils.setPrice(holder.binding.fuelCard.balanceTv,truck.getFuelCardBalance(),context);
        if(marketMode)
            holder.binding.fuelCard.truckNumberTv.setText(truck.getVehicleNumber());
        else
            holder.binding.fuelCard.truckNumberTv.setText(Utils.getTruckString(truck.getVehicleNumber()));
        // The logo layout is hidden when the icon URL is null or blank. Otherwise the image is
        // loaded through ImageUtils with the argument 100 and the layout is shown.
        if(truck.getFuelBrokerIconUrl()!=null &&truck.getFuelBrokerIconUrl().trim().length()>0) {
            if(!marketMode) {
                ImageUtils.setImage(context, truck.getFuelBrokerIconUrl(), holder.binding.fuelCard.brockerLogo, 100);
                holder.binding.fuelCard.brockerLogoLayout.setVisibility(View.VISIBLE);
            }
        }else{
            holder.binding.fuelCard.brockerLogoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the market-mode header with the same size rule, buttons and listener codes as
     * bindHeaderLayout. It sets no driver name or card number text, and it loads the broker logo
     * whenever a non-blank icon URL exists.
     */
    private void bindMarketHeaderLayout(MarketHeaderHolder holder, int position) {
        holder.binding.contactSupportButton.setVisibility(View.GONE);
        if(transactions.size()>1){
            holder.binding.transactionHistoryLyt.setVisibility(View.VISIBLE);
            holder.binding.buttonsLayout.setVisibility(View.VISIBLE);
        }else{
            holder.binding.buttonsLayout.setVisibility(View.GONE);
            holder.binding.transactionHistoryLyt.setVisibility(View.GONE);
            holder.binding.contactSupportButton.setVisibility(View.VISIBLE);

        }
        holder.binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openFreshChant(context);
            }
        });

        holder.binding.contactSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openFreshChant(context);
            }
        });
        holder.binding.fuelCard.driverEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(position,view);
            }
        });
        holder.binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(-1,holder.binding.fuelCard.cardView);
            }
        });
        if(truck.getFindFuelBunksUrl()!=null &&truck.getFindFuelBunksUrl().trim().length()>0) {
            holder.binding.viewPinButton.setVisibility(View.VISIBLE);
        }else{
            holder.binding.viewPinButton.setVisibility(View.GONE);
        }

        holder.binding.viewPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(-2,view);
            }
        });
        if(truck.getDriverName()!=null|| truck.getDriverNumber()!=null)
            holder.binding.fuelCard.driverLayout.setVisibility(View.VISIBLE);
        else
            holder.binding.fuelCard.driverLayout.setVisibility(View.GONE);
        if(truck.getDriverNumber()==null){
            holder.binding.fuelCard.driverMobileTv.setVisibility(View.GONE);
        }else{
            holder.binding.fuelCard.driverMobileTv.setVisibility(View.VISIBLE);
        }
        holder.binding.fuelCard.carrierIdTv.setText(truck.getPin());
        Utils.setMobileNumber(holder.binding.fuelCard.driverMobileTv,truck.getDriverNumber());
        Utils.setPrice(holder.binding.fuelCard.balanceTv,truck.getFuelCardBalance(),context);
        if(marketMode)
            holder.binding.fuelCard.truckNumberTv.setText(truck.getVehicleNumber());
        else
            holder.binding.fuelCard.truckNumberTv.setText(Utils.getTruckString(truck.getVehicleNumber()));
        if(truck.getFuelBrokerIconUrl()!=null &&truck.getFuelBrokerIconUrl().trim().length()>0) {
            ImageUtils.setImage(context, truck.getFuelBrokerIconUrl(), holder.binding.fuelCard.brockerLogo, 100);
            holder.binding.fuelCard.brockerLogoLayout.setVisibility(View.VISIBLE);
        }else{
            holder.binding.fuelCard.brockerLogoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one transaction row. Each view that depends on optional data is set on both branches,
     * because holders are reused for other rows.
     */
    private void bindTransactionLayout(SimpleViewHolder holder, int position) {

        // The amount is written once here and may be rewritten below with a minus sign for
        // refills.
        Utils.setPrice(holder.binding.amountTv,transactions.get(position).getAmount(),context);

        // When params are missing, dateTv is cleared so a recycled holder does not keep the date
        // from the row it showed before.
        if( transactions.get(position).getEvent_params()!=null && transactions.get(position).getEvent_params().size()>0)
            holder.binding.dateTv.setText(transactions.get(position).getEvent_params().get(0));
        else
            holder.binding.dateTv.setText("");
        holder.binding.nameTv.setText(transactions.get(position).getEvent_name());
        // The second event param goes into utrNumber, and it and dotView show only when at least
        // two params exist. For example, params [date] hide both views, while [date, ref] show
        // ref.
        if(transactions.get(position).getEvent_params()!=null && transactions.get(position).getEvent_params().size()>1){
            holder.binding.utrNumber.setText(transactions.get(position).getEvent_params().get(1));
            holder.binding.dotView.setVisibility(View.VISIBLE);
            holder.binding.utrNumber.setVisibility(View.VISIBLE);
        }else{
            holder.binding.dotView.setVisibility(View.GONE);
            holder.binding.utrNumber.setVisibility(View.GONE);
        }
        // The vehicle block shows only for a non-blank fueled vehicle number, which is passed to
        // Utils.setVehicleNumber along with two text views.
        if(transactions.get(position).getFueledVehicleNo()!=null &&transactions.get(position).getFueledVehicleNo().trim().length()>0) {
            holder.binding.vehicleLyt.setVisibility(View.VISIBLE);
            Utils.setVehicleNumber(transactions.get(position).getFueledVehicleNo(),holder.binding.truckNumberTv1,holder.binding.truckNumberTv2);

        }else{
            holder.binding.vehicleLyt.setVisibility(View.GONE);
        }
        // Event types are compared ignoring case. A REFILL gets colour_ff4053 and a leading minus
        // if its amount has none, so "500" is shown via "-500" while "-500" stays as is. A
        // RECHARGE gets colour_24ad31, and any other or null type falls back to colour_ff4053.
        if(transactions.get(position).getEvent_type()!=null &&transactions.get(position).getEvent_type().equalsIgnoreCase("REFILL")) {
            holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff4053));
            if(!transactions.get(position).getAmount().contains("-"))
                Utils.setPrice(holder.binding.amountTv,"-"+transactions.get(position).getAmount(),context);
        }else if(transactions.get(position).getEvent_type()!=null &&transactions.get(position).getEvent_type().equalsIgnoreCase("RECHARGE")) {
            holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_24ad31));
        }else{
            holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff4053));
        }
        // Only REFILL and RECHARGE rows respond to taps: they show nextIv, enable the row and
        // report its position. Other rows get an invisible nextIv, so the layout keeps its space,
        // and lose both the click listener and the enabled state, which undoes whatever a reused
        // holder carried.
        if(transactions.get(position).getEvent_type()!=null &&(transactions.get(position).getEvent_type().equalsIgnoreCase("REFILL")||transactions.get(position).getEvent_type().equalsIgnoreCase("RECHARGE"))) {
            holder.binding.nextIv.setVisibility(View.VISIBLE);
            holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(marketMode){
                        // Tracking failures are caught, so the listener call below still runs.
                        try {
                            JSONObject j = new JSONObject();
                            j.put("entry_type",transactions.get(position).getEvent_type());
                            Utils.trackEvent(context,"Market Truck Diesel card passbook Entry clicked",j);
                        }
                        catch (Exception e){}
                    }
                    listener.selectedPosition(position, view);
                }
            });
            holder.binding.parentLayout.setEnabled(true);
        }else{
            holder.binding.nextIv.setVisibility(View.INVISIBLE);
            holder.binding.parentLayout.setEnabled(false);
            holder.binding.parentLayout.setOnClickListener(null);
        }
    }

    /**
     * Holder for transaction rows. It keeps the binding so the bind methods reach views directly.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewFuelCardPassbookBinding binding;

        public SimpleViewHolder(DataViewFuelCardPassbookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewFuelCardPassbookHeaderBinding binding;

        public HeaderHolder(DataViewFuelCardPassbookHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class MarketHeaderHolder extends RecyclerView.ViewHolder {
        DataViewMarketFuelCardPassbookHeaderBinding binding;

        public MarketHeaderHolder(DataViewMarketFuelCardPassbookHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
