/*
 * Extends the shared home adapter with two extra row kinds for its tab: a wallet summary for
 * sections of type "primary" and a promotional banner for sections of type "personalized_banner".
 * Any other section type goes to the base adapter. A section's type picks a view type, the view
 * type picks which nested holder onCreateViewHolder builds, and onBindViewHolder checks the
 * holder's class to decide which section fields to pass. The wallet holder shows the balance, an
 * optional recharge note, a recharge action and a passbook link. The banner holder shows HTML
 * text, joined sub-lines, an optional figure and a pay button that tracks the tap and then follows
 * the banner's deep link.
 */
package com.cydaren.app.ui.homeV2.fragments.rcv;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.reponse.PaymentBanner;
import com.cydaren.app.datamodels.reponse.Wallet;
import com.cydaren.app.ui.activities.wallet.ActivityWalletTransactions;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.model.BottomTabItem;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemPaymentBannerHomeBinding;
import in.cydaren.app.databinding.ItemPrimaryPaymentHomeBinding;

import org.json.JSONObject;

public class PaymentsAdapter extends BaseHomeAdapter {
    public PaymentsAdapter(ActivityHome2 activity, BottomTabItem tabItem) {
        super(tabItem, activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Both type checks are case-insensitive and are tried in order, so only sections matching
        // neither value reach the base adapter.
        if (StringUtils.compareCaseInsensitive(sections.get(position).getSectionType(), "primary"))
            return PrimaryVH.PRIMARY_ITEM_TYPE;
        else if (StringUtils.compareCaseInsensitive(sections.get(position).getSectionType(), "personalized_banner"))
            return PaymentBannerVH.PAYMNET_BANNER_TYPE;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The primary holder also receives walletTerminology, a field supplied by the base
        // adapter, to label the balance.
        if (holder instanceof PrimaryVH)
            ((PrimaryVH) holder).bind(sections.get(position).getWalletBalance(), sections.get(position).getWallet(), activity, walletTerminology);
        else if (holder instanceof PaymentBannerVH)
            ((PaymentBannerVH) holder).bind(sections.get(position).getPaymentBanner(), activity);
        else
            super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These holders are built directly here; inflating with attachToRoot false leaves
        // attaching the view to RecyclerView.
        if (viewType == PrimaryVH.PRIMARY_ITEM_TYPE)
            return new PrimaryVH(ItemPrimaryPaymentHomeBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        else if (viewType == PaymentBannerVH.PAYMNET_BANNER_TYPE)
            return new PaymentBannerVH(ItemPaymentBannerHomeBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Wallet summary row, bound with the balance text, the wallet details and the activity used
     * for recharge.
     */
    public static class PrimaryVH extends RecyclerView.ViewHolder {

        public static final int PRIMARY_ITEM_TYPE = 54397;

        private final ItemPrimaryPaymentHomeBinding mBinding;

        public PrimaryVH(@NonNull ItemPrimaryPaymentHomeBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public void bind(String walletBalance, Wallet wallet, ActivityHome2 activity, String walletTerminology) {
            // The note is hidden first so a recycled holder never keeps an earlier section's note.
            // It reappears only when the wallet exists, its reload flag is set and the note text
            // passes StringUtils.isValidString.
            mBinding.walletRechargeNoteTv.setVisibility(View.GONE);
            if (wallet != null && wallet.isReloadWalletBalance()) {
                if (StringUtils.isValidString(wallet.getWalletRechargeNote())) {
                    mBinding.walletRechargeNoteTv.setVisibility(View.VISIBLE);
                    // The note is trimmed and then rendered as HTML, so markup in it shows as
                    // styled text.
                    mBinding.walletRechargeNoteTv.setText(Html.fromHtml(wallet.getWalletRechargeNote().trim()));
                }
            }

            // The label follows the configured term: for example "Wallet" gives "Wallet Balance".
            mBinding.tvBalanceLabel.setText(walletTerminology + " Balance");

            // A missing balance is shown as "0" rather than passed to Utils.setPrice as null.
            Utils.setPrice(mBinding.tvBalance, walletBalance == null ? "0" : walletBalance, getContext());

            // Recharge runs through onDebouncedClick of DebouncedOnClickListener, while the
            // passbook tap below uses a plain listener.
            mBinding.button3.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    activity.openWalletRecharge();
                }
            });
            mBinding.tvPassbook.setOnClickListener(v -> {
                v.getContext().startActivity(new Intent(v.getContext(), ActivityWalletTransactions.class));
            });
        }
    }


    /**
     * Banner row built from a PaymentBanner: HTML title, CTA text, an image loaded from a URL,
     * sub-lines and an optional labelled amount.
     */
    public static class PaymentBannerVH extends RecyclerView.ViewHolder {

        public static final int PAYMNET_BANNER_TYPE = 54797;

        private final ItemPaymentBannerHomeBinding mBinding;

        public PaymentBannerVH(@NonNull ItemPaymentBannerHomeBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public void bind(PaymentBanner banner, ActivityHome2 activity) {
            mBinding.titleTv.setText(Html.fromHtml(banner.getMessageText()));
            mBinding.payButtonTv.setText(banner.getCtaText());
            ImageUtils.setImage(getContext(), banner.getImageUrl(), mBinding.iconIv, 200);

            // The info block is hidden first so a recycled holder only shows it when the current
            // banner has a number context.
            mBinding.infoButton.setVisibility(View.GONE);

            String finalSubText = "";

            // Sub-lines are joined with a spaced bullet: ["A", "B", "C"] becomes "A  •  B  •  C".
            // An empty list leaves the text empty.
            for (int i = 0; i < banner.getMessageSubText().size(); i++) {
                if (i != 0)
                    finalSubText += "  •  " + banner.getMessageSubText().get(i);
                else
                    finalSubText = banner.getMessageSubText().get(i);
            }
            mBinding.messageTv.setText(finalSubText);

            if (banner.getNumberContext() != null) {
                mBinding.infoButton.setVisibility(View.VISIBLE);
                mBinding.infoNameTv.setText(banner.getNumberContext());
                // The number is turned into a string before Utils.getPrice formats it.
                mBinding.infoMessageTv.setText(Utils.getPrice(banner.getNumber() + "", getContext()));
            }

            mBinding.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failure while tracking is swallowed so the deep-link navigation still
                    // runs.
                    try {
                        JSONObject eventProps = new JSONObject();
                        eventProps.put("deep_link", banner.getDeepLink());
                        eventProps.put("message", banner.getMessageText());
                        Utils.trackEvent(getContext(), "Payments personalised banner clicked", eventProps);
                    } catch (Exception ignored) {
                    }

                    activity.navigateToDeepLink(banner.getDeepLink());
                }
            });
        }
    }

}
