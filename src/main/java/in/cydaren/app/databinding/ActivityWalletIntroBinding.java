/*
 * Gives typed, final references to the views of the activity_wallet_intro layout so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind, which looks up each required id beneath that root in a fixed order. The first id not found
 * ends the search with a NullPointerException naming it. Only a fully resolved tree yields an
 * instance, and its fields are never reassigned afterwards. The tool bar is kept as a
 * CustomToolBarFdc27bBinding built from the included view, not as the raw view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tomer.fadingtextview.FadingTextView;

import in.cydaren.app.R;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the
 * LinearLayout the whole tree hangs from.
 */
public final class ActivityWalletIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activatingWalletLable;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnRechargeWallet;

  @NonNull
  public final MaterialCardView createWalletCardView;

  /**
   * Holds the binding built from the view with id custom_tool_bar, so the tool bar's own children
   * are reached through this object rather than through the raw view.
   */
  @NonNull
  public final CustomToolBarFdc27bBinding customToolBar;

  @NonNull
  public final NestedScrollView educationLayout;

  @NonNull
  public final FadingTextView fadingTextView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout waletCreationLayout;

  @NonNull
  public final LinearLayout waletCreationWaitingLayout;

  @NonNull
  public final TextView walletIntroMessage3;

  @NonNull
  public final TextView walletTv;

  /**
   * Only stores its arguments and checks nothing itself, so the non-null promise on every field
   * rests on bind having found each view first.
   */
  private ActivityWalletIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activatingWalletLable, @NonNull LottieAnimationView animationView,
      @NonNull MaterialButton btnRechargeWallet, @NonNull MaterialCardView createWalletCardView,
      @NonNull CustomToolBarFdc27bBinding customToolBar, @NonNull NestedScrollView educationLayout,
      @NonNull FadingTextView fadingTextView, @NonNull TextView messageTv,
      @NonNull LinearLayout progressLayout, @NonNull TextView titleTv,
      @NonNull LinearLayout waletCreationLayout,
      @NonNull LinearLayout waletCreationWaitingLayout,
      @NonNull TextView walletIntroMessage3, @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.activatingWalletLable = activatingWalletLable;
    this.animationView = animationView;
    this.btnRechargeWallet = btnRechargeWallet;
    this.createWalletCardView = createWalletCardView;
    this.customToolBar = customToolBar;
    this.educationLayout = educationLayout;
    this.fadingTextView = fadingTextView;
    this.messageTv = messageTv;
    this.progressLayout = progressLayout;
    this.titleTv = titleTv;
    this.waletCreationLayout = waletCreationLayout;
    this.waletCreationWaitingLayout = waletCreationWaitingLayout;
    this.walletIntroMessage3 = walletIntroMessage3;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the written order, so when several views are absent the message names the
    // earliest: if both btn_recharge_wallet and wallet_tv are missing, id still holds
    // btn_recharge_wallet when the break fires.
    missingId: {
      id = R.id.activating_wallet_lable;
      TextView activatingWalletLable = rootView.findViewById(id);
      if (activatingWalletLable == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_recharge_wallet;
      MaterialButton btnRechargeWallet = rootView.findViewById(id);
      if (btnRechargeWallet == null) {
        break missingId;
      }

      id = R.id.create_wallet_card_view;
      MaterialCardView createWalletCardView = rootView.findViewById(id);
      if (createWalletCardView == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Fetched as a plain View because only the nested binding is kept; the null check comes
      // first so an absent include is reported under this id.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarFdc27bBinding binding_customToolBar = CustomToolBarFdc27bBinding.bind(customToolBar);

      id = R.id.education_layout;
      NestedScrollView educationLayout = rootView.findViewById(id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.fading_text_view;
      FadingTextView fadingTextView = rootView.findViewById(id);
      if (fadingTextView == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.walet_creation_layout;
      LinearLayout waletCreationLayout = rootView.findViewById(id);
      if (waletCreationLayout == null) {
        break missingId;
      }

      id = R.id.walet_creation_waiting_layout;
      LinearLayout waletCreationWaitingLayout = rootView.findViewById(id);
      if (waletCreationWaitingLayout == null) {
        break missingId;
      }

      id = R.id.wallet_intro_message_3;
      TextView walletIntroMessage3 = rootView.findViewById(id);
      if (walletIntroMessage3 == null) {
        break missingId;
      }

      id = R.id.wallet_tv;
      TextView walletTv = rootView.findViewById(id);
      if (walletTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of the wrong type shows up
      // as a ClassCastException here rather than as a missing id.
      return new ActivityWalletIntroBinding((LinearLayout) rootView, activatingWalletLable,
          animationView, btnRechargeWallet, createWalletCardView, binding_customToolBar,
          educationLayout, fadingTextView, messageTv, progressLayout, titleTv, waletCreationLayout,
          waletCreationWaitingLayout, walletIntroMessage3, walletTv);
    }
    // Reached only through a break, with id holding the last value assigned; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
