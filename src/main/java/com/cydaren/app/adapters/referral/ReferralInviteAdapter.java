/*
 * Shows invite candidates as rows with a name, a mobile number, an initials icon and an invite
 * status. When a customer has a contact id but no mobile number, binding looks the number up in
 * the device contacts and stores it on the Customer, so later binds skip the query. Row taps go to
 * the ListItemSelection listener with the row position. setData replaces the list with a copy and
 * redraws all rows. The context must be the ActivityReferralInvite, which the adapter casts in
 * order to read its partyContacts map.
 */
package com.cydaren.app.adapters.referral;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.activities.referral.ActivityReferralInvite;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class ReferralInviteAdapter extends RecyclerView.Adapter<ReferralInviteAdapter.SimpleViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;
    ContentResolver contentResolver;
    ActivityReferralInvite activity;


    public ReferralInviteAdapter(Context context, ListItemSelection listItemSelection) {
        this.context = context;
        this.selectionListener = listItemSelection;
        // Fetched once here and used by every bind that has to look up a number.
        contentResolver = this.context.getContentResolver();
        activity = (ActivityReferralInvite) this.context;
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    /**
     * Holds the customer of the row bound most recently; each bind overwrites it before reading
     * the invite type.
     */
    Customer selectedCustomer;

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        selectedCustomer = customers.get(position);
        // A lookup happens only when the customer has a contact id and a null or blank mobile
        // number; once a number is stored, later binds of the same customer skip the query.
        if (customers.get(position).getContactId() != null && customers.get(position).getContactId().length() >= 0
                && (customers.get(position).getMobileNumber() == null || customers.get(position).getMobileNumber().trim().length() <= 0)) {
            // Queries the phone rows of that contact id, which is passed as a selection argument
            // rather than joined into the selection text.
            final Cursor cursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{customers.get(position).getContactId()}, null);
            // Stops at the first row whose number is non-blank; rows with blank numbers are
            // skipped.
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (phoneNumber == null || phoneNumber.trim().length() <= 0)
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (phoneNumber == null || phoneNumber.trim().length() <= 0)
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (phoneNumber != null && phoneNumber.trim().length() > 0) {
                    // The raw contact number goes through Utils.getMobileNumber before it is
                    // stored on the customer.
                    phoneNumber = Utils.getMobileNumber(phoneNumber);
                    customers.get(position).setMobileNumber(phoneNumber);
                    break;
                }
            }
            // Reached both when the loop ends and after the break, so the cursor is closed on
            // either exit.
            cursor.close();
        }

        Utils.setCapitalize(holder.nameTv, customers.get(position).getName());
        Utils.setMobileNumber(holder.numberTv, customers.get(position).getMobileNumber());
        Utils.setProfileNameIconBasedonPostion(holder.profileName, customers.get(position).getName(), position);
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                selectionListener.selectedPosition(position, v);
            }
        });
        if (customers.get(position).getName() == null || customers.get(position).getName().trim().length() <= 0) {
            if (activity.partyContacts != null && activity.partyContacts.containsKey(customers.get(position).getMobileNumber())) {
            }
        }


        // A null invite type means not yet invited: the Invite button shows and the status label
        // hides.
        if (selectedCustomer.getInviteType() == null) {
            holder.inviteLyt.setBackgroundResource(R.drawable.rounded_white_4dp_0033cc_line);
            holder.inviteTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
            holder.inviteTv.setText("Invite");
            holder.inviteLyt.setVisibility(View.VISIBLE);
            holder.invitedTv.setVisibility(View.GONE);
        } else {
            holder.inviteLyt.setVisibility(View.GONE);
            holder.invitedTv.setVisibility(View.VISIBLE);
            // Matching ignores case. REWARDED and JOINED or REWARD_PENDING get fixed labels, and
            // any other type is passed in lower case to setCapitalize; for example "PENDING" is
            // passed as "pending".
            if (selectedCustomer.getInviteType().equalsIgnoreCase("REWARDED")) {
                Utils.setCapitalize(holder.invitedTv, "Rewarded");
                holder.invitedTv.setTextColor(context.getResources().getColor(R.color.royal));
                holder.invitedTv.setBackgroundResource(R.drawable.rounded_e1ffed);
            } else if (selectedCustomer.getInviteType().equalsIgnoreCase("JOINED")
                    || selectedCustomer.getInviteType().equalsIgnoreCase("REWARD_PENDING")) {
                holder.invitedTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                holder.invitedTv.setBackgroundResource(R.drawable.rounded_e7edfb);
                Utils.setCapitalize(holder.invitedTv, "Joined");
            } else {
                Utils.setCapitalize(holder.invitedTv, selectedCustomer.getInviteType().toLowerCase());
                holder.invitedTv.setTextColor(context.getResources().getColor(R.color.color_fd7d06));
                holder.invitedTv.setBackgroundResource(R.drawable.rounded_ffdec0);
            }
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_referral_invite, parent, false);
        return new SimpleViewHolder(v);
    }

    public void setData(ArrayList<Customer> customers) {
        // Copies the list, so later changes to the caller's list reach the adapter only through
        // another setData call.
        this.customers = new ArrayList<>(customers);
        notifyDataSetChanged();
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_name)
        TextView profileName;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.invite_tv)
        TextView inviteTv;
        @BindView(R.id.invite_lyt)
        LinearLayout inviteLyt;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.invited_tv)
        TextView invitedTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, which must happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
