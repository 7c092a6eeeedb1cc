/*
 * Shows one row per staff user in a RecyclerView. setData swaps in the list and redraws, and
 * onBindViewHolder turns each user's status string into a label, a button text and a colour
 * scheme. A tap on the status button reports the row position and tapped view to the
 * ListItemSelection passed in. On every bind, the phone number saved under "MOBILENUMBER" in
 * shared preferences is read to hide the button on the matching row. The constructor casts its
 * Context to BaseActivity, so the adapter must be built from one.
 */
package com.cydaren.app.adapters.manage_staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.User;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewManageStaffBinding;

import java.util.ArrayList;

public class ManageStaffAdapter extends RecyclerView.Adapter<ManageStaffAdapter.SimpleViewHolder> {

    /**
     * Read on each bind to get the stored mobile number, which is compared against every row's
     * phone.
     */
    SharedPrefUtils prefUtils;
    /**
     * Holds only the user of the latest bind; every call to onBindViewHolder overwrites it.
     */
    User currentUser;
    ArrayList<User> users = new ArrayList<>();
    Context context;
    BaseActivity activity;
    ListItemSelection selectionListener;

    public ManageStaffAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.activity = (BaseActivity) context;
        this.selectionListener = selectionListener;
        this.prefUtils = SharedPrefUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to it reach the screen
     * only after another notify call.
     */
    public void setData(ArrayList<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentUser = users.get(position);

        holder.binding.nameTv.setText(currentUser.getName());
        holder.binding.mobileNumberTv.setText(currentUser.getPhoneNumber());
        // Sets the raw state text first. The four known statuses below replace it, while any other
        // status leaves this text in place.
        holder.binding.statusTv.setText(currentUser.getState());

        // getStatus() is called with no null check, so each user must carry a status. Matching
        // ignores case, so "active" and "ACTIVE" take the same branch.
        if (currentUser.getStatus().equalsIgnoreCase("ACTIVE")) {

            holder.binding.statusTv.setText("Active");
            holder.binding.statusButtonTv.setText("Mark Inactive");
            holder.binding.statusLyt.setBackgroundResource(R.drawable.rounded_fceeeb);
            holder.binding.statusButtonTv.setTextColor(context.getResources().getColor(R.color.color_de1c22));
            holder.binding.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            holder.binding.statusIv.setBackgroundResource(R.drawable.circle_006644);

        } else if (currentUser.getStatus().equalsIgnoreCase("REVOKE")) {

            holder.binding.statusTv.setText("Inactive");
            holder.binding.statusButtonTv.setText("Make Active");
            holder.binding.statusLyt.setBackgroundResource(R.drawable.rounded_d8f1e9);
            holder.binding.statusButtonTv.setTextColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
            holder.binding.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            holder.binding.statusIv.setBackgroundResource(R.drawable.circle_6d717b);

        } else if (currentUser.getStatus().equalsIgnoreCase("ACCEPTANCE_PENDING")) {

            holder.binding.statusTv.setText("Invited");
            holder.binding.statusButtonTv.setText("Cancel Invite");
            holder.binding.statusLyt.setBackgroundResource(R.drawable.rounded_fdefe7);
            holder.binding.statusButtonTv.setTextColor(context.getResources().getColor(R.color.color_e86825));
            holder.binding.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            holder.binding.statusIv.setBackgroundResource(R.drawable.circle_0033cc);

        } else if (currentUser.getStatus().equalsIgnoreCase("INACTIVE")) {

            holder.binding.statusTv.setText("Invite Cancelled");
            holder.binding.statusButtonTv.setText("Invite Again");
            holder.binding.statusLyt.setBackgroundResource(R.drawable.rounded_d2dcfb);
            holder.binding.statusButtonTv.setTextColor(context.getResources().getColor(R.color.klein_blue));
            holder.binding.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            holder.binding.statusIv.setBackgroundResource(R.drawable.circle_e86825);

        } else {

            // An unknown status clears the button text and both backgrounds, because a recycled
            // holder may still carry another row's colour scheme.
            holder.binding.statusButtonTv.setText("");
            holder.binding.statusLyt.setBackgroundResource(0);
            holder.binding.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            holder.binding.statusIv.setBackgroundResource(0);

        }

        // Reset to visible on each bind, because a recycled holder may have been hidden for the
        // row matching the stored number.
        holder.binding.statusButton.setVisibility(View.VISIBLE);
        // A case-insensitive match of this row's phone against the number stored in preferences
        // means that row gets no status button. A null phone skips the check and keeps the button.
        if (currentUser.getPhoneNumber() != null && currentUser.getPhoneNumber().equalsIgnoreCase(prefUtils.getValue("MOBILENUMBER", ""))) {
            holder.binding.statusButton.setVisibility(View.GONE);
        }

        // The listener captures the position given to this bind, and that is the value
        // selectedPosition receives along with the tapped view.
        holder.binding.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, view);
            }
        });

    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row through its binding without attaching it to the parent, since
        // RecyclerView attaches item views itself.
        return new SimpleViewHolder(DataViewManageStaffBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * Keeps the binding object so onBindViewHolder can reach the row's views through
     * holder.binding.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewManageStaffBinding binding;


        public SimpleViewHolder(DataViewManageStaffBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
