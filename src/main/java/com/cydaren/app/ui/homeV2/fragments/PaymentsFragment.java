/*
 * Builds the Payments tab, whose top row depends on two chained requests on every resume. The
 * banner request runs first. A banner to show becomes a "personalized_banner" section at index 0.
 * Otherwise the wallet request follows: a wallet with a balance becomes the primary widget, which
 * can schedule another wallet fetch 10 seconds later. An eligible wallet without a balance becomes
 * a marketing carousel section. Before any of these is inserted, removePrimarySection drops the
 * previous one from index 0, so repeated resumes do not stack them. The inherited isOnScreen and
 * isOnProcess flags are set at each request and cleared in every callback.
 */
package com.cydaren.app.ui.homeV2.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.reponse.GetPaymentBannerResponse;
import com.cydaren.app.datamodels.reponse.GetWalletResponse;
import com.cydaren.app.datamodels.reponse.PaymentBanner;
import com.cydaren.app.datamodels.reponse.Wallet;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.homeV2.fragments.rcv.PaymentsAdapter;
import com.cydaren.app.ui.homeV2.model.Section;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;

import retrofit2.Call;

public class PaymentsFragment extends BaseHomeFragment {

    /**
     * Created in onViewCreated, and replaced with a new instance in the eligible-wallet branch.
     */
    private PaymentsAdapter mAdapter;

    private void getWalletInfo() {
        isOnScreen = true;
        // Without a connection the method returns before isOnProcess is set, and nothing is
        // requested.
        if (!Utils.checkInternet(getContext())) return;
        isOnProcess = true;

        try {
            ((FullTruckload) getContext().getApplicationContext()).getAPIService().get_wallet().enqueue(new RetroCustumCallBack<GetWalletResponse>(getContext(), false, true, "", "") {

                @Override
                protected void onSuccessStatus200(GetWalletResponse getWalletResponse) {
                    isOnProcess = false;

                    if (isOnScreen) {
                        // A body status of either 200 or 202 counts as success.
                        if (getWalletResponse.getStatus().getCode() == 200 || getWalletResponse.getStatus().getCode() == 202) {
                            Wallet WalletPay = getWalletResponse.getResponse();
                            // A wallet with neither a balance nor eligibility ends here with the
                            // old top section removed and nothing inserted in its place.
                            removePrimarySection();
                            if (WalletPay.getWalletBalance() != null) {
                                Section section = new Section();
                                section.setWallet(WalletPay);
                                section.setWalletBalance(WalletPay.getWalletBalance());
                                section.setSectionType("primary");
                                section.setSectionKey("payments_primary_widget");
                                if (sections == null) {
                                    sections = new ArrayList<>();
                                }
                                sections.add(0, section);
                                mAdapter.setSections(sections);
                                // Only this balance branch can start the delayed re-fetch.
                                checkWalletApiRefreshNeeded(WalletPay);
                            } else if (WalletPay.isEligible()) {
                                Section section = new Section();
                                // When the config is not loaded yet, the banner section is still
                                // inserted but carries no carousel items.
                                if (activity.mController.configLiveData != null && activity.mController.configLiveData.getValue() != null) {
                                    section.setBannerItem(activity.mController.configLiveData.getValue().getPayments_marketing_carousel2());
                                }
                                section.setSectionType("banner");
                                section.setSectionKey("payments_marketing_carousel_2");
                                if (sections == null) {
                                    sections = new ArrayList<>();
                                }
                                sections.add(0, section);
                                // Rather than calling setSections, this branch installs a fresh
                                // adapter built from the tab item.
                                mAdapter = new PaymentsAdapter(activity, bottomTabItem);
                                binding.recyclerView3.setAdapter(mAdapter);
                            }
                        } else {
                            // A body status other than 200 or 202 shows its message and hands the
                            // status to the shared handler.
                            BaseUtitlity.showToast(context, getWalletResponse.getStatus().getMessage());
                            Utils.onSuccessCode(getWalletResponse.getStatus(), getContext());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetWalletResponse> call, Throwable exp) {
                    super.onFailure(call, exp);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception exp) {

        }
    }

    /**
     * Runs only while on screen and when the wallet asks to reload its balance. For example, a
     * reload flag of true schedules getWalletInfo after 10 * 1000 ms. Each reply that still has a
     * balance and the flag repeats this, so polling continues until the flag turns false.
     */
    private void checkWalletApiRefreshNeeded(Wallet wallet) {
        if (!isOnScreen || wallet == null || !wallet.isReloadWalletBalance()) return;
        new Handler().postDelayed(() -> {
            // Rechecked when the delay ends, since the tab may have left the screen in the
            // meantime.
            if (!isOnScreen) return;
            getWalletInfo();
        }, 10 * 1000);
    }

    private void paymentsBanners() {
        isOnScreen = true;
        if (!Utils.checkInternet(getContext())) return;
        isOnProcess = true;

        try {
            ((FullTruckload) getContext().getApplicationContext()).getAPIService().payments_banners().enqueue(new RetroCustumCallBack<GetPaymentBannerResponse>(getContext(), false, true, "", "") {

                @Override
                protected void onSuccessStatus200(GetPaymentBannerResponse getPaymentBannerResponse) {
                    isOnProcess = false;

                    if (isOnScreen) {
                        if (getPaymentBannerResponse.getStatus().getCode() == 200 || getPaymentBannerResponse.getStatus().getCode() == 202) {
                            // Removed before either branch, so the banner and the wallet widget
                            // never sit together at the top.
                            removePrimarySection();
                            PaymentBanner paymentBanner = getPaymentBannerResponse.getResponse();

                            // A null response, or showBanner false, falls through to the wallet
                            // request.
                            if (paymentBanner != null && paymentBanner.isShowBanner()) {
                                Section section = new Section();
                                section.setSectionType("personalized_banner");
                                section.setSectionKey("personalized_banner");
                                section.setPaymentBanner(paymentBanner);
                                if (sections == null) {
                                    sections = new ArrayList<>();
                                }
                                sections.add(0, section);
                                mAdapter.setSections(sections);
                            } else {
                                if (sections != null) {
                                    // Redraws the list without the removed top section before the
                                    // wallet reply arrives.
                                    mAdapter.setSections(sections);
                                }
                                getWalletInfo();
                            }
                        } else {
                            BaseUtitlity.showToast(context, getPaymentBannerResponse.getStatus().getMessage());
                            Utils.onSuccessCode(getPaymentBannerResponse.getStatus(), getContext());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPaymentBannerResponse> call, Throwable exp) {
                    super.onFailure(call, exp);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception exp) {
        }
    }

    /**
     * Looks only at index 0, comparing keys case-insensitively. A section at the top with any
     * other key, or a null key, is left in place.
     */
    private void removePrimarySection() {
        if (sections != null && sections.size() > 0 && sections.get(0).getSectionKey() != null) {
            if (sections.get(0).getSectionKey().equalsIgnoreCase("payments_primary_widget")
                    || sections.get(0).getSectionKey().equalsIgnoreCase("personalized_banner")
                    || sections.get(0).getSectionKey().equalsIgnoreCase("payments_marketing_carousel_2")) {
                sections.remove(0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before onResume, so both request callbacks find an adapter here.
        mAdapter = new PaymentsAdapter(activity, bottomTabItem);
        binding.recyclerView3.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // as the Khata tab does: back from adding money (or paying), the tab reads the wallet's balance anew
        paymentsBanners();
    }

}
