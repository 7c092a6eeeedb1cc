/*
 * Hosts the bottom-navigation home screen, swapping one fragment into fragment_container for each
 * tab, and turns app deep links into a tab or a ledger page. The item listener is the one place
 * that builds each tab's default fragment, while openKhata goes around it to pass a ledger mode.
 * onCreate selects home and then applies any deep_link_uri extra, both only on a fresh start. Back
 * steps to the home tab before leaving.
 */
package com.cydaren.app.ui.activities.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.base.RouterActivity;
import com.cydaren.app.ui.fragments.FragmentProfile;
import com.cydaren.app.ui.fragments.home.FragmentHome;
import com.cydaren.app.ui.fragments.home.FragmentKhata;
import com.cydaren.app.ui.fragments.home.FragmentPayments;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityHomeBinding;

/**
 * The older home screen (before ActivityHome2): a bottom bar with the home grid (FragmentHome),
 * payments (FragmentPayments), the khata pager (FragmentKhata) and more (FragmentProfile). Home
 * grid items and banners open their links through navigateToDeepLink. Takes the optional
 * "deep_link_uri" extra.
 */
public class ActivityHome extends BaseActivity implements RouterActivity {

    protected ActivityHomeBinding binding;

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Opens the khata tab on the given ledger page ("supplier_ledger", "driver_ledger",
     * "shop_ledger"; null for parties).
     */
    private void openKhata(String mode) {
        // Only the menu item is checked here. Calling setSelectedItemId instead would run the item
        // listener and replace the page with the khata fragment in its default mode.
        binding.navView.getMenu().findItem(R.id.navigation_khata).setChecked(true);
        showFragment(FragmentKhata.newInstance(mode));
    }

    @Override
    public void navigateToDeepLink(String deepLink) {
        if (StringUtils.isNullOrEmpty(deepLink))
            return;
        // The tests run in order and the first match wins; anything unmatched, such as a web
        // address, is handed to the system as an ACTION_VIEW intent.
        if (deepLink.contains("/party-ledger"))
            openKhata(null);
        else if (deepLink.contains("/supplier-ledger"))
            openKhata("supplier_ledger");
        else if (deepLink.contains("/driver-ledger"))
            openKhata("driver_ledger");
        else if (deepLink.endsWith("/shops"))
            openKhata("shop_ledger");
        else if (deepLink.contains("/payments"))
            binding.navView.setSelectedItemId(R.id.navigation_payments);
        else if (deepLink.endsWith("/profile"))
            binding.navView.setSelectedItemId(R.id.navigation_more);
        else
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.homeGridTollBar.toolbar);
        binding.homeGridTollBar.messageTitle.setText(mSharedPrefUtils.getValue("COMPANY_NAME", ""));
        binding.navView.getMenu().findItem(R.id.navigation_five).setVisible(false);
        binding.navView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.navigation_home)
                showFragment(FragmentHome.newInstance());
            else if (id == R.id.navigation_payments)
                showFragment(FragmentPayments.newInstance(null));
            else if (id == R.id.navigation_khata)
                showFragment(FragmentKhata.newInstance(null));
            else if (id == R.id.navigation_more)
                showFragment(FragmentProfile.newInstance(null));
            else
                return false;
            // Returning false for an unknown item leaves the bar's selection where it was.
            return true;
        });
        // After a recreate the fragment manager puts back the fragment that was shown, so the home
        // fragment is committed only on a fresh start.
        if (savedInstanceState == null)
            binding.navView.setSelectedItemId(R.id.navigation_home);
        String url = intentBundle != null ? intentBundle.getString("deep_link_uri") : null;
        // The deep link is applied after home is selected, so its page replaces the home fragment.
        // It is skipped on recreate so a rotation does not open it again.
        if (savedInstanceState == null && StringUtils.isValidString(url))
            navigateToDeepLink(url);
    }

    @Override
    public void onBackPressed() {
        // Back from another tab returns to the home grid first.
        if (binding.navView.getSelectedItemId() != R.id.navigation_home)
            binding.navView.setSelectedItemId(R.id.navigation_home);
        else
            super.onBackPressed();
    }
}
