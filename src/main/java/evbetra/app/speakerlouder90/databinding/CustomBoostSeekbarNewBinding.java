/*
 * Binds the custom_boost_seekbar_new layout by inflating it directly into a required parent
 * container, then treating that container as the binding's root. Bind finds a CircularSeekBar and
 * a ConstraintLayout under it by their ids. Bind throws with the resource name of whichever of the
 * two is missing first.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.ui.CircularSeekBar;
import evbetra.app.speakerlouder90.R;

public final class CustomBoostSeekbarNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularSeekBar circularSeekBarNew;

  @NonNull
  public final ConstraintLayout clDiskNew;

  private CustomBoostSeekbarNewBinding(@NonNull View rootView,
      @NonNull CircularSeekBar circularSeekBarNew, @NonNull ConstraintLayout clDiskNew) {
    this.rootView = rootView;
    this.circularSeekBarNew = circularSeekBarNew;
    this.clDiskNew = clDiskNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBoostSeekbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked by hand because the annotation alone does not stop a null at runtime,
    // and inflation below depends on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, so the same parent is then handed to bind as the root.
    inflater.inflate(R.layout.custom_boost_seekbar_new, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBoostSeekbarNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    // circular_seek_bar_new is checked before cl_disk_new; if both are missing, only the first is
    // named in the exception.
    missingId: {
      id = R.id.circular_seek_bar_new;
      CircularSeekBar circularSeekBarNew = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBarNew == null) {
        break missingId;
      }

      id = R.id.cl_disk_new;
      ConstraintLayout clDiskNew = ViewBindings.findChildViewById(rootView, id);
      if (clDiskNew == null) {
        break missingId;
      }

      // No cast is needed, because the root is held as View; a parent of any type works as long as
      // both children are found under it.
      return new CustomBoostSeekbarNewBinding(rootView, circularSeekBarNew, clDiskNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
