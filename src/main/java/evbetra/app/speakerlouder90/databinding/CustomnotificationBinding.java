/*
 * Binds the customnotification layout, whose root is a RelativeLayout, to fields for two image
 * views and two text views. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind finds each child by id in a fixed order and fails on the first one
 * that is absent. Instances exist only through bind, so every field of a returned binding is
 * non-null.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

public final class CustomnotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagenotileft;

  @NonNull
  public final ImageView imagenotiright;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CustomnotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagenotileft, @NonNull ImageView imagenotiright, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imagenotileft = imagenotileft;
    this.imagenotiright = imagenotiright;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout params, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.customnotification, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomnotificationBinding bind(@NonNull View rootView) {
    // Holds the last id attempted, so the error raised after the labelled block names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.imagenotileft;
      ImageView imagenotileft = ViewBindings.findChildViewById(rootView, id);
      if (imagenotileft == null) {
        break missingId;
      }

      id = R.id.imagenotiright;
      ImageView imagenotiright = ViewBindings.findChildViewById(rootView, id);
      if (imagenotiright == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CustomnotificationBinding((RelativeLayout) rootView, imagenotileft, imagenotiright,
          text, title);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
