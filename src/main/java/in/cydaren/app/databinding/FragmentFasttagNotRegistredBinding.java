/*
 * Holds typed references to the three views of the fragment_fasttag_not_registred layout (a save
 * button and two text views) under a FrameLayout root. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an already inflated view straight to bind. bind
 * looks up each view in a fixed order and builds the holder only when all three are found;
 * otherwise it throws, naming the first ID that did not resolve.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentFasttagNotRegistredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView numberTv1;

  @NonNull
  public final TextView numberTv2;

  private FragmentFasttagNotRegistredBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextView numberTv1, @NonNull TextView numberTv2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.numberTv1 = numberTv1;
    this.numberTv2 = numberTv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFasttagNotRegistredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFasttagNotRegistredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attachment
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_fasttag_not_registred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFasttagNotRegistredBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that
    // findViewById could not resolve. For example, it holds R.id.number_tv1 if btn_save was found
    // but number_tv1 was not.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.number_tv1;
      TextView numberTv1 = rootView.findViewById(id);
      if (numberTv1 == null) {
        break missingId;
      }

      id = R.id.number_tv2;
      TextView numberTv2 = rootView.findViewById(id);
      if (numberTv2 == null) {
        break missingId;
      }

      return new FragmentFasttagNotRegistredBinding((FrameLayout) rootView, btnSave, numberTv1,
          numberTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
