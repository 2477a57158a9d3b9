/*
 * Binds the floating exclude layout, whose root is a single ShapeableImageView, with no child
 * lookups. bind only checks for null and casts, so rootView and ivExclude are the same view and
 * getRoot returns it.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import evbetra.app.speakerlouder90.R;

public final class LayoutFloatingExcludeBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivExclude;

  private LayoutFloatingExcludeBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivExclude) {
    this.rootView = rootView;
    this.ivExclude = ivExclude;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingExcludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating_exclude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingExcludeBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. A null root is the only failure reported, and
    // the message names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeableImageView throws ClassCastException here.
    ShapeableImageView ivExclude = (ShapeableImageView) rootView;

    return new LayoutFloatingExcludeBinding((ShapeableImageView) rootView, ivExclude);
  }
}
