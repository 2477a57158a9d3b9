/*
 * Binds the dialog_clean_complete layout, exposing only its ConstraintLayout root and no child
 * fields. inflate builds the tree, optionally adds it to a parent, and calls bind, which checks
 * only that the root is non-null and of the right type.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evbetra.app.speakerlouder90.R;

public final class DialogCleanCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogCleanCompleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; the root is attached separately below.
    View root = inflater.inflate(R.layout.dialog_clean_complete, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanCompleteBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since no child lookups exist here to surface the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new DialogCleanCompleteBinding((ConstraintLayout) rootView);
  }
}
