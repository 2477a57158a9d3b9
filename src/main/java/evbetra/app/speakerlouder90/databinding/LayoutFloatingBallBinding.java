/*
 * Binds the floating ball layout, a FrameLayout root with one image view, to typed references.
 * inflate passes the inflated root to bind, which looks up btn_quick_ball and pairs it with the
 * root. flQuickBall and getRoot return the same FrameLayout, so changes made through either affect
 * the same view.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

public final class LayoutFloatingBallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnQuickBall;

  @NonNull
  public final FrameLayout flQuickBall;

  private LayoutFloatingBallBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnQuickBall,
      @NonNull FrameLayout flQuickBall) {
    this.rootView = rootView;
    this.btnQuickBall = btnQuickBall;
    this.flQuickBall = flQuickBall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true adds the view by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingBallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_quick_ball;
      ImageView btnQuickBall = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBall == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, so it never causes the missing-view error. A root
      // that is not a FrameLayout fails here with ClassCastException.
      FrameLayout flQuickBall = (FrameLayout) rootView;

      return new LayoutFloatingBallBinding((FrameLayout) rootView, btnQuickBall, flQuickBall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
