/*
 * Shows the first login screen: a rounded white card with an auto-scrolling text carousel, a tab
 * strip used as page markers, and a button that moves on to phone number entry. The carousel pages
 * and the tabs both come from the same fixed list. A page listener keeps the selected tab in step
 * with the current page.
 */
package com.cydaren.app.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.FragmentSingleOnboardInitialBinding;

import java.util.Arrays;
import java.util.List;

public class InitialFragment extends Fragment {
  private static final List<String> ONBOARDING_CAROUSEL = Arrays.asList(
    "Join India's #1\nTransport Directory",
    "Find truck owner\ndetails online",
    "Manage trip and\nparty balance"
  );

  private FragmentSingleOnboardInitialBinding binding;
  private CarouselAdapter mAdapter;

  @Nullable
  @Override
  public View onCreateView(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState
  ) {
    binding = FragmentSingleOnboardInitialBinding.inflate(inflater);
    ViewUtils.setRoundedBg(
      Color.WHITE,
      16,
      binding.getRoot()
    );
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(
    @NonNull View view,
    @Nullable Bundle savedInstanceState
  ) {
    super.onViewCreated(view, savedInstanceState);
    mAdapter = new CarouselAdapter(ONBOARDING_CAROUSEL);
    binding.viewPager.setAdapter(mAdapter);
    binding.viewPager.startAutoScroll();
    binding.viewPager.setInterval(2500);
    binding.viewPager.setCycle(true);
    // Creating tabs for onboarding loop
    binding.layoutTab.removeAllTabs();
    // Tabs are added only when there are several entries, one per entry rather than one per looped
    // page. This matches the adapter, which loops only lists longer than one.
    if (ONBOARDING_CAROUSEL.size() > 1) {
      binding.layoutTab.setVisibility(View.VISIBLE);
      for (int i = 0;
           i < ONBOARDING_CAROUSEL.size(); i++) {
        binding.layoutTab.addTab(binding.layoutTab.newTab());
      }
    } else {
      binding.layoutTab.setVisibility(View.GONE);
    }
    binding.viewPager.addOnPageChangeListener(
      new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          // Looped page numbers are folded back to a tab index: with 3 entries, page 40 selects
          // tab 1.
          binding.layoutTab.selectTab(
            binding.layoutTab.getTabAt(
              position % ONBOARDING_CAROUSEL.size()
            )
          );
        }

        @Override
        public void onPageScrolled(
          int position, float positionOffset, int positionOffsetPixels
        ) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      }
    );
    // The cast needs the host activity to be a LoginActivity; under any other activity the tap
    // throws ClassCastException.
    binding.btnCta.setOnClickListener(
      v -> ((LoginActivity) requireActivity()).proceedToPhoneNumberScreen()
    );
  }
}
