/*
 * Binds the fuel card intro layout: the get-started button, the toolbar include, a logo, a
 * play-video row and two text views. inflate creates the tree from
 * R.layout.activity_fuel_card_intro and passes it to bind, which checks each id in turn. bind
 * either returns a binding with every field set or throws naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityFuelCardIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout because bind casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * Wraps the toolbar include so its inner views are reached through a second binding object.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout playVideoButton;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView saveYv;

  private ActivityFuelCardIntroBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull ImageView logoIv, @NonNull LinearLayout playVideoButton, @NonNull TextView saveTv,
      @NonNull TextView saveYv) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.logoIv = logoIv;
    this.playVideoButton = playVideoButton;
    this.saveTv = saveTv;
    this.saveYv = saveYv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that the layout's own root, not the parent, goes to
    // bind.
    View root = inflater.inflate(R.layout.activity_fuel_card_intro, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelCardIntroBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block and leaves id holding that view's identifier.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The include is found as a plain View and only then wrapped, so its concrete root type does
      // not matter here.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.play_video_button;
      LinearLayout playVideoButton = rootView.findViewById(id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.save_yv;
      TextView saveYv = rootView.findViewById(id);
      if (saveYv == null) {
        break missingId;
      }

      return new ActivityFuelCardIntroBinding((LinearLayout) rootView, btnGetStarted,
          binding_customToolBar, logoIv, playVideoButton, saveTv, saveYv);
    }
    // getResourceName turns the failing id into a readable name; if logo_iv were missing, the
    // message would end with a name such as "<package>:id/logo_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
