package com.cydaren.app.ui.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.fragments.FragmentContacts;
import com.cydaren.app.ui.fragments.FragmentTransporters;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectCustomerBinding;

/**
 * Party picker: a tab of the user's parties (FragmentTransporters) and a tab of the phone contacts
 * (FragmentContacts, which creates the party from the contact). With "isContactSelection" only the
 * contacts tab is shown and the contact itself is returned. Either way the result is a Customer as
 * JSON under "customer".
 */
public class ActivitySelectCustomer extends BaseActivity {

    ActivitySelectCustomerBinding binding;
    FragmentContacts contactsFragment;
    FragmentTransporters partiesFragment;
    boolean contactSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            contactSelection = intentBundle.getBoolean("isContactSelection");
        }
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        if (contactSelection) {
            toolbar.setTitle(R.string.select_contact);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        contactsFragment = FragmentContacts.newInstance(intentBundle);
        if (!contactSelection) {
            partiesFragment = FragmentTransporters.newInstance(intentBundle);
        }
        binding.viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MarshMelloPermissionManager.READ_CONTACTS_REQUEST) {
            // to the contacts tab shown: after a recreate the pager shows the one put back, not contactsFragment
            for (Fragment shown : getSupportFragmentManager().getFragments()) {
                if (shown instanceof FragmentContacts) {
                    ((FragmentContacts) shown).permissonResult(MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults));
                }
            }
        }
    }

    class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return contactSelection ? 1 : 2;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (contactSelection || position == 1) {
                return contactsFragment;
            }
            return partiesFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (contactSelection || position == 1) {
                return "Contacts";
            }
            return getResources().getString(R.string.parties);
        }
    }
}
