/*
 * Holds typed references to every required view of the fragment_profile layout, whose root is a
 * RelativeLayout. bind looks up each view by id in a fixed order. If a lookup returns null it
 * stops and throws a NullPointerException naming that id. Otherwise it passes all views, in the
 * same order, to the private constructor. The inflate overloads only build the layout and forward
 * its root to bind, so bind is the single place where instances are created.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to RelativeLayout, so the layout root must
   * be that class or one derived from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout buttonBackupGrid;

  @NonNull
  public final MaterialRippleLayout buttonBankDeatilsGrid;

  /**
   * Declared as plain View, so any widget class with this id is accepted. The other fields require
   * the exact class named in their type or a subclass of it.
   */
  @NonNull
  public final View buttonBankDeatilsGridLine;

  @NonNull
  public final MaterialRippleLayout buttonEdit;

  @NonNull
  public final MaterialRippleLayout buttonLanguageGrid;

  @NonNull
  public final View buttonLanguageGridLine;

  @NonNull
  public final MaterialCardView buttonLogout;

  @NonNull
  public final MaterialRippleLayout buttonManageStaff;

  @NonNull
  public final ImageView buttonOpenWebSite;

  @NonNull
  public final MaterialRippleLayout buttonPremium;

  @NonNull
  public final MaterialRippleLayout buttonProfileSettings;

  @NonNull
  public final MaterialCardView buttonReset;

  @NonNull
  public final View buttonTripCostLine;

  @NonNull
  public final MaterialRippleLayout buttonWebGrid;

  @NonNull
  public final View buttonWebGridLine;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout dieselPricesLayout;

  @NonNull
  public final ImageView kycStatusTickImage;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialRippleLayout referButton;

  @NonNull
  public final TextView referTitleTv;

  @NonNull
  public final LinearLayout referrerLayout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView versionTv;

  /**
   * Every argument is positional and many share a type, such as the MaterialRippleLayout buttons.
   * Swapping two of them here or in bind's call still compiles but wires fields to the wrong
   * views, so the parameter list and the call must stay in the same order.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout buttonBackupGrid,
      @NonNull MaterialRippleLayout buttonBankDeatilsGrid,
      @NonNull View buttonBankDeatilsGridLine, @NonNull MaterialRippleLayout buttonEdit,
      @NonNull MaterialRippleLayout buttonLanguageGrid, @NonNull View buttonLanguageGridLine,
      @NonNull MaterialCardView buttonLogout, @NonNull MaterialRippleLayout buttonManageStaff,
      @NonNull ImageView buttonOpenWebSite, @NonNull MaterialRippleLayout buttonPremium,
      @NonNull MaterialRippleLayout buttonProfileSettings, @NonNull MaterialCardView buttonReset,
      @NonNull View buttonTripCostLine, @NonNull MaterialRippleLayout buttonWebGrid,
      @NonNull View buttonWebGridLine, @NonNull TextView companyName,
      @NonNull LinearLayout dieselPricesLayout, @NonNull ImageView kycStatusTickImage,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull View lineView,
      @NonNull TextView mobileTv, @NonNull TextView nameTv, @NonNull RoundedImageView profileIv,
      @NonNull ProgressBar progressBar, @NonNull MaterialRippleLayout referButton,
      @NonNull TextView referTitleTv, @NonNull LinearLayout referrerLayout,
      @NonNull TextView tvPrivacy, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.buttonBackupGrid = buttonBackupGrid;
    this.buttonBankDeatilsGrid = buttonBankDeatilsGrid;
    this.buttonBankDeatilsGridLine = buttonBankDeatilsGridLine;
    this.buttonEdit = buttonEdit;
    this.buttonLanguageGrid = buttonLanguageGrid;
    this.buttonLanguageGridLine = buttonLanguageGridLine;
    this.buttonLogout = buttonLogout;
    this.buttonManageStaff = buttonManageStaff;
    this.buttonOpenWebSite = buttonOpenWebSite;
    this.buttonPremium = buttonPremium;
    this.buttonProfileSettings = buttonProfileSettings;
    this.buttonReset = buttonReset;
    this.buttonTripCostLine = buttonTripCostLine;
    this.buttonWebGrid = buttonWebGrid;
    this.buttonWebGridLine = buttonWebGridLine;
    this.companyName = companyName;
    this.dieselPricesLayout = dieselPricesLayout;
    this.kycStatusTickImage = kycStatusTickImage;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.lineView = lineView;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.profileIv = profileIv;
    this.progressBar = progressBar;
    this.referButton = referButton;
    this.referTitleTv = referTitleTv;
    this.referrerLayout = referrerLayout;
    this.tvPrivacy = tvPrivacy;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the root RelativeLayout are ignored until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. With true the inflater would
    // return the parent, and the RelativeLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Only an explicit request attaches the view, after inflation. A caller that asks for this
    // must also supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // All the checks share one labeled block, so any failed lookup skips the remaining ones and
    // the constructor call and goes straight to the throw.
    missingId: {
      id = R.id.button_backup_grid;
      MaterialRippleLayout buttonBackupGrid = rootView.findViewById(id);
      if (buttonBackupGrid == null) {
        break missingId;
      }

      id = R.id.button_bank_deatils_grid;
      MaterialRippleLayout buttonBankDeatilsGrid = rootView.findViewById(id);
      if (buttonBankDeatilsGrid == null) {
        break missingId;
      }

      id = R.id.button_bank_deatils_grid_line;
      // The lookup succeeds for any view type with this id, so only absence can fail this step.
      View buttonBankDeatilsGridLine = rootView.findViewById(id);
      if (buttonBankDeatilsGridLine == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialRippleLayout buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_language_grid;
      MaterialRippleLayout buttonLanguageGrid = rootView.findViewById(id);
      if (buttonLanguageGrid == null) {
        break missingId;
      }

      id = R.id.button_language_grid_line;
      View buttonLanguageGridLine = rootView.findViewById(id);
      if (buttonLanguageGridLine == null) {
        break missingId;
      }

      id = R.id.button_logout;
      // button_logout and button_reset are typed as MaterialCardView, unlike the
      // MaterialRippleLayout buttons above. A layout that changes their class breaks here with
      // ClassCastException.
      MaterialCardView buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.button_manage_staff;
      MaterialRippleLayout buttonManageStaff = rootView.findViewById(id);
      if (buttonManageStaff == null) {
        break missingId;
      }

      id = R.id.button_open_web_site;
      ImageView buttonOpenWebSite = rootView.findViewById(id);
      if (buttonOpenWebSite == null) {
        break missingId;
      }

      id = R.id.button_premium;
      MaterialRippleLayout buttonPremium = rootView.findViewById(id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.button_profile_settings;
      MaterialRippleLayout buttonProfileSettings = rootView.findViewById(id);
      if (buttonProfileSettings == null) {
        break missingId;
      }

      id = R.id.button_reset;
      MaterialCardView buttonReset = rootView.findViewById(id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_trip_cost_line;
      View buttonTripCostLine = rootView.findViewById(id);
      if (buttonTripCostLine == null) {
        break missingId;
      }

      id = R.id.button_web_grid;
      MaterialRippleLayout buttonWebGrid = rootView.findViewById(id);
      if (buttonWebGrid == null) {
        break missingId;
      }

      id = R.id.button_web_grid_line;
      View buttonWebGridLine = rootView.findViewById(id);
      if (buttonWebGridLine == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.diesel_prices_layout;
      LinearLayout dieselPricesLayout = rootView.findViewById(id);
      if (dieselPricesLayout == null) {
        break missingId;
      }

      // The id is used exactly as it is named in the layout, including its capital letter.
      id = R.id.kyc_status_tick_Image;
      ImageView kycStatusTickImage = rootView.findViewById(id);
      if (kycStatusTickImage == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      // The view with this id must be a RoundedImageView or a subclass of it. A plain ImageView
      // would fail the assignment.
      RoundedImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refer_button;
      MaterialRippleLayout referButton = rootView.findViewById(id);
      if (referButton == null) {
        break missingId;
      }

      id = R.id.refer_title_tv;
      TextView referTitleTv = rootView.findViewById(id);
      if (referTitleTv == null) {
        break missingId;
      }

      id = R.id.referrer_layout;
      LinearLayout referrerLayout = rootView.findViewById(id);
      if (referrerLayout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // version_tv is the last view checked, so it is reported only when every earlier view was
      // found.
      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which is why every field can be marked
      // @NonNull.
      return new FragmentProfileBinding((RelativeLayout) rootView, buttonBackupGrid,
          buttonBankDeatilsGrid, buttonBankDeatilsGridLine, buttonEdit, buttonLanguageGrid,
          buttonLanguageGridLine, buttonLogout, buttonManageStaff, buttonOpenWebSite, buttonPremium,
          buttonProfileSettings, buttonReset, buttonTripCostLine, buttonWebGrid, buttonWebGridLine,
          companyName, dieselPricesLayout, kycStatusTickImage, layoutPrivacyPolicy, lineView,
          mobileTv, nameTv, profileIv, progressBar, referButton, referTitleTv, referrerLayout,
          tvPrivacy, versionTv);
    }
    // Example: if profile_iv alone is missing, the lookups up to name_tv succeed, id becomes
    // R.id.profile_iv and breaks out, and the exception message ends with
    // "<package>:id/profile_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
