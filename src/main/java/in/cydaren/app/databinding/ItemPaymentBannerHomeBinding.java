/*
 * Binds an inflated item_payment_banner_home card to eight required children: an icon, two button
 * containers and five text views. Both inflate overloads delegate to bind, which alone calls the
 * private constructor. bind looks up ids in order and throws NullPointerException naming the first
 * that is missing, so every field of a returned binding is non-null. The root must be a
 * MaterialCardView for the final cast to succeed.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemPaymentBannerHomeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or its subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout infoButton;

  @NonNull
  public final TextView infoMessageTv;

  @NonNull
  public final TextView infoNameTv;

  @NonNull
  public final TextView messageTv;

  /**
   * payButton is a MaterialRippleLayout, while payButtonTv below is a separate TextView looked up
   * by its own id.
   */
  @NonNull
  public final MaterialRippleLayout payButton;

  @NonNull
  public final TextView payButtonTv;

  @NonNull
  public final TextView titleTv;

  private ItemPaymentBannerHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconIv, @NonNull LinearLayout infoButton,
      @NonNull TextView infoMessageTv, @NonNull TextView infoNameTv,
      @NonNull TextView messageTv, @NonNull MaterialRippleLayout payButton,
      @NonNull TextView payButtonTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.infoButton = infoButton;
    this.infoMessageTv = infoMessageTv;
    this.infoNameTv = infoNameTv;
    this.messageTv = messageTv;
    this.payButton = payButton;
    this.payButtonTv = payButtonTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the card, with parent used only for layout
    // params; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_banner_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBannerHomeBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if both message_tv and title_tv are missing, only
    // message_tv is named because the block stops there.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.info_button;
      LinearLayout infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_message_tv;
      TextView infoMessageTv = rootView.findViewById(id);
      if (infoMessageTv == null) {
        break missingId;
      }

      id = R.id.info_name_tv;
      TextView infoNameTv = rootView.findViewById(id);
      if (infoNameTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.pay_button;
      MaterialRippleLayout payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_button_tv;
      TextView payButtonTv = rootView.findViewById(id);
      if (payButtonTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view of the expected type.
      return new ItemPaymentBannerHomeBinding((MaterialCardView) rootView, iconIv, infoButton,
          infoMessageTv, infoNameTv, messageTv, payButton, payButtonTv, titleTv);
    }
    // Converts the failed id into its full resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
