/*
 * Binds the adapter_volume_presets layout to three typed children: a ConstraintLayout container,
 * an image view and a text view. As in the sibling bindings, inflate builds the tree and bind
 * checks each child in order. Bind throws on the first child that is missing, reporting its
 * resource name.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class AdapterVolumePresetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemBackground is a separate ConstraintLayout found inside the root and is distinct from
   * rootView. Bind searches only the root's descendants, so it cannot resolve to the root itself.
   */
  @NonNull
  public final ConstraintLayout itemBackground;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private AdapterVolumePresetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBackground, @NonNull ShapeableImageView ivTitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVolumePresetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVolumePresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. Attaching happens below, and it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_volume_presets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVolumePresetsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    // The lookups run in the order item_background, iv_title, tv_title. If both iv_title and
    // tv_title are missing, only iv_title is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.item_background;
      ConstraintLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The cast runs only after all three
      // children were found.
      return new AdapterVolumePresetsBinding((ConstraintLayout) rootView, itemBackground, ivTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
