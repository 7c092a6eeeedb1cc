/*
 * Gives callers typed fields for every required view in the KYC screen layout. The inflate methods
 * create R.layout.activity_user_kyc and pass its root to bind, which looks up twelve ids in a
 * fixed order and then calls the private constructor. Unlike the other bindings here, none of
 * these views is wrapped in a nested binding. A missing id stops bind with a NullPointerException
 * naming the first one absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivityUserKycBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts to this type, so this layout must have a LinearLayout
   * as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialRippleLayout, so bind throws ClassCastException if the view under company_b
   * is of another type.
   */
  @NonNull
  public final MaterialRippleLayout companyB;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final MaterialRippleLayout individualB;

  @NonNull
  public final TextView individualTv;

  @NonNull
  public final TextView mandatoryTv;

  @NonNull
  public final TextView messageHeadTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView statusIv;

  /**
   * This scroll container is a descendant of the root, not the root itself; getRoot returns the
   * enclosing LinearLayout.
   */
  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ActivityUserKycBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout companyB, @NonNull TextView companyName,
      @NonNull TextView companyTv, @NonNull TextView countTv,
      @NonNull MaterialRippleLayout individualB, @NonNull TextView individualTv,
      @NonNull TextView mandatoryTv, @NonNull TextView messageHeadTv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView statusIv, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.companyB = companyB;
    this.companyName = companyName;
    this.companyTv = companyTv;
    this.countTv = countTv;
    this.individualB = individualB;
    this.individualTv = individualTv;
    this.mandatoryTv = mandatoryTv;
    this.messageHeadTv = messageHeadTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusIv = statusIv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot, for example
    // as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation so bind always receives the layout's own root.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserKycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed, skipping the return.
    // Reaching the return means all twelve views exist.
    missingId: {
      id = R.id.company_b;
      MaterialRippleLayout companyB = rootView.findViewById(id);
      if (companyB == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = rootView.findViewById(id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.individual_b;
      MaterialRippleLayout individualB = rootView.findViewById(id);
      if (individualB == null) {
        break missingId;
      }

      id = R.id.individual_tv;
      TextView individualTv = rootView.findViewById(id);
      if (individualTv == null) {
        break missingId;
      }

      id = R.id.mandatory_tv;
      TextView mandatoryTv = rootView.findViewById(id);
      if (mandatoryTv == null) {
        break missingId;
      }

      id = R.id.message_head_tv;
      TextView messageHeadTv = rootView.findViewById(id);
      if (messageHeadTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if bind is handed a root that is not a
      // LinearLayout.
      return new ActivityUserKycBinding((LinearLayout) rootView, companyB, companyName, companyTv,
          countTv, individualB, individualTv, mandatoryTv, messageHeadTv, progressBar, recyclerView,
          statusIv, topLayout);
    }
    // Example: if everything up to message_head_tv is found but progress_bar is not, the exception
    // names progress_bar, because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
