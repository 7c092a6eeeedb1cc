/*
 * Lists customers mixed with header rows in a RecyclerView for picking one, and reports the tapped
 * position to a ListItemSelection listener. setData replaces the adapter's list with a copy and
 * rebinds all rows. onBindViewHolder renders each item as a header or a detail row. A detail row
 * that has a contact id but no mobile number triggers a phone-contacts query, and the number found
 * is stored on the Customer, so later binds of that item skip the lookup.
 */
package com.cydaren.app.adapters.trip;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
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
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripCreationPartSelectionAdapter extends RecyclerView.Adapter<TripCreationPartSelectionAdapter.SimpleViewHolder> {

    /**
     * Empty until setData runs, so no rows are shown before then.
     */
    ArrayList<Customer> customerList = new ArrayList<>();
    Context context;
    /**
     * Obtained once in the constructor and used for the phone lookups made during binding.
     */
    ContentResolver contentResolver;
    ListItemSelection selectionListener;

    public TripCreationPartSelectionAdapter(Context context, ListItemSelection listItemSelection) {
        this.context = context;
        this.selectionListener = listItemSelection;
        contentResolver = context.getContentResolver();
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * Adds or removes on the caller's list no longer reach the adapter after this copy. The
     * Customer objects are still shared, so numbers filled in while binding show up in the
     * caller's objects too.
     */
    public void setData(ArrayList<Customer> customerList1) {
        customerList = new ArrayList<>(customerList1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Each branch sets both headerTv and parentLayout visibility, because a recycled holder
        // may have shown the other row kind last.
        if (customerList.get(position).isHeader()) {
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.parentLayout.setVisibility(View.GONE);
            holder.headerTv.setText(customerList.get(position).getName().toUpperCase());
        } else {
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position this holder was bound at, captured by the final
                    // parameter.
                    selectionListener.selectedPosition(position, view);
                }
            });

            holder.nameTv.setText(customerList.get(position).getName());

            // The lookup runs only for a non-null contact id when the stored mobile number is null
            // or blank.
            if (customerList.get(position).getContactId() != null && customerList.get(position).getContactId().length() >= 0) {
                if (customerList.get(position).getMobileNumber() == null ||
                        customerList.get(position).getMobileNumber().trim().length() <= 0) {

                    // If Mobile Number Not Found
                    Cursor cursor2 = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{customerList.get(position).getContactId()}, null);
                    // Iterates the contact's phone rows. The first one yielding a non-blank
                    // NUMBER, or else DATA, is normalised by Utils.getMobileNumber, saved on the
                    // item, and stops the loop. With no usable row, the number stays blank and the
                    // next bind queries again.
                    while (cursor2.moveToNext()) {
                        String mob = cursor2.getString(cursor2.getColumnIndex(ContactsContract
                                .CommonDataKinds.Phone
                                .NUMBER));
                        if (mob == null || mob.trim().length() <= 0) {
                            mob = cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                    .NUMBER));
                        }
                        if (mob == null || mob.trim().length() <= 0) {
                            mob = cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                    .DATA));
                        }
                        if (mob != null && mob.trim().length() > 0) {
                            String mobileNumber = Utils.getMobileNumber(mob);
                            customerList.get(position).setMobileNumber(mobileNumber);
                            break;
                        }
                    }
                    // Closes the cursor whether the loop ended by break or by running out of rows.
                    cursor2.close();
                }
            }

            // Set both ways because the holder may carry state from another item.
            if (customerList.get(position).isContact()) {
                holder.contactImage.setVisibility(View.VISIBLE);
            } else {
                holder.contactImage.setVisibility(View.GONE);
            }

            Utils.setMobileNumber(holder.numberTv, customerList.get(position).getMobileNumber());

            Utils.setProfileName(holder.imageTv, customerList.get(position).getName());

            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.headerTv.setVisibility(View.GONE);
            // Every detail row but the last shows its divider, including the one just above a header.
            if (position == customerList.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setMobieNumber() {

    }

    @Override
    public TripCreationPartSelectionAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is unused. Header and detail rows come from the same layout and differ only in
        // visibility.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_trip_create_party_selection, parent, false);
        return new SimpleViewHolder(v);
    }

    /**
     * Fields are package-private so the binding class can assign them. ButterKnife.bind fills them
     * when the holder is created.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_tv)
        TextView imageTv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.number_tv)
        TextView numberTv;

        @BindView(R.id.colour_change_layout)
        LinearLayout colourChangeLayout;

        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        @BindView(R.id.header_tv)
        TextView headerTv;

        @BindView(R.id.contact_image)
        ImageView contactImage;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
