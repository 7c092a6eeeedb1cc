/*
 * Wraps the app start layout so callers reach its two message TextViews and the extended floating
 * action button through typed fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each required child and stops at the first one
 * that is absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class AppStartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appStartMainMessage;

  @NonNull
  public final TextView appStartSubMessage;

  @NonNull
  public final ExtendedFloatingActionButton fabEmpty;

  @NonNull
  public final LinearLayout youtubeLayout;

  private AppStartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appStartMainMessage, @NonNull TextView appStartSubMessage,
      @NonNull ExtendedFloatingActionButton fabEmpty, @NonNull LinearLayout youtubeLayout) {
    this.rootView = rootView;
    this.appStartMainMessage = appStartMainMessage;
    this.appStartSubMessage = appStartSubMessage;
    this.fabEmpty = fabEmpty;
    this.youtubeLayout = youtubeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.app_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing view; with
    // fab_empty absent, the exception names fab_empty.
    missingId: {
      id = R.id.app_start_main_message;
      TextView appStartMainMessage = rootView.findViewById(id);
      if (appStartMainMessage == null) {
        break missingId;
      }

      id = R.id.app_start_sub_message;
      TextView appStartSubMessage = rootView.findViewById(id);
      if (appStartSubMessage == null) {
        break missingId;
      }

      id = R.id.fab_empty;
      ExtendedFloatingActionButton fabEmpty = rootView.findViewById(id);
      if (fabEmpty == null) {
        break missingId;
      }

      // No lookup happens here: youtubeLayout is the root itself, so this field and getRoot return
      // the same LinearLayout.
      LinearLayout youtubeLayout = (LinearLayout) rootView;

      return new AppStartLayoutBinding((LinearLayout) rootView, appStartMainMessage,
          appStartSubMessage, fabEmpty, youtubeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
