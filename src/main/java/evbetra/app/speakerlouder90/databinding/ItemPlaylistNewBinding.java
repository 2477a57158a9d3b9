/*
 * Binds the playlist row layout to typed view references. inflate expands the layout and passes
 * its root to bind. bind looks up the delete image, the icon image and the name text by id, and
 * builds the binding only when all three are found; the fields are set once in the constructor and
 * never change.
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

public final class ItemPlaylistNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgDelete;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final MaterialTextView txtPlaylistName;

  private ItemPlaylistNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgDelete, @NonNull ShapeableImageView ivIcon,
      @NonNull MaterialTextView txtPlaylistName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.ivIcon = ivIcon;
    this.txtPlaylistName = txtPlaylistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view, while the parent still supplies layout
    // params. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_playlist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ShapeableImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txtPlaylistName;
      MaterialTextView txtPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemPlaylistNewBinding((ConstraintLayout) rootView, imgDelete, ivIcon,
          txtPlaylistName);
    }
    // id still holds the id that failed, so the message names the first missing view in lookup
    // order: with imgDelete present and iv_icon absent, the message names iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
