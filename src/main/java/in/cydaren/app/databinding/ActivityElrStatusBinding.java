/*
 * Holds direct, typed references to the views of the activity_elr_status layout, so callers need
 * no lookups of their own. Callers either call inflate, which builds the layout and hands its root
 * to bind, or call bind on a root they already have. bind looks up each required child by id in a
 * fixed order and passes them all to the private constructor, which stores them in final fields.
 * If any lookup fails, no instance is created and a NullPointerException naming the first missing
 * id is thrown.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Instances can only come from bind because the constructor is private, and every public field is
 * non-null and fixed for the object's lifetime.
 */
public final class ActivityElrStatusBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot returns it, and the public root field holds this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView companyCountTv;

  @NonNull
  public final MaterialRippleLayout companyCreateButton;

  @NonNull
  public final MaterialRippleLayout companyEditButton;

  @NonNull
  public final TextView consignerCountTv;

  @NonNull
  public final MaterialRippleLayout consignerCreateButton;

  @NonNull
  public final MaterialRippleLayout consignerEditButton;

  /**
   * The four imgae fields are required like every other field, so a layout lacking any one of them
   * makes bind throw.
   */
  @NonNull
  public final ImageView imgae1;

  @NonNull
  public final ImageView imgae2;

  @NonNull
  public final ImageView imgae3;

  @NonNull
  public final ImageView imgae4;

  @NonNull
  public final TextView insuranceAndSignatureCountTv;

  @NonNull
  public final MaterialRippleLayout insuranceAndSignatureCreateButton;

  @NonNull
  public final MaterialRippleLayout insuranceAndSignatureEditButton;

  @NonNull
  public final TextView loadCountTv;

  @NonNull
  public final MaterialRippleLayout loadCreateButton;

  @NonNull
  public final MaterialRippleLayout loadEditButton;

  @NonNull
  public final MaterialRippleLayout moreButton;

  /**
   * Taken from rootView by a cast rather than looked up, so it never goes through a missing-id
   * check.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Only bind calls this, after it has confirmed that every view is non-null; the constructor just
   * copies its arguments into the fields.
   */
  private ActivityElrStatusBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextView companyCountTv, @NonNull MaterialRippleLayout companyCreateButton,
      @NonNull MaterialRippleLayout companyEditButton, @NonNull TextView consignerCountTv,
      @NonNull MaterialRippleLayout consignerCreateButton,
      @NonNull MaterialRippleLayout consignerEditButton, @NonNull ImageView imgae1,
      @NonNull ImageView imgae2, @NonNull ImageView imgae3, @NonNull ImageView imgae4,
      @NonNull TextView insuranceAndSignatureCountTv,
      @NonNull MaterialRippleLayout insuranceAndSignatureCreateButton,
      @NonNull MaterialRippleLayout insuranceAndSignatureEditButton, @NonNull TextView loadCountTv,
      @NonNull MaterialRippleLayout loadCreateButton,
      @NonNull MaterialRippleLayout loadEditButton, @NonNull MaterialRippleLayout moreButton,
      @NonNull RelativeLayout root, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.companyCountTv = companyCountTv;
    this.companyCreateButton = companyCreateButton;
    this.companyEditButton = companyEditButton;
    this.consignerCountTv = consignerCountTv;
    this.consignerCreateButton = consignerCreateButton;
    this.consignerEditButton = consignerEditButton;
    this.imgae1 = imgae1;
    this.imgae2 = imgae2;
    this.imgae3 = imgae3;
    this.imgae4 = imgae4;
    this.insuranceAndSignatureCountTv = insuranceAndSignatureCountTv;
    this.insuranceAndSignatureCreateButton = insuranceAndSignatureCreateButton;
    this.insuranceAndSignatureEditButton = insuranceAndSignatureEditButton;
    this.loadCountTv = loadCountTv;
    this.loadCreateButton = loadCreateButton;
    this.loadEditButton = loadEditButton;
    this.moreButton = moreButton;
    this.root = root;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElrStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes get no container to build params from, and the
    // view stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElrStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. The parent only supplies layout params, and addView
    // below does the attaching, so bind receives the inflated layout itself. With attach set to
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_elr_status, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElrStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before calling findViewById, so after any break, id still
    // names the missing view. Checks run in this order and only the first miss is reported. For
    // example, if btn_save exists but company_count_tv does not, the block exits at the second
    // check and the later ids are never looked up.
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the check.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.company_count_tv;
      TextView companyCountTv = rootView.findViewById(id);
      if (companyCountTv == null) {
        break missingId;
      }

      id = R.id.company_create_button;
      MaterialRippleLayout companyCreateButton = rootView.findViewById(id);
      if (companyCreateButton == null) {
        break missingId;
      }

      id = R.id.company_edit_button;
      MaterialRippleLayout companyEditButton = rootView.findViewById(id);
      if (companyEditButton == null) {
        break missingId;
      }

      id = R.id.consigner_count_tv;
      TextView consignerCountTv = rootView.findViewById(id);
      if (consignerCountTv == null) {
        break missingId;
      }

      id = R.id.consigner_create_button;
      MaterialRippleLayout consignerCreateButton = rootView.findViewById(id);
      if (consignerCreateButton == null) {
        break missingId;
      }

      id = R.id.consigner_edit_button;
      MaterialRippleLayout consignerEditButton = rootView.findViewById(id);
      if (consignerEditButton == null) {
        break missingId;
      }

      id = R.id.imgae1;
      ImageView imgae1 = rootView.findViewById(id);
      if (imgae1 == null) {
        break missingId;
      }

      id = R.id.imgae2;
      ImageView imgae2 = rootView.findViewById(id);
      if (imgae2 == null) {
        break missingId;
      }

      id = R.id.imgae3;
      ImageView imgae3 = rootView.findViewById(id);
      if (imgae3 == null) {
        break missingId;
      }

      id = R.id.imgae4;
      ImageView imgae4 = rootView.findViewById(id);
      if (imgae4 == null) {
        break missingId;
      }

      id = R.id.insurance_and_signature_count_tv;
      TextView insuranceAndSignatureCountTv = rootView.findViewById(id);
      if (insuranceAndSignatureCountTv == null) {
        break missingId;
      }

      id = R.id.insurance_and_signature_create_button;
      MaterialRippleLayout insuranceAndSignatureCreateButton = rootView.findViewById(id);
      if (insuranceAndSignatureCreateButton == null) {
        break missingId;
      }

      id = R.id.insurance_and_signature_edit_button;
      MaterialRippleLayout insuranceAndSignatureEditButton = rootView.findViewById(id);
      if (insuranceAndSignatureEditButton == null) {
        break missingId;
      }

      id = R.id.load_count_tv;
      TextView loadCountTv = rootView.findViewById(id);
      if (loadCountTv == null) {
        break missingId;
      }

      id = R.id.load_create_button;
      MaterialRippleLayout loadCreateButton = rootView.findViewById(id);
      if (loadCreateButton == null) {
        break missingId;
      }

      id = R.id.load_edit_button;
      MaterialRippleLayout loadEditButton = rootView.findViewById(id);
      if (loadEditButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      MaterialRippleLayout moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-id error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same rootView goes into both the private
      // field and the public root field.
      return new ActivityElrStatusBinding((RelativeLayout) rootView, btnSave, companyCountTv,
          companyCreateButton, companyEditButton, consignerCountTv, consignerCreateButton,
          consignerEditButton, imgae1, imgae2, imgae3, imgae4, insuranceAndSignatureCountTv,
          insuranceAndSignatureCreateButton, insuranceAndSignatureEditButton, loadCountTv,
          loadCreateButton, loadEditButton, moreButton, root, topLayout);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, so a missing company_count_tv gives a message ending in id/company_count_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
