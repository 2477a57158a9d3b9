/*
 * Binds the dialog_add_custom_sound layout, whose root is a CardView, to a cancel button, a save
 * button, a text input for a preset name and a title text view. inflate builds the tree,
 * optionally adds it to a parent, and then delegates to bind. bind finds the four children by id
 * in a fixed order and throws a NullPointerException naming the first missing one. A binding
 * returned from either path therefore always has all four fields set.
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

public final class DialogAddCustomSoundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtPresetName;

  @NonNull
  public final MaterialTextView txtCustom;

  private DialogAddCustomSoundBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText edtPresetName, @NonNull MaterialTextView txtCustom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtPresetName = edtPresetName;
    this.txtCustom = txtCustom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_custom_sound, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomSoundBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the code after the labelled block can report which view was
    // absent.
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

      // The view with this id must be a TextInputEditText, since the generic lookup is cast to
      // that type on assignment.
      id = R.id.edtPresetName;
      TextInputEditText edtPresetName = ViewBindings.findChildViewById(rootView, id);
      if (edtPresetName == null) {
        break missingId;
      }

      id = R.id.txtCustom;
      MaterialTextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new DialogAddCustomSoundBinding((CardView) rootView, btnCancel, btnSave, edtPresetName,
          txtCustom);
    }
    // Reached only through a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
