/*
 * Binds the views of the custom_eq_seekbar_new layout to typed fields: inflate places the layout's
 * content directly into a caller-supplied parent, then bind looks up a text view, a
 * VerticalSeekBar and two plain views by id under that parent. Because the parent itself becomes
 * the binding's root, getRoot returns the container passed in, not a newly created view. Lookups
 * run in a fixed order, and the first id that is absent aborts binding with a NullPointerException
 * naming it.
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

public final class CustomEqSeekbarNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvEq;

  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewLines;

  private CustomEqSeekbarNewBinding(@NonNull View rootView, @NonNull MaterialTextView tvEq,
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
  public static CustomEqSeekbarNewBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the missing view;
    // e.g. if tv_eq is found but vertical_seek_bar is not, the error reports vertical_seek_bar.
    int id;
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

      // Reached only when all four lookups returned non-null views.
      return new CustomEqSeekbarNewBinding(rootView, tvEq, verticalSeekBar, viewGradient,
          viewLines);
    }
    // getResourceName turns the numeric id into its package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomEqSeekbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no standalone form here: a parent is required because the layout's content is
    // inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so binding parent
    // afterwards finds the new children beneath it.
    inflater.inflate(R.layout.custom_eq_seekbar_new, parent);
    return bind(parent);
  }
}
