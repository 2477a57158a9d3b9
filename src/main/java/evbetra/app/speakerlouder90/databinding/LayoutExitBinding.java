/*
 * Binds the exit layout, a ConstraintLayout root holding one FrameLayout, to typed references.
 * inflate expands the layout and passes its root to bind. bind looks up the frame by fl_ad_mob and
 * builds the binding, or throws an error naming that id when it is absent.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

public final class LayoutExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container exposed so callers can place content in it; this class adds nothing to it.
   */
  @NonNull
  public final FrameLayout flAdMob;

  private LayoutExitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdMob) {
    this.rootView = rootView;
    this.flAdMob = flAdMob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. A true attachToParent then adds the view by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      return new LayoutExitBinding((ConstraintLayout) rootView, flAdMob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
