/*
 * Binds the contact-sync banner row of a RecyclerView. The content comes from remote config rather
 * than from the bound item. The constructor sets an 8 dp margin on the bottom, left and right of
 * the card, then calls CommonWebServices.config for the contact_syncing_popup key. When the
 * callback delivers a config, it fills the title and description. bind does nothing, so a reused
 * holder keeps the texts set when it was created.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.ContactSyncPopupConfig;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.profile.models.ContactSyncItem;

import in.cydaren.app.databinding.ItemContactSyncBannerBinding;

public class ContactSyncVH extends BaseVH<ContactSyncItem> {
    private ContactSyncPopupConfig mConfig;

    private final ItemContactSyncBannerBinding mBinding;

    public ContactSyncVH(ItemContactSyncBannerBinding itemBinding) {
        super(itemBinding.getRoot());
        mBinding = itemBinding;
        // The cast requires layoutCard to sit inside a LinearLayout. Any other parent type makes
        // this line throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.layoutCard.getLayoutParams();
        // Converts 8 dp to pixels using the display density. At a density of 2.0 this gives 16 px,
        // and at 3.0 it gives 24 px.
        final int margin8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemBinding.getRoot().getResources().getDisplayMetrics());
        layoutParams.bottomMargin = margin8; layoutParams.rightMargin = margin8; layoutParams.leftMargin = margin8;
        itemBinding.layoutCard.setLayoutParams(layoutParams);
        // The callback may run after the holder is already on screen. The texts only change once
        // it arrives.
        CommonWebServices.config(itemBinding.getRoot().getContext(), (Config config) -> {
            mConfig = config.getContactSyncPopupConfig();
            // When the config has no popup section, the text from the layout stays in place.
            if (mConfig == null) return;
            itemBinding.tvTitle.setText(mConfig.getText());
            itemBinding.tvDescription.setText(mConfig.getSubtext());
        }, new String[]{"contact_syncing_popup"});
    }

    public static ContactSyncVH inflate(ViewGroup parent) {
        return new ContactSyncVH(ItemContactSyncBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Empty on purpose: the banner reads no field of ContactSyncItem, so binding never changes
     * what the row shows.
     */
    @Override
    public void bind(ContactSyncItem item) {

    }
}
