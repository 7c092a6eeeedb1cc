/*
 * Lists entries for picking a party from contacts. All rows share one layout, and each entry is
 * drawn as one of three kinds: a section header, a "choose from contacts" button for an entry
 * flagged as a permission request, or a contact row. Every branch sets the visibility of each part
 * it uses, so a recycled view never shows leftovers from another kind. When a contact row has no
 * mobile number, the bind looks it up in the device contacts by contact id and saves it on the
 * Customer, so later binds of that entry skip the query. Clicks on a button or a contact report
 * the bound position through ListItemSelection.
 */
package com.cydaren.app.adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewCustomerSelectBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter to manage list of contacts
 *
 *
 * */
public class CustomerSelectionAdapter extends RecyclerView.Adapter<CustomerSelectionAdapter.SimpleViewHolder> {

    /**
     * Positions in this list are the adapter positions, and header and permission entries are
     * counted too.
     */
    ArrayList<Customer> customers = new ArrayList<>();// contacts list
    Context context;
    ListItemSelection selectionListener;
    /**
     * The resolver is fetched once in the constructor and reused for every phone number lookup
     * during binding.
     */
    ContentResolver contentResolver;

    public CustomerSelectionAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;// context
        this.selectionListener = selectionListener;// selection listener initialisation
        contentResolver = context.getContentResolver();// Android content resolver
    }
    @Override
    public int getItemCount() {
        return customers.size();
    }

    /**
     * Function to set data to member list of customer
     *
     * @param data array list of customers
     * */
    public void setData(ArrayList<Customer> data) {
        // Copies the caller's list, then redraws every row.
        customers = new ArrayList<>(data);// set data to member list of Customer
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // Header is checked first, then the permission flag, and anything else is drawn as a
        // contact.
        if (customers.get(position).isHeader()){
            holder.binding.headerTv.setVisibility(View.VISIBLE);
            holder.binding.parentLayout.setVisibility(View.GONE);

            // Header names are shown in upper case.
            holder.binding.headerTv.setText(customers.get(position).getName().toUpperCase());
            holder.binding.chooseFromContactsButtonParty.setVisibility(View.GONE);
        }else if(customers.get(position).isRequestPermissions()){
            holder.binding.chooseFromContactsButtonParty.setVisibility(View.VISIBLE);
            holder.binding.parentLayout.setVisibility(View.GONE);
            holder.binding.headerTv.setVisibility(View.GONE);
            // The button reports the position captured at bind time, the same way contact rows do.
            holder.binding.chooseFromContactsButtonParty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.selectedPosition(position,v);

                }
            });


        }
        else {
            holder.binding.chooseFromContactsButtonParty.setVisibility(View.GONE);

            holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.selectedPosition(position,v);
                }
            });

            holder.binding.nameTv.setText(customers.get(position).getName());//set name to name text view
            // if mobile number is not set load mobile based on contact id
            if (customers.get(position).getContactId() != null && customers.get(position).getContactId().length() >= 0 && (customers.get(position).getMobileNumber() == null || customers.get(position).getMobileNumber().trim().length() <= 0)) {
                // Asks the phone table for rows whose contact id equals this entry's id, passing
                // the id as a selection argument.
                Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{customers.get(position).getContactId()}, null);// creat  query to get mobile number based on contact id
                // Walks the phone rows and stops at the first one that yields a non-blank number.
                while (phones.moveToNext()) {
                    String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));// load number from phones uri
                    if (number == null || number.trim().length() <= 0) {// if number is empty read the column again
                        number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    if (number == null || number.trim().length() <= 0) {// if number is empty read the column again
                        // If the NUMBER column is still blank, the DATA1 column is tried as a last
                        // resort.
                        number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                    }
                    if (number != null && number.trim().length() > 0) {// number is not null
                        // The number returned by Utils.getMobileNumber is saved on the Customer,
                        // so rebinding this entry shows it without another query.
                        number = Utils.getMobileNumber(number);
                        customers.get(position).setMobileNumber(number);// set number to customer
                        break;
                    }
                }
                // The cursor is closed whether or not a number was found.
                phones.close();// cloas phones cursor

            }
            Utils.setMobileNumber(holder.binding.numberTv, customers.get(position).getMobileNumber());
            Utils.setProfileName(holder.binding.imageTv, customers.get(position).getName());
            // A contact row shows its details and hides the header text; the contacts button was
            // hidden at the start of this branch.
            holder.binding.parentLayout.setVisibility(View.VISIBLE);
            holder.binding.headerTv.setVisibility(View.GONE);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewCustomerSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder{
        /**
         * Holds every view of the inflated row; onBindViewHolder switches which parts are visible.
         */
        DataViewCustomerSelectBinding binding;

        public SimpleViewHolder(DataViewCustomerSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private void setMobieNumber() {

    }



}
