/*
 * Binds the RecyclerView card that asks the user to connect contacts. The constructor loads the
 * directory config through SharedPrefUtils and fills the card's title and description from its
 * contact-permission banner section. It also gives the card a white rounded background and the
 * icon a tinted one. bind wires the connect button to UserProfileActivity.sendContacts, so the
 * actual contact upload lives in the activity.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.models.ConnectContactItem;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.ItemCardMutualDirectoryBinding;

public class ContactVH extends BaseVH<ConnectContactItem> {
    private ContactPermissionDialogConfig mConfig;
    private final ItemCardMutualDirectoryBinding mBinding;
    private final UserProfileActivity parentActivity;

    public ContactVH(@NonNull ItemCardMutualDirectoryBinding binding, UserProfileActivity parent) {
        super(binding.getRoot());
        mBinding = binding;
        parentActivity = parent;
        SharedPrefUtils.getDirectoryConfig(parent, config -> {
            mConfig = config.getDirectoryContactPermissionBanner();
            // When the config has no banner section, the layout's own texts stay shown.
            if (mConfig == null) return;
            binding.textView9.setText(mConfig.getTitle());
            binding.textView10.setText(mConfig.getDescription());

        });
        // The card and its icon both get rounded backgrounds with the same radius argument, so
        // their corners match.
        ViewUtils.setRoundedBg(Color.WHITE, 8, binding.getRoot());
        ViewUtils.setRoundedBg(Color.parseColor("#edf0f7"), 8, binding.imageView29);
    }

    public static ContactVH inflate(@NonNull ViewGroup parent, UserProfileActivity c) {
        return new ContactVH(ItemCardMutualDirectoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), c);
    }

    @Override
    public void bind(ConnectContactItem item) {
        // The listener is set again on each bind and reads nothing from the item. Every row of
        // this type does the same thing when tapped.
        mBinding.btnConnect.setOnClickListener(v -> parentActivity.sendContacts());
    }
}
