/*
 * Binds the spinner row layout to typed references: a name text, delete, done and edit images, and
 * an editable text field. inflate expands the layout and passes its root to bind. bind looks up
 * five child views by id in a fixed order and fails on the first one that is absent. The item
 * field is the root view itself, so item and getRoot return the same object.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView eqName;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ShapeableImageView itemDelete;

  @NonNull
  public final ShapeableImageView itemDone;

  @NonNull
  public final ShapeableImageView itemEdit;

  @NonNull
  public final AppCompatEditText itemEditName;

  private ItemSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView eqName,
      @NonNull ConstraintLayout item, @NonNull ShapeableImageView itemDelete,
      @NonNull ShapeableImageView itemDone, @NonNull ShapeableImageView itemEdit,
      @NonNull AppCompatEditText itemEditName) {
    this.rootView = rootView;
    this.eqName = eqName;
    this.item = item;
    this.itemDelete = itemDelete;
    this.itemDone = itemDone;
    this.itemEdit = itemEdit;
    this.itemEditName = itemEditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is done by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.eq_name;
      MaterialTextView eqName = ViewBindings.findChildViewById(rootView, id);
      if (eqName == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, after eq_name has already been found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.item_delete;
      ShapeableImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_done;
      ShapeableImageView itemDone = ViewBindings.findChildViewById(rootView, id);
      if (itemDone == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ShapeableImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_edit_name;
      AppCompatEditText itemEditName = ViewBindings.findChildViewById(rootView, id);
      if (itemEditName == null) {
        break missingId;
      }

      return new ItemSpinnerBinding((ConstraintLayout) rootView, eqName, item, itemDelete, itemDone,
          itemEdit, itemEditName);
    }
    // Only the first missing view is reported: if item_done and item_edit are both absent, the
    // message names item_done alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
