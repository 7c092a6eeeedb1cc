/*
 * Binds the basic home page item, a MaterialCardView root with a spacer view, a ConstraintLayout
 * Group, an image, a RecyclerView and two TextViews. inflate builds the card and passes it to
 * bind. bind looks up all six children by id in field order and throws for the first missing one.
 * It calls the private constructor only when every one is found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemBasicHomePageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class with this id in the layout passes bind's lookup.
   */
  @NonNull
  public final View bottomPadding;

  /**
   * Group is a View subclass, so findViewById returns it like any other child, and a null result
   * counts as missing.
   */
  @NonNull
  public final Group groupExpanded;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvSectionItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewLess;

  /**
   * Stores the checked references; bind is its only caller, so none of the arguments is ever null.
   */
  private ItemBasicHomePageBinding(@NonNull MaterialCardView rootView,
      @NonNull View bottomPadding, @NonNull Group groupExpanded, @NonNull ImageView ivRight,
      @NonNull RecyclerView rvSectionItems, @NonNull TextView tvTitle,
      @NonNull TextView tvViewLess) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.groupExpanded = groupExpanded;
    this.ivRight = ivRight;
    this.rvSectionItems = rvSectionItems;
    this.tvTitle = tvTitle;
    this.tvViewLess = tvViewLess;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; addView below does the attaching, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_basic_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the card has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemBasicHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw after this block; the return inside is the only normal
    // exit.
    missingId: {
      // id is updated before each lookup. If bottom_padding and group_expanded are found but
      // iv_right is not, id holds iv_right when the break happens.
      id = R.id.bottom_padding;
      View bottomPadding = rootView.findViewById(id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.group_expanded;
      Group groupExpanded = rootView.findViewById(id);
      if (groupExpanded == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_section_items;
      RecyclerView rvSectionItems = rootView.findViewById(id);
      if (rvSectionItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_less;
      TextView tvViewLess = rootView.findViewById(id);
      if (tvViewLess == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, and only after all
      // six lookups succeeded.
      return new ItemBasicHomePageBinding((MaterialCardView) rootView, bottomPadding,
          groupExpanded, ivRight, rvSectionItems, tvTitle, tvViewLess);
    }
    // Reads the name of the id that failed, so the message shows a resource name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
