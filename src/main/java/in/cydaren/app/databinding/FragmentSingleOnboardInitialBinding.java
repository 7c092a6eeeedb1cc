/*
 * Wraps the fragment_single_onboard_initial layout in one object whose typed fields hold its
 * button, its tab strip, two header texts and an auto-scrolling pager. The inflate overloads build
 * the view tree and pass it to bind, and callers that already hold a tree can call bind
 * themselves. bind finds each view by id and throws if any is absent, so every field of an
 * instance it returns is non-null.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.AutoScrollViewPager;

import in.cydaren.app.R;

public final class FragmentSingleOnboardInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final TextView tvHeader1;

  @NonNull
  public final TextView tvHeader2;

  @NonNull
  public final AutoScrollViewPager viewPager;

  /**
   * The constructor is private, so bind is where every instance is made.
   */
  private FragmentSingleOnboardInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCta, @NonNull TabLayout layoutTab, @NonNull TextView tvHeader1,
      @NonNull TextView tvHeader2, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.layoutTab = layoutTab;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleOnboardInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleOnboardInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout params suited
    // to that parent, and the next step does the adding. A caller that passes true must also pass
    // a non-null parent, because parent is dereferenced there.
    View root = inflater.inflate(R.layout.fragment_single_onboard_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleOnboardInitialBinding bind(@NonNull View rootView) {
    // Any required view that is not found leaves the block and reports its id below.
    int id;
    // Views are looked up in this order, and the first one missing is the one reported.
    missingId: {
      id = R.id.btn_cta;
      MaterialButton btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      TabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tv_header1;
      TextView tvHeader1 = rootView.findViewById(id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tv_header2;
      TextView tvHeader2 = rootView.findViewById(id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentSingleOnboardInitialBinding((ConstraintLayout) rootView, btnCta, layoutTab,
          tvHeader1, tvHeader2, viewPager);
    }
    // id still holds the last id tried. For example, if btn_cta is found but layout_tab is not,
    // the message ends with layout_tab's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
