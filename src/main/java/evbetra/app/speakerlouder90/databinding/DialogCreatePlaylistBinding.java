/*
 * Binds the dialog_create_playlist layout, rooted in a CardView, to a cancel button, a save
 * button, a text input for the playlist name and a title text view. inflate builds the tree,
 * optionally adds it to a parent, and delegates to bind. bind resolves the four children by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent, so a
 * returned binding always has every field set.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtCreatePlaylist;

  @NonNull
  public final MaterialTextView txtCreate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogCreatePlaylistBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText edtCreatePlaylist, @NonNull MaterialTextView txtCreate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtCreatePlaylist = edtCreatePlaylist;
    this.txtCreate = txtCreate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the layout's own root instead of the parent, which
    // bind needs in order to find the children beneath it.
    View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the code after the labelled block can report which required
    // view was missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The view with this id must be a TextInputEditText, because the generic lookup is cast to
      // that type on assignment.
      id = R.id.edtCreatePlaylist;
      TextInputEditText edtCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (edtCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      MaterialTextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogCreatePlaylistBinding((CardView) rootView, btnCancel, btnSave,
          edtCreatePlaylist, txtCreate);
    }
    // Reached only through a break; id still holds the lookup that returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
