/*
 * Extends the shared home adapter with one extra row kind for its tab: sections whose type is
 * "primary" render as a party-balance widget, and every other section falls back to the base
 * adapter. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on this. The view
 * type returned for a primary section is the one that creates a PartyBalanceWidgetVH, and binding
 * recognises that holder by its class to feed it the section's party balance. The nested holder
 * shows the balance and wires four taps: creating a trip, opening the trips grid, and two
 * deep-link destinations. Each of the three card taps first sends an analytics event carrying the
 * balance.
 */
package com.cydaren.app.ui.homeV2.fragments.rcv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.model.BottomTabItem;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemPrimaryKhataHomeBinding;

import org.json.JSONObject;

public class KhataAdapter extends BaseHomeAdapter {
    public KhataAdapter(BottomTabItem tabItem, ActivityHome2 activity) {
        super(tabItem, activity);
    }

    @Override
    public int getItemViewType(int position) {
        // The type check is case-insensitive, so "Primary" or "PRIMARY" also selects the widget;
        // sections comes from the base adapter.
        if (StringUtils.compareCaseInsensitive(sections.get(position).getSectionType(), "primary"))
            return PartyBalanceWidgetVH.PARTY_BALANCE_WIDGET;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type; the early return keeps the base bind
        // from running on this holder.
        if (holder instanceof PartyBalanceWidgetVH) {
            ((PartyBalanceWidgetVH) holder).bind(activity, sections.get(position).getPartyBalance());
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PartyBalanceWidgetVH.PARTY_BALANCE_WIDGET)
            return PartyBalanceWidgetVH.inflate(parent);

        return super.onCreateViewHolder(parent, viewType);
    }

    public static class PartyBalanceWidgetVH extends RecyclerView.ViewHolder {
        /**
         * Must stay distinct from every view type the base adapter can return, or
         * onCreateViewHolder would build the wrong holder.
         */
        public static final int PARTY_BALANCE_WIDGET = 89402;
        private final ItemPrimaryKhataHomeBinding mBinding;

        public PartyBalanceWidgetVH(ItemPrimaryKhataHomeBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public static PartyBalanceWidgetVH inflate(ViewGroup parent) {
            ItemPrimaryKhataHomeBinding binding = ItemPrimaryKhataHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PartyBalanceWidgetVH(binding);
        }

        /**
         * All listeners are set again on each bind, so the captured partyBalance and activity
         * always belong to the currently bound section.
         */
        public void bind(ActivityHome2 activity, String partyBalance) {
            // The raw balance string is formatted for display by Utils.setPrice.
            Utils.setPrice(mBinding.amountTv, partyBalance, getContext());

            mBinding.btnAddButton.setOnClickListener(v -> {
                getContext().startActivity(new Intent(getContext(), ActivityCreateTrip.class));
            });

            mBinding.cardMyTrips.setOnClickListener(v -> {
                // Tracking sits in its own try block so a JSON or tracking failure never stops the
                // navigation that follows.
                try {
                    JSONObject eventProps = new JSONObject();
                    eventProps.put("total_party_balance", partyBalance);
                    Utils.trackEvent(v.getContext(), "My Trips clicked - New Home Page", eventProps, null, null, null);
                } catch (Exception ignored) {
                }

                Bundle b = new Bundle();
                // ActivityParties is opened with the "gridPageMode" extra set to "trips".
                b.putString("gridPageMode", "trips");
                Intent partyGrid = new Intent(v.getContext(), ActivityParties.class);
                partyGrid.putExtras(b);
                v.getContext().startActivity(partyGrid);
            });

            mBinding.cardPartyKhata.setOnClickListener(v -> {
                try {
                    JSONObject eventProps = new JSONObject();
                    eventProps.put("total_party_balance", partyBalance);
                    Utils.trackEvent(getContext(), "Party Khata clicked - New Home Page", eventProps, null, null, null);
                } catch (Exception ignored) {
                }

                // Party khata opens through the home activity's deep-link routing rather than a
                // direct intent.
                activity.navigateToDeepLink("tpbook://app.cydaren.in/party-ledger");
            });

            mBinding.cardBalanceReport.setOnClickListener(v -> {
                try {
                    JSONObject eventProps = new JSONObject();
                    eventProps.put("total_party_balance", partyBalance);
                    Utils.trackEvent(v.getContext(), "Party Balance Report clicked - New Home Page", eventProps, null, null, null);
                } catch (Exception ignored) {
                }

                // Navigation runs after the tracking attempt, whether or not tracking succeeded.
                activity.navigateToDeepLink("tpbook://app.freightledger.example/party_balance");
            });
        }
    }
}
