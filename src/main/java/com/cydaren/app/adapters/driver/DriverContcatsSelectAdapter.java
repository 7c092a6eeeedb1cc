/*
 * Shows drivers or contacts for selection in three row forms: a section header, a "choose from
 * contacts" button for entries flagged as needing permissions, and a detail row. Each detail row
 * shows a name, number and profile label. A status label is shown only when the adapter was
 * created for the fuel_card type and the driver has an active fuel card. When a detail row has a
 * contact id but no mobile number, binding queries the device's phone contacts. The first
 * non-blank number found is written back into the Driver, so later binds of that entry skip the
 * query. Taps on either the button or the detail row go to the ListItemSelection with the position
 * and the tapped view.
 */
package com.cydaren.app.adapters.driver;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewCustomerSelectBinding;

import java.util.ArrayList;

public class DriverContcatsSelectAdapter extends RecyclerView.Adapter<DriverContcatsSelectAdapter.SimpleViewHolder> {

    /**
     * Only a value equal to "fuel_card", ignoring case, changes anything. Null or any other value
     * keeps the status label hidden.
     */
    String cardType;
    ArrayList<Driver> drivers = new ArrayList<>();
    ContentResolver contentResolver;
    Context context;
    ListItemSelection selectionListener;

    public DriverContcatsSelectAdapter(Context context, ListItemSelection listItemSelection, String cardType) {
        this.context = context;
        this.selectionListener = listItemSelection;
        contentResolver = context.getContentResolver();
        this.cardType = cardType;
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    public void setData(ArrayList<Driver> data) {
        // The list is copied; a number looked up during binding is written into the Driver
        // objects, which this copy shares with the caller's list.
        this.drivers = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    private void setMobieNumber() {
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        // A recycled holder may still show the button or status label from its previous item, so
        // both are hidden before this item decides.
        holder.binding.chooseFromContactsButtonParty.setVisibility(View.GONE);
        holder.binding.statusTv.setVisibility(View.GONE);

        if (cardType != null) {
            if (cardType.equalsIgnoreCase("fuel_card")) {
                // For example, a cardType of "FUEL_CARD" and a driver with an active fuel card
                // shows statusTv. The check runs before the header test, so it applies to header
                // entries too.
                if (drivers.get(position).isHasActiveFuelCard()) {
                    holder.binding.statusTv.setVisibility(View.VISIBLE);
                }
            }
        }

        if (drivers.get(position).isHeader()) {
            holder.binding.headerTv.setVisibility(View.VISIBLE);
            holder.binding.parentLayout.setVisibility(View.GONE);
            holder.binding.headerTv.setText(drivers.get(position).getName().toUpperCase());
        } else {
            // A permission-request entry shows only the button. It reports taps through the same
            // listener and call as a detail row, so the listener has to tell the two apart by the
            // entry at that position or by the view passed.
            if (drivers.get(position).isRequestPermissions()) {
                holder.binding.headerTv.setVisibility(View.GONE);
                holder.binding.parentLayout.setVisibility(View.GONE);
                holder.binding.chooseFromContactsButtonParty.setVisibility(View.VISIBLE);

                holder.binding.chooseFromContactsButtonParty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.selectedPosition(position, v);
                    }
                });
            } else {

                // The listener captures the position from this bind, not the holder's later
                // adapter position.
                holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.selectedPosition(position, v);
                    }
                });
                holder.binding.nameTv.setText(drivers.get(position).getName());

                // Look up a missing number from the device contacts
                if (drivers.get(position).getContactId() != null) {
                    if (drivers.get(position).getContactId().length() >= 0) {
                        if (drivers.get(position).getMobileNumber() == null || drivers.get(position).getMobileNumber().trim().length() <= 0) {
                            // The query runs on the calling thread while the row is bound and
                            // selects every phone row stored for this contact id. The id goes in
                            // as a selection argument rather than being joined into the SQL text.
                            Cursor phoneCursor1 = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{drivers.get(position).getContactId()}, null);
                            while (phoneCursor1.moveToNext()) {
                                String mobileNumber = phoneCursor1.getString(phoneCursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                if (mobileNumber == null || mobileNumber.trim().length() <= 0) {
                                    mobileNumber = phoneCursor1.getString(phoneCursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                }
                                if (mobileNumber == null || mobileNumber.trim().length() <= 0) {
                                    mobileNumber = phoneCursor1.getString(phoneCursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                }
                                // Rows are visited in cursor order, and the loop stops at the
                                // first number that is not blank after trimming. If every row is
                                // blank, the Driver keeps its missing number.
                                if (mobileNumber != null && mobileNumber.trim().length() > 0) {
                                    // Writing the normalised number back into the Driver caches
                                    // it. Once a number is found, this check sees it as present on
                                    // the next bind, and the query is skipped.
                                    drivers.get(position).setMobileNumber(Utils.getMobileNumber(mobileNumber));
                                    break;
                                }
                            }
                            // Closed after the loop, whether the loop ended through break or by
                            // running out of rows.
                            phoneCursor1.close();
                        }
                    }
                }
                // Runs for every detail row, including when the lookup found nothing, so
                // Utils.setMobileNumber may receive null or a blank string.
                Utils.setMobileNumber(holder.binding.numberTv, drivers.get(position).getMobileNumber());
                Utils.setProfileName(holder.binding.imageTv, drivers.get(position).getName());
                // Set explicitly because the holder may have been a header or a button row before.
                holder.binding.parentLayout.setVisibility(View.VISIBLE);
                holder.binding.headerTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Android view binding inflates the item layout and exposes each view with an id as a
        // field. attachToParent is false because RecyclerView adds the item view itself.
        DataViewCustomerSelectBinding binding = DataViewCustomerSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the binding so onBindViewHolder reaches the item views directly through its
         * fields.
         */
        DataViewCustomerSelectBinding binding;

        public SimpleViewHolder(DataViewCustomerSelectBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
