/*
 * Binds the item_music_new layout to typed final fields: the imgDelete and iv_icon image views and
 * the txtDuration, txtFilePath and txtSongTitle text views. Callers can inflate a fresh row or run
 * bind on a view they already hold. bind resolves the ids in a set order. It returns a holder in
 * which all fields are non-null, or throws an exception naming the first id it could not find.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ItemMusicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgDelete;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final MaterialTextView txtFilePath;

  @NonNull
  public final MaterialTextView txtSongTitle;

  private ItemMusicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgDelete, @NonNull ShapeableImageView ivIcon,
      @NonNull AppCompatTextView txtDuration, @NonNull MaterialTextView txtFilePath,
      @NonNull MaterialTextView txtSongTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.ivIcon = ivIcon;
    this.txtDuration = txtDuration;
    this.txtFilePath = txtFilePath;
    this.txtSongTitle = txtSongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; whether the root is added to parent depends only on
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_music_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss; e.g. if iv_icon and txtDuration both exist but imgDelete
    // does not, the exception names imgDelete, since it is checked first.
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

      id = R.id.txtDuration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtFilePath;
      MaterialTextView txtFilePath = ViewBindings.findChildViewById(rootView, id);
      if (txtFilePath == null) {
        break missingId;
      }

      id = R.id.txtSongTitle;
      MaterialTextView txtSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSongTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type causes a
      // ClassCastException.
      return new ItemMusicNewBinding((ConstraintLayout) rootView, imgDelete, ivIcon, txtDuration,
          txtFilePath, txtSongTitle);
    }
    // Maps the int id recorded at the failed lookup to its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
