/*
 * Binds the header row of a user profile screen. It shows name, company, experience, avatar,
 * verification tag, location and roles, plus a single call button that switches between calling
 * and requesting a call. The own flag chosen at creation decides whether the edit button or the
 * call button is shown, and which contacts template is used. The constructor loads the directory
 * config and sets a cover image, while bind fills everything from the HeaderItem. Each button
 * click is forwarded to the UserProfileActivity passed in.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.Manifest;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.models.HeaderItem;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemProfileHeaderDirectoryBinding;

public class HeaderVH extends BaseVH<HeaderItem> {
    private final boolean ownProfile;
    private final ItemProfileHeaderDirectoryBinding mBinding;
    private final UserProfileActivity parentActivity;
    private String bgConfig;

    public HeaderVH(@NonNull ItemProfileHeaderDirectoryBinding binding, boolean own, UserProfileActivity activity) {
        super(binding.getRoot());
        mBinding = binding;
        ownProfile = own;
        parentActivity = activity;
        // The cover image comes from the directory config, not from the item, so it is set once
        // per holder. It is drawn at 115 dp, which is 230 px at density 2.0.
        SharedPrefUtils.getDirectoryConfig(parentActivity, config -> {
            bgConfig = config.getDirectoryProfileCover();
            if (bgConfig == null) return;
            ImageUtils.setImage(bgConfig, mBinding.imageViewMask, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, mBinding.getRoot().getResources().getDisplayMetrics()));
        });
    }

    /**
     * Builds the template text followed by the followers text, with
     * TextAppearance_Contact_Directory applied only to the followers part. If the template is 10
     * characters long and followers is "25", the span covers positions 10 to 12 of the result.
     * followers must not be null, because its length sets the span's end.
     */
    private SpannableString getContactString(Context context, @StringRes int resId, String followers) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(context.getString(resId));
        final SpannableString spannableString = new SpannableString(followers);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_Contact_Directory), 0, followers.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        return SpannableString.valueOf(builder);
    }

    public static HeaderVH inflate(@NonNull ViewGroup parent, boolean own, UserProfileActivity c) {
        return new HeaderVH(ItemProfileHeaderDirectoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), own, c);
    }

    @Override
    public void bind(HeaderItem item) {
        mBinding.tvName.setText(item.getUserName());
        mBinding.tvCompany.setText(item.getCompanyName());
        // The experience line is hidden rather than left blank when the value is not a valid
        // string. When shown, the value fills the resource template's format argument.
        if (StringUtils.isValidString(item.getExperience())) {
            mBinding.tvExperience.setVisibility(View.VISIBLE);
            mBinding.tvExperience.setText(mBinding.tvExperience.getContext().getString(R.string.experience_template_directory, item.getExperience()));
        } else mBinding.tvExperience.setVisibility(View.GONE);
        final String avatar = item.getAvatar();
        // The avatar is requested at 72 dp, which is 144 px at density 2.0.
        ImageUtils.setUserAvatar(avatar, mBinding.imageViewProfilePhoto, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, mBinding.imageViewProfilePhoto.getContext().getResources().getDisplayMetrics()));
        ViewUtils.setVisibility(mBinding.tvVerifiedTag, item.isVerified());
        mBinding.textViewLocation.setText(item.getLocation());
        // Exactly one of edit and call is visible: edit on the user's own profile, call on anyone
        // else's.
        ViewUtils.setVisibility(mBinding.btnEdit, ownProfile);
        ViewUtils.setVisibility(mBinding.btnCall, !ownProfile);
        // In call mode the button shows a call icon and is enabled only when isCtaEnabled is true.
        // In request mode the icon is cleared with resource id 0. An enabled CTA then shows the
        // request text, and a disabled one shows the sent text with the button turned off.
        if (item.isCallMode()) {
            mBinding.btnCall.setIconResource(R.drawable.round_call_white_18);
            mBinding.btnCall.setText(R.string.call_profile_directory);
            mBinding.btnCall.setEnabled(item.isCtaEnabled());
            mBinding.btnCall.setOnClickListener(v -> parentActivity.call());
        } else {
            mBinding.btnCall.setOnClickListener(v -> parentActivity.requestCall());
            mBinding.btnCall.setIconResource(0);
            if (item.isCtaEnabled()) {
                mBinding.btnCall.setText(R.string.request_call_profile_directory);
                mBinding.btnCall.setEnabled(true);
            } else {
                mBinding.btnCall.setText(R.string.request_call_sent_profile_directory);
                mBinding.btnCall.setEnabled(false);
            }
        }
        // String.join takes each role as a CharSequence, so {"Owner","Driver"} becomes "Owner,
        // Driver". A null roles list throws NullPointerException.
        mBinding.tvRoles.setText(String.join(", ", item.getRoles()));
        mBinding.btnEdit.setOnClickListener(v -> parentActivity.gotoEditProfile());
        // Tapping the contacts row opens the contacts listing, which is only reachable when the
        // visibility check further down shows the row.
        mBinding.followerLabelLayout.setOnClickListener(v -> parentActivity.gotoContactsListing());
        mBinding.ivExit.setOnClickListener(v -> parentActivity.finish());

        // The contacts row appears only when READ_CONTACTS is granted and the contacts text is
        // valid. The own profile uses the users-from-contacts template, and other profiles use the
        // mutual-contacts template.
        if (MarshMelloPermissionManager.checkPermissionAllowed(mBinding.tvContacts.getContext(), Manifest.permission.READ_CONTACTS) && StringUtils.isValidString(item.getContacts())) {
            mBinding.followerLabelLayout.setVisibility(View.VISIBLE);
            mBinding.tvContacts.setText(getContactString(mBinding.tvContacts.getContext(), ownProfile ? R.string.users_from_contacts_template_profile_directory : R.string.mutual_contacts_template_profile_directory, item.getContacts()));
        } else mBinding.followerLabelLayout.setVisibility(View.GONE);
    }
}
