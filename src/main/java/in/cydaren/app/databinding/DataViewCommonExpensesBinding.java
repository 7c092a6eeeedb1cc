/*
 * Holds typed references to nine views inside a layout whose root is a LinearLayout: amount, date,
 * name and secondary text fields, an image, two nested linear layouts and a ripple layout around
 * the top section. The inflate methods create the view tree and route it through bind. Bind
 * resolves each view by ID in a fixed order and either returns a binding with every field set or
 * throws, naming the first ID it could not find.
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

import in.cydaren.app.R;

public final class DataViewCommonExpensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView expensesNameTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView topDateTv;

  @NonNull
  public final MaterialRippleLayout topLayout;

  @NonNull
  public final LinearLayout topSecondLayout;

  private DataViewCommonExpensesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull TextView expensesNameTv,
      @NonNull ImageView imageIv, @NonNull LinearLayout secondLayout, @NonNull TextView secondTv,
      @NonNull TextView topDateTv, @NonNull MaterialRippleLayout topLayout,
      @NonNull LinearLayout topSecondLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.expensesNameTv = expensesNameTv;
    this.imageIv = imageIv;
    this.secondLayout = secondLayout;
    this.secondTv = secondTv;
    this.topDateTv = topDateTv;
    this.topLayout = topLayout;
    this.topSecondLayout = topSecondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCommonExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCommonExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters matching that parent, while
    // attaching is done by hand below; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.data_view_common_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCommonExpensesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break from any check leaves the missing view's ID in
    // id. If amount_tv, date_tv and expenses_name_tv are found but image_iv is not, the exception
    // names image_iv and the remaining five are never searched.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.expenses_name_tv;
      TextView expensesNameTv = rootView.findViewById(id);
      if (expensesNameTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.top_date_tv;
      TextView topDateTv = rootView.findViewById(id);
      if (topDateTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_second_layout;
      LinearLayout topSecondLayout = rootView.findViewById(id);
      if (topSecondLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views. The cast to LinearLayout fails with
      // ClassCastException if the given root is some other view type.
      return new DataViewCommonExpensesBinding((LinearLayout) rootView, amountTv, dateTv,
          expensesNameTv, imageIv, secondLayout, secondTv, topDateTv, topLayout, topSecondLayout);
    }
    // The integer ID becomes its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
