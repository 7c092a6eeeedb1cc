/*
 * Binds the activity_trucks_documents layout: a toolbar included from another layout, a
 * GifImageView, a ViewPager2 and a TabLayout. Callers use inflate or bind, and bind throws a
 * NullPointerException naming the first required id it cannot find, in lookup order.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTrucksDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBarWhiteBinding include;

  @NonNull
  public final GifImageView newTag;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityTrucksDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolBarWhiteBinding include, @NonNull GifImageView newTag,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.include = include;
    this.newTag = newTag;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrucksDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrucksDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout parameters here. Attaching happens below, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_trucks_documents, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrucksDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The include is found as a plain View and then handed to the toolbar layout's own binding.
      // Callers reach the toolbar's views through the include field, not through this class.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before new_tag, pager and tab_layout are looked up, so the toolbar binding's own
      // checks happen first.
      CustomToolBarWhiteBinding binding_include = CustomToolBarWhiteBinding.bind(include);

      id = R.id.new_tag;
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTrucksDocumentsBinding((ConstraintLayout) rootView, binding_include,
          newTag, pager, tabLayout);
    }
    // The name has the form package:type/entry, for example ending in id/pager when that view is
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
