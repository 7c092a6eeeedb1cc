/*
 * Renders a list of checkable role entries, one MaterialCheckBox per row, built in code rather
 * than from a layout. Each user toggle writes the new checked state into the shared list item and
 * then passes that item's wrapped value to the listener, so the caller's list tracks what the
 * boxes show.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.basic;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.base.CheckableItem;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;

import java.util.List;

@SuppressWarnings("unchecked")
public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.RoleVH> {
    /**
     * Held by reference as given to the constructor. Toggles change the checked flags of these
     * items in place, and the list size gives the row count.
     */
    private final List<CheckableItem<EntityEnumDTO>> rolesList;
    private final AdapterItemClickListener<EntityEnumDTO> listener;

    public RoleAdapter(List<CheckableItem<EntityEnumDTO>> rolesList, AdapterItemClickListener<EntityEnumDTO> listener) {
        this.rolesList = rolesList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rolesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RoleVH holder, int position) {
        holder.bind(rolesList.get(position));
    }

    @NonNull
    @Override
    public RoleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MaterialCheckBox checkbox = new MaterialCheckBox(parent.getContext());
        // The box tint comes from a fixed color resource, while the text color is resolved from
        // the current theme's colorOnBackground. The text therefore follows the theme and the tint
        // stays fixed.
        checkbox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(parent.getContext(), R.color.azure)));
        checkbox.setTextColor(ViewUtils.getThemeColor(parent.getContext(), R.attr.colorOnBackground));

        return new RoleVH(checkbox);
    }

    protected class RoleVH extends BaseVH<CheckableItem<EntityEnumDTO>> {
        private final MaterialCheckBox checkbox;

        public RoleVH(@NonNull MaterialCheckBox checkbox) {
            super(checkbox);
            this.checkbox = checkbox;
        }

        @Override
        public void bind(CheckableItem<EntityEnumDTO> data) {
            checkbox.setText(data.getDisplay());
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(data.isChecked());

            // The old listener is cleared before setChecked, so binding a recycled view does not fire it;
            // the new item's listener is set here before any user toggle.
            checkbox.setOnCheckedChangeListener((v, isChecked) -> {
                // The flag is updated before the listener runs, so a listener that reads the list
                // sees the new state.
                data.setChecked(isChecked);
                listener.onItemClick(data.getData());
            });
        }
    }
}
