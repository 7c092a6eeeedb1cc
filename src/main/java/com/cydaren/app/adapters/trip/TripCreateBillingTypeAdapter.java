/*
 * Shows the trip billing types as a row of selectable chips, with the types past the inline ones
 * gathered behind a final dropdown row. The constructor builds billingTypes, with "Fixed" first
 * and then each unit from the config when the config lists any. It then picks the inline count
 * from the screen width and fills displayBillingTypes. Binding marks the chip that matches
 * billingType as selected. A click either selects an inline type or opens a PopupMenu of the
 * remaining types. Both paths store billingType, report the index through ListItemSelection and
 * rebind every row.
 */
package com.cydaren.app.adapters.trip;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.BillingType;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripCreateBillingTypeAdapter extends RecyclerView.Adapter<TripCreateBillingTypeAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    /**
     * Default labels, replaced in the constructor when the config supplies extra billing types;
     * indexes reported to the listener refer to whichever array is in use.
     */
    public String[] billingTypes = {"Fixed", "Per Tonne", "Per KG", "Per KM"};
    boolean isCustomerMode;
    /**
     * The chosen label, compared case-insensitively with billingTypes while binding; it starts as
     * the first entry.
     */
    public String billingType;
    RelativeLayout containerLayout;
    /**
     * Number of types shown as their own chips; the row at this index becomes the dropdown.
     */
    int visibleBillingTypeCount = 3;
    /**
     * The inline labels, used to tell whether the current selection was made from the dropdown.
     */
    public ArrayList<String> displayBillingTypes;
    BaseActivity activity;

    public TripCreateBillingTypeAdapter(Context context, boolean ismode, ListItemSelection selectionListener, RelativeLayout containerLayout, Config configObj) {
        this.context = context;
        this.selectionListener = selectionListener;
        this.isCustomerMode = ismode;
        this.billingType = billingTypes[0];
        this.containerLayout = containerLayout;
        // The context must be a BaseActivity; the cast gives access to the window manager and the
        // isOnScreen flag.
        activity = (BaseActivity) context;

        if (null != configObj && null != configObj.getTrip_billing_types() && null != configObj.getTrip_billing_types().getMore_billing_types() && configObj.getTrip_billing_types().getMore_billing_types().size() > 0) {

            // One slot more than the config list, because index 0 is kept for Fixed; for example,
            // 3 extra types give a 4-entry array.
            billingTypes = new String[configObj.getTrip_billing_types().getMore_billing_types().size() + 1];

            billingTypes[0] = "Fixed";

            for (int i = 0; i < configObj.getTrip_billing_types().getMore_billing_types().size(); i++) {
                billingTypes[i + 1] = ((BillingType) configObj.getTrip_billing_types().getMore_billing_types().get(i)).getUnit_display();
            }
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // narrow screens show one inline option fewer
        if (displayMetrics.widthPixels < 500) {
            visibleBillingTypeCount = 2;
        }

        // Must run after billingTypes and visibleBillingTypeCount are settled, since it copies the
        // first visibleBillingTypeCount labels.
        splitArrays();
    }

    private void splitArrays() {
        displayBillingTypes = new ArrayList<String>();
        // When every type fits inline, the list stays empty; otherwise it takes indexes 0 to
        // visibleBillingTypeCount-1, so 5 types with a count of 3 keep Fixed and the next two.
        if (billingTypes.length <= visibleBillingTypeCount) {

        } else {

            for (int i = 0; i < visibleBillingTypeCount; i++) {
                displayBillingTypes.add(billingTypes[i]);
            }
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View simpleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_billing_type, viewGroup, false);
        return new SimpleViewHolder(simpleView);
    }

    @Override
    public int getItemCount() {
        // the extra item is the "more" dropdown
        if (billingTypes.length > visibleBillingTypeCount + 1) {
            return visibleBillingTypeCount + 1;
        } else {
            return billingTypes.length;
        }
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Customer and supplier modes differ only in the chip background and the colour of the
        // selected label.
        if (isCustomerMode) {
            holder.nameTv.setBackgroundResource(R.drawable.paymnet_mode_background);

            if (billingType != null && billingType.equalsIgnoreCase(billingTypes[position])) {
                holder.nameTv.setEnabled(false);
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
            } else {
                holder.nameTv.setEnabled(true);
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.blACK_87));
            }

            holder.nameTv.setText(billingTypes[position]);
            holder.name1Tv.setVisibility(View.GONE);
            holder.nameTv.setVisibility(View.VISIBLE);
        } else {
            holder.nameTv.setBackgroundResource(R.drawable.payment_mode_background_supplier);

            if (billingType != null && billingType.equalsIgnoreCase(billingTypes[position])) {
                holder.nameTv.setEnabled(false);
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.color_e86825));
            } else {
                holder.nameTv.setEnabled(true);
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.blACK_87));
            }

            holder.nameTv.setText(billingTypes[position]);
            holder.name1Tv.setVisibility(View.GONE);
            holder.nameTv.setVisibility(View.VISIBLE);
        }

        // The listener keeps this binding's position; every selection calls notifyDataSetChanged,
        // so all rows are rebound with fresh listeners.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Positions at or past visibleBillingTypeCount open the dropdown instead of
                // selecting directly.
                if (position > visibleBillingTypeCount - 1) {

                    if (billingTypes != null && billingTypes.length > visibleBillingTypeCount) {

                        PopupMenu popup = new PopupMenu(context, v);

                        // Menu item ids are indexes into billingTypes, so onMenuItemClick maps the
                        // chosen item straight back; a count of 3 with 6 types adds ids 3, 4 and
                        // 5.
                        int j = visibleBillingTypeCount;
                        while (j < billingTypes.length) {
                            popup.getMenu().add(0, j, 0, billingTypes[j]);
                            j++;
                        }

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int id = item.getItemId();
                                billingType = billingTypes[id];
                                selectionListener.selectedPosition(id, v);
                                notifyDataSetChanged();
                                return true;
                            }
                        });

                        // The popup is shown only while the activity reports being on screen.
                        if (activity != null && activity.isOnScreen) {
                            popup.show();
                        }
                    }

                } else {
                    billingType = billingTypes[position];
                    selectionListener.selectedPosition(position, v);
                    notifyDataSetChanged();
                }
            }
        });

        // The dropdown row shows the More label, or the chosen type when the selection is not
        // among the inline labels.
        if (position == visibleBillingTypeCount) {

            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.round_arrow_drop_down_black_18, 0);

            // A billingType missing from the inline labels was picked from the dropdown, so this
            // row displays it as the selected value.
            if (billingType != null && !displayBillingTypes.contains(billingType)) {

                holder.nameTv.setEnabled(false);
                holder.nameTv.setText(billingType);

                holder.nameTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                if (!isCustomerMode) {
                    holder.nameTv.setTextColor(context.getResources().getColor(R.color.color_e86825));
                }

            } else {

                holder.nameTv.setEnabled(true);
                holder.nameTv.setText(context.getResources().getString(R.string.more));
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.blACK_87));
            }

        } else {
            // Rows are recycled, so the arrow must be removed from any other row that reuses a
            // view once bound as the dropdown.
            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The first chip hides extraLayout and every later chip shows it; both branches are needed
        // because views are recycled.
        if (position == 0) {
            holder.extraLayout.setVisibility(View.GONE);
        } else {
            holder.extraLayout.setVisibility(View.VISIBLE);
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.name1_tv)
        TextView name1Tv;
        @BindView(R.id.extra_layout)
        View extraLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
