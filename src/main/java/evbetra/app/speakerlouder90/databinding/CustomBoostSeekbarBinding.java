/*
 * Binds the custom_boost_seekbar layout, whose views are inflated straight into a caller's
 * container. Unlike the screen bindings, this binding's root is that container itself. Bind
 * searches it for a CircularSeekBar and a ConstraintLayout, and getRoot returns it typed as plain
 * View.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.CircularSeekBar;

public final class CustomBoostSeekbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ConstraintLayout clDisk;

  private CustomBoostSeekbarBinding(@NonNull View rootView,
      @NonNull CircularSeekBar circularSeekBar, @NonNull ConstraintLayout clDisk) {
    this.rootView = rootView;
    this.circularSeekBar = circularSeekBar;
    this.clDisk = clDisk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBoostSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a named message
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent. Its return value is dropped
    // and bind runs on parent, so lookups cover everything parent holds.
    inflater.inflate(R.layout.custom_boost_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBoostSeekbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_disk;
      ConstraintLayout clDisk = ViewBindings.findChildViewById(rootView, id);
      if (clDisk == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View accepted by bind can serve as root.
      return new CustomBoostSeekbarBinding(rootView, circularSeekBar, clDisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
