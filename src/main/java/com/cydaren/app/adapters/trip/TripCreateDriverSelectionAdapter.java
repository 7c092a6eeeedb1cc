/*
 * Lists drivers for trip creation, mixing header rows that label groups with selectable driver
 * rows. setData copies the given list and rebinds. Binding either shows a header or fills a driver
 * row, and taps are reported through ListItemSelection by adapter position. For a driver with a
 * contact id but no stored mobile number, binding queries the device's phone records for that
 * contact. It writes the first non-blank number back onto the Driver, so later binds skip the
 * query.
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
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripCreateDriverSelectionAdapter extends RecyclerView.Adapter<TripCreateDriverSelectionAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    ArrayList<Driver> drivers = new ArrayList<>();
    ContentResolver contentResolver;

    public TripCreateDriverSelectionAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        // Kept for the contacts query run while binding driver rows.
        contentResolver = context.getContentResolver();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View simpleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_trip_create_party_selection, viewGroup, false);
        return new SimpleViewHolder(simpleView);
    }

    @Override
    public int getItemCount() {
        return this.drivers.size();
    }

    public void setData(ArrayList<Driver> filteredsData) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setData is called again.
        this.drivers = new ArrayList<>(filteredsData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Header rows use the same layout, hiding the driver section and showing the name in upper
        // case.
        if (this.drivers.get(position).isHeader()) {
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.parentLayout.setVisibility(View.GONE);

            holder.headerTv.setText(this.drivers.get(position).getName().toUpperCase());
        } else {
            // The reported position indexes the adapter's own copy of the list, header rows
            // included.
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.selectedPosition(position, v);
                }
            });

            holder.nameTv.setText(this.drivers.get(position).getName());

            // look up a phone number from the device contacts when none is stored
            if (this.drivers.get(position).getContactId() != null && this.drivers.get(position).getContactId().length() >= 0) {
                if (this.drivers.get(position).getMobileNumber() == null || this.drivers.get(position).getMobileNumber().trim().length() <= 0) {

                    // Selects the phone rows whose CONTACT_ID equals the driver's contact id,
                    // passed as a bound selection argument.
                    Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{this.drivers.get(position).getContactId()}, null);
                    // Stops at the first row that yields a non-blank number, falling back to the
                    // DATA column when NUMBER is blank.
                    while (phones.moveToNext()) {
                        String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (number == null || number.trim().length() <= 0) {
                            number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        if (number == null || number.trim().length() <= 0) {
                            number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA));
                        }
                        if (number != null && number.trim().length() > 0) {
                            // The number is normalised by Utils.getMobileNumber and stored on the
                            // Driver, so the next bind of this row finds it and skips the query.
                            number = Utils.getMobileNumber(number);
                            this.drivers.get(position).setMobileNumber(number);
                            break;
                        }
                    }
                    // Closes the cursor whether the loop ran out or broke early.
                    phones.close();
                }
            }

            // The contact icon marks drivers flagged as device contacts.
            if (this.drivers.get(position).isContact()) {
                holder.contactImage.setVisibility(View.VISIBLE);
            } else {
                holder.contactImage.setVisibility(View.GONE);
            }

            Utils.setMobileNumber(holder.numberTv, this.drivers.get(position).getMobileNumber());
            Utils.setProfileName(holder.imageTv, this.drivers.get(position).getName());

            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.headerTv.setVisibility(View.GONE);

            // No divider under the final row or under a driver directly above a header; in
            // [header, A, B, header, C] only A shows its line.
            if ((this.drivers.size() == position + 1)) {
                holder.lineView.setVisibility(View.GONE);
            } else if (this.drivers.size() > position + 1 && this.drivers.get(position + 1).isHeader()) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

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

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
