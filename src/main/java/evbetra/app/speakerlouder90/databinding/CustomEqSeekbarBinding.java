/*
 * Binds the custom_eq_seekbar layout, whose views are inflated into a caller-supplied parent that
 * then serves as the root. Bind looks up a text view, a VerticalSeekBar and two plain views in
 * that order. The results go into final fields. The first missing id ends the lookups and is
 * thrown as a NullPointerException naming its resource.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.VerticalSeekBar;

public final class CustomEqSeekbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvEq;

  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  /**
   * viewGradient and viewLines are exposed only as View, so anything specific to their real types
   * needs a cast.
   */
  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewLines;

  private CustomEqSeekbarBinding(@NonNull View rootView, @NonNull MaterialTextView tvEq,
      @NonNull VerticalSeekBar verticalSeekBar, @NonNull View viewGradient,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvEq = tvEq;
    this.verticalSeekBar = verticalSeekBar;
    this.viewGradient = viewGradient;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEqSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since inflating into it and binding it both need a
    // real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because inflation attaches to parent, calling this twice on one parent adds a second copy of
    // the views. Bind's findChildViewById then returns whichever match it reaches first.
    inflater.inflate(R.layout.custom_eq_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEqSeekbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    // The lookups run in the order tv_eq, vertical_seek_bar, view_gradient, view_lines. For
    // example, with view_gradient absent, id is left at R.id.view_gradient, and view_lines is
    // never searched.
    missingId: {
      id = R.id.tv_eq;
      MaterialTextView tvEq = ViewBindings.findChildViewById(rootView, id);
      if (tvEq == null) {
        break missingId;
      }

      id = R.id.vertical_seek_bar;
      VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The root is kept as the uncast parent
      // view.
      return new CustomEqSeekbarBinding(rootView, tvEq, verticalSeekBar, viewGradient, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
