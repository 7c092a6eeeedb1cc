/*
 * Lists vendors, with header rows among them, for a picker that reports taps by position to a
 * ListItemSelection. setData copies the given list. onBindViewHolder shows either a header title
 * or a vendor row. For a vendor with a contact id but no mobile number, it queries the device
 * contacts through the ContentResolver taken from the constructor's context and stores the first
 * non-blank number on the Vendor. Because that number is written back to the Vendor, later binds
 * of the same item skip the query, which runs on the main thread during binding.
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

import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewCustomerSelectBinding;

import java.util.ArrayList;

public class VendorSelectionAdapter extends RecyclerView.Adapter<VendorSelectionAdapter.SimpleViewHolder> {
    /**
     * Starts empty, so the list shows nothing until setData is called.
     */
    ArrayList<Vendor> vendorList = new ArrayList<>();
    Context context;
    ContentResolver contentResolver;
    ListItemSelection selectionListener;

    public VendorSelectionAdapter(Context context, ListItemSelection selectionListener) {

        this.context = context;
        this.selectionListener = selectionListener;
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public int getItemCount() {
        return vendorList.size();
    }

    /**
     * Copies the list but not the Vendor elements, so numbers stored during binding also reach the
     * caller's Vendor objects.
     */
    public void setData(ArrayList<Vendor> vendorList) {
        this.vendorList = new ArrayList<>(vendorList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Header rows use the vendor name, in upper case, as the title and hide the vendor layout.
        if (vendorList.get(position).isHeader()) {
            holder.binding.headerTv.setVisibility(View.VISIBLE);
            holder.binding.parentLayout.setVisibility(View.GONE);
            holder.binding.headerTv.setText(vendorList.get(position).getName().toUpperCase());
        } else {
            // Only vendor rows set a listener; it keeps the position from bind time and passes it,
            // with the clicked view, to the selection listener.
            holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.selectedPosition(position, v);
                }
            });
            holder.binding.nameTv.setText(vendorList.get(position).getName());
            // The contact query runs only when a contact id is present and the mobile number is
            // null or blank.
            if (vendorList.get(position).getContactId() != null && vendorList.get(position).getContactId().length() >= 0 && (vendorList.get(position).getMobileNumber() == null || vendorList.get(position).getMobileNumber().trim().length() <= 0)) {
                // Look up the vendor's phone number from the device contacts
                Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{vendorList.get(position).getContactId()}, null);
                // Rows are read in cursor order, and the loop stops at the first non-blank number,
                // which is passed through Utils.getMobileNumber before it is stored.
                while (phones.moveToNext()) {
                    String phoneNumber1 = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (phoneNumber1 == null || phoneNumber1.trim().length() <= 0) {
                        phoneNumber1 = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    if (phoneNumber1 == null || phoneNumber1.trim().length() <= 0) {
                        phoneNumber1 = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    if (phoneNumber1 != null && phoneNumber1.trim().length() > 0) {
                        String mobileNumber = Utils.getMobileNumber(phoneNumber1);
                        vendorList.get(position).setMobileNumber(mobileNumber);
                        break;
                    }
                }
                // Closed after the loop whether or not a number was found.
                phones.close();
            }

            // Shows whatever number the vendor now has, which may still be null or blank if no
            // contact row held one.
            Utils.setMobileNumber(holder.binding.numberTv, vendorList.get(position).getMobileNumber());
            Utils.setProfileName(holder.binding.imageTv, vendorList.get(position).getName());
            holder.binding.parentLayout.setVisibility(View.VISIBLE);
            holder.binding.headerTv.setVisibility(View.GONE);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row through its view-binding class, so the holder reaches its views as
        // binding fields rather than by id lookups.
        return new SimpleViewHolder(DataViewCustomerSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private void setMobieNumber() {}

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewCustomerSelectBinding binding;

        public SimpleViewHolder(DataViewCustomerSelectBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
