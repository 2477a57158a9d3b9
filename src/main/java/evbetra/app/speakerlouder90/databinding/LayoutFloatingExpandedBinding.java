/*
 * Binds the views of the layout_floating_expanded layout to typed fields. inflate builds the view
 * tree, then bind looks up the card, the boost seek bar and two text views by id below the root
 * and passes them, with the root, to the private constructor. Both inflate overloads end in bind,
 * so the same id checks apply whether the tree was inflated here or elsewhere. Lookups run in a
 * fixed order, and the first missing id stops binding with a NullPointerException that names that
 * id. The root must be a ConstraintLayout for the cast to succeed.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.BoostSeekBar;

public final class LayoutFloatingExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvExpanded;

  @NonNull
  public final BoostSeekBar seekBarBoost;

  @NonNull
  public final MaterialTextView tvBoost;

  @NonNull
  public final MaterialTextView tvOpen;

  private LayoutFloatingExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvExpanded, @NonNull BoostSeekBar seekBarBoost,
      @NonNull MaterialTextView tvBoost, @NonNull MaterialTextView tvOpen) {
    this.rootView = rootView;
    this.cvExpanded = cvExpanded;
    this.seekBarBoost = seekBarBoost;
    this.tvBoost = tvBoost;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so a given parent only supplies layout params and
    // the addView below does the attaching. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_floating_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingExpandedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cv_expanded;
      CardView cvExpanded = ViewBindings.findChildViewById(rootView, id);
      if (cvExpanded == null) {
        break missingId;
      }

      id = R.id.seek_bar_boost;
      BoostSeekBar seekBarBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBoost == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      MaterialTextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MaterialTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast runs last, so a wrong root
      // type fails only after every id was found.
      return new LayoutFloatingExpandedBinding((ConstraintLayout) rootView, cvExpanded,
          seekBarBoost, tvBoost, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
